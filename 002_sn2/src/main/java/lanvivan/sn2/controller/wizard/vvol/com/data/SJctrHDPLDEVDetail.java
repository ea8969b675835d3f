package lanvivan.sn2.controller.wizard.vvol.com.data;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 仮想ボリューム(HDP)ウィザードで扱う LDEV 詳細情報。<br>
 * LDEV 詳細に、容量拡張前の最大 LBA を加えたものです。
 */
public class SJctrHDPLDEVDetail extends SJctrLDEVDetail {

	/**
	 * Serializable through SJctrLDEVDetail.
	 */
	private static final long serialVersionUID = 1L;

	/** 拡張前の最大 LBA(0 は未取得) */
	private long lOldMaxLba = 0;

	/**
	 * コンストラクタ
	 */
	public SJctrHDPLDEVDetail() {
		// The old maximum LBA stays 0 (not yet read) until setlOldMaxLba is called.
		super();
	}

	/**
	 * LDEV 詳細から生成します。拡張前の最大 LBA には現在の LBA サイズを保持します。
	 * @param ldev LDEV 詳細
	 */
	public SJctrHDPLDEVDetail(SJmoLdevDetail ldev) {
		super();
		setDetailData(ldev);
		// Must come after setDetailData, since the size is read from the detail just set.
		lOldMaxLba = getLLDEVLBASize();
	}

	/**
	 * 拡張前の最大 LBA を取得します。
	 * @return 拡張前の最大 LBA
	 */
	public long getlOldMaxLba() {
		return lOldMaxLba;
	}

	/**
	 * 拡張前の最大 LBA を設定します。
	 * @param lOldMaxLba 拡張前の最大 LBA
	 */
	public void setlOldMaxLba(long lOldMaxLba) {
		this.lOldMaxLba = lOldMaxLba;
	}
}
