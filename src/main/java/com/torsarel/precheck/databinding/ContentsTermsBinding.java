/*
 * Declares the terms step layout's views, among them two checkboxes, an error text and a privacy
 * policy button, plus a bindable TermsViewModel slot that the layout's expressions read. The
 * concrete subclass's setModel stores the model in mModel, and getModel reads it back. The static
 * factories build that subclass from R.layout.contents_terms in the same way for every overload.
 * They differ only in parent, attach flag and binding component.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.terms.TermsViewModel;

public abstract class ContentsTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView consentsTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final CheckBox storeDataCheckout;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final CheckBox termsCheckbox;

  /**
   * Null until a model is set. In the shown implementation a null model makes every expression
   * fall back to false or null rather than fail.
   */
  @Bindable
  protected TermsViewModel mModel;

  protected ContentsTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consentsTextView, TextView errorTextView, Button privacyPolicy,
      CheckBox storeDataCheckout, ImageView successIcon, CheckBox termsCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentsTextView = consentsTextView;
    this.errorTextView = errorTextView;
    this.privacyPolicy = privacyPolicy;
    this.storeDataCheckout = storeDataCheckout;
    this.successIcon = successIcon;
    this.termsCheckbox = termsCheckbox;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views change on the next
   * binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable TermsViewModel model);

  @Nullable
  public TermsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsTermsBinding>inflateInternal(inflater, R.layout.contents_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the layout root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ContentsTermsBinding>inflateInternal(inflater, R.layout.contents_terms, null, false, component);
  }

  public static ContentsTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from contents_terms.
    return (ContentsTermsBinding)bind(component, view, R.layout.contents_terms);
  }
}
