/*
 * Extends the AppCompat autocomplete field so that picking a country code writes that item's code
 * into the field, and filtering runs on text that starts with a plus sign.
 */
package com.torsarel.precheck.steps.phone

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class ContactNumberAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * A null selection leaves an empty string. Any other item is cast to CountryCode.
     */
    override fun convertSelectionToString(selectedItem: Any?): CharSequence =
        (selectedItem as CountryCode?)?.code ?: ""

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // Filter with a leading "+" so typed digits match the listed codes
        if (text != null && !text.startsWith("+")) {
            // For example, "44" is filtered as "+44". Both "+44" and null pass through unchanged.
            super.performFiltering("+$text", keyCode)
        } else
            super.performFiltering(text, keyCode)
    }
}
