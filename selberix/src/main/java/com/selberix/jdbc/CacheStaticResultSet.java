/*
 * Implements a scrollable result set whose rows stay on the server and are fetched in batches on
 * demand. Every positioning method ends in staticFetch, which asks the server for a block of rows
 * starting at a given row number and updates currentRow, lastFetchedRow and, at end of data,
 * lastRow. next() walks rows already held in the input buffer and fetches only when it runs past
 * them. The statement's fetchDone flag is shared state, so each repositioning call clears it
 * before fetching.
 */
package com.selberix.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
* Class implementing the server side scrollable cursor (static cursor)
*
*/

public class CacheStaticResultSet extends CacheResultSet {

    /**
     * Number of the final row, or -1 while it is still unknown; it is learned from last() or from
     * an end-of-data reply.
     */
    protected int lastRow = -1;
    /**
     * Number of the last row held in the current fetched batch; next() fetches again once
     * currentRow reaches it.
     */
    protected int lastFetchedRow = 0;

    CacheStaticResultSet(CacheStatement stmnt) throws SQLException {
        super(stmnt);
    }

    /**
     * Move the cursor down one row from its current position.
     */
    public synchronized boolean next() throws SQLException {
        // Row 0 means before the first row, so the first batch starts at row 1.
        if (currentRow == 0) /* we are before first */ {
            return staticFetch(1, statement.fetchSize);
        } else if (isAfterLast || (lastRow != -1 && currentRow > lastRow)) {
            return false;
        } else if (currentRow == lastRow) {
            isAfterLast = true;
            return false;
        } else if (currentRow == lastFetchedRow) {
            if (statement.fetchDone) {
                isAfterLast = true;
                return false;
            }
            return staticFetch(currentRow + 1, statement.fetchSize);
        }
        // just advance one row disregarding prefetched rows
        currentColumn = statement.input.wire.advance(currentColumn, statement.columns.size() + 1);
        if (currentColumn != statement.columns.size() + 1) {
            if (statement.fetchDone) {
                isAfterLast = true;
                return false;
            }
            return staticFetch(currentRow + 1, statement.fetchSize);
        }
        currentColumn = 1; // initialize it for the next call
        statement.input.wire.saveCurrentRowPosition();
        currentRow++;
        return true;
    }

    public boolean isBeforeFirst() throws SQLException {
        return currentRow == 0;
    }

    public boolean isAfterLast() throws SQLException {
        return isAfterLast;
    }

    public boolean isFirst() throws SQLException {
        return currentRow == 1;
    }

    public boolean isLast() throws SQLException {
        return lastRow == currentRow;
    }

    public synchronized void beforeFirst() throws SQLException {
        // fetchDone is cleared under the statement's lock, so a stale end-of-data flag from an
        // earlier batch does not make next() stop early.
        synchronized (statement) {
            statement.fetchDone = false;
        }
        currentRow = 0;
        lastFetchedRow = 0;
        isAfterLast = false;
    }

    public synchronized void afterLast() throws SQLException {
        synchronized (statement) {
            statement.fetchDone = false;
        }
        if (!isAfterLast) {
            // Moving to the last row and stepping once through next() marks the cursor as after
            // the last row.
            last();
            next();
        }
    }

    public synchronized boolean first() throws SQLException {
        synchronized (statement) {
            statement.fetchDone = false;
        }
        return staticFetch(1, statement.fetchSize);
    }

    public synchronized boolean last() throws SQLException {
        isAfterLast = false;
        synchronized (statement) {
            statement.fetchDone = false;
        }
        // Passing 0 as the start row makes staticFetch take currentRow from lastRow, asking for a
        // single row.
        if (!staticFetch(0, 1)) {
            return false;
        }
        lastRow = currentRow;
        return true;
    }

