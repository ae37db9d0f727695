/*
 * Binds the main_activity layout, whose only view is a FragmentContainerView, so the root and
 * navHost fields point to the same object. inflate always inflates detached and then adds the root
 * to the parent itself when asked to. bind checks the view for null and casts it.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.torsarel.precheck.R;

/**
 * Binding for the main_activity layout, whose root view is itself the FragmentContainerView that
 * hosts the NavHostFragment (id nav_host).
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Same instance as navHost; getRoot returns it typed as FragmentContainerView.
   */
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Private, so instances come only from bind.
   */
  private MainActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned rather than the parent; attaching is done
    // below. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding over the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and navHost are the same object; a root that is not a FragmentContainerView fails
    // this cast with ClassCastException.
    FragmentContainerView navHost = (FragmentContainerView) rootView;

    return new MainActivityBinding((FragmentContainerView) rootView, navHost);
  }
}
