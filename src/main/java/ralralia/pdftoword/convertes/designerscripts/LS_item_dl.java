/*
 * Designer-script layout pass that sets the scale rate to 0.3 and then scales every view in the
 * map by it, so the rate has to be set before scaleAll runs.
 */
package ralralia.pdftoword.convertes.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_item_dl {
    
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View __a, anywheresoftware.b4a.keywords.LayoutValues __lv, java.util.Map __additionalRates, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> __views, int __width, int __height, float __scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(__views);
}
}
