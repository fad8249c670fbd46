/*
 * Sets the version in the product descriptor during install and leaves it alone on uninstall.
 * install resolves the install folder and passes it to setVersionToITIMProductFile. That method
 * parses properties/version/ITIM.product into a DOM, replaces the text of the first version
 * element with a fixed string, and serializes the tree back over the same file. Any failure is
 * reduced to one log line.
 */
package com.ibm;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class SetVersion extends CustomCodeActionBase
{
	private static final String INSTALL_MESSAGE = "...";
	private static final String UNINSTALL_MESSAGE = "";


	public void install(InstallerProxy ip) throws InstallException
	{
		super.install(ip);
		String methodName = "install";
		verbose(methodName, "----- custom code: setVersion()...");
		
		// retrieve the pertinent data
		String installDir  = ip.substitute("$USER_INSTALL_DIR$");
		verbose(methodName, "----- install Dir:" + installDir);
		
		setVersionToITIMProductFile(installDir);
	}
	
	/**
	 * Uninstall has nothing to undo; the rewritten file is left as it is.
	 */
	public void uninstall(UninstallerProxy uip) {}

	public String getInstallStatusMessage() { return INSTALL_MESSAGE; }
	
	public String getUninstallStatusMessage() { return UNINSTALL_MESSAGE; }

	private void setVersionToITIMProductFile(String installDir)
	{
		String methodName = "setVersionToITIMProductFile";

		try{
			//get document builder factory
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// Validation, namespace awareness, DTD loading and external entity expansion are all
			// turned off, so parsing needs neither a DTD file nor network access. If the parser
			// does not support one of these features, setFeature throws, the catch below runs, and
			// the file stays unchanged.
			dbFactory.setValidating(false);
			dbFactory.setFeature("http://xml.org/sax/features/namespaces", false);
			dbFactory.setFeature("http://xml.org/sax/features/validation", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			//create document builder
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			// For example, installDir /opt/IBM/isim gives
			// /opt/IBM/isim/properties/version/ITIM.product.
			String ITIMProductFile = installDir + File.separator + "properties" + File.separator + "version" + File.separator + "ITIM.product";
			verbose(methodName, "ITIMProduct File:" + ITIMProductFile);

			//parse the product file
			Document doc = dBuilder.parse(new File(ITIMProductFile));

			//optional
			doc.getDocumentElement().normalize();

			//get the version number that is currently stored in the file
			NodeList nList1 = doc.getElementsByTagName("version");
			// Uses the first child node of the first version element. If the file has no such
			// element, item(0) is null and the resulting NullPointerException ends in the catch
			// with the file untouched.
			String oldVersionForLogging = nList1.item(0).getChildNodes().item(0).getNodeValue().trim();
			verbose(methodName, "Current version in ITIM.product " + oldVersionForLogging);

			//set the new version
			nList1.item(0).getChildNodes().item(0).setTextContent("6.0.2.1");

			//write the content into xml file
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			// A Transformer built without a stylesheet copies the tree as it is, and the result
			// overwrites the file that was just parsed.
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(new File(ITIMProductFile));
			transformer.transform(source, result);
		}catch(Exception anExcep){
			verbose(methodName, "Error parsing xml file : ITIM.product.");
		}
	}
	

	String getClassName()
	{
		return("setVersion");
	}
}
