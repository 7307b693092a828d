package com.selberix.cache.jbind;

import com.selberix.objects.MessageListener;

import java.io.PrintStream;

/**
 * Prints the server console output to a stream, System.out unless setConsoleOutput chose
 * another.
 */
class MessagePrinter implements MessageListener {

	private PrintStream mStream = System.out;

	MessagePrinter() {}

	/**
	 * A null stream is accepted and silences output, because messageReceived returns before
	 * printing.
	 */
	void setStream(PrintStream stream) {
		mStream = stream;
	}

	/**
	 * The text is printed as sent, with its own line ends; a null stream prints nothing.
	 */
	public void messageReceived(String message) {
		if (mStream == null)
			return;
		mStream.print(message);
		mStream.flush();
	}
}
