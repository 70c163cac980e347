/*
 * Lists a folder's files as name-and-time records sorted by last-modified time, and opens or
 * shares a file of starter._thumucluu through the content URI that starter._provider gives.
 * _sortfilebydate does its whole listing and sort inside the first resume call and hands the list
 * back as the resumable sub's result, so callers wait on the returned wrapper.
 */
package ralralia.pdftoword.convertes;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The files of the save folder: listed by date, opened or shared through the file provider.
 */
public class clsfile {
    private BA ba;

    /**
     * One row of the sorted list: fm holds the file name and ts its last-modified time in
     * milliseconds.
     */
    public static class _filenamedate {
        public boolean IsInitialized;
        public String fm;
        public long ts;

        public void Initialize() {
            IsInitialized = true;
            fm = "";
            ts = 0L;
        }
    }

    public String _initialize(BA ba) throws Exception {
        this.ba = ba;
        return "";
    }

    public Common.ResumableSubWrapper _sortfilebydate(String dir, boolean ascending) throws Exception {
        ResumableSub_SortFileByDate rsub = new ResumableSub_SortFileByDate(this, dir, ascending);
        // Resuming at once runs the entire body synchronously, and a caller waits on the wrapper
        // returned next to receive the list.
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /** Returns the folder's files as _filenamedate, oldest first when ascending, else newest first. */
    public static class ResumableSub_SortFileByDate extends BA.ResumableSub {
        clsfile parent;
        String _dir;
        boolean _ascending;
        List _files = null;

        public ResumableSub_SortFileByDate(clsfile parent, String _dir, boolean _ascending) {
            this.parent = parent;
            this._dir = _dir;
            this._ascending = _ascending;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            _files = new List();
            _files.Initialize();
            // The isFile filter leaves subfolders out. listFiles gives null for a missing or
            // unreadable folder, and the loop treats that as an empty array, so the result is an
            // empty list.
            java.io.File[] found = new java.io.File(_dir).listFiles(java.io.File::isFile);
            for (java.io.File f : found == null ? new java.io.File[0] : found) {
                _filenamedate fd = new _filenamedate();
                fd.Initialize();
                fd.fm = f.getName();
                fd.ts = f.lastModified();
                _files.Add(fd);
            }
            // Multiplying by -1 flips the order: with times 100 and 200, ascending yields 100 then
            // 200, and descending yields 200 then 100.
            _files.getObject().sort((a, b) -> Long.compare(((_filenamedate) a).ts, ((_filenamedate) b).ts)
                    * (_ascending ? 1 : -1));
            Common.ReturnFromResumableSub(this, _files);
        }
    }

    /** Views (open) or shares a file of the save folder. */
    public String _opensharefile(boolean open, String fileName, String mimeType) throws Exception {
        Uri uri = (Uri) starter._provider._getfileuri(starter._thumucluu, fileName);
        Intent intent;
        if (open) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // Without the read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Common.StartActivity(ba, intent);
        return "";
    }

    public String _travemimetype(String fileName) throws Exception {
        return main._travetypeintet(fileName);
    }
}
