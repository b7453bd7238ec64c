package cai88.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StrUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * A match time "yyyy-MM-dd HH:mm[:ss]" as it is shown in lists, "MM-dd HH:mm". null or blank
     * gives "", and a time in another form is shown as it is.
     */
    public static String getTimeStr(String matchTime) {
        if (isBlank(matchTime)) {
            return "";
        }
        String text = matchTime.trim();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            }
        }
        return text;
    }
}
