package ads_mobile_sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the ad SDK's map field: while {@code a} is false it refuses every change. */
public class gn1 extends LinkedHashMap<Object, Object> {
    /** The empty immutable map. */
    public static final gn1 b = new gn1();

    static {
        b.a = false;
    }

    public boolean a = true;

    /** A mutable copy. */
    public gn1 b() {
        gn1 copy = new gn1();
        copy.putAll(this);
        return copy;
    }

    private void c() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        c();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<?, ?> map) {
        c();
        super.putAll(map);
    }

    @Override
    public Object remove(Object key) {
        c();
        return super.remove(key);
    }

    @Override
    public void clear() {
        c();
        super.clear();
    }
}
