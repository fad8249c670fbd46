/*
 * At startup, logs in as the system user, gets a MessageSender bean through its home, and sends
 * one ReconciliationCleanupMessageObject. Naming, remote, create and messaging failures become
 * ServiceExceptions that keep the original message and cause. The init and stop methods do
 * nothing.
 */
package com.ibm.itim.startup;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageSender;
import com.ibm.itim.messaging.MessageSenderHome;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.remoteservices.ejb.mediation.ReconciliationCleanupMessageObject;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.LoginHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Sends a reconciliation cleanup message at startup.
 */
public class RemoteServicesTerminator implements IService {
    private final static PDLogger traceLogger = 
        JLogUtil.getTraceLogger (RemoteServicesTerminator.class);
    private final static String CLASS_NAME = RemoteServicesTerminator.class.getName();
    
    public void init(Properties props) throws ServiceException {
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.itim.startup.IService#start()
	 */
	public void start() throws ServiceException {		
		String methodName = "start";
		try{
			// Logging in comes first so that the home lookup, bean creation and send all run after
			// the system user login, as the trace message after create records.
			LoginHelper.gInstance().loginAsSystemUser();
			// Looks up the home by its name through EJBFactory and casts it to MessageSenderHome.
			MessageSenderHome msgSenderHome = (MessageSenderHome) EJBFactory.getHome("wf_ejb.enroleejb.MessageSenderHome",
					MessageSenderHome.class);
			MessageSender sender = msgSenderHome.create();
			logText(methodName,"The message sender is accessed by system user");
			
			// Each start sends a fresh cleanup message object. Nothing is sent if an earlier step
			// threw.
			sender.send(new ReconciliationCleanupMessageObject());
			logText(methodName,"The recon cleanup message is sent.");
		}catch (NamingException e) {
			// Each catch uses the exception's own message as the ServiceException message, so an
			// exception without a message gives a ServiceException with a null message.
			throw new ServiceException(e.getMessage(), e);
		}catch(RemoteException e){
			throw new ServiceException(e.getMessage(), e);
		} catch (CreateException e) {
			throw new ServiceException(e.getMessage(), e);
		} catch (MessagingException e) {
			throw new ServiceException(e.getMessage(), e);
		} 
	}
	
    /**
     * @see IService#stop() 
     */
    public void stop() throws ServiceException {
        // do nothing
    }
	
	/**
	 * Writes a trace record at DEBUG_MID, and only when that level is enabled.
	 */
	private void logText(String methodName, String message) {
		if (traceLogger.isLoggable(Level.DEBUG_MID)) {
			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, methodName, message);
		}
	}
}
