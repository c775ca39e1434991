/*
 * Shows a modal information dialog titled Help that describes each input and button; the null
 * parent centres it on the screen.
 */
package HTTP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class helpListener implements ActionListener{
	public helpListener(){
		
	}
    /**
     * showMessageDialog blocks until the dialog is closed.
     */
    public void actionPerformed(ActionEvent event) {
    	JOptionPane.showMessageDialog(null,
    			"Port Number : the port the server listens on (not 0).\n"
    			+"Total Worker Threads : how many workers wait in the thread pool.\n"
    			+"Timeout for Clients : a client that sends nothing is dropped after this many ms.\n"
    			+"Root Serving Directory : the folder whose files are served; Browse picks it.\n"
    			+"Start Server starts serving, Stop Server stops it; requests are logged in log.txt.",
    			"Help", JOptionPane.INFORMATION_MESSAGE);
    }
}
