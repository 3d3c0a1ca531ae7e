package com.fenroro.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SocketLogger extends OutputStream {
	
	public static boolean ENABLE_LOGGING = false;
	
	public static boolean isConnected = false;
	
	/**
	 * Items are String, Integer or byte[], so whatever drains this must handle all three.
	 */
	private static ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<Object>();
	
	static {
		// This runs once, at class load, so setting ENABLE_LOGGING later never redirects
		// System.out or System.err.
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
				}
			};
			t.start();
		}
	}
	
	public static void debug(String s) {
		if(ENABLE_LOGGING) {
			// Until isConnected is true, messages are dropped, not kept.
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
				// The slice is copied because the caller may reuse its buffer after write returns.
				byte[] copy = new byte[count];
				System.arraycopy(buffer, offset, copy, 0, count);
				queue.offer(copy);
			}
		}
	}
}
