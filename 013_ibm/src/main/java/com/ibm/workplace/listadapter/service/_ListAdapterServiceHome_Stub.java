/*
 * Acts as the caller-side IIOP proxy for the ListAdapterServiceHome remote home, forwarding
 * create, metadata, handle and remove calls to the bean. Each method first asks Util.isLocal
 * whether the target is in the same ORB. If not, it marshals a request by operation name, invokes
 * it, reads the reply, turns application errors into Java exceptions by repository id, and maps
 * CORBA system exceptions through Util.mapSystemException. If local, it calls the servant between
 * _servant_preinvoke and _servant_postinvoke, copying arguments, results and exceptions through
 * the ORB. The only shared state is the static id array.
 */
package com.ibm.workplace.listadapter.service;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _ListAdapterServiceHome_Stub
        extends Stub
        implements com.ibm.workplace.listadapter.service.ListAdapterServiceHome {

    // Repository ids of the remote interfaces this stub supports.
    private static final String[] _type_ids = { "RMI:com.ibm.workplace.listadapter.service.ListAdapterServiceHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };

    /**
     * The ORB uses these ids to answer type checks and narrowing; the same static array is
     * returned each time rather than a new one.
     */
    @Override
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Returns a new bean reference, remotely or through the colocated servant, and surfaces only
     * CreateException or RemoteException to the caller.
     */
    @Override
    public com.ibm.workplace.listadapter.service.ListAdapterService create() throws javax.ejb.CreateException, java.rmi.RemoteException {

        // A false result means the target lives in another ORB, so the call must be marshalled
        // over IIOP.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The second argument true marks the request as expecting a reply, which
                    // _invoke then returns as the input stream.
                    OutputStream out = this._request("create", true);
                    in = (InputStream) this._invoke(out);
                    // Passing the interface class to read_Object narrows the received object
                    // reference to ListAdapterService.
                    Object $result = (com.ibm.workplace.listadapter.service.ListAdapterService)in.read_Object(com.ibm.workplace.listadapter.service.ListAdapterService.class);
                    return (com.ibm.workplace.listadapter.service.ListAdapterService)$result;
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    // An application exception reply starts with the repository id of the thrown
                    // exception, and this string decides which Java type is read next.
                    String $_id = in.read_string();

                    // Only the CreateException id is read back as a checked exception; any other
                    // id, for example one from a newer server type, becomes an
                    // UnexpectedException.
                    if ($_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (javax.ejb.CreateException)in.read_value(javax.ejb.CreateException.class);
                    else
                        throw new UnexpectedException($_id);

                } catch (RemarshalException $rm) {
                    // A RemarshalException asks for the request to be sent again, so the whole
                    // call, including the isLocal check, is simply repeated.
                    return create();
                } finally {
                    // The reply stream is released on every exit: normal return, thrown exception
                    // or retry.
                    this._releaseReply(in);
                }
            } catch (SystemException $ex) {
                // Converts CORBA system exceptions into RemoteException subclasses so callers see
                // only the declared RMI exceptions.
                throw Util.mapSystemException($ex);
            }
        } else {
            // The servant is looked up by operation name and the interface that declares it.
            ServantObject $so
                    = _servant_preinvoke("create", com.ibm.workplace.listadapter.service.ListAdapterServiceHome.class);

            // A null servant means the local call cannot be made; calling create again re-runs the
            // isLocal check and may take the remote path.
            if ($so == null) {
                return create();
            }

            try {
                // The result is copied through the ORB so the caller gets the same by-value
                // behaviour as a remote call.
                Object $result = (com.ibm.workplace.listadapter.service.ListAdapterService)
                        Util.copyObject($result = ((com.ibm.workplace.listadapter.service.ListAdapterServiceHome)$so.servant).create(), _orb());
                return (com.ibm.workplace.listadapter.service.ListAdapterService)$result;
            } catch (Throwable $ex) {

                // Exceptions are copied too, then CreateException is rethrown as declared and
                // anything else is wrapped as a RemoteException.
                $ex = (Throwable) Util.copyObject($ex, _orb());

                if ($ex instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException)$ex;
                } else {
                    throw Util.wrapException($ex);
                }

            } finally {
                // Pairs with the successful _servant_preinvoke above; it runs whether the servant
                // call returned or threw.
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Fetches the bean metadata; the operation name is the getter form of the EJBHome attribute.
     */
    @Override
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("_get_EJBMetaData", true);
                    in = (InputStream) this._invoke(out);
                    // EJBMetaData travels as a value type, so read_value rebuilds the object
                    // instead of reading a reference.
                    Object $result = (javax.ejb.EJBMetaData)in.read_value(javax.ejb.EJBMetaData.class);
                    return (javax.ejb.EJBMetaData)$result;
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    String $_id = in.read_string();

                    // With no declared application exceptions, every id in an error reply becomes
                    // an UnexpectedException.
                    throw new UnexpectedException($_id);

                } catch (RemarshalException $rm) {
                    return getEJBMetaData();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            // The servant is requested as EJBHome because this method is declared there, not on
            // the bean-specific home.
            ServantObject $so
                    = _servant_preinvoke("_get_EJBMetaData", javax.ejb.EJBHome.class);

            if ($so == null) {
                return getEJBMetaData();
            }

            try {
                Object $result = (javax.ejb.EJBMetaData)
                        Util.copyObject($result = ((javax.ejb.EJBHome)$so.servant).getEJBMetaData(), _orb());
                return (javax.ejb.EJBMetaData)$result;
            } catch (Throwable $ex) {

                $ex = (Throwable) Util.copyObject($ex, _orb());

                throw Util.wrapException($ex);

            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Returns the handle that can later re-obtain this home.
     */
    @Override
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("_get_homeHandle", true);
                    in = (InputStream) this._invoke(out);
                    // read_abstract_interface is used because a HomeHandle may arrive either as an
                    // object reference or as a value.
                    Object $result = (javax.ejb.HomeHandle)
                            in.read_abstract_interface(javax.ejb.HomeHandle.class);
                    return (javax.ejb.HomeHandle)$result;
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    String $_id = in.read_string();

                    throw new UnexpectedException($_id);

                } catch (RemarshalException $rm) {
                    return getHomeHandle();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so
                    = _servant_preinvoke("_get_homeHandle", javax.ejb.EJBHome.class);

            if ($so == null) {
                return getHomeHandle();
            }

            try {
                Object $result = (javax.ejb.HomeHandle)
                        Util.copyObject($result = ((javax.ejb.EJBHome)$so.servant).getHomeHandle(), _orb());
                return (javax.ejb.HomeHandle)$result;
            } catch (Throwable $ex) {

                $ex = (Throwable) Util.copyObject($ex, _orb());

                throw Util.wrapException($ex);

            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Removes a bean by primary key; the operation name carries the parameter type to tell this
     * overload apart from the Handle one.
     */
    @Override
    public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("remove__java_lang_Object", true);
                    // The key is declared as a plain Object, so it is written as a CORBA any that
                    // carries its own type.
                    Util.writeAny(out, primaryKey);
                    // The method returns void, so the reply is not read and in stays null unless
                    // an error reply arrives.
                    this._invoke(out);
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    String $_id = in.read_string();

                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException)in.read_value(javax.ejb.RemoveException.class);
                    else
                        throw new UnexpectedException($_id);

                } catch (RemarshalException $rm) {
                    // The retry result is discarded; on success the method then falls through and
                    // returns normally.
                    remove(primaryKey);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so
                    = _servant_preinvoke("remove__java_lang_Object", javax.ejb.EJBHome.class);

            if ($so == null) {
                // The return stops the servant branch from also running after the retried call has
                // done the removal.
                remove(primaryKey);
                return;
            }

            try {
                // The key is copied first so the servant cannot change the caller's own object,
                // matching remote semantics.
                primaryKey = (java.lang.Object)
                        Util.copyObject(primaryKey, _orb());
                ((javax.ejb.EJBHome)$so.servant).remove(primaryKey);
            } catch (Throwable $ex) {

                $ex = (Throwable) Util.copyObject($ex, _orb());

                if ($ex instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)$ex;
                } else {
                    throw Util.wrapException($ex);
                }

            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Removes a bean by its handle, with the same error mapping as removal by key.
     */
    @Override
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("remove__javax_ejb_Handle", true);
                    // Handles are written as abstract objects so either a reference or a
                    // serialized value can be sent.
                    Util.writeAbstractObject(out, handle);
                    this._invoke(out);
                } catch (ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    String $_id = in.read_string();

                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException)in.read_value(javax.ejb.RemoveException.class);
                    else
                        throw new UnexpectedException($_id);

                } catch (RemarshalException $rm) {
                    remove(handle);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so
                    = _servant_preinvoke("remove__javax_ejb_Handle", javax.ejb.EJBHome.class);

            if ($so == null) {
                remove(handle);
                return;
            }

            try {
                // The handle is copied before the local call for the same by-value reason as the
                // primary key above.
                handle = (javax.ejb.Handle)
                        Util.copyObject(handle, _orb());
                ((javax.ejb.EJBHome)$so.servant).remove(handle);
            } catch (Throwable $ex) {

                $ex = (Throwable) Util.copyObject($ex, _orb());

                if ($ex instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)$ex;
                } else {
                    throw Util.wrapException($ex);
                }

            } finally {
                _servant_postinvoke($so);
            }
        }
    }

}
