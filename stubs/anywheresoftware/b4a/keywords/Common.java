// Stand-in for the B4A runtime's Common: the keywords that compiled B4A code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static final TypefaceWrapper Typeface = null;
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000, Blue = 0xFF0000FF, Cyan = 0xFF00FFFF, DarkGray = 0xFF444444,
				Gray = 0xFF888888, Green = 0xFF00FF00, LightGray = 0xFFCCCCCC, Magenta = 0xFFFF00FF, Red = 0xFFFF0000,
				White = 0xFFFFFFFF, Yellow = 0xFFFFFF00, Transparent = 0;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return (alpha << 24) | (red << 16) | (green << 8) | blue;
		}
	}

	/** The button that closed a dialog: its positive, neutral (cancel) or negative one. */
	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static class File {
		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}

		public static String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).getAbsolutePath();
		}

		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static boolean IsDirectory(String dir, String name) {
			return new java.io.File(dir, name).isDirectory();
		}

		public static void MakeDir(String dir, String name) {
			new java.io.File(dir, name).mkdirs();
		}

		public static String Combine(String dir, String name) {
			return new java.io.File(dir, name).toString();
		}

		public static AbsObjectWrapper<OutputStream> OpenOutput(String dir, String name, boolean append) throws IOException {
			AbsObjectWrapper<OutputStream> out = new AbsObjectWrapper<OutputStream>();
			out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
			return out;
		}
	}

	/** Loads a bitmap from the assets, from a content URI that a chooser gave ("ContentDir") or from a file. */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in;
		if (dir.equals(File.getDirAssets()))
			in = BA.applicationContext.getAssets().open(fileName);
		else if (dir.equals("ContentDir"))
			in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
		else
			in = new java.io.FileInputStream(new java.io.File(dir, fileName));
		try {
			Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null)
				throw new IOException("Not a picture: " + fileName);
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(bmp);
			return b;
		} finally {
			in.close();
		}
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/**
	 * The icon argument is ignored in this stub, unlike B4A's Msgbox2, which draws the bitmap near
	 * the title when it is not Null.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(true);
		return Msgbox.show(b, positive, cancel, negative);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	/** A random whole number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}
}
