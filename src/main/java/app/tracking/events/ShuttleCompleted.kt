package app.tracking.events

data object ShuttleCompleted : ExtendedEvent(
    eventName = "shuttle_completed"
) {
    /**
     * Replaces the data object default, which would print ShuttleCompleted in logs.
     */
    override fun toString(): String = "Completed"
}
