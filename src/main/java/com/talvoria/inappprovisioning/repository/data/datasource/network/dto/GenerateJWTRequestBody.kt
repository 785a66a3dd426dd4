/*
 * Same fields as EncryptedPayloadRequestBody, used for the JWT request, where tokenRequestorId
 * also defaults to GOOGLE_PAY.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.dto

data class GenerateJWTRequestBody(
    val otpValue: String,
    val uuid: String,
    val issuerRefCardId: String,
    val tokenRequestorId: String = "GOOGLE_PAY"
)
