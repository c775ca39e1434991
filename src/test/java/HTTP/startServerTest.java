/*
 * Starts a real server for each test on a free port, with two workers and a 1000 ms timeout,
 * serving a temporary folder, and talks to it over sockets. The cases cover file and index
 * serving, 404, 403 for paths escaping the root or the POST folder, and 501 for other methods.
 * They also cover the request log, POST storage, dropping idle clients, concurrent connections and
 * the port 0 refusal.
 */
package HTTP;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import junit.framework.TestCase;

public class startServerTest extends TestCase {
	private startServer server;
	private File root;
	private int port;
	private Thread serving;

	protected void setUp() throws Exception {
		super.setUp();
		server= new startServer();
		// root sits beside secret.txt, which ".." must not reach
		File base=Files.createTempDirectory("served").toFile();
		Files.writeString(new File(base,"secret.txt").toPath(),"secret");
		root=new File(base,"root");
		new File(root,"sub").mkdirs();
		Files.writeString(new File(root,"a.txt").toPath(),"hello from a");
		Files.writeString(new File(root,"sub/index.html").toPath(),"<p>index</p>");
		port=freePort();
		serving=new Thread(() -> server.startUpServer(port, root.getPath(), 2, 1000));
		serving.start();
		// server is static and may still hold the previous test's closed socket, so the wait also
		// checks that it is open and bound to this test's port.
		for(int i=0;i<100 && (startServer.server==null || startServer.server.isClosed() || startServer.server.getLocalPort()!=port);i++){
			Thread.sleep(50);
		}
	}
	protected void tearDown() throws Exception {
		// Closing the socket makes accept throw, which ends startUpServer so join can return.
		startServer.server.close();
		serving.join(5000);
		super.tearDown();
	}
	static int freePort() throws IOException{
		// Binding port 0 lets the system choose a free port; closing it at once leaves that port
		// for the server to bind.
		try(ServerSocket s=new ServerSocket(0)){
			return s.getLocalPort();
		}
	}
	static String request(int port, String text) throws IOException{
		try(Socket client=new Socket("127.0.0.1", port)){
			client.setSoTimeout(5000);
			client.getOutputStream().write(text.getBytes());
			// readAllBytes returns only when the server closes the connection; the 5 second socket
			// timeout bounds the wait.
			return new String(client.getInputStream().readAllBytes());
		}
	}
	public void testGet() throws IOException{
		String file=request(port, "GET /a.txt HTTP/1.0\r\n\r\n");
		assertTrue(file.startsWith("HTTP/1.0 200"));
		// "hello from a" is 12 bytes, hence Content-Length 12.
		assertTrue(file.contains("Content-Type: text/plain\r\nContent-Length: 12\r\n"));
		assertTrue(file.endsWith("\r\n\r\nhello from a"));
		assertTrue(request(port, "GET /sub/ HTTP/1.0\r\n\r\n").endsWith("<p>index</p>"));
		assertTrue(request(port, "GET /none HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 404"));
		// secret.txt sits in root's parent folder, so this path leaves the root.
		assertTrue(request(port, "GET /../secret.txt HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 403"));
		assertTrue(request(port, "DELETE /a.txt HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 501"));
	}
	public void testLog() throws IOException{
		request(port, "GET /logged HTTP/1.0\r\n\r\n");
		// The log line holds the client address, method, path and status.
		assertTrue(Files.readString(new File("log.txt").toPath()).contains("127.0.0.1 GET /logged 404"));
	}
	public void testWriteDataOnPostRequest() throws IOException{
		// nanoTime makes the body unique, so content left by an earlier run cannot pass.
		String body="hello "+System.nanoTime();
		String answer=request(port, "POST /up/x.txt HTTP/1.0\r\nContent-Length: "+body.length()+"\r\n\r\n"+body);
		assertTrue(answer.startsWith("HTTP/1.0 200"));
		assertEquals(body, Files.readString(new File("postData/up/x.txt").toPath()));
	}
	public void testCreatePostDirectory() throws IOException{
		// a directory or a file name that leaves the POST data folder is refused
		assertTrue(request(port, "POST /../out/x.txt HTTP/1.0\r\nContent-Length: 1\r\n\r\nx").startsWith("HTTP/1.0 403"));
		assertFalse(new File("out").exists());
		assertTrue(request(port, "POST /up/.. HTTP/1.0\r\nContent-Length: 1\r\n\r\nx").startsWith("HTTP/1.0 403"));
	}
	public void testIdleClientIsDropped() throws IOException{
		try(Socket idle=new Socket("127.0.0.1", port)){
			idle.setSoTimeout(5000);
			long start=System.currentTimeMillis();
			assertEquals(-1, idle.getInputStream().read());
			// The elapsed time is checked against 900 ms, just under the 1000 ms timeout given in
			// setUp.
			assertTrue(System.currentTimeMillis()-start>=900);
		}
	}
	public void testTwoRequestsAtOnce() throws IOException{
		// This connection sends nothing until after the second request, occupying a worker
		// meanwhile.
		try(Socket first=new Socket("127.0.0.1", port)){
			first.setSoTimeout(5000);
			// the second is served while the first is still open
			assertTrue(request(port, "GET /a.txt HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 200"));
			first.getOutputStream().write("GET /a.txt HTTP/1.0\r\n\r\n".getBytes());
			assertTrue(new String(first.getInputStream().readAllBytes()).startsWith("HTTP/1.0 200"));
		}
	}
	public void testStartUpServer(){
		int pooled=startServer.threadspool.size();
		// Port 0 starts no workers, so the shared pool size must be unchanged.
		assertFalse(server.startUpServer(0, "test", 25, 3000));
		assertEquals(pooled, startServer.threadspool.size());
	}
}
