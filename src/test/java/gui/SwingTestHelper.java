package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows from a test thread, as a user would.
 */
public class SwingTestHelper {

	/** Runs the code on the event thread and waits for its result. */
	public static <T> T onEdt(Callable<T> code) throws Exception {
		// These carry the result and the failure from the event thread back to the test thread.
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		// invokeAndWait must not be called from the event thread itself.
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(code.call());
			} catch (Exception e) {
				// Exceptions are rethrown unchanged instead of wrapped in
				// InvocationTargetException.
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** Every component of the type under the container that passes the test, in tree order. */
	public static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		// Depth first, so a container that matches comes before the matching children inside it.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(findAll((Container) c, type, test));
			}
		}
		return found;
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		// Throws IndexOutOfBoundsException when nothing matches.
		return findAll(root, type, test).get(0);
	}

	/** Waits up to ten seconds for a visible window of the type that passes the test. */
	public static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> test) throws Exception {
		// 200 tries × 50 ms gives ten seconds.
		for (int i = 0; i < 200; i++) {
			T window = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (type.isInstance(w) && w.isVisible() && test.test(type.cast(w))) {
						return type.cast(w);
					}
				}
				return null;
			});
			if (window != null) {
				return window;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window of " + type.getSimpleName());
	}

	/** Clicks the button later on the event thread, so that a modal dialog it opens can be answered. */
	public static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/**
	 * Answers the modal option pane that is open with the value and returns its message; then
	 * waits until the click that opened it has finished.
	 */
	public static String answerOptionPane(Object value) throws Exception {
		JDialog dialog = waitForWindow(JDialog.class, d -> !findAll(d, JOptionPane.class, p -> true).isEmpty());
		JOptionPane pane = onEdt(() -> find(dialog, JOptionPane.class, p -> true));
		onEdt(() -> {
			pane.setValue(value);
			return null;
		});
		onEdt(() -> null);
		// The message is read after the dialog has closed; the pane object still holds it.
		return pane.getMessage().toString();
	}

	public static void disposeAllWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				// Hidden windows are disposed too, so the next test starts with none left over.
				w.dispose();
			}
			return null;
		});
	}
}
