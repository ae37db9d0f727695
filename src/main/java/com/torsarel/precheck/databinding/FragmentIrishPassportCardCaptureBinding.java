/*
 * Presents the fragment_irish_passport_card_capture layout through typed fields: back and next
 * buttons, a bottom app bar, the binding of an included contents layout, and a bindable model. A
 * caller obtains an instance from a static inflate or bind factory, then supplies the model
 * through setModel, which a subclass implements; getModel just returns that field.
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
import com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureViewModel;

public abstract class FragmentIrishPassportCardCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Included contents binding; a subclass decides what is forwarded to it from this binding.
   */
  @NonNull
  public final ContentsIrishPassportCardCaptureBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Reference stored by the subclass's setModel; null until a model is set or after null is
   * passed.
   */
  @Bindable
  protected IrishPassportCardCaptureViewModel mModel;

  /**
   * Keeps the views the subclass located; the int argument is the subclass's number of observable
   * slots.
   */
  protected FragmentIrishPassportCardCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsIrishPassportCardCaptureBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  /**
   * Subclasses store the model and arrange for the views to be refreshed.
   */
  public abstract void setModel(@Nullable IrishPassportCardCaptureViewModel model);

  @Nullable
  public IrishPassportCardCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, null unless installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only when attachToRoot is true, and returns
    // the binding typed as this class.
    return ViewDataBinding.<FragmentIrishPassportCardCaptureBinding>inflateInternal(inflater, R.layout.fragment_irish_passport_card_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so container layout params are not applied.
    return ViewDataBinding.<FragmentIrishPassportCardCaptureBinding>inflateInternal(inflater, R.layout.fragment_irish_passport_card_capture, null, false, component);
  }

  public static FragmentIrishPassportCardCaptureBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIrishPassportCardCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view against this layout's id to this type.
    return (FragmentIrishPassportCardCaptureBinding)bind(component, view, R.layout.fragment_irish_passport_card_capture);
  }
}
