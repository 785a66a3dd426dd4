/*
 * Start destinations for the contact flow; a form start carries its source screen type.
 */
package app.contact.ui

import app.contact.forms.FormType

sealed interface ContactDestination {
    data object Info : ContactDestination {
        const val ROUTE = "info"
    }

    data class Form(val sourceScreen: FormType) : ContactDestination
}
