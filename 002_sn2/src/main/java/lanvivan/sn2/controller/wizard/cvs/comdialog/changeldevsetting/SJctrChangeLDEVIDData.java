/*
 * Holds the state of the change-LDEV-ID dialog: the selected LDEVs, SSID data, utility results,
 * the DKC list, a resource group utility and a TSE attribute.
 * SJctrChangeLDEVSettingLDEVIDDataModel fetches a list under KEY_CHAGEN_LDEVID from the cache and
 * reads its first element as this type. Every list is typed List<?>, so readers cast the elements
 * themselves. Setters store the references as given, and getters return them unchanged.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;

public class SJctrChangeLDEVIDData {

	/** データストアキー */
	public static final String KEY_CHAGEN_LDEVID = "CHANGE_LDEVID";

	/** 選択されたLDEVのリスト */
	private List<?> selectLdevDetailList = null;

	/** 入力された開始CU、LDEVリスト */
	private List<?> selectCuLdevIdList = null;

	/**
	 * SJctrChangeLDEVSettingLDEVIDDataModel reads the first element as an SJmoSsidSummary to set
	 * the selected LDEV ID.
	 */
	private List<?> selectSsidSummaryList = null;

	private List<?> selectSsidDetailList = null;

	/** LDEV Util 呼び出し結果 */
	private List<?> RscLdevUtyList = null;

	/** SSID Util 呼び出し結果 */
	private List<?> RscSsidUtyList = null;

	/** 全登録されたDKCのリスト */
	private List<?> selectAllDKCInfoList = null;

	/** リソースグループのユーティリティ */
	private SJctrResourceGroupUtility rsgUty = null;

	/** TSEボリューム有無チェック用 */
	private int iTseAttribute = 0;

	/** 選択されたVLDEVのリスト */
	private List<?> virtualLdevList = null;

	/**
	 * 選択されたLDEVリストを保持する
	 *
	 * @param selectLdevDetailList
	 */
	public void setSelectLdevDetailList(List<?> selectLdevDetailList) {
		// setLDEVID in the dialog model calls size() on this list and casts each element to
		// SJctrLDEVDetail, so the list must be set before that model runs.
		this.selectLdevDetailList = selectLdevDetailList;
	}

	/**
	 * 入力された開始CU、LDEVリストを保持する
	 *
	 * @param selectCuLdevIdList
	 */
	public void setSelectCuLdevIdList(List<?> selectCuLdevIdList) {
		this.selectCuLdevIdList = selectCuLdevIdList;
	}

	public void setSelectSsidSummaryList(List<?> selectSsidSummaryList) {
		this.selectSsidSummaryList = selectSsidSummaryList;
	}

	public void setSelectSsidDetailList(List<?> selectSsidDetailList) {
		this.selectSsidDetailList = selectSsidDetailList;
	}

	/**
	 * @param RscLdevUtyList
	 */
	public void setRscLdevUtyList(List<?> RscLdevUtyList) {
		this.RscLdevUtyList = RscLdevUtyList;
	}

	/**
	 * @param RscSsidUtyList
	 */
	public void setRscSsidUtyList(List<?> RscSsidUtyList) {
		this.RscSsidUtyList = RscSsidUtyList;
	}

	public void setSelectAllDKCInfoList(List<?> selectAllDKCInfoList) {
		this.selectAllDKCInfoList = selectAllDKCInfoList;
	}

	/**
	 * @param rsgUty
	 */
	public void setRsgUty(SJctrResourceGroupUtility rsgUty) {
		this.rsgUty = rsgUty;
	}

	/**
	 * 選択されたLDEVリストを返す
	 * 
	 * @return
	 */
	public List<?> getSelectLdevDetailList() {
		return selectLdevDetailList;
	}

	/**
	 * 入力された開始CU、LDEVリストを返す
	 *
	 * @return
	 */
	public List<?> getSelectCuLdevIdList() {
		return selectCuLdevIdList;
	}

	public List<?> getSelectSsidSummaryList() {
		return selectSsidSummaryList;
	}

	public List<?> getSelectSsidDetailList() {
		return selectSsidDetailList;
	}

	/**
	 * The getter names drop "Uty", but they return the lists stored by setRscLdevUtyList and
	 * setRscSsidUtyList.
	 */
	public List<?> getRscLdevList() {
		return RscLdevUtyList;
	}

	public List<?> getRscSsidList() {
		return RscSsidUtyList;
	}

	public List<?> getSelectAllDKCInfoList() {
		return selectAllDKCInfoList;
	}

	public SJctrResourceGroupUtility getRsgUty() {
		return rsgUty;
	}

	/**
	 * @param iTseAttribute
	 *            設定する iTseAttribute。
	 */
	public void setITseAttribute(int iTseAttribute) {
		// A value of 3 makes the dialog model disable its checkbox and its CU, LDEV and interval
		// combos; the default is 0.
		this.iTseAttribute = iTseAttribute;
	}

	/**
	 * @return iTseAttribute。
	 */
	public int getITseAttribute() {
		return iTseAttribute;
	}

	/**
	 * 選択されたVLDEVリストを保持する
	 * 
	 * @param virtualLdevList
	 */
	public void setVLdevList(List<?> virtualLdevList) {
		this.virtualLdevList = virtualLdevList;
	}

	/**
	 * 選択されたVLDEVリストを返す
	 * 
	 * @return virtualLdevList
	 */
	public List<?> getVLdevList() {
		return virtualLdevList;
	}

}
