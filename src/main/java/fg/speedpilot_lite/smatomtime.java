package fg.speedpilot_lite;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class smatomtime extends Service{

static smatomtime mostCurrent;
public static BA processBA;
private ServiceHelper _service;

public static Class<?> getObject() {
return smatomtime.class;
}

@Override
public void onCreate() {
super.onCreate();
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this, null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.smatomtime");
main.initializeProcessGlobals();
processBA.loadHtSubs(this.getClass());
ServiceHelper.init();
}
_service = new ServiceHelper(this);
processBA.service = this;
processBA.setActivityPaused(false);
BA.LogInfo("*** Service (smatomtime) Create ***");
processBA.raiseEvent(null, "service_create");
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
BA.LogInfo("** Service (smatomtime) Start **");
processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
return 2;
}

@Override
public void onDestroy() {
super.onDestroy();
BA.LogInfo("** Service (smatomtime) Destroy **");
processBA.raiseEvent(null, "service_destroy");
processBA.setActivityPaused(true);
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

public Common __c = null;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
