// Stand-in for agraham's Reflection library: calls a one-argument method on Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** type names a primitive as "java.lang.boolean", "java.lang.int" and so on. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c;
        Object value;
        switch (type) {
            case "java.lang.boolean": c = boolean.class; value = Boolean.parseBoolean(arg); break;
            case "java.lang.int": c = int.class; value = Integer.parseInt(arg); break;
            case "java.lang.float": c = float.class; value = Float.parseFloat(arg); break;
            default: c = Class.forName(type); value = arg;
        }
        Method m = Target.getClass().getMethod(method, c);
        return m.invoke(Target, value);
    }
}
