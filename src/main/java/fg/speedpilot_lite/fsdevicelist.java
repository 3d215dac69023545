/*
 * Holds a fixed list of five device names and answers whether a given name is one of them.
 * _initialize must run first: it sets up the runtime context and runs _class_globals, which fills
 * _devicelist, and until then every accessor and check would hit a null list. The five accessors
 * each return one entry by fixed position; _isfstypename builds on four of them, while
 * _isknowndevice searches the whole list.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fsdevicelist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup table shared by all instances, filled by reflection when the first instance
 * initializes and reused afterwards.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsdevicelist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection, otherwise it is raised as an
        // event; either way the field setup in _class_globals runs here.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fsdevicelist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _devicelist = null;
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
_devicelist = new anywheresoftware.b4a.objects.collections.List();
// Known device names; the accessors below read them by index.
_devicelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"FS-H030+GNSS","FSdevice","FS Trigger","FS Device","FS-Trigger-H033"});
return "";
}
public String  _fs_device() throws Exception{
return BA.ObjectToString(_devicelist.Get(3));
}
public String  _fs_h030_gnss() throws Exception{
return BA.ObjectToString(_devicelist.Get(0));
}
public String  _fs_trigger() throws Exception{
return BA.ObjectToString(_devicelist.Get(2));
}
public String  _fs_trigger_h033() throws Exception{
return BA.ObjectToString(_devicelist.Get(4));
}
public String  _fsdevicenospace() throws Exception{
return BA.ObjectToString(_devicelist.Get(1));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public boolean  _isknowndevice(String _deviceconnect) throws Exception{
// Trims surrounding whitespace before an exact search of all five names, so " FS Trigger " finds
// index 2 and returns true; a null argument throws on trim.
return _devicelist.IndexOf(_deviceconnect.trim())>-1;
}
public boolean  _isfstypename(String _devicetype) throws Exception{
// Compares the untrimmed value with four names only, leaving out "FSdevice" at index 1, so
// _isfstypename("FSdevice") is false while _isknowndevice("FSdevice") is true.
return ((_devicetype.equals(_fs_trigger())) || (_devicetype.equals(_fs_device())) || (_devicetype.equals(_fs_h030_gnss())) || _devicetype.equals(_fs_trigger_h033()));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
