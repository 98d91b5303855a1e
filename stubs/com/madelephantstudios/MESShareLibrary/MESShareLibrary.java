// Stand-in for the MESShareLibrary B4A library: shares a file through the system's chooser.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class MESShareLibrary {
	public void sharebinary(BA ba, String uri, String mimeType, String text, String title) {
		Intent send = new Intent(Intent.ACTION_SEND).setType(mimeType)
				.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)).putExtra(Intent.EXTRA_TEXT, text);
		ba.context.startActivity(Intent.createChooser(send, title));
	}
}
