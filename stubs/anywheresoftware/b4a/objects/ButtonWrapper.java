// Stand-in for the B4A runtime: a B4A button.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
