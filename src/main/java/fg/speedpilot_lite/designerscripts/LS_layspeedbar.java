package fg.speedpilot_lite.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Sizes and positions are computed from the width, height and scale given on each call, so views
 * keep no position from an earlier layout.
 */
public class LS_layspeedbar
{

/**
 * Lays out the speed bar on every call: pnlmidle in the centre, ten tall bars on each side of it
 * (index 0 to 9), and nine short bars (index 10 to 18) under bars 0 to 8. Every name used here
 * must be a key in targetsMap. A missing key makes get return null and throws a
 * NullPointerException partway through, leaving some views moved and others not.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map journalMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targetsMap,int width, int height, float scale) throws Exception{
// This is set before any view is sized, so it applies to the whole layout that follows.
LayoutBuilder.setScaleRate(0.3);
// pnlmidle is 8% van het scherm breed en staat in het midden
String midWidth = BA.NumberToString(0.08 * width);
// Dividing by 2 and multiplying by 2 in double gives the same value back. The int cast truncates,
// so width 1000 gives 80.0 and then 80 px.
targetsMap.get("pnlmidle").vw.setWidth((int)((Double.parseDouble(midWidth)/2)*2));
// The width read back is the truncated int, and getWidth() / 2 is integer division. With width
// 1000 and a width of 80, left is 500 - 40 = 460.
targetsMap.get("pnlmidle").vw.setLeft((int)((0.5 * width) - (targetsMap.get("pnlmidle").vw.getWidth() / 2)));
// marge tussen de balkjes
String gap = BA.NumberToString(3.0 * scale);
// tien balkjes en elf marges vullen elke helft naast pnlmidle
String barWidth = BA.NumberToString(((0.5 * width) - targetsMap.get("pnlmidle").vw.getWidth() / 2.0 - Double.parseDouble(gap) * 11.0) / 10.0);
// De bovenste balkjes zijn 60% van het scherm hoog
String upperHeight = BA.NumberToString(0.6 * height);
// De onderste balkjes zijn 35% van het scherm hoog, min de marge
String lowerHeight = BA.NumberToString(0.35 * height - 5.0 * scale);
// Each half next to pnlmidle holds ten bars and eleven gaps, and the width is truncated to an int.
// With width 1000, scale 2 and gap 6, this gives (500 - 40 - 66) / 10 = 39.4, then 39 px.
targetsMap.get("pnlleft0").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft0 komt recht links van de pnlmidle
targetsMap.get("pnlleft0").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*1))-(Double.parseDouble(barWidth) * (0))-targetsMap.get("pnlleft0").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft0").vw.setHeight((int)(Double.parseDouble(upperHeight)));
// Left bar N sits at pnlmidle.left - gap*(N+1) - barWidth*N - its own width. For N=0 with the
// numbers above, that is 460 - 6 - 39 = 415. Each further bar moves left by one gap plus one bar
// width.
targetsMap.get("pnlleft1").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft1 komt links van pnlleft0
targetsMap.get("pnlleft1").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*2))-(Double.parseDouble(barWidth) * (1))-targetsMap.get("pnlleft1").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft1").vw.setHeight((int)(Double.parseDouble(upperHeight)));
// The offset uses the unrounded barWidth (39.4), while the subtracted width is the truncated 39.
// The fractions therefore add up across the bars and shift the outer bars by a pixel or so.
targetsMap.get("pnlleft2").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft2 komt links van pnlleft1
targetsMap.get("pnlleft2").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*3))-(Double.parseDouble(barWidth) * (2))-targetsMap.get("pnlleft2").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft2").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlleft3").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft3 komt links van pnlleft2
targetsMap.get("pnlleft3").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*4))-(Double.parseDouble(barWidth) * (3))-targetsMap.get("pnlleft3").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft3").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlleft4").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft4 komt links van pnlleft3
targetsMap.get("pnlleft4").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*5))-(Double.parseDouble(barWidth) * (4))-targetsMap.get("pnlleft4").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft4").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlleft5").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft5 komt links van pnlleft4
targetsMap.get("pnlleft5").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*6))-(Double.parseDouble(barWidth) * (5))-targetsMap.get("pnlleft5").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft5").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlleft6").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft6 komt links van pnlleft5
targetsMap.get("pnlleft6").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*7))-(Double.parseDouble(barWidth) * (6))-targetsMap.get("pnlleft6").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft6").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlleft7").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft7 komt links van pnlleft6
targetsMap.get("pnlleft7").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*8))-(Double.parseDouble(barWidth) * (7))-targetsMap.get("pnlleft7").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft7").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlleft8").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft8 komt links van pnlleft7
targetsMap.get("pnlleft8").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*9))-(Double.parseDouble(barWidth) * (8))-targetsMap.get("pnlleft8").vw.getWidth()));
// De hoogte is 60% van het scherm
targetsMap.get("pnlleft8").vw.setHeight((int)(Double.parseDouble(upperHeight)));
// This is the outermost left bar, about one gap from the left edge when the sums work out exactly.
// No height is set for it here.
targetsMap.get("pnlleft9").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft9 komt links van pnlleft8
targetsMap.get("pnlleft9").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()-(Double.parseDouble(gap)*10))-(Double.parseDouble(barWidth) * (9))-targetsMap.get("pnlleft9").vw.getWidth()));
// The lower row reads getLeft() of the upper bar above it. That upper bar must already be placed,
// so this block has to stay after bars 0 to 9. There are only nine lower bars, under 0 to 8.
targetsMap.get("pnlleft10").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft10 komt recht onder pnlleft0
targetsMap.get("pnlleft10").vw.setLeft((int)(targetsMap.get("pnlleft0").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft10").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft10").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft10").vw.getHeight() * (1))));
// setTop reads getHeight(), so setHeight must come first. With height 500 and scale 2, the height
// is 0.35*500 - 10 = 165, and top is (500 - 10) - 165 = 325. The bottom edge then sits 5*scale
// above the screen bottom.
targetsMap.get("pnlleft11").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft11 komt recht onder pnlleft1
targetsMap.get("pnlleft11").vw.setLeft((int)(targetsMap.get("pnlleft1").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft11").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft11").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft11").vw.getHeight() * (1))));
// This repeats the lower-bar pattern. Left is copied from pnlleft2, the height and bottom margin
// are the same as for the other lower bars, and the top is not set for the upper bars in this
// method.
targetsMap.get("pnlleft12").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft12 komt recht onder pnlleft2
targetsMap.get("pnlleft12").vw.setLeft((int)(targetsMap.get("pnlleft2").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft12").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft12").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft12").vw.getHeight() * (1))));
targetsMap.get("pnlleft13").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft13 komt recht onder pnlleft3
targetsMap.get("pnlleft13").vw.setLeft((int)(targetsMap.get("pnlleft3").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft13").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft13").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft13").vw.getHeight() * (1))));
targetsMap.get("pnlleft14").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft14 komt recht onder pnlleft4
targetsMap.get("pnlleft14").vw.setLeft((int)(targetsMap.get("pnlleft4").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft14").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft14").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft14").vw.getHeight() * (1))));
targetsMap.get("pnlleft15").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft15 komt recht onder pnlleft5
targetsMap.get("pnlleft15").vw.setLeft((int)(targetsMap.get("pnlleft5").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft15").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft15").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft15").vw.getHeight() * (1))));
targetsMap.get("pnlleft16").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft16 komt recht onder pnlleft6
targetsMap.get("pnlleft16").vw.setLeft((int)(targetsMap.get("pnlleft6").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft16").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft16").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft16").vw.getHeight() * (1))));
targetsMap.get("pnlleft17").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft17 komt recht onder pnlleft7
targetsMap.get("pnlleft17").vw.setLeft((int)(targetsMap.get("pnlleft7").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft17").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft17").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft17").vw.getHeight() * (1))));
targetsMap.get("pnlleft18").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlleft18 komt recht onder pnlleft8
targetsMap.get("pnlleft18").vw.setLeft((int)(targetsMap.get("pnlleft8").vw.getLeft()*1));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlleft18").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlleft18").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlleft18").vw.getHeight() * (1))));
// The right bars start from the right edge of pnlmidle, which is left + width = 460 + 80 = 540.
// pnlright0 therefore starts at 540 + 6 = 546.
targetsMap.get("pnlright0").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright0 komt recht rechts van de pnlmidle
targetsMap.get("pnlright0").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+Double.parseDouble(gap)));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright0").vw.setHeight((int)(Double.parseDouble(upperHeight)));
// Right bar N starts at pnlmidle's right edge + gap*(N+1) + barWidth*N, mirroring the left side.
// For N=1 this is 540 + 12 + 39.4 = 591.4, truncated to 591.
targetsMap.get("pnlright1").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright1 komt rechts van pnlright0
targetsMap.get("pnlright1").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(2))+(Double.parseDouble(barWidth) * (1))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright1").vw.setHeight((int)(Double.parseDouble(upperHeight)));
// The unrounded barWidth is used here too, so the truncation differs slightly from the matching
// left bar. The two sides can be off by a pixel.
targetsMap.get("pnlright2").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright2 komt rechts van pnlright1
targetsMap.get("pnlright2").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(3))+(Double.parseDouble(barWidth) * (2))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright2").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlright3").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright3 komt rechts van pnlright2
targetsMap.get("pnlright3").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(4))+(Double.parseDouble(barWidth) * (3))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright3").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlright4").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright4 komt rechts van pnlright3
targetsMap.get("pnlright4").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(5))+(Double.parseDouble(barWidth) * (4))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright4").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlright5").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright5 komt rechts van pnlright4
targetsMap.get("pnlright5").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(6))+(Double.parseDouble(barWidth) * (5))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright5").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlright6").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright6 komt rechts van pnlright5
targetsMap.get("pnlright6").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(7))+(Double.parseDouble(barWidth) * (6))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright6").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlright7").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright7 komt rechts van pnlright6
targetsMap.get("pnlright7").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(8))+(Double.parseDouble(barWidth) * (7))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright7").vw.setHeight((int)(Double.parseDouble(upperHeight)));
targetsMap.get("pnlright8").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright8 komt rechts van pnlright7
targetsMap.get("pnlright8").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(9))+(Double.parseDouble(barWidth) * (8))));
// De hoogte is 60% van het scherm
targetsMap.get("pnlright8").vw.setHeight((int)(Double.parseDouble(upperHeight)));
// This is the outermost right bar. No height is set for it here.
targetsMap.get("pnlright9").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright9 komt rechts van pnlright8
targetsMap.get("pnlright9").vw.setLeft((int)((targetsMap.get("pnlmidle").vw.getLeft()+targetsMap.get("pnlmidle").vw.getWidth())+(Double.parseDouble(gap)*(10))+(Double.parseDouble(barWidth) * (9))));
// This bar takes the left of the upper right bar with the same index minus 10. It must run after
// pnlright0 to pnlright8 are placed.
targetsMap.get("pnlright10").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright10 komt recht onder pnlright0
targetsMap.get("pnlright10").vw.setLeft((int)(targetsMap.get("pnlright0").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright10").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright10").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright10").vw.getHeight() * (1))));
// setHeight must come before setTop, because the top is the bottom margin line minus the height
// just set.
targetsMap.get("pnlright11").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright11 komt recht onder pnlright1
targetsMap.get("pnlright11").vw.setLeft((int)(targetsMap.get("pnlright1").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright11").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright11").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright11").vw.getHeight() * (1))));
// The same lower-bar pattern continues for pnlright12 to pnlright18, each aligned under pnlright2
// to pnlright8.
targetsMap.get("pnlright12").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright12 komt recht onder pnlright2
targetsMap.get("pnlright12").vw.setLeft((int)(targetsMap.get("pnlright2").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright12").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright12").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright12").vw.getHeight() * (1))));
targetsMap.get("pnlright13").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright13 komt recht onder pnlright3
targetsMap.get("pnlright13").vw.setLeft((int)(targetsMap.get("pnlright3").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright13").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright13").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright13").vw.getHeight() * (1))));
targetsMap.get("pnlright14").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright14 komt recht onder pnlright4
targetsMap.get("pnlright14").vw.setLeft((int)(targetsMap.get("pnlright4").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright14").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright14").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright14").vw.getHeight() * (1))));
targetsMap.get("pnlright15").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright15 komt recht onder pnlright5
targetsMap.get("pnlright15").vw.setLeft((int)(targetsMap.get("pnlright5").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright15").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright15").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright15").vw.getHeight() * (1))));
targetsMap.get("pnlright16").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright16 komt recht onder pnlright6
targetsMap.get("pnlright16").vw.setLeft((int)(targetsMap.get("pnlright6").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright16").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright16").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright16").vw.getHeight() * (1))));
targetsMap.get("pnlright17").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright17 komt recht onder pnlright7
targetsMap.get("pnlright17").vw.setLeft((int)(targetsMap.get("pnlright7").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright17").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright17").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright17").vw.getHeight() * (1))));
targetsMap.get("pnlright18").vw.setWidth((int)(Double.parseDouble(barWidth)));
// pnlright18 komt recht onder pnlright8
targetsMap.get("pnlright18").vw.setLeft((int)(targetsMap.get("pnlright8").vw.getLeft()));
// De hoogte is 35% van het scherm min de marge
targetsMap.get("pnlright18").vw.setHeight((int)(Double.parseDouble(lowerHeight)));
// De onderkant ligt op de schermhoogte min de marge
targetsMap.get("pnlright18").vw.setTop((int)(((height-(5.0 * scale)) * 1) - (targetsMap.get("pnlright18").vw.getHeight() * (1))));
}
}
