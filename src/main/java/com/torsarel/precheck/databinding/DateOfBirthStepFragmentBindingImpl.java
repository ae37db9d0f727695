/*
 * Binds the date-of-birth step fragment layout to a DateOfBirthViewModel and drives the nested
 * contents binding. While model.getLoading() is true the back and next buttons are disabled and
 * the progress indicator is VISIBLE; otherwise the buttons are enabled and it is INVISIBLE.
 * setModel, loading changes and invalidateAll set bits in mDirtyFlags, and executeBindings applies
 * them, passes the model down to contents and then runs the nested binding's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach contents as well, so the two
 * bindings stay in step.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class DateOfBirthStepFragmentBindingImpl extends DateOfBirthStepFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the root at slot 0 includes date_of_birth_contents, whose binding
        // goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"date_of_birth_contents"},
            new int[] {4},
            new int[] {R.layout.date_of_birth_contents});
        sViewsWithIds = new SparseIntArray();
        // The bottom app bar has no binding expression and is found by id at slot 5.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public DateOfBirthStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DateOfBirthStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 is the loading LiveData and slot 1 is the contents binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.DateOfBirthContentsBinding) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.backButton.setTag(null);
        // Registers contents as a child, so its changes reach this binding through
        // onChangeContents.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks tested in executeBindings (0xd and 0xc), so a full
                // invalidation updates the buttons and indicator and hands the model to contents.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so a full refresh covers the included layout.
        contents.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in contents also counts as pending here.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xc, so a new model refreshes the loading views and is
            // passed on to contents.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // contents observes its own LiveData, so it needs the same lifecycle owner to receive
        // updates.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.DateOfBirthContentsBinding) object, fieldId);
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
    private boolean onChangeContents(com.torsarel.precheck.databinding.DateOfBirthContentsBinding Contents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in neither view mask, so the pass it schedules only reaches
                    // executeBindingsOn(contents).
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        // field references
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        int modelLoadingBooleanValueViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean modelLoadingBooleanValueInvertedModelLoadingGet = false;
        com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel model = mModel;

        // 0xd covers loading (0x1), model (0x4) and full invalidation (0x8). Example: loading
        // becomes true, so enabled is false and the indicator is VISIBLE; loading null unboxes to
        // false, giving enabled buttons and an INVISIBLE indicator.
        if (( ( dirtyFlags & 0xdL ) != 0) ) {



                if (model != null) {
                    // read model.getLoading()
                    modelLoading = model.getLoading();
                }
                // This binding watches loading in its own slot 0, separate from the contents
                // binding's registration of the same LiveData.
                updateLiveDataRegistration(0, modelLoading);


                if (modelLoading != null) {
                    // read model.getLoading().getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read !model.getLoading().getValue()
                modelLoadingBooleanValueInvertedModelLoadingGet = !(androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue));
                // read androidx.databinding.ViewDataBinding.safeUnbox(!model.getLoading().getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingBooleanValueInvertedModelLoadingGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(!model.getLoading().getValue()) ? View.INVISIBLE : View.VISIBLE
                modelLoadingBooleanValueViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Both buttons share one enabled value, so they are always enabled or disabled together,
        // and the indicator is shown exactly when they are disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
            this.mboundView1.setVisibility(modelLoadingBooleanValueViewINVISIBLEViewVISIBLE);
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
        }
        // 0xc is model or full invalidation, so contents only gets the model again when it may
        // have changed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contents.setModel(model);
        }
        // Runs the nested pass after setModel, so contents reads the new model in this same pass.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): contents
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.loading ? View.VISIBLE : View.INVISIBLE, model.loading false
        flag 5 (0x20L): model.loading ? View.VISIBLE : View.INVISIBLE, model.loading true
    flag mapping end*/
}
