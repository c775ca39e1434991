package HTTP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class helpListener implements ActionListener{
	public helpListener(){
		
	}
    public void actionPerformed(ActionEvent event) {
    }
}
