/*
 * Runs a single-screen photo editor on the B4A runtime. The Android lifecycle methods create the
 * runtime objects, wait for the first layout pass and then raise "globals", "activity_create" and
 * "activity_resume", which reach the static underscore-prefixed handlers by event name. A picture
 * enters imgv from the gallery chooser or the camera and is fitted to the view by rebitmap. After
 * that, one edit mode at a time (text, stickers, crop or free drawing) is opened, recorded in
 * editmode, and committed or undone by save1btn or discardbtn. The handlers share state through
 * mostCurrent's view fields and static flags, and savebtn and sharebtn trim the fitted margins and
 * write a JPEG.
 */
package com.yk.writephoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * main is both the screen's Activity and the B4AActivity the runtime drives. Static fields keep
 * process-wide state and edit flags across instance recreation. The public instance fields hold
 * view and helper wrappers, which the globals handler rebuilds on mostCurrent each time an
 * instance is created.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that handlers act on. onCreate and onResume set it and onPause clears it.
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it so that work queued for
	 * an older instance is dropped. Most handlers below reach their views through it, so they can
	 * only run while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout just before it calls
	 * afterFirstLayout, so the layout poll triggers setup at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. onCreate uses it to
	 * build processBA only once, and afterFirstLayout passes it to activity_create as the
	 * firstTime argument before clearing it.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of this class and of busyst are set
     * up once per process rather than once per instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built by the first onCreate. Hooks, sub lookups and event
	 * raising all go through it, so it must exist before any other lifecycle method runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object tied to layout. It is created only in afterFirstLayout, so it
	 * stays null between onCreate and the first layout pass; onResume relies on that to skip the
	 * resume message.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Menu entries collected through addMenuItem while activity_create runs. onCreateOptionsMenu
	 * turns each one into a platform menu item, and a null list means no menu.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate that is not
     * the first in the process finishes that instance if it is still alive and differs from the
     * new one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answers to subExists for the two key handlers. Each is null until the first
     * key event and then stays fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static anywheresoftware.b4a.phone.Phone.ContentChooser _ccimage = null;
/**
 * Stays 0 until the current edit places its first text or sticker on stickersview, then becomes 1.
 * It decides whether the overlay background is built from imgv's bitmap or from the overlay's own
 * composed bitmap. save1btn, discardbtn and homebtn reset it to 0.
 */
public static byte _isviewstickers = 0;
/**
 * Read only by cambtn_click, which initializes the camera while this is 0; globals sets it to 0.
 */
public static byte _iscamerashow = 0;
public static int _editmode = 0;
/**
 * Text size that addbtn_click uses for both measuring and drawing. drawfonts starts it at 40, and
 * sp_itemclick replaces it with the chosen spinner value.
 */
public static int _spnumber = 0;
/**
 * Color shared by added text and free-drawing strokes. colorsp_itemclick and colorbtn_click set it
 * from the pickers, and drawpathbtn_click and drawtextbtn_click reset it to red when their mode
 * opens.
 */
public static int _colorint = 0;
/**
 * startx, starty, widthx and heighty hold the picture rectangle found by the margin scans in
 * savebtn_click and sharebtn_click. They are static, and startx and starty are only overwritten
 * when a scan meets an opaque pixel, so a scan that meets none keeps the value from the previous
 * call.
 */
public static int _startx = 0;
public static int _starty = 0;
public static int _widthx = 0;
public static int _heighty = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _homebtn = null;
public njdude.fontawesome.lib.fontawesome _fa = null;
public anywheresoftware.b4a.objects.PanelWrapper _pntop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _savebtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sharebtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _stickersbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _txtbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cambtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _chimgbtn = null;
/**
 * Camera wrapper whose event prefix "cam" routes its callbacks to cam_ready and cam_picturetaken.
 */
public xvs.ACL.ACL _cam = null;
public anywheresoftware.b4a.objects.ButtonWrapper _takebtn = null;
/**
 * Overlay shared by the text and sticker modes. It shows a background drawable with a movable
 * watermark bitmap on top, and its getBitmap result is what save1btn commits to imgv.
 */
public de.donmanfred.StickerViewWrapper _stickersview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _crop = null;
/**
 * Crop view used by crop mode. save1btn takes its cropped image, while discardbtn and homebtn
 * remove it from pnlimg.
 */
public de.donmanfred.CropImageViewWrapper _civ = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _svstickers = null;
public anywheresoftware.b4a.objects.ButtonWrapper _save1btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _discardbtn = null;
/**
 * Holds the committed picture. Every edit mode starts from its bitmap and save1btn writes the
 * result back into it. rebitmap also sizes its output by this view's width and height.
 */
public flm.b4a.betterimageview.BetterImageViewWrapper _imgv = null;
/**
 * Thirty-two thumbnail slots created by globals. stickersbtn_click fills them from assets, and the
 * save, discard and home handlers empty and detach every slot.
 */
public flm.b4a.betterimageview.BetterImageViewWrapper[] _imgstickers = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sliderbtn = null;
/**
 * Dialog whose panel drawfonts fills with font previews and the color and size pickers;
 * settingbtn_click shows it.
 */
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _diacustom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittxt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addbtn = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _colorsp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _settingbtn = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _ads = null;
/**
 * Ten radio buttons, one per font file. The array index, the tag and the font file number all
 * match, which im_click and settingbtn_click rely on.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[] _ra = null;
/**
 * Typeface for added text. drawtextbtn_click loads 1.ttf into it, and settingbtn_click replaces it
 * with the checked font.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfa = null;
public anywheresoftware.b4a.objects.IME _keyboard = null;
public anywheresoftware.b4a.objects.ButtonWrapper _roleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _roright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbbcolor = null;
/**
 * Canvas opened over imgv for free drawing. The path field holds the stroke under construction
 * between touch down and touch up.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _path = null;
public anywheresoftware.b4a.objects.ButtonWrapper _colorbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _drawpathbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _drawtextbtn = null;
/**
 * Copy of imgv's bitmap taken when free drawing opens, so discardbtn can put the picture back
 * without the strokes.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmptxt = null;
/**
 * Interstitial ad, loaded in activity_create; savebtn_click shows or reloads it depending on its
 * Status.
 */
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _adw = null;
/**
 * Service started while the gallery chooser is open and stopped in ccimage_result.
 */
