/*
 * Stand-in for the satellite user terminal (UT), for trying and testing the
 * telephony client without the device. It is NOT the real terminal: it answers
 * the AT commands of the client (3GPP TS 27.007 syntax; the vendor commands
 * AT_I... with an assumed syntax) from a state kept in memory, and sends the
 * unsolicited lines of calls on typed control lines.
 *
 * Shell: java stubs/java/com/weldazo/stubs/TerminalStandIn.java [port]
 * Tests: new TerminalStandIn(0), start(), getPort(), control(...), stop().
 */
package com.weldazo.stubs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Stand-in for the satellite user terminal (UT), not the real device: an AT
 * command server on localhost that serves several clients, one state shared by
 * all of them. Unsolicited lines (RING, +CLIP, +CCWA, NO CARRIER) go to every
 * connected client.
 */
public class TerminalStandIn {

	private static final int s_defaultPort = 5000;
	private static final long s_alertPeriodMs = 3000;
	private static final int s_bookSize = 20;
	private static final List<String> s_dialResults = List.of("OK", "BUSY", "NO CARRIER", "NO ANSWER");
	/** Barring facilities; AO/OX exclude each other, and AI/IR. */
	private static final List<String> s_barringFacilities = List.of("AO", "OX", "AI", "IR");
	private static final String s_help = String.join(System.lineSeparator(),
			"Control lines:",
			"  ring <number>      incoming call (a waiting call when a call is up)",
			"  wait <number>      waiting call during an active call",
			"  hangup             the far end hangs up",
			"  dialresult <code>  result of the next dials: OK, BUSY, NO CARRIER, NO ANSWER",
			"  pause / resume     stop answering commands (read and dropped) / answer again",
			"  quit               stops (stdin only)");

	private final int m_requestedPort;
	private ServerSocket m_server;
	private Thread m_acceptThread;
	private final List<Client> m_clients = new CopyOnWriteArrayList<>();
	private final ScheduledExecutorService m_timer =
			Executors.newSingleThreadScheduledExecutor(task -> daemon(task, "stand-in alerts"));
	private volatile boolean m_paused;
	private int m_nextClientId = 1;

	// The state of the terminal, guarded by this.
	private int m_clip = 1;
	private int m_clir;
	private int m_ccwaPresentation = 1;
	private int m_ccwaClasses = 1;
	/** Call forwarding per reason 0-3 and class bit. */
	private final List<Forward> m_forwards = new ArrayList<>();
	/** Barred classes per facility of s_barringFacilities. */
	private final int[] m_barred = new int[s_barringFacilities.size()];
	private final String m_barringPin = "0000";
	private int[] m_cug = { 0, 0, 0 };
	private final List<Entry> m_ownNumbers = List.of(
			new Entry("+870772001234", "Voice"), new Entry("+870782001235", "Data"));
	private final Map<String, Entry[]> m_books = new LinkedHashMap<>();
	private String m_book = "SM";
	private int m_mute;
	private int[] m_cssn = { 0, 0 };
	private String m_dialResult = "OK";
	private final List<Call> m_calls = new ArrayList<>();
	private final Map<String, Integer> m_interfaces = new LinkedHashMap<>();
	private String m_aclid = "US";
	private final Map<String, List<String>> m_itcsi = new LinkedHashMap<>();
	private String m_itcso = "ambe";

	/**
	 * Creates the stand-in with its starting state; start() opens the port.
	 *
	 * @param port the TCP port on localhost, 0 for any free port
	 */
	public TerminalStandIn(int port) {
		m_requestedPort = port;
		for (int reason = 0; reason < 4; reason++) {
			for (int bit = 1; bit <= 128; bit <<= 1) {
				m_forwards.add(new Forward(reason, bit));
			}
		}
		m_books.put("SM", book("+4512345678", "Office", "+870772009876", "Bridge"));
		m_books.put("MC", book("+4587654321", "", "+4512345678", "Office"));
		m_books.put("DC", book("+870772009876", "Bridge", "004722334455", "", "+4512345678", "Office"));
		m_books.put("RC", book("+4512345678", "Office", "+4799887766", ""));
		for (String iface : List.of("isdn", "bt", "pstn")) {
			m_interfaces.put(iface, 1);
		}
		for (String iface : List.of("an", "an0", "an1", "bt0", "bt1", "bt2", "bt3", "bt4", "bt5", "bt6",
				"isdn1", "isdn2")) {
			m_itcsi.put(iface, new ArrayList<>(List.of("ambe")));
		}
	}

