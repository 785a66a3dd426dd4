package app.tracking.events

data object SignUpDataSurname : Event(
    eventName = "sign_up_data_surname"
) {
    /**
     * Replaces the data object default, which would print SignUpDataSurname in logs.
     */
    override fun toString(): String = "Surname"
}
