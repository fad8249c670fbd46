package com.ibm.itim.common;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.util.XMLParserPool;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Runs a string through the registered detectors in order. The first detector whose is() returns
 * true decides the result. If none matches, the input is returned unchanged.
 */
public class EnhancedStringValueConverter {
    
    /**
     * Filled once by the static block below. Insertion order is the order in which detectors are
     * checked.
     */
    private static Collection detectors = new ArrayList(4); 

	/**
	* Converts the content of string into either the provided string (if no
	* enhancements are detected) or enhanced representation.
	* @param value String to be converted 
	* @return enhanced string
	*/
	public static String convert(String value) {
    
	    String retValue;
	    
	    // Only the first matching detector runs. XML is tried before DN, so a document that also
	    // contains an erglobalid DN is handled as XML.
	    Iterator iter = detectors.iterator();
        while (iter.hasNext()) {
            ContentDetectorInterface detector = (ContentDetectorInterface)iter.next();
            if (detector.is(value)) {
                retValue = detector.process(value);
                return retValue;
            }
        }
    
		// Also reached for null, since neither detector accepts null.
		return value;
	}
    
    static {
	    
	    // XML must stay ahead of DN. Otherwise an ENTITLEMENT document holding a DN would be sent
	    // to the directory lookup whole.
	    detectors.add(new XMLDetector());
	    detectors.add(new DNDetector());   
	}
    
	/**
	 * Matches any string that contains "<?xml" anywhere, not only at the start.
	 */
	private static final class XMLDetector implements ContentDetectorInterface {
		
		public boolean is(String value) {
		    if (value != null && value.trim().indexOf("<?xml") >= 0) {
		        return true;
		    }
		    return false;
		}
		
		/**
		 * Only a root element named ENTITLEMENT (any case) is rewritten, to the text of its TARGET
		 * element; any other root gives back the original value. If there is no TARGET element,
		 * the result is null. The finally block hands the pooled reader back even when parsing or
		 * lookup throws.
		 */
		public String process(String value) {
		    String elementData, rootElement;
		    
		    GenericSAXParser parser = null;
		    try {
		        parser = new GenericSAXParser();
		        // This pass only learns the root name. getElementData parses the whole document a
		        // second time.
		        parser.parse(value.trim());
		        rootElement = parser.getRootElementName();
		        if ("ENTITLEMENT".equalsIgnoreCase(rootElement)) {
		            elementData = parser.getElementData(value.trim(), "TARGET");
		            DNDetector dnDetector = new DNDetector();
		            // A TARGET holding an erglobalid DN is replaced by the looked-up object name.
		            if (dnDetector.is(elementData)) {
		                elementData = dnDetector.process(elementData);
		            }
		            return elementData;
		        }
		        
		        return value;
		    }
		    finally {
		        if (parser != null) {
		            parser.release();
		        }
		    }
		}
	}

	/**
	 * Accepts only valid DNs that contain lowercase "erglobalid". process returns the directory
	 * object's name, or the DN itself when the object is missing, the lookup fails to communicate,
	 * or the name is null.
	 */
	private static final class DNDetector implements ContentDetectorInterface {
		
		public boolean is(String value) {
		    if (value != null && value.indexOf("erglobalid") != -1 && DistinguishedName.isDN(value)) {
		        return true;
		    }
		    return false;
		}
		
		public String process(String value) {
		    String retValue = null;
		    try {
		        DirectoryObjectSearch dSearch = new DirectoryObjectSearch();
		        retValue = dSearch.lookup(new DistinguishedName(value)).getDirectoryObject().getName();
		    }
		    catch (ObjectNotFoundException e) {
		        // ignore and return original value
		    }
		    catch (ModelCommunicationException e) {
		        // ignore and return original value
		    }
		    
		    if (retValue != null) {
		        return retValue;
		    }
		    
		    return value;
		}
	}
	
	private interface ContentDetectorInterface {
		
		public boolean is(String value);
		
		public String process(String value);
	}
	
    /**
     * Single-use SAX handler holding per-parse state in fields, so one instance must not be shared
     * between threads. It borrows an XMLReader from a static pool, and release() must be called
     * once when done.
     */
    private static final class GenericSAXParser extends DefaultHandler {
            
        private String rootElementName = null;
        
        private String nameAttributeValue = null;
        
        private boolean isError = false;
        
        private String elementData = null;
    
        private String elementName = null;
        
        private StringBuffer cData = null;
        private static final XMLParserPool parserPool = new XMLParserPool();
        private static final String encoding = "UTF-8";
        private XMLReader parser = null;
        
        /**
        * Default Constructor, sets the error flag if it can not get hold
        * of an XMLReader
        */
        GenericSAXParser() {
            try {
                // If acquiring fails, parser stays null. Every later parse then fails inside its
                // try and only sets isError.
                parser = parserPool.acquire();
            } catch (Exception e) {
                isError = true;
            }
        }
    
