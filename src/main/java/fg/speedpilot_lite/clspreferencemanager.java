/*
 * Keeps string preferences as key/value rows in a SQLite table "main" stored in the internal file
 * pm.dat, and builds flags, maps and indexed lists on top of that table. initialize opens the
 * database, creates the table and records the system's two-letter language code, setting a flag
 * when it differs from the stored one. Every write goes through savevalue: deletekey opens a
 * transaction, insertrow adds the new row, and complete commits it or ends it without commit. Maps
 * and lists are stored as "key:value|" segments, and lists carry an extra "index" entry naming the
 * selected element, which getvalue, updatevalue and setindexedvalue read and change.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspreferencemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled by the first innerInitialize that finds it null.
     */
    static private HashMap<String, Method> htSubs;
	public Common __c = null;
	public SQL _database = null;
	public boolean _languageset = false;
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

/**
 * Builds the BA context once per instance; in shell mode class_globals is called by reflection
 * instead of being raised as an event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspreferencemanager");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", clspreferencemanager.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_database = new SQL();
_languageset = false;
return "";
}
public String  _closedatabase() throws Exception{
_database.Close();
return "";
}
/**
 * The flag is returned unchanged so savevalue can pass the write's outcome to its caller.
 */
public boolean  _complete(boolean _success) throws Exception{
if (_success) { 
_database.TransactionSuccessful();
_database.EndTransaction();
 }else {
Common.LogImpl("966060295","Error saving object: "+BA.ObjectToString(Common.LastException(getActivityBA())),0);
// the failed write is rolled back, so later writes are not nested in it
_database.EndTransaction();
 };
return _success;
}
public String  _createtable() throws Exception{
// key is the primary key, so a second INSERT for the same key would fail; savevalue deletes the
// old row first for that reason.
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT NONE)");
return "";
}
// Opens the transaction that complete() commits.
public String  _deletekey(String _key) throws Exception{
_database.BeginTransaction();
_database.ExecNonQuery2("DELETE FROM main WHERE key = ?",Common.ArrayToList(new Object[]{(Object)(_key)}));
return "";
}
public boolean  _haskey(String _key) throws Exception{
// ExecQuerySingleResult2 gives null when no row matches, so a missing key yields false.
return Common.Not(_database.ExecQuerySingleResult2("SELECT key FROM main WHERE key = ?",new String[]{_key})== null);
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Closing an already open handle lets initialize run again and reopen the same file.
if (_database.IsInitialized()) { 
_database.Close();};
_database.Initialize(File.getDirInternal(),"pm.dat",Common.True);
_createtable();
_initlanguage();
return "";
}
public String  _initlanguage() throws Exception{
String _currlang = "";
// Keeps the first two characters of the locale language, for example "de".
_currlang = _getsystemlanguage().substring((int) (0),(int) (2));
// On the first run the language is stored without setting the flag, because the check below then
// finds a match; later the flag is set only when the stored language differs.
if (Common.Not(_loadall()._containskey("currentlanguage"))) { 
_updatevalue("currentlanguage",_currlang);
 };
if ((_getvalue("currentlanguage")).equals(_currlang) == false) { 
_updatevalue("currentlanguage",_currlang);
_languageset = Common.True;
 };
return "";
}
public String  _insertrow(String _key,Object _value) throws Exception{
_database.ExecNonQuery2("INSERT INTO main VALUES(?, ?)",Common.ArrayToList(new Object[]{(Object)(_key),_value}));
return "";
}
public boolean  _isflagset(String _flag) throws Exception{
return _readflag(_flag);
}
public boolean  _islanguageset() throws Exception{
return _languageset;
}
public clspmmap  _loadall() throws Exception{
SQL.ResultSetWrapper _rs = null;
clspmmap _resmap = null;
new SQL.ResultSetWrapper();
// Copies every row into a new map, with column 0 as the key and column 1 as the value.
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery("SELECT * FROM main"));
_resmap = new clspmmap();
_resmap._initialize(ba);
while (_rs.NextRow()) {
_resmap._put(_rs.GetString2((int) (0)),_rs.GetString2((int) (1)));
 }
