package cool.aipie.player.app.componse.subtitle.engine.model;

public class Time {
    public int mseconds;

    public Time(int mseconds) {
        this.mseconds = mseconds;
    }

    /**
     * frac is the decimal fraction of a second as written ("5" and "50" give 500 ms, "045" gives
     * 45 ms); only its first 3 digits count. A null or empty frac is 0.
     */
    public static Time of(int h, int m, int s, String frac) {
        int ms = 0;
        if (frac != null && !frac.isEmpty()) {
            ms = Integer.parseInt((frac + "00").substring(0, 3));
        }
        return new Time(((h * 60 + m) * 60 + s) * 1000 + ms);
    }
}
