/*
 * Two-way binds the share-code entry of a ShareCodeCaptureViewModel. The model's shareCode
 * LiveData fills the text entry, and each edit is written back into that LiveData. The
 * shareCodeError value goes to setErrorMessage, and the whole field is disabled while loading is
 * true. Three LiveData fields are observed (loading, shareCode, shareCodeError); each of them,
 * plus setModel and invalidateAll, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings swaps the flags out under the lock, re-reads only the LiveData whose bits are
 * set, and applies each result; the text listener is attached only on a full invalidation.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ShareCodeCaptureContentsBindingImpl extends ShareCodeCaptureContentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two text views are looked up by id (slots 3 and 4); the root, field and entry
        // in slots 0 to 2 are found by their tags.
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.description_text_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener shareCodeEntryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.shareCode.getValue()
            //         is model.shareCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shareCodeEntry);
            // localize variables for thread safety
            // model.shareCode
            androidx.lifecycle.MutableLiveData<java.lang.String> modelShareCode = null;
            // model.shareCode != null
            boolean modelShareCodeJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.torsarel.precheck.steps.work.evisa.ShareCodeCaptureViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            // If the model or its shareCode LiveData is null, the typed text is not copied and the
            // model is left unchanged.
            if (modelJavaLangObjectNull) {




                modelShareCode = model.getShareCode();
                modelShareCodeJavaLangObjectNull = (modelShareCode) != (null);
                if (modelShareCodeJavaLangObjectNull) {
                    // The new value reaches onChangeModelShareCode and sets bit 0x2, so the next
                    // pass writes the same string back into the entry.
                    modelShareCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ShareCodeCaptureContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareCodeCaptureContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 loading, 1 shareCode, 2 shareCodeError, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareCodeEntry.setTag(null);
        this.shareCodeField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask below and is the only bit that attaches the text
                // watcher, so invalidateAll both re-reads all values and installs the listener.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "model" variable
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.evisa.ShareCodeCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsarel.precheck.steps.work.evisa.ShareCodeCaptureViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so all three LiveData are re-read and
            // re-registered against the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShareCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelShareCodeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShareCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelShareCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 leads to setText on the entry, including right after the user's own
                    // edit has been copied into the model by the reverse listener.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShareCodeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelShareCodeError, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelShareCode = null;
        boolean javaLangBooleanFalse = false;
        com.torsarel.precheck.steps.work.evisa.ShareCodeCaptureViewModel model = mModel;
        java.lang.Integer modelShareCodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelShareCodeError = null;
        java.lang.String modelShareCodeGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanModelLoadingGetValue = false;
        java.lang.Boolean modelLoadingGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is loading (0x1), model (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(0, modelLoading);


                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                javaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (model != null) {
                        // read model.shareCode
                        modelShareCode = model.getShareCode();
                    }
                    // Registering a null LiveData drops any earlier observer for field 1, so a
                    // model without shareCode sends no further text updates.
                    updateLiveDataRegistration(1, modelShareCode);


                    if (modelShareCode != null) {
                        // read model.shareCode.getValue()
                        modelShareCodeGetValue = modelShareCode.getValue();
                    }
            }
            // 0x1c is shareCodeError (0x4), model and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (model != null) {
                        // read model.shareCodeError
                        modelShareCodeError = model.getShareCodeError();
                    }
                    updateLiveDataRegistration(2, modelShareCodeError);


                    if (modelShareCodeError != null) {
                        // read model.shareCodeError.getValue()
                        modelShareCodeErrorGetValue = modelShareCodeError.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCodeEntry, modelShareCodeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Integer is passed as read, which is null when the model, its LiveData or the
            // value is missing.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setErrorMessage(this.shareCodeEntry, modelShareCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // With the three user callbacks null, only the reverse listener reacts to text changes
            // in the entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shareCodeEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shareCodeEntryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The whole input layout is disabled while loading, not just the entry inside it.
            this.shareCodeField.setEnabled(javaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
