// Stand-in for the Samsung Pay SDK (device-wallet provisioning), which is not public: Samsung Pay is never available here,
// so every request answers "not supported".
package com.samsung.android.sdk.samsungpay.v2.card;

import android.content.Context;
import android.os.Bundle;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/** Card management of the Samsung Pay wallet: not supported here. */
public class CardManager extends SpaySdk {
    public CardManager(Context context, PartnerInfo partnerInfo) {
    }

    public void getAllCards(Bundle filter, GetCardListener listener) {
        listener.onFail(SPAY_NOT_SUPPORTED, new Bundle());
    }

    public void addCard(AddCardInfo info, AddCardListener listener) {
        listener.onFail(SPAY_NOT_SUPPORTED, new Bundle());
    }
}
