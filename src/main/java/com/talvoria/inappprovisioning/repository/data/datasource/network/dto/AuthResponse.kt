/*
 * Gson-mapped response holding only access_token, named exactly as the JSON key.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.dto

data class AuthResponse(
    var access_token: String
)
