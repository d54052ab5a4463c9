/*
 * A small popup whose copy action puts the given text on the clipboard and dismisses itself.
 * doAttach aligns its right edge with the anchor's right edge and places it above the anchor. If
 * that would reach the status bar, it places it below the anchor instead and moves the triangle to
 * the top of the layout. Positioning is posted so the measured size is known first.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrivan.followup.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CopyPopup extends AttachPopupView {
    private final String content;

    float translationX = 0f;
    float translationY = 0f;
    float maxX = 0f;
    private ImageView ivTriangle;
    private LinearLayout llCopy;

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCopy = findViewById(R.id.tv_copy);
        ivTriangle = findViewById(R.id.iv_triangle);
        llCopy = findViewById(R.id.ll_copy);

        tvCopy.setOnClickListener(v -> {
            ClipboardUtils.copyText(content);
            dismiss();
        });
    }

    public CopyPopup(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public void doAttach() {
        final Rect atViewRect = popupInfo.getAtViewRect();
        // Left offset that lines the popup's right edge up with the anchor's, clamped at 0, e.g.
        // anchor right 500 and width 200 give 300, while width 600 gives 0.
        maxX = Math.max(atViewRect.right - getPopupContentView().getMeasuredWidth(),  0);

        //先获取宽和高，不然消息看不到
        getPopupContentView().post(() -> {
            translationX = maxX + (-defaultOffsetX);

            // 如果设置了是具备居中效果
            if (popupInfo.isCenterHorizontal) {
                // When centring is set, this shifts by half the width difference between the
                // anchor and the popup.
                translationX -= (atViewRect.width() - getPopupContentView().getMeasuredWidth())/2f;
            }

            translationY = atViewRect.top - getPopupContentView().getMeasuredHeight();

            // Checks whether the space above the anchor, less the status bar, is too small for the
            // popup.
            if (atViewRect.top - getPopupContentView().getMeasuredHeight()
                    - XPopupUtils.getStatusBarHeight() <= 0) {
                translationY = atViewRect.bottom;
                // Re-adding at index 0 puts the triangle before the bubble, and its rotation is
                // reset to 0.
                llCopy.removeView(ivTriangle);
                ivTriangle.setRotation(0);
                llCopy.addView(ivTriangle, 0);
            }

            getPopupContentView().setTranslationX(translationX);
            getPopupContentView().setTranslationY(translationY);
            // The animation starts only after the translation is set, so the popup appears in its
            // final place.
            initAndStartAnimation();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_copy;
    }
}
