/*
 * Binder contract for opening a payment service session with a callback. OpenServiceStub is the
 * receiving side: transaction 1 reads the callback binder, resolves it to a local object or to a
 * proxy, and hands it to openWithCallback. OpenServiceProxy is the sending side, which writes the
 * same descriptor and callback binder into a parcel for transaction 1. Both sides must agree on
 * DESCRIPTOR, because the stub checks the incoming interface token against it.
 */
package ipc.open;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import payment2.ServiceCallback;

public interface PaymentServiceInterface extends IInterface {
    void openWithCallback(ServiceCallback paymentServiceCallback);

    abstract class OpenServiceStub extends Binder implements PaymentServiceInterface {
        private static final String DESCRIPTOR = "com.huawei.nfc.sdk.service.IUMPSOpenService";
        public static final int defaultImpl;

        static {
            defaultImpl = 0;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws SecurityException if the caller's interface token differs from
                // DESCRIPTOR, which rejects parcels meant for another interface.
                data.enforceInterface(DESCRIPTOR);
                IBinder readStrongBinder = data.readStrongBinder();
                PaymentServiceStub callback;
                if (readStrongBinder == null) {
                    callback = null;
                } else {
                    // A binder that lives in this process returns its own object here, which
                    // avoids IPC. A remote binder returns null and is wrapped in a proxy that
                    // keeps the raw binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.huawei.nfc.sdk.service.IUMPSOpenCallback");
                    if (queryLocalInterface != null && queryLocalInterface instanceof PaymentServiceStub) {
                        callback = (PaymentServiceStub) queryLocalInterface;
                    } else {
                        PaymentServiceStub.OpenCallbackStub.OpenCallbackProxy proxy = new PaymentServiceStub.OpenCallbackStub.OpenCallbackProxy();
                        proxy.mRemote = readStrongBinder;
                        callback = proxy;
                    }
                }
                openWithCallback((ServiceCallback) callback);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public OpenServiceStub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns it
            // directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static final class OpenServiceProxy implements PaymentServiceInterface {
            public IBinder mRemote;

            @Override
            public void openWithCallback(ServiceCallback paymentServiceCallback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(OpenServiceStub.DESCRIPTOR);
                        data.writeStrongBinder(paymentServiceCallback);
                        if (!this.mRemote.transact(1, data, reply, 0)) {
                            int unused = OpenServiceStub.defaultImpl;
                        }
                        // Rethrows any exception the remote side wrote into the reply, so failures
                        // there surface in this caller.
                        reply.readException();
                    } finally {
                        // The parcels come from a pool and are handed back even when transact or
                        // readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            // Rethrows any exception, checked ones included, without declaring it
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is erased at runtime, so the original throwable, checked or not,
                // propagates unchanged and the declared return is never reached.
                throw (T) thrown;
            }
        }
    }
}
