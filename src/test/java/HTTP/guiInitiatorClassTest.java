package HTTP;

import junit.framework.TestCase;

public class guiInitiatorClassTest extends TestCase {
	private guiInitiatorClass gui;
	private String []test;
	public static void main(String[] args){

	}
	protected void setUp() throws Exception {
		gui=new guiInitiatorClass();
		super.setUp();
	}
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	public void testMain(){
	}
}
