/*
 * Concrete binding for the bank edit dialog: mapBindings fills eleven slots, with the root
 * LinearLayout at 0 and the ten id-bearing views at 1 to 10. The private constructor then passes
 * them to the superclass in field order. No variables or observed fields exist, so apart from the
 * view references the only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.com.dorlatec.me.R;

/** dialog_bank_edit declares no variables or expressions: this binding only exposes its views. */
public class DialogBankEditBindingImpl extends DialogBankEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the superclass parameter order; for example cancel is slot 9
        // but the first constructor argument. Changing a number here means changing the matching
        // cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank_name, 1);
        sViewsWithIds.put(R.id.ll_bank_name, 2);
        sViewsWithIds.put(R.id.et_person_name, 3);
        sViewsWithIds.put(R.id.et_bank_num, 4);
        sViewsWithIds.put(R.id.et_bank_name, 5);
        sViewsWithIds.put(R.id.et_person_num, 6);
        sViewsWithIds.put(R.id.rl_set_default, 7);
        sViewsWithIds.put(R.id.cb_default, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        sViewsWithIds.put(R.id.ok, 10);
    }
    /**
     * The root LinearLayout from slot 0; it is used only to clear its tag below.
     */
    @NonNull
    private final LinearLayout rootView;

    public DialogBankEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBankEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (CheckedTextView) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // setRootTag records this binding on the root, so a later bind on the same view can return
        // it.
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers the whole layout, since there is nothing finer to track.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
