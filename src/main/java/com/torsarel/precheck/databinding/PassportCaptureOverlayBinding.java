/*
 * Gives typed access to the views of the passport capture overlay layout, so callers do not have
 * to look each one up by ID. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up every required child view and returns a binding only when all of
 * them are found. If one is missing, it throws an exception that names the ID of the missing view.
 * The layout root is held twice: once as the root and once as documentOverlay.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsarel.precheck.R;

/**
 * Its fields are final and set once in the private constructor, so a binding always refers to the
 * single view tree it was built from.
 */
public final class PassportCaptureOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout documentOverlay;

  @NonNull
  public final ConstraintLayout frameLayout1;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private PassportCaptureOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout documentOverlay, @NonNull ConstraintLayout frameLayout1,
      @NonNull ConstraintLayout frameLayout2, @NonNull ConstraintLayout frameLayout3,
      @NonNull ConstraintLayout frameLayout4, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.documentOverlay = documentOverlay;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportCaptureOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and no layout
    // params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportCaptureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand afterwards, so the result is the
    // layout root itself and not the parent; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.passport_capture_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportCaptureOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks out of this labeled block, so the code
    // after the block can report exactly which view was missing.
    missingId: {
      // The root view is cast directly rather than looked up by ID; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout documentOverlay = (ConstraintLayout) rootView;

      id = R.id.frameLayout1;
      // Searches only below the root, and the cast to the declared type happens on assignment, so
      // a view with the right ID but the wrong class throws ClassCastException instead of breaking
      // out.
      ConstraintLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      ConstraintLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      ConstraintLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      ConstraintLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as documentOverlay, so getRoot() and
      // documentOverlay return the same object.
      return new PassportCaptureOverlayBinding((ConstraintLayout) rootView, documentOverlay,
          frameLayout1, frameLayout2, frameLayout3, frameLayout4, imageView, textView);
    }
    // Reached only through a break; it turns the recorded int ID into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
