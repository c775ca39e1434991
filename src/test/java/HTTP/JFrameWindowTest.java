/*
 * Drives the control window through its buttons on the Swing event thread and reads its private
 * components by reflection. The start-stop-start test checks three things: a server launched from
 * the UI answers a GET, Stop frees the port, and the same port serves again. The help test checks
 * that a dialog titled Help appears.
 */
package HTTP;

import java.awt.Window;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

public class JFrameWindowTest extends TestCase {
	private JFrameWindow window;

	protected void setUp() throws Exception {
		super.setUp();
		window=new JFrameWindow();
		window.addComponents();
		window.addActionListeners();
	}
	private Object field(String name) throws Exception{
		Field f=JFrameWindow.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(window);
	}
	private void click(String button) throws Exception{
		JButton b=(JButton)field(button);
		// invokeAndWait returns once the listener finishes, but Start hands its work to another
		// thread, so results are awaited with waitFor.
		SwingUtilities.invokeAndWait(() -> b.doClick());
	}
	private void waitFor(String label, String text) throws Exception{
		JLabel l=(JLabel)field(label);
		// Polls up to 100 times at 50 ms, about 5 seconds in all.
		for(int i=0;i<100 && !l.getText().contains(text);i++){
			Thread.sleep(50);
		}
		assertTrue(l.getText(), l.getText().contains(text));
	}
	public void testAddActionListeners() throws Exception{
		// Stopping first closes any socket left by other tests and sets the labels to stopped, so
		// the later waits see a fresh change.
		click("stopServer");
		int port=startServerTest.freePort();
		((JTextField)field("portField")).setText(""+port);
		window.setTextinDirectoryField(System.getProperty("user.dir"));
		click("startServer");
		waitFor("serverLabel", "running");
		waitFor("logLabel", "log.txt");
		assertTrue(startServerTest.request(port, "GET /pom.xml HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 200"));
		waitFor("threadCounter", "worker #");
		click("stopServer");
		waitFor("serverLabel", "stopped");
		waitFor("threadCounter", "stopped");
		// the accept in progress may still take a moment to let the port go
		boolean free=false;
		for(int i=0;i<100 && !free;i++){
			try(ServerSocket s=new ServerSocket(port)){
				free=true;
			}catch(IOException e){
				Thread.sleep(50);
			}
		}
		assertTrue("the port is still taken after Stop", free);
		click("startServer");
		waitFor("serverLabel", "running");
		assertTrue(startServerTest.request(port, "GET /pom.xml HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 200"));
		click("stopServer");
	}
	public void testHelpListener() throws Exception{
		JButton help=(JButton)field("help");
		// invokeLater rather than invokeAndWait, because the modal dialog would block until
		// closed; the loop then finds it among the open windows.
		SwingUtilities.invokeLater(() -> help.doClick());
		JDialog dialog=null;
		for(int i=0;i<100 && dialog==null;i++){
			Thread.sleep(50);
			for(Window w : Window.getWindows()){
				if(w instanceof JDialog && w.isShowing()){
					dialog=(JDialog)w;
				}
			}
		}
		assertNotNull(dialog);
		assertEquals("Help", dialog.getTitle());
		dialog.dispose();
	}
}
