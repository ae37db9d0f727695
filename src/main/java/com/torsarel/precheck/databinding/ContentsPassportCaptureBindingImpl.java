/*
 * Binds the passport capture screen to its view model through four LiveData sources. The captured
 * image decides whether the description is shown, loading disables the photo button, the error
 * value feeds the error text, and the title value feeds the button label. Each source owns one
 * dirty bit from 0x1 to 0x8, setModel owns 0x10 and invalidateAll owns 0x20. executeBindings swaps
 * the bits out under the lock, reads again only the sources whose own bit, the model bit or the
 * all bit is set, and then writes only the matching views.
 */
package com.torsarel.precheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ContentsPassportCaptureBindingImpl extends ContentsPassportCaptureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title, the photo and the passport graphic are found by id into slots 4, 5 and 6.
        // Slots 0 to 3 hold the tagged views: the root, the description, the button and the error
        // text.
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.photo_image_view, 5);
        sViewsWithIds.put(R.id.passport_graphic_display, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContentsPassportCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots in total: the root, three views with bound values and three views
        // reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsPassportCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 local fields, one for each LiveData observed in executeBindings:
        // capturedImage in slot 0, loading in slot 1, capturedImageError in slot 2 and
        // captureButtonTitle in slot 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // These tags were only needed for mapBindings to find the views, so they are cleared once
        // the views are located.
        this.captureErrorView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhotoButton.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // Makes the first pass fill in all four views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings (0x31, 0x32,
                // 0x34 and 0x38) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value of all ones also counts as pending, so the first check returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model variable has id 5; every other id is reported back as not set.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.passport.PassportCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.passport.PassportCaptureViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is part of all four masks, so a new model makes all four sources be read again
            // and their observers registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case maps back to
        // the LiveData registered under that slot and sets that source's own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCapturedImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCapturedImageError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelCaptureButtonTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCapturedImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelCapturedImage, int fieldId) {
        // Only fieldId 0 counts as a change, and that is the id a LiveData update carries.
        // Returning true makes the base class queue a rebind. The three handlers below follow the
        // same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCapturedImageError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCapturedImageError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCaptureButtonTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitle, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // views are being written sets bits for the next pass and is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCapturedImageGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        android.graphics.Bitmap modelCapturedImageGetValue = null;
        boolean modelLoadingGetValueNot = false;
        java.lang.Integer modelCapturedImageErrorGetValue = null;
        com.torsarel.precheck.steps.work.passport.PassportCaptureViewModel model = mModel;
        boolean modelCapturedImageGetValueJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCapturedImageGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCapturedImageError = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> modelCapturedImage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCaptureButtonTitle = null;
        java.lang.Integer modelCaptureButtonTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot = false;
        java.lang.Boolean modelLoadingGetValue = null;

        // 0x3f is the union of the six bits that setModel, invalidateAll and the four handlers
        // set. If none of them is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // This section runs for the image bit 0x1, a new model (0x10) or invalidate all
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {



                    if (model != null) {
                        // read model.capturedImage
                        modelCapturedImage = model.getCapturedImage();
                    }
                    // The registration happens even with null, so switching models detaches the
                    // observer from the old image LiveData.
                    updateLiveDataRegistration(0, modelCapturedImage);


                    // With no model, no LiveData or a null bitmap, the null test is true and the
                    // description stays VISIBLE. Once a bitmap is present, the description becomes
                    // GONE.
                    if (modelCapturedImage != null) {
                        // read model.capturedImage.getValue()
                        modelCapturedImageGetValue = modelCapturedImage.getValue();
                    }


                    // read model.capturedImage.getValue() == null
                    modelCapturedImageGetValueJavaLangObjectNull = (modelCapturedImageGetValue) == (null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.capturedImage.getValue() == null)
                    androidxDatabindingViewDataBindingSafeUnboxModelCapturedImageGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(modelCapturedImageGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelCapturedImageGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.capturedImage.getValue() == null) ? View.VISIBLE : View.GONE
                    modelCapturedImageGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelCapturedImageGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This section runs for 0x2, 0x10 or 0x20. A null or false loading value unboxes to
            // false, which leaves the button enabled, while true disables it.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Slot 1 must match the case 1 in onFieldChange, so that loading updates set
                    // 0x2.
                    updateLiveDataRegistration(1, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }
                    // read !model.loading.getValue()
                    modelLoadingGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!model.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueNot);
            }
            // This section runs for 0x4, 0x10 or 0x20. The Integer stays null when there is no
            // model, no LiveData or no value, and it is passed on as null.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (model != null) {
                        // read model.capturedImageError
                        modelCapturedImageError = model.getCapturedImageError();
                    }
                    updateLiveDataRegistration(2, modelCapturedImageError);


                    if (modelCapturedImageError != null) {
                        // read model.capturedImageError.getValue()
                        modelCapturedImageErrorGetValue = modelCapturedImageError.getValue();
                    }
            }
            // This section runs for 0x8, 0x10 or 0x20. Like the error value, the title Integer may
            // be null when it reaches the view.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (model != null) {
                        // read model.captureButtonTitle
                        modelCaptureButtonTitle = model.getCaptureButtonTitle();
                    }
                    updateLiveDataRegistration(3, modelCaptureButtonTitle);


                    if (modelCaptureButtonTitle != null) {
                        // read model.captureButtonTitle.getValue()
                        modelCaptureButtonTitleGetValue = modelCaptureButtonTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // setMessageText receives the error LiveData's current Integer as is, including null.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.captureErrorView, modelCapturedImageErrorGetValue);
        }
        // For example, after setModel with no image yet, dirtyFlags is 0x10 and 0x10 & 0x31 is
        // nonzero. The null test gives true, so the description is set to VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.descriptionTextView.setVisibility(modelCapturedImageGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // The enabled state and the label are written under separate masks, 0x32 and 0x38, so a
        // change in loading does not rewrite the title.
        if ((dirtyFlags & 0x32L) != 0) {

            this.takePhotoButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueNot);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // setMessageButton receives the title Integer as is, including null when no model or
            // value exists.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageButton(this.takePhotoButton, modelCaptureButtonTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.capturedImage
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): model.capturedImageError
        flag 3 (0x8L): model.captureButtonTitle
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.capturedImage.getValue() == null) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.capturedImage.getValue() == null) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
