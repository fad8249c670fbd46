package com.ibm.psw.wcl.portlet;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.renderer.IRendererFactory;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletURI;

/**
 * The web component library's entry for a portlet. It keeps the library's objects of the portlet
 * (trigger manager, renderer factory, skin, resource loader, page manager, frame reload manager),
 * each under a key in a scope: "s" the session, "a" the application, none the facade itself. It
 * makes the contexts in which a portlet's JSPs render components, whose triggers are portlet
 * action URLs, and runs the trigger a portlet action follows.
 */
public class WclPortletFacade extends WclFacade
{
	/** The portlet action whose URL carries the triggers of the components. */
	public static final String TRIGGER_ACTION = "wclTrigger";

	private static final String[] KEYS = { "trigger.manager", "renderer.factory", "skin.manager", "resource.loader.manager",
		"page.manager", "frame.reload.manager" };
	private static final int TRIGGER_MANAGER = 0, RENDERER_FACTORY = 1, SKIN = 2, FRAME_RELOAD_MANAGER = 5;

	private final String[] scopes_;
	private final String[] keys_;
	private final Object[] own_ = new Object[KEYS.length];
	private final transient IUilServiceability serviceability_;

	public WclPortletFacade(String tmScope, String tmKey, String rfScope, String rfKey, String skinScope, String skinKey,
							String rlScope, String rlKey, String pmScope, String pmKey, String frmScope, String frmKey,
							IUilServiceability serviceability)
	{
		scopes_ = new String[] { tmScope, rfScope, skinScope, rlScope, pmScope, frmScope };
		keys_ = new String[] { tmKey, rfKey, skinKey, rlKey, pmKey, frmKey };
		serviceability_ = serviceability;
	}

	private Object find(int slot, HttpSession session, ServletContext application)
	{
		String key = (keys_[slot] != null) ? keys_[slot] : KEYS[slot];
		if ("s".equals(scopes_[slot]))
			return (session == null) ? null : session.getAttribute(key);
		if ("a".equals(scopes_[slot]))
			return (application == null) ? null : application.getAttribute(key);
		return own_[slot];
	}

	private void keep(int slot, Object value, HttpSession session, ServletContext application)
	{
		String key = (keys_[slot] != null) ? keys_[slot] : KEYS[slot];
		if ("s".equals(scopes_[slot]))
			session.setAttribute(key, value);
		else if ("a".equals(scopes_[slot]))
			application.setAttribute(key, value);
		else
			own_[slot] = value;
	}

	private static HttpSession session(AContext context)
	{
		Object request = (context instanceof RenderingContext) ? ((RenderingContext) context).getRequest() : null;
		return (request instanceof HttpServletRequest) ? ((HttpServletRequest) request).getSession() : null;
	}

	/** The renderer factory of the portlet, or null when none is kept yet. */
	public IRendererFactory getRendererFactory(AContext context)
	{
		HttpSession s = session(context);
		return (IRendererFactory) find(RENDERER_FACTORY, s, (s == null) ? null : s.getServletContext());
	}

	public void setRendererFactory(IRendererFactory factory, AContext context)
	{
		HttpSession s = session(context);
		keep(RENDERER_FACTORY, factory, s, (s == null) ? null : s.getServletContext());
	}

	/**
	 * The context in which the portlet's page renders components: URLs are encoded by the portlet's
	 * response, triggers are URLs of the portlet action {@link #TRIGGER_ACTION}.
	 */
	public RenderingContext createRenderingContext(PortletRequest request, final PortletResponse response)
	{
		HttpSession s = request.getPortletSession();
		TriggerManager tm = (TriggerManager) find(TRIGGER_MANAGER, s, s.getServletContext());
		if (tm == null)
		{
			PortletURI uri = response.createURI();
			uri.addAction(TRIGGER_ACTION);
			tm = new TriggerManager(uri.toString());
			keep(TRIGGER_MANAGER, tm, s, s.getServletContext());
			keep(FRAME_RELOAD_MANAGER, tm, s, s.getServletContext());
		}
		RenderingContext rc = new RenderingContext(request, request.getLocale(), request.getParameterMap(),
			(ISkin) find(SKIN, s, s.getServletContext()), tm, null)
		{
			public IRendererFactory getRendererFactory()
			{
				return WclPortletFacade.this.getRendererFactory(this);
			}

			public String encodeURL(String url)
			{
				return response.encodeURL(url);
			}
		};
		rc.setServiceability(serviceability_);
		return rc;
	}

	/**
	 * Runs the trigger that the action {@link #TRIGGER_ACTION} follows (the component's callback,
	 * and so its listeners). False when the action is another one, or follows no known trigger.
	 */
	public boolean canHandleRequest(PortletRequest request, String action, PortletContext context)
	{
		if (!TRIGGER_ACTION.equals(action))
			return false;
		TriggerManager tm = (TriggerManager) find(TRIGGER_MANAGER, request.getPortletSession(), context);
		if (tm == null)
			return false;
		TriggerContext tc = new TriggerContext(request.getLocale(), request.getParameterMap(),
			(ISkin) find(SKIN, request.getPortletSession(), context), tm);
		tc.setServiceability(serviceability_);
		return tm.handleTrigger(tc);
	}
}
