/*
 * Renders the IPv6 link-local address of a port in the edit-port list table. toDispString reads
 * element 0 of the data list as an SJmoPortDetail. It returns a hyphen for non-iSCSI ports, for
 * port mode 1, or when IPv6 is off. It returns the AUTO guidance when the link address mode flag
 * is set, and otherwise the address formatted by getIpv6LinkLocalAddrString.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート一覧画面のIPV6リンクローカルアドレスカラムのクラス
 * 
 */
public class SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail extends
		SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail {

	/**
	 * 設定コンストラクタ
	 * @param key
	 *            キー値
	 */
	public SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is returned only when element 0 is null.
		String ret = "?";

		// Only the first element is read, so an empty list throws IndexOutOfBoundsException.
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
		if (portInfo != null) {
			if (SJctrPortUtility.isIscsiPort(portInfo)) {
				if (portInfo.getIVPortMode() == 1) {
					ret = SJctrPortUtility.STR_HYPHEN;
				} else {
					if (portInfo.getBV6Mode()) {
						SJctrComUtility comUtil = getTable().getComUtility();
						// This checks the link address mode flag, not the global one used by the
						// global address columns.
						if (portInfo.getBV6LinkAddressMode()) {
							ret = comUtil
									.getGuidance("AUTO");
						} else {
							// IscsiUtilityを用いて内部で計算
							SJctrIscsiUtility iscsiUtil = comUtil
									.getIscsiUtility();
							ret = iscsiUtil
									.getIpv6LinkLocalAddrString(portInfo);
						}
					} else {
						ret = SJctrPortUtility.STR_HYPHEN;
					}
				}
			} else {
				ret = SJctrPortUtility.STR_HYPHEN;
			}
		}

		return ret;
	}
}
