/*
 * Holds a display ID fixed at construction and a type set afterwards, with TYPE_BASIC 3 and
 * TYPE_EXTERNAL 4 as type values.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

public class SJctrDispID {
	// fields
	private int iDispID;
	private int iType;
	
	// flag
	public static int TYPE_BASIC 	  = 3;
	public static int TYPE_EXTERNAL   = 4;
	
	public SJctrDispID(int dispid){
		iDispID = dispid;
	}
	public int getIDispID(){
		return iDispID;
	}
	public void setIType(int iType){
		this.iType = iType;
	}
	
	public int getIType(){
		return iType;
	}
}
