/*
 * Builds the table of LDEVs that can be picked for a performance monitor graph. getBasicDataList
 * fetches LDEV details, nicknames and resource groups in one proxy request. It filters the LDEVs
 * by monitored CU or by external/drive type, sorts them by index, narrows them by resource group
 * and pairs each with its nickname, then caches the rows by class so a later call skips the fetch.
 * getDispMonitorObjects turns the selected rows into selection entries. Every row is an
 * SJmoLdevNicknameInfo, the primary class declared in initTable.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrLDEVIDColumnFromMonitorLDEV;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrLDEVNameColumnFromMonitorLDEV;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrEditGraphDispObjDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectDispTermInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * @brief 使用可能LDEVの表モデルクラス。　
 */
public class SJctrAvailableLDEVTableModel extends SJctrAvailableObjectsTableModel{

	private static final String	KEY_COL_LDEV_ID   ="COM_COL_LDEV_ID";
	private static final String	KEY_COL_LDEV_NAME ="COM_COL_LDEV_NAME";
	
	/**
	 * Holds the list most recently returned by getBasicDataList; it starts as an empty list and is
	 * replaced on every call.
	 */
	private List<SJmoLdevNicknameInfo> basicDataList = Collections.emptyList();
	
	@Override
	public List<?> getDispMonitorObjects() {
		
		// The rows are cast to SJmoLdevNicknameInfo because initTable declares that as the primary
		// class, and the result keeps the order that getSelectedRowDataOrder gives.
		List<?> selrows = getSelectedRowDataOrder();
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();
		SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
		//スラッシュ
		String slash = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.SLASH);
		
