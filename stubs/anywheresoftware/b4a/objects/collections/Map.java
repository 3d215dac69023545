// Stand-in for B4A's Map: an insertion-ordered java.util.Map.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Clear() {
        getObject().clear();
    }

    public Object GetKeyAt(int index) {
        return new ArrayList<Object>(getObject().keySet()).get(index);
    }

    public Object GetValueAt(int index) {
        return new ArrayList<Object>(getObject().values()).get(index);
    }

    public BA.IterableList Keys() {
        return iterable(new ArrayList<Object>(getObject().keySet()));
    }

    public BA.IterableList Values() {
        return iterable(new ArrayList<Object>(getObject().values()));
    }

    static BA.IterableList iterable(final java.util.List<Object> items) {
        return new BA.IterableList() {
            public Object Get(int index) {
                return items.get(index);
            }

            public int getSize() {
                return items.size();
            }
        };
    }
}
