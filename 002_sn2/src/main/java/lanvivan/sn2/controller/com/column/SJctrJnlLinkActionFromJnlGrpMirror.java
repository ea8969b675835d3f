/*
 * Handles a link click on a journal-group mirror row and returns the instruction that moves to the
 * mirrors list view. It takes the mirror from the clicked row and finds its journal group in the
 * table's basic data. It then checks that the journal's top journal volume has the resource group
 * it needs. Both helpers read the first element of a list stored under a connector kind class. A
 * missing list, an empty list or a null first element ends in a replication exception. The caller
 * reads the returned list in a fixed order.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrJnlsMirrorsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrJnlLinkActionFromJnlGrpMirror extends SJctrColumnLinkAction {
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {

		ArrayList<Object> linkActionData = new ArrayList<Object>();
		// The clicked row's primary key is the mirror itself, and its journal group id is the key
		// for the journal lookup below.
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror) getColumn()
				.getPrimaryKeyObject(rowData);

		Map<Class<?>, List<?>> basicDataMap = getColumn().getTable()
				.getBasicDataMap();

		SJmoUniversalReplicatorJnlGrp jnlInfo = getJnlMgr(basicDataMap)
				.getJnlGroup(jnlGrpMirror.getIJnlGroupId());

		// getJnlMgr has already thrown if manager data is absent, so a null here means the manager
		// has no group with this mirror's id.
		if (null == jnlInfo) {
			// ジャーナル情報が無い場合はエラー
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(206507);
		}

		// This check needs the journal info found above, so it must come after the null check.
		// getRsgUty throws before the check runs if resource-group data is absent.
		if (false == SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnlInfo,
				getRsgUty(basicDataMap))) {
			// 必須のResource groupがない場合はエラー
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(206120);
		}

		// The list holds three entries in order: the notify state, the list-view data controller
		// class to move to, and the mirror that view opens on.
		linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		linkActionData.add(SJctrJnlsMirrorsDC.class);
		linkActionData.add(jnlGrpMirror);
		return linkActionData;
	}
	
	/**
	 * Resource Group Utility生成
	 * 
	 * @param map
	 * @return ResourceGroupUtility
	 */
	private SJctrResourceGroupUtility getRsgUty(Map<Class<?>, List<?>> map) {
		// Only the first element under the all-resource-groups kind is used. The utility is built
		// with the owning user controller, taken from the table's data controller.
		List<?> rsgInfoList = map
				.get(SJmoGetRSGgetAllRsgs.class);
		if (null != rsgInfoList && !rsgInfoList.isEmpty()) {
			SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) rsgInfoList.get(0);
			if (null == rsgInfo) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}
			SJctrUserController uc = getColumn().getTable().getDataController().getOwner();
			return new SJctrResourceGroupUtility(uc, rsgInfo);
		} else {
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
	}

	/**
	 * JnlMgr情報を取得
	 * 
	 * @param map
	 * @return SJmoUniversalReplicatorJnlGrpMgr
	 */
	private SJmoUniversalReplicatorJnlGrpMgr getJnlMgr(Map<Class<?>, List<?>> map) {

		// This follows the same pattern as getRsgUty: the list must exist, must be non-empty and
		// must have a non-null first element, or the same error code is thrown.
		List<?> jnlMgrList = map
				.get(SJmoGetUniversalReplicatorJnlGrpMgr.class);

		if (null != jnlMgrList && !jnlMgrList.isEmpty()) {
			SJmoUniversalReplicatorJnlGrpMgr jnlMgr = (SJmoUniversalReplicatorJnlGrpMgr) jnlMgrList
					.get(0);
			if (null == jnlMgr) {
				throw SJctrRemoteReplicationUtility
						.createRemoteReplicationException(107001);
			}
			return jnlMgr;
		} else {
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(107001);
		}
	}

}
