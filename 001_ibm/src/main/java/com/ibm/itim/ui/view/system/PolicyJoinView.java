/*
 * Page view for the policy join page. It keeps a PolicyJoin and returns that object's toString()
 * text as the markup for both the applet tag and the JNLP tag. The title and instructions are
 * localized text looked up under the POLICY_JOIN key.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.PolicyJoin;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIPortfolioResources;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

public class PolicyJoinView extends AbstractPageView {

	public static final String SESSION_ID = "id_policy_join";
	public static final String PAGE_NAME = "page_policy_join";
	public static final String URL = "/applet/policy_join.jsp";
	
	private PolicyJoin policyJoin = null;
	
	public PolicyJoinView(SessionWrapper sessionWrapper, Locale locale,  PolicyJoin policyJoin) {
		super(sessionWrapper, locale);
		this.policyJoin = policyJoin;
	}

	public String getAppletTagMarkup() {
		// Both tag getters return the same text. A null policyJoin from the constructor makes
		// either one throw.
		return policyJoin.toString();
	}	
	
	public String getJnlpTagMarkup() {
		return policyJoin.toString();
	}
	
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getUrl()  {
		return URL;
	}

	@Override
	public String getTitle() {
		String title = NLSUtils.getLocalizedString(	super.getLocale(), 
													UIPortfolioResources.class.getName(),
													"POLICY_JOIN");
		return title;
	}
	
	@Override
	public String getInstructions() {
		
		String instructions = NLSUtils.getInstruction(	super.getLocale(),
														"POLICY_JOIN");
		return instructions;
	}
	
	@Override
	public void set() {
		// The base class's set() runs first. This view is then stored under SESSION_ID through the
		// wrapper field it inherits from AbstractPageView.
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}
}
