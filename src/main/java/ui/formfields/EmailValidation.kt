package ui.formfields

import android.util.Patterns

/** Whether [email] is an email address by the platform's address pattern. */
fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
