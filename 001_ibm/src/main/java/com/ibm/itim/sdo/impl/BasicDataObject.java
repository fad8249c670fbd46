/*
 * Adapts any Java object to the SDO DataObject interface. Each read goes through resolve, which
 * follows a path one step at a time through getDataObject and then reads the last property with
 * the introspector for the object's class. Writes follow the same path and unwrap data-object
 * values back to their instances. Child data objects are made on demand with this object as
 * container and the property name as containment name. That link is what lets "..", getRootObject
 * and detach work back up the chain. The typed, index and Property forms all end in get or set by
 * name.
 */
package com.ibm.itim.sdo.impl;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;
import com.ibm.itim.sdo.reflect.DefaultPropertyIntrospector;
import com.ibm.itim.sdo.reflect.PropertyIntrospector;
import com.ibm.itim.sdo.reflect.PropertyIntrospectorFactory;
import com.ibm.itim.sdo.reflect.StaticIntrospectedType;
import com.ibm.itim.sdo.reflect.TypeFactory;
import com.ibm.itim.sdo.util.TypeMapper;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;
import commonj.sdo.Type;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A data object over any Java object: its properties are the object's (bean properties, or those
 * of the introspector registered for its class). A path is property names joined by "/" ("" or
 * "/" is the object itself, ".." its container); values that are objects come back as data
 * objects, lists as lists of data objects.
 */
