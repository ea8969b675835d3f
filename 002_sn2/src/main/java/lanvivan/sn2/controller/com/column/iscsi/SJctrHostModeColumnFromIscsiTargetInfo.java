/*
 * Shows the host mode of an iSCSI target, labelled by the guidance key HM. The text comes from an
 * instance utility reached through the owning table rather than a static helper. getTable() must
 * therefore return a table by the time toDispString runs.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ホストモードのデータ変換
 * 
 * 
 */
public class SJctrHostModeColumnFromIscsiTargetInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHostModeColumnFromIscsiTargetInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("HM"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}
	
	@Override
	public int getFilterType() {
		// Filter type 3, the same value the iSNS mode column returns.
		return 3;
	}	

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The list must hold an SJmoIscsiTargetInfo at index 0, and the initial '?' is always
		// replaced.
		SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo) dataList.get(0);
		SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
		ret = iscsiUty.getIscsiTargetHostModeString(iscsiTargetInfo);
		return ret;
	}
}
