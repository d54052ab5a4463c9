package com.fenrivan.followup.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The press-to-talk button of the chat screens (the layouts and bindings name it RecordButton):
 * RecordButton2's recording under the name its callers use.
 */
public class RecordButton extends RecordButton2 {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
