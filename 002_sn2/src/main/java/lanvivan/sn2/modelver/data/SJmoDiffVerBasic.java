/*
 * Records what changed in the basic configuration version as eleven flags, seven bit sets and five
 * lists. All of these are mutable and returned by reference, so callers fill them in place.
 * isVerDiff looks at the eleven flags and four bit sets: bsVerLDEV, bsVerLDEVPerCU,
 * bsVerLUPathPerPort and bsVerPort. The bsEq* sets and the lists never change its answer.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;
import java.util.ArrayList;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerBasic)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerBasic {

	/**
	 * The lists are raw ArrayList, so the element type is not checked at compile time, and readers
	 * must cast to whatever the filler stored.
	 */
	private ArrayList alEqPG = new ArrayList();

	public ArrayList getAlEqPG() {
		return alEqPG;
	}

	/**
	 * Setters replace the reference outright, so passing null makes the matching getter return
	 * null.
	 */
	public void setAlEqPG(ArrayList alEqPG) {
		this.alEqPG = alEqPG;
	}

	private ArrayList alVerLDEVInNormalPG = new ArrayList();

	public ArrayList getAlVerLDEVInNormalPG() {
		return alVerLDEVInNormalPG;
	}

	public void setAlVerLDEVInNormalPG(ArrayList alVerLDEVInNormalPG) {
		this.alVerLDEVInNormalPG = alVerLDEVInNormalPG;
	}

	private ArrayList alVerLDEVInVirtualPG = new ArrayList();

	public ArrayList getAlVerLDEVInVirtualPG() {
		return alVerLDEVInVirtualPG;
	}

	public void setAlVerLDEVInVirtualPG(ArrayList alVerLDEVInVirtualPG) {
		this.alVerLDEVInVirtualPG = alVerLDEVInVirtualPG;
	}

	private ArrayList alVerNormalPG = new ArrayList();

	public ArrayList getAlVerNormalPG() {
		return alVerNormalPG;
	}

	public void setAlVerNormalPG(ArrayList alVerNormalPG) {
		this.alVerNormalPG = alVerNormalPG;
	}

	private ArrayList alVerVirtualPG = new ArrayList();

	public ArrayList getAlVerVirtualPG() {
		return alVerVirtualPG;
	}

	public void setAlVerVirtualPG(ArrayList alVerVirtualPG) {
		this.alVerVirtualPG = alVerVirtualPG;
	}

	private boolean bBasicVer = false;

	public boolean getBBasicVer() {
		return bBasicVer;
	}

	public void setBBasicVer(boolean bBasicVer) {
		this.bBasicVer = bBasicVer;
	}

	private boolean bVerAllCACHE = false;

	public boolean getBVerAllCACHE() {
		return bVerAllCACHE;
	}

	public void setBVerAllCACHE(boolean bVerAllCACHE) {
		this.bVerAllCACHE = bVerAllCACHE;
	}

	private boolean bVerAllCHA = false;

	public boolean getBVerAllCHA() {
		return bVerAllCHA;
	}

	public void setBVerAllCHA(boolean bVerAllCHA) {
		this.bVerAllCHA = bVerAllCHA;
	}

	private boolean bVerAllDKA = false;

	public boolean getBVerAllDKA() {
		return bVerAllDKA;
	}

	public void setBVerAllDKA(boolean bVerAllDKA) {
		this.bVerAllDKA = bVerAllDKA;
	}

	private boolean bVerAllLUPath = false;

	public boolean getBVerAllLUPath() {
		return bVerAllLUPath;
	}

	public void setBVerAllLUPath(boolean bVerAllLUPath) {
		this.bVerAllLUPath = bVerAllLUPath;
	}

	private boolean bVerAllLUSE = false;

	public boolean getBVerAllLUSE() {
		return bVerAllLUSE;
	}

	public void setBVerAllLUSE(boolean bVerAllLUSE) {
		this.bVerAllLUSE = bVerAllLUSE;
	}

	private boolean bVerAllLdev = false;

	public boolean getBVerAllLdev() {
		return bVerAllLdev;
	}

	public void setBVerAllLdev(boolean bVerAllLdev) {
		this.bVerAllLdev = bVerAllLdev;
	}

	private boolean bVerAllLisence = false;

	public boolean getBVerAllLisence() {
		return bVerAllLisence;
	}

	public void setBVerAllLisence(boolean bVerAllLisence) {
		this.bVerAllLisence = bVerAllLisence;
	}

	private boolean bVerAllMPPCB = false;

	public boolean getBVerAllMPPCB() {
		return bVerAllMPPCB;
	}

	public void setBVerAllMPPCB(boolean bVerAllMPPCB) {
		this.bVerAllMPPCB = bVerAllMPPCB;
	}

	private boolean bVerAllPG = false;

	public boolean getBVerAllPG() {
		return bVerAllPG;
	}

	public void setBVerAllPG(boolean bVerAllPG) {
		this.bVerAllPG = bVerAllPG;
	}

	private boolean bVerAllPort = false;

	public boolean getBVerAllPort() {
		return bVerAllPort;
	}

	public void setBVerAllPort(boolean bVerAllPort) {
		this.bVerAllPort = bVerAllPort;
	}

	/**
	 * The bsEq* sets are carried for callers but are not read by isVerDiff, so setting bits here
	 * alone leaves it false.
	 */
	private BitSet bsEqCU = new BitSet();

	public BitSet getBsEqCU() {
		return bsEqCU;
	}

	public void setBsEqCU(BitSet bsEqCU) {
		this.bsEqCU = bsEqCU;
	}

	private BitSet bsEqLDEV = new BitSet();

	public BitSet getBsEqLDEV() {
		return bsEqLDEV;
	}

	public void setBsEqLDEV(BitSet bsEqLDEV) {
		this.bsEqLDEV = bsEqLDEV;
	}

	private BitSet bsEqPort = new BitSet();

	public BitSet getBsEqPort() {
		return bsEqPort;
	}

	public void setBsEqPort(BitSet bsEqPort) {
		this.bsEqPort = bsEqPort;
	}

	/**
	 * bsVerLDEV is one of the four sets that isVerDiff tests, so a single bit here is enough to
	 * report a difference.
	 */
	private BitSet bsVerLDEV = new BitSet();

	public BitSet getBsVerLDEV() {
		return bsVerLDEV;
	}

	/**
	 * If null is stored here, or in bsVerLDEVPerCU, bsVerLUPathPerPort or bsVerPort, isVerDiff
	 * throws NullPointerException once it reaches that set, which happens when every flag is
	 * false.
	 */
	public void setBsVerLDEV(BitSet bsVerLDEV) {
		this.bsVerLDEV = bsVerLDEV;
	}

	private BitSet bsVerLDEVPerCU = new BitSet();

	public BitSet getBsVerLDEVPerCU() {
		return bsVerLDEVPerCU;
	}

	public void setBsVerLDEVPerCU(BitSet bsVerLDEVPerCU) {
		this.bsVerLDEVPerCU = bsVerLDEVPerCU;
	}

	private BitSet bsVerLUPathPerPort = new BitSet();

	public BitSet getBsVerLUPathPerPort() {
		return bsVerLUPathPerPort;
	}

	public void setBsVerLUPathPerPort(BitSet bsVerLUPathPerPort) {
		this.bsVerLUPathPerPort = bsVerLUPathPerPort;
	}

	private BitSet bsVerPort = new BitSet();

	public BitSet getBsVerPort() {
		return bsVerPort;
	}

	public void setBsVerPort(BitSet bsVerPort) {
		this.bsVerPort = bsVerPort;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setAllVerDiffEnable() {
		// Raises all eleven flags but touches no bit set or list, so contents already recorded
		// stay. isVerDiff is then true from the first flag alone.
		this.bBasicVer = true;
		this.bVerAllCACHE = true;
		this.bVerAllCHA = true;
		this.bVerAllDKA = true;
		this.bVerAllLUPath = true;
		this.bVerAllLUSE = true;
		this.bVerAllLdev = true;
		this.bVerAllLisence = true;
		this.bVerAllMPPCB = true;
		this.bVerAllPG = true;
		this.bVerAllPort = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		// Short-circuits on the first true flag, and the bit sets are examined only when every
		// flag is false. For example, with all flags false and bsVerPort holding bit 3, the result
		// is true.
		return bBasicVer || bVerAllCACHE || bVerAllCHA || bVerAllDKA || bVerAllLUPath || bVerAllLUSE || bVerAllLdev || bVerAllLisence || bVerAllMPPCB || bVerAllPG || bVerAllPort || !bsVerLDEV.isEmpty() || !bsVerLDEVPerCU.isEmpty() || !bsVerLUPathPerPort.isEmpty() || !bsVerPort.isEmpty();
	}
}
