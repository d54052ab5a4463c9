/*
 * Keeps the tag item's text view in step with the item string through a dirty-flag scheme. setItem
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits under the object lock, then writes the string into the text view if a
 * relevant bit was set.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemVideoSfTagBindingImpl extends ItemVideoSfTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a changed item and bit 2 a full invalidation, and every access is made under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    private final TextView mboundView1;

    public ItemVideoSfTagBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps two views, index 0 the root layout and index 1 the text view, with no included
        // layouts or extra id-mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemVideoSfTagBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[]) {
        super(dataBindingComponent, view, 0);
        // Starts fully dirty, and invalidateAll right after replaces this with bit 2 so the first
        // pass writes the text.
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    public boolean setVariable(int i, Object obj) {
        boolean b = true;
        // Only variable id 12 is handled, and any other id returns false so the caller knows it
        // was not taken.
        if (12 != i) {
            b = false;
        } else {
            setItem((String) obj);
        }
        return b;
    }

    public void setItem(String s) {
        mItem = s;
        synchronized (this) {
            // ORs rather than assigns, so a pending invalidation bit 2 is kept alongside bit 1.
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Clearing the flags inside the lock means a setItem arriving during a pass sets fresh
            // bits and triggers another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mItem = this.mItem;
        // Mask 3 covers both bits, so the text is written after either setItem (flags 1) or
        // invalidateAll (flags 2).
        if ((mDirtyFlags & 3L) != 0)
            TextViewBindingAdapter.setText(mboundView1, mItem);
    }
}
