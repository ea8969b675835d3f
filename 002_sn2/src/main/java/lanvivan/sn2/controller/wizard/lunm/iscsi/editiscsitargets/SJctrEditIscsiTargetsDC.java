/*
 * Input screen of the iSCSI target edit wizard. The constructor registers one checkbox per
 * editable item, the input models, and two messages that set the selected host mode option rows to
 * enabled or disabled. checkStartData rejects an empty selection. checkConstructData then fills
 * defaults from the cached targets and derives a three-state status per option across all targets.
 * checkEndData copies each target, overwrites only the checked items, and caches one confirm data
 * object. optionRows is shared by these steps, so checkConstructData must run before option edits
 * and before checkEndData.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrHostModeComboModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI ターゲット編集ウィザードの入力画面コントローラ。<br>
 * 選択ターゲット(KEY_SELECTED_ISCSI_TARGETS)に対し、チェックした項目(別名・名前・ホストモード/
 * オプション・CHAP 認証・認証モード・ユーザ名・シークレット)だけを変更した写しを作り、
 * 編集項目のキー(*_TITLE)と共に SJctrEditIscsiTargetsConfirmData に入れる。
 */
public class SJctrEditIscsiTargetsDC extends SJctrWizardDataController {

    /** 入力画面のメッセージ */
    public static enum EDIT_ISCSI_TARGET_MSG implements SJctrNotifyState {
        /** ホストモードオプションを有効にする */
        SEL_ENABLE,
        /** ホストモードオプションを無効にする */
        SEL_DISABLE,
    }

    /** 画面ID (確認画面 17831839 の 14 前) */
    private static final int DISP_ID = 17831825;
    /** 選択ターゲットのキー(呼び出し元と同じ) */
    public static final String KEY_SELECTED_ISCSI_TARGETS = "KEY_SELECTED_ISCSI_TARGETS";
    /** 編集項目のキー(チェックボックスのキーも兼ねる。SJctrKeyValueSetterForEditIscsiTargets と同じ) */
    public static final String KEY_ALIAS_TITLE = "COM_ISCSI_TARGET_ALIAS_TITLE";
    public static final String KEY_NAME_TITLE = "COM_ISCSI_TARGET_NAME_TITLE";
    public static final String KEY_HOST_MODE_TITLE = "COM_HOST_MODE_TITLE";
    public static final String KEY_CHAP_AUTH_TITLE = "COM_CHAP_AUTH_TITLE";
    public static final String KEY_AUTH_MODE_TITLE = "COM_AUTH_MODE_TITLE";
    public static final String KEY_USER_NAME_TITLE = "COM_USER_NAME_TITLE";
    public static final String KEY_SECRET_TITLE = "COM_SECRET_TITLE";
    /** 入力のキー(ターゲット作成画面と同じ) */
    private static final String KEY_TGT_ALIAS_TXT = "COM_ISCSI_TGTALIAS";
    private static final String KEY_TGT_NAME_TXT = "COM_ISCSI_TGTNAME";
    private static final String KEY_HM_LIST = "COM_ISCSI_HOST_MODE";
    private static final String KEY_HM_OPT_TABLE = "COM_TABLE_ISCSI_HOSTMODE_OPT";
    private static final String KEY_CHAP_AUTH_LIST = "COM_CHAP_AUTH";
    private static final String KEY_AUTH_MODE_RADIO = "COM_AUTH_MODE";
    private static final String KEY_RADIO_UNIDIRECT = "COM_UNIDIRECTIONAL";
    private static final String KEY_RADIO_MUTUAL = "COM_MUTUAL";
    private static final String KEY_USER_NAME_TXT = "COM_CHAP_USERNAME";
    private static final String KEY_SECRET_TXT = "COM_CHAP_SECRET";
    /** 選択なしのエラー(iSCSI ターゲット以外を選んだ時と同じ) */
    private static final int ERR_NO_TARGET = 206219;
    /**
     * Checkboxes are registered and edit keys recorded in this order.
     */
    private static final String[] TITLES = { KEY_ALIAS_TITLE, KEY_NAME_TITLE, KEY_HOST_MODE_TITLE,
            KEY_CHAP_AUTH_TITLE, KEY_AUTH_MODE_TITLE, KEY_USER_NAME_TITLE, KEY_SECRET_TITLE };

