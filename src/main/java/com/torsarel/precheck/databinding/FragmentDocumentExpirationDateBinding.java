/*
 * Gives typed access to the views and model variable of the fragment_document_expiration_date
 * layout: a back and a next button, a bottom app bar, the binding of an included contents layout,
 * and a bindable model reference. An instance comes from one of the static inflate or bind
 * factories. The caller then passes a model to setModel, which a subclass implements, while
 * getModel only reads the stored reference.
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
import com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel;

public abstract class FragmentDocumentExpirationDateBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Binding of the included contents layout; the subclass forwards the model, the lifecycle owner
   * and rebinds to it.
   */
  @NonNull
  public final ContentsDocumentExpirationDateBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Holds whatever setModel last received; it is null before the first call.
   */
  @Bindable
  protected DocumentExpirationDateViewModel mModel;

  /**
   * Only stores view references that the subclass has already looked up, plus the count of
   * observable slots that the subclass watches.
   */
  protected FragmentDocumentExpirationDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsDocumentExpirationDateBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  /**
   * Implementations record the model and schedule a rebind instead of updating views at once.
   */
  public abstract void setModel(@Nullable DocumentExpirationDateViewModel model);

  @Nullable
  public DocumentExpirationDateViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentExpirationDateBinding>inflateInternal(inflater, R.layout.fragment_document_expiration_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached and gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentDocumentExpirationDateBinding>inflateInternal(inflater, R.layout.fragment_document_expiration_date, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentDocumentExpirationDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentExpirationDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDocumentExpirationDateBinding)bind(component, view, R.layout.fragment_document_expiration_date);
  }
}
