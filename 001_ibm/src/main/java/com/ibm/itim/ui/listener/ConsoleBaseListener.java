/*
 * Redirects every command to the application's base URL, built as the request context path plus
 * "/main", so context "/app" gives "/app/main".
 */
package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

public class ConsoleBaseListener extends ITIMListener {

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		HttpServletRequest request = (HttpServletRequest) ce
				.getTriggerContext().getRequest();

		String url = assembleBaseUrl(request);

		ce.setRedirectPath(url);
	}

	public String assembleBaseUrl(final HttpServletRequest req) {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(req.getContextPath());
		urlBuffer.append("/main");
		return urlBuffer.toString();
	}
}
