package com.ibm.psw.wcl.core.skin;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/** A look: the style info of each kind of component, and the style sheet that a page carries. */
public interface ISkin
{
	public String getName();

	/** A new copy of the style info for components of the class (or of its nearest superclass that has one). */
	public AStyleInfo getStyleInfo(Class componentClass);

	/** The style sheet of the skin, for a page's head. */
	public IOutput getOutput(RenderingContext context) throws RendererException;

	/** The URLs (Strings) of the style sheets the skin links; a page's pop-ups link them too. */
	public java.util.Iterator getStyleSheetURLs(RenderingContext context);
}
