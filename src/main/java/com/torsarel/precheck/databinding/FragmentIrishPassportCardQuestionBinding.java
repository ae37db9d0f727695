/*
 * Declares typed fields for the question layout's back button, bottom app bar and included
 * contents, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_irish_passport_card_question, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the fields through the protected constructor.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.torsarel.precheck.R;

/**
 * Holds the views of the Irish passport card question layout. It has no model variable, only the
 * back button, bottom app bar and included contents.
 */
public abstract class FragmentIrishPassportCardQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * A binding, not a view: the include's views are reached through its own fields.
   */
  @NonNull
  public final ContentsIrishPassportCardQuestionBinding contents;

  /**
   * The local field count goes to the base class. A subclass sets how many observed fields it
   * uses.
   */
  protected FragmentIrishPassportCardQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsIrishPassportCardQuestionBinding contents) {
    // The base class is built first; the three final fields are then assigned once and never
    // changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
  }

  @NonNull
  public static FragmentIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns a new binding on each call; the inflated root is reached through getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentIrishPassportCardQuestionBinding>inflateInternal(inflater, R.layout.fragment_irish_passport_card_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIrishPassportCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout parameters here.
    return ViewDataBinding.<FragmentIrishPassportCardQuestionBinding>inflateInternal(inflater, R.layout.fragment_irish_passport_card_question, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentIrishPassportCardQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIrishPassportCardQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_irish_passport_card_question.
    return (FragmentIrishPassportCardQuestionBinding)bind(component, view, R.layout.fragment_irish_passport_card_question);
  }
}
