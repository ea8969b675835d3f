/*
 * Carries the edit wizard's state into the confirm and apply steps: the targets to edit, the keys
 * of the changed fields, and port detail, port attribute and RSG lists keyed by class name. The
 * getters return the stored objects themselves, so callers share them and can change them.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrEditIscsiTargetsConfirmData<br>
 * 
 */
public class SJctrEditIscsiTargetsConfirmData implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = -9094491272127691152L;

	/** ISCSIターゲットリスト */
	private List<SJmoIscsiTargetInfo> iscsitargetList = null;
	/** 編集パラメータキーセット */
	private Set<String> editParamKeySet = new HashSet<String>();
	/** 内部保持データマップ */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * ISCSIターゲットリストの取得
	 * 
	 * @return iscsitargetList
	 */
	public List<SJmoIscsiTargetInfo> getIscsiTargetList() {
		return iscsitargetList;
	}

	/**
	 * ISCSIターゲットリストの設定
	 * 
	 * @param iscsitargetlist
	 */
	public void setIscsiTargetList(List<SJmoIscsiTargetInfo> iscsitargetlist) {
		// The list is stored as given, without copying.
		this.iscsitargetList = iscsitargetlist;
	}

	/**
	 * 編集パラメータキーセットの取得
	 * 
	 * @return editParamKeySet
	 */
	public Set<String> getEditParamKeySet() {
		return editParamKeySet;
	}

	/**
	 * 編集パラメータキーの設定
	 * 
	 * @param key
	 */
	public void setEditParamKey(String key) {
		// Keys accumulate: adding the same key twice has no effect, and nothing here removes keys.
		editParamKeySet.add(key);
	}

	/**
	 * 内部保持データマップの取得
	 * 
	 * @return needDataMap
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 内部保持データマップの設定
	 * 
	 * @param dc
	 */
	public void setNeedData(SJctrDataController dc) {
		// These three classes decide which lists the utility loads into needDataMap; the confirm
		// controller later reads port detail and port attribute back by class name.
		List<Class<?>> clList = Arrays.asList(SJmoGetPortDetail.class,
				SJmoGetPortAttributeInfo.class,
				SJmoGetRSGgetAllRsgs.class);
		SJctrIscsiUtility.setNeedDataMap(dc, clList, needDataMap);
	}
}
