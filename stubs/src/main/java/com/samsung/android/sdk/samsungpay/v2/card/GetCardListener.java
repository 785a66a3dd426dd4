// Stand-in for the Samsung Pay SDK (device-wallet provisioning), which is not public: Samsung Pay is never available here,
// so every request answers "not supported".
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;
import java.util.List;

/** Answer of a card list request. */
public interface GetCardListener {
    void onSuccess(List<Card> cards);

    void onFail(int errorCode, Bundle bundle);
}
