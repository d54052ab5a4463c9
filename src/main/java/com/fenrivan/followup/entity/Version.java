package com.fenrivan.followup.entity;

/**
 * Reply of findVersion: the envelope and the newest release of the app.
 */
public class Version extends BaseBeanMy {

    public cn.com.dorlatec.me.entity.Version data;
}
