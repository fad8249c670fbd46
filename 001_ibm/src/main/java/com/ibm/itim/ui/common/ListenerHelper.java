package com.ibm.itim.ui.common;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/** Helpers the console's listeners share. */
public class ListenerHelper implements Serializable {

	/** The form around the component, or null. */
	public WForm findParentWForm(WComponent component) {
		return AWInputComponent.findWForm(component);
	}

	/** Ends the task's session wrapper (the objects the task kept in the session). */
	public void destroySessionWrapper(TriggerContext tc) {
		SessionWrapperUtils.destroySessionWrapper(tc);
	}

	/** Sends the browser back to the base of the servlet that answers the request (the console starts again). */
	public void redirectToServletBase(TriggerContext tc) {
		HttpServletRequest request = (HttpServletRequest) tc.getRequest();
		tc.setRedirectPath(request.getContextPath() + request.getServletPath());
	}
}