        /**
        * Parses the input for well formed Xml.
        * @input String xml to be parsed 
        */
        void parse(String value) {
            // Clears results from any earlier parse so getElementData's second pass starts fresh.
            // elementName is deliberately kept.
            reset();
            boolean setValidation = false;
            try {
                Reader reader = new StringReader(value);
                // DTD validation is off; only well-formedness failures stop the parse.
                parser.setFeature("http://xml.org/sax/features/validation", setValidation);            
                parser.setContentHandler(this);
                parser.setErrorHandler(this);
                // Routes external entities to resolveEntity below, which supplies empty input.
                parser.setEntityResolver(this);
                parser.parse(new InputSource (reader));
            } catch (Exception e) {
                // Any failure only sets isError. Fields filled before the failure keep their
                // values.
                isError = true;
            }
        }
    
        /**
        * Get the name of the Root Element in the Xml Document.
        * If an exception was thrown or not yet parsed then this is null
        */
        String getRootElementName() {
            return rootElementName;
        }
    
        /**
         * Get the name attribute value of the root element.
         * If an exception was thrown or not yet parsed then this is null
        */
        String getNameAtributeValue() {
            return nameAttributeValue;
        }
        
        /**
         * Check to see if an error occured during parsing 
         * @return true - indicates that parsing of data failed;
         *          false - success
        */
        boolean isError() {
            return isError;
        }
        
        /**
         * Looks for elementName in xml and returns its data.
         * @param xml String on which to parse
         * @param elementName element which we want to parse out of the xml
         * @return data for the requested element
         */
        String getElementData(String xml, String elementName) {
            // Stays set for later parses on this instance. Matching is case-insensitive.
            this.elementName = elementName;
            parse(xml);
            return elementData;
        } 
        
        
        // DefaultHandler implementation

        /**
         * External entities are never loaded; an empty source is returned instead.
         */
        public InputSource resolveEntity(String publicId, String systemId) {
            // An empty source rather than null keeps the reader from fetching the systemId itself.
            return new InputSource(new StringReader(""));
        }

        /**
        * Called at the start of document parsing.
        */
        public void startDocument() {
            // do nothing here since we are parsing started from a string
        }
    
        /**
        * Called for the start of each element.
        * Only alter the values of name and attributes if these values have not
        * already been set.
        * If we are interested in this element as a result of trying to extract
        * the data, then set up a cData buffer object.
        */
        public void startElement(String uri, String local, String raw, Attributes attrs) {
            // Only the first element seen, the root, sets the root name and name attribute. "name"
            // wins over "NAME".
            if (rootElementName == null) {
                rootElementName = local;
    
                nameAttributeValue = attrs.getValue("name");
                if (nameAttributeValue == null) {
                    nameAttributeValue = attrs.getValue("NAME");
                }
            } 
            
            // equalsIgnoreCase(null) is false, so no text is collected until an element name is
            // requested. Each matching start tag begins a new buffer.
            if (local.equalsIgnoreCase(elementName)) {
                cData = new StringBuffer();
            }        
        }
    
        /**
        * Called at the end of each element.
        * We check to see if the tag we are finishing is the one we are looking
        * for, if so we save the buffered char data and set it to null.
        */
        public void endElement(String ns, String name, String raw) {
            // With several matching elements, the last one closed wins.
            if (name.equalsIgnoreCase(elementName)) {
                elementData = cData.toString();
                cData = null;
            }       
        }
    
        /**
        * Implementation of the <code>characters()</code> method defined by
        * SAX.
        */
        public void characters(char[] ch, int start, int length) {          
            // Collects all text inside the matched element, including text of its children.
            if (cData != null) {
                cData.append(ch, start, length);
            }
        }
    
        /**
        * Called for each group of whitespace.
        */
        public void ignorableWhitespace(char[] ch, int start, int length) {
            // do nothing
        }
        
        /**
         * Implementation of the <code>processingInstruction()</code> method defined by
         * SAX.
        */
        public void processingInstruction(String target, String data) {
            // do nothing
        }
        
        /*
         * Implementation of the <code>warning()</code> method defined by
         * SAX.
        */
        public void warning(SAXParseException ex) {
            // do nothing
        }
    
        /*
         * Implementation of the <code>error()</code> method defined by
         * SAX.
        */
        public void error(SAXParseException ex) {
            // do nothing
        }
        
        /*
         * Implementation of the <code>fatalError()</code> method defined by
         * SAX.
        */
        public void fatalError(SAXParseException ex) throws SAXException {
            // do nothing
        }
            
        private void reset() {
            this.rootElementName = null;
            this.nameAttributeValue = null;
            this.isError = false;
            this.elementData = null;
            this.cData = null;
        }
        
        /**
         * Returns the reader to the shared pool. Use this instance no further afterwards.
         */
        private void release() {
            parserPool.release(parser);
        }
    }
}
