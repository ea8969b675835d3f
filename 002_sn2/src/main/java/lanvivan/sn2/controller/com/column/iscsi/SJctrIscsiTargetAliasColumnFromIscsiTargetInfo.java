/*
 * Shows the alias of an iSCSI target taken from the first data item, under the label keyed
 * ISCSI_TARGET_ALIAS. It requests no model kinds. Formatting goes through the static
 * SJctrIscsiUtility helper that the host group alias column also uses for targets.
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
 * iSCSIターゲットAliasのデータ変換
 * 
 * 
 */
public class SJctrIscsiTargetAliasColumnFromIscsiTargetInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrIscsiTargetAliasColumnFromIscsiTargetInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ISCSI_TARGET_ALIAS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The list must hold an SJmoIscsiTargetInfo at index 0, and the initial '?' is always
		// replaced.
		SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo) dataList.get(0);
		ret = SJctrIscsiUtility.getIscsiTargetAliasString(iscsiTargetInfo);
		return ret;
	}
}