	/**
	 * Opens the port on localhost and starts accepting clients.
	 *
	 * @throws IOException when the port can not be opened
	 */
	public void start() throws IOException {
		m_server = new ServerSocket(m_requestedPort, 50, InetAddress.getLoopbackAddress());
		m_acceptThread = daemon(this::acceptClients, "stand-in accept");
		m_acceptThread.start();
		log("Terminal stand-in (not the real UT) listening on localhost:" + getPort());
		log(s_help);
	}

	/**
	 * @return the port the stand-in listens on (the free port chosen for 0)
	 */
	public int getPort() {
		return m_server.getLocalPort();
	}

	/**
	 * Acts on a control line as typed on stdin: ring, wait, hangup,
	 * dialresult, pause, resume (quit is read by main only).
	 *
	 * @param typedLine for example "ring +4512345678"
	 */
	public synchronized void control(String typedLine) {
		String[] words = typedLine.trim().split("\\s+", 2);
		String value = words.length > 1 ? words[1] : "";
		switch (words[0].toLowerCase()) {
		case "ring", "wait" -> incoming(value);
		case "hangup" -> {
			if (endOne(0, 4, 5, 1)) {
				broadcast("NO CARRIER");
			} else {
				log("no call to hang up");
			}
		}
		case "dialresult" -> {
			String result = value.toUpperCase().replaceAll("\\s+", " ");
			if (s_dialResults.contains(result)) {
				m_dialResult = result;
			}
			log("dial result: " + m_dialResult + " (one of " + s_dialResults + ")");
		}
		case "pause", "resume" -> {
			m_paused = words[0].equalsIgnoreCase("pause");
			log(m_paused ? "paused: commands are read and dropped" : "answering commands again");
		}
		case "" -> {
		}
		default -> log("unknown control line: " + typedLine + System.lineSeparator() + s_help);
		}
	}

