// Stand-in for B4A's B4XSerializator: turns numbers, strings, booleans, byte arrays, Lists, Maps and
// B4A types (their public fields) into bytes and back, for peers that run the same app.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Encodes a value as a one-byte tag followed by its data, and nests Lists, Maps and objects by
 * writing each element, entry or public instance field the same way; read walks the same tags
 * back. For example, Integer 5 becomes 'I' plus four bytes. Short and Byte are written with the
 * 'I' tag, so they read back as Integer. Lists read back as ArrayList, and Maps as LinkedHashMap,
 * which keeps the written entry order.
 */
public class B4XSerializator {
    public byte[] ConvertObjectToBytes(Object o) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        write(new DataOutputStream(b), o);
        return b.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws Exception {
        return read(new DataInputStream(new ByteArrayInputStream(data)));
    }

    private static void write(DataOutputStream out, Object o) throws Exception {
        if (o instanceof List || o instanceof Map) o = ((anywheresoftware.b4a.AbsObjectWrapper<?>) o).getObject();
        if (o == null) out.writeByte('N');
        else if (o instanceof String) {
            out.writeByte('S');
            out.writeUTF((String) o);
        } else if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
            out.writeByte('I');
            out.writeInt(((Number) o).intValue());
        } else if (o instanceof Long) {
            out.writeByte('L');
            out.writeLong((Long) o);
        } else if (o instanceof Float) {
            out.writeByte('F');
            out.writeFloat((Float) o);
        } else if (o instanceof Double) {
            out.writeByte('D');
            out.writeDouble((Double) o);
        } else if (o instanceof Boolean) {
            out.writeByte('B');
            out.writeBoolean((Boolean) o);
        } else if (o instanceof byte[]) {
            out.writeByte('A');
            out.writeInt(((byte[]) o).length);
            out.write((byte[]) o);
        } else if (o instanceof java.util.List) {
            out.writeByte('l');
            out.writeInt(((java.util.List<?>) o).size());
            for (Object e : (java.util.List<?>) o) write(out, e);
        } else if (o instanceof java.util.Map) {
            out.writeByte('m');
            out.writeInt(((java.util.Map<?, ?>) o).size());
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            out.writeByte('T');
            out.writeUTF(o.getClass().getName());
            ArrayList<Field> fields = fields(o.getClass());
            out.writeInt(fields.size());
            for (Field f : fields) {
                out.writeUTF(f.getName());
                write(out, f.get(o));
            }
        }
    }

    private static ArrayList<Field> fields(Class<?> c) {
        ArrayList<Field> r = new ArrayList<Field>();
        for (Field f : c.getFields()) if (!Modifier.isStatic(f.getModifiers())) r.add(f);
        return r;
    }

    private static Object read(DataInputStream in) throws Exception {
        int kind = in.readByte();
        switch (kind) {
            case 'N': return null;
            case 'S': return in.readUTF();
            case 'I': return in.readInt();
            case 'L': return in.readLong();
            case 'F': return in.readFloat();
            case 'D': return in.readDouble();
            case 'B': return in.readBoolean();
            case 'A': {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case 'l': {
                int n = in.readInt();
                ArrayList<Object> l = new ArrayList<Object>();
                for (int i = 0; i < n; i++) l.add(read(in));
                return l;
            }
            case 'm': {
                int n = in.readInt();
                LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
                for (int i = 0; i < n; i++) m.put(read(in), read(in));
                return m;
            }
            case 'T': {
                Class<?> c = Class.forName(in.readUTF());
                Object o = c.getDeclaredConstructor().newInstance();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    Field f = c.getField(in.readUTF());
                    f.set(o, read(in));
                }
                return o;
            }
            default: throw new IOException("Unknown type " + kind);
        }
    }
}
