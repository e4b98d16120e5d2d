/*
 * checkRadix returns radix unchanged when it lies in 2 to 36 and throws IllegalArgumentException
 * otherwise.
 */
package unnamed;

/** kotlin.text.checkRadix. */
public final class CharUtils {
    private CharUtils() {
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