	/**
	 * Closes the port and the connections of the clients.
	 */
	public void stop() {
		m_timer.shutdownNow();
		try {
			if (m_server != null) {
				m_server.close();
				m_acceptThread.join(1000); // the port is closed for good once accept() has returned
			}
		} catch (IOException e) {
			// closing anyway
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		m_clients.forEach(Client::close);
		log("stopped");
	}

	/**
	 * Runs the stand-in from the shell, reading control lines from stdin.
	 *
	 * @param args the port (default 5000)
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		TerminalStandIn standIn = new TerminalStandIn(
				args.length > 0 ? Integer.parseInt(args[0]) : s_defaultPort);
		standIn.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().equalsIgnoreCase("quit")) {
				standIn.stop();
				return;
			}
			standIn.control(line);
		}
		log("stdin closed: still listening, stop with Ctrl-C");
		new CountDownLatch(1).await();
	}

	private void acceptClients() {
		while (!m_server.isClosed()) {
			try {
				Socket socket = m_server.accept();
				if (m_server.isClosed()) {
					socket.close(); // came in while stop() closed the port
					return;
				}
				Client client = new Client(socket, m_nextClientId++);
				m_clients.add(client);
				log("[" + client.m_id + "] connected");
				daemon(client::serve, "stand-in client " + client.m_id).start();
			} catch (IOException e) {
				// the port was closed by stop()
			}
		}
	}

	/** Answers a command line: its information lines, then a final result code. */
	private synchronized List<String> answer(String line) {
		List<String> out = new ArrayList<>();
		String result = null;
		try {
			result = execute(line.trim(), out);
		} catch (IllegalArgumentException e) {
			// a missing or bad parameter: ERROR
		}
		if (result == null) {
			out.clear();
		}
		out.add(result == null ? "ERROR" : result);
		return out;
	}

	/** @return the final result code, null for ERROR */
	private String execute(String line, List<String> out) {
		if (!line.regionMatches(true, 0, "AT", 0, 2)) {
			return null;
		}
		String body = line.substring(2);
		if (body.isEmpty()) {
			return "OK";
		}
		if (Character.toUpperCase(body.charAt(0)) == 'D') {
			return dial(body.substring(1));
		}
		int end = 0;
		while (end < body.length() && body.charAt(end) != '=' && body.charAt(end) != '?') {
			end++;
		}
		String rest = body.substring(end);
		String suffix = rest.equals("=?") ? "=?" : rest.startsWith("=") ? "=" : rest;
		List<String> a = suffix.equals("=") ? values(rest.substring(1)) : List.of();
		return switch (body.substring(0, end).toUpperCase() + suffix) {
		case "+CLIP?" -> ok(out, "+CLIP: " + m_clip + ",1");
		case "+CLIP=" -> { m_clip = arg(a, 0, 1); yield "OK"; }
		case "+CLIP=?" -> ok(out, "+CLIP: (0,1)");
		case "+CLIR?" -> ok(out, "+CLIR: " + m_clir + ",4");
		case "+CLIR=" -> { m_clir = arg(a, 0, 2); yield "OK"; }
		case "+CCFC=" -> forwarding(a, out);
		case "+CCWA?" -> ok(out, "+CCWA: " + m_ccwaPresentation);
		case "+CCWA=" -> waiting(a, out);
		case "+CLCK=" -> barring(a, out);
		case "+CTFR=" -> str(a, 0).isEmpty() ? null : endOne(4, 5) ? "OK" : "+CME ERROR: 3";
		case "+CCUG?" -> ok(out, "+CCUG: " + m_cug[0] + "," + m_cug[1] + "," + m_cug[2]);
		case "+CCUG=" -> {
			m_cug = new int[] { arg(a, 0, 1, m_cug[0]), arg(a, 1, 10, m_cug[1]), arg(a, 2, 3, m_cug[2]) };
			yield "OK";
		}
		case "+CNUM" -> {
			m_ownNumbers.forEach(own -> out.add(
					"+CNUM: " + q(own.text()) + "," + q(own.number()) + "," + type(own.number())));
			yield "OK";
		}
		case "+CPBS=?" -> ok(out, "+CPBS: (\"" + String.join("\",\"", m_books.keySet()) + "\")");
		case "+CPBS?" -> ok(out, "+CPBS: " + q(m_book) + ","
				+ Arrays.stream(m_books.get(m_book)).filter(entry -> entry != null).count() + "," + s_bookSize);
		case "+CPBS=" -> selectBook(str(a, 0).toUpperCase());
		case "+CPBR=?" -> ok(out, "+CPBR: (1-" + s_bookSize + "),40,16");
		case "+CPBR=" -> readBook(a, out);
		case "+CMUT?" -> ok(out, "+CMUT: " + m_mute);
		case "+CMUT=" -> { m_mute = arg(a, 0, 1); yield "OK"; }
		case "+CHUP" -> { new ArrayList<>(m_calls).forEach(this::end); yield "OK"; }
		case "+CHLD=" -> hold(arg(a, 0, 3));
		case "+CLCC" -> {
			m_calls.forEach(call -> out.add("+CLCC: " + call.m_id + "," + call.m_dir + "," + call.m_stat
					+ ",0," + call.m_mpty + "," + q(call.m_number) + "," + type(call.m_number)));
			yield "OK";
		}
		case "+CSSN?" -> ok(out, "+CSSN: " + m_cssn[0] + "," + m_cssn[1]);
		case "+CSSN=" -> { m_cssn = new int[] { arg(a, 0, 1, m_cssn[0]), arg(a, 1, 1, m_cssn[1]) }; yield "OK"; }
		case "+VTS=" -> !str(a, 0).matches("[0-9*#A-Da-d]") ? null : find(0) != null ? "OK" : "+CME ERROR: 3";
		case "_INIS?" -> {
			m_interfaces.forEach((iface, status) -> out.add("_INIS: " + q(iface) + "," + status));
			yield "OK";
		}
		case "_INIS=" -> m_interfaces.replace(str(a, 0).toLowerCase(), arg(a, 1, 1)) != null ? "OK" : null;
		case "_IACLID?" -> ok(out, "_IACLID: " + q(m_aclid));
		// The European line protocol is set as RP (reverse polarity) and reported as EU
		case "_IACLID=" -> { m_aclid = oneOf(str(a, 0).toUpperCase(), "US", "EU", "RP").replace("RP", "EU"); yield "OK"; }
		case "_ITCSI?" -> { m_itcsi.keySet().forEach(iface -> out.add(codingsLine(iface))); yield "OK"; }
		case "_ITCSI=" -> codings(a, out);
		case "_ITCSO?" -> ok(out, "_ITCSO: " + q(m_itcso));
		case "_ITCSO=" -> { m_itcso = oneOf(str(a, 0).toLowerCase(), "ambe", "isdn64"); yield "OK"; }
		case "_INBTHSPDIAL=?" -> "OK";
		case "_INBTHSPDIAL=" -> dial(str(a, 0));
		case "_INBTHSPHUP", "_INBTHSPHUP=" -> endOne(0, 4, 5, 1) ? "OK" : "NO CARRIER";
		default -> null;
		};
	}

	/** AT+CCFC=reason,mode[,"number"[,type[,class[,subaddr[,satype[,time]]]]]] */
	private String forwarding(List<String> a, List<String> out) {
		int reason = arg(a, 0, 5);
		int mode = arg(a, 1, 4);
		String number = str(a, 2);
		int type = arg(a, 3, 255, type(number));
		int classes = classes(a, 4);
		int time = arg(a, 7, 30, 0);
		// reason 4 is all of them, 5 all the conditional ones (1, 2, 3)
		List<Forward> asked = m_forwards.stream()
				.filter(f -> (f.m_reason == reason || reason == 4 || reason == 5 && f.m_reason > 0)
						&& (f.m_class & classes) != 0)
				.collect(Collectors.toList());
		if (mode == 2) {
			for (Forward f : asked) {
				if (f.m_active) {
					out.add("+CCFC: 1," + f.m_class + "," + q(f.m_number) + "," + f.m_type
							+ (f.m_reason == 2 ? ",,," + f.m_time : ""));
				}
			}
			return out.isEmpty() ? ok(out, "+CCFC: 0," + classes) : "OK";
		}
		boolean registered = asked.stream().noneMatch(f -> f.m_number.isEmpty());
		if (number.isEmpty() && (mode == 3 || mode == 1 && !registered)) {
			return "+CME ERROR: 21";
		}
		for (Forward f : asked) {
			f.m_active = mode == 1 || mode == 3;
			if (mode == 4) {
				f.m_number = "";
				f.m_time = 20;
			} else if (f.m_active && !number.isEmpty()) {
				f.m_number = number;
				f.m_type = type;
			}
			if (f.m_active && f.m_reason == 2 && time > 0) {
				f.m_time = time;
			}
		}
		return "OK";
	}

	/** AT+CCWA=[n[,mode[,class]]] */
	private String waiting(List<String> a, List<String> out) {
		int presentation = arg(a, 0, 1, m_ccwaPresentation);
		int mode = arg(a, 1, 2, -2); // -2: left out
		int classes = classes(a, 2);
		m_ccwaPresentation = presentation;
		if (mode == 2) {
			statusLines(out, "+CCWA", m_ccwaClasses, classes);
		} else if (mode == 1) {
			m_ccwaClasses |= classes;
		} else if (mode == 0) {
			m_ccwaClasses &= ~classes;
		}
		return "OK";
	}

	/** AT+CLCK="fac",mode[,"passwd"[,class]] */
	private String barring(List<String> a, List<String> out) {
		String facility = str(a, 0).toUpperCase();
		int mode = arg(a, 1, 2);
		int classes = classes(a, 3);
		int index = s_barringFacilities.indexOf(facility);
		boolean all = facility.equals("AB");
		if (index < 0 && !all || all && mode != 0) {
			return "+CME ERROR: 3";
		}
		if (mode == 2) {
			return statusLines(out, "+CLCK", m_barred[index], classes);
		}
		if (!str(a, 2).equals(m_barringPin)) {
			return "+CME ERROR: 16";
		}
		if (all) {
			for (int i = 0; i < m_barred.length; i++) {
				m_barred[i] &= ~classes;
			}
		} else if (mode == 0) {
			m_barred[index] &= ~classes;
		} else {
			m_barred[index] |= classes;
			m_barred[index ^ 1] &= ~classes; // AO/OX and AI/IR exclude each other
		}
		return "OK";
	}

	private String selectBook(String book) {
		if (!m_books.containsKey(book)) {
			return "+CME ERROR: 3";
		}
		m_book = book;
		return "OK";
	}

	/** AT+CPBR=index1[,index2] on the selected phone book. */
	private String readBook(List<String> a, List<String> out) {
		int first = arg(a, 0, 9999);
		int last = arg(a, 1, 9999, first);
		if (first < 1 || last < first || last > s_bookSize) {
			return "+CME ERROR: 21";
		}
		for (int i = first; i <= last; i++) {
			Entry entry = m_books.get(m_book)[i - 1];
			if (entry != null) {
				out.add("+CPBR: " + i + "," + q(entry.number()) + "," + type(entry.number()) + ","
						+ q(entry.text()));
			}
		}
		return out.isEmpty() ? "+CME ERROR: 22" : "OK";
	}

	/** AT_ITCSI="iface" reads the codings of an interface; with codings, sets them. */
	private String codings(List<String> a, List<String> out) {
		String iface = str(a, 0).toLowerCase();
		if (!m_itcsi.containsKey(iface) || a.size() > 5) {
			return null;
		}
		if (a.size() == 1) {
			return ok(out, codingsLine(iface));
		}
		List<String> codings = new ArrayList<>();
		for (String coding : a.subList(1, a.size())) {
			codings.add(oneOf(coding.toLowerCase(), "ambe", "isdn64", "udi", "rdi"));
		}
		m_itcsi.put(iface, codings);
		return "OK";
	}

	private String codingsLine(String iface) {
		return "_ITCSI: " + q(iface) + m_itcsi.get(iface).stream().map(coding -> "," + q(coding))
				.collect(Collectors.joining());
	}

	/** Dials (ATD, AT_INBTHSPDIAL): the call is up when the dial result is OK. */
	private String dial(String dialString) {
		String number = dialString.trim();
		if (number.endsWith(";")) {
			number = number.substring(0, number.length() - 1).trim();
		}
		if (number.isEmpty()) {
			return null;
		}
		if (find(0) != null && find(1) != null) {
			return "+CME ERROR: 3"; // a call is held already: no room for a third one
		}
		addToLog("DC", number);
		if (m_dialResult.equals("OK")) {
			calls(0).forEach(call -> call.m_stat = 1);
			newCall(0, 0, number);
		}
		return m_dialResult;
	}

	/** AT+CHLD=n, n 0 to 3. */
	private String hold(int n) {
		Call alerting = find(5, 4);
		List<Call> active = calls(0);
		List<Call> held = calls(1);
		boolean notAllowed = m_calls.isEmpty()
				|| n == 0 && held.isEmpty() && alerting == null
				|| n == 2 && alerting != null && !active.isEmpty() && !held.isEmpty() // a second held call
				|| n == 3 && (active.isEmpty() || held.isEmpty());
		if (notAllowed) {
			return "+CME ERROR: 3";
		}
		if (n == 0) { // releases the held calls and rejects the waiting one
			held.forEach(this::end);
			if (alerting != null) {
				end(alerting);
			}
		} else if (n == 3) { // joins the active and held calls
			held.forEach(call -> call.m_stat = 0);
			calls(0).forEach(call -> call.m_mpty = 1);
		} else { // 1 releases, 2 holds the active calls; then accepts the waiting or held one
			active.forEach(call -> {
				if (n == 1) {
					end(call);
				} else {
					call.m_stat = 1;
				}
			});
			if (alerting != null) {
				alerting.stopAlert();
				alerting.m_stat = 0;
				addToLog("RC", alerting.m_number);
			} else {
				held.forEach(call -> call.m_stat = 0);
			}
		}
		return "OK";
	}

	/** An incoming call: ringing, or waiting when there is a call already. */
	private void incoming(String number) {
		if (number.isEmpty() || find(4, 5) != null) {
			log(number.isEmpty() ? "a number is needed: ring <number>" : "a call is ringing already");
			return;
		}
		Call call = newCall(1, find(0, 1) != null ? 5 : 4, number);
		alert(call);
		call.m_alert = m_timer.scheduleAtFixedRate(() -> {
			synchronized (this) {
				if (m_calls.contains(call) && call.m_stat >= 4) {
					alert(call);
				}
			}
		}, s_alertPeriodMs, s_alertPeriodMs, TimeUnit.MILLISECONDS);
	}

	/** Rings or announces a waiting call; an international number (type 145) goes without its '+'. */
	private void alert(Call call) {
		if (call.m_stat == 4) {
			broadcast("RING");
			if (m_clip == 1) {
				broadcast("+CLIP: " + q(call.m_number.replaceFirst("^\\+", "")) + "," + type(call.m_number));
			}
		} else if (m_ccwaPresentation == 1) {
			broadcast("+CCWA: " + q(call.m_number.replaceFirst("^\\+", "")) + "," + type(call.m_number) + ",1");
		}
	}

	/** Ends the first call of the first state that has one; false when there is none. */
	private boolean endOne(int... stats) {
		Call call = find(stats);
		if (call != null) {
			end(call);
		}
		return call != null;
	}

	private Call newCall(int dir, int stat, String number) {
		Call call = new Call();
		call.m_id = 1;
		while (m_calls.stream().anyMatch(other -> other.m_id == call.m_id)) {
			call.m_id++;
		}
		call.m_dir = dir;
		call.m_stat = stat;
		call.m_number = number;
		m_calls.add(call);
		return call;
	}

	/** Ends a call; an unanswered one goes to the missed calls. */
	private void end(Call call) {
		call.stopAlert();
		m_calls.remove(call);
		if (call.m_stat >= 4) {
			addToLog("MC", call.m_number);
		}
		if (m_calls.stream().filter(other -> other.m_mpty == 1).count() < 2) {
			m_calls.forEach(other -> other.m_mpty = 0); // no conference left
		}
	}

	/** @return the first call in the first of the states that has one, or null */
	private Call find(int... stats) {
		for (int stat : stats) {
			if (!calls(stat).isEmpty()) {
				return calls(stat).get(0);
			}
		}
		return null;
	}

	/** @return the calls in a state */
	private List<Call> calls(int stat) {
		return m_calls.stream().filter(call -> call.m_stat == stat).collect(Collectors.toList());
	}

	/** Puts a number at the top of a call log (MC, DC, RC), named as in SM. */
	private void addToLog(String log, String number) {
		Entry[] book = m_books.get(log);
		System.arraycopy(book, 0, book, 1, book.length - 1);
		book[0] = Arrays.stream(m_books.get("SM")).filter(e -> e != null && e.number().equals(number))
				.findFirst().orElse(new Entry(number, ""));
	}

	private static Entry[] book(String... numbersAndTexts) {
		Entry[] book = new Entry[s_bookSize];
		for (int i = 0; i < numbersAndTexts.length; i += 2) {
			book[i / 2] = new Entry(numbersAndTexts[i], numbersAndTexts[i + 1]);
		}
		return book;
	}

	private void broadcast(String line) {
		log("[*] -> " + line);
		m_clients.forEach(client -> client.write(List.of(line)));
	}

	/** Splits parameters at the commas outside quotes; quotes are taken off. */
	private static List<String> values(String text) {
		List<String> values = new ArrayList<>();
		StringBuilder value = new StringBuilder();
		boolean quoted = false;
		for (char c : text.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				values.add(value.toString().trim());
				value.setLength(0);
			} else {
				value.append(c);
			}
		}
		values.add(value.toString().trim());
		return values;
	}

