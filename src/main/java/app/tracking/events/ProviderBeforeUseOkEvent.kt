package app.tracking.events

/**
 * Tracked name equals ProviderBeforeUseAcceptEvent's; only toString separates them.
 */
data object ProviderBeforeUseOkEvent : Tracker.Event() {
    override val name: String = "provider_before_use_accept"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "OkClick"
}
