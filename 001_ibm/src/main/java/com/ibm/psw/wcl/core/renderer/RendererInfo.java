package com.ibm.psw.wcl.core.renderer;

import java.io.Serializable;

/** The markup and the clients a renderer writes for. */
public class RendererInfo implements Serializable
{
	/** HTML, for all browsers. */
	public static final RendererInfo HTML_ALL = new RendererInfo("html", "all");

	private final String markup_;
	private final String client_;

	/** The default: HTML for all clients (as HTML_ALL). */
	public RendererInfo()
	{
		this("html", "all");
	}

	public RendererInfo(String markup, String client)
	{
		markup_ = markup;
		client_ = client;
	}

	public boolean equals(Object o)
	{
		return (o instanceof RendererInfo) && ((RendererInfo) o).markup_.equals(markup_)
			&& ((RendererInfo) o).client_.equals(client_);
	}

	public int hashCode()
	{
		return markup_.hashCode() * 31 + client_.hashCode();
	}
}
