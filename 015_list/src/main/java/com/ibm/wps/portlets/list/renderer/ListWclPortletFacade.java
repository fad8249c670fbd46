/*
 * Supplies the portlet's renderer factory with two custom renderer mappings for all HTML output:
 * buttons go to PDMButtonRenderer and popup menus to ListPopupMenuRenderer. getRendererFactory
 * takes the superclass's factory, creating and setting a default one when none exists, then
 * registers both mappings on every call. Class objects are loaded by name on first use and cached
 * in static fields.
 */
package com.ibm.wps.portlets.list.renderer;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.renderer.DefaultRendererFactory;
import com.ibm.psw.wcl.core.renderer.IRendererFactory;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.portlet.WclPortletFacade;

/**
 * This version of <code>WclPortletFacade</code> provides a Renderer Factory with the list's custom renderers registered.
 *
 */

public class ListWclPortletFacade extends WclPortletFacade
{
    /**
     * Cached Class objects, null until the first getRendererFactory call loads them through
     * classForName.
     */
    static Class wButtonClass = null;
    static Class pdmButtonRendererClass = null;
	static Class wPopupMenuClass = null;
	static Class listPopupMenuRendererClass = null;

	public ListWclPortletFacade()
	{
		super(
			null, 
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			"s",
			null,
			null,
			null,
			null
			);
	}
	
    public IRendererFactory getRendererFactory( AContext rc )
    {
        IRendererFactory rendererFactory = super.getRendererFactory(rc);
		try
		{
            
            if ( rendererFactory == null )
            {
                rendererFactory = new DefaultRendererFactory();
                // A new default factory is handed to the facade before the renderers are
                // registered on it.
                setRendererFactory(rendererFactory, rc);
            }   
 
			rendererFactory.registerRenderer(wButtonClass == null ? (wButtonClass = classForName("com.ibm.psw.wcl.core.form.WButton")) : wButtonClass, pdmButtonRendererClass == null ? (pdmButtonRendererClass = classForName("com.ibm.wps.portlets.list.renderer.PDMButtonRenderer")) : pdmButtonRendererClass, RendererInfo.HTML_ALL);
			rendererFactory.registerRenderer(wPopupMenuClass == null ? (wPopupMenuClass = classForName("com.ibm.psw.wcl.components.menu.WPopupMenu")) : wPopupMenuClass, listPopupMenuRendererClass == null ? (listPopupMenuRendererClass = classForName("com.ibm.wps.portlets.list.renderer.ListPopupMenuRenderer")) : listPopupMenuRendererClass, RendererInfo.HTML_ALL);
		}
		catch( RendererException re )
		{
			// A registration failure is only printed, and the factory is still returned.
			re.printStackTrace();
		}
		return rendererFactory;
    }
	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so callers need no
	 * checked-exception handling.
	 */
	static Class classForName( String className )
    {
        try { return Class.forName(className); } 
        catch( ClassNotFoundException e ) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
