// Stand-in for the B4A runtime: B4A's Phone library.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
