/*
 * Holds the five string fields that the generateJWT endpoint returns.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.dto

data class GenerateJWTResponse (
  val primaryAccountSuffix: String,
  val cardholderName: String,
  val schema: String,
  val authorizationCode: String,
  val encryptedPayload: String,
)
