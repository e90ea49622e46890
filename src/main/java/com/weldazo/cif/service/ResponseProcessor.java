package com.weldazo.cif.service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.log.service.LogController;

/**
 * Collects the response of the command that is sent to the UT: every line
 * that comes while the command is pending belongs to it, up to its final
 * result code. A line that comes with no command pending, an incoming call
 * (+CLIP or +CCWA with a number), or the end of a call (NO CARRIER...) while
 * no call command is pending, is an unsolicited event: it is handed to a new
 * instance of the event handler of that event.
 */
public class ResponseProcessor {

	/** The final result codes that end a response. */
	private static final String[] FINAL_CODES = { "OK", "ERROR",
			"+CME ERROR", "+CMS ERROR" };

	/** The results of a call, final result codes of the call commands only. */
	private static final String[] CALL_RESULTS = { "NO CARRIER", "BUSY",
			"NO ANSWER", "NO DIALTONE", "CONNECT" };

	/** The prefixes the call commands (dial, hang up) are registered with. */
	private static final String[] CALL_COMMANDS = { "ATD", "_INBTHSPDIAL",
			"_INBTHSPHUP" };

	/** The event handler class of each unsolicited event. */
	private static final Map<String, Class> s_eventHandlers = new HashMap<String, Class>();

	/** Handles the events one after the other, away from the link's reader. */
	private static final ExecutorService s_eventThread = Executors
			.newSingleThreadExecutor(new ThreadFactory() {
				public Thread newThread(Runnable event) {
					Thread thread = new Thread(event, "UT events");
					thread.setDaemon(true);
					return thread;
				}
			});

	/** Prefix of the pending command; null when no command is pending. */
	private static String s_strPrefix;

	private static StringBuffer s_response = new StringBuffer();

	private static boolean s_bResponseCome;

	/**
	 * Makes a new instance of the class handle each event of that name.
	 *
	 * @param event the name of the event ("+CLIP", "NO CARRIER"...)
	 * @param handlerClass an EventHandler class
	 */
	public static synchronized void registerEventHandler(String event,
			Class handlerClass) {
		s_eventHandlers.put(event, handlerClass);
	}

	/**
	 * Makes the command that is sent next the pending one.
	 *
	 * @param prefix the prefix of the command's response, for example "+CLIP"
	 */
	public static synchronized void register(String prefix) {
		s_strPrefix = prefix;
		s_response.setLength(0);
		s_bResponseCome = false;
	}

	/**
	 * @return true when the final result code of the pending command came
	 */
	public static synchronized boolean hasResponseCome() {
		return s_bResponseCome;
	}

	/**
	 * Takes the response of the command and frees the link for the next one.
	 *
	 * @return the lines of the response, each ended by a new line, the final
	 *         result code last
	 */
	public static synchronized String getResponse() {
		String response = s_response.toString();
		register(null);
		UTContext.notify("IDLE");
		return response;
	}

	/**
	 * Drops the pending command after its time out, so that its late lines
	 * are not taken for the response of the next command.
	 */
	public static synchronized void responseTimedOut(boolean timedOut) {
		if (timedOut) {
			register(null);
		}
	}

	/**
	 * Takes a line the UT sent.
	 */
	static void lineReceived(String line) {
		synchronized (ResponseProcessor.class) {
			boolean incomingCall = line.startsWith("+CLIP: \"")
					|| line.startsWith("+CCWA: \"") || line.equals("RING");
			boolean callResult = startsWithOne(line, CALL_RESULTS);
			if (s_strPrefix != null && !s_bResponseCome && !incomingCall
					&& (!callResult || startsWithOne(s_strPrefix, CALL_COMMANDS))) {
				s_response.append(line).append('\n');
				s_bResponseCome = callResult || startsWithOne(line, FINAL_CODES);
				return;
			}
		}
		handleEvent(line);
	}

	private static boolean startsWithOne(String line, String[] starts) {
		for (int i = 0; i < starts.length; i++) {
			if (line.startsWith(starts[i])) {
				return true;
			}
		}
		return false;
	}

	private static void handleEvent(final String line) {
		int end = line.indexOf(':');
		final Class handlerClass;
		synchronized (ResponseProcessor.class) {
			handlerClass = s_eventHandlers.get(end < 0 ? line : line.substring(
					0, end));
		}
		if (handlerClass == null) {
			LogController.addLogMsg("event", "info", ResponseProcessor.class
					.getName() + ":" + "Unsolicited line not handled: " + line);
			return;
		}
		s_eventThread.execute(new Runnable() {
			public void run() {
				try {
					EventHandler handler = (EventHandler) handlerClass
							.getDeclaredConstructor().newInstance();
					handler.processEvent(line);
				} catch (Exception e) {
					LogController.addLogMsg("event", "error",
							ResponseProcessor.class.getName() + ":"
									+ "Event " + line + " failed: " + e);
				}
			}
		});
	}
}
