/*
 * Glide module that registers QqGroupIconLoader.Factory, so Glide loads List models as InputStream
 * data through that loader. applyOptions leaves Glide's default settings unchanged.
 */
package com.fenrivan.message.widget.groupavatar;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.List;

/**
 * QQ头像风格的群组头像
 */
public class QqGroupIconModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(List.class,InputStream.class,new QqGroupIconLoader.Factory());
    }
}
