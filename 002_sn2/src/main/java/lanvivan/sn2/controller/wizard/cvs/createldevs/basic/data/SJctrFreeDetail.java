/*
 * Represents one free area inside a VDEV while LDEVs are being planned in it. The constructor
 * copies the VDEV's location and LBA sizes, and setVDEVLdevInf then supplies the area's own LDEV
 * record and its owning PG detail. LDEVs placed in the area are collected in LDEVList. The
 * remaining-capacity methods subtract the collected LDEVs' total LBA from the area's size, so
 * adding, copying in or deleting LDEVs changes what they report. PGDetail starts null, so
 * setVDEVLdevInf must run before getTopPgDetail or toString is called.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.util.ArrayList;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;

/**
 * <p>
 * 空き領域
 * </p>
 * <p>
 * </p>
 * <p>
 * Class information
 * </p>
 */
public class SJctrFreeDetail extends SJmoVdevDetail {
    /** VDEV内処理用 LDEV情報 */
    private SJmoVdevLdevInfo vdevLdev = new SJmoVdevLdevInfo();

    /** LDEV情報リスト */
    private ArrayList LDEVList = new ArrayList();

    /** 特定PG詳細 */
    private SJctrPGDetail PGDetail = null;

    /** 空き領域Index */
    private int iFreeIndex = 0;

    /** 空き領域選択Index */
    private int iFreeIndex_SelFree = 0;

    /** 最下位フラグ */
    private boolean bLastFlg = false;

    /**
     * コンストラクタ
     * 
     * @param VDEVDetail
     *            VDEVの詳細情報
     * @param FreeIndex
     *            FreeIndex
     */
    public SJctrFreeDetail(SJmoVdevDetail VDEVDetail, int FreeIndex) {

        // Only the FB4/PG location, the VDEV number and the three LBA size figures are copied from
        // VDEVDetail. Later calls read them through the inherited getters, for example
        // getLVdevMaxLba in getRemainingExternalTotalLBA.
        super.setFB4(VDEVDetail.getFB4());
        super.setPG(VDEVDetail.getPG());

        super.setIVdev(VDEVDetail.getIVdev());

        super.setLVdevLbaSize(VDEVDetail.getLVdevLbaSize());

        super.setLVdevMaxLba(VDEVDetail.getLVdevMaxLba());
        super.setLVdevPhyMaxLba(VDEVDetail.getLVdevPhyMaxLba());
        super.setLVdevPhyLbaSize(VDEVDetail.getLVdevPhyLbaSize());

        iFreeIndex = FreeIndex;

        // The selection index starts equal to the free index and changes only through
        // setSelFreeIndex. toString shows the selection index, not iFreeIndex.
        iFreeIndex_SelFree = FreeIndex;
    }

    /**
     * VDEV内LDEV情報をセットする
     * 
     * @param info
     *            VDEV内LDEV情報
     * @param PG
     *            PG詳細
     */
    public void setVDEVLdevInf(SJmoVdevLdevInfo info, SJctrPGDetail PG) {
        // Values are copied one by one into this object's own vdevLdev instead of keeping a
        // reference to info.
        vdevLdev.setByLdevStatus(info.getByLdevStatus());

        vdevLdev.setIDataMode(info.getIDataMode());
        vdevLdev.setIEmulationType(info.getIEmulationType());

        vdevLdev.setLdevIndex(info.getSLdkc(), info.getSCu(), info.getSLdev());

        vdevLdev.setLLdevLbaSize(info.getLLdevLbaSize());
        vdevLdev.setLMaxLbaSize(info.getLMaxLbaSize());
        vdevLdev.setLStartLba(info.getLStartLba());
        vdevLdev.setLTotalLbaSize(info.getLTotalLbaSize());
        vdevLdev.setLUserLbaSize(info.getLUserLbaSize());

        // The PG detail is kept by reference. It is the source for getTopPgDetail and toString,
        // and for the emulation type and RAID data that the other classes here read through
        // getPGDetail.
        PGDetail = PG;

    }

    /**
     * VDEV内LDEV情報を取得する
     * 
     * @return VDEV内LDEV情報
     */
    public SJmoVdevLdevInfo getVDEDVLDEVInf() {
        return vdevLdev;
    }

    /**
     * 空き領域Indexを取得する
     * 
     * @return iFreeIndex
     */
    public int getFreeIndex() {
        return iFreeIndex;
    }

    /**
     * PG詳細を取得する
     * 
     * @return PG詳細
     */
    public SJctrPGDetail getPGDetail() {
        return PGDetail;
    }

    /**
     * LDEV詳細情報を追加する
     * 
     * @param ldev
     *            LDEV詳細情報
     */
    public void addLDEVData(SJctrLDEVDetail ldev) {
        LDEVList.add(ldev);
    }

    /**
     * 追加数を取得する
     * 
     * @return LDEV数
     */
    public int getAddLDEVNum() {
        return LDEVList.size();
    }

    /**
     * 追加LDEV情報を取得する
     * 
     * @return LDEV詳細List
     */
    public ArrayList getAddLDEV() {
        // The live list is returned, so changes made through it also change getAddLDEVNum and both
        // remaining-capacity results.
        return LDEVList;
    }

