/*
 * LDEV nickname column for rows keyed by a table key that combines a virtual parity group with
 * external volume information. It keeps the inherited display code and only replaces how a row's
 * data is found. getNeedModelData reads the virtual parity group held by the key and returns it as
 * a one-element list, without reading any entry of modelData.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPgExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;

/**
 * 仮想Pgテーブルキーから取得するLDEV-NICKNAMEを扱うカラムクラス.  
 */
public class SJctrTopLdevNameColumnFromExdPgExdVolumeInfoTableKey extends SJctrTopLdevNameColumn {
    
    // ===================================================================================
    // = メソッド群
    // ===================================================================================
    /**
     * 指定されたIDを持つLDEVニックネームカラムクラスを生成する
     */
    public SJctrTopLdevNameColumnFromExdPgExdVolumeInfoTableKey(String id){
        super(id);
    }
  
  
    // ===================================================================================
    // = 以下親クラスのオーバーライドメソッド
    // ===================================================================================


    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // External volume, subsystem, profile and virtual parity group kinds are requested, the
        // same four as the other table-key columns, though getNeedModelData reads none of them
        // directly.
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
        
        // テーブルキーから仮想Pg情報を抜き出す
        SJctrExdPgExdVolumeInfoTableKey tableKey = (SJctrExdPgExdVolumeInfoTableKey)index;
        // The group is passed on as the key holds it, with no null or LDEV-count check at this
        // point.
        SJmoExDPgInfo exdPgInfo = tableKey.getExdPgInfo();
            
        // 取得されたデータをリストに詰めて返す
        list.add(exdPgInfo);
        // The list always has exactly one element, the key's group, for the inherited code to work
        // from.
        return list;
    }

}
