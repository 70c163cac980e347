/*
 * Exposes two dialog types to B4A code as objects that are initialized with an event name,
 * configured through setters and then shown. The outer class drives a ColorDialog whose positive
 * and negative buttons both raise eventName_click with the pressed button's text. The nested
 * PromptDialogWrapper drives a PromptDialog that wires only a positive button, raising
 * eventName_promptclick. Initialize must come first, since it creates the dialog that every setter
 * and Show use, and it stores the event name in lower case for the event lookup.
 */
package smm.smmcolordialogwrapper;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

import cn.refactor.lib.colordialog.ColorDialog;
import cn.refactor.lib.colordialog.PromptDialog;

@BA.Author("ExampleDev")
@BA.ShortName("ColorDialog")
@BA.Version(0.01f)
public class colordialogwrapper {

    /**
     * Nested (static) class, so B4A can create an instance on its own.
     */
    @BA.ShortName("PromptDialog")
    public static class PromptDialogWrapper{
        /**
         * Created in _initialize and null until then, so the setters and Show throw
         * NullPointerException if called earlier.
         */
        private PromptDialog promptDialog;
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName){
            _initialize(ba, null, eventName);
        }
        public void Show(String positiveBtnLabel, String negativeBtnLabel){
            // When both labels are empty it logs and returns without showing anything; the single
            // & evaluates both sides, so a null label throws here.
            if (positiveBtnLabel.length() == 0 & negativeBtnLabel.length() == 0) {
                BA.Log("You need to set at least one button text");
                return;
            }
            // Only a positive listener is attached; the negative label counts only in the empty
            // check above.
            if (positiveBtnLabel.length() > 0)
                promptDialog.setPositiveListener(positiveBtnLabel, new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog promptDialog) {
                        // The event is raised with no arguments, and only when a matching sub
                        // exists.
                        if (ba.subExists(eventName + "_promptclick"))
                            ba.raiseEvent2(ba,false, eventName + "_promptclick", true);
                        promptDialog.dismiss();
                    }
                });
            promptDialog.show();
        }
        public void _initialize(BA ba, Object tag, String eventName){
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            this.promptDialog = new PromptDialog(ba.context);
        }
        /**
         * Fixed type codes for setDialogType: info 0, help 1, wrong 2, success 3, warning 4.
         */
        public int getDIALOG_TYPE_HELP() {
            return 1;
        }
        public int getDIALOG_TYPE_INFO() {
            return 0;
        }
        public int getDIALOG_TYPE_SUCCESS() {
            return 3;
        }
        public int getDIALOG_TYPE_WARNING() {
            return 4;
        }
        public int getDIALOG_TYPE_WRONG() {
            return 2;
        }
        public void setAnimationEnable(boolean animationEnable){
            promptDialog.setAnimationEnable(animationEnable);
        }
        public void setContentText(String text){
            promptDialog.setContentText(text);
        }
        public void setDialogType(int type){
            promptDialog.setDialogType(type);
        }
        public void setTitle(String title){
            promptDialog.setTitle(title);
        }
    }


    private ColorDialog colorDialog;
    String eventName;
    BA ba;
    public void Initialize(BA ba, String eventName){
        _initialize(ba, null, eventName);
    }
    public void Show(String positiveBtnLabel, String negativeBtnLabel){
        if (positiveBtnLabel.length() == 0 & negativeBtnLabel.length() == 0) {
            BA.Log("You need to set at least one button text");
            return;
        }
        if (positiveBtnLabel.length() > 0)
            colorDialog.setPositiveListener(positiveBtnLabel, new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog cdialog) {
                    // Both buttons raise the same event and pass the button's text, so a handler
                    // tells them apart by text: a button labelled OK calls eventName_click("OK").
                    if (ba.subExists(eventName + "_click"))
                        ba.raiseEvent2(ba,false, eventName + "_click", true, cdialog.getPositiveText().toString());
                    cdialog.dismiss();
                }
            });
        if (negativeBtnLabel.length() > 0)
            colorDialog.setNegativeListener(negativeBtnLabel, new ColorDialog.OnNegativeListener() {
                @Override
                public void onClick(ColorDialog cdialog) {
                    if (ba.subExists(eventName + "_click"))
                        ba.raiseEvent2(ba,false, eventName + "_click", true, cdialog.getNegativeText().toString());
                    cdialog.dismiss();
                }
            });
        colorDialog.show();
    }
    /**
     * The tag argument is not used.
     */
    public void _initialize(BA ba, Object tag, String eventName){
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.colorDialog = new ColorDialog(ba.context);
    }
    public void setAnimationEnable(boolean animationEnable){
        colorDialog.setAnimationEnable(animationEnable);
    }
    public void setColor(int colorId){
        colorDialog.setColor(colorId);
    }
    public void setContentImage(Bitmap bitmap){
        colorDialog.setContentImage(bitmap);
    }
    public void setContentText(String text){
        colorDialog.setContentText(text);
    }
    public void setTitle(String title){
        colorDialog.setTitle(title);
    }
}
