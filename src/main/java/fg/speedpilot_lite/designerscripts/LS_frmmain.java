/*
 * Positions and sizes the views of one layout for a given screen width, height and scale factor. A
 * single static method first applies a uniform scale to every view, then overwrites the left, top,
 * width and height of named views one after another. Each step reads the geometry written by
 * earlier steps, so the statements form a dependency chain and must keep their order. All views
 * are looked up by lowercase string key in the supplied map, and offsets are written in design
 * units multiplied by scale.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static layout routine, which keeps no state between calls; everything it needs
 * arrives as parameters.
 */
public class LS_frmmain{

/**
 * Lays out every referenced view by writing pixel geometry through each ViewWrapperAndAnchor's vw.
 * A key missing from the views map makes views.get return null, and the following call throws
 * NullPointerException. Every fractional result is cast to int, which truncates toward zero, so
 * small rounding losses add up along chained edges.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues oldLeftTopValues,
        Map props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
// The scale rate is set before scaleAll so that the automatic scaling uses it. Every explicit
// assignment below then replaces the scaled value for that property, while properties never
// assigned here keep their scaled size, such as the width of tbtnstart used later.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Height is written before top because the next line reads it back. With height 1000 the bar gets
// height 200 and top 800, which pins it to the bottom edge.
views.get("pnlstatusleiste").vw.setHeight((int)((0.20d * height)));
views.get("pnlstatusleiste").vw.setTop((int)((height) - (views.get("pnlstatusleiste").vw.getHeight())));
views.get("pnloben").vw.setTop((int)((5d)));
// pnloben fills the space from 5 down to the top of pnlstatusleiste. With a bar top of 800 this
// gives a height of 795.
views.get("pnloben").vw.setHeight((int)((views.get("pnlstatusleiste").vw.getTop()) - (5d)));
// pnldeviations begins 5*scale below the bottom of pnlavaragespeedindicator and ends 1*scale past
// pnloben's height. Both ends depend on the indicator's geometry after scaling.
views.get("pnldeviations").vw.setTop((int)((views.get("pnlavaragespeedindicator").vw.getTop()) + (views.get("pnlavaragespeedindicator").vw.getHeight()) + (5d * scale)));
views.get("pnldeviations").vw.setHeight((int)((views.get("pnloben").vw.getHeight()) + (1d * scale) - ((views.get("pnlavaragespeedindicator").vw.getTop()) + (views.get("pnlavaragespeedindicator").vw.getHeight()) + (5d * scale))));
// Takes the middle column of pnloben, from 34% to 66% of its width. With a width of 1000, left is
// 340 and width is 320.
views.get("pnldeviations").vw.setLeft((int)((views.get("pnloben").vw.getWidth()) * 0.34d));
views.get("pnldeviations").vw.setWidth((int)(((views.get("pnloben").vw.getWidth()) * 0.66d) - (views.get("pnloben").vw.getWidth()) * 0.34d));
// plnclock's height must be known before the next two lines divide the remainder of pnldeviations
// between the distance and time panels.
views.get("plnclock").vw.setHeight((int)((views.get("pnlavaragespeedindicator").vw.getHeight()) * 0.90d));
// Gives half of the height left under plnclock to each of the two deviation panels. For example,
// 400 minus 120 leaves 280, so each panel gets 140.
views.get("pnldeviationdistance").vw.setHeight((int)((views.get("pnldeviations").vw.getHeight() - views.get("plnclock").vw.getHeight())/2d));
views.get("pnldeviationtime").vw.setHeight((int)((views.get("pnldeviations").vw.getHeight() - views.get("plnclock").vw.getHeight())/2d));
views.get("plnclock").vw.setTop((int)((0d)));
views.get("plnclock").vw.setLeft((int)((0d * scale)));
views.get("plnclock").vw.setWidth((int)((views.get("pnldeviations").vw.getWidth()) - (0d)));
// This replaces the left set two lines earlier and centers plnclock in pnldeviations. Because the
// width equals the parent's width, the result is 0: 320/2 minus 160.
views.get("plnclock").vw.setLeft((int)((views.get("pnldeviations").vw.getWidth()) / 2d - ((views.get("plnclock").vw.getWidth()) / 2)));
views.get("clockandbattery").vw.setLeft((int)((0d)));
// clockandbattery fills plnclock exactly, using the width and height just written.
views.get("clockandbattery").vw.setWidth((int)((views.get("plnclock").vw.getWidth()) - (0d)));
views.get("clockandbattery").vw.setTop((int)((0d)));
views.get("clockandbattery").vw.setHeight((int)((views.get("plnclock").vw.getHeight()) - (0d)));
// pnltotalspeedbar starts level with pnldeviations and is 1*scale taller than plnclock. It begins
// 1*scale to the left of pnldeviations' right edge, so the two overlap by one scaled unit.
views.get("pnltotalspeedbar").vw.setTop((int)((views.get("pnldeviations").vw.getTop())));
views.get("pnltotalspeedbar").vw.setHeight((int)((views.get("plnclock").vw.getHeight()) + (1d * scale)));
views.get("pnltotalspeedbar").vw.setLeft((int)((views.get("pnldeviations").vw.getLeft()) + (views.get("pnldeviations").vw.getWidth()) - (1d * scale)));
// The right edge lands 1*scale beyond pnloben's width. For width 1000, scale 1 and left 659, the
// width is 1001 minus 659, which is 342.
views.get("pnltotalspeedbar").vw.setWidth((int)((views.get("pnloben").vw.getWidth()) + (1d * scale) - ((views.get("pnldeviations").vw.getLeft()) + (views.get("pnldeviations").vw.getWidth()) - (1d * scale))));
views.get("totalspeedbar").vw.setLeft((int)((2d * scale)));
views.get("totalspeedbar").vw.setWidth((int)((views.get("pnltotalspeedbar").vw.getWidth()) - (2d * scale) - (2d * scale)));
views.get("totalspeedbar").vw.setTop((int)((2d * scale)));
// The bar takes two thirds of the container height minus its 2*scale top inset. With a height of
// 121 and scale 1 this is 80.67 minus 2, truncated to 78.
views.get("totalspeedbar").vw.setHeight((int)((views.get("pnltotalspeedbar").vw.getHeight()) / 1.5d - (2d * scale)));
views.get("lblsumavagespeedinfo").vw.setLeft((int)((5d * scale)));
views.get("lblsumavagespeedinfo").vw.setWidth((int)((views.get("pnltotalspeedbar").vw.getWidth()) / 1.5d - (5d * scale)));
// Both labels start 5*scale above the bar's bottom edge, so they overlap it slightly, and they
// extend to the container's bottom.
views.get("lblsumavagespeedinfo").vw.setTop((int)((views.get("totalspeedbar").vw.getTop()) + (views.get("totalspeedbar").vw.getHeight()) - (5d * scale)));
views.get("lblsumavagespeedinfo").vw.setHeight((int)((views.get("pnltotalspeedbar").vw.getHeight()) - ((views.get("totalspeedbar").vw.getTop()) + (views.get("totalspeedbar").vw.getHeight()) - (5d * scale))));
// lblsumavagespeed starts 5*scale after the info label's right edge and fills the rest of the
// width, leaving a 5*scale right margin.
views.get("lblsumavagespeed").vw.setLeft((int)((views.get("lblsumavagespeedinfo").vw.getLeft()) + (views.get("lblsumavagespeedinfo").vw.getWidth()) + (5d * scale)));
views.get("lblsumavagespeed").vw.setWidth((int)((views.get("pnltotalspeedbar").vw.getWidth()) - (5d * scale) - ((views.get("lblsumavagespeedinfo").vw.getLeft()) + (views.get("lblsumavagespeedinfo").vw.getWidth()) + (5d * scale))));
views.get("lblsumavagespeed").vw.setTop((int)((views.get("totalspeedbar").vw.getTop()) + (views.get("totalspeedbar").vw.getHeight()) - (5d * scale)));
views.get("lblsumavagespeed").vw.setHeight((int)((views.get("pnltotalspeedbar").vw.getHeight()) - ((views.get("totalspeedbar").vw.getTop()) + (views.get("totalspeedbar").vw.getHeight()) - (5d * scale))));
// The distance panel sits directly under plnclock. Its left of -1*scale and its width of parent
// plus 2*scale push both side borders just outside pnldeviations.
views.get("pnldeviationdistance").vw.setTop((int)((views.get("plnclock").vw.getTop()) + (views.get("plnclock").vw.getHeight())));
views.get("pnldeviationdistance").vw.setLeft((int)((-1d * scale)));
views.get("pnldeviationdistance").vw.setWidth((int)((views.get("pnldeviations").vw.getWidth()) + (1d * scale) - (-1d * scale)));
views.get("lbldeviationdistancetitel").vw.setLeft((int)((5d * scale)));
views.get("lbldeviationdistancetitel").vw.setWidth((int)((views.get("pnldeviationdistance").vw.getWidth()) - (5d * scale)));
views.get("lbldeviationdistance").vw.setLeft((int)((5d * scale)));
views.get("lbldeviationdistance").vw.setWidth((int)((views.get("pnldeviationdistance").vw.getWidth()) - (5d * scale) - (5d * scale)));
// Each value label is stacked under its title label and takes the panel height that remains. The
// title's own top and height come from the scaled layout.
views.get("lbldeviationdistance").vw.setTop((int)((views.get("lbldeviationdistancetitel").vw.getTop()) + (views.get("lbldeviationdistancetitel").vw.getHeight())));
views.get("lbldeviationdistance").vw.setHeight((int)((views.get("pnldeviationdistance").vw.getHeight()) - ((views.get("lbldeviationdistancetitel").vw.getTop()) + (views.get("lbldeviationdistancetitel").vw.getHeight()))));
views.get("pnldeviationtime").vw.setLeft((int)((-1d * scale)));
views.get("pnldeviationtime").vw.setWidth((int)((views.get("pnldeviations").vw.getWidth()) + (1d * scale) - (-1d * scale)));
// The time panel overlaps the distance panel by 1*scale and runs to 1*scale past the bottom of
// pnldeviations. This height replaces the half-split value set earlier.
views.get("pnldeviationtime").vw.setTop((int)((views.get("pnldeviationdistance").vw.getTop()) + (views.get("pnldeviationdistance").vw.getHeight()) - (1d * scale)));
views.get("pnldeviationtime").vw.setHeight((int)((views.get("pnldeviations").vw.getHeight()) + (1d * scale) - ((views.get("pnldeviationdistance").vw.getTop()) + (views.get("pnldeviationdistance").vw.getHeight()) - (1d * scale))));
views.get("lbldeviationtimetitel").vw.setLeft((int)((5d * scale)));
views.get("lbldeviationtimetitel").vw.setWidth((int)((views.get("pnldeviationtime").vw.getWidth()) - (5d * scale)));
views.get("lbldeviationtime").vw.setLeft((int)((5d * scale)));
views.get("lbldeviationtime").vw.setWidth((int)((views.get("pnldeviationtime").vw.getWidth()) - (5d * scale) - (5d * scale)));
views.get("lbldeviationtime").vw.setTop((int)((views.get("lbldeviationtimetitel").vw.getTop()) + (views.get("lbldeviationtimetitel").vw.getHeight())));
views.get("lbldeviationtime").vw.setHeight((int)((views.get("pnldeviationtime").vw.getHeight()) - ((views.get("lbldeviationtimetitel").vw.getTop()) + (views.get("lbldeviationtimetitel").vw.getHeight()))));
// pnlavaragespeed starts where the deviation rows start, below plnclock. Its height expression
// reduces to the height of pnldeviationdistance, so the left and middle rows line up.
views.get("pnlavaragespeed").vw.setTop((int)((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight())));
views.get("pnlavaragespeed").vw.setHeight((int)((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight()) + (views.get("pnldeviationdistance").vw.getHeight()) - ((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight()))));
views.get("pnlavaragespeed").vw.setLeft((int)((-1d * scale)));
// The left column spans from -1*scale to 1*scale past pnldeviations' left edge, so it meets the
// middle column with a one-unit overlap.
views.get("pnlavaragespeed").vw.setWidth((int)((views.get("pnldeviations").vw.getLeft()) + (1d * scale) - (-1d * scale)));
views.get("lblavaragespeedtitel").vw.setLeft((int)((5d * scale)));
views.get("lblavaragespeedtitel").vw.setWidth((int)((views.get("pnlavaragespeed").vw.getWidth()) - (5d * scale) - (5d * scale)));
views.get("lblavaragespeed").vw.setTop((int)((views.get("lblavaragespeedtitel").vw.getTop()) + (views.get("lblavaragespeedtitel").vw.getHeight())));
views.get("lblavaragespeed").vw.setLeft((int)((5d * scale)));
views.get("lblavaragespeed").vw.setWidth((int)((views.get("pnlavaragespeed").vw.getWidth()) - (5d * scale) - (5d * scale)));
// This repeats the top already assigned above, so it leaves the value unchanged.
views.get("lblavaragespeed").vw.setTop((int)((views.get("lblavaragespeedtitel").vw.getTop()) + (views.get("lblavaragespeedtitel").vw.getHeight())));
views.get("lblavaragespeed").vw.setHeight((int)((views.get("pnlavaragespeed").vw.getHeight()) - ((views.get("lblavaragespeedtitel").vw.getTop()) + (views.get("lblavaragespeedtitel").vw.getHeight()))));
views.get("pnltachostand").vw.setTop((int)((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight())));
views.get("pnltachostand").vw.setHeight((int)((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight()) + (views.get("pnldeviationdistance").vw.getHeight()) - ((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight()))));
// pnltachostand mirrors pnlavaragespeed in the right column. It spans from 1*scale inside
// pnldeviations' right edge to 2*scale past pnloben's width.
views.get("pnltachostand").vw.setLeft((int)((views.get("pnldeviations").vw.getLeft()) + (views.get("pnldeviations").vw.getWidth()) - (1d * scale)));
views.get("pnltachostand").vw.setWidth((int)((views.get("pnloben").vw.getWidth()) + (2d * scale) - ((views.get("pnldeviations").vw.getLeft()) + (views.get("pnldeviations").vw.getWidth()) - (1d * scale))));
views.get("lbltachostandtitel").vw.setLeft((int)((5d * scale)));
views.get("lbltachostandtitel").vw.setWidth((int)((views.get("pnltachostand").vw.getWidth()) - (5d * scale) - (5d * scale)));
views.get("lbltachostand").vw.setTop((int)((views.get("lbltachostandtitel").vw.getTop()) + (views.get("lbltachostandtitel").vw.getHeight())));
views.get("lbltachostand").vw.setLeft((int)((5d * scale)));
views.get("lbltachostand").vw.setWidth((int)((views.get("pnltachostand").vw.getWidth()) - (5d * scale) - (5d * scale)));
// This replaces the top just derived from lbltachostandtitel with the bottom of
// lblavaragespeedtitel. The height on the next line uses the same reference, so the value labels
// of both columns share one baseline.
views.get("lbltachostand").vw.setTop((int)((views.get("lblavaragespeedtitel").vw.getTop()) + (views.get("lblavaragespeedtitel").vw.getHeight())));
views.get("lbltachostand").vw.setHeight((int)((views.get("pnltachostand").vw.getHeight()) - ((views.get("lblavaragespeedtitel").vw.getTop()) + (views.get("lblavaragespeedtitel").vw.getHeight()))));
// The reset label takes the right part of pnltachostand, from 45% of its width to 5*scale before
// the edge.
views.get("lblresetdistance").vw.setLeft((int)((views.get("pnltachostand").vw.getWidth()) * 0.45d));
views.get("lblresetdistance").vw.setWidth((int)((views.get("pnltachostand").vw.getWidth()) - (5d * scale) - (views.get("pnltachostand").vw.getWidth()) * 0.45d));
// keeps the 31:205 aspect ratio of the reset image
views.get("lblresetdistance").vw.setHeight((int)((31d * scale) * (views.get("lblresetdistance").vw.getWidth()) / ((205d * scale))));
views.get("lblresetdistance").vw.setTop((int)((5d * scale)));
// pnlspeedstatus runs from 1*scale above pnlavaragespeed's bottom to 1*scale below pnldeviations'
// bottom. These are the parent's coordinates, so the left column's lower row ends level with the
// middle column.
views.get("pnlspeedstatus").vw.setTop((int)((views.get("pnlavaragespeed").vw.getTop()) + (views.get("pnlavaragespeed").vw.getHeight()) - (1d * scale)));
views.get("pnlspeedstatus").vw.setHeight((int)((views.get("pnldeviations").vw.getTop()) + (views.get("pnldeviations").vw.getHeight()) + (1d * scale) - ((views.get("pnlavaragespeed").vw.getTop()) + (views.get("pnlavaragespeed").vw.getHeight()) - (1d * scale))));
views.get("pnlspeedstatus").vw.setLeft((int)((-1d * scale)));
views.get("pnlspeedstatus").vw.setWidth((int)((views.get("pnldeviations").vw.getLeft()) + (1d * scale) - (-1d * scale)));
views.get("lblspeedstatustitel").vw.setLeft((int)((5d * scale)));
views.get("lblspeedstatustitel").vw.setWidth((int)((views.get("pnlspeedstatus").vw.getWidth()) - (5d * scale) - (5d * scale)));
views.get("lblspeedstatus").vw.setTop((int)((views.get("lblspeedstatustitel").vw.getTop()) + (views.get("lblspeedstatustitel").vw.getHeight())));
views.get("lblspeedstatus").vw.setHeight((int)((views.get("pnlspeedstatus").vw.getHeight()) - ((views.get("lblspeedstatustitel").vw.getTop()) + (views.get("lblspeedstatustitel").vw.getHeight()))));
views.get("lblspeedstatus").vw.setLeft((int)((5d * scale)));
views.get("lblspeedstatus").vw.setWidth((int)((views.get("pnlspeedstatus").vw.getWidth()) - (5d * scale) - (5d * scale)));
// imgbluetoothinfo is aligned with lblspeedstatus's left edge and placed 5*scale above the title's
// bottom, which is also lblspeedstatus's top. It keeps its scaled size.
views.get("imgbluetoothinfo").vw.setLeft((int)((views.get("lblspeedstatus").vw.getLeft())));
views.get("imgbluetoothinfo").vw.setTop((int)((views.get("lblspeedstatustitel").vw.getTop()) + (views.get("lblspeedstatustitel").vw.getHeight()) - (5d * scale)));
views.get("pnlsettingspeed").vw.setLeft((int)((-1d * scale)));
// pnlsettingspeed covers the full left column, from -1*scale to 1*scale past pnlavaragespeed's
// right edge. Its height is plnclock's height plus 1*scale, level with pnltotalspeedbar.
views.get("pnlsettingspeed").vw.setWidth((int)((views.get("pnlavaragespeed").vw.getLeft()) + (views.get("pnlavaragespeed").vw.getWidth()) - (-1d * scale)));
views.get("pnlsettingspeed").vw.setTop((int)((views.get("pnldeviations").vw.getTop())));
views.get("pnlsettingspeed").vw.setHeight((int)((views.get("pnldeviations").vw.getTop()) + (views.get("plnclock").vw.getHeight()) + (1d * scale) - (views.get("pnldeviations").vw.getTop())));
views.get("lblautostart").vw.setLeft((int)((5d * scale)));
views.get("lblautostart").vw.setWidth((int)((45d * scale) - (5d * scale)));
views.get("lblautostart").vw.setHeight((int)((40d * scale)));
// lblautostart has a fixed 40*scale height and is centered vertically in pnlsettingspeed. For a
// panel of 121 and scale 1, the top is 60.5 minus 20, truncated to 40.
views.get("lblautostart").vw.setTop((int)((views.get("pnlsettingspeed").vw.getHeight()) / 2d - ((views.get("lblautostart").vw.getHeight()) / 2)));
views.get("spnsettingspeed").vw.setLeft((int)((45d * scale)));
views.get("spnsettingspeed").vw.setWidth((int)((views.get("pnlsettingspeed").vw.getWidth()) - (5d * scale) - (45d * scale)));
// The spinner keeps its scaled height and is centered on lblautostart's vertical middle. It spans
// from 45*scale to 5*scale before the panel's right edge.
views.get("spnsettingspeed").vw.setTop((int)((views.get("lblautostart").vw.getTop()) + (views.get("lblautostart").vw.getHeight()) / 2 - (views.get("spnsettingspeed").vw.getHeight()) / 2));
views.get("lblcurrentspeed").vw.setLeft((int)((0d * scale)));
// lblcurrentspeed covers the whole of pnlsettingspeed and lies over the autostart controls in the
// same space.
views.get("lblcurrentspeed").vw.setWidth((int)((views.get("pnlsettingspeed").vw.getWidth()) - (0d * scale)));
views.get("lblcurrentspeed").vw.setTop((int)((0d * scale)));
views.get("lblcurrentspeed").vw.setHeight((int)((views.get("pnlsettingspeed").vw.getHeight()) - (0d * scale)));
// pnltimeelapsed repeats pnlspeedstatus's vertical span and pnltachostand's horizontal span, which
// completes the lower right cell.
views.get("pnltimeelapsed").vw.setTop((int)((views.get("pnlavaragespeed").vw.getTop()) + (views.get("pnlavaragespeed").vw.getHeight()) - (1d * scale)));
views.get("pnltimeelapsed").vw.setHeight((int)((views.get("pnldeviations").vw.getTop()) + (views.get("pnldeviations").vw.getHeight()) + (1d * scale) - ((views.get("pnlavaragespeed").vw.getTop()) + (views.get("pnlavaragespeed").vw.getHeight()) - (1d * scale))));
views.get("pnltimeelapsed").vw.setLeft((int)((views.get("pnldeviations").vw.getLeft()) + (views.get("pnldeviations").vw.getWidth()) - (1d * scale)));
views.get("pnltimeelapsed").vw.setWidth((int)((views.get("pnloben").vw.getWidth()) + (2d * scale) - ((views.get("pnldeviations").vw.getLeft()) + (views.get("pnldeviations").vw.getWidth()) - (1d * scale))));
views.get("lbltimeelapsedtitel").vw.setTop((int)((0d * scale)));
views.get("lbltimeelapsedtitel").vw.setLeft((int)((5d * scale)));
views.get("lbltimeelapsedtitel").vw.setWidth((int)((views.get("pnltimeelapsed").vw.getWidth()) - (5d * scale) - (5d * scale)));
views.get("lbltimeelapsed").vw.setTop((int)((views.get("lbltimeelapsedtitel").vw.getTop()) + (views.get("lbltimeelapsedtitel").vw.getHeight())));
views.get("lbltimeelapsed").vw.setLeft((int)((5d * scale)));
views.get("lbltimeelapsed").vw.setWidth((int)((views.get("pnltimeelapsed").vw.getWidth()) - (5d * scale) - (5d * scale)));
views.get("lbltimeelapsed").vw.setTop((int)((views.get("lbltimeelapsedtitel").vw.getTop()) + (views.get("lbltimeelapsedtitel").vw.getHeight())));
views.get("lbltimeelapsed").vw.setHeight((int)((views.get("pnltimeelapsed").vw.getHeight()) - ((views.get("lbltimeelapsedtitel").vw.getTop()) + (views.get("lbltimeelapsedtitel").vw.getHeight()))));
// Centers the dialog background in pnlinputavaragespeed on both axes, using its scaled size.
views.get("pnlbackgroundavaragespeed").vw.setLeft((int)((views.get("pnlinputavaragespeed").vw.getWidth()) / 2d - ((views.get("pnlbackgroundavaragespeed").vw.getWidth()) / 2)));
views.get("pnlbackgroundavaragespeed").vw.setTop((int)((views.get("pnlinputavaragespeed").vw.getHeight()) / 2d - ((views.get("pnlbackgroundavaragespeed").vw.getHeight()) / 2)));
// clockmanuel is centered horizontally in toolbar1 and inset 5*scale at top and bottom. Its height
// works out to toolbar1's height minus 10*scale.
views.get("clockmanuel").vw.setLeft((int)((views.get("toolbar1").vw.getWidth()) / 2d - ((views.get("clockmanuel").vw.getWidth()) / 2)));
views.get("clockmanuel").vw.setTop((int)((views.get("toolbar1").vw.getTop()) + (5d * scale)));
views.get("clockmanuel").vw.setHeight((int)((views.get("toolbar1").vw.getTop()) + (views.get("toolbar1").vw.getHeight()) - (5d * scale) - ((views.get("toolbar1").vw.getTop()) + (5d * scale))));
// The three dialog buttons keep their scaled widths. Cancel sits 20*scale from the left, ok is
// centered, and add sits 20*scale from the right edge of pnlbackgroundavaragespeed.
views.get("btncancel").vw.setLeft((int)((20d * scale)));
views.get("btnok").vw.setLeft((int)((views.get("pnlbackgroundavaragespeed").vw.getWidth()) / 2d - ((views.get("btnok").vw.getWidth()) / 2)));
views.get("btnadd").vw.setLeft((int)((views.get("pnlbackgroundavaragespeed").vw.getWidth()) - (20d * scale) - (views.get("btnadd").vw.getWidth())));
// The header labels form columns bounded by fractions of pnlhaeder's width: 0.07, 0.21, 0.34,
// 0.45, 0.57, 0.69, 0.82 and 0.99. Each label starts at the previous label's right edge, sometimes
// plus a gap of 1% or 2%.
views.get("label1").vw.setLeft((int)((views.get("pnlhaeder").vw.getWidth()) * 0.07d));
views.get("label1").vw.setWidth((int)((views.get("pnlhaeder").vw.getWidth()) * 0.21d - (views.get("pnlhaeder").vw.getWidth()) * 0.07d));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getLeft()) + (views.get("label1").vw.getWidth())));
views.get("label2").vw.setWidth((int)((views.get("pnlhaeder").vw.getWidth()) * 0.34d - ((views.get("label1").vw.getLeft()) + (views.get("label1").vw.getWidth()))));
// Label3's width runs to the 45% mark, measured from its shifted left. For a header 1000 wide:
// label2 ends at 340, label3 starts at 350 and is 100 wide.
views.get("label3").vw.setLeft((int)((views.get("label2").vw.getLeft()) + (views.get("label2").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.01d));
views.get("label3").vw.setWidth((int)(((views.get("pnlhaeder").vw.getWidth()) * 0.45d - ((views.get("label2").vw.getLeft()) + (views.get("label2").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.01d))));
views.get("label4").vw.setLeft((int)((views.get("label3").vw.getLeft()) + (views.get("label3").vw.getWidth())));
views.get("label4").vw.setWidth((int)((views.get("pnlhaeder").vw.getWidth()) * 0.57d - ((views.get("label3").vw.getLeft()) + (views.get("label3").vw.getWidth()))));
views.get("label5").vw.setLeft((int)((views.get("label4").vw.getLeft()) + (views.get("label4").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.02d));
views.get("label5").vw.setWidth((int)(((views.get("pnlhaeder").vw.getWidth()) * 0.69d - ((views.get("label4").vw.getLeft()) + (views.get("label4").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.02d))));
views.get("label6").vw.setLeft((int)((views.get("label5").vw.getLeft()) + (views.get("label5").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.01d));
views.get("label6").vw.setWidth((int)(((views.get("pnlhaeder").vw.getWidth()) * 0.82d - ((views.get("label5").vw.getLeft()) + (views.get("label5").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.01d))));
views.get("label7").vw.setLeft((int)((views.get("label6").vw.getLeft()) + (views.get("label6").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.02d));
views.get("label7").vw.setWidth((int)(((views.get("pnlhaeder").vw.getWidth()) * 0.99d - ((views.get("label6").vw.getLeft()) + (views.get("label6").vw.getWidth()) + (views.get("pnlhaeder").vw.getWidth()) * 0.02d))));
// scvinput fills the vertical gap between the bottom of pnlhaeder and the top of pnlbutton.
views.get("scvinput").vw.setTop((int)((views.get("pnlhaeder").vw.getTop()) + (views.get("pnlhaeder").vw.getHeight())));
views.get("scvinput").vw.setHeight((int)((views.get("pnlbutton").vw.getTop()) - ((views.get("pnlhaeder").vw.getTop()) + (views.get("pnlhaeder").vw.getHeight()))));
// pnlautostart covers the whole layout area given by width and height.
views.get("pnlautostart").vw.setTop((int)((0)));
views.get("pnlautostart").vw.setHeight((int)((height) - (0d)));
views.get("pnlautostart").vw.setLeft((int)((0)));
views.get("pnlautostart").vw.setWidth((int)((width)));
// lbltime occupies 15% to 45% of the height and 20% to 80% of the width. With a size of 600 by
// 1000 this gives top 150, height 300, left 120 and width 360.
views.get("lbltime").vw.setTop((int)((height)*0.15d));
views.get("lbltime").vw.setHeight((int)((height)*0.3d));
views.get("lbltime").vw.setLeft((int)((width)*0.2d));
views.get("lbltime").vw.setWidth((int)(((width)*0.8d - (width)*0.2d)));
// The cancel button sits 30*scale below lbltime and matches its height. Its width is 1.5 times
// that height, and it is centered under lbltime: with a width of 450, left is 120 plus 180 minus
// 225, which is 75.
views.get("btncancelautostart").vw.setTop((int)((views.get("lbltime").vw.getTop()) + (views.get("lbltime").vw.getHeight()) + (30d * scale)));
views.get("btncancelautostart").vw.setHeight((int)((views.get("lbltime").vw.getHeight())));
views.get("btncancelautostart").vw.setWidth((int)((views.get("lbltime").vw.getHeight()) * 1.5d));
views.get("btncancelautostart").vw.setLeft((int)((views.get("lbltime").vw.getLeft()) + (views.get("lbltime").vw.getWidth()) / 2 - ((views.get("btncancelautostart").vw.getWidth()) / 2)));
views.get("distanceregulator").vw.setTop((int)((2d * scale)));
// distanceregulator is inset 2*scale at the top and bottom of pnlstatusleiste.
views.get("distanceregulator").vw.setHeight((int)((views.get("pnlstatusleiste").vw.getHeight()) - (2d * scale) - (2d * scale)));
// The width uses the bar height at a 19:9 ratio, and scale cancels. A bar 90 high gives a width of
// 190, which is then right-aligned 6*scale from the bar's edge.
views.get("distanceregulator").vw.setWidth((int)((19d * scale) * (views.get("pnlstatusleiste").vw.getHeight()) / ((9d * scale))));
views.get("distanceregulator").vw.setLeft((int)((views.get("pnlstatusleiste").vw.getWidth()) - (6d * scale) - (views.get("distanceregulator").vw.getWidth())));
// shared size of the status bar buttons, limited by the free space and the bar height
String buttonSize = BA.NumberToString(Math.min((Double.parseDouble(BA.NumberToString((views.get("distanceregulator").vw.getLeft() - 20d - (views.get("tbtnstart").vw.getLeft() + views.get("tbtnstart").vw.getWidth() + 7 * Double.parseDouble(BA.NumberToString(5d * scale)))) / 4.5d))), (views.get("pnlstatusleiste").vw.getHeight()) - (6d * scale)));
// tbtnstart is only ever enlarged, never shrunk. If its scaled height already reaches buttonSize,
// its size and top stay as they are.
if (views.get("tbtnstart").vw.getHeight() < Double.parseDouble(buttonSize)) { 
views.get("tbtnstart").vw.setHeight((int)(Double.parseDouble(buttonSize)));
views.get("tbtnstart").vw.setWidth((int)(Double.parseDouble(buttonSize)));
// The top is offset from pnlstatusleiste's own top by half of the leftover bar height.
views.get("tbtnstart").vw.setTop((int)((views.get("pnlstatusleiste").vw.getTop()) + ((views.get("pnlstatusleiste").vw.getHeight()) - (Double.parseDouble(buttonSize))) / 2d));
};
views.get("tbtnstart").vw.setLeft((int)((5d * scale)));
// The bluetooth image is half a button square. It sits right after tbtnstart, with its bottom
// 5*scale above the bar's bottom.
views.get("imgbluetoothbutton").vw.setWidth((int)(Double.parseDouble(buttonSize) / 2d));
views.get("imgbluetoothbutton").vw.setHeight((int)(Double.parseDouble(buttonSize) / 2d));
views.get("imgbluetoothbutton").vw.setLeft((int)((views.get("tbtnstart").vw.getLeft()) + (views.get("tbtnstart").vw.getWidth())));
views.get("imgbluetoothbutton").vw.setTop((int)((views.get("pnlstatusleiste").vw.getHeight()) - (5d * scale) - (views.get("imgbluetoothbutton").vw.getHeight())));
// btnreset and btnsetupavaragespeed follow in a chain with 5*scale gaps. Each is a buttonSize
// square centered vertically in the bar.
views.get("btnreset").vw.setLeft((int)((views.get("imgbluetoothbutton").vw.getLeft()) + (views.get("imgbluetoothbutton").vw.getWidth()) + (5d * scale)));
views.get("btnreset").vw.setWidth((int)(Double.parseDouble(buttonSize)));
views.get("btnreset").vw.setHeight((int)(Double.parseDouble(buttonSize)));
views.get("btnreset").vw.setTop((int)((views.get("pnlstatusleiste").vw.getHeight()) / 2d - ((views.get("btnreset").vw.getHeight()) / 2)));
views.get("btnsetupavaragespeed").vw.setLeft((int)((views.get("btnreset").vw.getLeft()) + (views.get("btnreset").vw.getWidth()) + (5d * scale)));
views.get("btnsetupavaragespeed").vw.setWidth((int)(Double.parseDouble(buttonSize)));
views.get("btnsetupavaragespeed").vw.setHeight((int)(Double.parseDouble(buttonSize)));
views.get("btnsetupavaragespeed").vw.setTop((int)((views.get("pnlstatusleiste").vw.getHeight()) / 2d - ((views.get("btnsetupavaragespeed").vw.getHeight()) / 2)));
views.get("btnfreeze").vw.setWidth((int)(Double.parseDouble(buttonSize)));
views.get("btnfreeze").vw.setHeight((int)(Double.parseDouble(buttonSize)));
// btnfreeze is anchored from the right, 20*scale before distanceregulator. This is why
// distanceregulator has to be placed first.
views.get("btnfreeze").vw.setLeft((int)((views.get("distanceregulator").vw.getLeft()) - (20d * scale) - (views.get("btnfreeze").vw.getWidth())));
views.get("btnfreeze").vw.setTop((int)((views.get("pnlstatusleiste").vw.getHeight()) / 2d - ((views.get("btnfreeze").vw.getHeight()) / 2)));
views.get("btnpause").vw.setWidth((int)(Double.parseDouble(buttonSize)));
views.get("btnpause").vw.setHeight((int)(Double.parseDouble(buttonSize)));
// Centers btnpause in the gap between btnsetupavaragespeed's right edge and btnfreeze's left edge.
// For edges at 500 and 900 and a width of 190, the left is 500 plus 200 minus 95, which is 605.
views.get("btnpause").vw.setLeft((int)((views.get("btnsetupavaragespeed").vw.getLeft()) + (views.get("btnsetupavaragespeed").vw.getWidth()) + ((views.get("btnfreeze").vw.getLeft()) - ((views.get("btnsetupavaragespeed").vw.getLeft()) + (views.get("btnsetupavaragespeed").vw.getWidth()))) / 2d - ((views.get("btnpause").vw.getWidth()) / 2)));
views.get("btnpause").vw.setTop((int)((views.get("pnlstatusleiste").vw.getHeight()) / 2d - ((views.get("btnpause").vw.getHeight()) / 2)));
// lblclientmodus starts 10*scale after imgconnection and stretches to pnlclientmodus's right edge.
views.get("lblclientmodus").vw.setLeft((int)((views.get("imgconnection").vw.getLeft()) + (views.get("imgconnection").vw.getWidth()) + (10d * scale)));
views.get("lblclientmodus").vw.setWidth((int)((views.get("pnlclientmodus").vw.getWidth()) - ((views.get("imgconnection").vw.getLeft()) + (views.get("imgconnection").vw.getWidth()) + (10d * scale))));
// Centers spinkitview1 in pnloben on both axes, using its scaled size.
views.get("spinkitview1").vw.setLeft((int)((views.get("pnloben").vw.getWidth()) / 2d - ((views.get("spinkitview1").vw.getWidth()) / 2)));
views.get("spinkitview1").vw.setTop((int)((views.get("pnloben").vw.getHeight()) / 2d - ((views.get("spinkitview1").vw.getHeight()) / 2)));
// Centers the progress bar vertically at 55% of the layout height.
views.get("progressbar").vw.setTop((int)((height)*0.55d - ((views.get("progressbar").vw.getHeight()) / 2)));
views.get("lbltestinfo").vw.setTop((int)((20d * scale)));
// lbltestinfo runs from 20*scale down to 20*scale above the progress bar and spans the same
// horizontal extent as the bar.
views.get("lbltestinfo").vw.setHeight((int)((views.get("progressbar").vw.getTop()) - (20d * scale) - (20d * scale)));
views.get("lbltestinfo").vw.setLeft((int)((views.get("progressbar").vw.getLeft())));
views.get("lbltestinfo").vw.setWidth((int)((views.get("progressbar").vw.getLeft()) + (views.get("progressbar").vw.getWidth()) - (views.get("progressbar").vw.getLeft())));
// btnteststart is centered horizontally on the full layout width, while btntestexit is
// right-aligned 20*scale inside pnlprogressbar.
views.get("btnteststart").vw.setLeft((int)((width)*0.5d - ((views.get("btnteststart").vw.getWidth()) / 2)));
views.get("btntestexit").vw.setLeft((int)((views.get("pnlprogressbar").vw.getWidth()) - (20d * scale) - (views.get("btntestexit").vw.getWidth())));
}
}
