/*
 * Declares the typed view fields and the model slot for the terms screen layout, along with static
 * factories that inflate that layout or bind to it. Each factory ends in a ViewDataBinding inflate
 * or bind helper with the fragment_terms layout id. The overloads without a component use the
 * default component from DataBindingUtil. A concrete subclass picks the views out of the mapped
 * tree, passes them to the constructor and implements setModel.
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

import com.torsarel.precheck.steps.terms.TermsViewModel;

public abstract class FragmentTermsBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final com.torsarel.precheck.databinding.ContentsTermsBinding contents;
    @NonNull
    public final Button submitButton;
    /**
     * Holds the model last passed to setModel; getModel returns it as stored, and it is null until
     * a model is set.
     */
    @Bindable
    protected TermsViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views are assigned once here and never change.
     */
    protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton
        , com.google.android.material.bottomappbar.BottomAppBar bottomAppBar
        , com.torsarel.precheck.databinding.ContentsTermsBinding contents
        , Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomAppBar = bottomAppBar;
        this.contents = contents;
        this.submitButton = submitButton;
    }
    public abstract void setModel(@Nullable com.torsarel.precheck.steps.terms.TermsViewModel model);
    @Nullable
    public com.torsarel.precheck.steps.terms.TermsViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument the process-wide default from DataBindingUtil is used, so
        // the two-step overloads behave like the four-argument ones with that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, LayoutInflater still uses root for the layout params but
        // returns the inflated layout itself unattached.
        return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, com.torsarel.precheck.R.layout.fragment_terms, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with false means the inflated view gets no parent layout params.
        return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, com.torsarel.precheck.R.layout.fragment_terms, null, false, component);
    }
    public static FragmentTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated from fragment_terms rather than inflating a
        // new one.
        return (FragmentTermsBinding)bind(component, view, com.torsarel.precheck.R.layout.fragment_terms);
    }
}
