/*
 * Positions the views of a clock-setting screen: a clock panel above three columns of plus and
 * minus buttons, with cancel and OK below and a sound panel beside them. LS_general scales all
 * views first and then places each view from the positions of views it has already set, so the
 * order of its statements matters. LS_320x480_1 moves only pnlsound and btnreset, relative to
 * btnok and btncancel, so it relies on those views already being placed.
 */
package fg.speedpilot_lite.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laysincronize {

public static void LS_320x480_1 (BA ba, View parent, LayoutValues 
   lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
   int w, int h, float s) throws Exception {

			 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Places the sound panel 20*s below btnok; e.g. btnok top 400 and height 60 with s=1 give
		// top 480.
		views.get("pnlsound").vw.setTop((int)(views.get("btnok").vw.getTop() + views.get("btnok").vw.getHeight() + 20d*s));
		// Right-aligns the sound panel with btnok's right edge.
		views.get("pnlsound").vw.setLeft(views.get("btnok").vw.getLeft() + views.get("btnok").vw.getWidth() - views.get("pnlsound").vw.getWidth());
		// Centres btnreset vertically on the sound panel using integer halves of both heights.
		views.get("btnreset").vw.setTop(views.get("pnlsound").vw.getTop() + views.get("pnlsound").vw.getHeight()/2 - views.get("btnreset").vw.getHeight()/2);
		views.get("btnreset").vw.setLeft(views.get("btncancel").vw.getLeft());
	}
public static void LS_general (BA ba, View parent, LayoutValues 
   lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
   int w, int h, float s) throws Exception {

		//scale = true
			 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Scaling runs first so every later read of a width or height sees the scaled size.
		LayoutBuilder.scaleAll(views);
		views.get("pnlclock").vw.setTop((int)(5d * s));
		views.get("btnplus100").vw.setTop((int)(views.get("pnlclock").vw.getTop() + views.get("pnlclock").vw.getHeight() + 5d * s));
		// The +100 column is centred on w; the +1000 column goes to its left and the +10 column to
		// its right, each 5*s apart.
		views.get("btnplus100").vw.setLeft((int)(w * 0.5 - views.get("btnplus100").vw.getWidth()/2));
		views.get("btnminus100").vw.setTop((int)(views.get("btnplus100").vw.getTop() + views.get("btnplus100").vw.getHeight() + 5d * s));
		views.get("btnminus100").vw.setLeft((int)(w * 0.5 - views.get("btnminus100").vw.getWidth()/2));
		views.get("btnplus1000").vw.setTop((int)(views.get("pnlclock").vw.getTop() + views.get("pnlclock").vw.getHeight() + 5d * s));
		views.get("btnplus1000").vw.setLeft((int)(views.get("btnplus100").vw.getLeft() - 5d * s - views.get("btnplus1000").vw.getWidth()));
		views.get("btnminus1000").vw.setTop((int)(views.get("btnplus1000").vw.getTop() + views.get("btnplus1000").vw.getHeight() + 5d * s));
		views.get("btnminus1000").vw.setLeft(views.get("btnplus1000").vw.getLeft());
		views.get("btnplus10").vw.setTop((int)(views.get("pnlclock").vw.getTop() + views.get("pnlclock").vw.getHeight() + 5d * s));
		views.get("btnplus10").vw.setLeft((int)(views.get("btnplus100").vw.getLeft() + views.get("btnplus100").vw.getWidth() + 5d * s));
		views.get("btnminus10").vw.setTop((int)(views.get("btnplus10").vw.getTop() + views.get("btnplus10").vw.getHeight() + 5d * s));
		views.get("btnminus10").vw.setLeft(views.get("btnplus10").vw.getLeft());
		// The reset button shares the clock's top and sits left of the +1000 column.
		views.get("btnreset").vw.setTop(views.get("pnlclock").vw.getTop());
		views.get("btnreset").vw.setLeft((int)(views.get("btnplus1000").vw.getLeft() - 5d * s - views.get("btnreset").vw.getWidth()));
		// The clock panel is resized only after the columns are placed, because it spans from the
		// +1000 left edge to the +10 right edge; e.g. lefts 100 and 300 with width 80 give width
		// 280.
		views.get("pnlclock").vw.setLeft(views.get("btnplus1000").vw.getLeft());
		views.get("pnlclock").vw.setWidth((int)(views.get("btnplus10").vw.getLeft() + views.get("btnplus10").vw.getWidth() - views.get("btnplus1000").vw.getLeft()));
		views.get("lblclock").vw.setLeft((int)(0));
		views.get("lblclock").vw.setWidth((int)(views.get("pnlclock").vw.getWidth() - 0));
		views.get("lbltime").vw.setTop((int)(views.get("lblclock").vw.getTop() + views.get("lblclock").vw.getHeight()));
		// lbltime takes whatever panel height remains below lblclock.
		views.get("lbltime").vw.setHeight((int)(views.get("pnlclock").vw.getHeight() - (views.get("lblclock").vw.getTop() + views.get("lblclock").vw.getHeight())));
		views.get("lbltime").vw.setLeft((int)(0));
		views.get("lbltime").vw.setWidth((int)(views.get("pnlclock").vw.getWidth() - 0));
		views.get("btncancel").vw.setTop((int)(views.get("btnminus1000").vw.getTop() + views.get("btnminus1000").vw.getHeight() + 20d * s));
		views.get("btncancel").vw.setLeft(views.get("btnplus1000").vw.getLeft());
		views.get("btnok").vw.setTop(views.get("btncancel").vw.getTop());
		// btnok is right-aligned with the +10 column, mirroring btncancel on the left.
		views.get("btnok").vw.setLeft((int)(views.get("btnplus10").vw.getLeft() + views.get("btnplus10").vw.getWidth() - views.get("btnok").vw.getWidth()));
		views.get("pnlsound").vw.setTop(views.get("pnlclock").vw.getTop());
		// The sound panel shares the clock's top and sits 10*s to its right.
		views.get("pnlsound").vw.setLeft((int)(views.get("pnlclock").vw.getLeft() + views.get("pnlclock").vw.getWidth() + 10d * s));
	}
}
