/*
 * Ties a LandingFragmentViewModel to the landing layout in both directions. The constructor finds
 * fourteen views with mapBindings and calls invalidateAll. After that, setModel and the LiveData
 * observers in slots 0 to 2 (code, codeError, loading) each set one bit in mDirtyFlags under the
 * lock and request a rebind. executeBindings takes the bits, rereads only the LiveData whose mask
 * is hit, re-registers its observer and pushes the value to the views. The inverse listener sends
 * typed text back into model.code, closing a loop that setText's equality check stops.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.R;

/**
 * Binds a LandingFragmentViewModel to the landing layout. The code field (a bound view with no id)
 * shows model.code and model.codeError, and text typed into it is written back into model.code.
 * The code field's layout and the submit button are disabled while model.loading is true.
 */
public class LandingFragmentBindingImpl extends LandingFragmentBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array for mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to slots 4 to 13 of the bindings array, in
        // layout order. Slots 1 to 3 are the bound views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.code_back_button, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.logo_view, 6);
        sViewsWithIds.put(R.id.splash_title_text_view, 7);
        sViewsWithIds.put(R.id.splash_text_view, 8);
        sViewsWithIds.put(R.id.space2, 9);
        sViewsWithIds.put(R.id.horizontalLine, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.help_button, 12);
        sViewsWithIds.put(R.id.horizontalLine2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The code entry field. It has no id, so it is only reachable through this binding.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change once the watcher is installed under flag 0x10. The typed text
        // is dropped unless both the model and its code LiveData are non-null.
        @Override
        public void onChange() {
            // Inverse of model.code.getValue()
            //         is model.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model
            com.torsarel.precheck.landing.LandingFragmentViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.code
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
            // model.code != null
            boolean modelCodeJavaLangObjectNull = false;
            // model.code.setValue((java.lang.String) callbackArg_0)
            boolean modelCodeSetValueCallbackArg_0 = false;



            // The checks use the local copy of mModel, so a setModel on another thread cannot swap
            // the model between the null check and the write.
            modelJavaLangObjectNull = (model) != (null);
            // For example, typing with no model set changes only the field; the text is stored
            // nowhere, and the next setModel overwrites it with the new model's code.
            if (modelJavaLangObjectNull) {


                // getCode is called on every keystroke, so the text goes to the LiveData of
                // whichever model is current at that moment.
                modelCode = model.getCode();

                modelCodeJavaLangObjectNull = (modelCode) != (null);
                if (modelCodeJavaLangObjectNull) {




                    modelCodeSetValueCallbackArg_0 = true;
                }
            }
            // inverse of model.code.setValue((java.lang.String) callbackArg_0) ? void : void
            if (modelCodeSetValueCallbackArg_0) {

                // LiveData.setValue must run on the main thread, which is where text-change
                // callbacks arrive. It also sets flag 0x1, and setText then skips the equal text.
                modelCode.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public LandingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array: root ConstraintLayout at 0, bound views at 1 to
        // 3, id-only views at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LandingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching localFieldId 0 to 2 in onFieldChange
        // and updateLiveDataRegistration. The arguments follow the superclass constructor order
        // (alphabetical by field name), not slot order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Slot 0 is the root passed in, cast to its ConstraintLayout type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views were found by their tags; the tags are cleared so the views carry no
        // binding markers afterwards.
        this.mboundView0.setTag(null);
        // Slot 2 is the code field, held in a private field since it has no id.
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        // submitCodeButton and textInputLayout are the superclass fields filled from slots 3 and
        // 1.
        this.submitCodeButton.setTag(null);
        this.textInputLayout.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Replaces the all-ones start value with just the invalidate-all bit, so the first pass
        // runs every branch, including the watcher install.
        invalidateAll();
    }

    /**
     * Runs from the constructor and whenever every view must be refreshed, including attaching the
     * text watcher again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x10), so
                // every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are checked; the layout includes no child binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is the model variable. Any other id is left unset and reported by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setModel((com.torsarel.precheck.landing.LandingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is in all three read masks, so every LiveData is fetched again from the new model
     * and re-registered. A null model drops all three observers.
     */
    @Override
    public void setModel(@Nullable com.torsarel.precheck.landing.LandingFragmentViewModel Model) {
        // Written before the flag is set, so the pass started by the flag reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of variable id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. fieldId 0 means the LiveData
     * value itself changed, and returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any slot outside 0 to 2, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCodeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a new code value sets 0x1. Since 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1
     * & 0x1c are zero, only the text is reread and set.
     */
    private boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x1a mask contains, so only the error message is refreshed.
     */
    private boolean onChangeModelCodeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the 0x1c mask contains, so only the enabled state of the field layout
     * and the button is refreshed.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null. The views then get no text, a
        // null error id and, through safeUnbox, enabled controls.
        java.lang.String modelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
        java.lang.Integer modelCodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCodeError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean viewDataBindingSafeUnboxModelLoadingGetValue = false;
        // Read once into a local so every branch of this pass sees the same model.
        com.torsarel.precheck.landing.LandingFragmentViewModel model = mModel;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the code bit 0x1 plus model 0x8 plus invalidate-all 0x10. The masks 0x1a and
            // 0x1c follow the same pattern for bits 0x2 and 0x4.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null model leaves modelCode null, so the field ends up showing no text.
                    if (model != null) {
                        // read model.code
                        modelCode = model.getCode();
                    }
                    // Called even with null, so the slot drops its old observer when the model or
                    // its LiveData is gone.
                    updateLiveDataRegistration(0, modelCode);


                    // getValue is null until the LiveData is first set; setText treats that as no
                    // text.
                    if (modelCode != null) {
                        // read model.code.getValue()
                        modelCodeGetValue = modelCode.getValue();
                    }
            }
            // Runs for 0x2, 0x8 or 0x10, rereading codeError and re-registering slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // Same pattern as code: a null model or LiveData leaves the error id null.
                    if (model != null) {
                        // read model.codeError
                        modelCodeError = model.getCodeError();
                    }
                    // Slot 1 pairs with case 1 in onFieldChange.
                    updateLiveDataRegistration(1, modelCodeError);


                    if (modelCodeError != null) {
                        // read model.codeError.getValue()
                        modelCodeErrorGetValue = modelCodeError.getValue();
                    }
            }
            // A null loading value unboxes to false, so the field counts as not loading.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // Runs for 0x4, 0x8 or 0x10, rereading loading and re-registering slot 2.
                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Slot 2 matches case 2 in onFieldChange, so a later loading change arrives as
                    // flag 0x4.
                    updateLiveDataRegistration(2, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }


                    // read !ViewDataBinding.safeUnbox(model.loading.getValue())
                    viewDataBindingSafeUnboxModelLoadingGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            }
        }
        // A setModel (0x8) or an invalidate-all (0x10) also lands here and replaces the field text
        // with the current model's code.
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is shown. This stops the
            // watcher's write-back to model.code from feeding back into the field in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCodeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null error id clears the error.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.mboundView2, modelCodeErrorGetValue);
        }
        // The watcher is attached only on invalidate-all, not on model change. It reads mModel at
        // each keystroke, so a later setModel needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            // All three plain callbacks are null, so the watcher reports changes only through the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // For example, loading set to true sets 0x4 and only this block runs. !true gives false,
        // which disables both views; a null value gives true and enables them.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both the code field's layout and the submit button are disabled while loading holds
            // true.
            this.submitCodeButton.setEnabled(viewDataBindingSafeUnboxModelLoadingGetValue);
            this.textInputLayout.setEnabled(viewDataBindingSafeUnboxModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.code
        flag 1 (0x2L): model.codeError
        flag 2 (0x4L): model.loading
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
