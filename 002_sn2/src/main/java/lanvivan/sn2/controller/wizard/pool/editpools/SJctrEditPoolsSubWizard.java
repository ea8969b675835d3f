/*
 * Defines the edit-pools sub-wizard around one input page, SJctrEditPoolsDCEx, and the confirm
 * page SJctrEditPoolsConfirmDC. constructConfirmData clones the page's edited pools and writes
 * into those clones only the settings whose check boxes are selected: depletion threshold, pair
 * suspend, deduplication, multi-tier and tier buffers. It then caches the clones and the new names
 * for the confirm table. After that it queues an apply controller for each group of checked
 * settings. setTierBuffer and createPoolNameList turn the tier buffer and pool name inputs into
 * values on the copies.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * Sub-wizard for editing pools: one data controller page, a confirm page, and the apply
 * controllers for the pool options, the pool names, the tier settings and the deduplication
 * system data volumes.
 */
public class SJctrEditPoolsSubWizard extends SJctrSubWizard
{
    private static final Class<?>	CONFIRM_DC = SJctrEditPoolsConfirmDC.class;

    public static final String EDIT_PL = "EDIT_PL";
    /**
     * Both keys are read by SJctrEditPoolsConfirmTableModel: the edited pools become its rows, and
     * the new names replace the read names that have the same pool ID.
     */
    public static final String KEY_CONFIRM_EDITDATA = "KEY_CONFIRM_EDITDATA";
    public static final String KEY_CONFIRM_POOLNAME = "KEY_CONFIRM_POOLNAME";

    /** Tier制御情報：階層管理有効ビット */
    private static final int TIER_CONTROL_ON = 0x80;

    /** プールオプションフラグ：ペアサスペンド */
    private static final long POOL_OPT_TIPAIR_SUSPEND = 0x10000000L;

    @Override
    public Class<?>[] getClassList()
    {
        // The wizard has a single input page.
        Class<?>[] clsList =
        {
            SJctrEditPoolsDCEx.class
        };
        return clsList;
    }

    @Override
    public Class<?> getConfirmClass()
    {
        return CONFIRM_DC;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", EDIT_PL);
    }

    @Override
    public SJctrError checkInitParam(Object param)
    {
        // Every init parameter is accepted; the selected pools are checked by the page.
        return null;
    }

    public short[] getRequireRoll()
    {
        return new short[0];
    }

