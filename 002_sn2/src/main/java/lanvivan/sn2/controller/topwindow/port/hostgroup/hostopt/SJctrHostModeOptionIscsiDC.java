/*
 * Controller for the iSCSI target option screen, parallel to the host group controller but built
 * on SJctrIscsiTargetSelectDC. Its constructor calls the superclass with DISP_ID and registers an
 * iSCSI target summary model, the shared option table model and two action menus. It then binds
 * MAKE_EDITIT to makeEditITs. That method takes the summary's selected port key, extracts its
 * iSCSI target info and opens SJctrEditIscsiTargetsSubWizard through createWizard and
 * addUpdateDisp. getModelDirect adds system option and port attribute fetches to the superclass's
 * set.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.SJctrIscsiTargetSummaryModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrHostModeOptionIscsiDC extends SJctrIscsiTargetSelectDC {
    // ホストグループオプションテーブルメイン画面ID
    public static final int DISP_ID = 1808; // iSCSIターゲット

    // キー名
    public static final String KEY_TABLE = "COM_TABLE";
    /**
     * This key differs from the host group controller's COM_SUMMARY, so the two summary models sit
     * under different keys.
     */
    public static final String KEY_SUMMARY = "COM_ISCSI_SUMMARY";
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
    public static final String KEY_SUMACTION_MENU = "COM_SUMACTION_MENU";

    /**
     * データモデル初期化
     */
    private void initDataModel() {
        // summaryモデル追加
        addDataObjectModel(KEY_SUMMARY,
                new SJctrIscsiTargetSummaryModel());
        // テーブルモデル追加
        SJctrHostModeOptionTableModel tableModel =
                new SJctrHostModeOptionTableModel();
        // Same table model class as the host group screen. The export listener in the iSCSI menu
        // finds it under KEY_TABLE.
        addDataObjectModel(KEY_TABLE,tableModel);
        // アクションデータモデル追加
        addDataObjectModel(KEY_ACTION_MENU,
                new SJctrHostModeOptionIscsiActionMenuModel());
        // summaryアクションモデル追加
        addDataObjectModel(KEY_SUMACTION_MENU,
                new SJctrLdevSummaryActionMenuModel());
    }

    /**
     * コントローラー生成。
     * @throws SJcException 取得失敗時
     */
    public SJctrHostModeOptionIscsiDC() throws SJcException {
        // Order matters: the models, including the summary that makeEditITs reads, are in place
        // before initListener binds MAKE_EDITIT.
        super(DISP_ID);
        // データモデル初期化
        initDataModel();
        // リスナー登録
        initListener();
    }

    /**
     * 拡張通知ステート(ハンドリング対処ごと）
     */
    public static enum HOSTMODEOPT_NOTIFY_STATE
            implements SJctrNotifyState{
        /**
         * The only constant. EditITSelectListener fires it, and initListener routes it to
         * makeEditITs.
         */
        MAKE_EDITIT
    }

    /**
     * リスナー登録処理
     */
    private void initListener(){
        // EditIscsiTargets実行
        addMessageEventListener(
                HOSTMODEOPT_NOTIFY_STATE.MAKE_EDITIT,
                new SJctrMessageEventListener(){
            public void doMessageAction( SJctrMessageEvent e,
                            SJctrDataObjectModel<?> dstModel) {
                makeEditITs(e,dstModel);
            }
        });

    }

    /**
     * EditIscsiTargetsサブ画面生成
     */
    @SuppressWarnings("unchecked")
    private void makeEditITs(SJctrMessageEvent e,
            SJctrDataObjectModel<?> dstModel) {
        // サマリモデルから選択iSCSIターゲットを取得する。
        SJctrIscsiTargetSummaryModel summary =
                (SJctrIscsiTargetSummaryModel)getDataObjectModel(KEY_SUMMARY);
        // 選択iSCSIターゲットのテーブルキーを取得する
        SJctrPortHostGroupTableKey portHgKey = summary.getSelectPortITTableKey();
        // EditIscsiTargetsSubWizardへ渡すパラメータを作成する
        List<SJmoIscsiTargetInfo> portItList
                = new ArrayList<SJmoIscsiTargetInfo>(1);
        // The wizard receives the SJmoIscsiTargetInfo held inside the key, not the key itself. The
        // list is sized 1 because it only ever holds the current selection.
        portItList.add(portHgKey.getIscsiTargetInfo());
        Map<String,List<?>> param
                = new HashMap<String,List<?>>();
        // This is a string literal key, unlike the class-name key the host group controller uses,
        // so the compiler does not check it against any shared constant.
        param.put("KEY_SELECTED_ISCSI_TARGETS", portItList);
        // EditIscsiTargetsウィザード作成
        SJctrRelatedDispDataObject wizardRelated = createWizard(
                SJctrEditIscsiTargetsSubWizard.class, param);
        // 当画面のrelatedリスナーを呼び出す
        addUpdateDisp(wizardRelated);
    }

    @Override
    /**
     * モデル取得指定の追加
     */
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the superclass's set, keeping its fetch directions and adding two more, both
        // with a null range and null filters.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // システムオプション取得
        SJmoGetKind_IF kind = new SJctrGetSystemOption();
        SJmoGetRange_IF range = null;
        List<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // Port属性情報取得
        kind = new SJmoGetPortAttributeInfo();
        range = null;
        filterList = null;
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }
}
