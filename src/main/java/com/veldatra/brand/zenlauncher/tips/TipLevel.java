/*
 * Holds a launch count and a usage time in seconds for one period and maps them to one of four
 * color resources, green, orange, pink or blue, by rising level. periodType scales every
 * threshold: 1 leaves them as they are, 2 multiplies them by 7, and 3 and 4 by 365.
 * getPrimaryColor favors the launch count and getSecondaryColor favors time. Both fall back to a
 * combined score and then to hours.
 */
package com.veldatra.brand.zenlauncher.tips;

import com.veldatra.brand.zenlauncher.R;

public class TipLevel {

    /**
     * Indexes 0 to 3 run from the lowest level to the highest. Both color methods return entries
     * of this array, which are resource ids and still need resolving to color values.
     */
    int[] colorIds = {
            R.color.tip_green_bg, R.color.tip_orange_bg, R.color.tip_pink_bg, R.color.tip_blue_bg
    };

    private long count;

    public int periodType = 1;

    private float seconds;

    private long getCountValue() {
        return getCount() * 1;
    }

    /**
     * Two bonus points for each full five minutes, taken from the rounded minutes. For example,
     * 23.4 minutes gives floor(4.68) = 4, so the bonus is 8.
     */
    private long getBonus() {
        return (long)(Math.floor(getMinutes() / 5) * 2);
    }

    private float getHours() {
        return seconds / 3600;
    }

    /**
     * @return the count
     */
    public long getCount() {
        return count;
    }

    /**
     * @param seconds the seconds to set
     */
    public void setSeconds(float seconds) {
        this.seconds = seconds;
    }

    /**
     * @param count the count to set
     */
    public void setCount(long count) {
        this.count = count;
    }

    /**
     * @return the seconds
     */
    public float getSeconds() {
        return seconds;
    }

    public float getMinutes() {
        // Minutes are rounded to one decimal. For example, 1234 seconds is 20.566 minutes, which
        // becomes round(205.66) = 206 and then 20.6.
        return Math.round(seconds / 60 * 10) / 10f;
    }

    public int getPrimaryColor() {

        int periodMul = 1;
        switch (periodType) {
            case 1:
                periodMul = 1;
                break;
            case 2:
                periodMul = 7;
                break;
            case 3:
                periodMul = 365;
                break;
            case 4:
                periodMul = 365;
                break;
        }

        // launch count outweighs the usage bonus: color by launch count
        if (getCountValue() > getBonus() * 10) {
            return count > 49 * periodMul && count < 125 * periodMul ? colorIds[1]
                    : (count > 124 * periodMul && count < 200 * periodMul) ? colorIds[2]
                            : (count > 199 * periodMul) ? colorIds[3] : colorIds[0];
        } else {
            // color by launch count plus usage bonus, then by hours
            if (getCountValue() + getBonus() > 119 * periodMul
                    && getCountValue() + getBonus() < 190 * periodMul) {
                return colorIds[1];

            } else if (getCountValue() + getBonus() > 189 * periodMul
                    && getCountValue() + getBonus() < 270 * periodMul) {

                return colorIds[2];

            } else if (getCountValue() + getBonus() > 269 * periodMul) {

                return colorIds[3];
            } else {
                // The hour ranges overlap at their edges, and the first match wins. So 3.5 hours
                // is orange, 4.5 hours is pink, and anything up to 2 hours is green.
                if (getHours() > 2 * periodMul && getHours() < 4 * periodMul) {
                    return colorIds[1];
                } else if (getHours() > 3 * periodMul && getHours() < 6 * periodMul) {
                    return colorIds[2];
                } else if (getHours() > 5 * periodMul) {
                    return colorIds[3];
                } else {
                    return colorIds[0];
                }

            }
        }

    }

    public int getSecondaryColor() {
        int periodMul = 1;
        switch (periodType) {
            case 1:
                periodMul = 1;
                break;
            case 2:
                periodMul = 7;
                break;
            case 3:
                periodMul = 365;
                break;
            case 4:
                periodMul = 365;
                break;
        }

        // usage bonus outweighs the launch count: color by hours
        if (getBonus() > getCountValue() * 10) {
            if (getHours() > 2 * periodMul && getHours() < 4 * periodMul) {
                return colorIds[1];
            } else if (getHours() > 3 * periodMul && getHours() < 6 * periodMul) {
                return colorIds[2];
            } else if (getHours() > 5 * periodMul) {
                return colorIds[3];
            } else {
                return colorIds[0];
            }
        } else {
            // Combined score example: 150 launches and 60 minutes give 150 + 24 = 174, which lies
            // within 120..189, so orange.
            if (getCountValue() + getBonus() > 119 * periodMul
                    && getCountValue() + getBonus() < 190 * periodMul) {
                return colorIds[1];
            } else if (getCountValue() + getBonus() > 189 * periodMul
                    && getCountValue() + getBonus() < 270 * periodMul) {
                return colorIds[2];

            } else if (getCountValue() + getBonus() > 269 * periodMul) {

                return colorIds[3];
            } else {
                if (getHours() > 2 * periodMul && getHours() < 4 * periodMul) {
                    return colorIds[1];
                } else if (getHours() > 3 * periodMul && getHours() < 6 * periodMul) {
                    return colorIds[2];
                } else if (getHours() > 5 * periodMul) {
                    return colorIds[3];
                } else {
                    return colorIds[0];
                }

            }
        }
    }
}
