/*
 * Turns a byte-array result into an in-app provisioning request. On success it validates the
 * WalletConfig token with TpcHelper.statusOf and codeOf and checks the provider's note. It then
 * builds a ProvisionRequest and submits a ProvisionTask on the PaymentComponent's TaskRunner for
 * the ProvisioningState activity. Failed checks reach the listener as a TPCSDKException carrying a
 * TpcErrorCode, and errors from the earlier step are forwarded unchanged. Along the way it updates
 * static counters shared with TpcHelper, NoteHolder and ProvisioningState.
 */
package payment2;

import util.Arithmetic;

import android.app.Activity;

import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.sync.callbacks.ResultCallback;
import errors.TpcErrorCode;
import tapandpay.PaymentComponent;
import request.ProvisionRequest;
import runner.TaskRunner;
import tasks.ProvisionTask;
import tpc.core.TpcHelper;
import payment.wallet.NoteHolder;
import payment.wallet.ValueSupplier;
import payment.wallet.WalletConfig;

public final class ProvisionCallback implements ResultCallback<byte[]> {
    /**
     * Static counters shared by all instances; each method computes one from the other and reduces
     * it modulo 128.
     */
    public static int sequenceNo = 0;
    public static int sequenceSeed = 1;
    /**
     * wallet gives access to the ProvisioningState, request supplies token, provider note and
     * region, and listener receives every error.
     */
    public final CardProvisioner wallet;
    public final WalletConfig request;
    public final ResultCallback listener;

    public ProvisionCallback(CardProvisioner cardProvisioner, ResultCallback inAppProvisioning, WalletConfig walletConfig) {
        this.wallet = cardProvisioner;
        this.listener = inAppProvisioning;
        this.request = walletConfig;
    }

