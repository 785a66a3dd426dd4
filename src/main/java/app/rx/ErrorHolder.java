/*
 * A named AtomicReference of Throwable that adds no members.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference<Throwable> {
}
