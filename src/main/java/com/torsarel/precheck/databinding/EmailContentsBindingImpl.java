/*
 * Keeps the email entry form and an EmailViewModel in step in both directions. Changes to the
 * model's AutoPopulatedPrompt, Loading, EmailError and Email LiveData set bits in mDirtyFlags.
 * executeBindings later reads those bits to decide which views to refresh. Text typed into
 * emailEntryBox goes back through an inverse listener into model.Email. setModel, invalidateAll
 * and the observer callbacks only mark flags and request a rebind, so views are written only in
 * executeBindings. Each method reads or writes mDirtyFlags only while holding the binding's own
 * lock.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.R;

public class EmailContentsBindingImpl extends EmailContentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expressions, so mapBindings finds them by id and
        // places them at slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEntryBoxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the entry box text changes: it reads the current text and writes it into
        // model.Email only when both the model and its Email LiveData are non-null, and otherwise
        // the typed text is dropped. mModel is copied to a local first, so a concurrent setModel
        // cannot swap it between the null check and the use.
        @Override
        public void onChange() {
            // Inverse of model.Email.getValue()
            //         is model.Email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEntryBox);
            // localize variables for thread safety
            // model
            com.torsarel.precheck.steps.email.EmailViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.Email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model.Email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model.Email.setValue((java.lang.String) callbackArg_0)
            boolean modelEmailSetValueCallbackArg_0 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    modelEmailSetValueCallbackArg_0 = true;
                }
            }
            // inverse of model.Email.setValue((java.lang.String) callbackArg_0) ? void : void
            if (modelEmailSetValueCallbackArg_0) {
    
                // If this LiveData is the one registered at slot 3, its observer marks flag 0x8,
                // and the next pass writes this same text back into the box.
                modelEmail.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings fills a 6-slot array: tagged views at slots 0 to 3, and the two id-only views at
     * slots 4 and 5 as mapped in sViewsWithIds.
     */
    public EmailContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmailContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves observer slots 0 to 3, one for each LiveData registered in
        // executeBindings. The array entries are cast to the view types the base class stores.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views have their tags cleared once captured, and setRootTag then associates the
        // root with this binding.
        this.descriptionTextView.setTag(null);
        this.emailEntryBox.setTag(null);
        this.emailField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all flag, so the first pass writes every view and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x20. Every mask in
                // executeBindings includes 0x20, so all groups are re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a model-only change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted and routed to setModel. Any other id leaves the
            // binding untouched and returns false, so the caller can tell it was ignored.
            if (5 == variableId) {
                setModel((com.torsarel.precheck.steps.email.EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and raises flag 0x10, which is part of every LiveData mask, so the next
     * pass re-reads all four LiveData from the new model and moves the observers to them. Null is
     * allowed; it binds null values and leaves emailField enabled.
     */
    public void setModel(@Nullable com.torsarel.precheck.steps.email.EmailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the prompt, 1 is
        // loading, 2 is the error and 3 is the email. An unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAutoPopulatedPrompt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAutoPopulatedPrompt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAutoPopulatedPrompt, int fieldId) {
        // Only fieldId 0 marks the flag dirty. Returning true tells the base class to schedule a
        // rebind; the three handlers below follow the same rule with their own bits.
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
    private boolean onChangeModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelAutoPopulatedPromptGetValue = null;
        java.lang.Integer modelEmailErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAutoPopulatedPrompt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValueForPropertySafeUnbox = null;
        boolean viewDataBindingSafeUnboxModelLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelEmailError = null;
        java.lang.String modelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        com.torsarel.precheck.steps.email.EmailViewModel model = mModel;

        // 0x3f covers all six flags, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is AutoPopulatedPrompt (0x1) plus model (0x10) plus invalidate all (0x20). The
            // next three groups follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.AutoPopulatedPrompt
                        modelAutoPopulatedPrompt = model.getAutoPopulatedPrompt();
                    }
                // Called even when the model is null: passing null removes the observer from
                // whatever LiveData was previously in slot 0.
                updateLiveDataRegistration(0, modelAutoPopulatedPrompt);


                if (modelAutoPopulatedPrompt != null) {
                    // read model.AutoPopulatedPrompt.getValue()
                    modelAutoPopulatedPromptGetValue = modelAutoPopulatedPrompt.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false. With no model or an unset Loading, the
            // negation is true and emailField stays enabled. Loading true gives false and disables
            // the field.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.Loading
                        modelLoading = model.getLoading();
                    }
                updateLiveDataRegistration(1, modelLoading);


                if (modelLoading != null) {
                    // read model.Loading.getValue() for !ViewDataBinding.safeUnbox(model.Loading.getValue())
                    modelLoadingGetValueForPropertySafeUnbox = modelLoading.getValue();
                }


                // read !ViewDataBinding.safeUnbox(model.Loading.getValue())
                viewDataBindingSafeUnboxModelLoading = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueForPropertySafeUnbox);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.EmailError
                        modelEmailError = model.getEmailError();
                    }
                updateLiveDataRegistration(2, modelEmailError);


                if (modelEmailError != null) {
                    // read model.EmailError.getValue()
                    modelEmailErrorGetValue = modelEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.Email
                        modelEmail = model.getEmail();
                    }
                updateLiveDataRegistration(3, modelEmail);


                if (modelEmail != null) {
                    // read model.Email.getValue()
                    modelEmailGetValue = modelEmail.getValue();
                }
            }
        }
        // Each view is written only when its own group's bits are set. For example, a change to
        // Email alone (0x8) rewrites just the entry box text.
        if ((dirtyFlags & 0x31L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.descriptionTextView, descriptionTextView.getResources().getString(R.string.email_address_instruction), modelAutoPopulatedPromptGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEntryBox, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.emailEntryBox, modelEmailErrorGetValue);
        }
        // The watcher is attached only on invalidate all, which the constructor triggers once, not
        // on every model change. The three plain callbacks are null, so only the inverse listener
        // is notified.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEntryBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEntryBoxandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.emailField.setEnabled(viewDataBindingSafeUnboxModelLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.AutoPopulatedPrompt
        flag 1 (0x2L): model.Loading
        flag 2 (0x4L): model.EmailError
        flag 3 (0x8L): model.Email
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
