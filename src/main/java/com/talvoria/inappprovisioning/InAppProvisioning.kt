/*
 * Runs in-app card provisioning through callbacks. Each public entry point first requests a login
 * token through the use case, then chains further use case calls. It forwards their results either
 * to the InApp wrapper or to Completion. canProvision fetches and stores an encrypted payload,
 * sendSMS verifies the user and stores a uuid, and showInAppProvisioning requests a JWT with the
 * entered OTP. These steps share the lateinit card, uuid and encryptedPayload fields, so they must
 * run in that order; reading a field that has not been set throws
 * UninitializedPropertyAccessException. Resource ERROR statuses go to step-specific Completion
 * methods, while errors delivered to onError go to completion.onError.
 */
package com.talvoria.inappprovisioning

import android.app.Activity
import android.util.Log
import com.talvoria.inapp.Card
import com.talvoria.inapp.Completion
import com.talvoria.inapp.Enviroment
import com.talvoria.inapp.InApp
import com.talvoria.inapp.ProvisionError
import com.talvoria.inapp.StateListener
import com.talvoria.inappprovisioning.repository.data.datasource.network.NetworkConnectionInterceptor
import com.talvoria.inappprovisioning.repository.data.datasource.network.dto.AuthResponse
import com.talvoria.inappprovisioning.repository.data.datasource.network.services.api.InAppProvisioningApi
import com.talvoria.inappprovisioning.repository.data.repositories.InAppProvisioningRepositoryImpl
import com.talvoria.inappprovisioning.repository.domain.Resource
import com.talvoria.inappprovisioning.repository.domain.models.SinglentonAPI
import com.talvoria.inappprovisioning.repository.domain.repositories.interfaces.InAppProvisioningRepository
import com.talvoria.inappprovisioning.repository.domain.usecase.InAppProvisioningUseCase

/**
 * Kotlin runs init blocks and property initializers in textual order, so SinglentonAPI is
 * configured before the repository, use case and InApp below are created.
 */
class InAppProvisioning(activity: Activity, clientId: String, clientSecret: String, enviroment: Enviroment, private val completion: Completion, private val stateListener: StateListener) {

    private lateinit var card: Card
    private lateinit var uuid: String
    private lateinit var encryptedPayload: String
    private val networkConnectionInterceptor = NetworkConnectionInterceptor(activity)

    /**
     * The when has no else branch, so it must cover every Enviroment entry; pre maps to "PRE" and
     * pro maps to "PRO".
     */
    private fun getTypeUrl(enviroment: Enviroment): String {
        return when(enviroment) {
            Enviroment.pre -> "PRE"
            Enviroment.pro -> "PRO"
        }
    }

    init {
        SinglentonAPI.initAPI(clientId, clientSecret, getTypeUrl(enviroment))
    }

    private val inAppProvisioningRepository: InAppProvisioningRepository = InAppProvisioningRepositoryImpl(InAppProvisioningApi(networkConnectionInterceptor))
    private var inAppProvisioningUseCase: InAppProvisioningUseCase = InAppProvisioningUseCase(inAppProvisioningRepository)
    private var inApp: InApp = InApp(activity, enviroment)

    /**
     * The outcome arrives only through callbacks. A Resource status other than SUCCESS or ERROR
     * triggers no callback at either step.
     */
    fun canProvision(card: Card) {
        inAppProvisioningUseCase.executeLoginToken(onNext = {
            if (it.status == Resource.Status.SUCCESS) {
                inAppProvisioningUseCase.getEncryptedPayload(token = it.data?.access_token!!, mpCode = card.paymentMethod, onNext = {
                    if (it.status == Resource.Status.SUCCESS) {
                        // If the payload is null, the flow stops without calling completion.
                        it.data?.encryptedPayload?.let {
                            Log.d("inapp","inAppProvisioningUseCase encrypted payload received" )
                            // Kept so that sendSMS can pass it to activateCardWithIdv when
                            // identity verification is needed.
                            this.encryptedPayload = it
                            inApp.canProvisioning(card, it,completion, stateListener)
                        }
                    } else if (it.status == Resource.Status.ERROR) {
                        completion.canProvision(null)
                    }
                }, onError = {
                    Log.d("inapp","inAppProvisioningUseCase getEncryptedPayload onError: $it" )
                    completion.onError(it)
                })
            } else if (it.status == Resource.Status.ERROR) {
                completion.canProvision(null)
            }
        }, onError = {
            Log.d("inapp","inAppProvisioningUseCase executeLoginToken onError: $it" )
            completion.onError(it)
        })
    }

