// Stand-in for the B4A JavaObject library: reflection on a class (InitializeStatic) or on an
// object.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : BA.applicationContext);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c, params)) {
                setObject(c.newInstance(params));
                return this;
            }
        throw new NoSuchMethodException(className);
    }

    private Class<?> targetClass() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    public Object GetField(String field) throws Exception {
        return targetClass().getField(field).get(getObject() instanceof Class ? null : getObject());
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        if (params == null)
            params = new Object[0];
        for (Method m : targetClass().getMethods())
            if (m.getName().equals(method) && fits(m, params))
                return m.invoke(getObject() instanceof Class ? null : getObject(), params);
        throw new NoSuchMethodException(method);
    }

    private static boolean fits(Executable e, Object[] params) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != params.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (params[i] != null && !t.isInstance(params[i]))
                return false;
        }
        return true;
    }
}
