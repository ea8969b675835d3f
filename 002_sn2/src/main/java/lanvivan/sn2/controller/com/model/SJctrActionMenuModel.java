/*
 * Builds a screen's action menu from menu node data, filtering each entry and setting its enabled
 * state by authorization, and merges launch entries taken from the top window.
 * createItem(SJctrNodeData) drops nodes that fail the adaptive or resource check, copies the
 * action key, selection type and node type into the item map, then chkItem sets the enabled flag
 * and tooltip bits. A launch-type node is not kept: it triggers addLaunchMenuItem, which adds
 * renamed top-window entries plus a listener that turns their selection into a SELECT_MENU
 * message. getActionMenu exposes the items keyed by action key, leaving launch entries out.
 */
package lanvivan.sn2.controller.com.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMainteRoleUtility;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.SJctrTopMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;

public class SJctrActionMenuModel extends SJctrMenuDataModel {

    /**
     * Static helpers that read and write the action-menu keys in a plain item map. The getters
     * fall back to a default when the map is null or the key is absent.
     */
    public static class Item extends SJctrNestedListDataModel.Item {

        /**
         * 引数で指定されたメニューアイテムのアクションキー
         * 値を返す。
         *
         * @param item メニューアイテム
         * @return アクションキー
         */
        public static String getActionKey(Map<String, Object> item) {
            // A null map and a missing key both yield NON_ACTION, so callers such as chkItem can
            // call equals on the result without a null check.
            String result = NON_ACTION;
            if (item != null) {
                result = (String) item.get(KEY_ACTION);
                if (result == null) {
                    result = NON_ACTION;
                }
            }
            return result;
        }

        /**
         * Uses the same fallback rule as getActionKey, here giving SEL_TYPE_UNCONDITIONAL. A value
         * of any type other than Integer under the key throws ClassCastException.
         */
        public static Integer getSelType(Map<String, Object> item) {
            Integer result = SEL_TYPE_UNCONDITIONAL;
            if (item != null) {
                result = (Integer) item.get(KEY_SEL_TYPE);
                if (result == null) {
                    result = SEL_TYPE_UNCONDITIONAL;
                }
            }
            return result;
        }

        /**
         * Returns the tooltip bit set unboxed to int. A null map or absent key gives
         * TOOLTIP_NOTING, which is 0.
         */
        public static int getToolTip(Map<String, Object> item) {
            Integer result = TOOLTIP_NOTING;
            if (item != null) {
                result = (Integer) item.get(KEY_TOOLTIP);
                if (result == null) {
                    result = TOOLTIP_NOTING;
                }
            }
            return result;
        }

        /**
         * このメニューアイテムに指定したアクションキー
         * をセットする。
         *
         * @param actionKey アクションキー
         * @return 前回と値が異なる場合のみTrueを返す
         */
        public static boolean setActionKey(Map<String, Object> item, String actionKey) {
            if (item == null) {
                return false;
            }
            // put returns the previous value, so the result is true when there was none or when it
            // differs. For example, old "A" and new "A" gives false, while an old null gives true.
            Object oldValue = item.put(KEY_ACTION, actionKey);
            if (oldValue == null) {
                return true;
            } else {
                return !oldValue.equals(actionKey);
            }
        }

        /**
         * Uses the same change-detection rule as setActionKey, applied to the selection type.
         */
        public static boolean setSelectType(Map<String, Object> item, Integer type) {
            if (item == null) {
                return false;
            }
            Object oldValue = item.put(KEY_SEL_TYPE, type);
            if (oldValue == null) {
                return true;
            } else {
                return !oldValue.equals(type);
            }
        }

        /**
         * Uses the same change-detection rule as setActionKey, applied to the tooltip bits.
         */
        public static boolean setToolTip(Map<String, Object> item, Integer toolTip) {
            if (item == null) {
                return false;
            }
            Object oldValue = item.put(KEY_TOOLTIP, toolTip);
            if (oldValue == null) {
                return true;
            } else {
                return !oldValue.equals(toolTip);
            }
        }

