package com.milalor.amigosdedeus.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.home.HomeFragment;

/**
 * Start screen: its Toolbar is the action bar, and nav_host_fragment holds HomeFragment and the
 * section fragments that replace it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so every screen can set the title and logo of the main bar.
     */
    public static Toolbar toolbar;
    /**
     * "SIM" when the home screen was built last, "NAO" or "NÃO" when a section set it.
     */
    public static String SAIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // After a recreation the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, new HomeFragment())
                    .commit();
        }
    }
}
