/*
 * Carries one HA pair row of the creation wizard: the inherited pair volume data plus the
 * primary-side LUN detail, an existing SSID, the initial copy type and the ALUA mode with its
 * selection flag. The apply controller casts every row to this type.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrCreateHaPairVolInfo extends SJmoHAPairVolInfo {

	private static final long serialVersionUID = -5323915892634796141L;

	private SJmoPortLunDetail lunDetail = new SJmoPortLunDetail();

	/**
	 * -1 means no existing SSID; the apply controller sets the primary SSID only for other values.
	 */
	private int localExistenceSsid = -1;

	private int initCopyType = -1;

	/**
	 * Only 1 is sent as ALUA on; any other value, the default -1 included, is sent as off.
	 */
	private int aluaMode = -1;

	/**
	 * The apply controller leaves a row out of the ALUA update only when this is 0, so the default
	 * -1 keeps it in.
	 */
	private int aluaModeSelection = -1;

	/**
	 * 
	 * LUN詳細を取得する。
	 * 
	 * @return LUN詳細
	 */
	public SJmoPortLunDetail getLunDetail() {
		return this.lunDetail;
	}

	/**
	 * 
	 * LUN詳細を設定する。
	 * 
	 * @param lun
	 *            LUN詳細
	 * 
	 */
	public void setLocalPortId(SJmoPortLunDetail lun) {
		this.lunDetail = lun;
	}

	/**
	 * 初期コピー種別を取得する。
	 * 
	 * @return 初期コピー種別
	 */
	public int getInitCopyType() {
		return this.initCopyType;
	}

	/**
	 * 初期コピー種別を設定する。
	 * 
	 * @param initCopyType
	 *            初期コピー種別
	 */
	public void setInitCopyType(int initCopyType) {
		this.initCopyType = initCopyType;
	}

	/**
	 * aLUAモードを取得する。
	 * 
	 * @return aLUAモード
	 */
	public int getAluaMode() {
		return aluaMode;
	}

	/**
	 * aLUAモードを設定する。
	 * 
	 * @param _aluaMode
	 *            aLUAモード
	 */
	public void setAluaMode(int _aluaMode) {
		this.aluaMode = _aluaMode;
	}

	/**
	 * @return aluaModeSelection
	 */
	public int getAluaModeSelection() {

		return aluaModeSelection;
	}

	/**
	 * @param _aluaModeSelection
	 *            セットする aluaModeSelection
	 */
	public void setAluaModeSelection(int _aluaModeSelection) {

		this.aluaModeSelection = _aluaModeSelection;
	}

	/**
	 * @return localExistenceSsid
	 */
	public int getLocalExistenceSsid() {
		return localExistenceSsid;
	}

	/**
	 * @param ssid
	 *            セットする localExistenceSsid
	 */
	public void setLocalExistenceSsid(int ssid) {
		this.localExistenceSsid = ssid;
	}
}
