/*
 * Gives typed access to the three views of the contents_misc_document_selection layout (a title, a
 * description and an OK button) and holds the MiscDocumentSelectionViewModel shown by them.
 * Callers get an instance in one of two ways: they inflate the layout with one of the static
 * inflate overloads, or they wrap a view that is already inflated with bind. Both paths return the
 * concrete subclass picked by the data binding library, and that subclass implements setModel.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.misc.MiscDocumentSelectionViewModel;

public abstract class ContentsMiscDocumentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * setModel in the subclass assigns this field and getModel returns it as is, so it is null until
   * a model has been set.
   */
  @Bindable
  protected MiscDocumentSelectionViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * subclass passes in the three views after it has located them in the inflated hierarchy.
   */
  protected ContentsMiscDocumentSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, Button okButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable MiscDocumentSelectionViewModel model);

  @Nullable
  public MiscDocumentSelectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root view gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the created view detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ContentsMiscDocumentSelectionBinding>inflateInternal(inflater, R.layout.contents_misc_document_selection, null, false, component);
  }

  @NonNull
  public static ContentsMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root at once. If it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsMiscDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsMiscDocumentSelectionBinding>inflateInternal(inflater, R.layout.contents_misc_document_selection, root, attachToRoot, component);
  }

  public static ContentsMiscDocumentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsMiscDocumentSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class lookup is keyed by this layout id, so the cast holds only when view is the
    // root of contents_misc_document_selection.
    return (ContentsMiscDocumentSelectionBinding)bind(component, view, R.layout.contents_misc_document_selection);
  }
}
