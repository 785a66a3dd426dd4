/*
 * Drives card push provisioning through the SDK singleton from AppContext.getInstance(), whose
 * provider every method uses. Construction passes the activity and environment to Repository
 * together with a callback whose bodies are empty. canProvisioning asks the provider for the
 * card's digitized status, answers through Completion.canProvision and, on status "3", stores
 * tokenReferenceId. activateCardWithIdv needs that stored id, so it does nothing until such a call
 * has succeeded. showInAppProvisioning builds a WalletConfig and calls addCard, and only logs the
 * outcome.
 */
package com.talvoria.inapp

import android.app.Activity
import android.util.Log
import app.sync.callbacks.DataChangedListener
import app.sync.callbacks.ResultCallback
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException
import java.io.IOException
import payment.wallet.NoteHolder
import payment.wallet.ProviderType
import payment.wallet.RequestType
import payment.wallet.ValueSupplier
import payment.wallet.WalletConfig
import provisioning.BaseProvider
import provisioning.DigitizedStatus
import payment.tpc.AppContext

class InApp constructor(activity: Activity, enviroment: Enviroment) {
    private val repository = Repository()
    /**
     * Written only in canProvisioning's status "3" branch. A later call with another status leaves
     * the old value in place.
     */
    lateinit var tokenReferenceId: String
    /**
     * Holds the last Google Pay statusCode as text. It is empty until the first such result, and
     * Samsung results and errors never change it.
     */
    var status: String = ""

    /**
     * Declared above init, so it is already assigned when init passes it to configure. All three
     * bodies are empty, so the configuration result is ignored.
     */
    val tpcConfigListener: ResultCallback<Boolean> = object : ResultCallback<Boolean> {
        override fun onStart() {
        }

        override fun onSuccess(result: ValueSupplier<Boolean>) {
        }

        override fun onError(exception: TPCSDKException) {
        }
    }

    /**
     * Public callback for String results; all its method bodies are empty.
     */
    val addCardListener: ResultCallback<String> = object : ResultCallback<String> {
        override fun onStart() {
        }

        override fun onSuccess(result: ValueSupplier<String>) {
        }

        override fun onError(exception: TPCSDKException) {
        }
    }

    init {
        Log.d("SDKVersion", " SDKVersion: 1.0.1")
        // Every new InApp configures the repository at once, before any provisioning method can be
        // called.
        configure(activity, enviroment, tpcConfigListener)
    }

    /**
     * Returns the singleton's provider whatever oemPayType is. A TPCSDKException becomes an
     * IOException, so callers must expect IOException rather than the SDK type.
     */
    private fun getPushProvisioning(
        tpcManager: AppContext,
        oemPayType: ProviderType
    ): BaseProvider<*>? {
        return try {
            Log.d("inapp", "InApp getPushProvisioning: $tpcManager")
            tpcManager.provider
        } catch (e: TPCSDKException) {
            Log.d("inapp", "InApp TPCSDKException: ${e.message}")
            throw IOException("TPCSDKException: " + e.message)
        }
    }

    fun activateCardWithIdv(
        card: Card,
        encryptedPayload: String,
    ) {

        // The when is exhaustive over Scheme, so a new Scheme constant stops this from compiling
        // until it is mapped. The same holds in the other two methods.
        val gemaltoScheme = when (card.scheme) {
            Scheme.visa -> RequestType.VISA
            Scheme.mastercard -> RequestType.MASTERCARD
        }

        val cardInfo = WalletConfig()
        // Here the token and the provider note both carry the scheme's code, whereas
        // canProvisioning and showInAppProvisioning put its name in the token.
        cardInfo.token = gemaltoScheme.code
        cardInfo.provider = NoteHolder().apply { note = gemaltoScheme.code }


        Log.d("inapp", "InApp log previo a la llamada de activateCardWithIdv")
        val tpcManager = AppContext.getInstance()
        // If the provider is null or tokenReferenceId is not yet set, the call is skipped
        // without a callback.
        if (::tokenReferenceId.isInitialized) tpcManager.provider?.activateCard(
            cardInfo,
            tokenReferenceId,
            object : ResultCallback<DigitizedStatus?> {
                // These callbacks only log, so the caller gets no activation result.
                override fun onStart() {
                    Log.d("inapp", "InApp canProvisioning onStart")
                }

                override fun onSuccess(result: ValueSupplier<DigitizedStatus?>) {
                    Log.d("inapp", "InApp canProvisioning onSuccess")
                }

                override fun onError(exception: TPCSDKException) {
                    Log.d("inapp", "InApp onError exception: $exception")
                }
            }
        )
    }

