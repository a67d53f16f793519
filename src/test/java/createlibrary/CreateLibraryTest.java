/*
 * Runs DBConnect's real connect flow before each test, finds the CreateLibrary window it opens,
 * and calls createLibrary against the live database. DBConnect's private members are reached by
 * reflection, so renaming them breaks setup.
 */
package createlibrary;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CreateLibraryTest
{
  private DBConnect dbConnect;
  private CreateLibrary createLibrary;

  @Before
  public void connect() throws Exception
  {
    dbConnect=new DBConnect();
    Field password=DBConnect.class.getDeclaredField("tfPassword");
    password.setAccessible(true);
    ((JTextField)password.get(dbConnect)).setText("");
    // Calls the private click handler directly with a null event instead of pressing the button.
    Method connect=DBConnect.class.getDeclaredMethod("bnConnectActionPerformed",ActionEvent.class);
    connect.setAccessible(true);
    connect.invoke(dbConnect,(ActionEvent)null);
    // Searches every frame in the JVM for a showing CreateLibrary; if none is found, createLibrary
    // stays null and close throws.
    for(Frame frame:Frame.getFrames())
      if(frame instanceof CreateLibrary && frame.isShowing())
        createLibrary=(CreateLibrary)frame;
  }

  @After
  public void close()
  {
    createLibrary.dispose();
  }

  @Test
  public void connectOpensCreateLibrary()
  {
    assertTrue(createLibrary.isShowing());
    // Connecting is expected to dispose the DBConnect window.
    assertFalse(dbConnect.isDisplayable());
  }

  @Test
  public void createsLibrariesWithNewIds() throws Exception
  {
    int central=createLibrary.createLibrary("Central");
    int east=createLibrary.createLibrary("East");
    // Two inserts must produce distinct ids, and each id must map back to its own name.
    assertNotEquals(central,east);
    assertEquals("Central",libraryName(central));
    assertEquals("East",libraryName(east));
  }

  @Test(expected=SQLException.class)
  public void libraryWithoutNameIsRefused() throws Exception
  {
    // A null name is expected to make the insert fail rather than store a row.
    createLibrary.createLibrary(null);
  }

  private String libraryName(int id) throws SQLException
  {
    PreparedStatement ps=dbConnect.getCon().prepareStatement("select library_name from library where library_id=?");
    ps.setInt(1,id);
    ResultSet rs=ps.executeQuery();
    // Yields null when no row has that id.
    return rs.next()?rs.getString(1):null;
  }
}
