package com.selberix.jdbc.preparser;

/**
 * Statement type codes that {@link CacheSqlPreParser#getStatementType()} answers, and the
 * parameter entries of {@link CacheSqlPreParser#getParameters()}.
 */
public interface StatementTypes {

    /** Any other statement; the caller sends it verbatim with no parameters. */
    int TYPE_OTHER = 0;
    int TYPE_SELECT = 1;
    int TYPE_INSERT = 2;
    int TYPE_UPDATE = 3;
    int TYPE_DELETE = 4;
    /** {@code {call p(...)}} or {@code call p(...)}. */
    int TYPE_CALL = 5;
    /** {@code {? = call p(...)}}; the return marker is the first parameter. */
    int TYPE_CALL_RETURN = 6;
    /** {@code SET OPTION name = value}. */
    int TYPE_SET_OPTION = 7;
    /**
     * Also returned for a SELECT wrapped in leading parentheses.
     */
    int TYPE_ALTER_DROP = 9;
    /** CREATE, GRANT and REVOKE. */
    int TYPE_DDL = 10;

    /**
     * One parameter in SQL order: type '?' is a marker the caller binds, 'd' an empty argument
     * slot of a call (sent as a default), 'c' a literal taken out of the text, held in value.
     */
    public static class Parameter {
        /**
         * One of '?', 'd' or 'c'.
         */
        public char type;
        /**
         * The parser sets only '?' and 'd' entries, which leave this null.
         */
        public Object value;

        public Parameter(char type) {
            this.type = type;
        }
    }
}
