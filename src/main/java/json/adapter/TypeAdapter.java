/*
 * Base for adapters that read a T from an ActionState and write a T to a JsonWriter.
 */
package json.adapter;

import stream.ActionState;
import com.squareup.moshi.JsonWriter;

public abstract class TypeAdapter<T> {
    public abstract T read(ActionState in);

    public abstract void write(JsonWriter out, T value);
}
