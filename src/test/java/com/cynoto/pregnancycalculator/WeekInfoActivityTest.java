/*
 * Builds WeekInfoActivity for a given week and language, then checks the week shown through three
 * views at once (the number, the start of the text and the picture resource) while paging,
 * clamping, switching to the 3D pictures and scrolling.
 */
package com.cynoto.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WeekInfoActivityTest {

    private static WeekInfoActivity open(int week, int language) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekInfoActivity.class)
                .putExtra("COLORMODE", 3).putExtra("LANG", language).putExtra("WEEK", week);
        return Robolectric.buildActivity(WeekInfoActivity.class, intent).setup().get();
    }

    private static void assertShows(WeekInfoActivity activity, int week, String text, int picture) {
        // The number view's text carries a leading space, for example " 7".
        assertEquals(" " + week, activity.weekNumber.getText().toString());
        assertTrue(activity.weekText.getText().toString().startsWith(text));
        // Compares the resource id the drawable was created from, not its pixels.
        assertEquals(picture, shadowOf(activity.weekImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheWeekInItsLanguage() {
        WeekInfoActivity activity = open(7, 1);
        assertEquals(" Неделя ", activity.weekTitle.getText().toString());
        assertShows(activity, 7, "Неделя 7\nФормируются мозг и лицо", R.drawable.w07);
    }

    @Test
    public void weekOutsideTheRangeShowsWeekOne() {
        // Weeks 0 and 42 lie outside 1..41, and both fall back to week 1 with its text and
        // picture.
        assertShows(open(0, 0), 1, "Week 1\n", R.drawable.w01);
        assertShows(open(42, 0), 1, "Week 1\n", R.drawable.w01);
    }

    @Test
    public void pagingMovesOneWeekWithinTheRange() {
        WeekInfoActivity activity = open(1, 0);
        assertFalse(activity.prevButton.isEnabled());
        // performClick calls the listener even on a disabled view, so this checks that the
        // activity itself refuses to go below week 1.
        activity.prevButton.performClick();
        assertShows(activity, 1, "Week 1\n", R.drawable.w01);
        // Each step moves exactly one week: from 1 to 2, then back to 1.
        activity.nextButton.performClick();
        assertShows(activity, 2, "Week 2\n", R.drawable.w02);
        assertTrue(activity.prevButton.isEnabled());
        activity.prevButton.performClick();
        assertShows(activity, 1, "Week 1\n", R.drawable.w01);

        activity = open(41, 0);
        // Week 41 is the last: next is disabled, and a forced click leaves the screen on 41.
        assertFalse(activity.nextButton.isEnabled());
        activity.nextButton.performClick();
        assertShows(activity, 41, "Week 41\n", R.drawable.w41);
    }

    @Test
    public void glassesSwitchThePictureSetAndWarnInTheScreensLanguage() {
        WeekInfoActivity activity = open(7, 0);
        // Glasses swap in the "ar" picture set for the same week, so w07 becomes w07ar, and the
        // text is unchanged.
        activity.glassesRadio.performClick();
        assertShows(activity, 7, "Week 7\n", R.drawable.w07ar);
        assertEquals("You will need anaglyph (red/cyan) 3D glasses", ShadowToast.getTextOfLatestToast());
        // Switching back to normal restores the plain picture.
        activity.normalRadio.performClick();
        assertShows(activity, 7, "Week 7\n", R.drawable.w07);

        // A fresh Russian screen gives the same warning in Russian.
        open(7, 1).glassesRadio.performClick();
        assertEquals("Вам понадобятся анаглифные (красно-синие) 3D очки", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstScrollHidesTheEmptyAdSlot() {
        WeekInfoActivity activity = open(7, 0);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // Robolectric draws no frames, so the scroll event is dispatched by reflection; with no ad
        // loaded, the slot is hidden.
        ReflectionHelpers.callInstanceMethod(activity.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
