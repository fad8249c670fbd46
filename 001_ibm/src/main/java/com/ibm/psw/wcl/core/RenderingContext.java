package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.DefaultRendererFactory;
import com.ibm.psw.wcl.core.renderer.IRendererFactory;
import com.ibm.psw.wcl.core.renderer.output.DocumentFactory;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.util.Locale;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;

/** The context of a request that renders components: documents, renderers, skin and trigger URLs. */
public class RenderingContext extends AContext
{
	private final DocumentFactory documentFactory_ = new DocumentFactory();
	private final IRendererFactory rendererFactory_;
	private final Object request_;

	public RenderingContext(Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory,
							IRendererFactory rendererFactory)
	{
		this(null, locale, parameters, skin, triggerFactory, rendererFactory);
	}

	/** The context of the request (a servlet request, or null outside one). */
	public RenderingContext(Object request, Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory,
							IRendererFactory rendererFactory)
	{
		super(locale, parameters, skin, triggerFactory);
		request_ = request;
		rendererFactory_ = (rendererFactory != null) ? rendererFactory : new DefaultRendererFactory();
	}

	/** The request being answered, or null. */
	public Object getRequest()
	{
		return request_;
	}

	/** The URL at which the browser gets a class-path resource (scripts, images) of the web application. */
	public String getResourceURL(String path)
	{
		String base = (request_ instanceof HttpServletRequest) ? ((HttpServletRequest) request_).getContextPath() : "";
		return encodeURL(base + "/" + path);
	}

	public DocumentFactory getDocumentFactory()
	{
		return documentFactory_;
	}

	public IRendererFactory getRendererFactory()
	{
		return rendererFactory_;
	}

	/** The trigger factory when it also reloads frames, else null. */
	public IFrameReloadManager getFrameReloadManager()
	{
		return (getTriggerFactory() instanceof IFrameReloadManager) ? (IFrameReloadManager) getTriggerFactory() : null;
	}

	/** Whole pages are sent; no partial (script) updates. */
	public boolean isAjaxEnabled()
	{
		return false;
	}

	/** The URL as the browser must request it (no session rewriting without a servlet response). */
	public String encodeURL(String url)
	{
		return url;
	}

	/** The browser named by the request's User-Agent header. */
	public DeviceContext getDeviceContext()
	{
		return new DeviceContext((request_ instanceof HttpServletRequest) ? ((HttpServletRequest) request_).getHeader("User-Agent") : null);
	}

	/** The name of a form or field as it is written into the page. */
	public String encodeName(String name)
	{
		return name;
	}


	/** Whether the page is rendered for a JSR 168 portlet; the console's pages come from its servlet. */
	public boolean isJSR168PortletAPI()
	{
		return false;
	}
}
