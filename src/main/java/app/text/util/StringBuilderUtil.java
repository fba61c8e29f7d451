package app.text.util;

public final class StringBuilderUtil {

    public static String appendAndBuild(StringBuilder receiver, String str, char c1, char c2) {
        StringBuilder builder = receiver.append(str);
        builder.append(c1);
        builder.append(c2);
        return receiver.toString();
    }

}
