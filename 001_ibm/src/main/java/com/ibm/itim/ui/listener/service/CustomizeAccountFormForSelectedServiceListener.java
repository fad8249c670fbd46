/*
 * Opens the form designer applet on the account form of one chosen service. The service's account
 * profile name and DN go to the server as parameters, and the returned designer is stored in the
 * session through a view before forwarding.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.FormDesigner;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.FormDesignerView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

public class CustomizeAccountFormForSelectedServiceListener extends ITIMListener implements
		IResourceListener {
	public void handleEvent(CommandEvent ce, List resourceList ) {
		try {
			// Only the first selected resource is used, so the list must hold at least one
			// Service.
			Service service = (Service) resourceList.get(0);
			String profileName = service.getAccountProfileName();
			String serviceDN = service.getDN().getAsString();

			Map<String, String> otherParams = new HashMap<String, String>();
			otherParams.put("profileName", profileName);
			otherParams.put("serviceDN", serviceDN);

			HttpSession httpSession = sessionWrapper.getSession();
			// The locale comes from the session's "browserLocale" attribute and is used for both
			// the designer request and the view.
			Locale locale = (Locale) httpSession.getAttribute("browserLocale");

			ItimSystem system = modelFactory.getSystemInstance(httpSession);
			FormDesigner formDesigner = system.getFormDesigner( locale, otherParams );
			FormDesignerView view = new FormDesignerView( sessionWrapper, locale, formDesigner );

			// The view must be set before forwarding, since the applet page reads it from the
			// session.
			view.set();

			setForward( ce, "/applet/design_forms.jsp" ); //$NON-NLS-1$
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}

}
