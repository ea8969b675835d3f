/*
 * Builds the confirmation table for editing an external path group, with two columns: path group
 * ID and subsystem name. All data comes from the confirm data cached in the data controller, not
 * from a model query, so the filter and range hooks return null. setModelData hands the base class
 * an empty model map. It then reads the cached confirm data through the proxy and registers its
 * subsystem and profile managers as basic data. getBasicDataList reads the same cache and returns
 * a one-row list holding a path group.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsConfirmDC;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrEditExtPathGrpsConfirmTableModel extends SJctrTableDataModel {

	/** パスグループ */
	private static final String KEY_PATHGPID = "COM_COL_PATHGPID";
	
	/** VMS */
	private static final String KEY_SUBSYSTEMNAME = "COM_COL_VMS";
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The result always has exactly one row: the path group of the first path info entry in
		// the first cached confirm data. The cache and that path info list must both be non-empty.
		List<SJmoExdPathGroupInfo> retlist = new ArrayList<SJmoExdPathGroupInfo>();

		
		SJctrEditExtPathGrpsConfirmDC dc = 
			(SJctrEditExtPathGrpsConfirmDC)this.getDataController();
		
		List<?> list = dc.getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
		SJctrEditExtPathGrpsConfirmData confirmData =
			(SJctrEditExtPathGrpsConfirmData) list.get(0);
		SJctrExdPathGroupPhysicalPathInfoTableKey pathInfo =
											confirmData.getPathInfo().get(0);
		
		SJmoExdPathGroupInfo  pathGrpInfo = pathInfo.getPathGroupInfo();
		retlist.add(pathGrpInfo);
		return retlist;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass ) {
		return null;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass ) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(
				KEY_PATHGPID));
		
		addColumn(new SJctrSubSystemNameColumnFromExdPathGroupInfo(
				KEY_SUBSYSTEMNAME));
	}
	
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The models argument is not used; the base class always receives a new empty map.
		Map<SJctrGetDirectWrapper, List<?>> map
				= new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		
		List<?>confirmDataList =
			(List<?>)getDataController().getProxy().getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
		
		// With no cached confirm data, only a log entry is written and no managers are registered.
		if(confirmDataList == null || confirmDataList.size() == 0){
			this.getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		
		SJctrEditExtPathGrpsConfirmData confirmData = (SJctrEditExtPathGrpsConfirmData)confirmDataList.get(0);
		
		setConfirmData(confirmData);
	}
	
	/**
	 * 確認情報を設定。<br>
	 * 
	 * @param  confirmData 確認情報
	 */
	public void setConfirmData(SJctrEditExtPathGrpsConfirmData confirmData) {
		// Each manager is registered under its manager class as the key.
		setBasicData(SJmoGetExdSubsystemInfoMgr.class, confirmData.getSubsystemMgr());
		setBasicData(SJmoGetExdProfileInfoMgr.class,   confirmData.getProfileMgr());
	}
	
}
