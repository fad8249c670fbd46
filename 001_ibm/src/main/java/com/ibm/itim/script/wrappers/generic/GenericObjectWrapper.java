package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.common.AttributeChangeIterator;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeDateValue;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryEntry;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.bsf.fesi.FESIBSFEngine;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.script.wrappers.ObjectWrapperManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.bsf.BSFException;

public abstract class GenericObjectWrapper extends ObjectWrapperImpl {

  /** our standard trace and logger */
  static final PDLogger traceLogger = JLogUtil.getTraceLogger(GenericObjectWrapper.class);

  static final String CLASS_NAME = GenericObjectWrapper.class.getName();

  /**
   * With this constructor directoryEntry stays null, so every getter returns an empty result and
   * every setter, adder and remover does nothing.
   */
  public GenericObjectWrapper() {
    super();
  }

  /**
   * Creates a wrapper for the given directory entry.
   *
   * @param entry the DirectoryEntry for wrapping.
   */
  public GenericObjectWrapper(DirectoryEntry entry) {
    super(entry);
    // Instance field initializers run after super(entry) returns, so the null initializer of
    // directoryEntry would overwrite any value set there; the entry is assigned again here for
    // that reason.
    this.directoryEntry = entry;
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#getPropertyNames()
   */
  public String[] getPropertyNames() throws ScriptException {
    String[] propertyNames = null;

    if (directoryEntry != null) {
      Collection names = null;
      AttributeValues values = directoryEntry.getAttributes();
      if (values == null)
        names = new Vector();
      else
        names = values.values();

      propertyNames = new String[names.size()];
      int i = 0;
      Iterator iter = names.iterator();
      // The index advances even for a null AttributeValue, so a null value leaves a null slot at
      // its own position. The array length always equals values.size().
      while (iter.hasNext()) {
        AttributeValue value = (AttributeValue)iter.next();
        if (value != null)
          propertyNames[i] = value.getName();
        i++;
      }
    }

    if (propertyNames == null) {
      propertyNames = new String[0];
    }

    return propertyNames;
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#getProperty(java.lang.String)
   */
  public Object[] getProperty(String propertyName) throws ScriptException {
    Object[] result = null;

    if (directoryEntry != null) {
      AttributeValue value = directoryEntry.getAttribute(propertyName);
      if (value != null)
        result = getAttributeValue(value);
    }

    if (result == null) {
      result = new Object[0];
    }

    return result;
  }

  public String getPropertyAsString(String propertyName) throws ScriptException {
    String rc = null;

    if (directoryEntry != null) {
      AttributeValue value = directoryEntry.getAttribute(propertyName);
      if (value != null) {
        if (!value.isValueEmpty())
          rc = value.getSingleValue().toString();
      }
    }

    if (rc == null) {
      // A missing or empty attribute yields "", never null. When the attribute has several values,
      // only getSingleValue() is used.
      rc = "";
    }
    return rc;
  }

  public Date getPropertyAsDate(String propertyName) throws ScriptException {
    Date rc = null;

    if (directoryEntry != null) {
      AttributeValue value = directoryEntry.getAttribute(propertyName);
      if (value != null) {
        if (!value.isValueEmpty()) {
          Object obj = value.getSingleValue();
          // String values are parsed as attribute date strings; values that are neither String nor
          // Date fall through to the current-time default.
          if (obj instanceof String) {
            rc = new AttributeDateValue((String)obj);
          } else if (obj instanceof Date) {
            rc = (Date)obj;
          }
        }
      }
    }

    if (rc == null) {
      // A missing, empty or non-date attribute yields the current time, never null. Callers cannot
      // tell "not set" apart from "now".
      rc = new Date();
    }

    return rc;
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, java.util.Collection)
   */
  public void setProperty(String propertyName, java.util.Collection values) {
    AttributeValue value = new AttributeValue(propertyName, values);
    setProperty(value);
  }

  public void setProperty(String propertyName, Object[] values) {
    // String and Byte arrays are converted to their matching attribute forms
    AttributeValue value = null;
    // The conversion is chosen by the first element only, so all later elements must be the same
    // type. In the String and Byte cases a mismatched element fails the cast. A null or empty
    // array changes nothing; it does not clear the attribute.
    if (values != null && values.length > 0) {
      if (values[0] instanceof String)
        value = getStringArray(propertyName, values);
      else if (values[0] instanceof Byte)
        value = getByteArray(propertyName, values);
      else
        value = new AttributeValue(propertyName, values);
      setProperty(value);
    }
  }

  /**
   * Convenience method for converting an array of strings into
   * an attribute value holding a collection of strings.
   *
   * @param propertyName
   * @param values
   * @return the attribute value holding the strings
   */
  private AttributeValue getStringArray(String propertyName, Object[] values) {
    final int size = values.length;
    Collection<String> collection = new ArrayList<String>(size);
    for (Object o : values) {
      collection.add((String)o);
    }
    AttributeValue value = new AttributeValue(propertyName, collection);
    return value;
  }

  /**
   * Convenience method for handling byte arrays
   *
   * @param propertyName
   * @param values
   * @return the attribute value holding the bytes
   */
  private AttributeValue getByteArray(String propertyName, Object[] values) {
    AttributeValue value;
    // Every element must be a non-null Byte, because each one is unboxed into the primitive
    // payload.
    final byte[] payload = new byte[values.length];
    for (int i = 0; i < values.length; ++i) {
      Byte b = (Byte)values[i];
      payload[i] = b;
    }
    value = new AttributeValue(propertyName, payload);
    return value;
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, java.util.Date)
   */
  public void setProperty(String propertyName, Date value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    setProperty(v);
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, java.util.Map)
   */
  public void setProperty(String propertyName, Map values) {
    AttributeValue value = new AttributeValue(propertyName, values);
    setProperty(value);
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, java.lang.Object)
   */
  public void setProperty(String propertyName, Object value) {
    // The order of these checks decides the conversion. For example, a Collection that is also a
    // Map goes through the Collection overload.
    if (value instanceof Boolean) {
      setProperty(propertyName, ((Boolean)value).booleanValue());
    } else if (value instanceof java.util.Collection) {
      setProperty(propertyName, (java.util.Collection)value);
    } else if (value instanceof Date) {
      setProperty(propertyName, (Date)value);
    } else if (value instanceof java.util.Map) {
      setProperty(propertyName, (java.util.Map)value);
    } else if (value instanceof Number) {
      // Numbers are narrowed with intValue(), which truncates fractions and wraps large values.
      // For example, 3.7 becomes 3, and the long 4294967301 (2^32 + 5) becomes 5.
      setProperty(propertyName, ((Number)value).intValue());
    } else if (value != null && value.getClass().isArray()) {
      // Element 0, when there is one, picks the branch. A primitive byte[] yields boxed Byte
      // values here.
      Object o = Array.getLength(value) > 0 ? Array.get(value, 0) : null;
      if (o != null && o instanceof Byte) {
        final byte[] valueData = new byte[Array.getLength(value)];
        for (int ii = 0; ii < valueData.length; ++ii) {
          valueData[ii] = Array.getByte(value, ii);
        }
        setProperty(new AttributeValue(propertyName, valueData));
      } else {
        AttributeValue v = new AttributeValue(propertyName, value);
        setProperty(v);
      }
    } else if (value != null && value.getClass().getName().equals("FESI.jslib.JSObject")) {
      ScriptException se = new ScriptException("Somehow a JSObject made it to generic code.  This should *never* happen.");
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "setProperty(String, Object)", se);
    } else {
      AttributeValue v = new AttributeValue(propertyName, value);
      setProperty(v);
    }
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, boolean)
   */
  public void setProperty(String propertyName, boolean value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    setProperty(v);
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, int)
   */
  public void setProperty(String propertyName, int value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    setProperty(v);
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#setProperty(java.lang.String, char)
   */
  public void setProperty(String propertyName, char value) {
    // A char is stored as a one-character string.
    AttributeValue v = new AttributeValue(propertyName, String.valueOf(value));
    setProperty(v);
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#removeProperty(java.lang.String)
   */
  public void removeProperty(String propertyName) {
    // This removes the whole attribute, whatever its values. The overloads that take a value
    // remove only the given values.
    if (directoryEntry != null) {
      directoryEntry.removeAttribute(propertyName);
    }
  }

  /* (non-Javadoc)
   * @see com.ibm.itim.script.wrappers.ObjectWrapperImpl#getChanges()
   */
  public AttributeChangeOperationWrapper[] getChanges() {
    // Each returned wrapper holds exactly one value, because multi-valued operations are split
    // first.
    AttributeChangeOperationWrapper[] changes = null;
    Collection values = getAttributeChangeOperations();

    if (values != null) {
      changes = new AttributeChangeOperationWrapper[values.size()];
      Iterator iter = values.iterator();
      if (iter != null) {
        int i = 0;
        while (iter.hasNext()) {
          AttributeChangeOperation acop = (AttributeChangeOperation)iter.next();
          changes[i++] = new AttributeChangeOperationWrapper(acop);
        }
      }
    }

    if (changes == null) {
      changes = new AttributeChangeOperationWrapper[0];
    }

    return changes;
  }

  /**
   * This method converts the values of the specified attribute to
   * an array of strings.
   *
   * @param value     the attribute value which is to be converted
   *                  to a string array.
   */
  protected String[] getAttributeValue(AttributeValue value) {
    String[] retval = null;

    if (value != null) {
      Collection vals = value.getValues();
      if (vals != null) {
        retval = new String[vals.size()];
        Iterator iter = vals.iterator();
        if (iter != null) {
          int i = 0;
          while (iter.hasNext()) {
            Object val = iter.next();
            if (val != null) {
              // Byte arrays are decoded with the platform default charset. Other values use
              // toString(). Null values leave null slots, so the length always equals the number
              // of values.
              if (val instanceof byte[])
                retval[i] = new String((byte[])val);
              else
                retval[i] = val.toString();
            }
            i++;
          }
        }
      }
    }

    if (retval == null) {
      retval = new String[0];
    }

    return retval;
  }

  /**
   * This generic sets the specified attribute of the contained
   * directory object.
   *
   * @param value     the value of the attribute which is to be set.
   */
  private void setProperty(AttributeValue value) {
    // This replaces all existing values of the attribute; addProperty keeps them.
    if (directoryEntry != null) {
      directoryEntry.setAttribute(value);
    }
  }

  /**
   * This method retrieves a collection of AttributeChangeOperation objects
   * from the contained directory object. Operations carrying several values
   * are split into one operation per value.
   *
   * @return The collection of attribute change operations discovered.
   */
  private Collection getAttributeChangeOperations() {
    Vector retval = new Vector();

    if (directoryEntry != null) {
      AttributeChanges changes = directoryEntry.getChanges();
      if (changes != null) {
        AttributeChangeIterator cIter = changes.iterator();
        if (cIter != null) {
          // Each operation with more than one value is split into single-value operations that
          // keep the same modification action. For example, one operation with the values a, b and
          // c becomes three operations holding a, b and c. Only the action and the value are
          // carried to the new operations.
          while (cIter.hasNext()) {
            AttributeChangeOperation acop = cIter.next();
            if (acop != null) {

              Collection vals = acop.getChangeData();
              if (vals != null) {
                // An operation with exactly one value is passed on unchanged. One with an empty
                // value collection goes to the split branch and produces nothing, so it is
                // dropped.
                if (vals.size() == 1)
                  retval.add(acop);
                else {
                  Iterator iter = vals.iterator();
                  if (iter != null) {
                    int action = acop.getModificationAction();
                    while (iter.hasNext()) {
                      AttributeValue val = (AttributeValue)iter.next();
                      // Null values inside an operation are skipped, so a split can yield fewer
                      // operations than vals.size().
                      if (val != null) {
                        AttributeChangeOperation acop2 = new AttributeChangeOperation();
                        acop2.setModificationAction(action);
                        Vector vals2 = new Vector();
                        vals2.add(val);
                        acop2.setChangeData(vals2);
                        retval.add(acop2);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    return retval;
  }

  /**
   * This method creates a wrapper object for the dirObjectEntity object
   * collection passed in.
   *
   * @param dirObjectEntity the collection of directory objects for wrapping.
   * @return The array of DirectoryObjectWrapper for the input collection.
   */
  protected DirectoryObjectWrapper[] getObjectWrapper(Collection dirObjectEntity) throws ScriptException {
    DirectoryObjectWrapper[] result = null;

    if (dirObjectEntity != null) {
      result = new DirectoryObjectWrapper[dirObjectEntity.size()];
      Iterator iter = dirObjectEntity.iterator();
      if (iter != null) {
        int i = 0;
        while (iter.hasNext()) {
          DirectoryObjectEntity oe = (DirectoryObjectEntity)iter.next();
          if (oe != null) {
            Object subobj = ObjectWrapperManager.getInstance().wrap(null, oe, null, null);
            if (subobj instanceof DirectoryObjectWrapper) {
              result[i++] = (DirectoryObjectWrapper)subobj;
            }
          }
        }
      }
    }

    if (result == null) {
      result = new DirectoryObjectWrapper[0];
    }

    return result;
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, Date value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    addProperty(v);
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, Map value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    addProperty(v);
  }

  /**
   * Detects the data type of the value object and invokes
   *    that corresponding add method.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, Object value) {
    // The order of these checks matches setProperty(String, Object), so the same value is
    // converted the same way whether it is set, added or removed.
    if (value instanceof Boolean) {
      addProperty(propertyName, ((Boolean)value).booleanValue());
    } else if (value instanceof java.util.Collection) {
      addProperty(propertyName, (java.util.Collection)value);
    } else if (value instanceof Date) {
      addProperty(propertyName, (Date)value);
    } else if (value instanceof java.util.Map) {
      addProperty(propertyName, (java.util.Map)value);
    } else if (value instanceof Number) {
      addProperty(propertyName, ((Number)value).intValue());
    } else if (value != null && value.getClass().isArray()) {
      // Only object arrays pass this cast; a primitive array is rejected here. Element conversion
      // then follows addProperty(String, Object[]).
      addProperty(propertyName, (Object[])value);
    } else if (value != null && value.getClass().getName().equals("FESI.Data.JSWrapper")) {
      // The script wrapper is first converted by checkForArray and then added as an object array.
      // On BSFException the failure is only traced and nothing is added.
      try {
        value = FESIBSFEngine.checkForArray(value);
        addProperty(propertyName, (Object[])value);
      } catch (BSFException bsfe) {
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addProperty(String, Object)", bsfe);
      }
    } else if (value != null && value.getClass().getName().equals("FESI.jslib.JSObject")) {
      ScriptException se = new ScriptException("Somehow a JSObject made it to generic code.  This should *never* happen.");
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addProperty(String, Object)", se);
    } else {
      AttributeValue v = new AttributeValue(propertyName, value);
      addProperty(v);
    }
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, boolean value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    addProperty(v);
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, int value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    addProperty(v);
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, char value) {
    AttributeValue v = new AttributeValue(propertyName, String.valueOf(value));
    addProperty(v);
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, Collection value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    addProperty(v);
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         added to.
   * @param value     the value of the property which is to be added.
   */
  public void addProperty(String propertyName, Object[] value) {
    // String and Byte arrays are converted to their matching attribute forms
    AttributeValue v = null;
    // The element type is chosen from value[0] alone. A null or empty array adds nothing.
    if (value != null && value.length > 0) {
      if (value[0] instanceof String)
        v = getStringArray(propertyName, value);
      else if (value[0] instanceof Byte)
        v = getByteArray(propertyName, value);
      else
        v = new AttributeValue(propertyName, value);
      addProperty(v);
    }
  }

  /**
   * Adds the property and its values. Any existing values will be
   *    kept and the new values added.
   *
   * @param value     the value of the property which is to be added.
   */
  private void addProperty(AttributeValue value) {
    // Existing values are kept and the new ones are appended through addAttributeValues.
    if (directoryEntry != null) {
      directoryEntry.addAttributeValues(value);
    }
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, Date value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    removeProperty(v);
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, Map value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    removeProperty(v);
  }

  /**
   * Detects the data type of the value object and invokes
   *    that corresponding remove method.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, Object value) {
    if (value instanceof Boolean) {
      removeProperty(propertyName, ((Boolean)value).booleanValue());
    } else if (value instanceof java.util.Collection) {
      removeProperty(propertyName, (java.util.Collection)value);
    } else if (value instanceof Date) {
      removeProperty(propertyName, (Date)value);
    } else if (value instanceof java.util.Map) {
      removeProperty(propertyName, (java.util.Map)value);
    } else if (value instanceof Number) {
      removeProperty(propertyName, ((Number)value).intValue());
    } else if (value != null && value.getClass().isArray()) {
      // Only object arrays pass this cast, as in addProperty.
      removeProperty(propertyName, (Object[])value);
    } else if (value != null && value.getClass().getName().equals("FESI.Data.JSWrapper")) {
      // On BSFException from checkForArray the failure is only traced, and no values are removed.
      try {
        value = FESIBSFEngine.checkForArray(value);
        removeProperty(propertyName, (Object[])value);
      } catch (BSFException bsfe) {
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeProperty(String, Object)", bsfe);
      }
    } else if (value != null && value.getClass().getName().equals("FESI.jslib.JSObject")) {
      ScriptException se = new ScriptException("Somehow a JSObject made it to generic code.  This should *never* happen.");
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeProperty(String, Object)", se);
    } else {
      AttributeValue v = new AttributeValue(propertyName, value);
      removeProperty(v);
    }
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, boolean value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    removeProperty(v);
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, int value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    removeProperty(v);
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, char value) {
    AttributeValue v = new AttributeValue(propertyName, String.valueOf(value));
    removeProperty(v);
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, Collection value) {
    AttributeValue v = new AttributeValue(propertyName, value);
    removeProperty(v);
  }

  /**
   * Removes the given values from the property.
   *
   * @param propertyName     the name of the property for the object which is to be
   *                         removed from.
   * @param value     the value of the property which is to be removed.
   */
  public void removeProperty(String propertyName, Object[] value) {
    // String and Byte arrays are converted to their matching attribute forms
    AttributeValue v = null;
    // A null or empty array removes nothing; use removeProperty(String) to drop the whole
    // attribute.
    if (value != null && value.length > 0) {
      if (value[0] instanceof String)
        v = getStringArray(propertyName, value);
      else if (value[0] instanceof Byte)
        v = getByteArray(propertyName, value);
      else
        v = new AttributeValue(propertyName, value);
      removeProperty(v);
    }
  }

  /**
   * Removes the given values from the property.
   *
   * @param value     the value of the property which is to be removed.
   */
  private void removeProperty(AttributeValue value) {
    // Only the values carried by the given AttributeValue are removed, not the whole attribute.
    if (directoryEntry != null) {
      directoryEntry.removeAttribute(value);
    }
  }

  /**
   * The directory object upon which operations will be taken.
   */
  protected DirectoryEntry directoryEntry = null;
}
