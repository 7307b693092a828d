/*
 * Runs one SQL statement through the preparser and keeps its results: statement type, parameter
 * count and list, option name and value, and the rewritten SQL. One parser and token manager are
 * shared statically by all instances, and the preparser's settings and results are static too.
 * preparse therefore parses and copies every result into instance fields while holding the
 * parser's lock. The getters only read those copies, so they are meaningful only after preparse
 * returns.
 */
package com.selberix.jdbc;

import com.selberix.jdbc.preparser.CacheSqlPreParser;
import com.selberix.jdbc.preparser.CacheSqlPreParserTokenManager;
import com.selberix.jdbc.preparser.ParseException;
import com.selberix.jdbc.preparser.SimpleCharStream;
import com.selberix.jdbc.preparser.StatementTypes;

import java.sql.SQLException;
import java.util.List;

class Preparser implements StatementTypes {

    private boolean delimitedIds;
    private boolean addRowID;
    private String input;
    private int statementType;
    private String optionName;
    private String optionValue;
    private int paramCount;
    private List parameters;
    private String output;
    /**
     * Created once by init; later parses reload it through reInit.
     */
    private static CacheSqlPreParser parser = null;
    /**
     * False only between init and the first parse that follows it; true once the shared parser has
     * consumed input.
     */
    private static boolean used;
    private static CacheSqlPreParserTokenManager tokenManager = null;

    Preparser(String p, boolean delimited, boolean rowid) {
        delimitedIds = delimited;
        addRowID = rowid;
        input = p;
    }

    public void preparse() throws SQLException {
        boolean fresh = false;
        // init rechecks under the class lock, so when two threads both see null, only one builds
        // the parser and the other gets false.
        if (parser == null) {
            fresh = init(input);    //first use
        }
        synchronized (parser) {
	        // Only the thread whose init built the stream may parse it without loading its own input.
	        if (!fresh) {
	            used = true;
	        }
	        if(used) {	           
	           reInit(input);
	        }
	        used = true;
	        CacheSqlPreParser.setDelimId(delimitedIds);
	        CacheSqlPreParser.setAddRowID(addRowID);
	        try {
	        	CacheSqlPreParser.Statement();
	        }
	        catch (ParseException e) {
	    	    // Parse failures become SQLException with state 37000, carrying the thread name
	    	    // and the full statement in the message.
	    	    throw new SQLException(getExceptionMessage(e),
	                    "37000", 37000);
	        }
	
	  	    statementType = CacheSqlPreParser.getStatementType();
	  	    paramCount = CacheSqlPreParser.getParamCount();
	        parameters = CacheSqlPreParser.getParameters();
	        // When the preparser produced no rewrite, the statement is kept exactly as given.
	        if (CacheSqlPreParser.isParsed()) {
	            output = CacheSqlPreParser.getOutput();
	        }
	        else {
	            output = input;
	        }
	        optionName = CacheSqlPreParser.getOptionName();
	        optionValue = CacheSqlPreParser.getOptionValue();
        }
    }

    private String getExceptionMessage(ParseException e) {
	    return Thread.currentThread().getName() + ": " + e.getMessage()
        + ". Parsing statement: \"" + input + "\"";
    }

    public int getStatementType() {
       return statementType;
    }

    public String getOptionName() {
       return optionName;
    }

    public String getOptionValue() {
       return optionValue;
    }

    public int getParametersCount() {
       return paramCount;
    }

    public String getPreparsedSQL() {
       return output;
    }

    public List getParameters() {
        return parameters;
    }

    public StatementTypes.Parameter getParameter(int index) {
        return (StatementTypes.Parameter) parameters.get(index);
    }

    /**
     * Wraps the new statement in a fresh character stream and points the existing token manager
     * and parser at it, building the token manager if none exists.
     */
    private static void reInit( String input ) {
        SimpleCharStream input_stream = new SimpleCharStream( input );
        if( tokenManager == null) {
            tokenManager = new CacheSqlPreParserTokenManager(input_stream);
        }
        else
        {
		   	CacheSqlPreParserTokenManager.ReInit( input_stream );
        }
        parser.ReInit(tokenManager);
    }

    /**
     * Returns true only to the caller whose input the new parser was built on; a caller that finds
     * the parser already built gets false and must reload it.
     */
    private static boolean init( String input ) {
        synchronized( Preparser.class ) {
        	if( parser != null )
        		return false;
	        SimpleCharStream input_stream = new SimpleCharStream( input );
	        if( tokenManager == null) {
	            tokenManager = new CacheSqlPreParserTokenManager(input_stream);
	        }
	        else
	        {
			   	CacheSqlPreParserTokenManager.ReInit( input_stream );
	        }
	        parser = new CacheSqlPreParser( tokenManager );
	        used = false;
	        return true;
	    }
    }
}
