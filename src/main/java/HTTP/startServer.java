/*
 * Runs the HTTP server. startUpServer stores the root, timeout and pool size in static fields,
 * opens log.txt, starts the pooled worker threads and binds the listening socket. It then loops,
 * handing each accepted connection to the first idle pooled worker, or to a one-off worker when
 * the pool is empty. The state is static, so serverStopListener and the tests reach the same
 * socket and pool. The POST helpers create a folder and a file under postDataRootDirectory and
 * refuse names that resolve outside it.
 */
package HTTP;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class startServer implements parametersForHTTPServer{
	private static guiInitiatorClass gui;
	static JFrameWindow frame=new JFrameWindow();
	private static String rootDirectory;

	

static PrintWriter PrintingServerLog=null;
    protected  static Properties props = new Properties();  
    static Vector<workerThread> threadspool=new Vector<>();
	static File root;// Directory which is served 
	static int  timeout; // time out for client after connected to server in ms
	static int workers=5;
	static ServerSocket server;
	static File postDataRootDirectory;
	String postLocation;
    File postDirectory;
    File logFile; 
    
    FileOutputStream outStream;
    BufferedOutputStream bStream;
    File fout;
    
    static void createPostDataRootDirectory(String filename){	
		postDataRootDirectory = new File(System.getProperty("user.dir")+File.separator+filename);
		// mkdirs returns false on failure and also when the folder already exists; both cases
		// print this message.
		boolean success = postDataRootDirectory.mkdirs();
		if (!success) {
			System.out.println("error: while creating POST root directory");
		}
	}
 
	static void handlePortZeroRequest(){
		System.out.println("error : can't create multithreaded http server on specified port number 0 user valid positive port number ");
	} 
	
	protected static void print(String s)
    { 
        System.out.println(s);
    }
	protected static void log(String s)
    { 
          // PrintingServerLog is set only by startUpServer, so a call made before that throws
          // NullPointerException here; the lock keeps lines from concurrent callers whole.
          synchronized (PrintingServerLog)
		   {
            PrintingServerLog.println(s); 
            PrintingServerLog.flush();
		   }
        
    }
	 
	void writeDataOnPostRequest(String s){ 
		try {
			// Opening the stream truncates fout, so the file holds only s. When
			// createOutputForPostRequest refused the name, fout is null and the constructor throws
			// NullPointerException, which the catch prints.
			FileOutputStream outputStream=new FileOutputStream(fout);
			PrintWriter pw= new PrintWriter(outputStream);
			System.out.println("Data written is "+ s );
			pw.append(s);
			pw.flush();
		} catch (Exception e) {	
			e.printStackTrace();
		}
			   
	}
    void createOutputForPostRequest(String fileName){
		System.out.println("file to be created is :"+fileName);
		// postDirectory must already be set by createPostDirectory; if it is null, this line
		// throws outside the try.
		System.out.println("file to be created in folder  is :"+postDirectory.getAbsolutePath());
			File target= new File(postDirectory,fileName);
			fout= null;
			try {
			// Example: with postDirectory /w/postData/up and fileName ../x.txt, the canonical path
			// is /w/postData/x.txt, which is outside the base, so fout stays null.
			if (!isWithin(postDirectory, target)) {
				throw new IOException("file name is outside the POST directory: "+fileName);
			}
			fout= target;
			fout.createNewFile();
			new FileOutputStream(fout);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("POST output file can't be created");
			}
	}
	void createPostDirectory(String directory){
		File target = new File(postDataRootDirectory.getAbsolutePath()+File.separator+directory);
		try {
			// On refusal, postDirectory keeps its previous value.
			if (!isWithin(postDataRootDirectory, target)) {
				System.out.println("error occured  while creating POST root directory");
				return;
			}
		} catch (IOException e) {
			System.out.println("error occured  while creating POST root directory");
			return;
		}
		postDirectory = target;
		boolean success = postDirectory.mkdirs();
		if(success){			
		    System.out.println( "\n\nThe absolute path for Post request root directory created is:"+postDirectory.getAbsolutePath()); 		   			
		    }
		else
			System.out.println("error occured  while creating POST root directory");		   			
	 }
	/**
	 * Compares canonical paths, which resolve . and .. and symbolic links. The separator is
	 * appended so a sibling with a longer name fails. For base /d/post, /d/post/a passes and
	 * /d/postX/a does not, while /d/post itself passes through the equals test.
	 */
	static boolean isWithin(File base, File candidate) throws IOException {
		String basePath = base.getCanonicalPath();
		String path = candidate.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return path.equals(basePath) || path.startsWith(prefix);
	}
	/**
	 * Returns false on every path. For port 0 it returns after only storing the settings;
	 * otherwise it returns when the socket cannot be bound or when accept throws, as it does once
	 * serverStopListener closes server.
	 */
	boolean startUpServer(int port,String rootDirectory,int workersPool,int timeOut){
		root=new File(rootDirectory);
		timeout= timeOut;
		workers=workersPool;
		  try{ 
		    	if(port==0){
			    	 handlePortZeroRequest();			    	
			    }
		        else{
		        	logFile=new File("log.txt");
		        	outStream= new FileOutputStream(logFile);
		        	PrintingServerLog= new PrintWriter(outStream);
			    	for (int i = 0; i < workers; ++i)
			        	 {    
			                 workerThread w=new workerThread();
			                 (new Thread(w, "worker #" + i)).start();
			     			threadspool.addElement(w);			                
			         }
			         server=new ServerSocket(port);
			         // Label updates go through invokeLater because this method runs off the Swing
			         // event thread; the UI test polls for these texts to know the server is up.
			         SwingUtilities.invokeLater(() -> {
			        	 frame.setTextinServerLabel("Server is running ");
			        	 frame.setTextinLogLabel(logFile.getAbsolutePath());
			         });
			         while (true){     
			        	 Socket		s= server.accept();
			        	 workerThread w= null;
			        	 // Holding the Vector's lock makes the empty check, take and remove one
			        	 // step for any other code that locks threadspool. An extra worker gets
			        	 // its socket before it starts and is not pooled here.
			        	 synchronized (threadspool){
			        		 if(threadspool.isEmpty()){
			        			 workerThread ws= new workerThread();
			        			 ws.setSocket(s);
			        			 (new Thread(ws, "additional worker")).start();
			        		 } else {
			        			 System.out.println("before ;"+threadspool.size());
			        			 w=threadspool.elementAt(0);
			        			 threadspool.removeElementAt(0);
			        			 System.out.println("After ;"+threadspool.size());
			        			 w.setSocket(s);
			        		 }
			        	 }
	 		                  
		         
	       
		    }   
			
			   }  
		  }  catch ( Exception e ) {
			 e.printStackTrace();
		    System.out.println("error : can't create multithreaded http server : use valid port number");	
		    return false;
		}		
		return false;
	}

}
