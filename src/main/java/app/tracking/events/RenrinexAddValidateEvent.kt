/*
 * A tracking event named btn_own_card_renrinex_add_validate, with no parameters or labels, logged
 * under the toString label RenrinexAddValidate.
 */
package app.tracking.events

data object RenrinexAddValidateEvent : Tracker.Event() {
    override val name: String = "btn_own_card_renrinex_add_validate"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "RenrinexAddValidate"
}
