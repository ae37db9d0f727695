/*
 * Declares the typed handle for the nationality selection screen: public references to the back
 * button, the bottom app bar and the included contents binding, plus a view model slot that
 * subclasses fill through setModel. Every static inflate and bind overload resolves to the
 * fragment_nationality_selection layout. The overloads without a component argument pass the
 * default component from DataBindingUtil.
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
import com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel;

public abstract class FragmentNationalitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ContentsNationalitySelectionBinding contents;

  /**
   * Written by the subclass's setModel, which also schedules the rebind; getModel returns it as
   * is, so it is null until a model is set.
   */
  @Bindable
  protected NationalitySelectionViewModel mModel;

  /**
   * The views arrive already located by the subclass. The local field count sizes the observer
   * slots the base class keeps for LiveData and contained bindings.
   */
  protected FragmentNationalitySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsNationalitySelectionBinding contents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
  }

  public abstract void setModel(@Nullable NationalitySelectionViewModel model);

  @Nullable
  public NationalitySelectionViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; with true the inflated tree is
   * also added to it.
   */
  @NonNull
  public static FragmentNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNationalitySelectionBinding>inflateInternal(inflater, R.layout.fragment_nationality_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNationalitySelectionBinding>inflateInternal(inflater, R.layout.fragment_nationality_selection, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_nationality_selection and returns its binding
   * cast to this type.
   */
  public static FragmentNationalitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNationalitySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNationalitySelectionBinding)bind(component, view, R.layout.fragment_nationality_selection);
  }
}
