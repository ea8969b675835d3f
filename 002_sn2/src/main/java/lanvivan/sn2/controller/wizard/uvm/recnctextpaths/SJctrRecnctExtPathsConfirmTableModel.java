/*
 * Table model for the reconnect confirmation screen, with one row per physical path and columns
 * for port ID, external WWN and subsystem name. Its rows and base data come from the cached
 * SJctrMainteExtPathsConfirmData rather than from a server query, so every model filter and range
 * it creates is null. setModelDataFromConfirmData stores the target port manager list that
 * getBasicDataList later reads to sort the rows. Because of that, the base data has to be set
 * before the rows are requested if they are to be sorted.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * パス貼り直し確認画面用のテーブルモデル。<br>
 *
 */
public class SJctrRecnctExtPathsConfirmTableModel extends SJctrTableDataModel {
	
	/** ID表示用のキー */
	protected static final String KEY_PTNAME = "COM_COL_PTNAME";
	
	/** WWN表示用のキー */
	private static final String KEY_HEADPTWWN = "COM_COL_HEADPTWWN";

	/** 名前表示用のキー */
	protected static final String KEY_SUBSYSTEMNAME = "COM_COL_VMS";
		
	/**
	 * テーブルモデルを生成する。
	 */
	public SJctrRecnctExtPathsConfirmTableModel() {
		super(false);
	}
	

	/**
	 * The cls argument is ignored. An empty list is returned when there is no cached confirm data
	 * or when its path list is null.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		
		List<?> retList = new ArrayList<Object>();
		List<?> confirmDataList = getDataController().getProxy()
		.getCache(SJctrMainteExtPathsConfirmData.class);
		
		if (confirmDataList != null && confirmDataList.size() != 0 ) {
			
			SJctrMainteExtPathsConfirmData  confirmData = null;
			confirmData =  (SJctrMainteExtPathsConfirmData ) confirmDataList.get(0);
			
			//表の主キーなので df表が使うtableKeyList
			List<SJmoExdPhysicalPathInfo> tableKeyList = confirmData.getExdPhysicalPathInfo();
			if (tableKeyList != null) {
				// A copy is sorted, so the confirm data's own path order is left unchanged.
				retList = new ArrayList<SJmoExdPhysicalPathInfo>(tableKeyList);
				
				//DFが持つターゲットポートのセットを使って並び替えをする
				List<?> targetPortMgrList = (List<?>)getBasicDataMap().get(SJmoGetExdTargetPortInfoMgr.class);
				// Rows are sorted by the first target port manager only when
				// setModelDataFromConfirmData has already stored a non-empty list; otherwise they
				// keep the confirm data's order.
				if(  targetPortMgrList != null && !targetPortMgrList.isEmpty()) {
					SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr) targetPortMgrList.get(0);
					SJctrExdPhysicalPathPortWWNComparator pathCmp = new SJctrExdPhysicalPathPortWWNComparator(targetPortMgr);
					//ソート
					Collections.sort(retList, pathCmp);
				}
			}
		}
		return retList;
	}


	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The models passed in are ignored, and an empty map goes to the base class; the real base
		// data is then taken from the cache.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		List<?> confirmDataList = getDataController().getProxy()
			.getCache(SJctrMainteExtPathsConfirmData.class);
		if(confirmDataList==null||confirmDataList.size()==0){
			// With no confirm data the base data stays empty, and this is only logged.
			getLogUty().putlog("setModelData","confirmData not found");
		} else {
			SJctrMainteExtPathsConfirmData confirmData 
				= (SJctrMainteExtPathsConfirmData) confirmDataList.get(0);
			setModelDataFromConfirmData(confirmData);
		}
	}
	
	/**
	 * 確認データから基本データを設定する。
	 * @param confirmData 確認データ
	 */
	protected void setModelDataFromConfirmData(
		SJctrMainteExtPathsConfirmData confirmData) {
		// Each list is stored under its get-kind class; the target port entry is the one
		// getBasicDataList reads back for sorting.
		setBasicData(SJmoGetExdTargetPortInfoMgr.class, confirmData.getExdTargetPortInfoMgr());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetail());
		setBasicData(SJmoGetExdSubsystemInfoMgr.class, confirmData.getExdSubsystemInfoMgr());
		setBasicData(SJmoGetExdProfileInfoMgr.class, confirmData.getExdProfileInfoMgr());
	}


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<?extends SJmoGetKind_IF> kindClass) {
		// Returns null for every kind, since nothing is fetched for this table.
		return null;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}


	/**
	 * Columns are added in display order: port ID, WWN, then subsystem name.
	 */
	@Override
	protected void initTable() {
		/* ID表示用のキー */
		addColumn(
				new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_PTNAME));
		
		/* WWN表示用のキー */
		SJctrExternalWWNColumnFromExdPhysicalPathInfo targetPortwwn_c 
		= new SJctrExternalWWNColumnFromExdPhysicalPathInfo(KEY_HEADPTWWN);
		addColumn( targetPortwwn_c );
		
		
		/* サブシステム名表示用のキー */
		SJctrSubSystemNameColumnFromExdPhysicalPathInfo vnNamecol = new SJctrSubSystemNameColumnFromExdPhysicalPathInfo(KEY_SUBSYSTEMNAME);
		addColumn(vnNamecol);
		
		// The port ID column and SJmoExdPhysicalPathInfo act as the row key for this table.
		setPrimaryColumn(KEY_PTNAME);
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);
	}
}
