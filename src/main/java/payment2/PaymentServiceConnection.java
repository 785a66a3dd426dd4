/*
 * Connects OpenSession to the remote payment service. On connection it wraps the binder as a
 * PaymentServiceInterface, links BinderDeathRecipient to it, and calls openWithCallback with a new
 * ServiceCallback. When that setup throws RemoteException, it logs the message and reports
 * TPC_HPAY_DEVICE_INFO_ERROR to the ResultCallback, either directly or through ErrorNotifier on
 * the UI thread. Log tags, messages and the marker strings compared before logging all come from
 * decode. The static flowCounter and flowToggle are shared by every method here and by
 * ErrorNotifier; each update adds a constant modulo 128, and the parity of some steps picks a
 * branch.
 */
package payment2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.log.Logger;

import ipc.open.PaymentServiceInterface;

import errors.TpcErrorCode;

import app.sync.callbacks.ResultCallback;

/**
 * Lifecycle listener for {@link OpenSession}; {@link #onServiceConnected(ComponentName, IBinder)}
 * and {@link #onServiceDisconnected(ComponentName)} will be invoked for OpenSession.
 */
public final class PaymentServiceConnection implements ServiceConnection {

    /**
     * Both counters start non-negative, and every write in this class and in ErrorNotifier adds a
     * positive constant before % 128, so they stay within 0..127.
     */
    public static int flowCounter;
    public static int flowToggle = 1;

    /**
     * The session whose stub, death recipient, readiness and activity are read and set through
     * OpenSession's static accessors.
     */
    public final OpenSession service;
    /**
     * May be null; in that case nothing is reported after a RemoteException.
     */
    public final ResultCallback callback;

