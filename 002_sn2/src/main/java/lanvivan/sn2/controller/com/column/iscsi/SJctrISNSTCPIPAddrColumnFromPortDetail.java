/*
 * Shows the iSNS server IP address of a port. toDispString gives '-' for a non-iSCSI port or when
 * iSNS server mode is off. Otherwise it picks an IPv6 or IPv4 formatter from the port's iSNS IP
 * type.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ISNSのIPアドレスデータ変換<br>
 * getBIsnsServerModeがtrueでない場合は、"-"を返す
 */
public class SJctrISNSTCPIPAddrColumnFromPortDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrISNSTCPIPAddrColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("IP_ADDR");
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}


	@Override
	public String toDispString(List<?> dataList) {
		// Both '-' checks run before the IP type is read, so the address fields of a port without
		// iSNS mode are never formatted.
		SJmoPortDetail portDtl = (SJmoPortDetail) dataList.get(0);
		if (!SJctrPortUtility.isIscsiPort(portDtl)) {
			return SJctrPortUtility.STR_HYPHEN;					// iSCSIポート以外の場合 "-"を返して終了
		}
		if (!portDtl.getBIsnsServerMode()) {
			return SJctrPortUtility.STR_HYPHEN;					// iSNSモードが無効の場合 "-"を返して終了
		}

		// The type is compared with the IPv6 constant and then the IPv4 constant. Any other value
		// falls through to '?'.
		if (portDtl.getIIsnsIpType() == SJctrPortUtility.KEY_ISNS_TYPE_V6) {	// IP version "IPv6"
			return SJctrIscsiUtility.getIpv6AddrString(portDtl.getIIsnsV6Address());
		}
		else if (portDtl.getIIsnsIpType() == SJctrPortUtility.KEY_ISNS_TYPE_V4) {	// IP version "IPv4"
			return SJctrPortUtility.toDispIPv4(portDtl.getIIsnsV4Address());
		}
		else {
			return "?";									// Unknown 想定外の値が返った場合 "?"を返す
		}
	}
}
