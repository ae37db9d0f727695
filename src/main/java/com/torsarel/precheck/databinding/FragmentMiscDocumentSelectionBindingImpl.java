/*
 * Keeps the misc document selection screen in step with its view model: a linear progress bar is
 * shown while the model's loading LiveData holds true, and the model is handed down to the
 * included contents binding. Setters and change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits and touches only the views whose
 * inputs changed. The contents binding shares this binding's lifecycle owner, invalidation and
 * pending state, and its own bindings run at the end of each pass here.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMiscDocumentSelectionBindingImpl extends FragmentMiscDocumentSelectionBinding  {

    /**
     * Describes the single included layout: the contents layout is placed under the view in slot 0
     * and stored in binding slot 2. The size 5 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag, each mapped to its slot: the bottom app bar to 3 and
     * the back button to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"contents_misc_document_selection"},
            new int[] {2},
            new int[] {com.torsarel.precheck.R.layout.contents_misc_document_selection});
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
     * Walks the inflated tree once to fill a five-slot array (0 root, 1 progress bar, 2 contents,
     * 3 bottom app bar, 4 back button) and hands that array to the private constructor.
     */
    public FragmentMiscDocumentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMiscDocumentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields: slot 0 for model.loading and slot 1 for
        // the contents binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
            , (com.torsarel.precheck.databinding.ContentsMiscDocumentSelectionBinding) bindings[2]
            );
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and progress bar tags served only to locate these views while mapping, so they
        // are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-rebind bit 0x8, which lies inside both masks (0xd
     * and 0xc) tested in executeBindings, so the next pass re-reads loading and re-sends the
     * model. The contents binding is invalidated as well.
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
     * Reports pending work if any bit is set here or the included contents binding still has work,
     * so one check covers both levels.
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
     * Only variable id 5 is accepted, and it is routed to setModel; any other id returns false so
     * the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x4 and asks for a rebind; the views change later in
     * executeBindings, not here. Null is accepted, and the next pass then hides the progress bar
     * and passes null to the contents.
     */
    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the contents binding so the LiveData observed by both bindings follows
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contents.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change callbacks by local field slot: 0 is the loading LiveData registered in
     * executeBindings, and 1 is the contents binding. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.ContentsMiscDocumentSelectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; returning true tells the caller a rebind is needed.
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
     * Bit 0x2 lies outside both masks used in executeBindings, so it triggers a pass but only
     * results in the contents bindings being run.
     */
    private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsMiscDocumentSelectionBinding Contents, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel model = mModel;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;

        // The mask 0xd covers loading (0x1), model (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Re-registers slot 0 on the current loading LiveData so that a new model is
                // observed and the old one dropped; with a null model, null is registered and
                // nothing is observed.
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
                // Example: loading holding true gives VISIBLE. False, an unset value or a null
                // model all unbox to false and give INVISIBLE, which still keeps the bar's space
                // in the layout.
                modelLoadingViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            } else {
                modelLoadingViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
        }
        // The mask 0xc covers only the model and full-rebind bits, so a change of loading alone
        // does not re-send the model to contents.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contents.setModel(model);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
        }
        // Runs the contents binding's pending work inside this same pass, after its model has been
        // set above.
        executeBindingsOn(contents);
    }
    // dirty flag
    // bit 0: model.loading, bit 1: contents, bit 2: model, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
