package com.ibm.itim.dataservices.ldap.filter.parser;

/**
 * The token types of the LDAP filter grammar, numbered as LdapFilterASTParser's token names list
 * them (the tree parser matches the nodes of a filter's tree by these numbers).
 */
public interface LdapFilterScannerTokenTypes {
    int EOF = 1;
    int NULL_TREE_LOOKAHEAD = 3;
    int LPAREN = 4;
    int RPAREN = 5;
    int AMP = 6;
    int PIPE = 7;
    int EXCLAIM = 8;
    int EQ = 9;
    int APPROX = 10;
    int LTE = 11;
    int GTE = 12;
    int SUM = 13;
    int MINUS = 14;
    int DIV = 15;
    int MOD = 16;
    int LCURLY = 17;
    int RCURLY = 18;
    int DOT = 19;
    int DOLLAR = 20;
    int VALUE = 21;
    int ATTR = 22;
    int STAR = 23;
    int DN = 24;
    int COLON = 25;
    int ASSIGN = 26;
    int WS = 27;
    int ALPHA = 28;
    int LOWER_CASE = 29;
    int UPPER_CASE = 30;
    int DIGIT = 31;
    int DIGITS = 32;
    int HEXDIGIT = 33;
    int ESCAPE = 34;
    int COMMA = 35;
    int SUB = 36;
    int PRESENT = 37;
    int EXPR = 38;
    int LITERAL_parent = 39;
    int LITERAL_owner = 40;
    int LITERAL_organization = 41;
    int LITERAL_supervisor = 42;
    int LITERAL_manager = 43;
    int LITERAL_sponsor = 44;
    int LITERAL_administrator = 45;
    int LITERAL_role = 46;
    int LITERAL_account = 47;
    int LITERAL_service = 48;
    int LITERAL_system = 49;
    int PTRN = 50;
}
