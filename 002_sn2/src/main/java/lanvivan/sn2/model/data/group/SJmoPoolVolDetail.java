/*
 * Gathers the pool volumes of one pool. setAllData copies the pool id from a POOLgetPoolVolInfo,
 * wraps each non-null element of its LDEV array in an SJmoPoolVolInfo, and then sorts the list by
 * the elements' natural ordering. The constructor requires a non-null source and runs setAllData;
 * the no-argument constructor leaves an empty list.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.serverux.dataimpl.POOLVolLDEV2;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * プールに含まれるプールボリューム情報をまとめたクラス
 *
 */

public class SJmoPoolVolDetail extends SJmoPoolIndex implements SJmoData_IF {
    
    /**
     * シリアルバージョンID
     */
    static final long serialVersionUID = -8201515713244098265L;
    
    
    /**
     * Raw list of SJmoPoolVolInfo entries. The getter hands out this same instance and the setter
     * stores the caller's list as given, so changes made through either side are shared.
     */
    private ArrayList alPoolInfo = new ArrayList();       //!< プール情報配列
    
    /**
     * プール情報配列セッター
     * @param alPool    プール情報配列
     */
    public void setAlPoolInfo(ArrayList alPool) {
        alPoolInfo = alPool;
    }
    
    /**
     * プール情報配列ゲッター
     * @return プール情報配列
     */
    public ArrayList getAlPoolInfo() {
        return alPoolInfo;
    }
    
    /**
     * コンストラクタ
     */
    public SJmoPoolVolDetail() {
        
    }
    
    /**
     * コンストラクタ
     *
     * @param pvdInfo   プール情報クラスインスタンス
     * @throws lanvivan.sn2.model.SJmoException
     */
    public SJmoPoolVolDetail(POOLgetPoolVolInfo pvdInfo) throws lanvivan.sn2.model.SJmoException {
        if (null != pvdInfo) {
            setAllData(pvdInfo);
        } else {
            throw SJmoUtility.getException(201, 23, 107000, 
                "SJmoPoolVolDetail", "SJmoPoolVolDetail");
        }
    }
    
    
    /**
     * 全データ設定
     *
     * @param pvdInfo   プール情報クラスインスタンス
     * @throws lanvivan.sn2.model.SJmoException
     */
    public void setAllData(POOLgetPoolVolInfo pvdInfo) throws lanvivan.sn2.model.SJmoException {
        if (null != pvdInfo) {
            // Entries are appended to whatever the list already holds, so calling setAllData a
            // second time adds the new volumes alongside the earlier ones rather than replacing
            // them.
            this.setPoolId(pvdInfo.getSPoolId());
            Robj_interface_POOLVolLDEV[] pvInfo = pvdInfo.getObjPoolVolLDEV();
            if (pvInfo != null) {
                for (int i = 0; i < pvInfo.length; i++) {
                    if (null != pvInfo[i]) {
                        // Each non-null element is cast to POOLVolLDEV2 before wrapping, so the
                        // array must hold only that implementation of the interface.
                        SJmoPoolVolInfo tmpPV = new SJmoPoolVolInfo((POOLVolLDEV2) pvInfo[i]);
                        alPoolInfo.add(tmpPV);
                    }
                }
                // The sort covers the whole list, including entries already present before this
                // call, and is skipped when the source array is null.
                Collections.sort(alPoolInfo);
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, 
                "SJmoPoolVolDetail", "setAllData");
        }
    }
}
