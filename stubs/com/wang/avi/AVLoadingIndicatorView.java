// Stand-in for the AVLoadingIndicatorView library (not served): an indeterminate progress bar.
package com.wang.avi;

import android.content.Context;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
