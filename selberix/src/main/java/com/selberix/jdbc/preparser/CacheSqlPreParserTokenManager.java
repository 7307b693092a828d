package com.selberix.jdbc.preparser;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the statement text into tokens. Like the parser it serves, it keeps its input in static
 * state: the constructor and {@link #ReInit(SimpleCharStream)} both load the stream every later
 * parse reads. Blanks and comments ({@code --} to the end of the line, and slash-star comments)
 * give no tokens.
 */
public class CacheSqlPreParserTokenManager {

    static final int WORD = 1;      // keyword or plain identifier; may hold % and $
    static final int STRING = 2;    // '...', or "..." without delimited ids
    static final int DELIM_ID = 3;  // "..." with delimited ids
    static final int NUMBER = 4;
    static final int PUNCT = 5;     // any other single character

    /** One token: its kind and its place [begin, end) in the text. */
    static final class Token {
        final int kind;
        final int begin;
        final int end;
        final String image;

        Token(int kind, String text, int begin, int end) {
            this.kind = kind;
            this.begin = begin;
            this.end = end;
            this.image = text.substring(begin, end);
        }

        boolean is(String s) {
            // Strings, delimited identifiers and numbers never match, so a literal 'CALL' or "?"
            // is never taken for a keyword or marker.
            return (kind == WORD || kind == PUNCT) && image.equalsIgnoreCase(s);
        }
    }

    static SimpleCharStream input_stream;

    public CacheSqlPreParserTokenManager(SimpleCharStream stream) {
        ReInit(stream);
    }

    public static void ReInit(SimpleCharStream stream) {
        input_stream = stream;
    }

    /** Reads all tokens of the current input. */
    static List<Token> tokenize(boolean delimId) throws ParseException {
        String s = input_stream.text;
        List<Token> tokens = new ArrayList<Token>();
        int n = s.length();
        int i = 0;
        while (i < n) {
            char c = s.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
            } else if (s.startsWith("--", i)) {
                while (i < n && s.charAt(i) != '\n' && s.charAt(i) != '\r') i++;
            } else if (s.startsWith("/*", i)) {
                i = s.indexOf("*/", i + 2);
                if (i < 0) throw error("Unterminated comment", start);
                i += 2;
            } else if (c == '\'' || c == '"') {
                // a doubled quote stands for one quote inside
                i++;
                while (true) {
                    if (i >= n) throw error(c == '\'' ? "Unterminated string literal"
                            : "Unterminated delimited identifier", start);
                    if (s.charAt(i++) == c) {
                        // A doubled quote keeps the literal open: 'a''b' is one token of six
                        // characters.
                        if (i < n && s.charAt(i) == c) i++;
                        else break;
                    }
                }
                // Whether "..." names an identifier or is a string depends only on the flag passed
                // for this parse.
                tokens.add(new Token(c == '"' && delimId ? DELIM_ID : STRING, s, start, i));
            } else if (Character.isLetter(c) || c == '_' || c == '%') {
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || "_%$".indexOf(s.charAt(i)) >= 0)) i++;
                tokens.add(new Token(WORD, s, start, i));
            } else if (Character.isDigit(c)) {
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                tokens.add(new Token(NUMBER, s, start, i));
            } else {
                // Each other character is its own token, so "<=" gives two tokens.
                tokens.add(new Token(PUNCT, s, start, ++i));
            }
        }
        return tokens;
    }

    static ParseException error(String what, int pos) {
        return new ParseException(what + " at column " + (pos + 1));
    }
}
