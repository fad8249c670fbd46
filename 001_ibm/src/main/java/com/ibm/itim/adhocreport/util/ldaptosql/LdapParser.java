/*
 * Translates an LDAP filter, read from an ANTLR token stream, into a SQL condition string by
 * recursive descent over NOT, OR and AND groups and leaf comparisons. Each leaf becomes
 * "table.column" SQL: plain attributes are resolved through a query on ENTITY_COLUMN over the
 * caller's connection, and relationship names through join lists held in relationshipMap. The
 * methods share three caller-owned collections. sqlCollection works as a stack of clause strings
 * that groups collapse into one, tableCollection gathers table names, and attribMap records
 * attribute names per entity. A leaf naming erpolicymembership or erpolicytarget returns the
 * sentinel "policyFilter", which then passes up through every enclosing group in place of SQL.
 * Syntax errors are reported and skipped to a recovery token set rather than thrown, while SQL
 * errors are rethrown.
 */
package com.ibm.itim.adhocreport.util.ldaptosql;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.filter.model.FilterExpression;
import com.ibm.itim.dataservices.ldap.filter.model.GreaterOrEqualExpression;
import com.ibm.itim.dataservices.ldap.filter.model.LessOrEqualExpression;
import com.ibm.itim.dataservices.ldap.filter.model.SystemExpression;
import com.ibm.itim.util.DBConnectionManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Recursive-descent parser over LdapLexerTokenTypes; the caller starts it with ldapExpression,
 * which recurses into the other rule methods.
 */
