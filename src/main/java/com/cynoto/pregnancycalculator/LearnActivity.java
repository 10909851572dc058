/*
 * Shows one article read from the app's assets: TEXTMODE picks the topic and LANG picks the
 * English or Russian file. The file's text is parsed as HTML before display. Background and text
 * colours follow the same colour-mode rules as the article menu. The first scroll event makes one
 * attempt to show an Appodeal MREC ad and hides the ad view if nothing is shown.
 */
package com.cynoto.pregnancycalculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.MrecView;

import java.io.IOException;
import java.io.InputStream;

public class LearnActivity extends AppCompatActivity {

    LinearLayout rootLayout;
    int language,colorMode,textMode;
    ScrollView scrollView;
    TextView contentText;
    MrecView adView;
    /**
     * Is 1 until the first scroll event and 0 afterwards, whether or not the ad appeared, so the
     * ad is tried only once per instance.
     */
    int adPending=1;

    /**
     * Reads the whole named asset into one buffer sized by available() and decodes it with the
     * platform default charset. Any IOException, such as a missing file, returns an empty string,
     * and the screen then shows no text.
     */
    public String readAsset(String fileName)
    {
        String returnString = "";
        try {
            InputStream is = this.getAssets().open(fileName);
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            returnString = new String(buffer);
        }
        catch(IOException e)
        {}
        return returnString;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_learn);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        colorMode = extras.getInt("COLORMODE");
        language = extras.getInt("LANG");
        textMode = extras.getInt("TEXTMODE");

        rootLayout = findViewById(R.id.root_learn);
        // Holds the MREC ad and is collapsed when the ad can't be shown.
        adView = findViewById(R.id.button_top);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        contentText = findViewById(R.id.text_learn);
        // Uses the same width-based pixel size as the menu screen: screen width divided by 26,
        // rounded down.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels / 26);

        // Each mode 0 to 8 picks a base file name, and language 1 adds the _ru suffix. For
        // example, textMode 4 with language 1 loads food_ru.txt. Any other mode leaves the
        // layout's text in place.
        switch (textMode)
        {
            case 0: if(language==1) contentText.setText(readAsset("learn_ru.txt"));
                else contentText.setText(readAsset("learn.txt"));
                break;
            case 1: if(language==1) contentText.setText(readAsset("symptoms_ru.txt"));
                else contentText.setText(readAsset("symptoms.txt"));
                break;
            case 2: if(language==1) contentText.setText(readAsset("doctor_ru.txt"));
                else contentText.setText(readAsset("doctor.txt"));
                break;
            case 3: if(language==1) contentText.setText(readAsset("screening_ru.txt"));
                else contentText.setText(readAsset("screening.txt"));
                break;
            case 4: if(language==1) contentText.setText(readAsset("food_ru.txt"));
                else contentText.setText(readAsset("food.txt"));
                break;
            case 5: if(language==1) contentText.setText(readAsset("weight_ru.txt"));
                else contentText.setText(readAsset("weight.txt"));
                break;
            case 6: if(language==1) contentText.setText(readAsset("twins_ru.txt"));
                else contentText.setText(readAsset("twins.txt"));
                break;
            case 7: if(language==1) contentText.setText(readAsset("hospital_ru.txt"));
                else contentText.setText(readAsset("hospital.txt"));
                break;
            case 8: if(language==1) contentText.setText(readAsset("nursery_ru.txt"));
                else contentText.setText(readAsset("nursery.txt"));
                break;
        }
        // The raw file text is read back and parsed, so HTML tags in the asset become styled spans
        // instead of literal markup.
        contentText.setText(Html.fromHtml(contentText.getText().toString()));
        // Lets the TextView scroll its own content.
        contentText.setMovementMethod(new ScrollingMovementMethod());

        switch(colorMode)
        {
            case 0: rootLayout.setBackgroundResource(R.color.grey); break;
            case 1: rootLayout.setBackgroundResource(R.color.blue); break;
            case 2: rootLayout.setBackgroundResource(R.color.green); break;
            case 3: rootLayout.setBackgroundResource(R.color.orange); break;
            case 4: rootLayout.setBackgroundResource(R.color.red); break;
            case 5: rootLayout.setBackgroundResource(R.color.white); break;
        }

        if(colorMode==0)
            contentText.setTextColor(Color.WHITE);
        else
            contentText.setTextColor(Color.DKGRAY);

        scrollView = findViewById(R.id.scroll_learn);
        // The listener is registered on the view tree, so it fires on any scroll change in this
        // window, not only in the scroll view.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
               if(adPending==1) {
                    // Appodeal.show returns false when no MREC could be shown, and the empty ad
                    // view is then removed from the layout with GONE. The cast requires the scroll
                    // view's context to be an Activity.
                    if (!Appodeal.show((Activity) scrollView.getContext(), Appodeal.MREC))
                        adView.setVisibility(View.GONE);
                    adPending=0;
               }
            }
        });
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
