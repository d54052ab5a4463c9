/*
 * Concrete binding for the input dialog. mapBindings fills five slots: 0 is the root, 1 the title
 * TextView, 2 the edit text, and 3 and 4 the cancel and OK views. Setting title or hint stores the
 * value, sets a dirty bit, notifies observers and requests a rebind. executeBindings then pushes
 * only the changed values to the views. Bit 0x1 is the title, 0x2 the hint, and 0x4 a full
 * refresh.
 */
package com.fenrivan.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.library.BR;
import com.fenrivan.library.R;

/**
 * Shows the title variable in the title TextView and the hint variable as the EditText's hint.
 */
public class DialogInputBindingImpl extends DialogInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel and OK views are found by id. Slots 1 and 2 come from the binding tags
        // the layout gives the views that use expressions.
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, one more than the highest index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the views that were found by tag.
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks in executeBindings, so a full refresh updates
                // the hint and the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.title is 2 and BR.hint is 1. Any other id returns false, which tells the caller the
        // variable is not in this layout.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps any other bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        // requestRebind schedules executeBindings instead of running it here, so the view update
        // happens on the next rebind pass.
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a setter racing with this pass sets its
        // flag again and is applied on the next rebind.
        java.lang.String title = mTitle;
        java.lang.String hint = mHint;

        // 0x6 is hint (0x2) together with full refresh (0x4). Example: after only setHint the
        // flags are 0x2, 0x2 & 0x6 is 2, so the hint is updated, while 0x2 & 0x5 is 0, so the
        // title is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 3
            this.etContent.setHint(hint);
        }
        // 0x5 is title (0x1) together with full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
    flag mapping end*/
}
