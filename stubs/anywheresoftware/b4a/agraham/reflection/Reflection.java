// Stand-in for the Reflection library: calls methods and reads fields of the object in Target.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    public BA GetActivityBA(BA ba) {
        return ba;
    }

    private static Method find(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    public Object RunMethod(String method) throws Exception {
        return find(Target.getClass(), method, new Class<?>[0]).invoke(Target);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        // Only class names work here and arg stays a string; the Reflection library also takes
        // names such as java.lang.int and converts.
        return find(Target.getClass(), method, new Class<?>[] {Class.forName(type)}).invoke(Target, arg);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < t.length; i++) t[i] = Class.forName(types[i]);
        return find(Class.forName(className), method, t).invoke(null, args == null ? new Object[0] : args);
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> k = Target.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }
}
