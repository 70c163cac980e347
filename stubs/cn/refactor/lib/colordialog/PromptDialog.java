// Stand-in for the cn.refactor colordialog library (not served): a message dialog whose title bar
// colour tells its type (info, help, wrong, success, warning), with one button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends Dialog {
    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    private static final int[] TYPE_COLORS = {Color.rgb(52, 152, 219), Color.rgb(155, 89, 182),
            Color.rgb(231, 76, 60), Color.rgb(46, 204, 113), Color.rgb(241, 196, 15)};
    private final TextView titleView, contentView;
    private final LinearLayout root;

    public PromptDialog(Context context) {
        super(context);
        root = ColorDialog.column(context);
        titleView = ColorDialog.title(context);
        contentView = ColorDialog.content(context);
        root.addView(titleView);
        root.addView(contentView);
        setContentView(root);
        setDialogType(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public PromptDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        return this;
    }

    public PromptDialog setContentText(CharSequence text) {
        contentView.setText(text);
        return this;
    }

    public PromptDialog setDialogType(int type) {
        titleView.setBackgroundColor(TYPE_COLORS[type]);
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(v -> l.onClick(this));
        root.addView(b);
        return this;
    }
}
