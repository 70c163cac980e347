/*
 * Wraps a file chooser dialog builder for B4A. Initialize stores the BA instance and a lowercased
 * prefix, then creates the builder. Button labels are given as string resource names and resolved
 * to ids, while the path, MIME type and tag are forwarded as plain strings. build and show return
 * the dialog, ending a chain of calls that otherwise return this.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.folderselector.FileChooserDialog;

@BA.ShortName("FileChooserDialogBuilder")
public class FileChooserDialogBuilder extends AbsObjectWrapper<FileChooserDialog.Builder> {

    private BA ba;
    private String eventName;

    public void Initialize(final BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        FileChooserDialog.Builder builder = new FileChooserDialog.Builder(null);
        setObject(builder);
    }
    public FileChooserDialog build() {
        return getObject().build();
    }
    /**
     * Resolves a string resource by name. An unknown name gives id 0, which is passed on
     * unchanged.
     */
    public FileChooserDialogBuilder cancelButton(String textRes) {
        int trs = BA.applicationContext.getResources().getIdentifier(textRes,
                "string", BA.packageName);
        getObject().cancelButton(trs);
        return this;
    }
    /**
     * Resolves the label the same way as cancelButton.
     */
    public FileChooserDialogBuilder chooseButton(String textRes) {
        int trs = BA.applicationContext.getResources().getIdentifier(textRes,
                "string", BA.packageName);
        getObject().chooseButton(trs);
        return this;
    }
    public FileChooserDialogBuilder initialPath(String text) {
        getObject().initialPath(text);
        return this;
    }
    public FileChooserDialogBuilder mimeType(String text) {
        getObject().mimeType(text);
        return this;
    }
    /**
     * Returns the dialog that is shown, not the wrapper.
     */
    public FileChooserDialog show() {
        return getObject().show();
    }
    public FileChooserDialogBuilder tag(String text) {
        getObject().tag(text);
        return this;
    }
}
