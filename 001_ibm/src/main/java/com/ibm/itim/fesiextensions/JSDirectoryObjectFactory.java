package com.ibm.itim.fesiextensions;

import FESI.jslib.JSException;
import FESI.jslib.JSGlobalObject;
import FESI.jslib.JSObject;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.script.extensions.compat.FESICompatabilityDirectoryObjectWrapper;
import com.ibm.itim.script.wrappers.ObjectWrapperManager;
import com.ibm.itim.script.wrappers.generic.DirectoryObjectWrapper;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * JSDirectoryObjectFactory a factory class for creating directory objects for use in
 * the scripting engine
 */
public class JSDirectoryObjectFactory implements JSObjectFactory{

    /* (non-Javadoc)
     * @see com.ibm.itim.fesiextensions.JSObjectFactory#createScriptObject(FESI.jslib.JSGlobalObject, FESI.jslib.JSObject, java.lang.String, java.lang.Object)
     */
    public JSObject createScriptObject(JSGlobalObject go, JSObject parent,
            String name, Object item) throws JSException {
        // A join point with four arguments takes them as an array. The instance is passed as both
        // this and target.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { go, parent, name, item });
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        // Entry is traced before the exception is thrown, so the attempted call still shows in the
        // trace.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.fesiextensions.JSObjectFactory#createJavaObject(java.lang.String, FESI.jslib.JSObject)
     */
    public Object createJavaObject(String name, JSObject o) throws JSException {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, name, o);
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        throw new UnsupportedOperationException();
    }


    /**
     * Check for a JSDirectoryObject object type
     *
     * @param object either a JSDirectoryObject object or any other script type
     *
     * @return either itself or if the script object was already wrapped,
     * returns the separate javascript wrapper interface
     *
     * @throws JSException
     */
    public static Object checkForJSDirectoryObject(Object object) throws JSException {
        // The method is static, so there is no this or target and both are passed as null.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null, object);
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        // A null or any other kind of object falls through and is returned as given.
        Object result = object;
        // The input is the generic script wrapper. The result built below is a different class of
        // the same name, from the fesiextensions.wrapper package.
        if(object instanceof DirectoryObjectWrapper) {
            DirectoryObjectWrapper wrapper = (DirectoryObjectWrapper)object;
            // The wrapper's key is resolved through the shared ObjectWrapperManager. When nothing
            // is found, or the item is not an entity, the original object is kept.
            Object storedWrapper = ObjectWrapperManager.getInstance().lookupItem(wrapper.getKey());
            // a stored entity is wrapped again, anything else is returned unchanged
            if(storedWrapper instanceof DirectoryObjectEntity) {
                DirectoryObjectEntity processedObject = (DirectoryObjectEntity)storedWrapper;
                result = new com.ibm.itim.fesiextensions.wrapper.DirectoryObjectWrapper(processedObject);
            }
        }
        // Exit is traced only on a normal return and only when the aspect's guard allows it. A
        // thrown exception produces no exit entry.
        if (JSDirectoryObjectFactoryEntryExit.ajc$if$ee30b884()) {
            JSDirectoryObjectFactoryEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$2$c29bdfb4(result,
                    ajc$tjp_2);
        }
        return result;
    }


