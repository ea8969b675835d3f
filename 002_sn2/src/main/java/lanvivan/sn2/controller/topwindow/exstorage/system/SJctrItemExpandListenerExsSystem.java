/*
 * Fills and clears the children of the external subsystem tree node when it is expanded or
 * collapsed. On expansion it reads the subsystem, resource-group, path-group, physical-path and
 * volume managers from the data controller. It keeps the subsystems that SJctrExtUtility reports
 * as usable and adds one child item per subsystem, passing the SJmoExdSubsystemInfo as the item's
 * argument. Collapsing removes every child node path recorded on the node. Later name, label and
 * selection handling reads that stored argument.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemExpandListenerExsSystem implements SJctrItemExpandListener {

	/**
	 * Finds the expanded node by its logical path and removes each child registered in the node's
	 * node-path-to-arguments map.
	 */
	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event){
			
		SJctrNewTreeDataModel							dataModel
			 = (SJctrNewTreeDataModel)event.getSource();
		String 											childeLogicalPath 						
			 = (String)event.getParameter();
		SJctrNodeData 									childeNodeData 			
			 = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);
		// The keys are copied into a new list, so the loop does not iterate the live key set while
		// items are being removed.
		List<String>									keyList											
			 = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
	  
		for(String childeNodePath : keyList){
	
			dataModel.removeItem(childeNodePath);
			
		}	  
		  
	}	
	
	
	/**
	 * The event source must be the tree data model, and its parameter must be the logical path of
	 * the node being expanded.
	 */
	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event){
		SJctrNewTreeDataModel							dataModel
			 = (SJctrNewTreeDataModel) event.getSource();	
		String 											childeLogicalPath 						
			 = (String) event.getParameter();
		SJctrNodeData 									childeNodeData
			 = (SJctrNodeData) dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);
		SJctrDataController 							dc
			 = dataModel.getDataController();
		SJctrUserController								uc
			 = dc.getOwner();
	
		
		// Managerの取得
		List<?> 										exdSubsystemInfoMgrList											
			 = dc.getModelData(SJmoGetExdSubsystemInfoMgr.class);
		// Each manager lookup that finds a null or empty list logs and returns before any child is
		// added, so the node is left without children; only the first element of each list is
		// used.
		if(exdSubsystemInfoMgrList == null 
			||  exdSubsystemInfoMgrList.size() == 0) {
			dc.getLogUty().putlog("treeExpanded", "There is no exdSubsystemInfoMgr.");
			return;
		}
		SJmoExdSubsystemInfoMgr 						exdSubsystemInfoMgr
			 = (SJmoExdSubsystemInfoMgr) exdSubsystemInfoMgrList.get(0);
		
		// RSGの取得
		List<?> 										allRsgList										
			 = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		if(allRsgList == null
			|| allRsgList.size() == 0) {
			dc.getLogUty().putlog("treeExpanded", "There is no allRsg.");
			return;
		}
		SJmoRSGgetAllRsgs 								allRsg	
			 = (SJmoRSGgetAllRsgs) allRsgList.get(0);
		SJctrResourceGroupUtility 						rsgUtil 
			 = new SJctrResourceGroupUtility(uc,  allRsg);
	
		
		List<?> 										pathGrpMgrList											
			 = dc.getModelData(SJmoGetExdPathGroupInfoMgr.class);
		if(pathGrpMgrList == null
			|| pathGrpMgrList.size() == 0) {
			dc.getLogUty().putlog("treeExpanded", "There is no pathGrpMgr.");
			return;
		}
		List<?> 										physicalPathMgrList											
			 = dc.getModelData(SJmoGetExdPhysicalPathInfoMgr.class);
		if(physicalPathMgrList == null
			|| physicalPathMgrList.size() == 0) {
			dc.getLogUty().putlog("treeExpanded", "There is no physicalPathMgr.");
			return;
		}
		SJmoExdPhysicalPathInfoMgr 						physicalPathMgr 
			 = (SJmoExdPhysicalPathInfoMgr) physicalPathMgrList.get(0);
		SJmoExdPathGroupInfoMgr 						pathGrpMgr
			 = (SJmoExdPathGroupInfoMgr) pathGrpMgrList.get(0);
		
		
		List<?>											exdVolMgrList
			 = dc.getModelData(SJmoGetExdVolumeInfoMgr.class);
		if(exdVolMgrList == null || exdVolMgrList.size() == 0) {
			dc.getLogUty().putlog("treeExpanded", "There is no exdVolMgr.");
			return;
		} 
		SJmoExdVolumeInfoMgr 							exdVolMgr = (SJmoExdVolumeInfoMgr) exdVolMgrList.get(0);
		
	  
		@SuppressWarnings("unused")
		SJctrExdPolicyData								exdPolicyData 	
			 = new SJctrExdPolicyData(uc);
		
		SJctrExtUtility									extUtil
			 = uc.getComUtility().getExtUtility();
		
		//サブシステムリストの読み込み。
		List<SJmoExdSubsystemInfo>						subsystemList = exdSubsystemInfoMgr.getAlExdSubsystemInfo(); 
		// The same usable-subsystem filter is applied as in the systems table model, so the tree
		// children and the table rows are selected by one rule from the same managers.
		List<SJmoExdSubsystemInfo>						exdSubsystemInfoList 	= extUtil.getUsableSubsystemInfo(rsgUtil, subsystemList, pathGrpMgr, physicalPathMgr, exdVolMgr);
		
		for(SJmoExdSubsystemInfo exdSubsystemInfo :  exdSubsystemInfoList){
			
			Object[] 									args   	 
								 = new Object[] {exdSubsystemInfo};
			HashMap<String, Object> 					item 		   
								 = dataModel.createItem(childeNodeData, args); 		
			// The single argument, the subsystem info, is passed both to item creation and to
			// addItem; when addItem returns false the subsystem is skipped and no child list is
			// set for it.
			if( !dataModel.addItem(item, childeNodeData, args) ) continue;
			
			String nodeName = SJctrNewTreeDataModel.Item.getName(item);
			// Each new child node is given an empty child list, looked up again by the name stored
			// in the created item.
			SJctrNewTreeDataModel.Item.setList(dataModel.getItem(nodeName), new ArrayList());			
		}
	}
	
}
