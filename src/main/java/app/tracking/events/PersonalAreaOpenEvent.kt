/*
 * Stateless screen event src_personal_area, given a name only. All instances compare equal and
 * share one fixed hash code.
 */
package app.tracking.events


class PersonalAreaOpenEvent : TrackerEvents.ScreenEvent(name = "src_personal_area") {
    companion object {
        val PERSONAL_AREA = PersonalAreaOpenEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is PersonalAreaOpenEvent

    override fun hashCode(): Int = -605602856

    override fun toString(): String = "PersonalAreaOpen"
}
