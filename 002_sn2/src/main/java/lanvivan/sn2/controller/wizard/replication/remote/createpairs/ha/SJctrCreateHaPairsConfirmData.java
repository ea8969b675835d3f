/*
 * Holds the data handed from the HA pair creation page to its confirmation and apply steps: the
 * pair rows, resource lists taken from the creating page's proxy cache, and the local serial
 * number. setNeedData must run before the confirmation controller reads the lists, and setLocalSN
 * must run before the apply controller parses the serial.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * 新規ペアルーチン作成の確認画面用コントローラーData
 * 
 */
public class SJctrCreateHaPairsConfirmData implements Serializable {

    private static final long serialVersionUID = 2999065615133038575L;
    
    /** 作成情報一覧 */
    private List<SJctrCreateHaPairVolInfo> haPairsInfo = new ArrayList<SJctrCreateHaPairVolInfo>();

    /** 必要なリソースモデルデータを保持する */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /* 確認画面で入力する項目 */
    private  Map<String, Object> confirmDataMap = new HashMap<String, Object>();

    /** ローカルシリアルナンバーのキー */
    private static final String KEY_LOCAL_SN = "KEY_KEY_LOCAL_SN";

    /**
     * 作成情報情報を取得する。
     * 
     * @return 作成情報一覧
     */
    public List<? extends SJmoHAPairVolInfo> getPairsInfo() {
        // Returns the stored list itself, so callers share it and can change it; after
        // setPairsInfo(null) this returns null.
        return haPairsInfo;
    }

    /**
     * 作成情報一覧を設定する。
     * 
     * @param pairsInfo
     *            作成情報一覧
     */
    public void setPairsInfo(List<SJctrCreateHaPairVolInfo> pairsInfo) {
        // Replaces the list reference; the given list is not copied.
        this.haPairsInfo = pairsInfo;
    }

    /**
     * 必要なデータを返します。
     * 
     * @return 必要なデータ
     */
    public Map<String, List<?>> getNeedDataMap(){
        return needDataMap;
    }

    /**
     * 必要なデータを設定します。
     * @param dc 作成画面データコントローラー
     */
    public void setNeedData(SJctrWizardDataController dc){
        // Ten lists are stored, each under its model class's name, and the confirmation controller
        // reads them back with the same keys. Each value is whatever proxy.getCache returns at
        // call time, and a later call overwrites the earlier entries.
        SJctrModelDataProxy proxy = dc.getProxy();
        needDataMap.put(SJmoGetLdevDetail.class.getName(), proxy.getCache(SJmoGetLdevDetail.class));
        needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), proxy.getCache(SJmoGetLdevNicknameInfo.class));
        needDataMap.put(SJmoGetClprInfo.class.getName(), proxy.getCache(SJmoGetClprInfo.class));
        needDataMap.put(SJmoGetPortDetail.class.getName(), proxy.getCache(SJmoGetPortDetail.class));
        needDataMap.put(SJmoGetPortLunInfo.class.getName(), proxy.getCache(SJmoGetPortLunInfo.class));
        needDataMap.put(SJmoGetPortHostGroupInfo.class.getName(), proxy.getCache(SJmoGetPortHostGroupInfo.class));
        needDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), proxy.getCache(SJmoGetHUVMVirtualDkc.class));
        needDataMap.put(SJmoGetHUVMVirtualLdev.class.getName(), proxy.getCache(SJmoGetHUVMVirtualLdev.class));
        needDataMap.put(SJmoGetPortIscsiTargetInfo.class.getName(), proxy.getCache(SJmoGetPortIscsiTargetInfo.class));
        needDataMap.put(SJmoGetQuorumDiskInfo.class.getName(), proxy.getCache(SJmoGetQuorumDiskInfo.class));

    }

    /**
     * ローカルシリアルナンバーを設定する
     * 
     * @param sn
     */
    public void setLocalSN(String sn) {
        // Kept in confirmDataMap under KEY_LOCAL_SN rather than in its own field.
        this.confirmDataMap.put(KEY_LOCAL_SN, sn);
    }

    /**
     * 設定されたローカルシリアルナンバーを返す
     * 
     * @return String
     */
    public String getLocalSN() {
        // Returns null if setLocalSN was never called; the apply controller then fails when it
        // parses the serial, because Integer.parseInt throws NumberFormatException on null.
        return (String) this.confirmDataMap.get(KEY_LOCAL_SN);
    }

}
