package com.ibm.psw.wcl.core.renderer;

/** Finds the renderer of an object: one registered for the object itself, else for its class or a superclass. */
public interface IRendererFactory
{
	/** Registers the renderer class for a component (an instance) or for a class of components. */
	public void registerRenderer(Object target, Class rendererClass, RendererInfo info) throws RendererException;

	public IRenderer getRenderer(Object renderObject, RendererInfo info) throws RendererException;
}