    /**
     * List内のLDEV情報をセットする
     * 
     * @param temp
     *            List
     */
    public void setLDEVDetailList(ArrayList temp) {
        // Each entry is copied into a fresh detail that is then appended to LDEVList.
        for (int icnt = 0; icnt < temp.size(); icnt++) {
            SJctrLDEVDetail ldev = new SJctrLDEVDetail();
            ldev.setDetailData((SJctrLDEVDetail) temp.get(icnt));
            // Entries already in LDEVList are kept, so calling this twice adds every entry twice.
            LDEVList.add(ldev);
        }
    }

    /**
     * List内のLDEV情報を削除する
     * 
     * @param ldev
     * @return flg
     */
    public boolean delLDEVDetailList(SJctrLDEVDetail ldev) {
        boolean flg = false;

        for (int icnt = 0; icnt < this.LDEVList.size(); icnt++) {

            SJctrLDEVDetail wkldev = (SJctrLDEVDetail) this.LDEVList.get(icnt);

            // An LDEV is matched by its LDKC, CU and LDEV values. Only the first match is removed,
            // and false is returned when none matches.
            if ((wkldev.getSLdkc() == ldev.getSLdkc())
                    && (wkldev.getSCu() == ldev.getSCu())
                    && (wkldev.getSLdev() == ldev.getSLdev())) {

                this.LDEVList.remove(icnt);
                flg = true;
                break;
            }
        }

        return flg;
    }

    /**
     * List内から指定LDEVのLDEV情報を取得する
     * 
     * @param cmpLdev
     * @return targetDetail
     */
    public SJctrLDEVDetail getTargetLDEVDetail(SJmoLdevIndex cmpLdev) {
        SJctrLDEVDetail targetDetail = null;

        for (int icnt = 0; icnt < this.LDEVList.size(); icnt++) {
            SJctrLDEVDetail wkldev = (SJctrLDEVDetail) this.LDEVList.get(icnt);

            if ((wkldev.getSLdkc() == cmpLdev.getSLdkc())
                    && (wkldev.getSCu() == cmpLdev.getSCu())
                    && (wkldev.getSLdev() == cmpLdev.getSLdev())) {

                // The stored instance itself is returned, not a copy. Null means no LDEV with that
                // index was added.
                targetDetail = (SJctrLDEVDetail) this.LDEVList.get(icnt);
                break;
            }
        }
        return targetDetail;
    }

    /**
     * 全体容量(LBA単位）残容量を取得する
     * 
     * @return VDEV全体容量（LBA単位）
     */
    public long getRemainingTotalLBA() {
        // Starts from the free area's total LBA and subtracts each added LDEV. For example, 1000
        // minus LDEVs of 400 and 700 gives -100, which is clamped to 0.
        long lRemainingTotalLba = vdevLdev.getLTotalLbaSize();

        for (int icnt = 0; icnt < this.LDEVList.size(); icnt++) {
            SJctrLDEVDetail ldev = (SJctrLDEVDetail) this.LDEVList.get(icnt);
            lRemainingTotalLba = lRemainingTotalLba - ldev.getLTotalLBA();
        }

        if (lRemainingTotalLba < 0) {
            lRemainingTotalLba = 0;
        }

        return lRemainingTotalLba;
    }

    /**
     * 外部VDEV用の残容量を取得する
     * 
     * @return 外部VDEV残容量
     */
    public long getRemainingExternalTotalLBA() {
        // Measures from the free area's start LBA to the VDEV's maximum LBA and is not clamped. A
        // maximum of 5000, a start of 1000 and LDEVs totalling 3000 give 1000, while LDEVs
        // totalling 4500 give -500.
        long lRemainingTotalLba = this.getLVdevMaxLba()
                - vdevLdev.getLStartLba();

        for (int icnt = 0; icnt < this.LDEVList.size(); icnt++) {
            SJctrLDEVDetail ldev = (SJctrLDEVDetail) this.LDEVList.get(icnt);
            lRemainingTotalLba = lRemainingTotalLba - ldev.getLTotalLBA();
        }

        return lRemainingTotalLba;
    }

    /**
     * 空き領域選択用番号の設定
     * 
     * @param iFreeIndex_SelFree
     */
    public void setSelFreeIndex(int iFreeIndex_SelFree) {
        this.iFreeIndex_SelFree = iFreeIndex_SelFree;
    }

    /**
     * 空き領域選択用番号の取得
     * 
     * @return iFreeIndex_SelFree
     */
    public int getSelFreeIndex() {
        return iFreeIndex_SelFree;
    }

    /**
     * 最上位PG詳細情報を取得する
     * 
     * @return PG詳細情報
     */
    public SJctrPGDetail getTopPgDetail() {

        return this.getPGDetail().getTopPGDetail();

    }

    /**
     * 文字列出力
     */
    @Override
    public String toString() {

        SJmoPgIndex pgindex = this.getTopPgDetail();

        // Joins the top PG's FB4 and PG with the selection index; FB4 1, PG 3 and selection index
        // 2 give "1-3-2".
        return pgindex.getFB4() + "-" + pgindex.getPG() + "-"
                + iFreeIndex_SelFree;
    }

    /**
     * The last flag is only stored and returned here; nothing in this class reads it.
     */
    public void setBLastFlg(boolean flg) {
        bLastFlg = flg;
    }

    public boolean isBLastFlg() {
        return bLastFlg;
    }
}
