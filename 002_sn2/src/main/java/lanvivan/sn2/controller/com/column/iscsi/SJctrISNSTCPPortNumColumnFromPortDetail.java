/*
 * Shows the iSNS TCP port number of a port in decimal and sorts the column by that number.
 * getNumber and toDispString apply the same two checks: a non-iSCSI port, or iSNS server mode off.
 * Rows shown as '-' sort with the value held in HAIFUN_NUM, -1.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ISNS TCPポート番号のデータ変換<br>
 * SJmoPortDetail.getBIsnsServerModeがtrueの場合以外は"-"を返す
 */
public class SJctrISNSTCPPortNumColumnFromPortDetail extends SJctrColumn {

	/*** "-"表示時のソート用数値 */
	private long HAIFUN_NUM = -1;

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrISNSTCPPortNumColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("TCP_PORT_NUM");
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}


	@Override
	public int getFilterType() {
		return 0;
	}


	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		// The row's primary key object must be an SJmoPortDetail.
		SJmoPortDetail portDtl = (SJmoPortDetail) getPrimaryKeyObject(dat);
		// These checks must stay in step with toDispString, or a '-' cell would sort by a port
		// number it does not show.
		if (!SJctrPortUtility.isIscsiPort(portDtl)) {
			return HAIFUN_NUM;					// iSCSIポート以外の場合 "-"用の値を返して終了
		}
		if (!portDtl.getBIsnsServerMode()) {
			return HAIFUN_NUM;					// iSNSモードが無効の場合 "-"用の値を返して終了
		}

		// The int port number is widened to long as the sort key, so a port number of 3205 sorts
		// as 3205.
		return (long) portDtl.getIIsnsTcpPortNumber();
	}



	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail portDtl = (SJmoPortDetail) dataList.get(0);
		if (!SJctrPortUtility.isIscsiPort(portDtl)) {
			return SJctrPortUtility.STR_HYPHEN;					// iSCSIポート以外の場合 "-"を返して終了
		}
		if (!portDtl.getBIsnsServerMode()) {
			return SJctrPortUtility.STR_HYPHEN;					// iSNSモードが無効の場合 "-"を返して終了
		}

		// Gives the decimal text of the same int value that getNumber returns for this row.
		return SJctrComUtility.toDecString(portDtl.getIIsnsTcpPortNumber());
	}
}
