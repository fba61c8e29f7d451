/*
 * A single-method function that maps a value of T to R.
 */
package functions;

public interface ValueMapper<T, R> {
    R apply(T value);
}
