package com.selberix.jdbc.preparser;

/**
 * Thrown by {@link CacheSqlPreParser#Statement()} for SQL it cannot split: an unterminated
 * string, delimited identifier or comment, a malformed call escape or SET OPTION, or no
 * statement at all.
 */
public class ParseException extends Exception {

    /**
     * Carries only a message; any column is inside the message text.
     */
    public ParseException(String message) {
        super(message);
    }
}
