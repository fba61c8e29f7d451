/*
 * A single-method callback that takes one value and returns nothing.
 */
package functions;

public interface ValueConsumer<T> {
    void accept(T value);
}
