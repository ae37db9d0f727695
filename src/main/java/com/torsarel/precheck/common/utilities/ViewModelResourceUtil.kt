/*
 * Defines Data Binding adapters that turn string resource ids, format strings and plain values
 * from layout expressions into view text, hints and error messages. Overloads share attribute
 * names and are chosen by view type and by the type of the bound expression, so app:resText can
 * take an id, a RightToWorkDocumentType or a format string. Null inputs fall back to the
 * empty_string resource or to an empty string instead of failing. The JvmName annotation fixes the
 * name of the generated class that holds these functions for Java callers.
 */
@file:JvmName("ViewModelResourceUtilKt")

package com.torsarel.precheck.common.utilities

import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.work.RightToWorkDocumentType

/**
 *  Any ViewModel can have bindings that can be used by binding adapters
 *  to read the ViewModel bindings and implement the reactive UI required.
 * */
@BindingAdapter("app:errorRes")
fun setErrorMessage(view: TextInputEditText, resError: Int?) {
    // A null id clears the error, because setError(null) removes the message.
    view.error = resError?.let { view.context.getString(it) }
}

/**
 * The dropdown-field twin of the adapter above, with the same null handling.
 */
@BindingAdapter("app:errorRes")
fun setErrorMessage(view: AutoCompleteTextView, resError: Int?) {
    view.error = resError?.let { view.context.getString(it) }
}

@BindingAdapter("app:resText")
fun setMessageText(view: TextView, resText: Int?) {
    // A null id shows the empty_string resource, so the text is always replaced.
    view.setText(resText ?: R.string.empty_string)
}

@BindingAdapter("app:resText")
fun setMessageText(view: TextView, resDoc: RightToWorkDocumentType?) {
    // resourceDisplayName is a string resource id.
    view.text = view.context.getString(resDoc?.resourceDisplayName ?: R.string.empty_string)
}

@BindingAdapter("app:resButton")
fun setMessageButton(view: Button, resButton: Int?) {
    // A null id shows the empty_string resource, as the app:resText adapter does.
    view.setText(resButton ?: R.string.empty_string)
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(view: TextView, resText: Int?, resSubstitute: Int?) {
    // resText must hold one format placeholder. A null substitute inserts the empty_string
    // resource.
    view.text =
        view.context.getString(
            resText ?: R.string.empty_string,
            view.context.getString(resSubstitute ?: R.string.empty_string)
        )
}

@BindingAdapter("app:errorRes", "app:resSubstitute")
fun setMessageText(view: TextInputEditText, errorRes: Int?, resSubstitute: Int?) {
    // A null errorRes leaves any existing error in place, unlike the single-attribute adapter,
    // which clears it.
    errorRes?.let {
        // The substitute is resolved to text first, then fills the single placeholder in errorRes.
        view.error =
            view.context.getString(
                errorRes,
                view.context.getString(resSubstitute ?: R.string.empty_string)
            )
    }
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(view: TextView, resText: String?, resSubstitute: Int?) {
    // Formats with the default locale. A null resText yields an empty result.
    view.text =
        String.format(
            resText ?: "",
            view.context.getString(resSubstitute ?: R.string.empty_string)
        )
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(view: TextInputLayout, resText: Int?, resSubstitute: Int?) {
    // Sets the floating hint of the layout, not the text of its edit field; nulls fall back to
    // empty_string as in the TextView version.
    view.hint =
        view.context.getString(
            resText ?: R.string.empty_string,
            view.context.getString(resSubstitute ?: R.string.empty_string)
        )
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(view: TextInputLayout, resText: String?, resSubstitute: Int?) {
    // For example, "Enter %s" with a substitute resource that reads "passport" gives the hint
    // "Enter passport"; a null format gives an empty hint.
    view.hint =
        String.format(
            resText ?: "",
            view.context.getString(resSubstitute ?: R.string.empty_string)
        )
}

@BindingAdapter("app:version")
fun setAppVersion(view: TextView, text: String?) {
    // The version comes from this literal, not the build. For example, "Version %s" gives "Version
    // 1.6.5".
    view.text = String.format(text ?: "", "1.6.5")
}

/**
 * Values are not clamped, so 150 shows "150%".
 */
@BindingAdapter("app:percentageText")
fun setPercentageText(view: TextView, percentage: Int?) {
    // A null percentage shows "0%".
    view.text = "${percentage ?: 0}%"
}

/**
 * For example, "+44" and "123456" give "+44 123456"; a null code leaves a leading space.
 */
@BindingAdapter("app:phoneNumber", "app:countryCode")
fun setPhoneNumberText(view: TextView, phoneNumber: String?, countryCode: String?) {
    // With both values null the text is a single space.
    view.text = "${countryCode ?: ""} ${phoneNumber ?: ""}"
}
