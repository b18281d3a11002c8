package app.common;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Capitalizes only a lower-case first character, e.g. "hello world" becomes "Hello world". Empty
 * strings and any other first character are returned unchanged.
 */
public final class CapitalizeFirstLetter extends Lambda implements Function1 {

    public static final CapitalizeFirstLetter INSTANCE = new CapitalizeFirstLetter();

    public CapitalizeFirstLetter() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;

        // A null argument throws here.
        Intrinsics.checkNotNullParameter(str, "it");
        // The default locale is read on every call. Under a Turkish locale "istanbul" becomes
        // "İstanbul".
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        if (str.length() > 0) {
            char charAt = str.charAt(0);

            if (Character.isLowerCase(charAt)) {

                StringBuilder sb = new StringBuilder();
                char titleCase = Character.toTitleCase(charAt);
                // Title case differs from upper case only for a few characters. For example, ǆ
                // gives title case ǅ rather than upper case Ǆ.
                if (titleCase != Character.toUpperCase(charAt)) {
                    sb.append(titleCase);
                }
                else {
                    String substring = str.substring(0, 1);

                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String upperCase = substring.toUpperCase(locale);

                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    sb.append(upperCase);
                }

                String substring2 = str.substring(1);

                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                sb.append(substring2);

                String sb3 = sb.toString();

                Intrinsics.checkNotNullExpressionValue(sb3, "StringBuilder().apply(builderAction).toString()");
                return sb3;
            }
        }
        String sb3 = str;
        return sb3;
    }
}
