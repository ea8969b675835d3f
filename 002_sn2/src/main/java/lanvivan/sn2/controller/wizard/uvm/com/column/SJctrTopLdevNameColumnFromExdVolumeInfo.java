/*
 * LDEV nickname column for external volume rows, built on the column that takes LDEV indexes
 * directly. getNeedModelData finds the row's virtual parity group through the virtual parity group
 * manager and takes the group's start LDEV when the group has LDEVs. It then asks the LDEV
 * nickname manager for that LDEV's nickname record. The result is a one-element list holding the
 * record or null, which the parent column works from.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrLdevNickNameManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 外部ボリューム情報から取得するLDEV-NICKNAMEを扱うカラムクラス.  
 */
public class SJctrTopLdevNameColumnFromExdVolumeInfo extends SJctrTopLdevNameColumnFromLdevIndex {
    
    // ===================================================================================
    // = メソッド群
    // ===================================================================================
    /**
     * 指定されたIDを持つLDEVニックネームカラムクラスを生成する
     */
    public SJctrTopLdevNameColumnFromExdVolumeInfo(String id){
        super(id);
    }
  
  
    // ===================================================================================
    // = 以下親クラスのオーバーライドメソッド
    // ===================================================================================
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);                    // 外部ボリューム情報
        list.add(SJmoGetExDVirtualPgInfo.class);                        // 仮想Pg情報
        list.add(SJmoGetLdevNicknameInfo.class);                    // LDEVニックネーム情報
        list.add(SJmoGetExdVolumeInfoMgr.class);                    // 外部ボリューム情報
        return list;
    }


    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex ldevIndex = null;
        SJmoLdevNicknameInfo nickname = null;
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;


        // 仮想Pgの取得
        SJctrVpgManager vpgMgr  = (SJctrVpgManager) modelData.get(SJctrVpgManager.class).get(0);
        EXDExternalVolume rmiExdVol = volumeInfo.getRmiExdVolumeInfo();
        // The group is found by the volume's IFB4 and IPG values, the same lookup the SSID and top
        // LDEV ID columns use for external volume rows.
        SJmoExDPgInfo pgInfo = vpgMgr.getVpgInfo(rmiExdVol.getIFB4(),rmiExdVol.getIPG());
            
        // LDEVニックネーム取得用のLDEV-ID取得
        if( (pgInfo != null) && (pgInfo.getSNumOfLdev() != 0) ){
            // With no group, or a group of zero LDEVs, no LDEV is chosen and the nickname stays
            // null.
            ldevIndex = pgInfo.getStartLdevId();
        }

        // ニックネーム情報の取得
        if( ldevIndex != null ){
            // The nickname manager is read only once a start LDEV exists, so rows without one
            // never touch it.
            SJctrLdevNickNameManager ldevNameMgr = (SJctrLdevNickNameManager) modelData.get(SJctrLdevNickNameManager.class).get(0);
            nickname = ldevNameMgr.getLdevNameInfo(ldevIndex);
        }

            
        // 取得されたデータをリストに詰めて返す
        list.add(nickname);
        // Exactly one element is returned, the nickname record or null, in place of the LDEV index
        // the parent column would otherwise start from.
        return list;
    }
}
