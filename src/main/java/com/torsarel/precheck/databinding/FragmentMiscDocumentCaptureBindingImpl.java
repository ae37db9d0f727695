/*
 * Maps the views of fragment_misc_document_capture into a six-slot array and keeps them in step
 * with a MiscDocumentCaptureViewModel. setModel, a change of model.loading, a change inside the
 * included binding and invalidateAll each set a bit in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings takes and clears those bits, updates only the views whose
 * masks they hit and finishes with the included binding's pass. Invalidation and the lifecycle
 * owner are forwarded to the include, and its pending state counts as this binding's.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Drives the progress indicator and both buttons from model.loading and passes the nullable model
 * to the included contents layout.
 */
public class FragmentMiscDocumentCaptureBindingImpl extends FragmentMiscDocumentCaptureBinding  {

    /**
     * Built once in the static block and shared by every instance of this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The included layout hangs under slot 0 and lands in slot 4. Both buttons (2
        // and 3) are found by tag because they are bound to loading.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contents_misc_document_capture"},
            new int[] {4},
            new int[] {com.torsarel.precheck.R.layout.contents_misc_document_capture});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom app bar is found by id here. Slot 5 must match the constructor cast.
        sViewsWithIds.put(com.torsarel.precheck.R.id.bottomAppBar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Private here: only executeBindings changes its visibility.
     */
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    /**
     * Takes the inflated root of this layout; the component may be null.
     */
    public FragmentMiscDocumentCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array exists before any field is set, so the private constructor can cast its
        // entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMiscDocumentCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes model.loading and field 1 the contents binding, as onFieldChange
        // expects.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.ContentsMiscDocumentCaptureBinding) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // Both buttons were located by tag, so their tags are cleared here, along with the root
        // and the indicator.
        this.backButton.setTag(null);
        // Makes contents a child so its changes arrive as local field 1.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        // Lets a later bind on the same root view return this binding.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is held because executeBindings takes the same lock to read and clear the bits.
        synchronized(this) {
                // 0x8 passes both masks, so buttons, indicator and contents are all reapplied.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so it rebinds in the same pass.
        contents.invalidateAll();
        // Schedules a pass instead of running one, so invalidations made before it are applied
        // together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The include is asked only when this binding's own bits are clear; pending work in either
        // returns true.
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
        // Id 5 matches the id notified in setModel. Any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            // A wrongly typed variable fails this cast with ClassCastException; null passes and
            // clears the model.
            setModel((com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel Model) {
        // Assigned before the bit is set, so any pass that sees 0x4 also sees this model.
        this.mModel = Model;
        synchronized(this) {
            // For example, 0x4 & 0xd = 0x4 and 0x4 & 0xc = 0x4, so a new model refreshes the
            // buttons, the indicator and contents.
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks registered on this binding that property 5 changed.
        notifyPropertyChanged(5);
        // Requests the pass that will read the 0x4 bit.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps LiveData in the included layout observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match updateLiveDataRegistration(0, ...) and the contained binding's slot; any
        // other id marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.ContentsMiscDocumentCaptureBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only the whole-object change, field id 0, marks loading dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a change inside the include sets 0x2; 0x2 & 0xd and 0x2 & 0xc are both 0, so
     * the pass only flushes the include.
     */
    private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsMiscDocumentCaptureBinding Contents, int fieldId) {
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
            // Snapshot and clear under the lock, so changes arriving during the pass set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so the whole pass uses one model even if setModel runs meanwhile.
        com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel model = mModel;
        // These defaults are never applied as they stand: the only branch that writes them to
        // views uses the same 0xd mask as the branch that recomputes them.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        boolean notLoading = false;

        // Entered for bits 0x1, 0x4 or 0x8; for example, dirty 0x4 gives 0x4 & 0xd = 0x4, so a new
        // model rereads its loading value.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Also called with null, so a replaced model's LiveData stops being observed. It
                // must precede the value read.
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

            // buttons are only enabled while nothing is loading
            if (androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                notLoading = false;
            } else {
                notLoading = true;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) {
                // A null model, null LiveData or unset value unboxes to false: indicator
                // INVISIBLE, buttons enabled.
                modelLoadingViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            } else {
                modelLoadingViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
        }
        // Buttons and indicator share the 0xd mask, so they always change together on a loading
        // update.
        if ((dirtyFlags & 0xdL) != 0) {
            // Both buttons get the same flag, so neither is enabled while the indicator is
            // VISIBLE.
            this.backButton.setEnabled(notLoading);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
            this.nextButton.setEnabled(notLoading);
        }
        // A loading change alone sets 0x1, and 0x1 & 0xc = 0, so contents keeps its model.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null model is passed on as it is.
            this.contents.setModel(model);
        }
        // Last, so contents applies any model set above in this pass.
        executeBindingsOn(contents);
    }
    // dirty flag
    // bit 0: model.loading, bit 1: contents, bit 2: model, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
