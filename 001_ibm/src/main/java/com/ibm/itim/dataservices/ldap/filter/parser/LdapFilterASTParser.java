/*
 * Walks an ANTLR tree of an LDAP-style filter and builds a model of statements and expressions
 * from it. traverseTree looks at the node type and calls one handler per operator. Each handler
 * checks its node's shape with match, builds an and/or/not statement or a comparison, presence,
 * substring, custom or matching-rule expression, and attaches it to the context statement passed
 * in. The and, or and not handlers walk their first child with the new statement as context. Every
 * handler walks its own next sibling with the unchanged context, so sibling chains are handled by
 * recursion rather than loops. When the context is null, the built item becomes the root, which is
 * kept in filterStatement and topStmt and read back through the two getters after a walk.
 */
package com.ibm.itim.dataservices.ldap.filter.parser;

import antlr.NoViableAltException;
import antlr.RecognitionException;
import antlr.collections.AST;

import com.ibm.itim.dataservices.ldap.filter.model.AndStatement;
import com.ibm.itim.dataservices.ldap.filter.model.ApproximateExpression;
import com.ibm.itim.dataservices.ldap.filter.model.CustomExpression;
import com.ibm.itim.dataservices.ldap.filter.model.EitherOrStatement;
import com.ibm.itim.dataservices.ldap.filter.model.EqualExpression;
import com.ibm.itim.dataservices.ldap.filter.model.FilterExpression;
import com.ibm.itim.dataservices.ldap.filter.model.FilterStatement;
import com.ibm.itim.dataservices.ldap.filter.model.FilterSubExpressions;
import com.ibm.itim.dataservices.ldap.filter.model.FilterSubStatements;
import com.ibm.itim.dataservices.ldap.filter.model.GreaterOrEqualExpression;
import com.ibm.itim.dataservices.ldap.filter.model.LessOrEqualExpression;
import com.ibm.itim.dataservices.ldap.filter.model.MatchingRuleExpression;
import com.ibm.itim.dataservices.ldap.filter.model.NotStatement;
import com.ibm.itim.dataservices.ldap.filter.model.PresentExpression;
import com.ibm.itim.dataservices.ldap.filter.model.SingleStatement;
import com.ibm.itim.dataservices.ldap.filter.model.SubstringExpression;

import java.util.Collection;

/**
 * antlr parse tree traversing logic.
 * 
 */