    /**
     * Hands the provider a DataChangedListener on every call; it replaces the one an earlier call gave.
     */
    fun canProvisioning(card: Card, encryptedPayload: String, completion: Completion, listener : StateListener) {
        val gemaltoScheme = when (card.scheme) {
            Scheme.visa -> RequestType.VISA
            Scheme.mastercard -> RequestType.MASTERCARD
        }
        Log.d("inapp", "InApp canProvisioning gemaltoScheme: $gemaltoScheme")

        val cardInfo = WalletConfig()
        // The token carries the scheme's name, and the name field carries the encrypted payload as
        // given.
        cardInfo.token = gemaltoScheme.name
        cardInfo.name = encryptedPayload

        Log.d("inapp", "InApp canProvisioning cardInfo: $cardInfo")

        val tpcManager = AppContext.getInstance()

        // An IOException from here is not caught, so it leaves canProvisioning before completion
        // is called or the listener is registered.
        val pushProvisioning: BaseProvider<*>? =
            getPushProvisioning(tpcManager, ProviderType.GOOGLE_PAY)
        Log.d("inapp", "InApp canProvisioning pushProvisioning: $pushProvisioning")

        // With a null provider nothing runs: completion is never called and no listener is added.
        pushProvisioning?.getDigitizedStatus(
            cardInfo, object : ResultCallback<DigitizedStatus> {
                override fun onStart() {
                    Log.d("inapp", "InApp canProvisioning onStart")
                }

                override fun onSuccess(result: ValueSupplier<DigitizedStatus>) {
                    val digitizedStatus = result.get()
                    Log.d("inapp", "InApp canProvisioning onSuccess; result: -> ${digitizedStatus.statusCode}")
                    // If the provider type is neither GOOGLE_PAY nor SAMSUNG_PAY, no completion
                    // method is called.
                    if (digitizedStatus.getProviderType() === ProviderType.GOOGLE_PAY) {
                        status = digitizedStatus.statusCode.toString()
                        // The comparison is on text: statusCode 3 becomes "3" and takes the token
                        // branch, while statusCode 5 falls to else and reports false.
                        when (status) {
                            "6" -> {
                                completion.canProvision(true)
                            }

                            "3" -> {
                                // Stored before canProvision(true), so the completion handler can
                                // call activateCardWithIdv at once.
                                tokenReferenceId = digitizedStatus.tokenReferenceId
                                completion.canProvision(true)
                            }

                            "116" -> {
                                completion.canProvision(true)
                            }

                            else -> {
                                completion.canProvision(false)
                            }
                        }
                    } else if (digitizedStatus.getProviderType() === ProviderType.SAMSUNG_PAY) {
                        // Samsung results are judged by statusName alone; statusCode and status
                        // are not read here.
                        val statusName = digitizedStatus.statusName
                        when {
                            // == compares text, so any statusName equal to "NOT_DIGITIZED"
                            // matches.
                            statusName == "NOT_DIGITIZED" -> {
                                completion.canProvision(true)
                            }

                            else -> {
                                completion.canProvision(false)
                            }
                        }
                    }
                }

                override fun onError(exception: TPCSDKException) {
                    Log.d("inapp", "InApp onError exception: $exception")
                    // A null message is reported as unknown; the SDK's not-digitized
                    // message counts as provisionable.
                    (exception.message ?: "").let {
                        // This is a substring match, so a message that holds extra text around the
                        // constant still counts.
                        if (it.contains(CARD_NOT_DIGITIZED)) {
                            completion.canProvision(true)
                        } else {
                            completion.canProvision(null)
                        }
                    }
                }
            })

        // Registered right after the status request, without waiting for its result; each data
        // change calls onStateChange with no arguments.
        pushProvisioning?.addDataChangedListener(object : DataChangedListener {
            override fun onDataChanged() {
                listener.onStateChange()
            }
        })
    }

    /**
     * Also called from init. Calling it again reconfigures the repository with the given callback.
     */
    fun configure(
        activity: Activity,
        enviroment: Enviroment,
        tpcConfigListener: ResultCallback<Boolean>
    ) {
        repository.configure(activity, enviroment, tpcConfigListener)
    }

    fun showInAppProvisioning(
        card: Card,
        encryptedPayload: String,
        authorizationCode: String,
        cardholderName: String?,
    ) {
        val gemaltoScheme = when (card.scheme) {
            Scheme.visa -> RequestType.VISA
            Scheme.mastercard -> RequestType.MASTERCARD
        }


        val cardInfo = WalletConfig()
        cardInfo.token = gemaltoScheme.name
        cardInfo.name = encryptedPayload
        cardInfo.region = ""
        // The currency field carries the authorization code, and the label is a fixed literal.
        cardInfo.currency = authorizationCode
        cardInfo.label = "PECUNPAYES"
        // A null cardholderName becomes an empty note.
        cardInfo.provider = NoteHolder().apply { note = cardholderName ?: "" }
        Log.d("inapp", "InApp showInAppProvisioning cardInfo: $cardInfo")
        // Only exceptions thrown while making the call are caught here. They are printed and not
        // rethrown, so the caller gets no signal, and async failures reach onError, which only
        // logs.
        try {
            val tpcManager = AppContext.getInstance()
            tpcManager.provider.addCard(
                cardInfo,
                object : ResultCallback<String> {
                    override fun onStart() {
                        Log.d("Result", "Start")
                    }

                    override fun onSuccess(result: ValueSupplier<String>) {
                        Log.d("Result", "Push Provision Successful...")
                    }

                    override fun onError(exception: TPCSDKException) {
                        Log.d("Result", "Push Provision Failed...")
                        Log.d("Result", "Result: $exception")
                    }
                }
            )
        } catch (e: TPCSDKException) {
            e.printStackTrace()
        }
    }
}
