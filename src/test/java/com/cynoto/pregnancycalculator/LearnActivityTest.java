/*
 * Builds LearnActivity with text mode 4 in English, then checks the rendered article and the
 * one-time hiding of the ad slot on scroll.
 */
package com.cynoto.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    private static LearnActivity open(int textMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnActivity.class)
                .putExtra("TEXTMODE", textMode).putExtra("COLORMODE", 1).putExtra("LANG", 0);
        return Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticleWithItsMarkupApplied() {
        String text = open(4).contentText.getText().toString();
        assertTrue(text.startsWith("Food and drinks to avoid during pregnancy\n"));
        assertTrue(text.contains("Avoid alcohol, raw"));
        // No '<' left means the article's markup was turned into styling rather than shown as
        // text.
        assertFalse(text.contains("<"));
    }

    @Test
    public void onlyTheFirstScrollAsksForTheAdAndHidesTheEmptySlot() {
        LearnActivity activity = open(4);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // Robolectric draws no frames, so the test fires the ViewTreeObserver's hidden scroll
        // dispatch by reflection.
        ReflectionHelpers.callInstanceMethod(activity.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // No ad can load, so the first scroll hides the empty slot.
        assertEquals(View.GONE, activity.adView.getVisibility());

        // The slot is made visible again by hand; if the listener still ran, the next scroll would
        // hide it again.
        activity.adView.setVisibility(View.VISIBLE);
        ReflectionHelpers.callInstanceMethod(activity.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }
}
