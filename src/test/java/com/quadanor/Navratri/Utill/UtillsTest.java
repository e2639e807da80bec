package com.quadanor.Navratri.Utill;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtillsTest {

    private final Utills utills = new Utills();

    @Test
    public void timesShowAsMinutesAndSeconds() {
        assertEquals("00:00", utills.milliSecondsToTimer(999));
        assertEquals("01:05", utills.milliSecondsToTimer(65000));
        assertEquals("75:00", utills.milliSecondsToTimer(4500000));
    }

    @Test
    public void progressAndPositionConvertBothWays() {
        assertEquals(50, utills.getProgressPercentage(1500, 3000));
        assertEquals(100, utills.getProgressPercentage(3000, 3000));
        assertEquals(1500, utills.progressToTimer(50, 3000));
        // A player that was reset has no duration: no progress rather than a division by zero.
        assertEquals(0, utills.getProgressPercentage(0, 0));
    }
}
