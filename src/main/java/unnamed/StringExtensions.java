package unnamed;

import kotlin.text.StringsKt;

/** Alias of StringUtils.isBlank and kotlin.text trim. */
public final class StringExtensions {
    private StringExtensions() {}

    public static boolean isBlank(CharSequence text) { return StringUtils.isBlank(text); }

    public static CharSequence trimmed(CharSequence text) { return StringsKt.trim(text); }
}
