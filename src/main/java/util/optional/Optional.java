/*
 * Nullable value wrapper where emptiness is simply a null value; map, orElse and ifPresent skip or
 * substitute on null, and the as methods read the value as one exact boxed type.
 */
package util.optional;

import functions.ValueConsumer;
import functions.ValueMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Optional<T> {

    @Nullable
    public final T value;

    public Optional(@Nullable T value) {
        this.value = value;
    }

    @NotNull
    public static <T> Optional<T> of(@NotNull T value) {
        // Rejects null with a NullPointerException; ofNullable and the public constructors accept
        // it.
        return new Optional<>(ObjectsHelper.checkNotNull(value, "SHOULD NOT BE NULL"));
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    public <S> Optional<S> map(@NotNull ValueMapper<? super T, ? extends S> mapper) {
        // The mapper is not called when empty, and a null mapper result yields an empty Optional.
        return new Optional<S>(value == null ? null : mapper.apply(value));
    }

    @Nullable
    public T get() {
        return this.value;
    }

    @NotNull
    public T orElse(@NotNull T other) {
        return this.value == null ? other : this.value;
    }

    public void ifPresent(@NotNull ValueConsumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(this.value);
        }
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public boolean asBoolean() {
        // Only an exact Boolean matches and any other type gives false; likewise asInt, asLong and
        // asDouble give 0 on a type mismatch, so an Optional holding Integer 5 returns 0 from
        // asLong.
        if (value == null)
            return false;
        else if (value instanceof Boolean)
            return (Boolean) value;
        return false;
    }

    public int asInt() {
        if (value == null)
            return 0;
        else if (value instanceof Integer)
            return ((Integer) value);
        return 0;
    }

    public long asLong() {
        if (value == null)
            return 0L;
        else if (value instanceof Long)
            return (Long) value;
        return 0;
    }

    public double asDouble() {
        if (value == null)
            return 0D;
        else if (value instanceof Double)
            return (Double) value;
        return 0D;
    }

    public Optional() {
        value = null;
    }
}