    public PaymentServiceConnection(OpenSession service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    public static String decode(int offset, int rotation, String str, int length, boolean reverse) {
        int toggle = PaymentServiceConnection.flowToggle;
        int step = toggle + 43;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        toggle += 109;
        flowCounter = toggle % 128;
        int parity = toggle % 2;
        int index = 0;
        char[] charArray;
        if (parity != 0) {
            charArray = str.toCharArray();
            int trap = 65 / 0;
        } else {
            charArray = str.toCharArray();
        }
        char[] cArr = (char[]) charArray;
        // length must not exceed str's length, or reading cArr[pos] throws
        // ArrayIndexOutOfBoundsException. Each output char is the input char plus offset minus 3,
        // and the char cast wraps the result to 16 bits.
        char[] cArr2 = new char[length];
        for (int pos = 0; pos < length; pos++) {
            PaymentServiceConnection.flowToggle = (flowCounter + 21) % 128;
            cArr2[pos] = (char) (cArr[pos] + offset);
            cArr2[pos] = (char) (cArr2[pos] - 3);
        }
        // Rotates left by rotation, moving the first rotation chars to the end: "abcd" with
        // rotation 1 gives split 3 and becomes "bcda". A rotation larger than length makes split
        // negative and arraycopy throws; zero or a negative rotation skips the step.
        if (rotation > 0) {
            char[] cArr3 = new char[length];
            System.arraycopy(cArr2, 0, cArr3, 0, length);
            int split = length - rotation;
            System.arraycopy(cArr3, 0, cArr2, split, rotation);
            System.arraycopy(cArr3, rotation, cArr2, 0, split);
        }
        // Reversal runs after rotation, so "bcda" becomes "adcb"; rotating after reversing would
        // give a different string.
        if (reverse) {
            PaymentServiceConnection.flowToggle = (flowCounter + 57) % 128;
            char[] cArr4 = new char[length];
            // index is still 0 from its declaration and is used only by this loop.
            for (; index < length; index++) {
                cArr4[index] = cArr2[length - index - 1];
            }
            cArr2 = cArr4;
        }
        return new String(cArr2);
    }

    // Called when the connection with the service is established.
    @Override
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        OpenSession paymentService = this.service;
        // flowToggle becomes (flowCounter + 51) % 128.
        flowToggle = (flowCounter + 51) % 128;
        // Each decode argument here is a platform query combined with a constant through bit
        // identities such as 2*(a|b) - (a^b) = a + b and ~-x = x - 1, so it equals that query's
        // value plus the constant.
        int alpha = -(-Color.alpha(0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        int emptyIndex = -(-TextUtils.indexOf("", ""));
        int lengthBoth = emptyIndex & 0xa;
        int lengthEither = emptyIndex ^ 0xa | lengthBoth;
        String marker = decode(((alpha ^ 0x69 | alpha & 0x69) << 1) - ~-(alpha & ~0x69 | ~alpha & 0x69) - 1, (frictionSign & 7) - ~-(-(frictionSign | 7)) - 1,
                "", (lengthBoth ^ lengthEither) + ((lengthEither & lengthBoth) << 1), true).intern();
        int threadPriority = android.os.Process.getThreadPriority(0);
        int priorityShift = -(-((threadPriority ^ 0x14) + ((threadPriority & 0x14) << 1) >> 6));
        int offsetXor = ~priorityShift & 0x6c | priorityShift & ~0x6c;
        int offsetCarry = (priorityShift & 0x6c) << 1;
        int sizePlusOne = -~View.MeasureSpec.getSize(0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // A debug message is logged only when the two decoded markers differ; the stub setup below
        // runs in either case.
        if (!marker.equals(decode((offsetXor & offsetCarry) + (offsetCarry | offsetXor), (sizePlusOne & 6) + (sizePlusOne | 6) - 1, "",
                6 - ~-(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), true).intern())) {
            int counter = flowCounter;
            int counterXor = counter & ~0x1b | ~counter & 0x1b;
            int counterCarry = -(-((counter & 0x1b) << 1));
            // (counter ^ 0x1b) + ((counter & 0x1b) << 1) equals counter + 27, so a flowCounter of
            // 110 gives flowToggle 137 % 128 = 9.
            flowToggle = ((counterXor & counterCarry) + (counterCarry | counterXor)) % 128;
            int touchShift = -(ViewConfiguration.getTouchSlop() >> 8);
            int touchXor = touchShift ^ 0x4f;
            int touchCarry = (touchShift & 0x4f | touchXor) << 1;
            int touchNegated = -touchXor;
            char mirror = AndroidCharacter.getMirror('0');
            int mirrorMasked = mirror & ~0x2c;
            int mirrorCarry = (mirror ^ 0xffffffd3 | mirrorMasked) << 1;
            int mirrorNegated = -((mirror | 0xffffffd3) & ~mirrorMasked);
            int offsetBefore = -TextUtils.getOffsetBefore("", 0);
            int offsetBoth = offsetBefore & 9;
            String logTag = decode(((touchCarry | touchNegated) << 1) - (touchCarry ^ touchNegated), ((mirrorCarry | mirrorNegated) << 1) - (mirrorNegated ^ mirrorCarry),
                    "", offsetBoth - ~(offsetBefore ^ 9 | offsetBoth) - 1, false).intern();
            int defaultSize = -~-View.getDefaultSize(0, 0);
            int colorValue = -~-(-Color.argb(0, 0, 0, 0));
            int priority = android.os.Process.getThreadPriority(0);
            int priorityBoth = priority & 0x14;
            int priorityCarry = (priority ^ 0x14 | priorityBoth) << 1;
            int priorityNegated = -((priority | 0x14) & ~priorityBoth);
            int priorityLength = -(((priorityCarry | priorityNegated) << 1) - (priorityNegated ^ priorityCarry) >> 6);
            // Both the tag and the message come from decode with reverse false; nothing later
            // depends on this call.
            Logger.logDebug(logTag,
                    decode((defaultSize & 0x62) + (defaultSize | 0x62) - 1, ((colorValue | 0x18) << 1) - (colorValue ^ 0x18) - 1,
                    "",
                    (priorityLength ^ 0x19) + ((priorityLength & 0x19) << 1), false).intern());
            int toggle = flowToggle;
            int toggleBoth = toggle & 0x5d;
            // flowCounter becomes (flowToggle + 93) % 128.
            flowCounter = (((toggle ^ 0x5d | toggleBoth) << 1) - ((toggle | 0x5d) & ~toggleBoth)) % 128;
        }
        // A RemoteException from linkToDeath or openWithCallback is caught below. On success the
        // return skips everything after the catch, so the result callback is reached only after a
        // caught RemoteException.
        try {
            // A stub is built and linked only while none is stored; a reconnect that finds a stub
            // already present reuses it without linking again.
            if (OpenSession.getStub(paymentService) == null) {
                int toggle = flowToggle;
                // step equals flowToggle + 65. Both parity branches hold the same statements, so
                // the stored stub does not depend on it.
                int step = ((toggle ^ 0x41 | toggle & 0x41) << 1) - (~toggle & 0x41 | toggle & ~0x41);
                flowCounter = step % 128;
                int parity = step % 2;
                IBinder binder;
                BinderDeathRecipient recipient;
                if (parity != 0) {
                    int stubState = PaymentServiceInterface.OpenServiceStub.defaultImpl;
                    PaymentServiceInterface stub;
                    // A null binder leaves stub null, and that null is what gets stored.
                    if (serviceBinder == null) {
                        stub = null;
                    } else {
                        // queryLocalInterface returns the in-process implementation when the
                        // binder lives in this process; otherwise a proxy forwards calls through
                        // mRemote to the remote binder.
                        IInterface localInterface = serviceBinder.queryLocalInterface("");
                        if (localInterface != null && localInterface instanceof PaymentServiceInterface) {
                            stub = (PaymentServiceInterface) localInterface;
                        } else {
                            PaymentServiceInterface.OpenServiceStub.OpenServiceProxy proxy = new PaymentServiceInterface.OpenServiceStub.OpenServiceProxy();
                            stub = proxy;
                            proxy.mRemote = serviceBinder;
                        }
                    }
                    // The stub is stored before asBinder is read back from the session, so the
                    // linked binder is the stored stub's binder.
                    OpenSession.setStub(paymentService, stub);
                    binder = OpenSession.getStub(paymentService).asBinder();
                    recipient = OpenSession.getDeathRecipient(paymentService);
                } else {
                    // Same statements as the branch above.
                    int stubState = PaymentServiceInterface.OpenServiceStub.defaultImpl;
                    PaymentServiceInterface stub;
                    if (serviceBinder == null) {
                        stub = null;
                    } else {
                        IInterface localInterface = serviceBinder.queryLocalInterface("");
                        if (localInterface != null && localInterface instanceof PaymentServiceInterface) {
                            stub = (PaymentServiceInterface) localInterface;
                        } else {
                            PaymentServiceInterface.OpenServiceStub.OpenServiceProxy proxy = new PaymentServiceInterface.OpenServiceStub.OpenServiceProxy();
                            stub = proxy;
                            proxy.mRemote = serviceBinder;
                        }
                    }
                    OpenSession.setStub(paymentService, stub);
                    binder = OpenSession.getStub(paymentService).asBinder();
                    recipient = OpenSession.getDeathRecipient(paymentService);
                }
                // Linking makes BinderDeathRecipient.binderDied run when the service process dies.
                // linkToDeath throws RemoteException if the binder is already dead, which lands in
                // the catch below.
                binder.linkToDeath(recipient, 0);
            }
            // The ServiceCallback keeps this connection, and a RemoteException from this call goes
            // to the catch.
            OpenSession.getStub(paymentService).openWithCallback(new ServiceCallback(this));
            int counter = (flowToggle + 11) % 128;
            flowCounter = counter;
            // flowCounter becomes (flowToggle + 11) % 128, and flowToggle becomes that value plus
            // 9, again modulo 128.
            flowToggle = (((counter | 9) << 1) - (counter ^ 9)) % 128;
            return;
        } catch (RemoteException e) {
            // The markers, tag and text are derived the same way as in the success path; here the
            // log text gets the exception message appended.
            int modeOffset = 103 - ~-~View.MeasureSpec.getMode(0);
            int lastIndexShift = 8 - ~-(-TextUtils.lastIndexOf("", '0', 0, 0));
            int fadeShift = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int fadeBoth = fadeShift & 0xa;
            int fadeEither = -(-(fadeShift | 0xa));
            String errorMarker = decode(modeOffset, lastIndexShift, "", ((fadeBoth | fadeEither) << 1) - (fadeEither ^ fadeBoth),
                    true).intern();
            int rgb = -(-Color.rgb(0, 0, 0));
            int deadChar = -KeyEvent.getDeadChar(0, 0);
            int deadCharEither = deadChar | 6;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int realtimeSign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int realtimeBoth = realtimeSign & 8;
            if (!errorMarker.equals(decode((rgb & 0x100006c) + (rgb | 0x100006c), (deadCharEither << 1) - ~-(~(deadChar & 6) & deadCharEither) - 1,
                    "", ((realtimeSign ^ 8 | realtimeBoth) << 1) - (~realtimeBoth & (realtimeSign | 8)), true).intern())) {
                int offsetAfter = 78 - ~TextUtils.getOffsetAfter("", 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int uptimeSign = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                int uptimeBoth = uptimeSign & 2;
                int uptimeEither = -(-(uptimeSign ^ 2 | uptimeBoth));
                int capsMode = TextUtils.getCapsMode("", 0, 0);
                int capsBoth = capsMode & 9;
                int capsCarry = (capsMode ^ 9 | capsBoth) << 1;
                int capsNegated = -((capsMode | 9) & ~capsBoth);
                String errorTag = decode(offsetAfter, (uptimeBoth ^ uptimeEither) + ((uptimeEither & uptimeBoth) << 1), "",
                        (capsCarry & capsNegated) + (capsNegated | capsCarry), false).intern();
                int fadingShift = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                int fadingBoth = fadingShift & 0x5f;
                int fadingEither = fadingShift ^ 0x5f | fadingBoth;
                int capsNegative = -TextUtils.getCapsMode("", 0, 0);
                int indexNegative = -TextUtils.indexOf("", '0', 0, 0);
                Logger.logDebug(errorTag,
                        decode((fadingBoth ^ fadingEither) + ((fadingEither & fadingBoth) << 1), ((capsNegative | 0x1a) << 1) - ~-(capsNegative & ~0x1a | ~capsNegative & 0x1a) - 1,
                        "",
                        ((indexNegative ^ 0x1d | indexNegative & 0x1d) << 1) - (indexNegative & ~0x1d | ~indexNegative & 0x1d), false).intern() + e.getMessage());
                int counterAfterLog = flowCounter;
                // (c & 0x30) + (c | 0x30) - 1 equals c + 47, so flowCounter 100 gives 147 % 128 =
                // 19.
                flowToggle = ((counterAfterLog & 0x30) + (counterAfterLog | 0x30) - 1) % 128;
            }
        }
        // Both reporting branches send TPC_HPAY_DEVICE_INFO_ERROR. When OpenSession.isReady is
        // true, onError runs on the calling thread; otherwise an ErrorNotifier is posted to the
        // session's activity and runs there on the UI thread.
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            int step = flowCounter + 75;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                OpenSession.isReady(paymentService);
                throw null;
            }
            if (OpenSession.isReady(paymentService)) {
                TPCSDKException exception = new TPCSDKException(TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR.getMessage());
                exception.i = TpcErrorCode.TPC_HPAY_DEVICE_INFO_ERROR;
                resultCallback.onError(exception);
                int counter = flowCounter;
                int counterBoth = counter & 0x17;
                // counterBoth + (counter | 0x17) equals counter + 23.
                flowToggle = (counterBoth + (counter ^ 0x17 | counterBoth)) % 128;
            } else {
                OpenSession.getActivity(paymentService).runOnUiThread(new ErrorNotifier(resultCallback));
                // flowCounter becomes (flowToggle + 19) % 128.
                flowCounter = (flowToggle + 19) % 128;
            }
        }
        int toggle = flowToggle;
        // (toggle ^ 0x63) + ((toggle & 0x63) << 1) equals toggle + 99, so toggle 40 gives 139 %
        // 128 = 11.
        flowCounter = ((toggle ^ 0x63) + ((toggle & 0x63) << 1)) % 128;
    }

    // Called when the connection with the service disconnects unexpectedly.
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int toggle = flowToggle;
        int toggleBoth = toggle & 0x59;
        int toggleCarry = (toggle ^ 0x59 | toggleBoth) << 1;
        int toggleNegated = -((toggle | 0x59) & ~toggleBoth);
        // The carry 2*(t|0x59) plus the negated xor sums to t + 89, so flowCounter is (flowToggle
        // + 89) % 128.
        flowCounter = ((toggleCarry ^ toggleNegated) + ((toggleNegated & toggleCarry) << 1)) % 128;
        // As on connection, two decoded markers are compared and a debug message is logged only
        // when they differ. This method does not touch the stub or the callback; stub cleanup on
        // process death happens in BinderDeathRecipient.
        float maxVolume = AudioTrack.getMaxVolume();
        int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int volumeEither = volumeSign | 0x6a;
        int volumeCarry = volumeEither << 1;
        int volumeNegated = -(~(volumeSign & 0x6a) & volumeEither);
        int touchRotation = 7 - ~-(ViewConfiguration.getTouchSlop() >> 8);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int cpuSign = -(-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int cpuBoth = cpuSign & 9;
        int cpuCarry = (cpuSign ^ 9 | cpuBoth) << 1;
        int cpuNegated = -((cpuSign | 9) & ~cpuBoth);
        String marker = decode((volumeCarry ^ volumeNegated) + ((volumeNegated & volumeCarry) << 1), touchRotation, "",
                ((cpuCarry | cpuNegated) << 1) - (cpuNegated ^ cpuCarry), true).intern();
        int gidForName = android.os.Process.getGidForName("");
        int sizeRotation = View.getDefaultSize(0, 0) + 6;
        int pressShift = -~-(ViewConfiguration.getLongPressTimeout() >> 16);
        if (!marker.equals(decode((gidForName & 0x6d) + (gidForName | 0x6d), sizeRotation, "",
                -2 - ~(((pressShift | 7) << 1) - (pressShift ^ 7)), true).intern())) {
            int toggleNow = flowToggle;
            // flowCounter becomes (flowToggle + 21) % 128.
            flowCounter = (((toggleNow | 0x15) << 1) - (toggleNow ^ 0x15)) % 128;
            float minVolume = AudioTrack.getMinVolume();
            int minVolumeOffset = 78 - ~-(-(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int pidShift = -(android.os.Process.myPid() >> 22);
            int pidBoth = pidShift & 3;
            int pidEither = pidShift ^ 3 | pidBoth;
            int argb = Color.argb(0, 0, 0, 0);
            String logTag = decode(minVolumeOffset, ((pidBoth | pidEither) << 1) - (pidEither ^ pidBoth), "",
                    (argb ^ 9) + ((argb & 9) << 1), false).intern();
            int sizeNegative = -View.MeasureSpec.getSize(0);
            int sizeXor = ~sizeNegative & 0x63 | sizeNegative & ~0x63;
            int sizeCarry = -(-((sizeNegative & 0x63) << 1));
            int rgbNegative = -Color.rgb(0, 0, 0);
            // Tag and message again come from decode, this time with reverse true for the message.
            Logger.logDebug(logTag,
                    decode(((sizeXor | sizeCarry) << 1) - (sizeCarry ^ sizeXor), ((rgbNegative | 0xff000013) << 1) - (rgbNegative ^ 0xff000013),
                    "",
                    27 - ~(ViewConfiguration.getPressedStateDuration() >> 16), true).intern());
            int counter = flowCounter;
            int counterBoth = counter & 0x2f;
            int counterEither = -(-(counter | 0x2f));
            // (c & 0x2f) + (c | 0x2f) equals c + 47.
            flowToggle = ((counterBoth & counterEither) + (counterEither | counterBoth)) % 128;
        }
        // -2 - ~x equals x - 1, so step is flowToggle + 35; a toggle of 100 gives 135 and
        // flowCounter 7.
        int step = -2 - ~(flowToggle + 36);
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
