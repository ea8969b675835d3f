package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.data.system.SJmoCvdevInfo;

/**
 * VDEV Count情報
 */

public class SJctrCVDEVCountInfo extends SJmoCvdevInfo implements SJctrCVSMacro {

    /** 3Tbyte MAX時のLBA数 */
    public static final long CVDEVLBA_3TB = 6442450944L;

    /** 4Tbyte MAX時のLBA数 */
    public static final long CVDEVLBA_4TB = 8589934592L;

    /**
     * コンストラクタ
     * 
     */
    public SJctrCVDEVCountInfo(SJmoCvdevInfo cvdev) {
        super();
        this.setIMaxCvdevCnt(cvdev.getIMaxCvdevCnt()); // 最大管理数
        this.setIUsedCvdevCnt(cvdev.getIUsedCvdevCnt()); // 使用しているVDEVの数
    }

    public int getIRemaningCVDEVCount() {
        // Can go negative if delCVDEV and addCVDEV calls leave the used count above the maximum.
        return getIMaxCvdevCnt() - getIUsedCvdevCnt();
    }

    /**
     * CVDEV数をカウントアップする
     * 
     * @param ldev
     *            SJctrLDEVDetail
     */
    public void addCVDEV(SJctrLDEVDetail ldev) {
        int iCVDEVCount = this.getIUsedCvdevCnt(); // 使用しているVDEVの数
        
        // A DRD volume counts twice the CVDEVs of an ordinary volume of the same size.
        int lNum = 0;
        if(ldev.getBDRDVol()){
            // DRDボリューム
            lNum = getCVDEVDRDMaxNum(ldev.getLTotalLBA(), ldev.getByVolumeType(),ldev.isBPoolType());
        }else{
            lNum = getCVDEVMaxNum(ldev.getLTotalLBA(), ldev.getByVolumeType(),ldev.isBPoolType());
        }
        iCVDEVCount += lNum; // 使用しているVDEVの数
        this.setIUsedCvdevCnt(iCVDEVCount);
    }

    /**
     * CVDEV数をカウントダウンする
     * 
     * @param ldev
     *            SJctrLDEVDetail
     */
    public void delCVDEV(SJctrLDEVDetail ldev) {
        int iCVDEVCount = this.getIUsedCvdevCnt(); // 使用しているVDEVの数
        int lNum = 0;
        if(ldev.getBDRDVol()){
            // DRDボリューム
            lNum = getCVDEVDRDMaxNum(ldev.getLTotalLBA(), ldev.getByVolumeType(),ldev.isBPoolType());
        }else{
            lNum = getCVDEVMaxNum(ldev.getLTotalLBA(), ldev.getByVolumeType(),ldev.isBPoolType());
        }
        // Must use the same rule as addCVDEV so an add followed by a delete returns the count to
        // where it started.
        iCVDEVCount -= lNum; // 使用しているVDEVの数
        this.setIUsedCvdevCnt(iCVDEVCount);
    }

    /**
     * ＤＰＶＯＬの容量を元にCVDEVの最大容量を算出する
     * 
     * @param byType
     *            VolumeType SJmoVolumeType
     * @param bPoolType
     *            true：DP
     * @return long CVDEVの最大容量（LBA）
     */
    public long getCVDEVMaxSize(byte byType, boolean bPoolType) {
        // int count times long LBA size, computed in long.
        return getIRemaningCVDEVCount() * this.getCVDEVMaxSizeLBA(byType, bPoolType);
    }
    /**
     * ＤＰＶＯＬの容量を元にCVDEVの最大容量を算出する(DRDVOL用)
     * 
     * @param byType VolumeType SJmoVolumeType
     * @param bPoolType true：DP
     * @return long CVDEVの最大容量（LBA）
     */
    public long getCVDEVDRDMaxSize(byte byType, boolean bPoolType) {
        // Halved because each DRD volume uses two CVDEVs; an odd remainder is dropped, e.g. 5
        // remaining gives 2.
        int cvdevCount = getIRemaningCVDEVCount() / 2;
        long rtn = cvdevCount * this.getCVDEVMaxSizeLBA(byType, bPoolType);
        return rtn;
    }

    /**
     * ＤＰＶＯＬの容量・種別を元に対象の作成可能LDEVの残りを算出する
     * @param lTotalLBA LBA
     * @param iNum LU数
     * @param byType
     * @param bPoolType
     * @return int 対象の作成可能LDEVの残り
     */
    public int getRemainingNum(long lTotalLBA,int iNum,byte byType,boolean bPoolType) {
        int iCVDEVNum = this.getCVDEVMaxNum(lTotalLBA, byType, bPoolType);
        int iUsedNum  = iCVDEVNum * iNum;
        int rtn = 0;
        // Guards against division by zero when the size or LU count is zero.
        if(iUsedNum > 0){
            rtn = this.getIRemaningCVDEVCount() / iUsedNum;
        }
        return rtn;
    }


    /**
     * ＤＰＶＯＬの容量・種別を元にCVDEVの必要数を算出する
     * @param lTotalLBA LBA
     * @param byType
     * @param bPoolType
     * @return int CVDEVの最大数
     */
    public int getCVDEVMaxNum(long lTotalLBA,byte byType,boolean bPoolType){
        long  CVDEVSize = this.getCVDEVMaxSizeLBA(byType, bPoolType);
        // Rounds up: a volume of 6442450945 LBA at type 0 (3TB size) needs 2 CVDEVs.
        int rtn = (int)(lTotalLBA / CVDEVSize);
        if(lTotalLBA % CVDEVSize > 0){
            rtn++;
        }
        return rtn;
    }

    /**
     * ＤＰＶＯＬの容量・種別を元にCVDEVの必要数を算出する(DRDVOL用)
     * @param lTotalLBA LBA
     * @param byType
     * @param bPoolType
     * @return int CVDEVの最大数
     */
    public int getCVDEVDRDMaxNum(long lTotalLBA,byte byType,boolean bPoolType){
        int rtn = getCVDEVMaxNum(lTotalLBA, byType, bPoolType) * 2 ;
        return rtn;
    }

    /**
     * ＤＰＶＯＬの容量を元にCVDEVの最大容量を算出する
     * 
     * @param byType
     *            VolumeType SJmoVolumeType
     * @param bPoolType
     *            true：DP
     * @return long CVDEVの最大容量（LBA）
     */
    public long getCVDEVMaxSizeLBA(byte byType, boolean bPoolType) {

        // Unlisted types, including 4, leave 0, which makes the division and remainder in
        // getCVDEVMaxNum throw ArithmeticException.
        long rtn = 0;
        switch (byType) {
        case 0:
            rtn =  CVDEVLBA_3TB;
            break;
        case 1:
            rtn =  CVDEVLBA_4TB;
            break;
        case 2:
            rtn =  CVDEVLBA_4TB;
            break;
        case 3:
            // This type uses a size slightly below the 3TB constant.
            rtn =  6442426368L;
            break;
        case 5:
            rtn =  CVDEVLBA_4TB;
            break;
        default:
            break;
        }
        return rtn;
    }

}
