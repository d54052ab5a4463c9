/*
 * Declares the single display string that every list option supplies.
 */
package com.fenrivan.followup.widget

interface IOption {
    val text: String
}
