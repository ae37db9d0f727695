/*
 * Keeps an expiration-date form in sync with a DocumentExpirationDateViewModel in both directions.
 * setModel and the LiveData observers registered in executeBindings set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads the LiveData whose
 * bits (or the model or full-refresh bits) are set, and pushes the values into the description
 * text, the input field, its error message and the wrapper's enabled state. Text typed into the
 * input flows back through the inverse listener into model.expirationDate. The bit list at the end
 * of the class links slot numbers, handler methods and the masks, so all three must change
 * together.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torsarel.precheck.BR;
import com.torsarel.precheck.R;

public class ContentsDocumentExpirationDateBindingImpl extends ContentsDocumentExpirationDateBinding {

    /**
     * No included layouts are used, so mapBindings receives null here and resolves only plain
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The title view is the one view found by its resource id rather than by a binding tag; it
        // is placed at index 4 of the bindings array, matching the cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inverse half of the two-way binding on the input field: it is attached as the text watcher's
     * change callback in executeBindings, reads the current text and writes it into
     * model.expirationDate.
     */
    private InverseBindingListener expirationDateFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.expirationDate.getValue()
            String modelExpirationDateGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expirationDateField);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.expirationDate
            MutableLiveData<String> modelExpirationDate = null;
            // model.expirationDate != null
            boolean modelExpirationDateJavaLangObjectNull = false;
            // model
            com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel model = mModel;



            // With no model set, or a model whose expirationDate LiveData is null, typed text is
            // silently dropped and nothing is written back.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelExpirationDate = model.getExpirationDate();
                modelExpirationDateJavaLangObjectNull = (modelExpirationDate) != (null);
                if (modelExpirationDateJavaLangObjectNull) {




                    // Setting the LiveData fires its observer, which marks bit 2 through
                    // onChangeModelExpirationDate and schedules a rebind that writes the same text
                    // back to the field.
                    modelExpirationDate.setValue(((String) (modelExpirationDateGetValue)));
                }
            }
        }
    };

    /**
     * Dirty bits, one per source as listed at the end of the class; starting at all ones (-1)
     * means everything counts as pending until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ContentsDocumentExpirationDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: the root layout at index 0 plus four child
        // views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentsDocumentExpirationDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange; the array indices must line up with the
        // view types cast here.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views; the title view was found by id,
        // so it has no tag to clear.
        this.descriptionTextView.setTag(null);
        this.expirationDateField.setTag(null);
        this.expirationDateFieldWrapper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the views show the model's state and the text
        // watcher gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 5 alone passes every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38 and 0x20), so any other bits are redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the model, the same id setModel announces with notifyPropertyChanged; any
     * other id is rejected by returning false, and the value is left unused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 4 (0x10), which is part of every value mask, so the
     * next pass re-reads all four LiveData from the new model and re-registers the observers.
     */
    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change by the slot number it was registered under in executeBindings: 0
     * instruction substitute, 1 loading, 2 expiration date, 3 field error.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelInstructionSubstituteText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelExpirationDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelExpirationDateFieldError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only for a whole-value notification (BR._all) and returns
     * true so a rebind is requested; any other field id returns false and nothing is redrawn.
     */
    private boolean onChangeModelInstructionSubstituteText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelInstructionSubstituteText, int fieldId) {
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
    private boolean onChangeModelExpirationDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelExpirationDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpirationDateFieldError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelExpirationDateFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first read the model and its LiveData for each dirty group, then write
     * the results into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelInstructionSubstituteText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        java.lang.Integer modelInstructionSubstituteTextGetValue = null;
        java.lang.Boolean modelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel model = mModel;
        java.lang.String modelExpirationDateGetValue = null;
        java.lang.Integer modelExpirationDateFieldErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelExpirationDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelExpirationDateFieldError = null;

        // Mask 0x31 is bit 0, model bit 4 or full-refresh bit 5, so a new model or a full refresh
        // also re-reads this value.
        if ((dirtyFlags & 0x31L) != 0) {



                if (model != null) {
                    // read model.instructionSubstituteText
                    modelInstructionSubstituteText = model.getInstructionSubstituteText();
                }
                // Passing null when the model is null unregisters slot 0, so a replaced model's
                // old LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, modelInstructionSubstituteText);
                if (modelInstructionSubstituteText != null) {
                    // read model.instructionSubstituteText.getValue()
                    modelInstructionSubstituteTextGetValue = modelInstructionSubstituteText.getValue();
                }
        }
        // Mask 0x32 re-reads the loading flag when it changes, the model changes, or on a full
        // refresh.
        if ((dirtyFlags & 0x32L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(1, modelLoading);


                // A null LiveData or a null value unboxes to false and is then negated, so the
                // field is enabled unless loading is true; for example loading true gives enabled
                // false.
                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue;
        }
        // Mask 0x34 covers the expiration date text itself; slot 2 is the same LiveData the
        // inverse listener writes to.
        if ((dirtyFlags & 0x34L) != 0) {



                if (model != null) {
                    // read model.expirationDate
                    modelExpirationDate = model.getExpirationDate();
                }
                updateLiveDataRegistration(2, modelExpirationDate);
                if (modelExpirationDate != null) {
                    // read model.expirationDate.getValue()
                    modelExpirationDateGetValue = modelExpirationDate.getValue();
                }
        }
        // Mask 0x38 covers the field error value, which stays null when the model or its LiveData
        // is missing.
        if ((dirtyFlags & 0x38L) != 0) {



                if (model != null) {
                    // read model.expirationDateFieldError
                    modelExpirationDateFieldError = model.getExpirationDateFieldError();
                }
                updateLiveDataRegistration(3, modelExpirationDateFieldError);
                if (modelExpirationDateFieldError != null) {
                    // read model.expirationDateFieldError.getValue()
                    modelExpirationDateFieldErrorGetValue = modelExpirationDateFieldError.getValue();
                }
        }
        // The write masks equal the read masks above, so each view is updated only in a pass where
        // its value was freshly read.
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the instruction string resource together with the substitute value, which may
            // be null, to setMessageText.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, this.descriptionTextView.getResources().getString(R.string.expiration_date_instruction), modelInstructionSubstituteTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Writes the model's text into the input; a null value is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDateField, modelExpirationDateGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The error value, possibly null, is handed to setErrorMessage on the input field
            // rather than on its wrapper.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.expirationDateField, modelExpirationDateFieldErrorGetValue);
        }
        // Only full-refresh bit 5 attaches the watcher, so it is installed once per invalidateAll
        // and not again on each model or value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expirationDateField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expirationDateFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The enabled state is applied to the TextInputLayout wrapper, not to the inner edit
            // text.
            this.expirationDateFieldWrapper.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
        }
    }
    // flag mapping
        // bit 0 for instructionSubstituteText
        // bit 1 for loading
        // bit 2 for expirationDate
        // bit 3 for expirationDateFieldError
        // bit 4 for model
        // bit 5 for {generated}
}
