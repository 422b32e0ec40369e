/*
 * Checks that a command-list action sends its call to the message server instead of running it,
 * and that it logs when the server is down. Each test opens its own loopback server and points the
 * messageServer settings at it, then clears them afterwards.
 */
package com.system.triggerEngine.script.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.system.triggerEngine.Registered_Methods;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandList_Action_Test {

	private ServerSocket server;

	@BeforeEach
	void listen() throws IOException {
		Registered_Methods.reset();
		// Port 0 lets the system pick any free port.
		this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		System.setProperty("messageServer.host", this.server.getInetAddress().getHostAddress());
		System.setProperty("messageServer.port", "" + this.server.getLocalPort());
	}

	@AfterEach
	void close() throws IOException {
		this.server.close();
		System.clearProperty("messageServer.host");
		System.clearProperty("messageServer.port");
	}

	@Test
	void sendsEncodedCallInsteadOfRunningIt() throws IOException {
		// The nested add still runs here and gives 5, while recordPair is only sent as its name,
		// then =, then the encoded parameters joined by commas.
		new CommandList_Action("recordPair:a b,=c\n:(add:2:3)").doAction();
		try (Socket client = this.server.accept();
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
			assertEquals("recordPair=a+b%2C%3Dc%0A,5", in.readLine());
		}
		assertEquals(List.of(), Registered_Methods.calls);
	}

	@Test
	void logsWhenServerCannotBeReached() throws IOException {
		// With the server closed, the connection fails and MessageServer reports it as a critical
		// line.
		this.server.close();
		assertTrue(Registered_Methods.errors(() -> new CommandList_Action("record:x").doAction()).contains("CRITICAL: Message server"));
	}

}
