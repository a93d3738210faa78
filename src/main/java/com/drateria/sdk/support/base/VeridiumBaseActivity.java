package com.drateria.sdk.support.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens.
 */
public abstract class VeridiumBaseActivity extends AppCompatActivity {

    protected Handler mUiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUiHandler = new Handler(Looper.getMainLooper());
    }
}
