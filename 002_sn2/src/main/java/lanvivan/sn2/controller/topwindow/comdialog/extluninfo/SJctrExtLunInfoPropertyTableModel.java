/*
 * Builds the property table by turning each selected external volume into one row per non-null
 * logical path. Each row joins the volume, the path, its physical path and that path's target
 * port, all looked up through the owning controller's managers. getBasicDataList routes requests
 * for the row key class to getTableKeyList and leaves other classes to the parent model. The same
 * pass also stores the collected target ports as basic data under SJmoGetExdTargetPortInfoMgr.
 * initTable declares the columns, groups the IP address, TCP port and WWN/iSCSI name columns under
 * one parent column, and sets the primary column and the row class.
 */
package lanvivan.sn2.controller.topwindow.comdialog.extluninfo;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * ÒO}o­X^F}Ìæ¾·étBOæCÚ×DB`q[
 *  
 */
public class SJctrExtLunInfoPropertyTableModel extends SJctrTableDataModel {
		
		/** ANVstj[ID */
		public static final String KEY_ARYGRP		= "COM_COL_ARYGRP";
		
		/** D¦x[ID */
		public static final String KEY_PRIORITY 	= "COM_COL_PRIORITY";
		/** |[g¼[ID */
		public static final String KEY_PTNAME 		= "COM_COL_PTNAME";
		/** óMVID*/
		public static final String KEY_VIRTUAL_PORT_ID = "COM_COL_VPORT_ID";		
		/** [NûðªCîñ[v */
		public static final String KEY_PTTYPE 		= "COM_COL_PTTYPE";
		
		/** OÚ***/
		public static final String KEY_EXT = "COM_COL_EXT";
		
		/** IP AhXID**/
		public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
		
		/** TCPÔ***/
		public static final String KEY_TCP_PT_NUM = "COM_COL_TCP_PT_NUM";
		
		/** iSCSIº **/
		public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";
		
		/** LUNIDID */
		public static final String KEY_LUNID 		= "COM_COL_LUNID";
		
		/** Xe[^X*/
		public static final String KEY_STATUS = "COM_COL_STATUS";

		/** ÚW active/standby **/
		public static final String KEY_TGT_PT_AAS = "COM_COL_TGT_PT_AAS";
		
	
	/**
	 * {}l[Ìêóðæ¾·éBCKinÉ®ÁÄ¼[hîñðæ¾·é
	 * @return f[^
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelClass ) {
		/* Ô/*/
		ArrayList<SJmoSearchTerm_IF>retList = new ArrayList<SJmoSearchTerm_IF>();
		// No search terms are added, so the model is not filtered.
		return retList;
	}

	/**
	 * {}l[Ìímðæ¾·é
	 * @param modelClass C
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelClass ) {
		/* Ô/*/
		return null;
	}

	/**
	 * î{îñÌæ¾
	 * @param modelClass C
	 */
	@Override
	public List<?> getBasicDataList( Class<?> modelClass ) {
		/* Ô/*/
		List<?> ret ;
		// isAssignableFrom is true for the key class itself and for any superclass or interface of
		// it. For example, both SJctrExdPathGrpExdVolumeInfoTableKey.class and Object.class are
		// served by getTableKeyList.
		if (modelClass.isAssignableFrom(SJctrExdPathGrpExdVolumeInfoTableKey.class)) {
			/** æCîñxC[Lð\ªXg **/
			/* æCîñdiLªá@[Lªá@LÊéð\ªéjÉÆèç¦ èLîñ Zbg
			 * getTableKeyList¾ÆàæCîñÌÞ[Lð\ªé Lîñ
			 */
			ret = getTableKeyList();
		}else{
			/* ¼ÌîñÍeð\ */
			ret = super.getBasicDataList( modelClass );
		}
		return ret;
	}
	
	/**
	 * 	æCîñxC[Lð\ªXgÚ	 */
	private List<?> getTableKeyList(){
		/* Ô/*/
		List<SJctrExdPathGrpExdVolumeInfoTableKey> retList = new ArrayList<SJctrExdPathGrpExdVolumeInfoTableKey>();	
					
		// Throws ClassCastException if this model is owned by any other controller type.
		SJctrExtLunInfoPropertyDC dc = (SJctrExtLunInfoPropertyDC) getDataController();
		
		/* æCîñîñÚ×DB`FbNÎ*/
		List<?> selectDataList = dc.getExtLunInfoTableBasicDataList();
		
		/* æCîñxC[LÍq[PotÌ®Ì³L§ß
		 * configãÉe}lWÍ\ */
		SJctrPhysicalPathManager physicalPathMgr = dc.getPhysicalPathManager();
		SJctrTargetPortManager targetPortMgr = dc.getTargetPortManager();
		
		/* ÚW|[gÇ */
		ArrayList<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>();
		
		/* î{îñSÊí
		 * getBasicDataListÍ²Æ©É¼ñ¾*/
		for (Object selectObj : selectDataList){
			// This cast holds only for selections that pass checkStartData's element check.
			SJmoExdVolumeInfo selectVolumeInfo = (SJmoExdVolumeInfo)selectObj;

			/*OpXð oAPjÎ\eó¹*/
			EXDLogicalPath[] logicalPath = selectVolumeInfo.getRmiExdVolumeInfo().getLogicalPathList();
			
			// Null slots are skipped. For example, a volume whose path array is [p0, null, p2]
			// contributes two rows, built from p0 and p2 in that order.
			for(int index = 0; index < logicalPath.length ; index++ ){
				/* OpX */
				if(logicalPath[index]!= null){					
					/* ¨ÙID*/
					int physicalPathId = logicalPath[index].referPhysicalPathID();
					/* Î ¨Ù (xorg[Ný)*/
					SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getPhysicalPathInfo(physicalPathId);
					/* Ú[qID*/
					int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
					/* Ú[qîñÐ¨Ù¼æCîñLÌÚW|[_G[¹ */
					SJmoExdTargetPortInfo targetPortInfo =targetPortMgr.getTargetPortInfo(targetPortId);
					/* ÚW|[gîñÇLÊ */
					targetPortList.add(targetPortInfo);					
					/* SJctrExdPathGrpExdVolumeInfoTableKeyðÊ·é */
					SJctrExdPathGrpExdVolumeInfoTableKey tableKey
							= new SJctrExdPathGrpExdVolumeInfoTableKey(selectVolumeInfo,logicalPath[index],physicalPathInfo,targetPortInfo);					
					// Rows stay in selection order, and each volume's paths stay in array order
					// within it.
					retList.add(tableKey);
				}
			}

			/*ÚW|[gÇLpÌtBÉetH[g */
			SJmoExdTargetPortInfoMgr moTargetPortMgr = new SJmoExdTargetPortInfoMgr(targetPortList);
			// targetPortList is created outside the volume loop, so it keeps growing across
			// volumes. Each iteration wraps the ports gathered so far in a new manager and passes
			// it to setBasicData, so the call for the last volume carries the ports of every
			// volume. A port reached by several paths is added once per path. With an empty
			// selection, setBasicData is never called.
			List<SJmoExdTargetPortInfoMgr> moTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
			moTargetPortMgrList.add(moTargetPortMgr);
			
			/* Af[^Ó*/
			setBasicData(SJmoGetExdTargetPortInfoMgr.class, moTargetPortMgrList);
		}			
		
		// Holds one key per non-null logical path across all selected volumes, or is empty when
		// nothing is selected.
		return retList;
	}
	
	/**
	 * ÚK{iüs¤ÂÉ SmF íÖÌÏXi
	 */
	@Override
	protected void initTable() {
		
		/* ANVstj[ */
		addColumn(new SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_ARYGRP));
		
		/* D¦(|[g¼[) */
		addColumn(new SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PRIORITY));
		/* ¨Ùì(|[g¼) */
		addColumn(new SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTNAME));
		/* [Ny */
		addColumn(new SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTTYPE));
		/* óMVID*/
		addColumn(new SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_VIRTUAL_PORT_ID));
	
		/* OÚ(iSCSIM[öª½ß^O */
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		// This parts ID is set before the parent column is added, and the three columns that
		// follow hang under it rather than at the top level.
		external.setPartsId("EXTERNAL3");
		addColumn(external);
		
		/* IP AhX */
		SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey ipAddr = new SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_IP_ADDRESS);
		// The column is added to the external parent column, not to the table, so it appears
		// inside that group.
		external.addColumn(ipAddr);
		
		/* TCPÔ */
		SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey tcpPortNum = new SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_TCP_PT_NUM);
		external.addColumn(tcpPortNum);
		
		/* ÚWä/° iSCSIM[öª½ß^O */
		SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey wwnITName = new SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
		external.addColumn(wwnITName);
						
		/*LUNId */
		addColumn(new SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_LUNID));
		/*OpXÇÊíXe[^X */
		SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey sutatus = new SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_STATUS);
		/* CWI[uºÝ®é */
		SJctrPathDtlStatusColumnCellObject cellObj = new SJctrPathDtlStatusColumnCellObject();
		// The status column receives its cell object and item info before it is added to the
		// table.
		sutatus.setCellObj(cellObj);
		/* Ø*/
		sutatus.setItemInfo(1);
		
		// Column order on screen follows the order of the addColumn calls in this method.
		addColumn(sutatus);
		/* ÚW²Æ© active / standby */			
		addColumn(new SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_TGT_PT_AAS));
		
		/* ÂûL[ÌwèÍAápÌåL[¼Ø*/
		setPrimaryColumn(KEY_ARYGRP);
		
		/* ÂûL[ÌNXÍãLØÌ­Ìugà*/
		setPrimaryClass(SJctrExdPathGrpExdVolumeInfoTableKey.class);
	}
}
