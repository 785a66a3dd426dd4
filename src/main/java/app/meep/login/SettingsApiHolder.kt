/*
 * Holds one AuthRepository in a read-only property for injection.
 */
package app.meep.login

import app.auth.AuthRepository

class SettingsApiHolder(
    val api: AuthRepository,
)
