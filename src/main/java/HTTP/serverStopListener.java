/*
 * Stops the server by closing the static listening socket, then resets the status and thread
 * labels, which are the shared static ones.
 */
package HTTP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class serverStopListener implements ActionListener{
    public serverStopListener(){
	}
    public void actionPerformed(ActionEvent event) {		    	
    	// closing the listening socket ends the accept loop of startUpServer
    	try {
    		// server stays null until a start has bound it; closing an already closed ServerSocket
    		// has no effect.
    		if (startServer.server != null) {
    			startServer.server.close();
    		}
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	window.setTextinServerLabel("Server is stopped ");
    	window.setTextinThreadCounter("Server is stopped.");
    }	
    private JFrameWindow window=new JFrameWindow();
}
