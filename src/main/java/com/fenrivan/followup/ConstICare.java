package com.fenrivan.followup;

import com.fenrivan.library.Constant;

/**
 * Addresses of the web pages (forms, articles, photo forms) the app opens in its web views.
 */
public class ConstICare {
    /** Base of the web form pages ("csm/…" follows); the same server as every other call. */
    public static final String FORM_PREFIX = Constant.BASE_URL;
}
