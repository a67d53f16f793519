/*
 * Shows a small Swing form that asks for a database name, user name and password, each prefilled
 * with defaults. Pressing Connect loads the PostgreSQL JDBC driver, opens a connection to a server
 * on localhost port 5432 and stores it in the con field. That connection is then passed to
 * CreateLibrary and the form is disposed. Any failure while connecting shows a message and ends
 * the program, and Exit or closing the window also ends it.
 */
package createlibrary;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class DBConnect extends JFrame
{
  private JButton bnConnect;
  private JButton bnExit;
  private JLabel jLabel1;
  private JLabel jLabel2;
  private JLabel jLabel3;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JTextField tfDatabaseName;
  private JTextField tfPassword;
  private JTextField tfUserName;
  private Connection con;

  public DBConnect()
  {
    // This size is replaced when pack() runs at the end of initComponents, so the frame ends up at
    // its preferred size.
    setSize(600,500);
    initComponents();
    // Shows the frame only after all components are built, so it appears already filled in.
    show();
  }

  private void initComponents()
  {
    jPanel1 = new JPanel();
    bnConnect = new JButton();
    bnExit = new JButton();
    jPanel2 = new JPanel();
    jLabel1 = new JLabel();
    tfDatabaseName = new JTextField();
    jLabel2 = new JLabel();
    tfUserName = new JTextField();
    jLabel3 = new JLabel();
    tfPassword = new JTextField();

    // Closing this window ends the whole JVM, not just this frame.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    bnConnect.setText("Connect");
    bnConnect.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        bnConnectActionPerformed(evt);
      }
    });

    jPanel1.add(bnConnect);

    bnExit.setText("Exit");
    bnExit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        System.exit(0);
      }
    });
    jPanel1.add(bnExit);

    getContentPane().add(jPanel1, BorderLayout.SOUTH);

    jPanel2.setLayout(new GridBagLayout());

    jPanel2.setBorder(new EtchedBorder());
    jLabel1.setText("Database name:");
    // The first row uses the default gridy; the later rows set gridy to 1 and 2, giving three rows
    // with the label on the right-aligned left side and its field beside it.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    jPanel2.add(jLabel1, gridBagConstraints);

    tfDatabaseName.setColumns(15);
    tfDatabaseName.setText("newgenlib");
    jPanel2.add(tfDatabaseName, new GridBagConstraints());

    jLabel2.setText("User name:");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 1;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    jPanel2.add(jLabel2, gridBagConstraints);

    tfUserName.setColumns(15);
    tfUserName.setText("postgres");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 1;
    jPanel2.add(tfUserName, gridBagConstraints);

    jLabel3.setText("Password");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    jPanel2.add(jLabel3, gridBagConstraints);

    tfPassword.setColumns(15);
    tfPassword.setText("<password>");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 2;
    jPanel2.add(tfPassword, gridBagConstraints);

    getContentPane().add(jPanel2, BorderLayout.CENTER);

    pack();
  }

  private void bnConnectActionPerformed(ActionEvent evt) {
      try
      {
          Class.forName("org.postgresql.Driver");
          setCon(DriverManager.getConnection("jdbc:postgresql://localhost:5432/"+tfDatabaseName.getText(),tfUserName.getText(),tfPassword.getText()));
          new CreateLibrary(getCon());
          // Only this frame is released; the connection stays open for CreateLibrary to use.
          dispose();
      }
      
      catch(Exception exp)
      {
          // Any exception, such as a missing driver or wrong credentials, ends the program after
          // this dialog, with no chance to retry.
          JOptionPane.showMessageDialog(this,"Connection could not be established");
          exp.printStackTrace();
          System.exit(0);
      }
  }

    /**
     * Returns null until a connect attempt has succeeded.
     */
    public Connection getCon()
    {
        return con;
    }

    public void setCon(Connection con)
    {
        this.con=con;
    }
    public static void main(String[] args)
    {
        new DBConnect();
    }
}
