/*
 * Combo box model over a nested list in which at most the selection is tracked by item name, with
 * index-based access layered on top. The constructor marks the list active and registers a
 * listener. Whenever a nested list carrying COM_SET_ROW is set, that listener applies each row's
 * select flag, selecting or clearing items by name. One special direct-input name represents typed
 * text: selecting it replaces any earlier direct item with a fresh one built from the trimmed
 * label, and clearing it removes the item entirely. Control data stores and restores the selected
 * name under COM_SELECTED.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

public class SJctrComboBoxDataModel extends SJctrNestedListDataModel {

    public static class Item extends SJctrNestedListDataModel.Item {

        public Item(Map<String, Object> map) {
            super(map);
        }

        // 選択状態の取得
        public static boolean containsSelect(Map<String, Object> item) {
            return SJctrNestedListDataModel.Item.containsSelect(item);
        }

        public static boolean isSelect(Map<String, Object> item) {
            return SJctrNestedListDataModel.Item.isSelect(item);
        }

        // 選択状態の設定
        public static boolean setSelect(Map<String, Object> item, boolean flg) {
            return SJctrNestedListDataModel.Item.setSelect(item, flg);
        }
    }

    private static final String DIRECT_INPUT_NAME = "";
    private static final String KEY_SELECTED_INDEX = "COM_SELECTED_INDEX";

    /**
     * インスタンス生成<br>
     */
    public SJctrComboBoxDataModel() {
        // The default capacity passed to the list is 10.
        this(10);
    }

    public SJctrComboBoxDataModel(int size) {
        super(size);
        // ComboBoxはActiveにする
        SJctrNestedListDataObject nestList = (SJctrNestedListDataObject) getManageData();
        nestList.visible(SJctrNestedListDataObject.VISIBLE_ACTIVE);

        initListener();
    }

    @Override
    protected HashMap<String, Object> createItem(String name, String label) {
        HashMap<String, Object> item = super.createItem(name, label);
        // New items start unselected, so only set rows or setSelection mark them.
        Item.setSelect(item, false);
        return item;
    }

    /**
     * No data objects are built here; items arrive only through set rows and setAction.
     */
    @Override
    protected void makeDataObject() {
        // なにもしない。
    }

    @Override
    protected void makeModelDirect() {
        // なにもしない。
    }

    /**
     * 選択要素のインデックス設定
     *
     * @param index 0始まりのインデックス対象の要素
     */
    public void setSelectedIndex(int index) {

        ArrayList<HashMap<String, Object>> listData = ((SJctrNestedListDataObject) getManageData()).listData();
        // A negative index clears the selection, and an index at or beyond the list size is
        // ignored. For example, with three items, index 5 changes nothing, while index -1 clears
        // the selection.
        if (index < 0) {
            clearSelection();
        } else if (listData.size() > index) {
            HashMap<String, Object> item = listData.get(index);
            String name = Item.getName(item);
            setSelection(name);
        }
    }

    /**
     * 選択要素のインデックス取得。
     *
     * @return 選択要素のインデックス取得、0始まりの数値、未選択の場合-1
     */
    public int getSelectedIndex() {

        int index = -1;
        String selectionName = getSelection();
        // Returns -1 when nothing is selected, and also when the selected name is not found in the
        // list data.
        if (selectionName == null) {
            return -1;
        }
        ArrayList<HashMap<String, Object>> listData = ((SJctrNestedListDataObject) getManageData()).listData();
        // A linear search returns the first position whose name equals the selection. For items
        // named a, b, c with b selected, the result is 1.
        for (int i = 0; i < listData.size(); i++) {
            HashMap<String, Object> item = listData.get(i);
            String name = Item.getName(item);
            if (selectionName.equals(name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 行の設定時に選択状態を反映するリスナーを登録する。
     */
    private void initListener() {
        addObjectSetListener(new SJctrObjectSetListener() {

            @Override
            public void doAction(Object setObject) {
                // Only nested lists that carry a COM_SET_ROW entry are applied; any other set
                // object is ignored.
                if (setObject instanceof SJctrNestedListDataObject) {
                    SJctrNestedListDataObject nestedList = (SJctrNestedListDataObject) setObject;
                    if (nestedList.containsKey("COM_SET_ROW")) {
                        setAction(nestedList);
                    }
                }
            }
        });
    }

    private void setAction(SJctrNestedListDataObject nestedList) {

        ArrayList<HashMap<String, Object>> setList = nestedList.setRow();

        for (HashMap<String, Object> item : setList) {
            String name = Item.getName(item);
            // Rows without a select flag are skipped, so a set row can change selection only when
            // it states it explicitly.
            if (Item.containsSelect(item)) {
                if (Item.isSelect(item)) {
                    // For the direct-input name, the old direct item is cleared and removed first,
                    // then a new one built from the trimmed label is put into the item map.
                    // Because that item now exists, setSelection can find it.
                    if (DIRECT_INPUT_NAME.equals(name)) {
                        String label = Item.getLabel(item);
                        if (label != null) {
                            label = label.trim();
                        }
                        clearSelection(name);
                        HashMap<String, Object> directItem = createItem(name, label);
                        getItemMap().put(name, directItem);
                    }
                    setSelection(name);
                } else {
                    clearSelection(name);
                }
            }
        }
    }

    @Override
    public void clearSelection(String name) {
        super.clearSelection(name);
        // Removing the direct-input item on clear means it exists only while it is selected.
        if (DIRECT_INPUT_NAME.equals(name)) {
            getItemMap().remove(name);
        }
    }

    @Override
    public void setOwnControlData(HashMap<String, Object> controlData) {

        Object obj = controlData.get("COM_SELECTED");
        // A missing or non-String value fails, so a save made with nothing selected, which omits
        // the key, cannot be restored.
        if (!(obj instanceof String)) {
            dataRestoreFailed("COM_SELECTED", obj);
            return;
        }

        String select = (String) obj;
        Map<String, HashMap<String, Object>> itemMap = getItemMap();
        // An empty item map fails before lookup, as does a name that matches no current item.
        if (itemMap.size() == 0) {
            dataRestoreFailed("COM_SELECTED", obj);
            return;
        }

        HashMap<String, Object> item = getItem(select);
        if (item != null) {
            setSelection(select);
        } else {
            dataRestoreFailed("COM_SELECTED", obj);
        }
    }

    @Override
    public HashMap<String, Object> getOwnControlData() {
        HashMap<String, Object> controlData = new HashMap<>();
        String selectedName = getSelection();
        // The key is written only when something is selected.
        if (selectedName != null) {
            controlData.put("COM_SELECTED", selectedName);
        }
        return controlData;
    }

}
