package app.tracking.events

/**
 * The location name is sent under the key "name" and is the only field compared for equality.
 */
class BookFromLocationEvent(
    val name: String,
) : Tracker.Event(
    name = "shuttle_book_from_location",
    parameters = arrayOf(
        Tracker.EventParameter(
            name = "name",
            value = name,
        ),
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookFromLocationEvent) return false
        // Comparison is exact and case-sensitive.
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        // The name is printed as given.
        return "BookFromLocation(name=$name)"
    }
}
