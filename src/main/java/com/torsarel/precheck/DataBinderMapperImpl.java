/*
 * Maps this module's 42 layout resource ids to their data-binding classes, so a caller holding an
 * inflated root view and its layout id gets the matching ViewDataBinding. A layout id is first
 * turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, and that number selects a
 * switch case. The case checks the root view's tag against the expected string before it builds
 * the binding. getLayoutId works the other way, from a tag string back to a layout id, and
 * convertBrIdToString turns a binding variable index into its name. The methods here only read the
 * tables, which static initializers fill.
 */
package com.torsarel.precheck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.databinding.ContactNumberContentsBindingImpl;
import com.torsarel.precheck.databinding.ContactNumberStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.ContentsDocumentBiometricsBindingImpl;
import com.torsarel.precheck.databinding.ContentsDocumentExpirationDateBindingImpl;
import com.torsarel.precheck.databinding.ContentsDocumentNumberBindingImpl;
import com.torsarel.precheck.databinding.ContentsIrishPassportCardCaptureBindingImpl;
import com.torsarel.precheck.databinding.ContentsIrishPassportCardQuestionBindingImpl;
import com.torsarel.precheck.databinding.ContentsMiscDocumentCaptureBindingImpl;
import com.torsarel.precheck.databinding.ContentsMiscDocumentSelectionBindingImpl;
import com.torsarel.precheck.databinding.ContentsNationalitySelectionBindingImpl;
import com.torsarel.precheck.databinding.ContentsPassportCaptureBindingImpl;
import com.torsarel.precheck.databinding.ContentsPassportQuestionBindingImpl;
import com.torsarel.precheck.databinding.ContentsTermsBindingImpl;
import com.torsarel.precheck.databinding.DateOfBirthContentsBindingImpl;
import com.torsarel.precheck.databinding.DateOfBirthStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.EmailContentsBindingImpl;
import com.torsarel.precheck.databinding.EmailStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.FragmentDocumentBiometricsBindingImpl;
import com.torsarel.precheck.databinding.FragmentDocumentExpirationDateBindingImpl;
import com.torsarel.precheck.databinding.FragmentDocumentNumberBindingImpl;
import com.torsarel.precheck.databinding.FragmentIrishPassportCardCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentIrishPassportCardQuestionBindingImpl;
import com.torsarel.precheck.databinding.FragmentMiscDocumentCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentMiscDocumentSelectionBindingImpl;
import com.torsarel.precheck.databinding.FragmentNationalitySelectionBindingImpl;
import com.torsarel.precheck.databinding.FragmentPassportCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentPassportQuestionBindingImpl;
import com.torsarel.precheck.databinding.FragmentTermsBindingImpl;
import com.torsarel.precheck.databinding.IntroFragmentBindingImpl;
import com.torsarel.precheck.databinding.LandingFragmentBindingImpl;
import com.torsarel.precheck.databinding.NameCaptureContentsBindingImpl;
import com.torsarel.precheck.databinding.NameCaptureStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.PortraitCaptureContentsBindingImpl;
import com.torsarel.precheck.databinding.PortraitCaptureStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.ReviewFragmentBindingImpl;
import com.torsarel.precheck.databinding.RightToWorkContentsBindingImpl;
import com.torsarel.precheck.databinding.RightToWorkStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.ShareCodeCaptureContentsBindingImpl;
import com.torsarel.precheck.databinding.ShareCodeCaptureFragmentBindingImpl;
import com.torsarel.precheck.databinding.ShareCodeQuestionContentsBindingImpl;
import com.torsarel.precheck.databinding.ShareCodeQuestionFragmentBindingImpl;
import com.torsarel.precheck.databinding.SplashFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must stay in step: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. If the lookup entry or the case is missing, getDataBinder returns null for
 * that layout. If the tag key is missing, getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 42 in alphabetical order of layout name. They only need to be
   * distinct and above zero, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads a 0 as "not a layout of this module".
   */
  private static final int LAYOUT_CONTACTNUMBERCONTENTS = 1;

  private static final int LAYOUT_CONTACTNUMBERSTEPFRAGMENT = 2;

  private static final int LAYOUT_CONTENTSDOCUMENTBIOMETRICS = 3;

  private static final int LAYOUT_CONTENTSDOCUMENTEXPIRATIONDATE = 4;

  private static final int LAYOUT_CONTENTSDOCUMENTNUMBER = 5;

  private static final int LAYOUT_CONTENTSIRISHPASSPORTCARDCAPTURE = 6;

  private static final int LAYOUT_CONTENTSIRISHPASSPORTCARDQUESTION = 7;

  private static final int LAYOUT_CONTENTSMISCDOCUMENTCAPTURE = 8;

  private static final int LAYOUT_CONTENTSMISCDOCUMENTSELECTION = 9;

  private static final int LAYOUT_CONTENTSNATIONALITYSELECTION = 10;

  private static final int LAYOUT_CONTENTSPASSPORTCAPTURE = 11;

  private static final int LAYOUT_CONTENTSPASSPORTQUESTION = 12;

  private static final int LAYOUT_CONTENTSTERMS = 13;

  private static final int LAYOUT_DATEOFBIRTHCONTENTS = 14;

  private static final int LAYOUT_DATEOFBIRTHSTEPFRAGMENT = 15;

  private static final int LAYOUT_EMAILCONTENTS = 16;

  private static final int LAYOUT_EMAILSTEPFRAGMENT = 17;

  private static final int LAYOUT_FRAGMENTDOCUMENTBIOMETRICS = 18;

  private static final int LAYOUT_FRAGMENTDOCUMENTEXPIRATIONDATE = 19;

  private static final int LAYOUT_FRAGMENTDOCUMENTNUMBER = 20;

  private static final int LAYOUT_FRAGMENTIRISHPASSPORTCARDCAPTURE = 21;

  private static final int LAYOUT_FRAGMENTIRISHPASSPORTCARDQUESTION = 22;

  private static final int LAYOUT_FRAGMENTMISCDOCUMENTCAPTURE = 23;

  private static final int LAYOUT_FRAGMENTMISCDOCUMENTSELECTION = 24;

  private static final int LAYOUT_FRAGMENTNATIONALITYSELECTION = 25;

  private static final int LAYOUT_FRAGMENTPASSPORTCAPTURE = 26;

  private static final int LAYOUT_FRAGMENTPASSPORTQUESTION = 27;

  private static final int LAYOUT_FRAGMENTTERMS = 28;

  private static final int LAYOUT_INTROFRAGMENT = 29;

  private static final int LAYOUT_LANDINGFRAGMENT = 30;

  private static final int LAYOUT_NAMECAPTURECONTENTS = 31;

  private static final int LAYOUT_NAMECAPTURESTEPFRAGMENT = 32;

  private static final int LAYOUT_PORTRAITCAPTURECONTENTS = 33;

  private static final int LAYOUT_PORTRAITCAPTURESTEPFRAGMENT = 34;

  private static final int LAYOUT_REVIEWFRAGMENT = 35;

  private static final int LAYOUT_RIGHTTOWORKCONTENTS = 36;

  private static final int LAYOUT_RIGHTTOWORKSTEPFRAGMENT = 37;

  private static final int LAYOUT_SHARECODECAPTURECONTENTS = 38;

  private static final int LAYOUT_SHARECODECAPTUREFRAGMENT = 39;

  private static final int LAYOUT_SHARECODEQUESTIONCONTENTS = 40;

  private static final int LAYOUT_SHARECODEQUESTIONFRAGMENT = 41;

  /**
   * This is the highest internal number, and it equals the entry count, which is why both layout
   * tables are created with capacity 42.
   */
  private static final int LAYOUT_SPLASHFRAGMENT = 42;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 42
   * matches the number of puts in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs a layout resource id with its internal number. Any layout id that is never
    // put here reads back as 0 in both getDataBinder methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_number_contents, LAYOUT_CONTACTNUMBERCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_number_step_fragment, LAYOUT_CONTACTNUMBERSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_document_biometrics, LAYOUT_CONTENTSDOCUMENTBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_document_expiration_date, LAYOUT_CONTENTSDOCUMENTEXPIRATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_document_number, LAYOUT_CONTENTSDOCUMENTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_irish_passport_card_capture, LAYOUT_CONTENTSIRISHPASSPORTCARDCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_irish_passport_card_question, LAYOUT_CONTENTSIRISHPASSPORTCARDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_misc_document_capture, LAYOUT_CONTENTSMISCDOCUMENTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_misc_document_selection, LAYOUT_CONTENTSMISCDOCUMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_nationality_selection, LAYOUT_CONTENTSNATIONALITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_passport_capture, LAYOUT_CONTENTSPASSPORTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_passport_question, LAYOUT_CONTENTSPASSPORTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_terms, LAYOUT_CONTENTSTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_of_birth_contents, LAYOUT_DATEOFBIRTHCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_of_birth_step_fragment, LAYOUT_DATEOFBIRTHSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_contents, LAYOUT_EMAILCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_step_fragment, LAYOUT_EMAILSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_biometrics, LAYOUT_FRAGMENTDOCUMENTBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_expiration_date, LAYOUT_FRAGMENTDOCUMENTEXPIRATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_number, LAYOUT_FRAGMENTDOCUMENTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_irish_passport_card_capture, LAYOUT_FRAGMENTIRISHPASSPORTCARDCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_irish_passport_card_question, LAYOUT_FRAGMENTIRISHPASSPORTCARDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misc_document_capture, LAYOUT_FRAGMENTMISCDOCUMENTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misc_document_selection, LAYOUT_FRAGMENTMISCDOCUMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nationality_selection, LAYOUT_FRAGMENTNATIONALITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passport_capture, LAYOUT_FRAGMENTPASSPORTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passport_question, LAYOUT_FRAGMENTPASSPORTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_fragment, LAYOUT_INTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_fragment, LAYOUT_LANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_capture_contents, LAYOUT_NAMECAPTURECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_capture_step_fragment, LAYOUT_NAMECAPTURESTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portrait_capture_contents, LAYOUT_PORTRAITCAPTURECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portrait_capture_step_fragment, LAYOUT_PORTRAITCAPTURESTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_fragment, LAYOUT_REVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.right_to_work_contents, LAYOUT_RIGHTTOWORKCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.right_to_work_step_fragment, LAYOUT_RIGHTTOWORKSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_code_capture_contents, LAYOUT_SHARECODECAPTURECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_code_capture_fragment, LAYOUT_SHARECODECAPTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_code_question_contents, LAYOUT_SHARECODEQUESTIONCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_code_question_fragment, LAYOUT_SHARECODEQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId =
   * R.layout.email_contents the lookup gives 16, the root's tag must equal
   * "layout/email_contents_0", and an EmailContentsBindingImpl is returned. A layout id that is
   * not in the table returns null without reading the tag. A known id with a null tag throws
   * RuntimeException, and a known id with any other tag throws IllegalArgumentException naming the
   * layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, and no LAYOUT_ constant uses 0, so the
    // result separates this module's layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts get past here. Every other id drops to the final return null, so
    // a foreign layout id yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never asked for one.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is rejected before any case runs. The tag is what
      // each case compares to confirm that the view came from the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one literal, return a new binding on a
      // match, otherwise throw. The comparison is written as literal.equals(tag), so a tag that is
      // not a String never matches and ends in the IllegalArgumentException.
      switch(localizedLayoutId) {
        // Internal number 1. Each tag literal is "layout/" plus the layout name plus "_0", the
        // same form used as keys in InnerLayoutIdLookup.
        case  LAYOUT_CONTACTNUMBERCONTENTS: {
          if ("layout/contact_number_contents_0".equals(tag)) {
            return new ContactNumberContentsBindingImpl(component, view);
          }
          // Reaching this line means the layout id was right but the tag was not. For example, a
          // view tagged "layout/contact_number_step_fragment_0" arriving under this layout id ends
          // here, and the message includes that tag so the wrong view can be identified.
          throw new IllegalArgumentException("The tag for contact_number_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTNUMBERSTEPFRAGMENT: {
          if ("layout/contact_number_step_fragment_0".equals(tag)) {
            return new ContactNumberStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_number_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSDOCUMENTBIOMETRICS: {
          if ("layout/contents_document_biometrics_0".equals(tag)) {
            return new ContentsDocumentBiometricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_document_biometrics is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSDOCUMENTEXPIRATIONDATE: {
          if ("layout/contents_document_expiration_date_0".equals(tag)) {
            return new ContentsDocumentExpirationDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_document_expiration_date is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSDOCUMENTNUMBER: {
          if ("layout/contents_document_number_0".equals(tag)) {
            return new ContentsDocumentNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_document_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSIRISHPASSPORTCARDCAPTURE: {
          if ("layout/contents_irish_passport_card_capture_0".equals(tag)) {
            return new ContentsIrishPassportCardCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_irish_passport_card_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSIRISHPASSPORTCARDQUESTION: {
          if ("layout/contents_irish_passport_card_question_0".equals(tag)) {
            return new ContentsIrishPassportCardQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_irish_passport_card_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSMISCDOCUMENTCAPTURE: {
          if ("layout/contents_misc_document_capture_0".equals(tag)) {
            return new ContentsMiscDocumentCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_misc_document_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSMISCDOCUMENTSELECTION: {
          if ("layout/contents_misc_document_selection_0".equals(tag)) {
            return new ContentsMiscDocumentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_misc_document_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSNATIONALITYSELECTION: {
          if ("layout/contents_nationality_selection_0".equals(tag)) {
            return new ContentsNationalitySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_nationality_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSPASSPORTCAPTURE: {
          if ("layout/contents_passport_capture_0".equals(tag)) {
            return new ContentsPassportCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_passport_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSPASSPORTQUESTION: {
          if ("layout/contents_passport_question_0".equals(tag)) {
            return new ContentsPassportQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_passport_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTERMS: {
          if ("layout/contents_terms_0".equals(tag)) {
            return new ContentsTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEOFBIRTHCONTENTS: {
          if ("layout/date_of_birth_contents_0".equals(tag)) {
            return new DateOfBirthContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_of_birth_contents is invalid. Received: " + tag);
        }
        // Internal number 15. This case, like each other case, constructs exactly one binding
        // class, so the class returned depends only on the layout id once the tag matches.
        case  LAYOUT_DATEOFBIRTHSTEPFRAGMENT: {
          if ("layout/date_of_birth_step_fragment_0".equals(tag)) {
            return new DateOfBirthStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_of_birth_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILCONTENTS: {
          if ("layout/email_contents_0".equals(tag)) {
            return new EmailContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILSTEPFRAGMENT: {
          if ("layout/email_step_fragment_0".equals(tag)) {
            return new EmailStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_step_fragment is invalid. Received: " + tag);
        }
        // The fragment_ and contents_ layouts come in pairs, such as fragment_document_biometrics
        // (18) and contents_document_biometrics (3). Each has its own tag and binding class, so a
        // view from one passed under the other's id throws instead of getting the wrong binding.
        case  LAYOUT_FRAGMENTDOCUMENTBIOMETRICS: {
          if ("layout/fragment_document_biometrics_0".equals(tag)) {
            return new FragmentDocumentBiometricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_biometrics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTEXPIRATIONDATE: {
          if ("layout/fragment_document_expiration_date_0".equals(tag)) {
            return new FragmentDocumentExpirationDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_expiration_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTNUMBER: {
          if ("layout/fragment_document_number_0".equals(tag)) {
            return new FragmentDocumentNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRISHPASSPORTCARDCAPTURE: {
          if ("layout/fragment_irish_passport_card_capture_0".equals(tag)) {
            return new FragmentIrishPassportCardCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_irish_passport_card_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRISHPASSPORTCARDQUESTION: {
          if ("layout/fragment_irish_passport_card_question_0".equals(tag)) {
            return new FragmentIrishPassportCardQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_irish_passport_card_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISCDOCUMENTCAPTURE: {
          if ("layout/fragment_misc_document_capture_0".equals(tag)) {
            return new FragmentMiscDocumentCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_misc_document_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISCDOCUMENTSELECTION: {
          if ("layout/fragment_misc_document_selection_0".equals(tag)) {
            return new FragmentMiscDocumentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_misc_document_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATIONALITYSELECTION: {
          if ("layout/fragment_nationality_selection_0".equals(tag)) {
            return new FragmentNationalitySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nationality_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSPORTCAPTURE: {
          if ("layout/fragment_passport_capture_0".equals(tag)) {
            return new FragmentPassportCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passport_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSPORTQUESTION: {
          if ("layout/fragment_passport_question_0".equals(tag)) {
            return new FragmentPassportQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passport_question is invalid. Received: " + tag);
        }
        // contents_terms (13) and fragment_terms (28) differ only by prefix, and this literal must
        // match the fragment_terms key in InnerLayoutIdLookup exactly.
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_INTROFRAGMENT: {
          if ("layout/intro_fragment_0".equals(tag)) {
            return new IntroFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGFRAGMENT: {
          if ("layout/landing_fragment_0".equals(tag)) {
            return new LandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMECAPTURECONTENTS: {
          if ("layout/name_capture_contents_0".equals(tag)) {
            return new NameCaptureContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_capture_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMECAPTURESTEPFRAGMENT: {
          if ("layout/name_capture_step_fragment_0".equals(tag)) {
            return new NameCaptureStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_capture_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTRAITCAPTURECONTENTS: {
          if ("layout/portrait_capture_contents_0".equals(tag)) {
            return new PortraitCaptureContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for portrait_capture_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTRAITCAPTURESTEPFRAGMENT: {
          if ("layout/portrait_capture_step_fragment_0".equals(tag)) {
            return new PortraitCaptureStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for portrait_capture_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWFRAGMENT: {
          if ("layout/review_fragment_0".equals(tag)) {
            return new ReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTTOWORKCONTENTS: {
          if ("layout/right_to_work_contents_0".equals(tag)) {
            return new RightToWorkContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_to_work_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTTOWORKSTEPFRAGMENT: {
          if ("layout/right_to_work_step_fragment_0".equals(tag)) {
            return new RightToWorkStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_to_work_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECODECAPTURECONTENTS: {
          if ("layout/share_code_capture_contents_0".equals(tag)) {
            return new ShareCodeCaptureContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_code_capture_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECODECAPTUREFRAGMENT: {
          if ("layout/share_code_capture_fragment_0".equals(tag)) {
            return new ShareCodeCaptureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_code_capture_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECODEQUESTIONCONTENTS: {
          if ("layout/share_code_question_contents_0".equals(tag)) {
            return new ShareCodeQuestionContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_code_question_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECODEQUESTIONFRAGMENT: {
          if ("layout/share_code_question_fragment_0".equals(tag)) {
            return new ShareCodeQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_code_question_fragment is invalid. Received: " + tag);
        }
        // Internal number 42, the last case. A new layout would take the next free number and
        // needs its own case here, or it falls out of the switch and returns null.
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this module, or when a known number has no
    // matching case. In neither path is an exception thrown.
    return null;
  }

  /**
   * Array form, for a layout whose root is several views. A null or empty array returns null at
   * once. Otherwise only the tag of views[0] is checked, and since no case is listed below, every
   * known layout id with a non-null first tag also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard protects the views[0] access below, because an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation and the same rule as the single-view method: a result of 0 means
    // the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is handled in this form, so control leaves the switch without
      // returning and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a root tag such as "layout/review_fragment_0"
   * becomes R.layout.review_fragment. A null tag, or any string not among the 42 keys (for example
   * "layout/review_fragment_1"), gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answered directly without a map lookup. The map holds no null key, so the result would be 0
    // either way.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The boxed Integer is tested before the ternary
    // unboxes it, because unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name through InnerBrLookup. For example, 3 gives
   * "emailViewModel" and 0 gives "_all". An index outside 0 to 10 returns null, because
   * SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with three new mapper instances on every call. The order is fixed: the
   * androidx base adapters mapper first, then those of the liveness library package and the camera
   * package. The initial capacity of 3 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These classes are written fully qualified because all three share the simple name
    // DataBinderMapperImpl with this class, and an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsarel.precheck.liveness.library.DataBinderMapperImpl());
    result.add(new com.torsarel.r2w.camera.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables, read only by convertBrIdToString. As a nested
   * static class, it is initialised the first time sKeys is touched rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 matches the eleven indices, 0 to 10, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Index 0 is "_all". Indices 1 to 10 follow the names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "contactNumberViewModel");
      sKeys.put(2, "dateOfBirthViewModel");
      sKeys.put(3, "emailViewModel");
      sKeys.put(4, "introViewModel");
      sKeys.put(5, "model");
      sKeys.put(6, "nameViewModel");
      sKeys.put(7, "portraitViewModel");
      sKeys.put(8, "viewModel");
      // Names are stored and returned exactly as written, including "viewModel22", so callers must
      // compare with these literal strings.
      sKeys.put(9, "viewModel22");
      sKeys.put(10, "workViewModel");
    }
  }

  /**
   * Tag-to-layout-id table read only by getLayoutId. Like InnerBrLookup, it is initialised on
   * first use, so it is never built if getLayoutId is never called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized 42 for the 42 tags below. Each key must match, character for character, the literal
     * its layout is compared with in getDataBinder, or the two directions of lookup disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Keys carry the "layout/" prefix and the "_0" suffix. Values are the same R.layout ids used
      // as keys of INTERNAL_LAYOUT_ID_LOOKUP, written here fully qualified.
      sKeys.put("layout/contact_number_contents_0", com.torsarel.precheck.R.layout.contact_number_contents);
      sKeys.put("layout/contact_number_step_fragment_0", com.torsarel.precheck.R.layout.contact_number_step_fragment);
      sKeys.put("layout/contents_document_biometrics_0", com.torsarel.precheck.R.layout.contents_document_biometrics);
      sKeys.put("layout/contents_document_expiration_date_0", com.torsarel.precheck.R.layout.contents_document_expiration_date);
      sKeys.put("layout/contents_document_number_0", com.torsarel.precheck.R.layout.contents_document_number);
      sKeys.put("layout/contents_irish_passport_card_capture_0", com.torsarel.precheck.R.layout.contents_irish_passport_card_capture);
      sKeys.put("layout/contents_irish_passport_card_question_0", com.torsarel.precheck.R.layout.contents_irish_passport_card_question);
      sKeys.put("layout/contents_misc_document_capture_0", com.torsarel.precheck.R.layout.contents_misc_document_capture);
      sKeys.put("layout/contents_misc_document_selection_0", com.torsarel.precheck.R.layout.contents_misc_document_selection);
      sKeys.put("layout/contents_nationality_selection_0", com.torsarel.precheck.R.layout.contents_nationality_selection);
      sKeys.put("layout/contents_passport_capture_0", com.torsarel.precheck.R.layout.contents_passport_capture);
      sKeys.put("layout/contents_passport_question_0", com.torsarel.precheck.R.layout.contents_passport_question);
      sKeys.put("layout/contents_terms_0", com.torsarel.precheck.R.layout.contents_terms);
      sKeys.put("layout/date_of_birth_contents_0", com.torsarel.precheck.R.layout.date_of_birth_contents);
      sKeys.put("layout/date_of_birth_step_fragment_0", com.torsarel.precheck.R.layout.date_of_birth_step_fragment);
      sKeys.put("layout/email_contents_0", com.torsarel.precheck.R.layout.email_contents);
      sKeys.put("layout/email_step_fragment_0", com.torsarel.precheck.R.layout.email_step_fragment);
      sKeys.put("layout/fragment_document_biometrics_0", com.torsarel.precheck.R.layout.fragment_document_biometrics);
      sKeys.put("layout/fragment_document_expiration_date_0", com.torsarel.precheck.R.layout.fragment_document_expiration_date);
      sKeys.put("layout/fragment_document_number_0", com.torsarel.precheck.R.layout.fragment_document_number);
      sKeys.put("layout/fragment_irish_passport_card_capture_0", com.torsarel.precheck.R.layout.fragment_irish_passport_card_capture);
      sKeys.put("layout/fragment_irish_passport_card_question_0", com.torsarel.precheck.R.layout.fragment_irish_passport_card_question);
      sKeys.put("layout/fragment_misc_document_capture_0", com.torsarel.precheck.R.layout.fragment_misc_document_capture);
      sKeys.put("layout/fragment_misc_document_selection_0", com.torsarel.precheck.R.layout.fragment_misc_document_selection);
      sKeys.put("layout/fragment_nationality_selection_0", com.torsarel.precheck.R.layout.fragment_nationality_selection);
      sKeys.put("layout/fragment_passport_capture_0", com.torsarel.precheck.R.layout.fragment_passport_capture);
      sKeys.put("layout/fragment_passport_question_0", com.torsarel.precheck.R.layout.fragment_passport_question);
      sKeys.put("layout/fragment_terms_0", com.torsarel.precheck.R.layout.fragment_terms);
      sKeys.put("layout/intro_fragment_0", com.torsarel.precheck.R.layout.intro_fragment);
      sKeys.put("layout/landing_fragment_0", com.torsarel.precheck.R.layout.landing_fragment);
      sKeys.put("layout/name_capture_contents_0", com.torsarel.precheck.R.layout.name_capture_contents);
      sKeys.put("layout/name_capture_step_fragment_0", com.torsarel.precheck.R.layout.name_capture_step_fragment);
      sKeys.put("layout/portrait_capture_contents_0", com.torsarel.precheck.R.layout.portrait_capture_contents);
      sKeys.put("layout/portrait_capture_step_fragment_0", com.torsarel.precheck.R.layout.portrait_capture_step_fragment);
      sKeys.put("layout/review_fragment_0", com.torsarel.precheck.R.layout.review_fragment);
      sKeys.put("layout/right_to_work_contents_0", com.torsarel.precheck.R.layout.right_to_work_contents);
      sKeys.put("layout/right_to_work_step_fragment_0", com.torsarel.precheck.R.layout.right_to_work_step_fragment);
      sKeys.put("layout/share_code_capture_contents_0", com.torsarel.precheck.R.layout.share_code_capture_contents);
      sKeys.put("layout/share_code_capture_fragment_0", com.torsarel.precheck.R.layout.share_code_capture_fragment);
      sKeys.put("layout/share_code_question_contents_0", com.torsarel.precheck.R.layout.share_code_question_contents);
      sKeys.put("layout/share_code_question_fragment_0", com.torsarel.precheck.R.layout.share_code_question_fragment);
      // These entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one. For any tag here, the layout
      // id that getLayoutId returns leads getDataBinder to the case that accepts a view carrying
      // that same tag.
      sKeys.put("layout/splash_fragment_0", com.torsarel.precheck.R.layout.splash_fragment);
    }
  }
}
