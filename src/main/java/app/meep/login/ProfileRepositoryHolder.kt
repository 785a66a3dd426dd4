/*
 * Holds one UserSessionStore reference, exposed as a read-only property.
 */
package app.meep.login

import app.auth.UserSessionStore

class ProfileRepositoryHolder(
    val profileRepository: UserSessionStore
)
