package ui.formfields

import android.util.Patterns

/** Whether [email] has the form of an email address. */
fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
