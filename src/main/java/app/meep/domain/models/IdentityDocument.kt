/*
 * Pairs a document type with its number; Empty holds two blank strings.
 */
package app.meep.domain.models

data class IdentityDocument(val typeDocument: String, val number: String) {
    companion object {
        val Empty = IdentityDocument("", "")
    }
}
