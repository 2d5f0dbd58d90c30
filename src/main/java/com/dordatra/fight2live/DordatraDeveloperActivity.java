package com.dordatra.fight2live;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: the developer screen is not part of this code; the app only opens it.
 */
public class DordatraDeveloperActivity extends AppCompatActivity {
}
