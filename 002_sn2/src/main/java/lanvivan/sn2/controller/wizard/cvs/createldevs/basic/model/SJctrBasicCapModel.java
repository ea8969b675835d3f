/*
 * Computes and shows the capacity and LDEV-count limits for the basic LDEV creation dialog from
 * the list of selected free areas. refData drives the flow. It gets the minimum size from the
 * emulation type and virtual mode, and takes the maximum size and maximum count as the smallest
 * limit over all free areas. It narrows the count by the remaining virtual volume IDs and passes
 * the results to toDisplayData. Each limit that drops to zero or below records an exit warning
 * code through setSelectDlgExitWarningMsg.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVCapModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * <p>
 * 仮想ボリューム生成アクションモデルクラス
 * </p>
 * <p>
 * </p>
 * <p>
 * Class information
 * </p>
 */
public class SJctrBasicCapModel extends SJctrCreateLDEVCapModel implements
        SJctrCreateLDEVsDef, SJctrCVSMacro {

    /**
    	 * 画面表示
    	 * 
    	 * @param FreeList
    	 * @param iRemLDEVID
    	 * @param strEmuType
    	 * 
    	 */
    public void refData(List FreeList, int iRemLDEVID, String strEmuType) {

        /* 残り仮想ボリューム数が無い場合、選択ダイアログの終了警告メッセージを設定する */
        if (iRemLDEVID <= 0) {
            // A non-positive remaining count does not stop the limits being computed below; only
            // the warning code is recorded.
            super.setSelectDlgExitWarningMsg(105451);
        }

        getComUtility().getCVSUtility().getEmuFlg(strEmuType);

        super.refData(strEmuType);

        // The listeners stay off until the end of refData, so the values set here do not trigger
        // them. Both branches reach the lines that switch them back on.
        textBox.setEnableListener(false);
        comboBox.setEnableListener(false);

        if (FreeList != null && FreeList.size() > 0) {

            // 最小容量
            long lMinSize = getMinSize(strEmuType);
            // 最大容量
            long lMaxSize = getMaxSize(FreeList, strEmuType);
            // 最小LDEV数
            int iMinNum = 1;
            // 最大LDEV数
            int iMaxNum = getMaxNum(FreeList, strEmuType);
            // 残り仮想ボリューム数を元に作成可能なLDEV数を算出する。
            int wkRemLDEVID = iRemLDEVID / FreeList.size();
            // 割り算の結果が最大LDEV数より小さければ、仮想ボリューム数から求めた値を最大LDEV数にする。
            if (wkRemLDEVID < iMaxNum) {
                // Example: 10 remaining IDs over 3 free areas give 3 per area by integer division,
                // so a computed maximum of 5 drops to 3.
                iMaxNum = wkRemLDEVID;
            }

            // 最大LDEV数が0以下の場合ダイアログの終了警告メッセージを設定する
            if (iMaxNum <= 0) {
                super.setSelectDlgExitWarningMsg(105453);

            }

            super.toDisplayData(lMinSize, lMaxSize, iMinNum, iMaxNum, strEmuType);

            // The display values are cleared again when either no virtual volume IDs or no CVDEVs
            // remain.
            if (iRemLDEVID == 0 || getCVDEVData().getIRemaningCVDEVCount() == 0) {
                super.clearData();
            }

        } else {
            // A capacity of "0" is left as it is and any other capacity is blanked; the count box
            // is always blanked.
            if (!textBox.getValue().equals("0")) {
                textBox.setValue("");
            }

            numTextBox.setValue("");

            this.clearData();
        }

        textBox.setEnableListener(true);
        comboBox.setEnableListener(true);

    }

    /**
     * 最大容量を計算する。
     * 
     * @param FreeList
     * @param strEmuType
     * 
     * @return lMaxSize
     */
    private long getMaxSize(List FreeList, String strEmuType) {

        int iEmuType = getComUtility().getCVSUtility().getEmu(strEmuType);

        // 最大容量
        long lMaxSize = getComUtility().getCVSUtility().getMaxCapacity(
                iEmuType);
        // ベーシックの最大容量確認処理
        if (strEmuType.equals("OPEN-V")) {

            lMaxSize = getBasicMaxSize(FreeList, lMaxSize);
        }

        // For 3390-V the fixed value replaces whatever was computed above instead of being
        // compared with it.
        if (strEmuType
                .equals("3390-V")) {
            lMaxSize = 1457702400L;
        }

        for (int icnt = 0; icnt < FreeList.size(); icnt++) {
            SJctrFreeDetail free = (SJctrFreeDetail) FreeList.get(icnt);

            // Each free area can only lower the maximum. It first drops to the user size that fits
            // in the area's remaining LBA for its RAID level, then to the user size of the CVDEV
            // maximum. For example, limits of 100, 80 and 90 leave 80.
            long wkMaxSize = getComUtility().getCVSUtility().getRemUserSize(
                    free.getRemainingTotalLBA(), iEmuType,
                    free.getPGDetail().getRaidLevel(), 1,
                    free.getPGDetail().isEnhanced());

            if (lMaxSize > wkMaxSize) {
                lMaxSize = wkMaxSize;
            }

            if (lMaxSize <= 0) {
                this
                        .setSelectDlgExitWarningMsg(105448);
            }

            long cvdevSize = super.getCVDEVMaxSize((byte) 0,
                    false);

            long wkCvdevSize = getComUtility().getCVSUtility().getRemUserSize(
                    cvdevSize, iEmuType, free.getPGDetail().getRaidLevel(), 1,
                    free.getPGDetail().isEnhanced());

            if (lMaxSize > wkCvdevSize) {
                lMaxSize = wkCvdevSize;
            }

            if (lMaxSize <= 0) {
                this
                        .setSelectDlgExitWarningMsg(105449);
            }

        }

        return lMaxSize;
    }

    /**
     * ベーシックの最大容量を割り出す
     * 
     * @param FreeList
     * @param lMaxSize
     * 
     * @return rtn
     */
    private long getBasicMaxSize(List FreeList, long lMaxSize) {

        long rtn = lMaxSize;

        for (int icnt = 0; icnt < FreeList.size(); icnt++) {

            long wkSize = 0;

            SJctrFreeDetail free = (SJctrFreeDetail) FreeList.get(icnt);
            SJctrPGDetail pg = free.getPGDetail();

            String strRaid = getComUtility().getCVSUtility().getRAIDLevelName(
                    pg.getRaidLevel());

            // A RAID name that matches none of the patterns gives 0, which makes the whole result
            // 0.
            wkSize = getBasicMaxSize(strRaid, pg.isEnhanced());

            if (rtn > wkSize) {
                rtn = wkSize;
            }

        }

        return rtn;
    }

    /**
     * ベーシックの最大容量をRAIDタイプ毎に割り出す
     * 
     * @param strRaid
     *            RAIDタイプ
     * @param isEnhanced
     *            加速化/標準
     * 
     * @return 最大容量
     */
    private static long getBasicMaxSize(String strRaid, boolean isEnhanced) {
        long wkSize = 0;

        if (isEnhanced) {
            if (strRaid.indexOf("2D+2D") != -1) {
                wkSize = 6441893888L;

            } else if (strRaid.indexOf("3D+1P") != -1) {
                wkSize = 6442033152L;

            } else if (strRaid.indexOf("7D+1P") != -1) {
                wkSize = 6442024960L;

            } else if (strRaid.indexOf("6D+2P") != -1) {
                wkSize = 6442008576L;

            } else if (strRaid.indexOf("14D+2P") != -1) {
                wkSize = 6441795584L;

            }
        } else {
            // Names are matched by substring in this order, and the first match wins. "14D+2P"
            // must be tested before "4D+2P", which it contains and would otherwise match.
            if (strRaid.indexOf("2D+2D") != -1) {
                wkSize = 6442317824L;

            } else if (strRaid.indexOf("3D+1P") != -1) {
                wkSize = 6442318848L;

            } else if (strRaid.indexOf("7D+1P") != -1) {
                wkSize = 6442318848L;

            } else if (strRaid.indexOf("6D+2P") != -1) {
                wkSize = 6442315776L;

            } else if (strRaid.indexOf("14D+2P") != -1) {
                wkSize = 6442311680L;

            } else if (strRaid.indexOf("4D+1P") != -1) {
                wkSize = 6442315776L;

            } else if (strRaid.indexOf("5D+1P") != -1) {
                wkSize = 6442316800L;

            } else if (strRaid.indexOf("6D+1P") != -1) {
                wkSize = 6442315776L;

            } else if (strRaid.indexOf("8D+1P") != -1) {
                wkSize = 6442311680L;

            } else if (strRaid.indexOf("8D+2P") != -1) {
                wkSize = 6442311680L;

            } else if (strRaid.indexOf("10D+2P") != -1) {
                wkSize = 6442311680L;

            } else if (strRaid.indexOf("12D+2P") != -1) {
                wkSize = 6442315776L;

            } else if (strRaid.indexOf("2D+1P") != -1) {
                wkSize = 4294966784L;

            } else if (strRaid.indexOf("4D+2P") != -1) {
                wkSize = 4294966784L;

            }
        }
        return wkSize;
    }

    /**
     * 最大LDEV数を計算する。
     * 
     * @param FreeList
     * @param strEmuType
     * 
     * @return rtn
     */
    private int getMaxNum(List FreeList, String strEmuType) {

        // The count starts at 2048, and each free area can only lower it.
        int rtn = 2048;

        for (int icnt = 0; icnt < FreeList.size(); icnt++) {
            SJctrFreeDetail free = (SJctrFreeDetail) FreeList.get(icnt);

            int iRaidLevel = free.getPGDetail().getRaidLevel();
            String sRaidLevel = getComUtility().getCVSUtility()
                    .getRAIDLevelName(iRaidLevel);

            int wkRaidNum = 0;

            // The per-PG limit is 2048 when isHM() is true or the RAID name contains 7D+1P, 6D+2P
            // or 14D+2P, and 1024 otherwise. The PG's existing LDEV count is then subtracted, so
            // 1024 with 1000 existing leaves 24.
            if (SJctrDataController.isHM()) {
                wkRaidNum = 2048;

            } else {

                if (sRaidLevel.indexOf("7D+1P") != -1
                        || sRaidLevel
                                .indexOf("6D+2P") != -1
                        || sRaidLevel
                                .indexOf("14D+2P") != -1) {

                    wkRaidNum = 2048;

                } else {

                    wkRaidNum = 1024;
                }

            }

            int wkNum = wkRaidNum - free.getPGDetail().getLDEVNum();

            if (rtn > wkNum) {
                rtn = wkNum;
            }

            if (rtn <= 0) {
                super
                        .setSelectDlgExitWarningMsg(105450);
            }

            long[] cap = getCapacity(strEmuType, free.getPGDetail()
                    .getRaidLevel());

            // The capacity limit is skipped when the third element from getCapacity is 0 or less,
            // which also keeps the division safe from zero. With 500000 remaining LBA and a value
            // of 100000 it allows 5.
            if (cap[2] > 0) {
                long wkCapNum = free.getRemainingTotalLBA() / cap[2];

                if (rtn > wkCapNum) {
                    // The long is cast only after it is found to be smaller than rtn, so it fits
                    // in an int; the same holds for the CVDEV count below.
                    rtn = (int) wkCapNum;
                }
            }

            if (rtn <= 0) {
                super
                        .setSelectDlgExitWarningMsg(105456);
            }

            long CvdevNum = super.getRemainingNum(cap[2], FreeList.size(),
                    (byte) 0, free.getPGDetail().isEnhanced());

            if (rtn > CvdevNum) {
                rtn = (int) CvdevNum;
            }

            if (rtn <= 0) {
                super
                        .setSelectDlgExitWarningMsg(105449);
            }
        }

        // After the loop, the count is also capped by the remaining number computed from the whole
        // free list.
        int wkFreeNum = getComUtility().getCVSUtility().getRemainingFreeListData(FreeList).getRemainingNum();

        if (rtn > wkFreeNum) {
            rtn = wkFreeNum;
        }

        if (rtn <= 0) {
            super.setSelectDlgExitWarningMsg(105454);
        }

        return rtn;
    }

    /**
     * 最小容量を割り出す(仮想構成の有無により最小容量を切り替える)
     * 
     * @param strEmuType
     * 
     * @return 最小容量
     */
    @Override
    protected long getMinSize(String strEmuType) {

        boolean bVirtMode = false; // 仮想ﾏｸﾛﾌﾗｸﾞ

        // The selected free areas are read from the data controller's cache under
        // KEY_SELECT_FREE_INDEX, not from the list given to refData. When any PG among them has a
        // virtual configuration, true is passed to getMinSizeVirtMode.
        SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) getDataController();

        // 選択している空き領域リストを取得
        List<SJctrFreeDetail> freeList = (List<SJctrFreeDetail>) dc
                .getCache("KEY_SELECT_FREE_INDEX");
        // ﾌﾘｰｴﾘｱ群に仮想構成をもつPGの検索
        bVirtMode = SJctrParityGroupUtility.checkVirtModeInFreeDetailList(freeList);

        long lMin = getComUtility().getCVSUtility().getMinSizeVirtMode(
                strEmuType, bVirtMode);

        return lMin;
    }
}
