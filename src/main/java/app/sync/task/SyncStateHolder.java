/*
 * An empty class with no fields or methods; its instances carry no state.
 */
package app.sync.task;

public class SyncStateHolder {
}
