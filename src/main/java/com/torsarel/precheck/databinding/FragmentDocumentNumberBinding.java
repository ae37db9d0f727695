/*
 * Exposes the views and model variable of the fragment_document_number layout as typed fields: two
 * buttons, a bottom app bar, an included contents binding and a bindable model. Obtain an instance
 * from a static inflate or bind factory, then call setModel, which the subclass implements to
 * schedule a rebind; getModel returns the stored reference as is.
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
import com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel;

public abstract class FragmentDocumentNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Child binding for the included contents layout, which the subclass keeps in step with this
   * one.
   */
  @NonNull
  public final ContentsDocumentNumberBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Set by the subclass's setModel; null until the first call or after null is passed.
   */
  @Bindable
  protected DocumentNumberViewModel mModel;

  /**
   * Takes views the subclass has already found; the int is how many observable slots the subclass
   * watches.
   */
  protected FragmentDocumentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, BottomAppBar bottomAppBar, ContentsDocumentNumberBinding contents,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  /**
   * Implementations record the model and request a rebind rather than touching the views directly.
   */
  public abstract void setModel(@Nullable DocumentNumberViewModel model);

  @Nullable
  public DocumentNumberViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDocumentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentNumberBinding>inflateInternal(inflater, R.layout.fragment_document_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false inflate the view detached, without a parent's layout
    // params.
    return ViewDataBinding.<FragmentDocumentNumberBinding>inflateInternal(inflater, R.layout.fragment_document_number, null, false, component);
  }

  public static FragmentDocumentNumberBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDocumentNumberBinding)bind(component, view, R.layout.fragment_document_number);
  }
}
