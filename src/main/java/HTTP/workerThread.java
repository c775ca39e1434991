/*
 * Serves one HTTP/1.0 connection per loop pass on a pooled worker: setSocket hands over a socket
 * and wakes run. run calls handleClient, then returns the worker to threadspool or lets the thread
 * end. handleClient parses the request, passes GET to sendFile and POST to storePostData, answers
 * other methods with 501, logs the status and closes the socket.
 */
package HTTP;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

public class workerThread extends startServer implements parametersForHTTPServer, Runnable{
	private Socket s;

	/**
	 * Takes the same lock as run; run's wait releases it, so notify wakes run only after s is set.
	 */
	synchronized void setSocket(Socket s){
		this.s=s;
		notify();
	}
	public synchronized void run(){
		while(true){
			while(s==null){
				try{
					wait();
				}catch(InterruptedException e){
					return;
				}
			}
			try{
				handleClient();
			}catch(Exception e){
				print("error : while serving client : "+e);
			}
			// Clearing s makes the next pass wait for a new socket.
			s=null;
			// back into the pool, unless it already holds enough workers
			synchronized(threadspool){
				// When the pool already holds workers entries, this thread ends instead of
				// rejoining.
				if(threadspool.size()>=workers){
					return;
				}
				threadspool.addElement(this);
			}
		}
	}
	void handleClient() throws IOException{
		try{
			s.setSoTimeout(timeout);
			InputStream in=s.getInputStream();
			OutputStream out=s.getOutputStream();
			String[] request=readLine(in).split(" ");
			if(request.length<2){
				return;
			}
			int length=0;
			// Headers are read up to the blank line, keeping only Content-Length (15 is the length
			// of "content-length:"); without that header a POST body is read as empty.
			for(String line=readLine(in);!line.isEmpty();line=readLine(in)){
				if(line.toLowerCase().startsWith("content-length:")){
					length=Integer.parseInt(line.substring(15).trim());
				}
			}
			String name=Thread.currentThread().getName();
			SwingUtilities.invokeLater(() -> frame.setTextinThreadCounter(name));
			String status;
			if(request[0].equals("GET")){
				status=sendFile(request[1], out);
			}else if(request[0].equals("POST")){
				status=storePostData(request[1], new String(in.readNBytes(length)), out);
			}else{
				status=reply(out, HTTP_NOT_IMPLEMENTED);
			}
			out.flush();
			log(s.getInetAddress().getHostAddress()+" "+request[0]+" "+request[1]+" "+status);
		}finally{
			s.close();
		}
	}
	String sendFile(String path, OutputStream out) throws IOException{
		File file=new File(root, path);
		if(!isWithin(root, file)){
			return reply(out, HTTP_FORBIDDEN);
		}
		if(file.isDirectory()){
			file=new File(file, "index.html");
		}
		if(!file.isFile()){
			return reply(out, HTTP_NOT_FOUND);
		}
		byte[] data=Files.readAllBytes(file.toPath());
		String type=URLConnection.guessContentTypeFromName(file.getName());
		writeHeader(out, HTTP_OK, type==null ? "application/octet-stream" : type, data.length);
		out.write(data);
		return HTTP_OK;
	}
	String storePostData(String path, String data, OutputStream out) throws IOException{
		// For "/a/b.txt", slash is 2, giving directory "/a/" and file "b.txt".
		int slash=path.lastIndexOf('/');
		postDirectory=null;
		createPostDataRootDirectory(POST_DATA_DIRECTORY);
		createPostDirectory(path.substring(0, slash+1));
		if(postDirectory!=null){
			createOutputForPostRequest(path.substring(slash+1));
		}
		if(postDirectory==null || fout==null || !fout.isFile()){
			return reply(out, HTTP_FORBIDDEN);
		}
		writeDataOnPostRequest(data);
		return reply(out, HTTP_OK);
	}
	private static String reply(OutputStream out, String status) throws IOException{
		// The length counts the added newline: "200 OK" gives 7.
		writeHeader(out, status, "text/plain", status.length()+1);
		out.write((status+"\n").getBytes());
		return status;
	}
	private static void writeHeader(OutputStream out, String status, String type, int length) throws IOException{
		out.write(("HTTP/1.0 "+status+"\r\nContent-Type: "+type+"\r\nContent-Length: "+length+"\r\n\r\n").getBytes());
	}
	private static String readLine(InputStream in) throws IOException{
		StringBuilder line=new StringBuilder();
		// An end of stream also ends the line, so the header loop stops there.
		for(int c=in.read();c!=-1 && c!='\n';c=in.read()){
			if(c!='\r'){
				line.append((char)c);
			}
		}
		return line.toString();
	}
}
