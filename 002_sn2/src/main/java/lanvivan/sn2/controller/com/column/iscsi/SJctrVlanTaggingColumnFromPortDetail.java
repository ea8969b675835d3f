/*
 * VLAN tagging column for the iSCSI port detail table, showing enabled or disabled text for each
 * SJmoPortDetail row. initGuidance replaces the "?" placeholders with guidance text, so it must
 * run before toDispString or cells show "?". toDispString shows a hyphen for non-iSCSI ports or
 * ports in virtual port mode 1. Otherwise it picks the label from the port's VLAN tagging flag.
 * The column has no getNumber override and uses filter type 3, as the other text-only columns here
 * do.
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
 * iSCSI set PortsDetail table用カラム
 *
 * @see lanvivan.sn2.model.data.device.SJmoPortDetail
 */
public class SJctrVlanTaggingColumnFromPortDetail extends SJctrColumn {

	/** 表示メッセージ：有効  */
	protected String strEnabled = "?";
	/** 表示メッセージ：無効  */
	protected String strDisabled = "?";

	public SJctrVlanTaggingColumnFromPortDetail(String key){
		super(key);
		setPartsId("VLAN_TAG_MODE");
	}

	/**
	 * The parent runs first, then the two labels are loaded by the keys ENABLED and DISABLED.
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		strEnabled = util.getGuidance("ENABLED");
		strDisabled = util.getGuidance("DISABLED");
	}

	/** このカラムの表示に必要なModelの種類を返す */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/** 使用するフィルタリング処理クラスのタイプを返す (テーブル機能) */
	public int getFilterType(){
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);

		// The iSCSI check runs before the mode check, and either one returns the hyphen before the
		// tagging flag is read.
		if (!SJctrPortUtility.isIscsiPort(portInfo)) {
			return SJctrPortUtility.STR_HYPHEN;
		}

		// 仮想ポートモードが1の場合はハイフン表示
		if (portInfo.getIVPortMode() == 1) {
			return SJctrPortUtility.STR_HYPHEN;
		}

		if (portInfo.getBAvailableVlanTagging()) { return strEnabled; } else { return strDisabled; }
	}

}
