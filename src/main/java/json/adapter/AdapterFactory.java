/*
 * Declares a factory that builds a TypeAdapter for a requested TypeToken, given a
 * ConfirmContinuation.
 */
package json.adapter;

import com.google.gson.reflect.TypeToken;

public interface AdapterFactory {

    <T> TypeAdapter<T> create(ConfirmContinuation gson, TypeToken<T> type);
}