    /**
     * Not supported.
     *
     * @param go the GlobalObject of the scripting engine
     * @param parent the prototype object for the new object
     * @param name the name of the new object
     * @param directoryObjectEntity the directory object entity
     *
     * @return never returns
     *
     * @exception JSException
     */
    public static JSObject createDirectoryObject(JSGlobalObject go, JSObject parent, String name, DirectoryObjectEntity directoryObjectEntity) throws JSException {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, null, null, new Object[] { go, parent, name, directoryObjectEntity });
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        throw new UnsupportedOperationException();
    }
    /**
     * Not supported.
     *
     * @param go the GlobalObject of the scripting engine
     * @param parent the prototype object for the new object
     * @param name the name of the new object
     * @param directoryObject the directory object
     *
     * @return never returns
     *
     * @exception JSException
     */
    public static JSObject createDirectoryObject(JSGlobalObject go, JSObject parent, String name, DirectoryObject directoryObject) throws JSException {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] { go, parent, name, directoryObject });
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        throw new UnsupportedOperationException();
    }
    /**
     * Creates a FESI compatibility wrapper for the directory object entity and
     * stores it with the ObjectWrapperManager.
     *
     * @param go the GlobalObject of the scripting engine
     * @param entity the directory object entity to wrap
     *
     * @return the new wrapper object
     *
     * @exception JSException
     */
    public static JSObject createDirectoryObject(JSGlobalObject go, DirectoryObjectEntity entity) throws JSException {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, null, null, go, entity);
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        FESICompatabilityDirectoryObjectWrapper wrapper = new FESICompatabilityDirectoryObjectWrapper(entity);
        // The new wrapper is registered with the manager, keyed by its entity, before it is
        // returned. The exit trace logs this same instance.
        ObjectWrapperManager.getInstance().storeItem(entity,wrapper);
        if (JSDirectoryObjectFactoryEntryExit.ajc$if$ee30b884()) {
            JSDirectoryObjectFactoryEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$2$c29bdfb4(wrapper,
                    ajc$tjp_5);
        }
        return wrapper;
    }
    /**
     * Not supported.
     *
     * @param go the GlobalObject of the scripting engine
     * @param directoryObject the directory object
     *
     * @return never returns
     *
     * @exception JSException
     */
    public static JSObject createDirectoryObject(JSGlobalObject go, DirectoryObject directoryObject) throws JSException {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null, go, directoryObject);
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     * @param directoryObjectEntity the DirectoryObjectEntity
     * @return never returns
     */
    public static com.ibm.itim.fesiextensions.wrapper.DirectoryObjectWrapper createDirectoryObjectWrapper(DirectoryObjectEntity directoryObjectEntity) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null, directoryObjectEntity);
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     * @param directoryObject the DirectoryObject
     * @return never returns
     */
    public static com.ibm.itim.fesiextensions.wrapper.DirectoryObjectWrapper createDirectoryObjectWrapper(DirectoryObject directoryObject) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, directoryObject);
        JSDirectoryObjectFactoryEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(point);
        throw new UnsupportedOperationException();
    }

    /**
     * @return the __TRC
     */
    public static PDLogger ajc$get$__TRC() {
        // Accessors that let the tracing aspect reach the private logger field.
        return __TRC;
    }

    /**
     * @param obj the __TRC to set
     */
    public static void ajc$set$__TRC(PDLogger obj) {
        __TRC = obj;
    }


    /**
     * Assigned by the aspect during static initialization, and read by the advice on every traced
     * call.
     */
    private static PDLogger __TRC;
    /**
     * One static join point description per traced method. Each index matches the assignment order
     * in ajc$preClinit and the makeJP calls above.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    static {
        // The descriptions are built first and the logger is installed second. The JVM completes
        // both before any method of this class can run.
        ajc$preClinit();
        JSDirectoryObjectFactoryEntryExit.ajc$interFieldInit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC();
    }

    // builds the static join point descriptions used by the tracing aspect
    private static void ajc$preClinit() {
        // The factory records the source file name and the owning class for every signature it
        // builds.
        Factory factory = new Factory("JSDirectoryObjectFactory.java", JSDirectoryObjectFactory.class);
        // The first argument to makeMethodSig is the modifier mask. "1" is public, for this
        // instance method, and "9" is public plus static (1 + 8). The other arguments are the
        // name, declaring type, colon-separated parameter types and names, declared exceptions and
        // return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createScriptObject", "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "FESI.jslib.JSGlobalObject:FESI.jslib.JSObject:java.lang.String:java.lang.Object",
                "go:parent:name:item", "FESI.jslib.JSException", "FESI.jslib.JSObject"), 101);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createJavaObject", "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "java.lang.String:FESI.jslib.JSObject", "name:o", "FESI.jslib.JSException", "java.lang.Object"), 120);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "checkForJSDirectoryObject",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory", "java.lang.Object", "object",
                "FESI.jslib.JSException", "java.lang.Object"), 138);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createDirectoryObject",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "FESI.jslib.JSGlobalObject:FESI.jslib.JSObject:java.lang.String:com.ibm.itim.dataservices.model.DirectoryObjectEntity",
                "go:parent:name:directoryObjectEntity", "FESI.jslib.JSException", "FESI.jslib.JSObject"), 171);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createDirectoryObject",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "FESI.jslib.JSGlobalObject:FESI.jslib.JSObject:java.lang.String:com.ibm.itim.dataservices.model.DirectoryObject",
                "go:parent:name:directoryObject", "FESI.jslib.JSException", "FESI.jslib.JSObject"), 194);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createDirectoryObject",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "FESI.jslib.JSGlobalObject:com.ibm.itim.dataservices.model.DirectoryObjectEntity", "go:entity",
                "FESI.jslib.JSException", "FESI.jslib.JSObject"), 214);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createDirectoryObject",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "FESI.jslib.JSGlobalObject:com.ibm.itim.dataservices.model.DirectoryObject", "go:directoryObject",
                "FESI.jslib.JSException", "FESI.jslib.JSObject"), 235);
        // An empty exceptions string matches these wrapper methods, which declare no checked
        // exceptions.
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createDirectoryObjectWrapper",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "com.ibm.itim.dataservices.model.DirectoryObjectEntity", "directoryObjectEntity", "",
                "com.ibm.itim.fesiextensions.wrapper.DirectoryObjectWrapper"), 250);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createDirectoryObjectWrapper",
                "com.ibm.itim.fesiextensions.JSDirectoryObjectFactory",
                "com.ibm.itim.dataservices.model.DirectoryObject", "directoryObject", "",
                "com.ibm.itim.fesiextensions.wrapper.DirectoryObjectWrapper"), 265);
    }

}
