/*
 * Abstract binding for the email contents layout, exposing the description and title text views,
 * the email edit text with its TextInputLayout, the step progress indicator and an EmailViewModel
 * variable. Each static inflate and bind overload hands R.layout.email_contents to
 * ViewDataBinding, and the non-deprecated ones use DataBindingUtil's default component. A subclass
 * supplies setModel, so callers inflate or bind first and then set the model.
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
import com.torsarel.precheck.steps.email.EmailViewModel;

public abstract class EmailContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  /**
   * The edit text that receives the typed email; emailField is the TextInputLayout type held
   * separately.
   */
  @NonNull
  public final TextInputEditText emailEntryBox;

  @NonNull
  public final TextInputLayout emailField;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Bindable, so a subclass can announce model changes through notifyPropertyChanged.
   */
  @Bindable
  protected EmailViewModel mModel;

  /**
   * _localFieldCount is the number of observed slots the subclass handles; the views are passed in
   * already found by the subclass.
   */
  protected EmailContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextInputEditText emailEntryBox, TextInputLayout emailField,
      LinearProgressIndicator stepProgressIndicator, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.emailEntryBox = emailEntryBox;
    this.emailField = emailField;
    this.stepProgressIndicator = stepProgressIndicator;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable EmailViewModel model);

  @Nullable
  public EmailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static EmailContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<EmailContentsBinding>inflateInternal(inflater, R.layout.email_contents, root, attachToRoot, component);
  }

  @NonNull
  public static EmailContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<EmailContentsBinding>inflateInternal(inflater, R.layout.email_contents, null, false, component);
  }

  public static EmailContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of email_contents for the cast to this type to hold.
    return (EmailContentsBinding)bind(component, view, R.layout.email_contents);
  }
}
