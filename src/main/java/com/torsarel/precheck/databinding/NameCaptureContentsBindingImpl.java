/*
 * Binds a name form inside a scroll view to a NameCaptureViewModel in both directions. Six
 * LiveData values flow from the model to the views: a prompt, the loading state, the forename and
 * surname, and an error for each name. They drive the description text, both fields, both error
 * messages and the enabled state of both input layouts. Text typed into either field flows back
 * into the model through an inverse listener. Each source owns one bit in mDirtyFlags; setModel,
 * invalidateAll and LiveData callbacks set bits under the object lock, and executeBindings takes
 * and clears them, re-reads only the affected values and pushes them to the views.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class NameCaptureContentsBindingImpl extends NameCaptureContentsBinding {

    /**
     * No nested layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings puts them in slots 6 and 7 of
     * the bindings array, which is where the constructor picks up the progress indicator and the
     * title view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 6);
        sViewsWithIds.put(R.id.title_text_view, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Runs when the forename field's text changes, once the watcher is attached in
     * executeBindings. It reads mModel at call time, so a model swapped in by setModel is used
     * without re-attaching. If the model or its forename LiveData is null, the typed text is
     * dropped. A successful setValue triggers the flag 0x8 callback, which rebinds the field's
     * text from the model.
     */
    private InverseBindingListener forenameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.forename.getValue()
            //         is model.forename.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forenameField);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.torsarel.precheck.steps.name.NameCaptureViewModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model.forename != null
            boolean modelForenameJavaLangObjectNull = false;
            // model.forename
            androidx.lifecycle.MutableLiveData<java.lang.String> modelForename = null;
            if (modelJavaLangObjectNull) {
                // model.forename
                modelForename = model.getForename();
                // model.forename != null
                modelForenameJavaLangObjectNull = (modelForename) != (null);
                if (modelForenameJavaLangObjectNull) {
                    modelForename.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirror of the forename listener for the surname field and model.surname; with no model or no
     * LiveData the text is dropped.
     */
    private InverseBindingListener surnameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.surname.getValue()
            //         is model.surname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameField);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.torsarel.precheck.steps.name.NameCaptureViewModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model.surname != null
            boolean modelSurnameJavaLangObjectNull = false;
            // model.surname
            androidx.lifecycle.MutableLiveData<java.lang.String> modelSurname = null;
            if (modelJavaLangObjectNull) {
                // model.surname
                modelSurname = model.getSurname();
                // model.surname != null
                modelSurnameJavaLangObjectNull = (modelSurname) != (null);
                if (modelSurnameJavaLangObjectNull) {
                    modelSurname.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public NameCaptureContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view into 8 slots: 0 to 5 are the tagged views, and 6 and 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NameCaptureContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, matching cases 0 to 5 in onFieldChange; each
        // bindings index given here decides which view lands in which base-class field.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find each view, since the fields now
        // hold the references.
        this.descriptionTextView.setTag(null);
        this.forenameField.setTag(null);
        this.forenameTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.surnameField.setTag(null);
        this.surnameTextInputLayout.setTag(null);
        // Ties the root view to this binding so binding lookups on the root return this instance.
        setRootTag(root);
        // Schedules the first full bind; nothing is shown from the model until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone satisfies every mask in executeBindings, so
                // all values are re-read and both text watchers are attached again.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the model's variable id, the same id setModel passes to notifyPropertyChanged. Any
        // other id returns false so the caller learns the variable is not part of this layout. An
        // object of the wrong type for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.name.NameCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.name.NameCaptureViewModel Model) {
        // The field is written before the flag, so the rebind it triggers reads the new model. Bit
        // 0x40 is in every value mask, so all six LiveData are fetched again and re-registered
        // from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateLiveDataRegistration. Returning true,
        // which happens only when a bit was set, tells the base class to schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAutoPopulatedPrompt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelForenameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelForename((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelSurname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelSurnameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAutoPopulatedPrompt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAutoPopulatedPrompt, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the prompt dirty; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelForenameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelForenameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelForename(androidx.lifecycle.MutableLiveData<java.lang.String> ModelForename, int fieldId) {
        // Also fires after the inverse listener writes typed text, so the forename field is
        // rebound from the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSurname(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSurnameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSurnameError, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change arriving during this pass sets
            // fresh bits and is handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelAutoPopulatedPromptValue = null;
        java.lang.String modelForenameValue = null;
        com.torsarel.precheck.steps.name.NameCaptureViewModel model = mModel;
        android.content.res.Resources descriptionTextViewResources = descriptionTextView.getResources();
        java.lang.Integer modelSurnameErrorValue = null;
        java.lang.String stringNameCaptureInstructionDescriptionTextView = null;
        java.lang.String modelSurnameValue = null;
        java.lang.Integer modelForenameErrorValue = null;
        java.lang.Boolean modelLoadingValue = null;
        java.lang.Boolean modelLoadingValueInv = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAutoPopulatedPrompt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelForenameError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelForename = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSurname = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelSurnameError = null;

        // 0xff covers all eight bits; no LiveData is read when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the prompt bit 0x1 plus the model bit 0x40 plus the full-refresh bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.autoPopulatedPrompt
                        modelAutoPopulatedPrompt = model.getAutoPopulatedPrompt();
                    }
                    // Points observer slot 0 at the current model's LiveData. With no model, null
                    // is passed and any earlier registration in that slot is replaced.
                    updateLiveDataRegistration(0, modelAutoPopulatedPrompt);

                    if (modelAutoPopulatedPrompt != null) {
                        modelAutoPopulatedPromptValue = modelAutoPopulatedPrompt.getValue();
                    }

                    // read @string/name_capture_instruction
                    stringNameCaptureInstructionDescriptionTextView = descriptionTextViewResources.getString(R.string.name_capture_instruction);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    updateLiveDataRegistration(1, modelLoading);

                    if (modelLoading != null) {
                        modelLoadingValue = modelLoading.getValue();
                    }

                    // read !model.loading.getValue()
                    modelLoadingValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.forenameError
                        modelForenameError = model.getForenameError();
                    }
                    updateLiveDataRegistration(2, modelForenameError);

                    if (modelForenameError != null) {
                        modelForenameErrorValue = modelForenameError.getValue();
                    }
            }
            // 0xc8 is the forename bit 0x8 with the model and full-refresh bits; the surname and
            // error blocks below follow the same pattern with 0x10, 0x4 and 0x20.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.forename
                        modelForename = model.getForename();
                    }
                    updateLiveDataRegistration(3, modelForename);

                    if (modelForename != null) {
                        modelForenameValue = modelForename.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.surname
                        modelSurname = model.getSurname();
                    }
                    updateLiveDataRegistration(4, modelSurname);

                    if (modelSurname != null) {
                        modelSurnameValue = modelSurname.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.surnameError
                        modelSurnameError = model.getSurnameError();
                    }
                    updateLiveDataRegistration(5, modelSurnameError);

                    if (modelSurnameError != null) {
                        modelSurnameErrorValue = modelSurnameError.getValue();
                    }
            }
        }
        // The second phase writes views under the same masks, using values from the first phase. A
        // value stays null when its model or LiveData is missing and is passed on as null.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, stringNameCaptureInstructionDescriptionTextView, modelAutoPopulatedPromptValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forenameField, modelForenameValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.forenameField, modelForenameErrorValue);
        }
        // Only a full refresh attaches the watchers. Because the listeners read mModel on each
        // change, swapping the model does not need them attached again.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forenameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forenameFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both layouts share one value, so they are always enabled or disabled together.
            this.forenameTextInputLayout.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingValueInv));
            this.surnameTextInputLayout.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingValueInv));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameField, modelSurnameValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.surnameField, modelSurnameErrorValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.autoPopulatedPrompt
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): model.forenameError
        flag 3 (0x8L): model.forename
        flag 4 (0x10L): model.surname
        flag 5 (0x20L): model.surnameError
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
