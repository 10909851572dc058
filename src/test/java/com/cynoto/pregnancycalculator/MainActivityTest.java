/*
 * Starts MainActivity with the manifest's launch intent in English and in Russian, checks the
 * articles button's label, and checks the extras it sends to ArtActivity.
 */
package com.cynoto.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensArticlesInEnglish() {
        assertArticlesOpenIn("Articles", 0);
    }

    @Test
    @Config(qualifiers = "ru")
    public void launcherOpensArticlesInRussian() {
        assertArticlesOpenIn("Статьи", 1);
    }

    private static void assertArticlesOpenIn(String label, int language) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The content's first child is the layout's root, and the articles button is taken as its
        // second child, so reordering the layout breaks this test.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Button articles = (Button) root.getChildAt(1);
        assertEquals(label, articles.getText().toString());

        articles.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtActivity.class.getName(), started.getComponent().getClassName());
        // COLORMODE is always 0 from the launcher, whatever the language.
        assertEquals(0, started.getIntExtra("COLORMODE", -1));
        assertEquals(language, started.getIntExtra("LANG", -1));
    }
}
