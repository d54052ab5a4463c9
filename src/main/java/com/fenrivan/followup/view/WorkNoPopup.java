/*
 * An attach popup that places its content above the anchor view, with its right edge lined up with
 * the anchor's right edge. doAttach works out the offsets from the anchor rectangle and the
 * measured content size, then applies them and starts the show animation. The content comes from
 * dialog_work_no.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrivan.followup.R;
import com.lxj.xpopup.core.AttachPopupView;

public class WorkNoPopup extends AttachPopupView {
    float translationX = 0f, translationY = 0f;
    /**
     * Left position that lines the popup's right edge up with the anchor's. With rect.right 300
     * and width 200 it is 100; with width 400 it is 0, because it is clamped.
     */
    float maxX = 0;

    public WorkNoPopup(Context context) {
        super(context);
    }

    private ImageView ivTriangle;
    private LinearLayout llContainer;
    @Override
    protected void onCreate() {
        super.onCreate();
        ivTriangle = findViewById(R.id.iv_triangle);
        llContainer = findViewById(R.id.ll_container);

    }

    @Override
    public void doAttach() {
        final Rect rect = popupInfo.getAtViewRect();

        maxX = Math.max(rect.right - getPopupContentView().getMeasuredWidth(), 0);

        // The offsets are applied in a posted runnable, after the layout work already queued on
        // the content view.
        getPopupContentView().post(new Runnable() {
            @Override
            public void run() {
                //1. 处理水平位置translationX的赋值
                translationX = -defaultOffsetX +maxX;
                if (popupInfo.isCenterHorizontal) {
                    translationX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                }
                //处理竖直方向translationY
                translationY = rect.top - getPopupContentView().getMeasuredHeight();


                //执行位移动画
                getPopupContentView().setTranslationX(translationX);
                getPopupContentView().setTranslationY(translationY);
                initAndStartAnimation();
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_work_no;
    }
}
