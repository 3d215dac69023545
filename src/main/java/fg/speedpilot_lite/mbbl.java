/*
 * Static helpers for the app's list screens, time display and settings. The row builders put an
 * icon, a text label and an optional caller label on a 50dip panel and append it to a
 * customlistview; the icon comes from _createiconbitmap and the text label from _createtextlabel.
 * The tick formatters turn signed millisecond counts into clock strings. The setup loaders read
 * Setup.ini or Setup.mp and write the shared starter._targetspeed and starter._lsttimeandspeed.
 * _savesetupmp writes those same two values back to Setup.mp under the key names the Setup.mp
 * loader reads.
 */
package fg.speedpilot_lite;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import java.util.Arrays;

public class mbbl {
	private static mbbl mostCurrent = new mbbl();
	/**
	 * Module references, all left null here.
	 */
	public Common __c = null;
	public main _main = null;
	public starter _starter = null;
	public mpreferencemenu _mpreferencemenu = null;
	public metallonage _metallonage = null;
	public mclientdisplay _mclientdisplay = null;
	public mallg _mallg = null;
	public msincronize _msincronize = null;
	public smatomtime _smatomtime = null;
	public fsallg _fsallg = null;
	public mpmallg _mpmallg = null;
	public httputils2service _httputils2service = null;

