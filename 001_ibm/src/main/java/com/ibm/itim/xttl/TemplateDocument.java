package com.ibm.itim.xttl;

import com.ibm.itim.xttl.segments.TextRootSegment;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.Serializable;

import org.xml.sax.InputSource;

/**
 * The {@link TemplateDocument} class is used to encapsulate the text and type of an XTTL template.
 * The content of the template is always in the form of a String, for both the text and the
 * XHTML template type.
 * <br><br>
 * <b>NOTE!</b> When the template type is Text, {@link TemplateDocument} wraps the template text in
 * a little XHTML. This allows it to be parsed through the input source for consistent behavior
 * when rendering the template.
 * 
 * @see	com.ibm.itim.xttl.segments.TextRootSegment
 */
public class TemplateDocument implements Serializable {

	private static final long serialVersionUID = -1209517105210764031L;

	/** Text template type value */
	public static final int TEXT_TEMPLATE_TYPE = 0;
	
	/** XHTML template type value */
	public static final int XHTML_TEMPLATE_TYPE = 1;

	/** the string content of this document */
	protected String 	template 	= null;
	/** the type of this document */
	protected int 		type 		= -1;

	/**
	 * Creates a {@link TemplateDocument} using the specified string as the template
	 * and using the specified template type.  
	 * 
	 * @param templateString	the string for the template
	 * @param type	the type of the template, either {@link TemplateDocument.#TEXT_TEMPLATE_TYPE TEXT_TEMPLATE_TYPE} 
	 * 				or {@link TemplateDocument.#XHTML_TEMPLATE_TYPE XHTML_TEMPLATE_TYPE}
	 * 
	 * @throws	IllegalArgumentException when <code>templateString</code> is null or <code>type</code>
	 * 			is not known.
	 */
	public TemplateDocument( String templateString, int type ) {
		
		// A null string is rejected before either branch, since both branches would dereference
		// it.
		if( templateString == null ) {
			
			throw new IllegalArgumentException( "TemplateDocument templateString parameter cannot be null." );
		}

		switch( type ) {
		
			case TEXT_TEMPLATE_TYPE: {
				
				// wrap the text template in our special tags so it can be parsed from
				// an input source and treated like xhtml
				StringBuffer templateStringBuffer = new StringBuffer( templateString );
				// The stored template becomes HEADER + text + FOOTER, and getTemplate returns this
				// wrapped form rather than the argument.
				templateStringBuffer.insert( 0, TextRootSegment.HEADER );
				templateStringBuffer.append( TextRootSegment.FOOTER );
				this.template = templateStringBuffer.toString();
				break;
				
			}
				
			case XHTML_TEMPLATE_TYPE:
				
				// XHTML is trimmed, because XML allows nothing before an XML declaration. Text
				// templates are not trimmed, so their surrounding whitespace is kept.
				template = templateString.trim();
				break;
				
			default: {
				
				throw new IllegalArgumentException( "TemplateDocument type parameter was not known." );
			}
		}
		
		// The type is assigned only after a known branch, so an unknown type never produces an
		// instance.
		this.type = type;
	}

	/**
	 * Sets the string content of this document.
	 * 
	 * @param template the template to set.
	 */
	public void setTemplate( String template ) {
		
		// The string is stored as given: no wrapping, trimming or null check, unlike in the
		// constructor.
		this.template = template;
	}

	public String getTemplate() {
		
		return template;
	}

	/**
	 * Sets the type of this document, either {@link TemplateDocument.#TEXT_TEMPLATE_TYPE TEXT_TEMPLATE_TYPE} 
	 * or {@link TemplateDocument.#XHTML_TEMPLATE_TYPE XHTML_TEMPLATE_TYPE}
	 * 
	 * @param type The type of the document to set.
	 */
	public void setType( int type ) {
		
		// The value is not checked against the two known types.
		this.type = type;
	}

	/**
	 * Returns the type of this document, either {@link TemplateDocument.#TEXT_TEMPLATE_TYPE TEXT_TEMPLATE_TYPE} 
	 * or {@link TemplateDocument.#XHTML_TEMPLATE_TYPE XHTML_TEMPLATE_TYPE}
	 * 
	 * @return Returns the type.
	 */
	public int getType() {
		
		return type;
	}

	/**
	 * Returns a new input source instance for this document.<br>
	 * 
	 * @return	a new InputSource instance based on the content of this document or null in case of 
	 * 			a null template. 
	 */
	public InputSource getInputSource() {
		
		// A null template can only come from setTemplate(null).
		if( template == null ) {
			
			return null;
		}
		
		// Each call builds a new reader, so each returned source can be parsed on its own.
		return new InputSource( new BufferedReader( new CharArrayReader( template.toString().toCharArray() ) ) );
	}
	
	/**
	 * Uses the same two fields as equals. For example, a null template with type 1 gives 37 + 1 =
	 * 38. Larger values wrap in int arithmetic.
	 */
	public int hashCode() {
		int hash = 37 * ( template == null ? 1 : template.hashCode() );
		hash += type;
		return hash;
	}

	/**
	 * Compares the stored text, so for text templates the wrapped forms are compared.
	 */
	public boolean equals( Object that ) {
		if( that != null && that instanceof TemplateDocument ) {
			TemplateDocument thatDocument = (TemplateDocument) that;
			return ( this.type == thatDocument.type ) &&
					( this.template == null ? thatDocument.template == null : this.template.equals( thatDocument.template ) );
		}
		return false;
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("[");
		result.append( TemplateDocument.class.getName() );
		result.append(" template=");
		result.append(this.template);
		result.append(", type=");
		result.append(this.type);
		result.append("]");
		return result.toString();
	}
}
