/*
 * Drives the pre-parser through its static API. parse() reloads the shared token manager and
 * parser with a new SimpleCharStream, sets the delimited-id and row-id switches, and runs
 * Statement(). Results are then read from static getters, which reflect only the last parse, so
 * each test must read them right after the parse they belong to. parse() returns the statement
 * type followed by the parameter types joined together.
 */
package com.selberix.jdbc.preparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The pre-parser's rules, driven through its static API the way com.selberix.jdbc.Preparser
 * drives it: one parser, reloaded with a new stream for each statement.
 */
public class CacheSqlPreParserTest {

    /**
     * One token manager and one parser serve the whole class. Both start on an empty stream and
     * are only reloaded afterwards.
     */
    private static final CacheSqlPreParserTokenManager TOKENS =
            new CacheSqlPreParserTokenManager(new SimpleCharStream(""));
    private static final CacheSqlPreParser PARSER = new CacheSqlPreParser(TOKENS);

    /** Parses sql and answers "type parameterTypes", e.g. "6 ?d". */
    private static String parse(String sql, boolean delimited, boolean rowid) throws ParseException {
        // Both the token manager and the parser are reloaded before each statement.
        CacheSqlPreParserTokenManager.ReInit(new SimpleCharStream(sql));
        PARSER.ReInit(TOKENS);
        CacheSqlPreParser.setDelimId(delimited);
        CacheSqlPreParser.setAddRowID(rowid);
        CacheSqlPreParser.Statement();
        StringBuilder types = new StringBuilder();
        for (Object p : CacheSqlPreParser.getParameters())
            types.append(((StatementTypes.Parameter) p).type);
        // Since the joined length must equal getParamCount, each parameter's type is one character
        // long.
        assertEquals(types.length(), CacheSqlPreParser.getParamCount());
        return CacheSqlPreParser.getStatementType() + " " + types;
    }

    private static String parse(String sql) throws ParseException {
        return parse(sql, false, false);
    }

    @Test
    public void statementTypesFollowTheLeadingKeyword() throws ParseException {
        assertEquals("1 ", parse("select * from t"));
        assertEquals("1 ", parse("(SELECT a FROM t) UNION (SELECT a FROM u)"));
        assertEquals("2 ?", parse("insert into t values (?)"));
        assertEquals("3 ?", parse("Update t set a = ?"));
        assertEquals("4 ", parse("delete from t"));
        assertEquals("9 ", parse("ALTER TABLE t ADD b INT"));
        assertEquals("9 ", parse("drop table t"));
        assertEquals("10 ", parse("create table t (a int)"));
        assertEquals("0 ", parse("lock table t"));
    }

    @Test
    public void markersInStringsIdsAndCommentsDoNotCount() throws ParseException {
        // Markers inside the string literal, the quoted identifier, the line comment and the block
        // comment are skipped. That leaves two: the ones after x and after y.
        String sql = "select a, '?''?', \"b?\" from t where x = ? -- ?\n and y = ? /* ? */";
        assertEquals("1 ??", parse(sql));
        assertEquals("1 ??", parse(sql, true, false));
        // In these tests isParsed is true only when the row-id option rewrote the text.
        assertFalse(CacheSqlPreParser.isParsed());
    }

    @Test
    public void callEscapesListReturnMarkersAndEmptySlots() throws ParseException {
        assertEquals("6 ?d", parse("{ ? = call %Library.CPPStoredProc_getVersion( ) }"));
        assertEquals("5 ?", parse("{ call %Library.SQLCatalog_SQLFields ( ? ) }"));
        // Two real markers and the empty slot between the commas give three parameters, ?d?. The
        // marker inside 'a?' is not counted.
        assertEquals("5 ?d?", parse("{call f(?,,'a?',g(?,1))}"));
        // A bare call with no braces or arguments has no parameters, and the trailing semicolon is
        // accepted.
        assertEquals("5 ", parse("call Sample.f;"));
        assertEquals("6 ?", parse("? = call f"));
        assertFalse(CacheSqlPreParser.isParsed());
    }

    @Test
    public void setOptionGivesNameAndValue() throws ParseException {
        assertEquals("7 ", parse("SET OPTION SYNCHRONOUS_COMMIT = 0"));
        assertEquals("SYNCHRONOUS_COMMIT", CacheSqlPreParser.getOptionName());
        assertEquals("0", CacheSqlPreParser.getOptionValue());
        // With delimited ids the quoted option name x loses its quotes, and the doubled quote in
        // 'a''b' becomes one.
        parse("set option \"x\" = 'a''b';", true, false);
        assertEquals("x", CacheSqlPreParser.getOptionName());
        assertEquals("a'b", CacheSqlPreParser.getOptionValue());
        // SET TRANSACTION is type 0, like LOCK, not the SET OPTION type 7.
        assertEquals("0 ", parse("SET TRANSACTION ISOLATION LEVEL READ COMMITTED"));
    }

    @Test
    public void doubleQuotesNameAProcedureOnlyWithDelimitedIds() throws ParseException {
        assertEquals("5 ?", parse("{call \"My Proc\"(?)}", true, false));
        // Without delimited ids, the quoted name is not accepted as a procedure, so parsing
        // throws.
        fails("{call \"My Proc\"(?)}", false);
    }

    @Test
    public void rowIdComesFirstInUpdatableQueries() throws ParseException {
        parse("select * from t", false, true);
        assertTrue(CacheSqlPreParser.isParsed());
        // %ID is put in as the first select item.
        assertEquals("select %ID, * from t", CacheSqlPreParser.getOutput());
        // The TOP (?) marker still counts, and %ID goes after DISTINCT TOP (?) rather than before
        // it.
        assertEquals("1 ?", parse("SELECT DISTINCT TOP (?) name FROM Sample.Person", false, true));
        assertEquals("SELECT DISTINCT TOP (?) %ID, name FROM Sample.Person", CacheSqlPreParser.getOutput());
        parse("update t set a = 1", false, true);
        // An update gets no %ID, so isParsed stays false even with the row-id option on.
        assertFalse(CacheSqlPreParser.isParsed());
    }

    @Test
    public void malformedStatementsFail() {
        // The cases are an unclosed string, quoted id and comment, extra text after a call, a call
        // missing its close, a return marker without =, SET OPTION without a value, and a
        // statement that is only a comment.
        fails("select 'abc from t", false);
        fails("select \"abc from t", true);
        fails("select a /* from t", false);
        fails("{call f(?) x}", false);
        fails("{call f(?", false);
        fails("{? call f}", false);
        fails("SET OPTION x", false);
        fails("  -- nothing", false);
    }

    /**
     * Only ParseException counts as the expected failure. A successful parse fails the test and
     * names the text.
     */
    private static void fails(String sql, boolean delimited) {
        try {
            parse(sql, delimited, false);
            fail("parsed: " + sql);
        } catch (ParseException expected) {
        }
    }
}
