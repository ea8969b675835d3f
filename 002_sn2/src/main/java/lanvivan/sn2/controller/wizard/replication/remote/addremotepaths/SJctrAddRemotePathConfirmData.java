package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

//****************************************************************************
//概要: リモートレプリケーションパスの追加「確認」ページ用データクラス<br>
//[クラス概要]
//
//****************************************************************************
public class SJctrAddRemotePathConfirmData implements Serializable {




    /** 
    * <br>[説明]
    *    シリアルバージョンUID 
    */
    private static final long serialVersionUID = 216730963077655271L;
    
    /** 
    * <br>[説明]
    *    選択されたリモートパスのRCUInfo 
    */
    private List<SJmoRemoteReplicationRCUInfo> rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();
    /** 
    * <br>[説明]
    *    追加されたリモートパスのRCUPathInfo 
    */
    private List<SJmoRemoteReplicationRCUPathInfo> addPathInfo = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
    /** 
    * <br>[説明]
    *    確認処理に必要なデータ 
    */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
    
    /**
    * <br>[説明]
    *   打ち先ポートのパス情報
    */
    private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();




    /**
    * [概要]<br>
    * リモートレプリケーションRCUInfoを取得する<br>
    * [処理内容]<br>
    * <br>・メンバ変数「rcuInfo」を返す。<br>
    * [備考]<br>
    * なし。
    * @param なし。
    * @return (内容)各種リモートレプリケーションRCUInfo<br>
    *        ( SJmoRemoteReplicationRCUInfoのリスト )
    */
    public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
        // Returns the stored list itself, so changes made by a caller show in this object.
        return rcuInfo;
    }




    /**
    * [概要]<br>
    * リモートレプリケーションRCUInfoを設定する<br>
    * [処理内容]<br>
    * <br>・引数の各種リモートレプリケーションRCUInfoをメンバ変数「rcuInfo」に設定する。<br>
    * [備考]<br>
    * なし。
    * @param rcuInfo 各種リモートレプリケーションRCUInfo<br>
    *         ( SJmoRemoteReplicationRCUInfoのリスト )
    * @return なし。
    */
    public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
        // Stores the given list as is; a null argument makes later get(0) calls throw.
        this.rcuInfo = rcuInfo;
    }




    /**
    * [概要]<br>
    * 追加するリモートレプリケーションRCUPathInfoを取得する<br>
    * [処理内容]<br>
    * <br>・メンバ変数「addPathInfo」を返す。<br>
    * [備考]<br>
    * なし。
    * @param なし。
    * @return (内容)各種リモートレプリケーションRCUPathInfo<br>
    *        ( SJmoRemoteReplicationRCUPathInfoのリスト )
    */
    public List<SJmoRemoteReplicationRCUPathInfo> getAddRCUPathInfo() {
        return addPathInfo;
    }




    /**
    * [概要]<br>
    * 追加するリモートレプリケーションRCUPathInfoを設定する<br>
    * [処理内容]<br>
    * <br>・引数の各種リモートレプリケーションRCUPathInfoをメンバ変数「addPathInfo」に設定する。<br>
    * [備考]<br>
    * なし。
    * @param addPathInfo 各種リモートレプリケーションRCUPathInfo<br>
    *         ( SJmoRemoteReplicationRCUPathInfoのリスト )
    * @return なし。
    */
    public void setAddRCUPathInfo(List<SJmoRemoteReplicationRCUPathInfo> addPathInfo) {
        // Stores the given list as is, and its order fixes the path slots in the apply request and
        // the row indexes that errors refer to.
        this.addPathInfo = addPathInfo;
    }




    /**
    * [概要]<br>
    * 処理に必要なデータの取得する<br>
    * [処理内容]<br>
    * <br>・確認処理に使用するデータリストを返す。<br>
    * [備考]<br>
    * なし。
    * @param なし。
    * @return (内容)各種データリスト MAP<br>
    */
    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }




    /**
    * [概要]<br>
    * 処理に必要なデータを設定する<br>
    * [処理内容]<br>
    * <br>・引数の生成に必要なデータをメンバ変数に設定する<br>
    * [備考]<br>
    * なし。
    * @param dc 生成に必要なデータを管理しているDC<br>
    */
    public void setNeedData(SJctrDataController dc) {
        // Fills this object's own map in place, keyed by data class name, with data taken from the
        // given controller.
        SJctrRemoteReplicationUtility.setCacheRemoteConnectionDetailData(
                needDataMap, dc);
    }


    public List<SJctrRemoteReplicationTargetPathInfo> getRemotePathInfoList() {
        // The first entry's port type decides the IO type for the apply request, so this list must
        // not be empty.
        return remotePathInfoList;
    }

    public void setRemotePathInfoList(List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList) {
        this.remotePathInfoList = remotePathInfoList;
    }
    
}
