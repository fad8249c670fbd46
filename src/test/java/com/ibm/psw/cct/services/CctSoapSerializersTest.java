/*
 * Round-trips a console configuration through the SOAP mapping registry of the discovery service's
 * calls. The XML is parsed into a console configuration and its first config is taken. That config
 * is marshalled with SOAP encoding inside a wrapping element, the text is parsed back into a
 * namespace-aware DOM, and the element is unmarshalled. The copy is then compared field by field,
 * down to nested task details and the navigation tree.
 */
package com.ibm.psw.cct.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.psw.cct.config.CctConfigImpl;
import com.ibm.psw.cct.config.CctConsoleConfigImpl;
import com.ibm.psw.cct.config.ICctNavigationNode;
import com.ibm.psw.cct.config.ICctTaskInfo;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.soap.Constants;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** The discovery service's SOAP serializers write a console configuration and read it back. */
class CctSoapSerializersTest
{
	@Test
	void writesAndReadsBackConfiguration() throws Exception
	{
		CctConsoleConfigImpl console = new CctConsoleConfigImpl();
		// The sample covers the awkward cases: USERS has no taskURL, while PEOPLE is a welcome
		// task with two roles, a resource type and a window feature. The navigation nests PEOPLE
		// under USERS, so the child nodes and their task links must survive too.
		console.addConsoleXML(new StringReader("<config ID='console' version='2' bundleName='texts' bannerURL='/banner.jsp'>"
				+ "<task ID='USERS' textKey='users'><authorizedRoleName>admin</authorizedRoleName></task>"
				+ "<task ID='PEOPLE' textKey='people' taskURL='/people.jsp' welcomeTask='true'><authorizedRoleName>admin</authorizedRoleName>"
				+ "<authorizedRoleName>manager</authorizedRoleName><resourceType name='person' className='Person'/>"
				+ "<windowInfo windowName='people'><feature name='width' value='400'/></windowInfo></task>"
				+ "<portfolioNavigation><node task='USERS'><node task='PEOPLE'/></node></portfolioNavigation></config>"));
		CctConfigImpl config = (CctConfigImpl) console.getConfigs()[0];

		// the mapping registry of the service's calls
		Method createCall = CctDiscoveryService.class.getDeclaredMethod("createCall");
		createCall.setAccessible(true);
		SOAPMappingRegistry smr = ((Call) createCall.invoke(null)).getSOAPMappingRegistry();
		SOAPContext ctx = new SOAPContext();
		StringWriter out = new StringWriter();
		// The wrapper binds the xsi prefix, which the marshalled output relies on for its type
		// attributes; without it the namespace-aware parse below could not resolve them.
		out.write("<return xmlns:xsi='" + Constants.NS_URI_CURRENT_SCHEMA_XSI + "'>");
		// Writes the config as an element named "config", encoded under the SOAP encoding style.
		smr.marshall(Constants.NS_URI_SOAP_ENC, CctConfigImpl.class, config, "config", out, new NSStack(), ctx);
		out.write("</return>");

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// The first child element of the wrapper is the marshalled "config" element, and that
		// element is what gets unmarshalled.
		Element e = DOMUtils.getFirstChildElement(factory.newDocumentBuilder().parse(new InputSource(new StringReader(out.toString()))).getDocumentElement());
		CctConfigImpl back = (CctConfigImpl) smr.unmarshall(Constants.NS_URI_SOAP_ENC,
				new QName("http://config.cct.ps.ibm.com/", "CctConfigImpl"), e, ctx).value;

		assertEquals("console", back.getID());
		assertEquals("2", back.getVersion());
		assertEquals("/banner.jsp", back.getBannerURL());
		// Both tasks must come back, including USERS without a URL.
		assertEquals(2, back.getAllTasks().length);
		ICctTaskInfo people = back.getTask("PEOPLE");
		assertEquals("/people.jsp", people.getTaskURL());
		assertEquals(true, people.isWelcomeTask());
		assertArrayEquals(new String[] { "admin", "manager" }, people.getAuthorizedRoleNames());
		assertEquals("person", people.getResourceTypes()[0].getName());
		assertEquals("400", people.getWindowInfo().getFeatures()[0].getValue());
		// The navigation root itself holds the top-level nodes, and its first child is USERS.
		ICctNavigationNode users = back.getPortfolioNavigation().getNavigationRoot().getChildNodes()[0];
		assertEquals("USERS", users.getTask().getID());
		// The child node's task must resolve to PEOPLE, checked through its URL.
		assertEquals("/people.jsp", users.getChildNodes()[0].getTask().getTaskURL());
	}
}