public class LdapFilterASTParser extends antlr.TreeParser implements LdapFilterScannerTokenTypes{
	/** The trace logger of LdapFilterASTParserEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		// The call goes through LdapFilterASTParserEntryExit rather than assigning __TRC directly,
		// so the logger is whatever that class supplies at this point.
		LdapFilterASTParserEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC();
	}

	/**
	 * Static, so the logger returned is shared by every parser instance; it is whatever the static
	 * initializer or the latest ajc$set$__TRC call stored.
	 */
	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	/**
	 * Replaces the logger for all instances at once, since __TRC is static; there is no null
	 * check, so null is stored as given.
	 */
	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}


    /**
     * Root of the built model; stays null until a handler runs with a null context statement, and
     * every assignment in this class sets it together with topStmt to the same object.
     */
    FilterStatement filterStatement = null; // contex filter statement
    @SuppressWarnings("unchecked")
    Collection collection = null;
    /**
     * Holds the same root as filterStatement; the first root-level item built sets both, and any
     * later root-level item replaces both.
     */
    FilterStatement topStmt = null; // top-most filter statement

    /**
     * Display names indexed by token type number, which ANTLR uses in recognition error messages;
     * entries must stay in the order of the values in LdapFilterScannerTokenTypes, so index 3 is
     * NULL_TREE_LOOKAHEAD, the type reported by ASTNULL.
     */
    public static final String[] _tokenNames = {
        "<0>", "EOF", "<2>", "NULL_TREE_LOOKAHEAD", "LPAREN", "RPAREN", "AMP", "PIPE",
        "EXCLAIM", "EQ", "APPROX", "LTE", "GTE", "SUM", "MINUS", "DIV", "MOD", "LCURLY", "RCURLY", "DOT",
        "DOLLAR", "VALUE", "ATTR", "STAR", "DN", "COLON", "ASSIGN", "WS", "ALPHA", "LOWER_CASE", "UPPER_CASE",
        "DIGIT", "DIGITS", "HEXDIGIT", "ESCAPE", "COMMA", "SUB", "PRESENT", "EXPR", "\"parent\"", "\"owner\"",
        "\"organization\"", "\"supervisor\"", "\"manager\"", "\"sponsor\"", "\"administrator\"", "\"role\"",
        "\"account\"", "\"service\"", "\"system\"", "PTRN"
    };
    
    /**
     * Returns the root statement, or null if no handler has yet run with a null context; the
     * fields are never reset, so a second walk with a null context replaces the earlier root.
     */
    public FilterStatement getTopFilterStatement() {
        FilterStatement topStmt = this.topStmt;
        return topStmt;
    }

    /**
     * Returns the same object as getTopFilterStatement, because this class always assigns both
     * fields together.
     */
    public FilterStatement getFilterStatement() {
        FilterStatement filterStatement = this.filterStatement;
        return filterStatement;
    }

    /**
     * Will append filter expression to the current filter statement. If
     * current filter statement is not set, will create new one.
     * 
     * @param filterExpression appendable expression
     */
	private void appendOrCreate(FilterExpression filterExpression) {
		// With no root yet, the expression is wrapped in a new SingleStatement that becomes the
		// root; otherwise it is placed in the deepest last statement of the existing root.
		if (filterStatement != null) {
			if (filterStatement.getStatements().size() > 0) {
				FilterSubStatements statements = filterStatement.getStatements();
				int size = statements.size();
				FilterStatement contextStatement = statements.get(size - 1);
				// Descends through the last sub-statement at each level until it finds one without
				// sub-statements; for a root with statements [A, B], where B holds [C] and C holds
				// none, the expression is added to C.
				while (contextStatement.getStatements().size() > 0) {
					statements = contextStatement.getStatements();
					size = statements.size();
					contextStatement = statements.get(size - 1);
				}
				contextStatement.addExpression(filterExpression);
			} else {
				// A root that has no sub-statements takes the expression directly.
				filterStatement.addExpression(filterExpression);
			}

		} else {// create new statement
			FilterSubExpressions subExpressions = new FilterSubExpressions(filterExpression);
			filterStatement = new SingleStatement(subExpressions);
			topStmt = filterStatement;
		}
	}

    /**
     * Append filter expression to the provided filter statement.
     * 
     * @param filterExpression
     *            appendable expression
     * @param inStatement
     *            contextual filter statement
     */
    private void appendOrCreate(final FilterExpression filterExpression, final FilterStatement inStatement) {
        // A null context means this expression is the first item of the filter: it is wrapped in a
        // SingleStatement, and that wrapper, not the expression itself, becomes the root.
        if (inStatement == null) {
            FilterSubExpressions subExpressions = new FilterSubExpressions(filterExpression);
            filterStatement = new SingleStatement(subExpressions);
            topStmt = filterStatement;
        } else {
            // Otherwise the expression joins the given statement, and filterStatement and topStmt
            // are left unchanged.
            inStatement.addExpression(filterExpression);
        }
    }

    /**
     * Append filter statement to the provided filter statement. If no
     * contextual statement is given, the appended statement becomes the
     * top-most one.
     * 
     * @param innerStatement
     *            appendable statement
     * @param statement
     *            contextual filter statement
     */
    private void appendOrCreate(final FilterStatement innerStatement, final FilterStatement statement) {
        // A top-level composite statement becomes the root itself, with no SingleStatement
        // wrapper, unlike the expression overload.
        if (statement == null) {
            filterStatement = innerStatement;
            topStmt = filterStatement;
        } else {
            // Nested composites are added as sub-statements of the context, which is the structure
            // the one-argument overload descends through.
            statement.addStatement(innerStatement);
        }
    }

    /**
     * create expression from the custom function
     * 
     * @param t
     *            input tree
     * @return FilterExpression expression built out of context of AST
     */
    private FilterExpression createSystemExpression(AST t) {
        FilterExpression filterExpression = null;
        // Expects t's first child to be the function name and the name's sibling to be the
        // operator node; the operator's first child is followed by the number. None of these nodes
        // is type-checked, so the tree must have this shape.
        AST name = (t).getFirstChild();
        AST operTn = name.getNextSibling();
        AST attribute = operTn.getFirstChild();
        AST value = attribute.getNextSibling();
        int negate = 0;

        // Only a MINUS operator sets negate to 1; any other operator type gives 0.
        if (operTn.getType() == MINUS)
            negate = 1;

        // The number is trimmed and then parsed with Integer.valueOf, so the text " 30 " yields
        // 30. Non-numeric text throws NumberFormatException, which is not a RecognitionException
        // and so passes through the handlers' catch blocks.
        filterExpression = new CustomExpression(name.getText(), Integer.valueOf(negate), Integer.valueOf(value
                                                                                                                 .getText().trim()));

        return filterExpression;
    }

    public LdapFilterASTParser() {
        // Installs the names above into TreeParser, so recognition errors show token names rather
        // than numbers.
        tokenNames = _tokenNames;
    }

    public final void traverseTree(AST _t, FilterStatement inStatement) throws RecognitionException {

        AST traverseTree_AST_in = (_t == ASTNULL) ? null : _t;

        try { // for error handling
            // A null node is replaced by ASTNULL so that getType() can be called; its type matches
            // no case, so an empty tree ends in the default branch.
            if (_t == null) {
                _t = ASTNULL;
            }
            switch (_t.getType()) {
                // Each handler leaves the next sibling of the node it handled in _retTree. The
                // handlers have already walked that sibling chain themselves, so the switch runs
                // once per call and does not loop.
                case PIPE: {
                    or(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case AMP: {
                    and(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case EXCLAIM: {
                    not(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case COMMA: {
                    comma(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case SUB: {
                    substring(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case EQ: {
                    equals(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case EXPR: {
                    expression(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case PRESENT: {
                    present(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case GTE: {
                    greaterorequal(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case LTE: {
                    lessorequal(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case APPROX: {
                    approximate(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                case ASSIGN: {
                    matchingrule(_t, inStatement);
                    _t = _retTree;
                    break;
                }
                default: {
                    // Any other node type, including ASTNULL, is reported as having no viable
                    // alternative.
                    throw new NoViableAltException(_t);
                }
            }
        } catch (RecognitionException ex) {
            // Errors are reported and not rethrown, so a bad node ends only the branch being
            // walked, and the part of the model already built stays in place.
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        // _retTree tells the caller which node follows the one consumed here.
        _retTree = _t;
    }

    public final void comma(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST _p = null;

        try { // for error handling
            _p = _t;
            // The node type is checked before anything is walked; a wrong type reaches the catch
            // block while _t still points at this node.
            match(_t, COMMA);
            _t = _t.getNextSibling();
            // The comma's following siblings are walked before its children, both in the same
            // context, so expressions from the sibling chain are appended before those under the
            // comma; when there is no sibling, only the children are walked.
            if (_p.getNextSibling() != null) {
                traverseTree(_p.getNextSibling(), inStatement);
                if (_p.getFirstChild() != null) {
                    traverseTree(_p.getFirstChild(), inStatement);
                }
            } else if (_p.getFirstChild() != null) {
                traverseTree(_p.getFirstChild(), inStatement);
            }

        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void and(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST amp = null;

        try { // for error handling
            amp = _t;
            match(_t, AMP);
            _t = _t.getNextSibling();
            // The AndStatement is attached to the context before its children are walked, so at
            // top level it is already the root when its first expression arrives.
            FilterStatement innerStatement = new AndStatement();
            appendOrCreate(innerStatement, inStatement);
            // For an AMP node whose children are two EQ nodes, the first equals call appends its
            // expression to the AndStatement and then recurses into the second EQ, which does the
            // same, so both terms land in this statement.
            AST _p = amp.getFirstChild();
            // the first child walks its own siblings
            traverseTree(_p, innerStatement);
            // Siblings of the AMP node belong to the enclosing context, not to the new statement.
            if (amp.getNextSibling() != null) {
                traverseTree(amp.getNextSibling(), inStatement);
            }
        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void or(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST or_AST_in = (_t == ASTNULL) ? null : _t;
        AST pipe = null;

        try { // for error handling
            pipe = _t;
            match(_t, PIPE);
            _t = _t.getNextSibling();
            // Follows the same steps as and, with an EitherOrStatement as the new context; a null
            // inStatement makes it the root.
            FilterStatement innerStatement = new EitherOrStatement();
            appendOrCreate(innerStatement, inStatement);
            AST _p = pipe.getFirstChild();
            // the first child walks its own siblings
            traverseTree(_p, innerStatement);
            // The or statement was already added to the context, so anything built from the
            // following siblings is added after it.
            if (pipe.getNextSibling() != null) {
                traverseTree(pipe.getNextSibling(), inStatement);
            }
        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void not(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST not_AST_in = (_t == ASTNULL) ? null : _t;
        AST excl = null;
 
        try { // for error handling
            excl = _t;
            match(_t, EXCLAIM);
            _t = _t.getNextSibling();
            
            // Every node under EXCLAIM goes into the NotStatement, including the first child's
            // siblings reached by recursion; the tree shape decides how many there are.
            FilterStatement innerStatement = new NotStatement();
            appendOrCreate(innerStatement, inStatement);
            traverseTree(excl.getFirstChild(), innerStatement);
            // The nodes after the negation are walked outside it, in the enclosing context.
            if (excl.getNextSibling() != null) {
                traverseTree(excl.getNextSibling(), inStatement);
            }
        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void equals(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST equals_AST_in = (_t == ASTNULL) ? null : _t;
        AST eq = null;
        AST attr = null;
        AST val = null;
        AST expr = null;
        FilterExpression filterExpression = null;
        AST _p = null;

        try { // for error handling
            _p = eq = _t;
            // The EQ node's children must be an ATTR followed by either a VALUE or an EXPR; any
            // other shape throws inside the try.
            match(_t, EQ);
            _t = _t.getFirstChild();
            attr = _t;
            match(_t, ATTR);
            _t = _t.getNextSibling();
            // A missing second child becomes ASTNULL, so the switch reaches its default branch and
            // reports the error.
            if (_t == null) {
                _t = ASTNULL;
            }
            switch (_t.getType()) {
                case VALUE: {
                    val = _t;
                    match(_t, VALUE);
                    _t = _t.getNextSibling();
                    break;
                }
                case EXPR: {
                    expr = _t;
                    match(_t, EXPR);
                    _t = _t.getNextSibling();
                    break;
                }
                default: {
                    throw new NoViableAltException(_t);
                }
            }
            // The child walk only checks the shape. Going back to the EQ node and stepping to its
            // sibling makes _retTree point past the whole comparison rather than into its
            // children.
            _t = _p;

            _t = _t.getNextSibling();
            filterExpression = null;
            // With an EXPR operand, the custom expression becomes the outer object and an
            // EqualExpression for the attribute, with a null value, is nested inside it; a plain
            // VALUE gives a single EqualExpression of the attribute and the text.
            if (expr != null) {
                FilterExpression tempExpr = new EqualExpression(attr.getText(), null);
                filterExpression = createSystemExpression(expr.getFirstChild());
                filterExpression.addExpression(tempExpr);
            } else if (val != null) {
                filterExpression = new EqualExpression(attr.getText(), val.getText());
            }
            if (null != filterExpression) {
                appendOrCreate(filterExpression, inStatement);
            }
            // Later siblings are terms in the same context, so in an and with three comparisons
            // each equals call adds one term and then passes control on to the next.
            if (eq != null && eq.getNextSibling() != null) {
                traverseTree(eq.getNextSibling(), inStatement);
            }
        } catch (RecognitionException ex) {
            // On a mismatch nothing is appended and this handler does not walk the node's
            // siblings; _t is stepped past whichever node it held when the error was thrown, which
            // may be a child of EQ.
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void greaterorequal(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST greaterorequal_AST_in = (_t == ASTNULL) ? null : _t;
        AST gte = null;
        AST attr = null;
        AST val = null;
        AST expr = null;
        FilterExpression filterExpression = null;
        AST _p = null;

        try { // for error handling
            _p = gte = _t;
            // Uses the same node layout as EQ: an ATTR, then a VALUE or an EXPR.
            match(_t, GTE);
            _t = _t.getFirstChild();
            attr = _t;
            match(_t, ATTR);
            _t = _t.getNextSibling();
            if (_t == null) {
                _t = ASTNULL;
            }
            switch (_t.getType()) {
                case VALUE: {
                    val = _t;
                    match(_t, VALUE);
                    _t = _t.getNextSibling();
                    break;
                }
                case EXPR: {
                    expr = _t;
                    match(_t, EXPR);
                    _t = _t.getNextSibling();
                    break;
                }
                default: {
                    throw new NoViableAltException(_t);
                }
            }
            // Resumes after the whole GTE subtree, not inside its children.
            _t = _p;
            _t = _t.getNextSibling();
            filterExpression = null;
            // An EXPR operand nests a GreaterOrEqualExpression with a null value inside the custom
            // expression, as equals does.
            if (expr != null) {
                FilterExpression tempExpr = new GreaterOrEqualExpression(attr.getText(), null);
                filterExpression = createSystemExpression(expr.getFirstChild());
                filterExpression.addExpression(tempExpr);
            } else if (val != null) {
                filterExpression = new GreaterOrEqualExpression(attr.getText(), val.getText());
            }
            if (null != filterExpression) {
                appendOrCreate(filterExpression, inStatement);
            }
            // Following comparisons join the same context as this one.
            if (gte.getNextSibling() != null) {
                traverseTree(gte.getNextSibling(), inStatement);
            }

        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void lessorequal(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST lessorequal_AST_in = (_t == ASTNULL) ? null : _t;
        AST lte = null;
        AST attr = null;
        AST val = null;
        AST expr = null;
        FilterExpression filterExpression = null;
        AST _p = null;

        try { // for error handling
            _p = lte = _t;
            // Uses the same node layout as EQ: an ATTR, then a VALUE or an EXPR.
            match(_t, LTE);
            _t = _t.getFirstChild();
            attr = _t;
            match(_t, ATTR);
            _t = _t.getNextSibling();
            if (_t == null) {
                _t = ASTNULL;
            }
            switch (_t.getType()) {
                case VALUE: {
                    val = _t;
                    match(_t, VALUE);
                    _t = _t.getNextSibling();
                    break;
                }
                case EXPR: {
                    expr = _t;
                    match(_t, EXPR);
                    _t = _t.getNextSibling();
                    break;
                }
                default: {
                    throw new NoViableAltException(_t);
                }
            }
            _t = _p;
            _t = _t.getNextSibling();
            filterExpression = null;
            // An EXPR operand nests a LessOrEqualExpression with a null value inside the custom
            // expression.
            if (expr != null) {
                FilterExpression tempExpr = new LessOrEqualExpression(attr.getText(), null);
                filterExpression = createSystemExpression(expr.getFirstChild());
                filterExpression.addExpression(tempExpr);
            } else if (val != null) {
                filterExpression = new LessOrEqualExpression(attr.getText(), val.getText());
            }
            if (null != filterExpression) {
                appendOrCreate(filterExpression, inStatement);
            }
            // Following comparisons join the same context as this one.
            if (lte.getNextSibling() != null) {
                traverseTree(lte.getNextSibling(), inStatement);
            }

        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void present(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST _p = null;
        AST present_AST_in = (_t == ASTNULL) ? null : _t;
        AST pres = null;
        AST attr = null;

        try { // for error handling
            _p = pres = _t;
            match(_t, PRESENT);
            // PRESENT has a single ATTR child; nothing after it is checked.
            _t = _t.getFirstChild();
            attr = _t;
            match(_t, ATTR);
            _t = _t.getNextSibling();
            _t = _p;
            _t = _t.getNextSibling();
            // Only the attribute name is kept; no value is involved.
            FilterExpression filterExpression = new PresentExpression(attr.getText());
            appendOrCreate(filterExpression, inStatement);
            if (pres.getNextSibling() != null) {
                traverseTree(pres.getNextSibling(), inStatement);
            }
        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void substring(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST _p = null;
        AST substring_AST_in = (_t == ASTNULL) ? null : _t;
        AST sub = null;
        AST attr = null;
        AST ptrn = null;

        try { // for error handling
            _p = sub = _t;
            match(_t, SUB);
            _t = _t.getFirstChild();
            attr = _t;
            match(_t, ATTR);
            _t = _t.getNextSibling();
            ptrn = _t;
            // The pattern must be a PTRN node directly after the attribute, and its text is passed
            // to SubstringExpression as it stands.
            match(_t, PTRN);
            _t = _t.getNextSibling();
            _t = _p;
            _t = _t.getNextSibling();
            FilterExpression filterExpression = new SubstringExpression(attr.getText(), ptrn.getText());
            appendOrCreate(filterExpression, inStatement);
            if (sub.getNextSibling() != null) {
                traverseTree(sub.getNextSibling(), inStatement);
            }

        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void expression(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST _p = null;
        AST expression_AST_in = (_t == ASTNULL) ? null : _t;
        AST expr = null;
        AST dot = null;
        AST attr = null;
        AST value = null;

        try { // for error handling
            _p = expr = _t;
            match(_t, EXPR);
            _t = _t.getFirstChild();
            dot = _t;
            // Only the EXPR type and the DOT type of its first child are checked here.
            match(_t, DOT);
            _t = _t.getNextSibling();
            _t = _p;
            _t = _t.getNextSibling();
            FilterExpression filterExpression = null;
            // The DOT's first two children give the name and the attribute, and the first child of
            // the node after DOT gives the value. These are read without match calls, so a tree
            // lacking them fails with a NullPointerException rather than a reported error. For
            // example, DOT children X and Y with a following node whose first child is 5 give
            // CustomExpression("X", "Y", "5").
            AST name = dot.getFirstChild();
            attr = dot.getFirstChild().getNextSibling();
            value = dot.getNextSibling().getFirstChild();
            filterExpression = new CustomExpression(name.getText(), attr.getText(), value.getText());
            if (null != filterExpression) {
                appendOrCreate(filterExpression, inStatement);
            }
            if (expr.getNextSibling() != null) {
                traverseTree(expr.getNextSibling(), inStatement);
            }

        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;

    }

    public final void approximate(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST approximate_AST_in = (_t == ASTNULL) ? null : _t;
        AST aprox = null;
        AST attr = null;
        AST val = null;
        AST expr = null;
        FilterExpression filterExpression = null;
        AST _p = null;

        try { // for error handling
            _p = aprox = _t;
            // Uses the same node layout as EQ: an ATTR, then a VALUE or an EXPR.
            match(_t, APPROX);
            _t = _t.getFirstChild();
            attr = _t;
            match(_t, ATTR);
            _t = _t.getNextSibling();
            if (_t == null) {
                _t = ASTNULL;
            }
            switch (_t.getType()) {
                case VALUE: {
                    val = _t;
                    match(_t, VALUE);
                    _t = _t.getNextSibling();
                    break;
                }
                case EXPR: {
                    expr = _t;
                    match(_t, EXPR);
                    _t = _t.getNextSibling();
                    break;
                }
                default: {
                    throw new NoViableAltException(_t);
                }
            }
            _t = _p;
            _t = _t.getNextSibling();
            filterExpression = null;
            // An EXPR operand nests an ApproximateExpression with a null value inside the custom
            // expression.
            if (expr != null) {
                FilterExpression tempExpr = new ApproximateExpression(attr.getText(), null);
                filterExpression = createSystemExpression(expr.getFirstChild());
                filterExpression.addExpression(tempExpr);
            } else if (val != null) {
                filterExpression = new ApproximateExpression(attr.getText(), val.getText());
            }
            if (null != filterExpression) {
                appendOrCreate(filterExpression, inStatement);
            }
            // Following comparisons join the same context as this one.
            if (aprox.getNextSibling() != null) {
                traverseTree(aprox.getNextSibling(), inStatement);
            }

        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

    public final void matchingrule(AST _t, FilterStatement inStatement) throws RecognitionException {
        AST matchingrule_AST_in = (_t == ASTNULL) ? null : _t;
        AST assign = null;
        AST attr = null;
        AST dn = null;
        AST colon = null;
        AST rulename = null;
        AST pattern = null;

        FilterExpression filterExpression = null;
        AST _p = null;

        try { // for error handling
            _p = assign = _t;
            match(_t, ASSIGN);
            // ASSIGN's children are read left to right as an optional ATTR, an optional DN, an
            // optional COLON followed by a rule-name ATTR, and then a required VALUE. Each switch
            // lets the types that may follow pass without consuming a node.
            _t = _t.getFirstChild();

            // optional attribute
            if (_t == null) {
                _t = ASTNULL;
            }
            // VALUE, DN or COLON here means the attribute was left out.
            switch (_t.getType()) {
                case VALUE:
                case DN:
                case COLON:
                    break;
                case ATTR:
                    attr = _t;
                    match(_t, ATTR);
                    _t = _t.getNextSibling();
                    break;
                default: {
                    throw new NoViableAltException(_t);
                }
            }

            // optional dn flag
            if (_t == null) {
                _t = ASTNULL;
            }
            // VALUE or COLON here means there is no DN flag.
            switch (_t.getType()) {
                case VALUE:
                case COLON:
                    break;
                case DN:
                    dn = _t;
                    match(_t, DN);
                    _t = _t.getNextSibling();
                    break;
                default: {
                    throw new NoViableAltException(_t);
                }
            }

            // optional matching rule
            if (_t == null) {
                _t = ASTNULL;
            }
            // A COLON must be followed by an ATTR naming the rule; VALUE here means there is no
            // rule.
            switch (_t.getType()) {
                case VALUE:
                    break;
                case COLON:
                    colon = _t;
                    match(_t, COLON);
                    _t = _t.getNextSibling();
                    rulename = _t;
                    match(_t, ATTR);
                    _t = _t.getNextSibling();
                    break;
                default: {
                    throw new NoViableAltException(_t);
                }
            }

            // The pattern is always a VALUE; running out of children before it throws either in
            // the switch above or in this match.
            pattern = _t;
            match(_t, VALUE);
            _t = _t.getNextSibling();
            _t = _p;
            _t = _t.getNextSibling();
            filterExpression = null;
            // A missing attribute becomes an empty string, but a missing DN flag or rule name
            // stays null. For example, the children ATTR, DN, VALUE give the attribute text, the
            // DN node's text and a null rule name.
            String attrS = ((attr != null) ? attr.getText() : "");
            String dnS = ((dn != null) ? dn.getText() : null);
            String rulenameS = ((rulename != null) ? rulename.getText() : null);

            filterExpression = new MatchingRuleExpression(attrS, pattern.getText(), rulenameS, dnS);
            appendOrCreate(filterExpression, inStatement);
            // Following filter items join the same context as this one.
            if (assign.getNextSibling() != null) {
                traverseTree(assign.getNextSibling(), inStatement);
            }
        } catch (RecognitionException ex) {
            reportError(ex);
            if (_t != null) {
                _t = _t.getNextSibling();
            }
        }
        _retTree = _t;
    }

}
