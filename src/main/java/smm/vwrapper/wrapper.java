/*
 * B4A wrapper around ColorDialog with a single positive button: Initialize creates the dialog, the
 * setters configure it, and Show attaches the button listener and displays the dialog in one
 * chained call.
 */
package smm.vwrapper;

import anywheresoftware.b4a.BA;

import cn.refactor.lib.colordialog.ColorDialog;

@BA.Author("ExampleDev")
@BA.ShortName("ColorDialog")
@BA.Version(0.01f)
public class wrapper {
        private ColorDialog colorDialog;
        private String eventName;
        private BA ba;
        public void Initialize(BA ba, String eventName){
            _initialize(ba, null, eventName);
        }
        /**
         * No empty-label check here; the listener is attached on each call and show() is called on
         * the object that setPositiveListener returns.
         */
        public void Show(String positiveBtnLabel){
            colorDialog.setPositiveListener(positiveBtnLabel, new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog cdialog) {
                    // The listener raises the event, then dismisses the dialog.
                    if (ba.subExists(eventName + "_click"))
                        ba.raiseEvent2(ba,false, eventName + "_click", true);
                    cdialog.dismiss();
                }
            }).show();
        }
        /**
         * Must run before any other method, since it creates colorDialog; the event name is
         * lowercased so the lookup of eventName_click matches.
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
        public void setContentText(String text){
            colorDialog.setContentText(text);
        }
        public void setTitle(String title){
            colorDialog.setTitle(title);
        }
}
