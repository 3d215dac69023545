/*
 * Builds and runs a slide-in side menu inside a host panel. Initialization adds a translucent,
 * full-size background panel to the host, places the menu panel in it and loads the menu layout;
 * the menu is 40% of the host width in landscape and 70% in portrait. Rows with an image, an icon
 * or a toggling checkbox are built and appended to a list view, each with a code. A toggle
 * coroutine slides the menu in or out and flips the background's visibility, which records whether
 * the menu is open; item clicks, background clicks, left swipes and toggle calls use it, while a
 * right swipe from the left edge opens the menu directly. A clicked row's code is used to find and
 * call a matching sub in the event module.
 */
package fg.speedpilot_lite;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fsmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares one sub table; the first instance to initialize fills it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Full-host panel that dims the content behind the menu and holds the menu panel; its
	 * visibility is what _getvisible reports and what the toggle coroutine flips.
	 */
	public B4XViewWrapper menuBackground = null;
	public B4XViewWrapper _pnlmenu = null;
	public B4XViewWrapper _pnlseparator = null;
	public B4XViewWrapper _pnltitel = null;
	public B4XViewWrapper _lbltitel = null;
	/**
	 * Recomputed from the host size in _initialize and on each resize, so this 250dip value only
	 * lasts until then.
	 */
	public int menuWidth = 0;
	public int rowHeight = 0;
	/**
	 * Checked on every scroll event; when false, swipes neither open nor close the menu.
	 */
	public boolean swipeEnabled = false;
	public B4XViewWrapper.XUI xui = null;
	/**
	 * Module searched for a sub named after the clicked row's code plus "_Click".
	 */
	public Object eventModule = null;
	public PanelWrapper menuHost = null;
	public fscustomlistview _clvmenu = null;
	/**
	 * Kept so the resize handler can redraw the same title gradient at the new width.
	 */
	public int titleColorStart = 0;
	public int titleColorEnd = 0;
	public int separatorColor = 0;
	public fstextresizer textResizer = null;
	/**
	 * Both sizes stay 0 until measured: labelTextSize in _initialize, iconTextSize by the first
	 * row built.
	 */
	public int labelTextSize = 0;
	public int iconTextSize = 0;
	/**
	 * Only decides whether the blur is set up before opening; it does not track whether the menu
	 * is visible.
	 */
	public boolean menuShown = false;
	public GestureDetectorForB4A swipeDetector = null;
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

	/**
	 * Must run before any other use of the instance, because it creates ba and then resets every
	 * field through _class_globals.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.fsmenu");
			// The sub table is loaded by reflection once per process and handed to later instances
			// through the BA constructor above.
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// When the shell-mode check is true the globals sub is invoked directly by reflection
		// instead of through the event mechanism.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", fsmenu.class).invoke(this, new Object[] {null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Creates a new blur helper on each call and gives it the host as the source and the dim
	 * background as the target; the menu panel also gets a 5dip elevation.
	 */
	public String _setupblur() throws Exception {
		fsblurbackground _fsbb = new fsblurbackground();
		_fsbb._initialize(ba);
		_fsbb.setBlurViews((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), menuHost.getObject()), menuBackground);
		((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlmenu.getObject())).setElevation(Common.DipToCurrent(5));
		return "";
	}

	/**
	 * The code passed here is stored with the row and later becomes the prefix of the click sub
	 * looked up in the event module.
	 */
	public String _addcheckboxitem(String _title, String _code, String _icon, boolean _isicon, int _textcolor, int _iconcolor, boolean _value) throws Exception {
		_clvmenu._additem(_createcheckboxrow(_icon, _isicon, _title, _textcolor, _iconcolor, _value), _code);
		return "";
	}

	public String _adddefaultitem(String _title, String _code, String _imagename, int _textcolor) throws Exception {
		_clvmenu._additem(_createimagerow(_imagename, _title, _textcolor), _code);
		return "";
	}

	public String _addiconitem(String _title, String _code, String _icon, boolean _isfa, int _textcolor, int _iconcolor) throws Exception {
		_clvmenu._additem(_createiconrow(_icon, _isfa, _title, _textcolor, _iconcolor), _code);
		return "";
	}

	/**
	 * The separator spans the list's width at the time of the call and is 1dip high; it is added
	 * with an empty code.
	 */
	public String _addseparator() throws Exception {
		PanelWrapper _separator = new PanelWrapper();
		_separator.Initialize(ba, "");
		((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _separator.getObject()))
				.SetLayoutAnimated(0, 0, 0, _clvmenu._asview().getWidth(), Common.DipToCurrent(1));
		_separator.setColor(separatorColor);
		_clvmenu._additem(_separator, "");
		return "";
	}

	/**
	 * Resets every field to its default; _initialize overwrites most of them afterwards.
	 */
	public String _class_globals() throws Exception {
		menuBackground = new B4XViewWrapper();
		_pnlmenu = new B4XViewWrapper();
		_pnlseparator = new B4XViewWrapper();
		_pnltitel = new B4XViewWrapper();
		_lbltitel = new B4XViewWrapper();
		// Scaled to the screen density, so 250dip is 500px at a density of 2.
		menuWidth = Common.DipToCurrent(250);
		rowHeight = Common.DipToCurrent(50);
		swipeEnabled = false;
		xui = new B4XViewWrapper.XUI();
		eventModule = new Object();
		menuHost = new PanelWrapper();
		_clvmenu = new fscustomlistview();
		titleColorStart = 0;
		titleColorEnd = 0;
		separatorColor = 0;
		textResizer = new fstextresizer();
		labelTextSize = 0;
		iconTextSize = 0;
		menuShown = false;
		swipeDetector = new GestureDetectorForB4A();
		return "";
	}

	public String _clearmenuitems() throws Exception {
		_clvmenu._clear();
		return "";
	}

	/**
	 * Runs the click handler as a resumable sub, so this call can return before the event-module
	 * callback runs.
	 */
	public void _clvmenu_itemclick(Object _value, String _event) throws Exception {
		ResumableSub_clvMenu_ItemClick rsub = new ResumableSub_clvMenu_ItemClick(this, _value, _event);
		rsub.resume(ba, null);
	}

	/**
	 * Builds a row of the list's current width and rowHeight high from layMenuItemCbx; the child
	 * views are read by index (0 icon, 1 label, 2 checkbox), so the layout must keep that order.
	 */
	public PanelWrapper _createcheckboxrow(String _icon, boolean _isicon, String _title, int _textcolor, int _iconcolor, boolean _ischecked) throws Exception {
		PanelWrapper _p = new PanelWrapper();
		_p.Initialize(ba, "");
		((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()))
				.SetLayoutAnimated(0, 0, 0, _clvmenu._asview().getWidth(), rowHeight);
		_p.LoadLayout("layMenuItemCbx", ba);
		_p.setColor(Colors.Transparent);
		// Icon
		B4XViewWrapper _lbl1 = new B4XViewWrapper();
		_lbl1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(0).getObject());
		// True selects the FontAwesome font and false the Material Icons font; the icon string
		// must be a glyph of the chosen font.
		if (_isicon) {
			_lbl1.setFont(B4XViewWrapper.XUI.CreateFontAwesome(28.0F));
		} else {
			_lbl1.setFont(B4XViewWrapper.XUI.CreateMaterialIcons(28.0F));
		}
		_lbl1.setText(BA.ObjectToCharSequence(_icon));
		_lbl1.setTextColor(_iconcolor);
		// Label
		B4XViewWrapper _lbl2 = new B4XViewWrapper();
		_lbl2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(1).getObject());
		_lbl2.setText(BA.ObjectToCharSequence(_title));
		_lbl2.setTextColor(_textcolor);
		_lbl2.setTextSize(labelTextSize);
		// CheckBox: the tag holds the checked state
		B4XViewWrapper _lbl3 = new B4XViewWrapper();
		_lbl3 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(2).getObject());
		// The checked and unchecked states use two different glyphs; the click handler switches
		// between the same two values.
		if (_ischecked) {
			_lbl3.setText(BA.ObjectToCharSequence(Common.Chr(61510)));
		} else {
			_lbl3.setText(BA.ObjectToCharSequence(Common.Chr(61590)));
		}
		_lbl3.setTag(_ischecked);
		_lbl3.setTextColor(_iconcolor);
		// The icon text size is measured once and reused for all rows
		if (iconTextSize == 0) {
			// The cached size comes from whichever row kind is built first, and clearing the menu
			// does not reset it.
			textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl1.getObject()), "0", 0.58F, true);
			iconTextSize = (int) _lbl1.getTextSize();
		}
		_lbl1.setTextSize(iconTextSize);
		return _p;
	}

	/**
	 * Same construction as the icon row, but view 0 shows a bitmap from the assets, or a
	 * placeholder glyph when no image can be loaded.
	 */
	public PanelWrapper _createimagerow(String _imagename, String _title, int _textcolor) throws Exception {
		PanelWrapper _p = new PanelWrapper();
		_p.Initialize(ba, "");
		((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()))
				.SetLayoutAnimated(0, 0, 0, _clvmenu._asview().getWidth(), rowHeight);
		_p.LoadLayout("layMenuItemDefault", ba);
		_p.setColor(Colors.Transparent);
		// Image
		B4XViewWrapper _lbl = new B4XViewWrapper();
		_lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(0).getObject());
		// Copy the image from the assets so it can be loaded from the default folder
		try {
			// A failed copy is logged and the row is still built; the check below then decides
			// between bitmap and placeholder.
			File.Copy(File.getDirAssets(), _imagename, B4XViewWrapper.XUI.getDefaultFolder(), _imagename);
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("933751052", Common.LastException(ba).getMessage(), 0);
		}
		// An empty name, or a file that isn't in the default folder, leads to the yellow
		// placeholder glyph.
		if (!_imagename.equals("") && File.Exists(B4XViewWrapper.XUI.getDefaultFolder(), _imagename)) {
			// The bitmap fits a square 10dip smaller than the row, with its aspect ratio kept: a
			// 50dip row at density 2 gives an 80x80px box.
			_lbl.SetBitmap(Common.LoadBitmapResize(B4XViewWrapper.XUI.getDefaultFolder(), _imagename,
					rowHeight - Common.DipToCurrent(10), rowHeight - Common.DipToCurrent(10), true).getObject());
		} else {
			// No image available: show a placeholder icon
			_lbl.setFont(B4XViewWrapper.XUI.CreateMaterialIcons(28.0F));
			_lbl.SetTextAlignment("CENTER", "CENTER");
			_lbl.setText(BA.ObjectToCharSequence(Common.Chr(57346)));
			_lbl.setTextColor(Colors.Yellow);
		}
		// Label
		B4XViewWrapper _lbl1 = new B4XViewWrapper();
		_lbl1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(1).getObject());
		_lbl1.setTextColor(_textcolor);
		_lbl1.setText(BA.ObjectToCharSequence(_title));
		_lbl1.setTextSize(labelTextSize);
		// The placeholder label and the bitmap view are measured the same way, so image rows can
		// also be the ones that set the shared icon size.
		if (iconTextSize == 0) {
			textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()), "0", 0.58F, true);
			iconTextSize = (int) _lbl.getTextSize();
		}
		_lbl.setTextSize(iconTextSize);
		return _p;
	}

	/**
	 * Uses the same layout as image rows, but view 0 shows a font glyph in the given icon color.
	 */
	public PanelWrapper _createiconrow(String _icon, boolean _isicon, String _title, int _textcolor, int _iconcolor) throws Exception {
		PanelWrapper _p = new PanelWrapper();
		_p.Initialize(ba, "");
		((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()))
				.SetLayoutAnimated(0, 0, 0, _clvmenu._asview().getWidth(), rowHeight);
		_p.LoadLayout("layMenuItemDefault", ba);
		_p.setColor(Colors.Transparent);
		// Icon
		B4XViewWrapper _lbl1 = new B4XViewWrapper();
		_lbl1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(0).getObject());
		if (_isicon) {
			_lbl1.setFont(B4XViewWrapper.XUI.CreateFontAwesome(28.0F));
		} else {
			_lbl1.setFont(B4XViewWrapper.XUI.CreateMaterialIcons(28.0F));
		}
		_lbl1.setText(BA.ObjectToCharSequence(_icon));
		_lbl1.setTextColor(_iconcolor);
		// Label
		B4XViewWrapper _lbl2 = new B4XViewWrapper();
		_lbl2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.GetView(1).getObject());
		_lbl2.setText(BA.ObjectToCharSequence(_title));
		_lbl2.setTextColor(_textcolor);
		_lbl2.setTextSize(labelTextSize);
		if (iconTextSize == 0) {
			textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl1.getObject()), "0", 0.58F, true);
			iconTextSize = (int) _lbl1.getTextSize();
		}
		_lbl1.setTextSize(iconTextSize);
		return _p;
	}

	/**
	 * Bottom edge of the menu panel, computed as top plus current height.
	 */
	public int _getbottom() throws Exception {
		return _pnlmenu.getTop() + _pnlmenu.getHeight();
	}

	public int _getseparatorcolor() throws Exception {
		return separatorColor;
	}

	public int _gettop() throws Exception {
		return _pnlmenu.getTop();
	}

	public boolean _getvisible() throws Exception {
		return menuBackground.getVisible();
	}

	public int _getwidth() throws Exception {
		return _pnlmenu.getWidth();
	}

	/**
	 * Starts the swipe handler as a resumable sub, so it can pause while the blur is set up.
	 */
	public void _grswipe_onscroll(float _distancex, float _distancey, Object _motionevent1, Object _motionevent2) throws Exception {
		ResumableSub_grSwipe_onScroll rsub = new ResumableSub_grSwipe_onScroll(this, _distancex, _distancey, _motionevent1, _motionevent2);
		rsub.resume(ba, null);
	}

	/**
	 * The background panel is created with the event prefix pnlMenuBackground, so its click and
	 * resize events reach _pnlmenubackground_click and _pnlmenubackground_resize.
	 */
	public String _initialize(BA ba, Object _event, B4XViewWrapper _motherpanel) throws Exception {
		innerInitialize(ba);
		eventModule = _event;
		menuHost = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _motherpanel.getObject());
		menuBackground = B4XViewWrapper.XUI.CreatePanel(this.ba, "pnlMenuBackground");
		// Alpha 50 of 255 gives a light black tint over the host content.
		menuBackground.setColor(Colors.ARGB(50, 0, 0, 0));
		menuHost.AddView((View) menuBackground.getObject(), 0, 0, menuHost.getWidth(), menuHost.getHeight());
		// The menu starts closed; the first toggle or swipe makes it visible.
		menuBackground.setVisible(false);
		_pnlmenu = B4XViewWrapper.XUI.CreatePanel(this.ba, "");
		// The menu takes a smaller share of the width in landscape
		if (menuHost.getWidth() > menuHost.getHeight()) {
			// A 1920x1080 host gives 768px, and a 1080x1920 host gives 756px.
			menuWidth = (int) (menuHost.getWidth() * 0.4);
		} else {
			menuWidth = (int) (menuHost.getWidth() * 0.7);
		}
		menuBackground.AddView((View) _pnlmenu.getObject(), 0, 0, menuWidth, menuHost.getHeight());
		_pnlmenu.SetLayoutAnimated(0, 0, 0, menuWidth, menuHost.getHeight());
		// The lines after this use _clvmenu, _lbltitel, _pnltitel and _pnlseparator, which this
		// class never creates itself, so they depend on this layout load.
		_pnlmenu.LoadLayout("laymenu", this.ba);
		_pnlmenu.setColor(Colors.Gray);
		_clvmenu._asview().setColor(Colors.Transparent);
		// Stores gray for later separators and also colors the layout's fixed separator panel.
		_setseparatorcolor(Colors.Gray);
		swipeEnabled = true;
		textResizer._initialize(this.ba);
		// The title label is fitted first, and its resulting text size becomes labelTextSize for
		// the labels of every row built later.
		textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitel.getObject()), "XyZ\nXyZ\nXyZ\nXyZ", 0.9F, false);
		labelTextSize = (int) _lbltitel.getTextSize();
		// stored, so that a resize draws the same gradient again
		titleColorStart = Colors.Gray;
		titleColorEnd = Colors.DarkGray;
		_applygradient((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pnltitel.getObject()), Colors.Gray, Colors.DarkGray);
		// Scroll gestures on the host are reported under the prefix grswipe, which leads to
		// _grswipe_onscroll.
		swipeDetector.SetOnGestureListener(this.ba, menuHost.getObject(), "grswipe");
		return "";
	}

	/**
	 * A tap on the dimmed area outside the menu runs the toggle; since the background is only
	 * clickable while visible, this closes the menu.
	 */
	public String _pnlmenubackground_click() throws Exception {
		_updatepanelbackground();
		return "";
	}

	/**
	 * Keeps the background at the new size and recomputes the menu width with the same 40%/70%
	 * rule as _initialize.
	 */
	public String _pnlmenubackground_resize(int _width, int _height) throws Exception {
		menuBackground.SetLayoutAnimated(0, 0, 0, _width, _height);
		if (_width > _height) {
			menuWidth = (int) (_width * 0.4);
		} else {
			menuWidth = (int) (_width * 0.7);
		}
		_pnlmenu.SetLayoutAnimated(0, 0, 0, menuWidth, _height);
		_pnltitel.SetLayoutAnimated(0, 0, 0, menuWidth, _pnltitel.getHeight());
		// Redraws the gradient for the new title width; this also repaints the menu panel in
		// titleColorEnd, replacing any color set through _setmenucolor.
		_settitlecolors(titleColorStart, titleColorEnd);
		return "";
	}

	/**
	 * Sets the flag that _togglemenu and the swipe handler read to decide whether to set up the
	 * blur first.
	 */
	public String _setmenushown(boolean _ismenushown) throws Exception {
		menuShown = _ismenushown;
		return "";
	}

	/**
	 * Keeps the current fill color and adds a 1dip border with no corner radius.
	 */
	public String _applybordercolor(int _color) throws Exception {
		_pnlmenu.SetColorAndBorder(_pnlmenu.getColor(), Common.DipToCurrent(1), _color, 0);
		return "";
	}

	/**
	 * Moves the panel so its bottom lands on the given value; the height stays unchanged.
	 */
	public String _setbottom(int _bottom) throws Exception {
		_pnlmenu.setTop(_bottom - _pnlmenu.getHeight());
		return "";
	}

	public String _setmenucolor(int _color) throws Exception {
		_pnlmenu.setColor(_color);
		return "";
	}

	/**
	 * Replaces the view's background with a left-to-right two-color gradient that has 5dip rounded
	 * corners.
	 */
	public String _applygradient(ConcreteViewWrapper _view, int _startcolor, int _endcolor) throws Exception {
		GradientDrawable _gradient = new GradientDrawable();
		int[] _colors = {_startcolor, _endcolor};
		_gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), _colors);
		_gradient.setCornerRadius(Common.DipToCurrent(5));
		_view.setBackground(_gradient.getObject());
		return "";
	}

	public String _setswipeenabled(boolean _enabled) throws Exception {
		swipeEnabled = _enabled;
		return "";
	}

	/**
	 * Also stored, because _addseparator reads it for each separator row it creates.
	 */
	public String _setseparatorcolor(int _color) throws Exception {
		separatorColor = _color;
		_pnlseparator.setColor(_color);
		return "";
	}

	public String _settitle(String _title) throws Exception {
		_lbltitel.setText(BA.ObjectToCharSequence(_title));
		return "";
	}

	public String _settop(int _top) throws Exception {
		_pnlmenu.setTop(_top);
		return "";
	}

	public String _applymenualpha(float _alpha) throws Exception {
		_pnlmenu.setAlpha(_alpha);
		return "";
	}

	public String _setvisible(boolean _visible) throws Exception {
		menuBackground.setVisible(_visible);
		return "";
	}

	/**
	 * The blur is set up only when menuShown is true; then the toggle coroutine either opens or
	 * closes the menu, depending on the background's visibility.
	 */
	public String _togglemenu() throws Exception {
		if (menuShown) {
			_setupblur();
		}
		_updatepanelbackground();
		return "";
	}

	/**
	 * Stores the colors for later resizes, draws the title gradient and fills the menu panel with
	 * the end color.
	 */
	public String _settitlecolors(int _startcolor, int _endcolor) throws Exception {
		titleColorStart = _startcolor;
		titleColorEnd = _endcolor;
		_applygradient((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pnltitel.getObject()), _startcolor, _endcolor);
		_pnlmenu.setColor(_endcolor);
		return "";
	}

	/**
	 * The coroutine is started at once and its wrapper is returned, so callers can wait for the
	 * complete event, as the item click handler does.
	 */
	public Common.ResumableSubWrapper _updatepanelbackground() throws Exception {
		ResumableSub_UpdatePanelBackground rsub = new ResumableSub_UpdatePanelBackground(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Records the sender and reports every sub name as not found here.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(boolean _ret) throws Exception {}

	/**
	 * State machine for a row click: on checkbox rows it flips the checkbox, then it waits for the
	 * menu toggle to finish and calls the row's click sub if one exists.
	 */
	public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
		B4XViewWrapper _cbx = null;
		boolean _ret = false;
		fsmenu parent;
		Object _value;
		String _event;

		public ResumableSub_clvMenu_ItemClick(fsmenu parent, Object _value, String _event) {
			this.parent = parent;
			this._value = _value;
			this._event = _event;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 10;
						// Checkbox rows have three views
						if (parent._clvmenu._getitem((int) BA.ObjectToNumber(_value)).getNumberOfViews() == 3) {
							this.state = 3;
						}
						continue;

					case 3:
						this.state = 4;
						// View 2 is the checkbox label, whose tag holds the Boolean state set when
						// the row was built.
						_cbx = new B4XViewWrapper();
						_cbx = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
								parent._clvmenu._getitem((int) BA.ObjectToNumber(_value)).GetView(2).getObject());
						continue;

					case 4:
						this.state = 9;
						// The glyph is switched according to the old tag value; the tag is flipped
						// only afterwards, in state 9.
						if (BA.ObjectToBoolean(_cbx.getTag())) {
							this.state = 6;
							continue;
						}
						this.state = 8;
						continue;

					case 6:
						this.state = 9;
						_cbx.setText(BA.ObjectToCharSequence(Common.Chr(61590)));
						continue;

					case 8:
						this.state = 9;
						_cbx.setText(BA.ObjectToCharSequence(Common.Chr(61510)));
						continue;

					case 9:
						this.state = 10;
						// Keeps the tag in step with the glyph just shown, so a later click
						// reverses it correctly.
						_cbx.setTag(Common.Not(BA.ObjectToBoolean(_cbx.getTag())));
						continue;

					case 10:
						this.state = 11;
						// Pauses until the toggle coroutine reports complete, which resumes in
						// state 15; the callback therefore runs only after the menu's slide
						// animation has finished.
						Common.WaitFor("complete", ba, this, parent._updatepanelbackground());
						this.state = 15;
						return;

					case 11:
						this.state = 14;
						// The sub is looked up by the name built from the row's code plus "_Click"
						// with zero arguments; rows without a matching sub only toggle the menu.
						if (B4XViewWrapper.XUI.SubExists(ba, parent.eventModule, _event + "_Click", 0)) {
							this.state = 13;
						}
						continue;

					case 13:
						this.state = 14;
						Common.CallSubNew(ba, parent.eventModule, _event + "_Click");
						continue;

					case 14:
						this.state = -1;
						continue;

					case 15:
						this.state = 11;
						// The toggle's result is stored but does not change the path taken.
						_ret = (Boolean) result[0];
						continue;

					default:
						continue;
				}
			}
		}
	}

	/**
	 * State machine for scroll gestures: a right swipe that starts near the left edge opens the
	 * menu, and a left swipe closes it if it is open.
	 */
	public static class ResumableSub_grSwipe_onScroll extends BA.ResumableSub {
		B4XViewWrapper _p = null;
		fsmenu parent;
		float _distancex;
		float _distancey;
		Object _motionevent1;
		Object _motionevent2;

		public ResumableSub_grSwipe_onScroll(fsmenu parent, float _distancex, float _distancey, Object _motionevent1, Object _motionevent2) {
			this.parent = parent;
			this._distancex = _distancex;
			this._distancey = _distancey;
			this._motionevent1 = _motionevent1;
			this._motionevent2 = _motionevent2;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 20;
						// With swipes disabled the machine goes straight to its end state and
						// nothing changes.
						if (parent.swipeEnabled) {
							this.state = 3;
						}
						continue;

					case 3:
						this.state = 4;
						continue;

					case 4:
						this.state = 19;
						// A swipe to the right starting near the left edge opens the menu,
						// a swipe to the left closes it
						if (GestureDetectorForB4A.getX((MotionEvent) _motionevent1, 0) < Common.DipToCurrent(50)
								&& GestureDetectorForB4A.getX((MotionEvent) _motionevent2, 0) > GestureDetectorForB4A.getX((MotionEvent) _motionevent1, 0)) {
							this.state = 6;
						} else if (GestureDetectorForB4A.getX((MotionEvent) _motionevent2, 0) < GestureDetectorForB4A.getX((MotionEvent) _motionevent1, 0)) {
							this.state = 12;
						}
						continue;

					case 6:
						this.state = 7;
						// The background is stretched to the host before it is shown, in case the
						// host changed size while the menu was hidden.
						parent.menuBackground.SetLayoutAnimated(0, 0, 0, parent.menuHost.getWidth(), parent.menuHost.getHeight());
						continue;

					case 7:
						this.state = 10;
						if (parent.menuShown) {
							this.state = 9;
						}
						continue;

					case 9:
						this.state = 10;
						// After the blur is set up, a zero-length sleep lets pending UI work run
						// before the menu is shown; the sub resumes in state 21, which leads to
						// state 10.
						parent._setupblur();
						Common.Sleep(ba, this, 0);
						this.state = 21;
						return;

					case 10:
						this.state = 19;
						// This path shows the background directly instead of running the toggle
						// coroutine, and raises its elevation to 10dip.
						parent.menuBackground.setVisible(true);
						((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent.menuBackground.getObject()))
								.setElevation(Common.DipToCurrent(10));
						parent._pnlmenu.setHeight(parent.menuHost.getHeight());
						// The list fills the space below the separator minus 4dip: with a 1920px
						// menu, a separator at 200px top and 2px high, and 4dip = 8px, the list
						// becomes 1920 - 210 = 1710px.
						parent._clvmenu._asview().setHeight(parent._pnlmenu.getHeight()
								- (parent._pnlseparator.getTop() + parent._pnlseparator.getHeight() + Common.DipToCurrent(4)));
						_p = new B4XViewWrapper();
						_p = parent._pnlmenu;
						// Slide the menu in from the left
						_p.setLeft(-_p.getWidth());
						_p.SetLayoutAnimated(300, 0, 0, parent._pnlmenu.getWidth(), parent._pnlmenu.getHeight());
						continue;

					case 12:
						this.state = 13;
						continue;

					case 13:
						this.state = 18;
						// A left swipe only closes an open menu; when the background is hidden,
						// nothing happens.
						if (parent.menuBackground.getVisible()) {
							this.state = 15;
						}
						continue;

					case 15:
						this.state = 18;
						// Started without waiting, so the close animation runs on while this
						// handler ends.
						parent._updatepanelbackground();
						continue;

					case 18:
						this.state = 19;
						continue;

					case 19:
						this.state = 20;
						continue;

					case 20:
						this.state = -1;
						continue;

					case 21:
						this.state = 10;
						continue;

					default:
						continue;
				}
			}
		}
	}

	/**
	 * Toggles the menu: if the background is hidden, it slides the menu in and then shows the
	 * background; if it is shown, it slides the menu out, waits, and then hides the background.
	 */
	public static class ResumableSub_UpdatePanelBackground extends BA.ResumableSub {
		fsmenu parent;

		public ResumableSub_UpdatePanelBackground(fsmenu parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						this.state = 1;
						// Each toggle first stretches the background and the menu to the host's
						// current size.
						parent.menuBackground.setWidth(parent.menuHost.getWidth());
						parent.menuBackground.setHeight(parent.menuHost.getHeight());
						parent._pnlmenu.setHeight(parent.menuHost.getHeight());
						continue;

					case 1:
						this.state = 6;
						// The background's visibility before the toggle decides the direction of
						// the slide.
						if (Common.Not(parent.menuBackground.getVisible())) {
							this.state = 3;
							continue;
						}
						this.state = 5;
						continue;

					case 3:
						// Slide the menu in
						this.state = 6;
						// The panel is placed one width off-screen to the left and animated back
						// to x = 0 over 300ms.
						parent._pnlmenu.setLeft(-parent._pnlmenu.getWidth());
						parent._pnlmenu.SetLayoutAnimated(300, 0, 0, parent._pnlmenu.getWidth(), parent._pnlmenu.getHeight());
						continue;

					case 5:
						// Slide the menu out and wait for the animation to finish
						this.state = 6;
						parent._pnlmenu.SetLayoutAnimated(300, -parent._pnlmenu.getWidth(), 0, parent._pnlmenu.getWidth(), parent._pnlmenu.getHeight());
						// Hiding is delayed by the same 300ms as the animation, so the slide-out
						// stays visible; the sub resumes in state 11, which leads to state 6.
						Common.Sleep(ba, this, 300);
						this.state = 11;
						return;

					case 6:
						// Both branches come here, and the background's visibility is flipped from
						// its current value.
						this.state = 7;
						((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent.menuBackground.getObject()))
								.setVisible(Common.Not(parent.menuBackground.getVisible()));
						continue;

					case 7:
						this.state = 10;
						// Only a newly opened menu is brought to the front and raised, so it
						// appears above the host's other views.
						if (parent.menuBackground.getVisible()) {
							this.state = 9;
						}
						continue;

					case 9:
						this.state = 10;
						parent.menuBackground.BringToFront();
						((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent.menuBackground.getObject()))
								.setElevation(Common.DipToCurrent(10));
						continue;

					case 10:
						this.state = -1;
						// The true result is what waiting callers, such as the item click handler,
						// receive through the complete event.
						Common.ReturnFromResumableSub(this, true);
						return;

					case 11:
						this.state = 6;
						continue;

					default:
						continue;
				}
			}
		}
	}
}
