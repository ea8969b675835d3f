/*
 * Drives the pair-suspend yes/no radio group and its checkbox while pools are edited, using the
 * pools cached under KEY_CLASS_EDIT_DATA in the SJctrEditPoolsDC controller. refData is the entry
 * point. It checks authority 67 and reads the direct-mapping and multi-tier radios. Only when both
 * are on their disable choice does it ask setTiPairSuspend for a status code that sets what is
 * enabled and preselected. setTiPairSuspend compares one option bit across the edited pools and
 * uses chkTiPair, chkSubscripitionLimit and chkMfPool to rule the choice out.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;

public class SJctrEditPoolsTiPairSuspendArea extends SJctrSimpleDataModel {

    public static final String KEY_RADIO_BUTTON = "COM_RADIO_BUTTON";

    SJctrRadioButtonGroupDataModel button = new SJctrRadioButtonGroupDataModel();
    SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

    private SJctrEditPoolsDC edPDC = null;
    private static String KEY_DUMMY = "COM_DUMMY";

    /**
     * Status codes from setTiPairSuspend. STS_DATA leaves the controls as refData found them,
     * ENABLEPOOL_ON and DISABLEPOOL_ON enable both options and preselect COM_YES or COM_NO, and
     * STS_ALLDISABLE disables everything.
     */
    public static final int STS_DATA = 0;
    public static final int STS_ENABLEPOOL_ON = 1;
    public static final int STS_DISABLEPOOL_ON = 2;
    public static final int STS_ALLDISABLE = 3;

    /**
     * Set once chkTiPair finds a pair in any edited pool and not cleared in this class, so every
     * later refData call also disables COM_ENABLE on both radios.
     */
    boolean bTiPairChkFlg = false;
    private int iSts = STS_DATA;
    boolean bDmMapDefault = true;
    boolean bMultiTierRadioDefault = true;
    private SJctrEditPoolsDataDirectMapping dmMapDefault = null;
    private SJctrRadioButtonGroupDataModel multiTierRadioDefault = null;

    /****************************************************************/
    /**<PRE>
     * DataModelの初期化<BR>
     * <BR>
     * </PRE>
     ****************************************************************/
    public SJctrEditPoolsTiPairSuspendArea() {
        initDataModel();
    }

    protected void initDataModel() {
        addDataModel("COM_CHECKBOX", checkBox);
        button.add("COM_YES");
        button.add("COM_NO");
        addDataModel(KEY_RADIO_BUTTON, button);
    }

    public boolean getSelCheckBox() {
        return checkBox.isSelect();
    }

    public String getSelection() {
        return button.getSelect();
    }

    public boolean isSelectEnable() {

        boolean bRet = false;
        String selection = button.getSelect();

        // Null, empty or any selection other than COM_YES yields false.
        if (null == selection || 0 == selection.length()) {
            return bRet;
        }
        bRet = selection.equals("COM_YES");

        return bRet;
    }

    public boolean chkMfPool(SJmoPoolDetail poolDetail) {

        boolean isMfPool = false;

        if (poolDetail.getPoolKind() == 2) {
            if (poolDetail.getEmulationType() == 1) {
                isMfPool = true;
            }
        }

        return isMfPool;
    }

    public boolean chkTiPair(SJmoPoolDetail poolDetail) {

        boolean isTiPair = false;
        SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
        // Also stores the controller in edPDC, which getLBlocks later depends on.
        edPDC = (SJctrEditPoolsDC) getDataController();
        @SuppressWarnings("unchecked")
        List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) edPDC.getCache(SJctrPoolUtility.KEY_CLASS_TIPAIR_PVOL_STATUS);
        isTiPair = poolUtil.checkTIPairExistsInPool(poolDetail, tiPVolStatusList);
        return isTiPair;
    }

    public boolean chkSubscripitionLimit() {

        List poolDetailList = new ArrayList();
        boolean isSubscripitionLimit = false;

        edPDC = (SJctrEditPoolsDC) getDataController();
        poolDetailList = (List) edPDC.getCache("KEY_CLASS_EDIT_DATA");

        // Stops at the first pool with a max subscription other than 65535 whose
        // getRemainingTotalLBA(1) is zero or negative; pools at 65535 are never reported.
        for (int iCnt = 0; iCnt < poolDetailList.size(); iCnt++) {
            SJmoPoolDetail pool = (SJmoPoolDetail) poolDetailList.get(iCnt);
            SJctrPoolDetail poolDetail = new SJctrPoolDetail();
            poolDetail.setData(pool);
            // サブスクリプション制御許可
            if (poolDetail.getMaxSubscription() != 65535) {
                long wkRemainingLba = poolDetail.getRemainingTotalLBA(1);
                if (wkRemainingLba <= 0) {
                    isSubscripitionLimit = true;
                    break;
                }
            }
        }
        return isSubscripitionLimit;
    }

    public long getLBlocks(SJmoPoolDetail poolDetail,
                           long pages) {

        // エミュレーション種別
        int iEmulation = 0;
        // プールのPage容量
        long lPoolPageSize = 0;
        // 容量
        long lCapa = 0;
        // LBA
        long lBlocks = 0;
        // 容量表示単位
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;

        iEmulation = poolDetail.getEmulationType();
        lPoolPageSize = poolDetail.getPageSize();
        // Capacity is pages times page size, passed as KB with the emulation type; for example, 3
        // pages of size 100 give 300. edPDC must already be set by refData, chkTiPair or
        // chkSubscripitionLimit.
        lCapa = pages * lPoolPageSize;
        SJctrComUtility comUtil = edPDC.getOwner().getComUtility();
        lBlocks = comUtil.getCapacityUtility().valueOf(lCapa, poolCapaUnit, iEmulation);

        return lBlocks;
    }

    /****************************************************************/
    /**<PRE>
     * DataModelの更新処理<BR>
     * <BR>
     * <BR>
     * </PRE>
     ****************************************************************/
    public void refData() {
        // Listener notification stays off across the whole rebuild and is switched back on only at
        // the end.
        super.setEnableListener(false);
        initDataModel();

        // ボタンを初期化
        button.setEnable("COM_YES", true);
        button.setEnable("COM_NO", true);
        edPDC = (SJctrEditPoolsDC) getDataController();
        // 権限がない場合は操作不可
        if (!edPDC.getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(67)) {
            disableItem();
        }

        SJctrEditPoolsDataDirectMapping dmMap = (SJctrEditPoolsDataDirectMapping) edPDC
                .getDataObjectModel("COM_MAPPING_DATA");
        SJctrRadioButtonGroupDataModel multiTierRadio = edPDC.edPTierArea.getMultiTier();
        // The choice is offered only when the mapping radio is on its disable choice and the
        // multi-tier radio has COM_DISABLE selected.
        if (dmMap.isSelectDisable() && multiTierRadio.isSelect("COM_DISABLE")) {
            iSts = setTiPairSuspend();
            if (iSts == STS_ENABLEPOOL_ON) {
                disItem(true);
            } else if (iSts == STS_DISABLEPOOL_ON) {
                disItem(false);
            } else if (iSts == STS_ALLDISABLE) {
                disableItem();
            }
        } else {
            disableItem();
        }
        if (bTiPairChkFlg) {
            dmMap.button.setEnable("COM_ENABLE", false);
            multiTierRadio.setEnable("COM_ENABLE", false);
        }
        super.setEnableListener(true);

    }

    private int setTiPairSuspend() {

        boolean bTiPairFlg = false;
        int rtn = STS_DATA;

        long lDefaultPoolOpt = 0L;
        List editData = new ArrayList();
        SJmoPoolDetail poolDetail = null;
        int iCnt = 0;
        long lPoolOpt = 0L;

        editData = (List) edPDC.getCache("KEY_CLASS_EDIT_DATA");
        // Needs at least one edited pool. Only bit 0x10000000 of the first pool's option flag
        // serves as the reference.
        poolDetail = (SJmoPoolDetail) editData.get(0);
        // 先頭プールのプールオプションフラグ(0x10000000)を基準とする
        lDefaultPoolOpt = poolDetail.getLPoolOptionFlag()
                & 0x10000000L;
        // The loop ends early only when both a flag mismatch and a pair are known, so afterwards
        // poolDetail is either the pool at the break or the last pool.
        for (iCnt = 0; iCnt < editData.size(); iCnt++) {
            poolDetail = (SJmoPoolDetail) editData.get(iCnt);
            lPoolOpt = poolDetail.getLPoolOptionFlag() & 0x10000000L;
            if (lPoolOpt != lDefaultPoolOpt) {
                if (!bTiPairFlg) {
                    bTiPairFlg = true;
                }
            }

            if (!bTiPairChkFlg) {
                bTiPairChkFlg = chkTiPair(poolDetail);
            }

            if (bTiPairFlg && bTiPairChkFlg) {
                break;
            }
        }

        // Pool kind 8 and the mainframe test look only at that final pool, while the subscription
        // check covers all edited pools.
        if (poolDetail.getPoolKind() == 8
                || chkSubscripitionLimit()
                || chkMfPool(poolDetail)
        ) {
            // not support
            rtn = STS_ALLDISABLE;
        } else {
            // A uniform set bit gives ENABLEPOOL_ON, and a uniform clear bit gives DISABLEPOOL_ON.
            // A mix stays STS_DATA: flags 0x10000000, 0x10000000, 0 are mixed, so refData changes
            // nothing.
            if (!bTiPairFlg && 0x10000000L == lDefaultPoolOpt) {
                // pool enable
                rtn = STS_ENABLEPOOL_ON;
            } else if (!bTiPairFlg) {
                // pool disable
                rtn = STS_DISABLEPOOL_ON;
            }
        }
        return rtn;
    }

    public void disableItem() {

        checkBox.setEnable(false);
        checkBox.setSelect(false);
        button.setEnable("COM_YES", false);
        button.setEnable("COM_NO", false);
        // KEY_DUMMY is not a key added in initDataModel, so neither COM_YES nor COM_NO is left as
        // the selection.
        button.setSelect(KEY_DUMMY);
    }

    private void disItem(boolean bTiPair) {
        // Both options become enabled and the checkbox is cleared; true preselects COM_YES, false
        // COM_NO.
        checkBox.setEnable(true);
        checkBox.setSelect(false);
        button.setEnable("COM_YES", true);
        button.setEnable("COM_NO", true);

        if (bTiPair) {
            button.setSelect("COM_YES");
        } else {
            button.setSelect("COM_NO");
        }
    }
}
