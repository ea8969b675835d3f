/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetVirtualPgInfo_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDVpg[] allVpgForALU;

	private lanvivan.serverux.dataimpl.EXDVpg[] allVpgForAOU;

	private lanvivan.serverux.dataimpl.EXDVpg[] allVpgForEXD;

	private lanvivan.serverux.dataimpl.EXDVpg[] allVpgForFICON;

	private lanvivan.serverux.dataimpl.EXDVpg[] allVpgForOthers;

	private lanvivan.serverux.dataimpl.EXDVpg[] allVpgForQS;

	private int maxNumOfVirtualPG;

	private int numOfAllLdevForALU;

	private int numOfAllLdevForAOU;

	private int numOfAllLdevForEXD;

	private int numOfAllLdevForFICON;

	private int numOfAllLdevForOthers;

	private int numOfAllLdevForQS;

	public EXDgetVirtualPgInfo_OUT() {
	}

	public EXDgetVirtualPgInfo_OUT(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForALU, lanvivan.serverux.dataimpl.EXDVpg[] allVpgForAOU, lanvivan.serverux.dataimpl.EXDVpg[] allVpgForEXD, lanvivan.serverux.dataimpl.EXDVpg[] allVpgForFICON, lanvivan.serverux.dataimpl.EXDVpg[] allVpgForOthers, lanvivan.serverux.dataimpl.EXDVpg[] allVpgForQS, int maxNumOfVirtualPG, int numOfAllLdevForALU, int numOfAllLdevForAOU, int numOfAllLdevForEXD, int numOfAllLdevForFICON, int numOfAllLdevForOthers, int numOfAllLdevForQS) {
		this.allVpgForALU = allVpgForALU;
		this.allVpgForAOU = allVpgForAOU;
		this.allVpgForEXD = allVpgForEXD;
		this.allVpgForFICON = allVpgForFICON;
		this.allVpgForOthers = allVpgForOthers;
		this.allVpgForQS = allVpgForQS;
		this.maxNumOfVirtualPG = maxNumOfVirtualPG;
		this.numOfAllLdevForALU = numOfAllLdevForALU;
		this.numOfAllLdevForAOU = numOfAllLdevForAOU;
		this.numOfAllLdevForEXD = numOfAllLdevForEXD;
		this.numOfAllLdevForFICON = numOfAllLdevForFICON;
		this.numOfAllLdevForOthers = numOfAllLdevForOthers;
		this.numOfAllLdevForQS = numOfAllLdevForQS;
	}

	public lanvivan.serverux.dataimpl.EXDVpg[] getAllVpgForALU() {
		return allVpgForALU;
	}

	public lanvivan.serverux.dataimpl.EXDVpg[] getAllVpgForAOU() {
		return allVpgForAOU;
	}

	public lanvivan.serverux.dataimpl.EXDVpg[] getAllVpgForEXD() {
		return allVpgForEXD;
	}

	public lanvivan.serverux.dataimpl.EXDVpg[] getAllVpgForFICON() {
		return allVpgForFICON;
	}

	public lanvivan.serverux.dataimpl.EXDVpg[] getAllVpgForOthers() {
		return allVpgForOthers;
	}

	public lanvivan.serverux.dataimpl.EXDVpg[] getAllVpgForQS() {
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

	public void setAllVpgForALU(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForALU) {
		this.allVpgForALU = allVpgForALU;
	}

	public void setAllVpgForAOU(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForAOU) {
		this.allVpgForAOU = allVpgForAOU;
	}

	public void setAllVpgForEXD(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForEXD) {
		this.allVpgForEXD = allVpgForEXD;
	}

	public void setAllVpgForFICON(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForFICON) {
		this.allVpgForFICON = allVpgForFICON;
	}

	public void setAllVpgForOthers(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForOthers) {
		this.allVpgForOthers = allVpgForOthers;
	}

	public void setAllVpgForQS(lanvivan.serverux.dataimpl.EXDVpg[] allVpgForQS) {
		this.allVpgForQS = allVpgForQS;
	}

	public void setMaxNumOfVirtualPG(int maxNumOfVirtualPG) {
		this.maxNumOfVirtualPG = maxNumOfVirtualPG;
	}

	public void setNumOfAllLdevForALU(int numOfAllLdevForALU) {
		this.numOfAllLdevForALU = numOfAllLdevForALU;
	}

	public void setNumOfAllLdevForAOU(int numOfAllLdevForAOU) {
		this.numOfAllLdevForAOU = numOfAllLdevForAOU;
	}

	public void setNumOfAllLdevForEXD(int numOfAllLdevForEXD) {
		this.numOfAllLdevForEXD = numOfAllLdevForEXD;
	}

	public void setNumOfAllLdevForFICON(int numOfAllLdevForFICON) {
		this.numOfAllLdevForFICON = numOfAllLdevForFICON;
	}

	public void setNumOfAllLdevForOthers(int numOfAllLdevForOthers) {
		this.numOfAllLdevForOthers = numOfAllLdevForOthers;
	}

	public void setNumOfAllLdevForQS(int numOfAllLdevForQS) {
		this.numOfAllLdevForQS = numOfAllLdevForQS;
	}
}
