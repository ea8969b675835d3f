/*
 * Builds the table model for the restore-pools confirmation step, listing each pool to recover
 * with name, RAID level, capacity, attribute, drive type, warning and depletion thresholds, and
 * volume count. getBasicDataList reads the recovery targets cached under "KEY_POOL_RECOVER" from
 * the restore confirm data controller, sorts a copy using the pool name info, and sets the open
 * and mainframe volume flags from it. setModelData ignores the fetched models and registers the
 * cached pool name info and task version lists as basic data.
 */
package lanvivan.sn2.controller.wizard.pool.restorepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrRestorPoolsConfirmTableModel extends SJctrTableDataModel {

	SJctrPoolIndexComparator poolIndexComparator = new SJctrPoolIndexComparator(); 

	public SJctrRestorPoolsConfirmTableModel(){
		super(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list, not null, is returned for every kind class.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		// The threshold column is added as a parent and fetched back by its key, so the warning
		// and depletion columns become its children rather than top-level columns.
		SJctrPoolThresholdColumn parent_PoolThreshold = null;
		//列追加
		//プール名
		addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		//RAIDレベル
		addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
		//プール容量
		addColumn(new SJctrPoolCapacityColumnFromPoolDetail("COM_COL_POOLCAP"));
		//属性
		addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR"));
		//ドライブタイプ
		addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE", true));
		//しきい値
		addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));
		//しきい値の子
		parent_PoolThreshold = (SJctrPoolThresholdColumn)super.getColumnInfo("COM_COL_THRES");
		//		警告
		parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
		//		枯渇
		parent_PoolThreshold.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
		//ボリューム数
		addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Throws error 31/22/107007 when nothing is cached under the recovery key. Otherwise it
		// returns a sorted copy and sets the capacity and DP flags to true unconditionally.
		List<?> mainKeyList = new ArrayList();  //返す値

		SJctrRestorePoolsConfirmDC spConfDC = (SJctrRestorePoolsConfirmDC) this.getDataController();

		//get cache data from data controller
		List<?> poolDtlList = spConfDC.getCache("KEY_POOL_RECOVER");//復旧対象プール
		List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>)spConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);//プール名
		
		if((null == poolDtlList) || (0 == poolDtlList.size())){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
	
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();		
			throw ctrExp;
		}
		// Copying here keeps the sort from reordering the data controller's cached list.
		List<SJmoPoolDetail> sortPoolDtlList = new ArrayList(poolDtlList);

		//sort pool detail list according to poolNumber of poolNameInfo
		Collections.sort(sortPoolDtlList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));

		//return main mainKeyList
		mainKeyList = sortPoolDtlList;
		//判定open or Mf flg for pool
		boolean bMFFlg = false;
		boolean bOpenFlg = false;

		// The scan stops once both an open and a mainframe pool have been seen, since neither flag
		// can change after that. Example: with pools [open, mainframe, open], the check at the
		// start of the third pass breaks out.
		for(int iCnt = 0 ; iCnt < mainKeyList.size() ; iCnt++){
			//オープンプール、メインフレームプールの存在チェック
			if(bOpenFlg && bMFFlg){
				//チェック終了
				break;
			}
			// The cast assumes every cached recovery entry is a pool detail.
			SJmoPoolDetail poolDetail = (SJmoPoolDetail)mainKeyList.get(iCnt);
			if(SJctrPoolUtility.isOpenPool(poolDetail)){
				//オープンフラグ
				bOpenFlg = true;
			} else if(SJctrPoolUtility.isMainframePool(poolDetail)){
				//メインフレームフラグ
				bMFFlg = true;
			}
		}

		//容量单位的有无
		setCapacityFlg(true);
		//Mainframe的有无
		setMainframeVolumeFlg(bMFFlg);
		//OPEN的有无
		setOpenVolumeFlg(bOpenFlg);
		//仮想ボリュームの有無
		setDpVolumeFlg(true);   
		
		//return
		return (List<?>) mainKeyList;
	}

	/**
	 * An empty map goes to the superclass in place of the fetched models. The name info is copied
	 * when present, but a null cache is passed on as null.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();

		super.setModelData(map);
		//プール名称情報
		List<SJmoPoolNameInfo> poolNameInfList = (List<SJmoPoolNameInfo>) this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		if(null != poolNameInfList){
			poolNameInfList = new ArrayList(poolNameInfList);
		}
		//復旧バージョン情報
		@SuppressWarnings("unchecked")
		List<SJctrPoolTaskVersion> versionList = (List<SJctrPoolTaskVersion>) this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		// One warning covers both lists. It fires if either the name info or the version list is
		// null or empty, and processing continues either way.
		if(null == poolNameInfList || 0== poolNameInfList.size() || null == versionList || versionList.isEmpty()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		}
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		// The version list was read from the proxy cache by the key's name string, but it is
		// registered here under the key itself.
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
	}

	/**
	 * Left empty, so no capacity unit info is built.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

}
