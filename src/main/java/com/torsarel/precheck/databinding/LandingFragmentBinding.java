/*
 * Declares typed fields for the landing screen's views, which include several buttons, a text
 * input layout, two image views, two text views, two divider views and two spacers. It also holds
 * the model slot and the factories that inflate or bind landing_fragment. The inflate overloads
 * end in inflateInternal with that layout id, and those without a component use the default
 * component from DataBindingUtil. A subclass passes the views to the constructor and implements
 * setModel.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.landing.LandingFragmentViewModel;

public abstract class LandingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button codeBackButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final View horizontalLine;
    @NonNull
    public final View horizontalLine2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final Space space;
    @NonNull
    public final Space space2;
    @NonNull
    public final android.widget.TextView splashTextView;
    @NonNull
    public final android.widget.TextView splashTitleTextView;
    @NonNull
    public final Button submitCodeButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
    /**
     * Holds the model most recently passed to setModel; getModel returns it unchanged, and it is
     * null until set.
     */
    @Bindable
    protected LandingFragmentViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass watches; every view
     * argument is stored once in a final field.
     */
    protected LandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button codeBackButton
        , Button helpButton
        , View horizontalLine
        , View horizontalLine2
        , ImageView imageView
        , ImageView logoView
        , Space space
        , Space space2
        , android.widget.TextView splashTextView
        , android.widget.TextView splashTitleTextView
        , Button submitCodeButton
        , com.google.android.material.textfield.TextInputLayout textInputLayout
    ) {
        // The base constructor runs first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeBackButton = codeBackButton;
        this.helpButton = helpButton;
        this.horizontalLine = horizontalLine;
        this.horizontalLine2 = horizontalLine2;
        this.imageView = imageView;
        this.logoView = logoView;
        this.space = space;
        this.space2 = space2;
        this.splashTextView = splashTextView;
        this.splashTitleTextView = splashTitleTextView;
        this.submitCodeButton = submitCodeButton;
        this.textInputLayout = textInputLayout;
    }
    /**
     * The subclass both stores the model and schedules a rebind, so views reflect a new model only
     * after the next binding pass.
     */
    public abstract void setModel(@Nullable LandingFragmentViewModel model);
    @Nullable
    public LandingFragmentViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers without one follow the same path as the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies layout params only and the inflated layout is
        // returned unattached.
        return ViewDataBinding.<LandingFragmentBinding>inflateInternal(inflater, com.torsarel.precheck.R.layout.landing_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return ViewDataBinding.<LandingFragmentBinding>inflateInternal(inflater, com.torsarel.precheck.R.layout.landing_fragment, null, false, component);
    }
    public static LandingFragmentBinding bind(@NonNull View view) {
        // Delegates with the default component, the same fallback the inflate overloads use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LandingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from landing_fragment instead of inflating anew.
        return (LandingFragmentBinding)bind(component, view, com.torsarel.precheck.R.layout.landing_fragment);
    }
}
