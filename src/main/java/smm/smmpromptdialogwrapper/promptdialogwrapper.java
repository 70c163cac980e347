/*
 * Standalone B4A wrapper around PromptDialog, set up by Initialize, configured through setters and
 * shown by Show, which wires only a positive button that raises eventName_promptclick and then
 * dismisses the dialog. Initialize must run first, as it creates the dialog that the other methods
 * use.
 */
package smm.smmpromptdialogwrapper;

import anywheresoftware.b4a.BA;

import cn.refactor.lib.colordialog.PromptDialog;

@BA.Author("ExampleDev")
@BA.ShortName("PromptDialog")
public class promptdialogwrapper {

        private PromptDialog promptDialog;
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName){
            _initialize(ba, null, eventName);
        }
        public void Show(String positiveBtnLabel, String negativeBtnLabel){
            // If both labels are empty it logs and returns; the non-short-circuit & evaluates both
            // sides, so either label being null throws.
            if (positiveBtnLabel.length() == 0 & negativeBtnLabel.length() == 0) {
                BA.Log("You need to set at least one button text");
                return;
            }
            // Only the positive label gets a listener; the negative one counts only in the check
            // above.
            if (positiveBtnLabel.length() > 0)
                promptDialog.setPositiveListener(positiveBtnLabel, new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog promptDialog) {
                        // Raised with no arguments and only if the sub exists; the dialog is
                        // dismissed either way.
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
         * Type codes for setDialogType: info 0, help 1, wrong 2, success 3, warning 4.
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
            promptDialog.setTitleText(title);
        }
    }
