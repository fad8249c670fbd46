/*
 * Splits a multipart body read from the stream into ContentElement objects. The first line is
 * taken as the boundary marker. Each later line equal to it starts a new element, other lines are
 * added to the current one, and the marker followed by "--" ends parsing. The result is cached
 * after the first call.
 */
package com.ibm.wps.portlets.list;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class MultipartContent
{
	private final static String COPYRIGHT =
	    "Licensed Materials - Property of Example Corp, 5724-E76 and 5724-E77, "
	    + "(C) Copyright Example Corp. 2001, 2003 - All Rights reserved. "
	    + "US Government Users Restricted Rights - Use, duplication or"
	    + " disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private InputStream is;
	private boolean debug = false;
	private byte[] dump;
	private Vector contents;

	public MultipartContent(InputStream is)
	{
		this.is = is;
		dump = null;
	}
	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public byte[] getDump()
	{
		return dump;
	}

	/**
	 * The stream is parsed once; later calls return the cached Vector whatever encoding they pass.
	 */
	public Vector getContents(String CTencoding)
		throws IOException
	{
		if (contents == null)
		{
			contents = new Vector();
			ContentLineReader clr = new ContentLineReader(new BufferedInputStream(is), CTencoding, debug);
			ContentLine line;
			ContentElement elem = null;
			String mark, endmark;
			boolean eoc = false;

			// read first line with mark
			if ((line = clr.readLine()) == null)
				return contents;
			// For a marker "--abc" the end marker is "--abc--".
			mark = line.getString();
			endmark = mark + "--";

			// If the stream ends before the end marker, the element still being filled is never
			// added.
			while ((line != null) && !eoc)
			{
				if (line.equals(mark))
				{
					if (elem != null)
						contents.addElement(elem);
					elem = new ContentElement();
				} else if (line.equals(endmark))
				{
					if (elem != null)
						contents.addElement(elem);
					eoc = true;
					// end container loop
				} else
					elem.addToContent(line);
				// read next line
				line = clr.readLine();
			}
			// The reader's dump is kept only when debug was set before parsing.
			if (debug)
				this.dump = clr.getDump();
		}
		return contents;
	}
}
