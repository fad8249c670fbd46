/*
 * Merges elements of one tag name from several XML files into a template. For each incoming
 * element it chooses between skipping, replacing and appending. After the template's own repeated
 * copies are removed, each incoming element is compared with the template's elements in order. An
 * isEqualNode match skips it, a nodesSame match is replaced in place by the incoming copy, and
 * with no match it is appended under the single parent element. nodesSame relies on
 * attributesEqual and anyNonIbmAttributes, and setting the system property XMLPARSERDEBUG to true
 * sends System.out to a log file for tracing.
 */
package com.ibm.itim.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Works like XMLParser.mergeXMLWithoutDup, except that an incoming element that nodesSame matches
 * to a template element replaces that element; one that matches none is appended.
 */
public class XMLParserExt {
	
	/**
	 * Once set to true it stays true for every later call in the same JVM, because the property is
	 * only consulted while it is false.
	 */
	private static boolean DEBUG=false;	
	private static String XML_CLASS="class";
	private static String XML_NAME="name";
	private static String XML_PARENT="parent";
	/**
	 * Holds the log stream opened by the previous debug call so that the next call can close it
	 * before opening a new file.
	 */
	private static PrintStream _log = null;
		
	public static void mergeXMLWithoutDup(String parentExpr, String mergeExpr, File... files) throws Exception {
		
		PrintStream _out = null;		
		
		// Only the exact value "true" turns tracing on; any other value leaves it off.
		if (!(DEBUG) && (System.getProperty("XMLPARSERDEBUG")!=null)) {
			if (System.getProperty("XMLPARSERDEBUG").equals("true") )
				DEBUG=true;
		}
		if (DEBUG) {			
			try {
				if (_log != null)
					_log.close();
				// The log file is recreated on each debug call, so it holds only the latest merge.
				// If it can't be opened, the JVM exits with status -1 instead of continuing
				// without a trace.
				_out = new PrintStream(new FileOutputStream("./.mergeXMLWithoutDup.log"));
				_log = _out;
				System.setOut (_out);
			} catch (Exception e)  {
				e.printStackTrace(System.err);
				System.exit(-1);
			}
		}
		
		DocumentBuilderFactory _factory = DocumentBuilderFactory.newInstance();
		_factory.setIgnoringComments(false);
		DocumentBuilder builder = _factory.newDocumentBuilder();

		if (DEBUG) {
			System.out.println("Enter mergeXMLWithoutDup");
			System.out.println("Parent expr: "+parentExpr);
			System.out.println("Merge expr: "+mergeExpr);
			System.out.println("Files len: "+files.length);			
			for (int ii =0;ii<files.length;ii++)
				System.out.println("File["+ii+"]: "+files[ii]);			
			System.out.println(System.getProperty("java.vendor"));
			System.out.println(System.getProperty("java.version"));
			System.out.println(System.getProperty("java.home"));
			System.out.println("XMLPARSERDEBUG="+System.getProperty("XMLPARSERDEBUG"));
		}

		if (files.length < 2) {
			throw new IOException ("Not enough files were passed in for the merge");
		}

		Document template = builder.parse(files[0]);
		NodeList orginialNodes = template.getElementsByTagName(mergeExpr);
		
		// Remove any duplicates from the origional file
		for (int loopIndex = (orginialNodes.getLength()-1); loopIndex >=0 ; loopIndex--) {
			if (orginialNodes.item(loopIndex) == null) {
				break;
			}
							
			NodeList loopNodes = template.getElementsByTagName(mergeExpr);
			boolean found = false;	
			for (int xx=0;xx<loopNodes.getLength();xx++) {				
				if (nodesEqual(loopNodes.item(xx), orginialNodes.item(loopIndex))) {
					if (!loopNodes.item(xx).isSameNode(orginialNodes.item(loopIndex))) {
						found = true;
						if (DEBUG) System.out.println("Match found for: ");
						if (DEBUG) System.out.println("loopNodes["+xx+"] "+loopNodes.item(xx).getNodeName());
						if (DEBUG) System.out.println("originalNodes["+xx+"] "+orginialNodes.item(xx).getNodeName());
						if (DEBUG) System.out.println("originalNodes["+loopIndex+"] "+orginialNodes.item(loopIndex).getNodeName());	
						break;
					}
				}
			}
			if (found) {
				Node removeNode = orginialNodes.item(loopIndex);
				if (DEBUG) System.out.println("removeNode "+removeNode.getNodeName());
				if (DEBUG) System.out.println("removeNode parent "+removeNode.getParentNode().getNodeName());
				removeNode.getParentNode().removeChild(removeNode);
			}				
		}
		
		// The last file is both read here and overwritten at the end, so with two files files[1]
		// becomes the merged output.
		for (int jj=1; jj<files.length;jj++) {
			if (DEBUG) System.out.println("For file "+files[jj]);
			Document openFile = builder.parse(files[jj]);
			NodeList nodes = openFile.getElementsByTagName(mergeExpr);
			
			for (int ii=0; ii<nodes.getLength();ii++) {
				if (DEBUG) System.out.println("For nodes["+ii+"] "+nodes.item(ii).getNodeName()+"="+nodes.item(ii).getNodeValue());
				NodeList importedNodes = template.getElementsByTagName(mergeExpr);
				boolean alreadyImported = false;
				// thisOne ends up as the template element that nodesSame accepts, null when none
				// is: that element is replaced below, else the new one is appended.
				Node thisOne=null;
				// Whichever test succeeds first in document order decides. If a nodesSame match
				// comes before an identical element, the loop stops there and the incoming copy
				// replaces that match.
				for (int zz=0 ;zz<importedNodes.getLength();zz++) {
					if (nodesEqual(nodes.item(ii), importedNodes.item(zz))) {
						alreadyImported = true;
						break;
					}
					else {
						if (nodesSame(nodes.item(ii), importedNodes.item(zz), _out)) {
							thisOne = importedNodes.item(zz);
							break;
						}
					}
				}
	
				if (!alreadyImported) {
					if (DEBUG) {
						System.out.println("**********************************");
						System.out.println("* NODES ARE NOT equal, REPLACE!  *");
						System.out.println("**********************************");
						System.out.println("nodes["+ii+"] "+nodes.item(ii).getNodeName()+"="+nodes.item(ii).getNodeValue());
						System.out.println("thisOne "+(thisOne == null ? "none: append" : thisOne.getNodeName()+"="+thisOne.getNodeValue()));
					}
					Node _node = template.importNode(nodes.item(ii), true);
					NodeList parentNodes = template.getElementsByTagName(parentExpr);
					// There should only be one parent
					if (parentNodes.getLength() != 1) {
						throw new IOException(files[0]+": file down not have or has too many parent nodes called: " + parentExpr);
					}
					// thisOne must be a direct child of the single parent element. The new copy
					// takes its position, or is appended when no template element matched.
					if (thisOne == null)
						parentNodes.item(0).appendChild(_node);
					else
						parentNodes.item(0).replaceChild(_node, thisOne);
				}				
			}
		}
		
		// Adjacent text nodes left behind by removals and replacements are merged into one before
		// the document is serialised.
		template.normalizeDocument();
		
		Transformer tFactory = TransformerFactory.newInstance().newTransformer();
		DOMSource source = new DOMSource(template);
		StreamResult _stream = new StreamResult(new StringWriter());
		
		// The document is serialised into a string first and the last file is opened only
		// afterwards, so a failed transform leaves that file untouched.
		tFactory.transform(source, _stream);
		Writer output = null;   
        output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(files[files.length-1]), "UTF-8"));  
        String xmlOutput = _stream.getWriter().toString();
        output.write(xmlOutput);  
        output.close();          
        if (DEBUG) System.out.println("Exit mergeXMLWithoutDup");
	}

	private static boolean nodesEqual(Node node1, Node node2) {
		return node1.isEqualNode(node2);
	}
	
	/**
	 * Returns true only when both nodes have equal attributes, their first element children have
	 * different attributes, and node1's first element child has a class attribute outside
	 * com.ibm.itim. Every branch of the inner loop stops it at node2's first element child with
	 * retval still false, so the outer loop also stops after node1's first element child.
	 */
	private static boolean nodesSame(Node node1, Node node2, PrintStream _out) {
		
		boolean retval=false;
		
		if (DEBUG) {
			System.setOut(_out);
			System.out.println("\tEntered nodesSame");
		}
		
		// The two candidates must first carry the same attributes. Elements without attributes
		// never pass, because attributesEqual returns false when both attribute lists are empty.
		if (attributesEqual(node1, node2, _out)) {
			retval=false;
			
			NodeList node1_map=node1.getChildNodes();
			NodeList node2_map=node2.getChildNodes();
			int node1_len=node1_map.getLength();
			int node2_len=node2_map.getLength();
			if (DEBUG) System.out.println("\tRun child elements..!");
			for (int ii=0;ii<node1_len;ii++) {
				if (DEBUG) System.out.println("\tchild ii element- "+ii);
				// Whitespace text and comment children fail this test and are skipped, so the
				// first element child is still reached when indentation comes before it.
				if (node1_map.item(ii).getNodeType() == Node.ELEMENT_NODE) {
					retval=false;
					for (int jj=0; jj<node2_len;jj++) {
						if (DEBUG) System.out.println("\tchild jj element- "+jj);
						if (node2_map.item(jj).getNodeType() == Node.ELEMENT_NODE) {
							if (attributesEqual(node1_map.item(ii), node2_map.item(jj), _out)) {								
								if (DEBUG) System.out.println("\t+=====================================+");
								if (DEBUG) System.out.println("\t| Nodes are REALLY REALLY equal!      |");
								if (DEBUG) System.out.println("\t+=====================================+");
								break;
							}
							else {
								if (DEBUG) System.out.println("\t+=====================================+");
								if (DEBUG) System.out.println("\t| Nodes are REALLY NOT AT ALL equal!  |");
								if (DEBUG) System.out.println("\t| Checking for NON-IBM attributes     |");
								// Only node1's child is checked here. Example: node1's first child
								// has class="org.example.Rule" and node2's first child has
								// class="com.ibm.itim.Rule". Their attributes differ and the first
								// value lacks the prefix, so true is returned and the caller
								// replaces node2.
								if (anyNonIbmAttributes(node1_map.item(ii), "com.ibm.itim", _out)) {
									if (DEBUG) System.out.println("\t| NON-IBM attributes or classes found!|");
									if (DEBUG) System.out.println("\t+=====================================+");
									return true;
								}
								else {
									if (DEBUG) System.out.println("\t| Only IBM classes found!             |");
									if (DEBUG) System.out.println("\t+=====================================+");
									retval=false;
									break;
								}
							}
						}
					}
					if (!(retval))
						break;
				}
				else
					retval=false;
			}
		}
		else
			retval=false;
		if (DEBUG) System.out.println("\tExit nodesSame");
		return retval;
	}	
	
	/**
	 * Returns true when both nodes have the same number of attributes and each of node1's
	 * attributes has a partner in node2 whose "nodeName attrName=value" string matches after
	 * trimming. Attribute order is ignored, but the element names must agree. Two nodes with no
	 * attributes give false, since the loop never sets retval. Example: <CLASS name="a" class="x">
	 * against <CLASS class="x" name="a"> yields true, but against <CLASS name="a" class="y"> the
	 * class attribute finds no partner and the result is false.
	 */
	private static boolean attributesEqual(Node node1, Node node2, PrintStream _out) {
		
		boolean retval = false;
		if (DEBUG) {
			System.out.println("\t\tEnter attributesEqual");
			System.out.println("\t\t[node1]: "+node1.getNodeName());
			System.out.println("\t\t[node2]: "+node2.getNodeName());
		}
		NamedNodeMap attr1 = node1.getAttributes();
		NamedNodeMap attr2 = node2.getAttributes();
		int max_attr_len=0;
		int min_attr_len=0;
		if (attr1.getLength() == attr2.getLength()) {
			max_attr_len=attr1.getLength();
			min_attr_len=attr2.getLength();
					
			for (int ii=0;ii<max_attr_len;ii++) {
				retval=false;
				for (int jj=0;jj<min_attr_len;jj++) {
					String fullname1 = node1.getNodeName()+" "+attr1.item(ii).getNodeName()+"="+attr1.item(ii).getNodeValue();
					String fullname2 = node2.getNodeName()+" "+attr2.item(jj).getNodeName()+"="+attr2.item(jj).getNodeValue();
					if (DEBUG) {
						System.out.println("\t\t\t===> +------------------------------------------------------------------");
						System.out.println("\t\t\t===> | "+node1.getNodeName()+" "+attr1.item(ii).getNodeName()+"="+attr1.item(ii).getNodeValue());
						System.out.println("\t\t\t===> | "+node2.getNodeName()+" "+attr2.item(jj).getNodeName()+"="+attr2.item(jj).getNodeValue());
						System.out.println("\t\t\t===> +------------------------------------------------------------------");
					}
					if (fullname1.trim().equals(fullname2.trim())) {
						retval=true;
						break;
					}
				}
				if (!(retval))
					break;	
			}
		}
		if (DEBUG) System.out.println("\t\tExit attributesEqual");
		return retval;
	}
	
	
	/**
	 * Only attributes named by XML_CLASS are inspected. A class value that does not start with
	 * ibmstr gives true, and a node with no such attribute gives false.
	 */
	private static boolean anyNonIbmAttributes(Node node, String ibmstr, PrintStream _out) {
		
		boolean retval = false;		
		if (DEBUG) {
			System.out.println("\t\t\tEnter anyNonIbmAttributes");
			System.out.println("\t\t\t[node]: "+node.getNodeName());
		}
		NamedNodeMap attr1 = node.getAttributes();
		for (int ii=0;ii<attr1.getLength();ii++) {
			if (DEBUG) {
				System.out.println("\t\t\t\t===> +------------------------------------------------------------------");
				System.out.println("\t\t\t\t===> | "+node.getNodeName()+" "+attr1.item(ii).getNodeName()+"="+attr1.item(ii).getNodeValue());
				System.out.println("\t\t\t\t===> +------------------------------------------------------------------");
			}
			if (attr1.item(ii).getNodeName().equals(XML_CLASS)) {				
				if (!(attr1.item(ii).getNodeValue().startsWith(ibmstr))) {
					retval=true;
					break;
				}
			}
		}
		if (DEBUG) System.out.println("\t\t\tExit anyNonIbmAttributes");
		return retval;
	}	

	/**
	 * The arguments are the parent tag, the merge tag, the template file, and the file that is
	 * both merged in and overwritten. With no arguments, only a usage hint is printed.
	 */
	public static void main(String[] args) throws Exception {
		try {
			if (args.length==0) {
				System.out.println("Try something line:");
				System.out.println("<java -cp jar_file>  com.ibm.itim.util.XMLParserExt MODEL CLASS enRoleModel.xml.template enRoleModel.xml");				
			}
			else
				mergeXMLWithoutDup(args[0], args[1], new File(args[2]), new File(args[3]));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
