/*
 * Declares one operation that reads a Number from an ActionState reader.
 */
package json.adapter;

import stream.ActionState;

public interface NumberReader {
    Number readNumber(ActionState reader);
}
