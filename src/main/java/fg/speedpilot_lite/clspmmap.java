/*
 * Implements a small ordered key/value map on a List of _myitem records, so entries keep insertion
 * order. Every lookup is a linear scan. _containskey, _get and _put compare trimmed keys, so keys
 * that differ only by surrounding spaces are treated as the same key; _remove compares the stored
 * key exactly. _initialize must run before any other member, because it creates the BA context and
 * initializes the backing list.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clspmmap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
        private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmmap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmmap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds _myitem entries in insertion order; _put adds at most one entry per trimmed key.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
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
_items = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Empties the entries but keeps the list initialized, so the map stays usable afterwards.
 */
public String  _clear() throws Exception{
_items.Clear();
return "";
}
public boolean  _containskey(String _key) throws Exception{
fg.speedpilot_lite.clspmmap._myitem _e = null;
int group1;
int index1;

group1 = _items.getSize();
index1 = 0;
;
for (; index1 < group1;index1++){
_e = (fg.speedpilot_lite.clspmmap._myitem)(_items.Get(index1));
// Stored keys and the search key are both trimmed before comparing, so " a " and "a" match.
if ((_e.key.trim()).equals(_key.trim())) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
;
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * A missing key returns an empty string instead of null, so callers cannot tell a missing key from
 * a stored "".
 */
public Object  _get(String _key) throws Exception{
fg.speedpilot_lite.clspmmap._myitem _e = null;
int group1;
int index1;

group1 = _items.getSize();
index1 = 0;
;
for (; index1 < group1;index1++){
_e = (fg.speedpilot_lite.clspmmap._myitem)(_items.Get(index1));
if ((_e.key.trim()).equals(_key.trim())) { 
return _e.Value;};
 }
;
// Reached only when no trimmed key matched.
return (Object)("");
}
/**
 * The index must lie between 0 and getsize()-1; the key is returned as stored, untrimmed.
 */
public Object  _getkeyat(int _index) throws Exception{
return (Object)(((fg.speedpilot_lite.clspmmap._myitem)(_items.Get(_index))).key);
}
public int  _getsize() throws Exception{
return _items.getSize();
}
/**
 * Uses the same index range as _getkeyat, so an index pairs a key with its value.
 */
public Object  _getvalueat(int _index) throws Exception{
return (Object)(((fg.speedpilot_lite.clspmmap._myitem)(_items.Get(_index))).Value);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_items.Initialize();
return "";
}
/**
 * Returns a new list, so changing it does not affect the map.
 */
public anywheresoftware.b4a.objects.collections.List  _keys() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
fg.speedpilot_lite.clspmmap._myitem _e = null;
int group2;
int index2;

_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
group2 = _items.getSize();
index2 = 0;
;
for (; index2 < group2;index2++){
_e = (fg.speedpilot_lite.clspmmap._myitem)(_items.Get(index2));
_l.Add((Object)(_e.key));
 }
;
return _l;
}
/**
 * Putting an existing key replaces only the value; the key keeps its spelling from the first
 * insert. For example, putting " a " and then "a" leaves one entry whose key is " a ".
 */
public String  _put(String _key,Object _value) throws Exception{
fg.speedpilot_lite.clspmmap._myitem _e = null;
int group3;
int index3;

fg.speedpilot_lite.clspmmap._myitem _i = null;
// This check scans the list once, and the update loop scans it again.
if (_containskey(_key)) { 
group3 = _items.getSize();
index3 = 0;
;
for (; index3 < group3;index3++){
_e = (fg.speedpilot_lite.clspmmap._myitem)(_items.Get(index3));
if ((_e.key.trim()).equals(_key.trim())) { 
// Returns at the first match, which is the only one, because inserts are blocked when a trimmed
// key already exists.
_e.Value = _value;return "";}
;
 }
;
 }else {
_i = new fg.speedpilot_lite.clspmmap._myitem();
_i.Initialize();
_i.key = _key;
_i.Value = _value;
_items.Add((Object)(_i));
 };
return "";
}
/**
 * The key is turned into a string and compared to the stored key without trimming, so " a " is
 * removed only by passing exactly " a ".
 */
public String  _remove(Object _key) throws Exception{
int _i = 0;

{
final int step2 = 1;
// The limit is computed once before the loop; this is safe because the loop breaks right after
// RemoveAt, so the shifted indices are never read.
final int limit2 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((((fg.speedpilot_lite.clspmmap._myitem)(_items.Get(_i))).key).equals(BA.ObjectToString(_key))) { 
_items.RemoveAt(_i);break;};
 }
};
return "";
}
/**
 * Values come back in the same order as _keys(), so both lists can be read by matching index.
 */
public anywheresoftware.b4a.objects.collections.List  _values() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
fg.speedpilot_lite.clspmmap._myitem _e = null;
int group8;
int index8;

_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
group8 = _items.getSize();
index8 = 0;
;
for (; index8 < group8;index8++){
_e = (fg.speedpilot_lite.clspmmap._myitem)(_items.Get(index8));
_l.Add((Object)(_e.Value));
 }
;
return _l;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
             // This class exposes no subs by name, so every lookup reports SubNotFound.
             return BA.SubDelegator.SubNotFound;
}
public static class _myitem{
public boolean IsInitialized;
public String key;
public Object Value;
/**
 * A new entry starts with an empty key and a placeholder Object value; _put overwrites both
 * straight after.
 */
public void Initialize() {
IsInitialized = true;
key = "";
Value = new Object();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}
}
