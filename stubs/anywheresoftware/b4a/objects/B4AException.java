// Stand-in for B4A's Exception object (LastException).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        Exception e = getObjectOrNull();
        if (e == null) return "";
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
