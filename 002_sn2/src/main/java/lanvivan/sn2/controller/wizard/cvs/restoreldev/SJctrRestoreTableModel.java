/*
 * Defines the unpaged table of LDEVs shown while restoring virtual volumes, with eight columns set
 * up by initTable. Rows are not taken from fetched models. setModelData ignores the map it
 * receives and reads the first SJctrRestoreConfirmData entry from the data controller's proxy
 * cache instead. From that entry it feeds the full LDEV detail list and the LUSE list as base
 * data. getBasicDataList reads the same cache entry but returns its LDEV detail list.
 * createModelFilter and createModelRange attach no filter and no range for any kind.
 */
package lanvivan.sn2.controller.wizard.cvs.restoreldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/**
 * 仮想ボリュームの復旧ウィザードのテーブルモデルクラスです。<br>
 */
public class SJctrRestoreTableModel extends SJctrTableDataModel
{
    
    /** テーブルカラムキー */
    public static final String KEY_COL_LDEVID    = "COM_COL_LDEVID";   //LDEV ID
    /**
     * Each key is passed to its column's constructor in initTable. The column order comes from the
     * addColumn calls there, not from this list; the pool-name column, for example, is fourth.
     */
    public static final String KEY_COL_LDEVNAME  = "COM_COL_LDEVNAME"; //LDEV 名
    public static final String KEY_COL_ARYGRP    = "COM_COL_ARYGRP"; //アレイグループ/プール
    public static final String KEY_COL_EMUTYPE   = "COM_COL_EMUTYPE"; //エミュレーションタイプ
    public static final String KEY_COL_LDEVCAP   = "COM_COL_LDEVCAP"; //容量
    public static final String KEY_COL_VOLTYPE   = "COM_COL_VOLTYPE"; //ボリュームタイプ
    public static final String KEY_COL_POOLNAME  = "COM_COL_POOLNAME"; //プール名
    public static final String KEY_COL_LDEVATTR  = "COM_COL_LDEVATTR"; //LDEV属性
    
    
    /**
     * コンストラクタ<br>
     */
    public SJctrRestoreTableModel()
    {
        // ページングは行わない
        super.setPaging(false);
    }
    
    
    /**
     * {@inheritDoc}<br>
     * 
     * @param kindClass
     *            {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            final Class<? extends SJmoGetKind_IF> kindClass)
    {
        // Returns a fresh empty list for every kind class, so no search term narrows any request.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }
    
    
    /**
     * {@inheritDoc}<br>
     * 
     * @param kindClass
     *            {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    protected SJmoGetRange_IF createModelRange(final Class<? extends SJmoGetKind_IF> kindClass)
    {
        // Every kind class gets a null range.
        SJmoGetRange_IF ret = null;
        return ret;
    }
    
    
    /**
     * {@inheritDoc}<br>
     */
    @Override
    protected void initTable()
    {
        //LDEV ID
        addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));
        //LDEV 名
        addColumn(new SJctrLdevNameFromLDEVDetailColumn(KEY_COL_LDEVNAME));
        //アレイグループ/プール
        addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_COL_ARYGRP));
        //プール名
        addColumn(new SJctrPoolNameFromLDEVDetailColumn(KEY_COL_POOLNAME));
        //エミュレーションタイプ
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));
        //容量
        addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_COL_LDEVCAP));
        //ボリュームタイプ
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_COL_VOLTYPE));
        //LDEV属性
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_LDEVATTR));
    }
    
    
    /**
     * 確認データのキャッシュからモデルデータを設定します。<br>
     */
    @Override
    protected void setModelData(final Map<SJctrGetDirectWrapper, List<?>> models)
    {
        // The models argument is never read. The superclass receives a new empty map, and rows
        // come only from the confirmation cache below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        
        super.setModelData(map);
        
        // データ設定
        List<?> confirmDataList = this.getDataController().getProxy()
                .getCache(SJctrRestoreConfirmData.class);
        
        // With no cached confirmation data, the method logs and returns, so no base data is set
        // after the empty map.
        if ((null == confirmDataList) || (0 == confirmDataList.size()))
        {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        
        // Only the first cached entry is used, the same one that
        // SJctrRestoreSubWizard.constructConfirmData reads.
        SJctrRestoreConfirmData confirmData = (SJctrRestoreConfirmData) confirmDataList.get(0);

        // LDEV詳細情報をセット
        if (null != confirmData.getAllLdevDetailList())
        {
            // Uses getAllLdevDetailList as the LDEV detail base data, whereas getBasicDataList
            // returns getLdevDetailList.
            setBasicData(SJmoGetLdevDetail.class, confirmData.getAllLdevDetailList());
        }

        // LDEVのLUSE情報をセット
        if (null != confirmData.getLdevLuseList())
        {
            // The LUSE list is registered under SJmoGetLdevLuseInfo and skipped when null, so
            // columns then find no LUSE data.
            setBasicData(SJmoGetLdevLuseInfo.class, confirmData.getLdevLuseList());
        }
    }
    
    
    /**
     * {@inheritDoc}
     * @param cls {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public List<?> getBasicDataList(final Class<?> cls)
    {
        List<?> confirmDataList = null;
        
        // データリストを設定
        confirmDataList = this.getDataController().getProxy()
                .getCache(SJctrRestoreConfirmData.class);
        // A missing or empty cache is logged with two extra arguments, null and 30000, and yields
        // a new empty list instead of null.
        if ((confirmDataList == null) || (confirmDataList.size() == 0))
        {
            getLogUty()
                    .putlog("getBasicDataList", "confirmDataList not found", null,
                            30000);
            return new ArrayList<Object>();
        }
        // Ignores cls and returns the entry's LDEV detail list for any class. That list can be
        // null if the confirmation data has none.
        SJctrRestoreConfirmData confirmData = (SJctrRestoreConfirmData) confirmDataList.get(0);
        // 基礎データを設定
        return confirmData.getLdevDetailList();
    }
    
}