public class LdapParser extends LLkParser implements LdapLexerTokenTypes
 {

   /**
    * Sets tokenNames so that error reports can print token names instead of numeric types.
    */
   protected LdapParser(TokenBuffer tokenBuf, int k) {
     super(tokenBuf,k);
     tokenNames = _tokenNames;
   }

   /**
    * Uses a default lookahead depth of 4 tokens.
    */
   public LdapParser(TokenBuffer tokenBuf) {
     this(tokenBuf,4);
   }

   protected LdapParser(TokenStream lexer, int k) {
     super(lexer,k);
     tokenNames = _tokenNames;
   }

   public LdapParser(TokenStream lexer) {
     this(lexer,4);
   }

   /**
    * Builds a parser that reads from input state shared with another parser, with lookahead depth
    * 4.
    */
   public LdapParser(ParserSharedInputState state) {
     super(state,4);
     tokenNames = _tokenNames;
   }

	/**
	 * Parses one filter and returns sqlCollection.elementAt(0), which at the outermost call is the
	 * whole translated condition. Example with an empty sqlCollection: "(&(a=1)(b=2))" sets
	 * andStartIndex to 0, the two leaves push "(T.a='1')" and "(T.b='2')", the join gives
	 * "((T.a='1') AND (T.b='2'))", setSize(0) drops the leaves and that single string is returned.
	 * An empty result means the filter could not be translated, and "policyFilter" is the
	 * sentinel.
	 */
	public final String  ldapExpression(String entityName, HashMap relationshipMap, Vector sqlCollection, Vector tableCollection, HashMap attribMap, Connection conn
) throws RecognitionException, TokenStreamException, SQLException {
		// Stays "" when a recognition error sends control to the catch before any branch assigns
		// it.
		String LDAPString = "";
		
		Token  notStart = null;
		Token  orStart = null;
		Token  andStart = null;
		
		// Holds the nested result for NOT, and for OR/AND only ever becomes the sentinel.
		String eqString="";

		try {      // for error handling
			// Two tokens of lookahead tell the groups apart, since all three start with LEFTPAREN;
			// leaves start directly with RELATIONSHIPNAME or ATTRIB.
			if (LA(1) == LEFTPAREN && LA(2) == NOT)
			{
				match(LEFTPAREN);
				notStart = LT(1);
				match(NOT);
				// Unless it returns the sentinel, the nested call leaves its clause as the last
				// element of sqlCollection.
				eqString=ldapExpression( entityName,   relationshipMap,   sqlCollection,   tableCollection,   attribMap, conn );
				match(RIGHTPAREN);
				
				if(eqString.equals("policyFilter"))
					LDAPString="policyFilter";
				else 
				{
					String sqlStringFromVector = (String)sqlCollection.lastElement();
					// An empty nested clause makes the negation empty as well, and clearing
					// tableCollection drops tables that no longer belong to any usable clause.
					if(sqlStringFromVector.equals(""))
					{
						LDAPString="";
						tableCollection.clear();
					}
					else
					{
						LDAPString = "( NOT "+sqlStringFromVector+")";
					}					
					// The nested clause is swapped for the negated one, so the enclosing group
					// still sees one element per child.
					sqlCollection.remove((sqlStringFromVector));
					sqlCollection.add(LDAPString);
					// Returns element 0, the outermost clause collected so far, not necessarily
					// this group's own clause.
					LDAPString=(String)sqlCollection.elementAt(0);
				}
			}
			else if (LA(1) == LEFTPAREN && LA(2) == OR)
			{
				{
					// Counts children so that a group with no child at all raises
					// NoViableAltException.
					int _cnt15=0;
					// Marks where this group's children start pushing clauses into the shared
					// vector, so the join below takes only those.
					int orStartIndex = sqlCollection.size();
					match(LEFTPAREN);
					orStart = LT(1);
					match(OR);
					{
						_loop15:
						do {
							switch ( LA(1)) {
							case LEFTPAREN:
							case RELATIONSHIPNAME:
							case ATTRIB:
							{
								// Every child is still parsed after one returns the sentinel, so
								// all of the group's tokens are consumed before RIGHTPAREN is
								// matched.
								if(ldapExpression( entityName,   relationshipMap,   sqlCollection,   tableCollection,   attribMap, conn).equals("policyFilter"))
									eqString="policyFilter";
								break;
							}
							default:
							{
								// Once at least one child has been parsed, any token that cannot
								// start another child ends the loop.
								if ( _cnt15>=1 ) { break _loop15; } else {throw new NoViableAltException(LT(1), getFilename());}
							}
							}
							_cnt15++;
						} while (true);
					}
					match(RIGHTPAREN);
					
					// eqString keeps the sentinel once any child has returned it, so the whole
					// group is tested for the sentinel.
					if(eqString.equals("policyFilter"))
						LDAPString="policyFilter";
					else 
					{
						// This joins only the elements of sqlCollection added by this group's
						// children. For example, ["(a)","(b)"] becomes "((a) OR (b))".
						Vector orClauses = sqlCollection;
						int orClausesSize = orClauses.size(); 
						LDAPString = "(";
						for(int orClausesIndex = orStartIndex; orClausesIndex < orClausesSize; orClausesIndex++)
						{
							String orClause = (String)orClauses.elementAt(orClausesIndex);
							// A single empty child empties the whole OR. For example,
							// ["(a)","","(b)"] yields "" rather than a partial disjunction.
							if( orClause.equalsIgnoreCase("") )
							{
								LDAPString ="";
								break; 
							}
							LDAPString = LDAPString+orClause;
							// Only the last element is left without a trailing " OR ".
							if(orClausesIndex != (orClausesSize-1)) 
								LDAPString = LDAPString+" OR ";
						}
						// An empty result clears tableCollection, and the empty string is still
						// pushed so that enclosing groups also collapse to "".
						if(LDAPString.equalsIgnoreCase(""))
							tableCollection.clear();
						else
							LDAPString+=")";
						// This group's clauses are reduced to the single combined clause, so an enclosing
						// group sees one element.
						sqlCollection.setSize(orStartIndex);
						sqlCollection.add(LDAPString);
						LDAPString=(String)sqlCollection.elementAt(0);						
					}
				}
			}
			else if (LA(1) == LEFTPAREN && LA(2) == AND)
			{
				{
					// AND follows the same one-or-more, combine and collapse rules as OR,
					// joining with " AND ".
					int _cnt18=0;
					// Same role as orStartIndex: the first index of this group's clauses in
					// sqlCollection.
					int andStartIndex = sqlCollection.size();
					match(LEFTPAREN);
					andStart = LT(1);
					match(AND);
					{
						_loop18:
						do {
							switch ( LA(1)) {
							case LEFTPAREN:
							case RELATIONSHIPNAME:
							case ATTRIB:
							{
								if(ldapExpression( entityName,   relationshipMap,   sqlCollection,   tableCollection,   attribMap, conn ).equals("policyFilter"))
									eqString="policyFilter";
								break;
							}
							default:
							{
								// A token that cannot start a child ends the loop after at least
								// one child, and otherwise raises an error.
								if ( _cnt18>=1 ) { break _loop18; } else {throw new NoViableAltException(LT(1), getFilename());}
							}
							}
							_cnt18++;
						} while (true);
					}
					match(RIGHTPAREN);
					
					if(eqString.equals("policyFilter"))
						LDAPString="policyFilter";
					else 
					{
						Vector andClauses = sqlCollection;
						int andClausesSize = andClauses.size();
						LDAPString = "(";
						for(int andClausesIndex = andStartIndex ; andClausesIndex < andClausesSize ; andClausesIndex++)
						{
							String andClause = (String)andClauses.elementAt(andClausesIndex);
							// Any empty child empties the whole conjunction, as in the OR branch.
							if( andClause.equalsIgnoreCase("") ) 
							{
								LDAPString ="";
								break; 
							}		
							LDAPString = LDAPString+andClause;
							if(andClausesIndex != (andClausesSize-1))
								LDAPString = LDAPString+" AND ";
						}
						if(LDAPString.equalsIgnoreCase(""))
							tableCollection.clear();
						else
							LDAPString+=")";
						// Collapses this group's clauses to the single combined clause at
						// andStartIndex.
						sqlCollection.setSize(andStartIndex);
						sqlCollection.add(LDAPString);
						LDAPString=(String)sqlCollection.elementAt(0);												
					}
				}
			}
			else if (LA(1) == RELATIONSHIPNAME || LA(1) == ATTRIB)
			{
				// Leaves push nothing themselves; this branch pushes the leaf's clause.
				LDAPString=singleExpression(entityName, relationshipMap, tableCollection, attribMap, conn);
				if(!LDAPString.equals("policyFilter"))
				{
					// An empty leaf clause is still pushed so that a surrounding NOT, OR or AND
					// sees it and becomes empty too.
					if (LDAPString.equals(""))
						tableCollection.clear();
					sqlCollection.add(LDAPString);
					LDAPString=(String)sqlCollection.elementAt(0);
				}
				else 
					LDAPString="policyFilter";
			}
			else
			{
				// A token that starts no known form is a syntax error and is handled by the catch
				// below.
				throw new NoViableAltException(LT(1), getFilename());
			}
		}
		catch (RecognitionException ex) {
			// Recovery reports the error, consumes the offending token and skips until a token in
			// _tokenSet_0; the method then returns whatever LDAPString held, often "".
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return LDAPString;
	}
	
	/**
	 * Dispatches on the first token: RELATIONSHIPNAME goes to relationshipExpression and ATTRIB to
	 * simpleOrRegExpression. Returns that method's SQL fragment, "" or the sentinel.
	 */
	public final String  singleExpression(String entityName, HashMap relationshipMap, Vector tableCollection, HashMap attribMap, Connection conn
) throws RecognitionException, TokenStreamException, SQLException {
		String singleString = "";
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case RELATIONSHIPNAME:
			{
				// The relationship path takes no connection, because its SQL comes from
				// relationshipMap and not from the database.
				singleString=relationshipExpression(entityName, relationshipMap, tableCollection, attribMap);
				break;
			}
			// Recognition errors thrown inside simpleOrRegExpression are not caught there and are
			// handled by this method's catch.
			case ATTRIB:
			{
				singleString=simpleOrRegExpression(entityName, tableCollection, attribMap, conn);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return singleString;
	}
	
	/**
	 * Translates one attribute comparison, either "attr=value" (exact, presence or wildcard) or
	 * "attr>=value" / "attr<=value". It looks up the table and column in ENTITY_COLUMN through the
	 * connection and records the table in tableCollection and the attribute in attribMap. It
	 * returns "" when no ENTITY_COLUMN row matches, and the sentinel for the policy attributes.
	 */
	public final String  simpleOrRegExpression(String entityName, Vector tableCollection, HashMap attribMap, Connection conn
) throws RecognitionException, TokenStreamException, SQLException {
		String simpleOrRegString="";
		
		Token  attribute = null;
		Token  value = null;
		Token  greaterORLessThanAttribute = null;
		Token  greaterORLessThanValue = null;
		Token  systemExpressionToken = null;
		// Default database type, kept when the properties cannot be read.
		String dbType = "DB2";
		
		
		Vector attributeNames = null;
		try {      // for error handling
			if (LA(1) == ATTRIB && LA(2) == EQUALS)
			{
				attribute = LT(1);
				match(ATTRIB);
				match(EQUALS);
				value = LT(1);
				match(ATTRIBVAL);
				
				// Drops the first character of the attribute token's text to get the column name.
				String columnString = attribute.getText().substring(1, attribute.getText().length() );
				// For example, the value text "\"abc\")" becomes "\"abc\"" here and then abc after
				// the quote check below.
				String valueString = value.getText().substring(0, value.getText().length()-1); //value without )
				if(valueString.startsWith("\"") && valueString.endsWith("\"")) //replace "value" to value
				{
					valueString = valueString.substring(1, valueString.length()-1);
		
				}
				// Returns the sentinel before any attribMap change or database access.
				if(columnString.equalsIgnoreCase("erpolicymembership") || columnString.equalsIgnoreCase("erpolicytarget"))
				{
					simpleOrRegString = "policyFilter";
					return simpleOrRegString;
				}
				else
				{
					// attribMap maps an entity name to a Vector of lowercased attribute names;
					// names are appended without a duplicate check.
					if (attribMap.containsKey(entityName)){
						attributeNames = (Vector) attribMap.get(entityName);
						attributeNames.add(columnString.toLowerCase());
					}else{
						attributeNames = new Vector();
						attributeNames.add(columnString.toLowerCase());									
					}								
					attribMap.put(entityName,attributeNames);									
					
					// Both sides are lowercased, so the lookup ignores case in entity and
					// attribute names.
					String multiValuedQuery = "SELECT TABLE_NAME, COLUMN_NAME, MULTI_VALUED FROM ENTITY_COLUMN WHERE LOWER(ENTITY_NAME) = ? AND LOWER(ATTRIBUTE_NAME) = ?";
					
					// Prepared before the branches, so every path through the equality case
					// reaches the finally that closes it.
					PreparedStatement tableStmt = conn.prepareStatement(multiValuedQuery);
					try {
					// Presence test. It is taken only when the value left after stripping is
					// exactly "*".
					if (valueString.equals("*")){
						try {
							// The configured database type decides the form of the presence test
							// below.
							dbType = PropertiesManager.gInstance().getProperties("enrole.database").getProperty("database.db.type");
						} catch (IOException e) {
							// keep the default database type
						} 
						if(tableStmt != null)
						{
							tableStmt.setString(1, entityName.toLowerCase());
							tableStmt.setString(2, columnString.toLowerCase());
							ResultSet tableResultSet = tableStmt.executeQuery();
							if(tableResultSet != null)
							{	
								// Only the first matching row is used. With no row, the result
								// stays "", which ldapExpression treats as untranslatable.
								if(tableResultSet.next())
								{
									String TableName = tableResultSet.getString(1);
									String columnName = tableResultSet.getString(2);
									String MultiValued = tableResultSet.getString(3);
									
									// For the one database type tested here, presence is "IS NOT
									// NULL"; any other type, including the default, gets "NOT
									// (col='')".
									if(dbType.equalsIgnoreCase("ORACLE")) 
										simpleOrRegString =" " + TableName+"."+columnName+" IS NOT NULL ";
									else 
									    simpleOrRegString =" NOT (" + TableName+"."+columnName+"=''" + ")";
									if (!tableCollection.contains(TableName)) {
										tableCollection.add(TableName);
									} 
							  	// A multi-valued attribute lives in a child table whose name
							  	// starts with the parent table name before the first "_". For
							  	// example, TableName Person_mail gives
							  	// "((Person.DN=Person_mail.DN) AND <clause>)", and both tables are
							  	// recorded.
							  	if(MultiValued.equalsIgnoreCase("Y"))
								  {
								 	String parentTableName = TableName.substring(0,TableName.indexOf("_"));
									// The parent prefix "OrganizationalCont" is renamed to the
									// table "OrganizationalCont0".
									if(parentTableName.equalsIgnoreCase("OrganizationalCont"))
										parentTableName = "OrganizationalCont0";										
									String childTableJoin = "("+parentTableName+".DN="+TableName+".DN)";
									simpleOrRegString = "(" + childTableJoin+" AND "+simpleOrRegString+")"; 
									if (!tableCollection.contains(parentTableName)) {
											tableCollection.add(parentTableName);
									}  	
					  		}
						}
					}
					DBConnectionManager.safeClose(tableResultSet);
				}
				DBConnectionManager.safeClose(tableStmt);
				return simpleOrRegString;
			}		
			else
			{
					if(tableStmt != null)
					{
						tableStmt.setString(1, entityName.toLowerCase());
						tableStmt.setString(2, columnString.toLowerCase());
						ResultSet tableResultSet = tableStmt.executeQuery();
						if(tableResultSet != null)
						{	
						   if(tableResultSet.next())
						   {
						   	  String TableName = tableResultSet.getString(1);
						   	  String columnName = tableResultSet.getString(2);
							  String MultiValued = tableResultSet.getString(3);
												   	  
						   	  // With no "*" or "?" the value is compared for equality after
						   	  // unescaping.
						   	  if(valueString.indexOf('*') == -1 && valueString.indexOf('?') == -1)
						   	  {
						   	  		String replacedAttrValString = valueString;
									StringBuffer replacedValueStringBuff =new StringBuffer(valueString);
									int foundIndex = 0;
									// Unescapes the LDAP hex escapes \2a, \28, \29 and \5c in that
									// order. replacedAttrValString is kept in sync with the buffer
									// so that each found index is valid for replace. Because \5c
									// goes last, "\5c2a" ends as the literal text "\2a" and not
									// "*".
									while( (foundIndex = replacedAttrValString.indexOf("\\2a")) != -1 ){
										replacedValueStringBuff.replace(foundIndex,foundIndex+3,"*");
										replacedAttrValString = replacedValueStringBuff.toString();
									}
									
									while( (foundIndex = replacedAttrValString.indexOf("\\28")) != -1 ){
										replacedValueStringBuff.replace(foundIndex,foundIndex+3,"(");
										replacedAttrValString = replacedValueStringBuff.toString();
									}
									
									while( (foundIndex = replacedAttrValString.indexOf("\\29")) != -1 ){
										replacedValueStringBuff.replace(foundIndex,foundIndex+3,")");
										replacedAttrValString = replacedValueStringBuff.toString();
									}
									// For '\'
									while( (foundIndex = replacedAttrValString.indexOf("\\5c")) != -1 ){
										replacedValueStringBuff.replace(foundIndex,foundIndex+3,"\\");
										replacedAttrValString = replacedValueStringBuff.toString();
									}
									// quoteLiteral doubles single quotes so the value cannot end
									// the SQL string literal early.
									simpleOrRegString = "(" + TableName+"."+columnName+"='"+quoteLiteral(replacedValueStringBuff.toString())+"')";
						   	  }
							else 
							{
								String replacedAttrValString = valueString;
								// "*" becomes "%" before unescaping, so an escaped \2a turns into
								// a literal "*" and is not a wildcard.
								if(valueString.indexOf('*') != -1)
									replacedAttrValString = valueString.replace('*', '%');
									
								StringBuffer replacedValueStringBuff =new StringBuffer(replacedAttrValString);
								int foundIndex = 0;
								// unescape LDAP hex escapes
								while( (foundIndex = replacedAttrValString.indexOf("\\2a")) != -1 ){
									replacedValueStringBuff.replace(foundIndex,foundIndex+3,"*");
									replacedAttrValString = replacedValueStringBuff.toString();
								}
								
								while( (foundIndex = replacedAttrValString.indexOf("\\28")) != -1 ){
									replacedValueStringBuff.replace(foundIndex,foundIndex+3,"(");
									replacedAttrValString = replacedValueStringBuff.toString();
								}
								
								while( (foundIndex = replacedAttrValString.indexOf("\\29")) != -1 ){
									replacedValueStringBuff.replace(foundIndex,foundIndex+3,")");
									replacedAttrValString = replacedValueStringBuff.toString();
								}
								
								// For '\'
								while( (foundIndex = replacedAttrValString.indexOf("\\5c")) != -1 ){
									replacedValueStringBuff.replace(foundIndex,foundIndex+3,"\\");
									replacedAttrValString = replacedValueStringBuff.toString();
								}
								// "?" matches zero or one character through two LIKE alternatives.
								// For example, "a?b" gives "((col LIKE 'a_b') OR (col LIKE
								// 'ab'))".
								if(replacedAttrValString.indexOf('?') != -1)
								{
									String underReplaceString,notUnderReplaceString;
									underReplaceString=replacedAttrValString.replace('?', '_');
									// Removes every "?" from the buffer to build the
									// zero-character alternative.
									while( (foundIndex = replacedAttrValString.indexOf('?')) != -1 ){
										replacedValueStringBuff.replace(foundIndex,foundIndex+1,"");
										replacedAttrValString = replacedValueStringBuff.toString();
									}
									notUnderReplaceString=replacedValueStringBuff.toString();
									simpleOrRegString ="((" + TableName+"."+columnName+ " LIKE '" +quoteLiteral(underReplaceString)+"')"+" OR "+"("+TableName+"."+columnName+ " LIKE '" +quoteLiteral(notUnderReplaceString)+"')"+")";
								}
								else simpleOrRegString = "(" + TableName+"."+columnName+ " LIKE '" +quoteLiteral(replacedAttrValString)+"')";
							}
						   	  // Adds the table whatever form the clause took.
						   	  if (!tableCollection.contains(TableName)) {
									tableCollection.add(TableName);
							  }
						   	  // Same child-table join as in the presence case.
						   	  if(MultiValued.equalsIgnoreCase("Y"))
							  {
							 	String parentTableName = TableName.substring(0,TableName.indexOf("_"));
							 	if(parentTableName.equalsIgnoreCase("OrganizationalCont"))
									parentTableName = "OrganizationalCont0";
								String childTableJoin = "("+parentTableName+".DN="+TableName+".DN)";
								simpleOrRegString = "(" + childTableJoin+" AND "+simpleOrRegString+")"; 
								if (!tableCollection.contains(parentTableName)) {
									tableCollection.add(parentTableName);
						
							  }  	
					  		}
					  		
					}
						DBConnectionManager.safeClose(tableResultSet);
					}
				DBConnectionManager.safeClose(tableStmt);
				}
				}
				} finally {
					// Closes the statement on every path, including a thrown SQLException.
					DBConnectionManager.safeClose(tableStmt);
				}
				}
			}
			else if (LA(1) == ATTRIB && (LA(2) == GE || LA(2) == LE))
			{
				// Range branch: the attribute is followed by ">=" or "<=" and then either a plain
				// value or a system expression.
				greaterORLessThanAttribute = LT(1);
				match(ATTRIB);
				// Returns the operator token's text, which becomes the SQL operator unchanged.
				String operatorString = greaterLessOperator();
				switch ( LA(1)) {
				case ATTRIBVAL:
				{
					greaterORLessThanValue = LT(1);
					match(ATTRIBVAL);
					break;
				}
				case SYSTEMEXPRESSION:
				{
					systemExpressionToken = LT(1);
					match(SYSTEMEXPRESSION);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				String columnString = greaterORLessThanAttribute.getText().substring(1, greaterORLessThanAttribute.getText().length() );
				String valueString =""; 
				if(columnString.equalsIgnoreCase("erpolicymembership") || columnString.equalsIgnoreCase("erpolicytarget"))
				{
					simpleOrRegString = "policyFilter";
					return simpleOrRegString;
				}
				else
				{	
					if(systemExpressionToken != null){
						String systemExpr = systemExpressionToken.getText();
						String systemOperatorString = "";
						// A "+" in the text selects operator code 0, and anything else selects
						// code 1 with "-" as the separator.
						if (systemExpr.indexOf("+") >= 0)
							systemOperatorString = "+";
						else
							systemOperatorString = "-";
						int systemOperator = systemOperatorString.equals("+") ? 0 : 1;
						
						// The number is the trimmed text between the sign and "}". For example,
						// "...+30}" gives 30. Non-numeric text throws NumberFormatException, which
						// is not caught here.
						int val = Integer.parseInt(systemExpr.substring(systemExpr.indexOf(systemOperatorString)+1, systemExpr.indexOf("}")).trim());
						FilterExpression fe = null;
						if (operatorString.equals(">=")){
							fe = new GreaterOrEqualExpression(columnString, null);
						}else{
							fe = new LessOrEqualExpression(columnString, null);
						}
						// The SystemExpression's string form supplies the concrete value, wrapped
						// around a bare comparison with no value.
						SystemExpression se = new SystemExpression(columnString, Integer.valueOf(systemOperator),Integer.valueOf(val));
						se.addExpression(fe);
						String result = se.toString();
						// Takes the text from two characters after the operator up to the last
						// character. This relies on the value following the two-character operator
						// directly and on exactly one closing character.
						valueString = result.substring(result.indexOf(operatorString)+2,result.length()-1);
						// Date attributes are converted from generalized-time text into the
						// database date form.
						if(Helper.isDateAttribute(columnString))
							valueString = Helper.convertGeneralizedTimeToDBDate(valueString.trim());
					} else{
						valueString = greaterORLessThanValue.getText().substring(0, greaterORLessThanValue.getText().length()-1); //value without )				
					}
					
					if(valueString.startsWith("\"") && valueString.endsWith("\"")) //replace "value" to value
					{
						valueString = valueString.substring(1, valueString.length()-1);						
					}
					if (attribMap.containsKey(entityName)){
						attributeNames = (Vector) attribMap.get(entityName);
						attributeNames.add(columnString.toLowerCase());
					}else{
						attributeNames = new Vector();
						attributeNames.add(columnString.toLowerCase());
					}
					attribMap.put(entityName,attributeNames);
					String multiValuedQuery = "SELECT TABLE_NAME, COLUMN_NAME, MULTI_VALUED FROM ENTITY_COLUMN WHERE LOWER(ENTITY_NAME) = ? AND LOWER(ATTRIBUTE_NAME) = ?";
					PreparedStatement tableStmt = conn.prepareStatement(multiValuedQuery);
					try {
					if(tableStmt != null)
					{
						tableStmt.setString(1, entityName.toLowerCase());
						tableStmt.setString(2, columnString.toLowerCase());
						ResultSet tableResultSet = tableStmt.executeQuery();
						if(tableResultSet != null)
						{	
						   if(tableResultSet.next())
						   {
						   	String TableName = tableResultSet.getString(1);
						   	String columnName = tableResultSet.getString(2);
						   	String MultiValued = tableResultSet.getString(3);
							// Produces, for example, "(T.c >= '5')"; the value is always quoted as
							// a string literal.
							simpleOrRegString = "(" + TableName+"."+columnName + " " + operatorString + " '" + quoteLiteral(valueString) + "')";
							if (!tableCollection.contains(TableName)) {
								tableCollection.add(TableName);
							} 
						   	// Same child-table join as for equality.
						   	if(MultiValued.equalsIgnoreCase("Y"))
							{
							 	String parentTableName = TableName.substring(0,TableName.indexOf("_"));
							 	if(parentTableName.equalsIgnoreCase("OrganizationalCont"))
									parentTableName = "OrganizationalCont0";
								String childTableJoin = "("+parentTableName+".DN="+TableName+".DN)";
								simpleOrRegString = "(" + childTableJoin+" AND "+simpleOrRegString+")"; 
								if (!tableCollection.contains(parentTableName)) {
										tableCollection.add(parentTableName);
								}
							
			  				}  	
			  		}
					}
						DBConnectionManager.safeClose(tableResultSet);
					}
						
				DBConnectionManager.safeClose(tableStmt);
				} finally {
					DBConnectionManager.safeClose(tableStmt);
				}
				}
			}
			else
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
		}
	 catch(SQLException sq){
	 	tableCollection.clear();
		attribMap.clear();
		simpleOrRegString = "";
		throw sq;
		}
	 	return simpleOrRegString;
	}
			
	/**
	 * Translates "relationship=value" using relationshipMap, whose key maps to a Vector of SQL
	 * snippets. Element 0 is the column compared with the value, and elements 1 and up are join
	 * conditions. The result has the form "(join_n AND ... AND join_1 AND elem0 = 'v')", or a LIKE
	 * form for wildcards. It also records every table and every non-key column named by the
	 * snippets.
	 */
	public final String  relationshipExpression(String entityName, HashMap relationshipMap, Vector tableCollection, HashMap attribMap
) throws RecognitionException, TokenStreamException {
		String relationshipString = "";
		
		Token  relationshipFormatAttribute = null;
		Token  relationshipFormatValue = null;
		
		
      	String valueString=null;
		String replacedAttrValString = null;
		String relationString = null;	
		String keyToLookFor = null;
		Vector attributeNames=null;
		Vector relationSqlVector = null;
		StringBuffer relationshipStringBuff=new StringBuffer();
		try {      // for error handling
			relationshipFormatAttribute = LT(1);
			match(RELATIONSHIPNAME);
			match(EQUALS);
			relationshipFormatValue = LT(1);
			match(ATTRIBVAL);
			valueString = relationshipFormatValue.getText().substring(0, relationshipFormatValue.getText().length()-1); //value without )
			if(valueString.startsWith("\"") && valueString.endsWith("\"")) //replace "value" to value
			{
				valueString = valueString.substring(1, valueString.length()-1);			
			}
			// Drops the first two characters of the relationship token's text to get the relation
			// name.
			relationString = relationshipFormatAttribute.getText().substring(2,relationshipFormatAttribute.getText().length() );
			
			// {parent.name} is looked up under the fixed "entity." prefix, and any other relation
			// under the entity's own name. For example, entity Person with relation {x} gives the
			// key "person.{x}".
			if(relationString.equalsIgnoreCase("{parent.name}"))
				keyToLookFor = ("entity."+relationString).toLowerCase();
			else 
				keyToLookFor = (entityName+"."+relationString).toLowerCase();
			
			relationSqlVector = (Vector)relationshipMap.get(keyToLookFor);
			
			// A missing or empty list yields "", so the leaf is untranslatable and nothing is
			// recorded.
			if(relationSqlVector == null || relationSqlVector.size()==0)
				return relationshipString;
				
			relationshipStringBuff.append("(");
			
			// Join conditions are appended from the last element down to index 1, each followed by
			// " AND ". For {parent.name}, entityName is prepended directly to each condition.
			for(int relIndex = relationSqlVector.size()-1; relIndex > 0; relIndex--){
				if(relationString.equalsIgnoreCase("{parent.name}"))
					relationshipStringBuff.append(entityName);
				relationshipStringBuff.append(((String)relationSqlVector.elementAt(relIndex)));
				relationshipStringBuff.append(" AND ");
			}
			
				// Exact match when no wildcard is present, with the same unescape order as in
				// simpleOrRegExpression.
				if(valueString.indexOf('*') == -1 && valueString.indexOf('?') == -1)
	   	  			{
						replacedAttrValString = valueString;
						StringBuffer replacedValueStringBuff =new StringBuffer(valueString);
						int foundIndex = 0;
						while( (foundIndex = replacedAttrValString.indexOf("\\2a")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,"*");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						while( (foundIndex = replacedAttrValString.indexOf("\\28")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,"(");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						while( (foundIndex = replacedAttrValString.indexOf("\\29")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,")");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						// For '\'
						while( (foundIndex = replacedAttrValString.indexOf("\\5c")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,"\\");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						// Element 0 is the left-hand side of the comparison.
						relationshipStringBuff.append(((String)relationSqlVector.elementAt(0)));
						relationshipStringBuff.append(" = '");
						relationshipStringBuff.append(quoteLiteral(replacedAttrValString));
						relationshipStringBuff.append("')");
	   	  			}//end outer if loop
				else 
				{
						// Wildcard form: "*" becomes "%", escapes are undone, and "?" expands to
						// the same two LIKE alternatives as for attributes.
						replacedAttrValString = valueString;
						if(valueString.indexOf('*') != -1)
							replacedAttrValString = valueString.replace('*', '%');

						StringBuffer replacedValueStringBuff =new StringBuffer(replacedAttrValString);
						int foundIndex = 0;
						while( (foundIndex = replacedAttrValString.indexOf("\\2a")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,"*");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						while( (foundIndex = replacedAttrValString.indexOf("\\28")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,"(");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						while( (foundIndex = replacedAttrValString.indexOf("\\29")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,")");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						
						// For '\'
						while( (foundIndex = replacedAttrValString.indexOf("\\5c")) != -1 ){
							replacedValueStringBuff.replace(foundIndex,foundIndex+3,"\\");
							replacedAttrValString = replacedValueStringBuff.toString();
						}
						if(replacedAttrValString.indexOf('?') != -1)
						{
							String underReplaceString,notUnderReplaceString;
							underReplaceString=replacedAttrValString.replace('?', '_');
							while( (foundIndex = replacedAttrValString.indexOf('?')) != -1 ){
								replacedValueStringBuff.replace(foundIndex,foundIndex+1,"");
								replacedAttrValString = replacedValueStringBuff.toString();
							}
							notUnderReplaceString=replacedValueStringBuff.toString();
							// The extra opening parenthesis wraps the two alternatives, and the
							// closing ")))" also closes the one opened at the start of the buffer.
							relationshipStringBuff.append("((");
							relationshipStringBuff.append(((String)relationSqlVector.elementAt(0)));
							relationshipStringBuff.append(" LIKE '");
							relationshipStringBuff.append(quoteLiteral(underReplaceString));
							relationshipStringBuff.append("') OR (");
							relationshipStringBuff.append(((String)relationSqlVector.elementAt(0)));
							relationshipStringBuff.append(" LIKE '");
							relationshipStringBuff.append(quoteLiteral(notUnderReplaceString));
							relationshipStringBuff.append("')))");
						} else {
							relationshipStringBuff.append(((String)relationSqlVector.elementAt(0)));
							relationshipStringBuff.append(" LIKE '");
							relationshipStringBuff.append(quoteLiteral(replacedAttrValString));
							relationshipStringBuff.append("')");
						}
				}
				relationshipString=relationshipStringBuff.toString();
				//Adding the entity to tableCollection.if not present
				if (!tableCollection.contains(entityName)) {
					tableCollection.add(entityName);
				}
				
				// Walks every element, including element 0, to gather tables and attribute names.
				for(int relIndex = relationSqlVector.size()-1; relIndex >= 0; relIndex-- ) {
				
				String stringToBeParsed = ((String)relationSqlVector.elementAt(relIndex));
				String firstPart = null;
				String secondPart = null;
				String firstPartTableName = null;
				String beforeDot=null;
				String afterDot=null;
				String keyEntityName=null;
				
				// A snippet with "=" is a join "A.x=B.y", split at the first "=" into two
				// table.column halves.
				if(stringToBeParsed.indexOf("=") != -1)
				{
					firstPart= stringToBeParsed.substring(0,stringToBeParsed.indexOf("="));
						 
					beforeDot = firstPart.substring(0,firstPart.indexOf("."));
					afterDot  = firstPart.substring(firstPart.indexOf(".")+1,firstPart.length());
							
					if(beforeDot != null && !beforeDot.equals(""))
					{
						// Table names with "_" map to the entity named by the prefix. Both
						// "OrganizationalCont" (prefix) and "OrganizationalCont0" (table) map to
						// OrganizationalContainer.
						if(beforeDot.indexOf("_") != -1 ) {
							keyEntityName = beforeDot.substring(0,beforeDot.indexOf("_"));
							if(keyEntityName.equalsIgnoreCase("OrganizationalCont"))
								keyEntityName="OrganizationalContainer";
						} else {
							keyEntityName = beforeDot;
							if(keyEntityName.equalsIgnoreCase("OrganizationalCont0"))
								keyEntityName="OrganizationalContainer";
						}
		
						// The key columns DN, CONTAINERDN, SUPERVISOR and TARGETCLASS are never
						// recorded as attributes.
						if(!afterDot.equalsIgnoreCase("DN") && !afterDot.equalsIgnoreCase("CONTAINERDN") && !afterDot.equalsIgnoreCase("SUPERVISOR") && !afterDot.equalsIgnoreCase("TARGETCLASS")) {
											
								//Adding to attributesHash
												
								if (attribMap.containsKey(keyEntityName)){
									attributeNames = (Vector) attribMap.get(keyEntityName);
									attributeNames.add(afterDot.toLowerCase());
								}
								else{
									attributeNames =new Vector(); 
									attributeNames.add(afterDot.toLowerCase());
								}
								attribMap.put(keyEntityName,attributeNames);
						}
					}

					// The right half is handled the same way as the left.
					secondPart= stringToBeParsed.substring(stringToBeParsed.indexOf("=")+1, stringToBeParsed.length());
						 
					beforeDot = secondPart.substring(0,secondPart.indexOf("."));
					afterDot  = secondPart.substring(secondPart.indexOf(".")+1,secondPart.length());
							
					if(beforeDot.indexOf("_") != -1 ) {
						keyEntityName = beforeDot.substring(0,beforeDot.indexOf("_"));
						if(keyEntityName.equalsIgnoreCase("OrganizationalCont"))
							keyEntityName="OrganizationalContainer";
					} else {
						keyEntityName = beforeDot;
						if(keyEntityName.equalsIgnoreCase("OrganizationalCont0"))
							keyEntityName="OrganizationalContainer";
					}
	
					if(!afterDot.equalsIgnoreCase("DN") && !afterDot.equalsIgnoreCase("CONTAINERDN") && !afterDot.equalsIgnoreCase("SUPERVISOR") && !afterDot.equalsIgnoreCase("TARGETCLASS")) {
										
							//Adding to attributesHash
											
							if (attribMap.containsKey(keyEntityName)){
								attributeNames = (Vector) attribMap.get(keyEntityName);
								attributeNames.add(afterDot.toLowerCase());
							}
							else{
								attributeNames =new Vector(); 
								attributeNames.add(afterDot.toLowerCase());
							}
							attribMap.put(keyEntityName,attributeNames);
					}
							
					// Both tables of a join are added to tableCollection, each at most once.
					firstPartTableName = firstPart.substring(0,firstPart.indexOf("."));
					if(firstPartTableName != null && !firstPartTableName.equals("")){
						if (!tableCollection.contains(firstPartTableName)) {
							tableCollection.add(firstPartTableName);
						}
					}
					if (!tableCollection.contains(secondPart.substring(0,secondPart.indexOf(".")))) {
						tableCollection.add(secondPart.substring(0,secondPart.indexOf(".")));
					}
				} else {
					// A snippet without "=" is a single "Table.column" reference.
					beforeDot = stringToBeParsed.substring(0,stringToBeParsed.indexOf("."));
					afterDot  = stringToBeParsed.substring(stringToBeParsed.indexOf(".")+1,stringToBeParsed.length());
							
					if(beforeDot.indexOf("_") != -1 ) {
						keyEntityName = beforeDot.substring(0,beforeDot.indexOf("_"));
						if(keyEntityName.equalsIgnoreCase("OrganizationalCont"))
							keyEntityName="OrganizationalContainer";
					} else {
						keyEntityName = beforeDot;
						if(keyEntityName.equalsIgnoreCase("OrganizationalCont0"))
							keyEntityName="OrganizationalContainer";
					}
	
					if(!afterDot.equalsIgnoreCase("DN") && !afterDot.equalsIgnoreCase("CONTAINERDN") && !afterDot.equalsIgnoreCase("SUPERVISOR") && !afterDot.equalsIgnoreCase("TARGETCLASS")) {
										
							//Adding to attributesHash
											
							if (attribMap.containsKey(keyEntityName)){
								attributeNames = (Vector) attribMap.get(keyEntityName);
								attributeNames.add(afterDot.toLowerCase());
							}
							else{
								attributeNames =new Vector(); 
								attributeNames.add(afterDot.toLowerCase());
							}
							attribMap.put(keyEntityName,attributeNames);
					}
							
					if (!tableCollection.contains(beforeDot)) {
						tableCollection.add(beforeDot);
					}
				}
	
			}
				
			}
					catch (RecognitionException ex) {
					// Recovery is the same as in ldapExpression, so this method returns "" after a
					// syntax error.
					reportError(ex);
					consume();
					consumeUntil(_tokenSet_0);
				}
				return relationshipString;
			}
	
	/**
	 * Matches ">=" or "<=" and returns the token's text. It returns "" after a recovered error,
	 * with tokens skipped until one in _tokenSet_1.
	 */
	public final String  greaterLessOperator() throws RecognitionException, TokenStreamException {
		String operatorString="";
		
		Token  gt = null;
		Token  lt = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case GE:
			{
				gt = LT(1);
				match(GE);
				operatorString = gt.getText();
				break;
			}
			case LE:
			{
				lt = LT(1);
				match(LE);
				operatorString = lt.getText();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		return operatorString;
	}
	
	/**
	 * Doubles every single quote, so "it's" becomes "it''s"; null is returned unchanged.
	 */
	private static String quoteLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}
	
	
	/**
	 * Indexed by token type, so that error messages can show names in place of numbers.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"AND",
		"OR",
		"NOT",
		"LEFTPAREN",
		"RIGHTPAREN",
		"EQUALS",
		"GT",
		"LT",
		"GE",
		"LE",
		"DQUOTE",
		"ALPHACHAR",
		"DIGIT",
		"NUMERICOPS",
		"WHITECHAR",
		"SPLCHARSET",
		"REGCHARSET",
		"CURLYOPEN",
		"CURLYCLOSE",
		"RELATIONSHIPNAME",
		"ATTRIB",
		"ATTRIBVAL",
		"SYSTEMEXPRESSION"
	};
	
	/**
	 * Bit set of token types at which ldapExpression, singleExpression and relationshipExpression
	 * resume after a syntax error.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 25166208L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	/**
	 * Recovery token set used only by greaterLessOperator.
	 */
	private static final long[] mk_tokenSet_1() {
		long[] data = { 100663296L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	
}
