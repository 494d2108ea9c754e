package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the two card deposit screens; they are used wherever an AppCompatActivity
 * is expected.
 */
public class BaseActivity extends AppCompatActivity {
}
