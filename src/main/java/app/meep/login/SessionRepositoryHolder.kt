/*
 * Holds one AccessTokenStore reference, passed in at construction and never reassigned.
 */
package app.meep.login

import app.auth.AccessTokenStore

class SessionRepositoryHolder(
    val sessionRepository: AccessTokenStore
)
