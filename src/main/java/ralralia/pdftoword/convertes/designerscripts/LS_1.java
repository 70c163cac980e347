/*
 * Designer-script layout pass run with the view map and scale: it pins the banner panel's height
 * to 52 scaled units, centres three buttons horizontally within their parent panels, and stretches
 * xclv from the left edge to the album panel's width.
 */
package ralralia.pdftoword.convertes.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_1 {
    
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View __a, anywheresoftware.b4a.keywords.LayoutValues __lv, java.util.Map __additionalRates, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> __views, int __width, int __height, float __scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
__views.get("pnl_bannerads").vw.setHeight((int)((52d)*__scale));
// Centring example: a 400-pixel panel and a 100-pixel button give left = 200 - 50 = 150.
__views.get("cmd_gotoconvert").vw.setLeft((int)((__views.get("pnl_album").vw.getWidth())/2d-(__views.get("cmd_gotoconvert").vw.getWidth()/2)));
__views.get("btn_downloadmain").vw.setLeft((int)((__views.get("pnl_download").vw.getWidth())/2d-(__views.get("btn_downloadmain").vw.getWidth()/2)));
__views.get("btn_convert").vw.setLeft((int)((__views.get("pnl_currentdown").vw.getWidth())/2d-(__views.get("btn_convert").vw.getWidth()/2d)));
__views.get("xclv").vw.setLeft((int)(0d));
__views.get("xclv").vw.setWidth((int)((__views.get("pnl_album").vw.getWidth())-(0)));
}
}