    private final SJctrHostModeComboModel hostMode = new SJctrHostModeComboModel();
    private final SJctrHostModeOptionsTableModel hostModeOpt = new SJctrHostModeOptionsTableModel();
    private final SJctrComboBoxDataModel chapAuth = new SJctrComboBoxDataModel();
    private final SJctrRadioButtonGroupDataModel authMode = new SJctrRadioButtonGroupDataModel();
    /**
     * One row per option number, 0 to 127. It is rebuilt by checkConstructData and read by
     * checkEndData for the final status of each option.
     */
    private final List<SJctrHostModeOptionTableKey> optionRows = new ArrayList<SJctrHostModeOptionTableKey>();

    public SJctrEditIscsiTargetsDC() throws SJcException {
        super(DISP_ID);
        // isChecked looks each checkbox up by this same key.
        for (String title : TITLES) {
            addDataObjectModel(title, new SJctrCheckBoxDataModel());
        }
        addDataObjectModel(KEY_TGT_ALIAS_TXT, new SJctrTextBoxDataModel());
        addDataObjectModel(KEY_TGT_NAME_TXT, new SJctrTextBoxDataModel());
        addDataObjectModel(KEY_HM_LIST, hostMode);
        addDataObjectModel(KEY_HM_OPT_TABLE, hostModeOpt);
        addDataObjectModel(KEY_CHAP_AUTH_LIST, chapAuth);
        // The radio values are these two keys. checkEndData maps the unidirectional key to 0 and
        // anything else to 1.
        authMode.add(KEY_RADIO_UNIDIRECT);
        authMode.add(KEY_RADIO_MUTUAL);
        addDataObjectModel(KEY_AUTH_MODE_RADIO, authMode);
        addDataObjectModel(KEY_USER_NAME_TXT, new SJctrTextBoxDataModel());
        addDataObjectModel(KEY_SECRET_TXT, new SJctrTextBoxDataModel());
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
        addMessageEventListener(EDIT_ISCSI_TARGET_MSG.SEL_ENABLE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Status 1 marks an option enabled and 0 disabled. Either message replaces the
                // undetermined status 2 that checkConstructData may set.
                setOptionStatus(1);
            }
        });
        addMessageEventListener(EDIT_ISCSI_TARGET_MSG.SEL_DISABLE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                setOptionStatus(0);
            }
        });
    }

    @Override
    public String getDispName() {
        return getComUtility().getGuidance("COMMON", "EDIT_ISCSI_TARGETS");
    }

    @SuppressWarnings("unchecked")
    private void setOptionStatus(int status) {
        // Only the selected rows change, and the refresh makes the table show the new statuses.
        for (SJctrHostModeOptionTableKey key : (List<SJctrHostModeOptionTableKey>) hostModeOpt.getSelectedRowData()) {
            key.setIOptionStatus(status);
        }
        hostModeOpt.doRefresh();
    }

    private List<SJmoIscsiTargetInfo> getTargets() {
        List<SJmoIscsiTargetInfo> list = new ArrayList<SJmoIscsiTargetInfo>();
        // A missing cache gives an empty list, which checkStartData turns into error
        // ERR_NO_TARGET.
        List<?> sel = getCache(KEY_SELECTED_ISCSI_TARGETS);
        if (sel != null) {
            for (Object o : sel) {
                list.add((SJmoIscsiTargetInfo) o);
            }
        }
        return list;
    }

    @Override
    public boolean checkStartData() {
        if (getTargets().isEmpty()) {
            // Throwing here stops the wizard before checkConstructData, which reads the first
            // target without checking the size.
            throw new SJctrError(12, 22, ERR_NO_TARGET).createException();
        }
        return true;
    }

    /** 1 個選択ならその値を、複数ならホストモードが共通の時だけそれを初期値にする */
    @Override
    public boolean checkConstructData() {
        List<SJmoIscsiTargetInfo> targets = getTargets();
        SJmoIscsiTargetInfo first = targets.get(0);
        boolean single = targets.size() == 1;
        ((SJctrTextBoxDataModel) getDataObjectModel(KEY_TGT_ALIAS_TXT)).setValue(single ? first.getStrIscsiTargetAlias() : "");
        ((SJctrTextBoxDataModel) getDataObjectModel(KEY_TGT_NAME_TXT)).setValue(single ? first.getStrIscsiTargetName() : "");
        ((SJctrTextBoxDataModel) getDataObjectModel(KEY_USER_NAME_TXT)).setValue(single ? first.getStrTargetUserName() : "");

        boolean sameMode = true;
        for (SJmoIscsiTargetInfo it : targets) {
            // Every target is compared with the first. With modes 12 and 12 the list preselects
            // 12. With 12 and 0 it starts on the empty entry, which checkEndData treats as keeping
            // each target's own mode.
            sameMode &= it.getIHostMode() == first.getIHostMode();
        }
        if (sameMode) {
            // Both calls narrow the int mode to a byte, for the list and for the selection key.
            hostMode.initItemListWithSelect(getComUtility().getPortUtility(), Byte.valueOf((byte) first.getIHostMode()));
            // 一覧は先頭(00)を選ぶので、対象のホストモードを選び直す
            hostMode.setSelection(Byte.toString((byte) first.getIHostMode()));
        } else {
            hostMode.initItemListWithEmpty(getComUtility().getPortUtility());
        }

        // オプション: 全ターゲットで有効なら 1、どれかだけなら 2(不定)、なければ 0
        BitSet and = (BitSet) first.getBtOption().clone();
        BitSet or = new BitSet(128);
        for (SJmoIscsiTargetInfo it : targets) {
            and.and(it.getBtOption());
            or.or(it.getBtOption());
        }
        // Clearing first keeps exactly 128 rows if the screen is constructed again.
        optionRows.clear();
        for (int no = 0; no < 128; no++) {
            int status = and.get(no) ? 1 : (or.get(no) ? 2 : 0);
            optionRows.add(new SJctrHostModeOptionTableKey(no, status));
        }
        hostModeOpt.setBasicDataList(optionRows);
        hostModeOpt.doRefresh();

        SJctrIscsiUtility utility = getComUtility().getIscsiUtility();
        chapAuth.removeAllItems();
        // Item values are the numeric settings as strings, which checkEndData parses back with
        // Integer.valueOf.
        for (int value : SJctrIscsiDataMacro.TARGET_AUTH_SW_LIST) {
            chapAuth.addItem(Integer.toString(value), utility.getIscsiTargetAutheString(value));
        }
        // 1 個選択ならその認証方式(一覧にない値なら CHAP)
        if (!single || !chapAuth.setSelection(Integer.toString(first.getiUserAuthentSwitch()))) {
            // Index 1 is the second entry of TARGET_AUTH_SW_LIST. A false result from setSelection
            // covers a value that is not in the list.
            chapAuth.setSelectedIndex(1);
        }
        // Mutual is preselected only for a single target whose mode is 1, and several targets
        // always start on unidirectional.
        authMode.setSelect(single && first.getiAuthentMode() == 1 ? KEY_RADIO_MUTUAL : KEY_RADIO_UNIDIRECT);
        return true;
    }

    private boolean isChecked(String title) {
        return ((SJctrCheckBoxDataModel) getDataObjectModel(title)).isSelect();
    }

    private String text(String key) {
        return ((SJctrTextBoxDataModel) getDataObjectModel(key)).getValue();
    }

    /** チェックした項目だけを写しに反映して確認データを作る */
    @Override
    public boolean checkEndData() {
        SJctrEditIscsiTargetsConfirmData confirmData = new SJctrEditIscsiTargetsConfirmData();
        for (String title : TITLES) {
            // Edit keys are recorded in TITLES order, only for checked items.
            if (isChecked(title)) {
                confirmData.setEditParamKey(title);
            }
        }
        BitSet options = new BitSet(128);
        BitSet mixed = new BitSet(128);
        // Status 0 rows go into neither set, so those options end up cleared on every target whose
        // options are written.
        for (SJctrHostModeOptionTableKey key : optionRows) {
            if (key.getIOptionStatus() == 1) {
                options.set(key.getSOptionNo());
            } else if (key.getIOptionStatus() == 2) {
                mixed.set(key.getSOptionNo());
            }
        }
        List<SJmoIscsiTargetInfo> edited = new ArrayList<SJmoIscsiTargetInfo>();
        for (SJmoIscsiTargetInfo src : getTargets()) {
            SJmoIscsiTargetInfo it;
            try {
                // Edits are made on a clone of each cached target, and the clones go to the
                // confirm data.
                it = (SJmoIscsiTargetInfo) src.clone();
            } catch (CloneNotSupportedException e) {
                it = src;
            }
            if (isChecked(KEY_ALIAS_TITLE)) {
                it.setStrIscsiTargetAlias(text(KEY_TGT_ALIAS_TXT));
            }
            if (isChecked(KEY_NAME_TITLE)) {
                it.setStrIscsiTargetName(text(KEY_TGT_NAME_TXT));
            }
            // Host mode options have no checkbox of their own and are written only when the host
            // mode item is checked.
            if (isChecked(KEY_HOST_MODE_TITLE)) {
                byte mode = hostMode.getSelectedHostModeValue();
                // The empty entry, shown when the targets differ in mode, leaves each target's
                // mode as it was.
                if (mode != SJctrHostModeComboModel.HOST_MODE_EMPTY) {
                    it.setIHostMode(mode);
                }
                // 不定(2)のオプションは各ターゲットの元の値を残す
                BitSet opt = (BitSet) mixed.clone();
                // Example: with A={2,5}, B={2}, option 2 at status 1 and option 5 left at 2, A
                // keeps {2,5} and B keeps {2}. Setting 5 to disabled would give {2} for both.
                opt.and(src.getBtOption());
                opt.or(options);
                it.setBtOption(opt);
            }
            if (isChecked(KEY_CHAP_AUTH_TITLE)) {
                // The selection is the number string built in checkConstructData.
                it.setiUserAuthentSwitch(Integer.valueOf(chapAuth.getSelection()));
            }
            if (isChecked(KEY_AUTH_MODE_TITLE)) {
                it.setiAuthentMode(KEY_RADIO_UNIDIRECT.equals(authMode.getSelect()) ? 0 : 1);
            }
            if (isChecked(KEY_USER_NAME_TITLE)) {
                it.setStrTargetUserName(text(KEY_USER_NAME_TXT));
            }
            if (isChecked(KEY_SECRET_TITLE)) {
                it.setStrTargetSecret(text(KEY_SECRET_TXT));
            }
            edited.add(it);
        }
        confirmData.setIscsiTargetList(edited);
        confirmData.setNeedData(this);
        List<SJctrEditIscsiTargetsConfirmData> list = new ArrayList<SJctrEditIscsiTargetsConfirmData>(1);
        list.add(confirmData);
        // Cached under the confirm data class key as a list of exactly one element.
        putCache(SJctrEditIscsiTargetsConfirmData.class, list);
        return true;
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortAttributeInfo(),
                new SJmoGetRSGgetAllRsgs(), new SJctrGetSystemOption() };
        for (SJmoGetKind_IF kind : kinds) {
            // Each kind is requested with a null second argument and an empty search term list,
            // then added to the parent's set.
            set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
        }
        return set;
    }
}
