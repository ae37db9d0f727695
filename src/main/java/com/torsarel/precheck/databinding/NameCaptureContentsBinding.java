/*
 * Describes the name_capture_contents layout as an abstract data binding. It holds final fields
 * for the title and description texts, a step progress indicator, and the forename and surname
 * fields with their TextInputLayouts, plus a nullable NameCaptureViewModel in mModel. The inflate
 * and bind factories reach the concrete binding through ViewDataBinding. The forms without a
 * component fill in DataBindingUtil's default one and call the deprecated overloads. Callers set
 * the model through the subclass's setModel and read it back with getModel.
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
import com.torsarel.precheck.steps.name.NameCaptureViewModel;

/**
 * Base binding for the name_capture_contents layout. It exposes the views that have ids and holds
 * the NameCaptureViewModel that the subclass binds against.
 */
public abstract class NameCaptureContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputEditText forenameField;

  @NonNull
  public final TextInputLayout forenameTextInputLayout;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextInputEditText surnameField;

  @NonNull
  public final TextInputLayout surnameTextInputLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until setModel stores a model; the subclass reads it while binding, and getModel returns
   * it.
   */
  @Bindable
  protected NameCaptureViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already found in the inflated layout, in the alphabetical order of their field names.
   */
  protected NameCaptureContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextInputEditText forenameField,
      TextInputLayout forenameTextInputLayout, LinearProgressIndicator stepProgressIndicator,
      TextInputEditText surnameField, TextInputLayout surnameTextInputLayout,
      TextView titleTextView) {
    // The superclass gets the component, the root and the slot count first. The views are then
    // stored in final fields and stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.forenameField = forenameField;
    this.forenameTextInputLayout = forenameTextInputLayout;
    this.stepProgressIndicator = stepProgressIndicator;
    this.surnameField = surnameField;
    this.surnameTextInputLayout = surnameTextInputLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Subclasses store the model and schedule a rebind; a null model is allowed.
   */
  public abstract void setModel(@Nullable NameCaptureViewModel model);

  @Nullable
  public NameCaptureViewModel getModel() {
    // Returns exactly what the last setModel stored, which may be null.
    return mModel;
  }

  @NonNull
  public static NameCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the view is not added to it.
    return ViewDataBinding.<NameCaptureContentsBinding>inflateInternal(inflater, R.layout.name_capture_contents, root, attachToRoot, component);
  }

  @NonNull
  public static NameCaptureContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params from the XML are not applied.
    return ViewDataBinding.<NameCaptureContentsBinding>inflateInternal(inflater, R.layout.name_capture_contents, null, false, component);
  }

  /**
   * The view must be the root of a name_capture_contents layout.
   */
  public static NameCaptureContentsBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameCaptureContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding for the name_capture_contents layout id and narrows the result
    // to this class.
    return (NameCaptureContentsBinding)bind(component, view, R.layout.name_capture_contents);
  }
}
