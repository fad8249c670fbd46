/*
 * Parses a console configuration document into a CctConfigImpl through DOM. parseConsoleXML reads
 * the root's attributes, then makes two passes over the root's child elements. The first pass
 * builds every task and indexes it by ID; the second builds each portfolio navigation tree, whose
 * nodes must name indexed tasks. parseTask and the recursive parseNode each read one element.
 * attr, first and next are DOM helpers that return null for absent attributes and skip non-element
 * nodes.
 */
package com.ibm.psw.cct.config;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads a console configuration file into a {@link CctConfigImpl}. The file names the
 * properties as the configuration's classes do:
 * <pre>
 * &lt;config ID="..." version="..." bundleName="..." textKey="..." bannerURL="..."&gt;
 *   &lt;task ID="..." bundleName="(default: the config's)" textKey="..." taskURL="..." taskHelpURL="..."
 *         fieldLevelHelpURL="..." welcomeTask="true|false"&gt;
 *     &lt;authorizedRoleName&gt;role&lt;/authorizedRoleName&gt;
 *     &lt;resourceType name="..." className="..."/&gt;
 *     &lt;attribute name="..." value="..."/&gt;
 *     &lt;windowInfo windowName="..."&gt;&lt;feature name="..." value="..."/&gt;&lt;/windowInfo&gt;
 *   &lt;/task&gt;
 *   &lt;portfolioNavigation&gt;
 *     &lt;node task="task ID"&gt;&lt;attribute name="..." value="..."/&gt;&lt;node task="..."/&gt;&lt;/node&gt;
 *   &lt;/portfolioNavigation&gt;
 * &lt;/config&gt;
 * </pre>
 */
public class CctXMLParser
{
	public static ICctConfig parseConsoleXML(Reader xml) throws CctXMLException
	{
		Element root;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(new InputSource(xml)).getDocumentElement();
		}
		catch (Exception e)
		{
			// Any failure of the factory, the builder or the parse, I/O included, becomes a
			// CctXMLException carrying the cause.
			throw new CctXMLException("The console configuration cannot be read: " + e.getMessage(), e);
		}
		if (!"config".equals(root.getTagName()))
			throw new CctXMLException("The console configuration must start with <config>, not <" + root.getTagName() + ">.");
		CctConfigImpl config = new CctConfigImpl();
		config.setID(attr(root, "ID"));
		config.setVersion(attr(root, "version"));
		config.setBundleName(attr(root, "bundleName"));
		config.setTextKey(attr(root, "textKey"));
		config.setBannerURL(attr(root, "bannerURL"));
		// Tasks by ID for the navigation lookup. A later task with a repeated ID replaces the
		// earlier one here, so nodes resolve to the later task.
		Map tasks = new HashMap();
		// All tasks are read before any navigation, so a node may name a task declared after the
		// portfolioNavigation element.
		for (Element e = first(root); e != null; e = next(e))
		{
			if (e.getTagName().equals("task"))
			{
				CctTaskInfoImpl task = parseTask(e);
				task.setConfig(config);
				// A task without its own bundleName takes the config's, which may itself be null.
				if (task.getBundleName() == null)
					task.setBundleName(config.getBundleName());
				config.addTask(task);
				tasks.put(task.getID(), task);
			}
		}
		// Each portfolioNavigation element builds a fresh root and is set on the config in
		// document order.
		for (Element e = first(root); e != null; e = next(e))
		{
			if (e.getTagName().equals("portfolioNavigation"))
			{
				CctNavigationBaseImpl base = new CctNavigationBaseImpl();
				for (Element n = first(e); n != null; n = next(n))
					base.addChildNode(parseNode(n, tasks));
				CctNavigationImpl navigation = new CctNavigationImpl();
				navigation.setNavigationRoot(base);
				config.setPortfolioNavigation(navigation);
			}
		}
		return config;
	}

	private static CctTaskInfoImpl parseTask(Element e) throws CctXMLException
	{
		CctTaskInfoImpl task = new CctTaskInfoImpl();
		task.setID(attr(e, "ID"));
		if (task.getID() == null)
			throw new CctXMLException("A <task> has no ID.");
		task.setBundleName(attr(e, "bundleName"));
		task.setTextKey(attr(e, "textKey"));
		task.setTaskURL(attr(e, "taskURL"));
		task.setTaskHelpURL(attr(e, "taskHelpURL"));
		task.setFieldLevelHelpURL(attr(e, "fieldLevelHelpURL"));
		// An absent attribute (null), or any value other than "true" ignoring case, gives false.
		task.setWelcomeTask(Boolean.parseBoolean(attr(e, "welcomeTask")));
		// Child elements with any other tag name are ignored.
		for (Element c = first(e); c != null; c = next(c))
		{
			String tag = c.getTagName();
			if (tag.equals("authorizedRoleName"))
				task.addAuthorizedRoleName(c.getTextContent().trim());
			else if (tag.equals("resourceType"))
				task.addResourceType(new CctResourceType(attr(c, "name"), attr(c, "className")));
			else if (tag.equals("attribute"))
				task.addAttribute(new CctAttribute(attr(c, "name"), attr(c, "value")));
			else if (tag.equals("windowInfo"))
			{
				CctWindowInfo window = new CctWindowInfo(attr(c, "windowName"));
				for (Element f = first(c); f != null; f = next(f))
					window.addFeature(new CctWindowFeature(attr(f, "name"), attr(f, "value")));
				task.setWindowInfo(window);
			}
		}
		return task;
	}

	private static CctNavigationNodeImpl parseNode(Element e, Map tasks) throws CctXMLException
	{
		if (!e.getTagName().equals("node"))
			throw new CctXMLException("A navigation holds <node> elements, not <" + e.getTagName() + ">.");
		// A node without a task attribute looks up null. No task has a null ID because parseTask
		// rejects a missing ID, so such a node fails here too.
		ICctTaskInfo task = (ICctTaskInfo) tasks.get(attr(e, "task"));
		if (task == null)
			throw new CctXMLException("A navigation node names no task of the configuration: " + attr(e, "task"));
		CctNavigationNodeImpl node = new CctNavigationNodeImpl(task);
		for (Element c = first(e); c != null; c = next(c))
		{
			// Any child other than attribute is parsed as a node, so an unexpected tag fails in
			// the recursive call.
			if (c.getTagName().equals("attribute"))
				node.addAttribute(new CctAttribute(attr(c, "name"), attr(c, "value")));
			else
				node.addChildNode(parseNode(c, tasks));
		}
		return node;
	}

	private static String attr(Element e, String name)
	{
		// DOM's getAttribute returns an empty string for an absent attribute. This returns null
		// instead, which the null checks above rely on.
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static Element first(Element e)
	{
		// Skips text, whitespace and comment nodes, and gives null when the element has no element
		// child.
		Node n = e.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Element next(Element e)
	{
		Node n = e.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}
}
