/*
 * Lends SAX readers from a stack of released ones and creates a new namespace-aware reader only
 * when the stack is empty; acquire and release lock the same pool, so threads can share it.
 */
package com.ibm.itim.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/** SAX readers to reuse: acquire one, parse, release it for the next user. */
public class XMLParserPool {

	private final List<XMLReader> free = new ArrayList<XMLReader>();

	public synchronized XMLReader acquire() throws ParserConfigurationException, SAXException {
		if (!free.isEmpty()) {
			// Takes the most recently released reader.
			return free.remove(free.size() - 1);
		}
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newSAXParser().getXMLReader();
	}

	public synchronized void release(XMLReader reader) {
		if (reader != null) {
			free.add(reader);
		}
	}
}
