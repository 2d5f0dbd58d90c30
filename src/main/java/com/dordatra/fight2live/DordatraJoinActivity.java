package com.dordatra.fight2live;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: the join screen is not part of this code; the app only opens it.
 */
public class DordatraJoinActivity extends AppCompatActivity {
}
