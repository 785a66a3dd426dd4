/*
 * A screen-style event built on ExtendedEvent and named provider_before_use_show, with no
 * parameters or labels, and section, subsection, detail and extra all null.
 */
package app.tracking.events

data object ProviderBeforeUseShowEvent : Tracker.ExtendedEvent() {
    override val name: String = "provider_before_use_show"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()
    override val extra: String? = null
    override val section: String? = null
    override val subsection: String? = null
    override val detail: String? = null

    override fun toString(): String = "Screen"
}
