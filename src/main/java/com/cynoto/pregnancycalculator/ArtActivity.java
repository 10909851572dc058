/*
 * Shows the article menu: a disclaimer text and nine topic buttons, styled from the colour mode
 * and language in the launching intent's extras. onArticleClick opens LearnActivity for the tapped
 * topic and passes on the same colour mode and language. When that screen returns,
 * onActivityResult shows an Appodeal interstitial if one is loaded, at most once for this activity
 * instance. Text sizes scale with the screen width.
 */
package com.cynoto.pregnancycalculator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import analytics.Analytics;

public class ArtActivity extends AppCompatActivity {

    LinearLayout rootLayout;
    /**
     * language 1 selects Russian text and any other value selects English; colorMode 0 to 5 picks
     * the background colour.
     */
    int language,colorMode,textMode;
    TextView contentText;
    Button calculationsButton, symptomsButton, doctorButton, screeningButton, foodButton, weightButton, twinsButton, hospitalButton, nurseryButton;
    /**
     * Stays true until an interstitial has actually been shown, so each later return from an
     * article retries the ad until one is loaded.
     */
    boolean adPending=true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request and result codes are ignored, so any returning child activity triggers the
        // check. Nothing is shown while no interstitial is loaded.
        if(adPending) {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL);
                Analytics.getInstance().logEvent("Appodeal_articles",1);
                adPending=false;
            }

        }
    }

    /**
     * Expects the clicked view's tag to hold a whole number as text, or parseInt throws
     * NumberFormatException. LearnActivity maps that number, 0 to 8, to an article file. Starting
     * the activity for a result is what makes onActivityResult run when the user comes back.
     */
    public void onArticleClick(View view)
    {
        Intent intent = new Intent(this, LearnActivity.class);
        intent.putExtra("COLORMODE", colorMode);
        intent.putExtra("LANG", language);
        intent.putExtra("TEXTMODE", Integer.parseInt(view.getTag().toString()));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_art);
        // Runs before any return from an article can happen, so it comes before the getInstance
        // call in onActivityResult.
        Analytics.init(this);

        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras, and the next line would then
        // throw. A missing key reads as 0, which means a grey background and English text.
        Bundle extras = intent.getExtras();
        colorMode = extras.getInt("COLORMODE");
        language = extras.getInt("LANG");
        textMode = extras.getInt("TEXTMODE");

        rootLayout = findViewById(R.id.root_learn);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        contentText = findViewById(R.id.text_art);
        calculationsButton = findViewById(R.id.button_calculations);
        symptomsButton = findViewById(R.id.button_symptoms);
        doctorButton = findViewById(R.id.button_doctor);
        screeningButton = findViewById(R.id.button_screening);
        foodButton = findViewById(R.id.button_food);
        weightButton = findViewById(R.id.button_weight);
        twinsButton = findViewById(R.id.button_twins);
        hospitalButton = findViewById(R.id.button_hospital);
        nurseryButton = findViewById(R.id.button_nursery);


        // Integer division gives a pixel size proportional to screen width whatever the density.
        // For example, a 1080-pixel-wide screen gives 1080 / 26 = 41 pixels.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        calculationsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        symptomsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        doctorButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        screeningButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        foodButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        weightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        twinsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        hospitalButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);
        nurseryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);

        // A colorMode outside 0 to 5 matches no case and keeps the layout's own background.
        switch(colorMode)
        {
            case 0: rootLayout.setBackgroundResource(R.color.grey); break;
            case 1: rootLayout.setBackgroundResource(R.color.blue); break;
            case 2: rootLayout.setBackgroundResource(R.color.green); break;
            case 3: rootLayout.setBackgroundResource(R.color.orange); break;
            case 4: rootLayout.setBackgroundResource(R.color.red); break;
            case 5: rootLayout.setBackgroundResource(R.color.white); break;
        }

        // Text is white only on the grey background of mode 0. Every other mode, white included,
        // uses dark grey.
        if(colorMode==0)
            contentText.setTextColor(Color.WHITE);
        else
            contentText.setTextColor(Color.DKGRAY);

        // Only 1 selects the Russian labels; 0 and every other value fall through to English.
        if(language==1) {
            contentText.setText("Эта информация предоставлена только для образовательных целей и не предназначена для замены консультации с врачом или медицинским работником. Мы рекомендуем Вам обсудить с вашим врачом какие-либо вопросы или проблемы, которые могли у Вас возникнуть.");
            calculationsButton.setText("Расчеты");
            symptomsButton.setText("Ранние признаки беременности");
            doctorButton.setText("Когда вызывать скорую помощь во время беременности?");
            screeningButton.setText("Пренатальные скрининговые и диагностические тесты");
            foodButton.setText("Еда и напитки, которых следует избегать во время беременности");
            weightButton.setText("Нормы прибавки веса в процессе беременности");
            twinsButton.setText("Беременность двойней");
            hospitalButton.setText("Список вещей в роддом");
            nurseryButton.setText("Подготовка детской комнаты");
        }
        else {
            contentText.setText("This information is for educational purposes only and is not intended to replace the advice of your doctor or health care provider. We encourage you to discuss with your doctor any questions or concerns you may have.");
            calculationsButton.setText("Calculations");
            symptomsButton.setText("Early pregnancy symptoms");
            doctorButton.setText("When to call the doctor during pregnancy?");
            screeningButton.setText("Prenatal screening and diagnostic tests");
            foodButton.setText("Food and drinks to avoid during pregnancy");
            weightButton.setText("How much weight should I gain during pregnancy?");
            twinsButton.setText("Twins pregnancy vs. single pregnancy");
            hospitalButton.setText("Hospital bag checklist");
            nurseryButton.setText("Setting up the nursery");
        }
    }

    /**
     * Both lifecycle overrides only call the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
