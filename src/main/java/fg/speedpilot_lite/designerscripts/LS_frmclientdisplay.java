/*
 * Positions the client display's panels and labels after scaling every view at a rate of 0.3. Each
 * statement reads the current bounds of views already placed, so the order matters: pnldeviations
 * is sized first from pnlavaragespeedindicator and pnloben, plnclock and the two deviation panels
 * are then fitted inside it, and the left and right columns of side panels are aligned to its
 * edges and to plnclock's height. Most sizes add or subtract multiples of scale so that
 * neighbouring panels reach one scaled unit past each other. Every (int) cast truncates toward
 * zero.
 */
package fg.speedpilot_lite.designerscripts;

import java.util.Map;

public class LS_frmclientdisplay {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View viewWrapper, anywheresoftware.b4a.keywords.LayoutValues lv, 
    java.util.Map itemValues, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int drawingWidth, int drawingHeight, float scale) throws Exception{
;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Lays out the panels of the client display relative to pnloben and the scale factor
views.get("pnldeviations").vw.setTop((int) (views.get("pnlavaragespeedindicator").vw.getTop()+views.get("pnlavaragespeedindicator").vw.getHeight()+5d*scale));
views.get("pnldeviations").vw.setHeight((int) (views.get("pnloben").vw.getHeight()+1d*scale-(views.get("pnlavaragespeedindicator").vw.getTop()+views.get("pnlavaragespeedindicator").vw.getHeight()+5d*scale)));
// The centre column spans 34% to 66% of pnloben's width; for a width of 1000 that is left 340 and
// width 320.
views.get("pnldeviations").vw.setLeft((int) (0.34*views.get("pnloben").vw.getWidth()));
views.get("pnldeviations").vw.setWidth((int) (0.66*views.get("pnloben").vw.getWidth()-0.34*views.get("pnloben").vw.getWidth()));
// plnclock gets its height first because the next two lines split the pnldeviations height left
// below it between the distance and time panels; with the numbers above, 0.9*60 = 54 and each half
// is (336-54)/2 = 141. The time panel's height is recomputed further down.
views.get("plnclock").vw.setHeight((int) (views.get("pnlavaragespeedindicator").vw.getHeight()*0.9));
views.get("pnldeviationdistance").vw.setHeight((int) ((views.get("pnldeviations").vw.getHeight()-views.get("plnclock").vw.getHeight())/2d));
views.get("pnldeviationtime").vw.setHeight((int) ((views.get("pnldeviations").vw.getHeight()-views.get("plnclock").vw.getHeight())/2d));
// Left and width are set before the centring step reads the width; with a width equal to
// pnldeviations' the centred left comes out 0, or 0.5 truncated to 0 when the width is odd, since
// getWidth()/2 is integer division.
views.get("plnclock").vw.setTop((int) (0d));
views.get("plnclock").vw.setLeft((int) (0d));
views.get("plnclock").vw.setWidth((int) (views.get("pnldeviations").vw.getWidth()-0d));
views.get("plnclock").vw.setLeft((int) (views.get("pnldeviations").vw.getWidth()/2d-views.get("plnclock").vw.getWidth()/2));
// clockandbattery fills plnclock exactly, using coordinates that start at 0.
views.get("clockandbattery").vw.setLeft((int) (0d));
views.get("clockandbattery").vw.setWidth((int) (views.get("plnclock").vw.getWidth()-0d));
views.get("clockandbattery").vw.setTop((int) (0d));
views.get("clockandbattery").vw.setHeight((int) (views.get("plnclock").vw.getHeight()-0d));
// pnlbluetoothinfo sits in the top row right of the centre column, starting one scaled unit inside
// its right edge; with left 340, width 320 and scale 1, its left is 659 and its width 1000+1-659 =
// 342.
views.get("pnlbluetoothinfo").vw.setTop((int) (views.get("pnldeviations").vw.getTop()));
views.get("pnlbluetoothinfo").vw.setHeight((int) (views.get("plnclock").vw.getHeight()+1d*scale));
views.get("pnlbluetoothinfo").vw.setLeft((int) (views.get("pnldeviations").vw.getLeft()+views.get("pnldeviations").vw.getWidth()-1d*scale));
views.get("pnlbluetoothinfo").vw.setWidth((int) (views.get("pnloben").vw.getWidth()+1d*scale-(views.get("pnldeviations").vw.getLeft()+views.get("pnldeviations").vw.getWidth()-1d*scale)));
// pnldeviationdistance starts directly under plnclock, so plnclock's top and height must already
// be set; a left of -1*scale plus a width that adds that unit back on both sides makes it reach
// one scaled unit past each side of pnldeviations.
views.get("pnldeviationdistance").vw.setTop((int) (views.get("plnclock").vw.getTop()+views.get("plnclock").vw.getHeight()));
views.get("pnldeviationdistance").vw.setLeft((int) (0-1d*scale));
views.get("pnldeviationdistance").vw.setWidth((int) (views.get("pnldeviations").vw.getWidth()+1d*scale-(0-1d*scale)));
// This title is inset 5*scale on the left only, while the value label below it is inset on both
// sides and takes all the height under the title.
views.get("lbldeviationdistancetitel").vw.setLeft((int) (5d*scale));
views.get("lbldeviationdistancetitel").vw.setWidth((int) (views.get("pnldeviationdistance").vw.getWidth()-5d*scale));
views.get("lbldeviationdistance").vw.setLeft((int) (5d*scale));
views.get("lbldeviationdistance").vw.setWidth((int) (views.get("pnldeviationdistance").vw.getWidth()-5d*scale-5d*scale));
views.get("lbldeviationdistance").vw.setTop((int) (views.get("lbldeviationdistancetitel").vw.getTop()+views.get("lbldeviationdistancetitel").vw.getHeight()));
views.get("lbldeviationdistance").vw.setHeight((int) (views.get("pnldeviationdistance").vw.getHeight()-(views.get("lbldeviationdistancetitel").vw.getTop()+views.get("lbldeviationdistancetitel").vw.getHeight())));
views.get("pnldeviationtime").vw.setLeft((int) (0-1d*scale));
views.get("pnldeviationtime").vw.setWidth((int) (views.get("pnldeviations").vw.getWidth()+1d*scale-(0-1d*scale)));
// The time panel overlaps the distance panel by one scaled unit and runs one unit past
// pnldeviations' bottom; with distance top 54 and height 141 it gets top 194 and height 336+1-194
// = 143.
views.get("pnldeviationtime").vw.setTop((int) (views.get("pnldeviationdistance").vw.getTop()+views.get("pnldeviationdistance").vw.getHeight()-1d*scale));
views.get("pnldeviationtime").vw.setHeight((int) (views.get("pnldeviations").vw.getHeight()+1d*scale-(views.get("pnldeviationdistance").vw.getTop()+views.get("pnldeviationdistance").vw.getHeight()-1d*scale)));
views.get("lbldeviationtimetitel").vw.setLeft((int) (5d*scale));
views.get("lbldeviationtimetitel").vw.setWidth((int) (views.get("pnldeviationtime").vw.getWidth()-5d*scale));
views.get("lbldeviationtime").vw.setLeft((int) (5d*scale));
views.get("lbldeviationtime").vw.setWidth((int) (views.get("pnldeviationtime").vw.getWidth()-5d*scale-5d*scale));
views.get("lbldeviationtime").vw.setTop((int) (views.get("lbldeviationtimetitel").vw.getTop()+views.get("lbldeviationtimetitel").vw.getHeight()));
views.get("lbldeviationtime").vw.setHeight((int) (views.get("pnldeviationtime").vw.getHeight()-(views.get("lbldeviationtimetitel").vw.getTop()+views.get("lbldeviationtimetitel").vw.getHeight())));
// pnlavaragespeed is the left column's middle row, level with pnldeviationdistance: its height
// expression reduces to that panel's height. Its width runs from -scale to one unit past
// pnldeviations' left, e.g. 340+1+1 = 342.
views.get("pnlavaragespeed").vw.setTop((int) (views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight()));
views.get("pnlavaragespeed").vw.setHeight((int) (views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight()+views.get("pnldeviationdistance").vw.getHeight()-(views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight())));
views.get("pnlavaragespeed").vw.setLeft((int) (0-1d*scale));
views.get("pnlavaragespeed").vw.setWidth((int) (views.get("pnldeviations").vw.getLeft()+1d*scale-(0-1d*scale)));
// The label pairs in this and the later side panels share one pattern: 5*scale insets on each
// side, and a value label placed under its title that fills the panel's remaining height.
views.get("lblavaragespeedtitel").vw.setLeft((int) (5d*scale));
views.get("lblavaragespeedtitel").vw.setWidth((int) (views.get("pnlavaragespeed").vw.getWidth()-5d*scale-5d*scale));
views.get("lblavaragespeed").vw.setTop((int) (views.get("lblavaragespeedtitel").vw.getTop()+views.get("lblavaragespeedtitel").vw.getHeight()));
views.get("lblavaragespeed").vw.setLeft((int) (5d*scale));
views.get("lblavaragespeed").vw.setWidth((int) (views.get("pnlavaragespeed").vw.getWidth()-5d*scale-5d*scale));
views.get("lblavaragespeed").vw.setTop((int) (views.get("lblavaragespeedtitel").vw.getTop()+views.get("lblavaragespeedtitel").vw.getHeight()));
views.get("lblavaragespeed").vw.setHeight((int) (views.get("pnlavaragespeed").vw.getHeight()-(views.get("lblavaragespeedtitel").vw.getTop()+views.get("lblavaragespeedtitel").vw.getHeight())));
// pnltachostand mirrors pnlavaragespeed in the right column; it starts one scaled unit inside
// pnldeviations' right edge and ends two units past pnloben's width, so with the example numbers
// its left is 659 and its width 1002-659 = 343.
views.get("pnltachostand").vw.setTop((int) (views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight()));
views.get("pnltachostand").vw.setHeight((int) (views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight()+views.get("pnldeviationdistance").vw.getHeight()-(views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight())));
views.get("pnltachostand").vw.setLeft((int) (views.get("pnldeviations").vw.getLeft()+views.get("pnldeviations").vw.getWidth()-1d*scale));
views.get("pnltachostand").vw.setWidth((int) (views.get("pnloben").vw.getWidth()+2d*scale-(views.get("pnldeviations").vw.getLeft()+views.get("pnldeviations").vw.getWidth()-1d*scale)));
views.get("lbltachostandtitel").vw.setLeft((int) (5d*scale));
views.get("lbltachostandtitel").vw.setWidth((int) (views.get("pnltachostand").vw.getWidth()-5d*scale-5d*scale));
views.get("lbltachostand").vw.setTop((int) (views.get("lbltachostandtitel").vw.getTop()+views.get("lbltachostandtitel").vw.getHeight()));
views.get("lbltachostand").vw.setLeft((int) (5d*scale));
views.get("lbltachostand").vw.setWidth((int) (views.get("pnltachostand").vw.getWidth()-5d*scale-5d*scale));
views.get("lbltachostand").vw.setTop((int) (views.get("lbltachostandtitel").vw.getTop()+views.get("lbltachostandtitel").vw.getHeight()));
views.get("lbltachostand").vw.setHeight((int) (views.get("pnltachostand").vw.getHeight()-(views.get("lbltachostandtitel").vw.getTop()+views.get("lbltachostandtitel").vw.getHeight())));
// pnlspeedstatus fills the left column's bottom row, overlapping pnlavaragespeed by one scaled
// unit and ending one unit below pnldeviations; e.g. a pnlavaragespeed top of 65+54 = 119 and
// height 141 give top 259 and height 401+1-259 = 143.
views.get("pnlspeedstatus").vw.setTop((int) (views.get("pnlavaragespeed").vw.getTop()+views.get("pnlavaragespeed").vw.getHeight()-1d*scale));
views.get("pnlspeedstatus").vw.setHeight((int) (views.get("pnldeviations").vw.getTop()+views.get("pnldeviations").vw.getHeight()+1d*scale-(views.get("pnlavaragespeed").vw.getTop()+views.get("pnlavaragespeed").vw.getHeight()-1d*scale)));
views.get("pnlspeedstatus").vw.setLeft((int) (0-1d*scale));
views.get("pnlspeedstatus").vw.setWidth((int) (views.get("pnldeviations").vw.getLeft()+1d*scale-(0-1d*scale)));
views.get("lblspeedstatustitel").vw.setLeft((int) (5d*scale));
views.get("lblspeedstatustitel").vw.setWidth((int) (views.get("pnlspeedstatus").vw.getWidth()-5d*scale-5d*scale));
views.get("lblspeedstatus").vw.setTop((int) (views.get("lblspeedstatustitel").vw.getTop()+views.get("lblspeedstatustitel").vw.getHeight()));
views.get("lblspeedstatus").vw.setHeight((int) (views.get("pnlspeedstatus").vw.getHeight()-(views.get("lblspeedstatustitel").vw.getTop()+views.get("lblspeedstatustitel").vw.getHeight())));
views.get("lblspeedstatus").vw.setLeft((int) (5d*scale));
views.get("lblspeedstatus").vw.setWidth((int) (views.get("pnlspeedstatus").vw.getWidth()-5d*scale-5d*scale));
// pnlsettingspeed is the left column's top row: it shares pnldeviations' top, is as tall as
// plnclock plus one scaled unit, and its width reaches pnlavaragespeed's right edge, which must
// already be placed.
views.get("pnlsettingspeed").vw.setLeft((int) (0-1d*scale));
views.get("pnlsettingspeed").vw.setWidth((int) (views.get("pnlavaragespeed").vw.getLeft()+views.get("pnlavaragespeed").vw.getWidth()-(0-1d*scale)));
views.get("pnlsettingspeed").vw.setTop((int) (views.get("pnldeviations").vw.getTop()));
views.get("pnlsettingspeed").vw.setHeight((int) (views.get("pnldeviations").vw.getTop()+views.get("plnclock").vw.getHeight()+1d*scale-(views.get("pnldeviations").vw.getTop())));
// lblcurrentspeed covers the whole of pnlsettingspeed.
views.get("lblcurrentspeed").vw.setLeft((int) (0));
views.get("lblcurrentspeed").vw.setWidth((int) (views.get("pnlsettingspeed").vw.getWidth()-0));
views.get("lblcurrentspeed").vw.setTop((int) (0));
views.get("lblcurrentspeed").vw.setHeight((int) (views.get("pnlsettingspeed").vw.getHeight()-0));
// pnltimeelapsed takes pnltachostand's horizontal rule and pnlspeedstatus's vertical rule,
// completing the right column's bottom row.
views.get("pnltimeelapsed").vw.setLeft((int) (views.get("pnldeviations").vw.getLeft()+views.get("pnldeviations").vw.getWidth()-1d*scale));
views.get("pnltimeelapsed").vw.setWidth((int) (views.get("pnloben").vw.getWidth()+2d*scale-(views.get("pnldeviations").vw.getLeft()+views.get("pnldeviations").vw.getWidth()-1d*scale)));
views.get("pnltimeelapsed").vw.setTop((int) (views.get("pnlavaragespeed").vw.getTop()+views.get("pnlavaragespeed").vw.getHeight()-1d*scale));
views.get("pnltimeelapsed").vw.setHeight((int) (views.get("pnldeviations").vw.getTop()+views.get("pnldeviations").vw.getHeight()+1d*scale-(views.get("pnlavaragespeed").vw.getTop()+views.get("pnlavaragespeed").vw.getHeight()-1d*scale)));
// This title is pinned to the top, unlike the other side panels' titles, whose tops this code does
// not set.
views.get("lbltimeelapsedtitel").vw.setTop((int) (0));
views.get("lbltimeelapsedtitel").vw.setLeft((int) (5d*scale));
views.get("lbltimeelapsedtitel").vw.setWidth((int) (views.get("pnltimeelapsed").vw.getWidth()-5d*scale-5d*scale));
views.get("lbltimeelapsed").vw.setTop((int) (views.get("lbltimeelapsedtitel").vw.getTop()+views.get("lbltimeelapsedtitel").vw.getHeight()));
views.get("lbltimeelapsed").vw.setLeft((int) (5d*scale));
views.get("lbltimeelapsed").vw.setWidth((int) (views.get("pnltimeelapsed").vw.getWidth()-5d*scale-5d*scale));
views.get("lbltimeelapsed").vw.setTop((int) (views.get("lbltimeelapsedtitel").vw.getTop()+views.get("lbltimeelapsedtitel").vw.getHeight()));
views.get("lbltimeelapsed").vw.setHeight((int) (views.get("pnltimeelapsed").vw.getHeight()-(views.get("lbltimeelapsedtitel").vw.getTop()+views.get("lbltimeelapsedtitel").vw.getHeight())));
// lblclientmodus starts 10*scale right of imgconnection and stretches to pnlclientmodus's width,
// so a wide imgconnection leaves it a zero or negative width.
views.get("lblclientmodus").vw.setLeft((int) (views.get("imgconnection").vw.getLeft()+views.get("imgconnection").vw.getWidth()+10d*scale));
views.get("lblclientmodus").vw.setWidth((int) (views.get("pnlclientmodus").vw.getWidth()-(views.get("imgconnection").vw.getLeft()+views.get("imgconnection").vw.getWidth()+10d*scale)));
return;
}
}
