/*
 * Fills one column that shows a host group nickname for host group rows and an iSCSI target alias
 * for iSCSI target rows, under the label keyed HG_NAME_ISCSI_TARGET_ALIAS. toDispString tells the
 * two row types apart with instanceof on the first list item.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * HG Name-iSCSIターゲットAliasのデータ変換
 * 
 * 
 */
public class SJctrHgNameItAliasColumnFromRsgHgItInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHgNameItAliasColumnFromRsgHgItInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("HG_NAME_ISCSI_TARGET_ALIAS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// '?' remains only when the first item is of neither type. An item whose isExist is false
		// shows an empty string instead.
		String ret = "?";
		Object data = dataList.get(0);
		if(data instanceof SJctrRsgHostGroupInfo) {
			SJctrRsgHostGroupInfo hgInfo = (SJctrRsgHostGroupInfo) data;
            // getHgInfo is read only after isExist reports the host group as existing.
            if(hgInfo.isExist()) {
                ret = hgInfo.getHgInfo().getStrHostgroupNickName();
            } else {
                ret = "";
            }
		} else if(data instanceof SJctrRsgIscsiTargetInfo) {
			SJctrRsgIscsiTargetInfo iscsiInfo = (SJctrRsgIscsiTargetInfo) data;
            // Targets follow the same rule: the alias is built from getIscsiInfo only when isExist
            // is true.
            if(iscsiInfo.isExist()) {
                ret = SJctrIscsiUtility.getIscsiTargetAliasString(iscsiInfo.getIscsiInfo());
            } else {
                ret = "";
            }
		}
		return ret;
	}
	
}
