/*
 * Binds the name-capture step screen: a coordinator root, a progress indicator, back and next
 * buttons and the included contents layout. It watches model.loading only. While loading, the
 * indicator is shown and both buttons are disabled; otherwise the indicator is invisible and the
 * buttons are enabled. The model, the lifecycle owner, full invalidation, the pending-bindings
 * check and each binding pass are all forwarded to the nested contents binding. Bit 0x1 marks
 * loading, 0x4 a new model and 0x8 a full refresh; executeBindings reads and clears them under the
 * object lock.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class NameCaptureStepFragmentBindingImpl extends NameCaptureStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots; the root layout at index 0 includes name_capture_contents, whose binding
        // goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"name_capture_contents"},
            new int[] {4},
            new int[] {R.layout.name_capture_contents});
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom app bar has an id but no expression, so it is found by id and placed in slot
        // 5.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    private long mDirtyFlags = -1L;

    public NameCaptureStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NameCaptureStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for model.loading and 1 for the contents binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.NameCaptureContentsBinding) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.backButton.setTag(null);
        // Makes contents a child of this binding, so its rebinds go through this binding's passes.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies both the 0xd and 0xc masks, so loading is re-read and the model is
                // passed to contents again.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so a full refresh reaches every view on the
        // screen.
        contents.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the nested binding still has unapplied changes.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id 5 as the contents binding.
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
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks, so a new model re-registers loading and is forwarded to
            // contents.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observers in the nested binding also need the lifecycle owner, so it is
        // forwarded.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.NameCaptureContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContents(com.torsarel.precheck.databinding.NameCaptureContentsBinding Contents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadingValueInv = false;
        java.lang.Boolean modelLoadingValue = null;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;

        com.torsarel.precheck.steps.name.NameCaptureViewModel model = mModel;
        boolean modelLoadingValueSafeUnboxModelLoadingValue = false;

        // 0xd is loading 0x1, model 0x4 and full refresh 0x8.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Observes loading in this binding's slot 0; the contents binding observes the
                // same LiveData in its own slot.
                updateLiveDataRegistration(0, modelLoading);

                if (modelLoading != null) {
                    modelLoadingValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                modelLoadingValueSafeUnboxModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(modelLoadingValueSafeUnboxModelLoadingValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !model.loading.getValue()
                modelLoadingValueInv = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!modelLoadingValueSafeUnboxModelLoadingValue));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                modelLoadingViewVISIBLEViewINVISIBLE = ((modelLoadingValueSafeUnboxModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.backButton.setEnabled(modelLoadingValueInv);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
            this.nextButton.setEnabled(modelLoadingValueInv);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the model on a model change or a full refresh; contents.setModel marks its
            // own model bit.
            this.contents.setModel(model);
        }
        // Runs on every pass, after this binding's own updates, and applies the nested binding's
        // pending changes in the same pass.
        executeBindingsOn(contents);
    }
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): contents
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.loading.getValue()? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): model.loading.getValue()? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
