package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.com.SJcException;

/**
 * SJctrClassList holds application profile data classes.
 */
public class SJctrClassList{

//--------------- System external public Field ----------------

  public class ProfData{

    //Appliction start data
    String sAppProf_Name;
    //Display ID(Profile input disp ID)
    String lDisplay_ID;
    //Apache fast CGI name
    String sSubApp_Name;
    //Application relative path
    String sRelative_URL;

    /**
     * These are placeholder profile records whose fields are accessible only within this package.
     */
    public ProfData() throws SJcException {}

  }

  
//-------------- System internal public Field -----------------

  public class OutApp{

    long lExpApp_ID;

    String sExpApp_Name;

    String sBase_URL;

    String sAppProf_Name;

    public OutApp() throws SJcException {}

  }

  public SJctrClassList() throws SJcException {}
}
