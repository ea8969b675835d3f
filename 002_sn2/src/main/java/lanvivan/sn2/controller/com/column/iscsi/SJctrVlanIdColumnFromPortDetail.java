/*
 * VLAN ID column for the iSCSI port detail table, reading each row's SJmoPortDetail. getNumber
 * gives sorting and filtering the VLAN ID, or -1 when the port is not iSCSI or VLAN tagging is not
 * available. toDispString applies the same two checks and shows a hyphen instead. It also shows a
 * hyphen when the virtual port mode is 1, a check that getNumber does not make.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * iSCSI set PortsDetail table用カラム
 *
 * @see lanvivan.sn2.model.data.device.SJmoPortDetail
 */
public class SJctrVlanIdColumnFromPortDetail extends SJctrColumn {

	public SJctrVlanIdColumnFromPortDetail(String key){
		super(key);
		setPartsId("VLAN_NAME");
	}

	/** このカラムの表示に必要なModelの種類を返す */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/** 使用するフィルタリング処理クラスのタイプを返す (テーブル機能) */
	public int getFilterType(){
		return 0;
	}

	/** 使用するソート処理クラスのタイプを返す (テーブル機能) */
	public int getSortType(){
		return 1;
	}

	/** カラムの内容をロング値で返す (テーブル機能) */
	@Override
	protected long getNumber(Map<String, Object> dat){

		SJmoPortDetail portInfo = (SJmoPortDetail) getPrimaryKeyObject(dat);

		// For example, an iSCSI port with tagging available and VLAN 100 returns 100, while the
		// same port with tagging unavailable returns -1.
		if (!SJctrPortUtility.isIscsiPort(portInfo) || !portInfo.getBAvailableVlanTagging() ) {
			return -1;
		}
		return portInfo.getIVlanId();
	}

	@Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);

        // These are the same two checks as in getNumber, but the result is the shared hyphen
        // string instead of -1.
        if (!SJctrPortUtility.isIscsiPort(portInfo) || !portInfo.getBAvailableVlanTagging() ) {
            return SJctrPortUtility.STR_HYPHEN;
        }

        // 仮想ポートモードが1の場合はハイフン表示
        if (portInfo.getIVPortMode() == 1) {
	        return SJctrPortUtility.STR_HYPHEN;
        }

        // Only iSCSI ports with tagging available and a mode other than 1 reach this line; for
        // example, VLAN 100 prints "100".
        return String.valueOf(portInfo.getIVlanId());
    }
}
