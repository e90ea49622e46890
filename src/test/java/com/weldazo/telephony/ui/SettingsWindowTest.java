/*
 * Runs the telephony settings window against a launch pad started once for the class, resetting
 * the terminal to the TT700 before each test and closing leftover windows after it. Tests find
 * components by type, by action command or by label text from ScreenResourceManager, and press
 * only buttons that are showing. Most tests apply a value, check the confirmation dialog's text,
 * then click Current values and wait until the screen shows the value. Some tests call
 * CallForwardServiceHandler or CallBarringServiceHandler directly to set or read the terminal's
 * state around the screen.
 */
package com.weldazo.telephony.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.service.CallBarringServiceHandler;
import com.weldazo.telephony.service.CallForwardServiceHandler;

/**
 * The telephony settings window (supplementary services), opened from the
 * LaunchPad's menu Settings > Telephony settings and worked tab by tab as a
 * user does, down to the terminal stand-in. After an Apply, a test puts the
 * screen back to other values (marked "not applied"), so that only the read of
 * Current values can show the applied ones.
 */
public class SettingsWindowTest extends LaunchPadTest {

	/**
	 * Used both as the number entered or set and as the value expected back from the read.
	 */
	private static final String NUMBER = "+4799887766";

	@BeforeClass
	public static void startTT() throws Exception {
		// Runs once for the whole class; tests only switch terminals with useUT.
		startLaunchPad("TT", "TT700", "EXPLORER 700");
	}

	@Before
	public void useTT700() {
		// Tests that switch to the TT500, Nera, HNS or AddValue terminals would otherwise leave
		// the next test on that family.
		useUT("TT", "TT700", "EXPLORER 700");
	}

