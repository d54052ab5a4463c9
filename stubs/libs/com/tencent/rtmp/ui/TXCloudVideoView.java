// Stand-in for Tencent LiteAV's video view (com.tencent.rtmp.ui). The served LiteAVSDK_TRTC is native and lacks
// the old-API calls the app makes; with no video to draw, this is a plain black view that knows whose video
// it was given.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String userId;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The user whose video this view was given, or null ("" for the local preview). */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
