/*
 * Sets the given flag to true each time it runs. Repeat calls leave it true.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
