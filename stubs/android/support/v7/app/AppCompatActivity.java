package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for appcompat-v7's AppCompatActivity, which no registry here serves. MainActivity
 * calls only what android.app.Activity already has, so this adds nothing to it.
 */
public class AppCompatActivity extends Activity {
}
