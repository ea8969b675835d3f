/*
 * Fills and empties a tree node's children on expand and collapse. Expanding reads the first
 * journal group manager and the first resource group set from the data controller. It then adds
 * one child item for each journal group that passes hasTopJnlVolRs, and each child carries that
 * group as its single argument. Collapsing removes every child path recorded in the node's
 * path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemExpandListenerJnlMirrors implements SJctrItemExpandListener{

	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event){

		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		String childeLogicalPath = event.getParameter();
		SJctrNodeData childeNodeData =
								(SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// 子要素の削除
		List<String> keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
		// The keys are copied into a list first, so the loop never walks the live key set while
		// removeItem runs.
		for(String childeNodePath : keyList){
			dataModel.removeItem(childeNodePath);
		}
	}

	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event){

		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		String childeLogicalPath = event.getParameter();
		SJctrNodeData childeNodeData =
								(SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// 親要素の情報取得
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList =
							(List<SJmoUniversalReplicatorJnlGrpMgr>)dataModel.getDataController().getModelData(
																								SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// With no manager data the node stays empty, and only the first manager's journal group
		// list is used.
		if(null == jnlGrpMgrList || 0 == jnlGrpMgrList.size()){
			return;
		}
		// ジャーナルグループリスト
		SJmoUniversalReplicatorJnlGrp[] jnlGrpList = jnlGrpMgrList.get(0).getJnlGroupList();
		if(null == jnlGrpList){
			return;
		}

		// Only the first resource group entry is used, and missing data again leaves the node
		// without children.
		List<?> rsgList = dataModel.getDataController().getModelData(SJmoGetRSGgetAllRsgs.class);
		if(null == rsgList || 0 == rsgList.size()){
			return;
		}
		// リソースグループ
		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)rsgList.get(0);
		if(null == rsgInfo){
			return;
		}

		SJctrResourceGroupUtility rsgUty =
				new SJctrResourceGroupUtility(dataModel.getDataController().getOwner(), rsgInfo);

		// 子要素の作成
		HashMap<String, Object> item;
		Object[] args;
		for(SJmoUniversalReplicatorJnlGrp jnlInfo : jnlGrpList){
			if(null == jnlInfo){
				continue;
			}
			if(!SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnlInfo, rsgUty)){
				continue;
			}

			// The journal group becomes the item's only argument, which the select listener later
			// reads back as args[0].
			args = new Object[]{jnlInfo};
			item = dataModel.createItem(childeNodeData, args);
			// A false result from addItem is ignored, and the loop goes on with the next group.
			if(!dataModel.addItem(item, childeNodeData, args)){
				//エラーなし
			}
		}
		return;
	}
}
