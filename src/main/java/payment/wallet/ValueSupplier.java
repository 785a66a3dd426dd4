/*
 * Declares one no-argument method that returns a value of type T.
 */
package payment.wallet;

public interface ValueSupplier<T> {
    T get();
}
