/*
 * Groups fixed close and back tracking keys into a closed set of five singleton actions. Each
 * subclass has a private constructor and builds one object in its companion, so instance is the
 * only value of that type. Because the class is sealed, a when expression over MyCardsAction can
 * cover all five subclasses without an else branch. Callers pick an action and read closeKey or
 * backKey from it to get the key string.
 */
package app.tracking.events

/**
 * Each subclass overrides both keys with constant strings.
 */
sealed class MyCardsAction {

    /**
     * Key string for closing; each subclass fixes its own, e.g. mycards_add_close for MyCardsAdd.
     */
    abstract val closeKey: String
    /**
     * Key string for going back, paired with closeKey, e.g. mycards_topup_visa_back for
     * MyCardsTopUpVisa.
     */
    abstract val backKey: String

    /**
     * The private constructor leaves the companion instance as the single object of this type.
     */
    class MyCardsAdd private constructor() : MyCardsAction() {

        companion object {
            val instance = MyCardsAdd()
        }

        override val closeKey = "mycards_add_close"
        override val backKey = "mycards_add_back"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyCardsAdd) return false

            return true
        }

        override fun hashCode(): Int {
            return -1187976808
        }

        override fun toString(): String {
            return "MyCardsAdd"
        }

    }

    /**
     * Same singleton pattern as MyCardsAdd, with its own key pair.
     */
    class MyCardsDigital private constructor() : MyCardsAction() {

        companion object {
            val instance = MyCardsDigital()
        }

        override val closeKey = "mycards_dig_close"
        override val backKey = "mycards_dig_back"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyCardsDigital) return false

            return true
        }

        override fun hashCode(): Int {
            return 612961167
        }

        override fun toString(): String {
            return "MyCardsDigital"
        }

    }

    /**
     * Same singleton pattern as MyCardsAdd, with its own key pair.
     */
    class MyCardsDisclaimer private constructor() : MyCardsAction() {

        companion object {
            val instance = MyCardsDisclaimer()
        }

        override val closeKey = "mycards_add_disclaimer_close"
        override val backKey = "mycards_add_disclaimer_back"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyCardsDisclaimer) return false

            return true
        }

        override fun hashCode(): Int {
            return 999968964
        }

        override fun toString(): String {
            return "MyCardsDisclaimer"
        }

    }

    /**
     * Same singleton pattern as MyCardsAdd, with its own key pair.
     */
    class MyCardsTopUpVisa private constructor() : MyCardsAction() {

        companion object {
            val instance = MyCardsTopUpVisa()
        }

        override val closeKey = "mycards_topup_visa_close"
        override val backKey = "mycards_topup_visa_back"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyCardsTopUpVisa) return false

            return true
        }

        override fun hashCode(): Int {
            return -1816383768
        }

        override fun toString(): String {
            return "MyCardsTopUpVisa"
        }

    }

    /**
     * Same singleton pattern as MyCardsAdd, with its own key pair.
     */
    class MyCardsTopUpVoucher private constructor() : MyCardsAction() {

        companion object {
            val instance = MyCardsTopUpVoucher()
        }

        override val closeKey = "mycards_topup_voucher_close"
        override val backKey = "mycards_topup_voucher_back"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyCardsTopUpVoucher) return false

            return true
        }

        override fun hashCode(): Int {
            return 577914535
        }

        override fun toString(): String {
            return "MyCardsTopUpVoucher"
        }

    }
}