;
_rs.Close();
return _resmap;
}
// Stored value has the form key:value|key:value|...
public clspmmap  _parsemap(String _key) throws Exception{
clspmmap _tempmap = null;
String _tempvalue = "";
String[] _e = null;
int _i = 0;
_tempmap = new clspmmap();
_tempmap._initialize(ba);
_tempvalue = _readvalue(_key);
_e = Regex.Split("\\|",_tempvalue);
// A split with a single piece, such as a plain value with no "|", leaves the map empty.
if (_e.length>1) { 
{
final int step6 = 1;
final int limit6 = (int) (_e.length-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// Each segment splits at its first colon, so "index:2" gives key "index" and value "2", and any
// later colons stay in the value.
_tempmap._put(_e[_i].substring((int) (0),_e[_i].indexOf(":")),_e[_i].substring((int) (_e[_i].indexOf(":")+1)));
 }
};
 };
return _tempmap;
}
public boolean  _readflag(String _key) throws Exception{
SQL.ResultSetWrapper _rs = null;
String _query = "";
new SQL.ResultSetWrapper();
_rs = _queryvalue(_key);
if (!_rs.NextRow()) { 
_rs.Close();
return false;
 };
_query = _rs.GetString2((int) (0));
_rs.Close();
// A flag counts as set only when its stored text is exactly "1"; a missing key reads as false.
if (_query.equals(BA.NumberToString(1))) { 
return true;
 }
return false;
}
public String  _readvalue(String _key) throws Exception{
SQL.ResultSetWrapper _rs = null;
String _query = "";
new SQL.ResultSetWrapper();
_rs = _queryvalue(_key);
// A missing key reads as the empty string, the same result as a stored empty value.
if (!_rs.NextRow()) { 
_rs.Close();
return "";
 };
_query = _rs.GetString2((int) (0));
_rs.Close();
return _query;
}
public String  _savemap(String _key,clspmmap _map) throws Exception{
StringBuilderWrapper _content = null;
Object _k = null;
BA.IterableList group56;
int index56;
int groupLen56;
_content = new StringBuilderWrapper();
_content.Initialize();
group56 = _map._keys();
index56 = 0;
groupLen56 = group56.getSize();
// Writes each entry as "key:value|" in the map's key order, so a map from parsemap, including its
// index entry, is written back in the same format.
while (index56 < groupLen56) {
_k = group56.Get(index56);
index56 = index56 + 1;
_content.Append(BA.ObjectToString(_k)).Append(":").Append(BA.ObjectToString(_map._get(BA.ObjectToString(_k)))).Append("|");
 }
;
_savevalue(_key,(Object)(_content.ToString()));
return "";
}
/**
 * deletekey opens the transaction; an exception from either step is recorded as the last
 * exception, and complete(false) ends the transaction without commit and returns false.
 */
