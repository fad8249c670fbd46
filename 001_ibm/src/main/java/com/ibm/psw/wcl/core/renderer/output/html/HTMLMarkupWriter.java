/*
 * Serializes a DOM tree to HTML by walking it recursively. Elements are written with lower-case
 * tags and escaped, double-quoted attributes, and void elements get only a start tag. Text is
 * escaped unless it is flagged as markup or sits in SCRIPT or STYLE, comments are written as they
 * are, and other nodes such as fragments write only their children.
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Writes DOM nodes as HTML markup. */
final class HTMLMarkupWriter
{
	/**
	 * Void elements: only their start tag is written, and any children they hold are skipped.
	 */
	private static final Set EMPTY = new HashSet(Arrays.asList(new String[] {
		"area", "base", "br", "col", "frame", "hr", "img", "input", "link", "meta", "param" }));

	private HTMLMarkupWriter() {}

	static String toString(IOutput output)
	{
		StringWriter w = new StringWriter();
		try
		{
			output.write(w);
		}
		catch (IOException e)
		{
			// StringWriter does not throw in practice; the checked IOException is wrapped as
			// unchecked.
			throw new IllegalStateException(e);
		}
		return w.toString();
	}

	static void write(Node node, Writer w) throws IOException
	{
		switch (node.getNodeType())
		{
			case Node.ELEMENT_NODE:
				String tag = node.getNodeName().toLowerCase();
				w.write('<');
				w.write(tag);
				NamedNodeMap atts = node.getAttributes();
				for (int i = 0; i < atts.getLength(); i++)
				{
					Node a = atts.item(i);
					w.write(' ');
					w.write(a.getNodeName().toLowerCase());
					w.write("=\"");
					// Example: the value a"b&c is written as a&quot;b&amp;c.
					w.write(escape(a.getNodeValue(), true));
					w.write('"');
				}
				w.write('>');
				// Returning here skips both the children and the end tag.
				if (EMPTY.contains(tag))
					return;
				writeChildren(node, w);
				w.write("</");
				w.write(tag);
				w.write('>');
				break;
			case Node.TEXT_NODE:
			case Node.CDATA_SECTION_NODE:
				// A text node with no parent compares as "", so it is escaped unless flagged.
				String parent = (node.getParentNode() == null) ? "" : node.getParentNode().getNodeName();
				// Script and style text is written raw, since escaping "<" or "&" there would
				// change the code.
				if (node.getUserData(AHTMLWrapper.MARKUP) != null
					|| "SCRIPT".equalsIgnoreCase(parent) || "STYLE".equalsIgnoreCase(parent))
					w.write(node.getNodeValue());
				else
					w.write(escape(node.getNodeValue(), false));
				break;
			case Node.COMMENT_NODE:
				// The comment's text is not escaped.
				w.write("<!--" + node.getNodeValue() + "-->");
				break;
			default:
				// Covers fragment and document nodes, which have no markup of their own.
				writeChildren(node, w);
		}
	}

	private static void writeChildren(Node node, Writer w) throws IOException
	{
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
			write(c, w);
	}

	private static String escape(String s, boolean attribute)
	{
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': b.append("&amp;"); break;
				case '<': b.append("&lt;"); break;
				case '>': b.append("&gt;"); break;
				// A quote is escaped only in attributes. Example: text a"<b is written as a"&lt;b.
				case '"': b.append(attribute ? "&quot;" : "\""); break;
				default: b.append(c);
			}
		}
		return b.toString();
	}
}
