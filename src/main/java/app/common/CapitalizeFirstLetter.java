/*
 * Function object, shared as INSTANCE, that uppercases the first character of a string when it is
 * lowercase and returns every other input unchanged.
 */
package app.common;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CapitalizeFirstLetter extends Lambda implements Function1 {

    public static final CapitalizeFirstLetter INSTANCE = new CapitalizeFirstLetter();

    public CapitalizeFirstLetter() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;

        // A null argument throws here.
        Intrinsics.checkNotNullParameter(text, "it");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // An empty string skips to the end and comes back as is.
        if (text.length() > 0) {
            char first = text.charAt(0);

            if (Character.isLowerCase(first)) {

                StringBuilder builder = new StringBuilder();
                char titleCase = Character.toTitleCase(first);
                // Title case and upper case differ only for some characters such as digraphs; for
                // ordinary letters the else branch runs, e.g. "hello": 'h' gives 'H' both ways, so
                // "h".toUpperCase(locale) yields "H" and the result is "Hello".
                if (titleCase != Character.toUpperCase(first)) {
                    builder.append(titleCase);
                }
                else {
                    String firstLetter = text.substring(0, 1);

                    Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // The default locale applies, so a Turkish locale turns "i" into "İ".
                    String upperCase = firstLetter.toUpperCase(locale);

                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    builder.append(upperCase);
                }

                String rest = text.substring(1);

                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                builder.append(rest);

                String result = builder.toString();

                Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
        }
        return text;
    }
}
