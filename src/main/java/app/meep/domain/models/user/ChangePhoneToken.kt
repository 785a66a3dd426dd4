/*
 * Wraps the token string for a phone-number change in a type.
 */
package app.meep.domain.models.user

import kotlin.jvm.JvmInline

@JvmInline
value class ChangePhoneToken(val token: String)
