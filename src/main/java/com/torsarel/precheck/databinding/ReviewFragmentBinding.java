/*
 * Gives typed access to the views of the review_fragment layout and to eight view models its
 * bindings can read, using the Android data binding library. Callers get an instance from inflate,
 * which builds the view tree from R.layout.review_fragment, or from bind, which wraps a tree
 * already inflated from that layout. Every overload ends in a ViewDataBinding helper, with either
 * a caller-supplied component or DataBindingUtil's default. View fields are set once in the
 * constructor. The view model fields are read by plain getters, and writing them is left to
 * abstract setters that a concrete subclass implements.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;
import com.torsarel.precheck.steps.email.EmailViewModel;
import com.torsarel.precheck.steps.intro.IntroViewModel;
import com.torsarel.precheck.steps.name.NameCaptureViewModel;
import com.torsarel.precheck.steps.phone.ContactNumberViewModel;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;
import com.torsarel.precheck.steps.review.ReviewViewModel;
import com.torsarel.precheck.steps.work.RightToWorkViewModel;

public abstract class ReviewFragmentBinding extends ViewDataBinding {
  /**
   * View fields are sorted alphabetically, so the views of one row are grouped by their shared
   * prefix rather than by where they sit on screen.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Contact number views are a row container, an edit button and a value text; the icon for this
   * row is the differently named phoneRowIcon.
   */
  @NonNull
  public final ImageButton contactNumberButton;

  @NonNull
  public final ConstraintLayout contactNumberRow;

  @NonNull
  public final TextView contactNumberTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The date of birth, email, name, photo and right-to-work rows share one shape: a
   * ConstraintLayout row, an ImageView icon, a TextView value and an ImageButton, which for right
   * to work is named rightToWorkEditButton.
   */
  @NonNull
  public final ImageButton dobButton;

  @NonNull
  public final ConstraintLayout dobRow;

  @NonNull
  public final ImageView dobRowIcon;

  @NonNull
  public final TextView dobTextView;

  @NonNull
  public final TextView documentationHeader;

  @NonNull
  public final ImageButton emailButton;

  @NonNull
  public final ConstraintLayout emailRow;

  @NonNull
  public final ImageView emailRowIcon;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageButton nameButton;

  @NonNull
  public final ConstraintLayout nameRow;

  @NonNull
  public final ImageView nameRowIcon;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final Button nextButton;

  /**
   * The three organisation rows have an icon, a row container and a text but no button, so unlike
   * the personal detail rows they offer no edit action.
   */
  @NonNull
  public final ImageView organisationEmailIcon;

  @NonNull
  public final ConstraintLayout organisationEmailRow;

  @NonNull
  public final TextView organisationEmailTextView;

  @NonNull
  public final ImageView organisationNameIcon;

  @NonNull
  public final ConstraintLayout organisationNameRow;

  @NonNull
  public final TextView organisationNameTextView;

  @NonNull
  public final ImageView organisationNumberIcon;

  @NonNull
  public final ConstraintLayout organisationNumberRow;

  @NonNull
  public final TextView organisationNumberTextView;

  @NonNull
  public final TextView personalDetailsHeader;

  @NonNull
  public final ImageView phoneRowIcon;

  @NonNull
  public final ImageButton photoButton;

  @NonNull
  public final ConstraintLayout photoRow;

  @NonNull
  public final ImageView photoRowIcon;

  @NonNull
  public final TextView photoTextView;

  @NonNull
  public final TextView requesterHeader;

  @NonNull
  public final ImageButton rightToWorkEditButton;

  @NonNull
  public final ConstraintLayout rightToWorkRow;

  @NonNull
  public final ImageView rightToWorkRowIcon;

  @NonNull
  public final TextView rightToWorkTextView;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ContactNumberViewModel mContactNumberViewModel;

  @Bindable
  protected DateOfBirthViewModel mDateOfBirthViewModel;

  @Bindable
  protected EmailViewModel mEmailViewModel;

  @Bindable
  protected IntroViewModel mIntroViewModel;

  @Bindable
  protected NameCaptureViewModel mNameViewModel;

  @Bindable
  protected PortraitCaptureViewModel mPortraitViewModel;

  /**
   * The review screen's own model uses the bare name viewModel in its accessors, while the other
   * seven carry a step name such as workViewModel or portraitViewModel.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  @Bindable
  protected RightToWorkViewModel mWorkViewModel;

  /**
   * The first three arguments go to ViewDataBinding, which keeps the component and root view and
   * sizes its tracking of observed local fields from _localFieldCount; the view arguments are
   * stored as final fields and cannot be replaced after construction.
   */
  protected ReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button backButton, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageButton contactNumberButton, @NonNull ConstraintLayout contactNumberRow,
      @NonNull TextView contactNumberTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageButton dobButton, @NonNull ConstraintLayout dobRow,
      @NonNull ImageView dobRowIcon, @NonNull TextView dobTextView,
      @NonNull TextView documentationHeader, @NonNull ImageButton emailButton,
      @NonNull ConstraintLayout emailRow, @NonNull ImageView emailRowIcon,
      @NonNull TextView emailTextView, @NonNull ImageButton nameButton,
      @NonNull ConstraintLayout nameRow, @NonNull ImageView nameRowIcon,
      @NonNull TextView nameTextView, @NonNull Button nextButton,
      @NonNull ImageView organisationEmailIcon,
      @NonNull ConstraintLayout organisationEmailRow,
      @NonNull TextView organisationEmailTextView,
      @NonNull ImageView organisationNameIcon,
      @NonNull ConstraintLayout organisationNameRow,
      @NonNull TextView organisationNameTextView,
      @NonNull ImageView organisationNumberIcon,
      @NonNull ConstraintLayout organisationNumberRow,
      @NonNull TextView organisationNumberTextView,
      @NonNull TextView personalDetailsHeader, @NonNull ImageView phoneRowIcon,
      @NonNull ImageButton photoButton, @NonNull ConstraintLayout photoRow,
      @NonNull ImageView photoRowIcon, @NonNull TextView photoTextView,
      @NonNull TextView requesterHeader, @NonNull ImageButton rightToWorkEditButton,
      @NonNull ConstraintLayout rightToWorkRow, @NonNull ImageView rightToWorkRowIcon,
      @NonNull TextView rightToWorkTextView,
      @NonNull LinearProgressIndicator stepProgressIndicator, @NonNull TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contactNumberButton = contactNumberButton;
    this.contactNumberRow = contactNumberRow;
    this.contactNumberTextView = contactNumberTextView;
    this.descriptionTextView = descriptionTextView;
    this.dobButton = dobButton;
    this.dobRow = dobRow;
    this.dobRowIcon = dobRowIcon;
    this.dobTextView = dobTextView;
    this.documentationHeader = documentationHeader;
    this.emailButton = emailButton;
    this.emailRow = emailRow;
    this.emailRowIcon = emailRowIcon;
    this.emailTextView = emailTextView;
    this.nameButton = nameButton;
    this.nameRow = nameRow;
    this.nameRowIcon = nameRowIcon;
    this.nameTextView = nameTextView;
    this.nextButton = nextButton;
    this.organisationEmailIcon = organisationEmailIcon;
    this.organisationEmailRow = organisationEmailRow;
    this.organisationEmailTextView = organisationEmailTextView;
    this.organisationNameIcon = organisationNameIcon;
    this.organisationNameRow = organisationNameRow;
    this.organisationNameTextView = organisationNameTextView;
    this.organisationNumberIcon = organisationNumberIcon;
    this.organisationNumberRow = organisationNumberRow;
    this.organisationNumberTextView = organisationNumberTextView;
    this.personalDetailsHeader = personalDetailsHeader;
    this.phoneRowIcon = phoneRowIcon;
    this.photoButton = photoButton;
    this.photoRow = photoRow;
    this.photoRowIcon = photoRowIcon;
    this.photoTextView = photoTextView;
    this.requesterHeader = requesterHeader;
    this.rightToWorkEditButton = rightToWorkEditButton;
    this.rightToWorkRow = rightToWorkRow;
    this.rightToWorkRowIcon = rightToWorkRowIcon;
    this.rightToWorkTextView = rightToWorkTextView;
    this.stepProgressIndicator = stepProgressIndicator;
    this.titleTextView = titleTextView;
  }

  /**
   * Each view model has an abstract setter that accepts null and a getter that returns the field's
   * current value, so a getter called before its setter returns null.
   */
  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIntroViewModel(@Nullable IntroViewModel introViewModel);

  @Nullable
  public IntroViewModel getIntroViewModel() {
    return mIntroViewModel;
  }

  public abstract void setNameViewModel(@Nullable NameCaptureViewModel nameViewModel);

  @Nullable
  public NameCaptureViewModel getNameViewModel() {
    return mNameViewModel;
  }

  public abstract void setContactNumberViewModel(
      @Nullable ContactNumberViewModel contactNumberViewModel);

  @Nullable
  public ContactNumberViewModel getContactNumberViewModel() {
    return mContactNumberViewModel;
  }

  public abstract void setEmailViewModel(@Nullable EmailViewModel emailViewModel);

  @Nullable
  public EmailViewModel getEmailViewModel() {
    return mEmailViewModel;
  }

  public abstract void setDateOfBirthViewModel(@Nullable DateOfBirthViewModel dateOfBirthViewModel);

  @Nullable
  public DateOfBirthViewModel getDateOfBirthViewModel() {
    return mDateOfBirthViewModel;
  }

  public abstract void setPortraitViewModel(@Nullable PortraitCaptureViewModel portraitViewModel);

  @Nullable
  public PortraitCaptureViewModel getPortraitViewModel() {
    return mPortraitViewModel;
  }

  public abstract void setWorkViewModel(@Nullable RightToWorkViewModel workViewModel);

  @Nullable
  public RightToWorkViewModel getWorkViewModel() {
    return mWorkViewModel;
  }

  /**
   * Resolves the component from DataBindingUtil's default and delegates, so the attach and parent
   * handling come from inflateInternal rather than from this class.
   */
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.review_fragment to inflateInternal, which inflates the layout into root when
   * attachToRoot is true and returns the binding whatever the attach choice.
   */
  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container; the caller must add the view itself.
   */
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with a null parent and attachToRoot false, using the given
   * component.
   */
  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, null, false, component);
  }

  /**
   * For a view that was already inflated from review_fragment, binding it with DataBindingUtil's
   * default component.
   */
  public static ReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind inherited from ViewDataBinding builds the binding for the layout id,
    // and the cast assumes the view was inflated from review_fragment.
    return (ReviewFragmentBinding)bind(component, view, R.layout.review_fragment);
  }
}
