/*
 * Presents one file-picker list entry to B4A by wrapping a FileListItem. Initialize creates an
 * empty item and stores it as the wrapped object, and each other method forwards to that item, so
 * Initialize has to run before any of them.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.github.angads25.filepicker.model.FileListItem;

@BA.ShortName("FileListItem")
public class FileListItemWrapper extends AbsObjectWrapper<FileListItem>{

    private BA ba;
    private String eventName;
    /**
     * Initializes a new instance of the object.
     */
    public void Initialize(final BA ba, final String eventName) {
    	this.eventName = eventName.toLowerCase(BA.cul);
    	this.ba = ba;
    	FileListItem fLI = new FileListItem();
    	setObject(fLI);
    }
    
    
    /**
     * Takes the library's FileListItem rather than this wrapper and returns whatever that item's
     * own comparison yields, so ordering follows the library's rule.
     */
    public int compareTo(FileListItem another) {
    	return this.getObject().compareTo(another);
    }
    public String getFilename() {
    	return this.getObject().getFilename();
    }
    public String getLocation() {
    	return this.getObject().getLocation();
    }
    public long getTime() {
    	return this.getObject().getTime();
    }
    public boolean isDirectory() {
    	return this.getObject().isDirectory();
    }
    public boolean isMarked() {
    	return this.getObject().isMarked();
    }
    public void setDirectory(boolean isDir) {
    	this.getObject().setDirectory(isDir);
    }
    public void setFilename(String filename) {
    	this.getObject().setFilename(filename);
    }
    public void setLocation(String location) {
    	this.getObject().setLocation(location);
    }
    public void setMarked(boolean isMarked) {
    	this.getObject().setMarked(isMarked);
    }
    public void setTime(long time) {
    	this.getObject().setTime(time);
    }
}
