/*
 * Shows whether iSNS server mode is on for a port, as the localized Enabled or Disabled text, or
 * '-' for a non-iSCSI port. initGuidance caches the two strings in fields, and toDispString later
 * returns one of them. The column requests port detail data.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ISNSモードデータ変換
 * 
 */
public class SJctrISNSModeColumnFromPortDetail extends SJctrColumn {

	/**
	 * Until initGuidance runs, both strings are '?', so a cell rendered earlier shows '?'.
	 */
	private String strEnabled = "?";
	private String strDisabled = "?";

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrISNSModeColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("MODE");
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		strEnabled = util.getGuidance("ENABLED");				// "Enabled"
		strDisabled = util.getGuidance("DISABLED");				// "Disabled"
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Port detail is the one model kind requested, and toDispString casts index 0 to it.
		list.add(SJmoGetPortDetail.class);
		return list;
	}


	@Override
	public int getFilterType() {
		return 3;
	}


	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);

		// iSCSIポートの場合のみiSNSModeを表示
		if (SJctrPortUtility.isIscsiPort(portInfo)) {
			if (portInfo.getBIsnsServerMode()) {				// iSNSModeが有効の場合
				return strEnabled;
			}
			else {
				return strDisabled;
			}
		}
		else {
			return SJctrPortUtility.STR_HYPHEN;					// iSCSIポート以外の場合は"-"を返す
		}
	}
}
