package de.torviro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * A B4A view wrapper around AVLoadingIndicatorView. It can be created in code or placed through the
 * designer.
 */
@BA.Author("Sam Example (wrapper)")
@BA.ShortName("AVLoadingIndicatorView")
@BA.Version(1.0f)
public class AVLoadingIndicatorViewWrapper extends ViewWrapper<AVLoadingIndicatorView> implements Common.DesignerCustomView {

    /**
     * Puts the indicator in place of the designer's base panel.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void _initialize(final BA ba, Object ppw, String eventName) {
        setObject(new AVLoadingIndicatorView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }
}
