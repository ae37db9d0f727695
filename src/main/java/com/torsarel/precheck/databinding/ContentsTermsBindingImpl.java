/*
 * Keeps the terms step's views in step with four LiveData values on a TermsViewModel, in both
 * directions. setModel and onFieldChange set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-registers only the LiveData
 * whose bits are set, and pushes the values into the checkboxes and the error text. The two
 * InverseBindingListener fields carry user taps the other way by writing each checkbox's state
 * into its LiveData, which in turn flags another pass.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.BR;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.terms.TermsViewModel;

public class ContentsTermsBindingImpl extends ContentsTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views without bindings are looked up by id, in slots 4 to 6. Slots 1 to 3
        // hold the store-data checkbox, the terms checkbox and the error text, and slot 0 is the
        // root, so the array has 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.success_icon, 4);
        sViewsWithIds.put(R.id.consents_text_view, 5);
        sViewsWithIds.put(R.id.privacy_policy, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fires when the store-data checkbox changes and copies isChecked into model.storeData. If the
     * model or that LiveData is null, the change is dropped and the box keeps the user's state.
     * The write then flags 0x1, and the next pass calls setChecked with the same value.
     * CompoundButtonBindingAdapter.setChecked skips values that are equal, so the round trip does
     * not loop.
     */
    private androidx.databinding.InverseBindingListener storeDataCheckoutandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.storeData.getValue()
            //         is viewmodel.storeData.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = storeDataCheckout.isChecked();
            // viewmodel
            com.torsarel.precheck.steps.terms.TermsViewModel viewmodel = mModel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.storeData
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelStoreData = null;
            // viewmodel.storeData != null
            boolean viewmodelStoreDataJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelStoreData = viewmodel.getStoreData();

                viewmodelStoreDataJavaLangObjectNull = (viewmodelStoreData) != (null);
                if (viewmodelStoreDataJavaLangObjectNull) {

                    viewmodelStoreData.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for the terms checkbox into model.termsAccepted. Ticking it sets
     * termsAccepted to true, and flag 0x4 later re-applies that value to the box.
     */
    private androidx.databinding.InverseBindingListener termsCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.termsAccepted.getValue()
            //         is viewmodel.termsAccepted.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = termsCheckbox.isChecked();
            // viewmodel
            com.torsarel.precheck.steps.terms.TermsViewModel viewmodel = mModel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.termsAccepted != null
            boolean viewmodelTermsAcceptedJavaLangObjectNull = false;
            // viewmodel.termsAccepted
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelTermsAccepted = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelTermsAccepted = viewmodel.getTermsAccepted();

                viewmodelTermsAcceptedJavaLangObjectNull = (viewmodelTermsAccepted) != (null);
                if (viewmodelTermsAcceptedJavaLangObjectNull) {

                    viewmodelTermsAccepted.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };

    public ContentsTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, one for each LiveData slot 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            );
        // Resets the tags on the three bound views and the root before setRootTag puts the
        // binding's own tag on the root.
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeDataCheckout.setTag(null);
        this.termsCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests (0x31, 0x32, 0x34, 0x38
                // and the listener test), so this one bit forces a full pass. It also replaces the
                // all-ones initial value.
                mDirtyFlags = 0x20L;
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
        // 5 is the id that setModel passes to notifyPropertyChanged. Any other id returns false
        // and changes nothing. A value that is not a TermsViewModel fails the cast.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.terms.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TermsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in the masks of all four LiveData sections, so a new model re-reads and
            // re-registers every LiveData, even when the same model is set again. It is not 0x20,
            // so the checkbox listeners are not installed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 storeData, 1 loading, 2
        // termsAccepted, 3 termsAcceptedError. Returning true tells ViewDataBinding that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStoreData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTermsAccepted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTermsAcceptedError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStoreData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelStoreData, int fieldId) {
        // Only BR._all counts as a change. The bit is ORed in, so bits set by other changes since
        // the last pass are kept.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTermsAccepted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTermsAccepted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTermsAcceptedError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTermsAcceptedError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelStoreData = null;
        com.torsarel.precheck.steps.terms.TermsViewModel model = mModel;
        boolean modelNotLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTermsAccepted = null;
        java.lang.Integer modelTermsAcceptedErrorGetValue = null;
        java.lang.Boolean modelNotLoadingBoxed = null;
        java.lang.Boolean modelLoadingGetValue = null;
        java.lang.Boolean modelStoreDataGetValue = null;
        java.lang.Boolean modelTermsAcceptedGetValue = null;
        boolean modelStoreDataChecked = false;
        boolean modelTermsAcceptedChecked = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTermsAcceptedError = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when storeData (0x1), the model (0x10) or a full invalidation (0x20) is
            // flagged. Example: a storeData change alone gives 0x1. 0x1 & 0x31 is nonzero, but 0x1
            // & 0x32, 0x34 and 0x38 are zero, so only this read and the store-data setChecked run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.storeData
                        modelStoreData = model.getStoreData();
                    }
                    // Registers even when modelStoreData is null, which detaches slot 0 from
                    // whatever LiveData it watched before, for example after the model is cleared.
                    updateLiveDataRegistration(0, modelStoreData);


                    if (modelStoreData != null) {
                        // read model.storeData.getValue()
                        modelStoreDataGetValue = modelStoreData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.storeData.getValue())
                    modelStoreDataChecked = androidx.databinding.ViewDataBinding.safeUnbox(modelStoreDataGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    updateLiveDataRegistration(1, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }


                    // read !model.loading.getValue()
                    modelNotLoadingBoxed = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!model.loading.getValue())
                    modelNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelNotLoadingBoxed);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.termsAccepted
                        modelTermsAccepted = model.getTermsAccepted();
                    }
                    updateLiveDataRegistration(2, modelTermsAccepted);


                    if (modelTermsAccepted != null) {
                        // read model.termsAccepted.getValue()
                        modelTermsAcceptedGetValue = modelTermsAccepted.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.termsAccepted.getValue())
                    modelTermsAcceptedChecked = androidx.databinding.ViewDataBinding.safeUnbox(modelTermsAcceptedGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.termsAcceptedError
                        modelTermsAcceptedError = model.getTermsAcceptedError();
                    }
                    updateLiveDataRegistration(3, modelTermsAcceptedError);


                    if (modelTermsAcceptedError != null) {
                        // read model.termsAcceptedError.getValue()
                        modelTermsAcceptedErrorGetValue = modelTermsAcceptedError.getValue();
                    }
            }
        }
        // These view writes reuse the masks above, so each view is written only when one of its
        // inputs is flagged. The error Integer is passed as is and may be null.
        if ((dirtyFlags & 0x38L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.errorTextView, modelTermsAcceptedErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.storeDataCheckout, modelStoreDataChecked);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both checkboxes share one enabled state, so neither can be toggled while
            // model.loading is true.
            this.storeDataCheckout.setEnabled(modelNotLoading);
            this.termsCheckbox.setEnabled(modelNotLoading);
        }
        // Listeners are set only when 0x20 is flagged, as after invalidateAll. A model swap keeps
        // them because each listener reads mModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.storeDataCheckout, (android.widget.CompoundButton.OnCheckedChangeListener)null, storeDataCheckoutandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, termsCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckbox, modelTermsAcceptedChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.storeData
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): model.termsAccepted
        flag 3 (0x8L): model.termsAcceptedError
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
