// Stand-in for androidx AppCompat (not served): the activity base class hands on to android.app.Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
