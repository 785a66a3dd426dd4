package notifications.inbox

// Content key for the inbox animation: the selected notification, or the whole state when none is selected
object SelectedItemMapper : (NotificationInboxState) -> Any {
    /**
     * With no selection the whole state is the key, so any change in list, loading or error state
     * animates.
     */
    override fun invoke(targetState: NotificationInboxState): Any {
        return targetState.selectedNotification ?: targetState
    }
}
