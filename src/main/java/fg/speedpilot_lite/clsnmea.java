/*
 * Parses NMEA text sentences from a GNSS receiver into a location wrapper and a satellite list,
 * and reports them by calling subs named after an event prefix on a callback object. Sentences
 * enter through _parsesentence, which accepts only GGA and VTG types, checks the trailing checksum
 * with _isvalidsentence, splits the fields and hands them to _parse_gpgga for time, position,
 * accuracy, altitude and satellite count, or to _parse_gpvtg for speed. Both parsers write into
 * the shared _location, so a speed from a VTG sentence travels with the next reported fix.
 * _initialize must run before any parsing, since it prepares the list, the location and the
 * callback target.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsnmea
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

    /**
     * Filled from the first instance's class and then shared by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.clsnmea");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }

        }
        // Either path runs _class_globals, which resets every field to its default.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            java.lang.reflect.Method m;
            m = this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clsnmea.class);
            m.invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs inside innerInitialize, so _initialize must assign its own values after that call or
     * they would be wiped.
     */
    public java.lang.String _class_globals() throws Exception {
        _prn = (short) (0);
        _snr = (short) (0);
        _azimuth = (short) (0);
        _elevation = (short) (0);
        _totalsentences = (short) (0);
        _sentencenumber = (short) (0);
        _satellites = new anywheresoftware.b4a.objects.collections.List();
        _timeformat = "";
        _timezoneoffset = 0;
        _location = new anywheresoftware.b4a.gnss.LocationWrapper();
        _lasttime = BA.NumberToString(0);
        _satellitecount = 0;
        _lastfixtext = "";
        _eventname = "";
        _callbackmodule = new Object();
        return "";
    }

public anywheresoftware.b4a.keywords.Common __c = null;

/**
 * Scratch values for the satellite being decoded by _parsegpgsv; they persist between calls.
 */
public short _prn = 0;

public short _snr = 0;

public short _azimuth = 0;

public short _elevation = 0;

/**
 * Position of the current GSV sentence in its group; decides when the list is cleared and when it
 * is reported.
 */
public short _totalsentences = 0;

public short _sentencenumber = 0;

public anywheresoftware.b4a.objects.collections.List _satellites = null;

public String _timeformat = "";

public double _timezoneoffset = 0;

public anywheresoftware.b4a.gnss.LocationWrapper _location = null;

/**
 * One entry of _satellites; Initialize zeroes every value, and _parsegpgsv always sets UsedInFix
 * to true.
 */
