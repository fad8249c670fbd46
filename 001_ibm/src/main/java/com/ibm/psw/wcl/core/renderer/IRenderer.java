package com.ibm.psw.wcl.core.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/** Writes the output (markup) of an object. */
public interface IRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException;
}