public boolean  _savevalue(String _key,Object _value) throws Exception{
try {
_deletekey(_key);
_insertrow(_key,_value);
// Only the success path commits; a failure ends the transaction without it.
return _complete(Common.True);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
return _complete(Common.False);
 }
}
public String  _updatevalue(String _key,String _value) throws Exception{
String _content = "";
String[] _asmap = null;
int _i = 0;
int _index = 0;
_content = _readvalue(_key);
// A stored list looks like "0:en|1:de|index:0|". The first element whose text is the value sets the
// index, so "de" finds "1:de" and stores index 1. The entry text is never replaced, and nothing is
// saved if no element matches.
if (_content.contains("index:") && _content.endsWith("|")) { 
_asmap = Regex.Split("\\|",_content);
{
final int step5 = 1;
final int limit5 = (int) (_asmap.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// The index segment is skipped, so a value such as "0" cannot match the index entry itself.
if (_asmap[_i].substring(_asmap[_i].indexOf(":")+1).equals(_value) && !_asmap[_i].startsWith("index:")){ 
// The position prefix, such as "1" in "1:de", is parsed as a double and truncated to an int.
_index = (int)(Double.parseDouble(_asmap[_i].substring((int) (0),_asmap[_i].indexOf(":"))));
_removeindex(_key,_index);
return "";
 };
 }
};
return "";
 }
// Values without an index entry and a trailing "|" are simply overwritten.
_savevalue(_key,(Object)(_value));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub name as not found, so no sub is dispatched through this
// path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _getindexedvalue(String _key) throws Exception{
clspmmap _tempmap = null;
_tempmap = _parsemap(_key);
if (_tempmap._getsize()>0) { 
// The numeric index is turned into its text key: with index 1, key "1" yields "de" from
// "0:en|1:de|index:1|".
return BA.ObjectToString(_tempmap._get(BA.NumberToString(_getindex(_key))));
 }
return "";
}
public int  _getindex(String _key) throws Exception{
clspmmap _tempmap = null;
_tempmap = _parsemap(_key);
if (_tempmap._containskey("index")) { 
// A stored list without an index entry gives -1.
return (int) (BA.ObjectToNumber(_tempmap._get("index")));
 }
return (int) (-1);
}
public String  _getmapvalue(String _key,String _valuekey) throws Exception{
return BA.ObjectToString(_parsemap(_key)._get(_valuekey));
}
public String  _getsystemlanguage() throws Exception{
Reflection _ref = null;
_ref = new Reflection();
// Calls Locale.getDefault() by reflection and returns its getLanguage() code.
_ref.Target = _ref.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null));
return BA.ObjectToString(_ref.RunMethod("getLanguage"));
}
// Returns the selected element for stored lists, otherwise the raw value.
public String  _getvalue(String _key) throws Exception{
String _content = "";
_content = _readvalue(_key);
if (_content.contains("index:") && _content.endsWith("|")) { 
return _getindexedvalue(_key);
 }
return _content;
}
public SQL.ResultSetWrapper  _queryvalue(String _key) throws Exception{
return (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT value FROM main WHERE key = ?",new String[]{_key}));
}
// Stores the index, clamped to the list's element range.
public String  _removeindex(String _key,int _index) throws Exception{
clspmmap _tempmap = null;
_tempmap = _parsemap(_key);
if (_tempmap._containskey("index")) { 
// The map size counts the index entry, so the last element position is size minus 2: for
// "0:en|1:de|index:0|" the size is 3 and the highest position is 1, so 5 becomes 1 and -3 becomes
// 0.
if (_index>_tempmap._getsize()-2) { 
_tempmap._put("index",_tempmap._getsize()-2);
 }else if(_index<0) { 
_tempmap._put("index",0);
 }else {
_tempmap._put("index",_index);
 };
// Saved only when an index entry exists; otherwise nothing is written.
_savemap(_key,_tempmap);
 };
return "";
}
public String  _saveflag(String _key,boolean _value) throws Exception{
_savevalue(_key,(Object)(_value));
return "";
}
/**
 * Elements get positions 0 to n-1; an existing key keeps its stored index, so savedindex applies
 * only to a new key: ["en","de"] with savedindex 1 becomes "0:en|1:de|index:1|".
 */
public String  _savelist(String _key,List _list,int _savedindex) throws Exception{
StringBuilderWrapper _content = null;
int _i = 0;
_content = new StringBuilderWrapper();
_content.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_content.Append(BA.NumberToString(_i)).Append(":").Append(BA.ObjectToString(_list.Get(_i))).Append("|");
 }
};
if (_haskey(_key)) { 
_content.Append("index").Append(":").Append(BA.NumberToString(_getindex(_key))).Append("|");
 }else {
_content.Append("index").Append(":").Append(BA.NumberToString(_savedindex)).Append("|");
 };
_savevalue(_key,(Object)(_content.ToString()));
return "";
}
public String  _setindexedvalue(String _key,String _value) throws Exception{
Integer _index = null;
clspmmap _tempmap = null;
// Replaces the text of the selected element in place; with no index entry getindex gives -1, so a
// "-1" entry is added.
_index = _getindex(_key);
_tempmap = _parsemap(_key);
_tempmap._put(BA.ObjectToString(_index),_value);
_savemap(_key,_tempmap);
return "";
}
}
