/*
 * Links the expiration date layout's views to its model through a bit set of dirty flags.
 * setModel, LiveData changes and invalidateAll set bits in mDirtyFlags and request a rebind.
 * Later, executeBindings takes and clears those bits under the lock, reads the model's loading
 * LiveData, and updates both buttons, the progress indicator and the included contents binding.
 * The included binding is invalidated, given the lifecycle owner and executed alongside this one,
 * so the two stay in step.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public class FragmentDocumentExpirationDateBindingImpl extends FragmentDocumentExpirationDateBinding {

  /**
   * Declares mapped slot 4 as the included contents layout, which is placed inside the root view
   * at slot 0.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the bottom app bar's id to slot 5, so the bar is found by its id rather than by a binding
   * tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"contents_document_expiration_date"},
            new int[] {4},
            new int[] {com.torsarel.precheck.R.layout.contents_document_expiration_date});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomAppBar, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

  public FragmentDocumentExpirationDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array from the view tree: 0 root, 1 progress indicator, 2 back
    // button, 3 next button, 4 included binding, 5 bottom app bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDocumentExpirationDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observable slots: 0 for the model's loading LiveData and 1 for the included
    // binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[2]
      , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
      , (com.torsarel.precheck.databinding.ContentsDocumentExpirationDateBinding) bindings[4]
      , (android.widget.Button) bindings[3]
      );
    // Clears the tags used to locate the bound views, now that each view is held in a field.
    this.backButton.setTag(null);
    // Makes this binding the container of the included one, so rebind requests from the included
    // binding are routed through this one.
    setContainedBinding(this.contents);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
    this.mboundView1.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; until it runs, the views keep their layout defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces any earlier bits. 0x8 on its own is enough, because
        // both update blocks in executeBindings test it.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated as well, since its pending state is checked and executed
    // through this binding.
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
    if (contents.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 is the only variable this binding accepts; for any other id, false is returned and
    // nothing changes.
    if (5 == variableId) {
      setModel((com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-read loading and hand the model to the included binding
      // again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding needs the same owner for its own LiveData expressions to be observed.
    contents.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeContents((com.torsarel.precheck.databinding.ContentsDocumentExpirationDateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    // Field id 0 signals a change to the whole object. Returning true tells the caller that a
    // rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContents(com.torsarel.precheck.databinding.ContentsDocumentExpirationDateBinding Contents, int fieldId) {
    // Sets 0x2, which neither mask in executeBindings tests, so a change here only leads to
    // executeBindingsOn(contents).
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
    // The flags are read and cleared in one locked step. A change that arrives during the bind
    // therefore sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean modelLoadingGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueViewVISIBLEViewINVISIBLE = 0;
    com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel model = mModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue = false;

    // 0xd is the union of loading changed (0x1), model replaced (0x4) and full invalidation (0x8).
    if ((dirtyFlags & 0xdL) != 0) {



      if (model != null) {
        // read model.loading
        modelLoading = model.getLoading();
      }
      // Registers slot 0 on every pass, so the LiveData of a newly set model takes over the slot
      // and its changes come back through onFieldChange.
      updateLiveDataRegistration(0, modelLoading);


      // A null model, a null LiveData or a null value all leave the Boolean null, and safeUnbox
      // turns that into false.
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
    // Example: with loading true, both buttons are disabled and the indicator is VISIBLE. With
    // false or null, both buttons are enabled and the indicator is INVISIBLE, so it still takes up
    // its space.
    if ((dirtyFlags & 0xdL) != 0) {

      this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue);
      this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueViewVISIBLEViewINVISIBLE);
      this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValueInvIntParamModelLoadingGetValue);
    }
    // 0xc is model replaced or full invalidation; a change to loading alone does not pass the
    // model down again.
    if ((dirtyFlags & 0xcL) != 0) {

      this.contents.setModel(model);
    }
    // Runs the included binding's pending work after its model is set, so both update in the same
    // pass.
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
