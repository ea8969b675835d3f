/*
 * Fills and clears the pool level of a tree as its parent node expands or collapses. On expansion
 * it reads pool name, pool detail, LDEV detail and RSG data from the data controller, keeps pools
 * that SJctrPoolUtility.extractAvailablePoolList reports for the controller owner, and adds one
 * child per remaining pool name, ordered by SJctrPoolIndexForPoolNameComparator. On collapse it
 * removes every child in the parent node's path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrItemExpandListenerPool implements SJctrItemExpandListener {
	
	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {
		SJctrNewTreeDataModel	dataModel		= (SJctrNewTreeDataModel)event.getSource();
		String					childeLogicalPath	= (String)(event.getParameter());
		SJctrNodeData			childeNodeData		= dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// Keys are copied first so the loop does not walk the map's live key view while items are
		// removed.
		List<String>	keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
		for(String childeNodePath : keyList) {
			dataModel.removeItem(childeNodePath);
		}
	}
	
	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event) {
		
		SJctrNewTreeDataModel	dataModel		= (SJctrNewTreeDataModel)event.getSource();
		String					childeLogicalPath	= (String)(event.getParameter());
		SJctrNodeData			childeNodeData		= dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// Poolを作成
		List<SJmoPoolNameInfo> poolNameInfList = new ArrayList<SJmoPoolNameInfo>(childeNodeData.getDataModel().getDataController().getModelData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		if (poolNameInfList == null)
			return;

		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(childeNodeData.getDataModel().getDataController().getModelData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		if (poolDtlList == null)
			return;

		//Make a list of DeviceManagement LUNs
		List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(childeNodeData.getDataModel().getDataController().getModelData(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		if (ldevDtlList == null)
			return;

		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(childeNodeData.getDataModel().getDataController().getModelData(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		// With no RSG data nothing is added; only the first RSG entry goes to the availability
		// check.
		if ((allRsgsList != null) && (0 < allRsgsList.size())) {
			poolDtlList = SJctrPoolUtility.extractAvailablePoolList(poolDtlList, ldevDtlList, dataModel.getDataController().getOwner(), allRsgsList.get(0));
			// Needed because the binary search below assumes poolDtlList is in natural order.
			Collections.sort(poolDtlList);
			
			for(int iCnt = 0; iCnt < poolNameInfList.size(); iCnt++ ) {
				SJmoPoolNameInfo	poolNameInf = poolNameInfList.get(iCnt);
				
				int	iPoolIdx = Collections.binarySearch(poolDtlList, poolNameInf);
				if (iPoolIdx < 0) {
					// poolDtlListに含まれないpoolは削除
					poolNameInfList.remove(iCnt);
					// Stepping back keeps the loop on the element that shifted into the removed
					// slot: with names A, B, C and B missing, B is removed at index 1 and the next
					// pass checks C at index 1.
					iCnt--;
				}
			}

			Collections.sort(poolNameInfList, new SJctrPoolIndexForPoolNameComparator(poolNameInfList));
			
			for(SJmoPoolNameInfo	poolNameInf : poolNameInfList) {
				// Each pool item gets an argument array whose only element is its
				// SJmoPoolNameInfo.
				Object[] args = {poolNameInf};
				
				HashMap<String,Object>	item = dataModel.createItem(childeNodeData, args);

				if(!dataModel.addItem(item,  childeNodeData, args))	continue;
			}
		}
	}
}