public static class _mygpssatellite {
public boolean IsInitialized;
public float azimuth;
public int Prn;
public float Snr;
public float elevation;
public boolean UsedInFix;
public void Initialize() {
IsInitialized = true;
azimuth = 0f;
Prn = 0;
Snr = 0f;
elevation = 0f;
UsedInFix = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Last HHmmss string seen by _parsetime, used to detect a repeated timestamp.
 */
public String _lasttime = "";

public int _satellitecount = 0;

/**
 * Text "lat,lon,count" of the last reported fix, compared in state 13 to suppress repeat events.
 */
public String _lastfixtext = "";

/**
 * Event names are built as this prefix plus "_GPSDataReceived" or "_SatelliteReceived".
 */
public String _eventname = "";
public Object _callbackmodule = null;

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

public java.lang.String  _initialize(BA ba,Object _callback,java.lang.String _eventname) throws Exception{
innerInitialize(ba);
this._eventname = _eventname;
_callbackmodule = _callback;
// The current format is saved because _parsetime swaps in HHmmss temporarily; the offset below is
// read once, e.g. 2 hours gives 2*60*60*1000 = 7,200,000 ms, so a later zone change is not picked
// up.
_timeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
// time zone offset is given in hours, stored in milliseconds
_timezoneoffset = anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow())*60*60*1000;
_satellites.Initialize();
_location.Initialize();
return "";
}
/**
 * Work runs as a resumable sub because it sleeps after raising an event; control returns here at
 * that Sleep and the rest runs later.
 */
public void _parsesentence(final String _sentence) throws Exception{
ResumableSub_ParseSentence rsub = new ResumableSub_ParseSentence(this,_sentence);
rsub.resume(ba, null);
}
/**
 * Each case is one step; state -1 ends the sub and state 18 is where it resumes after Sleep.
 */
public static class ResumableSub_ParseSentence extends BA.ResumableSub {
public ResumableSub_ParseSentence(fg.speedpilot_lite.clsnmea parent,java.lang.String _sentence) {
this.parent = parent;
this._sentence = _sentence;
}
fg.speedpilot_lite.clsnmea parent;
java.lang.String _sentence;
java.lang.String[] _words = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
anywheresoftware.b4a.keywords.Common __c = parent.__c;

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 17;
// Any other tag goes straight to state 17 and is ignored; startsWith is case-sensitive and matches
// only at the start.
if (_sentence.startsWith("$GPGGA") || _sentence.startsWith("$GNGGA") || _sentence.startsWith("$GPVTG") || _sentence.startsWith("$GNVTG")) { 
this.state = 3;
 }if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// A failed checksum leads to state 6, which returns without parsing.
if (anywheresoftware.b4a.keywords.Common.Not(parent._isvalidsentence(_sentence))) { 
this.state = 6;
;}
 if (true) break;

case 6:
// invalid checksum: stop processing this sentence
this.state = 7;
if (true) return ;

case 7:
this.state = 8;
_words = parent._splitsentence(_sentence);
if (true) break;

case 8:
this.state = 13;
// Index 0 is the tag: GGA variants go to state 10, VTG variants to state 12.
switch (BA.switchObjectToInt(_words[(int) (0)],"$GPGGA","$GNGGA","$GPVTG","$GNVTG")) {
case 0: {
this.state = 10;
break; }
case 1: {
this.state = 10;
break; }
case 2: {
this.state = 12;
break; }
case 3: {
this.state = 12;
break; }
}
if (true) break;

case 10:
this.state = 13;
parent._parse_gpgga(_words);
 if (true) break;

case 12:
this.state = 13;
parent._parse_gpvtg(_words);
 if (true) break;

case 13:
this.state = 16;
// Only a change in latitude, longitude or satellite count raises an event, so a VTG sentence that
// updates speed alone raises none.
if (parent._lastfixtext.equals(BA.NumberToString(parent._location.getLatitude())+","+BA.NumberToString(parent._location.getLongitude())+","+BA.NumberToString(parent._satellitecount)) == false) { 
this.state = 15;
;}
 if (true) break;

case 15:
this.state = 16;
// The callback receives the current _location object itself together with the satellite count.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._callbackmodule,parent._eventname+"_GPSDataReceived",(Object)(parent._location),(Object)(parent._satellitecount));
parent._lastfixtext = BA.NumberToString(parent._location.getLatitude())+","+BA.NumberToString(parent._location.getLongitude())+","+BA.NumberToString(parent._satellitecount);
// Sleep(0) yields; resume continues at state 18.
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,0);
this.state = 18;
return;
case 18:
// After resuming, _location wraps a copy of the Android Location, so values parsed later go into
// the copy and leave the object handed to the callback unchanged.
this.state = 16;
;
// the next fix starts as a copy of this one, so that a speed-only sentence raises no event
parent._location = (anywheresoftware.b4a.gnss.LocationWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.gnss.LocationWrapper(), new android.location.Location(parent._location.getObject()));
 if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Field indices used: 1 time, 2-5 latitude, pole, longitude, pole, 6 fix quality, 7 satellite
 * count, 8 HDOP, 9 altitude. Any blank field rejects the whole sentence and nothing changes.
 */
public java.lang.String  _parse_gpgga(String[] _s) throws Exception{
// only use sentences with all fields present and a valid fix quality
if (anywheresoftware.b4a.keywords.Common.Not(_anyfieldempty(_s)) && anywheresoftware.b4a.keywords.Common.IsNumber(_s[(int) (6)]) && Double.parseDouble(_s[(int) (6)])>0) { 
_parsetime(_s[(int) (1)]);
_parselatlon(_s[(int) (2)],_s[(int) (3)],_s[(int) (4)],_s[(int) (5)]);
_parsehdop(_s[(int) (8)]);
_parsealtitude(_s[(int) (9)]);
// Parsed as a double and truncated, e.g. "08" gives 8.
_satellitecount = (int)(Double.parseDouble(_s[(int) (7)]));
 };
return "";
}
/**
 * Uses field 1 for time, 3-6 for position and 7 for speed; returns true only when no field is
 * blank.
 */
public boolean  _parse_gprmc(String[] _s) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_anyfieldempty(_s))) { 
_parsetime(_s[(int) (1)]);
_parselatlon(_s[(int) (3)],_s[(int) (4)],_s[(int) (5)],_s[(int) (6)]);
_parsespeed(_s[(int) (7)]);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Field 5 carries the speed; returns true only when no field is blank.
 */
public boolean  _parse_gpvtg(String[] _s) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_anyfieldempty(_s))) { 
_parsespeed(_s[(int) (5)]);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Scans characters from index 0, skips '$', stops at '*' by pushing _i past the limit, and XORs
 * the character codes; assigning the first code equals XOR with 0. The hex is padded, upper-cased
 * and cut to two digits, e.g. 0x0A gives "a", "00A", "0A".
 */
public java.lang.String  _computechecksum(String _sentence) throws Exception{
short _i = 0;
String _c = "";
short _result = (short)0;
_i = (short) 0;
_c = "";
_result = (short) (0);
// XOR of all characters after '$' up to '*'
{
final int step7 = 1;
// Indexes 0 to length-2 are read, so the last character is never included.
final short limit7 = (short) (_sentence.length()-2);
_i = (short) (0) ;
for (;_i <= limit7 ;_i = (short) (_i + step7) ) {
_c = _mid(_sentence,(int) (_i+1),(int) (1));
switch (BA.switchObjectToInt(_c,"$","*")) {
case 0: {
 break; }
case 1: {
_i = (short) (_sentence.length());
 break; }
default: {
if (_result==0) { 
_result = (short) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_c)));}
else {
_result = (short) (anywheresoftware.b4a.keywords.Common.Bit.Xor(_result,anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_c))));};
 break; }
}
;
 }
};
return _right(("00"+anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_result)).toUpperCase(),(int) (2));
}
/**
 * Accuracy is HDOP times 4.7, e.g. "1.2" gives 5.64; there is no IsNumber check, so non-numeric
 * text makes parseDouble throw.
 */