public com.yk.writephoto.busyst _busyst = null;

	/**
	 * Builds the layout root and defers the rest of setup until the root has a real size. On the
	 * first creation in the process it creates processBA; later creations finish a still-alive
	 * previous instance instead.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.yk.writephoto", "com.yk.writephoto.main");
			// Registers this class's handler methods with processBA so that subExists and the
			// event calls can find them by name.
			processBA.loadHtSubs(this.getClass());
	        // The device density is recorded once so that the dip conversions used by the handlers
	        // scale to this screen.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The no-title feature has to be requested before setContentView below, because the
		// platform rejects window feature requests once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// mostCurrent is set before the layout poll is queued so that WaitForLayout finds this
		// instance. The weak reference to the previous instance's activityBA is cleared until
		// afterFirstLayout installs a new one.
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout poll is posted after 5 ms only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root view has a size. It creates activityBA and the activity wrapper, runs the
	 * process and instance globals, then raises activity_create followed by activity_resume. The
	 * order matters: activity_create styles views that globals has just created and places views
	 * by percentages of the now-known size.
	 */
	private void afterFirstLayout() {
        // A poll that fires for an instance that is no longer current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.yk.writephoto", "com.yk.writephoto.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;

        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode is the runtime told about the new instance before the globals run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.yk.writephoto.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create, so that handler sees true on the first
		// creation in the process and false on every later one.
		isFirst = false;
		// If another instance became current while activity_create ran, the resume is left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is invalidated through reflection so that items
        // added in activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Called during activity_create for each added menu item. The list is created lazily and keeps
	 * insertion order, which becomes the menu order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Rebuilds the menu from menuItems. If an actionbarhomeclick handler exists, the action bar
	 * home button is enabled through reflection. A hook that returns true replaces the whole menu
	 * build.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items the method returns false, and the platform then shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items flagged addToBar are shown in the action bar when there is room. The call goes
            // through reflection and is made only on API 11 and above.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture before the click suffix is
			// added. So the item registered as "FB" in activity_create raises "fb_click" and
			// reaches _fb_click, and "Play" reaches _play_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item is answered by raising the action bar home click event, and all other ids go to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Runs the hook each time the menu is about to show and always reports the menu as shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks after the platform call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener bound to one menu item. It keeps the lowercased event name, raises the click
	 * event with the item title as sender and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the runtime this class without needing an instance.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Returns true when activity_keypress consumed the key, or null to let onKeyDown fall back to
     * the platform default; it never returns false.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
            boolean consumed = false;
            // On newer platforms the back key is handled in a post instead of inline, and it is
            // reported as consumed right away.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
               HandleKeyDelayed hk = new HandleKeyDelayed();
               hk.kc = keyCode;
               BA.handler.post(hk);
               consumed = true;
            }
            else
                consumed = new HandleKeyDelayed().runDirectly(keyCode);
            if (consumed)
                return true;
		}
		return null;
    }
  /**
   * Looks up the keypress handler once per instance and then lets it decide. With no handler the
   * platform default runs.
   */
  @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (onKeySubExist == null)
    onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
		Boolean res =  onKeyDownHandler(keyCode, event);
		if (res != null)
			return res;
    }
	return super.onKeyDown(keyCode, event);
}
    /**
     * Runs the keypress handler either inline through runDirectly or later through run when
     * posted. A null or true answer means consumed. False on the back key finishes the activity
     * here, and false on any other key is returned so the default handling runs. With
     * _activity_keypress below, answering "No" keeps the app open and "Yes" closes it.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
 		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int KeyCode) {
			// A null result, as from a handler without a boolean answer, is treated as consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, KeyCode);
            if (res == null || res == true)
                return true;
            else if (KeyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
			return false;
       	}
    }
  /**
   * Same lazy lookup for activity_keyup. A null or true answer consumes the key, and false falls
   * through to the platform default.
   */
  @Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (onKeyUpSubExist == null)
    onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
    }
	return super.onKeyUp(keyCode, event);
}
	/**
	 * The new intent replaces the stored one, so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as the userClosed flag, marks the process as paused
     * and clears mostCurrent. _activity is null when the instance pauses before its first layout,
     * and then nothing is raised.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so a modal dialog does not
		// outlive the instance.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is only going to the background is remembered so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Forgets the remembered previous instance and runs the destroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted rather than raised inline, so
     * it runs after the platform has finished resuming.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Results of started activities go to the runtime first and then to the hook with the request
      * and result codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and recreates the view fields on mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then freezes the measured width
	 * and height into its layout params and runs afterFirstLayout once. For example, a run that
	 * sees width 0 reposts itself, and a later run that sees 720 copies 720 and the height, sets
	 * the flag and proceeds. It stops early when the flag is already set or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Posted by onResume. It holds the instance weakly so a queued message does not keep a
     * destroyed instance alive. It raises activity_resume only if that instance is still current
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * Reports true exactly when this class has a current instance.
	 */
	public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Shows a long toast with a developer credit.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Developer by Alex Morgan",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the whole screen. It loads the designer layout, adds the banner and interstitial ads, the
 * three menu items and the save folder, styles the toolbar with icon-font glyphs and creates the
 * views that exist only in code. It runs after globals, so every wrapper field here is a fresh
 * object.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading Layout1 fills the designer-backed fields such as homebtn and pnlimg, so the styling
// below has to come after it.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ads.Initialize(mostCurrent.activityBA,"AD","YOUR_BANNER_AD_UNIT_ID");
mostCurrent._adw.Initialize(mostCurrent.activityBA,"adw","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._adw.LoadAd(mostCurrent.activityBA);
// The banner spans the full width at the bottom and is 50 dip high, so its top is 100%y minus 50
// dip. On a 1600 px high activity at density 2 the top is 1600 − 100 = 1500 and the height is 100.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ads.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The second argument is the event name, so these menu clicks raise fb_click, play_click and
// about_click.
mostCurrent._activity.AddMenuItem("Facebook Profile","FB");
mostCurrent._activity.AddMenuItem("Developer Page on Play store","Play");
mostCurrent._activity.AddMenuItem("About","about");
// Creates the folder under the external root where savebtn_click writes pictures, but only when it
// does not exist yet.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DCIM/WritePhotoEditor")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DCIM/WritePhotoEditor");
 };
