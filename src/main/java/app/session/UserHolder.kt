/*
 * Exposes the auth repository so the login stamp action can reach it.
 */
package app.session

import app.auth.AuthRepository

class UserHolder(
    val userRepository: AuthRepository
) {

}
