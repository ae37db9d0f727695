/*
 * Binds the right-to-work step fragment layout to a RightToWorkViewModel. A progress bar shows
 * while loading, the back and next buttons are disabled while loading, the next button is hidden
 * until a document type is set, and the model is handed on to the included contents binding. Three
 * fields are observed: the loading LiveData, the contents binding and the rightToWorkItem
 * LiveData. Each observer, setModel and invalidateAll sets a bit in mDirtyFlags before asking for
 * a rebind. executeBindings re-reads only the values whose bits are set, updates the matching
 * views, then runs the contents binding's pending work in the same pass.
 */
package com.torsarel.precheck.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class RightToWorkStepFragmentBindingImpl extends RightToWorkStepFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include list has room for all six slots; the contents layout is included under the
        // root view (slot 0) and its binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"right_to_work_contents"},
            new int[] {4},
            new int[] {com.torsarel.precheck.R.layout.right_to_work_contents});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom app bar is found by id, in slot 5; the root, progress indicator and two
        // buttons in slots 0 to 3 are found by their tags.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public RightToWorkStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RightToWorkStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observed-field count: 0 loading, 1 contents, 2 rightToWorkItem, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.RightToWorkContentsBinding) bindings[4]
            , (Button) bindings[3]
            );
        this.backButton.setTag(null);
        // Links contents to this binding as its parent, so a rebind the child asks for is
        // scheduled through this binding.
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
                // 0x10 lies in every mask tested in executeBindings (0x1d, 0x19, 0x1c, 0x18), so a
                // full pass follows; the contents binding is reset the same way so both layouts
                // rebind together.
                mDirtyFlags = 0x10L;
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
        // A pending change in the included layout counts as pending here too, since this binding's
        // pass is what runs it.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Bit 0x8 is in masks 0x19, 0x1c and 0x18, so loading, the document type and the
            // contents' model are all re-read for the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded because the included binding registers its own LiveData observers, which need
        // a lifecycle owner to receive changes.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.RightToWorkContentsBinding) object, fieldId);
            case 2 :
                return onChangeModelRightToWorkItem((androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType>) object, fieldId);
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
    private boolean onChangeContents(com.torsarel.precheck.databinding.RightToWorkContentsBinding Contents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks below; it only makes the flags nonzero so a
                    // pass runs and reaches executeBindingsOn(contents).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRightToWorkItem(androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType> ModelRightToWorkItem, int fieldId) {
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
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        int modelRightToWorkItemNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType> modelRightToWorkItem = null;
        com.torsarel.precheck.steps.work.RightToWorkDocumentType modelRightToWorkItemGetValue = null;
        java.lang.Boolean modelLoadingGetValue = null;
        com.torsarel.precheck.steps.work.RightToWorkViewModel model = mModel;
        boolean androidDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        boolean modelRightToWorkItemNull = false;
        boolean notModelLoadingGetValue = false;

        if ((dirtyFlags & 0x1dL) != 0) {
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
                androidDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                dirtyFlags |= androidDatabindingViewDataBindingSafeUnboxModelLoadingGetValue ? 0x40L : 0x20L;

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                modelLoadingViewVISIBLEViewINVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()))
                notModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
            }

            // 0x1c is the document type (0x4), model and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (model != null) {
                        // read model.rightToWorkItem
                        modelRightToWorkItem = model.getRightToWorkItem();
                    }
                    updateLiveDataRegistration(2, modelRightToWorkItem);


                    if (modelRightToWorkItem != null) {
                        // read model.rightToWorkItem.getValue()
                        modelRightToWorkItemGetValue = modelRightToWorkItem.getValue();
                    }


                        // read model.rightToWorkItem.getValue() == null
                        modelRightToWorkItemNull = (modelRightToWorkItemGetValue) == (null);
                    dirtyFlags |= modelRightToWorkItemNull ? 0x80L : 0x100L;


                    // read model.rightToWorkItem.getValue() == null ? View.GONE : View.VISIBLE
                    modelRightToWorkItemNullViewGONEViewVISIBLE = ((modelRightToWorkItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            this.backButton.setEnabled(notModelLoadingGetValue);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
            this.nextButton.setEnabled(notModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.nextButton.setVisibility(modelRightToWorkItemNullViewGONEViewVISIBLE);
        }
        // Only a new model or a full invalidation passes the model down; changes inside the model
        // reach the contents binding through its own observers.
        if ((dirtyFlags & 0x18L) != 0) {

            this.contents.setModel(model);
        }
        // Runs the child's pending bindings now, after this binding's own views, so both layouts
        // reflect the same state when the pass ends.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
