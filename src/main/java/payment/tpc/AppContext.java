/*
 * Holds a process-wide singleton with the current PaymentSession and one provider object per
 * wallet type. getProvider returns the provider that matches the session's ProviderType. Any other
 * type falls back to fallbackPay, but only after the session's activity, merchant id and
 * displayName have been checked. buildRequest runs checkRequiredConfig first and then opens a
 * request against the session's displayName. Both methods report bad configuration as a
 * TPCSDKException that carries TPC_DEVELOPER_ERROR in its i field.
 */
package payment.tpc;

import payment.wallet.PaymentSession;
import payment.wallet.ProviderType;

import provisioning.BaseProvider;

import android.text.TextUtils;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import payment2.SamsungPayProvisioner;
import payment2.CardProvisioner;
import payment2.SdkInitTask;
import payment2.PayRequestHelper;
import payment2.OpenSession;

import errors.TpcErrorCode;

import app.log.Logger;
import app.net.HttpHelper;

public final class AppContext {
    public static AppContext instance;
    public PaymentSession session;
    public CardProvisioner googlePay;
    public SamsungPayProvisioner samsungPay;
    public OpenSession huaweiPay;
    public SdkInitTask fallbackPay;

    public static AppContext getInstance() {
        // The object is created on the first call, and its constructor sets no fields, so the
        // session and providers stay null until a caller assigns them.
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public final PaymentSession getSession() {
        return session;
    }

    public final BaseProvider getProvider() throws TPCSDKException {
        BaseProvider provider;
        // A null session gives a null type, which falls through to the validation branch and
        // therefore throws.
        ProviderType type = session == null ? null : session.getProvider();
        if (ProviderType.GOOGLE_PAY == type) {
            provider = googlePay;
        } else if (ProviderType.SAMSUNG_PAY == type) {
            provider = samsungPay;
        } else if (ProviderType.HUAWEI_PAY == type) {
            provider = huaweiPay;
        } else {
            if (session == null
                    || session.getActivity() == null
                    || TextUtils.isEmpty(session.getMerchantId())
                    || TextUtils.isEmpty(session.displayName())
                    || session.displayName().startsWith("http://")) {
                TpcErrorCode code = TpcErrorCode.TPC_DEVELOPER_ERROR;
                TPCSDKException exception = new TPCSDKException(code.getMessage());
                exception.i = code;
                throw exception;
            }
            provider = fallbackPay;
        }

        return provider;
    }

    public final PayRequestHelper buildRequest() throws TPCSDKException {
        if (checkRequiredConfig()) {
            TpcErrorCode code = TpcErrorCode.TPC_DEVELOPER_ERROR;
            TPCSDKException exception = new TPCSDKException(code.getMessage());
            exception.i = code;
            throw exception;
        }

        Logger.logInfo("xj.a", "TSH server instance created...");
        // This reads the session through getInstance rather than this.session; the two are the
        // same object only when this instance is the singleton.
        return new PayRequestHelper(HttpHelper.newCall(getInstance().getSession().displayName()));
    }

    // Returns true when the session configuration cannot be used.
    public final boolean checkRequiredConfig() {
        boolean throwError = true;
        if (session != null
                && session.getActivity() != null
                && !TextUtils.isEmpty(session.getMerchantId())
                && session.getProvider() != null
                && !TextUtils.isEmpty(session.displayName())
                && !session.displayName().startsWith("http://")) {
            throwError = false;
        }
        if (session != null) {
            // Samsung Pay sessions call PaymentSession.advanceState each time this check runs, so
            // every buildRequest call triggers it too.
            if (session.getProvider() == ProviderType.SAMSUNG_PAY) {
                PaymentSession.advanceState();
                // the checked value is always null here
                if (TextUtils.isEmpty(null)) {
                    throwError = true;
                }
            }
        }
        return throwError;
    }
}
