/*
 * Holds the verifyUser endpoint's reply: uuid, mp and the userVerified flag.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.dto

data class VerifyUserResponse (var uuid: String, var mp: String, var userVerified: Boolean)