public java.lang.String  _parsehdop(String _s) throws Exception{
_location.setAccuracy((float) (Double.parseDouble(_s)*4.7));
return "";
}
/**
 * A non-numeric altitude leaves the previous altitude in place.
 */
public java.lang.String  _parsealtitude(String _s) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(_s)) { 
_location.setAltitude(Double.parseDouble(_s));
 };
return "";
}
/**
 * Fields 1 and 2 give group size and sentence number; blocks of four fields start at 4*i for i 1
 * to 4, read as SNR, elevation, azimuth. PRN comes from position, e.g. sentence 2, i=3 gives
 * (2-1)*4+3 = 7.
 */
public boolean  _parsegpgsv(String[] _s) throws Exception{
fg.speedpilot_lite.clsnmea._mygpssatellite _sat = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isblank(_s[(int) (1)]))) { 
_totalsentences = (short)(Double.parseDouble(_s[(int) (1)]));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isblank(_s[(int) (2)]))) { 
_sentencenumber = (short)(Double.parseDouble(_s[(int) (2)]));
 };
if (_totalsentences>_sentencenumber) { 
// A one-sentence group (1 of 1) never clears the list, since the group size is not greater than
// the number.
if (_sentencenumber==1) { 
_satellites.Clear();
 };
 };
// each GSV sentence carries up to four satellites
{
final int step10 = 1;
final int limit10 = (short) (4);
for (short _i = (short) (1) ;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i += step10 ) {
// Sentence number 0 keeps the previous _prn.
if (_sentencenumber==0) { 
 }else {
_prn = (short) ((_sentencenumber-1)*4+_i);
 };
// For i=2 the block ends at index 11, so at least 12 fields are needed.
if (_s.length-1>=4*_i+3) { 
if (anywheresoftware.b4a.keywords.Common.Not(_isblank(_s[(int) (4*_i)]))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_isblank(_s[(int) (4*_i+1)]))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_isblank(_s[(int) (4*_i+2)]))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_isblank(_s[(int) (4*_i+3)]))) { 
_snr = (short)(Double.parseDouble(_s[(int) (4*_i)]));
_elevation = (short)(Double.parseDouble(_s[(int) (4*_i+1)]));
_azimuth = (short)(Double.parseDouble(_s[(int) (4*_i+2)]));
_sat = new fg.speedpilot_lite.clsnmea._mygpssatellite();
_sat.Initialize();
_sat.azimuth = _azimuth;
_sat.Prn = (int) (_prn);
_sat.Snr = (float) (_snr);
_sat.elevation = (float) (_elevation);
_sat.UsedInFix = anywheresoftware.b4a.keywords.Common.True;
_satellites.Add((Object)(_sat));
 };
 };
 };
 };
 };
 }
};
// The list is reported only on the last sentence of a group.
if (_totalsentences==_sentencenumber) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventname+"_SatelliteReceived",(Object)(_satellites));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Latitude uses two degree digits, longitude three: "4807.038" gives 48 + 7.038/60 = 48.1173,
 * "01131.000" gives 11 + 31/60 ≈ 11.5167. Values are rounded to at most 10 decimals and reparsed;
 * a pole other than exactly "N" or "E" negates.
 */
