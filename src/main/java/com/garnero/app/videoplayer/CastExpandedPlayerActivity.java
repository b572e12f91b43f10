package com.garnero.app.videoplayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the cast notification and the expanded controls open (CastOptionsProvider names it).
 */
public class CastExpandedPlayerActivity extends AppCompatActivity {
}
