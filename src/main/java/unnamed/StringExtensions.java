package unnamed;

import kotlin.text.StringsKt;

/** Alias of kotlin.text isBlank / trim. */
public final class StringExtensions {
    private StringExtensions() {}

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }

    public static CharSequence trimmed(CharSequence text) { return StringsKt.trim(text); }
}
