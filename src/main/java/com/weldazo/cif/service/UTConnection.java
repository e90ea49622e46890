/*
 * Holds one TCP link to the UT: the constructor connects and starts a daemon reader thread, send()
 * writes a command followed by CR, and run() passes each non-blank trimmed line to
 * ResponseProcessor.lineReceived. Both directions use ISO-8859-1. Once the socket closes, after a
 * write failure or the end of input, isOpen() turns false and UTContext.connect() opens a new
 * link.
 */
package com.weldazo.cif.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.log.service.LogController;

/**
 * The TCP link to the UT. Commands go out as lines ended by CR; every line
 * the UT sends is handed to the ResponseProcessor.
 */
class UTConnection implements Runnable {

	private Socket m_socket;

	private OutputStream m_out;

	private BufferedReader m_in;

	UTConnection(String host, int port) throws IOException {
		m_socket = new Socket();
		// Waits at most 2000 ms for the connect; a failure throws IOException out of the
		// constructor.
		m_socket.connect(new InetSocketAddress(host, port), 2000);
		m_out = m_socket.getOutputStream();
		m_in = new BufferedReader(new InputStreamReader(
				m_socket.getInputStream(), StandardCharsets.ISO_8859_1));
		Thread reader = new Thread(this, "UT reader");
		reader.setDaemon(true);
		reader.start();
		LogController.addLogMsg("network", "info", getClass().getName() + ":"
				+ "Connected to the UT at " + host + ":" + port);
	}

	boolean isOpen() {
		return !m_socket.isClosed();
	}

	synchronized void send(String command) throws ConnectionException {
		LogController.addLogMsg("network", "info", "To UT: " + command);
		try {
			m_out.write((command + "\r").getBytes(StandardCharsets.ISO_8859_1));
			m_out.flush();
		} catch (IOException e) {
			// Closing here makes isOpen() false, so the next connect() replaces the link.
			close();
			throw new ConnectionException("CIF_0002");
		}
	}

	public void run() {
		try {
			String line;
			while ((line = m_in.readLine()) != null) {
				line = line.trim();
				// Blank lines are dropped.
				if (line.length() > 0) {
					LogController.addLogMsg("network", "info", "From UT: " + line);
					ResponseProcessor.lineReceived(line);
				}
			}
		} catch (IOException e) {
			// the link is lost
		}
		close();
		LogController.addLogMsg("network", "info", getClass().getName() + ":"
				+ "The link to the UT is closed");
	}

	private void close() {
		try {
			m_socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
