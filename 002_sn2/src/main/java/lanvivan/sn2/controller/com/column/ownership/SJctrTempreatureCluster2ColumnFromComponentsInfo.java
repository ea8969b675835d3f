/*
 * Supplies the cluster 2 temperature column. It reuses the cluster 1 column's input format, sort
 * type, filter type, needed model kinds and input conversion. Only the label, the numeric value
 * and the display string change, and they read cluster 2 data instead.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;

/** SJctrOwnerShipComponentsInfoのクラスタ2温度の項目
 *  SJctrTempreatureCluster1ColumnFromComponentsInfo と組みの項目
 *	入力形式		マイナスを含む整数
 *
 */

public class SJctrTempreatureCluster2ColumnFromComponentsInfo extends SJctrTempreatureCluster1ColumnFromComponentsInfo{

	/**
	 * コンストラクタ
	 * @param grpId
	 */
	public SJctrTempreatureCluster2ColumnFromComponentsInfo(String grpId) {
		super(grpId);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility comUty) {
		// The parent call sets the cluster 1 label. The setLabel below must run after it so the
		// cluster 2 label replaces it.
		super.initGuidance(comUty);
		String strLbl = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(comUty, SJctrOwnerShipGuidance.CLUSTER_2);
		setLabel(strLbl);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.ownership.SJctrTempreatureCluster1ColumnFromComponentsInfo#getNumber(java.util.Map)
	 */
	@Override
	public long getNumber(Map<String, Object> map) {
		// As in the parent, -1 stands for a row with no primary key object. Otherwise getTempCl2
		// supplies the value used for sorting.
		long number = -1;

		SJctrOwnerShipComponentsInfo info = (SJctrOwnerShipComponentsInfo)getPrimaryKeyObject(map);
		if (info != null) {
			number = info.getTempCl2();
		}
		return number;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.ownership.SJctrTempreatureCluster1ColumnFromComponentsInfo#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> data) {
		// Expects a non-empty list whose first element is an SJctrOwnerShipComponentsInfo, the
		// same layout the parent uses.
		SJctrOwnerShipComponentsInfo info2 = (SJctrOwnerShipComponentsInfo) data.get(0);
		return SJctrOwnerShipUtility.getTemperatureCluster2String(info2);
	}

}
