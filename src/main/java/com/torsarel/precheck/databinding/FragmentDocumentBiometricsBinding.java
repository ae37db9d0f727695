/*
 * Declares the document biometrics screen's view handles: back and next buttons, the bottom app
 * bar, and the included contents binding. It also holds the bindable model that a subclass writes
 * into views through setModel. The inflate and bind overloads without a component use
 * DataBindingUtil's default component. Those with a component go to ViewDataBinding together with
 * the fragment_document_biometrics layout.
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
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel;

public abstract class FragmentDocumentBiometricsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ContentsDocumentBiometricsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Last model passed to setModel; getModel returns it, or null before any model is set.
   */
  @Bindable
  protected DocumentBiometricsViewModel mModel;

  /**
   * _localFieldCount tells the base binding how many observer slots to reserve for this layout.
   */
  protected FragmentDocumentBiometricsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsDocumentBiometricsBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable DocumentBiometricsViewModel model);

  @Nullable
  public DocumentBiometricsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<FragmentDocumentBiometricsBinding>inflateInternal(inflater, R.layout.fragment_document_biometrics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is a detached tree.
    return ViewDataBinding.<FragmentDocumentBiometricsBinding>inflateInternal(inflater, R.layout.fragment_document_biometrics, null, false, component);
  }

  public static FragmentDocumentBiometricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentBiometricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_document_biometrics.
    return (FragmentDocumentBiometricsBinding)bind(component, view, R.layout.fragment_document_biometrics);
  }
}
