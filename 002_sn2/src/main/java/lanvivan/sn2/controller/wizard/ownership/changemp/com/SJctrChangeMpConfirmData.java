/*
 * Holds the serializable data that the wizard screens pass through the cache: the selected LDEV
 * details, the LUSE info and the per-RAID LDEV details. All three lists start null, and the
 * getters return the stored references. The sub-wizard and the confirm controller read only the
 * selected LDEV list, always from element 0 of the cached list.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.com;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

public class SJctrChangeMpConfirmData implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * The rows that get applied and shown on the confirm screen; both SJctrChangeMpAC and
	 * SJctrChangeMpConfirmDC index it by position.
	 */
	List<SJctrLDEVDetail> LDEVDetailList = null;
	List<SJmoLdevLuseInfo> ldevluseList = null;
	List<SJmoLdevDetail> allLdevDetailList = null;


	/**
	 * 選択したLDEV詳細リストを取得します。
	 * @return LDEV詳細リスト
	 */
	public List<SJctrLDEVDetail> getLdevDetailList() {
		return LDEVDetailList;
	}
	/**
	 * 選択したLDEV詳細リストを設定します。
	 * @param LDEVDetailList LDEV詳細リスト
	 */
	public void setLdevDetailList(List<SJctrLDEVDetail> LDEVDetailList) {
		this.LDEVDetailList = LDEVDetailList;
	}

	/**
	 * LDEVリスト
	 * @return ldevluseList
	 */
	public List<SJmoLdevLuseInfo> getLdevLuseList() {
		return ldevluseList;
	}
	/**
	 * LDEVリスト
	 * @param ldevluseList
	 */
	public void setLdevLuseList(List<SJmoLdevLuseInfo> ldevluseList) {
		this.ldevluseList = ldevluseList;
	}

	/**
	 * ＲＡＩＤ別のLDEVリストを取得します。
	 * @return LDEV詳細リスト
	 */
	public List<SJmoLdevDetail> getAllLdevDetailList() {
		return allLdevDetailList;
	}
	/**
	 * 取得したLDEVリストをＲＡＩＤ別に設定します。
	 * @param allLdevDetailList ＲＡＩＤ別ＬＤＥＶリスト
	 */
	public void setAllLdevDetailList(List<SJmoLdevDetail> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}

}
