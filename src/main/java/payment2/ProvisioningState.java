/*
 * Keeps one process-wide session that runs card status lookups against the tap-and-pay client and
 * reports the outcome to a ResultCallback. getInstance creates the session and its
 * PaymentComponent on first use. fetchActiveWallet queues an active-wallet request whose Task goes
 * to handleResult, which maps failures to TPCSDKException codes. The WalletHandler in handler
 * walks the cards and finishes through notifySuccess, which quits the worker thread and delivers a
 * GooglePayRequest. register attaches one data-change wrapper whose target listener can later be
 * swapped, and the static counter and tick fields are stepped modulo 128 throughout.
 */
package payment2;

import android.app.Activity;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.log.Logger;

import app.sync.callbacks.DataChangedListener;
import app.sync.callbacks.ResultCallback;

import common.Checks;
import common.ObjectUtils;
import common.Tasks;

import errors.TpcErrorCode;

import gmsapi.ApiClient;
import gmsapi.ListenerHolder;

import util.Arithmetic;

import registration.RegistrationDone;

import requests.ActiveWalletRequest;

import tapandpay.PaymentComponent;
import tapandpay.RegisterListenerMethod;
import tapandpay.ResultConverter;
import tapandpay.UnregisterListenerMethod;

import com.google.android.gms.tasks.Task;

import util.cipher.block.CharCipher;

public final class ProvisioningState {
    /**
     * This is the base key for decodeString, which clones it on each call, so CharCipher.transform
     * works on a copy and this shared table is not passed to it.
     */
    private static final int[] keyTable;
    public static final String className;

    /**
     * This is the singleton set by getInstance; it stays bound to the activity that was given on
     * the first call.
     */
    public static ProvisioningState instance;
    public Activity activity;
    public DataChangedListener listener;
    public PaymentComponent client;
    public HandlerThread thread;
    public WalletHandler handler;

    // Counters whose parity selects the guard branches below.
    public static int counter;
    public static int tick;

    static {
        counter = 1;
        keyTable = new int[]{132779649, 1653737841, -1557677273, 1348147189, -534661374, 1421891190, 2049931102, -1431146713,
                -1861115736, 1759076322, -1519151227, -841009462, 840672087, 33985699, -237353720, -747084467,
                1816289887, -242053916};
        className = ProvisioningState.class.getName();
        counter = (tick + 9) % 128;
    }

