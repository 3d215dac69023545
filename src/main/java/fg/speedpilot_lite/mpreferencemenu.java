/*
 * Runs the settings activity, whose preference screen is rebuilt from scratch every time it
 * resumes. activity_create only loads the layout and sets the toolbar title, and the resume that
 * follows clears the screen and calls _buildscreen. _buildscreen fills five categories in a fixed
 * order (measurement, display, alarm, clock, sharing), each made by _newcategory with a translated
 * title. Two rows are given other activities' classes instead of setting keys: wheel calibration
 * and clock synchronisation. The toolbar's navigation item closes the activity.
 */
package fg.speedpilot_lite;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class mpreferencemenu extends Activity {
public static mpreferencemenu mostCurrent;
static boolean afterFirstLayout;
static boolean isFirst = true;
private static boolean processGlobalsRun = false;
BALayout layout;
/**
 * Shared by every instance of this activity and created once per process.
 */
public static BA processBA;
BA activityBA;
ActivityWrapper _activity;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.mpreferencemenu");
processBA.loadHtSubs(this.getClass());
}
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
// Setup waits for the first layout pass, which WaitForLayout polls for every 5 ms.
BA.handler().postDelayed(new WaitForLayout(), 5);
}
static class WaitForLayout implements Runnable {
public void run() {
if (afterFirstLayout) return;
if (mostCurrent == null) return;
if (mostCurrent.layout.getWidth() == 0) {
BA.handler().postDelayed(this, 5);
return;
}
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
private void afterFirstLayout() {
// Only the instance that is still current sets up.
if (this != mostCurrent) return;
activityBA = new BA(this, layout, processBA, "fg.speedpilot_lite", "fg.speedpilot_lite.mpreferencemenu");
_activity = new ActivityWrapper(activityBA, "activity");
main.initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (mpreferencemenu) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// activity_resume follows creation at once, and that is when the screen is first built.
if (this != mostCurrent) return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (mpreferencemenu) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
@Override
public void onPause() {
super.onPause();
// No pause event is raised before setup has run.
if (_activity == null) return;
if (this != mostCurrent) return;
BA.LogInfo("** Activity (mpreferencemenu) Pause, UserClosed = " + isFinishing() + " **");
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
processBA.setActivityPaused(true);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// Later returns rebuild the screen through this event; when activityBA is null, the first setup is
// still pending and will raise resume itself.
if (activityBA != null) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (mpreferencemenu) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
}
@Override
protected void onDestroy() {
super.onDestroy();
// Cleared only if no newer instance has taken over.
if (mostCurrent == this) mostCurrent = null;
}

public static Class<?> getObject() {
return mpreferencemenu.class;
}
private void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

public Common __c = null;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public fg.speedpilot_lite.fstoolbar _toolbar1 = null;
/**
 * Created fresh by _globals for each activity instance, this holds the categories that
 * _buildscreen adds.
 */
public fg.speedpilot_lite.clspreferencescreen _screen = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar1 = new fg.speedpilot_lite.fstoolbar();
mostCurrent._screen = new fg.speedpilot_lite.clspreferencescreen();
return "";
}
/**
 * The screen is not built here; the resume event that follows creation builds it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmpreferencemenu",mostCurrent.activityBA);
mostCurrent._toolbar1._settitletext(starter._lng._translate("strSettings"));
return "";
}
// One row for each setting that starter's InitPreferences defines for the user; the row kind
// follows the key's prefix. Titles are the keys' texts in language.dbx. A category goes on the
// screen once its rows are added, as the screen takes the category's height then.
public static String  _buildscreen() throws Exception{
// A short alias for the language object, through whose translate sub the category names and row
// titles below go.
clslanguage _l = starter._lng;
fg.speedpilot_lite.clspmcategory _cat = null;
// _newcategory needs activityBA, so this sub works only after the first layout has set it up.
_cat = _newcategory("strCatMeasurement");
_cat.addRadioButtonIndexed("rbt2Measurement",_l._translate("rbt2Measurement"),"",(int) (0),"","",Common.True);
// This key is the preference that the calibration activity reads as its base and updates on OK.
_cat.addEditTextTyped("txtAbrollumfang",_l._translate("txtAbrollumfang"),(int) (12290),"","","txtAbrollumfang","",Common.True);
_cat.addEditTextTyped("txtSensorQuantity",_l._translate("txtSensorQuantity"),(int) (12290),"","","txtSensorQuantity","",Common.True);
// This row gets the calibration activity's class rather than a key, and passes False where the
// keyed rows pass True.
_cat.addCallActivity(_l._translate("strWheelCalibration"),"",metallonage.getObject(),"",Common.False);
_cat.addEditTextTyped("txtGpsFactor",_l._translate("txtGpsFactor"),(int) (12290),"","","txtGpsFactor","",Common.True);
_cat.addEditTextTyped("strSpeedUnits",_l._translate("strSpeedUnits"),(int) (1),"","","strSpeedUnits","",Common.True);
_cat.addCheckBox("cbxSpeedtyp",_l._translate("cbxSpeedtyp"),"","","",Common.True,"","",Common.True);
mostCurrent._screen._addcategory(_cat);
_cat = _newcategory("strCatDisplay");
// The three decimal rows share the choices 0, 1 and 2; their third argument is "0" for speed and
// deviation and "2" for average speed.
_cat.addRadioButton("rbtDecimalSpeed",_l._translate("rbtDecimalSpeed"),"0","","",Common.True,Common.ArrayToList(new String[]{"0","1","2"}));
_cat.addRadioButton("rbtDecimalAvarageSpeed",_l._translate("rbtDecimalAvarageSpeed"),"2","","",Common.True,Common.ArrayToList(new String[]{"0","1","2"}));
_cat.addRadioButton("rbtDecimalDeviationSpeed",_l._translate("rbtDecimalDeviationSpeed"),"0","","",Common.True,Common.ArrayToList(new String[]{"0","1","2"}));
_cat.addRadioButtonIndexed("rbtDistanceRegulator",_l._translate("rbtDistanceRegulator"),"",(int) (0),"","",Common.True);
_cat.addStepper("intDistanceRegulator",_l._translate("intDistanceRegulator"),"",(int) (10),(int) (100),(int) (120),"","",Common.True);
_cat.addRadioButtonIndexed("rbtDifference",_l._translate("rbtDifference"),"",(int) (0),"","",Common.True);
_cat.addEditTextTyped("txtMaxAllowdSpeed",_l._translate("txtMaxAllowdSpeed"),(int) (1),"","","txtMaxAllowdSpeed","",Common.True);
_cat.addCheckBox("cbxTotalSpeed",_l._translate("cbxTotalSpeed"),"","","",Common.True,"","",Common.True);
_cat.addCheckBox("cbxIsSpeedbarSmoothly",_l._translate("cbxIsSpeedbarSmoothly"),"","","",Common.True,"","",Common.True);
_cat.addCheckBox("cbxDiplayRotated",_l._translate("cbxDiplayRotated"),"","","",Common.True,"","",Common.True);
_cat.addCheckBox("cbxExpertMode",_l._translate("cbxExpertMode"),"","","",Common.True,"","",Common.True);
mostCurrent._screen._addcategory(_cat);
_cat = _newcategory("strCatAlarm");
_cat.addCheckBox("cbxSpeedBeep",_l._translate("cbxSpeedBeep"),"","","",Common.True,"","",Common.True);
// Passes cbxSpeedBeep, the key of the checkbox just above, in the slot where most rows pass an
// empty string.
_cat.addSeekBar("sbAlarmVolume",_l._translate("sbAlarmVolume"),"","5",(int) (0),(int) (10),"cbxSpeedBeep","",Common.True);
_cat.addList("lstAlarm",_l._translate("lstAlarm"),"","0","","",Common.True,Common.ArrayToList(new String[]{"0","1","2","3"}));
mostCurrent._screen._addcategory(_cat);
_cat = _newcategory("strCatClock");
_cat.addRadioButtonIndexed("rbtClockSynchModus",_l._translate("rbtClockSynchModus"),"",(int) (0),"","",Common.True);
// Passes rbtClockSynchModus, the key of the row above, and its three server choices are fixed
// texts that are not translated, unlike the titles.
_cat.addList("lstTimeServer",_l._translate("lstTimeServer"),"","","rbtClockSynchModus",_l._translate("Atomtime"),Common.True,Common.ArrayToList(new String[]{"Germany \u2014 de.pool.ntp.org","Europe \u2014 europe.pool.ntp.org","World \u2014 pool.ntp.org"}));
_cat.addEditTextTyped("strSecGpsToFunk",_l._translate("strSecGpsToFunk"),(int) (12290),"","","strSecGpsToFunk","",Common.True);
// Gets the clock-synchronisation activity's class, like the calibration row.
_cat.addCallActivity(_l._translate("strClockSynchronisation"),"",msincronize.getObject(),"",Common.False);
mostCurrent._screen._addcategory(_cat);
_cat = _newcategory("strCatSharing");
_cat.addRadioButtonIndexed("rbtClientModus",_l._translate("rbtClientModus"),"",(int) (0),"","",Common.True);
// Offers 1, 2, 5 and 10, with "5" in the slot where lstAlarm passes "0".
_cat.addList("lstShareDisplay",_l._translate("lstShareDisplay"),"","5","","",Common.True,Common.ArrayToList(new String[]{"1","2","5","10"}));
_cat.addCheckBox("cbxCheckUpdate",_l._translate("cbxCheckUpdate"),"","","",Common.True,"","",Common.True);
mostCurrent._screen._addcategory(_cat);
return "";
}
public static fg.speedpilot_lite.clspmcategory  _newcategory(String _titlekey) throws Exception{
fg.speedpilot_lite.clspmcategory _cat = new fg.speedpilot_lite.clspmcategory();
// The category is initialized with this activity's activityBA and the translated title.
_cat._initialize(mostCurrent.activityBA,starter._lng._translate(_titlekey));
return _cat;
}
public static String  _toolbar1_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
// Built on each return, so that it shows what the calibration and the clock screens stored.
public static String  _activity_resume() throws Exception{
// Everything is cleared first, because _buildscreen adds all five categories again on each call.
mostCurrent._screen._clearpanel();
_buildscreen();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
