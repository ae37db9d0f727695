/*
 * Exposes the four id'd views of the share code question contents layout as final fields, and
 * offers static factories that either inflate that layout or attach to a root that is already
 * inflated. Every inflate and bind overload without a component argument forwards to the one that
 * has it, passing DataBindingUtil's default component. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete subclass. The fields are set once in the constructor,
 * so a binding always points at the views of the single root it was created for.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

/**
 * Binding for R.layout.share_code_question_contents. It holds the four views that carry ids and
 * declares no variables, so it has nothing to set before binding.
 */
public abstract class ShareCodeQuestionContentsBinding extends ViewDataBinding {
  /**
   * Fields are assigned only by the constructor, which receives them from the subclass after it
   * has located the views in the inflated tree. Being final, none can be replaced later.
   */
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleTextView;

  protected ShareCodeQuestionContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, Button negativeButton,
      Button positiveButton, TextView titleTextView) {
    // The local field count from the subclass is 0 because this layout observes no LiveData or
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ShareCodeQuestionContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root view is added to root. With false, root only supplies
    // layout params, and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareCodeQuestionContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.share_code_question_contents and returns the binding
    // created for its root. The type argument fixes the result to this class, so no cast is needed
    // here.
    return ViewDataBinding.<ShareCodeQuestionContentsBinding>inflateInternal(inflater, R.layout.share_code_question_contents, root, attachToRoot, component);
  }

  @NonNull
  public static ShareCodeQuestionContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate form with a component argument, with DataBindingUtil's default component
    // filled in. There is no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareCodeQuestionContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no layout params from a
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<ShareCodeQuestionContentsBinding>inflateInternal(inflater, R.layout.share_code_question_contents, null, false, component);
  }

  /**
   * Attaches to a root view that is already inflated, passing the default component, instead of
   * inflating a new tree.
   */
  public static ShareCodeQuestionContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCodeQuestionContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated share_code_question_contents layout. The cast relies
    // on the layout id matching this class.
    return (ShareCodeQuestionContentsBinding)bind(component, view, R.layout.share_code_question_contents);
  }
}
