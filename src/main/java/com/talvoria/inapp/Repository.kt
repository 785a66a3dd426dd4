package com.talvoria.inapp

import android.app.Activity
import app.sync.callbacks.ResultCallback
import payment.tpc.AppContext
import payment.wallet.PaymentSession
import payment.wallet.ProviderType
import payment2.CardProvisioner
import payment2.OpenSession
import payment2.SamsungPayProvisioner

/** Sets the wallet SDK up for an activity: its session (the provisioning server of the environment) and its wallets. */
class Repository {
    fun configure(activity: Activity, enviroment: Enviroment, listener: ResultCallback<Boolean>) {
        val sdk = AppContext.getInstance()
        sdk.session = PaymentSession().apply {
            this.activity = activity
            provider = ProviderType.GOOGLE_PAY
            displayName = if (enviroment == Enviroment.pro) HOST_URL.HOST_NAME_PROD else HOST_URL.HOST_NAME_PPROD
        }
        sdk.googlePay = CardProvisioner(activity)
        sdk.samsungPay = SamsungPayProvisioner()
        sdk.huaweiPay = OpenSession(activity)
        listener.onSuccess { true }
    }
}