    fun sendSMS(card: Card) {
        // Saved so that a later showInAppProvisioning call can reuse the same card.
        this.card = card
        inAppProvisioningUseCase.executeLoginToken(onNext = {
            if (it.status == Resource.Status.SUCCESS) {
                val auth: AuthResponse? = it.data
                auth?.let {
                    // When InApp reports status "3", identity verification starts directly with
                    // the payload stored by canProvision and skips executeVerifyUser.
                    if (inApp.status == TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION) {
                        inApp.activateCardWithIdv(card, encryptedPayload = encryptedPayload)
                    } else {
                        // The uuid from this response becomes the one callGenerateJWT sends later.
                        inAppProvisioningUseCase.executeVerifyUser(token = it.access_token, mpCode = card.paymentMethod, onNext = {
                            val isValid = it.data?.userVerified ?:false
                            if (it.status == Resource.Status.SUCCESS) {
                                // A SUCCESS response without a uuid ends the flow silently.
                                it.data?.uuid?.let {
                                    uuid = it
                                    // bypass de alerta si isValid true
                                    if (isValid) {
                                        callGenerateJWT("", auth, card)
                                        completion.sendSMS(null)
                                    } else {
                                        // mostrar alerta
                                        Log.d("inapp","inAppProvisioningUseCase executeVerifyUser uuid received" )
                                        completion.sendSMS(true)
                                    }
                                }
                            } else if (it.status == Resource.Status.ERROR) {
                                completion.sendSMS(false)
                            }
                        }, onError = {
                            Log.d("inapp","inAppProvisioningUseCase executeVerifyUser onError: $it" )
                            completion.onError(it)
                        })
                    }
                }
            } else if (it.status == Resource.Status.ERROR) {
                completion.sendSMS(false)
            }
        }, onError = {
            Log.d("inapp","inAppProvisioningUseCase executeLoginToken onError: $it" )
            completion.onError(it)
        })
    }

    fun showInAppProvisioning(otpValue: String) {
        // Read before the asynchronous call, so a later sendSMS cannot change which card this
        // request uses.
        val card = this.card
        inAppProvisioningUseCase.executeLoginToken(onNext = {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { auth ->
                    callGenerateJWT(otpValue, auth = auth , card = card)
                }
            } else if (it.status == Resource.Status.ERROR) {
                completion.showInAppProvisioningActivity(ProvisionError.talvoriaServerError)
            }
        }, onError = {
            Log.d("inapp","inAppProvisioningUseCase executeLoginToken onError: $it" )
            completion.onError(it)

        })
    }

    /**
     * Reads uuid stored by sendSMS. The card's paymentMethod is sent as issuerRefCardId, and the
     * payload handed to InApp comes from this response rather than the stored one.
     */
    private fun callGenerateJWT(otpValue: String, auth: AuthResponse, card: Card) {
        inAppProvisioningUseCase.generateJWT(token = auth.access_token, otpValue = otpValue, uuid = uuid, issuerRefCardId = card.paymentMethod, onNext = {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // success
                    it.data?.let { response ->
                        Log.d("inapp","inAppProvisioningUseCase generateJWT response received" )
                        inApp.showInAppProvisioning(card, encryptedPayload = response.encryptedPayload, authorizationCode = response.authorizationCode, cardholderName = response.cardholderName)
                    }
                }
                Resource.Status.ERROR -> { completion.showInAppProvisioningActivity(ProvisionError.talvoriaServerError) }
                else -> {}
            }

        }, onError = {
            Log.d("inapp","inAppProvisioningUseCase generateJWT onError: $it" )
            
            completion.onError(it)
        })
    }

    /**
     * Compared with inApp.status in sendSMS to select the identity verification path.
     */
    private val TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = "3"

}
