package app.contact.ui

/** The contact flow's screens (the help info and the form) by their routes in ContactNavHost. */
enum class ContactScreen(val route: String) {
    Info("info"),
    Form("form"),
}
