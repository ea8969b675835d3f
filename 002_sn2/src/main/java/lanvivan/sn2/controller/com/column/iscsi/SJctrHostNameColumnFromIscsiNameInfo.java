/*
 * Shows the initiator host name held in the first data item, an iSCSI name record, under the label
 * keyed HOST_NAME. The name-with-target subclass only changes which object lands at index 0.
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
 * ホスト名のデータ変換
 * 
 * 
 */
public class SJctrHostNameColumnFromIscsiNameInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHostNameColumnFromIscsiNameInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("HOST_NAME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// There is no check on the list: it must be non-empty, and its first item must be an
		// SJmoIscsiName.
		SJmoIscsiName iscsiNameInfo = (SJmoIscsiName) dataList.get(0);
		ret = SJctrIscsiUtility.getIscsiInitiatorHostNameString(iscsiNameInfo);

		return ret;
	}
}
