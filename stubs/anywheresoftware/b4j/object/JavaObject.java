// Stand-in for the JavaObject library: creates objects and calls their methods by name, boxed
// arguments matching primitive parameters.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	private Class<?> cls;

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		cls = Class.forName(className);
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : cls.getConstructors()) {
			if (matches(c.getParameterTypes(), a)) {
				setObject(c.newInstance(a));
				return;
			}
		}
		throw new NoSuchMethodException(className + " constructor");
	}

	public void InitializeStatic(String className) throws Exception {
		cls = Class.forName(className);
		setObject(null);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && matches(m.getParameterTypes(), a))
				return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}

	private static boolean matches(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (args[i] == null || !t.equals(primitive(args[i].getClass())))
					return false;
			} else if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> primitive(Class<?> boxed) {
		try {
			return (Class<?>) boxed.getField("TYPE").get(null);
		} catch (Exception e) {
			return null;
		}
	}
}
