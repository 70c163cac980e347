// Stand-in for the B4A runtime: the marker of a B4A activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
}
