/*
 * Reuses the HBA iSCSI name column for rows whose key object is an SJctrIscsiNameWithTgInfo. It
 * unwraps that key so the inherited toDispString receives a plain iSCSI name record at index 0.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * HBA iSCSI名のデータ変換<br>
 * SJctrIscsiNameWithTgInfoを元にする場合に使用する。
 * 
 * 
 */
public class SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo extends SJctrHbaIscsiNameColumnFromIscsiNameInfo {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The row key must be an SJctrIscsiNameWithTgInfo. The modelData map is not read, and a
		// one-element list is built from the key alone.
		List<SJmoIscsiName> retList = new ArrayList<SJmoIscsiName>(1);
		retList.add(((SJctrIscsiNameWithTgInfo) index).getIscsiNameInfo());
		return retList;
	}
}
