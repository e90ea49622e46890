package com.weldazo.log.service;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The log of the LaunchPad. Each message is written with its time, category
 * ("debug", "network", "event") and level ("info", "error") to the console.
 */
public class LogController {

	private static LogController s_logController = new LogController();

	private LogController() {
	}

	public static LogController getLogController() {
		return s_logController;
	}

	/**
	 * Writes a message to the log.
	 *
	 * @param category category of the message
	 * @param level level of the message
	 * @param msg the message
	 */
	public static synchronized void addLogMsg(String category, String level,
			String msg) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
				.format(new Date());
		System.out.println(time + " [" + category + "] " + level + ": " + msg);
	}

	/**
	 * Writes a debug message and the exception that goes with it.
	 */
	public static void addLogMsg(String msg, Throwable error) {
		addLogMsg("debug", error == null ? "info" : "error",
				error == null ? msg : msg + ": " + error);
	}
}
