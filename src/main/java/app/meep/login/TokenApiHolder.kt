/*
 * Holds one AuthApi instance in a single read-only property.
 */
package app.meep.login

import app.auth.api.AuthApi

class TokenApiHolder(
    val api: AuthApi
)
