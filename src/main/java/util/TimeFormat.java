/*
 * Turns a millisecond count into a clock string and drops leftover milliseconds, so 95,000 gives
 * 1:35 and 3,725,000 gives 1:02:05.
 */
package util;

import java.util.Locale;

public class TimeFormat {
    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from an hour up.
     */
    public static String format(int ms) {
        int seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
