/*
 * Converts distances and speeds between kilometres (index 0) and miles (index 1) and formats them
 * with matching labels. `_initialize` fills both label lists in index order and resets the index
 * to 0. `_setunitindex` then selects which factor and label every scale and format method uses.
 * `_formatspeed` scales a distance and turns it into a per-hour rate, which `_formatspeedwithunit`
 * suffixes with the speed label.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsspeedunits extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsspeedunits");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", clsspeedunits.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _speedlabels = null;
public anywheresoftware.b4a.objects.collections.List _distancelabels = null;
/**
 * Indexes both two-entry label lists; only 0 and 1 have conversion cases.
 */
public int _unitindex = 0;
public double _kmfactor = 0;
public double _milesfactor = 0;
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
_speedlabels = new anywheresoftware.b4a.objects.collections.List();
_distancelabels = new anywheresoftware.b4a.objects.collections.List();
_unitindex = 0;
_kmfactor = 1.0;
// miles per kilometre
_milesfactor = 0.621371;
return "";
}
public String  _getdistancelabel() throws Exception{
return BA.ObjectToString(_distancelabels.Get(_getunitindex()));
}
public int  _getunitindex() throws Exception{
return _unitindex;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_unitindex = (int) (0);
_speedlabels.Initialize();
_distancelabels.Initialize();
// Label order must match the switch cases: entry 0 is kilometres, entry 1 is miles.
_speedlabels.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"km/h","mph"}));
_distancelabels.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"km","miles"}));
return "";
}
public double  _roundtostep(double _metres) throws Exception{
int _pulses = 0;
// The distance step is rounded to at most 4 decimals and the quotient truncated to whole pulses.
// With a step of 0.5 and 7.3 metres there are 14 pulses, so 14*0.5/0.621371 returns about 11.2654.
_pulses = (int) (_metres/Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(starter._distancestep,(int) (0),(int) (4),(int) (0),false)));
return Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(starter._distancestep*_pulses/_milesfactor,(int) (0),(int) (4),(int) (0),false));
}
/**
 * Inverse of `_scaletounit`: in miles, 1 becomes about 1.6093; an unknown index returns 0.
 */
public double  _scalefromunit(int _value) throws Exception{
switch (BA.switchObjectToInt(_getunitindex(),(int) (0),(int) (1))) {
case 0: 
return _value/(double)_kmfactor;
case 1: 
return _value/(double)_milesfactor;
default: 
return 0;
}
}
/**
 * With index 1, 10 becomes 6.21371; an unknown index returns 0.
 */
public double  _scaletounit(double _value) throws Exception{
switch (BA.switchObjectToInt(_getunitindex(),(int) (0),(int) (1))) {
case 0: 
return _value*_kmfactor;
case 1: 
return _value*_milesfactor;
default: 
return 0;
}
}
public String  _setunitindex(int _index) throws Exception{
_unitindex = _index;
return "";
}
/**
 * Multiplies by 3.6 and then the unit factor, so 10 gives 36 at index 0 and about 22.369 at index
 * 1.
 */
public double  _tounitsperhour(double _kmph) throws Exception{
switch (BA.switchObjectToInt(_getunitindex(),(int) (0),(int) (1))) {
case 0: 
return _kmph*3.6*_kmfactor;
case 1: 
return _kmph*3.6*_milesfactor;
default: 
return Double.parseDouble("");
}
}
public String  _formatspeedwithunit(int _distance,long _elapsed) throws Exception{
// Appends a space and the speed label for the current index, such as "12.50 km/h".
return _formatspeed(_distance,_elapsed)+" "+BA.ObjectToString(_speedlabels.Get(_getunitindex()));
}
// Distance per elapsed seconds, scaled to units per hour.
public String  _formatspeed(int _distance,long _elapsed) throws Exception{
double _scaled = 0;
_scaled = _scaletounit(_distance);
switch (BA.switchObjectToInt(_getunitindex(),(int) (0),(int) (1))) {
case 0: 
case 1: 
// Fixed two decimals without grouping. For example, 1000 over 3600 seconds gives "1000.00" at
// index 0, and 621.371 rounds to "621.37" at index 1.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_scaled/(double)_elapsed*3600.0,(int) (2),(int) (2),(int) (2),false);
default: 
return "";
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Every call gets `SubNotFound`; only the sender is recorded.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
