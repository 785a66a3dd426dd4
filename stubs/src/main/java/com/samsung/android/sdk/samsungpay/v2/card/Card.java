// Stand-in for the Samsung Pay SDK (device-wallet provisioning), which is not public: Samsung Pay is never available here,
// so every request answers "not supported".
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/** A card in the Samsung Pay wallet (there are none here). */
public class Card {
    private final String cardId;
    private final String cardStatus;
    private final SpaySdk.Brand cardBrand;
    private final Bundle cardInfo;

    public Card(String cardId, String cardStatus, SpaySdk.Brand cardBrand, Bundle cardInfo) {
        this.cardId = cardId;
        this.cardStatus = cardStatus;
        this.cardBrand = cardBrand;
        this.cardInfo = cardInfo;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public SpaySdk.Brand getCardBrand() {
        return cardBrand;
    }

    public Bundle getCardInfo() {
        return cardInfo;
    }
}
