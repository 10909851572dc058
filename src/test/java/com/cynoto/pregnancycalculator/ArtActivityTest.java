/*
 * Drives ArtActivity through Robolectric: each test builds it with chosen COLORMODE and LANG
 * extras, then checks the labels, the colours, the intent sent to LearnActivity, and what follows
 * when that reader returns.
 */
package com.cynoto.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ArtActivityTest {

    /**
     * setup takes the activity from create through resume, so its views exist before the asserts
     * read them.
     */
    private static ArtActivity open(int colorMode, int language) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtActivity.class)
                .putExtra("COLORMODE", colorMode).putExtra("LANG", language);
        return Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
    }

    @Test
    public void menuLabelsFollowTheLanguage() {
        assertEquals("Food and drinks to avoid during pregnancy", open(0, 0).foodButton.getText().toString());
        assertEquals("Еда и напитки, которых следует избегать во время беременности",
                open(0, 1).foodButton.getText().toString());
    }

    @Test
    public void colourModePicksBackgroundAndOnlyGreyGetsWhiteText() {
        // The index is the colour mode: 0 grey, 1 blue, 2 green, 3 orange, 4 red, 5 white.
        int[] colors = {R.color.grey, R.color.blue, R.color.green, R.color.orange, R.color.red, R.color.white};
        for (int mode = 0; mode < colors.length; mode++) {
            ArtActivity activity = open(mode, 0);
            // The cast holds only while the root's background is a plain ColorDrawable.
            assertEquals(activity.getColor(colors[mode]), ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
            assertEquals(mode == 0 ? Color.WHITE : Color.DKGRAY, activity.contentText.getCurrentTextColor());
        }
    }

    @Test
    public void articleTapOpensTheReaderWithTheMenusModes() {
        ArtActivity activity = open(2, 1);
        activity.foodButton.performClick();
        // The article is started for a result, so it appears in the ForResult queue.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LearnActivity.class.getName(), started.getComponent().getClassName());
        // The food button maps to text mode 4, while colour 2 and language 1 pass through
        // unchanged.
        assertEquals(4, started.getIntExtra("TEXTMODE", -1));
        assertEquals(2, started.getIntExtra("COLORMODE", -1));
        assertEquals(1, started.getIntExtra("LANG", -1));
    }

    @Test
    public void returnWithNoInterstitialLoadedShowsNoneAndStaysReady() {
        ArtActivity activity = open(0, 0);
        activity.weightButton.performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result mimics the user backing out of the article.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The Appodeal class shown always reports no ad loaded, so no interstitial is shown and
        // nothing is logged under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty());
        // adPending stays set after the attempt that found no ad.
        assertTrue(activity.adPending);
    }
}
