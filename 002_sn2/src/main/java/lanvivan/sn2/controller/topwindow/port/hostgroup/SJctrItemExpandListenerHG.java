/*
 * Builds the host group children under a port node in the tree, and removes them again when the
 * node collapses. treeExpanded finds the port's host group record and its attribute record by
 * binary search in the data controller's model lists. It then adds one child per host group, or
 * only the first host group for ports of attribute kind 5. Each child's args array holds the port
 * detail first and the host group second, which is the layout SJctrItemSelectListenerHG reads
 * back. treeCollapsed deletes every node whose path extends the collapsed node's path.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemExpandListenerHG implements SJctrItemExpandListener {

	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();

	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> e) {

		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) e.getSource();
		String name = e.getChangeObject();
		String childeLogicalPath = (String) e.getParameter();

		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap()
				.get(childeLogicalPath);

		// Child node paths are the parent path plus a tab and more text, so the tab keeps a
		// sibling named "AB" from matching when "A" collapses.
		String parentNodePath = name + '\t';

		// copy the keys, since removeItem modifies the map
		Set<String> keySet = new HashSet<String>(childeNodeData
				.getNodePathToArgsMap().keySet());

		for (String childeNodePath : keySet) {

			if (childeNodePath.startsWith(parentNodePath)) {

				dataModel.removeItem(childeNodePath);
			}
		}
	}

	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> e) {

		// The expanded node's args hold the port detail at index 0, and the new children reuse it.
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) e.getSource();
		String name = e.getChangeObject();
		SJctrNodeData nodeData = dataModel.getNodePathToNodeDataMap().get(name);
		Object[] args = nodeData.getNodePathToArgsMap().get(name);

		SJmoPortDetail ptDetail = (SJmoPortDetail) args[0];

		String childeLogicalPath = (String) e.getParameter();

		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap()
				.get(childeLogicalPath);

		List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>) nodeData
				.getDataModel().getDataController()
				.getModelData(SJmoGetPortHostGroupInfo.class);

		if (ptHgInfoList == null)
			return;

		// The list must already be sorted in the order binarySearch expects; a negative result
		// means this port has no host group record, so nothing is added.
		int portIndex = Collections.binarySearch(ptHgInfoList, ptDetail);
		if (portIndex < 0) {

			return;
		}

		SJmoPortHostGroupInfo ptHgInfo = ptHgInfoList.get(portIndex);

		List<SJmoPortAttributeInfo> pAttrInfoList = (List<SJmoPortAttributeInfo>) nodeData
				.getDataModel().getDataController()
				.getModelData(SJmoGetPortAttributeInfo.class);

		if (pAttrInfoList == null) {
			return;
		}

		// The attribute list is searched with the host group record as the key, so their ordering
		// must agree; a port with no attribute record gets no children.
		int search = Collections.binarySearch(pAttrInfoList, ptHgInfo);

		if (search < 0) {

			return;
		}

		SJmoPortAttributeInfo pAttrInfo = pAttrInfoList.get(search);

		// For kind 5 only the first host group is shown, and the resource group filter below is
		// skipped; the list must therefore be non-empty here.
		if (pAttrInfo.getByPortKind() == 5) {

			SJmoHostGroupInfo defHgInfo = ptHgInfo.getAlPortHostGroup().get(0);

			Object[] defHGNode = { ptDetail, defHgInfo };
			dataModel.addItem(childeNodeData, defHGNode);
			return;
		}

		SJctrDataController dc = dataModel.getDataController();
		SJctrUserController uc = dc.getOwner();

		// Only the first element of this list is used, as the record holding all resource groups.
		List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);

		if (rsgDetailList == null)
			return;

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,
				(SJmoRSGgetAllRsgs) rsgDetailList.get(0));

		// One index object is reused for every host group, and each iteration overwrites both of
		// its fields before the check.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

		List<SJmoHostGroupInfo> hgList = ptHgInfo.getAlPortHostGroup();
		if (hgList == null)
			return;
		// The list is copied so that sorting reorders only this local list, not the one held by
		// ptHgInfo.
		hgList = new ArrayList<SJmoHostGroupInfo>(ptHgInfo.getAlPortHostGroup());

		Collections.sort(hgList, hgComp);

		for (SJmoHostGroupInfo hgInfo : hgList) {

			hgIndex.setSPort(hgInfo.getSPort());
			hgIndex.setSHostGroup(hgInfo.getSHostGroup());

			// Host groups that fail the resource group check are skipped, so an expanded port can
			// end up with fewer children than host groups, or none.
			boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex,
					rsgUtil);

			if (!rsgFlg)
				continue;

			Object[] childeArgs = { ptDetail, hgInfo };
			dataModel.addItem(childeNodeData, childeArgs);
		}
	}
}
