/*
 * Builds and removes the child items of an iSCSI port tree node as that node is expanded or
 * collapsed. On expand it reads port details and the first resource group record from the data
 * model's data controller. It skips ports that are not iSCSI, and adds one child item per
 * remaining port, carrying the port detail as its argument. On collapse it removes every
 * registered child path under the collapsed node. Both directions share the model's logical-path
 * map and the child node data's path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemExpandListenerIscsiPort implements SJctrItemExpandListener {

	/**
	 * 指定のアイテムが閉じられたの時に子アイテムを削除する。
	 */
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {
		
		SJctrNewTreeDataModel dataModel =
			(SJctrNewTreeDataModel)event.getSource();
		String nodePath = event.getChangeObject();
		String childeLogicalPath = (String)event.getParameter();
		SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap()
			.get(childeLogicalPath);
		// Child paths are the parent path, a tab, then more text, so matching on the tab keeps
		// siblings with a longer name apart: for parent "P", "P\tx" is removed but "PQ\tx" is
		// kept.
		String parentNodePath = nodePath + "\t";
		
		// Loops over a copy of the keys, so iteration does not depend on whether removeItem alters
		// the underlying map.
		Set<String> keySet = new HashSet<String>(childeNodeData.getNodePathToArgsMap().keySet());
		for (String childeNodePath : keySet) {
			if (!childeNodePath.startsWith(parentNodePath)) {
				continue;
			}
			dataModel.removeItem(childeNodePath);
		}
	}

	/**
	 * 指定のアイテムが開かれたの時に子アイテムを作成する。
	 */
	@SuppressWarnings("serial")
	public void treeExpanded(SJctrItemExpandEvent<String> event) {
		
		SJctrNewTreeDataModel dataModel =
			(SJctrNewTreeDataModel)event.getSource();
		String childeLogicalPath = (String)event.getParameter();
		SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap()
			.get(childeLogicalPath);
		
		//
		//	ポート情報を取得する。
		//
		List<SJmoPortDetail> ptDtailList = (List<SJmoPortDetail>)dataModel.getDataController()
			.getModelData(SJmoGetPortDetail.class);
		
		// With no port data loaded the node gets no children.
		if (null == ptDtailList) {
			return;
		}
		
		//
		//	リソースグループ情報を取得する。
		//
		SJctrDataController dc = dataModel.getDataController();
		List<SJmoRSGgetAllRsgs> rsgDetailList =
			(List<SJmoRSGgetAllRsgs>)(dc.getModelData(SJmoGetRSGgetAllRsgs.class));
		// Only the first resource group record is used; a null or empty list, or a null first
		// entry, leaves the node empty.
		if ((null == rsgDetailList) || (0 == rsgDetailList.size())) {
			return;
		}
		SJmoRSGgetAllRsgs rsgDetail = rsgDetailList.get(0);
		if (null == rsgDetail) {
			return;
		}
		
		//
		//	リソースグループ情報のラッパークラスを生成する。
		//
		SJctrResourceGroupUtility rsgUtil
			= new SJctrResourceGroupUtility(dc.getOwner(), rsgDetail);
		
		//
		//	有効なホストグループインデックスを取得する。
		//
		List<SJmoHostGroupIndex> enableHgList = SJctrIscsiUtility.getEnableResourceHgList(rsgUtil);
		
		//
		//	Iscsiポートごとにアイテムを作成し、ツリー情報に追加する。
		//
		for (SJmoPortDetail ptDetail : ptDtailList) {
			
			if (!SJctrIscsiUtility.isIscsiPort(ptDetail)) {
				continue;
			}
			
			//
			//	リソースグループチェック
			//
			int rsgId = rsgUtil.getRsgId(ptDetail);
			boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
			
			// A port failing the resource group check is still listed if its port id appears in
			// the enabled host group list; binarySearch assumes that list is sorted ascending by
			// port, and a negative index means not found.
			if (!rsgFlg) {
				int index = Collections.binarySearch(
						enableHgList,
						ptDetail.getSPort(),
						new Comparator<Object>() {
							public int compare(Object o1, Object o2) {
								SJmoHostGroupIndex hgIndex = (SJmoHostGroupIndex)o1;
								short portId = (Short)o2;
								// The shorts are widened to int before subtracting, so the
								// difference cannot overflow.
								return hgIndex.getSPort() - portId;
							}						
					});
					if(index < 0){
						continue;
					}
			}
			
			Object[] args = new Object[]{ptDetail};
			HashMap<String, Object> item = dataModel.createItem(childeNodeData, args);
			// When addItem returns false, the item's name is recorded in both maps by hand, which
			// is what lets treeCollapsed find and remove it later.
			if (!dataModel.addItem(item, childeNodeData, args)) {
				String name = SJctrNewTreeDataModel.Item.getName(item);
				dataModel.getNodePathToNodeDataMap().put(name, childeNodeData);
				childeNodeData.getNodePathToArgsMap().put(name, args);
			}
		}
	}

}
