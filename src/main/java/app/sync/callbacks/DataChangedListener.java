/*
 * Defines a single no-argument, void callback method for listener implementations.
 */
package app.sync.callbacks;

public interface DataChangedListener {

    void onDataChanged();

}
