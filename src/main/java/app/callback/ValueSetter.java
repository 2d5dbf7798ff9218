/*
 * Callback contract that receives one value of type T through setValue.
 */
package app.callback;

public interface ValueSetter<T> {
    void setValue(T value);
}
