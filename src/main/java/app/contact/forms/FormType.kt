package app.contact.forms

/** The screen a contact form is opened from; its name travels as the form's source screen. */
enum class FormType {
    HELP_CENTER,
    PROFILE,
}
