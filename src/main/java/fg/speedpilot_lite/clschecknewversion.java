/*
 * Records the installed app version name on initialization. It logs that name together with the
 * network state reported by mbbl._isnetworkconnected.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clschecknewversion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clschecknewversion");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Runs _class_globals, which empties _installedversion before _initialize fills it.
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Empty until _initialize runs, then holds the app's version name.
 */
public String _installedversion = "";
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_installedversion = "";
return "";
}
// The version check needs the app's update server, which this build does not name: it keeps the
// installed version and reports whether a network is there to ask.
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Reads the versionName that the app package declares.
_installedversion = anywheresoftware.b4a.keywords.B4AApplication.getVersionName();
// The boolean from _isnetworkconnected is turned to text by ObjectToString, so the log ends with
// "network: true" or "network: false".
anywheresoftware.b4a.keywords.Common.LogImpl("","Installed version "+_installedversion+", network: "+BA.ObjectToString(mbbl._isnetworkconnected(ba)),(int) (0));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
