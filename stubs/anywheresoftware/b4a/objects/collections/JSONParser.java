// Stand-in for the B4A runtime: B4A's JSON parser over Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws Exception {
        Map map = new Map();
        map.setObject(toMap((JSONObject) tokener.nextValue()));
        return map;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject o) throws Exception {
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String key = keys.next();
            m.put(key, convert(o.get(key)));
        }
        return m;
    }

    private static Object convert(Object v) throws Exception {
        if (v instanceof JSONObject) {
            return toMap((JSONObject) v);
        }
        if (v instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                list.add(convert(((JSONArray) v).get(i)));
            }
            return list;
        }
        return v == JSONObject.NULL ? null : v;
    }
}
