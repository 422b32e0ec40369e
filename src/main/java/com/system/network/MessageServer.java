package com.system.network;

import com.system.log.Logger;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Hands messages to the message server, another program. Each message goes as one UTF-8 line over
 * a new TCP connection to the system properties messageServer.host (default localhost) and
 * messageServer.port (default 7070), read at each call.
 */
public class MessageServer {

	public static void send(final String message) {
		final String host = System.getProperty("messageServer.host", "localhost");
		final int port = Integer.getInteger("messageServer.port", 7070);
		try (Socket socket = new Socket(host, port)) {
			socket.getOutputStream().write((message + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (final IOException e) {
			Logger.critical("Message server " + host + ":" + port + " can't be reached! " + e.getMessage());
		}
	}

}
