/*
 * Checks, after initialization, whether Google Play services are usable on the device. The check
 * reaches the GoogleApiAvailability singleton through JavaObject reflection and passes it the
 * current context. When the services are missing, it asks the API to make them available and
 * returns false. The class keeps no state of its own beyond its BA.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clscheckforgoogleplayservices extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clscheckforgoogleplayservices");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clscheckforgoogleplayservices.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public main _main = null;
public starter _starter = null;
public mbbl _mbbl = null;
public mpreferencemenu _mpreferencemenu = null;
public metallonage _metallonage = null;
public mclientdisplay _mclientdisplay = null;
public mallg _mallg = null;
public msincronize _msincronize = null;
public smatomtime _smatomtime = null;
public fsallg _fsallg = null;
public mpmallg _mpmallg = null;
public httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
return "";
}
public boolean  _checkforgoogleplayservices() throws Exception{
JavaObject _gms = null;
JavaObject _api = null;
JavaObject _jo = null;
_gms = new JavaObject();
// Calls the static getInstance with no arguments and wraps the returned singleton so its instance
// methods can be run.
_api = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _gms.InitializeStatic("com.google.android.gms.common.GoogleApiAvailability").RunMethod("getInstance",(Object[])(Common.Null))));
_jo = new JavaObject();
_jo.InitializeContext(ba);
// A non-zero result means the services are missing or out of date
if (0.0!=BA.ObjectToNumber(_api.RunMethod("isGooglePlayServicesAvailable",new Object[]{_jo.getObject()}))) { 
// This only starts the platform's resolution flow; the method still reports false at once.
_api.RunMethod("makeGooglePlayServicesAvailable",new Object[]{_jo.getObject()});
return Common.False;
 };
return Common.True;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The check is queued to run after the current code finishes, so its boolean result does not reach
// the caller of _initialize; it is dispatched through callSub by name.
Common.CallSubDelayed(ba,this,"CheckForGooglePlayServices");
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// CHECKFORGOOGLEPLAYSERVICES is the only name handled here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "CHECKFORGOOGLEPLAYSERVICES"))
	return _checkforgoogleplayservices();
return BA.SubDelegator.SubNotFound;
}
}
