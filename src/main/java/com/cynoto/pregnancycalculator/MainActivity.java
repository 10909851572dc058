/*
 * Both buttons go through open, so the two screens always receive the same COLORMODE and LANG
 * extras.
 */
package com.cynoto.pregnancycalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: opens the week-by-week screen or the article menu in the grey theme and the device's
 * language (Russian when the device is Russian, else English).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onWeeksClick(View view) {
        open(WeekInfoActivity.class);
    }

    public void onArticlesClick(View view) {
        open(ArtActivity.class);
    }

    /**
     * Any activity class can be passed in, and it is started with plain startActivity, so no
     * result comes back here.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("COLORMODE", 0);
        // getLanguage gives a lowercase code, so only Russian yields 1, and any other language,
        // such as "de", gets 0.
        intent.putExtra("LANG", "ru".equals(getResources().getConfiguration().locale.getLanguage()) ? 1 : 0);
        startActivity(intent);
    }
}
