package model;

/** The error code and message that the provisioning server answered. */
public final class ErrorInfo {
    // Call counters, as the other obfuscated classes keep them
    public static int roundIndex;
    public static int roundState = 1;
    public String message;
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