	/**
	 * A code module has no instance object to hand out, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Lays the row out in three columns. For a list 400px wide and a 50px row, the icon sits at
	 * x=2 with size 46x46, the text label at x=50 with width 300, and the caller's label at x=350
	 * with width 50.
	 */
	public static String _addiconrowwithlabel(BA _ba, customlistview _clv, LabelWrapper _lblcontent, String _txt,
			int _color1, String _icon, boolean _ismaterialicons, String _value) throws Exception {
		LabelWrapper _lbltxt1 = new LabelWrapper();
		ImageViewWrapper _iv = new ImageViewWrapper();
		int _size = Common.DipToCurrent(50);
		_lbltxt1 = _createtextlabel(_ba, _txt, Gravity.CENTER_VERTICAL + Gravity.LEFT, 16);
		_lbltxt1.setTextColor(_color1);
		_iv.Initialize(_ba, "");
		_iv.setGravity(Gravity.FILL);
		// The icon is drawn at font size 20 in the same color as the text, so both columns match.
		_iv.setBitmap(_createiconbitmap(_ba, _icon, _ismaterialicons, 20.0F, _color1).getObject());
		PanelWrapper _p = new PanelWrapper();
		_p.Initialize(_ba, "");
		// A zero duration applies the size at once, so the panel is as wide as the list before the
		// children are placed by absolute coordinates.
		_p.SetLayoutAnimated(0, 0, 0, _clv._asview().getWidth(), _size);
		_p.AddView(_iv.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
				_size - Common.DipToCurrent(4), _size - Common.DipToCurrent(4));
		_p.AddView(_lbltxt1.getObject(), _size, Common.DipToCurrent(2),
				_clv._asview().getWidth() - 2 * _size, _size - Common.DipToCurrent(4));
		_p.AddView(_lblcontent.getObject(), _clv._asview().getWidth() - _size, Common.DipToCurrent(2), _size,
				_size - Common.DipToCurrent(4));
		// The panel is wrapped as a B4XView, and _value is stored as the item's value for later
		// lookup.
		_clv._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()), _value);
		return "";
	}

	/**
	 * Same layout as _addiconrowwithlabel without the right column, so the text label takes the
	 * full width minus the icon column.
	 */
	public static String _addiconrow(BA _ba, customlistview _clv, String _txt, int _color1, String _icon,
			boolean _ismaterialicons, String _value) throws Exception {
		LabelWrapper _lbltxt1 = new LabelWrapper();
		ImageViewWrapper _iv = new ImageViewWrapper();
		int _size = Common.DipToCurrent(50);
		_lbltxt1 = _createtextlabel(_ba, _txt, Gravity.CENTER_VERTICAL + Gravity.LEFT, 16);
		_lbltxt1.setTextColor(_color1);
		_iv.Initialize(_ba, "");
		_iv.setGravity(Gravity.FILL);
		_iv.setBitmap(_createiconbitmap(_ba, _icon, _ismaterialicons, 20.0F, _color1).getObject());
		PanelWrapper _p = new PanelWrapper();
		_p.Initialize(_ba, "");
		_p.SetLayoutAnimated(0, 0, 0, _clv._asview().getWidth(), _size);
		_p.AddView(_iv.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
				_size - Common.DipToCurrent(4), _size - Common.DipToCurrent(4));
		_p.AddView(_lbltxt1.getObject(), _size, Common.DipToCurrent(2), _clv._asview().getWidth() - _size,
				_size - Common.DipToCurrent(4));
		_clv._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()), _value);
		return "";
	}

	/**
	 * Adds a 1dip light gray strip as its own list item, with an empty value.
	 */
	public static String _addseparator(BA _ba, customlistview _clv) throws Exception {
		PanelWrapper _p1 = new PanelWrapper();
		_p1.Initialize(_ba, "");
		_p1.SetLayoutAnimated(0, 0, 0, _clv._asview().getWidth(), Common.DipToCurrent(1));
		_p1.setColor(Colors.LightGray);
		_clv._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p1.getObject()), "");
		return "";
	}

	/**
	 * _createiconbitmap divides by this scale so icons keep a fixed pixel size when the user
	 * enlarges system fonts.
	 */
	public static float _getuserfontscale(BA _ba) throws Exception {
		new Accessibility.Accessibility2();
		return Accessibility.Accessibility2.GetUserFontScale();
	}

	/**
	 * The sign is taken first and the digits come from the absolute value. Hours wrap at 24, so a
	 * day or more loses whole days. Example: -3723000 gives 1 h, 62.05%60→2 min, 3723%60→3 s, so
	 * the result is "-01:02:03".
	 */
	public static String _getconverttickto_hhmmss(BA _ba, long _ticks) throws Exception {
		String _negativemark = "";
		if (_ticks < 0) {
			_negativemark = "-";
		}
		_ticks = (long) Common.Abs(_ticks);
		// Each unit is divided as a double, reduced modulo its range, then truncated by the int
		// cast, so fractions never round up.
		int _hours = (int) (_ticks / 3600000.0 % 24);
		int _minutes = (int) (_ticks / 60000.0 % 60);
		int _seconds = (int) (_ticks / 1000.0 % 60);
		return _negativemark + Common.NumberFormat(_hours, 2, 0) + ":" + Common.NumberFormat(_minutes, 2, 0) + ":"
				+ Common.NumberFormat(_seconds, 2, 0);
	}

	/**
	 * Adds hundredths: 3723456 gives 372345.6%100 = 45.6, truncated to 45, so the result is
	 * "01:02:03.45".
	 */
	public static String _getconverttickto_hhmmsszs(BA _ba, long _ticks) throws Exception {
		String _negativemark = "";
		if (_ticks < 0) {
			_negativemark = "-";
		}
		_ticks = (long) Common.Abs(_ticks);
		int _hours = (int) (_ticks / 3600000.0 % 24);
		int _minutes = (int) (_ticks / 60000.0 % 60);
		int _seconds = (int) (_ticks / 1000.0 % 60);
		int _hundredths = (int) (_ticks / 10.0 % 100);
		return _negativemark + Common.NumberFormat(_hours, 2, 0) + ":" + Common.NumberFormat(_minutes, 2, 0) + ":"
				+ Common.NumberFormat(_seconds, 2, 0) + "." + Common.NumberFormat(_hundredths, 2, 0);
	}

	/**
	 * Hours are dropped because minutes wrap at 60: 3723000 gives "02:03".
	 */
	public static String _getconverttickto_mmss(BA _ba, long _ticks) throws Exception {
		String _negativemark = "";
		if (_ticks < 0) {
			_negativemark = "-";
		}
		_ticks = (long) Common.Abs(_ticks);
		int _minutes = (int) (_ticks / 60000.0 % 60);
		int _seconds = (int) (_ticks / 1000.0 % 60);
		return _negativemark + Common.NumberFormat(_minutes, 2, 0) + ":" + Common.NumberFormat(_seconds, 2, 0);
	}

	/**
	 * Minutes take at least one digit, and the tenth comes from the first character of the
	 * zero-padded milliseconds. Example: 62345 gives 1 min, 2 s and "345", so the result is
	 * "1:02.3". The tenth is truncated, not rounded.
	 */
	public static String _getconverttickto_mssz(BA _ba, long _ticks) throws Exception {
		String _negativemark = "";
		if (_ticks < 0) {
			_negativemark = "-";
		}
		_ticks = (long) Common.Abs(_ticks);
		int _minutes = (int) (_ticks / 60000.0 % 60);
		int _seconds = (int) (_ticks / 1000.0 % 60);
		int _milliseconds = (int) (_ticks % 1000);
		return _negativemark + Common.NumberFormat(_minutes, 1, 0) + ":" + Common.NumberFormat(_seconds, 2, 0) + "."
				+ Common.NumberFormat(_milliseconds, 3, 0).substring(0, 1);
	}

	/**
	 * Same as _getconverttickto_mssz but keeps two fraction digits: 62345 gives "1:02.34".
	 */
	public static String _getconverttickto_msszz(BA _ba, long _ticks) throws Exception {
		String _negativemark = "";
		if (_ticks < 0) {
			_negativemark = "-";
		}
		_ticks = (long) Common.Abs(_ticks);
		int _minutes = (int) (_ticks / 60000.0 % 60);
		int _seconds = (int) (_ticks / 1000.0 % 60);
		int _milliseconds = (int) (_ticks % 1000);
		return _negativemark + Common.NumberFormat(_minutes, 1, 0) + ":" + Common.NumberFormat(_seconds, 2, 0) + "."
				+ Common.NumberFormat(_milliseconds, 3, 0).substring(0, 2);
	}

	/**
	 * Reads a key/value file from internal storage. Only AvarageSpeed and lstAvarageSpeed are
	 * used; other keys are ignored.
	 */
	public static String _loadsetupini(BA _ba) throws Exception {
		Map _setup = new Map();
		_setup = File.ReadMap(File.getDirInternal(), "Setup.ini");
		BA.IterableList _keys = _setup.Keys();
		int _count = _keys.getSize();
		for (int _index = 0; _index < _count; _index++) {
			String _key = BA.ObjectToString(_keys.Get(_index));
			// switchObjectToInt returns the index of the matching string, or -1 for an unknown
			// key, which matches no case.
			switch (BA.switchObjectToInt(_key, "AvarageSpeed", "lstAvarageSpeed")) {
			case 0:
				starter._targetspeed = BA.ObjectToNumber(_setup.Get(_key));
				break;
			case 1:
				// An empty list string becomes one item holding starter._targetspeed as it is at
				// this moment, so the result depends on whether AvarageSpeed was handled earlier
				// in the loop.
				starter._lsttimeandspeed = _parsespeedlist(_ba, BA.ObjectToString(_setup.Get(_key)));
				break;
			}
		}
		// When the file has no speed list, a single default item with kmh 0 is appended, so
		// starter._lsttimeandspeed is never left empty after loading the INI.
		if (Common.Not(_setup.ContainsKey("lstAvarageSpeed"))) {
			main._speeditem _speeditem = new main._speeditem();
			_speeditem.Initialize();
			_speeditem.kmh = 0.0;
			_speeditem.starttime = 0L;
			_speeditem.autostart = 0;
			starter._lsttimeandspeed.Add(_speeditem);
		}
		return "";
	}

	/**
	 * Reads the map through mallg._readmap, which is the counterpart of the _writemap call in
	 * _savesetupmp.
	 */
	public static String _loadsetupmp(BA _ba) throws Exception {
		Map _setup = new Map();
		_setup = mallg._readmap(_ba, File.getDirInternal(), "Setup.mp");
		BA.IterableList _keys = _setup.Keys();
		int _count = _keys.getSize();
		for (int _index = 0; _index < _count; _index++) {
			String _key = BA.ObjectToString(_keys.Get(_index));
			switch (BA.switchObjectToInt(_key, "AvarageSpeed", "lstAvarageSpeed")) {
			case 0:
				starter._targetspeed = BA.ObjectToNumber(_setup.Get(_key));
				break;
			case 1:
				// The stored object is wrapped directly rather than copied, so later changes to
				// starter._lsttimeandspeed act on the list read from Setup.mp.
				starter._lsttimeandspeed = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
						(java.util.List) _setup.Get(_key));
				break;
			}
		}
		// Unlike the INI loader, this fallback looks at the list size whatever the keys were. It
		// fills the extra km, autosplit and SectorTime fields as well.
		if (starter._lsttimeandspeed.getSize() == 0) {
			main._speeditem _speeditem = new main._speeditem();
			_speeditem.Initialize();
			_speeditem.kmh = 0.0;
			_speeditem.km = 0.0;
			_speeditem.autosplit = 0;
			_speeditem.starttime = 0L;
			_speeditem.autostart = 0;
			_speeditem.SectorTime = 0L;
			starter._lsttimeandspeed.Add(_speeditem);
		}
		return "";
	}

	/**
	 * The list's underlying java.util.List is stored, not the wrapper, so _loadsetupmp can cast it
	 * straight back.
	 */
	public static String _savesetupmp(BA _ba) throws Exception {
		Map _setup = new Map();
		_setup.Initialize();
		_setup.Put("AvarageSpeed", starter._targetspeed);
		_setup.Put("lstAvarageSpeed", starter._lsttimeandspeed.getObject());
		mallg._writemap(_ba, File.getDirInternal(), "Setup.mp", _setup);
		return "";
	}

	/**
	 * Uses reflection to call Android's ConnectivityManager. The process-level BA supplies the
	 * context when one exists.
	 */
	public static boolean _isnetworkconnected(BA _ba) throws Exception {
		Reflection _r = new Reflection();
		_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
		_r.Target = _r.RunMethod2("getSystemService", "connectivity", "java.lang.String");
		_r.Target = _r.RunMethod("getActiveNetworkInfo");
		// getActiveNetworkInfo returns null when there is no active network, which gives false.
		if (_r.Target != null) {
			return BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
		}
		return false;
	}

	/**
	 * Events from the button are raised under the prefix "btn". The tag lets one handler tell
	 * buttons apart. The button starts hidden, so the caller has to show it.
	 */
	public static ButtonWrapper _createbutton(BA _ba, String _text, int _textsize, TypefaceWrapper _typeface,
			String _tag) throws Exception {
		ButtonWrapper _button = new ButtonWrapper();
		_button.Initialize(_ba, "btn");
		_button.setTypeface(_typeface.getObject());
		_button.setText(BA.ObjectToCharSequence(_text));
		_button.setTextSize(_textsize);
		_button.setVisible(false);
		_button.setTag(_tag);
		return _button;
	}

	/**
	 * No event prefix is given, so no events are routed from this field.
	 */
	public static EditTextWrapper _createedittext(BA _ba, String _text, int _textsize, int _gravity1)
			throws Exception {
		EditTextWrapper _et = new EditTextWrapper();
		_et.Initialize(_ba, "");
		_et.setTextSize(_textsize);
		_et.setText(BA.ObjectToCharSequence(_text));
		_et.setGravity(_gravity1);
		return _et;
	}

	/**
	 * CENTER_VERTICAL is added to the caller's gravity, so pass only a horizontal flag. For
	 * example, Gravity.LEFT becomes left and vertically centered.
	 */
	public static LabelWrapper _createlabel(BA _ba, int _textsize, int _color1, int _gravity1) throws Exception {
		LabelWrapper _lbl = new LabelWrapper();
		_lbl.Initialize(_ba, "");
		_lbl.setGravity(_gravity1 + Gravity.CENTER_VERTICAL);
		_lbl.setTextSize(_textsize);
		_lbl.setTextColor(_color1);
		return _lbl;
	}

	/**
	 * The text is always black sans-serif. Callers that want another color set it afterwards, as
	 * the row builders do.
	 */
	public static LabelWrapper _createtextlabel(BA _ba, String _text, int _gravity1, int _textsize) throws Exception {
		LabelWrapper _lbl = new LabelWrapper();
		_lbl.Initialize(_ba, "");
		_lbl.setTypeface(TypefaceWrapper.SANS_SERIF);
		_lbl.setTextSize(_textsize);
		_lbl.setTextColor(Colors.Black);
		_lbl.setText(BA.ObjectToCharSequence(_text));
		_lbl.setGravity(_gravity1);
		return _lbl;
	}

	/**
	 * Nothing is declared at process level.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}

	/**
	 * setRotationY turns the view about its vertical axis through JavaObject. For example, 180
	 * degrees shows the view mirrored left to right.
	 */
	public static String _rotateview(BA _ba, ConcreteViewWrapper _view, float _degrees) throws Exception {
		JavaObject _jo = new JavaObject();
		_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
		_jo.RunMethod("setRotationY", new Object[]{_degrees});
		return "";
	}

	// Entries are separated by ';', each either "kmh:starttime:autostart" or just "kmh".
	public static List _parsespeedlist(BA _ba, String _strlist) throws Exception {
		// Empty placeholders that are replaced by the Regex.Split results below.
		String[] _split = new String[0];
		Arrays.fill(_split, "");
		String[] _msample = new String[0];
		Arrays.fill(_msample, "");
		List _lst = new List();
		_lst.Initialize();
		// A colon anywhere selects the colon format for every entry. "50:0:1;60:120000" gives
		// (50,0,1) and (60,120000,0). Values pass through parseDouble, so "120000.0" is accepted,
		// while non-numeric text throws NumberFormatException to the caller.
		if (_strlist.length() > 0 && _strlist.contains(":")) {
			_split = Regex.Split(";", _strlist);
			for (int _i = 0; _i <= _split.length - 1; _i++) {
				_msample = Regex.Split(":", _split[_i]);
				main._speeditem _speeditem = new main._speeditem();
				_speeditem.Initialize();
				_speeditem.kmh = Double.parseDouble(_msample[0]);
				_speeditem.starttime = _msample.length > 1 ? (long) Double.parseDouble(_msample[1]) : 0L;
				_speeditem.autostart = _msample.length > 2 ? (int) Double.parseDouble(_msample[2]) : 0;
				_lst.Add(_speeditem);
			}
		} else if (_strlist.length() > 0) {
			_split = Regex.Split(";", _strlist);
			for (int _i = 0; _i <= _split.length - 1; _i++) {
				main._speeditem _speeditem = new main._speeditem();
				_speeditem.Initialize();
				_speeditem.kmh = Double.parseDouble(_split[_i]);
				_speeditem.starttime = 0L;
				_speeditem.autostart = 0;
				_lst.Add(_speeditem);
			}
		} else {
			main._speeditem _speeditem = new main._speeditem();
			_speeditem.Initialize();
			_speeditem.kmh = starter._targetspeed;
			_speeditem.starttime = 0L;
			_speeditem.autostart = 0;
			_lst.Add(_speeditem);
		}
		return _lst;
	}

	// Renders a single icon-font glyph centered on a 32dip bitmap.
	public static B4XViewWrapper.B4XBitmapWrapper _createiconbitmap(BA _ba, String _text, boolean _ismaterialicons,
			float _fontsize, int _color1) throws Exception {
		// The XUI panel serves only as a drawing surface for the canvas and is never added to a
		// layout.
		B4XViewWrapper.XUI _xui = new B4XViewWrapper.XUI();
		PanelWrapper _p = new PanelWrapper();
		_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA, "").getObject());
		_p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(32), Common.DipToCurrent(32));
		B4XCanvas _cvs = new B4XCanvas();
		_cvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
		TypefaceWrapper _typeface = new TypefaceWrapper();
		if (_ismaterialicons) {
			_typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getMATERIALICONS());
		} else {
			_typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getFONTAWESOME());
		}
		Typeface _fnt = _typeface.getObject();
		B4XViewWrapper.B4XFont _font = _xui.CreateFont(_fnt,
				(float) ((double) _fontsize / (double) _getuserfontscale(_ba)));
		B4XCanvas.B4XRect _r = _cvs.MeasureText(_text, _font);
		// getTop is the offset from the baseline to the glyph's top, and is negative for glyphs
		// above it, so this centers the glyph's box vertically. Example: center 16, height 16 and
		// top -14 give a baseline of 16-8+14 = 22.
		int _baseline = (int) (_cvs.getTargetRect().getCenterY() - _r.getHeight() / 2.0 - _r.getTop());
		_cvs.DrawText(_ba.processBA == null ? _ba : _ba.processBA, _text, _cvs.getTargetRect().getCenterX(),
				_baseline, _font, _color1, BA.getEnumFromString(Paint.Align.class, "CENTER"));
		B4XViewWrapper.B4XBitmapWrapper _bmp = new B4XViewWrapper.B4XBitmapWrapper();
		// The bitmap is taken before Release, because releasing frees the canvas it is drawn from.
		_bmp = _cvs.CreateBitmap();
		_cvs.Release();
		return _bmp;
	}
}
