package com.galtavik.happy.utility;

import com.galtavik.happy.model.UserProfile;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {

    @Test
    public void clockShowsMinutesAndSecondsAndHoursOnlyFromOneHour() {
        assertEquals("00:59", TimeUtils.formatClock(59_999));
        assertEquals("59:59", TimeUtils.formatClock(3_599_000));
        assertEquals("1:00:05", TimeUtils.formatClock(3_605_000));
        assertEquals("00:00", TimeUtils.formatClock(-1));
    }

    @Test
    public void messageLengthShowsSecondsThenMinutes() {
        assertEquals("59\"", TimeUtils.formatDuration(59));
        assertEquals("1'05\"", TimeUtils.formatDuration(65));
    }

    @Test
    public void ageCountsABirthdayOnlyOnceItIsReached() {
        UserProfile.Birthday birthday = new UserProfile.Birthday(2000, 6, 15);
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.JUNE, 14, 12, 0);
        assertEquals(25, TimeUtils.getAge(day.getTimeInMillis(), birthday));
        day.set(2026, Calendar.JUNE, 15, 12, 0);
        assertEquals(26, TimeUtils.getAge(day.getTimeInMillis(), birthday));
    }

    @Test
    public void chatTimeShowsTheClockTodayAndTheDateBefore() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 5);
        assertEquals("00:05", TimeUtils.formatChatTime(today.getTimeInMillis(), TimeUtils.shortFormatter));
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_YEAR, -2);
        assertEquals(new SimpleDateFormat("MM-dd", Locale.US).format(earlier.getTime()),
                TimeUtils.formatChatTime(earlier.getTimeInMillis(), TimeUtils.shortFormatter));
    }
}
