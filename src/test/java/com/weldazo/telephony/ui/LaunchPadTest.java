package com.weldazo.telephony.ui;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.TerminalTest;

/**
 * Starts the LaunchPad as LaunchPadMain does, against the terminal stand-in,
 * and works its screens as a user does. Needs a display.
 */
public abstract class LaunchPadTest extends TerminalTest {

	protected static LaunchPad s_launchPad;

	/**
	 * Starts the LaunchPad for a UT, with an empty address book.
	 */
	protected static void startLaunchPad(String name, String profile,
			String brand) throws Exception {
		useUT(name, profile, brand);
		// Each start gets a file of its own, so the contacts of an earlier run are never read.
		File addressBook = new File("target/addressbook-" + System.nanoTime() + ".txt");
		addressBook.deleteOnExit();
		System.setProperty("contacts.file", addressBook.getPath());
		// The connection check runs on the test thread, and its result is passed to the LaunchPad
		// built on the Swing thread.
		final boolean connected = StartupManager.isConnectionAvailable();
		// When this returns, s_launchPad is set and showing.
		SwingUtilities.invokeAndWait(() -> {
			s_launchPad = new LaunchPad(connected);
			s_launchPad.setVisible(true);
		});
	}

	/**
	 * @return the first component of the type under the container that
	 *         matches, or null
	 */
	protected static <T> T find(Container root, Class<T> type, Predicate<T> match) {
		// The search is depth-first. A matching parent is returned before its children, and the
		// root itself is never tested.
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && match.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * @return the button under the container that the program joined to a
	 *         listener of the type
	 */
	protected static AbstractButton buttonOf(Container root, Class<?> listenerType) {
		// Only the first action listener of a button is checked.
		return find(root, AbstractButton.class, button -> button.getActionListeners().length > 0
				&& listenerType.isInstance(button.getActionListeners()[0]));
	}

	protected static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, button -> text.equals(button.getText()));
	}

	/**
	 * Clicks a button on the Swing thread without waiting for its action,
	 * which may open a modal dialog.
	 */
	protected static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	protected static void onSwingThread(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/**
	 * Waits for a window of the type to show.
	 */
	protected static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> match)
			throws Exception {
		// The window is kept in an array because the lambda cannot assign a local.
		Object[] found = new Object[1];
		waitUntil("a window " + type.getSimpleName(), () -> {
			for (Window window : Window.getWindows()) {
				// isShowing skips the disposed windows that getWindows still lists.
				if (type.isInstance(window) && window.isShowing() && match.test(type.cast(window))) {
					found[0] = window;
					return true;
				}
			}
			return false;
		});
		return type.cast(found[0]);
	}

	/**
	 * Waits for a message dialog, closes it and gives its message.
	 */
	protected static String closeMessage() throws Exception {
		JDialog dialog = waitForWindow(JDialog.class,
				window -> find(window, JOptionPane.class, pane -> true) != null);
		// getMessage returns an Object and may be null, which gives the text "null".
		String message = String.valueOf(find(dialog, JOptionPane.class, pane -> true).getMessage());
		onSwingThread(dialog::dispose);
		return message;
	}

	protected static void waitUntil(String what, BooleanSupplier condition)
			throws Exception {
		// The loop checks 200 times, 50 ms apart, so it gives up after about ten seconds.
		for (int i = 0; i < 200; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("waited in vain for " + what);
	}
}
