package app.tracking.events

/**
 * Records the steps of adding a travel card or a flex pass: buttons, the scanned code and the result.
 */
interface CardEntryStore {
    fun onCardAction()

    fun onFlexButtonClicked()

    fun onDialogConfirmed()

    fun onCodeScanned()

    fun onCardAdded()

    fun onCardAddFailed()

    fun onFlexAdded()

    fun onFlexAddFailed()
}
