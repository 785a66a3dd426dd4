/*
 * A tracking event named profile_phone_new_number, with no parameters or labels; toString returns
 * the label Number.
 */
package app.tracking.events

data object ProfilePhoneNewNumberEvent : Tracker.Event() {
    override val name: String = "profile_phone_new_number"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "Number"
}
