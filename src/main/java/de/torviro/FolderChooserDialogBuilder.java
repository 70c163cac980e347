/*
 * Lets B4A configure a folder chooser through its builder. Initialize creates and stores the
 * builder, the configuring methods change it and return this wrapper so calls can chain, and build
 * or show end the chain by returning the library's dialog itself rather than a wrapper.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

@BA.ShortName("FolderChooserDialogBuilder")
public class FolderChooserDialogBuilder extends AbsObjectWrapper<FolderChooserDialog.Builder>{

    private BA ba;
    private String eventName;
    /**
     * Initializes a new instance of the object.
     */
    public void Initialize(final BA ba, final String eventName) {
    	this.eventName = eventName.toLowerCase(BA.cul);
    	this.ba = ba;
    	FolderChooserDialog.Builder fCDB = new FolderChooserDialog.Builder(null);
    	setObject(fCDB);
           
    }
	
    public FolderChooserDialog build() {
    	return this.getObject().build();
    }
    public FolderChooserDialogBuilder cancelButton(String cancelButton) {
    	// Resolves the string resource by name in the app's package; for a name with no such
    	// resource getIdentifier gives 0, which is passed on unchanged.
    	int resId= BA.applicationContext.getResources().getIdentifier(cancelButton, "string", BA.packageName);
    	this.getObject().cancelButton(resId);
    	return this;
    }    
    public FolderChooserDialogBuilder chooseButton(String chooseButton) {
    	int resId= BA.applicationContext.getResources().getIdentifier(chooseButton, "string", BA.packageName);
    	this.getObject().chooseButton(resId);
    	return this;
    }
    public FolderChooserDialogBuilder initialPath(String initialPath) {
    	this.getObject().initialPath(initialPath);
    	return this;
    }
    public FolderChooserDialog show(){
    	return this.getObject().show();
    }
    public FolderChooserDialogBuilder tag(String tag) {
    	this.getObject().tag(tag);
    	return this;
    }
}
