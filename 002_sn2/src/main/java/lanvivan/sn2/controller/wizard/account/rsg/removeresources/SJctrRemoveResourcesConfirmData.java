/*
 * Serializable holder for the state that the confirm and apply controllers of the remove-resources
 * wizard share. It keeps the selected resource groups and a map of resource detail lists keyed by
 * class name. setNeedData fills that map from a data controller through SJctrRsgUtility.
 * getPgScList and getLuseList read two entries back out of the map, so they return null until
 * those keys have been stored.
 */
package lanvivan.sn2.controller.wizard.account.rsg.removeresources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * リソースグループウィザード：リソースのリソースグループ削除
 * ConfirmData用クラス
 *
 */
public class SJctrRemoveResourcesConfirmData implements Serializable {
	private static final long serialVersionUID = 7343513497283575627L;

	/** 選択されたリソースグループとリソース情報 */
	protected List<SJctrRsgInfo> removeRscsInfo = new ArrayList<SJctrRsgInfo>();
	/** リソースグループ削除用に必要なリソースの詳細データ */
	protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * @return リソースグループウィザードで選択したリソースグループの情報リスト
	 */
	public List<SJctrRsgInfo> getRemoveRscsInfo() {
		// Returns the stored list itself, not a copy, so the apply controller and the confirm
		// tables share it.
		return removeRscsInfo;
	}

	/**
	 * @param removeRscsInfo リソースグループウィザードで選択したリソースグループの情報リスト
	 */
	public void setRemoveRscsInfo(List<SJctrRsgInfo> removeRscsInfo) {
		// Keeps the reference as given, so later changes the caller makes to the list are visible
		// here.
		this.removeRscsInfo = removeRscsInfo;
	}

	/**
	 * DCキャッシュからリソースグループ削除に必要なデータを抜き出す
	 * @param dc ConfirmDataController
	 */
	public void setNeedData(SJctrDataController dc) {
		// Hands the existing map to the utility to fill. needDataMap is never replaced, so a map
		// already obtained from getNeedDataMap sees what is added.
		SJctrRsgUtility.setCacheRscDetailData(needDataMap, dc);
	}

	/**
	 * @return 更新タスクに必要なリソースの詳細データリスト
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * @return 全PG分割情報
	 */
	public List<SJmoPgScatteredInfo> getPgScList() {
		// The key is the connector kind's class name, while the elements are cast to
		// SJmoPgScatteredInfo without a check. A missing key returns null.
		return (List<SJmoPgScatteredInfo>)needDataMap.get(SJmoGetPgScatteredInfo.class.getName());
	}
	/**
	 * @return 全LDEVのLuse情報
	 */
	public List<SJmoLdevLuseInfo> getLuseList() {
		return (List<SJmoLdevLuseInfo>)needDataMap.get(SJmoGetLdevLuseInfo.class.getName());
	}

}
