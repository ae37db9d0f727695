/*
 * Abstract data-binding holder for the contact_number_contents layout. It keeps final references
 * to that layout's country-code, phone-entry, progress and text views, plus a bindable
 * ContactNumberViewModel. The static inflate and bind factories either inflate the layout or wrap
 * an existing view. Each one passes the layout id to ViewDataBinding and casts the result. The
 * overloads that take no component fill in DataBindingUtil's default component and forward to a
 * deprecated overload. A subclass supplies setModel, and getModel reads the mModel field back.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.phone.ContactNumberAutoCompleteTextView;
import com.torsarel.precheck.steps.phone.ContactNumberViewModel;

public abstract class ContactNumberContentsBinding extends ViewDataBinding {
    public final ContactNumberAutoCompleteTextView autocompleteCountryCode;
    public final FrameLayout countryCodeDropdown;
    public final TextInputLayout countryCodeField;
    public final TextView descriptionTextView;
    @Bindable
    protected ContactNumberViewModel mModel;
    public final TextInputLayout mobileNumberField;
    public final TextInputEditText phoneEntryBox;
    public final LinearProgressIndicator stepProgressIndicator;
    public final TextView titleTextView;

    public abstract void setModel(ContactNumberViewModel contactNumberViewModel);

    /**
     * The views arrive already found in the inflated hierarchy. The superclass first receives the
     * root and the local field count. Each view is then kept in a final field, so callers can
     * reach it directly without searching by id.
     */
    protected ContactNumberContentsBinding(Object _bindingComponent, View _root, int _localFieldCount, ContactNumberAutoCompleteTextView autocompleteCountryCode, FrameLayout countryCodeDropdown, TextInputLayout countryCodeField, TextView descriptionTextView, TextInputLayout mobileNumberField, TextInputEditText phoneEntryBox, LinearProgressIndicator stepProgressIndicator, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autocompleteCountryCode = autocompleteCountryCode;
        this.countryCodeDropdown = countryCodeDropdown;
        this.countryCodeField = countryCodeField;
        this.descriptionTextView = descriptionTextView;
        this.mobileNumberField = mobileNumberField;
        this.phoneEntryBox = phoneEntryBox;
        this.stepProgressIndicator = stepProgressIndicator;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns null while no model has been set.
     */
    public ContactNumberViewModel getModel() {
        return this.mModel;
    }

    /**
     * Delegates to the four-argument overload using the default binding component.
     */
    public static ContactNumberContentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactNumberContentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ContactNumberContentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_number_contents, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the deprecated overload receives null for root and false for
     * attachToRoot.
     */
    public static ContactNumberContentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactNumberContentsBinding inflate(LayoutInflater inflater, Object component) {
        return (ContactNumberContentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_number_contents, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
     * view came from contact_number_contents.
     */
    public static ContactNumberContentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactNumberContentsBinding bind(View view, Object component) {
        return (ContactNumberContentsBinding) bind(component, view, R.layout.contact_number_contents);
    }
}
