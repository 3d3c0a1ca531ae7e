/*
 * Sends text and bytes over TCP to a log host. Writers add items to a shared concurrent queue, but
 * only while isConnected is set. A daemon thread started by the constructor connects, sets that
 * flag, and drains the queue until an error occurs. When ENABLE_LOGGING is true at class load,
 * System.out and System.err are routed through an instance.
 */
package com.fenroro.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SocketLogger extends OutputStream {
	
	public static boolean ENABLE_LOGGING = false;
	
	/** The log host: on a phone, "localhost" reaches a computer through "adb reverse tcp:PORT tcp:PORT". */
	public static String LOG_HOST = "localhost";
	
	public static int LOG_PORT = 4444;
	
	public static boolean isConnected = false;
	
	/**
	 * Items are a String, an Integer or a byte[]; the sender picks the write call by type.
	 */
	private static ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<Object>();
	
	static {
		if(ENABLE_LOGGING) {
			PrintStream ps = new PrintStream(new SocketLogger());
			System.setOut(ps);
			System.setErr(ps);
		}
	}
	
	public SocketLogger() {
		if(ENABLE_LOGGING) {
			Thread t = new Thread() {
				@Override
				public void run() {
					try (Socket socket = new Socket(LOG_HOST, LOG_PORT)) {
						OutputStream out = socket.getOutputStream();
						isConnected = true;
						while(true) {
							Object item = queue.poll();
							if(item == null) {
								// With an empty queue, the thread polls every 10 ms instead of
								// blocking.
								Thread.sleep(10);
							} else if(item instanceof String) {
								out.write(((String) item).getBytes());
							} else if(item instanceof Integer) {
								// Only the low 8 bits are sent, so 300 goes out as 44.
								out.write((Integer) item);
							} else {
								out.write((byte[]) item);
							}
						}
					} catch(Exception e) {
						// No log host, or the connection broke: messages are dropped again.
					} finally {
						// Clearing the flag makes every write and debug call drop data again.
						isConnected = false;
					}
				}
			};
			t.setDaemon(true);
			t.start();
		}
	}
	
	public static void debug(String s) {
		if(ENABLE_LOGGING) {
			// Messages sent before the socket connects are discarded, not buffered.
			if(isConnected) {
				queue.offer(s + "\n");
			}
		}
	}
	
	@Override
	public void write(int oneByte) {
		if(ENABLE_LOGGING) {
			if(isConnected) {
				queue.offer(oneByte);
			}
		}
	}
	
	@Override
	public void write(byte[] buffer) {
		if(ENABLE_LOGGING) {
			if(isConnected) {
				queue.offer(buffer);
			}
		}
	}
	
	@Override
	public void write(byte[] buffer, int offset, int count) {
		if(ENABLE_LOGGING) {
			if(isConnected) {
				// The slice is copied because the caller may reuse its buffer once this method
				// returns.
				byte[] copy = new byte[count];
				System.arraycopy(buffer, offset, copy, 0, count);
				queue.offer(copy);
			}
		}
	}
}
