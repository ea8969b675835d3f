/*
 * Reuses the host mode column for rows keyed by an SJctrChapUserWithTgInfo. It hands the inherited
 * toDispString the wrapped iSCSI target info as its only list item.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ホストモードのデータ変換<br>
 * SJctrChapUserWithTgInfoを元にする場合に使用する。
 * 
 * 
 */
public class SJctrHostModeColumnFromChapUserWithTgInfo extends SJctrHostModeColumnFromIscsiTargetInfo {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHostModeColumnFromChapUserWithTgInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Casts the row key and ignores modelData, so a key of any other type throws
		// ClassCastException.
		List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>(1);
		retList.add(((SJctrChapUserWithTgInfo) index).getIscsiTargetInfo());
		return retList;
	}
}