    // Decodes the encoded data in blocks of four chars.
    public static String decodeString(int[] encoded, int length) {
        // Each int holds two chars (its high 16 bits, then its low 16 bits), so n ints give 2n
        // chars. The result is cut to length, and the String constructor throws if length is
        // negative or larger than that count.
        char[] chars = new char[encoded.length << 1];
        int[] key = (int[]) keyTable.clone();
        counter = (tick + 37) % 128;
        // The loop reads ints in pairs, so encoded needs an even length or encoded[index + 1] runs
        // past the end. For example, index 2 takes encoded[2] and encoded[3] and fills chars 4 to
        // 7 through offset = 2 << 1.
        for (int index = 0; index < encoded.length; index += 2) {
            counter = (tick + 25) % 128;
            int high = encoded[index];
            int low = encoded[index + 1];
            char[] block = new char[]{(char) (high >> 16), (char) high, (char) (low >> 16), (char) low};
            CharCipher.transform(block, key, false);
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        return new String(chars, 0, length);
    }

    public static ProvisioningState getInstance(final Activity activity) {
        counter = (tick + 107) % 128;
        // Only the first call builds the session and its PaymentComponent. Later calls return the
        // same object and ignore their activity argument.
        if (instance == null) {
            (instance = new ProvisioningState()).activity = activity;
            instance.client = new PaymentComponent(activity);
            tick = (counter + 107) % 128;
        }

        ProvisioningState current = instance;
        counter = (tick + 27) % 128;
        return current;
    }

    /**
     * Stops the session's worker thread through quitThread, if one is set. The singleton and its
     * handler field are kept.
     */
    public static void release(final ProvisioningState manager) {
        int next = tick + 27;
        counter = next % 128;
        manager.quitThread();
        if (next % 2 == 0) {
            int trap = 85 / 0;
        }
    }

    public final void dispatch(final String identifier, final int value, final ResultCallback callback) {
        counter = (tick + 47) % 128;
        // The worker thread, if any, is quit before the callback runs, so the caller gets the
        // result only after the lookup loop's thread has been told to stop.
        this.quitThread();
        // GooglePayRequest takes the value first and the identifier second, which is the reverse
        // of this method's parameter order.
        callback.onSuccess(new GooglePayRequest(value, identifier));
        tick = (counter + 21) % 128;
    }

    public static void notifySuccess(final ProvisioningState manager, final String identifier, final int value, final ResultCallback callback) {
        int next = tick + 103;
        counter = next % 128;
        manager.dispatch(identifier, value, callback);
        if (next % 2 == 0) {
            int trap = 0 / 0;
        }
        counter = (tick + 105) % 128;
    }

    public static WalletHandler getHandler(final ProvisioningState manager) {
        int next = counter + 9;
        tick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Other classes in this package reach the running WalletHandler through this accessor
        // rather than holding it themselves.
        WalletHandler wh = manager.handler;
        int after = counter + 125;
        tick = after % 128;
        if (after % 2 != 0) {
            int trap = 39 / 0;
        }
        return wh;
    }

    public static void handleResult(final ResultCallback callback, final Task result) {
        counter = (tick + 23) % 128;
        if (result.isSuccessful()) {
            tick = Arithmetic.subtractMod((counter | 0x2d) & ~(counter & 0x2d), ~((counter & 0x2d) << 1), 1, 128);
            // The callback gets a lambda that calls result.getResult() when it is invoked, not a
            // value fetched at this point.
            callback.onSuccess(() -> result.getResult());
            tick = (counter + 37) % 128;
        } else {
            // The failure is cast to ApiException, so any other exception type throws
            // ClassCastException here.
            final ApiException exception = (ApiException) result.getException();
            int statusCode;
            if (exception != null) {
                int next = tick + 29;
                counter = next % 128;
                Status status = exception.getStatus();
                if (next % 2 == 0) {
                    int code = status.getStatusCode();
                    throw null;
                }
                statusCode = status.getStatusCode();
                tick = (counter + 37) % 128;
            } else {
                counter = Arithmetic.subtractMod(tick & 0x69, ~-(-(tick ^ 0x69 | tick & 0x69)), 1, 128);
                // With no exception the status code is taken as 0, which falls into the generic
                // TPC_INIT_FAILED branch below.
                statusCode = 0;
            }

            // Status 15002 maps to TPC_GPAY_NO_ACTIVE_WALLET and 15009 to TPC_GPAY_UNAVAILABLE.
            // Any other code, including 0, maps to TPC_INIT_FAILED.
            if (statusCode != 15002) {
                if (statusCode == 15009) {
                    TpcErrorCode code;
                    TPCSDKException sdkException;
                    (sdkException = new TPCSDKException((code = TpcErrorCode.TPC_GPAY_UNAVAILABLE).getDescription())).i = code;
                    callback.onError(sdkException);
                    tick = (counter + 21) % 128;
                } else {
                    final int[] first = {-374674758, -1742973878, -167264520, -1514738143, -2115360648, 761165865};
                    String decoded = decodeString(first, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10).intern();
                    final int[] second = {-374674758, -1742973878, -204692823, -1653186723};
                    // The error log is written only when the two decoded strings differ; it is the
                    // third decoded string followed by the numeric status code. TPC_INIT_FAILED is
                    // reported in either case.
                    if (!decoded.equals(decodeString(second, -~-TextUtils.indexOf("", '0') + 5).intern())) {
                        final int[] third = {507846185, 1532416308, -1706055023, -390000137, 1208620543, -237857940,
                                -1069088206, 88249890, -1576683413, 715643153, -1760074299, -110435282, 1793800248,
                                2059165083, -838771214, -1612261408, -1548712305, -1558013105, -2047029846, -1893969867,
                                -511627112, 493145467, 2110503227, 880510455, -339007865, -691554616};
                        Logger.logError(className, decodeString(third, -~-(-View.getDefaultSize(0, 0)) + 48).intern() + statusCode);
                        tick = (counter + 15) % 128;
                    }

                    TpcErrorCode code;
                    TPCSDKException sdkException;
                    (sdkException = new TPCSDKException((code = TpcErrorCode.TPC_INIT_FAILED).getDescription())).i = code;
                    callback.onError(sdkException);
                    counter = (tick + 55) % 128;
                }
            } else {
                TpcErrorCode code;
                TPCSDKException sdkException;
                (sdkException = new TPCSDKException((code = TpcErrorCode.TPC_GPAY_NO_ACTIVE_WALLET).getDescription())).i = code;
                callback.onError(sdkException);
                tick = (counter + 15) % 128;
            }
        }

        counter = (tick + 83) % 128;
    }

    public final void fetchActiveWallet(final ResultCallback<String> callback) {
        int next = tick + 93;
        counter = next % 128;
        ResultConverter converter = ResultConverter.INSTANCE;
        if (next % 2 != 0) {
            final PaymentComponent client = this.client;
            // getClass() is called only to dereference service, so a null service throws
            // NullPointerException before any request is queued.
            client.service.getClass();
            ApiClient apiClient;
            ActiveWalletRequest request = new ActiveWalletRequest(apiClient = client.apiClient);
            // The request is enqueued on the client's ApiClient before its Task is built. The
            // completion listener then hands the finished Task and the caller's callback to
            // handleResult.
            apiClient.enqueue(request);
            Tasks.toTask(request, converter).addOnCompleteListener(completed -> handleResult(callback, completed));
            return;
        }
        final PaymentComponent client = this.client;
        client.service.getClass();
        ApiClient apiClient;
        ActiveWalletRequest request = new ActiveWalletRequest(apiClient = client.apiClient);
        apiClient.enqueue(request);
        Tasks.toTask(request, converter).addOnCompleteListener(completed -> handleResult(callback, completed));
        throw null;
    }

    /**
     * Stores the listener and, on the first call only, registers a wrapper around this session
     * under the name "tapAndPayDataChangedListener", bound to the client's looper. The wrapper
     * hands each change to the stored listener, so a later call only replaces that listener.
     */
    public final void register(final DataChangedListener listener) {
        counter = (tick + 25) % 128;
        final boolean registered = this.listener != null;
        this.listener = listener;
        if (registered) {
            return;
        }
        DataChangeHandler tdcListener = new DataChangeHandler(this);
        final PaymentComponent googleApi = this.client;
        final Looper looper = googleApi.f;
        // The wrapper is bound to the client's looper, read from field f. A null looper stops
        // registration here with this message, before anything is registered.
        Checks.checkNotNull(looper, "Looper must not be null");
        final ListenerHolder registrationHolder = new ListenerHolder<>(looper, tdcListener, "tapAndPayDataChangedListener");
        final ListenerHolder.ListenerKey listenerKey = registrationHolder.key;
        Checks.checkNotNull(listenerKey, "Key must not be null");
        final RegisterListenerMethod registerMethod = new RegisterListenerMethod(registrationHolder, registrationHolder);
        final UnregisterListenerMethod unregisterMethod = new UnregisterListenerMethod();
        Checks.checkNotNull(registrationHolder.key, "Listener has already been released.");
        // Both sides of this comparison come from the key of registrationHolder, so the check
        // compares the key with the value read from it just above.
        Checks.checkArgument("Listener registration and unregistration methods must be constructed with the same ListenerHolder.",
                ObjectUtils.equal(registrationHolder.key, listenerKey));
        RegistrationDone done = RegistrationDone.INSTANCE;
        googleApi.registerListener(registerMethod, unregisterMethod, done);
        counter = Arithmetic.subtractMod(tick & 0x45, ~(tick ^ 0x45 | tick & 0x45), 1, 128);
    }

    public final void quitThread() {
        counter = (tick + 117) % 128;
        HandlerThread thread = this.thread;
        // A null thread is skipped. The field is not cleared after quit, so a later call quits the
        // same thread again.
        if (thread != null) {
            int next = counter + 29;
            tick = next % 128;
            thread.quit();
            if (next % 2 != 0) {
                throw null;
            }
        }
        int after = counter + 7;
        tick = after % 128;
        if (after % 2 != 0) {
            int trap = 28 / 0;
        }
    }

}
