package app.tracking.events

/**
 * Its tracked name differs from ProviderBeforeUseOkEvent's, so the two can be told apart by name.
 */
data object ProviderBeforeUseAcceptEvent : Tracker.Event() {
    override val name: String = "provider_before_use_accept"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "DontShowMoreClick"
}
