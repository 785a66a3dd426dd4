/*
 * A ticket type with an id and name; isValid rejects only values equal to Empty.
 */
package app.meep.domain.models.contactForm

data class NewTicketType(
    val id: String,
    val name: String
) {
    companion object {
        val Empty = NewTicketType(id = "", name = "")
    }

    val isValid: Boolean
        get() {
            // Compares fields, so any instance whose id and name are both empty also fails.
            return this != Empty
        }
}
