/*
 * Merges XML files through the DOM and writes the result back to disk. mergeXMLDocument copies
 * every node that an XPath expression selects in a source file under the parent of the last
 * matching node in a target file, then overwrites the target. mergeXMLWithoutDup works on elements
 * by tag name. It removes repeated copies inside the template, then appends each incoming element
 * that isEqualNode finds nowhere in the template under one parent element, and writes the result
 * to the last file. main runs two fixed mergeXMLDocument calls.
 */
package com.ibm.itim.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLParser {

	/**
	 * files[0] is the source and files[1] is the target, and the target is overwritten with the
	 * merged document. The one compiled expression is evaluated against both documents. No
	 * duplicate check is made, so merging the same source twice appends its matches twice.
	 */
	public static void mergeXMLDocument(String expression, File... files) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder();
		Document sourceDoc = builder.parse(files[0]);
		Document targetDoc = builder.parse(files[1]);

		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		XPathExpression expr = xpath.compile(expression);

		// Get TARGET Nodes
		Node kid = null;
		Object result = expr.evaluate(targetDoc, XPathConstants.NODESET);
		if (result == null) {
			throw new IOException(targetDoc + " :Expression doesn't evaluate to node");
		}
				
		NodeList nodes = (NodeList) result;
		// Target matches stay as they are. kid is left holding the last match for the source loop
		// below.
		for (int i =0;i<nodes.getLength();i++ ) {
			kid = nodes.item(i);
		}

		// Get SOURCE Nodes
		result = expr.evaluate(sourceDoc, XPathConstants.NODESET);
		if (result == null) {
			throw new IOException(sourceDoc+"Expression doesn't evaluate to node");
		}
				
		nodes = (NodeList) result;
		for (int i =0;i<nodes.getLength();i++ ) {
			Node sourceKid = nodes.item(i);
			Node imp = targetDoc.importNode(sourceKid, true);
			// Each source match is deep-imported into targetDoc before it is appended, since a
			// node owned by one Document can't be inserted into another. At least one target match
			// is needed whenever the source has matches, because kid supplies the parent.
			kid.getParentNode().appendChild(imp);
		}

		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer();
		Source source = new DOMSource(targetDoc);
		Result output = new StreamResult(files[1]);
		transformer.transform(source, output);
	}
	
	/**
	 * files[0] is the template and files[1] onward supply elements. The last file is both read as
	 * input and overwritten with the result, so with two files files[1] ends up holding the merge.
	 * mergeExpr and parentExpr are tag names matched by getElementsByTagName, not XPath.
	 */
	public static void mergeXMLWithoutDup(String parentExpr, String mergeExpr, File... files) throws Exception {
		
		DocumentBuilderFactory _factory = DocumentBuilderFactory.newInstance();
		_factory.setIgnoringComments(false);
		DocumentBuilder builder = _factory.newDocumentBuilder();
		if (files.length < 2) {
			throw new IOException ("Not enough files were passed in for the merge");
		}

		Document template = builder.parse(files[0]);
		NodeList orginialNodes = template.getElementsByTagName(mergeExpr);
		
		// Remove any duplicates from the origional file
		for (int loopIndex = (orginialNodes.getLength()-1); loopIndex >=0 ; loopIndex--) {
			// Removing an element also drops any nested elements with the same tag from the live
			// list, which can leave loopIndex past the end; item then returns null and the pass
			// stops.
			if (orginialNodes.item(loopIndex) == null) {
				break;
			}
			NodeList loopNodes = template.getElementsByTagName(mergeExpr);
			boolean found = false;
			for (int xx=0;xx<loopNodes.getLength();xx++) {
				if (nodesEqual(loopNodes.item(xx), orginialNodes.item(loopIndex))) {
					if (!loopNodes.item(xx).isSameNode(orginialNodes.item(loopIndex))) {
						found = true;
						break;
					}
				}
			}
			if (found) {
				Node removeNode = orginialNodes.item(loopIndex);
				removeNode.getParentNode().removeChild(removeNode);
			}				
		}
		
		for (int jj=1; jj<files.length;jj++) {
			Document openFile = builder.parse(files[jj]);
			NodeList nodes = openFile.getElementsByTagName(mergeExpr);
			
			for (int ii=0; ii<nodes.getLength();ii++) {
				// Re-read for every incoming element because earlier appends change the template,
				// so an element repeated within one incoming file is added only once.
				NodeList importedNodes = template.getElementsByTagName(mergeExpr);
				boolean alreadyImported = false;
	
				for (int zz=0 ;zz<importedNodes.getLength();zz++) {
					if (nodesEqual(nodes.item(ii), importedNodes.item(zz))) {
						alreadyImported = true;
						break;
					}
				}
	
				if (!alreadyImported) {
				Node _node = template.importNode(nodes.item(ii), true);
				NodeList parentNodes = template.getElementsByTagName(parentExpr);
				// There should only be one parent
				if (parentNodes.getLength() != 1) {
					throw new IOException(files[0]+": file down not have or has too many parent nodes called: " + parentExpr);
				}
				parentNodes.item(0).appendChild(_node);
				}				
			}
		}
		
		Transformer tFactory = TransformerFactory.newInstance().newTransformer();
		DOMSource source = new DOMSource(template);
		StreamResult _stream = new StreamResult(new StringWriter());
		
		tFactory.transform(source, _stream);
		Writer output = null;   
        output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(files[files.length-1]), "UTF-8"));  
        String xmlOutput = _stream.getWriter().toString();
        output.write(xmlOutput);  
        output.close();		  
	}

	private static boolean nodesEqual(Node node1, Node node2) {
		return node1.isEqualNode(node2);
	}

	public static void main(String[] args) throws Exception {
		try {
			mergeXMLDocument("//WORKFLOWEXTENSIONS/ACTIVITY", new File("C:/Parser/pimWorkflowextensions.xml"), new File("C:/Parser/workflowextensions.xml"));			
			mergeXMLDocument("//SYNTAX/SYNTAXDEF", new File("C:/Parser/pimWorkflowDataSyntax.xml"), new File("C:/Parser/workflowDataSyntax.xml"));			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
