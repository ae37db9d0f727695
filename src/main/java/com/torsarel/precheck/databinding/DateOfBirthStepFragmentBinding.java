/*
 * Abstract binding for the date-of-birth step fragment layout, holding the back and next buttons,
 * the bottom app bar, the nested contents binding and the model variable. Each static inflate and
 * bind overload ends in the ViewDataBinding library with R.layout.date_of_birth_step_fragment, and
 * the non-deprecated ones pass DataBindingUtil's default component. The concrete subclass supplies
 * setModel, so calls go through these factory methods and then setModel.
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

import com.google.android.material.bottomappbar.BottomAppBar;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;

public abstract class DateOfBirthStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Binding of the nested contents layout; the implementation passes the model and lifecycle owner
   * on to it.
   */
  @NonNull
  public final DateOfBirthContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Bindable, so changes are announced through notifyPropertyChanged when setModel runs in the
   * implementation.
   */
  @Bindable
  protected DateOfBirthViewModel mModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses in onFieldChange.
   */
  protected DateOfBirthStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, BottomAppBar bottomAppBar, DateOfBirthContentsBinding contents,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable DateOfBirthViewModel model);

  @Nullable
  public DateOfBirthViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DateOfBirthStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateOfBirthStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateOfBirthStepFragmentBinding>inflateInternal(inflater, R.layout.date_of_birth_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DateOfBirthStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateOfBirthStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<DateOfBirthStepFragmentBinding>inflateInternal(inflater, R.layout.date_of_birth_step_fragment, null, false, component);
  }

  public static DateOfBirthStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateOfBirthStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of date_of_birth_step_fragment for the cast to this type to hold.
    return (DateOfBirthStepFragmentBinding)bind(component, view, R.layout.date_of_birth_step_fragment);
  }
}
