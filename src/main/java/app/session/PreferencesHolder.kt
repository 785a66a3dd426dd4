/*
 * Exposes the user service it receives as the public preferences property.
 */
package app.session

import user.UserService

class PreferencesHolder(
    val preferences: UserService
) {

}
