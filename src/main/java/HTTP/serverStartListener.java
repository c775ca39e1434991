/*
 * Starts the server when Start Server is clicked. It reads the port, pool size, timeout and root
 * folder from the shared static fields through its own JFrameWindow and parses the numbers. It
 * then runs startUpServer on a new thread so the Swing event thread stays free.
 */
package HTTP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class serverStartListener  implements ActionListener{
	public serverStartListener(){
	}

	public void actionPerformed(ActionEvent event) {		
		
		start= new startServer();
		// A non-numeric entry makes Integer.parseInt throw here, before any thread is started, so
		// nothing is launched.
		setPortInfo();
		setThreadPoolInfo();
		setTimeOutInfo();
		setRootDirectoryInfo();
		
		// the server loop blocks, so run it off the event thread
		Thread t=new Thread(){
			public void run(){
				start.startUpServer(portno, rootDirectory, threadPool, timeOut);
			}
		};
		t.start();
	
	}  
	
	
	void setPortInfo(){
		portno=Integer.parseInt(window.getPortInfo());
		System.out.println(":"+portno);
	}
	void setThreadPoolInfo(){
		threadPool=Integer.parseInt(window.getPoolInfo());
		System.out.println(":"+threadPool);
	}
	void setTimeOutInfo(){
		timeOut= Integer.parseInt(window.getTimeOutInfo());
		System.out.println(":"+timeOut);
	}
	void setRootDirectoryInfo(){
		rootDirectory=window.getRootDirectoryInfo();
		System.out.println(":"+rootDirectory);
	}

	private JFrameWindow window=new JFrameWindow();
	startServer start;
	    int portno;
		int threadPool;
		String rootDirectory;
		int timeOut;
}
