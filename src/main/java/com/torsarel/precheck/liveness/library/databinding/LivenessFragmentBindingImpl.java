/*
 * Concrete binding for liveness_fragment that copies three LiveData values of the view model into
 * the views. Setters and LiveData callbacks only set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits and re-reads only the
 * LiveData whose bits are set. It then re-registers the observers in slots 0 to 2 and updates the
 * error line, the instruction line and the progress visibility. A new view model sets bit 0x8 and
 * invalidateAll sets 0x10, and each of these makes all three values be read again.
 */
package com.torsarel.precheck.liveness.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarel.precheck.liveness.library.R;

/**
 * Binds a LivenessViewModel (variable viewModel22) to the liveness layout. currentStatusMessage and
 * errorMessage are string resource ids shown in the instruction and error lines, and busy shows
 * the progress indicator. Nothing flows back into the view model.
 */
public class LivenessFragmentBindingImpl extends LivenessFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to slots 4 to 6 of the bindings array.
        // Slots 1 to 3 are the bound views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 4);
        sViewsWithIds.put(R.id.capture_preview, 5);
        sViewsWithIds.put(R.id.skip_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LivenessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: root ConstraintLayout at 0, bound views at 1 to
        // 3, id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LivenessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching localFieldId 0 to 2 in onFieldChange
        // and updateLiveDataRegistration. The arguments follow the superclass constructor order
        // (alphabetical by field name), not slot order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[4]
            );
        // mapBindings has already used the layout's binding tags to fill the array, so clearing
        // them frees the views' tags.
        this.errorTextView.setTag(null);
        this.instructionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Replaces the all-ones start value with just the invalidate-all bit, so the first pass
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings (0x19, 0x1a, 0x1c), so every
                // view is refreshed.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value. Only
            // executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 9 is the viewModel22 variable (BR.viewModel22). Any other id is left unset and reported
     * by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (9 == variableId) {
                setViewModel22((com.torsarel.precheck.liveness.library.viewmodels.LivenessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is in all three read masks, so every LiveData is fetched again from the new view
     * model and re-registered. A null view model drops all three observers.
     */
    @Override
    public void setViewModel22(@Nullable com.torsarel.precheck.liveness.library.viewmodels.LivenessViewModel ViewModel22) {
        this.mViewModel22 = ViewModel22;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies the callbacks registered on this binding that BR id 9 changed.
        notifyPropertyChanged(9);
        // Several setter or LiveData changes before the pass runs are ORed into mDirtyFlags, so
        // they merge into one executeBindings call.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. fieldId 0 means the LiveData
     * value itself changed, and returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel22Busy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel22CurrentStatusMessage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel22ErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot is ignored and schedules no rebind.
        return false;
    }
    /**
     * Example: busy posts true, so fieldId is 0, bit 0x1 is set and true is returned, which
     * schedules a rebind. In executeBindings 0x1 matches only the 0x19 mask, so just the progress
     * visibility is recomputed and written.
     */
    private boolean onChangeViewModel22Busy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel22Busy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0x1a mask, so only the instruction line is read again and
     * rewritten.
     */
    private boolean onChangeViewModel22CurrentStatusMessage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel22CurrentStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0x1c mask, so only the error line is read again and rewritten.
     */
    private boolean onChangeViewModel22ErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel22ErrorMessage, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModel22Busy = null;
        java.lang.Boolean viewModel22BusyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModel22BusyGetValue = false;
        int viewModel22BusyViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModel22CurrentStatusMessage = null;
        java.lang.Integer viewModel22CurrentStatusMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModel22ErrorMessage = null;
        java.lang.Integer viewModel22ErrorMessageGetValue = null;
        // The view model is read into a local once, so every branch of this pass uses the same
        // instance.
        com.torsarel.precheck.liveness.library.viewmodels.LivenessViewModel viewModel22 = mViewModel22;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the busy bit 0x1 plus viewModel22 0x8 plus invalidate-all 0x10. The masks
            // 0x1a and 0x1c follow the same pattern for bits 0x2 and 0x4.
            if ((dirtyFlags & 0x19L) != 0) {

                    // Example: setViewModel22(null) sets 0x8. Each branch then finds viewModel22
                    // null and leaves its LiveData local null. safeUnbox(null) gives false, so the
                    // indicator becomes INVISIBLE, and both text lines receive a null id.
                    if (viewModel22 != null) {
                        // read viewModel22.busy
                        viewModel22Busy = viewModel22.getBusy();
                    }
                    // Called even with null, so the slot drops its old observer when the view
                    // model or its LiveData is gone.
                    updateLiveDataRegistration(0, viewModel22Busy);


                    if (viewModel22Busy != null) {
                        // read viewModel22.busy.getValue()
                        viewModel22BusyGetValue = viewModel22Busy.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel22.busy.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModel22BusyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModel22BusyGetValue);
                // Bits 0x40 (true) and 0x20 (false) record the chosen branch in the local copy
                // only, and mDirtyFlags is not changed.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModel22BusyGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel22.busy.getValue()) ? View.VISIBLE : View.INVISIBLE
                    // INVISIBLE rather than GONE keeps the indicator's space, so the lines above
                    // it do not move when it appears.
                    viewModel22BusyViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModel22BusyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel22 != null) {
                        // read viewModel22.currentStatusMessage
                        viewModel22CurrentStatusMessage = viewModel22.getCurrentStatusMessage();
                    }
                    updateLiveDataRegistration(1, viewModel22CurrentStatusMessage);


                    // getValue is null until the LiveData holds a value, and that null is passed
                    // to setErrorMessageText unchanged.
                    if (viewModel22CurrentStatusMessage != null) {
                        // read viewModel22.currentStatusMessage.getValue()
                        viewModel22CurrentStatusMessageGetValue = viewModel22CurrentStatusMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel22 != null) {
                        // read viewModel22.errorMessage
                        viewModel22ErrorMessage = viewModel22.getErrorMessage();
                    }
                    updateLiveDataRegistration(2, viewModel22ErrorMessage);


                    if (viewModel22ErrorMessage != null) {
                        // read viewModel22.errorMessage.getValue()
                        viewModel22ErrorMessageGetValue = viewModel22ErrorMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null resource id shows the library's empty_string, so the old error is cleared.
            com.torsarel.precheck.liveness.library.utilities.ViewModelResourceUtilKt.setErrorMessageText(this.errorTextView, viewModel22ErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This line uses the same helper as the error line, so a null status id is handled the
            // same way.
            com.torsarel.precheck.liveness.library.utilities.ViewModelResourceUtilKt.setErrorMessageText(this.instructionTextView, viewModel22CurrentStatusMessageGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When only bit 0x2 or 0x4 is set this write is skipped, and the indicator keeps its
            // last visibility.
            this.progress.setVisibility(viewModel22BusyViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel22.busy
        flag 1 (0x2L): viewModel22.currentStatusMessage
        flag 2 (0x4L): viewModel22.errorMessage
        flag 3 (0x8L): viewModel22
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel22.busy.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel22.busy.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
