/*
 * Plain holder of a time-format pattern with separate prefix and suffix strings for future and
 * past values, plus a fixed rounding tolerance; toString lists all six values.
 */
package timeformat;

public class SimpleTimeFormat {

    public String pattern = "";

    public String futurePrefix = "";

    public String futureSuffix = "";

    public String pastPrefix = "";

    public String pastSuffix = "";

    public final int roundingTolerance = 50;

    public SimpleTimeFormat() {
    }

    @Override
    public final String toString() {
        return "SimpleTimeFormat [pattern=" + pattern
                + ", futurePrefix=" + futurePrefix
                + ", futureSuffix=" + futureSuffix
                + ", pastPrefix=" + pastPrefix
                + ", pastSuffix=" + pastSuffix
                + ", roundingTolerance=" + roundingTolerance
                + "]";
    }

}
