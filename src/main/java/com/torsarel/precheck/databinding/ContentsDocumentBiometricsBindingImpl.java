/*
 * Keeps the biometrics screen's text, button enablement and progress in step with seven LiveData
 * fields of DocumentBiometricsViewModel. All pending work is tracked in one bit mask, mDirtyFlags.
 * setModel, invalidateAll and the LiveData change callbacks set bits in it and request a rebind.
 * executeBindings later takes the mask and clears it under the object lock, then rereads and
 * updates only the groups whose bits are set. Each LiveData sits in a numbered observer slot, 0 to
 * 6, through updateLiveDataRegistration, and onFieldChange maps a slot number back to its bit.
 * With a null model, the three detail texts are set to null, progress to 0 and both buttons are
 * enabled.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ContentsDocumentBiometricsBindingImpl extends ContentsDocumentBiometricsBinding {

    /**
     * Null because this layout includes no other binding layouts, which is also why
     * hasPendingBindings checks only its own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Slots 10 to 23 are views reached
     * only by id. Slots 0 to 9 are the root and the views with expressions, which mapBindings
     * finds through their layout tags; the constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 10);
        sViewsWithIds.put(R.id.editDetailsDisplay, 11);
        sViewsWithIds.put(R.id.confirmDetailsTitle, 12);
        sViewsWithIds.put(R.id.dob_row, 13);
        sViewsWithIds.put(R.id.dob_row_title, 14);
        sViewsWithIds.put(R.id.dob_button_biometrics, 15);
        sViewsWithIds.put(R.id.docno_row, 16);
        sViewsWithIds.put(R.id.docno_row_title, 17);
        sViewsWithIds.put(R.id.docno_button, 18);
        sViewsWithIds.put(R.id.expiry_row, 19);
        sViewsWithIds.put(R.id.expiry_row_title, 20);
        sViewsWithIds.put(R.id.expiry_button, 21);
        sViewsWithIds.put(R.id.reading_status_view, 22);
        sViewsWithIds.put(R.id.reading_description_view, 23);
    }
    /**
     * Root ConstraintLayout from slot 0. It has no public field and is kept so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a 24-entry array, one entry for each slot 0 to 23
     * read by the private constructor.
     */
    public ContentsDocumentBiometricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 reserves one observer slot for each LiveData field, numbered as in onFieldChange. Each
     * cast must match the view type in the layout, or construction fails with ClassCastException.
     */
    private ContentsDocumentBiometricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // These tags were used only to locate the views, so they are cleared once the views are
        // held in fields.
        this.descriptionTextView.setTag(null);
        this.dobTextView.setTag(null);
        this.docnoTextView.setTag(null);
        this.expiryTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needHelpButton.setTag(null);
        this.progressTextView.setTag(null);
        this.readingProgressView.setTag(null);
        this.startButton.setTag(null);
        this.stepsTextView.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings (for example 0x181 and
                // 0x1c8), so it alone forces every group to reread and rewrite. It overwrites
                // rather than ORs, because any pending bits are already covered.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some view has not yet received the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the model, the same id that setModel passes to notifyPropertyChanged.
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x80 is part of every group mask, so a new model causes all seven LiveData
            // fields to be fetched again and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Listeners hear of property 5 before the scheduled rebind has run.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelExpirationDateString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelInstructionSubstituteText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelDocumentNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelDateOfBirthString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // A LiveData change arrives as fieldId 0. Returning true makes the base class request a
        // rebind, and the bit set here limits that rebind to this field's group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpirationDateString(androidx.lifecycle.MutableLiveData<java.lang.String> ModelExpirationDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInstructionSubstituteText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelInstructionSubstituteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDocumentNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDocumentNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDateOfBirthString(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDateOfBirthString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while binding sets fresh
        // bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateOfBirthStringGetValue = null;
        int modelProgressGetValue = 0;
        boolean modelLoadingGetValue = false;
        // The model is read once, so one pass never mixes values from two models if setModel runs
        // concurrently.
        com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel model = mModel;
        java.lang.String modelExpirationDateStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelExpirationDateString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelInstructionSubstituteText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDocumentNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDateOfBirthString = null;
        java.lang.Integer modelInstructionSubstituteTextGetValue = null;
        java.lang.String modelDocumentNumberGetValue = null;
        java.lang.Integer modelDescriptionTextGetValue = null;
        java.lang.Integer modelProgressGetValue1 = null;

        // 0x1ff covers bits 0 to 8, so any pending flag reaches the reads below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a loading change sets only 0x1. Since 0x1 & 0x181 is non-zero, this group
            // and the button update at the end run, while the other groups are skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read Model.getLoading()
                    modelLoading = ((model) != null) ? model.getLoading() : null;
                    // Moves slot 0's observer to the current model's LiveData, or drops it when
                    // that is null, so a replaced model no longer triggers rebinds.
                    updateLiveDataRegistration(0, modelLoading);


                    // read Model.getLoading().getValue()
                    modelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((modelLoading != null) ? modelLoading.getValue() : null);
                    // read !Model.getLoading().getValue()
                    modelLoadingGetValue = !modelLoadingGetValue;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read Model.getExpirationDateString()
                    modelExpirationDateString = (model) != null ? model.getExpirationDateString() : null;
                    updateLiveDataRegistration(1, modelExpirationDateString);


                    // read Model.getExpirationDateString().getValue()
                    modelExpirationDateStringGetValue = (modelExpirationDateString != null) ? modelExpirationDateString.getValue()
                        : null;
            }
            // Progress is kept in two forms: boxed, possibly null, for setPercentageText, and
            // unboxed through safeUnbox, with null becoming 0, for setProgress.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read Model.getProgress()
                    modelProgress = ((model) != null) ? model.getProgress() : null;
                    updateLiveDataRegistration(2, modelProgress);


                    // read Model.getProgress().getValue()
                    modelProgressGetValue1 = (modelProgress != null) ? modelProgress.getValue()
                        : null;

                    // read Model.getProgress().getValue()
                    modelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressGetValue1);
            }
            // Bits 0x8 and 0x40 share one group because descriptionTextView uses both values.
            // Example: a description change sets 0x40; 0x40 & 0x1c8 is non-zero, so this group and
            // the description update run, but 0x40 & 0x188 is zero, so stepsTextView is skipped.
            if ((dirtyFlags & 0x1c8L) != 0) {

                    // read Model.getInstructionSubstituteText()
                    modelInstructionSubstituteText = ((model) != null) ? model.getInstructionSubstituteText() : null;
                    // read Model.getDescriptionText()
                    modelDescriptionText = ((model) != null) ? model.getDescriptionText() : null;
                    updateLiveDataRegistration(3, modelInstructionSubstituteText);
                    updateLiveDataRegistration(6, modelDescriptionText);


                    // read Model.getInstructionSubstituteText().getValue()
                    modelInstructionSubstituteTextGetValue = (modelInstructionSubstituteText != null) ? modelInstructionSubstituteText.getValue()
                        : null;
                    // read Model.getDescriptionText().getValue()
                    modelDescriptionTextGetValue = (modelDescriptionText != null) ? modelDescriptionText.getValue()
                        : null;
            }
            // Runs for 0x10, 0x80 or 0x100; only docnoTextView depends on the document number.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read Model.getDocumentNumber()
                    modelDocumentNumber = (model) != null ? model.getDocumentNumber() : null;
                    updateLiveDataRegistration(4, modelDocumentNumber);


                    // read Model.getDocumentNumber().getValue()
                    modelDocumentNumberGetValue = (modelDocumentNumber != null) ? modelDocumentNumber.getValue()
                        : null;
            }
            // Runs for 0x20, 0x80 or 0x100; only dobTextView depends on the date of birth.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read Model.getDateOfBirthString()
                    modelDateOfBirthString = (model) != null ? model.getDateOfBirthString() : null;
                    updateLiveDataRegistration(5, modelDateOfBirthString);


                    // read Model.getDateOfBirthString().getValue()
                    modelDateOfBirthStringGetValue = (modelDateOfBirthString != null) ? modelDateOfBirthString.getValue()
                        : null;
            }
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // Receives the description value and the substitute value, both null when the model or
            // the LiveData is absent.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, modelDescriptionTextGetValue, modelInstructionSubstituteTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobTextView, modelDateOfBirthStringGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docnoTextView, modelDocumentNumberGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryTextView, modelExpirationDateStringGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // modelLoadingGetValue already holds the negated loading value, so both buttons are
            // disabled only while loading is true. When the value is null, safeUnbox gives false,
            // which enables the buttons.
            this.needHelpButton.setEnabled(modelLoadingGetValue);
            this.startButton.setEnabled(modelLoadingGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setPercentageText(this.progressTextView, modelProgressGetValue1);
            // Receives 0 when there is no progress value; progressTextView above gets the boxed
            // value, which may be null.
            this.readingProgressView.setProgress(modelProgressGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The steps string is fetched from the view's resources on each pass and combined with
            // the substitute value, so it follows configuration changes that cause a rebind.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.stepsTextView, this.stepsTextView.getResources().getString(R.string.biometrics_capture_steps), modelInstructionSubstituteTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.expirationDateString
        flag 2 (0x4L): model.progress
        flag 3 (0x8L): model.instructionSubstituteText
        flag 4 (0x10L): model.documentNumber
        flag 5 (0x20L): model.dateOfBirthString
        flag 6 (0x40L): model.descriptionText
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