	// ------------------------------------------------------------------------
	// 概　　要   : アプライ情報を作成する
	// 引　　数   : wizard		 - (I) ウィザード
	// 戻り値     : なし
	// ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    public void constructConfirmData(SJctrWizardWindowDC wizard)
    {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject confirmDC = uc.getRelatedDispData(CONFIRM_DC);

        SJctrRelatedDispDataObject edDO = uc.getRelatedDispData(SJctrEditPoolsDCEx.class);
        SJctrEditPoolsDC edPDC = (SJctrEditPoolsDC)uc.getDataController(edDO);
        // Without the page controller, or below without edited pools, an error dialog is shown and
        // no confirm data or apply controller is created.
        if (edPDC == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "getDCError");
            SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
            return;
        }
        List<SJmoPoolDetail> pageData = (List<SJmoPoolDetail>)edPDC.getCache(SJctrEditPoolsDC.KEY_EDIT_DATA);
        if (pageData == null || pageData.size() == 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "editData Error");
            SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
            return;
        }
        // 重複排除の選択チェック（確認データを作る前に、画面の選択を検証する）
        edPDC.edPDedArea.chkSelectData();
        // 重複排除を有効にするプールのシステムデータボリューム（まだなければページで採番）
        if (edPDC.edPDedArea.getSelCheckBox() && edPDC.edPDedArea.isEnable()) {
            // Numbering runs on the page's own pools before they are cloned below, so the clones
            // are taken from pools that already hold their volumes.
            edPDC.numberFptVols();
        }
        // The input values go into copies, so the page still shows the pools as read when the
        // user goes back from the confirm page.
        List<SJmoPoolDetail> editData = new ArrayList<SJmoPoolDetail>(pageData.size());
        for (SJmoPoolDetail pool : pageData) {
            try {
                // A failed clone throws, which stops the whole confirm build.
                editData.add((SJmoPoolDetail) pool.clone());
            } catch (CloneNotSupportedException e) {
                SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ).createException();
                throw ctrExp;
            }
        }

        // --- 枯渇しきい値 ---
        boolean bDepThChk = edPDC.edPDepThArea.getSelCheckBox() && edPDC.edPDepThArea.isDepEnable();
        if (bDepThChk) {
            // The trimmed text is parsed as a short, so " 80 " gives 80; text that is not a number
            // or is out of short range makes parseShort throw.
            short sDepTh = Short.parseShort(edPDC.edPDepThArea.getStrDepThreshold().trim());
            for (SJmoPoolDetail pool : editData) {
                pool.setSPoolDepletionThreshold(sDepTh);
                // SJctrEditPoolsAC sends the depletion threshold only in the Depletion=On mode.
                if (pool.getPoolKind() == 2) {
                    // Only pools whose kind is 2 get their threshold mode changed; others keep the
                    // mode they were read with.
                    pool.setSPoolThresholdMode((short)SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON);
                }
            }
        }

        // --- ペアサスペンド ---
        boolean bTiPairChk = edPDC.edPTiPairArea.getSelCheckBox();
        if (bTiPairChk) {
            boolean bSuspend = edPDC.edPTiPairArea.isSelectEnable();
            for (SJmoPoolDetail pool : editData) {
                long lOpt = pool.getLPoolOptionFlag();
                // Only the suspend bit changes. For example, 0x0 with suspend chosen becomes
                // 0x10000000, and 0x30000000 with it not chosen becomes 0x20000000.
                pool.setLPoolOptionFlag(bSuspend ? (lOpt | POOL_OPT_TIPAIR_SUSPEND)
                                                 : (lOpt & ~POOL_OPT_TIPAIR_SUSPEND));
            }
        }

        // --- 重複排除 ---
        boolean bDedChk = edPDC.edPDedArea.getSelCheckBox();
        if (bDedChk) {
            boolean bDedup = edPDC.edPDedArea.isEnable();
            for (SJmoPoolDetail pool : editData) {
                // Every edited pool gets the same deduplication value.
                pool.setPoolDedup(bDedup);
            }
        }

        // Cached even when no setting is checked, so the confirm table always has the edited pools
        // to show.
        wizard.putCache(KEY_CONFIRM_EDITDATA, editData);
        // the pool task version the confirm page's columns read, as the other pool wizards cache it
        List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
        // A single version entry built with 1 is cached under the same key that the confirm table
        // model's setModelData reads.
        versionList.add(new SJctrPoolTaskVersion(1));
        wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);

        // プールオプションの変更
        if (bDepThChk || bTiPairChk) {
            SJctrEditPoolsAC ac = new SJctrEditPoolsAC();
            ac.setApplyList(editData, false, false, false, bDepThChk, false, false, false, bTiPairChk);
            wizard.addConfirmData(ac, confirmDC);
        }

        // --- プール名 ---
        if (edPDC.edPNameArea.getSelCheckBox()) {
            // The new names are cached under KEY_CONFIRM_POOLNAME for the confirm table, and the
            // same list is given to the name apply controller.
            ArrayList<SJmoPoolNameInfo> nameList = createPoolNameList(edPDC, editData);
            wizard.putCache(KEY_CONFIRM_POOLNAME, nameList);
            SJctrEditPoolsNameAC nameAC = new SJctrEditPoolsNameAC();
            nameAC.setApplyList(nameList);
            wizard.addConfirmData(nameAC, confirmDC);
        }

        // --- 階層設定 ---
        boolean bTierChk = edPDC.edPTierArea.getSelCheckBox();
        // The two buffer check boxes are read even when the tier check box is off, and either of
        // them alone queues a tier apply controller.
        boolean bNewBuf = edPDC.edPBufNewPageArea.isSelectCheckBox();
        boolean bRelocation = edPDC.edPBufRelocationArea.isSelectCheckBox();
        if (bTierChk) {
            boolean bMultiTier = edPDC.edPTierArea.isMultiTierEnable();
            for (SJmoPoolDetail pool : editData) {
                int iCtl = pool.getITierControlInfo();
                // Only the 0x80 bit changes: 0x05 becomes 0x85 with multi-tier on, and 0x85
                // becomes 0x05 with it off.
                pool.setITierControlInfo(bMultiTier ? (iCtl | TIER_CONTROL_ON) : (iCtl & ~TIER_CONTROL_ON));
            }
        }
        if (bNewBuf || bRelocation) {
            setTierBuffer(edPDC, editData, bNewBuf, bRelocation);
        }
        // A single tier controller covers all three settings; its flags tell which of them to
        // apply.
        if (bTierChk || bNewBuf || bRelocation) {
            SJctrEditPoolsTierAC tierAC = new SJctrEditPoolsTierAC();
            tierAC.setApplyList(editData, bTierChk, false, false, false, bNewBuf, bRelocation);
            wizard.addConfirmData(tierAC, confirmDC);
        }

        // --- 重複排除用システムデータボリューム ---
        if (bDedChk) {
            // Built from all edited pools. Its apply controllers are queued only when it reports
            // at least one pool in getPooList.
            SJctrEditPoolsFptVolParentAC fptAC = new SJctrEditPoolsFptVolParentAC(editData,
                    SJctrEditPoolsFptVolParentAC.APPLY_NONDATA, SJctrControllerManager.isHM());
            if (fptAC.getPooList().size() > 0) {
                ArrayList<SJctrApplyController> applyController = fptAC.getACList();
                for (int i = 0; i < applyController.size(); i++) {
                    wizard.addConfirmData(applyController.get(i), confirmDC);
                }
            }
        }
    }

    /**
     * Tierごとの新規ページ予約・再配置バッファの入力値を編集対象プールのTier情報（複製）へ反映する。
     * 入力可能なTierのテキストだけを使う。
     */
    private void setTierBuffer(SJctrEditPoolsDC edPDC, List<SJmoPoolDetail> editData,
                               boolean bNewBuf, boolean bRelocation) {
        // Pools without a tier list are skipped and keep their null list.
        for (SJmoPoolDetail pool : editData) {
            ArrayList<SJmoPoolTierInfo> tierList = pool.getAlTierInfo();
            if (tierList == null) {
                continue;
            }
            // Each tier is cloned into a new list that is then set on the pool, so the tier
            // objects held by the old list are left as they were.
            ArrayList<SJmoPoolTierInfo> newTierList = new ArrayList<SJmoPoolTierInfo>(tierList.size());
            for (SJmoPoolTierInfo tier : tierList) {
                SJmoPoolTierInfo newTier;
                try {
                    newTier = (SJmoPoolTierInfo) tier.clone();
                } catch (CloneNotSupportedException e) {
                    SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ).createException();
                    throw ctrExp;
                }
                // Only tiers numbered 1 to 3 whose text box is enabled take a value. Blank text
                // keeps the current value, and a text of "10" for tier 2 sets that tier's value to
                // 10.
                int iTierNum = newTier.getSTierNum();
                if (bNewBuf && iTierNum >= 1 && iTierNum <= 3 && edPDC.edPBufNewPageArea.isTextBoxEnable(iTierNum)) {
                    String strVal = edPDC.edPBufNewPageArea.getStrTierBufNewPageText(iTierNum);
                    if (strVal != null && strVal.trim().length() > 0) {
                        newTier.setSTierAlocateCapa(Short.parseShort(strVal.trim()));
                    }
                }
                if (bRelocation && iTierNum >= 1 && iTierNum <= 3 && edPDC.edPBufRelocationArea.isTextBoxEnable(iTierNum)) {
                    String strVal = edPDC.edPBufRelocationArea.getStrTierBufRelocationText(iTierNum);
                    if (strVal != null && strVal.trim().length() > 0) {
                        newTier.setSTierRelocateCapa(Short.parseShort(strVal.trim()));
                    }
                }
                newTierList.add(newTier);
            }
            pool.setAlTierInfo(newTierList);
        }
    }

    /**
     * 固定文字列＋開始番号から編集対象プールの新しいプール名を作る。
     * @param edPDC 入力画面
     * @param editData 編集対象プール
     * @return 新しいプール名情報（編集対象プールの順）
     */
    @SuppressWarnings("rawtypes")
    private ArrayList<SJmoPoolNameInfo> createPoolNameList(SJctrEditPoolsDC edPDC, List<SJmoPoolDetail> editData) {
        String strFix = edPDC.edPNameArea.getStrFixCharText();
        String strStart = edPDC.edPNameArea.getStrStartNumText();
        SJctrPoolUtility poolUtil = edPDC.getComUtility().getPoolUtility();
        List allNames = edPDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        // The total pool count is checked against all read names; an empty list stands in when
        // none are cached.
        poolUtil.checkPoolName(strFix, strStart, editData.size(), allNames == null ? new ArrayList() : allNames);
        // With no start number every edited pool gets the same fixed text as its name. Otherwise
        // pool i gets the fixed text followed by the i-th string from getStartatNumberList, which
        // is asked for one string per pool.
        List<String> numList = (strStart == null || strStart.length() == 0) ? null
                : poolUtil.getStartatNumberList(strStart, editData.size());
        ArrayList<SJmoPoolNameInfo> nameList = new ArrayList<SJmoPoolNameInfo>(editData.size());
        for (int i = 0; i < editData.size(); i++) {
            SJmoPoolNameInfo nameInf = new SJmoPoolNameInfo();
            // The pool ID is carried over so the confirm table can match each new name to its
            // pool.
            nameInf.setPoolId(editData.get(i).getPoolId());
            nameInf.setStrName(numList == null ? strFix : strFix + numList.get(i));
            nameList.add(nameInf);
        }
        return nameList;
    }
}
