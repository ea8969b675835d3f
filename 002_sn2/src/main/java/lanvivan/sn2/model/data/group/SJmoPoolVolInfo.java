/*
 * Describes one pool volume. The LDEV address lives in the inherited index, and this class adds
 * the volume's status word, control flag, page counts, tier and external attribute, each
 * defaulting to -1 until filled. setAllData copies all of them from a POOLVolLDEV2, and the
 * constructor that takes one requires it to be non-null. isHeadPoolVol derives its answer from the
 * status word alone.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLVolLDEV2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プールボリューム情報クラス
 *
 */
public class SJmoPoolVolInfo extends SJmoLdevIndex implements SJmoData_IF {
    

    /**
     * シリアルバージョンID
     */
    static final long serialVersionUID = 830274092017858519L;

    

    /** LDEVステータス */
    private long lLDEVStatus = (long) -1;
    /** LDEV制御フラグ */
    private long lLDEVCtrFlag = (long) -1;
    /** プールボリュームページ数 */
    private long lPoolVolPages = (long) -1;
    /** プールボリューム使用済みページ数 */
    private long lPoolVolUsedPages = (long) -1;
    /** 所属階層 */
    private short sBelongTier = -1;
    /** 内部外部属性 */
    private short sExtLdevAttribute = -1;
    

    /**
     * LDEVステータスをセット
     *
     * @param lLdevStat LDEVステータス
     */
    public void setLLDEVStatus(long lLdevStat) {
        lLDEVStatus = lLdevStat;
    }
    
    /**
     * LDEVステータスを返す
     *
     * @return LDEVステータス
     */
    public long getLLDEVStatus() {
        return lLDEVStatus;
    }
    
    /**
     * LDEV制御フラグを返す
     *
     * @return LDEV制御フラグ
     */
    public long getLLDEVCtrFlag() {
        return lLDEVCtrFlag;
    }
    
    /**
     * LDEV制御フラグをセット
     *
     * @param ctrFlag LDEV制御フラグ値
     */
    public void setLLDEVCtrFlag(long ctrFlag) {
        lLDEVCtrFlag = ctrFlag;
    }
    
    /**
     * プールボリュームページ数を返す
     *
     * @return ページ数
     */
    public long getLPoolVolPages() {
        return lPoolVolPages;
    }
    
    /**
     * プールボリュームページ数をセット
     *
     * @param poolVolPages プールボリュームページ数
     */
    public void setLPoolVolPages(long poolVolPages) {
        lPoolVolPages = poolVolPages;
    }
    
    /**
     * プールボリューム使用済みページ数を返す
     *
     * @return 使用済みページ数
     */
    public long getLPoolVolUsedPages() {
        return lPoolVolUsedPages;
    }
    
    /**
     * プールボリューム使用済みページ数をセット
     *
     * @param poolVolUsedPages プールボリューム使用済みページ数
     */
    public void setLPoolVolUsedPages(long poolVolUsedPages) {
        lPoolVolUsedPages = poolVolUsedPages;
    }
    
    /**
     * 所属階層を返す
     *
     * @return 所属階層
     */
    public short getSBelongTier() {
        return sBelongTier;
    }
    
    /**
     * 所属階層をセットする
     *
     * @param belongTier 所属階層情報
     */
    public void setSBelongTier(short belongTier) {
        sBelongTier = belongTier;
    }
    
    /**
     * 内部外部属性情報を返す
     *
     * @return 内部外部属性情報
     */
    public short getSExtLdevAttribute() {
        return sExtLdevAttribute;
    }
    
    /**
     * 内部外部属性情報をセットする
     *
     * @param extLdevAttribute 内部外部属性情報LdevAttribute
     */
    public void setSExtLdevAttribute(short extLdevAttribute) {
        sExtLdevAttribute = extLdevAttribute;
    }
    
    /**
     * プールボリューム情報が先頭プールボリュームか判定する
     *
     * @return true=先頭プールボリューム、false=先頭プールボリュームでない
     */
    public boolean isHeadPoolVol() {
        boolean bHeadPoolVolRet = false;
        
        // The mask keeps bits 31 through 63, so any status with one of those bits set counts as
        // head: 0x80000000 gives true and 0x7FFFFFFF gives false. The unset value -1 has every bit
        // set and would pass the mask, so it is ruled out first, and an instance that was never
        // filled reports false.
        if (((long) -1 != this.lLDEVStatus) && (0 != (this.lLDEVStatus & (long) 0xFFFFFFFF80000000L))) {
            bHeadPoolVolRet = true;
        }
        
        return bHeadPoolVolRet;
    }
    

    
    /**
     * コンストラクタ
     */
    public SJmoPoolVolInfo() {

    }

    /**
     * コンストラクタ
     *
     * @param  poolLdev プールボリューム情報クラスインスタンス
     * @throws lanvivan.sn2.model.SJmoException
     */
    public SJmoPoolVolInfo(POOLVolLDEV2 poolLdev) throws lanvivan.sn2.model.SJmoException {
        // Fails with SJmoException for a null source instead of leaving an instance with every
        // field still at -1.
        if (null != poolLdev) {
            setAllData(poolLdev);
        } else {
            throw SJmoUtility.getException(
                201, 
                23, 
                107000, 
                "SJmoPoolVolInfo", "SJmoPoolVolInfo");
        }
    }
    
    /**
     * Copies the LDKC, CU and LDEV numbers into the inherited address fields and the six
     * attributes into this class. isHeadPoolVol reads the status copied here, so its answer
     * depends on this call or on setLLDEVStatus having run.
     */
    public void setAllData(POOLVolLDEV2 poolLdev) throws lanvivan.sn2.model.SJmoException {
        if (null != poolLdev) {
            this.setSLdkc(poolLdev.getSLDKC());
            this.setSCu(poolLdev.getSCU());
            this.setSLdev(poolLdev.getSLDEV());
            this.setLLDEVStatus(poolLdev.getLLDEVStatus());
            this.setLPoolVolPages(poolLdev.getLPoolVolPages());
            this.setLPoolVolUsedPages(poolLdev.getLPoolVolUsedPages());
            this.setLLDEVCtrFlag(poolLdev.getLLDEVControlFlag());
            this.setSBelongTier(poolLdev.getSBelongTier());
            this.setSExtLdevAttribute(poolLdev.getSExtLDEVAttribute());
        } else {
            // A null source leaves every field unchanged and raises the exception instead.
            throw SJmoUtility.getException(201, 23, 107000, 
                "SJmoPoolVolInfo", "setAllData");
        }
    }
}
