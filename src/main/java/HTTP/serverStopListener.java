package HTTP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class serverStopListener implements ActionListener{
    public serverStopListener(){
	}
    public void actionPerformed(ActionEvent event) {		    	
    }	
}
