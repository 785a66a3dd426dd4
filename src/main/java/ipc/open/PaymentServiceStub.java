/*
 * Binder receiving side for callbacks from the payment service, plus a proxy that only carries the
 * remote binder. Transaction 1 delivers an open-result string. It is stored on the connection's
 * OpenSession, and the connection's ResultCallback is told of success: directly when
 * OpenSession.isReady is true, otherwise on the session activity's UI thread. Transaction 2
 * delivers two strings that may be logged, then reports a device-info error to the same callback
 * along the same two paths. Throughout, the shared static counters flowToggle and flowCounter are
 * advanced modulo 128, and log tags and messages come from ServiceCallback.decode.
 */
package ipc.open;

import util.Arithmetic;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.log.Logger;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import payment2.DeviceInfoErrorTask;
import payment2.OpenSession;
import payment2.TrueResultSupplier;
import payment2.PaymentServiceConnection;
import payment2.ServiceCallback;

import app.sync.callbacks.ResultCallback;

import errors.TpcErrorCode;

public interface PaymentServiceStub extends IInterface {

    abstract class OpenCallbackStub extends Binder implements PaymentServiceStub {

        public OpenCallbackStub() {
            // Registers under the empty descriptor. enforceInterface and the interface query below
            // use the same empty string, so callers must write an empty interface token.
            attachInterface(this, "");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("");
                String result = data.readString();
                // Relies on every concrete subclass being a ServiceCallback; any other subclass
                // fails here with ClassCastException.
                ServiceCallback callback = (ServiceCallback) this;
                int startState = ServiceCallback.flowToggle;
                int startMask = startState & 0x13;
                // x & 0x13 plus x | 0x13 equals x + 0x13, so this is (flowToggle + 19) % 128; e.g.
                // 5 gives 24.
                ServiceCallback.flowCounter = (startMask + (startState ^ 0x13 | startMask)) % 128;
                int opacity = -Drawable.resolveOpacity(0, 0);
                int argb = -Color.argb(0, 0, 0, 0);
                int argbXor = ~argb & 0x63 | argb & ~0x63;
                int argbCarry = -(-((argb & 0x63) << 1));
                // The decode arguments are derived from platform queries on fixed inputs rather
                // than from the parcel.
                String decodedFlag = ServiceCallback.decode((~opacity & 0xa | opacity & ~0xa) + ((opacity & 0xa) << 1),
                        (byte) ((argbXor & argbCarry) + (argbCarry | argbXor)), "").intern();
                int lastIndex = -~-TextUtils.lastIndexOf("", '0', 0);
                int indexSum = (lastIndex & 6) + (lastIndex | 6);
                int gid = -android.os.Process.getGidForName("");
                // Logs only when the two decoded values differ
                if (!decodedFlag.equals(ServiceCallback.decode(~indexSum + (indexSum << 1),
                        (byte) ((gid & 0x41) + (gid | 0x41)), "").intern())) {
                    int measureSize = -View.MeasureSpec.getSize(0);
                    int sizeMask = measureSize & 9;
                    int sizeXor = (measureSize | 9) & ~sizeMask;
                    int sizeCarry = -(-(sizeMask << 1));
                    int indexOf = TextUtils.indexOf("", '0', 0);
                    int indexXor = ~indexOf & 7 | indexOf & ~7;
                    int indexCarry = (indexOf & 7) << 1;
                    String tag = ServiceCallback.decode((sizeXor & sizeCarry) + (sizeXor | sizeCarry),
                            (byte) ((indexXor ^ indexCarry) + ((indexCarry & indexXor) << 1)), "").intern();
                    int longPress = -(ViewConfiguration.getLongPressTimeout() >> 16);
                    int cacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    int cacheMask = cacheSize & 0x47;
                    int cacheOr = cacheSize ^ 0x47 | cacheMask;
                    // The message is a decoded prefix followed by the raw result string.
                    Logger.logWarn(tag,
                            ServiceCallback.decode(((longPress | 0xd) << 1) - (longPress ^ 0xd),
                                    (byte) ((cacheMask & cacheOr) + (cacheOr | cacheMask)), "").intern() + result);
                    int counter = ServiceCallback.flowCounter;
                    ServiceCallback.flowToggle = Arithmetic.subtractMod((counter ^ 9 | counter & 9) << 1,
                            ~-(~counter & 9 | counter & ~9), 1, 128);
                }
                // The connection links this callback both to its OpenSession and to the caller's
                // ResultCallback.
                PaymentServiceConnection connection = callback.connection;
                OpenSession session = connection.service;
                int sessionCounter = OpenSession.flowCounter;
                // XOR plus doubled AND is addition, so sessionNext is flowCounter + 81; e.g. 10
                // gives 91, which is stored as 91 and has odd parity.
                int sessionNext = (sessionCounter & ~0x51 | ~sessionCounter & 0x51) + ((sessionCounter & 0x51) << 1);
                OpenSession.flowToggle = sessionNext % 128;
                int parity = sessionNext % 2;
                // The open result is stored on the session before any callback runs, so success
                // handlers can read it.
                session.openResult = result;
                if (parity != 0) {
                    int trap = 65 / 0;
                }
                ResultCallback resultCallback = connection.callback;
                // The labelled blocks route control. Breaking out of sessionNotReady falls through
                // to the UI-thread path, while break callbackDone skips that path after a direct
                // call.
                callbackDone: {
                    if (resultCallback != null) {
                        int counter = ServiceCallback.flowCounter;
                        int counterMask = counter & 0x1f;
                        // This is plain addition again: counterNext is flowCounter + 31, and its
                        // parity picks the branch below.
                        int counterNext = counterMask + (counter ^ 0x1f | counterMask);
                        ServiceCallback.flowToggle = counterNext % 128;
                        sessionNotReady: {
                            if (counterNext % 2 != 0) {
                                boolean ready = OpenSession.isReady(session);
                                int trap = 69 / 0;
                                if (!ready) {
                                    break sessionNotReady;
                                }
                            } else if (!OpenSession.isReady(session)) {
                                break sessionNotReady;
                            }
                            // For a ready session, success is delivered synchronously on the
                            // binder thread.
                            resultCallback.onSuccess(new TrueResultSupplier());
                            int state = ServiceCallback.flowToggle;
                            int stateMask = state & 0x6b;
                            int stateShift = (state ^ 0x6b | stateMask) << 1;
                            int stateNeg = -((state | 0x6b) & ~stateMask);
                            // Doubling x | 0x6b and subtracting x ^ 0x6b yields x + 107, so
                            // flowCounter becomes (flowToggle + 107) % 128.
                            ServiceCallback.flowCounter = ((stateShift ^ stateNeg) + ((stateNeg & stateShift) << 1)) % 128;
                            break callbackDone;
                        }
                        // If the session is not ready, success is posted to the activity's UI
                        // thread and may run after this transaction has replied.
                        OpenSession.getActivity(connection.service).runOnUiThread(() -> resultCallback.onSuccess(new TrueResultSupplier()));
                        int state = ServiceCallback.flowToggle;
                        int stateMask = state & 0x39;
                        ServiceCallback.flowCounter = Arithmetic.subtractMod(stateMask, ~(state ^ 0x39 | stateMask), 1, 128);
                    }
                }
                int endCounter = ServiceCallback.flowCounter;
                int endSum = (endCounter ^ 0xc) + ((endCounter & 0xc) << 1);
                // ~y + 2y is y - 1, so endNext is flowCounter + 11; e.g. 20 gives 31.
                int endNext = ~endSum + (endSum << 1);
                ServiceCallback.flowToggle = endNext % 128;
                if (endNext % 2 != 0) {
                    int trap = 89 / 0;
                }
                // Writes the no-exception header that the calling proxy reads before trusting the
                // reply.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("");
                // The two strings are read in the order they were written, and both are appended
                // to the warning message.
                String firstValue = data.readString();
                String secondValue = data.readString();
                ServiceCallback callback = (ServiceCallback) this;
                int counter = ServiceCallback.flowCounter;
                ServiceCallback.flowToggle = Arithmetic.subtractMod(counter & ~5 | ~counter & 5, ~((counter & 5) << 1), 1, 128);
                int touchSlop = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int timeSign = -(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                int timeMask = timeSign & 0x64;
                // This follows the same pattern as transaction 1: two decoded strings built from
                // platform-derived arguments are compared to decide whether to log.
                String decodedFlag = ServiceCallback.decode((touchSlop ^ 0xa) + ((touchSlop & 0xa) << 1),
                        (byte) (timeMask + (timeSign ^ 0x64 | timeMask)), "").intern();
                int secondSlop = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                int slopMask = secondSlop & 7;
                int threadPriority = android.os.Process.getThreadPriority(0);
                int priorityMask = threadPriority & 0x14;
                int priorityOr = -(-(threadPriority | 0x14));
                int prioritySum = -((priorityMask & priorityOr) + (priorityOr | priorityMask) >> 6);
                int sumMask = prioritySum & 0x42;
                int sumOr = -(-(prioritySum | 0x42));
                // Logs only when the two decoded values differ
                if (!decodedFlag.equals(ServiceCallback.decode(((secondSlop ^ 7 | slopMask) << 1) - ~-((secondSlop | 7) & ~slopMask) - 1,
                        (byte) (((sumMask | sumOr) << 1) - (sumOr ^ sumMask)), "").intern())) {
                    int packedGroup = -ExpandableListView.getPackedPositionGroup(0L);
                    int groupMask = packedGroup & 9;
                    String tag = ServiceCallback.decode(((packedGroup | 9) & ~groupMask) + (groupMask << 1),
                            (byte) (6 - ~ImageFormat.getBitsPerPixel(0)), "").intern();
                    String prefix = ServiceCallback.decode(29 - ~TextUtils.getTrimmedLength(""),
                            (byte) (50 - TextUtils.indexOf("", '0', 0, 0)), "").intern();
                    int indexOf = -(-TextUtils.indexOf("", '0', 0));
                    int indexMask = indexOf & 4;
                    int indexXor = (indexOf | 4) & ~indexMask;
                    int indexCarry = -(-(indexMask << 1));
                    int thirdSlop = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                    // The message is laid out as a decoded prefix, then firstValue, a decoded
                    // separator and secondValue.
                    Logger.logWarn(tag,
                            prefix + firstValue + ServiceCallback.decode((indexXor ^ indexCarry) + ((indexXor & indexCarry) << 1),
                                    (byte) ((thirdSlop ^ 0x3a) + ((thirdSlop & 0x3a) << 1)), "").intern() + secondValue);
                    int nextCounter = ServiceCallback.flowCounter;
                    int counterXor = nextCounter ^ 0x5d;
                    // Doubling x | 0x5d and subtracting x ^ 0x5d gives x + 93, so flowToggle
                    // becomes (flowCounter + 93) % 128.
                    ServiceCallback.flowToggle = (((nextCounter & 0x5d | counterXor) << 1) - counterXor) % 128;
                }
                PaymentServiceConnection connection = callback.connection;
                if (connection.callback != null) {
                    int innerCounter = ServiceCallback.flowCounter;
                    int innerMask = innerCounter & 0x57;
                    // Equivalent to (flowCounter + 87) % 128.
                    ServiceCallback.flowToggle = (innerMask + (innerCounter ^ 0x57 | innerMask)) % 128;
                    OpenSession session = connection.service;
                    boolean ready = OpenSession.isReady(session);
                    ResultCallback resultCallback = connection.callback;
                    if (ready) {
                        // For a ready session, the device-info error is built from the error
                        // code's message and delivered synchronously.
                        TpcErrorCode errorCode = TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR;
                        TPCSDKException exception = new TPCSDKException(errorCode.getMessage());
                        exception.i = errorCode;
                        resultCallback.onError(exception);
                        int state = ServiceCallback.flowToggle;
                        // (s & 0x7c) + (s | 0x7c) - 1 is s + 123, so e.g. 10 gives 133 % 128 = 5.
                        ServiceCallback.flowCounter = ((state & 0x7c) + (state | 0x7c) - 1) % 128;
                    } else {
                        // If the session is not ready, DeviceInfoErrorTask is posted to the
                        // session activity's UI thread with the same ResultCallback.
                        OpenSession.getActivity(session).runOnUiThread(new DeviceInfoErrorTask(resultCallback));
                        ServiceCallback.flowToggle = (ServiceCallback.flowCounter + 117) % 128;
                    }
                }
                int next = ServiceCallback.flowToggle + 57;
                // For example, flowToggle 10 gives 67, which is stored as 67.
                ServiceCallback.flowCounter = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                reply.writeNoException();
                return true;
            } else if (code == 1598968902) {
                // The interface query is answered with the empty descriptor registered in the
                // constructor.
                reply.writeString("");
                return true;
            } else {
                // Unknown codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so it can be written straight into a parcel.
            return this;
        }

        /**
         * Wraps a callback binder from another process. It offers no calls beyond asBinder, so
         * only the binder itself can be passed on.
         */
        public static final class OpenCallbackProxy implements PaymentServiceStub {
            public IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
