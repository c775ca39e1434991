package HTTP;

import junit.framework.TestCase;

public class JFrameWindowTest extends TestCase {
	public static void main(String args[]){
	
	}
	public void testJFrameWindow(){
	}
	public void testAddComponents(){
	}
	public void testMakeVisibleTrue(){
	}
	public void testAddActionListeners(){

	}
	public void testSetTextinDirectoryField(){
	}
}
