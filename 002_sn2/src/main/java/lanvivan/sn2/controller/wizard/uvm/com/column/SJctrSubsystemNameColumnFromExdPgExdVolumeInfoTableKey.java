/*
 * Column that shows a subsystem name for rows keyed by a table key combining a virtual parity
 * group with external volume information. Unlike the path-group variant, which looks records up
 * through a manager, getNeedModelData takes the subsystem and profile records already held by the
 * key. It returns them as a two-element list for the inherited display code.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdSubsystemInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPgExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

/**
 * 仮想Pgテーブルキーから取得するサブシステム名のカラムクラス.
 */
public class SJctrSubsystemNameColumnFromExdPgExdVolumeInfoTableKey extends SJctrSubSystemNameColumnFromExdSubsystemInfo {

    
    public SJctrSubsystemNameColumnFromExdPgExdVolumeInfoTableKey(String id){
        super(id);
    }
  
    
    // ===================================================================================
    // = 以下親クラスのオーバーライドメソッド
    // ===================================================================================
    
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The same four model kinds are requested as by the other table-key columns here, even
        // though the data below comes from the key itself.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);                   // 外部ボリューム情報一覧
        list.add(SJmoGetExdSubsystemInfoMgr.class);              // 外部サブシステム情報一覧
        list.add(SJmoGetExdProfileInfoMgr.class);                  // 外部プロファイル情報一覧
        list.add(SJmoGetExDVirtualPgInfo.class);                        // 外部仮想Pg情報一覧
        return list;
    }


    
    @SuppressWarnings("deprecation")
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        
        // テーブルキーからサブシステム情報を抜き出す
        SJctrExdPgExdVolumeInfoTableKey tableKey = (SJctrExdPgExdVolumeInfoTableKey)index;
        // No entry of modelData is read; the key is the only source, so its subsystem and profile
        // must be set before the table asks this column for data.
        SJmoExdSubsystemInfo subsystemInfo = tableKey.getSubsystemInfo();

        // テーブルキーからプロファイル情報を抜き出す
        SJmoExdProfileInfo profileInfo = tableKey.getProfileInfo();
           
        // 取得されたデータをリストに詰めて返す
        list.add(subsystemInfo);
        // Element 0 is the subsystem record and element 1 the profile record, matching the order
        // the path-group variant returns.
        list.add(profileInfo);
        return list;
    }
    
    
    
 



}
