package com.ibm.psw.wcl.core.skin;

import com.ibm.psw.wcl.core.renderer.RendererException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.NodeList;

/** The skins of a web application, read from class-path files (&lt;skins&gt;&lt;skin name="..."/&gt;...), and the one in use. */
public class DefaultSkinManager implements Serializable
{
	private final Map skins_ = new HashMap();
	private ISkin current_;

	/** Reads the skins the class-path file names; a file that can't be read adds none. */
	public void loadSkins(String resource)
	{
		try (InputStream in = DefaultSkinManager.class.getClassLoader().getResourceAsStream(resource))
		{
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("skin");
			for (int i = 0; i < list.getLength(); i++)
			{
				String name = ((org.w3c.dom.Element) list.item(i)).getAttribute("name");
				skins_.put(name, new Skin(name));
			}
		}
		catch (Exception e)
		{
			// no skins from this file
		}
	}

	/** Makes the loaded skin of the name the one in use; an unknown name leaves it as it was. */
	public void setCurrentSkin(String name)
	{
		if (skins_.containsKey(name))
			current_ = (ISkin) skins_.get(name);
	}

	/** The skin in use: the one set, else the base skin. */
	public ISkin getCurrentSkin()
	{
		if (current_ == null)
		{
			try
			{
				current_ = new Skin("base");
			}
			catch (RendererException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return current_;
	}
}
