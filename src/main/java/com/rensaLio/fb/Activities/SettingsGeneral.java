package com.rensaLio.fb.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rensaLio.fb.R;

/**
 * The settings screen that Main and OtherApps open: its title and a back button.
 */
public class SettingsGeneral extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.mBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.activity_transition_close_in, R.anim.activity_transition_close_out);
            }
        });
    }
}
