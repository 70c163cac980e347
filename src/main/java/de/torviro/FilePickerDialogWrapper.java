/*
 * Gives B4A a file-picker dialog and turns its selection callback into a B4A event. Initialize
 * builds the dialog on the BA context, stores it, and attaches a listener that raises the
 * selection event with the chosen paths, or only logs when no handler sub exists. The other
 * methods forward to the stored dialog, so Initialize must come first.
 */
package de.torviro;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

@BA.Author("Sam Example (wrapper)")
@BA.ShortName("FilePickerDialog")
@BA.Version(1.01f)
public class FilePickerDialogWrapper extends AbsObjectWrapper<FilePickerDialog>{

    private BA ba;
    private String eventName;
    /**
     * Initializes a new instance of the object.
     */
    public void Initialize(final BA ba, final String eventName) {
    	this.eventName = eventName.toLowerCase(BA.cul);
    	this.ba = ba;
    	FilePickerDialog fPD = new FilePickerDialog(ba.context);
    	// Kept as a final local so the anonymous listener can capture it; lowercasing matches the
    	// lower-case sub names that subExists looks up.
    	final String myEvent = eventName.toLowerCase(BA.cul);
    	setObject(fPD);
    	this.getObject().setDialogSelectionListener(new DialogSelectionListener(){
			public void onSelectedFilePaths(String[] files) {
                            String s = myEvent+"_onselectedfilepaths";
                            // For event name "Picker" this checks "picker_onselectedfilepaths";
                            // without a matching sub only a log line is written.
                            if(ba.subExists(s)){
                                BA.Log("lib:Raising.. "+s+"()");
                                // The path array is wrapped in its own Object[] so it reaches the
                                // handler as one argument instead of being spread out as separate
                                // varargs.
                                ba.raiseEventFromDifferentThread(this, null, 0, s, true, new Object[]{files});
                            } else {
                                BA.Log("lib: NOTFOUND '"+s);
                            }
                        }
		});       
    }
	
    public void cancel() {
    	this.getObject().cancel();
    }
    public void closeOptionsMenu() {
    	this.getObject().closeOptionsMenu();
    }
    public void dismiss() {
    	this.getObject().dismiss();
    }
    public DialogProperties getProperties() {
    	return this.getObject().getProperties();
    }
    public void openContextMenu(View view) {
    	this.getObject().openContextMenu(view);
    }
    public void openOptionsMenu() {
    	this.getObject().openOptionsMenu();
    }
    public void setProperties(DialogProperties properties) {
    	this.getObject().setProperties(properties);
    }
    public void show() {
    	this.getObject().show();
    }
}
