/*
 * Describes one LU path on a port: host group, LUN, the LDKC, CU and LDEV it maps to, and an
 * access state byte. It is filled by setters or by setAllData from an RJiLUPathIndex. Only port,
 * host group and LUN form the string key, which getIndexKey builds once and caches; compareTo and
 * toString both use that key.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p><b>ポート詳細 クラス</b>
 * <p>詳細説明：ポートの詳細パスを保持する。<br>
 * <p>(Model)
 */
public class SJmoPortLunDetail extends SJmoPortIndex implements SJmoData_IF {
    static final long serialVersionUID = 4191298004401186868L;

    /** ホストグループID */
    private short sHostGroup = -1;
    /** LUN */
    private short sLUN = -1;
    /** LDKC */
    private short sLDKC = -1;
    /** CU */
    private short sCU = -1;
    /** LDEV */
    private short sLDEV = -1;
    /** LUNインデックスKEY */
    private String strLunIndexKey = "";
    /** アクセス属性 */
    private byte byAsymmetricAccessState = -1;
    
    /**
     * ホストグループIDを設定する
     * @param hostGroup ホストグループID
     */
    public void setSHostGroup(short hostGroup) {
        // No setter in this class clears strLunIndexKey, so once a non-empty key exists, later
        // changes to host group or LUN do not show in getIndexKey.
        sHostGroup = hostGroup;
    }
    /**
     * LUNを設定する
     * @param slun LUN
     */
    public void setSLUN(short slun) {
        sLUN = slun;
    }
    /**
     * LDKCを設定する
     * @param sldkc LDKC
     */
    public void setSLDKC(short sldkc) {
        sLDKC = sldkc;
    }
    /**
     * CUを設定する
     * @param scu CU
     */
    public void setSCU(short scu) {
        sCU = scu;
    }
    /**
     * LDEVを設定する
     * @param sldev LDEV
     */
    public void setSLDEV(short sldev) {
        sLDEV = sldev;
    }
    
    /**
     * Sets the three logical device fields together; they take no part in the index key or its
     * validity check.
     */
    public void setLdevIndex(short sLdkc, short sCu, short sLdev) {
        this.setSLDKC(sLdkc);
        this.setSCU(sCu);
        this.setSLDEV(sLdev);
    }
    
    /**
     * アクセス属性を設定する
     * @param byAsymmetricAccessState アクセス属性
     */
    public void setByAsymmetricAccessState(byte byAsymmetricAccessState) {
        this.byAsymmetricAccessState = byAsymmetricAccessState;
    }
    /**
     * ホストグループIDを取得する
     * @return ホストグループID
     */
    public short getSHostGroup() {
        return (sHostGroup);
    }
    /**
     * LUNを取得する
     * @return LUN
     */
    public short getSLUN() {
        return (sLUN);
    }
    /**
     * LDKCを取得する
     * @return LDKC
     */
    public short getSLDKC() {
        return (sLDKC);
    }
    /**
     * CUを取得する
     * @return CU
     */
    public short getSCU() {
        return (sCU);
    }
    /**
     * LDEVを取得する
     * @return LDEV
     */
    public short getSLDEV() {
        return (sLDEV);
    }
    
    /**
     * アクセス属性を取得する
     * @return byAsymmetricAccessState アクセス属性
     */
    public byte getByAsymmetricAccessState() {
        return (byAsymmetricAccessState);
    }

    /**
     * コンストラクタ
     */
    public SJmoPortLunDetail() {
    }
    /**
     * コンストラクタ
     * @param rmiData オブジェクトデータ
     * @throws SJmoException
     */
    public SJmoPortLunDetail(RJiLUPathIndex rmiData) throws SJmoException {
        if (null != rmiData) {
            setAllData(rmiData);
        } else {
            throw (SJmoUtility.getException(201, 23,
                    107000, "SJmoPortLunDetail", "SJmoPortLunDetail"));
        }
    }
    /**
     * コンストラクタ
     * @param byDataMode データモード
     */
    public SJmoPortLunDetail(byte byDataMode) {
        // Only the data mode is set; host group stays at -1, so isValidIndex fails and the key
        // stays empty until the index fields are set.
        setIDataMode(byDataMode);
    }
    /**
     * 全てのデータを設定する
     * @param rmiData オブジェクトデータ
     * @throws SJmoException
     */
    public void setAllData(RJiLUPathIndex rmiData) throws SJmoException {
        if (null != rmiData) {
            // Port, host group and LUN are set before getIndexKey below, because the first
            // non-empty key is cached and not rebuilt.
            setSPort(rmiData.getSPort());
            setSHostGroup(rmiData.getSHostGroup());
            setSLUN(rmiData.getSLUN());
            setByAsymmetricAccessState(rmiData.getByAsymmetricAccessState());
            
            getIndexKey();
            // The logical device fields can come after the key is built because the key does not
            // use them.
            setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
        } else {
            throw (SJmoUtility.getException(201, 23,
                    107000, "SJmoPortLunDetail", "setAllData"));
        }
    }
    
    @Override
    public String getIndexKey() {
        // An empty cache means either not built yet or an invalid index; for an invalid index
        // makeIndexKey runs again on each call.
        if (0 == strLunIndexKey.length()) {
            strLunIndexKey = makeIndexKey();
        }
        return strLunIndexKey;
    }
    /**
     * インデックスが正しいかチェックする
     * @return true=インデックス正常、false=インデックス異常
     */
    @Override
    public boolean isValidIndex() {
        boolean bRet = true;

        if (true == super.isValidIndex()) {
            // Beyond super.isValidIndex(), host group must lie in 0..NUM_MAX_HTG and LUN in
            // 0..NUM_MAX_LUN, both ends inclusive.
            if ((0 > sHostGroup) || (SJmoDataMacro_IF.NUM_MAX_HTG < sHostGroup)) {
                bRet = false;
            } else if ((0 > sLUN) || (SJmoDataMacro_IF.NUM_MAX_LUN < sLUN)) {
                bRet = false;
            }
        } else {
            bRet = false;
        }

        return bRet;
    }

    /**
     * インデックスKEYを作成する
     * @return インデックスKEY
     */
    @Override
    public String makeIndexKey() {
        StringBuffer strBuf = new StringBuffer("");
        String strWork = "";
        // An invalid index returns the empty buffer; otherwise port, host group and LUN go through
        // SJmoUtility.itoh with widths 2, 2 and 4, joined in that order, e.g. port 1, host group
        // 2, LUN 3 gives itoh(1,2)+itoh(2,2)+itoh(3,4).
        if (true == isValidIndex()) {
            strWork = SJmoUtility.itoh(sPort, 2);
            strBuf.append(strWork);
            strWork = SJmoUtility.itoh(sHostGroup, 2);
            strBuf.append(strWork);
            strWork = SJmoUtility.itoh(sLUN, 4);
            strBuf.append(strWork);
        }
        return (strBuf.toString());
    }
    
    @Override
    public int compareTo(Object KeyObj) {
        // Compares the key string with the other object's toString; for another SJmoPortLunDetail
        // that is its key, so entries with an empty key sort first.
        return getIndexKey().compareTo(KeyObj.toString());
    }
    
    @Override
    public String toString() {
        return getIndexKey();
    }
}
