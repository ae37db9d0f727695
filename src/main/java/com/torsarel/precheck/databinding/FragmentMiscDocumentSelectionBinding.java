/*
 * Wraps the fragment_misc_document_selection layout as an abstract data binding with a back
 * button, a bottom app bar and a nested contents binding. The static inflate and bind factories
 * build or attach the concrete binding through ViewDataBinding. The forms without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work. The model lives in mModel: a subclass's setModel writes it and getModel reads it back.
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
import com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel;

/**
 * Holds the views of the misc document selection layout and a nullable model. The subclass decides
 * how the model reaches the views.
 */
public abstract class FragmentMiscDocumentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ContentsMiscDocumentSelectionBinding contents;

  /**
   * Written only through setModel in a subclass; may be null.
   */
  @Bindable
  protected MiscDocumentSelectionViewModel mModel;

  /**
   * The views arrive already found in the inflated layout and are stored as they are.
   * _localFieldCount is the number of observed slots the subclass will register.
   */
  protected FragmentMiscDocumentSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsMiscDocumentSelectionBinding contents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
  }

  /**
   * An implementation stores the model in mModel and schedules a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable MiscDocumentSelectionViewModel model);

  @Nullable
  public MiscDocumentSelectionViewModel getModel() {
    // Returns null until a subclass's setModel stores a model, and again after setModel(null).
    return mModel;
  }

  @NonNull
  public static FragmentMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentMiscDocumentSelectionBinding>inflateInternal(inflater, R.layout.fragment_misc_document_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentMiscDocumentSelectionBinding>inflateInternal(inflater, R.layout.fragment_misc_document_selection, null, false, component);
  }

  /**
   * Delegates to the deprecated overload with DataBindingUtil's default component.
   */
  public static FragmentMiscDocumentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiscDocumentSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_misc_document_selection.
    return (FragmentMiscDocumentSelectionBinding)bind(component, view, R.layout.fragment_misc_document_selection);
  }
}
