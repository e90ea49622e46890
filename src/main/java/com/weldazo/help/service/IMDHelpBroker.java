package com.weldazo.help.service;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPad;

/**
 * The help of the LaunchPad screens. Each screen asks for its help by a help
 * id or by the alias name of its help topic; the text of the topic, from
 * help/help_en.properties on the class path, is shown in a help dialog over
 * the window the user works in.
 */
public class IMDHelpBroker {

	private static final String HELP_FILE = "help/help_en.properties";

	private static IMDHelpBroker s_helpBroker = new IMDHelpBroker();

	private Properties m_helpTexts = new Properties();

	private IMDHelpBroker() {
		try {
			InputStream in = IMDHelpBroker.class.getClassLoader()
					.getResourceAsStream(HELP_FILE);
			m_helpTexts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			in.close();
		} catch (IOException e) {
			LogController.addLogMsg("debug", "error", getClass().getName()
					+ ":" + "The help file could not be read: " + e);
		}
	}

	public static IMDHelpBroker getIMDHelpBroker() {
		return s_helpBroker;
	}

	/**
	 * Shows the help of a help id.
	 *
	 * @param helpId the help id, for example "TELSETT_TELPHONE_NO"
	 * @param bHelpId true when helpId is a help id
	 */
	public void displayHelpInMainWindow(String helpId, boolean bHelpId) {
		showHelp(helpId);
	}

	/**
	 * Shows the help of a help id, or of the alias name of a screen when no
	 * help id is given.
	 *
	 * @param helpId the help id, or null
	 * @param alias the alias name of the help topic of the screen
	 */
	public void displayHelpInMainWindow(String helpId, String alias) {
		showHelp(helpId != null ? helpId : alias);
	}

	private void showHelp(String helpId) {
		LogController.getLogController();
		LogController.addLogMsg("debug", "info", getClass().getName() + ":"
				+ "Help for " + helpId);
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		JTextArea text = new JTextArea(m_helpTexts.getProperty(helpId,
				"No help is available for " + helpId + "."), 8, 40);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setFont(ConstantClass.T2FONT);
		// over the window the user works in, which may be a modal dialog
		Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.getActiveWindow();
		JDialog dialog = new JDialog(owner != null ? owner : LaunchPad
				.getLaunchPadFrame(), "Help");
		dialog.add(new JScrollPane(text));
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}
