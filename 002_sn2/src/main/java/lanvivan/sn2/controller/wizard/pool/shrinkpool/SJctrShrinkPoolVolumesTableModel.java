/*
 * Supplies the volumes table of the pool shrink wizard, with one row per cached LDEV detail.
 * initTable sets up eight LDEV columns and marks the emulation type column as unsupported when
 * SJctrDataController.isHM() is true. getBasicDataList reads the cached LDEV and pool detail lists
 * from the confirm data controller and throws if either is empty. It then sorts the LDEV copy,
 * stores the pool details as basic data and sets the capacity flags according to the kinds of
 * volumes found. setModelData adds the cached LDEV nickname list, and makeCapacityUnitInfo is
 * overridden to do nothing.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationSpaceUsedColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolVolCapacityColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 *  プール縮小ウィザードモデル(VOLUMESテーブル)
 */
public class SJctrShrinkPoolVolumesTableModel extends SJctrTableDataModel {

    public SJctrShrinkPoolVolumesTableModel() {
        super(false);
        
    }
    
    @Override
    protected void initTable() {
        //LDEV ID
        addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
        //LDEV Name
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        //Array Group
        addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
        
        //Emulation Type
        final SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
        // The column is added whether or not HM is true. setSupportColumn(false) only marks it as
        // unsupported, so its position among the added columns is the same in both cases.
        if (SJctrDataController.isHM()) {
            // HMの場合項目を表示しない
            emuTypeCulm.setSupportColumn(false);
        }
        addColumn(emuTypeCulm);
        
        //capacity
        addColumn(new SJctrPoolVolCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        
        //Attribute
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
        
        //Virtual Mode
        addColumn(new SJctrVirtualizationModeColumnFromLdevDetail("COM_COL_VIRTUAL_MODE"));
        //Page Usage
        addColumn(new SJctrVirtualizationSpaceUsedColumnFromLdevDetail("COM_COL_VIRTUAL_SPACE_USED"));
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> mainKeyList = new ArrayList<SJmoLdevDetail>();
        
        // The cast requires the data controller to be an SJctrShrinkPoolConfirmDC; any other type
        // causes a ClassCastException.
        final SJctrShrinkPoolConfirmDC spConfDC = (SJctrShrinkPoolConfirmDC)getDataController();
        
        //キャッシュデータの取得
        final List<?> ldevDtlList = new ArrayList<SJmoLdevDetail>(spConfDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
        final List<?> selectPoolDetaList = new ArrayList<>(spConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));

        // The LDEV list is checked before sorting and the pool detail list after it. An empty list
        // in either case raises the same exception, so no rows are returned without pool details.
        if (null == ldevDtlList || 0 == ldevDtlList.size()) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
            // エラーコード(主キー情報の取得に失敗しました。)
            final SJctrError ctrErr = new SJctrError(31, 22, 107007);
            final SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
        //ソートを実施
        Collections.sort((List<SJmoLdevDetail>)ldevDtlList);
        
        // mainKeyList now points at the sorted copy, so rows follow the natural ordering of
        // SJmoLdevDetail. The unchecked cast above assumes every cached element is an
        // SJmoLdevDetail.
        mainKeyList = ldevDtlList;
       
        if (null == selectPoolDetaList || 0 == selectPoolDetaList.size()) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
            // エラーコード(主キー情報の取得に失敗しました。)
            final SJctrError ctrErr = new SJctrError(31, 22, 107007);
            final SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
        
        // The pool detail list is registered here, during the row fetch, while the nickname list
        // is registered later in setModelData.
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, selectPoolDetaList);

        
        // 容量に関わるフラグをセットする。
        {
            // The loop stops at the first LDEV that is either open or mainframe, so at most one of
            // these two flags becomes true. For example, with rows [mainframe, open] only bMFFlg
            // is set, and if no LDEV matches either test, both stay false.
            boolean bMFFlg = false;
            boolean bOpenFlg = false;
            
            /*
             * 容量ユーティリティの取得
             */
            getComUtility().getCapacityUtility();
            
            // LDEVリスト
            for (int iCnt = 0; iCnt < mainKeyList.size(); iCnt++) {
                // Each element is cast back to SJmoLdevDetail; the list is the sorted LDEV copy.
                final SJmoLdevDetail ldevDtl = (SJmoLdevDetail)mainKeyList.get(iCnt);
                
                if (SJctrLdevUtility.isOpenVolume(ldevDtl)) {
                    bOpenFlg = true;
                    break;
                } else if (SJctrLdevUtility.isMFVolume(ldevDtl)) {
                    bMFFlg = true;
                    break;
                }
            }
            
            // フラグのセット
            setCapacityFlg(true);
            setMainframeVolumeFlg(bMFFlg);
            setOpenVolumeFlg(bOpenFlg);
            // Like the capacity flag, the DP volume flag is set true unconditionally; only the
            // mainframe and open flags depend on the loop.
            setDpVolumeFlg(true);
            
            
        }
        
        return mainKeyList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // テーブルモデルではフィルターの設定は行わない。
        final List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        // No filter terms are needed because the data comes from the cache. An empty list is
        // returned, never null.
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is defined for any kind class; null is always returned.
        return null;
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        
        // The models argument is ignored and the parent receives an empty map. The nickname list
        // is then read from the proxy cache instead.
        final Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        
        super.setModelData(map);
        
        //キャッシュからデータの取得
        final List<SJmoLdevNicknameInfo> ldevNameInfList = new ArrayList<SJmoLdevNicknameInfo>(getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
        
        // キャッシュデータの存在チェック
        if (   null == ldevNameInfList || 0 == ldevNameInfList.size()){
            // An empty nickname list is only logged, not thrown, and it is still stored below.
            SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }
        // 明示的に行うデータを設定する。
        setBasicData(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO,   ldevNameInfList);

    }
    
	/**
	 * Overridden with an empty body, so whatever the parent class does in this step is not done
	 * for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// 処理なし
	}

}
