/*
 * Declares the view fields of the Irish passport card question layout (a title, a description and
 * two buttons) and the static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.contents_irish_passport_card_question. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts.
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

public abstract class ContentsIrishPassportCardQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The four view references are final
   * and set only here, in the order the subclass supplies them.
   */
  protected ContentsIrishPassportCardQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, Button negativeButton,
      Button positiveButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ContentsIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsIrishPassportCardQuestionBinding>inflateInternal(inflater, R.layout.contents_irish_passport_card_question, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ContentsIrishPassportCardQuestionBinding>inflateInternal(inflater, R.layout.contents_irish_passport_card_question, null, false, component);
  }

  public static ContentsIrishPassportCardQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsIrishPassportCardQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a
    // contents_irish_passport_card_question layout.
    return (ContentsIrishPassportCardQuestionBinding)bind(component, view, R.layout.contents_irish_passport_card_question);
  }
}
