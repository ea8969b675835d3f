/*
 * First page of the Map LUNs wizard. It shows an available table and a selected table, each backed
 * by a list of LDEV details. checkConstructData splits the cached LDEV list into the two lists
 * using the cached initial selection. The add and remove buttons move rows between the lists and
 * redraw both tables in sorted order. checkEndData caches the sorted selection and the matching
 * nicknames for later pages, but skips the write when the selection has not changed.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ウィザード[Map LUNs]：LDEV 選択画面(1 ページ目)。<br>
 * 選択可能 LDEV 一覧から追加/削除で選択 LDEV を決め、KEY_TARGET_LDEV_INFO に入れる。
 * 開いた画面で選ばれていた LDEV(KEY_SELECT_LDEV_INDEX)は最初から選択済みにする。
 */
public class SJctrSelectLdevDC extends SJctrWizardDataController {

    /** 画面ID (LUN 設定画面 16781571 の前のページ) */
    private static final int DISP_ID = 16781569;
    /** 選択可能 LDEV 一覧のキー */
    public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_TABLE";
    /** 選択 LDEV 一覧のキー */
    public static final String KEY_SELECTED_TABLE = "COM_SELECTED_TABLE";
    /** 追加ボタンのキー */
    public static final String KEY_ADD = "COM_ADD";
    /** 削除ボタンのキー */
    public static final String KEY_REMOVE = "COM_REMOVE";

    /**
     * The tables show copies of these lists, and every change is made to the lists first.
     */
    private final SJctrAvailableLdevTableModel availableTable = new SJctrAvailableLdevTableModel();
    private final SJctrSelectLdevTableModel selectedTable = new SJctrSelectLdevTableModel();
    private List<SJmoLdevDetail> availableList = new ArrayList<SJmoLdevDetail>();
    private List<SJmoLdevDetail> selectedList = new ArrayList<SJmoLdevDetail>();

