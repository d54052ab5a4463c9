// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: a popup laid over the activity's window
// (added to its decor view), with a content container holding the subclass's layout, shadow, back and
// outside-tap handling.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    private static final String TAG = "XPopup";

    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout popupContentView;
    protected View popupImplView;
    protected PopupAnimator popupContentAnimator;

    private boolean contentBuilt;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout the subclass shows; 0 when it builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Where the content container sits in the full-window overlay. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Inflates the subclass's layout into the content container. */
    protected void initPopupContent() {
        int id = getImplLayoutId();
        if (id != 0 && popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(id, popupContentView, false);
            popupContentView.addView(popupImplView);
        }
    }

    /** Builds the content once; safe to call before show(). */
    protected final void buildContent() {
        if (contentBuilt) return;
        contentBuilt = true;
        popupContentView = new MaxSizeFrameLayout(getContext());
        popupContentView.setClickable(true);
        addView(popupContentView, contentLayoutParams());
        initPopupContent();
    }

    /** Runs once, the first time the popup shows, after its layout is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        buildContent();
        return popupContentView;
    }

    public View getPopupImplView() {
        buildContent();
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "no activity to show " + getClass().getName() + " on");
            return this;
        }
        buildContent();
        if (!created) {
            created = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        // The shadow is set at once here, where XPopup fades it in and out over the animation
        // duration.
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x7F, 0, 0, 0) : Color.TRANSPARENT);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        // Options such as autoOpenSoftInput, autoFocusEditText and isMoveUpToKeyboard are not
        // acted on in this stub, unlike XPopup.
        startShowing();
        onShow();
        return this;
    }

    /** Places the content and starts its show animation; AttachPopupView places it by its anchor first. */
    protected void startShowing() {
        initAndStartAnimation();
    }

    protected void initAndStartAnimation() {
        if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) {
            popupContentAnimator = null;
            return;
        }
        popupContentAnimator = getPopupAnimator();
        // With no animation named, the content shows unanimated unless a subclass gives an
        // animator, whereas XPopup picks a default animator for each popup type.
        if (popupContentAnimator == null && popupInfo.popupAnimation != null) {
            popupContentAnimator = new ScaleAlphaAnimator(popupContentView, popupInfo.popupAnimation);
        }
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // The popup leaves the window at once in this stub, whereas XPopup first plays the dismiss
        // animation and removes the view after it.
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
        clearFocus();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && backCallback == null) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupContentView != null) {
            Rect r = new Rect();
            popupContentView.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY()) && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Content container that keeps to the popup's max width and height. */
    private class MaxSizeFrameLayout extends FrameLayout {
        MaxSizeFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
