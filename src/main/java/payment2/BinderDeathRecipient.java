package payment2;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final PaymentService service;

    public BinderDeathRecipient(PaymentService service) {
        this.service = service;
    }

    // Binder has died...
    @Override
    public final void binderDied() {
        PaymentService paymentService = this.service;
        PaymentService.getStub(paymentService).asBinder().unlinkToDeath(PaymentService.getDeathRecipient(paymentService), 0);
        int step = PaymentService.flowCounter + 47;
        PaymentService.flowToggle = step % 128;
        int parity = step % 2;
        paymentService.resetStub(null);
        if (parity == 0) {
            throw null;
        }
        int toggle = PaymentService.flowToggle;
        int toggleBoth = toggle & 0x27;
        int toggleEither = toggle ^ 0x27 | toggleBoth;
        PaymentService.flowCounter = (((toggleBoth | toggleEither) << 1) - (toggleEither ^ toggleBoth)) % 128;
    }
}
