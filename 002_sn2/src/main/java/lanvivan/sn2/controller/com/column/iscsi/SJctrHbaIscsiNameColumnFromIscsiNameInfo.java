/*
 * Shows the HBA iSCSI name held in the first data item, an iSCSI name record, under the label
 * keyed HBA_ISCSI_NAME. The name-with-target subclass reuses this display and only changes which
 * object is placed at index 0.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * HBA iSCSI名のデータ変換
 * 
 * 
 */
public class SJctrHbaIscsiNameColumnFromIscsiNameInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHbaIscsiNameColumnFromIscsiNameInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("HBA_ISCSI_NAME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list with capacity 0, so no model kinds are requested.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// There is no null or empty check here. The list must hold an SJmoIscsiName at index 0, or
		// get or the cast throws, and the initial '?' is always overwritten.
		SJmoIscsiName iscsiNameInfo = (SJmoIscsiName) dataList.get(0);
		ret = SJctrIscsiUtility.getHbaIscsiNameString(iscsiNameInfo);
		return ret;
	}
}
