/*
 * Binds the document biometrics screen. The model's Loading LiveData enables or disables the back
 * button and shows or hides a progress indicator, and the model is passed down to the included
 * contents binding. Observer callbacks and setters set bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, writes views, forwards the model, and then runs the child's
 * pending bindings. nextButton is captured by id only, and no expression here writes to it.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to the child, since it tracks
 * its own flags and lifecycle.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class FragmentDocumentBiometricsBindingImpl extends FragmentDocumentBiometricsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include inside the view at slot 0 fills slot 3 with a contents_document_biometrics
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contents_document_biometrics"},
            new int[] {3},
            new int[] {R.layout.contents_document_biometrics});
        sViewsWithIds = new SparseIntArray();
        // These two views carry ids but no expressions, so they land at slots 4 and 5 by id.
        sViewsWithIds.put(R.id.bottomAppBar, 4);
        sViewsWithIds.put(R.id.next_button, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public FragmentDocumentBiometricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentBiometricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slot 0 is model.Loading and slot 1 is the contents binding, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[4]
            , (com.torsarel.precheck.databinding.ContentsDocumentBiometricsBinding) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.backButton.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0xd and 0xc, so the first or a forced pass rewrites
                // everything. The child is invalidated too, because its flags are separate.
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
        // A change held only in the child's flags still counts as pending here.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 5 reaches setModel; other ids return false and change nothing.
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
            // 0x4 sits in both masks, so the next pass re-reads Loading from the new model and
            // calls contents.setModel with it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child's LiveData observers on the same lifecycle owner as this binding's
        // observers.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.ContentsDocumentBiometricsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only fieldId 0 marks the flag dirty; returning true has the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsDocumentBiometricsBinding Contents, int fieldId) {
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
        // The flags are read and cleared under the lock, so any change during the pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelNotLoading = false;

        // 0xd is Loading (0x1) plus model (0x4) plus invalidate all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                    if (model != null) {
                        // read model.Loading
                        modelLoading = model.getLoading();
                    }
                // Called even with a null model: null drops the observer from any earlier Loading
                // LiveData.
                updateLiveDataRegistration(0, modelLoading);


                if (modelLoading != null) {
                    // read model.Loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.Loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            if ((dirtyFlags & 0xdL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxModelLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.Loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelNotLoading = !androidxDatabindingViewDataBindingSafeUnboxModelLoading;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.Loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                modelLoadingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: Loading true disables the back button and shows the indicator. Loading false or
        // null gives false from safeUnbox, enables the button and sets the indicator to INVISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelNotLoading);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
        }
        // 0xc is model plus invalidate all; a Loading-only change does not send the model to the
        // child again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contents.setModel(model);
        }
        // Runs after setModel, so the child's pass already sees the current model.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.Loading
        flag 1 (0x2L): contents
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(model.Loading.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.Loading.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
