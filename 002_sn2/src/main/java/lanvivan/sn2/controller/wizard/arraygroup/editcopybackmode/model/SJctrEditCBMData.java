/*
 * Serializable holder for the parity-group detail list shown on the copy-back-mode confirm screen;
 * the confirm table model reads the first cached instance and displays its list.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * コピーバックモード編集の確認画面表示用データを格納するクラス<br>
 *
 */
public class SJctrEditCBMData implements Serializable {

    /**
     * シリアルバージョンUID<br>
     */
    private static final long serialVersionUID = 5297852899851892435L;

	/** CacheをとるためのIDキー */
	public static final String KEY_EDIT_CBM_DATA =
			"EDIT_CBM_DATA";

	/** PGDetailリスト */
	private List<SJctrPGDetail> pgDetailList;

	/**
	 * コンストラクタ<br>
	 *
	 */
	public SJctrEditCBMData() {
	}

	/**
	 * PGDetailリストをゲット<br>
	 *
	 * @return PGDetailリスト
	 */
	public List<SJctrPGDetail> getPgDetailList() {
		return pgDetailList;
	}

	/**
	 * PGDetailリストをセット<br>
	 *
	 * @param pgDetailList
	 *            PGDetailリスト
	 */
	public void setPgDetailList(List<SJctrPGDetail> pgDetailList) {
		// Keeps the caller's list reference, not a copy, so later edits to that list are what the
		// confirm table reads.
		this.pgDetailList = pgDetailList;
	}

}
