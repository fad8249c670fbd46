/*
 * Builds four column style descriptors, tcm1 to tcm4, all with black text. tcm1 to tcm3 also draw
 * 1px solid borders and clip overflowing text with an ellipsis. init fills and registers them.
 * setStyleValue copies one property into tcm1, tcm2 and tcm3 only, and getNewInstance returns a
 * fresh object of this class.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Table column style information.
 */
public class NeutralTableColumnStyleInfo extends NeutralContainerStyleInfo {

	public static final String COPYRIGHT =
	        "Licensed Materials-Property of Example Vendor\n"
	            + "PS for the Web\n"
	            + "(C)Copyright Example Vendor 2000,2006\n"
	            + "All rights reserved\n"
	            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

	/**
	 * Constructor.
	 */
	public NeutralTableColumnStyleInfo() {
		super( );
	}

	/**
	 * Initializes the style information.
	 */
	public void init() {
		StyleDescriptor sd = new StyleDescriptor( "tcm1" );
		sd.setStyleValue( "font-weight", "bold" );
		sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
		sd.setStyleValue( "background-color", "#b7b7b7" ); //$NON-NLS-1$
		// The four border colors run top, right, bottom, left, so light top and left edges against
		// dark right and bottom edges give a raised, bevelled look.
		sd.setStyleValue( "border-color", "#fafafa #6e6e6e #6e6e6e #fafafa" ); //$NON-NLS-1$
		sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
		sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
		// text-overflow ellipsis only shows on clipped content, which is why overflow is hidden on
		// the same descriptor.
		sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
		sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$
		addStyleDescriptor( sd );

		// tcm4 sets only font and background, with no border or clipping rules, unlike the other
		// three.
		sd = new StyleDescriptor( "tcm4" );
		sd.setStyleValue( "font-size", "smaller" );
		sd.setStyleValue( "font-weight", "bold" );
		sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
		sd.setStyleValue( "background-color", "#b7b7b7" ); //$NON-NLS-1$
		addStyleDescriptor( sd );

		sd = new StyleDescriptor( "tcm2" );
		sd.setStyleValue( "font-size", "smaller" );
		sd.setStyleValue( "font-weight", "bold" );
		sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
		sd.setStyleValue( "background-color", "#eaeadb" ); //$NON-NLS-1$
		// Three edges share the #eaeadb background color, so only the right edge stands out as a
		// #6e6e6e line.
		sd.setStyleValue( "border-color", "#eaeadb #6e6e6e #eaeadb #eaeadb" ); //$NON-NLS-1$
		sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
		sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
		sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
		sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$
		addStyleDescriptor( sd );

		sd = new StyleDescriptor( "tcm3" );
		sd.setStyleValue( "font-size", "smaller" );
		// tcm3 is the only descriptor here with normal weight. It keeps tcm1's bevelled border but
		// uses a different background and smaller text.
		sd.setStyleValue( "font-weight", "normal" );
		sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
		sd.setStyleValue( "background-color", "#dfe5ef" ); //$NON-NLS-1$
		sd.setStyleValue( "border-color", "#fafafa #6e6e6e #6e6e6e #fafafa" ); //$NON-NLS-1$
		sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
		sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
		sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
		sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$

		addStyleDescriptor( sd );

	}

	/**
	 * Sets the value for <code>styleName</code>.
	 * 
	 * @param styleName The style name.
	 * @param value The value.
	 */
	public void setStyleValue( String styleName, Object value ) {
		// tcm4 is not in this list, so it keeps the values init gave it; setStyleValue("color", x)
		// reaches three descriptors but not tcm4.
		setStyleValue( "tcm1", styleName, value ); //$NON-NLS-1$
		setStyleValue( "tcm2", styleName, value );
		setStyleValue( "tcm3", styleName, value );
	}

	/**
	 * Returns a new instance.
	 * 
	 * @return The new instance.
	 */
	protected AStyleInfo getNewInstance() {
		return new NeutralTableColumnStyleInfo();
	}
}
