// Stand-in for androidx AppCompat's AlertDialog (not served): hands on to android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Unlike AppCompat's AlertDialog, which is itself a Dialog, this class is not one; the shown
 * window is reached only through the dialog field, which the library class does not have.
 */
public class AlertDialog {
    public final android.app.AlertDialog dialog;

    /**
     * AppCompat's AlertDialog is constructed from a Context; here it wraps an existing platform
     * dialog instead.
     */
    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder b;

        public Builder(Context context) {
            b = new android.app.AlertDialog.Builder(context);
        }

        public AlertDialog create() {
            return new AlertDialog(b.create());
        }

        public AlertDialog show() {
            return new AlertDialog(b.show());
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener l) {
            b.setAdapter(adapter, l);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            b.setCancelable(cancelable);
            return this;
        }

        public Builder setCursor(Cursor cursor, DialogInterface.OnClickListener l, String labelColumn) {
            b.setCursor(cursor, l, labelColumn);
            return this;
        }

        public Builder setCustomTitle(View view) {
            b.setCustomTitle(view);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            b.setIcon(icon);
            return this;
        }

        public Builder setIcon(int iconId) {
            b.setIcon(iconId);
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener l) {
            b.setItems(items, l);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            b.setMessage(message);
            return this;
        }

        public Builder setMultiChoiceItems(Cursor cursor, String isChecked, String label,
                DialogInterface.OnMultiChoiceClickListener l) {
            b.setMultiChoiceItems(cursor, isChecked, label, l);
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checked,
                DialogInterface.OnMultiChoiceClickListener l) {
            b.setMultiChoiceItems(items, checked, l);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
            b.setNegativeButton(text, l);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener l) {
            b.setNeutralButton(text, l);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) {
            b.setPositiveButton(text, l);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener l) {
            b.setOnCancelListener(l);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l) {
            b.setOnDismissListener(l);
            return this;
        }

        public Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
            b.setOnItemSelectedListener(l);
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener l) {
            b.setOnKeyListener(l);
            return this;
        }

        public Builder setSingleChoiceItems(Cursor cursor, int checked, String label, DialogInterface.OnClickListener l) {
            b.setSingleChoiceItems(cursor, checked, label, l);
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checked, DialogInterface.OnClickListener l) {
            b.setSingleChoiceItems(items, checked, l);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            b.setTitle(title);
            return this;
        }

        public Builder setView(View view) {
            b.setView(view);
            return this;
        }

        /** The spacing is left to the platform's dialog. */
        public Builder setView(View view, int left, int top, int right, int bottom) {
            b.setView(view);
            return this;
        }
    }
}
