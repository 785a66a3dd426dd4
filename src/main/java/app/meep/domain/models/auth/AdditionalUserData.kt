/*
 * Holds one string key and its string value of additional user data.
 */
package app.meep.domain.models.auth

data class AdditionalUserData ( val key: String, val value: String )
