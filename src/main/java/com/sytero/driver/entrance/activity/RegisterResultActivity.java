package com.sytero.driver.entrance.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sytero.driver.R;

/**
 * Last screen of registration: says the application was sent and waits for review.
 */
public class RegisterResultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_result);
    }
}
