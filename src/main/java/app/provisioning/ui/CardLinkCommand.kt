/*
 * Holds a one-off command that asks for the link status of an in-app SDK card.
 */
package app.provisioning.ui

import com.talvoria.inapp.Card

sealed class CardLinkCommand {
    data class GetRenriNexLinkStatus(val renrinex : Card) : CardLinkCommand()
}
