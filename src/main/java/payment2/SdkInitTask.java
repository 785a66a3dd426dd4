/*
 * A BaseProvider of strings whose constructor makes the shared AppContext check its required
 * configuration.
 */
package payment2;

import payment.tpc.AppContext;

import provisioning.BaseProvider;

public class SdkInitTask extends BaseProvider<String> {

    public SdkInitTask() {
        AppContext.getInstance().checkRequiredConfig();
    }
}
