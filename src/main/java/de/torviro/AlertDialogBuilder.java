/*
 * Wraps an AndroidX AlertDialog.Builder as a B4A object, so B4A code can set up a dialog through
 * chained calls and receive its callbacks as subs. Initialize stores the BA instance and a
 * lowercased event prefix, then creates the builder. It must run before any other instance method,
 * because they all work on getObject. Most listener setters install an anonymous listener that
 * checks subExists for the prefix plus a fixed suffix (_oncancel, _ondismiss, _onkey, _onitemclick
 * or _onclick) and raises that sub only when it exists. The configuring methods return this, so a
 * chain can end with show.
 */
package de.torviro;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("AlertDialogBuilder")
@BA.Version(1.0f)
@BA.Author("Sam Example (wrapper)")
public class AlertDialogBuilder extends AbsObjectWrapper<AlertDialog.Builder> {

    /**
     * Kept from Initialize because the listeners run later, when the dialog fires, and need it to
     * look up and raise subs.
     */
    private BA ba;
    /**
     * Stored lowercased, so appending the lowercase suffixes gives a fully lowercase sub name: the
     * prefix "Dlg" becomes "dlg_onclick".
     */
    private String eventName;

    /**
     * Resolves a drawable name in the app package with Resources.getIdentifier. An unknown name
     * gives 0 instead of throwing, and setIcon passes that 0 on.
     */
    public static int GetApplicationDrawableID(String drawName) {
        return BA.applicationContext.getResources().getIdentifier(drawName,
                "drawable", BA.packageName);
    }

