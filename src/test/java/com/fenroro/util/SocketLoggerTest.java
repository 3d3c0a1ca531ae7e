/*
 * Checks SocketLogger against a local ServerSocket. With logging on, a new logger connects to
 * LOG_PORT, and debug text and raw writes arrive in call order. Once the server is closed, a new
 * logger ends up not connected.
 */
package com.fenroro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;

public class SocketLoggerTest {

	/**
	 * Read when the test instance is built, before the test changes the static port.
	 */
	private final int savedPort = SocketLogger.LOG_PORT;

	@After
	public void restoreSettings() {
		// These static settings outlive the test, so they are reset for the tests that run after
		// it.
		SocketLogger.ENABLE_LOGGING = false;
		SocketLogger.LOG_PORT = savedPort;
		SocketLogger.isConnected = false;
	}

	@Test
	public void sendsDebugAndWritesToTheLogHostInOrderAndDropsWhenNoneListens() throws Exception {
		SocketLogger.ENABLE_LOGGING = true;
		try (ServerSocket server = new ServerSocket(0)) {
			SocketLogger.LOG_PORT = server.getLocalPort();
			server.setSoTimeout(5000);
			SocketLogger logger = new SocketLogger();
			try (Socket client = server.accept()) {
				waitFor(true);
				byte[] bytes = { 'x', 'y', 'z' };
				SocketLogger.debug("Initialized");
				logger.write(0x41);
				logger.write(bytes, 1, 2);
				logger.write(bytes);
				// debug adds a newline, 0x41 is 'A', write(bytes, 1, 2) sends "yz" and
				// write(bytes) sends "xyz".
				byte[] expected = "Initialized\nAyzxyz".getBytes();
				byte[] received = new byte[expected.length];
				client.setSoTimeout(5000);
				InputStream in = client.getInputStream();
				for(int n = 0; n < received.length; ) {
					n += in.read(received, n, received.length - n);
				}
				assertArrayEquals(expected, received);
			}
		}
		// The port is closed now: the new logger's connection is refused and it is not connected.
		new SocketLogger();
		waitFor(false);
	}

	private static void waitFor(boolean connected) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart, which is about five seconds.
		for(int i = 0; i < 500 && SocketLogger.isConnected != connected; i++) {
			Thread.sleep(10);
		}
		assertEquals(connected, SocketLogger.isConnected);
	}
}
