/*
 * Turns one line of comma-separated GPS text into a location fix and passes it, with an accuracy
 * radius, to a named event sub on a target object. _initialize must run first. It stores the
 * target and the event name, saves the current global time format and computes the local time-zone
 * offset once. _parsegpsdata splits and converts the fields. _parsetimemillis turns the time field
 * into milliseconds, briefly switching the global DateTime format and then restoring the saved
 * one. The last returned timestamp is kept between calls, so a repeated time comes back as 0.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gnss.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsgpsreceiver extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub-name to method map, loaded on the first instance and shared by every later one because
	 * it is static.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _timeformat = "";
	public double _timeoffsetmillis = 0.0;
	/**
	 * Timestamp of the last fix that returned a non-zero time, compared on each parse to detect
	 * repeats.
	 */
	public long _lasttimemillis = 0L;
	public String _eventname = "";
	public Object _eventtarget = null;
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

private void innerInitialize(BA ba) throws Exception {
	// The BA context is created only once, so calling _initialize again keeps the existing
	// context.
	if (this.ba == null) {
		this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.clsgpsreceiver");
		if (htSubs == null) {
			this.ba.loadHtSubs(getClass());
			htSubs = this.ba.htSubs;
		}
	}
	// In shell mode the globals are set by calling _class_globals through reflection; otherwise
	// the class_globals event sets them.
	if (BA.isShellModeRuntimeCheck(this.ba)) {
		getClass().getMethod("_class_globals", clsgpsreceiver.class).invoke(this, new Object[] {null});
		return;
	}
	this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_timeformat = "";
_timeoffsetmillis = 0;
_lasttimemillis = 0L;
_eventname = "";
_eventtarget = new Object();
return "";
}
public String  _initialize(BA _ba,Object _target,String _event) throws Exception{
innerInitialize(_ba);
_eventname = _event;
_eventtarget = _target;
// _parsetimemillis restores the format saved here after each parse; the offset below is computed
// only once, e.g. 2 hours gives 7,200,000 ms, and is never refreshed.
_timeformat = DateTime.getTimeFormat();
// time zone offset in hours converted to milliseconds
_timeoffsetmillis = DateTime.GetTimeZoneOffsetAt(DateTime.getNow())*3.6E06;
return "";
}
public String  _parsegpsdata(String _gpstext) throws Exception{
String[] _parts = null;
LocationWrapper _fix = null;
int _accuracyradius = 0;
// A line that does not split into exactly seven fields is dropped without raising the event.
_parts = Regex.Split(",",_gpstext);
_fix = new LocationWrapper();
_fix.Initialize();
// expected fields: latitude, longitude, altitude, speed, accuracy, time, accuracy radius
if (_parts.length==7) {
// Double.parseDouble throws on a non-numeric field, so the exception leaves this method and no
// event is raised.
_fix.setLatitude((double)(Double.parseDouble(_parts[(int) (0)])));
_fix.setLongitude((double)(Double.parseDouble(_parts[(int) (1)])));
_fix.setAltitude((double)(Double.parseDouble(_parts[(int) (2)])));
_fix.setSpeed((float)(Double.parseDouble(_parts[(int) (3)])));
// Accuracy is field 4 divided by 100 and multiplied by 4.7, e.g. 50 gives 0.5 * 4.7 = 2.35.
_fix.setAccuracy((float)((Double.parseDouble(_parts[(int) (4)])/(double)100)*4.7));
// A time field of the wrong length, or a repeat of the previous time, gives 0 here, yet the fix is
// still sent.
_fix.setTime(_parsetimemillis(_parts[(int) (5)]));
_accuracyradius = (int)(Double.parseDouble(_parts[(int) (6)]));
// The event is raised only when the target has a matching sub; the radius is passed as an int
// truncated from the parsed double.
if (Common.SubExists(ba,_eventtarget,_eventname+"_GPSDataReceived")) {
Common.CallSubNew3(ba,_eventtarget,_eventname+"_GPSDataReceived",(Object)(_fix),(Object)(_accuracyradius));
 };
 };
return "";
}
public long  _parsetimemillis(String _gpstime) throws Exception{
double _t = 0;
long _parsed_long = 0L;
// Length 6 is read as HHmmss and length 8 as HHmmss plus hundredths, e.g. 12345678 becomes
// 123456780 and parses as 12:34:56.780.
switch (BA.switchObjectToInt(_gpstime.length(),(int) (6),(int) (8))) {
case 0: {
DateTime.setTimeFormat("HHmmss");
 break; }
case 1: {
// the last two digits are hundredths, read as milliseconds with a zero added
DateTime.setTimeFormat("HHmmssSSS");
_gpstime = _gpstime+"0";
 break; }
// Any other length returns 0 without changing the global format or _lasttimemillis.
default: {
if (true) return (long) (0);
 break; }
}
;
try {
_t = DateTime.TimeParse(_gpstime);
} finally {
// restore the previous global time format, also when the time is not valid
DateTime.setTimeFormat(_timeformat);
}
// The local offset is added to the parsed time and the sum is truncated to a long.
_parsed_long = (long) (_t+_timeoffsetmillis);
// the same timestamp as the last fix is reported as 0
if ((_lasttimemillis==_parsed_long)) { 
if (true) return (long) (0);
 }else {
_lasttimemillis = _parsed_long;
 };
if (true) return _parsed_long;
return 0L;
}

/**
 * Stores the sender and reports that this object handles no sub by this route.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
