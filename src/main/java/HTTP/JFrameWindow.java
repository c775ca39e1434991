/*
 * Builds the server's Swing control window: a title, a centre column of rows for the port, worker
 * count, client timeout and root folder, a worker readout and the Start, Stop and Help buttons,
 * and a status strip for the server state and log path. Callers construct it, then call
 * addComponents, makeVisibleTrue and addActionListeners, as guiInitiatorClass does. The text
 * fields and status labels are static. Every JFrameWindow instance therefore reads and writes the
 * same components through the getters and setters at the bottom, including the instances that the
 * listeners and startServer create for themselves.
 */
package HTTP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JFrameWindow extends JFrame{
	        private browseListener browse;
			private serverStartListener serverstartListenerInstance;

		/**
		 * Only sets position, size, title and a fixed size; the frame stays empty and hidden until
		 * addComponents and makeVisibleTrue run.
		 */
		JFrameWindow(){
        	setLocation(300, 300);
			setSize(600, 500);
			setTitle("MultiThreadedHTTPServer");
			setResizable(false);
        }
        /**
         * Each row box is filled before addInVBOX stacks them, and the stack is complete before
         * addCentrePanel places it. The input fields are static, so calling this on a second
         * instance moves them into that instance's rows and resets their default texts.
         */
        void addComponents(){
        	addTopPanel();
			addBottomPanel();
			addHBOX1();
			addHBOX2();
			addHBOX3();
			addHBOX4();
			addHBOX5();
			addHBOX6();
			addInVBOX();
			addCentrePanel();
      }
        
      /**
       * EXIT_ON_CLOSE makes closing this window end the JVM, server threads included.
       */
      void makeVisibleTrue(){
    	  setVisible(true);
    	  setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      }
      private void addTopPanel(){
    	  topPanel.setBackground(Color.CYAN);
    	  topLabel.setFont(new Font("Times Roman", Font.BOLD, 18));
    	  topPanel.add(topLabel);
    	  getContentPane().add(topPanel, BorderLayout.NORTH);
      }

	
      /**
       * The status and the log path sit side by side in one horizontal Box in the SOUTH panel.
       */
      private void addBottomPanel(){	
    	  serverLabel.setFont(threadFont);
    	  logLabel.setFont(threadFont);
    	  serverLabel.setForeground(Color.RED);
    	  logLabel.setForeground(Color.RED);
    	  bottomPanel.setBackground(Color.CYAN);
    	  Box hbox = Box.createHorizontalBox();
    	  hbox.add(serverStatusLabel);
    	  hbox.add(Box.createHorizontalStrut(10));
    	  hbox.add(serverLabel);
    	  hbox.add(Box.createHorizontalStrut(40));
    	  hbox.add(logFilelabel);
    	  hbox.add(Box.createHorizontalStrut(10));
    	  hbox.add(logLabel);
    	  bottomPanel.add(hbox);
    	  getContentPane().add(bottomPanel, BorderLayout.SOUTH);
      }
      /**
       * The 80 set here is the default that serverStartListener parses as the listening port.
       */
      private void addHBOX1(){	 
    	    // A JTextField's maximum size is unbounded, so BoxLayout would stretch it across the
    	    // row; capping it at its preferred size keeps the 15-column width.
    	    portField.setMaximumSize(portField.getPreferredSize());
	    	hbox1.add(portLabel);
	    	hbox1.add(Box.createHorizontalStrut(72));
	    	hbox1.add(portField);
	    	portField.setText("80");
	    	hbox1.add(Box.createHorizontalStrut(10));
	    	hbox1.add(egportLabel);
	    	// A vertical strut adds no width in a horizontal box but makes the row at least 50
	    	// pixels tall.
	    	hbox1.add(Box.createVerticalStrut(50));
      }
      private void addHBOX2(){
     	  workerThreadField.setMaximumSize(workerThreadField.getPreferredSize());
	    	hbox2.add(workerThreadLabel);
	    	hbox2.add(Box.createHorizontalStrut(24));
	    	hbox2.add(workerThreadField);
	    	workerThreadField.setText("25");
	    	hbox2.add(Box.createHorizontalStrut(10));
	    	hbox2.add(egworkerThreadLabel);
	    	hbox2.add(Box.createVerticalStrut(50));
      }
      private void addHBOX3(){
	    	  timeOutField.setMaximumSize(timeOutField.getPreferredSize());
	    	hbox3.add(timeOutForclients);
	    	hbox3.add(Box.createHorizontalStrut(4));
	    	hbox3.add(timeOutField);
	    	// The value is in milliseconds and is passed as startUpServer's timeOut.
	    	timeOutField.setText("4000");
	    	hbox3.add(Box.createHorizontalStrut(10));
	    	hbox3.add(egTimeOutLabel);
	    	hbox3.add(Box.createVerticalStrut(50));
      }
      /**
       * The root field has no default text; Browse fills it through browseListener.
       */
      private void addHBOX4(){
     	  rootDirectoryField.setMaximumSize(rootDirectoryField.getPreferredSize());
	    	hbox4.add(rootDirectoryLabel);
	    	hbox4.add(Box.createHorizontalStrut(20));
	    	hbox4.add(rootDirectoryField);
	    	hbox4.add(Box.createHorizontalStrut(10));
	    	hbox4.add(rootDirectoryBrowseButton);
	    	hbox4.add(Box.createVerticalStrut(50));
      }
      
      /**
       * threadCounter reads "Server is stopped." until setTextinThreadCounter changes it; the
       * 100-pixel strut makes this row taller than the others.
       */
      private void addHBOX5(){
    	  threadLabel.setForeground(Color.RED);
    	  threadLabel.setFont(threadFont);
    	  threadCounter.setFont(threadFont);
    	  threadCounter.setForeground(Color.RED);
    	  hbox5.add(threadLabel);
    	  hbox5.add(Box.createHorizontalStrut(80));
    	  hbox5.add(threadCounter);
    	  hbox5.add(Box.createVerticalStrut(100));
      }
      /**
       * The buttons do nothing until addActionListeners attaches their listeners.
       */
      private void addHBOX6(){
    	  hbox6.add(startServer);
    	  hbox6.add(Box.createHorizontalStrut(230));
    	  hbox6.add(stopServer);
    	  hbox6.add(Box.createHorizontalStrut(10));
    	  hbox6.add(help);
    	  hbox6.add(Box.createVerticalStrut(50));
        }
      private void addInVBOX(){
    	  vbox.add(hbox1);
    	  vbox.add(hbox2);
    	  vbox.add(hbox3);
    	  vbox.add(hbox4);
    	  vbox.add(hbox5);
    	  vbox.add(hbox6);
      }
      private void addCentrePanel(){
    	  centerPanel.add(vbox);
    	  getContentPane().add(centerPanel, BorderLayout.CENTER);
      }
      /**
       * The browse, start and stop listeners each construct their own hidden JFrameWindow. That
       * instance still acts on this window's inputs and labels because those fields are static.
       */
      void addActionListeners(){
    	  browse= new browseListener();
    	  rootDirectoryBrowseButton.addActionListener(browse);
    	  serverstartListenerInstance= new serverStartListener();
    	  
    	  startServer.addActionListener(serverstartListenerInstance);
    	  stopServer.addActionListener(new serverStopListener());
    	  help.addActionListener(new helpListener());
      }
      void setTextinDirectoryField(String name){
    	  rootDirectoryField.setText(name);
      }
      /**
       * These setters change the shared static labels; startServer, which runs off the event
       * thread, calls them through SwingUtilities.invokeLater.
       */
      void setTextinServerLabel(String text){ serverLabel.setText(text);}
      void setTextinThreadCounter(String text){ threadCounter.setText(text);}
      void setTextinLogLabel(String text){ logLabel.setText(text);}
      
      /**
       * Raw text is returned; serverStartListener parses it, and a non-number makes
       * Integer.parseInt throw there.
       */
      String getPortInfo(){ return portField.getText();}
      String getPoolInfo(){ return workerThreadField.getText();}
      String getTimeOutInfo(){ return timeOutField.getText();}
      String getRootDirectoryInfo(){ return rootDirectoryField.getText();}
    private JPanel bottomPanel=new JPanel();
    private JPanel topPanel=new JPanel();
    private JPanel centerPanel=new JPanel();
    private JLabel topLabel = new JLabel("MultiThreaded  HTTP  Server");
    private  JLabel portLabel = new JLabel("Port  Number :");
    /**
     * Static, like the other inputs and status labels, so every instance shares one component.
     */
    private static JTextField portField = new JTextField(15);
    private  JLabel egportLabel = new JLabel("(e.g. 80)");
    
    private  JLabel workerThreadLabel = new JLabel("Total Worker Threads :");
    private  Font threadFont = new Font("Times Roman", Font.ITALIC, 12);
    private static JTextField workerThreadField = new JTextField(15);
    private  JLabel egworkerThreadLabel = new JLabel("(e.g. 25 (in thread pool) )");
    
    private  JLabel timeOutForclients = new JLabel("Timeout for Clients(in ms):");
    private static JTextField timeOutField = new JTextField(15);
    private  JLabel egTimeOutLabel = new JLabel("(e.g. 4000 (it is in milliseconds) )");
    
    private  JLabel rootDirectoryLabel = new JLabel("Root Serving Directory :");
    private static JTextField rootDirectoryField = new JTextField(15);
    private  JButton rootDirectoryBrowseButton = new JButton("Browse");
    
    private  JLabel threadLabel = new JLabel("Current worker thread from the pool is  : ");
    private static JLabel threadCounter = new JLabel("Server is stopped.");
    
    private  JButton startServer = new JButton("Start Server");
    private  JButton stopServer = new JButton("Stop Server");
    private  JButton help = new JButton("Help");
   
    
    private  JLabel serverStatusLabel=new JLabel("Server Status :");
    private static JLabel serverLabel=new JLabel("Server is stopped ");
    
  
    private JLabel logFilelabel=new JLabel("Log Information : ");
    private static JLabel logLabel=new JLabel("logs ");
    
    
    private Box hbox1= Box.createHorizontalBox();
    private Box hbox2= Box.createHorizontalBox();
    private Box hbox3= Box.createHorizontalBox();
    private Box hbox4= Box.createHorizontalBox();
    private Box hbox5= Box.createHorizontalBox();
    private Box hbox6= Box.createHorizontalBox();
    private Box vbox =Box.createVerticalBox();

  }
