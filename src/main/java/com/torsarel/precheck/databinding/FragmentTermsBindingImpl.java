/*
 * Drives the terms screen from a TermsViewModel. The model's loading LiveData enables or disables
 * the back and submit buttons and shows or hides a linear progress indicator, and the model is
 * also forwarded to the included contents binding. setModel, the observed loading LiveData and the
 * included binding each set their own bit in mDirtyFlags. executeBindings takes a snapshot of
 * those bits under the lock, clears them, and then updates only the views whose inputs changed.
 * The loading LiveData is registered again on every recompute, so the binding always observes the
 * LiveData returned by the current model.
 */
package com.torsarel.precheck.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.BR;

public class FragmentTermsBindingImpl extends FragmentTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 progress indicator, 2 back button, 3 submit button, 4 included
        // contents, 5 bottom app bar; the include's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contents_terms"},
            new int[] {4},
            new int[] {com.torsarel.precheck.R.layout.contents_terms});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom app bar is located by id; slots 1 to 4 are views that carry binding
        // expressions or the include.
        sViewsWithIds.put(com.torsarel.precheck.R.id.bottomAppBar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public FragmentTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the model's loading LiveData and 1 is the included
        // contents binding.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.ContentsTermsBinding) bindings[4]
            , (Button) bindings[3]
            );
        this.backButton.setTag(null);
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; both masks 0xd and 0xc contain it, so after
                // invalidateAll the button, progress and contents model updates all run.
                mDirtyFlags = 0x8L;
        }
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
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this binding uses for its model, the same id passed to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.terms.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.terms.TermsViewModel Model) {
        // The field is written before the dirty bit is set, so the next executeBindings pass reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 5 changed, then schedules a rebind for
        // the views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered under id 0 by
                // updateLiveDataRegistration in executeBindings.
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.ContentsTermsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsTermsBinding Contents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits inside the lock, so a change made while this pass runs sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        // Read once into a local, so every step of this pass works on the same model even if
        // setModel is called meanwhile.
        com.torsarel.precheck.steps.terms.TermsViewModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueBooleanFalseBooleanTrue = false;

        // 0xd is 0x1 (loading value changed), 0x4 (model replaced) or 0x8 (full refresh); any one
        // of them recomputes the loading-based values.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // A null model registers null under id 0, which stops observing the previous
                // model's LiveData.
                updateLiveDataRegistration(0, modelLoading);


                // With no model, no LiveData or a null value, safeUnbox returns false, so the
                // screen is treated as not loading.
                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewDataBinding.safeUnbox(model.loading.getValue()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueBooleanFalseBooleanTrue = ((androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) ? (false) : (true));
                // read ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                modelLoadingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: loading true disables both buttons and makes the progress indicator
            // VISIBLE; false or null enables both buttons and sets the indicator INVISIBLE, which
            // keeps its layout space.
            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueBooleanFalseBooleanTrue);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueBooleanFalseBooleanTrue);
        }
        // 0xc is a model replacement or a full refresh; a change in the loading value alone does
        // not push the model into contents again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contents.setModel(model);
        }
        // Runs after contents.setModel, so the included layout reflects the new model in the same
        // pass.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): contents
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(model.loading.getValue()) ? false : true
        flag 5 (0x20L): safeUnbox(model.loading.getValue()) ? false : true
    flag mapping end*/
}
