// Stand-in for FloatWindow (com.yhao.floatwindow), not served by Maven Central. FloatWindow.with(..)...build()
// makes one floating view; show() puts it in an overlay window through WindowManager when Android allows the
// app to draw over other apps (Settings.canDrawOverlays), otherwise the PermissionListener hears onFail. The
// view can be dragged; a tap still reaches its click listener.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class FloatWindow {
    private static FloatWindowImpl window;

    public static B with(Context context) {
        return new B(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The window last built and not destroyed, or null. */
    public static IFloatWindow get() {
        return window;
    }

    public static void destroy() {
        if (window != null) window.dismiss();
        window = null;
    }

    public static class B {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        boolean filterShow = true;
        Class<?>[] filterActivities = new Class<?>[0];
        int moveType;
        int slideLeftMargin;
        int slideRightMargin;
        long moveDuration;
        TimeInterpolator moveInterpolator;
        boolean desktopShow;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterActivities = activities;
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.moveDuration = duration;
            this.moveInterpolator = interpolator;
            return this;
        }

        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public void build() {
            if (view == null) throw new IllegalArgumentException("View has not been set!");
            destroy();
            window = new FloatWindowImpl(this);
        }
    }

    static final class FloatWindowImpl extends IFloatWindow {
        private final B b;
        private final WindowManager wm;
        private final WindowManager.LayoutParams params;
        private boolean added;
        private boolean showing;
        /** Set when show() was asked for directly (the app may also set it by reflection). */
        private boolean once;

        FloatWindowImpl(B b) {
            this.b = b;
            this.wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams(b.width, b.height,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = b.x;
            params.y = b.y;
            makeDraggable();
        }

        @Override
        public void show() {
            once = true;
            if (!added) {
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(b.context)) {
                    if (b.permissionListener != null) b.permissionListener.onFail();
                    return;
                }
                if (b.permissionListener != null) b.permissionListener.onSuccess();
                wm.addView(b.view, params);
                added = true;
            }
            b.view.setVisibility(View.VISIBLE);
            showing = true;
            if (b.viewStateListener != null) b.viewStateListener.onShow();
        }

        @Override
        public void hide() {
            if (!showing) return;
            b.view.setVisibility(View.INVISIBLE);
            showing = false;
            if (b.viewStateListener != null) b.viewStateListener.onHide();
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        void dismiss() {
            if (added) {
                wm.removeView(b.view);
                added = false;
            }
            showing = false;
            if (b.viewStateListener != null) b.viewStateListener.onDismiss();
        }

        private void makeDraggable() {
            final int slop = ViewConfiguration.get(b.context).getScaledTouchSlop();
            b.view.setOnTouchListener(new View.OnTouchListener() {
                float downX, downY;
                int startX, startY;
                boolean moved;

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = e.getRawX();
                            downY = e.getRawY();
                            startX = params.x;
                            startY = params.y;
                            moved = false;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                            if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                                moved = true;
                                params.x = startX + (int) dx;
                                params.y = startY + (int) dy;
                                if (added) wm.updateViewLayout(b.view, params);
                                if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(params.x, params.y);
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (!moved) v.performClick();
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }
    }
}
