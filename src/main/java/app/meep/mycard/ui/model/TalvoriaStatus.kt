/*
 * Enumerates three linking states: linked, not linked, unable to link.
 */
package app.meep.mycard.ui.model

enum class TalvoriaStatus {
    LINKED,
    NOT_LINKED,
    CAN_NOT_LINK,
}
