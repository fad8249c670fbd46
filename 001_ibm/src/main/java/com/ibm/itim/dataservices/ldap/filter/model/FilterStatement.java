/*
 * Models one node of a filter tree: each statement holds its own expressions and child statements,
 * and links each part added through its add methods back to itself as parent. Subclasses supply
 * evaluate and toString, while getAttributeNames walks the tree depth first through the private
 * traverseStatement to collect expression names. Every method with a body except the constructors
 * and the logger accessors is wrapped in entry/exit tracing. It builds a JoinPoint from a static
 * part made once in initJoinPoints and passes it to the before advice of the
 * FilterStatementEntryExit singleton. It then calls an after-returning advice only when that
 * class's shared flag says DEBUG_MAX tracing is on.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.authorization.CachedRelationshipResolver;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Parent abstract class to define base common behavior of filter statements.
 */
public abstract class FilterStatement {

    /** The <code>FilterStatement</code> parent */
    FilterStatement parent = null;

    /** The <code>FilterSubExpressions</code> collection */
    FilterSubExpressions expressions = new FilterSubExpressions();

    /** The <code>FilterSubStatements</code> collection */
    FilterSubStatements statements = new FilterSubStatements();

    /** Static join point parts used for entry/exit tracing */
    private static JoinPoint.StaticPart addExpressionJoinPoint;
    private static JoinPoint.StaticPart addStatementJoinPoint;
    private static JoinPoint.StaticPart getStatementsJoinPoint;
    private static JoinPoint.StaticPart getExpressionsJoinPoint;
    private static JoinPoint.StaticPart getAttributeNamesJoinPoint;
    private static JoinPoint.StaticPart traverseStatementJoinPoint;
    private static JoinPoint.StaticPart getParentJoinPoint;
    private static JoinPoint.StaticPart setParentJoinPoint;

    static {
        // The static parts must exist before any traced method builds a JoinPoint from them, and
        // the trace logger must be set because the before advice calls isLoggable on it; both
        // happen here during class initialization, before any instance can be made.
        initJoinPoints();
        // Looks up this class's trace logger through JLogUtil and stores it in traceLogger via
        // ajc$set$__TRC.
        FilterStatementEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC();
    }

    public FilterStatement() {
    }

    /**
     * Replaces the default empty expressions collection with the given one; the parts already in
     * it are not given this statement as parent, unlike those added through addExpression, and
     * statements stays empty.
     */
    public FilterStatement(FilterSubExpressions expressions) {
        this.expressions = expressions;
    }

    /**
     * Uses both given collections as they are; no parent links are set on their contents.
     */
    public FilterStatement(FilterSubExpressions expressions, FilterSubStatements statements) {
        this.expressions = expressions;
        this.statements = statements;
    }

    /**
     * Add an expression to this <code>FilterStatement</code>.
     * 
     * @param expression
     */
    public void addExpression(FilterExpression expression) {
        // The JoinPoint carries this as both the executing object and the target, plus the
        // argument, so the entry trace can print what is being added.
        JoinPoint point = Factory.makeJP(addExpressionJoinPoint, this, this, expression);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        // Adding and linking happen together so that an expression added here reports this
        // statement as its parent.
        expressions.add(expression);
        expression.setParent(this);
        // The exit trace runs only if a before advice found DEBUG_MAX enabled; the flag is static
        // and shared, so it holds the answer of the latest before advice of any traced call.
        if (FilterStatementEntryExit.ajc$if$d456fe3()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$11$96b80ff(addExpressionJoinPoint);
        }
    }

    /**
     * Add a sub-statement to this <code>FilterStatement</code>.
     * 
     * @param statement
     */
    public void addStatement(FilterStatement statement) {
        JoinPoint point = Factory.makeJP(addStatementJoinPoint, this, this, statement);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        // Same pairing as addExpression: the child statement is stored and then pointed back at
        // this statement as its parent.
        statements.add(statement);
        statement.setParent(this);
        if (FilterStatementEntryExit.ajc$if$d456fe3()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$11$96b80ff(addStatementJoinPoint);
        }
    }

    /**
     * @return the <code>statements</code> collection.
     */
    public FilterSubStatements getStatements() {
        JoinPoint point = Factory.makeJP(getStatementsJoinPoint, this, this);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        // The exit trace logs and the method returns the live field itself, so a caller that
        // changes the returned collection changes this statement.
        if (FilterStatementEntryExit.ajc$if$5e37750b()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$2$c29bdfb4(statements,
                            getStatementsJoinPoint);
        }
        return statements;
    }

    /**
     * @return the <code>expressions</code> collection.
     */
    public FilterSubExpressions getExpressions() {
        JoinPoint point = Factory.makeJP(getExpressionsJoinPoint, this, this);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        // As in getStatements, the returned collection is the field in use, not a separate one.
        if (FilterStatementEntryExit.ajc$if$5e37750b()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$2$c29bdfb4(expressions,
                            getExpressionsJoinPoint);
        }
        return expressions;
    }

    /**
     * Evaluate all attributes of this statement and sub-statements.
     * 
     * @param context
     * @return the result of the the logical expression.
     */
    public abstract boolean evaluate(EvaluationContext context)
            throws FilterEvaluationException;

    /**
     * Echo this object as a valid filter clause.
     */
    @Override
    public abstract String toString();

