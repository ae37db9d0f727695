/*
 * Fills the intro screen from an IntroViewModel. The loading LiveData enables both buttons only
 * when loading is not true, and the request held in checkRequest supplies the requester's name,
 * email and contact number. It also supplies a description sentence that begins with the name. The
 * two observed LiveData fields, setModel and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings takes a snapshot of the bits, clears them, recomputes only the groups whose bits
 * are set, and then writes the results to the views.
 */
package com.torsarel.precheck.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.BR;
import com.torsarel.precheck.steps.intro.IntroViewModel;

public class IntroFragmentBindingImpl extends IntroFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested binding has to be forwarded invalidation, lifecycle or
        // execution.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom app bar is found by id and placed in slot 7; every other slot holds a view
        // that carries a binding expression.
        sViewsWithIds.put(com.torsarel.precheck.R.id.bottomAppBar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public IntroFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 description, 2 name, 3 email, 4 contact, 5 back, 6 next, 7 bottom
        // app bar; the private constructor's casts rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IntroFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the loading LiveData and 1 is the checkRequest
        // StateLiveData.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.backButton.setTag(null);
        this.companyContactView.setTag(null);
        this.companyEmailView.setTag(null);
        this.companyNameView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.shareRequestDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 is part of both masks 0xd and 0xe, so after
                // invalidateAll both the button group and the text group are recomputed.
                mDirtyFlags = 0x8L;
        }
        // With no included binding, only this binding needs a rebind scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the model's variable id and also the id sent to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setModel((com.torsarel.precheck.steps.intro.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable IntroViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                // Local field 1 is the StateLiveData registered under id 1 in executeBindings.
                return onChangeModelCheckRequest((com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCheckRequest(com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO> ModelCheckRequest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        com.torsarel.precheck.steps.intro.IntroViewModel model = mModel;
        com.torsarel.precheck.common.model.StateLiveData modelCheckRequest = null;
        com.torsarel.precheck.common.model.StateData modelCheckRequestGetValue = null;
        com.torsarel.precheck.requests.RequestDTO modelCheckRequestGetValueGetData = null;
        java.lang.String requesterEmail = null;
        java.lang.String requesterContactNumber = null;
        java.lang.String requesterName = null;
        java.lang.String shareRequestDescriptionText = null;

        // 0xf covers every defined bit; when none is set, no value is read and neither view group
        // is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is a loading change (0x1), a new model (0x4) or a full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Re-registering under id 0 switches observation to the current model's
                    // LiveData, or drops it when the model is null.
                    updateLiveDataRegistration(0, modelLoading);


                    // A null LiveData or a null value makes safeUnbox return false, and the
                    // negation turns that into true, so the buttons are enabled.
                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }
                    // read !(ViewDataBinding.safeUnbox(model.loading.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue));
            }
            // 0xe is a request change (0x2), a new model (0x4) or a full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read model.checkRequest
                        modelCheckRequest = model.getCheckRequest();
                    }
                    // Re-registering under id 1 makes later posts to the current model's
                    // checkRequest reach onChangeModelCheckRequest.
                    updateLiveDataRegistration(1, modelCheckRequest);


                    if (modelCheckRequest != null) {
                        // read model.checkRequest.getValue()
                        modelCheckRequestGetValue = (com.torsarel.precheck.common.model.StateData) modelCheckRequest.getValue();
                    }


                    // When the state holds no data, all three requester strings stay null.
                    if (modelCheckRequestGetValue != null) {
                        // read model.checkRequest.getValue().getData()
                        modelCheckRequestGetValueGetData = (com.torsarel.precheck.requests.RequestDTO) modelCheckRequestGetValue.getData();
                    }


                    // If the data is null, requesterName stays null and Java string concatenation
                    // puts the text "null" at the start of the description.
                    if (modelCheckRequestGetValueGetData != null) {
                        // read model.checkRequest.getValue().getData().getRequesterEmail()
                        requesterEmail = modelCheckRequestGetValueGetData.getRequesterEmail();
                        // read model.checkRequest.getValue().getData().getRequesterContactNumber()
                        requesterContactNumber = modelCheckRequestGetValueGetData.getRequesterContactNumber();
                        // read model.checkRequest.getValue().getData().getRequesterName()
                        requesterName = modelCheckRequestGetValueGetData.getRequesterName();
                    }


                    // read model.checkRequest.getValue().getData().getRequesterName() + " has requested ..."
                    shareRequestDescriptionText = requesterName + " has requested you share your ID data and documentation. This is required to confirm your Right to Work in the UK and progress your job application.\n\nIf you have any queries about this request, please use the contact details below.";
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Both buttons get the same value: enabled exactly when loading is not true.
            this.backButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null strings from a missing request are passed to the adapter as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyContactView, requesterContactNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyEmailView, requesterEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameView, requesterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareRequestDescription, shareRequestDescriptionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.checkRequest
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