	/** @return the number parameter at index i, which must be given, 0 to max */
	private static int arg(List<String> a, int i, int max) {
		return arg(a, i, max, -1);
	}

	/** @return the number parameter at index i, 0 to max, or dflt when left out */
	private static int arg(List<String> a, int i, int max, int dflt) {
		if (str(a, i).isEmpty()) {
			if (dflt == -1) {
				throw new IllegalArgumentException("parameter " + (i + 1) + " missing");
			}
			return dflt;
		}
		int value = Integer.parseInt(str(a, i));
		if (value < 0 || value > max) {
			throw new IllegalArgumentException("parameter " + (i + 1) + " out of range");
		}
		return value;
	}

	/** @return the class parameter at index i: a sum of class bits, 7 when left out */
	private static int classes(List<String> a, int i) {
		int classes = arg(a, i, 255, 7);
		if (classes == 0) {
			throw new IllegalArgumentException("no class");
		}
		return classes;
	}

	/** Adds "prefix: status,class" per class bit asked, status 1 for the bits set on. */
	private static String statusLines(List<String> out, String prefix, int on, int classes) {
		for (int bit = 1; bit <= 128; bit <<= 1) {
			if ((classes & bit) != 0) {
				out.add(prefix + ": " + ((on & bit) != 0 ? 1 : 0) + "," + bit);
			}
		}
		return "OK";
	}

