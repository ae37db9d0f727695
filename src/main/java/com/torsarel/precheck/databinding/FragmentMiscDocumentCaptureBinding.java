/*
 * Declares the typed views of fragment_misc_document_capture and a model slot, plus static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_misc_document_capture; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * hands its views to the protected constructor and implements setModel, while getModel only reads
 * the field.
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
import com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel;

/**
 * Holds the views of the misc document capture layout, including back and next buttons, and a
 * nullable model applied by the subclass.
 */
public abstract class FragmentMiscDocumentCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * A binding, not a view; the include's views are reached through its fields.
   */
  @NonNull
  public final ContentsMiscDocumentCaptureBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Written only through setModel in a subclass; may be null.
   */
  @Bindable
  protected MiscDocumentCaptureViewModel mModel;

  protected FragmentMiscDocumentCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsMiscDocumentCaptureBinding contents, Button nextButton) {
    // The base is built first with the subclass's observed-field count; the four final fields are
    // then assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  /**
   * The subclass implementation marks the model dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable MiscDocumentCaptureViewModel model);

  @Nullable
  public MiscDocumentCaptureViewModel getModel() {
    // Null until a model is set.
    return mModel;
  }

  @NonNull
  public static FragmentMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns a new binding on each call; its root view comes from getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentMiscDocumentCaptureBinding>inflateInternal(inflater, R.layout.fragment_misc_document_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout parameters here.
    return ViewDataBinding.<FragmentMiscDocumentCaptureBinding>inflateInternal(inflater, R.layout.fragment_misc_document_capture, null, false, component);
  }

  public static FragmentMiscDocumentCaptureBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiscDocumentCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_misc_document_capture.
    return (FragmentMiscDocumentCaptureBinding)bind(component, view, R.layout.fragment_misc_document_capture);
  }
}