        public static boolean setNodeType(Map<String, Object> item, int nodeType) {

            if (item == null) {
                return false;
            }

            Object newValue;
            Object oldValue;
            // Only the separator bit is tested. A separator stores the SEPARATOR marker, and any
            // other type removes the key, so normal and launch types leave no node-type entry.
            // When there was no earlier entry the result is true, even if the key was only
            // removed.
            if ((nodeType & NODE_TYPE_SEPARATOR) == NODE_TYPE_SEPARATOR) {
                newValue = SEPARATOR;
                oldValue = item.put(KEY_NODE_TYPE, newValue);
            } else {
                newValue = null;
                oldValue = item.remove(KEY_NODE_TYPE);
            }
            if (oldValue == null) {
                return true;
            } else {
                return !oldValue.equals(newValue);
            }
        }

        public Item(Map<String, Object> map) {
            super(map);
        }
    }

    // 特殊メニュー用
    public static final String KEY_ACTION = "COM_ACTKEY";
    /**
     * These keys name the entries written into each item map. KEY_TOOLTIP holds the bit set built
     * by chkItem.
     */
    public static final String KEY_TOOLTIP = "COM_TYPE";
    public static final String KEY_SEL_TYPE = "COM_SEL_TYPE";
    public static final String KEY_NODE_TYPE = "type";
    public static final String NON_ACTION = "";

    // TOOL_TIP 用
    public static final int TOOLTIP_NOTING = 00;   // 0000
    /**
     * These are octal literals equal to 1, 2 and 4, each a single bit that chkItem ORs together.
     * Failing both the role check and the PP check gives 2 | 4 = 6.
     */
    public static final int TOOLTIP_TARGET = 01;   // 0001
    public static final int TOOLTIP_AUTHORITY = 02;// 0010
    public static final int TOOLTIP_PP = 04;       // 0100

    // メニュー選択種別
    public static final int SEL_TYPE_UNCONDITIONAL = 0; // デフォルト
    public static final int SEL_TYPE_MULTI = 1;
    public static final int SEL_TYPE_SINGLE = 2;

    // Node 種別
    public static final int NODE_TYPE_NORMAL = 0;    // デフォルト
    /**
     * setNodeType tests NODE_TYPE_SEPARATOR as a bit, whereas createItem compares NODE_TYPE_LAUNCH
     * by equality.
     */
    public static final int NODE_TYPE_SEPARATOR = 1; // セパレータ
    public static final int NODE_TYPE_LAUNCH = 2;    // 起動メニュー

    // セパレータ用
    public static final String SEPARATOR = "separator";

    /**
     * アクションメニューに項目を追加する
     *
     * @param util コンポーネントユーティリティ
     * @param action アクション情報
     * <ol>
     * <li>アクションキー</li>
     * <li>テーブル名</li>
     * <li>フィールド名</li>
     * </ol>
     * @param selType 選択種別
     */
    public void addItem(SJctrComUtility util, String[] action, int selType) {

        // action must hold at least three elements. Element 0 serves as both the item name and the
        // action key, and elements 1 and 2 go to getGuidance to produce the label.
        String name = action[0];
        String label = util.getGuidance(action[1], action[2]);
        String actKey = action[0];

        HashMap<String, Object> item = createItem(name, label, actKey);
        Item.setSelectType(item, selType);
        addItem(item);
    }

    /**
     * アクションキー付き、メニューアイテムを生成する。
     *
     * @param name 項目名
     * @param label 表示名
     * @param actionKey アクションキー
     * @return メニューアイテム
     */
    public HashMap<String, Object> createItem(String name, String label, String actionKey) {
        // This calls the two-argument createItem, which dispatches to this class's override. The
        // item therefore already carries the enabled, tooltip and selection-type defaults before
        // the action key is added.
        HashMap<String, Object> item = createItem(name, label);
        item.put(KEY_ACTION, actionKey);
        return item;
    }

    public HashMap<String, Object> createItem(String name, String label, String actionKey, int iconId) {
        HashMap<String, Object> item = createItem(name, label, iconId);
        item.put(KEY_ACTION, actionKey);
        return item;
    }

