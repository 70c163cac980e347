/*
 * Wraps a color chooser dialog builder for B4A and accepts resource names where the builder
 * expects resource ids. Initialize stores the BA instance and a lowercased prefix, then creates
 * the builder. The configuring methods resolve any names with Resources.getIdentifier, forward the
 * result and return this for chaining. build and show end the chain, returning the dialog itself
 * instead of the wrapper.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

@BA.ShortName("ColorChooserDialogBuilder")
public class ColorChooserDialogBuilder extends AbsObjectWrapper<ColorChooserDialog.Builder> {

    private BA ba;
    private String eventName;

    public void Initialize(final BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        ColorChooserDialog.Builder builder = new ColorChooserDialog.Builder(null,0);
        setObject(builder);
    }
    public ColorChooserDialogBuilder accentMode(boolean enabled) {
        getObject().accentMode(enabled);
        return this;
    }
    public ColorChooserDialogBuilder allowUserColorInput(boolean allow) {
        getObject().allowUserColorInput(allow);
        return this;
    }
    public ColorChooserDialogBuilder allowUserColorInputAlpha(boolean allow) {
        getObject().allowUserColorInputAlpha(allow);
        return this;
    }

    /**
     * Looks the name up as a string resource. An unknown name gives id 0, which is passed on as
     * is.
     */
    public ColorChooserDialogBuilder backButton(String textRes) {
        int tres = BA.applicationContext.getResources().getIdentifier(textRes,
                "string", BA.packageName);
        getObject().backButton(tres);
        return this;
    }

    /**
     * Returns the built dialog rather than this wrapper, so a chain of calls stops here.
     */
    public ColorChooserDialog build() {
        return getObject().build();
    }
    /**
     * Resolves the label the same way as backButton.
     */
    public ColorChooserDialogBuilder cancelButton(String textRes) {
        int trs = BA.applicationContext.getResources().getIdentifier(textRes,
                "string", BA.packageName);
        getObject().cancelButton(trs);
        return this;
    }
    public ColorChooserDialogBuilder customButton(String textRes) {
        int trs = BA.applicationContext.getResources().getIdentifier(textRes,
                "string", BA.packageName);
        getObject().customButton(trs);
        return this;
    }
    /**
     * The colors and the two-level array of sub-colors go to the builder unchanged.
     */
    public ColorChooserDialogBuilder customColors(int[] colors, int[][] matSubColors) {
        getObject().customColors(colors, matSubColors);
        return this;
    }

    /**
     * Looks the name up as an array resource rather than a string resource, then passes that id on
     * with the sub-colors.
     */
    public ColorChooserDialogBuilder customColorsRes(String colorArrayRes, int[][] matSubColors) {
        int trs = BA.applicationContext.getResources().getIdentifier(colorArrayRes,
                "array", BA.packageName);
        getObject().customColors(trs, matSubColors);
        return this;
    }
    /**
     * The label is a string resource name. An unknown name resolves to 0.
     */
    public ColorChooserDialogBuilder doneButton(String textRes) {
        int trs = BA.applicationContext.getResources().getIdentifier(textRes,
                "string", BA.packageName);
        getObject().doneButton(trs);
        return this;
    }
    public ColorChooserDialogBuilder dynamicButtonColor(boolean dynamicButtonColor) {
        getObject().dynamicButtonColor(dynamicButtonColor);
        return this;
    }

    /**
     * Looks up a color resource by name and passes its ARGB value to preselect. An unknown name
     * gives id 0, which names no colour, so getColor throws.
     */
    public ColorChooserDialogBuilder preselect(String preselect) {
        int colorId = BA.applicationContext.getResources().getIdentifier(preselect,
                "color", BA.packageName);
        getObject().preselect(BA.applicationContext.getResources().getColor(colorId));
        return this;
    }

    /**
     * The text is treated as a string resource name and resolved to an id, like the button labels.
     */
    public ColorChooserDialogBuilder presetsButton(String text) {
        int trs = BA.applicationContext.getResources().getIdentifier(text,
                "string", BA.packageName);
        getObject().presetsButton(trs);
        return this;
    }
    /**
     * Returns the dialog that is shown rather than the wrapper.
     */
    public ColorChooserDialog show() {
        return getObject().show();
    }
    /**
     * The subtitle is also a string resource name, resolved like the button labels.
     */
    public ColorChooserDialogBuilder titleSub(String text) {
        int trs = BA.applicationContext.getResources().getIdentifier(text,
                "string", BA.packageName);
        getObject().titleSub(trs);
        return this;
    }
}
