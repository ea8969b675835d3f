/*
 * Column that shows, for each external volume row, the ID of the first LDEV in the row's virtual
 * parity group, and sorts rows by that LDEV. getNeedModelData finds the group through the virtual
 * parity group manager, returns it as the row's data and also records it in exdPgMap under the row
 * object. toDispString formats the group's start LDEV with the table's LDEV utility. The
 * comparator from createObjectComparator reads exdPgMap, so data must be fetched for every row
 * before sorting.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 外部ボリューム情報から取得する先頭LDEV-IDを扱うカラムクラス.
 */
public class SJctrTopLdevIDColumnFromExdVolumeInfo extends SJctrColumn {
    
    // ===================================================================================
    // = メンバ変数
    // ===================================================================================
    /** テーブル行の外部ボリューム情報と仮想Pgのマップ */
    protected Map<SJmoExdVolumeInfo, SJmoExDPgInfo>  exdPgMap = null;


    
    // ===================================================================================
    // = メソッド群
    // ===================================================================================
    /**
     * 指定されたIDを持つ先頭LDEV-IDカラムクラスを生成する
     */
    public SJctrTopLdevIDColumnFromExdVolumeInfo(String id){
        super(id);
        setPartsId("TOP_LDEV_ID");
    }
  
    
    // ===================================================================================
    // = 以下SJctrColumnクラスの拡張
    // ===================================================================================
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);
        list.add(SJmoGetExDVirtualPgInfo.class);
        return list;
    }


    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;


        // 仮想Pgの取得
        SJctrVpgManager vpgMgr  = (SJctrVpgManager) modelData.get(SJctrVpgManager.class).get(0);
        EXDExternalVolume rmiExdVol = volumeInfo.getRmiExdVolumeInfo();
        // The group is found by the volume's IFB4 and IPG values and may be null when no group
        // matches.
        SJmoExDPgInfo pgInfo = vpgMgr.getVpgInfo(rmiExdVol.getIFB4(),rmiExdVol.getIPG());
            
        // マップに行オブジェクトと仮想Pgを追加しておく
        if( exdPgMap == null){
            // The map is created on first use, sized to the table's row count, and shared by every
            // row of this column.
            exdPgMap = new HashMap<SJmoExdVolumeInfo, SJmoExDPgInfo>(getTable().getRowCount());
        }
        // Recording the row-to-group pair here is what lets the comparator work on raw row
        // objects; a row whose lookup returned null is stored with a null value, which the
        // comparator treats as having no group.
        exdPgMap.put(volumeInfo,pgInfo);
        

        // 取得されたデータをリストに詰めて返す
        list.add(pgInfo);
        // The group itself, not its start LDEV, is returned, so toDispString decides whether there
        // is anything to show.
        return list;
    }
    
    
    @Override
    public String toDispString(List<?> dataList) {

        String ret = "";
        SJmoLdevIndex ldev = null;
        
        // 先頭LDEV情報
        SJmoExDPgInfo pgInfo = (SJmoExDPgInfo)dataList.get(0);
        if( (pgInfo != null) && (pgInfo.getSNumOfLdev() != 0) ){
            // A null group or one with zero LDEVs leaves ldev null, and the cell then shows the
            // empty string.
            ldev = pgInfo.getStartLdevId();
        }
        
        // 表示文字列の生成
        if( ldev != null ){
            // Formatting is delegated to the LDEV utility obtained from the table's common utility
            // object.
            SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
            ret = util.toLdevDisplay(ldev); 
        }
        
        return ret;
    }
    
    @Override
    public int getFilterType(){
            // LDEVインデックス用のフィルタ種別
            return 16;
    }
    
    @Override
    public int getSortType(){
        // LDEVインデックス用のソート種別
        return 3;
    }
    
    /**
     * Sorts rows by the starting LDEV of each row's virtual parity group, delegating the
     * comparison to SJctrLdevIndexComparator. Rows without a group sort first.
     */
    @Override
    protected Comparator<Object> createObjectComparator(){
        // The anonymous subclass turns row objects into start LDEVs before handing them to the
        // inherited compare.
        return new SJctrLdevIndexComparator(){
           @Override
            public int compare(Object o1, Object o2){
               int result = 0;
               // 仮想Pgが無い行は先頭に並べる
               SJmoExDPgInfo pg1 = exdPgMap.get(o1);
               SJmoExDPgInfo pg2 = exdPgMap.get(o2);
               if( (pg1 == null) || (pg2 == null) ){
                   // Each side counts 0 without a group and 1 with one: no group against a group
                   // gives 0 - 1 = -1, a group against none gives 1 - 0 = 1, and two rows without
                   // groups compare equal at 0.
                   return ((pg1 == null) ? 0 : 1) - ((pg2 == null) ? 0 : 1);
               }
               // 比較対象を行オブジェクトから先頭LDEV情報に変換
               SJmoLdevIndex ldev1 = getCompareValue(o1);
               // Reached only when both rows have a group, so the map lookups inside
               // getCompareValue return non-null groups here.
               SJmoLdevIndex ldev2 = getCompareValue(o2);
               return super.compare(ldev1, ldev2);
           }
           // 行オブジェクトに対応する仮想Pgの先頭LDEVを返す
           private SJmoLdevIndex getCompareValue(Object obj){
               // Depends on the caller having already checked that the row has a non-null group in
               // exdPgMap.
               SJmoExDPgInfo pg = exdPgMap.get(obj);
               SJmoLdevIndex ldev = pg.getStartLdevId();
               return ldev;
           }
       };
       
    }
}
