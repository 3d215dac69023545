/*
 * Shows a text input dialog and reports the entered text to a caller-supplied module by calling
 * the sub named by the event name plus "_Result". _initialize stores the target module in
 * _dialogtag along with the event name, and both must be set before _show or _inputdialog_result
 * is used. _show runs as a resumable sub: it opens the dialog asynchronously, suspends until the
 * dialog_result event arrives, and on a positive answer calls the target with True and the typed
 * text.
 */
package fg.speedpilot_lite;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class fsinputdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsinputdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fsinputdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Only read and written through the getter and setter below; _initialize leaves it as a
 * placeholder object.
 */
public Object _callbackmodule = null;
public Object _dialogtag = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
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
_callbackmodule = new Object();
_dialogtag = new Object();
_eventname = "";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public Object  _getcallbackmodule() throws Exception{
return _callbackmodule;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackmodule,String _eventname) throws Exception{
innerInitialize(_ba);
// The results are delivered to the object stored in _dialogtag.
this._dialogtag = _callbackmodule;
this._eventname = _eventname;
return "";
}
public String  _inputdialog_result(boolean _answer,String _inputtext) throws Exception{
// Raises the same callback the dialog uses; an event name "Save" targets the sub "Save_Result", so
// callers can deliver an answer and text directly.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_dialogtag,_eventname+"_Result",_answer,_inputtext);
return "";
}
public String  _setcallbackmodule(Object _m) throws Exception{
_callbackmodule = _m;
return "";
}
public void _show(String _input,String _title,String _message,String _buttonpositive,String _buttoncancel,int _inputtype) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_input,_title,_message,_buttonpositive,_buttoncancel,_inputtype);
// Starting with a null result enters state 0, and the call returns once the dialog is shown,
// before the user answers.
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void _dialog_result(int _result) throws Exception{
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(fg.speedpilot_lite.fsinputdialog parent,String _input,String _title,String _message,String _buttonpositive,String _buttoncancel,int _inputtype) {
this.parent = parent;
this._input = _input;
this._title = _title;
this._message = _message;
this._buttonpositive = _buttonpositive;
this._buttoncancel = _buttoncancel;
this._inputtype = _inputtype;
}
fg.speedpilot_lite.fsinputdialog parent;
String _input;
String _title;
String _message;
String _buttonpositive;
String _buttoncancel;
int _inputtype;
/**
 * Kept as a field so the typed text can still be read in state 3 after the wait.
 */
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
Object _sf = null;
int _result = 0;

// Shows the dialog, waits for its answer and forwards the input on a positive answer.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// States run 0 (show), 5 (answer received), 1 (check), 3 (callback), 4 (finish), -1 (done); each
// case sets the next state before returning to the loop.
case 0:
this.state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput(_input);
_id.setInputType(_inputtype);
_id.setPasswordMode(parent.__c.False);
// ShowAsync returns the sender object that WaitFor uses to match the dialog_result event to this
// dialog.
_sf = _id.ShowAsync(_message,_title,"Ok","Cancel","",ba,(Bitmap)(parent.__c.Null),parent.__c.False);
parent.__c.WaitFor("dialog_result", ba, this, _sf);
// Replaces the 1 set above, so the next resume reads the answer rather than checking a result that
// is still zero.
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than positive skips state 3, so the target gets no callback at all.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.__c.CallSubNew3(ba,parent._dialogtag,parent._eventname+"_Result",parent.__c.True,_id.getInput());
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
}
