/*
 * Holds one row of the warning table for a parity group that raised an expanded-usage warning
 * while LDEVs were being created. The parity group identity comes from SJmoPgIndex, and this class
 * adds the LDEV count, added capacity, recommended capacity and reduction ratio, each set
 * separately through plain accessors.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * LDEV 作成時に拡張使用率の警告対象となったパリティグループの情報。<br>
 * 警告一覧表(作成 LDEV 数、追加 LDEV 容量、推奨 LDEV 容量、プール容量削減率)の 1 行です。
 */
public class SJctrWarningPgDetail extends SJmoPgIndex {

	private static final long serialVersionUID = 1L;

	/** 作成する LDEV の数 */
	private int numberOfCreatingLdev = 0;
	/** 追加する LDEV の容量(LBA) */
	private long lbaAddingLdev = 0;
	/** 推奨する LDEV 容量(LBA) */
	private long lbaRecommendedLdevCapacity = 0;
	/** データ削減率(%)。負の値は対象外 */
	private int dataReductionRatio = -1;

	/**
	 * コンストラクタ
	 * @param fb4 FB4
	 * @param pg PG
	 */
	public SJctrWarningPgDetail(int fb4, int pg) {
		// Only the parity group identity is set here. The four figures keep their defaults, zero
		// for the count and capacities and -1 for the ratio, until their setters are called.
		setFB4(fb4);
		setPG(pg);
	}

	public int getNumberOfCreatingLdev() {
		return numberOfCreatingLdev;
	}

	public void setNumberOfCreatingLdev(int numberOfCreatingLdev) {
		this.numberOfCreatingLdev = numberOfCreatingLdev;
	}

	public long getLbaAddingLdev() {
		return lbaAddingLdev;
	}

	public void setLbaAddingLdev(long lbaAddingLdev) {
		this.lbaAddingLdev = lbaAddingLdev;
	}

	public long getLbaRecommendedLdevCapacity() {
		return lbaRecommendedLdevCapacity;
	}

	public void setLbaRecommendedLdevCapacity(long lbaRecommendedLdevCapacity) {
		this.lbaRecommendedLdevCapacity = lbaRecommendedLdevCapacity;
	}

	public int getDataReductionRatio() {
		return dataReductionRatio;
	}

	public void setDataReductionRatio(int dataReductionRatio) {
		this.dataReductionRatio = dataReductionRatio;
	}
}
