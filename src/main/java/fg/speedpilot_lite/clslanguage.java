/*
 * Picks a translation column in a SQLite language database and looks up texts in it. _initialize
 * copies language.dbx from the assets into the internal folder and opens that copy. It collects
 * the language table's column names from the third column on and selects one from the device
 * language code, so it must run before _translate. _selectlanguage stores the chosen column in
 * _languagecolumn. _translate puts that column into each query and binds the lookup key as a
 * parameter.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clslanguage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public SQL _languagedb = null;
	public String _languagecolumn = "";
	/**
	 * Used when no collected column starts with the requested language code.
	 */
	public String _defaultlanguage = "";
	/**
	 * Language column names in table order; _selectlanguage searches them in this order.
	 */
	public List _languagecolumns = null;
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
	if (this.ba == null) {
		this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.clslanguage");
		if (htSubs == null) {
			this.ba.loadHtSubs(getClass());
			htSubs = this.ba.htSubs;
		}
	}
	// In shell mode the globals are set by calling _class_globals through reflection; otherwise
	// the class_globals event sets them.
	if (BA.isShellModeRuntimeCheck(this.ba)) {
		getClass().getMethod("_class_globals", clslanguage.class).invoke(this, new Object[] {null});
		return;
	}
	this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_languagedb = new SQL();
_languagecolumn = "";
_defaultlanguage = "";
_languagecolumns = new List();
return "";
}
public String  _detectdevicelanguage() throws Exception{
Reflection _r = null;
_r = new Reflection();
// Calls java.util.Locale.getDefault() and then getLanguage() on the result, which yields a
// lowercase language code such as de.
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null));
if (true) return BA.ObjectToString(_r.RunMethod("getLanguage"));
return "";
}
public String  _getdevicelanguage() throws Exception{
if (true) return _detectdevicelanguage();
return "";
}
public String  _getlanguagecolumn() throws Exception{
if (true) return _languagecolumn;
return "";
}
public String  _initialize(BA _ba) throws Exception{
SQL.CursorWrapper _cursor = null;
int _i = 0;
innerInitialize(_ba);
// The database is opened from this internal-folder copy, which is made again on every initialize.
File.Copy(File.getDirAssets(),"language.dbx",File.getDirInternal(),"language.dbx");
_languagedb.Initialize(File.getDirInternal(),"language.dbx",Common.False);
_languagecolumns.Initialize();
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _languagedb.ExecQuery("PRAGMA table_info(language)"));
// the first two columns are not languages
{
final int step6 = 1;
// With two or fewer columns the loop does not run and the list stays empty, so every selection
// falls back to the default.
final int limit6 = (int) (_cursor.getRowCount()-1);
_i = (int) (2) ;
for (;_i <= limit6 ;_i = ((int)(0 + _i + step6)) ) {
_cursor.setPosition(_i);
_languagecolumns.Add((Object)(_cursor.GetString("name")));
 }
};
_cursor.Close();
_defaultlanguage = "en_US";
// The default is set before this call because _selectlanguage falls back to it.
_selectlanguage(_detectdevicelanguage());
return "";
}
public String  _loglanguagenames() throws Exception{
SQL.CursorWrapper _cursor = null;
int _i = 0;
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _languagedb.ExecQuery("SELECT text FROM Language ORDER BY id"));
{
final int step2 = 1;
final int limit2 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = ((int)(0 + _i + step2)) ) {
_cursor.setPosition(_i);
// Each line is the row position, an equals sign and the text; the position counts from 0 in id
// order and is not the id itself.
Common.LogImpl("390767365",BA.NumberToString(_i)+"="+_cursor.GetString2((int) (0)),0);
 }
};
_cursor.Close();
return "";
}
public String  _selectlanguage(String _aktlanguage) throws Exception{
String _column = "";
int _i = 0;
// an earlier choice does not count for this one
_languagecolumn = "";
{
final int step2 = 1;
final int limit2 = (int) (_languagecolumns.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = ((int)(0 + _i + step2)) ) {
_column = BA.ObjectToString(_languagecolumns.Get(_i));
// Matching is by prefix after hyphens become underscores, so de matches a column like de_DE, and
// en-US needs a column starting with en_US.
if (_column.startsWith(_aktlanguage.replace("-","_"))) {
_languagecolumn = _column;
// The first matching column in table order wins.
if (true) break;
 };
 }
};
// fall back to the default language when no column matches
if ((_languagecolumn).equals("")) { 
_languagecolumn = _defaultlanguage;
 };
return "";
}
public String  _translate(String _key_word) throws Exception{
String _ret = "";
// The column name is joined into the SQL text, so _languagecolumn must name a column of the
// Language table.
_ret = _languagedb.ExecQuerySingleResult2("SELECT "+_languagecolumn+" FROM Language WHERE key=?",new String[] {_key_word});
// A missing key or a NULL value gives the key followed by = Null-String instead of null.
if (_ret== null) { 
if (true) return _key_word+" = Null-String";
 };
if (true) return _ret;
return "";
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
