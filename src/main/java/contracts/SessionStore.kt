/*
 * Reads the current session id and user name, and clears the session.
 */
package contracts

interface SessionStore {
    fun getSessionId(): String?
    fun getUserName(): String?
    fun clearSession()
}
