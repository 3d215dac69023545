// Stand-in for B4A's LayoutBuilder: the designer-script helpers and the layout loader.
//
// B4A's binary .bal layouts are replaced by src/main/assets/<layout name in lower case>.json:
//   {"width": w, "height": h, "views": [view, ...]}  the designer size in dip and the views in file
//   order; a view's children are in its "views"
// A view has:
//   name        designer name: fills the loading module's field _<lower-case name>
//   type        Panel, Label, Button, EditText, ImageView, ScrollView, Spinner, CheckBox, WebView,
//               ToggleButton, ProgressBar or CustomView
//   class       for a CustomView: the app class that implements it
//   left, top, width, height   in dip
//   anchor      the parent edges the view keeps its distance to, as letters: L, R, T, B (default LT);
//               with L and R, or T and B, it stretches with the parent
//   text, textColor, color ("#AARRGGBB"), textSize, tag, visible (default true), image (an asset)
//   event       the event name (default: the name): events go to the subs _<event>_<event kind>
//   props       for a CustomView: the designer properties its class reads ("#AARRGGBB" is a colour)
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        String edges = "LT";
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    /** Scales every view as B4A's AutoScaleAll does, relative to the 320 x 430 dip of the designer. */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics m = metrics();
        double delta = (m.widthPixels + m.heightPixels) / (m.density * 750.0) - 1;
        double scale = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            ConcreteViewWrapper p = new ConcreteViewWrapper();
            p.setObject((View) v.getObject().getParent());
            int[] h = scaled(a.edges, "L", "R", v.getLeft(), v.getWidth(), p.getWidth(), scale);
            int[] vert = scaled(a.edges, "T", "B", v.getTop(), v.getHeight(), p.getHeight(), scale);
            v.SetLayout(h[0], vert[0], h[1], vert[1]);
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    /** The scaled start and size; an anchored edge keeps its scaled distance to the parent's edge. */
    private static int[] scaled(String edges, String start, String end, int pos, int size, int parentSize, double scale) {
        int p = (int) (pos * scale), s = (int) (size * scale);
        if (edges.contains(end)) {
            int margin = (int) ((parentSize - pos - size) * scale);
            if (edges.contains(start)) s = parentSize - p - margin;
            else p = parentSize - margin - s;
        }
        return new int[] {p, s};
    }

    public static double getScreenSize() {
        DisplayMetrics m = metrics();
        return Math.sqrt(Math.pow(m.widthPixels / m.xdpi, 2) + Math.pow(m.heightPixels / m.ydpi, 2));
    }

    public static boolean isPortrait() {
        DisplayMetrics m = metrics();
        return m.heightPixels >= m.widthPixels;
    }

    private static final String[][] TYPES = {{"Panel", "PanelWrapper"}, {"Label", "LabelWrapper"}, {"Button", "ButtonWrapper"},
            {"EditText", "EditTextWrapper"}, {"ImageView", "ImageViewWrapper"}, {"ScrollView", "ScrollViewWrapper"},
            {"Spinner", "SpinnerWrapper"}, {"CheckBox", "CompoundButtonWrapper$CheckBoxWrapper"},
            {"ToggleButton", "CompoundButtonWrapper$ToggleButtonWrapper"}, {"ProgressBar", "ProgressBarWrapper"}, {"WebView", "WebViewWrapper"},
            {"CustomView", "PanelWrapper"}};

    private static Class<?> wrapperClass(String type) throws ClassNotFoundException {
        for (String[] t : TYPES) if (t[0].equals(type)) return Class.forName("anywheresoftware.b4a.objects." + t[1]);
        throw new IllegalArgumentException("Unknown view type " + type);
    }

    /** Loads the layout into the parent, fills the fields of the module that owns the BA and runs the designer script. */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase(Locale.ROOT);
        JSONObject json;
        try {
            json = new JSONObject(File.ReadString(File.getDirAssets(), file + ".json"));
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Layout " + name + " was not found.", e);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        ArrayList<Object[]> customViews = new ArrayList<Object[]>();
        addViews(ba, parent, json, views, customViews);
        for (Object[] c : customViews) createCustomView(ba, c);
        int[] before = new int[customViews.size() * 2];
        for (int i = 0; i < customViews.size(); i++) {
            View base = (View) customViews.get(i)[0];
            before[2 * i] = base.getLayoutParams().width;
            before[2 * i + 1] = base.getLayoutParams().height;
        }
        runScript(ba, file, parent, views);
        for (int i = 0; i < customViews.size(); i++) {
            View base = (View) customViews.get(i)[0];
            int w = base.getLayoutParams().width, h = base.getLayoutParams().height;
            if (w != before[2 * i] || h != before[2 * i + 1]) resize(customViews.get(i)[1], w, h);
        }
    }

    private static int dip(JSONObject v, String key) {
        return (int) Math.round(v.optDouble(key, 0) * metrics().density);
    }

    private static int color(String s) {
        return Color.parseColor(s);
    }

    /** Adds the views of the JSON parent to the parent view, moved and stretched by their anchors. */
    private static void addViews(BA ba, ViewGroup parent, JSONObject design, java.util.Map<String, ViewWrapperAndAnchor> views,
            ArrayList<Object[]> customViews) throws Exception {
        JSONArray list = design.getJSONArray("views");
        ConcreteViewWrapper p = new ConcreteViewWrapper();
        p.setObject(parent);
        int extraW = p.getWidth() - dip(design, "width"), extraH = p.getHeight() - dip(design, "height");
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            String name = v.getString("name"), type = v.getString("type");
            boolean custom = type.equals("CustomView");
            ViewWrapper<?> w = (ViewWrapper<?>) wrapperClass(type).getDeclaredConstructor().newInstance();
            w.Initialize(ba, custom ? "" : v.optString("event", name));
            View view = w.getObject();
            String edges = v.optString("anchor", "LT");
            int left = dip(v, "left"), top = dip(v, "top"), width = dip(v, "width"), height = dip(v, "height");
            if (edges.contains("R")) {
                if (edges.contains("L")) width += extraW;
                else left += extraW;
            }
            if (edges.contains("B")) {
                if (edges.contains("T")) height += extraH;
                else top += extraH;
            }
            parent.addView(view, new BALayout.LayoutParams(left, top, width, height));
            if (v.has("color")) view.setBackgroundColor(color(v.getString("color")));
            if (v.has("tag")) view.setTag(v.get("tag").toString());
            if (!v.optBoolean("visible", true)) view.setVisibility(View.GONE);
            if (view instanceof TextView && !custom) text((TextView) view, v);
            if (v.has("image")) {
                try (java.io.InputStream in = File.openInput(File.getDirAssets(), v.getString("image"))) {
                    ((android.widget.ImageView) view).setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
                }
            }
            ConcreteViewWrapper anchor = new ConcreteViewWrapper();
            anchor.setObject(view);
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            a.vw = anchor;
            a.edges = edges;
            views.put(name.toLowerCase(Locale.ROOT), a);
            if (custom) customViews.add(new Object[] {view, null, v, name});
            else setField(ba, name, view);
            if (v.has("views")) {
                ViewGroup inner = w instanceof ScrollViewWrapper ? ((ScrollViewWrapper) w).getPanel().getObject() : (ViewGroup) view;
                addViews(ba, inner, v, views, customViews);
            }
        }
    }

    private static void text(TextView t, JSONObject v) throws Exception {
        if (v.has("text")) t.setText(v.getString("text"));
        if (v.has("textColor")) t.setTextColor(color(v.getString("textColor")));
        if (v.has("textSize")) t.setTextSize((float) v.getDouble("textSize"));
    }

    /** The object whose fields the layout fills: the class instance, or the activity. */
    private static Object owner(BA ba) {
        return ba.target != null ? ba.target : ba.activity;
    }

    private static Field field(BA ba, String name) {
        Object owner = owner(ba);
        if (owner == null) return null;
        try {
            return owner.getClass().getField("_" + name.toLowerCase(Locale.ROOT));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static void setField(BA ba, String name, View view) throws Exception {
        Field f = field(ba, name);
        if (f == null || !AbsObjectWrapper.class.isAssignableFrom(f.getType())) return;
        f.set(owner(ba), AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance(), view));
    }

    private static Method method(Object o, String name) {
        for (Method m : o.getClass().getMethods()) if (m.getName().equals(name)) return m;
        return null;
    }

    /** Creates the class of a custom view, then calls its _initialize and _designercreateview. */
    private static void createCustomView(BA ba, Object[] c) throws Exception {
        View base = (View) c[0];
        JSONObject v = (JSONObject) c[2];
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Object instance = Class.forName(pkg + "." + v.getString("class")).getDeclaredConstructor().newInstance();
        c[1] = instance;
        Field f = field(ba, (String) c[3]);
        if (f != null && f.getType().isInstance(instance)) f.set(owner(ba), instance);
        Object callback = ba.target != null ? ba.target : Class.forName(ba.className);
        method(instance, "_initialize").invoke(instance, ba, callback, v.optString("event", (String) c[3]));
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        text(lbl.getObject(), v);
        Map props = new Map();
        props.Initialize();
        JSONObject p = v.optJSONObject("props");
        if (p != null) {
            for (Iterator<String> keys = p.keys(); keys.hasNext();) {
                String key = keys.next();
                Object value = p.get(key);
                if (value instanceof String && ((String) value).startsWith("#")) value = color((String) value);
                props.Put(key, value);
            }
        }
        Method create = method(instance, "_designercreateview");
        Object baseArg = base;
        if (create.getParameterTypes()[0] == PanelWrapper.class) baseArg = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), base);
        BA.invoke(create, instance, new Object[] {baseArg, lbl, props});
    }

    private static void resize(Object customView, int width, int height) {
        Method m = method(customView, "_base_resize");
        if (m != null) BA.invoke(m, customView, new Object[] {width, height});
    }

    private static void runScript(BA ba, String file, ViewGroup parent, java.util.Map<String, ViewWrapperAndAnchor> views) throws Exception {
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        ConcreteViewWrapper p = new ConcreteViewWrapper();
        p.setObject(parent);
        Object[] args = {ba, parent, new LayoutValues(), new java.util.HashMap<String, Object>(), views, p.getWidth(), p.getHeight(), metrics().density};
        Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
                int.class, int.class, float.class);
        BA.invoke(general, null, args);
        for (Method m : script.getMethods()) {
            if (m.getName().startsWith("LS_") && !m.getName().equals("LS_general")) BA.invoke(m, null, args);
        }
    }
}
