/*
 * Shows the activity_ministerios layout and does nothing more: it sets no title, action bar or
 * listeners.
 */
package com.milalor.amigosdedeus.formacoes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class MinisteriosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ministerios);
    }
}
