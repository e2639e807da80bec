package com.quadanor.Navratri.Utill;

import java.util.Locale;

/**
 * Time and progress arithmetic for the player's seek bar, whose progress runs from 0 to 100.
 */
public class Utills {

    /**
     * Formats a duration as "mm:ss", for example 65000 as "01:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The share of totalDuration that currentDuration has reached, from 0 to 100. A player
     * without a track reports no duration, which gives 0.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        return (int) (currentDuration * 100 / totalDuration);
    }

    /**
     * The position in milliseconds that a progress of 0 to 100 stands for within totalDuration.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }
}
