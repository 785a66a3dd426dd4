package payment.wallet;

/**
 * The card scheme of a provisioning request; TpcHelper maps it to the wallet's network codes. The third and fourth
 * constants are named from the codes it maps them to (none for Google Pay, and Google Pay's Discover).
 */
public enum RequestType {
    VISA("visa"),
    MASTERCARD("mastercard"),
    PAGOBANCOMAT("pagobancomat"),
    DISCOVER("discover");

    public final String code;

    RequestType(String code) {
        this.code = code;
    }
}
