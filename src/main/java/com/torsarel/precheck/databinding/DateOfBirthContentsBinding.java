/*
 * Declares the date-of-birth step layout's views and a bindable DateOfBirthViewModel slot. The
 * views are two text views, a Material text input with its wrapping layout, and a linear progress
 * indicator. Callers get an instance from the static inflate or bind factories, which build the
 * concrete subclass for R.layout.date_of_birth_contents, and then supply a model through setModel.
 * getModel returns whatever mModel last held, or null before a model is set.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;

public abstract class DateOfBirthContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputEditText dobField;

  /**
   * TextInputLayout is a separate view from the edit field. Error and hint display belong to
   * dobFieldWrapper, while the typed text lives in dobField.
   */
  @NonNull
  public final TextInputLayout dobFieldWrapper;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until a model is set, and returned unchanged by getModel.
   */
  @Bindable
  protected DateOfBirthViewModel mModel;

  protected DateOfBirthContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextInputEditText dobField, TextInputLayout dobFieldWrapper,
      LinearProgressIndicator stepProgressIndicator, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.dobField = dobField;
    this.dobFieldWrapper = dobFieldWrapper;
    this.stepProgressIndicator = stepProgressIndicator;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable DateOfBirthViewModel model);

  @Nullable
  public DateOfBirthViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DateOfBirthContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateOfBirthContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only borrows root's layout params, and root
    // may then be null.
    return ViewDataBinding.<DateOfBirthContentsBinding>inflateInternal(inflater, R.layout.date_of_birth_contents, root, attachToRoot, component);
  }

  @NonNull
  public static DateOfBirthContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateOfBirthContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's own layout params are not resolved against any container.
    return ViewDataBinding.<DateOfBirthContentsBinding>inflateInternal(inflater, R.layout.date_of_birth_contents, null, false, component);
  }

  public static DateOfBirthContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateOfBirthContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that is already inflated. The cast assumes the view came from
    // date_of_birth_contents.
    return (DateOfBirthContentsBinding)bind(component, view, R.layout.date_of_birth_contents);
  }
}
