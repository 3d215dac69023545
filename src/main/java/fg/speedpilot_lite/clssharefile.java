/*
 * Shares files and opens them in other apps. Each file is first copied into the app's default
 * external directory, then exposed through a FileProvider content URI. `_initialize` must run
 * first, because it resolves `_externaldir`, which every copy and URI builder uses. The three
 * share methods store the source directory and file name in shared fields and copy the file across
 * when it lives elsewhere. They then hand off to `_sendshareintent`, which reads the `_filename`
 * field back to attach the stream. The two open methods copy a file from assets or a given
 * directory, then launch a VIEW or EDIT chooser for it.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clssharefile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub table serves every instance; it is filled by reflection the first time
     * any instance initializes.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance, but the class globals below are reset on
        // every call, clearing all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clssharefile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", clssharefile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
/**
 * Staging directory for every copied file and every content URI; it stays empty until
 * `_initialize` sets it.
 */
public String _externaldir = "";
public String _filedir = "";
/**
 * Set by the share methods and read later by `_sendshareintent` when it builds the attached URI.
 */
public String _filename = "";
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
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_externaldir = "";
_filedir = "";
_filename = "";
return "";
}
// Builds a content URI for dir/fileName through the app's FileProvider.
public Object  _getfileuri(String _dir,String _filename) throws Exception{
// The FileProvider authority is the package name plus ".provider", so a provider with that
// authority must be declared. Otherwise `getUriForFile` throws, and it also throws when the file
// lies outside the provider's configured paths.
anywheresoftware.b4j.object.JavaObject _clsfile = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _clsattach = null;
_clsfile = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_clsattach = new anywheresoftware.b4j.object.JavaObject();
_clsattach.InitializeStatic("androidx.core.content.FileProvider");
_clsfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_filename)});
return _clsattach.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_clsfile.getObject())});
}
/**
 * Same as `_getfileuri` with the directory fixed to `_externaldir`.
 */
public Object  _getexternalfileuri(String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _clsfile = null;
anywheresoftware.b4j.object.JavaObject _clsattach = null;
anywheresoftware.b4j.object.JavaObject _context = null;
_clsfile = new anywheresoftware.b4j.object.JavaObject();
_clsfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_externaldir),(Object)(_filename)});
_clsattach = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_clsattach.InitializeStatic("androidx.core.content.FileProvider");
return _clsattach.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_clsfile.getObject())});
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow `innerInitialize`, since `class_globals` creates `_permissions` and blanks
// `_externaldir`. This resolves the app-specific external folder.
_externaldir = _permissions.GetSafeDirDefaultExternal("");
return "";
}
public String  _shareapkfile(String _path,String _text,String _subject,String _filenameshare) throws Exception{
String _filepath = "";
_filedir = _path;
_filename = _filenameshare;
_filepath = "";
// An empty share name skips the copy and leaves `_filepath` empty, so only text and subject are
// sent.
if (anywheresoftware.b4a.keywords.Common.Not(_filename.equals(""))) { 
// Case-insensitive, so a source already in the staging directory is not copied onto itself.
if (anywheresoftware.b4a.keywords.Common.Not(_filedir.equalsIgnoreCase(_externaldir))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_filedir,_filename,_externaldir,_filename);
 };
// Downstream only the emptiness of this path matters; the attachment URI is rebuilt from
// `_externaldir` and `_filename`.
_filepath = anywheresoftware.b4a.keywords.Common.File.Combine(_filedir,_filename);
 };
_sendshareintent("",_text,_subject,_filepath);
return "";
}
/**
 * Same flow as `_shareapkfile`, except `_apkpath` becomes the intent's data.
 */
public String  _shareapkfilefrompath(String _filenamepath,String _apkpath,String _text,String _subject,String _fileshareName) throws Exception{
String _filepath = "";
_filedir = _filenamepath;
_filename = _fileshareName;
_filepath = "";
if (anywheresoftware.b4a.keywords.Common.Not(_filename.equals(""))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_filedir.equalsIgnoreCase(_externaldir))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_filedir,_filename,_externaldir,_filename);
 };
_filepath = anywheresoftware.b4a.keywords.Common.File.Combine(_filedir,_filename);
 };
_sendshareintent(_apkpath,_text,_subject,_filepath);
return "";
}
/**
 * Identical to `_shareapkfilefrompath`, with `_apkpath` moved to the last parameter.
 */
public String  _shareapkfileattached(String _filenamepath,String _text,String _subject,String _fileshareName,String _apkpath) throws Exception{
String _filepath = "";
_filedir = _filenamepath;
_filename = _fileshareName;
_filepath = "";
if (anywheresoftware.b4a.keywords.Common.Not(_filename.equals(""))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_filedir.equalsIgnoreCase(_externaldir))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_filedir,_filename,_externaldir,_filename);
 };
_filepath = anywheresoftware.b4a.keywords.Common.File.Combine(_filedir,_filename);
 };
_sendshareintent(_apkpath,_text,_subject,_filepath);
return "";
}
public String  _openpdffile(String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _viewintent = null;
// The asset is copied on every call, overwriting any earlier copy in the staging directory.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_externaldir,_filename);
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_getfileuri(_externaldir,_filename)));
_viewintent.SetType("application/pdf");
// grant read access to the content URI
_viewintent.setFlags((int) (1));
_viewintent.WrapAsIntentChooser("Choose PDF Viewer");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_viewintent.getObject()));
return "";
}
public String  _openexcelfile(String _filenamepath,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _sendintent = null;
// Unlike the share methods, this comparison is case-sensitive.
if (anywheresoftware.b4a.keywords.Common.Not(_filenamepath.equals(_externaldir))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_filenamepath,_filename,_externaldir,_filename);
 };
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent.Initialize("android.intent.action.EDIT",BA.ObjectToString(_getfileuri(_externaldir,_filename)));
_sendintent.SetType("application/vnd.ms-excel");
// grant read access to the content URI
_sendintent.setFlags((int) (1));
_sendintent.WrapAsIntentChooser("Choose Excel Viewer");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_sendintent.getObject()));
return "";
}
public String  _sendshareintent(String _path,String _text,String _subject,String _filenameshare) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// `_path` becomes the intent data; `_shareapkfile` passes an empty string here.
_i.Initialize("android.intent.action.SEND",_path);
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(_subject));
_i.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_i.SetType("text/plain");
// grant read access to the attached content URI
_i.setFlags((int) (1));
// `_filenameshare` is only tested for emptiness. For example, after sharing "a.pdf" the stream
// points to `_externaldir`/a.pdf via the `_filename` field.
if ((_filenameshare).equals("") == false) { 
_i.PutExtra("android.intent.extra.STREAM",_getfileuri(_externaldir,_filename));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub name as not found, so no sub is dispatched by name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
