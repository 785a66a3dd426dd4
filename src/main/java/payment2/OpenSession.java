package payment2;

import android.app.Activity;
import android.os.Looper;

import ipc.open.PaymentServiceInterface;

import provisioning.BaseProvider;

/**
 * The Huawei Pay wallet: a session with the wallet's open service (PaymentServiceInterface), which PaymentServiceConnection
 * binds and BinderDeathRecipient drops when the service dies; the service answers through ServiceCallback.
 */
public final class OpenSession extends BaseProvider<String> {
    // Call counters, as the other obfuscated classes keep them
    public static int flowCounter;
    public static int flowToggle = 1;

    public final Activity activity;
    public final BinderDeathRecipient deathRecipient = new BinderDeathRecipient(this);
    public PaymentServiceInterface stub;
    /** What the service answered when the session opened. */
    public String openResult;

    public OpenSession(Activity activity) {
        this.activity = activity;
    }

    public static PaymentServiceInterface getStub(OpenSession session) {
        return session.stub;
    }

    public static void setStub(OpenSession session, PaymentServiceInterface stub) {
        session.stub = stub;
    }

    public static BinderDeathRecipient getDeathRecipient(OpenSession session) {
        return session.deathRecipient;
    }

    public static Activity getActivity(OpenSession session) {
        return session.activity;
    }

    /** Whether the caller runs on the UI thread, where the callbacks are answered. */
    public static boolean isReady(OpenSession session) {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void resetStub(PaymentServiceInterface stub) {
        this.stub = stub;
    }
}