    /**
     * traverses the statement and returns all expression names/attributes.
     * 
     * @return the collected attribute names
     */
    public Collection<String> getAttributeNames()
            throws FilterEvaluationException {
        JoinPoint point = Factory.makeJP(getAttributeNamesJoinPoint, this, this);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        // Starts with capacity 5 and grows as needed; names are appended in traversal order and
        // repeated names are kept.
        final Collection<String> attributeNames = new Vector<String>(5);
        // The walk starts at this statement itself, so its own expressions are listed before those
        // of any child.
        traverseStatement(this, attributeNames);
        if (FilterStatementEntryExit.ajc$if$5e37750b()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$2$c29bdfb4(attributeNames,
                            getAttributeNamesJoinPoint);
        }
        return attributeNames;
    }

    /**
     * Collects the expression names of the statement and its sub-statements
     * into <code>attributeNames</code>.
     * 
     * @param statement
     * @param attributeNames
     */
    private void traverseStatement(FilterStatement statement,
            Collection attributeNames) throws FilterEvaluationException {
        JoinPoint point = Factory.makeJP(traverseStatementJoinPoint, this, this, statement, attributeNames);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);

        // The loop body runs exactly once because both paths end in break; it serves as a block
        // that can be left early when there are no child statements.
        while (true) {
            FilterSubExpressions expressions = statement.getExpressions();
            // The iterator is cast to FilterPartIterator, and the next calls are cast to
            // FilterExpression; parts of any other type would throw ClassCastException.
            FilterPartIterator iter = (FilterPartIterator) expressions.iterator();
            while (iter.hasNext()) {
                FilterExpression e = (FilterExpression) iter.next();
                // A custom expression is resolved by building its concrete expression; only when
                // that is a RelationshipExpression is a name added, namely the value the
                // relationship map holds for the custom expression's own name. Other custom
                // expressions contribute nothing.
                if (e instanceof CustomExpression) {
                    CustomExpression ce = (CustomExpression) e;
                    FilterExpression fe = ce.createExpression();
                    if (fe instanceof RelationshipExpression) {
                        RelationshipExpression re = (RelationshipExpression) fe;
                        attributeNames.add((String) CachedRelationshipResolver.getRelationshipMap().get(
                                e.name));
                    }
                }
                else {
                    // Plain expressions add their name directly; for example a statement with
                    // expressions named cn and sn and one child holding mail yields cn, sn, mail
                    // in that order.
                    attributeNames.add(e.name);
                }
            }

            FilterSubStatements statements = statement.getStatements();

            // A leaf statement ends the walk here, after its expressions are collected.
            if (statements.size() == 0)
                break;

            iter = (FilterPartIterator) statements.iterator();
            while (iter.hasNext()) {
                // Recursion goes depth first: each child's expressions and all of its descendants
                // are added before the next sibling is visited. Reusing the statement variable
                // does not matter because the loop breaks right after.
                statement = (FilterStatement) iter.next();
                traverseStatement(statement, attributeNames);
            }
            break;
        }

        if (FilterStatementEntryExit.ajc$if$d456fe3()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$11$96b80ff(traverseStatementJoinPoint);
        }
    }

    /**
     * @return the parent <code>FilterStatement</code> of this statement
     */
    public FilterStatement getParent() {
        JoinPoint point = Factory.makeJP(getParentJoinPoint, this, this);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        if (FilterStatementEntryExit.ajc$if$5e37750b()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$2$c29bdfb4(parent,
                            getParentJoinPoint);
        }
        return parent;
    }

    /**
     * Set the parent <code>FilterStatement</code>.
     * 
     * @param parent
     */
    public void setParent(FilterStatement parent) {
        JoinPoint point = Factory.makeJP(setParentJoinPoint, this, this, parent);
        FilterStatementEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(point);
        // Only records the link; it does not add this statement to the parent's collections, so
        // addStatement and addExpression are what keep both sides consistent.
        this.parent = parent;
        if (FilterStatementEntryExit.ajc$if$d456fe3()) {
            FilterStatementEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$11$96b80ff(setParentJoinPoint);
        }
    }

    /**
     * One logger shared by all instances; written during class initialization through
     * ajc$set$__TRC and read by the tracing advice through ajc$get$__TRC.
     */
    private static PDLogger traceLogger;

    /**
     * Public so that FilterStatementEntryExit, which performs the tracing, can reach the private
     * logger.
     */
    public static PDLogger ajc$get$__TRC() {
        return traceLogger;
    }

    public static void ajc$set$__TRC(PDLogger l) {
        traceLogger = l;
    }

    /**
     * Creates one static part per traced method, each recording its name, declaring type,
     * parameter types and names, declared exceptions and return type; the advice later reads the
     * declaring type and method name from these signatures for its entry and exit messages.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FilterStatement.java", FilterStatement.class);
        addExpressionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addExpression",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterExpression", "expression", "", "void"), 112);
        addStatementJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addStatement",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement", "statement", "", "void"), 120);
        getStatementsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStatements",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement", "", "", "",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterSubStatements"), 128);
        getExpressionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExpressions",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement", "", "", "",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterSubExpressions"), 135);
        getAttributeNamesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributeNames",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement", "", "",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException", "java.util.Collection"), 161);
        // For the two-argument method the parameter types and names are given as colon-separated
        // lists in matching order.
        traverseStatementJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "traverseStatement",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement:java.util.Collection",
                        "statement:attributeNames", "com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException",
                        "void"), 172);
        getParentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getParent", "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement",
                        "", "", "", "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement"), 206);
        setParentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setParent", "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement",
                        "com.ibm.itim.dataservices.ldap.filter.model.FilterStatement", "parent", "", "void"), 215);
    }

}
