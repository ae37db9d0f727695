/*
 * Binds a MiscDocumentCaptureViewModel to the miscellaneous document capture screen. The title
 * shows the document type, and the description and photo views swap visibility depending on
 * whether a captured bitmap exists. The photo button is enabled unless loading holds true, and the
 * error text and button title come from Integer LiveData. Five LiveData fields are observed in
 * slots 0 to 4; a change in one of them, or a new model, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and re-reads and writes only the parts
 * whose mask is hit, so its slot numbers must stay in step with onFieldChange.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContentsMiscDocumentCaptureBindingImpl extends ContentsMiscDocumentCaptureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so mapBindings locates all six views, root included, from the layout
        // itself. The private constructor then unpacks them by index.
        sViewsWithIds = null;
    }
    /**
     * The root ScrollView comes from index 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContentsMiscDocumentCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root at index 0 and five views at indices 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentsMiscDocumentCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots. The casts fix which index feeds which field;
        // for example, bindings[5] becomes captureErrorView and bindings[1] becomes titleTextView.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate the views are cleared once the views are mapped. setRootTag then
        // records this binding on the root view.
        this.captureErrorView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.photoImageView.setTag(null);
        this.takePhotoButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with the full-rebind bit, so the first pass
        // reads all five LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every section mask (0x61, 0x62, 0x64, 0x68, 0x70), so a full rebind
                // refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the same id that setModel reports, selects the model. Any other id returns
        // false and changes nothing.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel Model) {
        // Bit 0x20 is in every section mask, so a new model makes all five LiveData be re-read and
        // re-registered. This moves the observers from the old model's LiveData to the new one's.
        // The model is stored first, so that rebind sees it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateLiveDataRegistration in executeBindings: 0 is
        // miscDocumentTypeName, 1 is capturedImage, 2 is loading, 3 is capturedImageError and 4 is
        // captureButtonTitle. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMiscDocumentTypeName((androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType>) object, fieldId);
            case 1 :
                return onChangeModelCapturedImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCapturedImageError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelCaptureButtonTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler owns one bit: 0x1 for the type name, 0x2 for the image, 0x4 for loading, 0x8
     * for the error and 0x10 for the button title.
     */
    private boolean onChangeModelMiscDocumentTypeName(androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType> ModelMiscDocumentTypeName, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the bit and returns true,
        // which schedules a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCapturedImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelCapturedImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCapturedImageError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCapturedImageError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCaptureButtonTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive while binding set
        // new bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every section uses the same instance. With a
        // null model, every LiveData and value below stays null.
        com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType> ModelMiscDocumentTypeName = null;
        com.torsarel.precheck.steps.work.RightToWorkDocumentType ModelMiscDocumentTypeNameAndroidxLifecycleMutableLiveDataComTorsarelPrecheckStepsWorkRightToWorkDocumentTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger = null;
        java.lang.Boolean modelLoadingGetValue = null;
        int ModelCapturedImageAndroidGraphicsBitmapNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelCapturedImage = null;
        java.lang.Integer ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangIntegerGetValue = null;
        int ModelCapturedImageAndroidGraphicsBitmapNotNullViewVISIBLEViewGONE = 0;
        java.lang.Integer ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangIntegerGetValue = null;
        android.graphics.Bitmap ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading = null;
        boolean modelLoadingGetValueBoolean = false;

        // 0x7f covers all seven flag bits, and each section mask is one LiveData bit plus 0x20 and
        // 0x40. Example: a new error value alone gives 0x8. 0x8 & 0x68 is nonzero while every
        // other mask misses, so only captureErrorView is written.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (Model != null) {
                        // read Model.miscDocumentTypeName
                        ModelMiscDocumentTypeName = Model.getMiscDocumentTypeName();
                    }
                    // Registering in slot 0 routes later value changes to onFieldChange(0, ...).
                    // Passing null when there is no model or no LiveData drops any observer left
                    // in that slot.
                    updateLiveDataRegistration(0, ModelMiscDocumentTypeName);


                    if (ModelMiscDocumentTypeName != null) {
                        // read Model.miscDocumentTypeName.getValue()
                        ModelMiscDocumentTypeNameAndroidxLifecycleMutableLiveDataComTorsarelPrecheckStepsWorkRightToWorkDocumentTypeGetValue = ModelMiscDocumentTypeName.getValue();
                    }
            }
            // Example: with a bitmap present, the null test is false and the not-null test is
            // true, so descriptionTextView becomes GONE and photoImageView becomes VISIBLE. With
            // no bitmap, no LiveData or no model, the two visibilities swap.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (Model != null) {
                        // read Model.capturedImage
                        ModelCapturedImage = Model.getCapturedImage();
                    }
                    updateLiveDataRegistration(1, ModelCapturedImage);


                    if (ModelCapturedImage != null) {
                        // read Model.capturedImage.getValue()
                        ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue = ModelCapturedImage.getValue();
                    }


                    // read Model.capturedImage.getValue() == null
                    boolean modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNull = (ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue) == (null);
                    // read Model.capturedImage.getValue() != null
                    boolean modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNotNull = (ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue) != (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read Model.capturedImage.getValue() == null ? View.VISIBLE : View.GONE
                    ModelCapturedImageAndroidGraphicsBitmapNullViewGONEViewVISIBLE = ((modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Model.capturedImage.getValue() != null ? View.VISIBLE : View.GONE
                    ModelCapturedImageAndroidGraphicsBitmapNotNullViewVISIBLEViewGONE = ((modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null Boolean into false. The button is enabled when loading is
            // null or false, and disabled only when it holds true.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (Model != null) {
                        // read Model.loading
                        ModelLoading = Model.getLoading();
                    }
                    updateLiveDataRegistration(2, ModelLoading);


                    if (ModelLoading != null) {
                        // read Model.loading.getValue()
                        modelLoadingGetValue = ModelLoading.getValue();
                    }


                    // read !(Model.loading.getValue())
                    modelLoadingGetValueBoolean = !ViewDataBinding.safeUnbox(modelLoadingGetValue);
            }
            // The error value stays null if there is no model, no LiveData or no value, and is
            // then passed as null to setMessageText.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (Model != null) {
                        // read Model.capturedImageError
                        ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger = Model.getCapturedImageError();
                    }
                    updateLiveDataRegistration(3, ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger);


                    if (ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger != null) {
                        // read Model.capturedImageError.getValue()
                        ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangIntegerGetValue = ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger.getValue();
                    }
            }
            // captureButtonTitle is a read-only LiveData, but it is registered and read like the
            // others.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (Model != null) {
                        // read Model.captureButtonTitle
                        ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger = Model.getCaptureButtonTitle();
                    }
                    updateLiveDataRegistration(4, ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger);


                    if (ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger != null) {
                        // read Model.captureButtonTitle.getValue()
                        ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangIntegerGetValue = ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger.getValue();
                    }
            }
        }
        // Writes happen only after all reads are done. Each write is guarded by the same mask as
        // its read block, so a view never receives a value from a section that did not run.
        if ((dirtyFlags & 0x68L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.captureErrorView, ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangIntegerGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both visibilities are written together because they come from the same
            // captured-image check, which keeps the two views from disagreeing.
            this.descriptionTextView.setVisibility(ModelCapturedImageAndroidGraphicsBitmapNullViewGONEViewVISIBLE);
            this.photoImageView.setVisibility(ModelCapturedImageAndroidGraphicsBitmapNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The button follows the inverted loading value computed above.
            this.takePhotoButton.setEnabled(modelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageButton(this.takePhotoButton, ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangIntegerGetValue);
        }
        // The title receives the RightToWorkDocumentType value itself, possibly null, through
        // setMessageText, which is also used for the error text with an Integer.
        if ((dirtyFlags & 0x61L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.titleTextView, ModelMiscDocumentTypeNameAndroidxLifecycleMutableLiveDataComTorsarelPrecheckStepsWorkRightToWorkDocumentTypeGetValue);
        }
    }
    // bits 0-4: the model's live data fields, bit 5: model, bit 6: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
