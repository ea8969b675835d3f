/*
 * Second page of the Map LUNs wizard. It keeps four tables, each backed by a list of
 * SJctrPortHostGroupTableKey: available and selected host groups, and available and selected iSCSI
 * targets. checkConstructData rebuilds the lists from the cached per-port data, and entries
 * matching the initial selection start in the selected lists. The add and remove buttons move rows
 * only within the chosen port type and then redraw all four tables from copies of the lists.
 * checkEndData checks the chosen side and caches it for the next page.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLun;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * ウィザード[Map LUNs]：ホストグループ / iSCSI ターゲット選択画面(2 ページ目)。<br>
 * ポート種別(ファイバ / iSCSI)を選び、選択可能一覧から追加/削除で対象を決めて
 * KEY_TARGET_HG_INFO / KEY_TARGET_IT_INFO に入れる(選ばなかった方は空リスト)。
 * 開いた画面で選ばれていたもの(KEY_SELECT_HG_INDEX / KEY_SELECT_IT_INDEX)は最初から選択済み。
 */
public class SJctrSelectHostGroupDC extends SJctrWizardDataController {

    /** 画面ID (LDEV 選択 16781569 と LUN 設定 16781571 の間) */
    private static final int DISP_ID = 16781570;
    /** ポート種別のキー */
    public static final String KEY_PTTYPE = "COM_PTTYPE";
    /** 選択可能ホストグループ一覧のキー */
    public static final String KEY_AVAILABLE_HG_TABLE = "COM_AVAILABLE_HG_TABLE";
    /** 選択ホストグループ一覧のキー */
    public static final String KEY_SELECTED_HG_TABLE = "COM_SELECTED_HG_TABLE";
    /** 選択可能 iSCSI ターゲット一覧のキー */
    public static final String KEY_AVAILABLE_IT_TABLE = "COM_AVAILABLE_IT_TABLE";
    /** 選択 iSCSI ターゲット一覧のキー */
    public static final String KEY_SELECTED_IT_TABLE = "COM_SELECTED_IT_TABLE";
    /** 追加ボタンのキー */
    public static final String KEY_ADD = "COM_ADD";
    /** 削除ボタンのキー */
    public static final String KEY_REMOVE = "COM_REMOVE";
    /** 一度に選べるホストグループ / iSCSI ターゲットの上限 */
    private static final int SELECT_MAX = 64;

    /**
     * This model holds the port-type choice, and both the button handler and checkEndData branch
     * on it.
     */
    private final SJctrPortTypeDataModel portType = new SJctrPortTypeDataModel();
    private final SJctrSelectHGTableModel availableHg = new SJctrSelectHGTableModel();
    private final SJctrSelectHGTableModel selectedHg = new SJctrSelectHGTableModel();
    private final SJctrSelectITTableModel availableIt = new SJctrSelectITTableModel();
    private final SJctrSelectITTableModel selectedIt = new SJctrSelectITTableModel();
    /**
     * The lists hold the real table content. Tables receive copies in refreshTables, so every move
     * edits the lists first and then redraws.
     */
    private List<SJctrPortHostGroupTableKey> availableHgList = new ArrayList<SJctrPortHostGroupTableKey>();
    private List<SJctrPortHostGroupTableKey> selectedHgList = new ArrayList<SJctrPortHostGroupTableKey>();
    private List<SJctrPortHostGroupTableKey> availableItList = new ArrayList<SJctrPortHostGroupTableKey>();
    private List<SJctrPortHostGroupTableKey> selectedItList = new ArrayList<SJctrPortHostGroupTableKey>();

