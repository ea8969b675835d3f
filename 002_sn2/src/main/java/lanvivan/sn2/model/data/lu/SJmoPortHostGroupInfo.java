/*
 * Builds and holds the host groups defined on one port from an RJiHostGroupInfoDetail. The data
 * constructor rejects null and passes the detail to setAllData. setAllData sets the port and then
 * turns each non-null RJiHostGroup element into an SJmoHostGroupInfo tagged with that port, adding
 * it to the list. Cloning swaps the list for the one SJmoDataUtility.alDeepCopy returns.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.serverux.dataimpl.RJiHostGroup;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <p><b>１ポート単位ホストグループ情報 クラス</b>
 * <p>詳細説明：１ポート単位ホストグループ情報を保持する。<br>
 * <p>(Model)
 */
public class SJmoPortHostGroupInfo extends SJmoPortIndex implements SJmoData_IF {
    static final long serialVersionUID = -6927496694370657492L;

    // ポート内のホストグループ定義
    private ArrayList alPortHostGroup = new ArrayList();

    /**
     * ポート単位ホストグループ一覧を設定する
     * @param alHTGList ポート単位ホストグループ一覧
     */
    public void setAlPortHostGroup(ArrayList alHTGList) {
        // Stores the given reference as is, so the caller and this object share one list; the raw
        // type accepts any element, while getAlPortHostGroup hands the list back typed as
        // SJmoHostGroupInfo.
        alPortHostGroup = alHTGList;
    }

    /**
     * ポート単位ホストグループ一覧を取得する
     * @return ポート単位ホストグループ一覧
     */
    public ArrayList<SJmoHostGroupInfo> getAlPortHostGroup() {
        return (alPortHostGroup);
    }

    /**
     * コンストラクタ
     */
    public SJmoPortHostGroupInfo() {
    }

    /**
     * コンストラクタ
     * @param rmiData オブジェクトデータ
     * @throws SJmoException
     */
    public SJmoPortHostGroupInfo(RJiHostGroupInfoDetail rmiData) throws SJmoException {
        if (null != rmiData) {
            setAllData(rmiData);
        } else {
            // A null detail becomes an SJmoException built by SJmoUtility.getException instead of
            // failing later inside setAllData.
            throw (SJmoUtility.getException(201, 23,
                    107000, "SJmoPortHostGroupInfo", "SJmoPortHostGroupInfo"));
        }
    }

    /**
     * 全てのデータを設定する
     * @param rmiData オブジェクトデータ
     * @throws SJmoException
     */
    public void setAllData(RJiHostGroupInfoDetail rmiData) throws SJmoException {
        SJmoHostGroupInfo htgInf = null;                // ホストグループ情報
        Robj_interface_RJiHostGroup[] htgTmp = null;    // RMI受け取り用一時変数
        int iHtgCnt = 0;                                // ホストグループ一覧読み込み用カウンタ

        if (null != rmiData) {
            // ポート情報を設定
            setSPort(rmiData.getSPort());
            // インデックスキーを生成
            getIndexKey();

            // ホストグループを設定
            htgTmp = rmiData.getObjHostGroup();
            // A null host group array throws the same exception as a null detail; an empty array
            // leaves the list unchanged.
            if (null != htgTmp) {
                for(iHtgCnt = 0; iHtgCnt < htgTmp.length; iHtgCnt++) {
                    // Null elements are logged with their position and skipped, so the list can
                    // end up shorter than the array.
                    if (null != htgTmp[iHtgCnt]) {
                        // The element is cast to RJiHostGroup, so any other implementation of the
                        // interface throws ClassCastException here.
                        htgInf = new SJmoHostGroupInfo((RJiHostGroup)htgTmp[iHtgCnt], rmiData.getSPort());
                        // Entries are added to the current list, which is not emptied first, so a
                        // second call to setAllData keeps the earlier host groups as well.
                        getAlPortHostGroup().add(htgInf);
                    } else {
                        // パラメータ異常
                        SJmoUtility.putLog("The array element is illegal. Array element number = ["
                                + iHtgCnt + "] : SJmoPortHostGroupInfo");
                    }
                }
            } else {
                throw (SJmoUtility.getException(201, 23,
                        107000, "SJmoPortHostGroupInfo", "setAllData"));
            }
        } else {
            // パラメータ異常
            throw (SJmoUtility.getException(201, 23,
                    107000, "SJmoPortHostGroupInfo", "setAllData"));
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoPortHostGroupInfo retObj = (SJmoPortHostGroupInfo) super.clone();

        retObj.setAlPortHostGroup(SJmoDataUtility.alDeepCopy(retObj.getAlPortHostGroup()));

        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
