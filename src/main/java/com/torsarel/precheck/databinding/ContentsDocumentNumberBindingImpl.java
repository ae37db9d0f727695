/*
 * Keeps a document-number form in sync with a DocumentNumberViewModel in both directions. setModel
 * and the LiveData observers registered in executeBindings set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits, re-reads the affected LiveData and writes
 * title, description, hint, error text, input text and enabled state. Text typed into the input
 * goes back through the inverse listener into model.documentNumber. The slot numbers here differ
 * from the expiration-date binding, so the bit list at the end of the class is the reference for
 * every mask.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torsarel.precheck.BR;
import com.torsarel.precheck.R;
import com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt;
import com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel;

@SuppressWarnings("unused")
public class ContentsDocumentNumberBindingImpl extends ContentsDocumentNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is located by resource id; all four child views are found by their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Inverse half of the two-way binding on the input: attached in executeBindings as the text
     * watcher's change callback, it copies the input text into model.documentNumber.
     */
    private InverseBindingListener documentNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.documentNumber.getValue()
            final String modelDocumentNumberGetValue = TextViewBindingAdapter.getTextString(documentNumberInput);
            // model.documentNumber != null
            boolean modelDocumentNumberJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull1 = false;
            // model
            final DocumentNumberViewModel model = mModel;


            // If the model or its documentNumber LiveData is null, the typed text is dropped.
            modelJavaLangObjectNull1 = (model) != (null);
            if (modelJavaLangObjectNull1) {




                // model.documentNumber
                final MutableLiveData<String> modelDocumentNumber1 = model.getDocumentNumber();
                modelDocumentNumberJavaLangObjectNull = (modelDocumentNumber1) != (null);
                if (modelDocumentNumberJavaLangObjectNull) {




                    // This fires the LiveData observer in slot 3, which marks bit 3 and leads to a
                    // rebind that writes the text back into the input.
                    modelDocumentNumber1.setValue(((String) (modelDocumentNumberGetValue)));
                }
            }
        }
    };
    /**
     * Starts with all bits set (-1) until the constructor's invalidateAll narrows it to the
     * full-refresh bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public ContentsDocumentNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 entries: the root layout and four tagged child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentsDocumentNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are the four observed LiveData; array indices map to title (1), description
        // (2), input layout (3) and edit text (4).
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionTextView.setTag(null);
        this.documentNumberField.setTag(null);
        this.documentNumberInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Triggers the first pass that fills the views and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone satisfies every mask in executeBindings, so assigning it marks
                // everything for refresh.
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
        // Id 5 is the model, matching notifyPropertyChanged(5) in setModel; other ids return false
        // without being used.
        if (5 == variableId) {
            setModel((DocumentNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DocumentNumberViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model bit 4 is part of every value mask, so a new model causes all LiveData to be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots here are 0 field error, 1 loading, 2 instruction substitute, 3 document number,
        // the same numbers passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDocumentNumberFieldError((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelInstructionSubstituteText((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeModelDocumentNumber((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) marks the bit and returns true to request a
     * rebind; other field ids return false.
     */
    private boolean onChangeModelDocumentNumberFieldError(MutableLiveData<Integer> ModelDocumentNumberFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(MutableLiveData<Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInstructionSubstituteText(MutableLiveData<Integer> ModelInstructionSubstituteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDocumentNumber(MutableLiveData<String> ModelDocumentNumber, int fieldId) {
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
        // Zeroing under the lock lets changes that arrive mid-pass set new bits and schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> modelDocumentNumberFieldError = null;
        MutableLiveData<Boolean> modelLoading = null;
        Boolean modelLoadingGetValue = null;
        MutableLiveData<String> modelDocumentNumber = null;
        String modelDocumentNumberGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        final DocumentNumberViewModel model = mModel;
        Integer modelDocumentNumberFieldErrorGetValue = null;
        MutableLiveData<Integer> modelInstructionSubstituteText = null;
        Integer modelInstructionSubstituteTextGetValue = null;

        // Mask 0x35 is bits 0 and 2 plus model and full refresh: the error and the substitute
        // value are read together because the error text also uses the substitute.
        if ((dirtyFlags & 0x35L) != 0) {



                if (model != null) {
                    // read model.documentNumberFieldError
                    modelDocumentNumberFieldError = model.getDocumentNumberFieldError();
                    // read model.instructionSubstituteText
                    modelInstructionSubstituteText = model.getInstructionSubstituteText();
                }
                // Null registrations, as with no model, unregister the slot so an old model's
                // LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, modelDocumentNumberFieldError);
                updateLiveDataRegistration(2, modelInstructionSubstituteText);


                if (modelDocumentNumberFieldError != null) {
                    // read model.documentNumberFieldError.getValue()
                    modelDocumentNumberFieldErrorGetValue = modelDocumentNumberFieldError.getValue();
                }
                if (modelInstructionSubstituteText != null) {
                    // read model.instructionSubstituteText.getValue()
                    modelInstructionSubstituteTextGetValue = modelInstructionSubstituteText.getValue();
                }
        }
        // Mask 0x32 covers the loading flag.
        if ((dirtyFlags & 0x32L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(1, modelLoading);


                // Null loading or a null value unboxes to false and is then negated, so the field
                // stays enabled unless loading is true.
                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue;
        }
        // Mask 0x38 covers the document number text, the same LiveData the inverse listener
        // writes.
        if ((dirtyFlags & 0x38L) != 0) {



                if (model != null) {
                    // read model.documentNumber
                    modelDocumentNumber = model.getDocumentNumber();
                }
                updateLiveDataRegistration(3, modelDocumentNumber);
                if (modelDocumentNumber != null) {
                    // read model.documentNumber.getValue()
                    modelDocumentNumberGetValue = modelDocumentNumber.getValue();
                }
        }
        // Mask 0x34 is contained in 0x35, so whenever it matches, the substitute value was re-read
        // above; the same substitute is applied to all three string resources.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, this.descriptionTextView.getResources().getString(R.string.document_number_instructions), modelInstructionSubstituteTextGetValue);
            // The hint string goes on the TextInputLayout and not on the inner edit text.
            ViewModelResourceUtilKt.setMessageText(this.documentNumberField, this.documentNumberField.getResources().getString(R.string.document_number_hint), modelInstructionSubstituteTextGetValue);
            ViewModelResourceUtilKt.setMessageText(this.titleTextView, this.titleTextView.getResources().getString(R.string.document_number_title), modelInstructionSubstituteTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Disables the whole input layout while loading is true.
            this.documentNumberField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Writes the model text into the edit text; null is passed through as is.
            TextViewBindingAdapter.setText(this.documentNumberInput, modelDocumentNumberGetValue);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Runs when either the error or the substitute changes, and passes the possibly null
            // error value with the substitute to setMessageText on the edit text.
            ViewModelResourceUtilKt.setMessageText(this.documentNumberInput, modelDocumentNumberFieldErrorGetValue, modelInstructionSubstituteTextGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full refresh (bit 5), so the watcher is not reinstalled on each
            // model or value change.
            TextViewBindingAdapter.setTextWatcher(this.documentNumberInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, documentNumberInputandroidTextAttrChanged);
        }
    }
    // flag mapping
        // bit 0 for documentNumberFieldError
        // bit 1 for loading
        // bit 2 for instructionSubstituteText
        // bit 3 for documentNumber
        // bit 4 for model
        // bit 5 for {generated}
}
