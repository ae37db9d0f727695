/*
 * Binds an IrishPassportCardCaptureViewModel to a scrolling capture screen. The description's
 * visibility follows whether a captured bitmap exists, and the photo button is enabled unless
 * loading holds true. An error message and the button title come from Integer LiveData values.
 * Setting the model, or a change in one of its four observed LiveData fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and writes
 * only to the views whose inputs are marked. The slot numbers given to updateLiveDataRegistration
 * must match the cases in onFieldChange, because changes are reported back by slot.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class ContentsIrishPassportCardCaptureBindingImpl extends ContentsIrishPassportCardCaptureBinding {

    /**
     * There are no included layouts, so mapping covers only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and placed at indices 4 to 6 of
        // the bindings array. mapBindings fills indices 0 to 3 from the layout itself, which is
        // why it is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.photo_image_view, 5);
        sViewsWithIds.put(R.id.passport_graphic_display, 6);
    }
    /**
     * The root ScrollView comes from index 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContentsIrishPassportCardCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 7-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsIrishPassportCardCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes (slots 0 to 3 in onFieldChange).
        // The casts fix which array index feeds which field; for example, bindings[2] becomes
        // takePhotoButton and bindings[3] becomes captureErrorView.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views are cleared once they are mapped. setRootTag then
        // records this binding on the root view.
        this.captureErrorView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhotoButton.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with the full-rebind bit, so the first
        // executeBindings reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every section mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38) contains it. Assigning it instead of OR-ing it loses nothing,
                // because it already selects every section.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the model and full-rebind bits, means executeBindings still
        // has work to do.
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
        // Only variable id 5 selects the model. Any other id leaves the binding untouched and
        // returns false, so the caller knows the variable was not used here.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureViewModel Model) {
        // The model is stored before bit 0x10 is set, so a rebind that follows sees the new
        // instance. Because 0x10 is in every section mask, all four LiveData are re-read and
        // re-registered from the new model. notifyPropertyChanged(5) reports the change to
        // listeners on this binding.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is capturedImage, 1 is
        // loading, 2 is capturedImageError and 3 is captureButtonTitle. An unknown slot marks
        // nothing and returns false.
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
        // fieldId 0 means the LiveData value as a whole changed. Only then is bit 0x1 set and true
        // returned, which schedules a rebind; any other fieldId is ignored.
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
        // captureButtonTitle is a read-only LiveData but is observed the same way, and owns bit
        // 0x8.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every section below works from the same
        // instance. A null model leaves every LiveData and every value null.
        com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelCapturedImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger = null;
        int ModelCapturedImageAndroidGraphicsBitmapNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger = null;
        java.lang.Integer ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangIntegerGetValue = null;
        java.lang.Integer ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangIntegerGetValue = null;
        android.graphics.Bitmap ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean modelLoadingGetValueBoolean = false;

        // 0x3f covers all six flag bits. Each inner mask is one LiveData bit plus the model bit
        // 0x10 and the full-rebind bit 0x20. For example, if only loading changed, dirtyFlags is
        // 0x2: 0x2 & 0x31 is 0 but 0x2 & 0x32 is nonzero, so only the loading block runs and only
        // setEnabled is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a captured bitmap makes the null test false, so descriptionTextView becomes
            // GONE. Before any capture, or with no model or no LiveData, the test is true and the
            // view is VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (Model != null) {
                        // read Model.capturedImage
                        ModelCapturedImage = Model.getCapturedImage();
                    }
                    // Registering in slot 0 makes later value changes arrive as onFieldChange(0,
                    // ...). Passing null when there is no model or no LiveData drops any observer
                    // left in that slot from an earlier model.
                    updateLiveDataRegistration(0, ModelCapturedImage);


                    if (ModelCapturedImage != null) {
                        // read Model.capturedImage.getValue()
                        ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue = ModelCapturedImage.getValue();
                    }


                    // read Model.capturedImage.getValue() == null
                    boolean modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNull = (ModelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValue) == (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Model.capturedImage.getValue() == null ? View.VISIBLE : View.GONE
                    ModelCapturedImageAndroidGraphicsBitmapNullViewGONEViewVISIBLE = ((modelCapturedImageAndroidxLifecycleMutableLiveDataAndroidGraphicsBitmapGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null Boolean into false. The button is therefore enabled when
            // loading is null or false, and disabled only when it holds true.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (Model != null) {
                        // read Model.loading
                        ModelLoading = Model.getLoading();
                    }
                    updateLiveDataRegistration(1, ModelLoading);


                    if (ModelLoading != null) {
                        // read Model.loading.getValue()
                        modelLoadingGetValue = ModelLoading.getValue();
                    }


                    // read !(Model.loading.getValue())
                    modelLoadingGetValueBoolean = !ViewDataBinding.safeUnbox(modelLoadingGetValue);
            }
            // The error value stays null if there is no model, no LiveData or no value, and is
            // then passed on as null to setMessageText.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (Model != null) {
                        // read Model.capturedImageError
                        ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger = Model.getCapturedImageError();
                    }
                    updateLiveDataRegistration(2, ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger);


                    if (ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger != null) {
                        // read Model.capturedImageError.getValue()
                        ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangIntegerGetValue = ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangInteger.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (Model != null) {
                        // read Model.captureButtonTitle
                        ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger = Model.getCaptureButtonTitle();
                    }
                    updateLiveDataRegistration(3, ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger);


                    if (ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger != null) {
                        // read Model.captureButtonTitle.getValue()
                        ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangIntegerGetValue = ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangInteger.getValue();
                    }
            }
        }
        // Views are written only after all reads are done. Each write is guarded by the same mask
        // as its read block, so no view receives a value from a section that did not run.
        if ((dirtyFlags & 0x34L) != 0) {

            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageText(this.captureErrorView, ModelCapturedImageErrorAndroidxLifecycleMutableLiveDataJavaLangIntegerGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.descriptionTextView.setVisibility(ModelCapturedImageAndroidGraphicsBitmapNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.takePhotoButton.setEnabled(modelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The button title reaches setMessageButton as the Integer read from
            // captureButtonTitle, null included.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setMessageButton(this.takePhotoButton, ModelCaptureButtonTitleAndroidxLifecycleLiveDataJavaLangIntegerGetValue);
        }
    }
    // bits 0-3: the model's live data fields, bit 4: model, bit 5: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
