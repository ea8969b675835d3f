/*
 * Keeps a back/forward history of at most ten views, each stored as a map holding a view key, the
 * key of the accordion tree that was active when it was recorded, a cached display name and a
 * selected flag. The current position is not a field: it is the last entry whose selected flag is
 * true, and setCurrentHistoryIndex rewrites those flags while saving the previous position in
 * oldIndex. addViewHistory and replaceViewHistory record views, while the nested next and back
 * button models read the neighbouring entries to build their tooltip and active state and, when
 * pressed, move the selection and call goViewHistory, which asks the stored tree model to reselect
 * the stored key. Display names are filled in lazily from the crumb trail whenever this model's
 * data object is requested.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrMenuDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrViewHistoryModel extends SJctrSimpleDataModel {

    /**
     * Viewヒストリは次のViewの履歴に遷移するためのボタン
     */
    public static final String KEY_HISTORY_NEXT = "COM_HISTORY_NEXT";
    /**
     * Viewヒストリは前のViewの履歴に遷移するためのボタン
     */
    public static final String KEY_HISTORY_BACK = "COM_HISTORY_BACK";

    /**
     * Keys under which each button model's manage data receives its active state and tooltip text.
     */
    public static final String KEY_VISIBLE = "COM_VISIBLE";
    public static final String KEY_TOOLTIP = "COM_TOOLTIP";

    /**
     * Keys inside one history entry: the key passed to addViewHistory or replaceViewHistory, the
     * active accordion tree key at that moment, and the crumb-trail name cached by getHistoryName.
     */
    public static final String KEY_HISTORY_NAME = "COM_HISTORY_NAME";
    public static final String KEY_HISTORY_KEY = "COM_HISTORY_KEY";
    public static final String KEY_HISTORY_TREEKEY = "COM_HISTORY_TREEKEY";

    /**
     * Boolean per entry; setCurrentHistoryIndex leaves exactly one entry set to true.
     */
    public static final String KEY_HISTORY_SELECTED = "COM_HISTORY_SELECTED";
    /**
     * Key used to look up the crumb trail model from the top window.
     */
    private static final String KEY_CRUMB = "COM_CRUMB";

    private static final Integer ACTIVE = SJctrSelectableDataObject.VISIBLE_ACTIVE;
    private static final Integer INACTIVE = SJctrSelectableDataObject.VISIBLE_INACTIVE;

    /**
     * Positions run from 0 to 9, so the list holds at most ten entries; addViewHistory drops the
     * oldest once that is reached.
     */
    private static final int VIEW_HISTORY_INDEX_MAX = 9;
    private static final int VIEW_HISTORY_INDEX_MIN = 0;
    /**
     * Labels are first joined with a tab, which is then replaced by " > " in the stored name.
     */
    private static final String DELIMITER_KEY = "\t";
    private static final String DELIMITER_STRING = " > ";

    /**
     * Tooltip for a neighbouring entry that has never been given a name.
     */
    private static final String STR_UNKNOWN = "?";

    /**
     * Ordered oldest first, so index 0 is the oldest entry and back moves toward it.
     */
    private ArrayList<HashMap<String, Object>> historyList = new ArrayList<HashMap<String, Object>>(10);
    /**
     * Only ever set to true inside this class; it is read through getAddHistorySkip.
     */
    private boolean flgAddHistorySkip = false;
    /**
     * Set by clearModelData so that the next addViewHistory call is ignored.
     */
    private boolean flgRefresh = false;
    /**
     * Position that was current before the last accepted setCurrentHistoryIndex call;
     * removeCurrentHistory returns to it.
     */
    private int oldIndex = 0;

    public SJctrViewHistoryModel() {
        initDataModel();
    }

    private void initDataModel() {
        {
            // Recomputes tooltip and active state each time its data is requested, so they follow
            // the history position; e.g. with five entries and the current one at 2, the tooltip
            // is entry 3's name and the button is active.
            SJctrButtonDataModel nextButton = new SJctrButtonDataModel() {
                @Override
                public Object getDataObject(SJctrDataObject inputObject) {

                    SJctrDataObject nextButtonData = getManageData();

                    int currentIndex = getCurrentHistoryIndex();
                    int nextIndex = getNextHistoryIndex();

                    String nextName = "";
                    int nextVisible = INACTIVE;
                    // Equal indices mean there is nothing ahead: the current entry is the last
                    // one, is at index 9, or the list is empty.
                    if (currentIndex != nextIndex) {
                        HashMap<String, Object> nextMap = historyList.get(nextIndex);
                        if (nextMap.containsKey(KEY_HISTORY_NAME)) {
                            nextName = (String) nextMap.get(KEY_HISTORY_NAME);
                        } else {
                            // Names are only stored while an entry is current, so an entry never
                            // shown as current shows "?".
                            nextName = STR_UNKNOWN;
                            getLogUty().putlog("makeDataObject", KEY_HISTORY_NAME + " is not contains."
                                        + "Index=" + nextIndex);
                        }
                        nextVisible = ACTIVE;
                    }

                    nextButtonData.setData(KEY_TOOLTIP, nextName);
                    nextButtonData.setData(KEY_VISIBLE, nextVisible);

                    return super.getDataObject(inputObject);
                }
            };
            // At the last entry the index stays the same, so pressing the button reopens the
            // current entry.
            nextButton.addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {

                    getLogUty().putlog("selectChanged", "nextButton selected.");
                    setAddHistorySkip(true);

                    int nextIndex = getNextHistoryIndex();
                    setCurrentHistoryIndex(nextIndex);
                    goViewHistory();
                }
            });
            addDataModel(KEY_HISTORY_NEXT, nextButton);
        }
        {
            // Mirror of the next button using getBackHistoryIndex; at index 0 back equals current
            // and the button is inactive.
            SJctrButtonDataModel backButton = new SJctrButtonDataModel() {
                @Override
                public Object getDataObject(SJctrDataObject inputObject) {

                    SJctrDataObject backButtonData = getManageData();

                    int currentIndex = getCurrentHistoryIndex();
                    int backIndex = getBackHistoryIndex();

                    String backName = "";
                    int backVisible = INACTIVE;
                    if (currentIndex != backIndex) {
                        HashMap<String, Object> backMap = historyList.get(backIndex);
                        if (backMap.containsKey(KEY_HISTORY_NAME)) {
                            backName = (String) backMap.get(KEY_HISTORY_NAME);
                        } else {
                            backName = STR_UNKNOWN;
                            getLogUty().putlog("makeDataObject", KEY_HISTORY_NAME + " is not contains."
                                        + "Index=" + backIndex);
                        }
                        backVisible = ACTIVE;
                    }

                    backButtonData.setData(KEY_TOOLTIP, backName);
                    backButtonData.setData(KEY_VISIBLE, backVisible);

                    return super.getDataObject(inputObject);
                }
            };
            backButton.addItemSelectListener(new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {

                    getLogUty().putlog("selectChanged", "backButton selected.");
                    setAddHistorySkip(true);

                    int backIndex = getBackHistoryIndex();
                    setCurrentHistoryIndex(backIndex);
                    goViewHistory();
                }
            });
            addDataModel(KEY_HISTORY_BACK, backButton);
        }
    }


    /**
     * Fills in the current entry's name before handing over to the parent implementation.
     */
    @Override
    public Object getDataObject(SJctrDataObject inputObject) {
        getHistoryName();
        return super.getDataObject(inputObject);
    }

    /**
     * Scans from the end, so the last flagged entry wins; returns 0 for an empty list or when no
     * entry is flagged.
     */
    private int getCurrentHistoryIndex() {
        int ret = 0;

        int historySize = historyList.size();
        if (historySize == 0) {
            return ret;
        }

        for (int i = historySize - 1; i >= 0; --i) {
            HashMap<String, Object> historyMap = historyList.get(i);
            // The containsKey check avoids unboxing null for entries created by addViewHistory
            // before their flag is written.
            if (historyMap.containsKey(KEY_HISTORY_SELECTED)
                        && (Boolean) historyMap.get(KEY_HISTORY_SELECTED)) {
                ret = i;
                break;
            }
        }

        return ret;
    }
    /**
     * Returns current + 1, or current itself at index 9 or at the last entry; e.g. size 4 and
     * current 3 gives 3.
     */
    private int getNextHistoryIndex() {
        int ret = getCurrentHistoryIndex();

        if (ret >= VIEW_HISTORY_INDEX_MAX) {
            return ret;
        }

        int historySize = historyList.size();
        if (historySize == 0) {
            getLogUty().putlog("getNextHistoryIndex", "historySize=0");
            return ret;
        }

        if (ret >= (historySize - 1)) {
            return ret;
        }

        ++ret;
        return ret;
    }

    /**
     * Returns current - 1, or current itself at index 0.
     */
    private int getBackHistoryIndex() {
        int ret = getCurrentHistoryIndex();

        if (ret <= VIEW_HISTORY_INDEX_MIN) {
            return ret;
        }

        int historySize = historyList.size();
        if (historySize == 0) {
            getLogUty().putlog("getBackHistoryIndex", "historySize=0");
            return ret;
        }

        --ret;
        return ret;
    }

    /**
     * An index outside 0 to 9 or not below the list size is only logged, leaving the selection and
     * oldIndex unchanged.
     */
    private void setCurrentHistoryIndex(int currentIndex) {

        if ((currentIndex < VIEW_HISTORY_INDEX_MIN)
                || (currentIndex > VIEW_HISTORY_INDEX_MAX)) {
            getLogUty().putlog("setCurrentHistoryIndex", "currentIndex=" + currentIndex);
            return;
        }

        int historySize = historyList.size();
        if (historySize == 0) {
            getLogUty().putlog("setCurrentHistoryIndex", "historySize=0");
            return;
        }

        if (currentIndex >= historySize) {
            getLogUty().putlog("setCurrentHistoryIndex",
                        "currentIndex=" + currentIndex + ",historySize=" + historySize);
            return;
        }

        // Must be read before the flags are cleared, since afterwards getCurrentHistoryIndex would
        // return 0.
        oldIndex = getCurrentHistoryIndex();

        for (HashMap<String, Object> historyMap : historyList) {
            historyMap.put(KEY_HISTORY_SELECTED, Boolean.FALSE);
        }

        HashMap<String, Object> historyMap = historyList.get(currentIndex);
        historyMap.put(KEY_HISTORY_SELECTED, Boolean.TRUE);
        historyList.set(currentIndex, historyMap);
    }

    /**
     * Opens the current entry by asking its recorded tree model to select its recorded key.
     */
    public void goViewHistory() {

        int currentIndex = getCurrentHistoryIndex();

        int historySize = historyList.size();
        String currentKey = "";
        String currentTreeKey = "";
        if (historySize == 0) {
            getLogUty().putlog("goViewHistory", "historySize=0");
            return;
        }

        HashMap<String, Object> historyMap = historyList.get(currentIndex);

        if (historyMap.containsKey(KEY_HISTORY_KEY)) {
            currentKey = (String) historyMap.get(KEY_HISTORY_KEY);
        }

        if (historyMap.containsKey(KEY_HISTORY_TREEKEY)) {
            currentTreeKey = (String) historyMap.get(KEY_HISTORY_TREEKEY);
            // A tree key that is present but null ends the call; an absent one leaves the empty
            // string.
            if (currentTreeKey == null) {
                getLogUty().putlog("goViewHistory", "currentTreeKey is null"
                        + ":currentIndex=" + currentIndex
                        + ",currentKey=" + currentKey
                        + ",currentTreeKey=" + currentTreeKey);
                return;
            }
        }


        getLogUty().putlog("goViewHistory",
                "currentIndex=" + currentIndex
                + ",currentKey=" + currentKey
                + ",currentTreeKey=" + currentTreeKey);


        setAddHistorySkip(true);

        // The top window must be an SJctrTopWindowDC and the model under the tree key an
        // SJctrAccordionTreeModel, or the casts throw ClassCastException.
        SJctrTopWindowDC topDC = (SJctrTopWindowDC) getDataController().getTopWindow();
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) topDC.getDataObjectModel(currentTreeKey);
        tree.refreshSelectionforViewHistory(currentKey);
    }

    /**
     * Adds a view after the current entry, dropping anything ahead of it and the oldest entry when
     * ten are held, then selects the new entry. historyKey must not be null once the list has
     * entries, since equals is called on it.
     */
    public void addViewHistory(String historyKey) {

        int currentIndex = getCurrentHistoryIndex();
        int historySize = historyList.size();


        // clearModelData後の最初の呼び出しは無視する
        if (flgRefresh) {
            flgRefresh = false;
            return;
        }


        // Recording the key that is already current adds nothing.
        if (historySize > 0) {
            HashMap<String, Object> currentMap = historyList.get(currentIndex);
            if (currentMap.containsKey(KEY_HISTORY_KEY)) {
                String currentKey = (String) currentMap.get(KEY_HISTORY_KEY);
                if (historyKey.equals(currentKey)) {
                    getLogUty().putlog("addViewHistory", "DuplicateKey:"
                            + "currentIndex=" + currentIndex
                            + ",historyKey=" + historyKey);
                    return;
                }
            }
        }

        // リストの途中に挿入した場合は後続の履歴を削除
        if (currentIndex < VIEW_HISTORY_INDEX_MAX) {
            for (int i = historySize - 1; i > currentIndex; --i) {
                historyList.remove(i);
            }
        }

        historySize = historyList.size();
        // With ten entries and current 9 nothing was truncated, so the oldest is removed to make
        // room.
        if (historySize > VIEW_HISTORY_INDEX_MAX) {
            historyList.remove(VIEW_HISTORY_INDEX_MIN);
        }

        // On a null tree key no entry is added, but the removals above have already happened.
        String treeKey = getDataController().getTopWindow().getActiveAccordionTreeKey();
        if (treeKey == null) {
            getLogUty().putlog("addViewHistory", "ActiveAccordionTreeKey is null");
            return;
        }
        HashMap<String, Object> currentMap = new HashMap<String, Object>();
        currentMap.put(KEY_HISTORY_KEY, historyKey);
        currentMap.put(KEY_HISTORY_TREEKEY, treeKey);
        historyList.add(currentMap);

        // E.g. three entries and current 2 give new index 3; with current 9 the count stays 9,
        // which is the appended entry because one was removed.
        if (historyList.size() == 1) {
            currentIndex = VIEW_HISTORY_INDEX_MIN;
        } else {
            ++currentIndex;
            if (currentIndex > VIEW_HISTORY_INDEX_MAX) {
                currentIndex = VIEW_HISTORY_INDEX_MAX;
            }
        }
        setCurrentHistoryIndex(currentIndex);


        getLogUty().putlog("addViewHistory",
                "addKey:"
                + "currentIndex=" + currentIndex
                + ",historyKey=" + historyKey
                + ",historyTreeKey=" + treeKey);
    }

    /**
     * Overwrites the current entry with a new key instead of adding one, so back and next are
     * unaffected; an empty list, a null tree key or the same key leaves it as it is.
     */
    public void replaceViewHistory(String historyKey) {

        int currentIndex = getCurrentHistoryIndex();

        int historySize = historyList.size();
        if (historySize == 0) {
            return;
        }

        HashMap<String, Object> currentMap = historyList.get(currentIndex);

        String treeKey = getDataController().getTopWindow().getActiveAccordionTreeKey();
        if (treeKey == null) {
            getLogUty().putlog("replaceViewHistory", "ActiveAccordionTreeKey is null");
            return;
        }

        if (currentMap.containsKey(KEY_HISTORY_KEY)) {
            String currentKey = (String) currentMap.get(KEY_HISTORY_KEY);
            if (historyKey.equals(currentKey)) {
                return;
            }
        }

        currentMap.put(KEY_HISTORY_KEY, historyKey);
        currentMap.put(KEY_HISTORY_TREEKEY, treeKey);
        // Dropping the name makes the next getDataObject rebuild it from the crumb trail.
        currentMap.remove(KEY_HISTORY_NAME);
        historyList.set(currentIndex, currentMap);


        getLogUty().putlog("replaceViewHistory",
                "replayceKey:"
                + "currentIndex=" + currentIndex
                + ",historyKey=" + historyKey
                + ",historyTreeKey=" + treeKey);

        // Selecting the same index leaves the flags as they were but sets oldIndex to this index.
        setCurrentHistoryIndex(currentIndex);

        return;
    }




    /**
     * Removes an entry next to the current one that holds the same key. The list must not be
     * empty, or the get below throws IndexOutOfBoundsException.
     */
    public void delDuplicateViewHistory() {

        int currentIndex = getCurrentHistoryIndex();

        int historySize = historyList.size();
        String currentKey = "";

        HashMap<String, Object> currentMap = historyList.get(currentIndex);
        if (currentMap.containsKey(KEY_HISTORY_KEY)) {
            currentKey = (String) currentMap.get(KEY_HISTORY_KEY);
        }


        // The later neighbour is handled first so that removing it does not shift backIndex.
        int nextIndex = currentIndex + 1;
        String nextKey = "";

        if (nextIndex < historySize) {
            HashMap<String, Object> nextMap = historyList.get(nextIndex);
            if (nextMap.containsKey(KEY_HISTORY_KEY)) {
                nextKey = (String) nextMap.get(KEY_HISTORY_KEY);

                // 重複キーは削除
                // 前後の重複ケースのみを処理する
                if (currentKey.equals(nextKey)) {
                    historyList.remove(nextIndex);

                    getLogUty().putlog("delDuplicateViewHistory",
                            "deleteKey:"
                            + "Index=" + nextIndex
                            + ",historyKey=" + nextKey);
                }
            }
        }


        // Removing the earlier neighbour shifts the current entry down by one; its selected flag
        // moves with its map, so the current index stays correct.
        int backIndex = currentIndex - 1;
        String backKey = "";
        if (backIndex >= 0) {
            HashMap<String, Object> backMap = historyList.get(backIndex);
            if (backMap.containsKey(KEY_HISTORY_KEY)) {
                backKey = (String) backMap.get(KEY_HISTORY_KEY);
                if (currentKey.equals(backKey)) {
                    historyList.remove(backIndex);

                    getLogUty().putlog("delDuplicateViewHistory",
                            "deleteKey:"
                            + "Index=" + backIndex
                            + ",historyKey=" + backKey);
                }
            }
        }

        return;
    }


    /**
     * Removes the current entry and selects the entry that was current before it.
     */
    public void removeCurrentHistory() {

        //現在のIndexのヒストリをリストから削除し、前回のIndexを選択状態に戻す
        int targetIndex = getCurrentHistoryIndex();
        // This call also overwrites oldIndex with targetIndex; if oldIndex is no longer valid it
        // is refused and the selection stays on the entry about to be removed.
        setCurrentHistoryIndex(oldIndex);

        // Only an empty list gets here, where the current index is 0 and size - 1 is -1.
        if (targetIndex > historyList.size() - 1) {
            getLogUty().putlog("removeCurrentHistory",
                    "faild:"
                    + "targetIndex=" + targetIndex
                    + ",oldIndex=" + oldIndex);
            return;
        }

        //対象のヒストリの情報を取得
        HashMap<String, Object> targetMap = historyList.get(targetIndex);
        String targetKey = "";
        if (targetMap.containsKey(KEY_HISTORY_KEY)) {
            targetKey = (String) targetMap.get(KEY_HISTORY_KEY);
        }

        getLogUty().putlog("removeCurrentHistory",
                "removeKey:"
                + "Index=" + targetIndex
                + ",historyKey=" + targetKey);

        // Entries after the target shift down with their flags; if the target itself was still
        // flagged, none remains and the current index falls back to 0.
        historyList.remove(targetIndex);
    }

    /**
     * Builds and caches the current entry's name only if it has none yet, from the labels of all
     * crumb trail items.
     */
    private void getHistoryName() {

        int currentIndex = getCurrentHistoryIndex();

        int historySize = historyList.size();
        if (historySize == 0) {
            getLogUty().putlog("getHistoryName", "historySize=0");
            return;
        }

        HashMap<String, Object> currentMap = historyList.get(currentIndex);
        if (currentMap.containsKey(KEY_HISTORY_NAME)) {
            return;
        }

        // クラムトレイルからツリーパスを取得して、ヒストリ名として設定
        SJctrTopWindowDC topDC = (SJctrTopWindowDC) getDataController().getTopWindow();
        SJctrCrumbTrailModel crumb = (SJctrCrumbTrailModel) topDC.getDataObjectModel(KEY_CRUMB);
        if (crumb == null) {
            getLogUty().putlog("getHistoryName", "crumb is null");
            return;
        }

        String dispName = STR_UNKNOWN;
        StringBuilder displayName = new StringBuilder();

        // Items are ordered by sorting their keys as strings, so "10" comes before "2".
        List<String> itemList = new ArrayList<String>(crumb.getItemMap().keySet());
        Collections.sort(itemList);

        for (String name : itemList) {
            HashMap<String, Object> item = crumb.getItem(name);
            String label = SJctrMenuDataModel.Item.getLabel(item);

            displayName.append(label);
            displayName.append(DELIMITER_KEY);
        }

        // Drops the trailing tab; with no items the name becomes the empty string.
        if (itemList.size() > 0) {
            displayName = displayName.delete(displayName.length() - DELIMITER_KEY.length(),
                                             displayName.length());
        }
        dispName = displayName.toString();

        // E.g. labels "A" and "B" give "A\tB", stored as "A > B"; a tab inside a label also
        // becomes " > ".
        dispName = dispName.replace(DELIMITER_KEY, DELIMITER_STRING);
        currentMap.put(KEY_HISTORY_NAME, dispName);
        historyList.set(currentIndex, currentMap);
    }

    /**
     * Set to true by both buttons and by goViewHistory; nothing here sets it back to false.
     */
    public boolean getAddHistorySkip() {
        return flgAddHistorySkip;
    }

    public void setAddHistorySkip(boolean flg) {
        flgAddHistorySkip = flg;
    }

    /**
     * Leaves the history list as it is and only makes the next addViewHistory call do nothing.
     */
    @Override
    protected void clearModelData() {
        flgRefresh = true;
    }
}
