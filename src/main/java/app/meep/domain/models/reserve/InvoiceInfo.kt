/*
 * Holds an optional invoice payload with its message and type. equals and hashCode are overridden
 * together so that equal instances also hash alike, which the default ByteArray handling would not
 * give.
 */
package app.meep.domain.models.reserve

data class InvoiceInfo(
    val invoiceFile: ByteArray?,
    val message: String?,
    val type: String?,
) {
    // The invoice bytes are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InvoiceInfo

        // Two null files count as equal, but one null and one non-null do not.
        if (invoiceFile != null) {
            if (other.invoiceFile == null) return false
            if (!invoiceFile.contentEquals(other.invoiceFile)) return false
        } else if (other.invoiceFile != null) return false
        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each field is folded in with the 31 multiplier.
        var result = invoiceFile?.contentHashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
