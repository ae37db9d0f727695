/*
 * Exposes the title, the description and the nationality button of the
 * contents_nationality_selection layout as typed fields, and holds the
 * NationalitySelectionViewModel that drives them. An instance comes either from the static inflate
 * overloads, which create the layout, or from bind, which attaches to a view that already exists.
 * Both return the concrete subclass chosen by the data binding library, and that subclass supplies
 * setModel.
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
import com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel;

public abstract class ContentsNationalitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button nationalityButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass's setModel assigns this field and getModel reads it. It stays null until a model
   * is given.
   */
  @Bindable
  protected NationalitySelectionViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * from the subclass already resolved from the inflated tree.
   */
  protected ContentsNationalitySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, Button nationalityButton,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.nationalityButton = nationalityButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable NationalitySelectionViewModel model);

  @Nullable
  public NationalitySelectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the view unattached, so the caller must place getRoot() into
    // a hierarchy.
    return ViewDataBinding.<ContentsNationalitySelectionBinding>inflateInternal(inflater, R.layout.contents_nationality_selection, null, false, component);
  }

  @NonNull
  public static ContentsNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root right away. With false, root serves only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsNationalitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsNationalitySelectionBinding>inflateInternal(inflater, R.layout.contents_nationality_selection, root, attachToRoot, component);
  }

  public static ContentsNationalitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsNationalitySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup goes by this layout id, so view is expected to be the root of
    // contents_nationality_selection for the cast to hold.
    return (ContentsNationalitySelectionBinding)bind(component, view, R.layout.contents_nationality_selection);
  }
}
