package com.ibm.itim.webclient.passwordreset;

import com.ibm.log.Level;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML utilities for constructing responses to password reset requests.
 */
public class XMLUtil {

    /** Classname for logging */
    private static final String CLASS_NAME = XMLUtil.class.getName();

    /**
     * Constructs the response header.
     */
    public static Document buildResponseHeader() throws ParserConfigurationException {
        // A new factory and builder are created on every call; none is cached.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        return builder.newDocument();
    }

    /**
     * Converts a Document object to a String
     */
    public static String convertDocToString(Document xmlDoc) throws TransformerConfigurationException,
            TransformerException {

        DOMSource domSource = new DOMSource(xmlDoc);
        StreamResult result = new StreamResult(new StringWriter());

        TransformerFactory factory = TransformerFactory.newInstance();
        // A Transformer created without a stylesheet copies the DOM to the writer unchanged.
        Transformer transformer = factory.newTransformer();
        transformer.transform(domSource, result);

        // The StreamResult wraps the StringWriter created above, so toString() returns the
        // serialized document.
        return result.getWriter().toString();
    }

    /**
     * Constructs the response message for a servlet request. If an error has occurred then the response will include
     * the errorMsg string in the response. Otherwise the response will include the status for the response and the
     * attributeMap if an attribute to value map is passed.
     *
     * @param error Indicates whether a error occurred in processing the servlet request.
     * @param errorMsg The error message id to return in the response.
     * @param status The status to return in the response.
     * @param attributeMap A map of attribute to value that will be returned in the response as additional attributes.
     * @return The XML response as a String.
     */
    public static String constructResponseMessage(boolean error, String errorMsg, String status, HashMap<String, String> attributeMap) {
        String xmlOutputString = null;

        try {
            Document xmlDoc = buildResponseHeader();
            Element topLevel = xmlDoc.createElement("ChallengeResponse");

            Element response = xmlDoc.createElement("Response");
            // When error is true, "failure" replaces whatever status was passed in.
            response.setAttribute("status", error?"failure":status);
            response.setAttribute("version", "6.0.0");
            topLevel.appendChild(response);

            // The Error element and the extra attributes exclude each other. For error=true and
            // errorMsg "X" the body is <ChallengeResponse><Response status="failure"
            // version="6.0.0"/><Error messageId="X"/></ChallengeResponse>.
            if (error) {
                Element errorTag = xmlDoc.createElement("Error");
                errorTag.setAttribute("messageId", errorMsg);
                topLevel.appendChild(errorTag);
            } else if (attributeMap != null) {
                // Add the map entries as attributes of the Response element
                Iterator<String> attrIt = attributeMap.keySet().iterator();
                while (attrIt.hasNext()) {
                    String key = attrIt.next();
                    // These attributes are set after status and version, so a map key named
                    // "status" or "version" overwrites those values.
                    response.setAttribute(key, attributeMap.get(key));
                }
            }

            // The root is attached only after all children are built, and serialization follows
            // immediately.
            xmlDoc.appendChild(topLevel);
            xmlOutputString = convertDocToString(xmlDoc);

        } catch (ParserConfigurationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "constructResponseMessage", e);           
            // This fallback is a hand-built string and always reports GENERAL_EXCEPTION, whatever
            // errorMsg and status were passed.
            xmlOutputString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ChallengeResponse>" +
            		"<Response status=\"failure\"/><Error messageId=\""
                    + "GENERAL_EXCEPTION" + "\"/></ChallengeResponse>";
        } catch (TransformerConfigurationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "constructResponseMessage", e);
            xmlOutputString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ChallengeResponse>" +
            "<Response status=\"failure\"/><Error messageId=\""
            + "GENERAL_EXCEPTION" + "\"/></ChallengeResponse>";
        } catch (TransformerException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "constructResponseMessage", e);
            xmlOutputString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ChallengeResponse>" +
            "<Response status=\"failure\"/><Error messageId=\""
            + "GENERAL_EXCEPTION" + "\"/></ChallengeResponse>";
        }

        return xmlOutputString;
    }
}
