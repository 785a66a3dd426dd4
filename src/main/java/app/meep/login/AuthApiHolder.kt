/*
 * Holds one AuthApi instance in a read-only property, with no behavior.
 */
package app.meep.login

import app.auth.api.AuthApi

class AuthApiHolder(
    val api: AuthApi
)
