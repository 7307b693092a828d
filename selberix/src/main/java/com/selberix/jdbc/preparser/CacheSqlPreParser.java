package com.selberix.jdbc.preparser;

import com.selberix.jdbc.preparser.CacheSqlPreParserTokenManager.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-parses one SQL statement: it finds the statement type, the parameters in SQL order, the
 * name and value of SET OPTION, and for updatable result sets puts the row id column %ID first
 * in the select list. The text is rewritten only for that row id; otherwise isParsed() is false
 * and the caller sends its own input. Markers inside strings, delimited identifiers and comments
 * do not count. All state is static, so a caller holds one lock around a parse and the reads of
 * its results.
 */
public class CacheSqlPreParser implements StatementTypes {

    private static boolean delimId;
    private static boolean addRowID;
    private static List<Token> tokens;
    private static int pos;
    private static int statementType;
    private static List<Parameter> parameters = new ArrayList<Parameter>();
    private static boolean parsed;
    private static String output;
    private static String optionName;
    private static String optionValue;

    /** The token manager keeps its input in static state, so there is nothing to hold here. */
    public CacheSqlPreParser(CacheSqlPreParserTokenManager tm) {
    }

    public void ReInit(CacheSqlPreParserTokenManager tm) {
    }

    /** With delimited ids "..." is an identifier, otherwise a string literal. */
    public static void setDelimId(boolean delimited) {
        delimId = delimited;
    }

    public static void setAddRowID(boolean rowid) {
        addRowID = rowid;
    }

    /**
     * Parses the current input of the token manager. Calls are {@code {[? =] call name[(args)]}}
     * or the same without braces; each empty argument slot, as in {@code f()} or {@code f(?,)},
     * gives a 'd' parameter.
     */
    public static void Statement() throws ParseException {
        statementType = TYPE_OTHER;
        // A new list rather than a cleared one, so a list taken from getParameters() after an
        // earlier parse keeps that parse's entries.
        parameters = new ArrayList<Parameter>();
        parsed = false;
        output = null;
        optionName = null;
        optionValue = null;
        // All result fields are reset above before tokenize can throw, so a failed parse leaves
        // TYPE_OTHER, no parameters and no output.
        tokens = CacheSqlPreParserTokenManager.tokenize(delimId);
        pos = 0;
        if (tokens.isEmpty())
            throw new ParseException("Empty statement");
        if (at("{")) {
            pos++;
            call();
            expect("}");
            end();
            return;
        }
        if (at("?") || at("CALL")) {
            call();
            end();
            return;
        }
        // Leading parentheses are skipped so that "((SELECT ..." is typed by its keyword; first
        // then points at that keyword, not at a parenthesis.
        while (at("("))
            pos++;
        // A statement of parentheses only gives an empty keyword and stays TYPE_OTHER.
        String keyword = pos < tokens.size() ? tokens.get(pos).image.toUpperCase() : "";
        int first = pos;
        if (keyword.equals("SELECT")) statementType = TYPE_SELECT;
        else if (keyword.equals("INSERT")) statementType = TYPE_INSERT;
        else if (keyword.equals("UPDATE")) statementType = TYPE_UPDATE;
        else if (keyword.equals("DELETE")) statementType = TYPE_DELETE;
        else if (keyword.equals("ALTER") || keyword.equals("DROP")) statementType = TYPE_ALTER_DROP;
        else if (keyword.equals("CREATE") || keyword.equals("GRANT") || keyword.equals("REVOKE")) statementType = TYPE_DDL;
        else if (keyword.equals("SET") && pos + 1 < tokens.size() && tokens.get(pos + 1).is("OPTION")) {
            // Returns before markers are counted, so a '?' in an option value never becomes a
            // parameter.
            pos += 2;
            setOption();
            return;
        }
        // Only WORD and PUNCT tokens match is("?"), so a '?' inside a string, delimited identifier
        // or comment is never counted.
        for (Token t : tokens)
            if (t.is("?"))
                parameters.add(new Parameter('?'));
        if (addRowID && statementType == TYPE_SELECT)
            putRowIDFirst(first);
    }

    /** {@code SET OPTION name = value}; the value is the rest of the text, a string unquoted. */
    private static void setOption() throws ParseException {
        optionName = unquote(name("option name"));
        expect("=");
        int last = tokens.size();
        // Trailing semicolons are not part of the value.
        while (last > pos && tokens.get(last - 1).is(";"))
            last--;
        if (last == pos)
            throw unexpected("option value");
        Token value = tokens.get(pos);
        // One token is unquoted; several are taken as raw text from the first token's start to the
        // last one's end, so "x = a  b;" gives "a  b" with inner spacing kept.
        optionValue = last == pos + 1 ? unquote(value)
                : CacheSqlPreParserTokenManager.input_stream.text.substring(value.begin, tokens.get(last - 1).end);
        statementType = TYPE_SET_OPTION;
    }

