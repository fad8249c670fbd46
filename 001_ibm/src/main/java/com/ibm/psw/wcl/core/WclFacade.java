package com.ibm.psw.wcl.core;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcl.core.renderer.IRendererFactory;
import com.ibm.psw.wcl.core.skin.DefaultSkinManager;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The web component library's entry for a web application: it finds the objects of a request
 * (trigger manager, renderer factory, skins, pages) by name in its session ("s") or application ("a"),
 * and makes the contexts in which the components of a request handle triggers and render.
 */
public class WclFacade implements Serializable
{
	private static final int TM = 0, RF = 1, SKIN = 2;

	private String tmPath_;
	private String[] scopes_;
	private String[] keys_;

	protected WclFacade()
	{
	}

	/** The trigger URLs are the application's path tmPath; then scope and key of each object (the last pair is kept by none). */
	public WclFacade(String tmPath, String tmScope, String tmKey, String rfScope, String rfKey, String skinScope, String skinKey,
					 String rlScope, String rlKey, String pmScope, String pmKey, String frmScope, String frmKey, String otherScope,
					 String otherKey)
	{
		tmPath_ = tmPath;
		scopes_ = new String[] { tmScope, rfScope, skinScope, rlScope, pmScope, frmScope };
		keys_ = new String[] { tmKey, rfKey, skinKey, rlKey, pmKey, frmKey };
	}

	private Object find(int slot, HttpSession session, ServletContext application)
	{
		return "a".equals(scopes_[slot]) ? application.getAttribute(keys_[slot]) : session.getAttribute(keys_[slot]);
	}

	private void keep(int slot, Object value, HttpSession session, ServletContext application)
	{
		if ("a".equals(scopes_[slot]))
			application.setAttribute(keys_[slot], value);
		else
			session.setAttribute(keys_[slot], value);
	}

	/** The session's trigger manager; its trigger URLs are the application's trigger path. */
	private TriggerManager triggerManager(HttpServletRequest request, ServletContext application)
	{
		HttpSession session = request.getSession();
		TriggerManager tm = (TriggerManager) find(TM, session, application);
		if (tm == null)
			keep(TM, tm = new TriggerManager(request.getContextPath() + tmPath_), session, application);
		return tm;
	}

	/** The skin manager of the context's request, made when there is none yet. */
	public Object getSkinManager(AContext context)
	{
		HttpSession session = (HttpSession) context.getSession();
		ServletContext application = session.getServletContext();
		Object manager = find(SKIN, session, application);
		if (manager == null)
			keep(SKIN, manager = new DefaultSkinManager(), session, application);
		return manager;
	}

	private ISkin skin(HttpServletRequest request, ServletContext application)
	{
		DefaultSkinManager manager = (DefaultSkinManager) find(SKIN, request.getSession(), application);
		return (manager == null) ? null : manager.getCurrentSkin();
	}

	public TriggerContext createTriggerContext(HttpServletRequest request, ServletContext application)
	{
		return createTriggerContext(request, null, application, null, null, null, null);
	}

	/** The context of a request that follows a trigger; a null locale, skin or trigger factory is the request's. */
	public TriggerContext createTriggerContext(HttpServletRequest request, HttpServletResponse response, ServletContext application,
											   Locale locale, ISkin skin, ITriggerFactory triggerFactory, IUilServiceability serviceability)
	{
		TriggerContext tc = new TriggerContext(request, response, (locale != null) ? locale : request.getLocale(),
			request.getParameterMap(), (skin != null) ? skin : skin(request, application),
			(triggerFactory != null) ? triggerFactory : triggerManager(request, application));
		tc.servletContext_ = application;
		tc.setServiceability(serviceability);
		return tc;
	}

	/** The context in which the request's page renders; null arguments are the request's and the facade's. */
	public RenderingContext createRenderingContext(HttpServletRequest request, final HttpServletResponse response,
												   ServletContext application, Locale locale, ISkin skin, ITriggerFactory triggerFactory,
												   IRendererFactory rendererFactory, Map parameters, HttpSession session,
												   IUilServiceability serviceability)
	{
		RenderingContext rc = new RenderingContext(request, (locale != null) ? locale : request.getLocale(),
			(parameters != null) ? parameters : request.getParameterMap(), (skin != null) ? skin : skin(request, application),
			(triggerFactory != null) ? triggerFactory : triggerManager(request, application),
			(rendererFactory != null) ? rendererFactory : (IRendererFactory) find(RF, (session != null) ? session : request.getSession(), application))
		{
			public String encodeURL(String url)
			{
				return (response == null) ? url : response.encodeURL(url);
			}
		};
		rc.setServiceability(serviceability);
		return rc;
	}
}
