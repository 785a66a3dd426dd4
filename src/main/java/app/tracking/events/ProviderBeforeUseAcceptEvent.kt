package app.tracking.events

/**
 * Shares its tracked name with ProviderBeforeUseOkEvent, so the two cannot be told apart by name.
 */
data object ProviderBeforeUseAcceptEvent : Tracker.Event() {
    override val name: String = "provider_before_use_accept"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "DontShowMoreClick"
}
