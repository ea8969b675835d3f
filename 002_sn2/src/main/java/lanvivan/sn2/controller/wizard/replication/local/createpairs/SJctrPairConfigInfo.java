/*
 * Serializable holder for pair-creation settings: copy type, emulation type, S-VOL count, split
 * settings, copy pace, two topology levels, two start MU levels, and a per-pair topology byte
 * array. Every accessor stores or returns its field directly, with no range checks and no links
 * between fields. The defaults are zero, false, an empty string, and a three-byte zero array.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;

public class SJctrPairConfigInfo implements Serializable {
	private static final long serialVersionUID = -7466659383264770509L;

	private short copyType = 0;
	private int emuType = 0;
	private int sVolNum = 0;
	private boolean bSplit = false;
	/**
	 * The string and short split types are separate fields; setting one leaves the other
	 * unchanged.
	 */
	private String strSplitType = "";
	private short splitType = 0;
	private short copyPace = 0;

	private short topology_L1 = 0;
	private short topology_L2 = 0;

	private short starMU_L1 = 0;
	private short starMU_L2 = 0;

	/**
	 * The setter keeps the caller's array and the getter returns that same array, so a change to
	 * it by either side changes this object's state.
	 */
	private byte[] siPairTopology =
		new byte[] {0,
					0,
					0};

	public SJctrPairConfigInfo() {
	}

	public void setCopyType(short copyType) {
		this.copyType = copyType;
	}

	public short getCopyType() {
		return this.copyType;
	}

	public void setEmulationType(int emuType) {
		this.emuType = emuType;
	}

	public int getEmulationType() {
		return this.emuType;
	}

	public void setSVOLNum(int sVolNum) {
		this.sVolNum = sVolNum;
	}

	public int getSVOLNum() {
		return this.sVolNum;
	}

	public void setStrSplitType(String strSplitType) {
		this.strSplitType = strSplitType;
	}

	public String getStrSplitType() {
		return this.strSplitType;
	}

	public void setSplit(boolean bSplit) {
		this.bSplit = bSplit;
	}

	public boolean isSplit() {
		return this.bSplit;
	}

	public void setSplitType(short splitType) {
		this.splitType = splitType;
	}

	public short getSplitType() {
		return splitType;
	}

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}

	public short getCopyPace() {
		return this.copyPace;
	}

	public void setTopologyType_L1(short topology_L1) {
		this.topology_L1 = topology_L1;
	}

	public short getTopologyType_L1() {
		return this.topology_L1;
	}

	public void setTopologyType_L2(short topology_L2) {
		this.topology_L2 = topology_L2;
	}

	/**
	 * Returns the short field widened to int, unlike the other short getters.
	 */
	public int getTopologyType_L2() {
		return this.topology_L2;
	}

	public void setStartMU_L1(short starMU_L1) {
		this.starMU_L1 = starMU_L1;
	}

	public short getStartMU_L1() {
		return this.starMU_L1;
	}

	public void setStartMU_L2(short starMU_L2) {
		this.starMU_L2 = starMU_L2;
	}

	public short getStartMU_L2() {
		return this.starMU_L2;
	}

	public void setSIPairTopology(byte[] siPairTopology) {
		this.siPairTopology = siPairTopology;
	}

	public byte[] getSIPairTopology() {
		return this.siPairTopology;
	}

}
