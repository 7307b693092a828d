package com.selberix.objects;

import java.util.EventListener;

/**
 * Receives the console output the server writes during calls (Database.addListener).
 */
public interface MessageListener extends EventListener {

	void messageReceived(String message);
}
