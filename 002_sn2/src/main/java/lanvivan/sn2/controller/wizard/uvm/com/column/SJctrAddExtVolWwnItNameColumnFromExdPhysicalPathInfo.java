/*
 * Gives the WWN/IT name column its per-row model data from an external physical path. The path's
 * session port detail is looked up first. When none matches, the row gets a single null. An iSCSI
 * port gets the IT path record chosen by an index derived from the target port, and any other port
 * gets the target port info itself. Every branch adds exactly one element.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * AddExtVol時のExdPhysicalPathInfoからのWWN/IT名表示クラス
 *
*/
public class SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo
	extends SJctrWwnItNameColumnFromExdPhysicalPathInfo {

	/**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo(String searchKey) {
		super(searchKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object indexData,
			Map<Class<?>, List<?>> dataList) {
		ArrayList<Object> list = new ArrayList<Object>();
		SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)indexData;

		//物理Pathを持つセッションポートのSJmoPortDetailオブジェクトを取得
		List<SJmoPortDetail> portDtlList =
			(List<SJmoPortDetail>)dataList.get(SJmoGetPortDetail.class);
		SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);


		if (null == portDtl) {
			list.add(null);
		} else {

			int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
			// A non-empty list under SJctrTargetPortManager.class is required, and its first
			// element serves as the manager.
			SJctrTargetPortManager targetPortMgr =
				((List<SJctrTargetPortManager>)dataList.get(SJctrTargetPortManager.class)).get(0);
			// The target port is fetched before the branch because both branches use it: the iSCSI
			// branch for the IT path index, the other branch as the result.
			SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortID);

			if (SJctrPortUtility.isIscsiPort(portDtl)) {
				// ポート=iSCSIの場合は、IT PathInfoを取得
				List<SJmoPortIscsiTargetPathInfo> portItPathlList =
					(List<SJmoPortIscsiTargetPathInfo>)dataList.get(SJmoGetPortIscsiTargetPathInfo.class);
				SJmoPortIscsiTargetPathInfo ptiSCSITargetPathInfo =
					SJctrExtUtility.getPortIscsiTargetPathInfo(physicalPath, portItPathlList);

				// 物理Pathに対する、IT Path Indexの取得
				int itPathIndex = SJctrExtUtility.getIscsiTargetPathIndex(targetPortInfo);
				// Whatever this lookup gives, null included, is added as the row's element.
				SJmoIscsiTargetPathInfo itPathInfo =
					SJctrExtUtility.getiSCSITargetPathInfo(ptiSCSITargetPathInfo, itPathIndex);
				list.add(itPathInfo);
			} else {
				// ポート=FCの場合は、細かい情報の取得は不要
				// 物理Pathのターゲットポート情報のそのまま
				list.add(targetPortInfo);
			}
		}

		return list;
	}

}
