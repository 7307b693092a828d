package com.selberix.jdbc.preparser;

/**
 * The text of one statement, read by {@link CacheSqlPreParserTokenManager}.
 */
public class SimpleCharStream {

    final String text;

    public SimpleCharStream(String input) {
        // Null reads as no text, which gives no tokens and so the "Empty statement" error.
        text = input == null ? "" : input;
    }
}
