/*
 * Shows a static instructions layout, and its back button closes the screen with the close
 * transition.
 */
package com.rensaLio.fb.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rensaLio.fb.R;

/**
 * Tells how to use the app; Main's history button opens it.
 */
public class Instructions extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

        findViewById(R.id.mBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // overridePendingTransition comes right after finish, so these animations replace
                // the default exit for this finish.
                finish();
                overridePendingTransition(R.anim.activity_transition_close_in, R.anim.activity_transition_close_out);
            }
        });
    }
}
