/*
 * Stand-in for the database server that the client connects to. It listens on loopback, one
 * thread per connection (Session), and hands the SQL to H2: one in-memory H2 database per
 * namespace named in the connection URL, kept for the life of the server. The object messages are
 * answered from the class model over the same tables (ObjectSession, QuickMessages, ReadOnlyMessages).
 *
 * Start it alone: java -cp <this module's classes>:<h2 jar> stubs.dbserver.DbServer [port]
 * (or -Ddbserver.port=N; default 1972; port 0 takes a free port).
 */
package stubs.dbserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class DbServer {

	public static final int DEFAULT_PORT = 1972;

	private static final AtomicInteger SERVERS = new AtomicInteger();
	private static final AtomicInteger JOBS = new AtomicInteger(1000);

	private final ServerSocket socket;
	private final String prefix;

	private DbServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		prefix = "dbstub" + SERVERS.incrementAndGet() + "_" + socket.getLocalPort() + "_";
	}

	/** Starts a server on a daemon thread and returns the bound port (port 0 = a free port). */
	public static int start(int port) throws IOException {
		DbServer s = new DbServer(port);
		Thread t = new Thread(s::serve, "db-server-stub:" + s.socket.getLocalPort());
		t.setDaemon(true);
		t.start();
		return s.socket.getLocalPort();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0])
				: Integer.getInteger("dbserver.port", DEFAULT_PORT);
		DbServer s = new DbServer(port);
		System.out.println("Database stand-in listening on 127.0.0.1:" + s.socket.getLocalPort());
		s.serve();
	}

	private void serve() {
		while (!socket.isClosed()) {
			try {
				Socket c = socket.accept();
				Thread t = new Thread(new Session(this, c), "db-server-stub-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (socket.isClosed()) return;
			}
		}
	}

	/**
	 * Opens a session on the namespace's database. DB_CLOSE_DELAY=-1 keeps the in-memory database
	 * while the server's process lives, even when no connection is open.
	 */
	Connection open(String namespace) throws SQLException {
		String ns = namespace == null || namespace.isEmpty() ? "USER" : namespace.toUpperCase(Locale.ROOT);
		return DriverManager.getConnection("jdbc:h2:mem:" + prefix + ns.replaceAll("[^A-Z0-9_]", "_")
				+ ";DB_CLOSE_DELAY=-1", "sa", "");
	}

	static int nextJob() {
		return JOBS.incrementAndGet();
	}
}
