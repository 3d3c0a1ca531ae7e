/*
 * Writes raw byte data to a new log file, named from the current time, in a USBTerminal directory
 * on external storage. The constructor opens the stream only when storage is mounted; log() and
 * close() do nothing if no stream was opened, and I/O errors are printed rather than thrown.
 */
package com.fenroro.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileLogger {
	public File logFile;
	public String logFileName;
	public Context context;
	public FileOutputStream out;
	
	private FileLogger() {}
	
	public FileLogger(Context context) {
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			this.context = context;
			logFileName = DateUtil.now2StrInFileName() + ".log";
			File outdir = new File ( Environment.getExternalStorageDirectory(), "USBTerminal" );
			outdir.mkdirs();
			logFile = new File ( outdir, logFileName );
		}
		// Without mounted storage there is no log file and logging stays off
		if(logFile != null) {
			try {
				// Opening the stream this way truncates any existing file with the same name.
				out = new FileOutputStream(logFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void log(byte[] data) {
		if( out != null) {
			try {
				out.write(data);
				// Each call flushes, so the file holds everything written even if close() is never
				// reached.
				out.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void close() {
		if(out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
