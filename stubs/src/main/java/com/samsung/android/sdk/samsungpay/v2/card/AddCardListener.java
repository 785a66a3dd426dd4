// Stand-in for the Samsung Pay SDK (device-wallet provisioning), which is not public: Samsung Pay is never available here,
// so every request answers "not supported".
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

/** Progress and answer of an add-card request. */
public interface AddCardListener {
    void onSuccess(int status, Card card);

    void onFail(int errorCode, Bundle bundle);

    void onProgress(int currentCount, int totalCount, Bundle bundle);
}
