/*
 * Stores a Map in a file and reads it back, using B4XSerializator to turn the map into bytes and
 * the bytes back into a map. The two subs are the two halves of one format and share no state.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

public class mallg {
private static mallg mostCurrent = new mallg();
public static Object getObject() {
// A code module has only static subs and no instance, so asking for its object always throws.
throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
// Reads a map that _writemap stored; a missing file gives an empty map.
public static Map  _readmap(BA _ba,String _dir,String _filename) throws Exception{
Map _m = new Map();
B4XSerializator _ser = new B4XSerializator();
if (Common.Not(File.Exists(_dir,_filename))) {
_m.Initialize();
return _m;
}
// The whole file is read and deserialized, then cast to java.util.Map and wrapped, so a file
// holding another kind of object fails with ClassCastException.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map<Object, Object>) _ser.ConvertBytesToObject(File.ReadBytes(_dir,_filename)));
return _m;
}
public static String  _writemap(BA _ba,String _dir,String _filename,Map _m) throws Exception{
B4XSerializator _ser = new B4XSerializator();
// The map becomes one byte array that replaces any existing file of that name.
File.WriteBytes(_dir,_filename,_ser.ConvertObjectToBytes((Object)(_m.getObject())));
return "";
}
}
