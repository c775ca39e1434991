/*
 * Handles Browse: it opens a folder-only chooser and, unless the dialog is cancelled, writes the
 * chosen absolute path into the root directory field. It reaches that field through its own
 * JFrameWindow, whose field is the shared static one.
 */
package HTTP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

	public class browseListener implements ActionListener{
		    private JFrameWindow frame= new JFrameWindow() ;
		    private JFileChooser chooser;
		    private File directoryName;
		    private JFrame dummy=new JFrame();
		    public browseListener(){
		
		    }
		    public void actionPerformed(ActionEvent event) {
		    	chooser= new JFileChooser();
		    	chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);    	
		    	// showOpenDialog is modal, so the selection is read only after the dialog closes.
		    	chooser.showOpenDialog(dummy);
		    	chooser.setVisible(true);	    	
		    	directoryName=chooser.getSelectedFile();
		    	// nothing selected when the dialog is cancelled
		    	if (directoryName == null) {
		    		return;
		    	}
		    	setTextInDirectoryField(directoryName.getAbsolutePath());			    	
		    }		  
		    void setTextInDirectoryField(String name){
		    	frame.setTextinDirectoryField(name);
		    }	        		  	    
		}
