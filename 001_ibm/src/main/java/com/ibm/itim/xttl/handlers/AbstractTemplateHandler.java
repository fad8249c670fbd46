package com.ibm.itim.xttl.handlers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.ContainerSegment;
import com.ibm.itim.xttl.segments.SegmentFactory;
import com.ibm.itim.xttl.segments.StringSegment;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;

/**
 * The {@link AbstractTemplateHandler} abstract base class is used to create the
 * template model that can later be rendered for output. It is important to note that
 * input string data may represent an XHTML document or plain text document.
 * The class is based on the SAX API to parse the plain text or XHTML string
 * and thus provides the implementation that defines how each type of segment (XTTL data)
 * contained in an XHTML or plain text based template input string creates itself based on the
 * element attributes contained within the XHTML input for the specific XTTL segment data.
 * Note this class also creates {@link com.ibm.itim.xttl.segments.StringSegment StringSegments} for
 * non segment/segment data, but does not generate the output itself (strings in, strings out).
 * 
 * @see com.ibm.itim.xttl.segments.TemplateSegment
 * @see com.ibm.itim.xttl.segments.SegmentFactory
 */
public abstract class AbstractTemplateHandler
implements ContentHandler, ErrorHandler, EntityResolver, LexicalHandler {

	/** the trace logger for this class */
	private static final PDLogger TRC = JLogUtil.getTraceLogger( AbstractTemplateHandler.class );

	/** used to dump important data on entry to all public methods in this class */
	protected final boolean TRACE_MAX = TRC.isLoggable( Level.DEBUG_MAX );
	
	/** used to dump important data on all non-trivial public methods in this class */
	protected final boolean TRACE_MID = TRC.isLoggable( Level.DEBUG_MID );
	
	/** used to dump important data when exceptions occur on all non-trivial public methods in this class */
	protected final boolean TRACE_MIN = TRC.isLoggable( Level.DEBUG_MIN );

	/** the segment factory */
	protected SegmentFactory segmentFactory = null;

	/** the stack of segments */
	protected Stack segmentStack = null;

	/** the current locator assigned during parsing */
	protected Locator locator = null;
	
	/** the root segment of the resulting template tree */
	protected TemplateSegment rootSegment = null;

	/** true if this handler is processing lexical events */
	boolean processLexicalEvents;

	/** true if an extra string segment was added for an entity (XHTML-specific) */
	protected boolean regeneratedAnEntity;

	/**
	 * Writes to the trace log on any non-trivial method
	 * @param methodName the method name from which this exception was thrown
	 * @param message the message to write to the trace log
	 * @param throwable throwable containing stack info
	 */
	protected void traceException( String methodName, String message, Throwable throwable ) {
		// The trace flags are read once when the handler is built, so a later change of log level
		// does not affect this instance.
		if( TRACE_MIN ) {
			TRC.exception( Level.DEBUG_MIN, methodName, message, throwable );
		}
	}

	/**
	 * Creates a new instance of {@link AbstractTemplateHandler} for the specified
	 * {@link SegmentFactory} to be used to supply segments to build the model.
	 * 
	 * @param segmentFactory	the {@link SegmentFactory} used to supply segments
	 */
	protected AbstractTemplateHandler( SegmentFactory segmentFactory ) {

		// The segment stack is created only in startDocument, so any callback that touches the
		// stack needs startDocument to run first.
		this.segmentFactory = segmentFactory;
	}

	/**
	 * Returns the current container, i.e, the top of the segment stack.
	 * 
	 * @return	The current container segment.
	 */
	protected ContainerSegment getCurrentContainer() {

		// Stack.peek throws EmptyStackException when nothing is pushed. The cast holds because
		// only the root and factory-declared containers are pushed.
		return (ContainerSegment) segmentStack.peek();
	}

	/**
	 * Creates the root segment instance for this template based on the
	 * specified namespace, qName, and attributes.
	 * 
	 * @param dtdHeader		the string representing the root template dtd header 
	 * @param namespace		the namespace of the root container being created
	 * @param qName			the qualified where the root container is indentified (xhtml:root)
	 * @param attributes	the attributes for the root container
	 * @throws SAXException	any template exceptions are wrapped and rethrown as SAXExceptions
	 */
	protected void createRootSegment( String dtdHeader, String namespace, String qName, Attributes attributes )
	throws SAXException {

		try {

			// If creation fails, nothing is pushed and the wrapped exception keeps the original as
			// its cause.
			rootSegment = segmentFactory.createRootSegment( dtdHeader, namespace, qName, attributes );

		} catch( TemplateParseException tpe ) {
			
			traceException( 
					"createRootSegment",
					"TemplateParseException thrown on creating root segment:" + qName,
					tpe );
					
			throw new SAXException( tpe );
		}

		// push the root to get the stack ready
		segmentStack.push( rootSegment );
	}

	/**
	 * Creates the current segment instance based on the specified namespace and attributes.
	 * 
	 * @param qName			the segment qName
	 * @param attributes	the segment attributes
	 * @return	The segment object for the specified namespace.
	 * @throws SAXException	any template exceptions are wrapped and rethrown as SAXExceptions
	 */
	protected TemplateSegment createSegment( String qName, Attributes attributes )
	throws SAXException {

		try {

			// Only creates the segment and leaves the stack alone. Pass the result to
			// updateSegmentStack to place it in the tree.
			return segmentFactory.createSegment( qName, attributes );

		} catch( TemplateParseException tpe ) {

			traceException(
					"createSegment",
					"TemplateParseException thrown creating the current segment:" + qName,
					tpe );
			
			throw new SAXException( tpe );
		}
	}

	/**
	 * Updates the segment stack with the current segment.  If the current segment is
	 * a container then it is added to the stack; however, if it is not a container
	 * then it is appended to it's parent's list of child segments.
	 * 
	 * @param newSegment	the newly created segment
	 * @throws SAXException	any template exceptions are wrapped and rethrown as SAXExceptions
	 */
	protected void updateSegmentStack( TemplateSegment newSegment ) 
	throws SAXException {

		// A container is pushed unattached and joins its parent only when endElement pops it. This
		// check on getName() must agree with the check on qName in endElement, or pushes and pops
		// stop pairing.
		if( segmentFactory.isContainer( newSegment.getName() ) ) {

			segmentStack.push( newSegment );

		} else {

			try {
				// validation is done on non-containers immediately.
				// Containers are validated by the endElement() method.
				newSegment.validate();
				
			} catch( TemplateParseException tpe ) {

				traceException( 
						"updateSegmentStack",
						"TemplateParseException on validating the new segment: " + newSegment.toXML(),
						tpe );
				
				throw new SAXException( tpe );
			}

			// Because validation runs first, a segment that fails validation is never attached.
			getCurrentContainer().addSegment( newSegment );
		}
	}

	/**
	 * Returns the root {@link TemplateSegment}
	 * 
	 * @return	the root {@link TemplateSegment}
	 */
	public TemplateSegment getRootContainer() {

		// Null until createRootSegment succeeds. startDocument resets it to null for each parse.
		return rootSegment;
	}

	public Locator getDocumentLocator() {
		return locator;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	public void setDocumentLocator( Locator locator ) {
		this.locator = locator;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	public void startDocument()
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "startDocument", "Entry - Exit" );
		}

		// All per-parse state is reset here, so one handler instance can parse several documents
		// in turn.
		rootSegment = null;
		segmentStack = new Stack();
		regeneratedAnEntity = false;
		processLexicalEvents = true;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
	 */
	public void startPrefixMapping( String prefix, String uri )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "startPrefixMapping", "prefix:" + prefix + ", uri:" + uri );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement( String namespace, String localName, String qName, Attributes attributes )
	throws SAXException {

		// Only traces. Subclasses build segments here with createRootSegment, createSegment and
		// updateSegmentStack.
		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "startElement", "namespace:" + namespace
					+ ", localName:" + localName
					+ ", qName:" + qName
					+ ", attrs.getLength():" + attributes.getLength()
					+ ", attrs:[{" + XhtmlUtil.attributesToString(attributes) + "}]" );
		}

		// empty implementation
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement( String namespace, String localName, String qName )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "endElement", "namespace:" + namespace + ", localName:" + localName + ", qName:" + qName );
		}

		if( segmentFactory.isContainer( qName ) ) {

			// The container is popped, validated, and then attached to the new top of the stack,
			// its parent. So it is added only after all its children are in place.
			TemplateSegment newContainer = (TemplateSegment) segmentStack.pop();
			try {
				
				newContainer.validate();
				
			} catch( TemplateParseException tpe ) {
				
				traceException( 
						"endElement",
						"TemplateParseException on validating the new container: " + newContainer.toXML(),
						tpe );
						
				throw new SAXException( tpe );
			}

			getCurrentContainer().addSegment( newContainer );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
	 */
	public void characters( char[] characters, int start, int length )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( 
					Level.DEBUG_MAX, 
					this, 
					"characters", 
					"length: " + length + ", chars: {" + new String( characters, start, length ) + "}" );
		}

		// startEntity has already added the entity reference as text, so the replacement text that
		// follows is dropped. Only the first characters call after it is skipped.
		if( regeneratedAnEntity ) {
			
			regeneratedAnEntity = false;
			
		} else {
			
			// Each call becomes its own segment. The parser may split one run of text over several
			// calls, so neighbouring StringSegments can occur.
			getCurrentContainer().addSegment( new StringSegment( new String( characters, start, length ) ) );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
	 */
	public void ignorableWhitespace( char[] characters, int start, int length )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( 
					Level.DEBUG_MAX, 
					this, 
					"ignorableWhitespace", 
					"length: " + length + ", whitespace: {" + new String( characters, start, length ) + "}" );
		}

		// Ignorable whitespace is kept as segments like any other text.
		getCurrentContainer().addSegment( new StringSegment( new String( characters, start, length ) ) );
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
	 */
	public void endPrefixMapping( String prefix )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "endPrefixMapping", "prefix:" + prefix );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endDocument()
	 */
	public void endDocument()
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "endDocument", "Entry - Exit" );
		}

		// The stack is dropped once parsing ends. The root stays reachable through
		// getRootContainer.
		segmentStack.clear();
		segmentStack = null;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	public void processingInstruction( String target, String data )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "processingInstruction", "target:" + target + ", data:" + data );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
	 */
	public void skippedEntity( String name )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "skippedEntity", "name:" + name );
		}
	}

	public void error( SAXParseException exception )
	throws SAXException {

		// error, fatalError and warning only trace and never rethrow, so whether parsing stops is
		// left to the parser.
		traceException(
				"error",
				"SAXParseException - exception.getPublicId():" + exception.getPublicId()
						+ ", exception.getSystemId():" + exception.getSystemId()
						+ ", exception.getColumnNumber():" + exception.getColumnNumber()
						+ ", exception.getLineNumber():" + exception.getLineNumber(),
				exception );
	}

	public void fatalError( SAXParseException exception )
	throws SAXException {

		traceException(
				"fatalError",
				"SAXParseException - exception.getPublicId():" + exception.getPublicId()
						+ ", exception.getSystemId():" + exception.getSystemId()
						+ ", exception.getColumnNumber():" + exception.getColumnNumber()
						+ ", exception.getLineNumber():" + exception.getLineNumber(),
				exception );
	}

	public void warning( SAXParseException exception )
	throws SAXException {

		traceException(
				"warning",
				"SAXParseException - exception.getPublicId():" + exception.getPublicId()
						+ ", exception.getSystemId():" + exception.getSystemId()
						+ ", exception.getColumnNumber():" + exception.getColumnNumber()
						+ ", exception.getLineNumber():" + exception.getLineNumber(),
				exception );
	}

	/*
	 *
	 * EntityResolver interface
	 *
	 */

	/* (non-Javadoc)
	 * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String, java.lang.String)
	 */
	public InputSource resolveEntity( String publicID, String systemID )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "resolveEntity", "publicID:" + publicID + ", systemID:" + systemID );
		}

		// Returning null makes the SAX parser resolve the entity in its default way.
		return null;
	}

	/*
	 *
	 * LexicalHandler interface
	 *
	 */

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#startDTD(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void startDTD( String name, String publicId, String systemId )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "startDTD", "name:" + name + ", publicId:" + publicId + ", systemId:" + systemId );
		}

		// if doing dtd validation, ensure we don't translate entities in the dtd
		this.processLexicalEvents = false;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#endDTD()
	 */
	public void endDTD()
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "endDTD", "Entry - Exit" );
		}

		// Outside the DTD, entity events again produce segments.
		this.processLexicalEvents = true;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#startEntity(java.lang.String)
	 */
	public void startEntity( String name )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "startEntity", "name:" + name );
		}

		// Entities seen inside a DTD are ignored.
		if( processLexicalEvents ) {

			// The reference is kept as text built by XhtmlUtil.createEntity in place of its
			// expanded value.
			String entity = XhtmlUtil.createEntity( name ).toString();
			getCurrentContainer().addSegment( new StringSegment( entity ) );
			// set flag indicating the next characters event should be skipped
			regeneratedAnEntity = true;
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#endEntity(java.lang.String)
	 */
	public void endEntity( String name )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "endEntity", "name:" + name );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#startCDATA()
	 */
	public void startCDATA()
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "startCDATA", "Entry - Exit" );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#endCDATA()
	 */
	public void endCDATA()
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( Level.DEBUG_MAX, this, "endCDATA", "Entry - Exit" );
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ext.LexicalHandler#comment(char[], int, int)
	 */
	public void comment( char[] characters, int start, int length )
	throws SAXException {

		if( TRACE_MAX ) {
			TRC.text( 
					Level.DEBUG_MAX, 
					this, 
					"comment", 
					"length: " + length + ", chars:{" + new String( characters, start, length ) + "}" );
		}
	}
}
