/*
 * Base type for the Irish passport card capture screen binding: it exposes six views of the
 * contents_irish_passport_card_capture layout (title, description, passport graphic, photo,
 * capture error and take-photo button) as final fields along with the bound
 * IrishPassportCardCaptureViewModel. The static inflate and bind methods create or attach an
 * instance for that one layout resource, and setModel is left to a concrete subclass.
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
import com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureViewModel;

@SuppressWarnings("unused")
public abstract class ContentsIrishPassportCardCaptureBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor and stay fixed for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView captureErrorView;
    @NonNull
    public final android.widget.TextView descriptionTextView;
    @NonNull
    public final android.widget.ImageView passportGraphicDisplay;
    @NonNull
    public final android.widget.ImageView photoImageView;
    @NonNull
    public final android.widget.Button takePhotoButton;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * Written by the subclass's setModel; getModel returns the last model set, or null before any.
     */
    @Bindable
    protected IrishPassportCardCaptureViewModel mModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observer slots the
     * subclass uses.
     */
    protected ContentsIrishPassportCardCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView captureErrorView,
        android.widget.TextView descriptionTextView, android.widget.ImageView passportGraphicDisplay,
        android.widget.ImageView photoImageView, android.widget.Button takePhotoButton,
        android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureErrorView = captureErrorView;
        this.descriptionTextView = descriptionTextView;
        this.passportGraphicDisplay = passportGraphicDisplay;
        this.photoImageView = photoImageView;
        this.takePhotoButton = takePhotoButton;
        this.titleTextView = titleTextView;
    }

    public abstract void setModel(@Nullable IrishPassportCardCaptureViewModel model);
    @Nullable
    public IrishPassportCardCaptureViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ContentsIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot controls whether the new view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload that takes an explicit binding component.
        return ViewDataBinding.<ContentsIrishPassportCardCaptureBinding>inflateInternal(inflater, R.layout.contents_irish_passport_card_capture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentsIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsIrishPassportCardCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ContentsIrishPassportCardCaptureBinding>inflateInternal(inflater, R.layout.contents_irish_passport_card_capture, null, false, bindingComponent);
    }

    @NonNull
    public static ContentsIrishPassportCardCaptureBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsIrishPassportCardCaptureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for this layout resource being of this type.
        return (ContentsIrishPassportCardCaptureBinding)bind(bindingComponent, view, R.layout.contents_irish_passport_card_capture);
    }
}
