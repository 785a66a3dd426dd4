/*
 * Declares the Retrofit HTTP calls of the provisioning service: a token login, user verification,
 * an encrypted payload request and JWT generation. Each call returns an RxJava Observable of
 * Response, so a non-2xx status arrives as an emitted Response that the caller must inspect, while
 * a network failure surfaces as an error. Every call carries the Authorization, X-WALLET-PROVIDER
 * and X-LANGUAGE headers.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.services.endpoints

import io.reactivex.Observable

import retrofit2.Response

import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.AuthResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.GenerateJWTRequestBody
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.GenerateJWTResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.GetEncryptedPayloadResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.VerifyUserResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InAppProvisioningEndPoints {

  /**
   * The leading slash makes each path resolve from the host root, which drops any path segment in
   * the base URL. Here grant_type travels as a query parameter, and the call has no body.
   */
  @POST("/auth/oauth/token")
  fun loginTokenObservable(
    @Query("grant_type") grantType:String,
    @Header("Authorization") authenticationHeader: String,
    @Header("X-WALLET-PROVIDER") walletProvider:String,
    @Header("X-LANGUAGE") language:String,
  ): Observable<Response<AuthResponse>>

  /**
   * Retrofit substitutes mpCode into the path and URL-encodes it.
   */
  @GET("/xpay/api/v1/verifyUser/{mpCode}")
  fun verifyUserObservable(
    @Path("mpCode") mpCode:String,
    @Header("Authorization") bearer:String,
    @Header("X-WALLET-PROVIDER") walletProvider:String,
    @Header("X-LANGUAGE") language:String,
  ): Observable<Response<VerifyUserResponse>>

  @POST("/xpay/api/v1/encryptedPayload/{mpCode}")
  fun getEncryptedPayloadObservable(
    @Path("mpCode") mpCode:String,
    @Header("Authorization") bearer:String,
    @Header("X-WALLET-PROVIDER") walletProvider:String,
    @Header("X-LANGUAGE") language:String,
  ): Observable<Response<GetEncryptedPayloadResponse>>

  /**
   * Only this call sends a request body, which the configured converter serializes.
   */
  @POST("/xpay/api/v1/generateJWT")
  fun generateJWTObservable(
    @Header("Authorization") bearer:String,
    @Header("X-WALLET-PROVIDER") walletProvider:String,
    @Header("X-LANGUAGE") language:String,
    @Body generateJWTRequestBody: GenerateJWTRequestBody
  ): Observable<Response<GenerateJWTResponse>>

}
