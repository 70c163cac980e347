// Stand-in for the B4A runtime (not shipped with the app): the base of every B4A object wrapper.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object into the wrapper and hands the wrapper back. */
    @SuppressWarnings("unchecked")
    public static Object ConvertToWrapper(Object wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }

    /** The wrapped object of a wrapper, or the object itself. */
    public static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
