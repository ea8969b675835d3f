/*
 * Supplies the rows and columns for the result table of the pool shrink wizard. initTable builds a
 * header tree with a pool name column and three parent columns (threshold, shrink capacity and
 * basic usable capacity), each parent holding two child columns. getBasicDataList returns a copy
 * of the cached pool volume detail list from the confirm data controller as the row list, and it
 * throws if that list is empty. setModelData ignores the map it receives and hands the parent an
 * empty one. It then copies the pool, pool name, LDEV, VDEV and PG detail lists, plus the original
 * LDEV and pool volume lists, from the proxy cache and stores each one as basic data for the
 * columns to read.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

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
import lanvivan.sn2.controller.com.column.SJctrDepletionThresholdFromPoolVolDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolBasicCapaAfterShrinkingColumnFromPoolVolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBasicCapaBeforeShrinkingColumnFromPoolVolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolVolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolShrinkCapacityAfterColumnFromPoolVolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolShrinkCapacityBeforeColumnFromPoolVolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolShrinkCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolVolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 *  プール縮小ウィザードモデル(結果テーブル)
 */
public class SJctrShrinkPoolResultTableModel extends SJctrTableDataModel {

    public SJctrShrinkPoolResultTableModel() {
        super(false);
        
    }
    
    /**
     * Builds the columns in display order, adding each parent before its children are attached.
     * Both capacity groups reuse the child ids COM_COL_BEFORE_CAP and COM_COL_AFTER_CAP, but under
     * different parents.
     */
    @Override
    protected void initTable() {
        
        //プール名
        addColumn(new SJctrPoolNameColumnFromPoolVolDetail("COM_COL_POOLNAME"));
        //閾値
        addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));
            // The cast depends on COM_COL_THRES having just been registered with an
            // SJctrPoolThresholdColumn. Looking it up again gives the typed reference that the two
            // threshold child columns are attached to.
            SJctrPoolThresholdColumn parent_PoolThreshold = null;
            parent_PoolThreshold = (SJctrPoolThresholdColumn) super.getColumnInfo("COM_COL_THRES");
            //閾値(warning)
            parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolVolDetail("COM_COL_THRES_WARNING"));
            //閾値(depletion)
            parent_PoolThreshold.addColumn(new SJctrDepletionThresholdFromPoolVolDetailColumn("COM_COL_THRES_DEPLETION"));
        //縮小容量
        addColumn(new SJctrPoolShrinkCapacityColumn("COM_COL_CAP"));
            //変更前
            getColumnInfo("COM_COL_CAP").addColumn(new SJctrPoolShrinkCapacityBeforeColumnFromPoolVolDetail("COM_COL_BEFORE_CAP"));
            //変更後
            getColumnInfo("COM_COL_CAP").addColumn(new SJctrPoolShrinkCapacityAfterColumnFromPoolVolDetail("COM_COL_AFTER_CAP"));
        //基本使用可能容量
        final SJctrParentColumn poolBasicCapParentsColumn = new  SJctrParentColumn("COM_COL_BASIC_CAP");//親となる列情報
        // The basic capacity parent is a plain SJctrParentColumn kept in a local variable. Its
        // children are therefore attached through that reference instead of being looked up with
        // getColumnInfo, as the other groups are.
        poolBasicCapParentsColumn.setPartsId("BASIC_USABLE_CAP_USED_TOTAL");
        addColumn(poolBasicCapParentsColumn);
            //変更前
            poolBasicCapParentsColumn.addColumn(new SJctrPoolBasicCapaBeforeShrinkingColumnFromPoolVolDetail("COM_COL_BEFORE_CAP"));
            //変更後
            poolBasicCapParentsColumn.addColumn(new SJctrPoolBasicCapaAfterShrinkingColumnFromPoolVolDetail("COM_COL_AFTER_CAP"));
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> mainKeyList = new ArrayList<SJmoPoolVolDetail>();
        
        // The cast requires this model to be attached to an SJctrShrinkPoolConfirmDC; any other
        // data controller causes a ClassCastException here.
        final SJctrShrinkPoolConfirmDC spConfDC = (SJctrShrinkPoolConfirmDC)getDataController();
        
        //キャッシュデータの取得
        final List<?> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(spConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
        
        mainKeyList = poolVolDtlList;
        
        // キャッシュデータの存在チェック
        if (null == mainKeyList || 0 == mainKeyList.size()) {
            // An empty cache list means there are no rows to show. Instead of returning an empty
            // table, the method logs a warning and throws the SJcException built from the error
            // code, so callers must be ready for that exception.
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
            // エラーコード(主キー情報の取得に失敗しました。)
            final SJctrError ctrErr = new SJctrError(31, 22, 107007);
            final SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
       
        // The returned list is a new ArrayList holding the cached elements, so reordering or
        // resizing it leaves the cached list itself unchanged.
        return mainKeyList;
    }

    /**
     * No search terms are built because all data comes from the cache. An empty list is returned,
     * never null.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // テーブルモデルではフィルターの設定は行わない。
        final List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is defined for any kind class; callers always receive null.
        return null;
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        
        // The models argument is not read. The parent receives an empty map, and every list the
        // columns need is taken from the proxy cache and registered through setBasicData below.
        final Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        
        super.setModelData(map);
        
        //キャッシュからデータの取得
        final List<SJmoPoolDetail>     poolDtlList     = new ArrayList<SJmoPoolDetail>(getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        final List<SJmoPoolNameInfo>   poolNameInfList = new ArrayList<SJmoPoolNameInfo>(getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        final List<SJmoLdevDetail>     ldevDtlList     = new ArrayList<SJmoLdevDetail>(getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		// Starts as an immutable empty list, so a missing original LDEV cache entry still leaves a
		// non-null list. Only a non-null entry is copied, through an unchecked cast to a list of
		// SJmoLdevDetail.
		List<SJmoLdevDetail>           orgLdevDtlList  = Collections.emptyList();
        {
		    //オリジナルのボリュームリスト取得
            List<SJmoLdevDetail> getList = (List<SJmoLdevDetail>) getDataController().getProxy().getCache(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST);
            if (getList != null) {
                orgLdevDtlList = new ArrayList<SJmoLdevDetail>(getList);
            }
		}
        final List<SJmoVdevDetail>     vdevDtlList     = new ArrayList<SJmoVdevDetail>(getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL));
        final List<SJmoPgDetail>       pgDtlList       = new ArrayList<SJmoPgDetail>(getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
        
        // Same pattern as the original LDEV list: it stays an empty list unless the cache returns
        // a non-null pool volume list, which is then copied.
        List<SJmoPoolVolDetail> orgPoolVolDtlList = Collections.emptyList();
        {
    		//オリジナルのプールボリュームリスト取得
            List<SJmoPoolVolDetail> getList = (List<SJmoPoolVolDetail>) getDataController().getProxy().getCache(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST);
            if (getList != null) {
                orgPoolVolDtlList = new ArrayList<SJmoPoolVolDetail>(getList);
            }
		}
        // キャッシュデータの存在チェック
        if (   null == poolDtlList     || 0 == poolDtlList.size()
            || null == poolNameInfList || 0 == poolNameInfList.size()
            || null == ldevDtlList 	   || 0 == ldevDtlList.size()
			|| null == orgLdevDtlList  || 0 == orgLdevDtlList.size()
            || null == orgPoolVolDtlList  || 0 == orgPoolVolDtlList.size()
         ){
            // Missing data is only logged here, unlike in getBasicDataList, which throws. The VDEV
            // and PG lists are not part of this check, and every list is still stored below even
            // when it is empty.
            SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }
        // 明示的に行うデータを設定する。
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,     poolDtlList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,   poolNameInfList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, 	 ldevDtlList);
		setBasicData(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST, orgLdevDtlList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL,     vdevDtlList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_PG_DETAIL,       pgDtlList);
        setBasicData(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST, orgPoolVolDtlList);

    }

}
