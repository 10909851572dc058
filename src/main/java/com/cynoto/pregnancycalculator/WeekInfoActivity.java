/*
 * Shows one week of a pregnancy guide: a text read from the app's assets and a matching picture in
 * one of two styles, for weeks 1 to 41. onCreate reads the colour mode, language and starting week
 * from the launching Intent, sets up the views and labels, and calls showWeek once. After that,
 * the previous/next buttons and the two picture radio buttons change the fields week or use3d and
 * call showWeek again to redraw. showWeek reads only those fields and the view references, so it
 * has to run after onCreate has looked up every view. The first scroll of the page tries once to
 * show an Appodeal MREC ad, guarded by the adPending flag.
 */
package com.cynoto.pregnancycalculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.MrecView;

import java.io.IOException;
import java.io.InputStream;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * Keeps the looked-up views and four display settings (colour mode, language, week, picture style)
 * in fields so that showWeek and the click handlers can redraw the page without taking arguments.
 */
public class WeekInfoActivity extends AppCompatActivity {

    /**
     * Enabled or disabled by showWeek, so that neither button can move the week past 1 or 41.
     */
    Button prevButton;
    Button nextButton;
    /**
     * weekText takes the whole asset text for the current week, weekTitle holds the fixed label
     * before the number, and weekNumber shows the number itself.
     */
    TextView weekText;
    TextView weekTitle;
    TextView weekNumber;
    /**
     * Takes the week's drawable: the plain one when use3d is 0, or the one with the "ar" suffix
     * otherwise.
     */
    ImageView weekImage;
    /**
     * These two radio buttons choose the picture style through onPictureclick; the group is looked
     * up in onCreate but nothing else in the class uses it.
     */
    RadioButton normalRadio;
    RadioButton glassesRadio;
    RadioGroup pictureRadioGroup;

    /**
     * MREC ad container from the layout; it is hidden with GONE if the first show attempt fails,
     * so it takes no space.
     */
    MrecView adView;
    /**
     * showWeek scrolls it back to the top on every redraw, and its scroll listener sets off the
     * single ad attempt.
     */
    ScrollView scrollView;
    /**
     * Its background drawable is chosen from colorMode at the end of onCreate.
     */
    LinearLayout rootLayout;

    /**
     * 1 until the first scroll event has tried to show the ad, then 0 for the rest of this
     * Activity instance, so the ad is requested at most once per instance.
     */
    int adPending = 1;

    /**
     * Expected in the range 0 to 5, which map to the six background selectors in onCreate; any
     * other value keeps the layout's own background and gives dark gray text.
     */
    int colorMode;

    /**
     * Asset files and the 3D toast use the English version only when this is exactly 0, while the
     * labels in onCreate switch to Russian only when it is exactly 1.
     */
    int language; //0 - English, 1 - Russian
    /**
     * Kept in 1..41 by showWeek, which resets any value outside that range to 1 before using it.
     */
    int week;
    /**
     * 0 picks the plain drawable and any other value picks the "ar" drawable; onCreate starts it
     * at 0 and onPictureclick changes it.
     */
    int use3d;


    /**
     * Reads a whole asset file into a String in a single read call, with the buffer sized from
     * available(), and decodes the bytes with the platform default charset. If opening or reading
     * throws an IOException it returns an empty string, so a missing file shows up as a blank text
     * view and nothing crashes.
     */
    public String readAsset(String asset) {
        String str = "";
        InputStream stream;

        try {
            stream = getAssets().open(asset);
            // available() gives the byte count to allocate, so the whole file is expected to come
            // back from the one read that follows.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            str = new String(buffer);
        } catch (IOException e) {
            // Returns the still-empty string from the first line, so callers never get null.
            return str;
        }
        return str;
    }

