/*
 * Serializable holder for the pairs chosen for suspension and the data that goes with them. It is
 * read by the confirmation controller and by the apply controller. The pairs list and the
 * needed-data map are plain fields. The I/O mode, the I/O status check flag and the LU path map
 * are kept in one string-keyed map and cast back when read.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrSuspendHaPairsConfirmData
	implements
		Serializable {

	/** SerialVersionUID */
	private static final long serialVersionUID = 4626447151430681626L;

	/** ペア情報 */
	private List<SJmoHAPairVolInfo> pairsInfo = new ArrayList<SJmoHAPairVolInfo>();

	/** 必要データ */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/** 確認用データ */
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();
	/** MAPキー IOMODE */
	private static final String KEY_IO_MODE = "COM_IO_MODE";
	/** MAPキー IOSTATUSチェック */
	private static final String KEY_CHK_IO_STATUS = "COM_CHK_IO_STATUS";
	/** MAPキー LUパスマップ */
	private static final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";

	/**
	 * ペア情報の取得
	 *
	 * @return pairsInfo
	 */
	public List<SJmoHAPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	/**
	 * ペア情報のセット
	 *
	 * @param pairsInfo pairsInfo
	 */
	public void setPairsInfo(List<SJmoHAPairVolInfo> pairsInfo) {
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list are visible here.
		this.pairsInfo = pairsInfo;
	}

	/**
	 * @return the other Need Data
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 表示に必要なデータの設定。
	 *
	 * @param dc データコントローラ
	 */
	public void setNeedData(SJctrDataController dc) {
		// needDataMap is passed together with the controller to SJctrHaUtility to be filled.
		// Readers look its entries up by a class's getName().
		SJctrHaUtility.setCacheHaPairDetailData(needDataMap, dc);
	}

	/**
	 * IOモードの取得
	 *
	 * @return IOモード
	 */
	public int getIoMode() {
		// Unboxing throws NullPointerException if setIoMode was never called. getChkIOStatus
		// behaves the same way when setChkIOStatus was never called.
		return (Integer) confirmDataMap.get(KEY_IO_MODE);
	}

	/**
	 * IOモードのセット
	 *
	 * @param ioMode IOモード
	 */
	public void setIoMode(int ioMode) {
		confirmDataMap.put(KEY_IO_MODE, Integer.valueOf(ioMode));
	}

	/**
	 * IOステータスチェックの取得
	 *
	 * @return IOステータスチェック
	 */
	public boolean getChkIOStatus() {
		return (Boolean) confirmDataMap.get(KEY_CHK_IO_STATUS);
	}

	/**
	 * IOステータスチェックのセット
	 *
	 * @param chkiostatus boolean チェック
	 */
	public void setChkIOStatus(boolean chkiostatus) {
		confirmDataMap.put(KEY_CHK_IO_STATUS, Boolean.valueOf(chkiostatus));
	}

	/**
	 * LUパスマップの取得
	 *
	 * @return LUパスマップ
	 */
	@SuppressWarnings("unchecked")
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// Returns null if setLUPathMap was never called. The unchecked cast assumes that only
		// setLUPathMap writes this key.
		return (Map<Integer, List<SJmoPortLunDetail>>) confirmDataMap.get(KEY_LUPATH_MAP);
	}

	/**
	 * LUパスマップのセット
	 *
	 * @param ldevLUPathMap LUパスマップ
	 */
	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);

	}
}
