/*
 * Null checks, equality and hashing helpers plus a builder for toString output. ToStringHelper
 * collects unnamed or named values in a singly linked list with a sentinel head and a tail
 * pointer, and toString walks that list to render text like ClassName{a=1, b}, optionally skipping
 * nulls. The factory methods derive the class label from simpleName.
 */
package util.optional;

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

public final class ObjectsHelper {

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T> T checkNotNullUnchecked(T reference) {
        // Calling getClass on null throws NullPointerException with no message; requireNonNull
        // below uses the same check.
        reference.getClass();
        return reference;
    }

    public static <T> T verifyNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // A null errorMessage becomes the text "null" through String.valueOf.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // Identity covers the both-null and same-object cases; otherwise a's equals decides, so a
        // null a with a non-null b is false.
        return a == b || (a != null && a.equals(b));
    }

    public static <T> T requireNonNull(T obj) {
        obj.getClass();
        return obj;
    }

    public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
        // Throws NullPointerException when both arguments are null.
        return first != null ? first : requireNonNull(second);
    }

    public static int hash(@Nullable Object... objects) {
        // Order-sensitive; a null varargs array hashes to 0.
        return Arrays.hashCode(objects);
    }

    // Class name without package or outer classes; anonymous indices collapse to '$'.
    public static String simpleName(Class<?> clazz) {
        String name = clazz.getName();
        // The replacement is escaped because a bare $ in a replacement string refers to a group.
        // Examples: a.b.Outer$Inner gives Inner, a.b.Outer$1$Inner becomes a.b.Outer$$Inner and
        // gives Inner, and a.b.Outer$1 becomes a.b.Outer$ and gives an empty string.
        name = name.replaceAll("\\$[0-9]+", "\\$");
        int start = name.lastIndexOf('$');
        if (start == -1) {
            // For a top-level class without a package, lastIndexOf returns -1 and the whole name
            // is kept.
            start = name.lastIndexOf('.');
        }
        return name.substring(start + 1);
    }

    public static ToStringHelper toStringHelper(String className) {
        return new ToStringHelper(className);
    }

    public static ToStringHelper toStringHelperForClass(Class<?> className) {
        return new ToStringHelper(simpleName(className));
    }

    public static ToStringHelper toStringHelperForObject(Object object) {
        return new ToStringHelper(simpleName(object.getClass()));
    }

    public static final class ToStringHelper {
        public final String className;
        /**
         * Sentinel node: its value and name are never printed, since toString starts at head.next.
         */
        public final ValueHolder head = new ValueHolder();
        /**
         * Always the last node, so addHolder appends in constant time.
         */
        public ValueHolder tail = head;
        public boolean omitNullValues = false;

        public ToStringHelper(String className) {
            this.className = requireNonNull(className);
        }

        @Override
        public String toString() {
            // Read once so the whole rendering uses one setting; omitNulls applies to entries
            // added before or after it was called.
            boolean omitNullValuesSnapshot = omitNullValues;
            StringBuilder builder = new StringBuilder(32).append(className).append('{');
            String separator = "";
            for (ValueHolder valueHolder = head.next; valueHolder != null;
                 valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(separator);
                    // The separator is empty until the first printed entry, so skipped nulls never
                    // leave a stray comma.
                    separator = ", ";

                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=');
                    }
                    // For example, toStringHelper("Point").addNamedInt("x", 1).addValue(null)
                    // renders Point{x=1, null}, and Point{x=1} after omitNulls.
                    builder.append(value);
                }
            }
            return builder.append('}').toString();
        }

        public final ValueHolder addHolder() {
            ValueHolder valueHolder = new ValueHolder();
            tail.next = valueHolder;
            tail = valueHolder;
            return valueHolder;
        }

        public final ToStringHelper addValue(@Nullable Object value) {
            addHolder().value = value;
            return this;
        }

        public ToStringHelper addObject(@Nullable Object value) {
            return addValue(value);
        }

        public ToStringHelper addBooleanValue(boolean value) {
            // Primitive values are stored as strings and so are never null, which means omitNulls
            // never drops them.
            return addValue(String.valueOf(value));
        }

        public ToStringHelper addDoubleValue(double value) {
            return addValue(String.valueOf(value));
        }

        public ToStringHelper addFloatValue(float value) {
            return addValue(String.valueOf(value));
        }

        public ToStringHelper addInt(int value) {
            return addValue(String.valueOf(value));
        }

        public ToStringHelper addLongValue(long value) {
            return addValue(String.valueOf(value));
        }

        public final ToStringHelper addNamedValue(String name, @Nullable Object value) {
            ValueHolder valueHolder = addHolder();
            valueHolder.value = value;
            valueHolder.name = requireNonNull(name);
            return this;
        }

        public ToStringHelper addNamed(String name, @Nullable Object value) {
            return addNamedValue(name, value);
        }

        public ToStringHelper addBoolean(String name, boolean value) {
            return addNamedValue(name, String.valueOf(value));
        }

        public ToStringHelper addNamedChar(String name, char value) {
            return addNamedValue(name, String.valueOf(value));
        }

        public ToStringHelper addNamedDouble(String name, double value) {
            return addNamedValue(name, String.valueOf(value));
        }

        public ToStringHelper addFloat(String name, float value) {
            return addNamedValue(name, String.valueOf(value));
        }

        public ToStringHelper addNamedInt(String name, int value) {
            return addNamedValue(name, String.valueOf(value));
        }

        public ToStringHelper addLong(String name, long value) {
            return addNamedValue(name, String.valueOf(value));
        }

        public ToStringHelper addChar(char value) {
            return addValue(String.valueOf(value));
        }

        public ToStringHelper omitNulls() {
            this.omitNullValues = true;
            return this;
        }

        public static final class ValueHolder {
            public Object value;
            public String name;
            public ValueHolder next;
        }
    }
}
