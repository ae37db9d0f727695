/*
 * Data-binding adapters fill views from optional string resource ids. A null id clears a text
 * field's error, and it shows R.string.empty_string on labels and buttons. The error adapter
 * delegates to the setResError extension, which resolves the id through the view's context.
 */
package com.torsarel.precheck.liveness.library.utilities

import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.precheck.liveness.library.R

class ViewModelResourceUtil

@BindingAdapter("app:errorRes")
fun setErrorMessage(view: TextInputLayout, resError: Int?) = view.setResError(resError)


@BindingAdapter("app:resText")
fun setErrorMessageText(view: TextView, resError: Int?) =
    view.setText(
        if (null != resError) {
            resError
        } else {
            // A null id still replaces any earlier text.
            R.string.empty_string
        }
    )

@BindingAdapter("app:resButton")
fun setErrorMessageButton(view: Button, resError: Int?) =
    view.setText(
        if (null != resError) {
            resError
        } else {
            R.string.empty_string
        }
    )

// set to null will remove error
fun TextInputLayout.setResError(resError: Int?) {
    if (null != resError) {
        error = context.resources.getString(resError)
    } else {
        error = null
    }
}
