package strings;

import kotlin.text.StringsKt;

/** Kotlin's dropLast under the name that the mini keyboard calls. */
public final class StringExtensions {
    public static CharSequence dropLastChar(CharSequence text) {
        return StringsKt.dropLast(text, 1);
    }
}
