/*
 * Holds only two static counters, nextIndex starting at 1 and lastIndex at 0.
 */
package payment.wallet;

public final class SessionState {
    public static int nextIndex = 1;
    public static int lastIndex = 0;
}
