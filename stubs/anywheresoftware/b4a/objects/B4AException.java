// Stand-in for the B4A runtime: an exception as B4A hands it on.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
