/*
 * RMI-IIOP client stub for the Query remote interface. Each of its three methods either marshals
 * its arguments into a CORBA request and reads the reply, or calls the servant directly when the
 * target lives in the same ORB. The remote path writes arguments with write_value, invokes, reads
 * the typed result, rebuilds a SearchException from an ApplicationException, and resends on
 * RemarshalException. The local path brackets the call with _servant_preinvoke and
 * _servant_postinvoke and copies values through the ORB, so the servant gets pass-by-value
 * behaviour as it would remotely. Class objects needed for marshalling are resolved on first use
 * and cached in static fields.
 */
package com.ibm.workplace.search.query;

import java.rmi.Remote;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _Query_Stub extends Stub implements com.ibm.workplace.search.query.Query, Remote
{

    public _Query_Stub()
    {
    }

    /**
     * Returns the repository ids this stub supports, which the ORB uses to match the stub against
     * the target's type.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Resolves a class by name for the cached Class fields, turning the checked
     * ClassNotFoundException into an error so callers need not declare it.
     */
    static Class class$(String className)
    {
        Class cls = null;
        try
        {
            cls = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }

    public com.ibm.workplace.search.value.ResultSetVo executeQuery(com.ibm.workplace.search.value.QueryVo query, java.lang.String field)
           throws com.ibm.workplace.search.exception.SearchException, java.rmi.RemoteException
    {
        // Util.isLocal is false when the target is in another ORB, so the call has to go over the
        // wire.
        if(!Util.isLocal(this))
        {
          try
          {
            // Declared outside the inner try so the finally block can release whichever reply
            // stream was obtained, including one taken from an ApplicationException; it stays null
            // if the request failed before a reply arrived.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
              // true asks for a response; arguments must then be written in the interface's order,
              // query before field, so the server side reads them correctly.
              org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("executeQuery", true);
              // The ternary resolves the Class only while the static field is null and stores it,
              // so later calls reuse the cached value.
              out.write_value(query, (java.lang.Class)(queryVoClass != null ? queryVoClass : (queryVoClass = class$("com.ibm.workplace.search.value.QueryVo"))));
              out.write_value(field, (java.lang.Class)(stringClass != null ? stringClass : (stringClass = class$("java.lang.String"))));
              in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
              com.ibm.workplace.search.value.ResultSetVo result = (com.ibm.workplace.search.value.ResultSetVo)in.read_value((java.lang.Class)(resultSetVoClass != null ? resultSetVoClass : (resultSetVoClass = class$("com.ibm.workplace.search.value.ResultSetVo"))));
              return result;
            }
            catch(ApplicationException ex)
            {
              in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
              // An ApplicationException stream begins with the repository id of the user
              // exception; for any id other than the one for SearchException, the caller gets an
              // UnexpectedException carrying that id.
              String id = in.read_string();
              if(id.equals("IDL:com/ibm/workplace/search/_exception/SearchEx:1.0"))
                throw (com.ibm.workplace.search.exception.SearchException)in.read_value((java.lang.Class)(searchExceptionClass != null ? searchExceptionClass : (searchExceptionClass = class$("com.ibm.workplace.search.exception.SearchException"))));
              throw new UnexpectedException(id);
            }
            catch(RemarshalException remarshalException)
            {
              // The ORB asked for the request to be sent again
              return executeQuery(query, field);
            }
            finally
            {
              // Runs on every exit from the inner try, returning the reply stream to the ORB.
              _releaseReply(in);
            }
          }
          catch(SystemException ex)
          {
            // CORBA system exceptions are turned into their RemoteException equivalents, matching
            // what the Query interface declares.
            throw Util.mapSystemException(ex);
          }
        }
        // _servant_preinvoke checks the servant against the expected type Query; a null result
        // means the servant cannot be used locally, and the method starts over from the top.
        ServantObject so = _servant_preinvoke("executeQuery", (java.lang.Class)(queryClass != null ? queryClass : (queryClass = class$("com.ibm.workplace.search.query.Query"))));
        if(so == null)
          return executeQuery(query, field);
        try
        {
          // Both arguments are copied in one call, so an object passed as both arguments would
          // stay one shared object in the copies.
          Object args[] = Util.copyObjects(new Object[] {
              query, field
          }, _orb());
          com.ibm.workplace.search.value.QueryVo query_copy = (com.ibm.workplace.search.value.QueryVo)args[0];
          java.lang.String field_copy = (java.lang.String)args[1];
          com.ibm.workplace.search.value.ResultSetVo result = ((com.ibm.workplace.search.query.Query)so.servant).executeQuery(query_copy, field_copy);
          // The result is copied back before it reaches the caller, so caller and servant never
          // hold the same mutable result.
          return (com.ibm.workplace.search.value.ResultSetVo)Util.copyObject(result, _orb());
        }
        catch(Throwable ex)
        {
          // Thrown exceptions are copied as well; a SearchException is rethrown as declared, and
          // anything else becomes the client-side exception that Util.wrapException derives from
          // it.
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          if(exCopy instanceof com.ibm.workplace.search.exception.SearchException)
            throw (com.ibm.workplace.search.exception.SearchException)exCopy;
          else
            throw Util.wrapException(exCopy);
        }
        finally
        {
          // Pairs with the successful _servant_preinvoke above and must run however the call ends.
          _servant_postinvoke(so);
        }
    }

    /**
     * Same remote and local pattern as executeQuery, with a DocIdVo in place of a QueryVo as the
     * first argument.
     */
    public com.ibm.workplace.search.value.ResultSetVo getDocumentData(com.ibm.workplace.search.value.DocIdVo doc, java.lang.String field)
           throws com.ibm.workplace.search.exception.SearchException, java.rmi.RemoteException
    {
        if(!Util.isLocal(this))
        {
          try
          {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
              org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getDocumentData", true);
              // Written with the DocIdVo class so the value type is marshalled as the server
              // expects.
              out.write_value(doc, (java.lang.Class)(docIdVoClass != null ? docIdVoClass : (docIdVoClass = class$("com.ibm.workplace.search.value.DocIdVo"))));
              out.write_value(field, (java.lang.Class)(stringClass != null ? stringClass : (stringClass = class$("java.lang.String"))));
              in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
              com.ibm.workplace.search.value.ResultSetVo result = (com.ibm.workplace.search.value.ResultSetVo)in.read_value((java.lang.Class)(resultSetVoClass != null ? resultSetVoClass : (resultSetVoClass = class$("com.ibm.workplace.search.value.ResultSetVo"))));
              return result;
            }
            catch(ApplicationException ex)
            {
              in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
              String id = in.read_string();
              if(id.equals("IDL:com/ibm/workplace/search/_exception/SearchEx:1.0"))
                throw (com.ibm.workplace.search.exception.SearchException)in.read_value((java.lang.Class)(searchExceptionClass != null ? searchExceptionClass : (searchExceptionClass = class$("com.ibm.workplace.search.exception.SearchException"))));
              throw new UnexpectedException(id);
            }
            catch(RemarshalException remarshalException)
            {
              // The ORB asked for the request to be sent again
              return getDocumentData(doc, field);
            }
            finally
            {
              _releaseReply(in);
            }
          }
          catch(SystemException ex)
          {
            throw Util.mapSystemException(ex);
          }
        }
        // A null ServantObject again sends the call back to the start of this method.
        ServantObject so = _servant_preinvoke("getDocumentData", (java.lang.Class)(queryClass != null ? queryClass : (queryClass = class$("com.ibm.workplace.search.query.Query"))));
        if(so == null)
          return getDocumentData(doc, field);
        try
        {
          Object args[] = Util.copyObjects(new Object[] {
              doc, field
          }, _orb());
          com.ibm.workplace.search.value.DocIdVo doc_copy = (com.ibm.workplace.search.value.DocIdVo)args[0];
          java.lang.String field_copy = (java.lang.String)args[1];
          com.ibm.workplace.search.value.ResultSetVo result = ((com.ibm.workplace.search.query.Query)so.servant).getDocumentData(doc_copy, field_copy);
          return (com.ibm.workplace.search.value.ResultSetVo)Util.copyObject(result, _orb());
        }
        catch(Throwable ex)
        {
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          if(exCopy instanceof com.ibm.workplace.search.exception.SearchException)
            throw (com.ibm.workplace.search.exception.SearchException)exCopy;
          else
            throw Util.wrapException(exCopy);
        }
        finally
        {
          _servant_postinvoke(so);
        }
    }

    /**
     * Same pattern with a single String argument and a String result.
     */
    public java.lang.String getIndexDescription(java.lang.String indexName)
           throws com.ibm.workplace.search.exception.SearchException, java.rmi.RemoteException
    {
        if(!Util.isLocal(this))
        {
          try
          {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
              org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getIndexDescription", true);
              out.write_value(indexName, (java.lang.Class)(stringClass != null ? stringClass : (stringClass = class$("java.lang.String"))));
              in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
              // The result is read with the same cached String class used for the argument.
              java.lang.String result = (java.lang.String)in.read_value((java.lang.Class)(stringClass != null ? stringClass : (stringClass = class$("java.lang.String"))));
              return result;
            }
            catch(ApplicationException ex)
            {
              in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
              String id = in.read_string();
              if(id.equals("IDL:com/ibm/workplace/search/_exception/SearchEx:1.0"))
                throw (com.ibm.workplace.search.exception.SearchException)in.read_value((java.lang.Class)(searchExceptionClass != null ? searchExceptionClass : (searchExceptionClass = class$("com.ibm.workplace.search.exception.SearchException"))));
              throw new UnexpectedException(id);
            }
            catch(RemarshalException remarshalException)
            {
              // The ORB asked for the request to be sent again
              return getIndexDescription(indexName);
            }
            finally
            {
              _releaseReply(in);
            }
          }
          catch(SystemException ex)
          {
            throw Util.mapSystemException(ex);
          }
        }
        // Local dispatch is again checked against the Query type.
        ServantObject so = _servant_preinvoke("getIndexDescription", (java.lang.Class)(queryClass != null ? queryClass : (queryClass = class$("com.ibm.workplace.search.query.Query"))));
        if(so == null)
          return getIndexDescription(indexName);
        try
        {
          // Unlike the other two methods, the argument and result are passed without ORB copies;
          // both are Strings.
          java.lang.String result = ((com.ibm.workplace.search.query.Query)so.servant).getIndexDescription(indexName);
          return result;
        }
        catch(Throwable ex)
        {
          // Only the exception is copied here; SearchException is still rethrown unwrapped.
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          if(exCopy instanceof com.ibm.workplace.search.exception.SearchException)
            throw (com.ibm.workplace.search.exception.SearchException)exCopy;
          else
            throw Util.wrapException(exCopy);
        }
        finally
        {
          _servant_postinvoke(so);
        }
    }

    /**
     * The single repository id that _ids returns, naming the Query interface in RMI form.
     */
    private static final String __ids[] = {
        "RMI:com.ibm.workplace.search.query.Query:0000000000000000"
    };
    // Lazily resolved class literals
    static Class stringClass;
    /**
     * Class used to read SearchException bodies from ApplicationException streams.
     */
    static Class searchExceptionClass;
    /**
     * Passed to _servant_preinvoke as the type a local servant must implement.
     */
    static Class queryClass;
    /**
     * Marshalling type for the query argument of executeQuery.
     */
    static Class queryVoClass;
    /**
     * Marshalling type for the results of executeQuery and getDocumentData.
     */
    static Class resultSetVoClass;
    /**
     * Marshalling type for the doc argument of getDocumentData.
     */
    static Class docIdVoClass;

}