public java.lang.String  _parselatlon(String _latitude,String _latitudepole,String _longitude,String _longitudepole) throws Exception{
double _degrees = 0;
double _minutes = 0;
// NMEA coordinates are degrees followed by decimal minutes
if (anywheresoftware.b4a.keywords.Common.IsNumber(_latitude) && anywheresoftware.b4a.keywords.Common.IsNumber(_longitude)) { 
_degrees = (double)(Double.parseDouble(_latitude.substring((int) (0),(int) (2))));
_minutes = (double)(Double.parseDouble(_latitude.substring((int) (2)))/(double)60);
_location.setLatitude(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_degrees+_minutes,(int) (1),(int) (10))));
if (anywheresoftware.b4a.keywords.Common.Not((_latitudepole.equals("N")))) { 
_location.setLatitude(_location.getLatitude()*-1);
 };
_degrees = (double)(Double.parseDouble(_longitude.substring((int) (0),(int) (3))));
_minutes = (double)(Double.parseDouble(_longitude.substring((int) (3)))/(double)60);
_location.setLongitude(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_degrees+_minutes,(int) (1),(int) (10))));
if (anywheresoftware.b4a.keywords.Common.Not((_longitudepole.equals("E")))) { 
_location.setLongitude(_location.getLongitude()*-1);
 };
 };
if (true) return "";
return "";
}
/**
 * E.g. "10" gives 10*1.852/3.6 ≈ 5.144 m/s.
 */
public java.lang.String  _parsespeed(String _kmphspeed) throws Exception{
// The speed field is in knots: 1.852 km/h each, passed on in metres per second.
_location.setSpeed((float) (Double.parseDouble(_kmphspeed)*1.852/3.6));
return "";
}
/**
 * Takes the first six characters, so a shorter field makes substring throw. A repeat of the last
 * time sets time 0; otherwise TimeParse plus the stored offset is used. DateTime's format is
 * global, so HHmmss is set only around TimeParse.
 */
public java.lang.String  _parsetime(String _timefield) throws Exception{
String _timestr = "";
double _time = 0;
_timestr = "";
_timestr = _timefield.substring((int) (0),(int) (6));
if (_lasttime.equals(_timestr)) { 
_location.setTime((long) (0));
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
_time = (double)(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_timestr)+_timezoneoffset);
_lasttime = _timestr;
_location.setTime((long) (_time));
// restore the time format that was active at initialization
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
 };
if (true) return "";
return "";
}
/**
 * Clamps n to the length, e.g. _right("00A", 2) gives "0A".
 */
public java.lang.String  _right(String _s,int _n) throws Exception{
if (_n>_s.length()) { 
_n = _s.length();};
if (true) return _s.substring((int) (_s.length()-_n));
return "";
}
public java.lang.String  _left(String _s,int _n) throws Exception{
if (_n>_s.length()) { 
_n = _s.length();};
if (true) return _s.substring((int) (0),(int) (0+_n));
return "";
}
/**
 * Returns true at the first blank field; an empty array gives false.
 */
public boolean  _anyfieldempty(String[] _s) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_s.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_isblank(_s[_i])) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public boolean  _isblank(String _s) throws Exception{
if (true) return (_s.length()==0 || _s.trim().equals(""));
return false;
}
/**
 * Needs at least 10 characters and '*' third from the end; the comparison is exact, so lowercase
 * hex digits fail against the upper-case computed value.
 */
public boolean  _isvalidsentence(String _sentence) throws Exception{
String _providedchecksum = "";
if (_sentence.length()<10) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_providedchecksum = _sentence.substring((int) (_sentence.length()-3));
if (_providedchecksum.startsWith("*")) { 
_providedchecksum = _providedchecksum.substring((int) (1));
if (_providedchecksum.equals(_computechecksum(_sentence))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Start is 1-based, e.g. _mid("$GP", 2, 1) gives "G".
 */
public java.lang.String  _mid(String _s,int _start,int _n) throws Exception{
if (true) return _s.substring((int) (_start-1),(int) (_start+_n-1));
return "";
}
/**
 * Sentences of three characters or fewer are split whole; fields keep their positions, so index 0
 * is the tag.
 */
public java.lang.String[]  _splitsentence(String _sentence) throws Exception{
String _line = "";
_line = "";
// drop the trailing "*XX" checksum before splitting
if (_sentence.length()>3) { 
_line = _left(_sentence,_sentence.length()-3);
 }else {
_line = _sentence;
 };
if (true) return anywheresoftware.b4a.keywords.Common.Regex.Split(",",_line);
return null;
}
/**
 * Records the sender, then returns SubNotFound for every name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
