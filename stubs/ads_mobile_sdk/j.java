package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ProtoList;

/** Stand-in for the ad SDK's repeated field: while {@code a} is false it refuses every change. */
public class j extends ArrayList<Object> implements ProtoList {
    public boolean a;

    public j(Collection<?> items, boolean a) {
        super(items);
        this.a = a;
    }

    private void c() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object item) {
        c();
        return super.add(item);
    }

    @Override
    public void add(int index, Object item) {
        c();
        super.add(index, item);
    }

    @Override
    public boolean addAll(Collection<?> items) {
        c();
        return super.addAll(items);
    }

    @Override
    public Object set(int index, Object item) {
        c();
        return super.set(index, item);
    }

    @Override
    public Object remove(int index) {
        c();
        return super.remove(index);
    }

    @Override
    public void clear() {
        c();
        super.clear();
    }
}
