/*
 * Fills and empties the children of a port folder node. Expansion reads port details, host group
 * info, iSCSI target info and resource group data from the data controller. It adds one child per
 * port, with the port detail as its args, when the port is of Fibre or iSCSI type, has a matching
 * info entry and passes a resource group check. Collapse removes every child path recorded in the
 * folder node's path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemExpandListenerPort implements SJctrItemExpandListener {

	/*
	 * ノード閉じリスナ
	 */
	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {

		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
		@SuppressWarnings("unchecked") String childeLogicalPath = (String) event.getParameter();
		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// Iterates a copy of the key set, so the loop stays valid even if removeItem alters this
		// same map.
		List<String> keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
		for (String childeNodePath : keyList) {
			dataModel.removeItem(childeNodePath);
		}

	}

	/*
	 * ノード展開リスナ
	 */
	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event) {

		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
		@SuppressWarnings("unchecked") String childeLogicalPath = (String) event.getParameter();

		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		@SuppressWarnings("unchecked") List<SJmoPortDetail> ptDtailList = (List<SJmoPortDetail>) dataModel
				.getDataController().getModelData(SJmoGetPortDetail.class);

		// If any of the four model lists is null, expansion stops before the loop and no child is
		// added.
		if (ptDtailList == null) {
			return;
		}

		SJctrDataController dc = dataModel.getDataController();
		SJctrUserController uc = dc.getOwner();
		@SuppressWarnings("unchecked") List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>) dc
				.getModelData(SJmoGetPortHostGroupInfo.class);
		if (ptHgInfoList == null) {
			return;
		}
		@SuppressWarnings("unchecked") List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>) dc
				.getModelData(SJmoGetPortIscsiTargetInfo.class);
		if (ptItInfoList == null) {
			return;
		}

		@SuppressWarnings("unchecked") List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>) dc
				.getModelData(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null) {
			return;
		}
		// Only the first element of the resource group list is used to build the utility shared by
		// every port below.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, rsgDetailList.get(0));

		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

		Object[] args;

		for (SJmoPortDetail ptDetail : ptDtailList) {
			// A port passing the Fibre test takes that branch even if the iSCSI test would also
			// pass; ports passing neither are skipped.
			boolean fibre = SJctrPortUtility.isSupportPortType(ptDetail);
			boolean iscsi = SJctrPortUtility.isIscsiPort(ptDetail);
			boolean rsgHgFlg = false;

			if (fibre) {
				// Binary search assumes the list is sorted in the order its entries compare with a
				// port detail; a negative result means no entry for this port, which is skipped.
				int portIndex = Collections.binarySearch(ptHgInfoList, ptDetail);
				if (portIndex < 0) {
					continue;
				}

				SJmoPortHostGroupInfo ptHgInfo = ptHgInfoList.get(portIndex);
				short sPort = ptHgInfo.getSPort();

				// Scans host group numbers 0 up to PORT_HOSTGROUP_MAX - 1 and stops at the first
				// one the resource group check accepts, leaving rsgHgFlg true.
				for (short hgindex = 0; hgindex < SJctrPortUtility.PORT_HOSTGROUP_MAX; hgindex++) {
					hgIndex.setSPort(sPort);
					hgIndex.setSHostGroup(hgindex);
					rsgHgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
					if (rsgHgFlg) {
						break;
					}
				}

			} else if (iscsi) {
				int portIndex = Collections.binarySearch(ptItInfoList, ptDetail);
				if (portIndex < 0) {
					continue;
				}

				SJmoPortIscsiTargetInfo ptHgInfo = ptItInfoList.get(portIndex);
				short sPort = ptHgInfo.getSPort();

				// Same scan as the Fibre branch, bounded by PORT_ISCSITARGET_MAX.
				for (short hgindex = 0; hgindex < SJctrPortUtility.PORT_ISCSITARGET_MAX; hgindex++) {
					hgIndex.setSPort(sPort);
					hgIndex.setSHostGroup(hgindex);
					rsgHgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
					if (rsgHgFlg) {
						break;
					}
				}

			} else {
				continue;
			}

			// Without an accepted host group, the port is kept only if its own resource group id
			// passes chkResourceGroup.
			if (!rsgHgFlg) {
				int rsgId = rsgUtil.getRsgId(ptDetail);
				boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
				if (!rsgFlg) {
					continue;
				}
			}

			args = new Object[] { ptDetail };

			HashMap<String, Object> item = dataModel.createItem(childeNodeData, args);
			// A false result from addItem skips the port; otherwise the new node, fetched again by
			// name, is given an empty child list.
			if (!dataModel.addItem(item, childeNodeData, args)) {
				continue;
			}
			String nodeName = SJctrNewTreeDataModel.Item.getName(item);
			SJctrNewTreeDataModel.Item.setList(dataModel.getItem(nodeName), new ArrayList<>());
		}

	}

}
