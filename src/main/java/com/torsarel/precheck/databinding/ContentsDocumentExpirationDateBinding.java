/*
 * Gives typed access to the four views of the contents_document_expiration_date layout and holds
 * the DocumentExpirationDateViewModel behind them. Every static factory passes
 * R.layout.contents_document_expiration_date to ViewDataBinding.inflateInternal or bind, and the
 * library then returns the concrete subclass, which sets the final view fields once through this
 * constructor. A subclass's setModel fills mModel, and getModel reads it back.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel;

/**
 * Abstract because setModel, and the work of binding model values to these views, belong to a
 * subclass tied to this layout.
 */
public abstract class ContentsDocumentExpirationDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputEditText expirationDateField;

  @NonNull
  public final TextInputLayout expirationDateFieldWrapper;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only by the subclass's setModel; null until a model is set.
   */
  @Bindable
  protected DocumentExpirationDateViewModel mModel;

  /**
   * The view arguments must stay in this order, since each is assigned to the field of the same
   * name.
   */
  protected ContentsDocumentExpirationDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView,
      TextInputEditText expirationDateField, TextInputLayout expirationDateFieldWrapper,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.expirationDateField = expirationDateField;
    this.expirationDateFieldWrapper = expirationDateFieldWrapper;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(
      @Nullable DocumentExpirationDateViewModel model);

  @Nullable
  public DocumentExpirationDateViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsDocumentExpirationDateBinding>inflateInternal(inflater, R.layout.contents_document_expiration_date, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no layout params from one.
    return ViewDataBinding.<ContentsDocumentExpirationDateBinding>inflateInternal(inflater, R.layout.contents_document_expiration_date, null, false, component);
  }

  /**
   * The view must come from contents_document_expiration_date, because the overload below casts
   * the result to this type.
   */
  public static ContentsDocumentExpirationDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsDocumentExpirationDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentsDocumentExpirationDateBinding)bind(component, view, R.layout.contents_document_expiration_date);
  }
}