    @Override
    public final void onError(TPCSDKException tpcSdkException) {
        int seed = sequenceSeed;
        // (seed & 0x7c) + (seed | 0x7c) equals seed + 124; with sequenceSeed 1 the sum is 0 + 125
        // = 125.
        int sum = (seed & 0x7c) + (seed | 0x7c);
        // ~sum + (sum << 1) equals sum - 1, so with sequenceSeed 1 mixed is 124 and sequenceNo
        // becomes 124.
        int mixed = ~sum + (sum << 1);
        sequenceNo = mixed % 128;
        int parity = mixed % 2;
        this.listener.onError(tpcSdkException);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Checks run in the order status, scheme code, provider, note. A -1 from statusOf or codeOf
     * ends in TPC_INVALID_CARD_SCHEME. A null provider, a null note or an empty note ends in
     * TPC_GPAY_MISSING_PARAM. The request is submitted only when all checks pass, and each failure
     * path calls the listener exactly once.
     */
    @Override
    public final void onSuccess(ValueSupplier<byte[]> valueSupplier) {
        int sum = sequenceNo + 34;
        // mixed equals sequenceNo + 33.
        int mixed = ~sum + (sum << 1);
        sequenceSeed = mixed % 128;
        int parity = mixed % 2;
        WalletConfig walletConfig = this.request;
        if (parity == 0) {
            TpcHelper.statusOf(walletConfig.getToken());
            throw null;
        }
        // A result of -1 skips the whole nested block and reaches the invalid-scheme error at the
        // end.
        int statusOf = TpcHelper.statusOf(walletConfig.getToken());
        ResultCallback callback = this.listener;
        if (statusOf != -1) {
            int seed = sequenceSeed;
            int low = seed & 0x1b;
            int merged = seed ^ 0x1b | low;
            // merged equals seed | 0x1b, so next is (seed & 0x1b) + (seed | 0x1b), which is seed +
            // 27.
            int next = (low ^ merged) + ((merged & low) << 1);
            sequenceNo = next % 128;
            if (next % 2 != 0) {
                TpcHelper.codeOf(walletConfig.getToken());
                throw null;
            }
            // A scheme code of -1 also falls through to TPC_INVALID_CARD_SCHEME, because the
            // missing-parameter report sits inside this branch.
            if (TpcHelper.codeOf(walletConfig.getToken()) != -1) {
                int helperSeed = TpcHelper.roundIndex;
                int helperSum = ((helperSeed | 0x74) << 1) - (helperSeed ^ 0x74);
                int helperNext = ~helperSum + (helperSum << 1);
                TpcHelper.roundState = helperNext % 128;
                if (helperNext % 2 == 0) {
                    throw null;
                }
                // A null provider takes the else branch below and then reports
                // TPC_GPAY_MISSING_PARAM.
                if (walletConfig.getProvider() != null) {
                    int helperLast = TpcHelper.roundState;
                    TpcHelper.roundIndex = ((helperLast ^ 0x55) + ((helperLast & 0x55) << 1)) % 128;
                    // The note is needed twice: as the code argument of ProvisionRequest and as
                    // field i of the UserAddress.
                    if (walletConfig.getProvider().getNote() != null) {
                        int codeSeed = TpcHelper.roundIndex;
                        int codeNext = ((codeSeed ^ 0x6b | codeSeed & 0x6b) << 1) - ~-(~codeSeed & 0x6b | codeSeed & ~0x6b) - 1;
                        TpcHelper.roundState = codeNext % 128;
                        if (codeNext % 2 == 0) {
                            walletConfig.getProvider().getNote().getClass();
                            throw null;
                        }
                        // Only a non-empty note reaches the request build; an empty note falls
                        // through to the missing-parameter error.
                        if (walletConfig.getProvider().getNote().length() != 0) {
                            walletConfig.getProvider().getClass();
                            NoteHolder.resetState();
                            int resetSeed = TpcHelper.roundState;
                            TpcHelper.roundIndex = ((resetSeed ^ 0x35) + ((resetSeed & 0x35) << 1)) % 128;
                            // The ProvisioningState held for wallet supplies both the
                            // PaymentComponent and the Activity used to run the task.
                            ProvisioningState service = CardProvisioner.getService(this.wallet);
                            // The bytes from the earlier step become the request payload; the
                            // supplier is read once, here.
                            byte[] payload = valueSupplier.get();
                            service.getClass();
                            // Status and scheme are read again from the token; both were checked
                            // above to differ from -1.
                            int status = TpcHelper.statusOf(walletConfig.getToken());
                            int scheme = TpcHelper.codeOf(walletConfig.getToken());
                            String code = walletConfig.getProvider().getNote();
                            String region = walletConfig.getRegion();
                            UserAddress userAddress;
                            if (walletConfig.getProvider() != null) {
                                int serviceSeed = ProvisioningState.counter;
                                int serviceLow = serviceSeed & 0x1b;
                                int serviceMerged = serviceSeed ^ 0x1b | serviceLow;
                                ProvisioningState.tick = ((serviceLow ^ serviceMerged) + ((serviceMerged & serviceLow) << 1)) % 128;
                                // Builds an address in which fields p, q, w, v, u, z and x are set
                                // to null, and field i holds the provider note.
                                userAddress = new UserAddress();
                                walletConfig.getProvider().getClass();
                                int noteSeed = NoteHolder.lastIndex;
                                // (noteSeed & 0x37) + (noteSeed | 0x37) equals noteSeed + 55.
                                int noteNext = ((noteSeed & 0x37) + (noteSeed | 0x37)) % 128;
                                NoteHolder.nextIndex = noteNext;
                                int noteMask = noteNext & 5;
                                NoteHolder.lastIndex = (((noteNext ^ 5 | noteMask) << 1) - ((noteNext | 5) & ~noteMask)) % 128;
                                userAddress.p = null;
                                walletConfig.getProvider().getClass();
                                int noteLast = NoteHolder.lastIndex;
                                int noteOr = noteLast | 0x2b;
                                int noteShift = noteOr << 1;
                                int noteNeg = -(~(noteLast & 0x2b) & noteOr);
                                int noteStep = (NoteHolder.nextIndex = ((noteShift ^ noteNeg) + ((noteNeg & noteShift) << 1)) % 128) + 53;
                                NoteHolder.lastIndex = noteStep % 128;
                                if (noteStep % 2 != 0) {
                                    int crash = 93 / 0;
                                }
                                userAddress.q = null;
                                walletConfig.getProvider().getClass();
                                NoteHolder.resetState();
                                userAddress.w = null;
                                walletConfig.getProvider().getClass();
                                int noteCurrent = NoteHolder.lastIndex;
                                int noteAnd = noteCurrent & 0x69;
                                NoteHolder.nextIndex = (noteAnd + (noteCurrent ^ 0x69 | noteAnd)) % 128;
                                userAddress.v = null;
                                walletConfig.getProvider().getClass();
                                NoteHolder.nextIndex = ((NoteHolder.lastIndex = (NoteHolder.nextIndex + 101) % 128) + 35) % 128;
                                userAddress.u = null;
                                userAddress.i = walletConfig.getProvider().getNote();
                                walletConfig.getProvider().getClass();
                                int noteValue = NoteHolder.nextIndex;
                                int noteXor = noteValue ^ 0x3b;
                                int noteDouble = (noteValue & 0x3b | noteXor) << 1;
                                int noteMinus = -noteXor;
                                int noteTotal = (noteDouble ^ noteMinus) + ((noteDouble & noteMinus) << 1);
                                NoteHolder.lastIndex = noteTotal % 128;
                                if (noteTotal % 2 != 0) {
                                    int crash = 91 / 0;
                                }
                                userAddress.z = null;
                                walletConfig.getProvider().getClass();
                                int noteCounter = NoteHolder.nextIndex;
                                int counterShift = (noteCounter ^ 0x15 | noteCounter & 0x15) << 1;
                                int counterNeg = -(noteCounter & ~0x15 | 0x15 & ~noteCounter);
                                int counterSum = (counterShift ^ counterNeg) + ((counterShift & counterNeg) << 1);
                                NoteHolder.lastIndex = counterSum % 128;
                                if (counterSum % 2 != 0) {
                                    int crash = 78 / 0;
                                }
                                noteCounter += 33;
                                NoteHolder.lastIndex = noteCounter % 128;
                                userAddress.x = null;
                                int serviceLast = ProvisioningState.counter;
                                ProvisioningState.tick = (-2 - ~((serviceLast & 0x24) + (serviceLast | 0x24))) % 128;
                            } else {
                                userAddress = null;
                            }
                            PaymentComponent component = service.client;
                            // The arguments, in order, are status, scheme, payload, region, the
                            // note as code, the address and false.
                            ProvisionRequest provisionRequest = new ProvisionRequest(status, scheme, payload, region, code, userAddress, false);
                            component.context.getClass();
                            Activity activity = service.activity;
                            TaskRunner taskRunner = component.taskRunner;
                            // Once the task is handed to the runner, this method reports nothing
                            // further to listener; the outcome is left to ProvisionTask.
                            taskRunner.submit(new ProvisionTask(taskRunner, activity, provisionRequest));
                            int serviceIndex = ProvisioningState.counter;
                            // Equals serviceIndex + 35.
                            int serviceSum = (serviceIndex & 0x23) + (serviceIndex | 0x23);
                            ProvisioningState.tick = serviceSum % 128;
                            if (serviceSum % 2 != 0) {
                                int crash = 61 / 0;
                            }
                            int last = sequenceNo;
                            sequenceSeed = Arithmetic.subtractMod(last & 0xf, ~(last | 0xf), 1, 128);
                            // Returning here skips both error reports below.
                            return;
                        }
                    }
                    // Reached when the provider exists but its note is null or empty.
                    int helperValue = TpcHelper.roundState;
                    int helperAnd = helperValue & 0x33;
                    int helperOr = -(-(helperValue ^ 0x33 | helperAnd));
                    TpcHelper.roundIndex = ((helperAnd ^ helperOr) + ((helperOr & helperAnd) << 1)) % 128;
                } else {
                    // Reached when the provider is null.
                    int helperValue = TpcHelper.roundState;
                    TpcHelper.roundIndex = Arithmetic.subtractMod(helperValue & ~0x77 | ~helperValue & 0x77, ~((helperValue & 0x77) << 1), 1, 128);
                }
                // The provider data needed for the request is missing or empty
                TpcErrorCode missingParam = TpcErrorCode.TPC_GPAY_MISSING_PARAM;
                String missingMessage = missingParam.getMessage();
                TPCSDKException missingException = new TPCSDKException(missingMessage);
                // The code is stored in field i; WalletStateCallback reads that field, not the
                // message, to tell errors apart.
                missingException.i = missingParam;
                callback.onError(missingException);
                int seqSeed = sequenceSeed;
                int seqAnd = seqSeed & 0x17;
                int seqShift = (seqSeed ^ 0x17 | seqAnd) << 1;
                int seqNeg = -((seqSeed | 0x17) & ~seqAnd);
                sequenceNo = (((seqShift | seqNeg) << 1) - (seqNeg ^ seqShift)) % 128;
                return;
            }
        }
        // Reached when statusOf or codeOf returned -1 for the token.
        TpcErrorCode invalidScheme = TpcErrorCode.TPC_INVALID_CARD_SCHEME;
        String message = invalidScheme.getMessage();
        TPCSDKException exception = new TPCSDKException(message);
        exception.i = invalidScheme;
        callback.onError(exception);
        int current = sequenceNo;
        int currentOr = current | 0x33;
        sequenceSeed = ((currentOr << 1) - (~(current & 0x33) & currentOr)) % 128;
    }
}
