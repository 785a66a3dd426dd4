/*
 * Builds lookup tables that turn enum ordinals into small case numbers, which switch statements
 * use in place of the ordinals; TpcHelper reads the request-type table. Everything runs in the
 * static initializer. Each table is sized from its enum's values(), and each entry is written in
 * its own labeled block whose NoSuchFieldError handler skips just that entry. After each
 * successful write, the shared counters roundIndex and roundState take turns being advanced modulo
 * 128, each block reading the value the previous block left. Initialization ends with a parity
 * check on the final counter value.
 */
package tpc.core;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import util.Arithmetic;

import payment.wallet.RequestType;

import payment.wallet.ProviderType;

public final class SwitchMaps {
        /**
         * Indexed by SpaySdk.Brand ordinal: VISA, MASTERCARD, PAGOBANCOMAT and AMERICANEXPRESS map
         * to 1, 2, 3 and 4, and any other brand keeps the default 0.
         */
        public static final int[] $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand;
        /**
         * Starts at the default 0 and is reduced modulo 128 at each update. A skipped entry also
         * skips its update, so later blocks start from whatever value is current.
         */
        public static int roundIndex;
        public static int roundState;
        /**
         * Sized by ProviderType.values() but filled by fixed slots: slot 0 becomes 1, slot 2
         * becomes 2 and slot 1 becomes 3.
         */
        public static final int[] $SwitchMap$wallet$WalletKind;
        /**
         * Read by TpcHelper.labelOf, codeOf and statusOf. Slot 1 maps to case 1, slot 0 to 2, slot
         * 3 to 3 and slot 2 to 4; any other slot stays 0 and reaches those switches' default
         * branches.
         */
        public static final int[] $SwitchMap$request$RequestType;

        static {
                // Seed for the counter chain; the worked values below assume every entry is
                // written.
                roundState = 1;
                $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand = new int[SpaySdk.Brand.values().length];
                mapVisa: {
                        try {
                                $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.VISA.ordinal()] = 1;
                        } catch (NoSuchFieldError missing) {
                                break mapVisa;
                        }
                        int common = 1 & 9;
                        int diff = ~common & (1 | 9);
                        int carry = common << 1;
                        // ((a|b)<<1) - (a^b) equals a + b, so with a = 1 and b = 9 this stores 10.
                        roundIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
                }
                mapMastercard: {
                        try {
                                $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.MASTERCARD.ordinal()] = 2;
                        } catch (NoSuchFieldError missing) {
                                break mapMastercard;
                        }
                        int index = roundIndex;
                        // (x ^ 11) + ((x & 11) << 1) equals x + 11, so 10 becomes 21.
                        roundState = ((index ^ 0xb) + ((index & 0xb) << 1)) % 128;
                }
                mapPagobancomat: {
                        try {
                                $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.PAGOBANCOMAT.ordinal()] = 3;
                        } catch (NoSuchFieldError missing) {
                                break mapPagobancomat;
                        }
                        int state = roundState;
                        int common = state & 0x69;
                        int doubled = (state ^ 0x69 | common) << 1;
                        int negated = -((state | 0x69) & ~common);
                        // Adds 0x69 (105) to roundState: 21 becomes 126.
                        roundIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                }
                mapAmex: {
                        try {
                                $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.AMERICANEXPRESS.ordinal()] = 4;
                        } catch (NoSuchFieldError missing) {
                                break mapAmex;
                        }
                        // 126 + 105 = 231, and 231 % 128 = 103.
                        roundState = (roundIndex + 105) % 128;
                }
                $SwitchMap$wallet$WalletKind = new int[ProviderType.values().length];
                mapWallet0: {
                        try {
                                $SwitchMap$wallet$WalletKind[0] = 1;
                        } catch (NoSuchFieldError missing) {
                                break mapWallet0;
                        }
                        int index = roundIndex;
                        int common = index & 0x2f;
                        // (x & 47) + ((x ^ 47) | (x & 47)) equals x + 47. This reads roundIndex
                        // (126), giving 173 % 128 = 45.
                        roundState = (common + (index ^ 0x2f | common)) % 128;
                }
                mapWallet2: {
                        try {
                                $SwitchMap$wallet$WalletKind[2] = 2;
                        } catch (NoSuchFieldError missing) {
                                break mapWallet2;
                        }
                        int state = roundState;
                        int sum = ((state | 0x10) << 1) - (state ^ 0x10);
                        // sum is state + 16, and ~sum + 2*sum is sum - 1, so the net step adds 15:
                        // 45 becomes 60.
                        roundIndex = (~sum + (sum << 1)) % 128;
                }
                mapWallet1: {
                        try {
                                $SwitchMap$wallet$WalletKind[1] = 3;
                        } catch (NoSuchFieldError missing) {
                                break mapWallet1;
                        }
                        int index = roundIndex;
                        int diff = index ^ 0x15;
                        int doubled = (index & 0x15 | diff) << 1;
                        int negated = -diff;
                        // Adds 0x15 (21) to roundIndex: 60 becomes 81.
                        roundState = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
                }
                $SwitchMap$request$RequestType = new int[RequestType.values().length];
                mapRequest1: {
                        try {
                                $SwitchMap$request$RequestType[1] = 1;
                        } catch (NoSuchFieldError missing) {
                                break mapRequest1;
                        }
                        // 81 + 13 = 94.
                        roundIndex = (roundState + 13) % 128;
                }
                mapRequest0: {
                        try {
                                $SwitchMap$request$RequestType[0] = 2;
                        } catch (NoSuchFieldError missing) {
                                break mapRequest0;
                        }
                        int state = roundState;
                        // The step is delegated to Arithmetic.subtractMod. When the next block
                        // runs, it overwrites roundIndex anyway.
                        roundIndex = Arithmetic.subtractMod(state ^ 9, ~-(-((state & 9) << 1)), 1, 128);
                }
                mapRequest3: {
                        try {
                                $SwitchMap$request$RequestType[3] = 3;
                        } catch (NoSuchFieldError missing) {
                                break mapRequest3;
                        }
                        // Reads roundState, still 81 from the wallet section: (81 + 79) % 128 =
                        // 32.
                        roundIndex = (roundState + 79) % 128;
                }
                mapRequest2: {
                        try {
                                $SwitchMap$request$RequestType[2] = 4;
                        } catch (NoSuchFieldError missing) {
                                break mapRequest2;
                        }
                        int index = roundIndex;
                        // 32 + 103 = 135, reduced to 7.
                        roundState = ((index ^ 0x67) + ((index & 0x67) << 1)) % 128;
                }
                int state = roundState;
                int sum = (state & 0x2b) + (state | 0x2b);
                roundIndex = sum % 128;
                // With every entry present, sum = 7 + 43 = 50, which is even, so initialization
                // completes. An odd sum throws NullPointerException from the static initializer,
                // which Java reports as ExceptionInInitializerError.
                if (sum % 2 != 0) {
                        throw null;
                }
        }
}
