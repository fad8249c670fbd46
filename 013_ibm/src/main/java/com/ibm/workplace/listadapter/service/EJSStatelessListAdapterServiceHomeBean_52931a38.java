package com.ibm.workplace.listadapter.service;

import com.ibm.ejs.container.BeanId;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean whose create builds the remote wrapper through EJSHome.
 */
public class EJSStatelessListAdapterServiceHomeBean_52931a38 extends EJSHome
{

	/**
	 * This is the 0 argument create method from the home interface.
	 */
	public ListAdapterService create(
			)
			throws
				CreateException,
				RemoteException
	{
		BeanO beanO = null;
		ListAdapterService result = null;
		// Set on every failure path, so the finally block calls createFailure exactly once,
		// whichever exception escapes.
		boolean createFailed = false;
        
		try {
		    // The BeanId carries a null key.
		    result = (ListAdapterService) super.createWrapper(new BeanId(this, null));
		}
		catch (CreateException ex) { createFailed = true;throw ex; }
		catch (RemoteException ex) { createFailed = true;throw ex; }
		catch (Throwable ex) {
			// All "unexpected" exceptions result in a ejbCreateFailed.
			// This includes all runtime and application exception that were
			// thrown by the bean's create method.
			createFailed = true;
			// convert exception as appropriate for the throws clause,
			// and throw it to the client.
			CreateFailureException createException = new CreateFailureException(ex);
			// Exceptions that are not declared reach the caller as a CreateFailureException built
			// from the original exception.
			throw createException;
		}
		finally {
			if (createFailed)
				super.createFailure(beanO);							
		}
		return result;
	}
    public EJSStatelessListAdapterServiceHomeBean_52931a38() 
    throws RemoteException {
    }

}
