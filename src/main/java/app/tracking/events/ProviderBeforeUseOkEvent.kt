package app.tracking.events

/**
 * The OK button's event, tracked under a name of its own beside ProviderBeforeUseAcceptEvent's.
 */
data object ProviderBeforeUseOkEvent : Tracker.Event() {
    override val name: String = "provider_before_use_ok"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "OkClick"
}
