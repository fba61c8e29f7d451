package util;

/** A helper that the shrinker had split out of toString(): appends the flag and the closing character. */
public final class ToStrings {
    public static String closeWithFlag(StringBuilder builder, boolean flag, char end) {
        return builder.append(flag).append(end).toString();
    }
}
