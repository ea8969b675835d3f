/*
 * Computes the capacity and count limits for HDP virtual volumes. refData sets the minimum from
 * the pool or the emulation, the maximum from the virtual-volume limit, the CVDEV limit and the
 * pool's LDEV limit, and the count from the remaining LDEV ids and the pool's capacity. It passes
 * these to the base display and clears the input when no volume can be created. getTseSize rounds
 * LBA values up to whole pages.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVCapModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

/**
 * HDP ボリューム(仮想ボリューム)の容量と数の入力部品。<br>
 * 容量の上限は、選択したプールの残り容量と仮想ボリュームの最大容量、CVDEV の残りのうち
 * 小さい方です。
 */
public class SJctrHdpCapModel extends SJctrCreateLDEVCapModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	private static final long serialVersionUID = 1L;

	/** 仮想ボリュームの最大容量(LBA) */
	public static final long VVOL_MAX_LBA = 549755813888L;
	/** 一度に作成できる LDEV 数の上限 */
	public static final int MAX_NUM = 65280;
	/** TSE ボリュームの割り当て単位(LBA, 1 ページ) */
	public static final long TSE_PAGE_LBA = 86016L;

	@Override
	public void initDataModel() {
		super.initDataModel();
	}

	/**
	 * 選択したプールに合わせて、容量と数の入力範囲を設定します。
	 * @param pool 選択したプール(未選択は null)
	 * @param iRemLDEVID 作成できる LDEV の残数
	 * @param strEmuType エミュレーションタイプ
	 */
	public void refData(SJctrPoolDetail pool, int iRemLDEVID, String strEmuType) {
		// The warning is only recorded; the limits are still computed.
		if (iRemLDEVID <= 0) {
			super.setSelectDlgExitWarningMsg(105451);
		}
		super.refData(strEmuType);
		// Listeners stay off while the fields are refilled and are turned back on at the end.
		textBox.setEnableListener(false);
		comboBox.setEnableListener(false);

		int emuTypeNo = getComUtility().getCVSUtility().getEmu(strEmuType);
		long lMinSize = (pool != null) ? pool.getMinSize() : getMinSize(strEmuType);
		long lMaxSize = getComUtility().getCVSUtility().getRemUserSize(VVOL_MAX_LBA, emuTypeNo, 1, 1, false);
		long cvdevSize = getComUtility().getCVSUtility().getRemUserSize(super.getCVDEVMaxSize((byte) 3, true),
				emuTypeNo, 1, 1, false);
		// The maximum is the smallest of the three limits; for example, 1000, 800 and a pool limit
		// of 600 give 600, while a pool limit of 0 is ignored.
		if (lMaxSize > cvdevSize) {
			lMaxSize = cvdevSize;
		}
		if (pool != null && pool.getLdevMaxSize() > 0 && lMaxSize > pool.getLdevMaxSize()) {
			lMaxSize = pool.getLdevMaxSize();
		}
		// The count is the smallest of MAX_NUM, the remaining LDEV ids and the pool's remaining
		// count at minimum size; for example, 100 ids and 40 in the pool give 40.
		int iMaxNum = MAX_NUM;
		if (iRemLDEVID < iMaxNum) {
			iMaxNum = iRemLDEVID;
		}
		if (pool != null) {
			int poolRem = pool.getRemainingNum(lMinSize);
			if (poolRem < iMaxNum) {
				iMaxNum = poolRem;
			}
		}
		super.toDisplayData(lMinSize, lMaxSize, 1, iMaxNum, strEmuType);
		// Input is cleared when there is no pool, no allowed count, or no CVDEV left.
		if (pool == null || iMaxNum <= 0 || getCVDEVData().getIRemaningCVDEVCount() == 0L) {
			super.clearData();
		}
		textBox.setEnableListener(true);
		comboBox.setEnableListener(true);
	}

	/**
	 * TSE ボリュームの容量を割り当て単位(ページ)に切り上げます。
	 * @param strEmuType エミュレーションタイプ
	 * @param bTse TSE ボリュームか
	 * @param capacity 容量([0]:最大 LBA [1]:容量 [2]:割り当て LBA)。直接書き換えます
	 */
	protected void getTseSize(String strEmuType, boolean bTse, long[] capacity) {
		// A non-TSE volume or a null array leaves the values unchanged.
		if (!bTse || capacity == null) {
			return;
		}
		for (int i = 0; i < capacity.length; i++) {
			// Element 1 is left as it is; only the LBA values are rounded.
			if (i == 1) {
				continue;
			}
			long lba = capacity[i];
			// Values are rounded up to the next page multiple; for example, 100000 becomes 2 ×
			// 86016 = 172032, while 86016 stays the same.
			if (lba % TSE_PAGE_LBA != 0) {
				capacity[i] = (lba / TSE_PAGE_LBA + 1) * TSE_PAGE_LBA;
			}
		}
	}
}
