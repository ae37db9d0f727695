/*
 * Binds the review screen's views to eight step view models: the captured name, phone, email, date
 * of birth, photo and right-to-work status, the requester's details, and a loading flag that
 * drives a progress bar and the back and next buttons. Each setter stores its model, sets one
 * dirty bit and schedules a rebind, and each observed LiveData reports through onFieldChange,
 * which sets a bit of its own. executeBindings takes and clears the bits under the lock,
 * recomputes only the groups whose mask overlaps them, re-registers their LiveData observers and
 * then writes the results to the views. The 0x20000 bit that invalidateAll sets is part of every
 * group mask, so it refreshes everything.
 */
package com.torsarel.precheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

/**
 * Holds the layout's 44 view slots and a bit set of stale inputs that the setters, the change
 * callbacks and executeBindings share; every read and write of mDirtyFlags after construction
 * happens inside synchronized(this).
 */
public class ReviewFragmentBindingImpl extends ReviewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13–43 of the bindings array. Slots 0–12 are not listed here; they
        // hold the root and the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_progress_indicator, 13);
        sViewsWithIds.put(R.id.title_text_view, 14);
        sViewsWithIds.put(R.id.description_text_view, 15);
        sViewsWithIds.put(R.id.personal_details_header, 16);
        sViewsWithIds.put(R.id.name_row, 17);
        sViewsWithIds.put(R.id.name_row_icon, 18);
        sViewsWithIds.put(R.id.name_button, 19);
        sViewsWithIds.put(R.id.contact_number_row, 20);
        sViewsWithIds.put(R.id.phone_row_icon, 21);
        sViewsWithIds.put(R.id.contact_number_button, 22);
        sViewsWithIds.put(R.id.email_row, 23);
        sViewsWithIds.put(R.id.email_row_icon, 24);
        sViewsWithIds.put(R.id.email_button, 25);
        sViewsWithIds.put(R.id.dob_row, 26);
        sViewsWithIds.put(R.id.dob_row_icon, 27);
        sViewsWithIds.put(R.id.dob_button, 28);
        sViewsWithIds.put(R.id.photo_row, 29);
        sViewsWithIds.put(R.id.photo_row_icon, 30);
        sViewsWithIds.put(R.id.photo_button, 31);
        sViewsWithIds.put(R.id.documentation_header, 32);
        sViewsWithIds.put(R.id.right_to_work_row, 33);
        sViewsWithIds.put(R.id.right_to_work_row_icon, 34);
        sViewsWithIds.put(R.id.right_to_work_edit_button, 35);
        sViewsWithIds.put(R.id.requester_header, 36);
        sViewsWithIds.put(R.id.organisation_name_row, 37);
        sViewsWithIds.put(R.id.organisation_name_icon, 38);
        sViewsWithIds.put(R.id.organisation_email_row, 39);
        sViewsWithIds.put(R.id.organisation_email_icon, 40);
        sViewsWithIds.put(R.id.organisation_number_row, 41);
        sViewsWithIds.put(R.id.organisation_number_icon, 42);
        sViewsWithIds.put(R.id.bottomAppBar, 43);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1 is the progress bar that executeBindings shows only while the review model's loading
     * value is true.
     */
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;

    public ReviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 44-slot array, indices 0–43, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ReviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observed local fields, matching ids 0–8 in onFieldChange and in the
        // updateLiveDataRegistration calls. Each cast must match the view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[43]
            , (android.widget.ImageButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageButton) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // These are the views from slots 0–12 that take bound values; their tags are reset to null
        // now that the fields refer to them.
        this.backButton.setTag(null);
        this.contactNumberTextView.setTag(null);
        this.dobTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTextView.setTag(null);
        this.nextButton.setTag(null);
        this.organisationEmailTextView.setTag(null);
        this.organisationNameTextView.setTag(null);
        this.organisationNumberTextView.setTag(null);
        this.photoTextView.setTag(null);
        this.rightToWorkTextView.setTag(null);
        // Marks root as belonging to this binding; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only 0x20000, which every group mask in
                // executeBindings contains, so the next pass recomputes and re-registers every
                // group.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including before the constructor's invalidateAll,
            // when the field still holds all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its numeric id to the matching typed setter; unknown ids return
        // false and change nothing. A value of the wrong type for a known id throws
        // ClassCastException.
        if (3 == variableId) {
            setEmailViewModel((com.torsarel.precheck.steps.email.EmailViewModel) variable);
        }
        else if (6 == variableId) {
            setNameViewModel((com.torsarel.precheck.steps.name.NameCaptureViewModel) variable);
        }
        else if (4 == variableId) {
            setIntroViewModel((com.torsarel.precheck.steps.intro.IntroViewModel) variable);
        }
        else if (1 == variableId) {
            setContactNumberViewModel((com.torsarel.precheck.steps.phone.ContactNumberViewModel) variable);
        }
        else if (10 == variableId) {
            setWorkViewModel((com.torsarel.precheck.steps.work.RightToWorkViewModel) variable);
        }
        else if (2 == variableId) {
            setDateOfBirthViewModel((com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.torsarel.precheck.steps.review.ReviewViewModel) variable);
        }
        else if (7 == variableId) {
            setPortraitViewModel((com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the model, set its own dirty bit (here 0x200,
     * part of the email mask 0x20204), announce the change under the same id setVariable uses, and
     * request a rebind. The new model's LiveData is only observed once executeBindings runs.
     */
    @Override
    public void setEmailViewModel(@Nullable com.torsarel.precheck.steps.email.EmailViewModel EmailViewModel) {
        this.mEmailViewModel = EmailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * 0x400 is part of the name mask 0x20402.
     */
    @Override
    public void setNameViewModel(@Nullable com.torsarel.precheck.steps.name.NameCaptureViewModel NameViewModel) {
        this.mNameViewModel = NameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * 0x800 selects the requester group 0x20900, which reads the check request.
     */
    @Override
    public void setIntroViewModel(@Nullable com.torsarel.precheck.steps.intro.IntroViewModel IntroViewModel) {
        this.mIntroViewModel = IntroViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x1000 selects the phone group 0x21048, which covers both the country code and the number.
     */
    @Override
    public void setContactNumberViewModel(@Nullable com.torsarel.precheck.steps.phone.ContactNumberViewModel ContactNumberViewModel) {
        this.mContactNumberViewModel = ContactNumberViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x2000 selects the right-to-work group 0x22080.
     */
    @Override
    public void setWorkViewModel(@Nullable com.torsarel.precheck.steps.work.RightToWorkViewModel WorkViewModel) {
        this.mWorkViewModel = WorkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * 0x4000 selects the date-of-birth group 0x24010.
     */
    @Override
    public void setDateOfBirthViewModel(@Nullable com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel DateOfBirthViewModel) {
        this.mDateOfBirthViewModel = DateOfBirthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * 0x8000 selects the loading group 0x28020, which drives the progress bar and both buttons.
     */
    @Override
    public void setViewModel(@Nullable com.torsarel.precheck.steps.review.ReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * 0x10000 selects the photo group 0x30001.
     */
    @Override
    public void setPortraitViewModel(@Nullable com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel PortraitViewModel) {
        this.mPortraitViewModel = PortraitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a LiveData was registered under in executeBindings; id k sets bit
        // 1<<k, so ids 0–8 map to bits 0x1–0x100. For example, id 5 (loading) sets 0x20, which
        // only the 0x28020 mask contains, so only the progress bar and buttons refresh. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePortraitViewModelPhotoBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeNameViewModelFullName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEmailViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactNumberViewModelPhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDateOfBirthViewModelGetDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeContactNumberViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeWorkViewModelRightToWorkItem((androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType>) object, fieldId);
            case 8 :
                return onChangeIntroViewModelCheckRequest((com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePortraitViewModelPhotoBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> PortraitViewModelPhotoBitmap, int fieldId) {
        // Only fieldId 0 counts as a change; true tells the caller a rebind is needed, and any
        // other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameViewModelFullName(androidx.lifecycle.LiveData<java.lang.String> NameViewModelFullName, int fieldId) {
        // Same rule as above; a new full name dirties only the name group, through 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> EmailViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactNumberViewModelPhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ContactNumberViewModelPhoneCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateOfBirthViewModelGetDob(androidx.lifecycle.MutableLiveData<java.lang.String> DateOfBirthViewModelGetDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactNumberViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ContactNumberViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorkViewModelRightToWorkItem(androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType> WorkViewModelRightToWorkItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntroViewModelCheckRequest(com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO> IntroViewModelCheckRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the flags together under the lock; a change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copy the model fields once, so the whole pass works from one set of models even if a
        // setter replaces one meanwhile.
        com.torsarel.precheck.steps.email.EmailViewModel emailViewModel = mEmailViewModel;
        com.torsarel.precheck.steps.name.NameCaptureViewModel nameViewModel = mNameViewModel;
        com.torsarel.precheck.steps.intro.IntroViewModel introViewModel = mIntroViewModel;
        com.torsarel.precheck.steps.phone.ContactNumberViewModel contactNumberViewModel = mContactNumberViewModel;
        com.torsarel.precheck.steps.work.RightToWorkViewModel workViewModel = mWorkViewModel;
        com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel dateOfBirthViewModel = mDateOfBirthViewModel;
        com.torsarel.precheck.steps.review.ReviewViewModel viewModel = mViewModel;
        com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel portraitViewModel = mPortraitViewModel;
        java.lang.String emailViewModelEmailGetValue = null;
        java.lang.String nameViewModelFullNameGetValue = null;
        java.lang.String requesterContactNumber = null;
        java.lang.String requesterEmail = null;
        java.lang.String requesterName = null;
        java.lang.String contactNumberViewModelPhoneCountryCodeGetValue = null;
        java.lang.String contactNumberViewModelPhoneNumberGetValue = null;
        java.lang.String rightToWorkText = null;
        java.lang.String dateOfBirthViewModelGetDobGetValue = null;
        java.lang.String photoText = null;
        int progressVisibility = 0;
        boolean notLoading = false;

        // Each group reads model, then LiveData, then value, checking for null at each step, so a
        // missing model or an unset LiveData yields null text rather than an exception.
        if ((dirtyFlags & 0x20204L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> emailViewModelEmail = null;
            if (emailViewModel != null) {
                // read emailViewModel.email
                emailViewModelEmail = emailViewModel.getEmail();
            }
            // Points the observer for local id 2 at the current email LiveData, or drops it when
            // there is none, so a replaced model's old LiveData stops triggering rebinds.
            updateLiveDataRegistration(2, emailViewModelEmail);

            if (emailViewModelEmail != null) {
                // read emailViewModel.email.getValue()
                emailViewModelEmailGetValue = emailViewModelEmail.getValue();
            }
        }

        if ((dirtyFlags & 0x20402L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> nameViewModelFullName = null;
            if (nameViewModel != null) {
                // read nameViewModel.fullName
                nameViewModelFullName = nameViewModel.getFullName();
            }
            updateLiveDataRegistration(1, nameViewModelFullName);

            if (nameViewModelFullName != null) {
                // read nameViewModel.fullName.getValue()
                nameViewModelFullNameGetValue = nameViewModelFullName.getValue();
            }
        }

        // Unwraps three levels: the StateLiveData, its StateData value and that value's
        // RequestDTO. If any of them is null, all three requester strings stay null and the
        // organisation views are set to null.
        if ((dirtyFlags & 0x20900L) != 0) {
            com.torsarel.precheck.common.model.StateLiveData<com.torsarel.precheck.requests.RequestDTO> introViewModelCheckRequest = null;
            com.torsarel.precheck.common.model.StateData introViewModelCheckRequestGetValue = null;
            com.torsarel.precheck.requests.RequestDTO checkRequestData = null;
            if (introViewModel != null) {
                // read introViewModel.checkRequest
                introViewModelCheckRequest = introViewModel.getCheckRequest();
            }
            updateLiveDataRegistration(8, introViewModelCheckRequest);

            if (introViewModelCheckRequest != null) {
                // read introViewModel.checkRequest.getValue()
                introViewModelCheckRequestGetValue = (com.torsarel.precheck.common.model.StateData) introViewModelCheckRequest.getValue();
            }
            if (introViewModelCheckRequestGetValue != null) {
                // read introViewModel.checkRequest.getValue().getData()
                checkRequestData = (com.torsarel.precheck.requests.RequestDTO) introViewModelCheckRequestGetValue.getData();
            }

            if (checkRequestData != null) {
                requesterContactNumber = checkRequestData.getRequesterContactNumber();
                requesterEmail = checkRequestData.getRequesterEmail();
                requesterName = checkRequestData.getRequesterName();
            }
        }

        // Both phone LiveData come from the same model and are registered under ids 3 and 6, so a
        // change to either sets a bit (0x8 or 0x40) inside this mask.
        if ((dirtyFlags & 0x21048L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> contactNumberViewModelPhoneCountryCode = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> contactNumberViewModelPhoneNumber = null;
            if (contactNumberViewModel != null) {
                // read contactNumberViewModel.phoneCountryCode
                contactNumberViewModelPhoneCountryCode = contactNumberViewModel.getPhoneCountryCode();
                // read contactNumberViewModel.phoneNumber
                contactNumberViewModelPhoneNumber = contactNumberViewModel.getPhoneNumber();
            }
            updateLiveDataRegistration(3, contactNumberViewModelPhoneCountryCode);
            updateLiveDataRegistration(6, contactNumberViewModelPhoneNumber);

            if (contactNumberViewModelPhoneCountryCode != null) {
                // read contactNumberViewModel.phoneCountryCode.getValue()
                contactNumberViewModelPhoneCountryCodeGetValue = contactNumberViewModelPhoneCountryCode.getValue();
            }

            if (contactNumberViewModelPhoneNumber != null) {
                // read contactNumberViewModel.phoneNumber.getValue()
                contactNumberViewModelPhoneNumberGetValue = contactNumberViewModelPhoneNumber.getValue();
            }
        }

        if ((dirtyFlags & 0x22080L) != 0) {
            androidx.lifecycle.MutableLiveData<com.torsarel.precheck.steps.work.RightToWorkDocumentType> workViewModelRightToWorkItem = null;
            com.torsarel.precheck.steps.work.RightToWorkDocumentType workViewModelRightToWorkItemGetValue = null;
            if (workViewModel != null) {
                // read workViewModel.rightToWorkItem
                workViewModelRightToWorkItem = workViewModel.getRightToWorkItem();
            }
            updateLiveDataRegistration(7, workViewModelRightToWorkItem);

            if (workViewModelRightToWorkItem != null) {
                // read workViewModel.rightToWorkItem.getValue()
                workViewModelRightToWorkItemGetValue = workViewModelRightToWorkItem.getValue();
            }

            // read workViewModel.rightToWorkItem.getValue() != null
            boolean hasRightToWorkItem = workViewModelRightToWorkItemGetValue != null;
            if((dirtyFlags & 0x22080L) != 0) {
                if(hasRightToWorkItem) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Only presence matters: any non-null document type, whatever its value, shows the
            // added text.
            rightToWorkText = hasRightToWorkItem ? ("Document added") : ("No document added");
        }

        if ((dirtyFlags & 0x24010L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> dateOfBirthViewModelGetDob = null;
            if (dateOfBirthViewModel != null) {
                // read dateOfBirthViewModel.getDob
                dateOfBirthViewModelGetDob = dateOfBirthViewModel.getDob();
            }
            updateLiveDataRegistration(4, dateOfBirthViewModelGetDob);

            if (dateOfBirthViewModelGetDob != null) {
                // read dateOfBirthViewModel.getDob.getValue()
                dateOfBirthViewModelGetDobGetValue = dateOfBirthViewModelGetDob.getValue();
            }
        }

        // safeUnbox turns a null model, LiveData or value into false. With nothing loaded the bar
        // is INVISIBLE, which keeps its space, and both buttons are enabled; a value of true gives
        // VISIBLE and disables back and next.
        if ((dirtyFlags & 0x28020L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(5, viewModelLoading);

            // read viewModel.loading.getValue()
            boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0x28020L) != 0) {
                if(viewModelLoadingGetValue) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }

            // read viewModel.loading.getValue() ? View.VISIBLE : View.INVISIBLE
            progressVisibility = viewModelLoadingGetValue ? (View.VISIBLE) : (View.INVISIBLE);
            // read !viewModel.loading.getValue()
            notLoading = !viewModelLoadingGetValue;
        }

        // The bitmap itself is never shown here; whether one exists only picks the photo row text.
        if ((dirtyFlags & 0x30001L) != 0) {
            androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> portraitViewModelPhotoBitmap = null;
            android.graphics.Bitmap portraitViewModelPhotoBitmapGetValue = null;
            if (portraitViewModel != null) {
                // read portraitViewModel.photoBitmap
                portraitViewModelPhotoBitmap = portraitViewModel.getPhotoBitmap();
            }
            updateLiveDataRegistration(0, portraitViewModelPhotoBitmap);

            if (portraitViewModelPhotoBitmap != null) {
                // read portraitViewModel.photoBitmap.getValue()
                portraitViewModelPhotoBitmapGetValue = portraitViewModelPhotoBitmap.getValue();
            }

            // read portraitViewModel.photoBitmap.getValue() != null
            boolean hasPhoto = portraitViewModelPhotoBitmapGetValue != null;
            if((dirtyFlags & 0x30001L) != 0) {
                if(hasPhoto) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            photoText = hasPhoto ? ("Photo added") : ("No photo added");
        }

        // The writes use the values computed above and run only for dirty groups, so a group whose
        // bits were clear keeps the text it already shows.
        if ((dirtyFlags & 0x28020L) != 0) {
            this.backButton.setEnabled(notLoading);
            this.mboundView1.setVisibility(progressVisibility);
            this.nextButton.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x21048L) != 0) {
            // The number and the country code go to the shared helper together, number first, so a
            // change to either rewrites the whole phone text.
            com.torsarel.precheck.common.utilities.ViewModelResourceUtilKt.setPhoneNumberText(this.contactNumberTextView, contactNumberViewModelPhoneNumberGetValue, contactNumberViewModelPhoneCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x24010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobTextView, dateOfBirthViewModelGetDobGetValue);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, emailViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, nameViewModelFullNameGetValue);
        }
        // All three requester texts come from one RequestDTO, so they always update together.
        if ((dirtyFlags & 0x20900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organisationEmailTextView, requesterEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organisationNameTextView, requesterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organisationNumberTextView, requesterContactNumber);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photoTextView, photoText);
        }
        if ((dirtyFlags & 0x22080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightToWorkTextView, rightToWorkText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
