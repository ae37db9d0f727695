/*
 * Enables the nationality button only while the bound model's loading LiveData is not true.
 * Changes are noted as bits in mDirtyFlags while holding the lock on this. requestRebind queues a
 * pass, and executeBindings clears the bits, fetches model.getLoading() again, refreshes the
 * observer registration and sets the button's enabled state. A new model, a LiveData update routed
 * through onFieldChange and invalidateAll each set their own bit, but all three lead to the same
 * recomputation.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ContentsNationalitySelectionBindingImpl extends ContentsNationalitySelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is placed in slot 2 and the description in slot 3 by id. Slot 0 (the root) and
        // slot 1 (the button) are found through their tags.
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.description_text_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentsNationalitySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into 4 slots, and the private constructor then casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentsNationalitySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the loading LiveData, observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags served only to locate these views for mapBindings, and are cleared afterwards.
        this.mboundView0.setTag(null);
        this.nationalityButton.setTag(null);
        // Attaches this binding to the root view, so a later bind call on it returns this
        // instance.
        setRootTag(root);
        // Ensures the first pass updates the button even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them. 0x4 alone still satisfies the
                // 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model variable has id 5; other ids return false to show they were not applied.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR preserves a pending loading bit, so one pass covers both changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot yields false.
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // LiveData changes come in as fieldId 0. Returning true lets the base class queue a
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
            // The flags are copied and zeroed under the lock, so updates that arrive mid-pass set
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean modelLoadingGetValueNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot = false;

        // The mask 0x7 includes every defined bit, so any change recomputes the button.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Registering a null here detaches the observer from the previous model's LiveData
                // when the model changes.
                updateLiveDataRegistration(0, modelLoading);


                // A missing model, a missing LiveData and a null value all unbox to false, which
                // leaves the button enabled. Only true disables it.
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

            // For example, loading going from true to false re-enables the button on the next
            // pass.
            this.nationalityButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot);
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
