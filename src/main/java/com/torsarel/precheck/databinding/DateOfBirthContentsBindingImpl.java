/*
 * Keeps the date-of-birth contents layout in sync with a DateOfBirthViewModel in both directions.
 * setModel or a change in one of four observed LiveData values sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes the flags and clears them under the lock, and for each
 * set bit it re-reads the matching LiveData, re-registers its observer and pushes the value into
 * the description text, the date field text, the field's error message or the wrapper's enabled
 * state. Typing in the date field runs the inverse listener, which writes the text back into
 * model.getDob(). The slot numbers 0 to 3 used in onFieldChange must match the registration
 * indices and flag bits used in executeBindings.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;

public class DateOfBirthContentsBindingImpl extends DateOfBirthContentsBinding  {

    /**
     * No other layouts are included here, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, found by id and placed at slots 4 and 5 of
     * the bindings array; tagged views fill slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Inverse binding for the date field's text: it reads the current text and stores it in the
     * model's dob LiveData. If the model or its dob LiveData is null, the typed text is dropped
     * and nothing else happens.
     */
    @NonNull
    private InverseBindingListener dobFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getDob()
            //         is model.getDob().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dobField);
            // localize variables for thread safety
            // model.getDob()
            MutableLiveData<String> modelDob = null;
            boolean modelDobJavaLangObjectNull = false;
            // model
            DateOfBirthViewModel model = mModel;
            // model != null
            modelDobJavaLangObjectNull = (model) != (null);
            if (modelDobJavaLangObjectNull) {


                modelDob = model.getDob();

                modelDobJavaLangObjectNull = (modelDob) != (null);
                if (modelDobJavaLangObjectNull) {




                    // Storing the value fires the dob observer, which sets flag 0x4 through
                    // onChangeModelDob, so the next pass writes this same text back into dobField.
                    modelDob.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings collects the 6 views (slots 0 to 5) from the inflated root before the private
     * constructor assigns them.
     */
    public DateOfBirthContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DateOfBirthContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange;
        // slots 1 to 3 are the bound views and 4 and 5 come from sViewsWithIds.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used to mark bound views, since the views are now held in
        // fields.
        this.descriptionTextView.setTag(null);
        this.dobField.setTag(null);
        this.dobFieldWrapper.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, which also installs the text watcher on dobField.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is assigned, but 0x20 is part of every mask tested in executeBindings
                // (0x31, 0x32, 0x34, 0x38), so every view is refreshed; the watcher block tests
                // 0x20 alone and so runs only after invalidateAll.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, the model, is accepted; any other id returns false so the caller knows
     * it was not handled here.
     */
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
            // Bit 0x10 is in every view mask, so a new model makes all four LiveData be re-read
            // and re-registered, but it leaves out 0x20, so the text watcher is not installed
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot given to updateLiveDataRegistration; an unknown slot
     * returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDobFieldError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelAutoPopulatedPrompt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDobFieldError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDobFieldError, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true marks this binding for
        // a rebind.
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
    private boolean onChangeModelDob(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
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
        // Taking the flags and zeroing them under the lock means a change arriving during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        java.lang.Integer modelAutoPopulatedPromptValue = null;
        java.lang.String modelDobValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelDobFieldError = null;
        java.lang.Integer modelDobFieldErrorValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDob = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAutoPopulatedPrompt = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean modelLoadingBooleanValueInvertedModelLoadingGet = false;
        com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel model = mModel;

        // Example: if only dobFieldError changed, dirtyFlags is 0x1; 0x1 & 0x31 is non-zero while
        // 0x32, 0x34 and 0x38 give zero, so only the error message is updated.
        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.getDobFieldError()
                    modelDobFieldError = model.getDobFieldError();
                }
                // With a null model the slot is registered with null, dropping any earlier
                // observer, and the value stays null.
                updateLiveDataRegistration(0, modelDobFieldError);


                if (modelDobFieldError != null) {
                    // read model.getDobFieldError().getValue()
                    modelDobFieldErrorValue = modelDobFieldError.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.getAutoPopulatedPrompt()
                    modelAutoPopulatedPrompt = model.getAutoPopulatedPrompt();
                }
                updateLiveDataRegistration(1, modelAutoPopulatedPrompt);


                if (modelAutoPopulatedPrompt != null) {
                    // read model.getAutoPopulatedPrompt().getValue()
                    modelAutoPopulatedPromptValue = modelAutoPopulatedPrompt.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.getDob()
                    modelDob = model.getDob();
                }
                updateLiveDataRegistration(2, modelDob);


                if (modelDob != null) {
                    // read model.getDob().getValue()
                    modelDobValue = modelDob.getValue();
                }
        }
        // The wrapper is enabled only when loading is not true: a null loading value unboxes to
        // false, so the field stays enabled; loading true gives false and disables it.
        if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.getLoading()
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(3, modelLoading);


                if (modelLoading != null) {
                    // read model.getLoading().getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read !model.getLoading().getValue()
                modelLoadingBooleanValueInvertedModelLoadingGet = !(androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue));
                // read androidx.databinding.ViewDataBinding.safeUnbox(!model.getLoading().getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingBooleanValueInvertedModelLoadingGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The description gets the dob prompt string together with the autoPopulatedPrompt
            // value, which may be null when the model or LiveData is absent.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, this.descriptionTextView.getResources().getString(R.string.dob_prompt), modelAutoPopulatedPromptValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobField, modelDobValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.dobField, modelDobFieldErrorValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is passed, so text edits reach the model but no before, on
            // or after callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dobFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.dobFieldWrapper.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.dobFieldError
        flag 1 (0x2L): model.autoPopulatedPrompt
        flag 2 (0x4L): model.dob
        flag 3 (0x8L): model.loading
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
