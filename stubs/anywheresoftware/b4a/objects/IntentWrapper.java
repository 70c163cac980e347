// Stand-in for the B4A runtime: B4A's Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Boolean) {
            getObject().putExtra(name, (Boolean) value);
        } else if (value instanceof Integer) {
            getObject().putExtra(name, (Integer) value);
        } else if (value instanceof android.os.Parcelable) {
            getObject().putExtra(name, (android.os.Parcelable) value);
        } else {
            // Any other value, a Long for example, is stored here as its text, and null as the
            // text "null"; B4A's Intent keeps such values in their own type.
            getObject().putExtra(name, String.valueOf(value));
        }
    }
}
