/*
 * Expand listener that fills an iSCSI port node's children with iSCSI targets. On expand it reads
 * the port from the node's arguments, skips ports that are not iSCSI, finds that port's target
 * list and the resource group table through the data controller, keeps the targets the resource
 * group utility returns, sorts them by alias and adds one child per target. On collapse it removes
 * every node path lying under the collapsed one, so each expand builds the children afresh.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Iscsi Target ExpandListener
 * 自動的にツリーを組む。
 *
 */
public class SJctrItemExpandListenerIscsiTarget implements SJctrItemExpandListener {

	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {
		// 自分以下のNodeをremove

		@SuppressWarnings("unchecked")
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();

		String name = event.getChangeObject();

		// The event parameter is the logical path of the child node definition whose instances are
		// removed.
		String childeLogicalPath = (String)event.getParameter();
		SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// Child paths are the parent path followed by a tab, so with parent "P" a path "P\tX" is
		// removed while "P2\tX" is kept even though it starts with "P".
		String parentNodePath = name + "\t";
		// 子達のpathをremove
		// ConcurrentModificationExceptionがでるのでクローンする。
		Set<String> keySet = new HashSet<String>(childeNodeData.getNodePathToArgsMap().keySet());
		for(String childeNodePath : keySet) {

			if(!childeNodePath.startsWith(parentNodePath)) {
				continue;
			}
			dataModel.removeItem(childeNodePath);
		}

	}

	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event) {
		@SuppressWarnings("unchecked")
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();

		String name = event.getChangeObject();
		SJctrNodeData nodeData = (SJctrNodeData)dataModel.getNodePathToNodeDataMap().get(name);
		// These args were stored with this node path when it was added; element 0 is the port
		// detail.
		Object[] args = (Object[])nodeData.getNodePathToArgsMap().get(name);

		SJmoPortDetail portInfo = (SJmoPortDetail)args[0];



		// Only iSCSI ports get target children; other ports expand empty.
		if(!SJctrIscsiUtility.isIscsiPort(portInfo)) {
			return;
		}

		String childeLogicalPath = (String)event.getParameter();
		SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// Target lists for all ports, fetched by the controller; the one for this port is picked
		// by port index below.
		List<SJmoPortIscsiTargetInfo>ptIscsiInfoList =
				(List<SJmoPortIscsiTargetInfo>)nodeData.getDataModel().getDataController().getModelData(SJmoGetPortIscsiTargetInfo.class);

		if(null == ptIscsiInfoList) {
			return;
		}

		SJmoPortIscsiTargetInfo portIscsiTarget = (SJmoPortIscsiTargetInfo)SJctrIscsiUtility.getPortInfoByPortIndex(ptIscsiInfoList, portInfo);

		SJctrDataController dc = dataModel.getDataController();

		// RSG Table取得
		List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>)dc.getModelData(SJmoGetRSGgetAllRsgs.class);

		// データがない場合はなにもしない。
		if(null == rsgDetailList || rsgDetailList.size() == 0) {
			return;
		}
		// Only the first entry of the resource group list is used.
		SJmoRSGgetAllRsgs allRsgs= rsgDetailList.get(0);
		if(null == allRsgs) {
			return;
		}
		// get controlled list
		SJctrResourceGroupUtility rsgUti = new SJctrResourceGroupUtility(dc.getOwner(), allRsgs);

		// Only targets the resource group utility returns for this port become children.
		List<SJmoIscsiTargetInfo>iscsiList =
				SJctrIscsiUtility.getRsgIscsiTargetList(portIscsiTarget, rsgUti);

		// Children are added in alias order, since addItem is called in list order.
		Collections.sort(iscsiList, new SJctrIscsiTargetAliasComparator());
		for(SJmoIscsiTargetInfo iscsi : iscsiList) {
			// This two-element shape is what the label, name and select classes read: port detail
			// first, target info second.
			Object[] childeArgs = new Object[] {portInfo, iscsi};
			dataModel.addItem(childeNodeData, childeArgs);
		}
	}
}
