/*
 * Entry point that builds the control window, shows it, then attaches the button listeners.
 */
package HTTP;

public class guiInitiatorClass {

	public static void main(String[] args) {
		frame= new JFrameWindow() ;
		frame.addComponents();	
		frame.makeVisibleTrue();
		frame.addActionListeners();
	}
	private static JFrameWindow frame;
}
