/*
 * Keeps the three per-tier text box models for the New Page reservation percentage in step with
 * the pools selected in the Edit Pools table. initGuidance registers the boxes and captures the
 * data controller and utility, so it has to run before the other public methods.
 * initTierBufNewPageArea fills each box with the value shared by all contributing pools and sets
 * the check box's editability. refTierBufNewPageArea later recomputes only each box's enablement
 * and its 0 to 50 range after the Multi-Tier selection changes, keeping the current value. Both
 * read the pool list cached under KEY_CLASS_CHK_EDIT_POOLDTL, and the getters expose the result
 * per tier.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

public class SJctrEditPoolsTierBufNewPageArea extends SJctrCheckBoxAreaDataModel {

    /**
     * One model per tier; getTierText maps tier numbers 1 to 3 onto these three fields, and the
     * other methods reach them only through it.
     */
    private SJctrTextBoxDataModel newPageTier1TextBox = new SJctrTextBoxDataModel();
    private SJctrTextBoxDataModel newPageTier2TextBox = new SJctrTextBoxDataModel();
    private SJctrTextBoxDataModel newPageTier3TextBox = new SJctrTextBoxDataModel();

    /**
     * Both are null until initGuidance runs; the init and ref passes read the cache through edPDC
     * and the drive types through comUtil, so they fail if called first.
     */
    private SJctrEditPoolsDC edPDC = null;
    private SJctrComUtility comUtil = null;

    @Override
    public void initGuidance(SJctrComUtility utility) {
        this.addDataModel("COM_BUFFER_NEW_PAGE_TIER1", newPageTier1TextBox);
        this.addDataModel("COM_BUFFER_NEW_PAGE_TIER2", newPageTier2TextBox);
        this.addDataModel("COM_BUFFER_NEW_PAGE_TIER3", newPageTier3TextBox);

        comUtil = utility;
        // The cast requires the area to be attached to an SJctrEditPoolsDC; any other controller
        // type throws ClassCastException here.
        edPDC = (SJctrEditPoolsDC) this.getDataController();
    }

    /**
     * 「New Page予約」の割合を設定するためのテキストボックスの表示/非表示の初期化処理を実施.
     *
     * @param isSelEnaOrDis
     *            Selectionの選択肢:
     *            true Enable/false Disable
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     */
    public void initTierBufNewPageArea(boolean isSelEnaOrDis, String strSelMultiTierKey) {
        // テーブル選択したエリアのPool情報を取得
        List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(
                edPDC.getCache("KEY_CLASS_CHK_EDIT_POOLDTL"));

        // The cached pool details are copied into a new ArrayList first, so the tier passes work
        // on their own list; each pass writes only its own box.
        this.initTierTextArea(isSelEnaOrDis, strSelMultiTierKey, poolDtlList, 1);
        this.initTierTextArea(isSelEnaOrDis, strSelMultiTierKey, poolDtlList, 2);
        this.initTierTextArea(isSelEnaOrDis, strSelMultiTierKey, poolDtlList, 3);

        // 選択肢がDisableの場合、チェックボックスも編集不可とする
        if (isSelEnaOrDis == false) {
            // With Enable selected the check box is left as it was, except that a null or
            // COM_DISABLE Multi-Tier key also locks it.
            this.setEnableCheckBox(false);
        } else {
            // 選択肢がEnableで、Multi-Tier ProvisioningがDisableまたは未選択の場合、チェックボックスは編集不可
            if (strSelMultiTierKey == null || strSelMultiTierKey.equals("COM_DISABLE")) {
                this.setEnableCheckBox(false);
            }
        }
    }

    /**
     * Edit Pools画面の各Tierの表示不要項目（New Page予約）を設定.
     *
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     */
    public void refTierBufNewPageArea(String strSelMultiTierKey) {
        // テーブル選択したエリアのPool情報を取得
        List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(
                edPDC.getCache("KEY_CLASS_CHK_EDIT_POOLDTL"));

        // The Multi-Tier key must be non-null here, because refTierTextArea calls equals on it.
        this.refTierTextArea(strSelMultiTierKey, poolDtlList, 1);
        this.refTierTextArea(strSelMultiTierKey, poolDtlList, 2);
        this.refTierTextArea(strSelMultiTierKey, poolDtlList, 3);
    }

    /**
     * 「New Page予約」の割合を設定するためのテキストボックスの表示/非表示の初期化処理を実施.
     * Multi－Tier Provisioningの有効/無効状態毎にテキストボックスの表示/非表示を実施
     * Tierに該当するNew Page予約の値で初期化
     * Pool間で値が一致しない場合は空とする
     *
     * @param isSelEnaOrDis
     *            Selectionの選択肢:
     *            true Enable/false Disable
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     * @param poolDtlList
     *            更新対象Pool詳細情報
     * @param iTierNum
     *            Tierの番号
     */
    private void initTierTextArea(boolean isSelEnaOrDis, String strSelMultiTierKey,
        List<SJmoPoolDetail> poolDtlList, int iTierNum) {

        // Empty min and max are the bounds of a non-editable box. sDefBufNewPage uses -1 to mean
        // that no common value has been found yet.
        String strMinBufNewPage = "";
        String strMaxBufNewPage = "";
        String strTierText = "";
        short sDefBufNewPage = (short) -1;
        boolean isActivityFlg = false;

        // 選択肢がDisable●----------------------------------------------------------------●
        if (isSelEnaOrDis == false) {
            // With the selection disabled, every tier box is emptied and disabled, whatever the
            // pools contain.
            this.refTierText(strMinBufNewPage, strMaxBufNewPage, strTierText, isActivityFlg, iTierNum);
            return;
        }

        //PoolごとにTierの値を確認
        for (int i = 0; i < poolDtlList.size(); i++) {

            SJmoPoolDetail poolDtl = poolDtlList.get(i);

            short sBufNewPage = (short) -1;

            // Bit 0x80 of the tier control info splits the pools: when it is clear the DP branch
            // runs, and when it is set the TI branch runs.
            if ((poolDtl.getITierControlInfo() & 0x80) != 0x80) {

                // DP: Pool● --------------------------------------------------------------●

                if (strSelMultiTierKey != null && strSelMultiTierKey.equals("COM_ENABLE")) {
                    // DP PoolのMulti-Tierにはできません。これ以上作業を進めることはできません。
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "initTierTextArea", "DP Kind Error PoolID = " + poolDtl.getPoolId());
                    // The warning and dialog do not stop the loop; the DP pool still contributes
                    // its default value below.
                    SJctrPoolUtility.SJctrErrorDialog(107007);
                }

                ArrayList<SJmoPoolPgKindInfo> alPoolPgKind = poolDtl.getAlPoolPgKind();
                HashSet<Integer> poolDriveTypeSet = comUtil.getPoolUtility().getDriveTypeRpminPool(alPoolPgKind);

                // Tier数未満なら何もしない
                if (poolDriveTypeSet.size() < iTierNum) {
                    // A DP pool with fewer distinct drive types than the tier number is left out
                    // of the comparison rather than breaking agreement; for example, a pool with
                    // two drive types is skipped for tier 3.
                    continue;
                }

                // 1Tier且つSSDの存在の場合、0
                if (iTierNum == 1 && comUtil.getPoolUtility().checkSsdDrive(alPoolPgKind)) {
                    // DP defaults are 0 for tier 1 when checkSsdDrive reports an SSD and 8
                    // otherwise, so a two-type pool without SSD yields 8 for tiers 1 and 2.
                    sBufNewPage = 0;
                } else {
                    sBufNewPage = 8;

                }
                // DP: Pool● --------------------------------------------------------------●

            } else {
                // TI： Pool● -------------------------------------------------------------●

                // DisableはNew Page予約の表示項目がないため何もしない
                if (strSelMultiTierKey != null && strSelMultiTierKey.equals("COM_DISABLE")) {
                    // Under COM_DISABLE a TI pool contributes nothing, so a tier fed only by TI
                    // pools ends up empty and disabled.
                    continue;
                }

                //選択項目がEnableまたはnullの時、Pool設定情報の値で初期化
                if (strSelMultiTierKey == null || strSelMultiTierKey.equals("COM_ENABLE")) {

                    // 表示対象のPool情報を取得（alTierInfoからTier数が一致するもの）
                    SJmoPoolTierInfo defPoolTierInf = this.getTierInfo(poolDtl.getAlTierInfo(), iTierNum);

                    // Tierが存在しない場合は初期化しない
                    if (defPoolTierInf == null) {
                        // A TI pool lacking this tier is skipped, in the same way as a DP pool
                        // with too few drive types.
                        continue;
                    }

                    sBufNewPage = defPoolTierInf.getSTierAlocateCapa();

                    // A null key still fills the value from the pool's allocate capacity, but only
                    // an explicit COM_ENABLE makes the box editable.
                    if (strSelMultiTierKey != null && strSelMultiTierKey.equals("COM_ENABLE")) {
                        // Multi-Tier ProvisioningがEnableの場合はテキストボックスを編集可能とする
                        isActivityFlg = true;
                    }
                }
            }
            // 初期値未設定であれば設定
            if (sDefBufNewPage < 0) {
                // The first contributing pool sets the common value, and each later pool has to
                // match it.
                sDefBufNewPage = sBufNewPage;
            }

            // 値が一致しない場合は初期化しない
            if (sDefBufNewPage != sBufNewPage) {
                // Any disagreement abandons the common value. Pools yielding 8 then 0 leave the
                // box empty, while 8 and 8 show "8". isActivityFlg keeps what it already reached,
                // so an editable box can still come out empty.
                sDefBufNewPage = (short) -1;
                break;
            }
        }

        // 値が決まらない場合は空とする
        if (sDefBufNewPage < 0) {
            // This is also reached when no pool contributed, for example with an empty pool list,
            // which yields an empty, disabled box.
            strTierText = "";
        } else {
            strTierText = SJctrComUtility.toDecString(sDefBufNewPage);
        }

        // ActivityがTrueのときはMin、Maxを設定
        if (isActivityFlg) {
            // Editable boxes get the 0 to 50 range as decimal strings; the others keep empty
            // bounds.
            strMinBufNewPage = SJctrComUtility.toDecString(0);
            strMaxBufNewPage = SJctrComUtility.toDecString(50);
        }
        this.refTierText(strMinBufNewPage, strMaxBufNewPage, strTierText, isActivityFlg, iTierNum);
    }

    /**
     * 「New Page予約」の割合を設定するためのテキストボックスの表示/非表示の再初期化処理を実施.
     *
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     * @param poolDtlList
     *            更新対象Pool詳細情報
     * @param iTierNum
     *            Tierの番号
     */
    private void refTierTextArea(String strSelMultiTierKey, List<SJmoPoolDetail> poolDtlList, int iTierNum) {

        // The current value is read before the box is blanked, so each branch except the error
        // branch can write it back. Blanking leaves the box empty and enabled, with empty bounds.
        String strMinBufNewPage = "";
        String strMaxBufNewPage = "";
        String strTierText = "";
        boolean isActivityFlg = false;

        // 現在Textboxに設定されている値を保持
        strTierText = this.getTierText(iTierNum).getValue();

        // Textboxに空を表示
        this.refTierText(strMinBufNewPage, strMaxBufNewPage, new String(""), true, iTierNum);

        // equals is called on the key directly, so a null key throws NullPointerException here.
        if (strSelMultiTierKey.equals("COM_ENABLE")) {
            // Multi-Tier Provisioning=Enableの場合
            if (iTierNum != 1) {
                // Tier2,Tier3の場合
                for (int iCnt = 0; iCnt < poolDtlList.size(); iCnt++) {

                    // For tiers 2 and 3, one qualifying pool is enough: a TI pool that lists the
                    // tier, or a DP pool with at least that many drive types. For example, a DP
                    // pool with three drive types enables tier 3. No values are compared here.
                    SJmoPoolDetail poolDtl = poolDtlList.get(iCnt);

                    if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
                        // TI Poolの場合
                        SJmoPoolTierInfo defPoolTierInf = this.getTierInfo(poolDtl.getAlTierInfo(), iTierNum);
                        // テーブル選択したPoolで、一つでも指定したTierが存在する場合
                        if (defPoolTierInf != null) {
                            // 設定されたPage予約設定値が有効
                            isActivityFlg = true;
                            // Activity出来ればfor文抜ける
                            break;
                        }
                    } else {
                        // DP Poolの場合
                        HashSet<Integer> poolDriveTypeSet = comUtil.getPoolUtility().getDriveTypeRpminPool(
                                poolDtl.getAlPoolPgKind());
                        // ドライブ種別数がTier数以上なら有効
                        if (poolDriveTypeSet.size() >= iTierNum) {
                            // 設定されたPage予約設定値が有効
                            isActivityFlg = true;
                            // Activity出来ればfor文抜ける
                            break;
                        }
                    }

                }
                // ActivityがTrueのときはMin、Maxを設定
                if (isActivityFlg) {
                    strMinBufNewPage = SJctrComUtility.toDecString(0);
                    strMaxBufNewPage = SJctrComUtility.toDecString(50);
                }
                // 情報再設定
                this.refTierText(strMinBufNewPage, strMaxBufNewPage, strTierText, isActivityFlg, iTierNum);
                // Returns early so the tier 1 handling below is skipped. If no pool qualified, the
                // box is disabled with empty bounds but keeps its saved value.
                return;
            }

            // Tier1の場合はそのままActivityをTrueにする
            strMinBufNewPage = SJctrComUtility.toDecString(0);
            strMaxBufNewPage = SJctrComUtility.toDecString(50);
            // Tier 1 is always editable under COM_ENABLE, without looking at the pools.
            this.refTierText(strMinBufNewPage, strMaxBufNewPage, strTierText, true, iTierNum);

        } else if (strSelMultiTierKey.equals("COM_DISABLE")) {
            // Multi-Tier Provisioning=Disableの場合は、Disableに変更
            this.refTierText(strMinBufNewPage, strMaxBufNewPage, strTierText, false, iTierNum);
        } else {
            // Multi-Tier Provisioningが無選択状態はエラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "refTierTextArea", "Multi-Tier Pool Selection Error");
            // Any other key logs, shows dialog 107007 and leaves the box as blanked above: empty
            // value, empty bounds, enabled.
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

    }

    /**
     * Tier情報ListからTier番号が一致するTier情報を取得する.
     *
     * @param alPoolTier
     *            Tier情報
     * @param iTierNum
     *            Tierの番号
     * @return Tier情報（該当なしの場合はnull）
     */
    private SJmoPoolTierInfo getTierInfo(ArrayList<SJmoPoolTierInfo> alPoolTier, int iTierNum) {
        // A linear scan returns the first entry whose tier number equals iTierNum, or null when
        // none matches or the list is empty.
        SJmoPoolTierInfo poolTierInf = null;
        for (int iTierCnt = 0; iTierCnt < alPoolTier.size(); iTierCnt++) {

            // 表示対象のTier情報を取得（alTierInfoからTier数が一致するもの）
            if (iTierNum == alPoolTier.get(iTierCnt).getSTierNum()) {
                poolTierInf = alPoolTier.get(iTierCnt);
                break;
            }
        }
        return poolTierInf;
    }

    /**
     * Tierに該当するテキストボックスモデルを取得する.
     *
     * @param iTierNum
     *            Tierの番号
     * @return Tierコントロールのテキストボックスモデル
     */
    private SJctrTextBoxDataModel getTierText(int iTierNum) {

        SJctrTextBoxDataModel retText = null;

        // Tier numbers outside 1 to 3 only log a warning and give null. refTierText and both
        // public getters dereference the result, so they need a tier from 1 to 3.
        switch (iTierNum) {
        case 1:
            retText = newPageTier1TextBox;
            break;
        case 2:
            retText = newPageTier2TextBox;
            break;
        case 3:
            retText = newPageTier3TextBox;
            break;
        default:
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getTierText", "Tier Num Error Tier Num = " + iTierNum);
            break;
        }
        return retText;
    }

    /** Tierに該当するパラメーターをセットする **/
    private void refTierText(String strMin, String strMax, String strText, boolean isEnable, int iTierNum) {

        SJctrTextBoxDataModel tierText = this.getTierText(iTierNum);
        // Bounds, value and enabled state are set together, so every caller overwrites the whole
        // box state.
        tierText.setMin(strMin);
        tierText.setMax(strMax);
        tierText.setValue(strText);
        tierText.setEnable(isEnable);

    }

    /** Tierに該当するテキストボックスの値を取得する **/
    public String getStrTierBufNewPageText(int iTierNum) {

        SJctrTextBoxDataModel tierTextBox = this.getTierText(iTierNum);
        // The value is empty when the last init pass found no common value across the pools.
        return tierTextBox.getValue();
    }

    /** Tierに該当するテキストボックスが有効かどうかの判断 **/
    public boolean isTextBoxEnable(int iTierNum) {

        SJctrTextBoxDataModel tiertextBox = this.getTierText(iTierNum);
        // This returns the flag written by the latest init or ref pass for this tier.
        return tiertextBox.isEnable();
    }



}
