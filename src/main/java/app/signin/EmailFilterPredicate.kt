/*
 * Accepts an email that passes the standard check; only when that fails is the extra filter
 * consulted.
 */
package app.signin

import ui.formfields.isEmailValid

class EmailFilterPredicate(private val extraFilter: (String) -> Boolean) : (String) -> Boolean {
    override fun invoke(email: String): Boolean {
        return isEmailValid(email) || extraFilter.invoke(email)
    }
}