// The icon font has to be initialized before any of the typeface or glyph lookups below.
mostCurrent._fa._initialize(processBA);
mostCurrent._homebtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
// An alpha of 0 makes the button background fully transparent so only the glyph shows. The other
// toolbar buttons below follow the same pattern.
mostCurrent._homebtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._homebtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-home"));
mostCurrent._savebtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._savebtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._savebtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-save"));
mostCurrent._sharebtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._sharebtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._sharebtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-share-alt-square"));
mostCurrent._chimgbtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
// The two source buttons get an opaque blue background and white two-line text: a glyph, then a
// caption.
mostCurrent._chimgbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255)));
mostCurrent._chimgbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._chimgbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-image")+"\nFrom Gallery");
mostCurrent._cambtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._cambtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255)));
mostCurrent._cambtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cambtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-camera")+"\nFrom Camera");
mostCurrent._lb1.setText("Choose Where Photos is?");
mostCurrent._txtbtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._txtbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._txtbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-pencil-square-o")+"Draw & Texture");
mostCurrent._stickersbtn.setText("\u263A ADD Stickers");
mostCurrent._crop.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._crop.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._crop.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-crop")+" Crop");
mostCurrent._roleft.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._roleft.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._roleft.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-rotate-left"));
mostCurrent._roright.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._roright.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._roright.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-rotate-right"));
// save1btn and discardbtn are created in code, placed side by side at 77%y and hidden until an
// edit mode opens.
mostCurrent._save1btn.Initialize(mostCurrent.activityBA,"save1btn");
mostCurrent._save1btn.setTextSize((float) (14));
mostCurrent._save1btn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._save1btn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (230),(int) (230),(int) (230)));
mostCurrent._save1btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._save1btn.setText("Save Change");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._save1btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._discardbtn.Initialize(mostCurrent.activityBA,"discardbtn");
mostCurrent._discardbtn.setTextSize((float) (14));
mostCurrent._discardbtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._discardbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (230),(int) (230),(int) (230)));
mostCurrent._discardbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._discardbtn.setText("DisCard Change");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._discardbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
// imgv covers pnlimg and starts disabled, so its touch events only take effect once free drawing
// enables it.
mostCurrent._imgv.Initialize(mostCurrent.activityBA,"imgv");
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._imgv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlimg.getHeight());
mostCurrent._imgv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The sticker strip's inner panel is 320% of the screen width, enough for 32 thumbnails at 10%
// each.
mostCurrent._svstickers.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (320),mostCurrent.activityBA),"");
// stickersview and civ are initialized here but not added; the modes add them to pnlimg when
// needed.
mostCurrent._stickersview.Initialize(processBA,"stickersview");
// The chooser's event prefix "CCImage" routes its result to ccimage_result.
_ccimage.Initialize("CCImage");
mostCurrent._takebtn.Initialize(mostCurrent.activityBA,"takebtn");
mostCurrent._civ.Initialize(processBA,"civ");
mostCurrent._svstickers.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._addbtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._addbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._addbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-plus"));
mostCurrent._settingbtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._settingbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._settingbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-cog"));
mostCurrent._sliderbtn.setTypeface((android.graphics.Typeface)(mostCurrent._fa._fontawesometypeface().getObject()));
mostCurrent._sliderbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._sliderbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-angle-double-right"));
// The editing buttons stay disabled and the slider stays hidden until a picture has been loaded.
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sliderbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Builds the font dialog once per creation.
_drawfonts();
mostCurrent._keyboard.Initialize("");
// The banner ad is requested after its view has been added to the activity.
mostCurrent._ads.LoadAd();
// The two choices offered by txtbtn_click are added at 40%y, each 48%x wide, one at 2%x and one at
// 52%x. Both stay hidden until txtbtn_click shows them.
mostCurrent._drawpathbtn.Initialize(mostCurrent.activityBA,"DrawPathbtn");
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._drawpathbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._drawpathbtn.setText("Free Drawing");
mostCurrent._drawpathbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (200),(int) (0),(int) (0)));
mostCurrent._drawpathbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._drawtextbtn.Initialize(mostCurrent.activityBA,"DrawTextbtn");
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._drawtextbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._drawtextbtn.setText("Add Text");
mostCurrent._drawtextbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (200),(int) (0),(int) (0)));
mostCurrent._drawtextbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returning True consumes the key, while returning False lets HandleKeyDelayed finish the
 * activity. Only the back key opens the exit dialog; every other key returns False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_keycode));
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_keycode));
// The modal dialog maps its buttons to results: positive is "No", cancel is "Yes", and negative
// opens the store listing.
final int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure to Exit app ?","","No","Yes","Rating App",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The three responses map to cases 0, 1 and 2 in that order. Case 2 starts the store listing and
// then reaches the final return False, so the app still exits once the listing opens.
switch (BA.switchObjectToInt(_answer,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
final anywheresoftware.b4a.objects.IntentWrapper _s = new anywheresoftware.b4a.objects.IntentWrapper();
_s.Initialize(_s.ACTION_VIEW,"market://details?id=com.yk.writephoto");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_s.getObject()));
 break; }
}
;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * The banner is paused and resumed together with the activity.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._ads.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._ads.Resume();
return "";
}
/**
 * The banner ad events only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Renders edittxt's text into a bitmap of its own and places it as the overlay watermark; empty
 * text does nothing. It is also reached through edittxt_enterpressed.
 */
public static String  _addbtn_click() throws Exception{
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cc = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
if ((mostCurrent._edittxt.getText()).equals("") == false) { 
// The text panel fades out over 1000 ms and the keyboard is hidden before drawing starts.
mostCurrent._pn1.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
_cc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cc.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_w = 0;
_h = 0;
// The bitmap is the measured text size plus 50 dip on each axis. At density 2, text measuring 200
// by 40 px gives a 300 by 140 bitmap.
_w = (int) (_cc.MeasureStringWidth(mostCurrent._edittxt.getText(),(android.graphics.Typeface)(mostCurrent._tfa.getObject()),(float) (_spnumber))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_h = (int) (_cc.MeasureStringHeight(mostCurrent._edittxt.getText(),(android.graphics.Typeface)(mostCurrent._tfa.getObject()),(float) (_spnumber))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_w,_h);
_cc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cc.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The text is centered horizontally through align CENTER at w/2, and h/2 is passed as its vertical
// position.
_cc.DrawText(mostCurrent.activityBA,mostCurrent._edittxt.getText(),(float) (_w/(double)2),(float) (_h/(double)2),(android.graphics.Typeface)(mostCurrent._tfa.getObject()),_spnumber,_colorint,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The first text of an edit adds the overlay on top of pnlimg, with a fitted copy of imgv's
// picture as background. Later texts use the overlay's own composed bitmap as the new background,
// which bakes the previous watermark in before it is replaced.
if (_isviewstickers==0) { 
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._stickersview.getObject()),(int) (0),(int) (0),mostCurrent._pnlimg.getWidth(),mostCurrent._pnlimg.getHeight());
_bd.Initialize((android.graphics.Bitmap)(_rebitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._imgv.getBitmap())))).getObject()));
mostCurrent._stickersview.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
_isviewstickers = (byte) (1);
 }else {
_bd.Initialize((android.graphics.Bitmap)(mostCurrent._stickersview.getBitmap()));
mostCurrent._stickersview.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 };
// The new text bitmap becomes the movable watermark, and the overlay is raised above the other
// pnlimg views.
mostCurrent._stickersview.setWaterMark((android.graphics.Bitmap)(_cc.getBitmap().getObject()));
mostCurrent._stickersview.BringToFront();
 };
return "";
}
/**
 * The interstitial events only log the load error.
 */
