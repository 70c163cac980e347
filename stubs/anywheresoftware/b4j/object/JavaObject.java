// Stand-in for B4A's JavaObject library (not shipped with the app): reflection over any object or
// class, and proxies that raise <prefix>_event(methodName, args) in a module.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** The module's activity, or the application context in a service. */
    public JavaObject InitializeContext(BA ba) {
        Object activity = ba.getActivity();
        setObject(activity != null ? activity : BA.applicationContext);
        return this;
    }

    /** The class itself, for static members; a nested class may be written with dots. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        String name = className;
        while (true) {
            try {
                setObject(Class.forName(name));
                return this;
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0) {
                    throw e;
                }
                name = name.substring(0, dot) + "$" + name.substring(dot + 1);
            }
        }
    }

    private Class<?> targetClass() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (args[i] == null) {
                if (t.isPrimitive()) {
                    return false;
                }
                continue;
            }
            if (t.isPrimitive()) {
                t = java.lang.invoke.MethodType.methodType(t).wrap().returnType();
            }
            if (!t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    public Object RunMethod(String methodName, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(methodName) && fits(m.getParameterTypes(), a)) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(getObject() instanceof Class ? null : getObject(), a);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
            }
        }
        for (Method m : targetClass().getMethods()) {
            if (m.getName().equals(methodName) && fits(m.getParameterTypes(), a)) {
                return m.invoke(getObject(), a);
            }
        }
        throw new NoSuchMethodException(targetClass().getName() + "." + methodName);
    }

    public JavaObject RunMethodJO(String methodName, Object[] args) throws Exception {
        return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(methodName, args));
    }

    public Object GetField(String fieldName) throws Exception {
        for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(getObject());
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(fieldName);
    }

    public JavaObject GetFieldJO(String fieldName) throws Exception {
        return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), GetField(fieldName));
    }

    /** A proxy of the interface whose calls raise <eventPrefix>_event(methodName, args). */
    public Object CreateEvent(BA ba, String interfaceName, String eventPrefix, Object defaultReturn)
            throws ClassNotFoundException {
        Class<?> iface = Class.forName(interfaceName);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : eventPrefix;
            }
            Object result = ba.raiseEvent(proxy, eventPrefix + "_event", method.getName(), args);
            return method.getReturnType() == void.class ? null : result != null ? result : defaultReturn;
        });
    }
}
