/*
 * Drives the document number layout from its model, using a long of dirty bits. Model assignment,
 * invalidation and changes to the loading LiveData each OR in a bit and request a rebind.
 * executeBindings then swaps the bits out under the lock, derives button enablement and progress
 * visibility from loading, and pushes the model into the included contents binding before
 * executing it. Lifecycle owner and invalidation are forwarded to the included binding too, so its
 * state follows this one.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class FragmentDocumentNumberBindingImpl extends FragmentDocumentNumberBinding {

  /**
   * The included contents layout fills mapped slot 4 and sits inside the root at slot 0.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The bottom app bar has an id but no binding tag, so it is matched to slot 5 by that id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"contents_document_number"},
            new int[] {4},
            new int[] {com.torsarel.precheck.R.layout.contents_document_number});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomAppBar, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

  public FragmentDocumentNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapped array holds six slots: root, progress indicator, back button, next button,
    // included binding and bottom app bar, in index order 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDocumentNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: the loading LiveData in slot 0 and the included binding
    // in slot 1.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[2]
      , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
      , (com.torsarel.precheck.databinding.ContentsDocumentNumberBinding) bindings[4]
      , (android.widget.Button) bindings[3]
      );
    this.backButton.setTag(null);
    // Routes rebind requests from the included binding through this binding.
    setContainedBinding(this.contents);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
    this.mboundView1.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    // Queues the initial bind with every expression marked stale.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x8 alone passes both masks tested in executeBindings.
        mDirtyFlags = 0x8L;
    }
    contents.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit still set means a bind is queued; otherwise the included binding's state decides.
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
    boolean variableSet = true;
    // Only variable id 5 maps to setModel; for other ids, false is returned and no state changes.
    if (5 == variableId) {
      setModel((com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // With 0x4 set, the next pass re-reads loading from the new model and gives it to the
      // included binding.
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding about the property change before the rebind is queued.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so LiveData in the included layout is observed as well.
    contents.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeContents((com.torsarel.precheck.databinding.ContentsDocumentNumberBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    // Only a whole-object change (field id 0) marks loading dirty; other ids return false and
    // cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsDocumentNumberBinding Contents, int fieldId) {
    // Marks 0x2, which no update block tests, so the pass only runs the included binding's own
    // pending work.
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
    // Copying and zeroing together means updates posted mid-pass start a new pass rather than
    // being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean modelLoadingGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueViewVISIBLEViewINVISIBLE = 0;
    com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel model = mModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue = false;

    // Mask 0xd: 0x1 loading, 0x4 model, 0x8 everything.
    if ((dirtyFlags & 0xdL) != 0) {



      if (model != null) {
        // read model.loading
        modelLoading = model.getLoading();
      }
      // Re-registering each pass moves observation to the current model's LiveData; a null
      // argument leaves slot 0 observing nothing new.
      updateLiveDataRegistration(0, modelLoading);


      // With no model, no LiveData or no value, the Boolean stays null and safeUnbox yields false.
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


      // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
      androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue;
      // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
      androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // For loading true, back and next are disabled and the indicator is VISIBLE; otherwise both
    // are enabled and it is INVISIBLE but keeps its layout space.
    if ((dirtyFlags & 0xdL) != 0) {

      this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue);
      this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueViewVISIBLEViewINVISIBLE);
      this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue);
    }
    // Mask 0xc, model or everything: the included binding only gets the model when that reference
    // may have changed.
    if ((dirtyFlags & 0xcL) != 0) {

      this.contents.setModel(model);
    }
    // Executes the included binding last, so it sees the model just passed to it.
    executeBindingsOn(contents);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.loading
      flag 1 (0x2L): contents
      flag 2 (0x4L): model
      flag 3 (0x8L): null
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.INVISIBLE
      flag 5 (0x20L): !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
    flag mapping end*/
}
