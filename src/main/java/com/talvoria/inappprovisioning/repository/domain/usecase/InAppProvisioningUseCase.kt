/*
 * Wraps four backend calls for in-app wallet provisioning as callback-style RxJava subscriptions.
 * Each method gets an API instance from the repository and sends the fixed "GOOGLE_PAY" value and
 * the language header. It converts the raw response into a Resource through
 * UseCaseUtils.createResponse, runs the network work on the io scheduler and delivers results on
 * the Android main thread. executeLoginToken authenticates with Basic client credentials, while
 * the other three send a caller-supplied token as a bearer header.
 */
package com.talvoria.inappprovisioning.repository.domain.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import com.talvoria.inappprovisioning.UseCaseUtils
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.AuthResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.GenerateJWTRequestBody
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.GenerateJWTResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.GetEncryptedPayloadResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.VerifyUserResponse
import com.talvoria.inappprovisioning.repository.domain.Resource
import com.talvoria.inappprovisioning.repository.domain.models.SinglentonAPI
import com.talvoria.inappprovisioning.repository.domain.repositories.interfaces.InAppProvisioningRepository
import com.talvoria.inappprovisioning.toBasicBase64
import com.talvoria.inappprovisioning.toBearer

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

import java.util.Locale

import io.reactivex.schedulers.Schedulers

/**
 * Its only state is the repository and xLanguage, which is computed once at construction, so a
 * later locale change only takes effect in a new instance.
 */
class InAppProvisioningUseCase(private val inAppProvisioningRepository: InAppProvisioningRepository) {
    // Language header sent to the backend: Spanish for Spanish locales, English otherwise
    val xLanguage = if(Locale.getDefault().language.startsWith("es", false)) "SPA" else "ENG"

    fun executeLoginToken(
        onNext: (Resource<AuthResponse>) -> Unit,
        onError: (e: Throwable) -> Unit
    ): Disposable {
        // If SinglentonAPI.API is null, each template part renders as "null", giving "null:null";
        // with clientId "abc" and secret "xyz" the string is "abc:xyz" before Base64 encoding.
        val credentialsSting = "${SinglentonAPI.API?.clientId}:${SinglentonAPI.API?.clientSecret}"
        val basicBase64 = credentialsSting.toBasicBase64()
        // subscribeOn moves subscription, the request and the map step onto the io scheduler even
        // though it comes after observeOn; only the downstream callbacks switch to the main
        // thread.
        val request = inAppProvisioningRepository.inAppProvisioningApiObserver.instanceInAppProvisioning()
            .loginTokenObservable("client_credentials", basicBase64, "GOOGLE_PAY", xLanguage)
            .map { response -> UseCaseUtils.createResponse(response) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // Completion and onSubscribe are no-ops, so the caller sees only onNext and onError; an
        // exception thrown inside createResponse also reaches onError.
        val observer = LambdaObserver<Resource<AuthResponse>>(
            { response ->
                onNext(
                    response
                )
            }, { e ->
                onError(e)
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // Subscribing here starts the request before the method returns.
        request.subscribe(observer)
        // The observer doubles as the Disposable, so disposing it cancels the request and stops
        // any pending callback from firing.
        return observer
    }

    fun executeVerifyUser(
        token: String,
        mpCode: String,
        onNext: (Resource<VerifyUserResponse>) -> Unit,
        onError: (e: Throwable) -> Unit
    ): Disposable {
        // mpCode goes first and the token is wrapped by toBearer before it becomes the
        // authorization argument.
        val request = inAppProvisioningRepository.inAppProvisioningApiObserver.instanceInAppProvisioning()
            .verifyUserObservable(mpCode, token.toBearer(), "GOOGLE_PAY", xLanguage)
            .map { response -> UseCaseUtils.createResponse(response) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val observer = LambdaObserver<Resource<VerifyUserResponse>>(
            { response ->
                onNext(
                    response
                )
            }, { e ->
                onError(e)
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        request.subscribe(observer)
        return observer
    }

    fun generateJWT(
        token: String,
        otpValue: String,
        uuid: String,
        issuerRefCardId: String,
        onNext: (Resource<GenerateJWTResponse>) -> Unit,
        onError: (e: Throwable) -> Unit
    ): Disposable {
        SinglentonAPI.API?.clientId
        SinglentonAPI.API?.clientSecret
        // The OTP, uuid and card reference travel in the request body rather than as headers.
        val body = GenerateJWTRequestBody(otpValue, uuid, issuerRefCardId)

        val request = inAppProvisioningRepository.inAppProvisioningApiObserver.instanceInAppProvisioning()
            .generateJWTObservable(token.toBearer(), "GOOGLE_PAY", xLanguage, body)
            .map { response -> UseCaseUtils.createResponse(response) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val observer = LambdaObserver<Resource<GenerateJWTResponse>>(
            { response ->
                onNext(
                    response
                )
            }, { e ->
                onError(e)
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // Same subscription flow as the other methods, with the result delivered on the main
        // thread.
        request.subscribe(observer)
        return observer
    }

    fun getEncryptedPayload(
        token: String,
        mpCode: String,
        onNext: (Resource<GetEncryptedPayloadResponse>) -> Unit,
        onError: (e: Throwable) -> Unit
    ): Disposable {
        // Same argument order as executeVerifyUser, with only the endpoint and response type
        // changed.
        val request = inAppProvisioningRepository.inAppProvisioningApiObserver.instanceInAppProvisioning()
            .getEncryptedPayloadObservable(mpCode, token.toBearer(), "GOOGLE_PAY", xLanguage)
            .map { response -> UseCaseUtils.createResponse(response) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val observer = LambdaObserver<Resource<GetEncryptedPayloadResponse>>(
            { response ->
                onNext(
                    response
                )
            }, { e ->
                onError(e)
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // Subscribing here starts the payload request before the observer is returned.
        request.subscribe(observer)
        return observer
    }

}
