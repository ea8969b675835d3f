/*
 * Holds one pool tier's drive attribute, page counts, tier totals and capacity values.
 * SJmoPoolDetail.setAllData builds these objects from device tier entries, and they sort by tier
 * number.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoPoolTierInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPoolTierInfo extends SJmoModelData_Base {

	private int iDriveAttribute = -1;

	public int getIDriveAttribute() {
		return iDriveAttribute;
	}

	public void setIDriveAttribute(int iDriveAttribute) {
		this.iDriveAttribute = iDriveAttribute;
	}

	private long lActualTotalPages = -1L;

	public long getLActualTotalPages() {
		return lActualTotalPages;
	}

	public void setLActualTotalPages(long lActualTotalPages) {
		this.lActualTotalPages = lActualTotalPages;
	}

	private long lActualUsedPages = -1L;

	public long getLActualUsedPages() {
		return lActualUsedPages;
	}

	public void setLActualUsedPages(long lActualUsedPages) {
		this.lActualUsedPages = lActualUsedPages;
	}

	private long lTotalTier = -1L;

	public long getLTotalTier() {
		return lTotalTier;
	}

	public void setLTotalTier(long lTotalTier) {
		this.lTotalTier = lTotalTier;
	}

	private long lUseTier = -1L;

	public long getLUseTier() {
		return lUseTier;
	}

	public void setLUseTier(long lUseTier) {
		this.lUseTier = lUseTier;
	}

	private short sTierAlocateCapa = -1;

	public short getSTierAlocateCapa() {
		return sTierAlocateCapa;
	}

	public void setSTierAlocateCapa(short sTierAlocateCapa) {
		this.sTierAlocateCapa = sTierAlocateCapa;
	}

	/**
	 * Starts at -1, so an unset tier sorts before tier 0.
	 */
	private short sTierNum = -1;

	public short getSTierNum() {
		return sTierNum;
	}

	public void setSTierNum(short sTierNum) {
		this.sTierNum = sTierNum;
	}

	private short sTierRelocateCapa = -1;

	public short getSTierRelocateCapa() {
		return sTierRelocateCapa;
	}

	public void setSTierRelocateCapa(short sTierRelocateCapa) {
		this.sTierRelocateCapa = sTierRelocateCapa;
	}

	/** Tiers are ordered by their number (the order Edit Pools sends each tier's buffers in). */
	@Override
	public int compareTo(Object obj) {
		// Short.compare gives a positive result for tiers 2 and 0, so tier 0 sorts first, and
		// equal numbers compare as 0. Against any other object it falls back to the base rule,
		// comparing this object's toString, which this class does not override, with that object's
		// text.
		return obj instanceof SJmoPoolTierInfo ? Short.compare(sTierNum, ((SJmoPoolTierInfo) obj).sTierNum) : super.compareTo(obj);
	}
}
