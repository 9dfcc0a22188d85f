/* Stand-in for Kotlin's number parsing of text; hands on to kotlin-stdlib. */
package text;

import kotlin.text.StringsKt;

public final class NumberParsing
{
    public static Long toLongOrNull(String s)
    {
        return StringsKt.toLongOrNull(s);
    }

    public static Integer toIntOrNull(String s)
    {
        return StringsKt.toIntOrNull(s);
    }
}
