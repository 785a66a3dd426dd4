package provisioning;

import payment.wallet.ProviderType;

/** Whether and how a card is in a device wallet, as the wallet answers it. */
public interface DigitizedStatus {
    ProviderType getProviderType();

    /** The wallet's status code (Google Pay). */
    int getStatusCode();

    /** The wallet's reference of the card's token (Google Pay). */
    String getTokenReferenceId();

    /** The wallet's status name (Samsung Pay). */
    String getStatusName();
}
