/*
 * Finds the eight child views of fragment_camera by id and keeps them in final fields, along with
 * the root, for typed access. inflate builds the layout without attaching it, adds it to the
 * parent when asked, then passes the root to bind. bind looks up each view in a fixed order and
 * throws on the first one missing, so every field of a built instance is non-null. Nothing changes
 * after construction, and getRoot returns the FrameLayout that bind cast.
 */
package com.torsarel.r2w.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsarel.r2w.camera.R;

/**
 * View binding for the camera library's fragment_camera layout. It holds the root FrameLayout and
 * eight required child views, and has no data variables.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final ImageView capturePreview;

  @NonNull
  public final FrameLayout capturePreviewContainer;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final Button retakeButton;

  @NonNull
  public final Button useButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull Button captureButton,
      @NonNull ImageView capturePreview, @NonNull FrameLayout capturePreviewContainer,
      @NonNull ImageButton flashButton, @NonNull FrameLayout progressContainer,
      @NonNull Button retakeButton, @NonNull Button useButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.capturePreview = capturePreview;
    this.capturePreviewContainer = capturePreviewContainer;
    this.flashButton = flashButton;
    this.progressContainer = progressContainer;
    this.retakeButton = retakeButton;
    this.useButton = useButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, not parent, even when the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. On the first missing view, the break leaves id pointing at
    // that view for the error message.
    missingId: {
      id = R.id.capture_button;
      // findChildViewById searches the root's descendants, not the root view itself.
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      ImageView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_preview_container;
      FrameLayout capturePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (capturePreviewContainer == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.retake_button;
      Button retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.use_button;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown.
      // DocumentCaptureFragment also inflates passport_capture_overlay into this root.
      return new FragmentCameraBinding((FrameLayout) rootView, captureButton, capturePreview,
          capturePreviewContainer, flashButton, progressContainer, retakeButton, useButton,
          viewFinder);
    }
    // Example: if flash_button is absent, id still holds R.id.flash_button, and the message ends
    // with its full resource name, which includes id/flash_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by its resource name, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
