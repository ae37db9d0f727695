/*
 * Concrete binding for the share code question screen, which keeps its own state in step with the
 * nested contents binding. mapBindings fills four slots and puts the include's binding in slot 1,
 * and the constructor registers that binding with setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on contents as well, so a
 * caller working only on the outer binding drives both. onFieldChange watches the child as
 * observed field 0 and sets flag 0 when the child changes as a whole.
 */
package com.torsarel.precheck.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.BR;

/**
 * Binds the share code question layout, which has no variables of its own and only hosts the
 * share_code_question_contents include.
 */
public class ShareCodeQuestionFragmentBindingImpl extends ShareCodeQuestionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the include, 2 the bottom app bar and 3 the back
        // button. This size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Records that the root, at index 0, contains one include named
        // share_code_question_contents. Its binding goes to slot 1 and is built from that layout
        // id.
        sIncludes.setIncludes(0, 
            new String[] {"share_code_question_contents"},
            new int[] {1},
            new int[] {com.torsarel.precheck.R.layout.share_code_question_contents});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsarel.precheck.R.id.bottomAppBar, 2);
        sViewsWithIds.put(com.torsarel.precheck.R.id.back_button, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ShareCodeQuestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4 matches sIncludes. The array holds Views in slots 0, 2 and 3 and a
        // ShareCodeQuestionContentsBinding in slot 1, which is why it is an Object array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareCodeQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: id 0 is the included binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[2]
            , (com.torsarel.precheck.databinding.ShareCodeQuestionContentsBinding) bindings[1]
            );
        // Done before invalidateAll, which calls into contents, so the child is linked when the
        // first pass is queued.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full rebind. The include keeps its own flags, so it is
                // invalidated as well.
                mDirtyFlags = 0x2L;
        }
        contents.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the include has changes that are not yet
        // bound. A pending child alone is enough to return true.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include uses the same lifecycle owner as the outer binding.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContents((com.torsarel.precheck.databinding.ShareCodeQuestionContentsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the include marks it dirty; any other field id is ignored.
     */
    private boolean onChangeContents(com.torsarel.precheck.databinding.ShareCodeQuestionContentsBinding Contents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets flag 0, for contents. The next executeBindings clears it together with
                    // all other flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here directly, so this pass only flushes the include.
            mDirtyFlags = 0;
        }
        // Runs the include's pending pass right after this binding's flags are cleared, so one
        // pass on the outer binding also updates contents.
        executeBindingsOn(contents);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables, every id is accepted
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): null
    flag mapping end*/
}
