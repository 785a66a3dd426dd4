package app.ui.compose

import org.koin.core.component.KoinComponent

/**
 * A two-button result dialog's content (written from its callers: app.dialog2.TwoButtonDialogItem implements it and
 * resolves its tracker through Koin; showPaymentItem draws it and sends it the clicks).
 */
abstract class DialogItem : KoinComponent {
    abstract fun getTitle(): String

    abstract fun getDescription(): String

    abstract fun getFirstButtonText(): String

    abstract fun getSecondButtonText(): String

    abstract fun getIconRes(): Int

    abstract fun onFirstButtonClick()

    abstract fun onSecondButtonClick()
}