public static String  _adw_adclosed() throws Exception{
return "";
}
public static String  _adw_adfailedtoload(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(_error);
return "";
}
public static String  _adw_adloaded() throws Exception{
return "";
}
/**
 * The JPEG data is decoded rotated by 90 degrees, fitted to imgv through rebitmap and shown. The
 * toolbar and rotation buttons come back and the camera is released, so another picture needs
 * cambtn again.
 */
public static String  _cam_picturetaken(byte[] _data) throws Exception{
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(_rebitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._cam.rotateBitmap2(_data,(int) (90)))))).getObject()));
mostCurrent._homebtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._savebtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sharebtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cam.Release();
return "";
}
/**
 * Starts the preview with auto flash and portrait orientation, keeps takebtn above the preview and
 * disables the toolbar until a picture is taken.
 */
public static String  _cam_ready(boolean _success) throws Exception{
mostCurrent._cam.FlashAuto();
mostCurrent._cam.OriPortrait();
mostCurrent._cam.StartPreview();
mostCurrent._takebtn.BringToFront();
mostCurrent._homebtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._savebtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sharebtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the source choice, adds takebtn on pnlimg at 25%x, 60%y, 50%x wide and 10%y high, and
 * opens the camera with pnlimg as the preview parent. cam_ready fires once the camera is
 * available.
 */
public static String  _cambtn_click() throws Exception{
mostCurrent._lb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chimgbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cambtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._takebtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._takebtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._takebtn.setText("Take Picture");
mostCurrent._takebtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
if (_iscamerashow==0) { 
mostCurrent._cam.Initialize(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnlimg.getObject()),"cam");
 };
mostCurrent._takebtn.BringToFront();
return "";
}
public static String  _ccimage_result(boolean _success,String _dir,String _filename) throws Exception{
// The busy service started in chimgbtn_click is stopped whatever the result.
mostCurrent._busyst._nb.Cancel((int) (1));
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._busyst.getObject()));
if (_success) { 
// The loaded picture is refitted to imgv's size before it is shown, so later edits and the margin
// scans see transparent margins around it.
mostCurrent._imgv.setScaleType(mostCurrent._imgv.SCALETYPE_FIT_CENTER);
mostCurrent._lb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chimgbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cambtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(_rebitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename)).getObject()));
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// On failure or cancel the source choice stays visible and a short toast is shown.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Failed ,  Choose Image",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The busy service runs while the chooser is open, and ccimage_result stops it for both outcomes.
 */
public static String  _chimgbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._busyst.getObject()));
_ccimage.Show(processBA,"image/*","Choose image");
return "";
}
/**
 * Shows a modal color picker. Only a positive answer changes colorint, which applies to strokes
 * drawn after that.
 */
public static String  _colorbtn_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _c = null;
int _answer = 0;
_c = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_c.Show("Set Color of line","select","canel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_answer = _c.getResponse();
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_colorint = _c.getRGB();
 };
return "";
}
/**
 * Turns a color name picked in colorsp into its int value, stores it in colorint and paints the
 * swatch label with it.
 */
public static String  _colorsp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _colorvalues = null;
// Color values listed in the same order as the names in colorsp.
_colorvalues = new anywheresoftware.b4a.objects.SpinnerWrapper();
_colorvalues.Initialize(mostCurrent.activityBA,"");
_colorvalues.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Cyan),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.DarkGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Green),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Magenta),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Red),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Yellow)}));
// The values are held as strings in the spinner, so the entry is parsed back through double. A
// negative color int such as opaque red comes back unchanged.
_colorint = (int)(Double.parseDouble(_colorvalues.GetItem(_position)));
mostCurrent._lbbcolor.setColor(_colorint);
mostCurrent._colorsp.Invalidate();
return "";
}
/**
 * Shows the crop view over pnlimg with a fitted copy of the picture, and blocks the other modes
 * and rotation until save or discard.
 */
public static String  _crop_click() throws Exception{
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._civ.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlimg.getHeight());
mostCurrent._civ.setImageBitmap((android.graphics.Bitmap)(_rebitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._imgv.getBitmap())))).getObject()));
mostCurrent._civ.BringToFront();
// editmode records which edit mode is open, so save1btn and discardbtn know what to commit or
// undo. The values are 1 text, 2 stickers, 3 crop and 4 free drawing, and 0 after globals.
_editmode = (int) (3);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes the open edit without committing it, then runs a common tail for any editmode value that
 * restores the mode buttons and hides save and discard.
 */
public static String  _discardbtn_click() throws Exception{
int _i = 0;
// Each branch undoes the mode stored in editmode without touching imgv's committed bitmap,
// except in mode 4.
if (_editmode==2) { 
// In sticker mode the overlay and the strip leave pnlimg, and every thumbnail slot is emptied and
// detached.
mostCurrent._stickersview.RemoveView();
mostCurrent._svstickers.RemoveView();
mostCurrent._svstickers.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._imgstickers.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._imgstickers[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgstickers[_i].RemoveView();
 }
};
 }else if(_editmode==3) { 
// In crop mode only the crop view is removed.
mostCurrent._civ.RemoveView();
 }else if(_editmode==1) { 
// In text mode the overlay is removed and the text panel and its slider are hidden.
mostCurrent._stickersview.RemoveView();
mostCurrent._sliderbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pn1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_editmode==4) { 
// In drawing mode the stroke background is dropped and the copy taken when drawing began is shown
// again. imgv is disabled so touches stop drawing.
mostCurrent._imgv.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(mostCurrent._bmptxt.getObject()));
mostCurrent._imgv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._colorbtn.RemoveView();
 };
// The overlay is off pnlimg in every mode, so the next text or sticker edit starts again from
// imgv.
_isviewstickers = (byte) (0);
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Fills diacustom's panel with a scroll list of ten font previews with radio buttons, the color
 * spinner with its swatch, and the size spinner. It is called once from activity_create, and the
 * fields it sets (colorsp, ra, lbbcolor and spnumber) are read by the text handlers.
 */
