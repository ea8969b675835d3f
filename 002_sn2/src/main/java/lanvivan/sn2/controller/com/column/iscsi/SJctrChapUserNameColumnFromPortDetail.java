/*
 * Turns the first item of a row's data list, a port detail, into the text of a CHAP user name
 * column labelled by the guidance key CHAP_USER_NAME. toDispString reads only index 0 and decides
 * between three results.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * CHAPユーザ名のデータ変換
 * 
 * 
 */
public class SJctrChapUserNameColumnFromPortDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrChapUserNameColumnFromPortDetail(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CHAP_USER_NAME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns an empty list, so this column requests no model kinds of its own.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The '?' stays only when the list is null or empty. A non-iSCSI port gives '-', and an
		// iSCSI port gives the initiator CHAP user name.
		String ret = "?";
		if (null != dataList && dataList.size() != 0) {
			SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
			if (SJctrIscsiUtility.isIscsiPort(portInfo)) {
				ret = SJctrIscsiUtility.getInitiatorChapUserNameString(portInfo);
			}
			else {
				ret = "-";
			}
		}
		return ret;
	}
}
