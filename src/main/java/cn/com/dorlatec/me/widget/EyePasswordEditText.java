/*
 * Password edit text with a trailing eye icon that switches the text between masked and plain.
 * init loads both icons, shows the closed eye and installs the view itself as its own touch
 * listener. Because setOnTouchListener is overridden to only store the caller's listener, that
 * self-registration is never replaced, and onTouch forwards to the caller any touch outside the
 * icon area. The current state is read from the drawables' visible flags, which setEyeIconOpen
 * keeps opposite to each other.
 */
package cn.com.dorlatec.me.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cn.com.dorlatec.me.R;

public class EyePasswordEditText extends AppCompatEditText implements View.OnTouchListener {
    private Drawable mEyeCloseIcon;
    private Drawable mEyeOpenIcon;
    private OnTouchListener mOnTouchListener;

    public EyePasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public EyePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EyePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mEyeCloseIcon = ContextCompat.getDrawable(context, R.drawable.ic_eye_close);
        // Both icons get square bounds at their intrinsic height; setCompoundDrawables draws with
        // the bounds already set.
        this.mEyeCloseIcon.setBounds(0, 0, this.mEyeCloseIcon.getIntrinsicHeight(), this.mEyeCloseIcon.getIntrinsicHeight());
        this.mEyeOpenIcon = ContextCompat.getDrawable(context, R.drawable.ic_eye_open);
        this.mEyeOpenIcon.setBounds(0, 0, this.mEyeOpenIcon.getIntrinsicHeight(), this.mEyeOpenIcon.getIntrinsicHeight());
        this.setEyeIconOpen(false);
        // super is called because this class's own override only stores the listener.
        super.setOnTouchListener(this);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.mOnTouchListener = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the trailing eye icon toggle password visibility
        if ((int) event.getX() > this.getWidth() - this.getPaddingRight() - this.mEyeCloseIcon.getIntrinsicWidth()) {
            // Visibility toggles once per tap, on release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A visible closed eye means the text is masked, so switch to the open icon and
                // plain text; otherwise return to the closed icon and password dots.
                if (this.mEyeCloseIcon.isVisible()) {
                    this.setEyeIconOpen(true);
                    this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.setEyeIconOpen(false);
                    this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }

            // Every event in the icon area is consumed, DOWN and MOVE included. The area is x >
            // width − paddingRight − closed-icon width: with a width of 600, padding of 20 and an
            // icon 48 wide, that is x > 532.
            return true;
        } else {
            // Outside the icon, the result is false when no listener was set, which lets the
            // normal EditText touch handling run.
            return this.mOnTouchListener != null && this.mOnTouchListener.onTouch(v, event);
        }
    }

    /**
     * Only the right-hand compound drawable is replaced; the left, top and bottom drawables are
     * passed back unchanged.
     */
    private void setEyeIconOpen(boolean open) {
        this.mEyeOpenIcon.setVisible(open, false);
        this.mEyeCloseIcon.setVisible(!open, false);
        Drawable[] drawables = this.getCompoundDrawables();
        this.setCompoundDrawables(drawables[0], drawables[1], open ? this.mEyeOpenIcon : this.mEyeCloseIcon, drawables[3]);
    }
}
