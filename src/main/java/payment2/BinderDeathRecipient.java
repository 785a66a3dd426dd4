/*
 * Runs when the remote payment service's binder dies. It unlinks OpenSession's death recipient
 * from the current stub's binder, passes null to resetStub, and advances OpenSession's two static
 * flow counters.
 */
package payment2;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final OpenSession service;

    public BinderDeathRecipient(OpenSession service) {
        this.service = service;
    }

    // Binder has died...
    @Override
    public final void binderDied() {
        OpenSession paymentService = this.service;
        OpenSession.getStub(paymentService).asBinder().unlinkToDeath(OpenSession.getDeathRecipient(paymentService), 0);
        int step = OpenSession.flowCounter + 47;
        OpenSession.flowToggle = step % 128;
        int parity = step % 2;
        // onServiceConnected builds and links a new stub only when OpenSession.getStub returns
        // null.
        paymentService.resetStub(null);
        if (parity == 0) {
            throw null;
        }
        int toggle = OpenSession.flowToggle;
        int toggleBoth = toggle & 0x27;
        int toggleEither = toggle ^ 0x27 | toggleBoth;
        // The arithmetic works out to (flowToggle + 39) % 128, so a toggle of 10 gives 49.
        OpenSession.flowCounter = (((toggleBoth | toggleEither) << 1) - (toggleEither ^ toggleBoth)) % 128;
    }
}