		for (SJmoLdevNicknameInfo  ldev : (List<SJmoLdevNicknameInfo>)selrows) {
			String obj  = getObjectString();
			String mon  = getMonitorDataString();
			// The label is the LDEV display form, then the slash guidance string, then the
			// nickname, so an LDEV whose placeholder nickname is "" gets a label that ends in the
			// slash.
			String objID= ldevUtil.toLdevDisplay(ldev) + slash + ldev.getStrNickname() ;
			
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, objID, ldev , getComboInfos());
			ret.add(selInfo);
		}
		return ret;
	}
	
	/**
	 * @brief 使用可能LDEV表の列を追加します。　
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrLDEVIDColumnFromMonitorLDEV(KEY_COL_LDEV_ID));
		addColumn(new SJctrLDEVNameColumnFromMonitorLDEV(KEY_COL_LDEV_NAME));
		// The LDEV ID column is the key column, and its rows are matched through
		// compareTableObject.
		setPrimaryColumn(KEY_COL_LDEV_ID);
		setPrimaryClass(SJmoLdevNicknameInfo.class);
		
	}

	@Override
	public int compareTableObject(Object listData, Object rowObject){
		int ret=0;
		
		SJmoLdevNicknameInfo obj1 = (SJmoLdevNicknameInfo)listData;
		SJmoLdevNicknameInfo obj2 = (SJmoLdevNicknameInfo)rowObject;
		
		// Ordering and matching of a list element against a row rely entirely on
		// SJmoLdevNicknameInfo.compareTo.
		ret = obj1.compareTo(obj2);
		
		return ret;
	}
	
	/**
	 * @brief このクラスが保持する全BasicDataオブジェクトのリストを返す　
	 * 
	 * @param cls リスト要素としたクラス
	 * @return クラスの要素のリスト。要素0のリストを返すことはあるが、nullを返すことはない。
	 */	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		getLogUty().putlog("getBasicDataList", "Strat");
		
		Map<Class<?> , List<?> > datamap = getBasicDataMap();
		
		// A null entry means no rows are cached for this class yet; a cached list is reused as it
		// is, without a new fetch.
		List<?>  ldevTableData = datamap.get(SJmoLdevNicknameInfo.class);
		
		if(ldevTableData==null){
			
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
			SJctrEditGraphDispObjDC dc = (SJctrEditGraphDispObjDC)getDataController();

			//画面表示に必要なクラスのデータを取得するDM処理を設定.
			SJmoGetKind_IF kindDetail = new SJmoGetLdevDetail();
			SJmoGetRange_IF rangeDetail = null;
			List<SJmoSearchTerm_IF> detailFilterList= Collections.emptyList();
			SJmoGetDirect directDetail = new SJmoGetDirect(kindDetail, rangeDetail, detailFilterList);
			SJctrGetDirectWrapper wrapperDetail = new SJctrGetDirectWrapper(directDetail);
			// Cache mode is turned off on each wrapper so that the proxy request is asked for
			// current data.
			wrapperDetail.setCacheMode(false);
			set.add(wrapperDetail);
			
			SJmoGetKind_IF kindNickname = new SJmoGetLdevNicknameInfo();
			SJmoGetRange_IF rangeNickname = null;
			List<SJmoSearchTerm_IF> nicknameFilterList= Collections.emptyList();
			SJmoGetDirect directNickname = new SJmoGetDirect(kindNickname, rangeNickname, nicknameFilterList);
			SJctrGetDirectWrapper wrapperNickname = new SJctrGetDirectWrapper(directNickname);
			wrapperNickname.setCacheMode(false);
			set.add(wrapperNickname);
			
			SJmoGetKind_IF kindRsg = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF rangeRsg = null;
			List<SJmoSearchTerm_IF> filterListRsg= Collections.emptyList();

			SJmoGetDirect directRsg = new SJmoGetDirect(kindRsg, rangeRsg, filterListRsg);
			SJctrGetDirectWrapper wrapperRsg = new SJctrGetDirectWrapper(directRsg);
			wrapperRsg.setCacheMode(false);
			set.add(wrapperRsg);

			
			getLogUty().putlog("getBasicDataList", "get Model Data Start");
			// The three requests go out in one call, and the results are keyed by wrapper, which
			// is why each wrapper is kept in a local for the lookups below.
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
			getLogUty().putlog("getBasicDataList", "get Model Data End");

			List<SJmoLdevDetail>data = (List<SJmoLdevDetail>)getRMIData(map,wrapperDetail);
			List<SJmoLdevNicknameInfo>nicknameData = (List<SJmoLdevNicknameInfo>)getRMIData(map,wrapperNickname);
			List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getRMIData(map, wrapperRsg);
			
			
			SJctrSelectDispTermInfo termInfo = dc.getSelectDispTermInfo();

			//取得したLDEV情報を元に、モニタ対象のLDEVを抽出する。
			List<SJmoLdevDetail> ldevs = new ArrayList<SJmoLdevDetail>();
			// A monitoring data type of 0 filters by the target CU list from the monitoring info;
			// any other value filters only on LDEV attributes.
			if(termInfo.getMonDataType() == 0){
				//モニタ対象CUの設定がある場合は、CUで絞込むする。
				//扱っているCUが外部接続ストレージのLDEVなのか、
				//ホストドライブのLDEVなのかの絞込も行う。
				MonMonitoringInfoLDKC monMonitor = dc.getMonMonitoringInfo();
				Robj_interface_MonMonitoringCU[] targetCUs = monMonitor.getTargetCU();
				for(SJmoLdevDetail d: data){
					// Because && binds tighter than ||, an LDEV is skipped when the object type is
					// external storage and the LDEV is not external, or when the monitor data is a
					// drive type and the LDEV is external.
					if( (getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_EXTERNALSTORAGE)
							&&  !SJctrOptionMonitorUtility.isExternal(d.getIFB4())
							|| (SJctrMonitorPerformanceUtility.isMonDataDrive(getMonData1()) 
									&& SJctrOptionMonitorUtility.isExternal(d.getIFB4())))){
							continue;
					}
					// The first CU that matches on both CU and LDKC decides the outcome, and the
					// break ends the scan even when that CU is not a target. An LDEV whose CU
					// appears in no entry is therefore never added.
					for(Robj_interface_MonMonitoringCU targetCU: targetCUs){
						if(d.getSCu() == targetCU.getSCU()
								&& d.getSLdkc() == targetCU.getSLDKC()){
							
							if(targetCU.isTarget()){
								//モニタ対象のCUに属するLDEVのため、抽出対象とする。
								ldevs.add(d);
							}
							break;
						}
					}
				}
			}else{
				//モニタ対象CUの設定がない場合は、LDEV情報からの絞込のみ。
				//RSGでもしぼる。
				if(getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_EXTERNALSTORAGE)){
					for(SJmoLdevDetail d: data){
						if(SJctrOptionMonitorUtility.isExternal(d.getIFB4())){
							ldevs.add(d);
						}
					}
				}else{
					if (SJctrMonitorPerformanceUtility.isMonDataDrive(getMonData1())){
						for(SJmoLdevDetail d: data){
							if(SJctrOptionMonitorUtility.isExternal(d.getIFB4())){
								continue;
							}
							ldevs.add(d);
						}
					}else{
						ldevs.addAll(data);
					}
				}
			}
			
			//LDEVをインデックス順に並び替える.
			Comparator<SJmoLdevDetail> comp = new Comparator<SJmoLdevDetail>() {
				@Override
				public int compare(SJmoLdevDetail o1, SJmoLdevDetail o2) {
					int ret = 0;
					// A new index comparator is built on each comparison, and it orders the LDEVs
					// by their index.
					SJctrLdevIndexComparator ldevcomp = new SJctrLdevIndexComparator();
					ret = ldevcomp.compare(o1, o2);
					return ret;
				}
			};
			getLogUty().putlog("getBasicDataList", "LDEV sort Start");
			Collections.sort(ldevs, comp);
			getLogUty().putlog("getBasicDataList", "LDEV sort End");
			
			// Only the first resource group record is used for narrowing, and when none is
			// returned the sorted list is left as it is.
			if(allRsgsList.size()>0){
				SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgsList.get(0));
				List<? extends SJmoLdevIndex> rsgLdevs =rsgUtil.extractLdev(ldevs);
				ldevs = (List<SJmoLdevDetail>) rsgLdevs;
			}
			
			
			// The nicknames are keyed by index key; if two share a key, the later entry overwrites
			// the earlier one.
			Map<String , SJmoLdevNicknameInfo>id_nicknameMap = new HashMap<String , SJmoLdevNicknameInfo>();
			for(SJmoLdevNicknameInfo ldevNickname :nicknameData){
				id_nicknameMap.put(ldevNickname.getIndexKey(),ldevNickname);
			}

			List<SJmoLdevNicknameInfo> nicknames = new ArrayList<SJmoLdevNicknameInfo>();

			for(SJmoLdevDetail ldev:ldevs){
				String id = ldev.getIndexKey();
				// An LDEV with no nickname gets a placeholder that carries its LDKC, CU and LDEV
				// numbers and an empty name. Every filtered LDEV thus becomes exactly one row, in
				// sorted order.
				if(id_nicknameMap.get(id) != null){
					nicknames.add(id_nicknameMap.get(id));
				}else{
					//ニックネーム情報がないLDEVは空のニックネームで追加する
					SJmoLdevNicknameInfo tmp = new SJmoLdevNicknameInfo();
					tmp.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
					tmp.setStrNickname("");
					nicknames.add(tmp);
				}
			}
			
			ldevTableData = nicknames;
			
			
			// The rows are saved through setTableCacheData under the same class key that the
			// lookup above reads.
			setTableCacheData(SJmoLdevNicknameInfo.class, ldevTableData);
		}
		
		
		basicDataList = (List<SJmoLdevNicknameInfo>)ldevTableData;
		
		getLogUty().putlog("getBasicDataList", "End");
		return basicDataList;
	}
}
