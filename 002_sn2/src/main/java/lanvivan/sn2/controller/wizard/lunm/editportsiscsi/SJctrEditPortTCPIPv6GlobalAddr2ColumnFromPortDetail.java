/*
 * Renders the second IPv6 global address of a port in the edit-port list table. toDispString reads
 * element 0 of the data list as an SJmoPortDetail. It returns a hyphen for non-iSCSI ports, for
 * port mode 1, or when IPv6 is off. It returns the AUTO guidance when the global address mode flag
 * is set, and otherwise the string formatted by getIpv6GlobalAddr2String.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6GlobalAddr2ColumnFromPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート一覧画面のIPV6グローバルアドレス2カラムのクラス
 * 
 */
public class SJctrEditPortTCPIPv6GlobalAddr2ColumnFromPortDetail extends
		SJctrTCPIPv6GlobalAddr2ColumnFromPortDetail {

	/**
	 * 設定コンストラクタ
	 * @param key
	 *            キー値
	 */
	public SJctrEditPortTCPIPv6GlobalAddr2ColumnFromPortDetail(String key) {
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
						if (portInfo.getBV6GlobalAddressMode()) {
							ret = comUtil
									.getGuidance("AUTO");
						} else {
							// IscsiUtilityを用いて内部で計算
							SJctrIscsiUtility iscsiUtil = comUtil
									.getIscsiUtility();
							ret = iscsiUtil
									.getIpv6GlobalAddr2String(portInfo);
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