public static String  _drawfonts() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgn = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper[] _cnn = null;
String _sampletext = "";
int _i = 0;
anywheresoftware.b4a.objects.SpinnerWrapper _spn1 = null;
int _c = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._diacustom.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's inner panel is 210% of the screen width high and holds the ten preview rows.
_scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (210),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_scv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
// The preview image views and their canvases are local, ten of each, matching the ten radio
// buttons.
_imgn = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int d0 = _imgn.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgn[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_cnn = new anywheresoftware.b4a.objects.drawable.CanvasWrapper[(int) (10)];
{
int d0 = _cnn.length;
for (int i0 = 0;i0 < d0;i0++) {
_cnn[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
}
}
;
_sampletext = "Hello,try this Fonts";
// One preview row per font file 0.ttf..9.ttf; from 5 on the preview text is Arabic.
{
final int step9 = 1;
final int limit9 = (int) (10-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (_i==5) { 
_sampletext = "\u0627\u0644\u062E\u0637 \u0627\u0644\u0639\u0631\u0628\u064A";
 };
// Row i sits at 10%y × i, so row 3 starts at 30%y. The radio takes the first 9%x and the preview
// image is 60%x wide starting at 10%x. Both tags equal i, so im_click can check the matching
// radio.
mostCurrent._ra[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._ra[_i].setTag((Object)(_i));
_imgn[_i].Initialize(mostCurrent.activityBA,"im");
_scv.getPanel().AddView((android.view.View)(_imgn[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_scv.getPanel().AddView((android.view.View)(mostCurrent._ra[_i].getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_cnn[_i].Initialize((android.view.View)(_imgn[_i].getObject()));
_imgn[_i].setTag((Object)(_i));
// Each preview renders the sample text in the asset font i.ttf at size 20, black, centered in its
// image view.
_cnn[_i].DrawText(mostCurrent.activityBA,_sampletext,(float) (_imgn[_i].getWidth()/(double)2),(float) (_imgn[_i].getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(BA.NumberToString(_i)+".ttf"),(float) (20),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_cnn[_i].RemoveClip();
 }
};
// The color names are listed in the same order as the values in colorsp_itemclick, and the event
// prefix "colorsp" routes each pick there.
mostCurrent._colorsp.Initialize(mostCurrent.activityBA,"colorsp");
mostCurrent._colorsp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Black","Blue","Cyan","DarkGray","Gray","Green","LightGray","Magenta","Red","White","Yellow"}));
_pnl.AddView((android.view.View)(mostCurrent._colorsp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._colorsp.setSelectedIndex((int) (9));
_spn1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spn1.Initialize(mostCurrent.activityBA,"sp");
{
// The sizes run from 21 to 117 in steps of 4, which gives 25 entries; the next value, 121, passes
// the limit of 120.
final int step29 = 4;
final int limit29 = (int) (120);
_c = (int) (21) ;
for (;_c <= limit29 ;_c = _c + step29 ) {
_spn1.Add(BA.NumberToString(_c));
 }
};
_spn1.setSelectedIndex((int) (3));
_pnl.AddView((android.view.View)(_spn1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Starting text size, kept until a size is picked in the spinner.
_spnumber = (int) (40);
_lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb1.Initialize(mostCurrent.activityBA,"");
_lb2.Initialize(mostCurrent.activityBA,"");
_lb1.setText("Fonts Color");
_lb2.setText("Fonts Size");
_pnl.AddView((android.view.View)(_lb1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_lb2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The swatch label shows colorint, and colorsp_itemclick keeps it up to date.
mostCurrent._lbbcolor.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._lbbcolor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbbcolor.setColor(_colorint);
_pnl.Invalidate();
return "";
}
/**
 * Opens free drawing (mode 4). The picture moves from imgv's bitmap into its background drawable
 * and bmptxt keeps a copy. canv is opened on imgv after that, so strokes from imgv_touch land on
 * the drawable that save1btn reads back through getBackground.
 */
public static String  _drawpathbtn_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_editmode = (int) (4);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(mostCurrent._imgv.getBitmap()));
mostCurrent._bmptxt.Initialize3((android.graphics.Bitmap)(mostCurrent._imgv.getBitmap()));
mostCurrent._imgv.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._canv.Initialize((android.view.View)(mostCurrent._imgv.getObject()));
// The line-color button sits at the top left of pnlimg, 30%x by 10%y, and save or discard removes
// it.
mostCurrent._colorbtn.Initialize(mostCurrent.activityBA,"colorbtn");
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._colorbtn.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._colorbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._colorbtn.setText("Line color");
_colorint = anywheresoftware.b4a.keywords.Common.Colors.Red;
mostCurrent._drawpathbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._drawtextbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._save1btn.BringToFront();
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._discardbtn.BringToFront();
return "";
}
/**
 * Opens text mode (mode 1) with font 1.ttf and red. It slides pn1 in over 500 ms and shows the
 * slider that toggles the panel; addbtn_click does the drawing.
 */
public static String  _drawtextbtn_click() throws Exception{
mostCurrent._tfa.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(BA.NumberToString(1)+".ttf")));
_colorint = anywheresoftware.b4a.keywords.Common.Colors.Red;
_editmode = (int) (1);
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._save1btn.BringToFront();
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._discardbtn.BringToFront();
mostCurrent._pn1.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pn1.BringToFront();
mostCurrent._edittxt.setHint("Enter Text");
mostCurrent._sliderbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sliderbtn.BringToFront();
mostCurrent._drawtextbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._drawpathbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Pressing enter in the text field acts like the add button.
 */
public static String  _edittxt_enterpressed() throws Exception{
_addbtn_click();
return "";
}
/**
 * The soft keyboard follows the text field's focus.
 */
public static String  _edittxt_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._keyboard.ShowKeyboard((android.view.View)(mostCurrent._edittxt.getObject()));
 }else {
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
 };
return "";
}
/**
 * Tries the Facebook app's profile URI first. When starting it throws, the exception is recorded
 * and the profile opens in the browser instead.
 */
public static String  _fb_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"fb://profile/0000000000");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_p.OpenBrowser("https://facebook.com/alexmorgan.dev")));
 };
return "";
}
/**
 * Creates fresh wrappers for every view field on the new instance and resets the static edit
 * state. The array sizes fix loops elsewhere: the 32 sticker slots set how many assets
 * stickersbtn_click loads, and the 10 radio buttons match the font rows in drawfonts and the 0 to
 * 9 loop in settingbtn_click.
 */
public static String  _globals() throws Exception{
mostCurrent._homebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fa = new njdude.fontawesome.lib.fontawesome();
mostCurrent._pntop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlimg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._savebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sharebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._stickersbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cambtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chimgbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cam = new xvs.ACL.ACL();
mostCurrent._takebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._stickersview = new de.donmanfred.StickerViewWrapper();
mostCurrent._lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._crop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._civ = new de.donmanfred.CropImageViewWrapper();
mostCurrent._svstickers = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_isviewstickers = (byte) (0);
mostCurrent._stickersview = new de.donmanfred.StickerViewWrapper();
_iscamerashow = (byte) (0);
mostCurrent._save1btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._discardbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgv = new flm.b4a.betterimageview.BetterImageViewWrapper();
mostCurrent._imgstickers = new flm.b4a.betterimageview.BetterImageViewWrapper[(int) (32)];
{
int d0 = mostCurrent._imgstickers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgstickers[i0] = new flm.b4a.betterimageview.BetterImageViewWrapper();
}
}
;
mostCurrent._sliderbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._diacustom = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
mostCurrent._pn1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._addbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._colorsp = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._settingbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_editmode = (int) (0);
mostCurrent._ra = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[(int) (10)];
{
int d0 = mostCurrent._ra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._ra[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
mostCurrent._tfa = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._keyboard = new anywheresoftware.b4a.objects.IME();
mostCurrent._roleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._roright = new anywheresoftware.b4a.objects.ButtonWrapper();
// spnumber and colorint are reset to 0 here, and drawfonts then sets the size to 40 during
// activity_create.
_spnumber = (int) (0);
_colorint = (int) (0);
_startx = (int) (0);
_starty = (int) (0);
_widthx = (int) (0);
_heighty = (int) (0);
mostCurrent._lbbcolor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
mostCurrent._colorbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._drawpathbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._drawtextbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bmptxt = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._adw = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
return "";
}
/**
 * Returns to the source choice. It clears the picture, removes every overlay that has been
 * initialized, empties the sticker slots and disables editing. The IsInitialized checks skip views
 * that were never set up in this instance.
 */
public static String  _homebtn_click() throws Exception{
int _i = 0;
_isviewstickers = (byte) (0);
mostCurrent._sliderbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pn1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._civ.IsInitialized()) { 
mostCurrent._civ.RemoveView();
 };
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._cambtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chimgbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._svstickers.IsInitialized()) { 
mostCurrent._svstickers.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._svstickers.IsInitialized()) { 
mostCurrent._svstickers.RemoveView();
 };
if (mostCurrent._stickersview.IsInitialized()) { 
mostCurrent._stickersview.RemoveView();
 };
if (mostCurrent._takebtn.IsInitialized()) { 
mostCurrent._takebtn.RemoveView();
 };
if (mostCurrent._save1btn.IsInitialized()) { 
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._discardbtn.IsInitialized()) { 
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_isviewstickers = (byte) (0);
// Slot 1 stands for the whole strip: if it was initialized, stickersbtn_click has run, so all 32
// slots are emptied.
if (mostCurrent._imgstickers[(int) (1)].IsInitialized()) { 
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._imgstickers.length-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
mostCurrent._imgstickers[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgstickers[_i].RemoveView();
 }
};
 };
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._drawtextbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._drawpathbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A tap on a font preview checks the radio whose index equals the preview's tag; for example, the
 * third preview (tag 2) checks ra[2].
 */
public static String  _im_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _s = null;
_s = new anywheresoftware.b4a.objects.ImageViewWrapper();
_s.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_s.getTag()));
mostCurrent._ra[(int)(BA.ObjectToNumber(_s.getTag()))].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Uses the same background logic as addbtn_click, with the tapped thumbnail's bitmap as the new
 * watermark. svstickers is raised again last so the strip stays above the overlay for the next
 * pick.
 */
public static String  _imgstickers_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
flm.b4a.betterimageview.BetterImageViewWrapper _s = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_isviewstickers==0) { 
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._stickersview.getObject()),(int) (0),(int) (0),mostCurrent._pnlimg.getWidth(),mostCurrent._pnlimg.getHeight());
_bd.Initialize((android.graphics.Bitmap)(_rebitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._imgv.getBitmap())))).getObject()));
mostCurrent._stickersview.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
_isviewstickers = (byte) (1);
 }else {
_bd.Initialize((android.graphics.Bitmap)(mostCurrent._stickersview.getBitmap()));
mostCurrent._stickersview.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 };
_s = new flm.b4a.betterimageview.BetterImageViewWrapper();
_s.setObject((flm.b4a.betterimageview.BetterImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._stickersview.setWaterMark(_s.getBitmap());
mostCurrent._svstickers.BringToFront();
mostCurrent._stickersview.BringToFront();
mostCurrent._svstickers.BringToFront();
return "";
}
/**
 * Drawing only happens in mode 4, because imgv is enabled only then. Touch down starts a new path
 * at the touch point. Each move extends it and redraws the whole path from the down point as a 2
 * dip unfilled stroke in colorint. Touch up ends the stroke and redraws the view.
 */
public static String  _imgv_touch(int _action,int _x,int _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._activity.TOUCH_ACTION_DOWN,mostCurrent._pn1.TOUCH_ACTION_MOVE,mostCurrent._pn1.TOUCH_ACTION_UP)) {
case 0: {
mostCurrent._path.Initialize((float) (_x),(float) (_y));
break; }
case 1: {
mostCurrent._path.LineTo((float) (_x),(float) (_y));
mostCurrent._canv.DrawPath((android.graphics.Path)(mostCurrent._path.getObject()),_colorint,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._imgv.Invalidate();
 break; }
case 2: {
mostCurrent._canv.RemoveClip();
mostCurrent._imgv.Invalidate();
 break; }
}
;
return "";
}
/**
 * Opens the developer's store page in the browser.
 */
