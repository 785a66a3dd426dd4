/*
 * Holds the single flag that picks the modal's primary button.
 */
package renrinex

data class RenrinexInfoModalState(
    val showMoreInfoButton: Boolean
)
