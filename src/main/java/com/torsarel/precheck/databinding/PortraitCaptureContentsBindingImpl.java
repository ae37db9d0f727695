/*
 * Keeps the views of the portrait capture contents in step with four LiveData properties of the
 * model. These drive description visibility, error text, and the capture button's enabled state
 * and title. Every change is recorded as a bit in mDirtyFlags: setModel, the LiveData callbacks
 * through onFieldChange, and invalidateAll. requestRebind then schedules executeBindings. That
 * method copies the flags and clears them under the lock, re-reads and re-registers only the
 * LiveData whose bits, or the model or full-refresh bits, are set, and writes the results to the
 * views. The flags are touched only inside synchronized(this), so changes reported while a pass is
 * pending are recorded, not lost.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class PortraitCaptureContentsBindingImpl extends PortraitCaptureContentsBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot in the bindings array. Slots 0 to 3 are not listed because
        // mapBindings finds those views by their binding tags: the root, description, button and
        // error views that expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.photo_image_view, 6);
        sViewsWithIds.put(R.id.liveness_status_view, 7);
        sViewsWithIds.put(R.id.row_icon_image_view, 8);
        sViewsWithIds.put(R.id.r2w_title_text_view, 9);
        sViewsWithIds.put(R.id.subtitle_text_view, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PortraitCaptureContentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PortraitCaptureContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field IDs 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were needed only to locate these views; clearing them leaves each view's tag
        // free for other code.
        this.descriptionTextView.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhotoButton.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full binding pass, so the views show model state without waiting for
        // a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is the full-refresh bit, and every section mask in
                // executeBindings contains it (0x31, 0x32, 0x34, 0x38), so one bit forces all
                // expressions to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "model" variable
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel Model) {
        // The field is assigned before the bit is set and the rebind requested, so the next pass
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is the model bit, and it is part of every section mask; a new model therefore
            // re-reads and re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that property 5 changed, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is loading, 1 the button
        // title, 2 the photo error and 3 the photo bitmap. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCaptureButtonTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelPhotoError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelPhotoBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0. Setting the bit and returning true marks the
        // binding dirty, so the next pass recomputes only the section that uses it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCaptureButtonTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhotoError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhotoError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhotoBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelPhotoBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen together under the lock; a change reported while this pass
        // runs sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        boolean modelLoadingGetValue = false;
        com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelPhotoBitmapViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCaptureButtonTitle = null;
        java.lang.Integer modelCaptureButtonTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPhotoError = null;
        java.lang.Integer modelPhotoErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> modelPhotoBitmap = null;
        android.graphics.Bitmap modelPhotoBitmapGetValue = null;
        boolean modelPhotoBitmapJavaLangObjectNull = false;

        // 0x3f covers bits 0 to 5, every input plus the model and full-refresh bits. Bits 6 and 7
        // alone do not cause recomputation.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is loading (0x1), model (0x10) and refresh (0x20). For example, if only
            // photoError changed, the flags are 0x4, 0x4 & 0x31 is 0, and this section is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoadingLiveData = model.getLoading();
                    }
                    // Moves slot 0 to the current LiveData, or detaches it when the model is null,
                    // so a replaced model's LiveData stops marking this binding dirty.
                    updateLiveDataRegistration(0, modelLoadingLiveData);


                    if (modelLoadingLiveData != null) {
                        // read model.loading.getValue()
                        modelLoading = modelLoadingLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    modelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelLoading;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.captureButtonTitle
                        modelCaptureButtonTitle = model.getCaptureButtonTitle();
                    }
                    updateLiveDataRegistration(1, modelCaptureButtonTitle);


                    if (modelCaptureButtonTitle != null) {
                        // read model.captureButtonTitle.getValue()
                        modelCaptureButtonTitleGetValue = modelCaptureButtonTitle.getValue();
                    }
            }
            // The other sections follow the same pattern with their own bit: 0x32 for the button
            // title, 0x34 for the error and 0x38 for the bitmap, each combined with the model and
            // refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.photoError
                        modelPhotoError = model.getPhotoError();
                    }
                    updateLiveDataRegistration(2, modelPhotoError);


                    if (modelPhotoError != null) {
                        // read model.photoError.getValue()
                        modelPhotoErrorGetValue = modelPhotoError.getValue();
                    }
            }
            // When a bitmap is present the description is hidden with GONE; while the value is
            // null, including when there is no model, it stays VISIBLE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.photoBitmap
                        modelPhotoBitmap = model.getPhotoBitmap();
                    }
                    updateLiveDataRegistration(3, modelPhotoBitmap);


                    if (modelPhotoBitmap != null) {
                        // read model.photoBitmap.getValue()
                        modelPhotoBitmapGetValue = modelPhotoBitmap.getValue();
                    }


                    // read (model.photoBitmap.getValue()) != (null)
                    modelPhotoBitmapJavaLangObjectNull = (modelPhotoBitmapGetValue) != (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelPhotoBitmapJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (model.photoBitmap.getValue()) != (null) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxModelPhotoBitmapViewGONEViewVISIBLE = ((modelPhotoBitmapJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The write uses the same mask as the computation, so a view is never set from the default
        // local values of a section that was skipped.
        if ((dirtyFlags & 0x38L) != 0) {

            this.descriptionTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelPhotoBitmapViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Passes the raw Integer, which is null when there is no model, no LiveData or no
            // value yet.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.errorTextView, modelPhotoErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Enabled is the inverse of loading, so a value of true disables the capture button
            // until loading is false again.
            this.takePhotoButton.setEnabled(modelLoadingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title Integer is passed through unchanged, and may be null for the same reasons
            // as the error value.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageButton(this.takePhotoButton, modelCaptureButtonTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.captureButtonTitle
        flag 2 (0x4L): model.photoError
        flag 3 (0x8L): model.photoBitmap
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.photoBitmap != null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.photoBitmap != null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
