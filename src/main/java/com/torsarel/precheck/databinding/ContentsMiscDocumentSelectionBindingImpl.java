/*
 * Keeps the OK button enabled whenever the bound model's loading LiveData is not true. Each state
 * change sets a bit in mDirtyFlags while holding the lock on this. requestRebind then schedules a
 * pass, and executeBindings clears the bits, reads model.getLoading() again, registers the
 * observer again and writes the result to the button. setModel marks the model bit, a LiveData
 * update arriving through onFieldChange marks the loading bit, and invalidateAll marks the
 * catch-all bit; any one of them leads to the same recomputation.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ContentsMiscDocumentSelectionBindingImpl extends ContentsMiscDocumentSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the title slot 2 and the description slot 3 by view id. The root takes slot 0 and
        // the button slot 1, found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.description_text_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentsMiscDocumentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentsMiscDocumentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the loading LiveData, which is observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings needed these tags only to locate the views, so they are cleared once the
        // array has been filled.
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Forces the first pass to recompute everything, even when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4. That
                // is still enough on its own, because executeBindings tests against 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and that includes the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the model variable. Any other id is reported back as not handled.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending loading bit in place, so a single pass handles both changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered in executeBindings, so every other slot
                // reports no change.
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // A LiveData update arrives with fieldId 0. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a change that arrives during
            // this pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean modelLoadingGetValueNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot = false;

        // 0x7 covers all three bits, so every kind of change leads to the same single update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // This runs even when modelLoading is null. A model swap therefore stops observing
                // the old LiveData, and slot 0 follows the new one.
                updateLiveDataRegistration(0, modelLoading);


                // A null model, a null LiveData and a null value all unbox to false, so the button
                // comes out enabled. Only a value of true yields false.
                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }
                // read !model.loading.getValue()
                modelLoadingGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(!model.loading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueNot);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if loading is set to true, the next pass disables the button; setting
            // it back to false or to null enables it again.
            this.okButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
