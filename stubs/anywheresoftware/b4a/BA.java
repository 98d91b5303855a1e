// Stand-in for the B4A runtime's BA: a module's event subs, found by lower-cased name and raised
// with the event's parameters, and the static helpers that compiled B4A code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** The application of the newest BA; Common's context-free members use it. */
	public static Context applicationContext;
	public final Context context;
	public final BALayout vg;
	public final Activity activity;
	public final SharedProcessBA sharedProcessBA;
	private HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused = true;
		final ArrayList<Runnable> eventsDuringPause = new ArrayList<Runnable>();
		Object sender;
		Exception lastException;
		int nextRequestCode = 1;
		final HashMap<Integer, IOnActivityResult> onActivityResultMap = new HashMap<Integer, IOnActivityResult>();
	}

	/** Receives the result of a request that startActivityForResult sent. */
	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		this.activity = context instanceof Activity ? (Activity) context : null;
		applicationContext = context.getApplicationContext();
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<String, Method>();
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the module's sub for the event. While the activity is paused the event waits for the resume, unless allowDuringPause. */
	public Object raiseEvent2(final Object sender, boolean allowDuringPause, final String event, boolean throwErrorIfMissing, final Object... params) {
		final Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			sharedProcessBA.eventsDuringPause.add(new Runnable() {
				public void run() {
					raiseEvent2(sender, true, event, false, params);
				}
			});
			return null;
		}
		Object old = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, convertParams(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = old;
		}
	}

	private static Object[] convertParams(Class<?>[] types, Object[] params) {
		Object[] res = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object p = params == null ? null : params[i];
			if (p instanceof Number && types[i] == int.class)
				p = ((Number) p).intValue();
			res[i] = p;
		}
		return res;
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		if (!subExists(hook))
			return false;
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	/** Leaving the pause runs the events that came while it lasted, in their order. */
	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
		if (value)
			return;
		ArrayList<Runnable> events = new ArrayList<Runnable>(sharedProcessBA.eventsDuringPause);
		sharedProcessBA.eventsDuringPause.clear();
		for (Runnable r : events)
			handler.post(r);
	}

	/** Starts the intent from the current activity; its result goes to the listener. */
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		BA ba = activity != null ? this : sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		int requestCode = sharedProcessBA.nextRequestCode++;
		sharedProcessBA.onActivityResultMap.put(requestCode, listener);
		ba.activity.startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult listener = sharedProcessBA.onActivityResultMap.remove(requestCode);
		if (listener != null)
			listener.ResultArrived(resultCode, intent);
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	/** The index of the first value equal to test, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
