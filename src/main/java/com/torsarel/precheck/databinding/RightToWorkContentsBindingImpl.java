/*
 * Binds the right-to-work contents layout to a RightToWorkViewModel so that its add button is
 * enabled only while the model's loading LiveData is not true. Bit flags in mDirtyFlags record
 * what changed. setModel, invalidateAll and the loading observer each set a bit and request a
 * rebind. executeBindings later takes and clears the flags under the object lock and pushes the
 * result to the button. The constructor maps the inflated views into slots, hands them to the base
 * class, and calls invalidateAll so the first pass binds everything.
 */
package com.torsarel.precheck.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class RightToWorkContentsBindingImpl extends RightToWorkContentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the add
        // button, are found by their tags instead, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.description_text_view, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.row_icon_image_view, 6);
        sViewsWithIds.put(R.id.r2w_title_text_view, 7);
        sViewsWithIds.put(R.id.subtitle_text_view, 8);
        sViewsWithIds.put(R.id.biometric_status_view, 9);
        sViewsWithIds.put(R.id.status_icon_image_view, 10);
        sViewsWithIds.put(R.id.status_title_text_view, 11);
        sViewsWithIds.put(R.id.status_text_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RightToWorkContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RightToWorkContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; field 0 is the model's loading LiveData,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.addButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 5, the model, is accepted; any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the "model" variable
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.RightToWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsarel.precheck.steps.work.RightToWorkViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and is picked up by the next pass rather
            // than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean javaLangBooleanFalse = false;
        com.torsarel.precheck.steps.work.RightToWorkViewModel model = mModel;
        java.lang.Boolean modelLoadingGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Registers the observer for field 0, or drops it when the LiveData is null, so a
                // later change to loading comes back through onChangeModelLoading; LiveData is
                // only observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, modelLoading);


                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()))
            javaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue));

        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.addButton.setEnabled(javaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
