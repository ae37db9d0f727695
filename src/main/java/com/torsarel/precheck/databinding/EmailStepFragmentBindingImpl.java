/*
 * Binds the email step screen. The model's Loading LiveData enables or disables the back and next
 * buttons and shows or hides a progress indicator. The same model is also handed down to the
 * included email contents binding. Setters and observer callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the bits, updates views, passes the model down and
 * finally runs the child binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to the child, because the child keeps its own flags and
 * observers.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class EmailStepFragmentBindingImpl extends EmailStepFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 0, and mapBindings fills slot 4 with an
        // email_contents binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"email_contents"},
            new int[] {4},
            new int[] {R.layout.email_contents});
        sViewsWithIds = new SparseIntArray();
        // bottomAppBar has an id but no expressions, so it is placed at slot 5 by id.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public EmailStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmailStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for model.Loading and 1 for the contents binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.EmailContentsBinding) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.backButton.setTag(null);
        // Links the included binding to this one as its container.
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
                // 0x8 is inside both masks, 0xd and 0xc, so every view is rewritten. The child is
                // invalidated separately because its flags are its own.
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
        // The child keeps separate dirty flags, so a change inside contents alone still counts as
        // pending here.
        if (contents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 5 is routed to setModel; any other id returns false.
            if (5 == variableId) {
                setModel((com.torsarel.precheck.steps.email.EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsarel.precheck.steps.email.EmailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks, so the next pass re-reads Loading from the new model and
            // passes the model to contents.setModel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the child's LiveData observers follow the same lifecycle owner as this
        // binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.EmailContentsBinding) object, fieldId);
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
    private boolean onChangeContents(com.torsarel.precheck.databinding.EmailContentsBinding Contents, int fieldId) {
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
        // Copied and cleared under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        int modelLoadingViewVISIBLEViewINVISIBLE = 0;
        com.torsarel.precheck.steps.email.EmailViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelNotLoading = false;

        // 0xd is Loading (0x1) plus model (0x4) plus invalidate all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                    if (model != null) {
                        // read model.Loading
                        modelLoading = model.getLoading();
                    }
                // Passing null when there is no model removes the observer from any earlier
                // Loading LiveData.
                updateLiveDataRegistration(0, modelLoading);


                if (modelLoading != null) {
                    // read model.Loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.Loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
            // Records on the local copy which side of the visibility choice was taken: 0x20 for
            // visible and 0x10 for invisible.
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
        // Example: Loading true disables both buttons and shows the indicator. Loading false or
        // null gives false from safeUnbox, which enables both buttons and makes the indicator
        // INVISIBLE, so it still keeps its layout space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelNotLoading);
            this.mboundView1.setVisibility(modelLoadingViewVISIBLEViewINVISIBLE);
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelNotLoading);
        }
        // 0xc is model plus invalidate all. A Loading-only change (0x1) does not send the model to
        // the child again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contents.setModel(model);
        }
        // Runs last, so the child's pass already sees any model set just above.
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