	private static String str(List<String> a, int i) {
		return i < a.size() ? a.get(i) : "";
	}

	private static String oneOf(String value, String... allowed) {
		if (!Arrays.asList(allowed).contains(value)) {
			throw new IllegalArgumentException(value);
		}
		return value;
	}

	private static String ok(List<String> out, String line) {
		out.add(line);
		return "OK";
	}

	private static int type(String number) {
		return number.startsWith("+") ? 145 : 129;
	}

	private static String q(String text) {
		return "\"" + text + "\"";
	}

	private static Thread daemon(Runnable task, String name) {
		Thread thread = new Thread(task, name);
		thread.setDaemon(true);
		return thread;
	}

	private static void log(String text) {
		System.out.println(text);
	}

	/** A connected client, served by its own thread. */
	private class Client {
		private final Socket m_socket;
		private final OutputStream m_out;
		private final int m_id;

		Client(Socket socket, int id) throws IOException {
			m_socket = socket;
			m_out = socket.getOutputStream();
			m_id = id;
		}

		/** Reads the command lines, ended by CR or LF, and answers them. */
		void serve() {
			StringBuilder line = new StringBuilder();
			try (InputStream in = new BufferedInputStream(m_socket.getInputStream())) {
				int c;
				while ((c = in.read()) != -1) {
					if (c != '\r' && c != '\n') {
						line.append((char) c);
					} else if (line.length() > 0) {
						String command = line.toString();
						line.setLength(0);
						log("[" + m_id + "] <- " + command + (m_paused ? "   (paused: dropped)" : ""));
						if (!m_paused) {
							List<String> lines = answer(command);
							lines.forEach(sent -> log("[" + m_id + "] -> " + sent));
							write(lines);
						}
					}
				}
			} catch (IOException e) {
				// the connection is gone
			}
			close();
			log("[" + m_id + "] disconnected");
		}

