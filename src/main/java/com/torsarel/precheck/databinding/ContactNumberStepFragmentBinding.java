/*
 * Declares the abstract binding for the contact-number step screen. It exposes the back and next
 * buttons, the bottom app bar and the nested contents binding as final fields, and holds the
 * bindable model. The static inflate and bind factories without a component argument pass
 * DataBindingUtil's default component. Every factory reaches inflateInternal or bind with
 * R.layout.contact_number_step_fragment, and those return the concrete subclass.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public abstract class ContactNumberStepFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button backButton;
  @NonNull
  public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
  @NonNull
  public final com.torsarel.precheck.databinding.ContactNumberContentsBinding contents;
  @NonNull
  public final Button nextButton;
  /**
   * Written only by the subclass setModel. It stays null until a model is set, and getModel
   * returns it as it is.
   */
  @Bindable
  protected com.torsarel.precheck.steps.phone.ContactNumberViewModel mModel;

  protected ContactNumberStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton,
      com.google.android.material.bottomappbar.BottomAppBar bottomAppBar,
      com.torsarel.precheck.databinding.ContactNumberContentsBinding contents,
      Button nextButton) {
    // _localFieldCount sizes the base class's observer slots for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable com.torsarel.precheck.steps.phone.ContactNumberViewModel model);
  @Nullable
  public com.torsarel.precheck.steps.phone.ContactNumberViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContactNumberStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactNumberStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules. A non-null root with attachToRoot false
    // still supplies layout params without attaching the view.
    return ViewDataBinding.<ContactNumberStepFragmentBinding>inflateInternal(inflater, R.layout.contact_number_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactNumberStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactNumberStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ContactNumberStepFragmentBinding>inflateInternal(inflater, R.layout.contact_number_step_fragment, null, false, component);
  }

  @NonNull
  public static ContactNumberStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactNumberStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ContactNumberStepFragmentBinding)bind(component, view, R.layout.contact_number_step_fragment);
  }
}
