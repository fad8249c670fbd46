/*
 * Remote home wrapper that hands each ListAdapterServiceHome call to the container's home bean.
 * Every method follows the same sequence. It borrows an EJSDeployedSupport from the container and
 * calls preInvoke with its own method number to get the home bean. It then delegates, and finally
 * calls postInvoke with that same number before giving the support object back. Checked exceptions
 * declared by the interface are marked checked on the support object and rethrown unchanged, while
 * the remaining Throwables are marked unchecked and rethrown wrapped in a RemoteException.
 */
package com.ibm.workplace.listadapter.service;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessListAdapterServiceHome_52931a38 extends EJSWrapper implements ListAdapterServiceHome
{

	public EJSRemoteStatelessListAdapterServiceHome_52931a38() throws RemoteException
	{
	}

/**
 * Borrows a per-call support object from the inherited container; the methods below pair each
 * borrow with a return in a finally block.
 */
public EJSDeployedSupport getDeployedSupport()
{
		return container.getEJSDeployedSupport(this);
	}

	/**
	 * Hands a support object back to the container once a call has finished with it.
	 */
	public void putDeployedSupport(EJSDeployedSupport s)
	{
		container.putEJSDeployedSupport(s);
	}


	//======================================
	// begin ListAdapterServiceHome methods 
	public ListAdapterService create(
		)
		throws
			CreateException,
			RemoteException
	{
		// Fetched before the try so the finally block can always post-invoke and return it; create
		// uses method number 0 for both preInvoke and postInvoke.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ListAdapterService result = null;
		try 
		{
		// preInvoke yields this wrapper's home bean, whose create builds a new ListAdapterService
		// wrapper through createWrapper with a BeanId that carries no key.
		EJSStatelessListAdapterServiceHomeBean_52931a38 bean =
			(EJSStatelessListAdapterServiceHomeBean_52931a38) container.preInvoke(this, 0, s);			result = bean.create();
		}
		catch (CreateException ex)
		{
			// CreateException is declared by the interface, so it is marked checked on s and
			// reaches the caller as is.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			// Runtime exceptions and errors are marked unchecked on s before postInvoke runs, then
			// reach the caller wrapped, with the original kept as the cause.
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally 
		{
			// postInvoke gets the same number and support object as preInvoke; the inner finally
			// returns s to the container even when postInvoke throws.
			try
			{
				container.postInvoke(this, 0, s);
            }
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}
	    
    /**
     * Same sequence under method number 1; the metadata is taken from the home bean.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException 
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		EJBMetaData result = null;
		try 
		{
		EJSStatelessListAdapterServiceHomeBean_52931a38 bean =
			(EJSStatelessListAdapterServiceHomeBean_52931a38) container.preInvoke(this, 1, s);			result = bean.getEJBMetaData();
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally 
		{
			try
			{
				container.postInvoke(this, 1, s);
            }
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Method number 2; the handle object comes from the home bean.
	 */
	public javax.ejb.HomeHandle getHomeHandle() 
		throws RemoteException 
	{ 
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);		
		javax.ejb.HomeHandle objRef = null;
		try 
		{
			EJSStatelessListAdapterServiceHomeBean_52931a38 bean = 
					(EJSStatelessListAdapterServiceHomeBean_52931a38) container.preInvoke(this, 2, s);
			objRef = bean.getHomeHandle();
		}
		catch (RemoteException rex)
		{
			s.setUncheckedException(rex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally 
		{
			try
			{
				container.postInvoke(this, 2, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return objRef;
	}

	/**
	 * Method number 3 removes by primary key; RemoveException is marked checked and rethrown
	 * unchanged.
	 */
	public void remove(Object primaryKey) throws
	java.rmi.RemoteException,
	javax.ejb.RemoveException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		try 
		{
		EJSStatelessListAdapterServiceHomeBean_52931a38 bean =
			(EJSStatelessListAdapterServiceHomeBean_52931a38) container.preInvoke(this, 3, s);			bean.remove(primaryKey);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (RemoveException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally 
		{
			try
			{
				container.postInvoke(this, 3, s);
			}
			finally 
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return;
	}

	/**
	 * Method number 4 is the Handle overload of remove; the distinct numbers 3 and 4 keep the two
	 * overloads apart in preInvoke and postInvoke.
	 */
	public void remove(Handle handle) throws
	java.rmi.RemoteException,
	javax.ejb.RemoveException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		try 
		{
		EJSStatelessListAdapterServiceHomeBean_52931a38 bean =
			(EJSStatelessListAdapterServiceHomeBean_52931a38) container.preInvoke(this, 4, s);			bean.remove(handle);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (RemoveException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally 
		{
			try
			{
				container.postInvoke(this, 4, s);
			}
			finally 
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return;
	}

	// end ListAdapterServiceHome methods 
	//======================================

}
