/*
 * Completes a Google Play services Task and reports the outcome to a ResultCallback. A successful
 * task's result is cast to String and passed on in a StringResult. For a failed task, the
 * exception is cast to ApiException to read its status code, with 0 used when there is none; that
 * code is used only in a debug log message. Every failure reaches the callback as a
 * TPCSDKException carrying TPC_GPAY_INTERNAL_ERROR. ProvisioningState's tick and counter are
 * stepped on both paths.
 */
package payment2;

import app.sync.callbacks.ResultCallback;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import errors.TpcErrorCode;

import app.log.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import util.Arithmetic;

public final class TaskCompleteHandler implements OnCompleteListener
{

    public final ResultCallback callback;

    public TaskCompleteHandler(ResultCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task)
    {

        ProvisioningState.tick = (ProvisioningState.counter + 0x27) % 0x80;

        boolean successful = task.isSuccessful();
        ResultCallback target = callback;

        if (successful)
        {
            {
                int temp = ProvisioningState.counter;
                int x = temp ^ 7;
                int y = -(-((temp & 7) << 1));
                ProvisioningState.tick = ((x & y) + (y | x)) % 0x80;
            }

            // A result that is not a String throws ClassCastException here, before the callback is
            // reached.
            String data = (String) task.getResult();

            StringResult result = new StringResult(data);
            target.onSuccess(result);

            {
                int temp = ProvisioningState.tick;
                int x = temp & 0x2B;
                ProvisioningState.counter = (((temp ^ 0x2B | x) << 1) - ((temp | 0x2B) & ~x)) % 0x80;
            }
        }
        else
        {
            int errorCode;

            // An exception of any other type than ApiException throws ClassCastException at this
            // cast.
            ApiException exception = (ApiException) task.getException();

            if (exception != null)
            {
                int temp = ProvisioningState.counter;
                ProvisioningState.tick = Arithmetic.subtractMod(temp & 0x47, ~(temp | 0x47), 1, 128);

                errorCode = exception.getStatusCode();

                ProvisioningState.tick = Arithmetic.subtractMod((temp | 0x66) << 1, temp ^ 0x66, 1, 128);
            }
            else
            {
                int temp = ProvisioningState.counter;
                int x = (temp ^ 2) + ((temp & 2) << 1);
                ProvisioningState.tick = (~x + (x << 1)) % 0x80;
                // With no exception there is no status code, so 0 is used for the log message.
                errorCode = 0;
            }

            int[] firstParams = {};
            int opacity = -~Drawable.resolveOpacity(0, 0);
            String first = ProvisioningState.decodeString(firstParams, (opacity & 0xa) + (opacity | 0xa) - 1).intern();
            int[] secondParams = {};
            int offset = -~-TextUtils.getOffsetAfter("", 0);
            int shifted = (offset ^ 7) + ((offset & 7) << 1);

            // The debug line is written only when the two strings from
            // ProvisioningState.decodeString, built with different arguments, differ.
            if (!first.equals(ProvisioningState.decodeString(secondParams, ~shifted + (shifted << 1)).intern()))
            {
                String tag = ProvisioningState.className;
                int[] messageParams = {};
                int red = -Color.red(0);
                // The message is decoded text followed directly by the numeric status code.
                Logger.logDebug(
                        tag,
                        ProvisioningState.decodeString(messageParams, (red ^ 0x2e) + ((red & 0x2e) << 1)).intern() + errorCode
                );

                {
                    int temp = ProvisioningState.tick;
                    ProvisioningState.counter = (((temp | 0x1F) << 1) - (temp ^ 0x1F)) % 0x80;
                }
            }

            // Whatever the status code, the callback always receives this single internal error
            // code.
            TpcErrorCode code = TpcErrorCode.TPC_GPAY_INTERNAL_ERROR;
            TPCSDKException error = new TPCSDKException(code.getMessage());
            error.i = code;

            target.onError(error);

            {
                int temp = ProvisioningState.counter;
                int x = temp & ~0x1B | ~temp & 0x1B;
                int y = -(-((temp & 0x1B) << 1));
                ProvisioningState.tick = (((x | y) << 1) - (y ^ x)) % 0x80;
            }
        }
        {
            // Runs after both paths, leaving counter derived from the tick set within that path.
            int temp = ProvisioningState.tick;
            int x = temp & 7;
            ProvisioningState.counter = Arithmetic.subtractMod((temp | 7) & ~x, ~-(-(x << 1)), 1, 128);
        }
    }
}
