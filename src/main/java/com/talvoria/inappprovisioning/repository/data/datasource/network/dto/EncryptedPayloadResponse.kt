/*
 * Response carrying a single encryptedPayload string mapped from the JSON body.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.dto

data class EncryptedPayloadResponse(
    val encryptedPayload: String
)
