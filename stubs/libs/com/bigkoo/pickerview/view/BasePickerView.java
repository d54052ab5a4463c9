// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: the part of every picker that
// holds its layout and really shows it: over the activity's content with a dimmed backdrop (a tap on the
// backdrop closes it), or in a dialog when the builder asked for isDialog(true).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** Holds the picker's layout; in dialog mode it is the dialog's container. */
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private Dialog mDialog;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
    }

    protected void initViews() {
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentContainer.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });
        if (isDialog() || findActivity(context) == null) {
            mPickerOptions.isDialog = true;
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(rootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            rootView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(0x60000000);
        }
    }

    /**
     * Inflates the builder's layout (handing it to the CustomListener) or the default one, whose
     * submit button returns the data and whose cancel button closes the picker.
     */
    protected View inflatePicker(int defaultLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (mPickerOptions.layoutRes != 0) {
            View view = inflater.inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(view);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(view);
            }
            return view;
        }
        View view = inflater.inflate(defaultLayout, contentContainer, false);
        contentContainer.addView(view);
        View submit = view.findViewById(R.id.btnSubmit);
        View cancel = view.findViewById(R.id.btnCancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView = v;
                returnData();
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        return view;
    }

    /** Hands the picked value to the builder's listener. */
    public abstract void returnData();

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void show() {
        if (isDialog()) {
            mDialog.show();
            return;
        }
        if (isShowing()) {
            return;
        }
        Activity activity = findActivity(context);
        ViewGroup decor = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        decor.addView(rootView);
    }

    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    public boolean isShowing() {
        if (isDialog()) {
            return mDialog.isShowing();
        }
        return rootView.getParent() != null;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    /** The dialog the picker shows in, or null when it shows over the activity. */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
