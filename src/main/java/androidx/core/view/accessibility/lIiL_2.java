package androidx.core.view.accessibility;

/** A helper that the shrinker had split out of toString(): appends the flag and the closing character. */
public final class lIiL_2 {
    public static String l丨(StringBuilder builder, boolean flag, char end) {
        return builder.append(flag).append(end).toString();
    }
}