    private static void call() throws ParseException {
        statementType = TYPE_CALL;
        if (at("?")) {
            pos++;
            expect("=");
            parameters.add(new Parameter('?'));
            statementType = TYPE_CALL_RETURN;
        }
        expect("CALL");
        name("procedure name");
        while (at(".")) {
            pos++;
            name("procedure name");
        }
        if (!at("("))
            return;
        pos++;
        boolean empty = true;
        int depth = 0;
        while (true) {
            if (pos == tokens.size())
                throw unexpected("')'");
            Token t = tokens.get(pos++);
            // Commas and ')' split arguments only at depth 0, so f(g(?,?),) gives '?', '?', 'd'.
            if (depth == 0 && (t.is(",") || t.is(")"))) {
                if (empty)
                    parameters.add(new Parameter('d'));
                if (t.is(")"))
                    return;
                empty = true;
                continue;
            }
            empty = false;
            // A ')' seen here is nested, since one at depth 0 was handled above.
            if (t.is("(")) depth++;
            else if (t.is(")")) depth--;
            else if (t.is("?")) parameters.add(new Parameter('?'));
        }
    }

    /** Inserts %ID after SELECT [DISTINCT | ALL] [TOP n | TOP (expr)]. */
    private static void putRowIDFirst(int select) {
        // Starts just after SELECT; if nothing is skipped, %ID goes right after SELECT.
        pos = select + 1;
        if (at("DISTINCT") || at("ALL"))
            pos++;
        if (at("TOP")) {
            pos++;
            int depth = 0;
            // "TOP 10" consumes the single token 10; "TOP (a+1)" consumes up to its matching ')'.
            // If TOP is the last token, %ID follows TOP.
            while (pos < tokens.size()) {
                Token t = tokens.get(pos++);
                if (t.is("(")) depth++;
                else if (t.is(")")) depth--;
                if (depth == 0)
                    break;
            }
        }
        String text = CacheSqlPreParserTokenManager.input_stream.text;
        // Text on both sides is kept as is: "SELECT TOP 5 a FROM t" becomes "SELECT TOP 5 %ID, a
        // FROM t".
        int end = tokens.get(pos - 1).end;
        output = text.substring(0, end) + " %ID," + text.substring(end);
        parsed = true;
    }

    private static Token name(String what) throws ParseException {
        if (pos < tokens.size()) {
            Token t = tokens.get(pos);
            // A string literal is not a name, so "p" as a procedure name is rejected unless
            // delimited ids are on.
            if (t.kind == CacheSqlPreParserTokenManager.WORD || t.kind == CacheSqlPreParserTokenManager.DELIM_ID) {
                pos++;
                return t;
            }
        }
        throw unexpected(what);
    }

    private static String unquote(Token t) {
        if (t.kind != CacheSqlPreParserTokenManager.STRING && t.kind != CacheSqlPreParserTokenManager.DELIM_ID)
            return t.image;
        String q = t.image.substring(0, 1);
        // The first character is the quote; doubled quotes inside collapse, so 'it''s' gives it's.
        return t.image.substring(1, t.image.length() - 1).replace(q + q, q);
    }

    private static boolean at(String s) {
        return pos < tokens.size() && tokens.get(pos).is(s);
    }

    private static void expect(String s) throws ParseException {
        if (!at(s))
            throw unexpected(s);
        pos++;
    }

    /** Only semicolons may follow a call. */
    private static void end() throws ParseException {
        while (at(";"))
            pos++;
        if (pos < tokens.size())
            throw unexpected("end of statement");
    }

    private static ParseException unexpected(String expected) {
        // Columns are 1-based offsets into the whole text.
        if (pos == tokens.size())
            return new ParseException("Encountered end of statement. Was expecting: " + expected);
        Token t = tokens.get(pos);
        return new ParseException("Encountered \"" + t.image + "\" at column " + (t.begin + 1)
                + ". Was expecting: " + expected);
    }

    public static int getStatementType() {
        return statementType;
    }

    public static int getParamCount() {
        return parameters.size();
    }

    public static List<Parameter> getParameters() {
        return parameters;
    }

    public static boolean isParsed() {
        return parsed;
    }

    public static String getOutput() {
        return output;
    }

    public static String getOptionName() {
        return optionName;
    }

    public static String getOptionValue() {
        return optionValue;
    }
}
