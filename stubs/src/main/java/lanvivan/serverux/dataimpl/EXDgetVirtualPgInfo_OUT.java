/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetVirtualPgInfo_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object[] allVpgForALU;

	private java.lang.Object[] allVpgForAOU;

	private java.lang.Object[] allVpgForEXD;

	private java.lang.Object[] allVpgForFICON;

	private java.lang.Object[] allVpgForOthers;

	private java.lang.Object[] allVpgForQS;

	private int maxNumOfVirtualPG;

	private int numOfAllLdevForALU;

	private int numOfAllLdevForAOU;

	private int numOfAllLdevForEXD;

	private int numOfAllLdevForFICON;

	private int numOfAllLdevForOthers;

	private int numOfAllLdevForQS;

	public java.lang.Object[] getAllVpgForALU() {
		return allVpgForALU;
	}

	public java.lang.Object[] getAllVpgForAOU() {
		return allVpgForAOU;
	}

	public java.lang.Object[] getAllVpgForEXD() {
		return allVpgForEXD;
	}

	public java.lang.Object[] getAllVpgForFICON() {
		return allVpgForFICON;
	}

	public java.lang.Object[] getAllVpgForOthers() {
		return allVpgForOthers;
	}

	public java.lang.Object[] getAllVpgForQS() {
		return allVpgForQS;
	}

	public int getMaxNumOfVirtualPG() {
		return maxNumOfVirtualPG;
	}

	public int getNumOfAllLdevForALU() {
		return numOfAllLdevForALU;
	}

	public int getNumOfAllLdevForAOU() {
		return numOfAllLdevForAOU;
	}

	public int getNumOfAllLdevForEXD() {
		return numOfAllLdevForEXD;
	}

	public int getNumOfAllLdevForFICON() {
		return numOfAllLdevForFICON;
	}

	public int getNumOfAllLdevForOthers() {
		return numOfAllLdevForOthers;
	}

	public int getNumOfAllLdevForQS() {
		return numOfAllLdevForQS;
	}
}
