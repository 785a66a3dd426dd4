/*
 * Defines the contact form's fields and which must be filled in; Subject and Message add length
 * bounds that default to the companion constants.
 */
package app.meep.domain.models.contactForm

sealed class ContactFormField(val required: Boolean) {
    data object Name : ContactFormField(true)
    data object Email : ContactFormField(true)
    /**
     * The only optional field.
     */
    data object PhoneNumber : ContactFormField(false)
    data object TicketTypeSelector : ContactFormField(true)
    data class Subject(
        val minLength: Long = DEFAULT_SUBJECT_MIN_LENGTH,
        val maxLength: Long = DEFAULT_SUBJECT_MAX_LENGTH
    ) : ContactFormField(true)

    data class Message(
        val minLength: Long = DEFAULT_MESSAGE_MIN_LENGTH,
        val maxLength: Long = DEFAULT_MESSAGE_MAX_LENGTH
    ) : ContactFormField(true)

    companion object {
        const val DEFAULT_SUBJECT_MIN_LENGTH = 4L
        const val DEFAULT_SUBJECT_MAX_LENGTH = 50L

        const val DEFAULT_MESSAGE_MIN_LENGTH = 4L
        const val DEFAULT_MESSAGE_MAX_LENGTH = 1000L

        /**
         * Data-class equality means any Subject or Message with default bounds matches these
         * entries, but one with custom bounds does not.
         */
        val all = setOf(
            Name,
            Email,
            PhoneNumber,
            TicketTypeSelector,
            Subject(),
            Message()
        )
    }
}
