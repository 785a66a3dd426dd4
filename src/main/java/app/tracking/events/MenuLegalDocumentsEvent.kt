/*
 * Singleton tracking event with only a name, compared by identity and given a constant hash.
 */
package app.tracking.events

object MenuLegalDocumentsEvent : Tracker.Event(
    name = "menu_legal_documents",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuLegalDocumentsEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 539225117
    }

    /**
     * Prints "LegalDocuments", without the "Menu" prefix.
     */
    override fun toString(): String {
        return "LegalDocuments"
    }
}
