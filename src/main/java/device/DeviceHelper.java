package device;

import android.os.Build;

/** Describes the device in the header that each provisioning request carries. */
public final class DeviceHelper {
    private static DeviceHelper instance;
    private final Info info = new Info(Build.MANUFACTURER + " " + Build.MODEL);

    public static DeviceHelper getInstance() {
        if (instance == null) {
            instance = new DeviceHelper();
        }
        return instance;
    }

    public Info getInfo() {
        return info;
    }

    /** The device's description. */
    public static final class Info {
        private final String value;

        Info(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