    /**
     * Creates the builder on ba.context and stores it as the wrapped object. A null eventName
     * throws at toLowerCase before anything is stored.
     */
    public void Initialize(final BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context);
        setObject(builder);
    }
    /**
     * Raises prefix_oncancel with no arguments, and only when that sub exists. Android's Builder
     * holds one cancel listener, so calling this again replaces the earlier one.
     */
    public AlertDialogBuilder SetOnCancelListener() {
        DialogInterface.OnCancelListener listener = (new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(ba.subExists(eventName + "_oncancel")) {
                    BA.Log("lib:Raising.. " + eventName + "_oncancel()");
                    ba.raiseEvent(this, eventName + "_oncancel");
                }
            }
        });
        getObject().setOnCancelListener(listener);
        return this;
    }
    /**
     * Android dismisses the dialog after a cancel as well as after a button click, so _ondismiss
     * can follow an _oncancel for the same close.
     */
    public AlertDialogBuilder SetOnDismissListener() {
        DialogInterface.OnDismissListener listener = (new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(ba.subExists(eventName + "_ondismiss")) {
                    BA.Log("lib:Raising.. " + eventName + "_ondismiss()");
                    ba.raiseEvent(this, eventName + "_ondismiss");
                }
            }
        });
        getObject().setOnDismissListener(listener);
        return this;
    }
    public AlertDialogBuilder SetOnItemSelectedListener() {
        AdapterView.OnItemSelectedListener listener = (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        getObject().setOnItemSelectedListener(listener);
        return this;
    }
    /**
     * The key event is passed as (keyCode, action). The key counts as consumed only when the sub
     * returns True, and it is not consumed when no sub exists.
     */
    public AlertDialogBuilder SetOnKeyListener() {
        // Android calls onKey for both key down and key up. A single press therefore raises the
        // sub twice, with action 0 and then 1, and keyCode is read from the event.
        DialogInterface.OnKeyListener listener = (new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ba.subExists(eventName + "_onkey")) {
                    BA.Log("lib:Raising.. " + eventName + "_onkey()");
                    Object res = ba.raiseEvent(this, eventName + "_onkey",
                            event.getKeyCode(), event.getAction());
                    // A returned False lets the dialog go on handling the key.
                    return Boolean.TRUE.equals(res);
                }
                return false;
            }
        });
        getObject().setOnKeyListener(listener);
        return this;
    }
    /**
     * The AlertDialog returned by the builder's create is not kept by this wrapper. Only the
     * builder is held.
     */
    public AlertDialogBuilder create() {
        getObject().create();
        return this;
    }
    /**
     * Tapping a row raises _onitemclick with the row index and a constant True, so the third row
     * gives (2, True). setCursor, setItems and both setSingleChoiceItems methods raise the same
     * signature, so one sub can serve any of them.
     */
    public AlertDialogBuilder setAdapter(ListAdapter adapter) {
        DialogInterface.OnClickListener adlistener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which, true);
                }
            }
        });
        getObject().setAdapter(adapter, adlistener);
        return this;
    }
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        getObject().setCancelable(cancelable);
        return this;
    }
    /**
     * Row labels come from the labelColumn column of the cursor. Clicks take the same _onitemclick
     * path as setAdapter.
     */
    public AlertDialogBuilder setCursor(Cursor c, String labelColumn) {
        DialogInterface.OnClickListener adlistener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which, true);
                }
            }
        });
        getObject().setCursor(c, adlistener, labelColumn);
        return this;
    }
    public AlertDialogBuilder setCustomTitle(View customTitleView) {
        getObject().setCustomTitle(customTitleView);
        return this;
    }
    /**
     * Takes a drawable name, not an id, and resolves it with GetApplicationDrawableID. A name that
     * is not found is passed as 0.
     */
    public AlertDialogBuilder setIcon(String resId) {
        getObject().setIcon(GetApplicationDrawableID(resId));
        return this;
    }
    public AlertDialogBuilder setIcon2(Drawable icon) {
        getObject().setIcon(icon);
        return this;
    }
    /**
     * Copies the strings one by one into a CharSequence array of the same length before handing it
     * over. A null array throws at items.length.
     */
    public AlertDialogBuilder setItems(String[] items) {
        CharSequence[] ncs = new CharSequence[items.length];
        int i=0;
        for (final String item : items) {
            ncs[i] = item;
            i++;
        }
        DialogInterface.OnClickListener adlistener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which, true);
                }
            }
        });
        getObject().setItems(ncs, adlistener);
        return this;
    }
    public AlertDialogBuilder setMessage(CharSequence message) {
        getObject().setMessage(message);
        return this;
    }
    /**
     * Raises _onitemclick with the index and the new checked state, so unticking the second item
     * gives (1, False). checkedItems goes to the builder unchanged.
     */
    public AlertDialogBuilder setMultiChoiceItems(String[] items, boolean[] checkedItems) {
        CharSequence[] ncs = new CharSequence[items.length];
        int i=0;
        for (final String item : items) {
            ncs[i] = item;
            i++;
        }
        DialogInterface.OnMultiChoiceClickListener rlistener = (new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which, isChecked);
                }
            }
        });
        getObject().setMultiChoiceItems(ncs, checkedItems, rlistener);
        return this;
    }

    /**
     * The checked state and the labels come from two cursor columns. Unlike the array version, the
     * event carries only the item index and not the checked state.
     */
    public AlertDialogBuilder setMultiChoiceItemsCursor(Cursor c, String isCheckedColumn, String labelColumn) {
        DialogInterface.OnMultiChoiceClickListener rlistener = (new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which);
                }
            }
        });
        getObject().setMultiChoiceItems(c, isCheckedColumn, labelColumn, rlistener);
        return this;
    }

    /**
     * Raises _onclick through raiseEventFromDifferentThread with the arguments (-1, which). With
     * Android's button constants a negative press arrives as (-1, -2), so the first value alone
     * tells the buttons apart. A missing sub is only logged.
     */
    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        DialogInterface.OnClickListener listener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onclick()");
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onclick", true, new Object[]{-1, which});
                } else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onclick");
                }
            }
        });
        getObject().setNegativeButton(text, listener);
        return this;
    }
    /**
     * Takes the same path as the negative button, but the first value is 0, so a neutral press
     * arrives as (0, -3).
     */
    public AlertDialogBuilder setNeutralButton(CharSequence text) {
        DialogInterface.OnClickListener listener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onclick()");
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onclick", true, new Object[]{0, which});
                } else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onclick");
                }
            }
        });
        getObject().setNeutralButton(text, listener);
        return this;
    }
    /**
     * Takes the same path with a first value of 1, so a positive press arrives as (1, -1).
     */
    public AlertDialogBuilder setPositiveButton(CharSequence text) {
        DialogInterface.OnClickListener listener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onclick()");
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onclick", true, new Object[]{1, which});
                } else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onclick");
                }
            }
        });
        getObject().setPositiveButton(text, listener);
        return this;
    }
    /**
     * checkedItem is the index of the preselected row, and Android takes -1 for none. Clicks raise
     * (index, True).
     */
    public AlertDialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn) {
        DialogInterface.OnClickListener listener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which, true);
                }
            }
        });
        getObject().setSingleChoiceItems( cursor, checkedItem, labelColumn, listener);
        return this;
    }
    /**
     * Takes CharSequence items directly, so no copy is made. Clicks raise the same (index, True)
     * event as the cursor version.
     */
    public AlertDialogBuilder setSingleChoiceItems2(CharSequence[] items, int checkedItem) {
        DialogInterface.OnClickListener listener = (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ba.subExists(eventName + "_onitemclick")) {
                    BA.Log("lib:Raising.. " + eventName + "_onitemclick()");
                    ba.raiseEvent(this, eventName + "_onitemclick", which, true);
                }
            }
        });
        getObject().setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }
    public AlertDialogBuilder setTitle(CharSequence title) {
        getObject().setTitle(title);
        return this;
    }
    public AlertDialogBuilder setView(View view) {
        getObject().setView(view);
        return this;
    }
    /**
     * The four spacing values go straight to the builder's setView overload, together with the
     * view.
     */
    public AlertDialogBuilder setView2(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom ) {
        getObject().setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
        return this;
    }
    /**
     * The builder's show creates a dialog and shows it. This wrapper returns itself and keeps no
     * reference to that dialog.
     */
    public AlertDialogBuilder show() {
        getObject().show();
        return this;
    }
}
