package com.ibm.itim.script.wrappers;

/**
 * Wraps the objects of the types it is registered for (ITIM.wrapper.&lt;type&gt; in the script
 * properties) before scripts get them.
 *
 * @see ObjectWrapperManager
 */
public interface WrapperFactory {

    /**
     * @param lang the script language ("javascript")
     * @param scope the script object the wrapper belongs to, or null
     * @return the wrapper, or null when the object can't be wrapped
     */
    ObjectWrapper wrap(Object obj, String lang, Object scope);

    /**
     * The object that the manager keeps under the wrapper's key.
     */
    Object getObjectToStore(Object obj);
}
