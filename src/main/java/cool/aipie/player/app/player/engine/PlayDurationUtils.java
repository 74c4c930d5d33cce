/*
 * Formats a count of seconds as zero-padded "MM:SS", or as "HH:MM:SS" when there is at least one
 * hour or the caller forces the hour field.
 */
package cool.aipie.player.app.player.engine;

public class PlayDurationUtils {

    public static String convertSecondToString(int duration) {
        return convertSecondToString(duration, false);
    }

    /**
     * Hours do not wrap at 24 and can run past two digits. For example, 3725 gives hh=1, mm=2,
     * ss=5, so "01:02:05", while 125 gives "02:05" unless forceShowHour is set.
     */
    public static String convertSecondToString(int duration, boolean forceShowHour) {
        int second = duration;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;

        String strHH = String.valueOf(hh);
        if (hh <= 9) {
            strHH = "0" + strHH;
        }

        String strMM = String.valueOf(mm);
        if (mm <= 9) {
            strMM = "0" + strMM;
        }

        String strSS = String.valueOf(ss);
        if (ss <= 9) {
            strSS = "0" + strSS;
        }

        String timeStr;
        if (hh > 0 || forceShowHour) {
            timeStr = strHH + ":" + strMM + ":" + strSS;
        } else {
            timeStr = strMM + ":" + strSS;
        }
        return timeStr;
    }

}
