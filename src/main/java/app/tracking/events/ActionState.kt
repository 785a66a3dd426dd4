/*
 * Contract to set an id and a nullable label, and to reset.
 */
package app.tracking.events

interface ActionState {
    fun setId(id: String)
    fun setLabel(label: String?)
    fun reset()
}
