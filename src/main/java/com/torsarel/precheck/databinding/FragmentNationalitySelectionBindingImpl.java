/*
 * Binds the nationality selection screen to its view model: a linear progress bar tracks the
 * model's loading LiveData, and the model is passed to the included contents binding. Setters and
 * change callbacks only record dirty bits and request a rebind. executeBindings later consumes
 * those bits under a lock and updates just the affected views. The contents binding receives the
 * same lifecycle owner and invalidation, and it is counted in the pending check and run at the end
 * of each pass.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNationalitySelectionBindingImpl extends FragmentNationalitySelectionBinding  {

    /**
     * Places the contents layout, included under the root in slot 0, into binding slot 2; 5 is the
     * total slot count also given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound expressions to their slots: the bottom app bar to 3
     * and the back button to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"contents_nationality_selection"},
            new int[] {2},
            new int[] {com.torsarel.precheck.R.layout.contents_nationality_selection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsarel.precheck.R.id.bottomAppBar, 3);
        sViewsWithIds.put(com.torsarel.precheck.R.id.back_button, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    /**
     * mapBindings fills five slots from the inflated tree: 0 root, 1 progress bar, 2 contents, 3
     * bottom app bar, 4 back button.
     */
    public FragmentNationalitySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNationalitySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed local fields: slot 0 is model.loading and slot 1 is the contents
        // binding, the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
            , (com.torsarel.precheck.databinding.ContentsNationalitySelectionBinding) bindings[2]
            );
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // These tags only let the mapping pass find the views and are cleared once the references
        // are kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first full pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    /**
     * Setting mDirtyFlags to exactly 0x8 drops any narrower bits, since full rebind already covers
     * the loading and model work. The contents binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        contents.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding or its contents binding has bits waiting.
     */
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

    /**
     * Variable id 5 goes to setModel; for any other id the method returns false, which tells the
     * caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the model and bit 0x4 before requesting a rebind; no view is touched until
     * executeBindings. A null model is allowed.
     */
    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The contents binding gets the same owner so the LiveData it observes follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contents.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 changes come from the loading LiveData and slot 1 changes from the contents binding;
     * any other slot is not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.ContentsNationalitySelectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0, returning true so a rebind is scheduled.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls outside masks 0xd and 0xc, so such a pass only runs
     * executeBindingsOn(contents).
     */
    private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsNationalitySelectionBinding Contents, int fieldId) {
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
        // Snapshot-and-clear under the lock means bits set during this pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel model = mModel;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;

        // Loading is re-evaluated when loading, the model or a full rebind is dirty.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Moves the slot 0 observer to the current model's loading LiveData; registering
                // null when the model is null stops observation.
                updateLiveDataRegistration(0, modelLoading);

                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // if androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
            if (androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                // Example: a loading value of true shows the bar; false, null or a missing model
                // unbox to false and make it INVISIBLE, which keeps its space.
                modelLoadingViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            } else {
                modelLoadingViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
        }
        // Only the model bit or a full rebind re-sends the model to contents.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contents.setModel(model);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
        }
        // Runs the contents binding's pending work in the same pass, after its model has been
        // updated.
        executeBindingsOn(contents);
    }
    // dirty flag
    // bit 0: model.loading, bit 1: contents, bit 2: model, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
