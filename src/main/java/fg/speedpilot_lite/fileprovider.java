package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _shareddir = "";
public boolean _usefileprovider = false;
public RuntimePermissions _permissions = null;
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
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fileprovider");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_shareddir = "";
_usefileprovider = __c.False;
_permissions = new RuntimePermissions();
return "";
}
public Object  _getfileuri(String _path) throws Exception{
JavaObject _jo = null;
JavaObject _fileprovider = null;
JavaObject _context = null;
if (__c.Not(_usefileprovider)) { 
_jo = new JavaObject();
return (Object)(_jo.InitializeStatic("android.net.Uri").RunMethod("parse",new Object[]{(Object)("file://"+File.Combine(_shareddir,_path))}));
 }else {
_jo = new JavaObject();
// This is new File(shareddir, path), so path is taken relative to the shared folder.
_jo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_shareddir),(Object)(_path)});
_fileprovider = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(ba);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
// The authority is the package name plus ".provider". It must match a FileProvider authority
// declared for the app, and the file must lie under a path configured for it, or getUriForFile
// throws.
return (Object)(_fileprovider.RunMethod("getUriForFile",new Object[]{_context.getObject(),(Object)(B4AApplication.getPackageName()+".provider"),_jo.getObject()}));
 }
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// below Android 7 with writable external storage, plain file:// URIs are used
if (Phone.getSdkVersion()<24 && File.getExternalWritable()) { 
_usefileprovider = __c.False;
// This asks RuntimePermissions for its default safe external folder named "shared".
_shareddir = _permissions.GetSafeDirDefaultExternal("shared");
 }else {
_usefileprovider = __c.True;
_shareddir = File.Combine(File.getDirInternal(),"shared");
// The full path is passed with an empty parent, so the folder exists before any file is written
// into it or turned into a URI.
File.MakeDir("",_shareddir);
 };
return "";
}
public String  _attachfileuri(IntentWrapper _intent,String _path) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject());
// setData is called through reflection and replaces any data URI the intent already had.
_jo.RunMethod("setData",new Object[]{_getfileuri(_path)});
// OR keeps the flags already set and adds the read grant, in both modes, so the receiving app can
// open the URI.
_intent.setFlags(Bit.Or(_intent.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