	@After
	public void closeWindows() throws Exception {
		// TelephonyWindows are closed through their own close() and any other showing window
		// except the launch pad is disposed, so windows and dialogs left by a failed test do not
		// carry into the next.
		onSwingThread(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof TelephonyWindow && window.isShowing()) {
					((TelephonyWindow) window).close();
				} else if (window != s_launchPad && window.isShowing()) {
					window.dispose();
				}
			}
		});
	}

	@Test
	public void theWindowHasTheTabsOfEachTerminalFamily() throws Exception {
		// Every family but HNS shares these five tabs; HNS shows only the numbers tab.
		String common = "TelNumbersTab, CallForwardingTab, CallBarringTab, CallerIDTab, CallWaitingTab, ";

		assertEquals(common + "TT700InterfaceStatusTab, TTOutgoingTelephonyConfiguration", tabs());
		useUT("TT", "TT500", "Explorer 500");
		assertEquals(common + "TTInterfaceStatusTab, TTOutgoingTelephonyConfiguration", tabs());
		useUT("Nera", "", "Viasat");
		assertEquals(common + "NeraInterfaceStatusTab", tabs());
		useUT("HNS", "", "Hughes 9201");
		assertEquals("TelNumbersTab", tabs());
		useUT("AddValue", "", "Wideye");
		assertEquals(common + "AVInterfaceStatusTab", tabs());
	}

	@Test
	public void thePhoneNumbersTabListsTheTerminalsNumbers() throws Exception {
		// The first JTable on the tab, checked by row count and cell text.
		JTable numbers = find(openTab(TelNumbersTab.class), JTable.class, table -> true);

		assertEquals(2, numbers.getRowCount());
		assertEquals("Voice +870772001234", numbers.getValueAt(0, 0) + " " + numbers.getValueAt(0, 1));
		assertEquals("Data +870782001235", numbers.getValueAt(1, 0) + " " + numbers.getValueAt(1, 1));
	}

	@Test
	public void divertingWhenBusyIsAppliedAndShownByCurrentValues() throws Exception {
		CallForwardingTab tab = openTab(CallForwardingTab.class);
		click(CallForwardingTab.s_stDivertBusyEnableRadioBtn);
		onSwingThread(() -> tab.m_divertBusyTextField.setText(NUMBER));
		press(tab, "divertBusyApply");
		// The confirmation text must equal the "callfor_updated" label of the "callForward"
		// screen.
		assertEquals(label("callForward", "callfor_updated"), closeMessage());

		// a new window: the tab keeps what it applied, only a read shows it again
		CallForwardingTab shown = reopen(tab, CallForwardingTab.class);
		currentValues(shown, "the diversion when busy", () -> NUMBER.equals(shown.m_divertBusyTextField.getText())
				&& CallForwardingTab.s_stDivertBusyEnableRadioBtn.isSelected());
	}

	@Test
	public void divertingToAnEmptyNumberGivesItsMessageAndSendsNothing() throws Exception {
		CallForwardingTab tab = openTab(CallForwardingTab.class);
		click(CallForwardingTab.s_stDivertNotReachEnableRadioBtn);
		press(tab, "divertNotReachApply");

		assertEquals(label("callForward", "enter_phone"), closeMessage());
		// Reads the forwarding state from the terminal directly, bypassing the screen, and expects
		// status "0" on the first entry, showing that no diversion was sent.
		List forwards = (List) new CallForwardServiceHandler()
				.processService(new CCFCInfo("3", "2", "", "", "1", "")).getResponse();
		assertEquals("0", ((CCFCInfo) forwards.get(0)).getStatus());
	}

	@Test
	public void barringAllOutgoingCallsIsAppliedWithThePinAndShownByCurrentValues() throws Exception {
		CallBarringTab tab = openTab(CallBarringTab.class);
		JToggleButton barAllOutgoing = CallBarringTab.s_stBarrAllOutCB;
		click(barAllOutgoing);
		// With PIN "0000" the terminal accepts the change.
		onSwingThread(() -> CallBarringTab.s_stBarringPinPasswordField.setText("0000"));
		press(tab, "BarrAllOut");
		assertEquals(label("callbarring", "success"), closeMessage());

		onSwingThread(() -> barAllOutgoing.setSelected(false)); // not applied
		currentValues(tab, "all outgoing calls barred", barAllOutgoing::isSelected);
	}

	@Test
	public void aWrongBarringPinGivesTheTerminalsError() throws Exception {
		CallBarringTab tab = openTab(CallBarringTab.class);
		click(CallBarringTab.s_stBarrIncomingCB);
		// With PIN "1234" the terminal refuses, and the dialog shows its raw error line.
		onSwingThread(() -> CallBarringTab.s_stBarringPinPasswordField.setText("1234"));
		press(tab, "BarrAllIn");

		assertEquals("+CME ERROR: 16", closeMessage());
	}

	@Test
	public void currentValuesChangeTheScreenOnTheEventThreadOnly() throws Exception {
		// Synchronized because addDirtyRegion may be called from any thread.
		List<String> offThread = Collections.synchronizedList(new ArrayList<>());
		// Replaces the repaint manager with one that records, by simple class name, each component
		// inside a TelephonyWindow marked dirty off the event thread, then passes the call on so
		// painting continues.
		onSwingThread(() -> RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent component, int x, int y, int w, int h) {
				if (!SwingUtilities.isEventDispatchThread()
						&& SwingUtilities.getWindowAncestor(component) instanceof TelephonyWindow) {
					offThread.add(component.getClass().getSimpleName());
				}
				super.addDirtyRegion(component, x, y, w, h);
			}
		}));
		try {
			// Sets a diversion when not answered on the terminal directly, so the read has a value
			// to show.
			new CallForwardServiceHandler().processService(new CCFCInfo("2", "3", NUMBER, "145", "1", "20"));
			CallForwardingTab forwarding = openTab(CallForwardingTab.class);
			currentValues(forwarding, "the diversion when not answered",
					() -> NUMBER.equals(forwarding.m_divertNotAnsTextField.getText()));
			// Sets incoming-when-roaming barring directly with PIN "0000" before the barring tab
			// is opened.
			new CallBarringServiceHandler().processService(new CLCKInfo("IR", "1", "0000", "1"));
			CallBarringTab barring = reopen(forwarding, CallBarringTab.class);
			currentValues(barring, "incoming calls barred when roaming",
					CallBarringTab.s_stBarrIncomingRoamingCB::isSelected);
		} finally {
			// Setting null puts back Swing's default manager, also when an assertion failed.
			onSwingThread(() -> RepaintManager.setCurrentManager(null));
		}
		// An empty list means every screen change from both reads happened on the event thread.
		assertEquals("[]", offThread.toString());
	}

	@Test
	public void cancelClosesTheWindowWhenTheTerminalIsGone() throws Exception {
		CallBarringTab tab = openTab(CallBarringTab.class);
		// The finally block restarts the terminal so later tests find it running.
		stopTerminal();
		try {
			waitUntil("the link lost", () -> !StartupManager.isConnectionAvailable());
			// Cancel is the one command the barring listener lets through without a link, so it
			// must still close the window.
			press(tab, "Cancel");
			waitUntil("the window closed", () -> !tab.isShowing());
		} finally {
			startTerminal();
		}
	}

	@Test
	public void hidingMyNumberIsAppliedAndShownByCurrentValues() throws Exception {
		CallerIDTab tab = openTab(CallerIDTab.class);
		// The toggle is found by its label text, not by a field.
		JToggleButton showMyNumber = toggle(tab, "callerID", "clirLbl");
		// Establishes the starting state before the change.
		currentValues(tab, "my number shown", showMyNumber::isSelected);
		click(showMyNumber);
		press(tab, "Apply");
		assertEquals(label("callerID", "success"), closeMessage());

		onSwingThread(() -> showMyNumber.setSelected(true)); // not applied
		currentValues(tab, "my number hidden", () -> !showMyNumber.isSelected());
	}

	@Test
	public void turningCallWaitingOffIsAppliedAndShownByCurrentValues() throws Exception {
		// the tab opens unticked; the terminal has call waiting on
		CallWaitingTab tab = openTab(CallWaitingTab.class);
		JToggleButton waiting = toggle(tab, "callWait", "title");
		press(tab, "Apply");
		assertEquals(label("callWait", "success"), closeMessage());

		onSwingThread(() -> waiting.setSelected(true)); // not applied
		currentValues(tab, "call waiting off", () -> !waiting.isSelected());
	}

	@Test
	public void aCallWaitingChangeAfterApplyIsSentBySave() throws Exception {
		CallWaitingTab tab = openTab(CallWaitingTab.class);
		JToggleButton waiting = toggle(tab, "callWait", "title");
		press(tab, "Apply"); // off
		assertEquals(label("callWait", "success"), closeMessage());
		click(waiting);
		// The change made after Apply is sent only by Save, which also closes the window.
		saveAndClose(tab, "callWait");

		CallWaitingTab shown = openTab(CallWaitingTab.class);
		// A fresh window must read call waiting back as on.
		currentValues(shown, "call waiting on", toggle(shown, "callWait", "title")::isSelected);
	}

	@Test
	public void theCodingAWiredPhoneRingsForIsAppliedAndShownByCurrentValues() throws Exception {
		TT700InterfaceStatusTab tab = openTab(TT700InterfaceStatusTab.class);
		click(TT700InterfaceStatusTab.m_analogueRadioButton);
		click(TT700InterfaceStatusTab.s_st64KWiredRadioBtn); // premium calls only
		press(tab, "Apply");

		onSwingThread(() -> { // not applied
			TT700InterfaceStatusTab.s_st64KWiredRadioBtn.setSelected(false);
			TT700InterfaceStatusTab.s_stAMBEWiredRadioBtn.setSelected(true);
		});
		currentValues(tab, "wired phone 1 on premium calls only",
				() -> TT700InterfaceStatusTab.s_st64KWiredRadioBtn.isSelected()
						&& !TT700InterfaceStatusTab.s_stAMBEWiredRadioBtn.isSelected());
	}

	@Test
	public void premiumOutgoingQualityIsAppliedAndShownByCurrentValues() throws Exception {
		TTOutgoingTelephonyConfiguration tab = openTab(TTOutgoingTelephonyConfiguration.class);
		JToggleButton premium = TTOutgoingTelephonyConfiguration.m_premiumQltyBtn;
		click(premium);
		press(tab, "Apply");

		onSwingThread(() -> TTOutgoingTelephonyConfiguration.m_standardQltyBtn.setSelected(true)); // not applied
		currentValues(tab, "premium quality", premium::isSelected);
	}

	@Test
	public void turningNeraIsdnOffIsAppliedAndShownByCurrentValues() throws Exception {
		useUT("Nera", "", "Viasat");
		NeraInterfaceStatusTab tab = openTab(NeraInterfaceStatusTab.class);
		JToggleButton isdn = toggle(tab, "neraInterface", "isdn");
		currentValues(tab, "ISDN on", isdn::isSelected);
		click(isdn);
		press(tab, "Apply");
		assertEquals(label("neraInterface", "success"), closeMessage());

		onSwingThread(() -> isdn.setSelected(true)); // not applied
		currentValues(tab, "ISDN off", () -> !isdn.isSelected());
	}

	@Test
	public void aNeraChangeAfterApplyIsSentBySave() throws Exception {
		useUT("Nera", "", "Viasat");
		NeraInterfaceStatusTab tab = openTab(NeraInterfaceStatusTab.class);
		JToggleButton bluetooth = NeraInterfaceStatusTab.s_stBlueToothCheckBox;
		// Two clicks leave the box in the state it opened with.
		click(bluetooth);
		click(bluetooth);
		press(tab, "Apply"); // off
		assertEquals(label("neraInterface", "success"), closeMessage());
		click(bluetooth);
		saveAndClose(tab, "neraInterface");

		currentValues(openTab(NeraInterfaceStatusTab.class), "Bluetooth on",
				NeraInterfaceStatusTab.s_stBlueToothCheckBox::isSelected);
	}

	@Test
	public void theEuropeanLineIsAppliedAndShownByCurrentValues() throws Exception {
		useUT("AddValue", "", "Wideye");
		AVInterfaceStatusTab tab = openTab(AVInterfaceStatusTab.class);
		JToggleButton european = toggle(tab, "AVInterfaceStatusTab", "europeLine");
		click(european);
		press(tab, "Apply");
		assertEquals(label("AVInterfaceStatusTab", "success"), closeMessage());

		onSwingThread(() -> toggle(tab, "AVInterfaceStatusTab", "usLine").setSelected(true)); // not applied
		currentValues(tab, "the European line", european::isSelected);
	}

	@Test
	public void helpOpensFromEachTab() throws Exception {
		JTabbedPane tabs = openWindow().getTabbedPane();
		// Each tab in turn is selected and must have a Help button whose dialog titled "Help"
		// holds text that is neither empty nor starts with "No help"; the tab title labels any
		// failure.
		for (int i = 0; i < tabs.getTabCount(); i++) {
			Container tab = (Container) tabs.getComponentAt(i);
			onSwingThread(() -> tabs.setSelectedComponent(tab));
			AbstractButton helpButton = button(tab, "Help");
			assertNotNull(tabs.getTitleAt(i), helpButton);
			click(helpButton);

			JDialog help = waitForWindow(JDialog.class, dialog -> "Help".equals(dialog.getTitle()));
			String text = find(help, JTextArea.class, area -> true).getText();
			// Disposed before the check, so a failing assertion does not leave the dialog open.
			onSwingThread(help::dispose);
			assertFalse(tabs.getTitleAt(i) + ": " + text, text.isEmpty() || text.startsWith("No help"));
		}
	}

	/**
	 * Opens the window from the menu Settings > Telephony settings.
	 */
	private static TelephonyWindow openWindow() throws Exception {
		// The menu item is matched by the "telephony" label of the "launchPad" screen within the
		// first menu of the launch pad's menu bar.
		String item = label("launchPad", "telephony");
		click(find(s_launchPad.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class,
				menuItem -> item.equals(menuItem.getText())));
		// Any TelephonyWindow is accepted.
		return waitForWindow(TelephonyWindow.class, window -> true);
	}

	/**
	 * Opens the window and shows its tab of the type.
	 */
	private static <T extends Component> T openTab(Class<T> type) throws Exception {
		JTabbedPane tabs = openWindow().getTabbedPane();
		// The first component of the type inside the tabbed pane; it is then selected so its
		// buttons are showing.
		T tab = find(tabs, type, found -> true);
		onSwingThread(() -> tabs.setSelectedComponent(tab));
		return tab;
	}

	private static <T extends Component> T reopen(Component tab, Class<T> type) throws Exception {
		// Closes the window holding the tab and opens a new one, so the new tab starts from what a
		// fresh window sets up and not from the old screen.
		onSwingThread(((TelephonyWindow) SwingUtilities.getWindowAncestor(tab))::close);
		return openTab(type);
	}

	/**
	 * @return the class names of the tabs of a new window, in order
	 */
	private static String tabs() throws Exception {
		TelephonyWindow window = openWindow();
		JTabbedPane tabs = window.getTabbedPane();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			names.add(tabs.getComponentAt(i).getClass().getSimpleName());
		}
		// The window is closed before the names are returned, so each call opens its own.
		onSwingThread(window::close);
		return String.join(", ", names);
	}

	/**
	 * Clicks the button of the action command, which the user sees on the tab.
	 */
	private static void press(Container tab, String command) {
		// Matches the first button with the action command and asserts it is showing before
		// clicking.
		clickShown(find(tab, AbstractButton.class, found -> command.equals(found.getActionCommand())));
	}

	/**
	 * Presses Save, closes its message and waits for the window to close.
	 */
	private static void saveAndClose(Container tab, String screen) throws Exception {
		press(tab, "Save");
		assertEquals(label(screen, "success"), closeMessage());
		waitUntil("the window closed", () -> !tab.isShowing());
	}

	/**
	 * Clicks the tab's Current values button and waits for the screen to show
	 * what the terminal holds.
	 */
	private static void currentValues(Container tab, String what, BooleanSupplier shown) throws Exception {
		// The button is found by its text.
		clickShown(button(tab, "Current values"));
		waitUntil(what, shown);
	}

	private static void clickShown(AbstractButton button) {
		// The failure message names the button's text and action command.
		assertTrue(button.getText() + " " + button.getActionCommand(), button.isShowing());
		click(button);
	}

	private static JToggleButton toggle(Container tab, String screen, String key) {
		String text = label(screen, key);
		// Matches a toggle button whose text equals the label, so the test follows the resource
		// file.
		return find(tab, JToggleButton.class, box -> text.equals(box.getText()));
	}

	private static String label(String screen, String key) {
		try {
			// Checked exceptions from loading are wrapped in IllegalStateException so callers and
			// lambdas need not declare them.
			return ScreenResourceManager.getScreenElements(screen).get(key);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
