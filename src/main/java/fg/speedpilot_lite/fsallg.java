/*
 * Holds stateless static helpers for colors and label sizes. splitArgb breaks a color into its
 * channels, and getTintedColor uses those channels to rebuild the color. getObject throws, since
 * this module has no instance to return.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;

public class fsallg  {
	private static fsallg mostCurrent = new fsallg();

	public Common __c = null;
	public main _main = null;
	public starter _starter = null;
	public mbbl _mbbl = null;
	public mpreferencemenu _mpreferencemenu = null;
	public metallonage _metallonage = null;
	public mclientdisplay _mclientdisplay = null;
	public mallg _mallg = null;
	public msincronize _msincronize = null;
	public smatomtime _smatomtime = null;
	public mpmallg _mpmallg = null;
	public httputils2service _httputils2service = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static int[] splitArgb(BA ba, int argb) throws Exception {

		// For 0x80FF4020 the result is [128, 255, 64, 32]. Masking the alpha gives a negative int
		// whenever alpha is 128 or more, so the unsigned shift is needed to keep it positive.
		return new int[] {
				Bit.UnsignedShiftRight(Bit.And(argb, 0xFF000000), 24),
				Bit.UnsignedShiftRight(Bit.And(argb, 0x00FF0000), 16),
				Bit.UnsignedShiftRight(Bit.And(argb, 0x0000FF00), 8),
				Bit.And(argb, 0x000000FF)
		};
	}

	public static int measureLabelHeight(BA ba, LabelWrapper label, String text)
			throws Exception {

		StringUtils stringUtils = new StringUtils();
		int measuredHeight = stringUtils.MeasureMultilineTextHeight(
				label.getObject(),
				BA.ObjectToCharSequence(text)
		);

		int labelHeight = label.getHeight();
		// Max returns a double, so the result is cast back. The label's current height is a floor:
		// text shorter than the label leaves the height as it is.
		return (int) Common.Max(labelHeight, measuredHeight);
	}

	// keeps the color as is, or replaces its alpha with 80
	public static int getTintedColor(BA ba, int color, boolean isState)
			throws Exception {

		int[] channels = splitArgb(ba, color);

		// For example, 0xFF112233 with isState false becomes ARGB(80, 0x11, 0x22, 0x33), roughly
		// 31 percent opaque, with the RGB unchanged.
		return isState ?
				Colors.ARGB(
						channels[0],
						channels[1],
						channels[2],
						channels[3]
				) :
				Colors.ARGB(
						80,
						channels[1],
						channels[2],
						channels[3]
				);

	}

	public static String _process_globals() throws Exception {
		return "";
	}

}
