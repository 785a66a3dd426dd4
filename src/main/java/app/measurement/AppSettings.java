/*
 * Builds a settings snapshot from a context, an optional parameter object and a timestamp. When
 * the parameter object is present, several of its fields are copied into the matching public
 * fields here; otherwise only the context and timestamp are set.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.z0_2;

import common.Checks;

public final class AppSettings {
    public final Context appContext;
    public String appId;
    public String appInstanceId;
    public String appVersion;
    public Boolean dataCollectionDefaultEnabled;
    /**
     * Stays true when no parameter object is given; otherwise it is overwritten from the
     * parameters.
     */
    public boolean enabled = true;
    public long firstOpenTime;
    public String gmpAppId;
    public z0_2 metadata;
    public final Long timestamp;

    public AppSettings(Context context, z0_2 params, Long l) {
        Checks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.timestamp = l;
        if (params != null) {
            this.metadata = params;
            this.appId = params.t;
            this.appInstanceId = params.s;
            this.gmpAppId = params.r;
            this.enabled = params.q;
            this.firstOpenTime = params.p;
            this.appVersion = params.v;
            BaseBundle bundle = params.u;
            // Without the bundle, dataCollectionDefaultEnabled remains null rather than true, so
            // readers see three states.
            if (bundle != null) {
                this.dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
