/*
 * Two-way binds a ContactNumberViewModel's six LiveData fields to the phone-entry views inside a
 * ScrollView. setModel and the LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and re-reads only the LiveData whose
 * bit is set, or all of them when the model bit 0x40 or the full-refresh bit 0x80 is set. It
 * re-registers the observers and pushes the values into the views. Text the user types goes back
 * the other way through the two InverseBindingListeners into phoneCountryCode and phoneNumber.
 * Those listeners are attached only on a full refresh, which the constructor starts through
 * invalidateAll.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.phone.ContactNumberViewModel;

public class ContactNumberContentsBindingImpl extends ContactNumberContentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids belong to views with no binding expression. They get slots 6 to 8 of the bindings
     * array, so mapBindings can still find them for the base-class fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 6);
        sViewsWithIds.put(R.id.title_text_view, 7);
        sViewsWithIds.put(R.id.country_code_dropdown, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener autocompleteCountryCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the entered text back to model.phoneCountryCode
            String textValue = TextViewBindingAdapter.getTextString(autocompleteCountryCode);
            // mModel is read once into a local, so the null check and the write use the same model
            // even if setModel runs meanwhile. A null model or a null LiveData drops the typed
            // text without error.
            ContactNumberViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPhoneCountryCode = model.getPhoneCountryCode();
                if (modelPhoneCountryCode != null) {
                    modelPhoneCountryCode.setValue(textValue);
                }
            }
        }
    };
    private InverseBindingListener phoneEntryBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the entered text back to model.phoneNumber
            String textValue = TextViewBindingAdapter.getTextString(phoneEntryBox);
            // Same one-read pattern as the country-code listener, but the text goes to
            // phoneNumber. With no model, typing updates the view only.
            ContactNumberViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPhoneNumber = model.getPhoneNumber();
                if (modelPhoneNumber != null) {
                    modelPhoneNumber.setValue(textValue);
                }
            }
        }
    };

    public ContactNumberContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count: indices 0 to 5 for views tagged in the layout, plus 6 to 8
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactNumberContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching slots 0 to 5 in onFieldChange and
        // updateLiveDataRegistration. The bindings indices must line up with the order of the base
        // constructor's view parameters.
        super(bindingComponent, root, 6
            , (com.torsarel.precheck.steps.phone.ContactNumberAutoCompleteTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those views keep no
        // binding tag of their own.
        this.autocompleteCountryCode.setTag(null);
        this.countryCodeField.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumberField.setTag(null);
        this.phoneEntryBox.setTag(null);
        setRootTag(root);
        // Leaves 0x80 set, so the first executeBindings reads every field and attaches both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Nothing is lost, because 0x80 is part of
                // every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so every block runs,
                // including the watcher block that tests only 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since it contains no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the model variable, the same id passed to notifyPropertyChanged. Any
        // other id is rejected with false and nothing changes.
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
        // 0x40 is in every field mask, so a new model makes all six LiveData be re-read and
        // re-registered. That also moves the observers off the old model's LiveData.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that the model property changed, then asks for a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot n sets dirty
        // bit 1 << n. For example, slot 4 (phoneNumber) sets 0x10. Returning true marks a rebind
        // as needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAutoPopulatedPrompt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelPhoneCountryCodeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPhoneNumberError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneCountryCode, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoPopulatedPrompt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAutoPopulatedPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneCountryCodeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhoneCountryCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneNumberError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelPhoneCountryCodeGetValue = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxModelAutoPopulatedPromptGetValue = null;
        com.torsarel.precheck.steps.phone.ContactNumberViewModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxModelPhoneCountryCodeErrorGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelPhoneNumberGetValue = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxModelPhoneNumberErrorGetValue = null;

        // 0xff covers all eight bits. With none set, every local stays at its default and each
        // view block below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: a full refresh, a new model, or a phoneCountryCode
            // change. When only the country code changes, this read and the setText further down
            // are the only work done.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read model.phoneCountryCode
                        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneCountryCode = null;
                    if (model != null) {
                            // read model.phoneCountryCode
                        modelPhoneCountryCode = model.getPhoneCountryCode();
                    }
                    // With a null model the LiveData is null, and registering null clears slot 0.
                    // The previous LiveData then stops triggering this binding.
                    updateLiveDataRegistration(0, modelPhoneCountryCode);

                    if (modelPhoneCountryCode != null) {
                        // read model.phoneCountryCode.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelPhoneCountryCodeGetValue = modelPhoneCountryCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read model.autoPopulatedPrompt
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAutoPopulatedPrompt = null;
                    if (model != null) {
                            // read model.autoPopulatedPrompt
                        modelAutoPopulatedPrompt = model.getAutoPopulatedPrompt();
                    }
                    updateLiveDataRegistration(1, modelAutoPopulatedPrompt);

                    if (modelAutoPopulatedPrompt != null) {
                        // read model.autoPopulatedPrompt.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelAutoPopulatedPromptGetValue = modelAutoPopulatedPrompt.getValue();
                    }
            }
            // The value is negated, so both input fields are enabled only while loading is not
            // true. A null value, or no model at all, unboxes to false and leaves the fields
            // enabled.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read model.loading
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
                        java.lang.Boolean modelLoadingGetValue = null;
                    if (model != null) {
                            // read model.loading
                        modelLoading = model.getLoading();
                    }
                    updateLiveDataRegistration(2, modelLoading);

                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }


                    // read !ViewDataBinding.safeUnbox(model.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read model.phoneCountryCodeError
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPhoneCountryCodeError = null;
                    if (model != null) {
                            // read model.phoneCountryCodeError
                        modelPhoneCountryCodeError = model.getPhoneCountryCodeError();
                    }
                    updateLiveDataRegistration(3, modelPhoneCountryCodeError);

                    if (modelPhoneCountryCodeError != null) {
                        // read model.phoneCountryCodeError.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelPhoneCountryCodeErrorGetValue = modelPhoneCountryCodeError.getValue();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10. A phone-number change re-reads only this LiveData and
            // then runs the setText block for phoneEntryBox.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read model.phoneNumber
                        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
                    if (model != null) {
                            // read model.phoneNumber
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    updateLiveDataRegistration(4, modelPhoneNumber);

                    if (modelPhoneNumber != null) {
                        // read model.phoneNumber.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelPhoneNumberGetValue = modelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read model.phoneNumberError
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPhoneNumberError = null;
                    if (model != null) {
                            // read model.phoneNumberError
                        modelPhoneNumberError = model.getPhoneNumberError();
                    }
                    updateLiveDataRegistration(5, modelPhoneNumberError);

                    if (modelPhoneNumberError != null) {
                        // read model.phoneNumberError.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelPhoneNumberErrorGetValue = modelPhoneNumberError.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches. So
        // the value the inverse listener just wrote back does not reset the field while the user
        // types.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocompleteCountryCode, androidxDatabindingViewDataBindingSafeUnboxModelPhoneCountryCodeGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The error Integer is null when there is no model or no error LiveData, and that null
            // is passed to the helper as it is.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.autocompleteCountryCode, androidxDatabindingViewDataBindingSafeUnboxModelPhoneCountryCodeErrorGetValue);
        }
        // Watchers are attached only on the full-refresh bit, not when the model changes. That is
        // enough because both listeners read mModel each time they fire, so they follow model
        // swaps.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autocompleteCountryCode, null, null, null, autocompleteCountryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEntryBox, null, null, null, phoneEntryBoxandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The same negated loading value drives both fields, so the country code and the
            // number are locked or unlocked together.
            this.countryCodeField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
            this.mobileNumberField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The instruction string is fetched from resources on every pass of this block. The
            // autoPopulatedPrompt Integer, possibly null, is passed alongside it.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, this.descriptionTextView.getResources().getString(R.string.contact_number_instruction), androidxDatabindingViewDataBindingSafeUnboxModelAutoPopulatedPromptGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Like the country-code setText, this skips text that already matches, which keeps the
            // two-way binding from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEntryBox, androidxDatabindingViewDataBindingSafeUnboxModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.phoneEntryBox, androidxDatabindingViewDataBindingSafeUnboxModelPhoneNumberErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneCountryCode
        flag 1 (0x2L): model.autoPopulatedPrompt
        flag 2 (0x4L): model.loading
        flag 3 (0x8L): model.phoneCountryCodeError
        flag 4 (0x10L): model.phoneNumber
        flag 5 (0x20L): model.phoneNumberError
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
