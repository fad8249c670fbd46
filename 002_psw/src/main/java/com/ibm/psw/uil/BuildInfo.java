package com.ibm.psw.uil;

/**
 * Build information for IBM Presentation Services for the Web
 */
public class BuildInfo {
	
	static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
    "PS for the Web\n" +
    "(C)Copyright IBM Corp 2000,2006\n" +    
    "All rights reserved\n" +
    "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
	
	public static void main( String[] args ) {
		
		System.out.println();
		// The product line joins the name, the dotted version and the beta string in square
		// brackets.
		System.out.println("Product:         " + getProduct() + " " + getVRMP() + " [" + getBeta() + "]" );
		System.out.println();
		System.out.println("Build Date:      " + getBuildDate());
		System.out.println("Build JDK:       " + getBuildJDK());
		System.out.println("Build Level:     " + getLevel() );
		// Prints this class's fully qualified name, read at run time from the class literal.
		System.out.println("Build Info:      " + BuildInfo.class.getName() );
		System.out.println();
		System.out.println("Copyright:");
		System.out.println();
		System.out.println(getCopyright());
	}

	public static final String getProduct() {
		return "IBM Presentation Services for the Web";
	}
	
	public static final int getV() {
		return 5;
	}
	
	public static final int getR() {
		return 4;
	}
	
	public static final int getM() {
		return 0;
	}
	
	public static final int getPatch() {
		return 0;
	}
	
	public static final String getVRMP() {
		// String.valueOf makes this string concatenation from the start; with int operands first,
		// 5 + '.' would add the char's code numerically. Here the result is 5.4.0.0.
		return String.valueOf( getV()) + '.' + getR() + '.' + getM() + '.' + getPatch();
	}
	
	public static final String getBeta() {
		return "";
	}
	
	public static final String getLevel() {
		return "Base";
	}
	
	public static final String getBuildDate() {
		return "20141015_1242";
	}
	
	public static final String getBuildJDK() {
		return "1.6";
	}
	
	public static final String getCopyright() {
		return COPYRIGHT;
	}
	
}
