/*
 * Parses a filter string by recursive descent into an ANTLR tree, then walks that tree to build
 * the statement that evaluates entries. filter() reads one parenthesised filter and calls itself
 * for &, | and !. item() reads a plain comparison, extensible() reads an extensible match, and
 * value() reads an assertion value. All of them advance the shared cursor pos through the trimmed
 * text.
 */
package com.ibm.itim.dataservices.ldap.filter;

import com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException;
import com.ibm.itim.dataservices.ldap.filter.model.FilterStatement;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterASTParser;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterRecognitionException;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterScannerTokenTypes;

import antlr.CommonAST;
import antlr.RecognitionException;
import antlr.collections.AST;

import java.util.Arrays;
import java.util.List;

/**
 * Reads an LDAP search filter (RFC 4515, with the program's relationship form
 * "(relationship.attribute=value)") into the tree the filter tree parser walks, and that parser's
 * statement, which then tells whether entries match the filter.
 */
public class LdapFilterInterpreter implements LdapFilterScannerTokenTypes {
    /**
     * The token type of a relationship is LITERAL_parent plus its index in this list, so the order
     * here must match the token types that follow LITERAL_parent.
     */
    private static final List<String> RELATIONSHIPS = Arrays.asList("parent", "owner", "organization",
            "supervisor", "manager", "sponsor", "administrator", "role", "account", "service");

    /** The filter as statements and expressions. */
    public FilterStatement statement;

    private final String filter;
    /**
     * Cursor into the trimmed filter. Each reading step moves it past what it consumed.
     */
    private int pos;

    public LdapFilterInterpreter(String filter) throws LdapFilterRecognitionException {
        this.filter = filter.trim();
        AST tree = filter();
        // Text left after the first complete filter is rejected. For "(a=1)(b=2)", pos stops at 5
        // while the length is 10.
        if (pos != this.filter.length()) {
            throw error("end of filter");
        }
        LdapFilterASTParser parser = new LdapFilterASTParser();
        try {
            parser.traverseTree(tree, null);
        } catch (RecognitionException e) {
            throw new LdapFilterRecognitionException(e.getMessage());
        }
        statement = parser.getTopFilterStatement();
    }

    /** Whether the filter can be read. */
    public static boolean isValid(String filter) {
        try {
            new LdapFilterInterpreter(filter);
            return true;
        } catch (LdapFilterRecognitionException e) {
            return false;
        }
    }

    /** Whether the entry of the context matches the filter. */
    public boolean match(EvaluationContext context) throws FilterEvaluationException {
        // A filter that yields no statement matches nothing.
        return statement != null && statement.evaluate(context);
    }

    private AST filter() throws LdapFilterRecognitionException {
        expect('(');
        AST node;
        char c = peek();
        // The do-while makes & and | take one or more subfilters. "(&)" fails when the nested call
        // expects '('.
        if (c == '&' || c == '|') {
            pos++;
            node = node(c == '&' ? AMP : PIPE, String.valueOf(c));
            do {
                node.addChild(filter());
            } while (peek() == '(');
        } else if (c == '!') {
            pos++;
            node = node(EXCLAIM, "!");
            node.addChild(filter());
        } else {
            node = item();
        }
        expect(')');
        return node;
    }

