package HTTP;

import junit.framework.TestCase;

public class startServerTest extends TestCase {
	private startServer server;
	
	public static void main( String args[]){
	}
	protected void setUp() throws Exception {
		super.setUp();
		server= new startServer();
	}
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	public void testCreatepostDatatrootDirectory(){
	}
	public void testHandlePortZeroRequest(){
	}
	public void testPrint(){
	}
	public void testLog(){
	}
	public void testWritedataOnPostRequest() {
	}
	public void testCreateOutputForPostRequest(){
	}
	public void testCreatePostDirectory(){
	}
	public void testStartUpServer(){
		assertFalse((!server.startUpServer(0, "test", 25, 3000)));	
	}
}
