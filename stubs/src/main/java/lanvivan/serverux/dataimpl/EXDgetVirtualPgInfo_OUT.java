/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetVirtualPgInfo_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDVpg[] allVpgForALU;

	private EXDVpg[] allVpgForAOU;

	private EXDVpg[] allVpgForEXD;

	private EXDVpg[] allVpgForFICON;

	private EXDVpg[] allVpgForOthers;

	private EXDVpg[] allVpgForQS;

	private int maxNumOfVirtualPG;

	private int numOfAllLdevForALU;

	private int numOfAllLdevForAOU;

	private int numOfAllLdevForEXD;

	private int numOfAllLdevForFICON;

	private int numOfAllLdevForOthers;

	private int numOfAllLdevForQS;

	public EXDVpg[] getAllVpgForALU() {
		return allVpgForALU;
	}

	public EXDVpg[] getAllVpgForAOU() {
		return allVpgForAOU;
	}

	public EXDVpg[] getAllVpgForEXD() {
		return allVpgForEXD;
	}

	public EXDVpg[] getAllVpgForFICON() {
		return allVpgForFICON;
	}

	public EXDVpg[] getAllVpgForOthers() {
		return allVpgForOthers;
	}

	public EXDVpg[] getAllVpgForQS() {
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

	public void setAllVpgForALU(EXDVpg[] allVpgForALU) {
		this.allVpgForALU = allVpgForALU;
	}

	public void setAllVpgForAOU(EXDVpg[] allVpgForAOU) {
		this.allVpgForAOU = allVpgForAOU;
	}

	public void setAllVpgForEXD(EXDVpg[] allVpgForEXD) {
		this.allVpgForEXD = allVpgForEXD;
	}

	public void setAllVpgForFICON(EXDVpg[] allVpgForFICON) {
		this.allVpgForFICON = allVpgForFICON;
	}

	public void setAllVpgForOthers(EXDVpg[] allVpgForOthers) {
		this.allVpgForOthers = allVpgForOthers;
	}

	public void setAllVpgForQS(EXDVpg[] allVpgForQS) {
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
