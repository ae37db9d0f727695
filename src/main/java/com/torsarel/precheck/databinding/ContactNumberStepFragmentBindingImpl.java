/*
 * Concrete binding for the step screen. It wraps the included contents binding, hands it the same
 * model, and uses model.loading to enable the buttons and show the progress indicator. Dirty bits
 * are 0x1 for loading, 0x2 for contents, 0x4 for the model and 0x8 for a full refresh; 0x10 and
 * 0x20 record a false or true loading value during a pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on contents. executeBindings ends by running the contents
 * bindings, so parent and child update in one pass.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.R;

public class ContactNumberStepFragmentBindingImpl extends ContactNumberStepFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Slot 0 (the root) includes contact_number_contents, whose binding
        // lands in bindings[4].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contact_number_contents"},
            new int[] {4},
            new int[] {R.layout.contact_number_contents});
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom app bar has no expression and takes the last slot, 5.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public ContactNumberStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactNumberStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the loading LiveData and slot 1 is the contents
        // binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.ContactNumberContentsBinding) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.backButton.setTag(null);
        // Makes contents a child of this binding, which the cascading calls below rely on.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks used in executeBindings (0xd and 0xc), so both the
                // loading block and the model hand-off run.
                mDirtyFlags = 0x8L;
        }
        // The child also needs its own full refresh so that its text watchers are attached.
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
        // A change pending only in contents still counts. Without this check the screen would
        // report nothing pending.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.phone.ContactNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.phone.ContactNumberViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xc. A new model therefore re-reads loading and is passed
            // down to contents in the same pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to contents, so its LiveData fields are observed under
        // that owner too.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.ContactNumberContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContents(com.torsarel.precheck.databinding.ContactNumberContentsBinding Contents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueModelLoadingGetValue = false;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        com.torsarel.precheck.steps.phone.ContactNumberViewModel model = mModel;
        java.lang.Boolean modelLoadingGetValue = null;

        // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new model, or a loading change.
        if ((dirtyFlags & 0xdL) != 0) {


                    // read model.loading
                        modelLoading = null;
                    if (model != null) {
                            // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // With no model this registers null, which drops the observer from any
                    // previous model's loading LiveData.
                    updateLiveDataRegistration(0, modelLoading);

                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                // The result is recorded in the local copy only: 0x20 when loading is true, 0x10
                // when it is false or null.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(model.loading.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue));
                    // read (ViewDataBinding.safeUnbox(model.loading.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                    modelLoadingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, loading true disables both buttons and shows the indicator. Loading false,
        // null or no model enables both buttons and makes the indicator INVISIBLE, which still
        // keeps its layout space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueModelLoadingGetValue);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueModelLoadingGetValue);
        }
        // 0xc means the model changed or a full refresh was requested. A loading-only change does
        // not hand the model down again.
        if ((dirtyFlags & 0xcL) != 0) {

            // The child's setModel sets its model bit, so all six of its LiveData are re-read.
            this.contents.setModel(model);
        }
        // Runs the child's pending bindings now, after the model hand-off above, so contents shows
        // the new model in this same pass.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): contents
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(model.loading.getValue()) is false
        flag 5 (0x20L): ViewDataBinding.safeUnbox(model.loading.getValue()) is true
    flag mapping end*/
}
