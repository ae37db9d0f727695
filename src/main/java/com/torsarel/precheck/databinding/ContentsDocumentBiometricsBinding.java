/*
 * Gives typed access to the views of the contents_document_biometrics layout and holds the
 * DocumentBiometricsViewModel they display. Every static factory passes
 * R.layout.contents_document_biometrics to ViewDataBinding.inflateInternal or bind, and the data
 * binding library then returns the concrete subclass, which fills the final view fields through
 * this constructor. A subclass's setModel writes mModel, and getModel reads it back. Callers pick
 * one path: inflate builds a new view tree, while bind wraps a tree that is already inflated.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel;

/**
 * Abstract because setModel, and the work of pushing model values into these views, belong to a
 * subclass tied to this layout.
 */
public abstract class ContentsDocumentBiometricsBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmDetailsTitle;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageButton dobButtonBiometrics;

  @NonNull
  public final ConstraintLayout dobRow;

  @NonNull
  public final TextView dobRowTitle;

  @NonNull
  public final TextView dobTextView;

  @NonNull
  public final ImageButton docnoButton;

  @NonNull
  public final ConstraintLayout docnoRow;

  @NonNull
  public final TextView docnoRowTitle;

  @NonNull
  public final TextView docnoTextView;

  @NonNull
  public final ConstraintLayout editDetailsDisplay;

  @NonNull
  public final ImageButton expiryButton;

  @NonNull
  public final ConstraintLayout expiryRow;

  @NonNull
  public final TextView expiryRowTitle;

  @NonNull
  public final TextView expiryTextView;

  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView readingDescriptionView;

  @NonNull
  public final CircularProgressIndicator readingProgressView;

  @NonNull
  public final TextView readingStatusView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only by the subclass's setModel; getModel returns it unchanged, so it is null until a
   * model is set.
   */
  @Bindable
  protected DocumentBiometricsViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it. The
   * view arguments must keep this order, because each one is assigned to the field of the same
   * name.
   */
  protected ContentsDocumentBiometricsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmDetailsTitle, TextView descriptionTextView,
      ImageButton dobButtonBiometrics, ConstraintLayout dobRow, TextView dobRowTitle,
      TextView dobTextView, ImageButton docnoButton, ConstraintLayout docnoRow,
      TextView docnoRowTitle, TextView docnoTextView, ConstraintLayout editDetailsDisplay,
      ImageButton expiryButton, ConstraintLayout expiryRow, TextView expiryRowTitle,
      TextView expiryTextView, Button needHelpButton, TextView progressTextView,
      TextView readingDescriptionView, CircularProgressIndicator readingProgressView,
      TextView readingStatusView, Button startButton, TextView stepsTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDetailsTitle = confirmDetailsTitle;
    this.descriptionTextView = descriptionTextView;
    this.dobButtonBiometrics = dobButtonBiometrics;
    this.dobRow = dobRow;
    this.dobRowTitle = dobRowTitle;
    this.dobTextView = dobTextView;
    this.docnoButton = docnoButton;
    this.docnoRow = docnoRow;
    this.docnoRowTitle = docnoRowTitle;
    this.docnoTextView = docnoTextView;
    this.editDetailsDisplay = editDetailsDisplay;
    this.expiryButton = expiryButton;
    this.expiryRow = expiryRow;
    this.expiryRowTitle = expiryRowTitle;
    this.expiryTextView = expiryTextView;
    this.needHelpButton = needHelpButton;
    this.progressTextView = progressTextView;
    this.readingDescriptionView = readingDescriptionView;
    this.readingProgressView = readingProgressView;
    this.readingStatusView = readingStatusView;
    this.startButton = startButton;
    this.stepsTextView = stepsTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Passing null is allowed
   * and clears the model.
   */
  public abstract void setModel(@Nullable DocumentBiometricsViewModel model);

  @Nullable
  public DocumentBiometricsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component. With attachToRoot false, root only
    // supplies layout params and the returned root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding is created; the
    // returned object is typed as this class.
    return ViewDataBinding.<ContentsDocumentBiometricsBinding>inflateInternal(inflater, R.layout.contents_document_biometrics, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, so the root view has no parent and gets no layout
    // params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsDocumentBiometricsBinding>inflateInternal(inflater, R.layout.contents_document_biometrics, null, false, component);
  }

  /**
   * Wraps a view tree that must already come from contents_document_biometrics. The cast in the
   * overload below depends on that.
   */
  public static ContentsDocumentBiometricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsDocumentBiometricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentsDocumentBiometricsBinding)bind(component, view, R.layout.contents_document_biometrics);
  }
}
