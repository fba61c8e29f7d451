/*
 * Static helper that appends a string and two chars to a builder and returns its text.
 */
package app.text.util;

public final class StringBuilderUtil {

    /**
     * Mutates receiver; for "a", "b", ',' and ' ' it returns "ab, ".
     */
    public static String appendAndBuild(StringBuilder receiver, String str, char c1, char c2) {
        receiver.append(str);
        receiver.append(c1);
        receiver.append(c2);
        return receiver.toString();
    }

}
