package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base; the kind-switched listeners take it and cast it to the screen their kind
 * serves.
 */
public class HostActivity extends AppCompatActivity {
}