    @Override
    public HashMap<String, Object> createItem(SJctrNodeData nodeData, Object... args) {

        // Returns null both when the node is filtered out and when it is a launch node, so callers
        // must handle a null item.
        SJctrAuthorize authorize = nodeData.getAuthorize();

        // adaptive チェック
        if (!chkAdaptiveOpt(nodeData)) {
            getLogUty().putlog("createItem", "chkAdaptiveOpt NG:" + nodeData.getLogicalPath() + ",Opt = " + nodeData.getNodeAdaptiveOpt());
            return null;
        }

        // リソース権限チェック
        if (!authorize.chkResource()) {
            getLogUty().putlog("createItem", "chkResource NG:" + nodeData.getLogicalPath());
            return null;
        }

        HashMap<String, Object> item = super.createItem(nodeData, args);
        // The cast requires nodeData to be a SJctrMenuNodeData; any other node class throws
        // ClassCastException here.
        SJctrMenuNodeData menuData = (SJctrMenuNodeData) nodeData;

        Item.setActionKey(item, menuData.getActionKey());
        Item.setSelectType(item, menuData.getSelType());
        // The keys are set before chkItem runs because chkItem reads the action key to decide
        // maintenance-role access.
        Item.setNodeType(item, menuData.getNodeType());

        // 権限チェック
        chkItem(item, nodeData);

        // A launch node is replaced by the top window's launch entries. Its own item is discarded,
        // so it never appears in the menu.
        if (menuData.getNodeType() == NODE_TYPE_LAUNCH) {
            addLaunchMenuItem();
            item = null;
        }
        return item;
    }

    /**
     * アイテムの Enabled / Disabled を設定する。
     *
     * @param item アクションメニュー
     * @return 常に true
     */
    public boolean chkItem(Map<String, Object> item, SJctrNodeData nodeData) {

        // Starts as enabled with no tooltip bits. Each failed check clears the enabled flag and
        // ORs in its own bit, so role and PP failures add up.
        String name = Item.getName(item);
        SJctrAuthorize authorize = nodeData.getAuthorize();
        boolean enableFlg = true;
        int toolTip = SJctrActionMenuModel.TOOLTIP_NOTING;

        // ロール権限チェック
        if (!authorize.chkRole()) {
            getLogUty().putlog("chkItem", "chkRole NG:" + name);
            enableFlg = false;
            toolTip |= SJctrActionMenuModel.TOOLTIP_AUTHORITY;
        }

        // Public権限チェック
        if (!authorize.chkPP()) {
            getLogUty().putlog("chkItem", "chkPP NG:" + name);
            enableFlg = false;
            toolTip |= SJctrActionMenuModel.TOOLTIP_PP;
        }

        // 保守ロールチェック
        SJctrMainteRoleUtility roleUtil = new SJctrMainteRoleUtility();
        try {
            roleUtil.setContainer(nodeData.getDataModel().getDataController().getOwner().getAuthorizeContainer());

            // The maintenance-role result overrides the earlier checks. With value 1 and a
            // non-empty action key, chkMenuUse alone decides the enabled flag, and an allowed item
            // also loses its tooltip bits. With value 2 the item is disabled, and any other value
            // keeps the earlier result.
            if (roleUtil.isMainteRole() == 1) {
                // 保守ロール時に、指定メニューを選択可能化する
                String actionKey = Item.getActionKey(item);
                if (!actionKey.equals("")) {
                    enableFlg = roleUtil.chkMenuUse(actionKey);
                    if (enableFlg) {
                        toolTip = SJctrActionMenuModel.TOOLTIP_NOTING;
                    }
                }
            } else if(roleUtil.isMainteRole() == 2) {
                enableFlg = false;
            }
        } catch (Exception e) {
            getLogUty().putlog("createItem", "chkMenuUse NG:" + nodeData.getLogicalPath());
            // Any exception from the owner lookup or the role checks disables the item but keeps
            // the tooltip bits gathered so far.
            enableFlg = false;
        }

        Item.setEnable(item, enableFlg);
        Item.setToolTip(item, toolTip);
        return true;
    }

    /**
     * アクションメニュー(全メニュー情報)を取得する。<br>
     * 親クラスのアクションメニューに、本モデルのアイテムをアクションキーで追加する。
     * 起動メニューの項目は除外する。<br>
     *
     * @return アクションメニュー(Map)
     */
    @Override
    public Map<String, Map<String, Object>> getActionMenu() {

        // Starts from the parent's map and adds this model's items keyed by action key, skipping
        // launch entries. Items sharing an action key overwrite each other, so all items without
        // an action end up under the single NON_ACTION key.
        Map<String, Map<String, Object>> actionMap = super.getActionMenu();

        for (Map<String, Object> item : getItemMap().values()) {
            String key = Item.getActionKey(item);
            if (SJctrTopMenuModel.isLaunchMenu(key)) {
                continue;
            }
            actionMap.put(key, item);
        }
        return actionMap;
    }

