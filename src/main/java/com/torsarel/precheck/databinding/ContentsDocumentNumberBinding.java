/*
 * Base type for the document-number form binding: it holds the four views of the
 * contents_document_number layout as final fields along with the bound DocumentNumberViewModel.
 * The static inflate and bind methods create or attach an instance, always for that layout
 * resource, and the concrete subclass supplies setModel and the actual view updates.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel;

@SuppressWarnings("unused")
public abstract class ContentsDocumentNumberBinding extends ViewDataBinding {
    /**
     * The four view fields are assigned once in the constructor from views the subclass resolves
     * out of the layout.
     */
    @NonNull
    public final android.widget.TextView descriptionTextView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout documentNumberField;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText documentNumberInput;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * Written only by the subclass's setModel; getModel returns whatever was last set, or null
     * before that.
     */
    @Bindable
    protected DocumentNumberViewModel mModel;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass will use.
     */
    protected ContentsDocumentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionTextView,
        com.google.android.material.textfield.TextInputLayout documentNumberField,
        com.google.android.material.textfield.TextInputEditText documentNumberInput,
        android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.documentNumberField = documentNumberField;
        this.documentNumberInput = documentNumberInput;
        this.titleTextView = titleTextView;
    }

    public abstract void setModel(@Nullable DocumentNumberViewModel model);
    @Nullable
    public DocumentNumberViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ContentsDocumentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsDocumentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload that lets the caller pass an explicit binding component instead of
        // the default.
        return ViewDataBinding.<ContentsDocumentNumberBinding>inflateInternal(inflater, R.layout.contents_document_number, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentsDocumentNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsDocumentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ContentsDocumentNumberBinding>inflateInternal(inflater, R.layout.contents_document_number, null, false, bindingComponent);
    }

    @NonNull
    public static ContentsDocumentNumberBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from contents_document_number.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsDocumentNumberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout resource is of this type.
        return (ContentsDocumentNumberBinding)bind(bindingComponent, view, R.layout.contents_document_number);
    }
}
