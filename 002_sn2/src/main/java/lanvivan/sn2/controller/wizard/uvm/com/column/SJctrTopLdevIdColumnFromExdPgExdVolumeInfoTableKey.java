/*
 * Top LDEV ID column for rows keyed by a table key that combines a virtual parity group with
 * external volume information, built on the shared top-LDEV-ID column in the common column
 * package. getNeedModelData takes the group straight from the key and returns it as the row's
 * data. When the group has LDEVs, it also stores the group's start LDEV in the inherited
 * ldevIndexMap under the table key.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPgExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 仮想Pgテーブルキーから取得する先頭LDEV-IDを扱うカラムクラス.  
 */
public class SJctrTopLdevIdColumnFromExdPgExdVolumeInfoTableKey
        extends lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo {
    
    // ===================================================================================
    // = メソッド群
    // ===================================================================================
    /**
     * 指定されたIDを持つ先頭LDEV-IDカラムクラスを生成する
     */
    public SJctrTopLdevIdColumnFromExdPgExdVolumeInfoTableKey(String id){
        super(id);
    }
  
  
    // ===================================================================================
    // = 以下親クラスのオーバーライドメソッド
    // ===================================================================================

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);                   // 外部ボリューム情報一覧
        list.add(SJmoGetExdSubsystemInfoMgr.class);              // 外部サブシステム情報一覧
        list.add(SJmoGetExdProfileInfoMgr.class);                  // 外部プロファイル情報一覧
        list.add(SJmoGetExDVirtualPgInfo.class);                        // 外部仮想Pg情報一覧
        return list;
    }


    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex ldev = null;
        
        // テーブルキーから仮想Pg情報を抜き出す
        SJctrExdPgExdVolumeInfoTableKey tableKey = (SJctrExdPgExdVolumeInfoTableKey)index;
        // The key is expected to carry a group, since the group's LDEV count is read below without
        // a null check.
        SJmoExDPgInfo exdPgInfo = tableKey.getExdPgInfo();
        
        // LDEVがある場合のみ先頭LDEVをマップに追加しておく
        if( exdPgInfo.getSNumOfLdev() != 0 ){
            ldev = exdPgInfo.getStartLdevId();
            // The map is created on first use, sized to the table's row count, and shared by all
            // rows of the column.
            if( ldevIndexMap == null ){
                ldevIndexMap = new HashMap<>(getTable().getRowCount());
            }
            // Rows whose group has zero LDEVs get no entry, so a lookup of such a key in
            // ldevIndexMap returns null.
            ldevIndexMap.put(index,ldev);
        }
        
        // 取得されたデータをリストに詰めて返す
        list.add(exdPgInfo);
        
        // The group is returned whether or not it has LDEVs, so deciding what to show is left to
        // the inherited code.
        return list;
    }



}