public static String  _play_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_p.OpenBrowser("https://play.google.com/store/apps/developer?id=AlexMorganDev")));
return "";
}
/**
 * Runs _process_globals of this class and of busyst once per process. A checked exception from
 * either is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
busyst._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The content chooser is static, so it outlives instances; activity_create initializes it with its
 * event prefix.
 */
public static String  _process_globals() throws Exception{
_ccimage = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _rebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmporg) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
int _x = 0;
int _y = 0;
// Draws bmporg centered in a bitmap of imgv's size, keeping its aspect ratio (transparent margins).
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp1.InitializeMutable(mostCurrent._imgv.getWidth(),mostCurrent._imgv.getHeight());
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c1.Initialize2((android.graphics.Bitmap)(_bmp1.getObject()));
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The picture and imgv are compared by aspect ratio. With imgv 1000 by 1000 and a 4000 by 3000
// picture, 1.33 > 1, so y = (1000 − 0.75 × 1000) / 2 = 125 and the target runs from 0,125 to
// 1000,875. Otherwise, a 3000 by 4000 picture gives x = 125 and a target from 125,0 to 875,1000.
if ((double)_bmporg.getWidth()/(double)_bmporg.getHeight()>(double)mostCurrent._imgv.getWidth()/(double)mostCurrent._imgv.getHeight()) { 
_y = (int) ((mostCurrent._imgv.getHeight()-((double)_bmporg.getHeight()/(double)_bmporg.getWidth())*mostCurrent._imgv.getWidth())/(double)2);
_r1.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_r1.setLeft((int) (0));
_r1.setTop(_y);
_r1.setRight(mostCurrent._imgv.getWidth());
_r1.setBottom((int) (mostCurrent._imgv.getHeight()-_y));
 }else {
_x = (int) ((mostCurrent._imgv.getWidth()-((double)_bmporg.getWidth()/(double)_bmporg.getHeight())*mostCurrent._imgv.getHeight())/(double)2);
_r1.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_r1.setLeft(_x);
_r1.setTop((int) (0));
_r1.setRight((int) (mostCurrent._imgv.getWidth()-_x));
_r1.setBottom(mostCurrent._imgv.getHeight());
 };
