/*
 * Wraps the single encryptedPayload string that the encryptedPayload endpoint returns.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.dto

data class GetEncryptedPayloadResponse (var encryptedPayload: String)
