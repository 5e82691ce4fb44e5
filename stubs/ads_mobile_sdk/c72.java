package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the ad SDK's view measurement helpers. */
public final class c72 {

    /** A rectangle as a JSON object with the keys x, y, width and height. */
    public static JSONObject a(int x, int y, int width, int height) {
        Map<String, Integer> rectangle = new LinkedHashMap<>();
        rectangle.put("x", x);
        rectangle.put("y", y);
        rectangle.put("width", width);
        rectangle.put("height", height);
        return new JSONObject(rectangle);
    }

    /** A mutable map of the object's keys to their values as strings. */
    public static Map<String, String> a(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
