/*
 * Keeps the three per-tier text box models for the Relocation reservation in step with the pools
 * selected in the Edit Pools table. initGuidance registers the boxes and captures the data
 * controller, so it has to run before the other public methods. initTierBufRelocationArea fills
 * each box with the value shared by all contributing pools and sets the check box's editability.
 * refTierBufRelocationArea later recomputes only each box's enablement and its 2 to 40 range after
 * the Multi-Tier selection changes, keeping the current value. Both read the pool list cached
 * under KEY_CLASS_CHK_EDIT_POOLDTL, and the getters expose the result per tier.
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
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

public class SJctrEditPoolsTierBufRelocationArea extends SJctrCheckBoxAreaDataModel {

    /**
     * One model per tier; getTierText maps tier numbers 1 to 3 onto these three fields, and the
     * other methods reach them only through it.
     */
    private SJctrTextBoxDataModel relocationTier1TextBox = new SJctrTextBoxDataModel();
    private SJctrTextBoxDataModel relocationTier2TextBox = new SJctrTextBoxDataModel();
    private SJctrTextBoxDataModel relocationTier3TextBox = new SJctrTextBoxDataModel();

    /**
     * edPDC is null until initGuidance runs, and both the init and ref passes read the pool cache
     * through it, so they fail if called first.
     */
    private SJctrEditPoolsDC edPDC = null;
    private SJctrComUtility comUtil = null;

    @Override
    public void initGuidance(SJctrComUtility utility) {
        this.addDataModel("COM_BUFFER_RELOCATION_TIER1", relocationTier1TextBox);
        this.addDataModel("COM_BUFFER_RELOCATION_TIER2", relocationTier2TextBox);
        this.addDataModel("COM_BUFFER_RELOCATION_TIER3", relocationTier3TextBox);

        comUtil = utility;
        // The cast requires the area to be attached to an SJctrEditPoolsDC; any other controller
        // type throws ClassCastException here.
        edPDC = (SJctrEditPoolsDC) this.getDataController();
    }

    /**
     * 「Relocation予約」のテキストボックスの初期化処理.
     * Multi－Tier Provisioningの有効/無効状態毎にテキストボックスを設定
     * Tierに該当するRelocation設定情報の値で初期化
     *
     * @param isSelEnaOrDis
     *            true : Enable
     *            false: Disable
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     */
    public void initTierBufRelocationArea(boolean isSelEnaOrDis, String strSelMultiTierKey) {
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
     * Edit Pools画面の各Tierの表示不要項目（Relocation予約）を設定.
     *
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     */
    public void refTierBufRelocationArea(String strSelMultiTierKey) {
        // テーブル選択したエリアのPool情報を取得
        List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(
                edPDC.getCache("KEY_CLASS_CHK_EDIT_POOLDTL"));

        // The Multi-Tier key must be non-null here, because refTierTextArea calls equals on it.
        this.refTierTextArea(strSelMultiTierKey, poolDtlList, 1);
        this.refTierTextArea(strSelMultiTierKey, poolDtlList, 2);
        this.refTierTextArea(strSelMultiTierKey, poolDtlList, 3);

    }

    /**
     * 「Relocation予約」のテキストボックスの初期化処理.
     * Multi－Tier Provisioningの有効/無効状態毎にテキストボックスを設定
     * Tierに該当するRelocation設定情報の値で初期化
     *
     * @param isSelEnaOrDis
     *            true : Enable
     *            false: Disable
     * @param strSelMultiTierKey
     *            Multi-Tier Poolの選択状態
     * @param poolDtlList
     *            更新対象Pool詳細情報
     * @param iTierNum
     *            Tierの番号
     */
    private void initTierTextArea(boolean isSelEnaOrDis, String strSelMultiTierKey,
        List<SJmoPoolDetail> poolDtlList, int iTierNum) {

        // Empty min and max are the bounds of a non-editable box. sDefBufRelocation uses -1 to
        // mean that no common value has been found yet.
        String strMinBufRelocation = "";
        String strMaxBufRelocation = "";
        String strTierText = "";
        short sDefBufRelocation = (short) -1;
        boolean isActivityFlg = false;

        // 選択肢がDisableの場合は空で無効とする
        if (isSelEnaOrDis == false) {
            // The box is emptied and disabled without looking at any pool.
            this.refTierText(strMinBufRelocation, strMaxBufRelocation, strTierText, isActivityFlg, iTierNum);
            return;
        }

        //Pool単位でループ
        for (int i = 0; i < poolDtlList.size(); i++) {

            SJmoPoolDetail poolDtl = poolDtlList.get(i);

            short sBufRelocation = (short) -1;

            // Bit 0x80 of the tier control info splits the pools: when it is clear the DP branch
            // runs, and when it is set the TI branch runs.
            if ((poolDtl.getITierControlInfo() & 0x80) != 0x80) {
                // DP: Pool--------------------------------------------●

                if (strSelMultiTierKey != null && strSelMultiTierKey.equals("COM_ENABLE")) {
                    // DP PoolはMulti-Tierにできないためエラー
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "initTierTextArea", "DP Kind Error PoolID = "
                            + poolDtl.getPoolId());
                    // The warning and dialog do not stop the loop; the DP pool still contributes
                    // its default value below.
                    SJctrPoolUtility.SJctrErrorDialog(107007);
                }

                // Tier数未満なら何もしない
                HashSet<Integer> poolDriveTypeSet = this.getComUtility().getPoolUtility().getDriveTypeRpminPool(
                        poolDtl.getAlPoolPgKind());
                // A DP pool with fewer distinct drive types than the tier number is left out of
                // the comparison rather than breaking agreement; for example, a pool with two
                // drive types is skipped for tier 3.
                if (poolDriveTypeSet.size() < iTierNum) {
                    continue;
                }
                // Each DP pool that reaches the tier contributes a fixed 2, with no SSD check, so
                // a selection of DP pools only shows "2" in every tier its drive types reach.
                sBufRelocation = (short) 2;

            } else {
                //TI： Pool ------------------------------------------●

                // 選択項目がDisableの場合処理なし
                if (strSelMultiTierKey != null && strSelMultiTierKey.equals("COM_DISABLE")) {
                    // Under COM_DISABLE a TI pool contributes nothing, so a tier fed only by TI
                    // pools ends up empty and disabled.
                    continue;
                }

                // A null key still fills the value from the pool's relocate capacity, but only an
                // explicit COM_ENABLE makes the box editable.
                if (strSelMultiTierKey == null || strSelMultiTierKey.equals("COM_ENABLE")) {
                    // 選択項目がEnableまたはnullの時、Pool設定情報の値で初期化
                    SJmoPoolTierInfo defPoolTierInf = this.getTierInfo(poolDtl.getAlTierInfo(), iTierNum);

                    // 指定したTierが存在しない場合、次のPoolへ進む
                    if (defPoolTierInf == null) {
                        // A TI pool lacking this tier is skipped, in the same way as a DP pool
                        // with too few drive types.
                        continue;
                    }
                    sBufRelocation = defPoolTierInf.getSTierRelocateCapa();
                    if (strSelMultiTierKey != null && strSelMultiTierKey.equals("COM_ENABLE")) {
                        // Multi-Tier ProvisioningがEnableの場合はテキストボックスを編集可能とする
                        isActivityFlg = true;
                    }
                }
            }
            // 初期値未設定であれば設定
            if (sDefBufRelocation < 0) {
                // The first contributing pool sets the common value, and each later pool has to
                // match it.
                sDefBufRelocation = sBufRelocation;
            }

            // Relocationの値が異なる場合
            if (sDefBufRelocation != sBufRelocation) {
                // Any disagreement abandons the common value. Pools yielding 2 then 10 leave the
                // box empty, while 2 and 2 show "2". isActivityFlg keeps what it already reached,
                // so an editable box can still come out empty.
                sDefBufRelocation = (short) -1;
                break;
            }
        }
        // An empty pool list, or one in which every pool was skipped, also lands here and gives an
        // empty, disabled box.
        if (sDefBufRelocation < 0) {
            strTierText = "";
        } else {
            strTierText = SJctrComUtility.toDecString(sDefBufRelocation);
        }

        // ActivityがTrueのときはMin、Maxを設定
        if (isActivityFlg) {
            // Editable boxes get the 2 to 40 range as decimal strings; the others keep empty
            // bounds.
            strMinBufRelocation = SJctrComUtility.toDecString(2);
            strMaxBufRelocation = SJctrComUtility.toDecString(40);
        }
        this.refTierText(strMinBufRelocation, strMaxBufRelocation, strTierText, isActivityFlg, iTierNum);
    }

    /**
     * 「Relocation予約」のテキストボックスの再初期化処理.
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
        String strMinBufRelocation = "";
        String strMaxBufRelocation = "";
        String strTierText = "";
        boolean isActivityFlg = false;

        // 現在Textboxに設定されている値を保持
        strTierText = this.getTierText(iTierNum).getValue();

        // Textboxに空を表示
        this.refTierText(strMinBufRelocation, strMaxBufRelocation, new String(""), true, iTierNum);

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
                            // 設定されたRelocation予約設定値が有効
                            isActivityFlg = true;
                            // Activity出来ればfor文抜ける
                            break;
                        }
                    } else {
                        // DP Poolの場合
                        HashSet<Integer> poolDriveTypeSet = this.getComUtility().getPoolUtility().getDriveTypeRpminPool(
                                poolDtl.getAlPoolPgKind());
                        // ドライブ種別数がTier数以上なら有効
                        if (poolDriveTypeSet.size() >= iTierNum) {
                            // 設定されたRelocation予約設定値が有効
                            isActivityFlg = true;
                            // Activity出来ればfor文抜ける
                            break;
                        }
                    }

                }
                // ActivityがTrueのときはMin、Maxを設定
                if (isActivityFlg) {
                    strMinBufRelocation = SJctrComUtility.toDecString(2);
                    strMaxBufRelocation = SJctrComUtility.toDecString(40);
                }
                // 情報再設定
                this.refTierText(strMinBufRelocation, strMaxBufRelocation, strTierText, isActivityFlg, iTierNum);
                // Returns early so the tier 1 handling below is skipped. If no pool qualified, the
                // box is disabled with empty bounds but keeps its saved value.
                return;
            }

            // Tier1の場合はそのままActivityをTrueにする
            strMinBufRelocation = SJctrComUtility.toDecString(2);
            strMaxBufRelocation = SJctrComUtility.toDecString(40);
            // Tier 1 is always editable under COM_ENABLE, without looking at the pools.
            this.refTierText(strMinBufRelocation, strMaxBufRelocation, strTierText, true, iTierNum);

        } else if (strSelMultiTierKey.equals("COM_DISABLE")) {
            // Multi-Tier Provisioning=Disableの場合は、Disableに変更
            this.refTierText(strMinBufRelocation, strMaxBufRelocation, strTierText, false, iTierNum);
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

            // alTierInfoからTier数が一致するものを取得する。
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
            retText = relocationTier1TextBox;
            break;
        case 2:
            retText = relocationTier2TextBox;
            break;
        case 3:
            retText = relocationTier3TextBox;
            break;
        default:
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getTierText", "Tier Num Error Tier Num = " + iTierNum);
            break;
        }

        return retText;
    }

    /**
     * Tierに該当するテキストボックスに値を設定する.
     *
     * @param strMin
     *            最小値
     * @param strMax
     *            最大値
     * @param strText
     *            Textboxの値
     * @param isEnable
     *            true : Enable
     *            false : Disable
     * @param iTierNum
     *            Tierの番号
     */
    private void refTierText(String strMin, String strMax, String strText, boolean isEnable, int iTierNum) {

        SJctrTextBoxDataModel tierText = this.getTierText(iTierNum);
        // Bounds, value and enabled state are set together, so every caller overwrites the whole
        // box state.
        tierText.setMin(strMin);
        tierText.setMax(strMax);
        tierText.setValue(strText);
        tierText.setEnable(isEnable);

    }

    /**
     * Tierに該当するパラメーターを取得する.
     *
     * @param iTierNum
     *            Tierの番号
     * @return Tierコントロールの設定Text値
     */
    public String getStrTierBufRelocationText(int iTierNum) {

        SJctrTextBoxDataModel tiertextBox = this.getTierText(iTierNum);
        // The value is empty when the last init pass found no common value across the pools.
        return tiertextBox.getValue();
    }

    /**
     * Text Boxの使用有無を取得する.
     *
     * @param iTierNum
     *            Tierの番号
     * @return true : Enable
     *            false : Disable
     */
    public boolean isTextBoxEnable(int iTierNum) {

        SJctrTextBoxDataModel tiertextBox = this.getTierText(iTierNum);
        // This returns the flag written by the latest init or ref pass for this tier.
        return tiertextBox.isEnable();
    }

}