    @Override
    protected HashMap<String, Object> createItem(String name, String label) {
        // Every item created through this path defaults to enabled, no tooltip bits and
        // unconditional selection, and createItem(name, label, actionKey) relies on these
        // defaults.
        HashMap<String, Object> item = super.createItem(name, label);
        item.put("enabled", true);
        item.put(KEY_TOOLTIP, TOOLTIP_NOTING);
        item.put(KEY_SEL_TYPE, SEL_TYPE_UNCONDITIONAL);
        return item;
    }

    @Override
    public void clearModelData() {
        // Clears both the items and the logical-path map, so a following initLogicalNode and
        // initNode rebuild starts empty.
        removeAllItems();
        getLogicalPathToNodeDataMap().clear();
    }

    /**
     * This is a fixed fifteen-slot row. Slot 2 is the string "LAUNCH_DATA", slot 11 is NON_ACTION
     * and slot 13 is NODE_TYPE_LAUNCH.
     */
    public static final Object[] LAUNCH_DATA = {
        null, null, "LAUNCH_DATA", null, null, null, null, null, null,
        null, null, NON_ACTION, null, NODE_TYPE_LAUNCH, null
    };

    public void addLaunchMenuItem() {

        // Needs both the data controller and its top window. If either is missing, it logs and
        // adds nothing.
        SJctrDataController dc = getDataController();
        if (dc == null) {
            getLogUty().putlog("addLaunchMenu", "DC is null", 30000);
            return;
        }
        SJctrTopWindowDC topDc = dc.getTopWindow();
        if (topDc == null) {
            getLogUty().putlog("addLaunchMenu", "TopWindowDC is null", 30000);
            return;
        }

        int id = dc.getDisplayId();
        // Launch entries are fetched for this screen's display id. An empty list returns before
        // any listener is registered.
        List<HashMap<String, Object>> menuList = topDc.getLaunchMenu(id);
        getLogUty().putlog("addLaunchMenu", "add => " + menuList.size());
        if (menuList.isEmpty()) {
            return;
        }

        // The listener treats the event's change object as an item name String and forwards it to
        // selectLaunchMenu, which ignores names that are not launch names.
        addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                String name = (String) event.getChangeObject();
                selectLaunchMenu(name);
            }
        });

        for (HashMap<String, Object> menu : menuList) {
            String name = Item.getName(menu);
            // Each entry is renamed with toActionMenuName and skipped when that returns null. The
            // maps from getLaunchMenu are changed in place, not copied, and are forced to enabled,
            // no tooltip and unconditional selection.
            String newName = SJctrTopMenuModel.toActionMenuName(name);
            if (newName == null) {
                continue;
            }
            menu.put("name", newName);
            Item.setActionKey(menu, newName);
            Item.setEnable(menu, true);
            Item.setToolTip(menu, SJctrActionMenuModel.TOOLTIP_NOTING);
            Item.setSelectType(menu, SJctrActionMenuModel.SEL_TYPE_UNCONDITIONAL);
            addItem(menu);
        }
    }

    private void selectLaunchMenu(String name) {
        // Only launch-menu names take effect. The name is mapped back with toTopMenuName and sent
        // as a SELECT_MENU message.
        if (SJctrTopMenuModel.isLaunchMenu(name)) {
            getLogUty().putlog("Select Launch Menu", name);
            String newName = SJctrTopMenuModel.toTopMenuName(name);
            fireMessageEvent(SJctrDataController.NOTIFY_STATE.SELECT_MENU, newName);
        }
    }

    public void updateActionMenu() {
        // Rebuilds the menu from scratch. Clearing first drops stale items and path mappings
        // before initLogicalNode and then initNode recreate them, the same order makeDataObject
        // uses.
        clearModelData();
        getLogicalPathToNodeDataMap().clear();
        initLogicalNode();
        initNode();
    }

    @Override
    protected void makeDataObject() {
        initLogicalNode();
        initNode();
    }
}