// A null source rectangle takes the whole picture and scales it into the target rectangle.
_c1.DrawBitmap((android.graphics.Bitmap)(_bmporg.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
_c1.RemoveClip();
if (true) return _bmp1;
return null;
}
/**
 * Rotates the picture by 270 degrees, while roright_click uses 90. The result is not refitted, so
 * a 1000 by 800 bitmap comes back 800 by 1000.
 */
public static String  _roleft_click() throws Exception{
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(_rotateimage((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._imgv.getBitmap()))),(float) (270)).getObject()));
return "";
}
public static String  _roright_click() throws Exception{
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(_rotateimage((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._imgv.getBitmap()))),(float) (90)).getObject()));
return "";
}
/**
 * Builds a Matrix with postRotate(angle) and calls Bitmap.createBitmap over the full source with
 * filtering on, both through JavaObject reflection.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _rotateimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmporg,float _angle) throws Exception{
anywheresoftware.b4j.object.JavaObject _matrix = null;
anywheresoftware.b4j.object.JavaObject _bitmapclass = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_matrix = new anywheresoftware.b4j.object.JavaObject();
_bitmapclass = new anywheresoftware.b4j.object.JavaObject();
_matrix.InitializeNewInstance("android.graphics.Matrix",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_matrix.RunMethod("postRotate",new Object[]{(Object)(_angle)});
_bitmapclass.InitializeStatic("android.graphics.Bitmap");
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((android.graphics.Bitmap)(_bitmapclass.RunMethod("createBitmap",new Object[]{(Object)(_bmporg.getObject()),(Object)(0),(Object)(0),(Object)(_bmporg.getWidth()),(Object)(_bmporg.getHeight()),_matrix.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.True)})));
if (true) return _bmp;
return null;
}
public static String  _save1btn_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
// Each branch commits the mode set in editmode. Any value other than 1 to 4 only resets the
// buttons.
if (_editmode==2) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._svstickers.getVisible()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Change will Save",anywheresoftware.b4a.keywords.Common.False);
// In sticker mode the overlay's composed bitmap, the background plus the current watermark,
// becomes the picture. Then the strip and every slot are cleared as on discard.
mostCurrent._imgv.setBitmap(mostCurrent._stickersview.getBitmap());
mostCurrent._stickersview.RemoveView();
mostCurrent._svstickers.RemoveView();
mostCurrent._svstickers.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._svstickers.getVisible()));
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._imgstickers.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._imgstickers[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgstickers[_i].RemoveView();
 }
};
 }else if(_editmode==3) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Crop Saved",anywheresoftware.b4a.keywords.Common.False);
// The cropped area is refitted to imgv's size, so the picture keeps transparent margins for the
// save scans.
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(_rebitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._civ.getCroppedImage())))).getObject()));
mostCurrent._civ.RemoveView();
 }else if(_editmode==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Change will Save",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgv.setBitmap(mostCurrent._stickersview.getBitmap());
mostCurrent._stickersview.RemoveView();
mostCurrent._sliderbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pn1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_editmode==4) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Drawing will Save",anywheresoftware.b4a.keywords.Common.False);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// In drawing mode the background drawable, which carries the picture with the strokes, becomes
// imgv's bitmap again.
_bd.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._imgv.getBackground()));
mostCurrent._imgv.setBitmap(_bd.getBitmap());
mostCurrent._imgv.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._colorbtn.RemoveView();
 };
// Unlike discard, saving also hides the rotation buttons.
_isviewstickers = (byte) (0);
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Writes the current picture, without the transparent margins that rebitmap added, as a JPEG into
 * the DCIM folder and asks the media scanner to index it. It refuses while an edit is open
 * (save1btn visible). It does nothing while txtbtn is disabled, which is the case before a picture
 * is loaded and while an edit is being chosen or open.
 */
public static String  _savebtn_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
String _name = "";
java.io.OutputStream _out = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone _p = null;
if (mostCurrent._save1btn.getVisible()) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Save Change Before Save Picture","Can't Save",mostCurrent.activityBA);
 }else {
if (mostCurrent._txtbtn.getEnabled()) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((android.graphics.Bitmap)(mostCurrent._imgv.getBitmap()));
// Finds the transparent margins left around the fitted picture so that only the picture is saved.
{
// The scan probes every 5th column at mid-height. For a 1000 px wide bitmap whose picture starts
// at x = 125, it probes 0, 5, … 125 and stops there with startx = 125. The limit is a third of the
// width, 333 here.
final double step7 = 5;
final double limit7 = (_bmp.getWidth()/(double)3);
_x = (int) (0) ;
for (;(step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7) ;_x += step7 ) {
_y = (int) ((_bmp.getHeight()/(double)2));
if (_bmp.GetPixel(_x,_y)!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
anywheresoftware.b4a.keywords.Common.Log("StartX"+BA.NumberToString(_x));
_startx = _x;
if (true) break;
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_x));
 };
 }
};
{
final double step18 = 5;
final double limit18 = (_bmp.getHeight()/(double)3);
_y = (int) (0) ;
for (;(step18 > 0 && _y <= limit18) || (step18 < 0 && _y >= limit18) ;_y += step18 ) {
_x = (int) ((_bmp.getWidth()/(double)2));
if (_bmp.GetPixel(_x,_y)!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
anywheresoftware.b4a.keywords.Common.Log("StartX"+BA.NumberToString(_y));
_starty = _y;
if (true) break;
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_y));
 };
 }
};
// The margins are taken as symmetric: width = |1000 − 2 × 125| = 750, and the height is found the
// same way from starty.
_widthx = (int) (anywheresoftware.b4a.keywords.Common.Abs(_bmp.getWidth()-(_startx*2)));
_heighty = (int) (anywheresoftware.b4a.keywords.Common.Abs(_bmp.getHeight()-(_starty*2)));
anywheresoftware.b4a.keywords.Common.Log("w"+BA.NumberToString(_widthx)+"H:"+BA.NumberToString(_heighty));
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp1.InitializeMutable(_widthx,_heighty);
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c1.Initialize2((android.graphics.Bitmap)(_bmp1.getObject()));
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The source rectangle starts at startx, starty with size widthx by heighty, and it is drawn 1:1
// into the whole new bitmap.
_r1.Initialize(_startx,_starty,(int) (_widthx+_startx),(int) (_heighty+_starty));
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2.Initialize((int) (0),(int) (0),_bmp1.getWidth(),_bmp1.getHeight());
_c1.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(_r1.getObject()),(android.graphics.Rect)(_r2.getObject()));
_c1.RemoveClip();
// The name is a random number from 0 to 9998 with .jpg, since Rnd excludes its upper bound. A file
// with the same name is overwritten, because OpenOutput is called without append.
_name = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9999)))+".jpg";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Picture is Saved",anywheresoftware.b4a.keywords.Common.False);
_out = (java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DCIM/WritePhotoEditor/"+_name,anywheresoftware.b4a.keywords.Common.False).getObject());
_bmp1.WriteToStream(_out,(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.close();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/WritePhotoEditor",_name));
_p = new anywheresoftware.b4a.phone.Phone();
_p.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
if (mostCurrent._adw.Status==2) { 
mostCurrent._adw.Show(mostCurrent.activityBA);
 };
if (mostCurrent._adw.Status==5) { 
mostCurrent._adw.LoadAd(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("load");
 };
 };
 };
return "";
}
/**
 * Shows the font dialog modally. On a positive answer, each checked radio loads its font into tfa,
 * with index i matching i.ttf; with none checked, the typeface is unchanged.
 */
public static String  _settingbtn_click() throws Exception{
int _ans = 0;
mostCurrent._diacustom.Show("Select Type of Fonts","Do it","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_ans = mostCurrent._diacustom.getResponse();
if (_ans==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
{
final int step3 = 1;
final int limit3 = (int) (9);
for (int _i = (int) (0) ;_i <= limit3 ;_i = _i + step3 ) {
if (mostCurrent._ra[_i].getChecked()) { 
mostCurrent._tfa.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(BA.NumberToString(_i)+".ttf")));};
 }
};
 };
return "";
}
/**
 * Applies the same margin trimming as savebtn_click, but writes to 1.jpg in the default external
 * folder, replacing the previous share file. It then passes that file to the share library as an
 * image URI. While an edit is open or txtbtn is disabled it does nothing.
 */
