/*
 * Runs main and checks through reflection that the static frame it created is on screen.
 */
package HTTP;

import java.lang.reflect.Field;

import javax.swing.JFrame;

import junit.framework.TestCase;

public class guiInitiatorClassTest extends TestCase {
	private guiInitiatorClass gui;
	private String []test;
	protected void setUp() throws Exception {
		gui=new guiInitiatorClass();
		super.setUp();
	}
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	public void testMain() throws Exception{
		guiInitiatorClass.main(test);
		Field f=guiInitiatorClass.class.getDeclaredField("frame");
		f.setAccessible(true);
		// The field is static, so get takes null; dispose raises no closing event, so
		// EXIT_ON_CLOSE does not end the test JVM.
		JFrame frame=(JFrame)f.get(null);
		assertTrue(frame.isShowing());
		frame.dispose();
	}
}
