/*
 * Describes one row of the LDEV list that is either an existing volume or a free area put into
 * LDEV form. setVdevLdevDetailData fills it from a VDEV LDEV record, while setFreeDetailData fills
 * it from an SJctrFreeDetail and records the free area index. isVolume tells the two apart only by
 * whether iFreeIndex is still -1, so setIFreeIndex(-1) turns a free row back into a volume row.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;

/**
 * LDEV情報ヘッダ+論理LDEV情報データクラス
 * 
 */
public class SJctrPhysicalLdevDetail extends SJctrLDEVDetail {

    /**
     * 物理LDEVのIndex
     */
    private int iPhysicalIndex = -1;

    /**
     * 空き領域Index
     */
    private int iFreeIndex = -1;

    /**
     * コンストラクタ
     * 
     * @param iPhysicalIndex
     *            物理LDEVのIndex
     */
    public SJctrPhysicalLdevDetail(int iPhysicalIndex) {

        this.iPhysicalIndex = iPhysicalIndex;
    }

    /**
     * VDEVLDEV情報を詳細データとして割り当てる
     * 
     * @param ldev
     */
    public void setVdevLdevDetailData(SJmoVdevLdevInfo ldev) {

        super.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
        super.setIEmulationType(ldev.getIEmulationType());
        // The LDEV size is half the user LBA size with integer division, so 2049 LBA gives 1024.
        // The LBA size is taken from the maximum LBA size.
        super.setLLDEVSize(ldev.getLUserLbaSize() / 2L);
        super.setLLDEVLBASize(ldev.getLMaxLbaSize());
    }

    /**
     * FREE情報をLDEV詳細情報として加工してセットする。
     * 
     * @param free
     * @param iFreeIndex
     */
    public void setFreeDetailData(SJctrFreeDetail free, int iFreeIndex) {

        this.iFreeIndex = iFreeIndex;

        // The free area's remaining total LBA becomes the LBA size, and half of it the size. That
        // figure is taken after the area's added LDEVs are subtracted and is clamped at 0. The
        // emulation type comes from the free area's PG detail, which must already be set.
        long lTotal = free.getRemainingTotalLBA();

        super.setLLDEVSize(lTotal / 2L);
        super.setLLDEVLBASize(lTotal);
        super.setIEmulationType(free.getPGDetail().getBaseEmulationType());
    }

    /**
     * LDEV情報(LDEV構造体)から、LDEV詳細データにパラーメータを セットする。(PG）
     * 
     */
    @Override
    public void setDetailExData(SJctrLDEVDetail ldev) {
        // The LU path count copied by the base call is overwritten with 0 right afterwards, so
        // these two calls must stay in this order.
        super.setDetailExData(ldev);
        // LUパス数は0とする
        super.setILUPathNumber(0);
    }

    /**
     * 物理LDEVのIndexを獲得する。
     * 
     * @return iPhysicalIndex
     */
    public int getIPhysicalIndex() {
        return iPhysicalIndex;
    }

    /**
     * 物理LDEVのIndexを設定する。
     * 
     * @param iPhysicalIndex
     *            the iPhysicalIndex to set
     */
    public void setIPhysicalIndex(int iPhysicalIndex) {
        this.iPhysicalIndex = iPhysicalIndex;
    }

    /**
     * 空き領域のIndexを獲得する。
     * 
     * @return iFreeIndex
     */
    public int getIFreeIndex() {
        return iFreeIndex;
    }

    /**
     * 空き領域のIndexを設定する。
     * 
     * @param iFreeIndex
     *            the iFreeIndex to set
     */
    public void setIFreeIndex(int iFreeIndex) {
        this.iFreeIndex = iFreeIndex;
    }

    /**
     * Volumeの詳細か判定する
     * 
     * @return true:Volume,false:Volume以外
     */
    public boolean isVolume() {
        boolean rtn = false;

        // free が無ければVolume扱い
        if (iFreeIndex == -1) {
            rtn = true;
        }

        return rtn;
    }
}