public static String  _sharebtn_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
java.io.OutputStream _out = null;
com.madelephantstudios.MESShareLibrary.MESShareLibrary _sh = null;
if (mostCurrent._save1btn.getVisible()) { 
 }else {
if (mostCurrent._txtbtn.getEnabled()) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((android.graphics.Bitmap)(mostCurrent._imgv.getBitmap()));
{
final double step7 = 5;
final double limit7 = (_bmp.getWidth()/(double)3);
_x = (int) (0) ;
for (;(step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7) ;_x += step7 ) {
_y = (int) ((_bmp.getHeight()/(double)2));
if (_bmp.GetPixel(_x,_y)!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
anywheresoftware.b4a.keywords.Common.Log("StartX"+BA.NumberToString(_x));
_startx = _x;
if (true) break;
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_x));
 };
 }
};
{
final double step18 = 5;
final double limit18 = (_bmp.getHeight()/(double)3);
_y = (int) (0) ;
for (;(step18 > 0 && _y <= limit18) || (step18 < 0 && _y >= limit18) ;_y += step18 ) {
_x = (int) ((_bmp.getWidth()/(double)2));
if (_bmp.GetPixel(_x,_y)!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
anywheresoftware.b4a.keywords.Common.Log("StartX"+BA.NumberToString(_y));
_starty = _y;
if (true) break;
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_y));
 };
 }
};
_widthx = (int) (anywheresoftware.b4a.keywords.Common.Abs(_bmp.getWidth()-(_startx*2)));
_heighty = (int) (anywheresoftware.b4a.keywords.Common.Abs(_bmp.getHeight()-(_starty*2)));
anywheresoftware.b4a.keywords.Common.Log("w"+BA.NumberToString(_widthx)+"H:"+BA.NumberToString(_heighty));
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp1.InitializeMutable(_widthx,_heighty);
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c1.Initialize2((android.graphics.Bitmap)(_bmp1.getObject()));
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1.Initialize(_startx,_starty,(int) (_widthx+_startx),(int) (_heighty+_starty));
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2.Initialize((int) (0),(int) (0),_bmp1.getWidth(),_bmp1.getHeight());
_c1.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(_r1.getObject()),(android.graphics.Rect)(_r2.getObject()));
_c1.RemoveClip();
_out = (java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"1.jpg",anywheresoftware.b4a.keywords.Common.False).getObject());
_bmp1.WriteToStream(_out,(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.close();
_sh = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
_sh.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/1.jpg","image/*","Do you see this?","Share");
 };
 };
return "";
}
/**
 * Toggles the text panel with a 500 ms animation and flips the slider glyph between the left and
 * right double arrows.
 */
public static String  _sliderbtn_click() throws Exception{
if (mostCurrent._pn1.getVisible()) { 
mostCurrent._pn1.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sliderbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-angle-double-left"));
 }else {
mostCurrent._pn1.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sliderbtn.setText(mostCurrent._fa._getfontawesomeiconbyname("fa-angle-double-right"));
 };
return "";
}
/**
 * The spinner entries are numeric strings, so picking "33" sets the text size to 33.
 */
public static String  _sp_itemclick(int _position,Object _value) throws Exception{
_spnumber = (int) (BA.ObjectToNumber(_value));
return "";
}
/**
 * Opens sticker mode (mode 2). It shows the strip at 1%x, 60%y, 98%x wide and 8%y high, loads the
 * thumbnails and blocks the other modes. Tapping a thumbnail raises imgstickers_click.
 */
public static String  _stickersbtn_click() throws Exception{
int _i = 0;
_editmode = (int) (2);
mostCurrent._save1btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._save1btn.BringToFront();
mostCurrent._discardbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._discardbtn.BringToFront();
mostCurrent._svstickers.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlimg.AddView((android.view.View)(mostCurrent._svstickers.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._imgstickers.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// Loads the assets (1).png to (32).png into the 32 thumbnail slots. Each is 10% of the width wide,
// placed side by side in a scroll view that is 320% of the width wide.
mostCurrent._imgstickers[_i].Initialize(mostCurrent.activityBA,"imgstickers");
mostCurrent._imgstickers[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"("+BA.NumberToString((_i+1))+").png").getObject()));
// Slot i is placed at 10%x × i, so slot 0 starts at 0 and slot 31 at 310%x, ending at 320%x, the
// inner panel's width.
mostCurrent._svstickers.getPanel().AddView((android.view.View)(mostCurrent._imgstickers[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*_i),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._imgstickers[_i].setScaleType(mostCurrent._imgstickers[_i].SCALETYPE_FIT_CENTER);
mostCurrent._imgstickers[_i].BringToFront();
 }
};
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svstickers.BringToFront();
return "";
}
/**
 * Switches imgv to FIT_XY, removes the button and takes the picture; cam_picturetaken then shows
 * the result.
 */
public static String  _takebtn_click() throws Exception{
mostCurrent._imgv.setScaleType(mostCurrent._imgv.SCALETYPE_FIT_XY);
mostCurrent._takebtn.RemoveView();
mostCurrent._cam.TakePicture();
return "";
}
/**
 * Blocks the other modes and rotation and offers the two drawing choices. No edit mode is set
 * until one of those choices is clicked.
 */
public static String  _txtbtn_click() throws Exception{
mostCurrent._txtbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stickersbtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._crop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._roright.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._drawpathbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._drawtextbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
