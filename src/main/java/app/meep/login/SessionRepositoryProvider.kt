/*
 * Holds one AccessTokenStore, given at construction, as a public read-only property.
 */
package app.meep.login

import app.auth.AccessTokenStore

class SessionRepositoryProvider(val sessionRepository: AccessTokenStore)
