// Stand-in for Umeng Share (com.umeng.socialize), not served by Maven Central; the share apps and host can't be
// had. open() shows a real share board (a list dialog of the display list) and hands the picked platform to
// the board callback; share() records what was to be shared and tells the listener it could not be sent.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** One share the app asked for. */
    public static final class Shared {
        public final SHARE_MEDIA platform;
        public final UMWeb web;
        public final UMImage image;

        Shared(SHARE_MEDIA platform, UMWeb web, UMImage image) {
            this.platform = platform;
            this.web = web;
            this.image = image;
        }
    }

    private static final List<Shared> shared = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        final SHARE_MEDIA[] list = displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) names[i] = list[i].getShowWord();
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    if (boardListener != null) boardListener.onclick(new SnsPlatform(list[which]), list[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void share() {
        shared.add(new Shared(platform, web, image));
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new UnsupportedOperationException("sharing to " + platform + " is not available"));
        }
    }

    /** Every share asked for, oldest first. */
    public static List<Shared> getShared() {
        return new ArrayList<>(shared);
    }
}
