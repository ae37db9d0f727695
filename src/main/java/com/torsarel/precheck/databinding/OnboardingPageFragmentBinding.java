/*
 * Looks up the views of one onboarding page by id: an ImageView, a TextView and a Space under a
 * ConstraintLayout root. inflate uses onboarding_page_fragment, never attaches during inflation,
 * and adds the root to the parent only when attachToParent is true. bind checks the three views in
 * order and returns a binding holding them. If any one is absent, it throws NullPointerException
 * naming the first missing id.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsarel.precheck.R;

public final class OnboardingPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final TextView onboardingTextView;

  @NonNull
  public final Space space3;

  private OnboardingPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingImageView, @NonNull TextView onboardingTextView,
      @NonNull Space space3) {
    this.rootView = rootView;
    this.onboardingImageView = onboardingImageView;
    this.onboardingTextView = onboardingTextView;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.onboarding_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control leaves the labeled block with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.onboarding_image_view;
      ImageView onboardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageView == null) {
        break missingId;
      }

      id = R.id.onboarding_text_view;
      TextView onboardingTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextView == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new OnboardingPageFragmentBinding((ConstraintLayout) rootView, onboardingImageView,
          onboardingTextView, space3);
    }
    // The resource name, not the bare integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
