/*
 * Declares the typed view fields and model slot for the intro screen layout: back and next
 * buttons, a bottom app bar and four text views. It also provides the static factories that
 * inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * the intro_fragment layout id, and the default component from DataBindingUtil is used when none
 * is passed. A subclass supplies the views through the constructor and implements setModel.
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

import com.torsarel.precheck.steps.intro.IntroViewModel;

public abstract class IntroFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final android.widget.TextView companyContactView;
    @NonNull
    public final android.widget.TextView companyEmailView;
    @NonNull
    public final android.widget.TextView companyNameView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final android.widget.TextView shareRequestDescription;
    /**
     * Stores the model last given to setModel; getModel hands it back unchanged, and it is null
     * until one is set.
     */
    @Bindable
    protected IntroViewModel mModel;

    /**
     * The views are assigned once and are final; _localFieldCount is the number of observables the
     * subclass tracks.
     */
    protected IntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton
        , com.google.android.material.bottomappbar.BottomAppBar bottomAppBar
        , android.widget.TextView companyContactView
        , android.widget.TextView companyEmailView
        , android.widget.TextView companyNameView
        , Button nextButton
        , android.widget.TextView shareRequestDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomAppBar = bottomAppBar;
        this.companyContactView = companyContactView;
        this.companyEmailView = companyEmailView;
        this.companyNameView = companyNameView;
        this.nextButton = nextButton;
        this.shareRequestDescription = shareRequestDescription;
    }
    public abstract void setModel(@Nullable IntroViewModel model);
    @Nullable
    public IntroViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers that lack one reach the same four-argument
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the layout is only measured against root's layout params and
        // returned unattached.
        return ViewDataBinding.<IntroFragmentBinding>inflateInternal(inflater, com.torsarel.precheck.R.layout.intro_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root has no parent layout
        // params.
        return ViewDataBinding.<IntroFragmentBinding>inflateInternal(inflater, com.torsarel.precheck.R.layout.intro_fragment, null, false, component);
    }
    public static IntroFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IntroFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from intro_fragment instead of inflating a new
        // one.
        return (IntroFragmentBinding)bind(component, view, com.torsarel.precheck.R.layout.intro_fragment);
    }
}
