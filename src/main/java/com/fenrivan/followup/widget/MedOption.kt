/*
 * Wraps a plain name as an option whose text is that name.
 */
package com.fenrivan.followup.widget

class MedOption(private val optionName: String) : IOption {

    override val text: String
        get() = optionName

}
