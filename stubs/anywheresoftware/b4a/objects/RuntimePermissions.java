// Stand-in for the B4A runtime: dangerous permissions and the app's external folder. A request's
// answer is raised as activity_permissionresult(permission, granted) on the activity's module.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                    new Object[]{permission, true});
        } else {
            ba.getActivity().requestPermissions(new String[]{permission}, 1);
        }
    }

    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
