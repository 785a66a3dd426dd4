// Stand-in for the Samsung Pay SDK (device-wallet provisioning), which is not public: Samsung Pay is never available here,
// so every request answers "not supported".
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

/** The partner app's service id and data. */
public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Bundle getData() {
        return data;
    }
}