public class BasicDataObject implements DataObject, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The wrapped object. Property reads and writes act on it directly, and it may be null.
     */
    private final Object instance;

    /**
     * The data object whose property gives this one. It is null for a root made by the public
     * constructor.
     */
    private final BasicDataObject container;

    /**
     * The name of the container's property that holds this object. detach and
     * getContainmentProperty use it.
     */
    private final String containmentName;

    public BasicDataObject(Object instance) {
        this(instance, null, null);
    }

    /**
     * Used by wrap to tie a child to the object it was read from.
     */
    BasicDataObject(Object instance, BasicDataObject container, String containmentName) {
        this.instance = instance;
        this.container = container;
        this.containmentName = containmentName;
    }

    private PropertyIntrospector introspector(Object obj) {
        PropertyIntrospector i = PropertyIntrospectorFactory.getIntrospector(obj.getClass());
        // A class with no registered introspector gets a new default one on each call.
        return i != null ? i : new DefaultPropertyIntrospector();
    }

    /** The data object the path leads to and the name of its last step, or this with "" for an empty path. */
    private Object[] resolve(String path) {
        BasicDataObject obj = this;
        // String.split drops trailing empty pieces, so "a/b/" gives [a, b]. A null path gives no
        // steps.
        String[] steps = path == null ? new String[0] : path.split("/");
        int last = steps.length - 1;
        while (last >= 0 && steps[last].length() == 0) last--;
        for (int i = 0; i < last; i++) {
            // Empty and "." steps keep the current object. A leading "/" therefore starts from
            // this object, not from the root.
            if (steps[i].length() == 0 || steps[i].equals(".")) continue;
            // For "a/b/c", steps a and b are followed: first getDataObject("a"), then "b" on that
            // result. The value returned is that object with "c". A step whose value is null, or
            // ".." on a root, ends the walk with null.
            obj = steps[i].equals("..") ? obj.container : (BasicDataObject) obj.getDataObject(steps[i]);
            if (obj == null) return null;
        }
        // When every step is empty, last is -1 and the name is "". Callers read that as the object
        // itself.
        return new Object[] { obj, last < 0 ? "" : steps[last] };
    }

    private Object read(String name) {
        try {
            // Checked failures of the introspector are rethrown unchecked, because the DataObject
            // interface declares none.
            return instance == null ? null : introspector(instance).getPropertyValue(instance, name);
        } catch (SDOException e) {
            throw new SDORuntimeException(e.getMessage(), e);
        }
    }

    private DataObject wrap(Object value, String name) {
        // Null and existing data objects are returned unchanged, so a value that is already a data
        // object keeps its own container.
        if (value == null || value instanceof DataObject) return (DataObject) value;
        return new BasicDataObject(value, this, name);
    }

    public Object get(String path) {
        Object[] r = resolve(path);
        if (r == null) return null;
        BasicDataObject obj = (BasicDataObject) r[0];
        String name = (String) r[1];
        // Returns the raw instance, not a data object. getDataObject below returns the wrapper
        // instead.
        if (name.length() == 0 || name.equals(".")) return obj.instance;
        // ".." gives the container's instance, or null at the root.
        if (name.equals("..")) return obj.container == null ? null : obj.container.instance;
        return obj.read(name);
    }

    public void set(String path, Object value) {
        Object[] r = resolve(path);
        // A path whose middle steps lead to a null value cannot be written.
        if (r == null) throw new IllegalArgumentException(path);
        BasicDataObject obj = (BasicDataObject) r[0];
        // A data object is stored as the object it wraps, so the instance never holds these
        // wrappers.
        if (value instanceof BasicDataObject) value = ((BasicDataObject) value).instance;
        try {
            obj.introspector(obj.instance).setPropertyValue(obj.instance, (String) r[1], value);
        } catch (SDOException e) {
            throw new SDORuntimeException(e.getMessage(), e);
        }
    }

    public boolean isSet(String path) {
        // A property counts as set exactly when its value is not null.
        return get(path) != null;
    }

    public void unset(String path) {
        set(path, null);
    }

    public DataObject getDataObject(String path) {
        Object[] r = resolve(path);
        if (r == null) return null;
        BasicDataObject obj = (BasicDataObject) r[0];
        String name = (String) r[1];
        if (name.length() == 0 || name.equals(".")) return obj;
        if (name.equals("..")) return obj.container;
        return obj.wrap(obj.read(name), name);
    }

    public List getList(String path) {
        Object value = get(path);
        if (value == null) return null;
        // An array becomes a fixed-size list view. Any other value must be a Collection, or the
        // cast fails.
        Collection items = value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection) value;
        // Resolves again to find the object that owns the last property, so that items are wrapped
        // as its children.
        Object[] r = resolve(path);
        BasicDataObject owner = (BasicDataObject) r[0];
        List result = new ArrayList();
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            // Values TypeMapper counts as primitive, such as strings or numbers, stay as they are.
            // Other items become child data objects. The result is a new list, so changes to it do
            // not reach the instance.
            result.add(item == null || TypeMapper.isPrimitive(new StaticIntrospectedType(item.getClass())) ? item : owner.wrap(item, (String) r[1]));
        }
        return result;
    }

    public void setList(String path, List value) {
        if (value != null) {
            List items = new ArrayList();
            boolean wrapped = false;
            for (Iterator it = value.iterator(); it.hasNext();) {
                Object item = it.next();
                // For [data object of x, "y"], the list written is [x, "y"].
                wrapped |= item instanceof BasicDataObject;
                items.add(item instanceof BasicDataObject ? ((BasicDataObject) item).instance : item);
            }
            // When no item was a data object, the caller's own list is passed on unchanged.
            if (wrapped) value = items;
        }
        set(path, value);
    }

    public Sequence getSequence(String path) {
        return null;
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        // A value that is not a Boolean is parsed from its string form, so null ("null") and "yes"
        // both give false.
        return v instanceof Boolean ? ((Boolean) v).booleanValue() : Boolean.parseBoolean(String.valueOf(v));
    }

    public byte getByte(String path) {
        // Narrowed from getLong, so a value of 300 gives (byte) 300, which is 44.
        return (byte) getLong(path);
    }

    public char getChar(String path) {
        Object v = get(path);
        // A value that is not a Character gives the first character of its string form, so an
        // empty string throws StringIndexOutOfBoundsException. Null gives '\0'.
        return v instanceof Character ? ((Character) v).charValue() : v == null ? '\0' : String.valueOf(v).charAt(0);
    }

    public double getDouble(String path) {
        Object v = get(path);
        // Null gives 0. Text that is not a number throws NumberFormatException.
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }

    public float getFloat(String path) {
        return (float) getDouble(path);
    }

    public int getInt(String path) {
        // Narrowed from getLong, so 4294967301 (2^32 + 5) gives 5.
        return (int) getLong(path);
    }

    public long getLong(String path) {
        Object v = get(path);
        // A Number is truncated by longValue, so 3.9 gives 3. Text is parsed, so "12" gives 12 and
        // "1.5" throws NumberFormatException.
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(String.valueOf(v));
    }

    public short getShort(String path) {
        return (short) getLong(path);
    }

    public byte[] getBytes(String path) {
        return (byte[]) get(path);
    }

    public BigDecimal getBigDecimal(String path) {
        Object v = get(path);
        // Other values go through their string form, so a Double 0.1 gives BigDecimal "0.1" and
        // not its binary expansion.
        return v == null || v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(String.valueOf(v));
    }

    public BigInteger getBigInteger(String path) {
        Object v = get(path);
        return v == null || v instanceof BigInteger ? (BigInteger) v : new BigInteger(String.valueOf(v));
    }

    public Date getDate(String path) {
        return (Date) get(path);
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v.toString();
    }

    public void setBoolean(String path, boolean value) { set(path, Boolean.valueOf(value)); }
    public void setByte(String path, byte value) { set(path, Byte.valueOf(value)); }
    public void setChar(String path, char value) { set(path, Character.valueOf(value)); }
    public void setDouble(String path, double value) { set(path, Double.valueOf(value)); }
    public void setFloat(String path, float value) { set(path, Float.valueOf(value)); }
    public void setInt(String path, int value) { set(path, Integer.valueOf(value)); }
    public void setLong(String path, long value) { set(path, Long.valueOf(value)); }
    public void setShort(String path, short value) { set(path, Short.valueOf(value)); }
    public void setBytes(String path, byte[] value) { set(path, value); }
    public void setBigDecimal(String path, BigDecimal value) { set(path, value); }
    public void setBigInteger(String path, BigInteger value) { set(path, value); }
    public void setDataObject(String path, DataObject value) { set(path, value); }
    public void setDate(String path, Date value) { set(path, value); }
    public void setString(String path, String value) { set(path, value); }

    // by index: the property at that place of the type's property list
    private String name(int index) { return ((Property) getType().getProperties().get(index)).getName(); }
    /**
     * Each index call builds the type anew with getType and uses the name at that place in its
     * property list.
     */
    public Object get(int index) { return get(name(index)); }
    public void set(int index, Object value) { set(name(index), value); }
    public boolean isSet(int index) { return isSet(name(index)); }
    public void unset(int index) { unset(name(index)); }
    public boolean getBoolean(int index) { return getBoolean(name(index)); }
    public byte getByte(int index) { return getByte(name(index)); }
    public char getChar(int index) { return getChar(name(index)); }
    public double getDouble(int index) { return getDouble(name(index)); }
    public float getFloat(int index) { return getFloat(name(index)); }
    public int getInt(int index) { return getInt(name(index)); }
    public long getLong(int index) { return getLong(name(index)); }
    public short getShort(int index) { return getShort(name(index)); }
    public byte[] getBytes(int index) { return getBytes(name(index)); }
    public BigDecimal getBigDecimal(int index) { return getBigDecimal(name(index)); }
    public BigInteger getBigInteger(int index) { return getBigInteger(name(index)); }
    public DataObject getDataObject(int index) { return getDataObject(name(index)); }
    public Date getDate(int index) { return getDate(name(index)); }
    public String getString(int index) { return getString(name(index)); }
    public List getList(int index) { return getList(name(index)); }
    public Sequence getSequence(int index) { return getSequence(name(index)); }
    public void setBoolean(int index, boolean value) { setBoolean(name(index), value); }
    public void setByte(int index, byte value) { setByte(name(index), value); }
    public void setChar(int index, char value) { setChar(name(index), value); }
    public void setDouble(int index, double value) { setDouble(name(index), value); }
    public void setFloat(int index, float value) { setFloat(name(index), value); }
    public void setInt(int index, int value) { setInt(name(index), value); }
    public void setLong(int index, long value) { setLong(name(index), value); }
    public void setShort(int index, short value) { setShort(name(index), value); }
    public void setBytes(int index, byte[] value) { setBytes(name(index), value); }
    public void setBigDecimal(int index, BigDecimal value) { setBigDecimal(name(index), value); }
    public void setBigInteger(int index, BigInteger value) { setBigInteger(name(index), value); }
    public void setDataObject(int index, DataObject value) { setDataObject(name(index), value); }
    public void setDate(int index, Date value) { setDate(name(index), value); }
    public void setString(int index, String value) { setString(name(index), value); }
    public void setList(int index, List value) { setList(name(index), value); }

    // by property: the property of that name
    public Object get(Property p) { return get(p.getName()); }
    public void set(Property p, Object value) { set(p.getName(), value); }
    public boolean isSet(Property p) { return isSet(p.getName()); }
    public void unset(Property p) { unset(p.getName()); }
    public boolean getBoolean(Property p) { return getBoolean(p.getName()); }
    public byte getByte(Property p) { return getByte(p.getName()); }
    public char getChar(Property p) { return getChar(p.getName()); }
    public double getDouble(Property p) { return getDouble(p.getName()); }
    public float getFloat(Property p) { return getFloat(p.getName()); }
    public int getInt(Property p) { return getInt(p.getName()); }
    public long getLong(Property p) { return getLong(p.getName()); }
    public short getShort(Property p) { return getShort(p.getName()); }
    public byte[] getBytes(Property p) { return getBytes(p.getName()); }
    public BigDecimal getBigDecimal(Property p) { return getBigDecimal(p.getName()); }
    public BigInteger getBigInteger(Property p) { return getBigInteger(p.getName()); }
    public DataObject getDataObject(Property p) { return getDataObject(p.getName()); }
    public Date getDate(Property p) { return getDate(p.getName()); }
    public String getString(Property p) { return getString(p.getName()); }
    public List getList(Property p) { return getList(p.getName()); }
    public Sequence getSequence(Property p) { return getSequence(p.getName()); }
    public void setBoolean(Property p, boolean value) { setBoolean(p.getName(), value); }
    public void setByte(Property p, byte value) { setByte(p.getName(), value); }
    public void setChar(Property p, char value) { setChar(p.getName(), value); }
    public void setDouble(Property p, double value) { setDouble(p.getName(), value); }
    public void setFloat(Property p, float value) { setFloat(p.getName(), value); }
    public void setInt(Property p, int value) { setInt(p.getName(), value); }
    public void setLong(Property p, long value) { setLong(p.getName(), value); }
    public void setShort(Property p, short value) { setShort(p.getName(), value); }
    public void setBytes(Property p, byte[] value) { setBytes(p.getName(), value); }
    public void setBigDecimal(Property p, BigDecimal value) { setBigDecimal(p.getName(), value); }
    public void setBigInteger(Property p, BigInteger value) { setBigInteger(p.getName(), value); }
    public void setDataObject(Property p, DataObject value) { setDataObject(p.getName(), value); }
    public void setDate(Property p, Date value) { setDate(p.getName(), value); }
    public void setString(Property p, String value) { setString(p.getName(), value); }
    public void setList(Property p, List value) { setList(p.getName(), value); }

    /** Creates the property's value (by the introspector) and gives it as a data object. */
    public DataObject createDataObject(String name) {
        try {
            // The introspector creates the new value on the instance. It is returned wrapped with
            // this as its container.
            return wrap(introspector(instance).createProperty(instance, name), name);
        } catch (SDOException e) {
            throw new SDORuntimeException(e.getMessage(), e);
        }
    }

    public DataObject createDataObject(int index) { return createDataObject(name(index)); }
    public DataObject createDataObject(Property p) { return createDataObject(p.getName()); }
    /**
     * The namespace and type arguments are ignored here and in the overloads below. The
     * introspector alone picks what is created.
     */
    public DataObject createDataObject(String name, String namespaceURI, String typeName) { return createDataObject(name); }
    public DataObject createDataObject(int index, String namespaceURI, String typeName) { return createDataObject(index); }
    public DataObject createDataObject(Property p, Type type) { return createDataObject(p); }

    /** Takes this object out of its container. */
    public void delete() {
        detach();
    }

    public void detach() {
        // A root has no container, so there is nothing to take it out of.
        if (container == null) return;
        Object value = container.get(containmentName);
        // When the container's property is a collection, this instance is removed from it in
        // place, so [a, b, c] less b gives [a, c]. An array is replaced by a shorter copy.
        // Otherwise, or when the property value is this instance itself, the property is unset.
        if (value instanceof Collection && value != instance) ((Collection) value).remove(instance);
        else if (value instanceof Object[] && value != instance) container.set(containmentName, without((Object[]) value));
        else container.unset(containmentName);
    }

    private Object[] without(Object[] items) {
        List rest = new ArrayList(Arrays.asList(items));
        rest.remove(instance);
        // List.remove drops only the first equal item. The new array keeps the old component type,
        // so a String[] stays a String[] when it is set back.
        return rest.toArray((Object[]) Array.newInstance(items.getClass().getComponentType(), rest.size()));
    }

    public DataObject getContainer() {
        return container;
    }

    public Property getContainmentProperty() {
        // Looked up on the container's type by the containment name.
        return container == null ? null : container.getProperty(containmentName);
    }

    public DataGraph getDataGraph() {
        return null;
    }

    public Type getType() {
        try {
            // Builds a type from the instance on every call. Nothing is cached here.
            return TypeFactory.createType(instance);
        } catch (SDOException e) {
            throw new SDORuntimeException(e.getMessage(), e);
        }
    }

    public Sequence getSequence() {
        return null;
    }

    public List getInstanceProperties() {
        return getType().getProperties();
    }

    public Property getInstanceProperty(String name) {
        return getProperty(name);
    }

    public Property getProperty(String name) {
        return getType().getProperty(name);
    }

    public DataObject getRootObject() {
        // Follows container links up to the data object that has none.
        return container == null ? this : container.getRootObject();
    }

    public ChangeSummary getChangeSummary() {
        return null;
    }

    /** Two data objects are equal when they stand for equal objects. */
    public boolean equals(Object o) {
        // Only the wrapped instances are compared, so two wrappers of the same object reached by
        // different paths are equal. A map keyed by data objects treats them as one entry.
        return o instanceof BasicDataObject && Objects.equals(instance, ((BasicDataObject) o).instance);
    }

    public int hashCode() {
        return instance == null ? 0 : instance.hashCode();
    }

    public String toString() {
        return "BasicDataObject[ " + instance + " ]";
    }
}
