package payment2;

import core.AppContext;

import provider.BaseProvider;

public class SdkInitTask extends BaseProvider<String> {

    public SdkInitTask() {
        AppContext.getInstance().initialize();
    }
}
