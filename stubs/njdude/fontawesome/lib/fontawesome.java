// Stand-in for the FontAwesome B4A library: the FontAwesome 4 font from the assets and the icons
// this app names.
package njdude.fontawesome.lib;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class fontawesome {
	private static final HashMap<String, Character> icons = new HashMap<String, Character>();
	static {
		icons.put("fa-home", '\uf015');
		icons.put("fa-save", '\uf0c7');
		icons.put("fa-share-alt-square", '\uf1e1');
		icons.put("fa-image", '\uf03e');
		icons.put("fa-camera", '\uf030');
		icons.put("fa-pencil-square-o", '\uf044');
		icons.put("fa-crop", '\uf125');
		icons.put("fa-rotate-left", '\uf0e2');
		icons.put("fa-rotate-right", '\uf01e');
		icons.put("fa-plus", '\uf067');
		icons.put("fa-cog", '\uf013');
		icons.put("fa-angle-double-right", '\uf101');
		icons.put("fa-angle-double-left", '\uf100');
	}
	private TypefaceWrapper typeface;

	public String _initialize(BA ba) {
		typeface = new TypefaceWrapper();
		typeface.setObject(TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf"));
		return "";
	}

	public TypefaceWrapper _fontawesometypeface() {
		return typeface;
	}

	/**
	 * Only the names put in the table above are known here, while the library covers the whole
	 * icon set; any other name gives the four-letter text null from String.valueOf.
	 */
	public String _getfontawesomeiconbyname(String name) {
		return String.valueOf(icons.get(name));
	}
}
