/*
 * Binds the step fragment layout to the model: a progress indicator shown while loading, back and
 * next buttons disabled while loading, and a next button hidden until a photo exists. It owns the
 * nested contents binding and forwards invalidateAll, hasPendingBindings, setLifecycleOwner and
 * each binding pass to it, so both layouts update together. The model reaches contents only on a
 * model change or a full refresh. Changes are recorded as dirty bits under the lock, copied and
 * cleared at the start of executeBindings, and only the sections whose masks match are recomputed.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class PortraitCaptureStepFragmentBindingImpl extends PortraitCaptureStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 6 binding slots. The entry says that the view in slot 0, the root, contains
        // the include tagged portrait_capture_contents, whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"portrait_capture_contents"},
            new int[] {4},
            new int[] {R.layout.portrait_capture_contents});
        sViewsWithIds = new SparseIntArray();
        // Only the bottom app bar is found by ID; the other views come from binding tags or from
        // the include.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public PortraitCaptureStepFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, progress indicator, back button, next button, the included binding,
        // and the app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PortraitCaptureStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slot 0 is loading, 1 is contents and 2 is the photo bitmap.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.torsarel.precheck.databinding.PortraitCaptureContentsBinding) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.backButton.setTag(null);
        // Makes this the containing binding of contents, so a rebind that contents requests is
        // handled here and both run in one pass.
        setContainedBinding(this.contents);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress indicator has no public field; it is held here so its visibility can follow
        // the loading state.
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidates the nested binding too, so the first pass also fully binds the contents
        // views.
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
        // Pending work in the nested binding counts as pending for this binding.
        if (contents.hasPendingBindings()) {
            return true;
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
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is the model bit; it appears in every section mask and in the mask that passes
            // the model to contents.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding observes its own LiveData, so it needs the same lifecycle owner as
        // this one.
        contents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContents((com.torsarel.precheck.databinding.PortraitCaptureContentsBinding) object, fieldId);
            case 2 :
                return onChangeModelPhotoBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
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
    /**
     * Sets bit 0x2 when the contents binding reports a whole-object change with fieldId 0.
     */
    private boolean onChangeContents(com.torsarel.precheck.databinding.PortraitCaptureContentsBinding Contents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhotoBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelPhotoBitmap, int fieldId) {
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
            // Copies and clears the flags atomically, so changes that arrive during the pass set
            // new bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingLiveData = null;
        boolean modelLoadingGetValueInverse = false;
        java.lang.Boolean modelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> modelPhotoBitmap = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelLoadingViewVISIBLEViewINVISIBLE = 0;
        android.graphics.Bitmap modelPhotoBitmapGetValue = null;
        boolean modelPhotoBitmapJavaLangObjectNull = false;
        com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelPhotoBitmapViewGONEViewVISIBLE = 0;

        // 0x1d combines loading (0x1), photo bitmap (0x4), model (0x8) and refresh (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is loading, model and refresh. For example, when loading is true the indicator
            // is VISIBLE and both buttons are disabled; a null value unboxes to false, giving
            // INVISIBLE and enabled buttons.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoadingLiveData = model.getLoading();
                    }
                    updateLiveDataRegistration(0, modelLoadingLiveData);


                    if (modelLoadingLiveData != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoadingLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    modelLoadingGetValueInverse = !androidxDatabindingViewDataBindingSafeUnboxModelLoading;
            }
            // The test is == null, the reverse of the contents binding, so the next button is GONE
            // until a bitmap exists while the contents description is hidden once it does.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.photoBitmap
                        modelPhotoBitmap = model.getPhotoBitmap();
                    }
                    updateLiveDataRegistration(2, modelPhotoBitmap);


                    if (modelPhotoBitmap != null) {
                        // read model.photoBitmap.getValue()
                        modelPhotoBitmapGetValue = modelPhotoBitmap.getValue();
                    }


                    // read (model.photoBitmap.getValue()) == (null)
                    modelPhotoBitmapJavaLangObjectNull = (modelPhotoBitmapGetValue) == (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelPhotoBitmapJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (model.photoBitmap.getValue()) == (null) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxModelPhotoBitmapViewGONEViewVISIBLE = ((modelPhotoBitmapJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.backButton.setEnabled(modelLoadingGetValueInverse);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so nothing
            // shifts when loading toggles.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoadingViewVISIBLEViewINVISIBLE);
            this.nextButton.setEnabled(modelLoadingGetValueInverse);
        }
        // 0x18 is model and refresh only; LiveData changes do not resend the model, because
        // contents observes those LiveData itself.
        if ((dirtyFlags & 0x18L) != 0) {

            this.contents.setModel(model);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs independently of the loading section, so next can be visible but disabled while
            // loading.
            this.nextButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelPhotoBitmapViewGONEViewVISIBLE);
        }
        // Runs the nested binding's pending work after this pass, so the model set just above
        // reaches the contents views in the same frame.
        executeBindingsOn(contents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): contents
        flag 2 (0x4L): model.photoBitmap
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.loading
        flag 6 (0x40L): model.loading
        flag 7 (0x80L): model.photoBitmap == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.photoBitmap == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
