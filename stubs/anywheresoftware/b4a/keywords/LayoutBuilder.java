// Stand-in for the B4A runtime (not shipped with the app): loads a designer layout shipped in the
// assets as plain text, binds its views to the module's fields and runs its designer script.
//
// One view a line, fields split by '|':
//   name|type|parent|left|top|width|height|text|visible|tag|properties
// type: Panel, Label, Button, ImageView, or the class of a custom view. Bounds are dip, or "N%" of the
// parent. properties (custom views): key=kind:value separated by ';', kind i, f, s or b.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int screenWidth, screenHeight;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by the designer's autoscale for this screen against a 320x430 dip one. */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        double delta = (screenWidth + screenHeight) / BA.density / (320.0 + 430.0) - 1;
        double scale = 1 + scaleRate * delta;
        // Only the bounds are scaled here, whereas B4A's AutoScaleAll also scales the text size of
        // views that show text.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
        }
    }

    private static int size(String value, int parent) {
        value = value.trim();
        if (value.endsWith("%")) {
            return (int) (Double.parseDouble(value.substring(0, value.length() - 1)) * parent / 100);
        }
        return (int) (Double.parseDouble(value) * BA.density);
    }

    private static Map properties(String text) {
        Map props = new Map();
        props.Initialize();
        for (String entry : text.split(";")) {
            if (entry.isEmpty()) {
                continue;
            }
            String key = entry.substring(0, entry.indexOf('='));
            String kind = entry.substring(entry.indexOf('=') + 1, entry.indexOf(':'));
            String value = entry.substring(entry.indexOf(':') + 1);
            props.Put(key, kind.equals("i") ? (Object) (int) (long) Long.decode(value) : kind.equals("f") ? (Object) Float.valueOf(value)
                    : kind.equals("b") ? (Object) Boolean.valueOf(value) : value);
        }
        return props;
    }

    /** Loads layout file into parent (width x height pixels) and binds views to the fields of ba's module. */
    public static LayoutValues loadLayout(ViewGroup parent, String file, BA ba, int width, int height) throws Exception {
        screenWidth = ba.context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = ba.context.getResources().getDisplayMetrics().heightPixels;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        Object module = ba.context;
        BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(file + ".layout")));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            String name = f[0];
            ViewGroup group = f[2].isEmpty() ? parent : (ViewGroup) views.get(f[2]).vw.getObject();
            int pw = f[2].isEmpty() ? width : views.get(f[2]).vw.getWidth();
            int ph = f[2].isEmpty() ? height : views.get(f[2]).vw.getHeight();
            BALayout.LayoutParams lp = new BALayout.LayoutParams(size(f[3], pw), size(f[4], ph), size(f[5], pw),
                    size(f[6], ph));
            String type = f[1];
            ViewWrapper<?> vw;
            Object bound;
            if (type.contains(".")) {
                PanelWrapper base = new PanelWrapper();
                base.setObject(new BALayout(ba.context));
                group.addView(base.getObject(), lp);
                base.setTag(f[9]);
                LabelWrapper lbl = new LabelWrapper();
                lbl.setObject(new TextView(ba.context));
                lbl.setText(f[7]);
                Common.DesignerCustomView custom = (Common.DesignerCustomView) Class.forName(type).getDeclaredConstructor()
                        .newInstance();
                custom._initialize(ba, null, name);
                custom.DesignerCreateView(base, lbl, properties(f.length > 10 ? f[10] : ""));
                vw = custom instanceof ViewWrapper ? (ViewWrapper<?>) custom : base;
                bound = custom;
            } else {
                View view;
                ViewWrapper<View> w;
                switch (type) {
                    case "Panel":
                        view = new BALayout(ba.context);
                        w = cast(new PanelWrapper());
                        break;
                    case "Button":
                        view = new Button(ba.context);
                        w = cast(new ButtonWrapper());
                        break;
                    case "ImageView":
                        view = new ImageView(ba.context);
                        w = cast(new ImageViewWrapper());
                        break;
                    default:
                        view = new TextView(ba.context);
                        w = cast(new LabelWrapper());
                }
                w.setObject(view);
                group.addView(view, lp);
                if (view instanceof TextView) {
                    ((TextView) view).setText(f[7]);
                }
                w.setTag(f[9]);
                w.innerInitialize(ba, name.toLowerCase(BA.cul), true);
                vw = w;
                bound = w;
            }
            vw.setVisible(!f[8].equals("0"));
            views.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
            try {
                Field field = module.getClass().getField("_" + name.toLowerCase(BA.cul));
                if (field.getType().isInstance(bound)) {
                    field.set(module, bound);
                }
            } catch (NoSuchFieldException e) {
                // a view that the module does not name
            }
        }
        reader.close();
        LayoutValues lv = new LayoutValues();
        lv.Width = screenWidth;
        lv.Height = screenHeight;
        lv.Scale = BA.density;
        try {
            Class.forName(BA.packageName + ".designerscripts.LS_" + file)
                    .getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                            java.util.Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, parent, lv, new HashMap<>(), views, width, height, BA.density);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script
        }
        return lv;
    }

    @SuppressWarnings("unchecked")
    private static ViewWrapper<View> cast(ViewWrapper<?> w) {
        return (ViewWrapper<View>) w;
    }
}
