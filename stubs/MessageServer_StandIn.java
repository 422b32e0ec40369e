// Stand-in for the message server, the other program that command-list actions send their
// messages to. It listens on loopback at the setting messageServer.port (default 7070) and prints
// each line it receives to standard output until it is stopped.
// Run: java -DmessageServer.port=7070 stubs/MessageServer_StandIn.java

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class MessageServer_StandIn {

	public static void main(final String[] args) throws IOException {
		final int port = Integer.getInteger("messageServer.port", 7070);
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("Message server stand-in listening on " + server.getLocalSocketAddress());
			while (true)
				try (Socket client = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
					String line;
					while ((line = in.readLine()) != null)
						System.out.println(line);
				}
		}
	}

}