    public synchronized boolean absolute(int row) throws SQLException {
        isAfterLast = false;
        synchronized (statement) {
            statement.fetchDone = false;
        }
        if (row == 0) {
            throw new SQLException("Invalid cursor position");
        }
        if (row == 1) {
            return first();
        }
        if (row == -1) {
            return last();
        }
        // Both branches below need the row count; the probe moves the cursor, so currentRow is put
        // back afterwards.
        if (lastRow == -1) {
            int fromCurrentRow = currentRow;
            last(); // this sets lastRow
            currentRow = fromCurrentRow; // restore the current row
        }
        if (row < 0) {
            // Negative rows count from the end: with lastRow 50, row -3 becomes 50 - 3 + 1 = 48.
            row = lastRow + row + 1;
            if (row <= 0) {
                currentRow = 0;
                return false;
            }
            return staticFetch(row, statement.fetchSize);
        }
        if (row > lastRow) {
            isAfterLast = true;
            return false;
        }
        return staticFetch(row, statement.fetchSize);
    }

    public synchronized boolean relative(int row) throws SQLException {
        if (isAfterLast || currentRow == 0) {
            throw new SQLException("Invalid cursor position");
        }
        synchronized (statement) {
            statement.fetchDone = false;
        }
        isAfterLast = false;
        if (row == 0) {
            return true;
        }

        // The offset is applied to the current row; for example, from row 5, relative(-7) gives -2
        // and leaves the cursor before the first row.
        row = row + currentRow;
        if (row <= 0) {
            currentRow = 0;
            return false;
        }
        if (lastRow == -1) {
            int fromCurrentRow = currentRow;
            last(); // this sets the lastRow
            currentRow = fromCurrentRow; // restore the current row
        }
        if (row > lastRow) {
            isAfterLast = true;
            return false;
        }
        return staticFetch(row, statement.fetchSize);
    }

    public synchronized boolean previous() throws SQLException {
        synchronized (statement) {
            statement.fetchDone = false;
        }
        if (isAfterLast) {
            isAfterLast = false;
            // Stepping back from after the last row lands on lastRow.
            return staticFetch(lastRow, statement.fetchSize);
        } else if (currentRow <= 1) {
            currentRow = 0;
            return false;
        } else {
            return staticFetch(currentRow - 1, statement.fetchSize);
        }
    }

    public void setFetchDirection(int direction) throws SQLException {
        // Only forward is accepted, although the cursor itself can move in both directions.
        if (direction != ResultSet.FETCH_FORWARD)
            throw new SQLException("Not supported", "IM001");
    }

    public int getFetchDirection() throws SQLException {
        return ResultSet.FETCH_FORWARD;
    }

    public int getType() throws SQLException {
        return ResultSet.TYPE_SCROLL_INSENSITIVE;
    }

    public int getRow() throws SQLException {
        return isAfterLast ? 0 : currentRow;
    }

    /*------------ non public method ------------ */

    protected synchronized boolean staticFetch(int fromRow, int numRows)
            throws SQLException {
        // A fetch size of 0 falls back to batches of 10 rows.
        if (numRows == 0) numRows = 10;
        isAfterLast = false;
        statement.fetchDone = false;
        // Locking the connection's message counter keeps this request and its reply from
        // interleaving with other messages on the same connection.
        synchronized (statement.connection.messageCount) {
            statement.output.wire.writeHeader(statement.serverCursorNumber,
                    CacheConnection.FETCH_STATIC_CURSOR);
            statement.output.wire.set(fromRow);
            statement.output.wire.set(numRows);
            statement.output.send(statement.connection.messageCount.getCount());
            // 100 signals that the end of data was reached
            int code = statement.input.readHeader(statement.serverCursorNumber, 0,
                    100);
            int row = statement.input.wire.getInt(); // first row
            int rowcount = statement.input.wire.getInt();
            // Reply code 100 means end of data, so the reported row becomes lastRow; otherwise the
            // batch ends at row + rowcount - 1, e.g. 11 + 10 - 1 = 20.
            if (code == 100) {
                statement.fetchDone = true;
                lastRow = row;
                lastFetchedRow = row;
            } else
                lastFetchedRow = row + rowcount - 1;
            if (fromRow > 0)
                currentRow = fromRow;
            else
                currentRow = lastRow;
            // An empty batch leaves currentRow set but returns false, so callers see no row at
            // that position.
            if (rowcount == 0)
                return false;
            currentColumn = 1;
            statement.input.wire.saveCurrentRowPosition();
            return true;
        }
    }
}
