/*
 * Fixed integer codes name each kind of token in an LDAP query string. The code that splits the
 * string and the code that reads the tokens both compare against them, so every constant must keep
 * a distinct value.
 */
package com.ibm.itim.adhocreport.util.ldaptosql;

/** 
 * A set of tokens that we can use to parse the Ldap Query string.
 * 
 * 
 */
public interface LdapLexerTokenTypes {
    /**
     * Codes start at 1 and no constant uses the value 2, so a new token type must not reuse any
     * code already listed here.
     */
    public final static int EOF = 1;
    public final static int NULL_TREE_LOOKAHEAD = 3;
    public final static int AND = 4;
    public final static int OR = 5;
    public final static int NOT = 6;
    public final static int LEFTPAREN = 7;
    public final static int RIGHTPAREN = 8;
    public final static int EQUALS = 9;
    public final static int GT = 10;
    public final static int LT = 11;
    public final static int GE = 12;
    public final static int LE = 13;
    public final static int DQUOTE = 14;
    public final static int ALPHACHAR = 15;
    public final static int DIGIT = 16;
    public final static int NUMERICOPS = 17;
    public final static int WHITECHAR = 18;
    public final static int SPLCHARSET = 19;
    public final static int REGCHARSET = 20;
    public final static int CURLYOPEN = 21;
    public final static int CURLYCLOSE = 22;
    public final static int RELATIONSHIPNAME = 23;
    public final static int ATTRIB = 24;
    public final static int ATTRIBVAL = 25;
    public final static int SYSTEMEXPRESSION = 26;
}
