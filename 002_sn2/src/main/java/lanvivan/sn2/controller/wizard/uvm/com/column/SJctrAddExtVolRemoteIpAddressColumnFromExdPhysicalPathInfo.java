/*
 * Supplies the remote IP address column with per-row model data taken from an external physical
 * path. getNeedModelData finds the path's session port detail. For an iSCSI port, it then picks
 * the IT path record using an index derived from the path's target port. Each non-null record is
 * also stored in the inherited itPathMap under the physical path ID. A non-iSCSI port yields an
 * empty list, which toDispString shows as "-"; any other list goes to the parent's display.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Add External Volume時のExDExdPhysicalPathInfoオブジェクトからのリモートIPｱﾄﾞﾚｽ表示クラス
 *
*/
public class SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo extends
		SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

	/**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(
			String searchKey) {
		super(searchKey);
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object indexData,
			Map<Class<?>, List<?>> dataList) {
		// IT Pathのｷｬｯｼｭを初期化する
		if ( null == itPathMap ) {
			// The cache is built on the first call only, with the table's row count as its initial
			// capacity, and it still grows if more rows arrive later.
			int dataNum = getTable().getRowCount();
			itPathMap = new HashMap<>(dataNum);
		}

		ArrayList<Object> list = new ArrayList<Object>();
		SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)indexData;

		// 物理Pathを持つセッションポートのSJmoPortDetailオブジェクトを取得
		// アレイからの取得とする
		List<SJmoPortDetail> portDtlList =
			(List<SJmoPortDetail>)dataList.get(SJmoGetPortDetail.class);
		SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);

		// When no port detail matches, a single null entry is returned, so the list is not empty
		// and toDispString passes it to the parent instead of showing "-".
		if (null == portDtl) {
			list.add(null);
		} else {
			int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
			// The data map must hold a non-empty list under SJctrTargetPortManager.class, whose
			// first element is used; a missing key throws NullPointerException here.
			SJctrTargetPortManager targetPortMgr =
				((List<SJctrTargetPortManager>)dataList.get(SJctrTargetPortManager.class)).get(0);
			SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortID);

			// For a port that is not iSCSI nothing is added, leaving the list empty.
			if (SJctrPortUtility.isIscsiPort(portDtl)) {
				List<SJmoPortIscsiTargetPathInfo> portItPathlList =
					(List<SJmoPortIscsiTargetPathInfo>)dataList.get(SJmoGetPortIscsiTargetPathInfo.class);
				SJmoPortIscsiTargetPathInfo ptiSCSITargetPathInfo =
					SJctrExtUtility.getPortIscsiTargetPathInfo(physicalPath, portItPathlList);
				int itPathIndex = SJctrExtUtility.getIscsiTargetPathIndex(targetPortInfo);

				// IT Pathの取得
				SJmoIscsiTargetPathInfo itPathInfo =
					SJctrExtUtility.getiSCSITargetPathInfo(ptiSCSITargetPathInfo, itPathIndex);

				// itPathMapに対象物理Pathに対応するエントリを追加
				if (null != itPathInfo) {
					int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();
					// A later row with the same physical path ID replaces the earlier entry.
					itPathMap.put(physicalPathId, itPathInfo);
				}

				// A null IT path is still added, so the row keeps one element even when nothing
				// was cached.
				list.add(itPathInfo);
			}
		}

		return list;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> indexData) {
        if (indexData.isEmpty()) {
            return "-";
        }

		return super.toDispString(indexData);
	}

}
