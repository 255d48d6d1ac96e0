package com.obnetra.share.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnetra.share.sdk.MApiFactory;

/**
 * MostOne starts this screen with its result in the extra "res"; share() starts it without one.
 */
public class MLifeEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("res") && MApiFactory.getInstance().isStartShare) {
            MApiFactory.getInstance().isStartShare = false;
            MApiFactory.getInstance().createMShareApi().handleIntent(intent, this);
        }
        finish();
    }
}