    /**
     * Redraws the page for the current week, language and use3d. It scrolls to the top, corrects
     * an out-of-range week, updates the button states and the number label, then picks one asset
     * file and one drawable for that week. Both names follow the same pattern: weekNN.txt or
     * weekNN_ru.txt, and wNN or wNNar. For example, week 7 with language 1 and use3d 1 loads
     * week07_ru.txt and R.drawable.w07ar.
     */
    public void showWeek() {

        String assetText = "";
        Drawable picture;

        // Jumps back to the top so that a new week or a new picture style always starts at the
        // week's heading instead of at the old scroll position.
        scrollView.scrollTo(0,0);

        //validate and show week number
        if (week < 1 || week > 41)
            week = 1;

        // At week 1 only Next can be pressed and at week 41 only Previous; for weeks 2 to 40 both
        // are enabled. onNextclick and onPrevclick check the same bounds again.
        prevButton.setEnabled(week > 1);
        nextButton.setEnabled(week < 41);

        // The leading space pads the number away from the square border set on this view in
        // onCreate; week 9 shows as " 9".
        weekNumber.setText(" " + week);

        // Each case has the same four steps: choose the English or "_ru" text asset, set it on
        // weekText, choose the plain or "ar" drawable, and set it on weekImage. Week numbers under
        // 10 use a leading zero in both names, for example 3 becomes week03 and w03.
        switch (week)
        {
            case 0:
            {
                if (language == 0)
                    assetText = readAsset("week01.txt");
                else
                    assetText = readAsset("week01_ru.txt");

                weekText.setText(assetText);

                // getDrawable(int) on Resources loads the drawable with the Activity's current
                // theme; only the resource ID differs between the two branches.
                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w01);
                else
                    picture = getResources().getDrawable(R.drawable.w01ar);

                weekImage.setImageDrawable(picture);
                break;
            }
            // Week 1 is also what a missing or out-of-range starting week turns into, because of
            // the check above.
            case 1:
            {
                if (language == 0)
                    assetText = readAsset("week01.txt");
                else
                    assetText = readAsset("week01_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w01);
                else
                    picture = getResources().getDrawable(R.drawable.w01ar);

                weekImage.setImageDrawable(picture);
                break;
            }
            case 2:
            {
                if (language == 0)
                    assetText = readAsset("week02.txt");
                else
                    assetText = readAsset("week02_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w02);
                else
                    picture = getResources().getDrawable(R.drawable.w02ar);

                weekImage.setImageDrawable(picture);
                break;
            }
            case 3:
            {
                if (language == 0)
                    assetText = readAsset("week03.txt");
                else
                    assetText = readAsset("week03_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w03);
                else
                    picture = getResources().getDrawable(R.drawable.w03ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 4:
            {
                if (language == 0)
                    assetText = readAsset("week04.txt");
                else
                    assetText = readAsset("week04_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w04);
                else
                    picture = getResources().getDrawable(R.drawable.w04ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 5:
            {
                if (language == 0)
                    assetText = readAsset("week05.txt");
                else
                    assetText = readAsset("week05_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w05);
                else
                    picture = getResources().getDrawable(R.drawable.w05ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 6:
            {
                if (language == 0)
                    assetText = readAsset("week06.txt");
                else
                    assetText = readAsset("week06_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w06);
                else
                    picture = getResources().getDrawable(R.drawable.w06ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 7:
            {
                if (language == 0)
                    assetText = readAsset("week07.txt");
                else
                    assetText = readAsset("week07_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w07);
                else
                    picture = getResources().getDrawable(R.drawable.w07ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 8:
            {
                if (language == 0)
                    assetText = readAsset("week08.txt");
                else
                    assetText = readAsset("week08_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w08);
                else
                    picture = getResources().getDrawable(R.drawable.w08ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 9:
            {
                if (language == 0)
                    assetText = readAsset("week09.txt");
                else
                    assetText = readAsset("week09_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w09);
                else
                    picture = getResources().getDrawable(R.drawable.w09ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 10:
            {
                if (language == 0)
                    assetText = readAsset("week10.txt");
                else
                    assetText = readAsset("week10_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w10);
                else
                    picture = getResources().getDrawable(R.drawable.w10ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 11:
            {
                if (language == 0)
                    assetText = readAsset("week11.txt");
                else
                    assetText = readAsset("week11_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w11);
                else
                    picture = getResources().getDrawable(R.drawable.w11ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 12:
            {
                if (language == 0)
                    assetText = readAsset("week12.txt");
                else
                    assetText = readAsset("week12_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w12);
                else
                    picture = getResources().getDrawable(R.drawable.w12ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 13:
            {
                if (language == 0)
                    assetText = readAsset("week13.txt");
                else
                    assetText = readAsset("week13_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w13);
                else
                    picture = getResources().getDrawable(R.drawable.w13ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 14:
            {
                if (language == 0)
                    assetText = readAsset("week14.txt");
                else
                    assetText = readAsset("week14_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w14);
                else
                    picture = getResources().getDrawable(R.drawable.w14ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 15:
            {
                if (language == 0)
                    assetText = readAsset("week15.txt");
                else
                    assetText = readAsset("week15_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w15);
                else
                    picture = getResources().getDrawable(R.drawable.w15ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 16:
            {
                if (language == 0)
                    assetText = readAsset("week16.txt");
                else
                    assetText = readAsset("week16_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w16);
                else
                    picture = getResources().getDrawable(R.drawable.w16ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 17:
            {
                if (language == 0)
                    assetText = readAsset("week17.txt");
                else
                    assetText = readAsset("week17_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w17);
                else
                    picture = getResources().getDrawable(R.drawable.w17ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 18:
            {
                if (language == 0)
                    assetText = readAsset("week18.txt");
                else
                    assetText = readAsset("week18_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w18);
                else
                    picture = getResources().getDrawable(R.drawable.w18ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 19:
            {
                if (language == 0)
                    assetText = readAsset("week19.txt");
                else
                    assetText = readAsset("week19_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w19);
                else
                    picture = getResources().getDrawable(R.drawable.w19ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 20:
            {
                if (language == 0)
                    assetText = readAsset("week20.txt");
                else
                    assetText = readAsset("week20_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w20);
                else
                    picture = getResources().getDrawable(R.drawable.w20ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 21:
            {
                if (language == 0)
                    assetText = readAsset("week21.txt");
                else
                    assetText = readAsset("week21_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w21);
                else
                    picture = getResources().getDrawable(R.drawable.w21ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 22:
            {
                if (language == 0)
                    assetText = readAsset("week22.txt");
                else
                    assetText = readAsset("week22_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w22);
                else
                    picture = getResources().getDrawable(R.drawable.w22ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 23:
            {
                if (language == 0)
                    assetText = readAsset("week23.txt");
                else
                    assetText = readAsset("week23_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w23);
                else
                    picture = getResources().getDrawable(R.drawable.w23ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 24:
            {
                if (language == 0)
                    assetText = readAsset("week24.txt");
                else
                    assetText = readAsset("week24_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w24);
                else
                    picture = getResources().getDrawable(R.drawable.w24ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 25:
            {
                if (language == 0)
                    assetText = readAsset("week25.txt");
                else
                    assetText = readAsset("week25_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w25);
                else
                    picture = getResources().getDrawable(R.drawable.w25ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 26:
            {
                if (language == 0)
                    assetText = readAsset("week26.txt");
                else
                    assetText = readAsset("week26_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w26);
                else
                    picture = getResources().getDrawable(R.drawable.w26ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 27:
            {
                if (language == 0)
                    assetText = readAsset("week27.txt");
                else
                    assetText = readAsset("week27_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w27);
                else
                    picture = getResources().getDrawable(R.drawable.w27ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 28:
            {
                if (language == 0)
                    assetText = readAsset("week28.txt");
                else
                    assetText = readAsset("week28_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w28);
                else
                    picture = getResources().getDrawable(R.drawable.w28ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 29:
            {
                if (language == 0)
                    assetText = readAsset("week29.txt");
                else
                    assetText = readAsset("week29_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w29);
                else
                    picture = getResources().getDrawable(R.drawable.w29ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 30:
            {
                if (language == 0)
                    assetText = readAsset("week30.txt");
                else
                    assetText = readAsset("week30_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w30);
                else
                    picture = getResources().getDrawable(R.drawable.w30ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 31:
            {
                if (language == 0)
                    assetText = readAsset("week31.txt");
                else
                    assetText = readAsset("week31_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w31);
                else
                    picture = getResources().getDrawable(R.drawable.w31ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 32:
            {
                if (language == 0)
                    assetText = readAsset("week32.txt");
                else
                    assetText = readAsset("week32_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w32);
                else
                    picture = getResources().getDrawable(R.drawable.w32ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 33:
            {
                if (language == 0)
                    assetText = readAsset("week33.txt");
                else
                    assetText = readAsset("week33_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w33);
                else
                    picture = getResources().getDrawable(R.drawable.w33ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 34:
            {
                if (language == 0)
                    assetText = readAsset("week34.txt");
                else
                    assetText = readAsset("week34_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w34);
                else
                    picture = getResources().getDrawable(R.drawable.w34ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 35:
            {
                if (language == 0)
                    assetText = readAsset("week35.txt");
                else
                    assetText = readAsset("week35_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w35);
                else
                    picture = getResources().getDrawable(R.drawable.w35ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 36:
            {
                if (language == 0)
                    assetText = readAsset("week36.txt");
                else
                    assetText = readAsset("week36_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w36);
                else
                    picture = getResources().getDrawable(R.drawable.w36ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 37:
            {
                if (language == 0)
                    assetText = readAsset("week37.txt");
                else
                    assetText = readAsset("week37_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w37);
                else
                    picture = getResources().getDrawable(R.drawable.w37ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 38:
            {
                if (language == 0)
                    assetText = readAsset("week38.txt");
                else
                    assetText = readAsset("week38_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w38);
                else
                    picture = getResources().getDrawable(R.drawable.w38ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 39:
            {
                if (language == 0)
                    assetText = readAsset("week39.txt");
                else
                    assetText = readAsset("week39_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w39);
                else
                    picture = getResources().getDrawable(R.drawable.w39ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            case 40:
            {
                if (language == 0)
                    assetText = readAsset("week40.txt");
                else
                    assetText = readAsset("week40_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w40);
                else
                    picture = getResources().getDrawable(R.drawable.w40ar);

                weekImage.setImageDrawable(picture);

                break;
            }
            // The last week: the check above has already disabled nextButton when this case runs.
            case 41:
            {
                if (language == 0)
                    assetText = readAsset("week41.txt");
                else
                    assetText = readAsset("week41_ru.txt");

                weekText.setText(assetText);

                if (use3d == 0)
                    picture = getResources().getDrawable(R.drawable.w41);
                else
                    picture = getResources().getDrawable(R.drawable.w41ar);

                weekImage.setImageDrawable(picture);

                break;
            }
        }

    }

    /**
     * Sets up a full-screen page with no title bar, reads its settings from the Intent, looks up
     * every view, scales the text sizes to the screen width, picks the language of the labels,
     * draws the first week and then applies the colour scheme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, because the
        // framework rejects them once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar; like the window feature above, this comes before setContentView
        // inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById call below depends on this layout being inflated first.
        setContentView(R.layout.activity_week_info);

        //get parameters
        Bundle extras = getIntent().getExtras();
        // The launching Intent has to carry extras because the Bundle is used directly. A key that
        // is absent reads as 0 from getInt: colour mode 0, English, and a week of 0 that showWeek
        // then turns into week 1.
        colorMode = extras.getInt("COLORMODE");
        language = extras.getInt("LANG");
        week = extras.getInt("WEEK");

        // 0 - normal, 1 - 3d glasses
        use3d = 0;

        // Used only for the background selector chosen by colorMode at the end of this method.
        rootLayout = findViewById(R.id.rootLayout3);

        // ad container
        adView = findViewById(R.id.mrec_view);

        //get screen metrics
        Display display = getWindowManager().getDefaultDisplay();
        // Only widthPixels is used below, to size text in pixels relative to the screen width.
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        //setup screen elements to metrics
        weekImage = findViewById(R.id.image);
        weekText = findViewById(R.id.textView2);
        weekTitle = findViewById(R.id.textView3);
        // Gives the title label its frame; weekNumber gets a square frame a few lines further
        // down.
        weekTitle.setBackgroundResource(R.drawable.border);
        weekNumber = findViewById(R.id.textView6);
        prevButton = findViewById(R.id.previousbutton);
        nextButton = findViewById(R.id.nextbutton);
        normalRadio = findViewById(R.id.radioButton1);
        glassesRadio = findViewById(R.id.radioButton2);
        pictureRadioGroup = findViewById(R.id.radioGroup1);

        // Integer division in pixels: on a 1080-pixel-wide screen the week number is 1080/20 = 54
        // px and the other texts are 1080/26 = 41 px, the remainder dropped. This way the layout
        // scales with the screen width and not with the user's font scale.
        weekNumber.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/20));
        weekTitle.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/26));
        weekText.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/26));
        prevButton.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/26));
        nextButton.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/26));
        normalRadio.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/26));
        glassesRadio.setTextSize(COMPLEX_UNIT_PX, (metrics.widthPixels/26));
        weekNumber.setBackgroundResource(R.drawable.squareborder);


        // Has to be set before showWeek runs, because showWeek calls scrollTo on it first thing.
        scrollView = findViewById(R.id.scrollView1);

        // React on scroll
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // Called on every scroll change, but after the first call the adPending check makes it
            // do nothing.
            @Override
            public void onScrollChanged() {
                if (adPending == 1)
                {
                    // The view's context is this Activity, since the layout was inflated by
                    // setContentView here. Appodeal.show returns false when it cannot show an MREC
                    // right away; in that case the empty container is removed from the layout.
                    if (!Appodeal.show((Activity) scrollView.getContext(), Appodeal.MREC))
                    {
                        //Hide ads from layout
                        adView.setVisibility(View.GONE);
                    }
                    // Cleared whether or not the ad was shown, so a failed attempt is not retried
                    // on later scrolls.
                    adPending = 0;
                }
            }
        });

        // Labels are written in code, not taken from string resources, so they follow the language
        // extra and not the device locale.
        if (language == 1)
        {
            weekTitle.setText(" Неделя ");
            prevButton.setText("Предыдущая неделя");
            nextButton.setText("Следующая неделя");
            normalRadio.setText("обычное");
            glassesRadio.setText("3D очки");
        }
        else
        {
            weekTitle.setText(" Week ");
            prevButton.setText("Previous week");
            nextButton.setText("Next week");
            normalRadio.setText("normal");
            glassesRadio.setText("3D glasses");
        }

        // Runs after every view and label is set up, because showWeek touches the buttons, text
        // views, image and scroll view.
        showWeek();


        // Values 0 to 5 choose a background selector; the default branch leaves the background
        // from the layout as it is.
        switch (colorMode)
        {
            case 0: rootLayout.setBackgroundResource(R.drawable.selector_grey); break;
            case 1: rootLayout.setBackgroundResource(R.drawable.selector_blue); break;
            case 2: rootLayout.setBackgroundResource(R.drawable.selector_green); break;
            case 3: rootLayout.setBackgroundResource(R.drawable.selector_orange); break;
            case 4: rootLayout.setBackgroundResource(R.drawable.selector_red); break;
            case 5: rootLayout.setBackgroundResource(R.drawable.selector_white); break;
            default: break;
        }

        // Grey mode (0) gets white body text and every other mode gets dark gray; only weekText is
        // recoloured, and the titles and buttons keep their layout colours.
        if (colorMode == 0) {
            weekText.setTextColor(Color.WHITE);
        }
        else {
            weekText.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * Click handler bound by name from the layout. The bound check repeats the button's enabled
     * state, so even an extra call at week 41 cannot go past the last week.
     */
    public void onNextclick(View view) {
        if (week < 41) {
            week++;
            showWeek();
        }
    }

    /**
     * Mirrors onNextclick: at week 1 nothing changes and the page is not redrawn.
     */
    public void onPrevclick(View view) {
        if (week > 1) {
            week--;
            showWeek();
        }
    }

    /**
     * Click handler shared by both picture radio buttons. It sets use3d from the clicked view's ID
     * and then redraws the same week with the other drawable, which also scrolls the page back to
     * the top.
     */
    public void onPictureclick(View view) {

        switch(view.getId())
        {
            // Switching back to the plain picture shows no message.
            case R.id.radioButton1:
            {
                use3d = 0;
                break;
            }
            // A toast is shown every time this button is clicked, even when glasses mode is
            // already selected.
            case R.id.radioButton2:
            {
                use3d = 1;

                // Only language 0 gets the English message; any other value gets the Russian one,
                // as with the asset files.
                if (language == 0)
                {
                    Toast.makeText(WeekInfoActivity.this, "You will need anaglyph (red/cyan) 3D glasses",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(WeekInfoActivity.this, "Вам понадобятся анаглифные (красно-синие) 3D очки",
                            Toast.LENGTH_LONG).show();
                }

                break;
            }
        }

        // Runs for any view ID; an ID matching neither case leaves use3d as it was but still
        // redraws and scrolls to the top.
        showWeek();
    }

    /**
     * Only calls the superclass; no ad or view state is saved here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only calls the superclass; adPending is not reset, so coming back to this page does not try
     * to show the ad again.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