		synchronized void write(List<String> lines) {
			try {
				for (String line : lines) {
					m_out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
				}
				m_out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			m_clients.remove(this);
			try {
				m_socket.close();
			} catch (IOException e) {
				// closed anyway
			}
		}
	}

	/** A current call, as +CLCC lists it. */
	private static class Call {
		private int m_id;
		/** 0 mobile originated, 1 terminated. */
		private int m_dir;
		/** 0 active, 1 held, 4 incoming, 5 waiting. */
		private int m_stat;
		/** 1 in a conference. */
		private int m_mpty;
		private String m_number;
		/** Repeats RING / +CLIP or +CCWA while the call rings. */
		private ScheduledFuture<?> m_alert;

		void stopAlert() {
			if (m_alert != null) {
				m_alert.cancel(false);
			}
		}
	}

	/** Call forwarding of one reason and one class bit. */
	private static class Forward {
		private final int m_reason;
		private final int m_class;
		private boolean m_active;
		private String m_number = "";
		private int m_type = 129;
		/** No reply time, for reason 2. */
		private int m_time = 20;

		Forward(int reason, int classBit) {
			m_reason = reason;
			m_class = classBit;
		}
	}

	/** A phone book entry, or an own number. */
	private record Entry(String number, String text) {
	}
}
