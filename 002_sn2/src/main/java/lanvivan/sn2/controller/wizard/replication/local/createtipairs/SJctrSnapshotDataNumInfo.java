/*
 * Holds one volume's snapshot data count as a before value and an after value, with an S-VOL count
 * and a flag. Adds and removes change only the after value, and both clear a cached display
 * string. The class derives a remaining count from a fixed 1024 and formats the before/after pair
 * for display.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSnapshotDataNumInfo extends SJmoLdevIndex {
	private static String SSDATANUM_FORMAT = "%d >> %d";

	private int befSSDataNum = 0;
	private int aftSSDataNum = 0;
	private int svolNum = 0;
	private boolean bSVol = false;

	private String dispNumber = "";

	public SJctrSnapshotDataNumInfo(short sLdkc, short sCu, short sLdev, int ssDataNum, int svolNum, boolean bSVol) {
		this.setLdevIndex(sLdkc, sCu, sLdev);
		this.befSSDataNum = ssDataNum;
		// Both values start equal, so the display string shows a single number until a change is
		// made.
		this.aftSSDataNum = ssDataNum;
		this.svolNum = svolNum;
		this.bSVol = bSVol;
	}

	public SJctrSnapshotDataNumInfo(SJmoLdevIndex ldevIndex, int ssDataNum, int svolNum, boolean bSVol) {
		this(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev(), ssDataNum, svolNum, bSVol);
	}

	public int getBefSnapshotDataNum() {
		return befSSDataNum;
	}

	public int getAftSnapshotDataNum() {
		return aftSSDataNum;
	}

	public int getSVolNum() {
		return this.svolNum;
	}

	public boolean isSVol() {
		return this.bSVol;
	}

	/**
	 * Example: with the flag set, svolNum 3 and after count 10, the result is 1024 - 1 - 3 - 10 =
	 * 1010. There is no lower bound, so the result can go negative.
	 */
	public int gatPossibleSSDataNum() {
		int ret = 1024;
		if (this.isSVol())
			ret--;
		ret -= this.getSVolNum();
		ret -= this.getAftSnapshotDataNum();
		return ret;
	}

	public void addSnapshotData(int addNum) {
		this.aftSSDataNum += addNum;
		// Clearing the cache makes the next getSnapshotDataNumString call rebuild the text from
		// the new after value.
		dispNumber = "";
	}

	public void removeSnapshotData(int removeNum) {
		this.aftSSDataNum -= removeNum;
		dispNumber = "";
	}

	public String getSnapshotDataNumString() {
		// An empty string means "not built yet". Example: before 5 and after 7 gives "5 >> 7",
		// while equal values give one decimal number.
		if (dispNumber.length() == 0) {
			if (befSSDataNum == aftSSDataNum) {
				dispNumber = SJctrComUtility.toDecString(befSSDataNum);
			} else {
				dispNumber = String.format(SSDATANUM_FORMAT, befSSDataNum, aftSSDataNum);
			}
		}
		return dispNumber;
	}
}
