/*
 * Shows a small window where a library name is typed and, on Create, inserted into the library
 * table through the connection passed to the constructor. The result, either the new row's id or a
 * failure, is reported in a dialog. The button listener delegates to createLibrary, which does all
 * database work and can also be called directly. The connection is only borrowed and is never
 * closed here.
 */
package createlibrary;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class CreateLibrary extends JFrame
{
  private JButton bnCreate;
  private JLabel jLabel1;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JTextField tfLibraryName;
  private Connection con;

  public CreateLibrary(Connection con)
  {
    this.con=con;
    // Components are built and packed before show makes the frame visible, so it appears at its
    // packed size.
    initComponents();
    show();
  }

  private void initComponents()
  {
    jPanel1 = new JPanel();
    bnCreate = new JButton();
    jPanel2 = new JPanel();
    jLabel1 = new JLabel();
    tfLibraryName = new JTextField();

    // Closing this window ends the whole JVM, not only this frame.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    bnCreate.setText("Create");
    bnCreate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        bnCreateActionPerformed(evt);
      }
    });
    jPanel1.add(bnCreate);

    getContentPane().add(jPanel1, BorderLayout.SOUTH);

    jPanel2.setLayout(new GridBagLayout());

    jPanel2.setBorder(new EtchedBorder());
    jLabel1.setText("Library name:");
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    jPanel2.add(jLabel1, gridBagConstraints);

    tfLibraryName.setColumns(15);
    jPanel2.add(tfLibraryName, new GridBagConstraints());

    getContentPane().add(jPanel2, BorderLayout.CENTER);

    pack();
  }

  private void bnCreateActionPerformed(ActionEvent evt) {
      try
      {
          // The number shown is the id returned by the insert, for example "Library 7 created".
          JOptionPane.showMessageDialog(this,"Library "+createLibrary(tfLibraryName.getText())+" created");
      }

      catch(SQLException exp)
      {
          JOptionPane.showMessageDialog(this,"Library could not be created");
          exp.printStackTrace();
      }
  }

    /**
     * Reads back the generated library_id through the RETURNING clause, so no second query is
     * needed. Try-with-resources closes the statement, and its result set with it, and any
     * SQLException propagates to the caller.
     */
    int createLibrary(String libraryName) throws SQLException
    {
        try(PreparedStatement ps=con.prepareStatement("insert into library(library_name) values(?) returning library_id"))
        {
            ps.setString(1,libraryName);
            ResultSet rs=ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }
}