    private AST item() throws LdapFilterRecognitionException {
        int start = pos;
        // The attribute runs up to the first operator character or parenthesis. Surrounding spaces
        // are trimmed off afterwards.
        while (pos < filter.length() && "=~<>:()".indexOf(filter.charAt(pos)) < 0) {
            pos++;
        }
        String attr = filter.substring(start, pos).trim();
        char c = peek();
        if (c == ':') {
            return extensible(attr);
        }
        int type;
        if (c == '=') {
            type = EQ;
            pos++;
        } else if (filter.startsWith("~=", pos) || filter.startsWith(">=", pos) || filter.startsWith("<=", pos)) {
            type = c == '~' ? APPROX : c == '>' ? GTE : LTE;
            pos += 2;
        } else {
            // A lone '~', '<' or '>' without a following '=' ends up here.
            throw error("operator");
        }
        // This check runs after the operator, so "(=x)" is reported as a missing attribute.
        if (attr.length() == 0) {
            throw error("attribute");
        }
        String value = value();
        int dot = attr.indexOf('.');
        // Example: "(manager.cn=Bob)" becomes EXPR "manager.cn", holding a DOT with the
        // relationship token and ATTR "cn", plus an EQ node whose text runs from the attribute to
        // the operator. Its VALUE is "Bob". In this form "=*" is not turned into a presence test.
        if (dot > 0 && RELATIONSHIPS.contains(attr.substring(0, dot).toLowerCase())) {
            AST expr = node(EXPR, attr);
            AST dotNode = node(DOT, ".");
            dotNode.addChild(node(LITERAL_parent + RELATIONSHIPS.indexOf(attr.substring(0, dot).toLowerCase()),
                    attr.substring(0, dot)));
            dotNode.addChild(node(ATTR, attr.substring(dot + 1)));
            expr.addChild(dotNode);
            AST op = node(type, filter.substring(start, pos));
            op.addChild(node(VALUE, value));
            expr.addChild(op);
            return expr;
        }
        AST node;
        // "(cn=*)" becomes a presence test with only an ATTR child. "(cn=J*n)" becomes SUB with a
        // PTRN child. Anything else keeps the operator as the node text.
        if (type == EQ && value.equals("*")) {
            node = node(PRESENT, "=*");
        } else if (type == EQ && value.indexOf('*') >= 0) {
            node = node(SUB, "=");
        } else {
            node = node(type, filter.substring(start + attr.length(), start + attr.length() + (type == EQ ? 1 : 2)));
        }
        node.addChild(node(ATTR, attr));
        if (node.getType() == SUB) {
            node.addChild(node(PTRN, value));
        } else if (node.getType() != PRESENT) {
            node.addChild(node(VALUE, value));
        }
        return node;
    }

    /** "attr[:dn][:rule]:=value". */
    private AST extensible(String attr) throws LdapFilterRecognitionException {
        AST node = node(ASSIGN, ":=");
        if (attr.length() > 0) {
            node.addChild(node(ATTR, attr));
        }
        // For "(cn:dn:caseExactMatch:=Bob)", the DN flag is read and pos moves only 3 places. The
        // last ':' is left for the rule check that follows.
        if (filter.regionMatches(true, pos, ":dn:", 0, 4)) {
            node.addChild(node(DN, "dn"));
            pos += 3;
        }
        // A matching rule is present when ":=" does not follow yet. Its name is read up to the
        // next ':' and stored as an ATTR node.
        if (!filter.startsWith(":=", pos)) {
            expect(':');
            node.addChild(node(COLON, ":"));
            int start = pos;
            while (pos < filter.length() && filter.charAt(pos) != ':') {
                pos++;
            }
            node.addChild(node(ATTR, filter.substring(start, pos)));
        }
        if (!filter.startsWith(":=", pos)) {
            throw error(":=");
        }
        pos += 2;
        node.addChild(node(VALUE, value()));
        return node;
    }

    private String value() throws LdapFilterRecognitionException {
        int start = pos;
        // The value stops at either parenthesis and keeps spaces and escape pairs as written.
        // "(cn=)" fails as an empty value.
        while (pos < filter.length() && filter.charAt(pos) != ')' && filter.charAt(pos) != '(') {
            pos++;
        }
        if (pos == start) {
            throw error("value");
        }
        return filter.substring(start, pos);
    }

    private char peek() {
        // Past the end, 0 is returned so that every comparison fails and expect() reports the
        // position.
        return pos < filter.length() ? filter.charAt(pos) : 0;
    }

    private void expect(char c) throws LdapFilterRecognitionException {
        if (peek() != c) {
            throw error("'" + c + "'");
        }
        pos++;
    }

    private LdapFilterRecognitionException error(String expected) {
        return new LdapFilterRecognitionException(expected + " expected at " + pos + " in " + filter);
    }

    private static AST node(int type, String text) {
        CommonAST n = new CommonAST();
        n.initialize(type, text);
        return n;
    }
}
