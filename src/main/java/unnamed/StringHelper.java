package unnamed;

/** Outlined tail of a data-class toString: append the last value and the closing char. */
public final class StringHelper {
    private StringHelper() {}

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
