// Stand-in for the Samsung Pay SDK (device-wallet provisioning), which is not public: Samsung Pay is never available here,
// so every request answers "not supported".
package com.samsung.android.sdk.samsungpay.v2;

/** The SDK's shared types and status codes. */
public abstract class SpaySdk {
    /** Status: Samsung Pay is not supported on this device. */
    public static final int SPAY_NOT_SUPPORTED = 0;

    public enum Brand { NONE, AMERICANEXPRESS, MASTERCARD, VISA, DISCOVER, PAGOBANCOMAT }

    public enum ServiceType { INAPP_PAYMENT, APP2APP, WEB_PAYMENT }
}