    public SJctrSelectHostGroupDC() throws SJcException {
        super(DISP_ID);
        addDataObjectModel(KEY_PTTYPE, portType);
        addDataObjectModel(KEY_AVAILABLE_HG_TABLE, availableHg);
        addDataObjectModel(KEY_SELECTED_HG_TABLE, selectedHg);
        addDataObjectModel(KEY_AVAILABLE_IT_TABLE, availableIt);
        addDataObjectModel(KEY_SELECTED_IT_TABLE, selectedIt);
        // Add and remove come from one factory, and the flag decides the direction of the move.
        addDataObjectModel(KEY_ADD, createButton(true));
        addDataObjectModel(KEY_REMOVE, createButton(false));
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    @Override
    public String getDispName() {
        return getComUtility().getGuidance(SJctrMapLUNsSubWizard.SCREEN_COM, SJctrMapLUNsSubWizard.TITLE_MAPLUNS);
    }

    private SJctrButtonDataModel createButton(final boolean add) {
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        button.setReceiveOnly();
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Only the lists of the chosen type are changed, and rows selected in the other
                // type's tables stay where they are.
                if (portType.isSelectIscsi()) {
                    if (add) {
                        moveRows(availableIt, availableItList, selectedItList);
                    } else {
                        moveRows(selectedIt, selectedItList, availableItList);
                    }
                } else {
                    if (add) {
                        moveRows(availableHg, availableHgList, selectedHgList);
                    } else {
                        moveRows(selectedHg, selectedHgList, availableHgList);
                    }
                }
                // All four tables are redrawn after each move, not only the two involved.
                refreshTables();
            }
        });
        return button;
    }

    /**
     * Each selected row still present in src is appended to dst. Rows not found in src are
     * skipped, so a repeated event for the same rows cannot duplicate them. dst keeps move order
     * until checkEndData sorts it.
     */
    private static void moveRows(SJctrTableDataModel from, List<SJctrPortHostGroupTableKey> src,
            List<SJctrPortHostGroupTableKey> dst) {
        for (Object row : from.getSelectedRowData()) {
            if (src.remove(row)) {
                dst.add((SJctrPortHostGroupTableKey) row);
            }
        }
    }

    private void refreshTables() {
        // Copies are passed so the table models never share the backing lists.
        availableHg.setBasicDataList(new ArrayList<SJctrPortHostGroupTableKey>(availableHgList));
        selectedHg.setBasicDataList(new ArrayList<SJctrPortHostGroupTableKey>(selectedHgList));
        availableIt.setBasicDataList(new ArrayList<SJctrPortHostGroupTableKey>(availableItList));
        selectedIt.setBasicDataList(new ArrayList<SJctrPortHostGroupTableKey>(selectedItList));
        // 初回構築中(checkConstructData)は列のデータがまだ分配されていない: 行は続く makeDataModel で作られる
        if (isConstruct()) {
            availableHg.doRefresh();
            selectedHg.doRefresh();
            availableIt.doRefresh();
            selectedIt.doRefresh();
        }
    }

    /** 表のキー(ポート番号 5 桁 + 番号 3 桁: SJctrPortHostGroupTableKey#toString と同じ) */
    private static String keyOf(Object o) {
        // Turns a host group or iSCSI target index or info object into the table key string. For
        // example, port 1 with host group 2 gives "00001" + "002" = "00001002". Any other type
        // yields null, which initialKeys drops.
        if (o instanceof SJmoHostGroupIndex) {
            SJmoHostGroupIndex idx = (SJmoHostGroupIndex) o;
            return pad(idx.getSPort(), idx.getSHostGroup());
        }
        if (o instanceof SJmoHostGroupInfo) {
            SJmoHostGroupInfo info = (SJmoHostGroupInfo) o;
            return pad(info.getSPort(), info.getSHostGroup());
        }
        if (o instanceof SJmoIscsiTargetIndex) {
            SJmoIscsiTargetIndex idx = (SJmoIscsiTargetIndex) o;
            return pad(idx.getSPort(), idx.getSIscsiTarget());
        }
        if (o instanceof SJctrPortHostGroupTableKey) {
            // A table key is used as it is, so keys read from the cache compare with keys built
            // from the port data.
            return o.toString();
        }
        return null;
    }

    private static String pad(int port, int number) {
        return SJctrComUtility.toPaddingZeroString(port, 5) + SJctrComUtility.toPaddingZeroString(number, 3);
    }

    /**
     * Collects the keys of a cached initial selection into a set. A missing cache gives an empty
     * set, and entries of an unknown type are ignored.
     */
    private Set<String> initialKeys(String cacheKey) {
        Set<String> keys = new HashSet<String>();
        List<?> list = getCache(cacheKey);
        if (list != null) {
            for (Object o : list) {
                String key = keyOf(o);
                if (key != null) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /** ホストグループ / iSCSI ターゲット一覧を取り込み、開いた画面の選択を選択済みにする */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {
        // Initial keys come from the cache and not from the current lists, so each construction
        // starts over from the initial selection and drops earlier moves.
        Set<String> initHg = initialKeys(SJctrMapLUNsSubWizard.KEY_SELECT_HG_INDEX);
        Set<String> initIt = initialKeys(SJctrMapLUNsSubWizard.KEY_SELECT_IT_INDEX);
        availableHgList.clear();
        selectedHgList.clear();
        availableItList.clear();
        selectedItList.clear();
        List<SJmoPortHostGroupInfo> ptHgList = (List<SJmoPortHostGroupInfo>) getCache(SJctrMapLUNsSubWizard.KEY_PORT_HG_INFO);
        // Missing port data leaves that type's lists empty rather than raising an error.
        if (ptHgList != null) {
            for (SJmoPortHostGroupInfo ptHg : ptHgList) {
                for (SJmoHostGroupInfo hg : ptHg.getAlPortHostGroup()) {
                    SJctrPortHostGroupTableKey key = new SJctrPortHostGroupTableKey(ptHg, hg);
                    (initHg.contains(key.toString()) ? selectedHgList : availableHgList).add(key);
                }
            }
        }
        List<SJmoPortIscsiTargetInfo> ptItList = (List<SJmoPortIscsiTargetInfo>) getCache(SJctrMapLUNsSubWizard.KEY_PORT_IT_INFO);
        if (ptItList != null) {
            for (SJmoPortIscsiTargetInfo ptIt : ptItList) {
                for (SJmoIscsiTargetInfo it : ptIt.getAlPortIscsiTarget()) {
                    SJctrPortHostGroupTableKey key = new SJctrPortHostGroupTableKey(ptIt, it);
                    (initIt.contains(key.toString()) ? selectedItList : availableItList).add(key);
                }
            }
        }
        // 開いた画面が iSCSI ターゲットならiSCSI、それ以外はファイバ(ホストグループ)
        if (!initIt.isEmpty() && initHg.isEmpty()) {
            // For example, opening with only iSCSI targets selected (initIt non-empty, initHg
            // empty) chooses iSCSI. If both are empty or both are non-empty, host groups are
            // chosen.
            portType.selectIscsi();
        } else {
            portType.selectHostGroup();
        }
        // Called during construction, so the tables get their data lists here, and their rows are
        // built afterwards.
        refreshTables();
        return true;
    }

    /** 選んだ種別の選択がなければ / 上限を超えればエラー。次の画面用に両方のキーを入れる */
    @Override
    public boolean checkEndData() {
        boolean iscsi = portType.isSelectIscsi();
        // The selection is copied so that the sort below does not reorder the backing list.
        List<SJctrPortHostGroupTableKey> target = new ArrayList<SJctrPortHostGroupTableKey>(iscsi ? selectedItList : selectedHgList);
        if (target.isEmpty()) {
            // An empty selection for the chosen type fails even if the other type has selections.
            throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NO_SELECTION).createException();
        }
        // For example, 65 selected targets exceed SELECT_MAX 64 and raise the iSCSI over-limit
        // message, while exactly 64 passes.
        if (target.size() > SELECT_MAX) {
            int msg = iscsi ? SJctrMapLUNsSubWizard.MSG_SEL_IT_OVER : SJctrMapLUNsSubWizard.MSG_SEL_HG_OVER;
            throw new SJctrError(10, 22, msg).createException();
        }
        // The copy is sorted in the key's natural order before it is cached.
        Collections.sort(target);
        List<SJctrPortHostGroupTableKey> empty = new ArrayList<SJctrPortHostGroupTableKey>();
        // Both keys are always written, and the type not chosen gets an empty list, which replaces
        // any data from an earlier choice.
        putCache(SJctrMapLUNsSubWizard.KEY_TARGET_HG_INFO, iscsi ? empty : target);
        putCache(SJctrMapLUNsSubWizard.KEY_TARGET_IT_INFO, iscsi ? target : empty);
        return true;
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds fetch requests with no search terms for host group, iSCSI target, port attribute,
        // port detail, port LUN and resource-lock LUN data.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF[] kinds = { new SJmoGetPortHostGroupInfo(), new SJmoGetPortIscsiTargetInfo(),
                new SJmoGetPortAttributeInfo(), new SJmoGetPortDetail(), new SJmoGetPortLunInfo(),
                new SJmoGetRscUtilLun() };
        for (SJmoGetKind_IF kind : kinds) {
            set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
        }
        return set;
    }
}
