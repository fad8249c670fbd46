package com.ibm.itim.remoteservices.provider.itim;

import com.ibm.itim.remoteservices.ejb.mediation.EventManagerBean;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.AsynchronousResponse;

/** What the server offers the providers that run in it: the notifier that takes their answers to pending requests. */
public class EnRolePlatformContext {

	/** Hands a provider's answers to the event manager, which completes the pending request. */
	public static class Notifier {
		public void notifyOfAsynchronousResponse(AsynchronousResponse response) throws RemoteServicesException {
			new EventManagerBean().processAsynchronousResponse(response);
		}
	}

	public Notifier getNotifier() {
		return new Notifier();
	}
}
