/*
 * Checks Utility's date helpers under Robolectric: turning the backend's zone-less timestamps into
 * a day, a clock time, a short date and a duration; comparing timestamps with the current time;
 * working an age out of a birthdate into shared preferences; and English ordinal suffixes.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

/** The date and time helpers the schedule, workouts and home screens show the backend's dates through. */
@RunWith(RobolectricTestRunner.class)
public class UtilityDatesTest {

    /**
     * Formats the current time shifted by the given minutes in the same zone-less pattern the
     * fixed inputs use. The minutes are multiplied as a long, so -60 gives exactly one hour ago.
     */
    private static String fromNow(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60000));
    }

    @Test
    public void aClassShowsItsDayTimeAndDuration() {
        assertEquals("Monday, June 3rd", Utility.getConvertedDateTime("2024-06-03T18:30:00"));
        assertEquals("06:30 PM", Utility.getTime("2024-06-03T18:30:00"));
        // 18:30 to 19:15 is 45 minutes.
        assertEquals("45 min", Utility.getDuration("2024-06-03T18:30:00", "2024-06-03T19:15:00"));
    }

    @Test
    public void pastAndFutureAreToldApartFromNow() {
        assertTrue(Utility.isTimeAfterCurrentTime(fromNow(60)));
        assertFalse(Utility.isTimeAfterCurrentTime(fromNow(-60)));
        // Each pair differs by an hour, so the answer turns only on whether the second timestamp
        // lies before or after the first.
        assertTrue(Utility.isNextClassIsBefore(fromNow(0), fromNow(-60)));
        assertFalse(Utility.isNextClassIsBefore(fromNow(0), fromNow(60)));
    }

    @Test
    public void aWorkoutShowsItsDateAndDuration() {
        assertEquals("06/03/24", Utility.setTimeyy("2024-06-03T18:30:00"));
        // The argument is seconds: 3900 s is 1 h 5 min, shown as hours and minutes.
        assertEquals("01:05", Utility.getReturnTimeFormate(3900));
    }

    @Test
    public void theAgeCountsFromTheBirthday() {
        Context context = RuntimeEnvironment.getApplication();
        LoginModel member = new LoginModel();
        LocalDate thirtyYearsAgo = LocalDate.now().minusYears(30);
        // One birthday is a day before the thirtieth anniversary has come round (age 30), the
        // other a day after (still 29), so both sides of the boundary are checked. Both setUserAge
        // and getUserAge are expected to store the age under USER_AGE.
        for (LocalDate birthday : new LocalDate[]{thirtyYearsAgo.minusDays(1), thirtyYearsAgo.plusDays(1)}) {
            String age = birthday.isAfter(thirtyYearsAgo) ? "29" : "30";
            Utility.setUserAge(birthday + "T00:00:00", context);
            // The birthday is the failure message, so a failing case names its date.
            assertEquals(birthday.toString(), age, Utility.getSharedPrefStringData(context, "USER_AGE"));
            member.setBirthdate(birthday + "T00:00:00");
            Utility.getUserAge(member, context);
            assertEquals(birthday.toString(), age, Utility.getSharedPrefStringData(context, "USER_AGE"));
        }
    }

    @Test
    public void dayNumbersTakeTheirEnglishSuffix() {
        String[] expected = {"st", "nd", "rd", "th", "th", "th", "th", "st", "nd", "rd"};
        // 11, 12 and 13 take "th" although they end in 1, 2 and 3; 21 to 23 return to "st", "nd"
        // and "rd".
        int[] days = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23};
        for (int i = 0; i < days.length; i++) {
            assertEquals("day " + days[i], expected[i], Utility.getDayNumberSuffix(days[i]));
        }
    }
}