    public SJctrSelectLdevDC() throws SJcException {
        super(DISP_ID);
        addDataObjectModel(KEY_AVAILABLE_TABLE, availableTable);
        addDataObjectModel(KEY_SELECTED_TABLE, selectedTable);
        addDataObjectModel(KEY_ADD, createButton(true));
        addDataObjectModel(KEY_REMOVE, createButton(false));
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    @Override
    public String getDispName() {
        return getComUtility().getGuidance(SJctrMapLUNsSubWizard.SCREEN_COM, SJctrMapLUNsSubWizard.TITLE_MAPLUNS);
    }

    /**
     * The same factory builds both buttons, and the flag picks the direction of the move.
     */
    private SJctrButtonDataModel createButton(final boolean add) {
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        button.setReceiveOnly();
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (add) {
                    moveRows(availableTable, availableList, selectedList);
                } else {
                    moveRows(selectedTable, selectedList, availableList);
                }
            }
        });
        return button;
    }

    /** 表の選択行を移動元から移動先へ移し、両方の表を描き直す */
    private void moveRows(SJctrSelectLdevTableModel from, List<SJmoLdevDetail> src, List<SJmoLdevDetail> dst) {
        // Only selected rows still in src are moved, so a repeated event cannot duplicate a row.
        for (Object row : from.getSelectedRowData()) {
            if (src.remove(row)) {
                dst.add((SJmoLdevDetail) row);
            }
        }
        refreshTables();
    }

    private void refreshTables() {
        // Both lists are sorted in place on every refresh, so a moved LDEV takes its natural
        // position instead of staying at the end.
        Collections.sort(availableList);
        Collections.sort(selectedList);
        availableTable.setBasicDataList(new ArrayList<SJmoLdevDetail>(availableList));
        selectedTable.setBasicDataList(new ArrayList<SJmoLdevDetail>(selectedList));
        // 初回構築中(checkConstructData)は列のデータがまだ分配されていない: 行は続く makeDataModel で作られる
        if (isConstruct()) {
            availableTable.doRefresh();
            selectedTable.doRefresh();
        }
    }

    /** LDEV 一覧を取り込み、開いた画面の選択 LDEV を選択済みにする */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {
        List<SJmoLdevDetail> all = (List<SJmoLdevDetail>) getCache(SJctrMapLUNsSubWizard.KEY_LDEV_INFO);
        // Unlike the host group page, missing LDEV data is an error here.
        if (all == null) {
            throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_ERR_DATA).createException();
        }
        List<?> initSel = getCache(SJctrMapLUNsSubWizard.KEY_SELECT_LDEV_INDEX);
        // New lists replace the old ones, so showing the page again drops earlier moves.
        availableList = new ArrayList<SJmoLdevDetail>();
        selectedList = new ArrayList<SJmoLdevDetail>();
        for (SJmoLdevDetail ldev : all) {
            boolean sel = false;
            if (initSel != null) {
                for (Object o : initSel) {
                    // An LDEV starts as selected when any cached SJmoLdevIndex compares equal to
                    // it. Entries of other types are skipped, and each LDEV rescans the whole
                    // initial selection.
                    if (o instanceof SJmoLdevIndex && ((SJmoLdevIndex) o).compareTo(ldev) == 0) {
                        sel = true;
                        break;
                    }
                }
            }
            if (sel) {
                selectedList.add(ldev);
            } else {
                availableList.add(ldev);
            }
        }
        refreshTables();
        return true;
    }

    /** 選択 LDEV がなければエラー。あれば(前回と違えば)次の画面用に KEY_TARGET_LDEV_INFO (とそのニックネーム情報)に入れる */
    @Override
    public boolean checkEndData() {
        // The check is skipped only when at least one LDEV is selected.
        if (selectedList.isEmpty()) {
            throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NO_SELECTION).createException();
        }
        List<SJmoLdevDetail> target = new ArrayList<SJmoLdevDetail>(selectedList);
        // Sorting makes the comparison with the cached sorted list independent of click order.
        Collections.sort(target);
        // 前回の次へと同じ選択なら、キャッシュに入れない(入れると後の画面が初期状態に戻り、ホストグループを選び直すことになる)
        if (target.equals(getCache(SJctrMapLUNsSubWizard.KEY_TARGET_LDEV_INFO))) {
            // List.equals compares element by element. A null cache never matches, so the first
            // visit always stores.
            return true;
        }
        putCache(SJctrMapLUNsSubWizard.KEY_TARGET_LDEV_INFO, target);
        // 選択 LDEV のニックネーム情報(LDEV 順)を KEY_TARGET_LDEV_NICKNAME に入れる
        List<Object> nicknames = new ArrayList<Object>();
        List<?> allNicknames = getCache(SJctrMapLUNsSubWizard.KEY_LDEV_NICKNAME);
        if (allNicknames != null) {
            for (Object nickname : allNicknames) {
                // binarySearch relies on target being sorted. An entry is kept when a selected
                // LDEV detail compares equal to it, and kept entries follow the nickname cache's
                // order.
                if (Collections.binarySearch(target, nickname) >= 0) {
                    nicknames.add(nickname);
                }
            }
        }
        // The list is written even when empty, replacing nicknames left from an earlier selection.
        putCache(SJctrMapLUNsSubWizard.KEY_TARGET_LDEV_NICKNAME, nicknames);
        return true;
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds fetch requests with no search terms for LDEV detail, LUSE, guard, nickname, pool
        // name, HDP relation and all resource groups.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetLdevLuseInfo(), new SJmoGetLdevGuardInfo(),
                new SJmoGetLdevNicknameInfo(), new SJmoGetPoolNameInfo(), new SJmoGetHDPRelation(),
                new SJmoGetRSGgetAllRsgs() };
        for (SJmoGetKind_IF kind : kinds) {
            set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
        }
        return set;
    }
}
