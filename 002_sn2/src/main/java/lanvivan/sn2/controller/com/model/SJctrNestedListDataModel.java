/*
 * Keeps an abstract tree of display items, each a HashMap of KEY_* entries, indexed in itemMap by
 * a full name whose levels are joined by DELIMITER, and linked into either its parent's
 * KEY_CHILDREN list or the managed object's top-level list. Adding an item creates any missing
 * ancestors, and display order follows the order of addition. Selection is held twice, as names in
 * selectSet and as KEY_SELECTED flags on the items. Every change that really happens goes through
 * fireItemSelected to the item's own listener and to model-wide listeners, one of which forwards
 * to node data registered with the item. Subclasses build items in initNode and logical node data
 * in initLogicalNode. chkAdaptiveOpt filters node data against environment flags.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDirectLauncher;
import lanvivan.sn2.controller.com.SJctrEnvironmentalUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * 入れ子リスト項目の編集クラス <p>
 * 表示順は管理されていますので、表示順の指定は一度だけの指定となります。 <p>
 * 各項目は{@link HashMap}で示されています。 <p>
 * 選択状態を覚えている為、参照するHashMapは項目追加時のものを参照してください。
 */
public abstract class SJctrNestedListDataModel extends SJctrDataObjectModel<SJctrNestedListDataObject> {
    /** 項目ラベルを特定するキー {@value #KEY_LABEL} */
    public final static String KEY_LABEL = "label";

    /** 実制御での項目名．name + i.parent の全て + i の集合でないと不一致となります.<br>
     * 同一性判定で使用します.<br>
     * 項目NAMEを特定するキー {@value #KEY_NAME} */
    public final static String KEY_NAME = "name";

    /** 該当画面へのリンク有無を特定するキー {@value #KEY_LINK} */
    public final static String KEY_LINK = "link";

    /** 項目の有効無効を示す {@value #KEY_ENABLE} */
    public final static String KEY_ENABLE = "enabled";

    /** 項目の選択情報を示す {@value #KEY_SELECTED} */
    public final static String KEY_SELECTED = "COM_SELECTED";

    /** 項目の展開情報を示す {@value #KEY_EXPANDED} */
    public final static String KEY_EXPANDED = "COM_EXPANDED";

    /** 子要素の一覧を格納するキー {@value #KEY_CHILDREN} */
    public final static String KEY_CHILDREN = "children";

    /** アイコンIDの格納先を特定するキー {@value #KEY_ICON} */
    public final static String KEY_ICON = "COM_ICON";

    /** {@link SJctrItemSelectListener}を特定するキー {@value #CTRL_SEL_LISTENER} */
    public final static String CTRL_SEL_LISTENER = "CTRL_SEL_LISTENER";

    /** 画面上には出力されないパスの区切り．WIN環境で使用されているようなパス対応に使用します．{@value #DELIMITER} */
    public final static String DELIMITER = "\t";

    /** GUI表示項目に対応するオブジェクトを特定するキー {@value #CTRL_OBJECT} */
    public final static String CTRL_OBJECT = "CTRL_OBJECT";

    /** HMの場合非表示にするメニュー {@value #HIDE_HM} */
    public static final String HIDE_HM = "HIDE_HM";

    /** RAIDの場合非表示にするメニュー {@value #HIDE_RAID} */
    public static final String HIDE_RAID = "HIDE_RAID";

    /** 非SVPでSNライセンスがない場合非表示にするメニュー {@value #NEED_LICENSE_SN} */
    public static final String NEED_LICENSE_SN = "NEED_LICENSE_SN";

    /** Normal Basicモードの場合非表示にするメニュー {@value #HIDE_NOR_BASIC} */
    public static final String HIDE_NOR_BASIC = "HIDE_NOR_BASIC";

    /** HiCommand起動の場合非表示にするメニュー {@value #HIDE_HIC} */
    public static final String HIDE_HIC = "HIDE_HIC";

    /** 非SVPかつOtherFuncMenuModeでない場合、SecondaryWindowのときのみ表示するメニュー {@value #SECONDARY_WINDOW} */
    public static final String SECONDARY_WINDOW = "SECONDARY_WINDOW";

    /** Normal Basicモード、非SVPかつOtherFuncMenuModeでない場合、SecondaryWindowのときのみ表示するメニュー {@value #HIDE_NOR_BASIC_SECONDARY_WINDOW} */
    public static final String HIDE_NOR_BASIC_SECONDARY_WINDOW = "HIDE_NOR_BASIC_SECONDARY_WINDOW";

    /** -o OptionのAction用 表示しない {@value #HIDE_OTHER_FUNC_MENU_MODE} */
    public static final String HIDE_OTHER_FUNC_MENU_MODE = "HIDE_OTHER_FUNC_MENU_MODE";

    /**
     * 項目の有効無効状態を返します．<br>
     * コアオブジェクト {@link SJctrNestedListDataObject#VISIBLE_ACTIVE}
     * でなかった場合は，項目自身もfalseを取ります．<br>
     * 
     * @param nestList 対象のデータオブジェクト {@link #CTRL_OBJECT}の値
     * @return 引数のnestList内の項目の有効状態
     * @see SJctrNestedListDataObject#VISIBLE_ACTIVE
     */
    public static boolean isEnable(SJctrNestedListDataObject nestList) {
        // Only VISIBLE_ACTIVE counts as enabled, so both an inactive and an invisible object give
        // false.
        Integer enable = nestList.visible();
        return enable.equals(SJctrNestedListDataObject.VISIBLE_ACTIVE);
    }

    /**
     * 項目の可視状態を返します．<br>
     * コアオブジェクト #VISIBLE_INVISIBLE でない場合trueとなります．<br>
     * 
     * @param nestList 対象のデータオブジェクト {@link #CTRL_OBJECT}の値
     * @return 引数のnestList内の項目の可視状態
     * @see SJctrNestedListDataObject#VISIBLE_INVISIBLE
     */
    public static boolean isVisible(SJctrNestedListDataObject nestList) {
        // Any state other than VISIBLE_INVISIBLE counts as visible, so an inactive object still
        // reports true here.
        Integer visible = nestList.visible();
        return (!visible.equals(SJctrNestedListDataObject.VISIBLE_INVISIBLE));
    }

    /**
     * 項目の有効無効状態を設定します．<br>
     * 変更があったとき戻り値がtrueとなります．
     * 
     * @param nestList 対象のデータオブジェクト {@link SJctrNestedListDataModel#CTRL_OBJECT}の値
     * @param flg true:項目を有効とします. false:項目を無効とします．
     * @return 引数のnestList内の項目の無効状態が変更されたらtrue
     * @see SJctrNestedListDataObject#VISIBLE_ACTIVE
     */
    public static boolean setEnable(SJctrNestedListDataObject nestList, boolean flg) {
        // Disabling writes VISIBLE_INACTIVE rather than a separate flag, so disabling an invisible
        // object also makes it visible again, because its state goes from INVISIBLE to INACTIVE.
        Integer enable;

        if (flg) {
            enable = SJctrNestedListDataObject.VISIBLE_ACTIVE;
        } else {
            enable = SJctrNestedListDataObject.VISIBLE_INACTIVE;
        }

        // The old state is compared before the write so that the result reports a real change.
        // Setting ACTIVE on an ACTIVE object still writes, but returns false.
        boolean result = (!nestList.visible().equals(enable));

        nestList.visible(enable);

        return result;
    }

    /**
     * 項目の可視状態を設定します．<br>
     * 変更があったとき戻り値がtrueとなります．
     * 
     * @param nestList 対象のデータオブジェクト {@link SJctrNestedListDataModel#CTRL_OBJECT}の値
     * @param flg true:項目を可視とします. false:項目を不可視とします．
     * @return 引数のnestList内の可視状態が変更されたらtrue
     * @see SJctrNestedListDataObject#VISIBLE_ACTIVE
     */
    public static boolean setVisible(SJctrNestedListDataObject nestList, boolean flg) {
        Integer visible;

        // Visible and enabled share one state, so making an INACTIVE object visible also enables
        // it: INACTIVE becomes ACTIVE and the method returns true.
        if (flg) {
            visible = SJctrNestedListDataObject.VISIBLE_ACTIVE;
        } else {
            visible = SJctrNestedListDataObject.VISIBLE_INVISIBLE;
        }

        boolean result = (!nestList.visible().equals(visible));

        nestList.visible(visible);

        return result;
    }

    /**
     * コアオブジェクトに直接状態を設定します．<br>
     * 返値が状態の変更を行った場合trueとなります．<br>
     * 
     * @param nestList 対象のデータオブジェクト {@link #CTRL_OBJECT}の値
     * @param state 設定する状態
     * @return 状態の変更を行った場合true
     * @see SJctrNestedListDataObject#VISIBLE_ACTIVE
     * @see SJctrNestedListDataObject#VISIBLE_INVISIBLE
     * @see SJctrNestedListDataObject#VISIBLE_INACTIVE
     */
    public static boolean setState(SJctrNestedListDataObject nestList, Integer state) {
        // Same compare-then-write pattern as setEnable and setVisible, but the raw state is passed
        // through, so any of the three VISIBLE_* values can be set.
        boolean result = (!nestList.visible().equals(state));

        nestList.visible(state);

        return result;
    }

    /**
     * 実装と相違する符合を取り出すメソッドを提供します．
     * 変更出来る項目となるインスタンスを作りません．
     */
    abstract static class Item {
        /*
         * itemを保持します．
         */
        private final Map<String, Object> item;

        /**
         * 項目データを受理します．
         * 
         * @param item 保持させる項目
         */
        public Item(Map<String, Object> item) {
            // The map is stored by reference, not copied, so the instance methods read and write
            // the caller's item directly.
            this.item = item;
        }

        /**
         * 項目に展開状態が格納されているかを取得します．
         * itemがnullの場合 false を返します．
         * 
         * @param item 対象データ
         * @return KEY_EXPANDEDが格納されている場合true
         */
        static boolean containsExpand(Map<String, Object> item) {
            // Unlike isExpand, this tells an absent key apart from a stored false value.
            boolean result = false;

            if (item != null) {
                result = item.containsKey(KEY_EXPANDED);
            }

            return result;
        }

        /**
         * 項目に選択状態が格納されているかを取得します．
         * itemがnullの場合 false を返します．
         * 
         * @param item 対象データ
         * @return KEY_SELECTEDが格納されている場合true
         */
        static boolean containsSelect(Map<String, Object> item) {
            // Tells "never selected" (key absent) apart from "deselected" (false stored), which
            // isSelect cannot do.
            boolean result = false;

            if (item != null) {
                result = item.containsKey(KEY_SELECTED);
            }

            return result;
        }

        /**
         * 項目名を取得します．
         * 
         * @param item 対象データ
         * @return 項目名，取り出せない場合 <code>null</code>
         */
        public static String getLabel(Map<String, Object> item) {
            String retString = null;

            if (item != null) {
                // The value is cast to String, so a label stored as any other type throws
                // ClassCastException here.
                retString = (String) item.get(KEY_LABEL);
            }

            return retString;
        }

        /**
         * 項目一覧を返します．
         * 
         * @param item 対象データ
         * @return 項目一覧
         */
        static ArrayList<HashMap<String, Object>> getList(HashMap<String, Object> item) {
            // Returns null both for a null item and for an item that has no children list yet.
            // getItemList relies on this to create the list lazily.
            ArrayList<HashMap<String, Object>> retList = null;

            if (item != null) {
                retList = (ArrayList<HashMap<String, Object>>) item.get(KEY_CHILDREN);
            }

            return retList;
        }

        /**
         * 項目選択リスナーを取得します．
         * 
         * @param item 対象データ
         * @return 登録されていない場合にはnull
         */
        public static SJctrItemSelectListener getItemSelectListener(Map<String, Object> item) {
            SJctrItemSelectListener retListener = null;

            if (item != null) {
                // This per-item listener is called by fireItemSelected before the model-wide
                // select listeners.
                retListener = (SJctrItemSelectListener) item.get(CTRL_SEL_LISTENER);
            }

            return retListener;
        }

        /**
         * 
         * 項目名を取得します．
         * 
         * @param item 対象データ
         * @return 項目名，取り出せない場合 <code>null</code>
         */
        public static String getName(Map<String, Object> item) {
            String retString = null;

            if (item != null) {
                retString = (String) item.get(KEY_NAME);
            }

            return retString;
        }
        
        /**
         * GUI表示項目に対応するオブジェクト．
         * @param item 対象データ
         * @return 設定されたオブジェクト
         */
        public static Object getObject(Map<String, Object> item) {
            // Unlike the other accessors there is no null guard, so a null item throws
            // NullPointerException.
            return item.get(CTRL_OBJECT);
        }

        /**
         * 項目の有効無効を取得します．
         * 
         * @param item 対象データ
         * @return KEY_ENABLEの値，存在しない場合falseが返ります．
         */
        public static boolean isEnable(Map<String, Object> item) {
            boolean result = false;

            if (item != null) {
                // Boolean.TRUE.equals treats an absent key, a stored null or a non-Boolean value
                // all as disabled. A freshly created item therefore reports false until KEY_ENABLE
                // is set.
                result = (Boolean.TRUE.equals(item.get(KEY_ENABLE)));
            }

            return result;
        }

        /**
         * 項目の展開状態を取得します．
         * KEY_EXPANDEDが格納されていない場合falseが返ります．
         * 
         * @param item 対象データ
         * @return KEY_EXPANDEDの値
         */
        static boolean isExpand(Map<String, Object> item) {
            boolean result = false;

            if (item != null) {
                // Same rule as isEnable: anything but Boolean.TRUE reads as collapsed.
                result = Boolean.TRUE.equals(item.get(KEY_EXPANDED));
            }

            return result;
        }

        /**
         * 項目選択状態を取得します．
         * KEY_SELECTEDが存在しない場合falseを返します．
         * 
         * @param item 対象データ
         * @return 選択状態
         */
        static boolean isSelect(Map<String, Object> item) {
            boolean result = false;

            if (item != null) {
                // Anything but Boolean.TRUE, including an absent key, reads as not selected.
                result = Boolean.TRUE.equals(item.get(KEY_SELECTED));
            }

            return result;
        }

        /**
         * 項目に名前を設定します．
         * 
         * @param item 対象データ
         * @param label KEY_LABELに設定値
         * @return KEY_LABELの値が変化したときtrue
         */
        public static boolean setLabel(Map<String, Object> item, String label) {
            if (item == null) {
                return false;
            }

            // put returns the previous value. A null previous value (key absent or null stored)
            // counts as a change even when the new label is null too. Example: "A" over "A" gives
            // false, and "A" over nothing gives true.
            Object oldLabel = item.put(KEY_LABEL, label);

            if (oldLabel == null) {
                return true;
            }

            return !(oldLabel.equals(label));
        }

        /**
         * 項目一覧を設定します．<br>
         * 
         * @param item 対象データ
         * @param list 設定する項目一覧
         * @return itemがnullでなく設定できた場合true
         */
        public static boolean setList(Map<String, Object> item, ArrayList<HashMap<String, Object>> list) {
            if (item == null) {
                return false;
            }

            // Any existing children list is replaced as a whole. The children it held are neither
            // removed from itemMap nor moved.
            item.put(KEY_CHILDREN, list);

            return true;
        }

        /**
         * 項目の有効無効を設定します．
         * 
         * @param item 対象データ
         * @param flg true:項目を有効とします. false:項目を無効とします．
         * @return KEY_ENABLEの値が変化したときtrue
         */
        public static boolean setEnable(Map<String, Object> item, boolean flg) {
            if (item == null) {
                return false;
            }

            // flg is autoboxed to Boolean, so equals compares the two boxed values.
            Object oldFlg = item.put(KEY_ENABLE, flg);

            if (oldFlg == null) {
                return true;
            }

            return !(oldFlg.equals(flg));
        }

        /**
         * 項目展開状態を設定します．
         * 
         * @param item 対象データ
         * @param flg true:展開状態なることを示します．<br>
         * false:展開しない状態を示します．
         * @return KEY_EXPANDEDの値が変化したときtrue
         */
        static boolean setExpand(Map<String, Object> item, boolean flg) {
            if (item == null) {
                return false;
            }

            Object oldFlg = item.put(KEY_EXPANDED, flg);

            if (oldFlg == null) {
                return true;
            }

            // A previous value of another type is overwritten but reported as no change. Example:
            // an old String value returns false, although the key now holds a Boolean.
            if (!(oldFlg instanceof Boolean)) {
                return false;
            }

            return !(oldFlg.equals(flg));
        }

        /**
         * 項目選択リスナーを設定します．<br>
         * 
         * @param item 対象データ
         * @param listener 設定ノードリスナ
         * @return 以前に設定されていたCTRL_SEL_LISTENERの値
         */
        static SJctrItemSelectListener setItemSelectListener(Map<String, Object> item, SJctrItemSelectListener listener) {
            if (item == null) {
                return null;
            }

            // The previous value is cast to the listener type. A null item also gives null, so the
            // result cannot tell "no item" from "no earlier listener".
            return (SJctrItemSelectListener) item.put(CTRL_SEL_LISTENER, listener);
        }

        /**
         * 項目に該当画面へのリンクがあるかないかを設定します．<br>
         * 
         * @param item 対象データ
         * @param flg 項目にリンクがある場合true
         * @return KEY_LINKの値が変化したときtrue
         */
        static boolean setLink(Map<String, Object> item, boolean flg) {
            if (item == null) {
                return false;
            }

            // Same change rule as setEnable: absent counts as changed.
            Object oldFlg = item.put(KEY_LINK, flg);

            if (oldFlg == null) {
                return true;
            }

            return !(oldFlg.equals(flg));
        }

        /**
         * GUI表示項目に対応するオブジェクト．
         * 
         * @param item 対象データ
         * @param obj 設定値
         * @return 元の設定値
         */
        static Object setObject(Map<String, Object> item, Object obj) {
            if (item == null) {
                return null;
            }

            // Returns the previous object stored under CTRL_OBJECT, or null when the item is null
            // or had none.
            return item.put(CTRL_OBJECT, obj);
        }

        /**
         * 項目選択状態を設定します．
         * 
         * @param item 対象データ
         * @param flg 項目を選択状態にする場合にtrue
         * @return true:選択状態が変化した場合
         */
        static boolean setSelect(Map<String, Object> item, boolean flg) {
            if (item == null) {
                return false;
            }

            // The result drives setSelectionName. Only a change from absent or false to true, for
            // example, lets the name enter selectSet and fire an event, so selecting an already
            // flagged item returns false.
            Object oldFlg = item.put(KEY_SELECTED, flg);

            if (oldFlg == null) {
                return true;
            }

            // A non-Boolean old value is overwritten but reported as unchanged, as in setExpand.
            if (!(oldFlg instanceof Boolean)) {
                return false;
            }

            return !(oldFlg.equals(flg));
        }

        /**
         * {@link #item}から項目名を取り出します．<br>
         * 
         * @return {@link #item}のKEY_LABELの値
         */
        public String getLabel() {
            // Each instance method delegates to the static form using the wrapped map.
            return getLabel(item);
        }

        /**
         * {@link #item}から項目の制御名を取り出します．<br>
         * 
         * @return {@link #item}のKEY_NAMEの値
         */
        public String getName() {
            return getName(item);
        }

        /**
         * {@link #item}の有効状態を見ます．
         * 
         * @return {@link #item}のKEY_ENABLEの値
         */
        public boolean isEnable() {
            return isEnable(item);
        }

        /**
         * {@link #item}の選択情報を見ます．
         * 
         * @return {@link #item}のKEY_SELECTEDの値
         */
        public boolean isSelect() {
            return isSelect(item);
        }

        /**
         * 項目の有効無効を設定します．
         * 
         * @param flg true:項目を有効とします. false:項目を無効とします．
         */
        public void setEnable(boolean flg) {
            // Unlike the static form, this has no null guard and reports no change; it always
            // writes.
            item.put(KEY_ENABLE, flg);
        }

        /**
         * 項目選択状態を設定します．<br>
         * 結果として，以前が選択状態で，指示もその状態だった場合falseとなります．
         * 
         * @param flg 項目を選択状態にする場合にtrue
         * @return true:選択状態が変わった場合
         */
        public boolean setSelect(boolean flg) {
            // Returns false when the flag already had the requested value.
            return setSelect(item, flg);
        }

        /**
         * {@link #item}の展開情報を見ます．
         * 
         * @return {@link #item}のKEY_EXPANDEDの値
         */
        boolean isExpand() {
            return isExpand(item);
        }

        /**
         * 項目展開状態を設定します．
         * 
         * @param flg true:展開状態なることを示します．<br>
         * false:展開しない状態を示します．
         * @return KEY_EXPANDEDの値が変化したときtrue
         */
        boolean setExpand(boolean flg) {
            // Returns whether KEY_EXPANDED changed, by the static form's rules.
            return setExpand(item, flg);
        }

        /**
         * 項目に該当画面へのリンクがあるかないかを設定します．<br>
         * 
         * @param flg 項目にリンクがある場合true
         * @return KEY_LINKの値が変化したときtrue
         */
        boolean setLink(boolean flg) {
            // Returns whether KEY_LINK changed, absent counting as changed.
            return setLink(item, flg);
        }
    }

    /**
     * ツリー表示用ノードデータ用マップ
     */
    private Map<String, SJctrNodeData> logicalPathToNodeDataMap;

    /**
     * Returns the live map. Entries put into it directly skip the parent linking and the
     * data-model setup done in addNodeData.
     */
    public Map<String, SJctrNodeData> getLogicalPathToNodeDataMap() {
        return logicalPathToNodeDataMap;
    }

    /**
     * 指定したノードデータの子ノードリストを作成します。
     * 
     * @param nodeData ノードデータ
     * @return 子ノードリスト
     */
    public List<SJctrNodeData> getNodeDataChilde(SJctrNodeData nodeData) {
        // This is a linear scan over all node data, comparing parents by identity. Passing null
        // returns every node that has no parent, in insertion order, because the map is a
        // LinkedHashMap.
        List<SJctrNodeData> childeList = new ArrayList<SJctrNodeData>();

        for (SJctrNodeData value : getLogicalPathToNodeDataMap().values()) {
            if (value.getParentNode() == nodeData) {
                childeList.add(value);
            }
        }

        return childeList;
    }

    /**
     * ノードデータを追加します。
     * 
     * @param nodeData ノードデータ
     */
    public void addNodeData(SJctrNodeData nodeData) {
        // Adding a path that is already present replaces the entry. Children added earlier still
        // hold the replaced object as their parent, because getNodeDataChilde compares by
        // identity.
        String logicalPath = nodeData.getLogicalPath();
        getLogicalPathToNodeDataMap().put(logicalPath, nodeData);
        nodeData.setDataModel(this);

        /**
         * ツリー構造を作成するために親ノードを設定します。
         */
        SJctrNodeData parentNodeData = null;
        // The parent is looked up only now, so a parent must be added before its children or the
        // child keeps a null parent. Example: "A" + DELIMITER + "B" looks up parent path "A".
        int lastIndex = logicalPath.lastIndexOf(DELIMITER);
        if (lastIndex >= 0) {
            String parentPath = logicalPath.substring(0, lastIndex);
            parentNodeData = getLogicalPathToNodeDataMap().get(parentPath);
        }
        nodeData.setParentNode(parentNodeData);
    }

    /**
     * 個別に処理を行うためのレポジトリ情報：ノードデータ + 引数
     */
    private Map<String, SJctrNodeData> nodePathToNodeDataMap;

    /**
     * Keyed by item name; it is read by selectChangedNodeData and trimmed by removeItem and
     * removeAllItems.
     */
    public Map<String, SJctrNodeData> getNodePathToNodeDataMap() {
        return nodePathToNodeDataMap;
    }

    /**
     * 項目リストの初期サイズです．<br>
     */
    protected static final int DEFAULT_LIST_DATA_SIZE = 10;

    /**
     * 選択項目を保持する領域の初期サイズです．<br>
     */
    private static final int DEFAULT_SEL_ROW_SIZE = 1;

    /**
     * 項目の管理 このときHashMapを使用しています．<br>
     * key型:String<br>
     * value型:項目のHashMap<br>
     * 
     * @serial HashMap
     */
    private final Map<String, HashMap<String, Object>> itemMap;

    /**
     * 選択項目を示します．<br>
     */
    private Set<String> selectSet;

    /**
     * 複数選択を許すか否かを示します．<br>
     */
    private boolean multiSelect;

    /**
     * リストアイテムの初期サイズを{@value #DEFAULT_LIST_DATA_SIZE}とします．<br>
     *
     */
    public SJctrNestedListDataModel() {
        // Delegates with DEFAULT_LIST_DATA_SIZE, which is 10.
        this(DEFAULT_LIST_DATA_SIZE);
    }

    /**
     * リストアイテムの初期サイズを指定します．<br>
     * 
     * @param size リストアイテムの初期サイズ
     */
    public SJctrNestedListDataModel(int size) {
        // The row list is sized for one selection. listData holds the top-level items that
        // getItemList returns for names without a parent.
        SJctrNestedListDataObject manageData = getManageData();

        manageData.setRow(new ArrayList<HashMap<String, Object>>(DEFAULT_SEL_ROW_SIZE));
        manageData.listData(new ArrayList<HashMap<String, Object>>(size));

        // Sized so that size entries stay under HashMap's default 0.75 load factor without
        // rehashing. Example: size 10 gives (40+2)/3 = 14.
        itemMap = new HashMap<String, HashMap<String, Object>>((size * 4 + 2) / 3);
        multiSelect = false;
        // A HashSet keeps no order, so when several names are selected, getSelection returns an
        // arbitrary one.
        selectSet = new HashSet<String>(DEFAULT_SEL_ROW_SIZE);

        // ツリー表示用ノードデータマップを作成
        logicalPathToNodeDataMap = new LinkedHashMap<String, SJctrNodeData>();
        // 個別に処理を行うためのレポジトリを作成
        nodePathToNodeDataMap = new LinkedHashMap<String, SJctrNodeData>(size);

        // リスナーを準備します．
        initListener();
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // initLogicalNode runs only after the superclass initialisation has finished, so subclass
        // node building can use what it sets up.
        super.initGuidance(util);
        
        // ツリー表示用ノードデータ作成処理を呼び出します．
        initLogicalNode();
    }
    
    /**
     * ツリー表示用ノードデータ作成処理を行います．<br>
     * 継承クラス側で実装してください．<br>
     */
    protected void initLogicalNode() {
    }

    /**
     * リスナーを準備します．<br>
     */
    private void initListener() {
        // 標準アクションを登録します．
        SJctrObjectSetListener objListener = new SJctrObjectSetListener() {
            /*
             * (非 Javadoc)
             * @see lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener#doAction(java.lang.Object)
             */
            @Override
            public void doAction(Object setObject) {
                // リストデータモデルのデータオブジェクトが登録された場合のみ
                if (setObject instanceof SJctrNestedListDataObject) {
                    // リストデータモデルの可視状態を設定します．
                    setVisibleAction((SJctrNestedListDataObject) setObject);
                }
            }
        };
        // When a SJctrNestedListDataObject is set on the model, its visibility state is copied
        // into the managed data by setVisibleAction.
        addObjectSetListener(objListener);

        // リストデータ項目の選択イベントの伝達リスナーを作成します．
        SJctrItemSelectListener itemListener = new SJctrItemSelectListener() {
            /*
             * (非 Javadoc)
             * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.
             * model.event.SJctrItemSelectEvent)
             */
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // ノードデータの選択イベント処理を行います．
                selectChangedNodeData(event);
            }
        };
        // Registered as a model-wide select listener, so every fireItemSelected also reaches
        // selectChangedNodeData, which hands the event on to node data.
        addItemSelectListener(itemListener);
    }

    /**
     * ノードデータの選択イベント処理を行います．<br>
     * 
     * @param event
     */
    protected void selectChangedNodeData(SJctrItemSelectEvent<?> event) {
        // Events from fireItemSelected carry the item name, which is also the key of
        // nodePathToNodeDataMap. Items added without node data end here.
        String key = (String) event.getChangeObject();
        SJctrNodeData nodeData = getNodePathToNodeDataMap().get(key);
        if (nodeData == null) {
            return;
        }

        // Node data without its own select listener ignores the event.
        SJctrItemSelectListener selectListener = nodeData.getSelectListener();
        if (selectListener == null) {
            return;
        }

        selectListener.selectChanged(event);
    }

    /**
     * 登録されたオブジェクトの可視状態を管理データに反映します．<br>
     */
    private void setVisibleAction(SJctrNestedListDataObject setObject) {
        // Objects without a COM_VISIBLE entry leave the managed state alone.
        if (!setObject.getDataMap().containsKey("COM_VISIBLE")) {
            // visible指定を持たないオブジェクトです
            return;
        }

        // Listeners are notified only when the copied state actually differs from the current one.
        boolean result = setState(getManageData(), setObject.visible());

        if (result) {
            // 可視状態が変化したので伝えます．
            // 何があるか判りませんので広めに変化を吸収できるようにします．
            fireItemStateChanged();
        }
    }

    /**
     * 項目を登録します．<br>
     * キーとして{@link #KEY_NAME}を使用します．
     * {@link #KEY_LABEL}を指定しないと入れ子上の項目名は{@link #KEY_NAME}の名前で管理されます．
     * 
     * @param name 項目2入れ子階層はDELIMITA で区切ります．LABELは自分のNAMEの一部を取りだします．
     */
    public void addItem(String name) {
        // The label is the text after the last delimiter. With no delimiter, lastIndexOf gives -1,
        // so +1 takes the whole name. Example: "A" + DELIMITER + "B" gets label "B".
        String label = name.substring(name.lastIndexOf(DELIMITER) + 1);
        addItem(name, label);
    }

    /**
     * 入れ子リストにNAMEとLABELの項目を追加します．<br>
     * 逐次実行の実行順に登録されます．
     * 
     * @param name 項目をDELIMITERで区切ります．<br>
     */
    public void addItem(String name, String label) {
        // createItem may be overridden by subclasses to add more keys.
        HashMap<String, Object> item = createItem(name, label);
        addItem(item);
    }

    /**
     * 入れ子リストに直接項目を登録します．<br>
     * ここでの操作は登録だけで，表示は行いません．<br>
     * 
     * @param item 項目
     * @return 入れ子に直接項目を登録完了したらtrue
     * @see {@link #createItem(SJctrNodeData, Object...)}
     * @see {@link #createItem(String, String)}
     * @see {@link #createItem(String, String, int)}
     */
    public boolean addItem(HashMap<String, Object> item) {
        // A null item is rejected without any change.
        if (item == null) {
            return false;
        }
        // The item must carry a String KEY_NAME, because getItemList calls lastIndexOf on it.
        String name = Item.getName(item);
        // A duplicate name is rejected and the existing item stays unchanged.
        if (getItem(name) != null) {
            return false;
        }
        itemMap.put(name, item);
        // getItemList may add missing ancestors recursively. Example: adding "A" + DELIMITER + "B"
        // + DELIMITER + "C" to an empty model first creates "A", then "A" + DELIMITER + "B", and
        // then appends C to B's children.
        ArrayList<HashMap<String, Object>> itemList = getItemList(name);
        // Appending keeps display order equal to the order of addition.
        itemList.add(item);

        return true;
    }

    /**
     * アイテムをノードデータと関連付けて作成します。<br>
     * 
     * @param item アイテム
     * @param nodeData ノードデータ
     * @param args ノードに必要なパラメータ
     * @return true：アイテムの追加に成功/false：アイテムは既に存在しているorアイテムがnull
     */
    public boolean addItem(HashMap<String, Object> item, SJctrNodeData nodeData, Object... args) {
        // The node maps are touched only after a successful add, so a duplicate or null item
        // leaves them unchanged.
        if (!addItem(item)) {
            return false;
        }

        String name = Item.getName(item);
        getNodePathToNodeDataMap().put(name, nodeData);
        // The args are stored per item name on the node data, so one node data can back many items
        // with different args.
        nodeData.getNodePathToArgsMap().put(name, args);

        return true;
    }
    
    /**
     * ノードデータからアイテムを作成し、パラメータをキーに追加します。<br>
     * 
     * @param nodeData ノードデータ
     * @param args ノードデータに必要なパラメータ
     * @return true：アイテムの追加に成功/false：アイテムは既に存在している
     */
    public boolean addItem(SJctrNodeData nodeData, Object... args) {
        // The item's name comes from the node data's node path for these args, and that name also
        // becomes the node map key.
        HashMap<String, Object> item = createItem(nodeData, args);
        return addItem(item, nodeData, args);
    }

    /**
     * 入れ子リストの項目選択イベントのリスナーを登録します．<br>
     * 
     * @param listener 入れ子リストの各エントリに対する選択の動作
     * @see {@link #setItemSelectListener(String, SJctrItemSelectListener)}
     */
    public void addItemSelectListener(SJctrItemSelectListener listener) {
        // These listeners are the ones that fireItemSelected finds among getEventListeners.
        addEventListener(listener);
    }

    /**
     * 既存の選択状態を維持したまま，指定アイテムを選択に追加します．<br>
     * このメソッドは，複数選択ができないようにした場合，動作しません．false を返します．<br>
     * 引数の項目が存在しなければ，失敗となります．<br>
     * 一つでも取り出せなかった項目がある場合falseとなります．<br>
     * ただし，選択状態にはなります．かつ該当するデータに対して項目の選択を実行されます．<br>
     * 
     * @param nameList 表示ツリーごとに決められたKEY_NAMEの集合．<br>
     * @return 引数の項目に一つも取り出せなかった項目が有れば false
     * @see {@link #setSelection(String)}
     * @see {@link #addSelection(String)}
     * @see {@link #setMultiSelect(boolean)}
     */
    public boolean addSelection(List<String> nameList) {
        // In single-select mode nothing is selected and false is returned at once.
        boolean result = false;
        if (multiSelect) {
            result = true;
            // Names that are already selected are skipped without lowering the result, and an
            // empty list gives true. Example: with "A" free and "X" unknown, A is selected and
            // false is returned.
            for (String name : nameList) {
                if (!selectSet.contains(name)) {
                    result &= setSelectionName(name);
                }
            }
        }

        return result;
    }

    /**
     * 既存の選択状態を維持したまま，指定アイテムを選択に追加します．<br>
     * このメソッドは，複数選択ができないようにした場合，{@link #setSelection(String)}と一緒の動作となります．<br>
     * すでに選択されていた場合は，失敗となります．<br>
     * 引数の項目が存在しなければ，失敗となります．<br>
     * ただし，選択状態にはなります．かつ該当するデータに対して項目の選択を実行されます．<br>
     * 
     * @param name 表示ツリーごとに決められたKEY_NAMEの名前．
     * @return 項目を取り出せない場合，及びすでに選択されている場合false
     * @see {@link #setSelection(String)}
     * @see {@link #addSelection(List)}
     * @see {@link #setMultiSelect(boolean)}
     */
    public boolean addSelection(String name) {
        boolean result = false;

        // In multi-select mode an already selected name returns false. Otherwise it is added
        // alongside the current selections.
        if (multiSelect) {
            if (!selectSet.contains(name)) {
                result = setSelectionName(name);
            }
        } else {
            // In single-select mode setSelection first clears every other selection.
            result = setSelection(name);
        }

        return result;
    }

    /**
     * このメソッドは{@link #addSelection(List)}と同じ動作しますが，選択できない項目は親を遡って選択します．<br>
     * 
     * @param nameList 表示ツリーごとに決められたKEY_NAMEの集合．<br>
     * @return 引数の項目に一つも取り出せなかった項目が有れば false
     * @see {@link #addSelection(List)}
     * @see {@link #setMultiSelect(boolean)}
     */
    public boolean addSelectionToRoot(List<String> nameList) {
        boolean result = false;
        // Like addSelection(List), but each name falls back to its nearest selectable ancestor.
        // Single-select mode returns false without selecting.
        if (multiSelect) {
            result = true;
            for (String name : nameList) {
                if (!selectSet.contains(name)) {
                    result &= setSelectionToRootName(name);
                }
            }
        }

        return result;
    }

    /**
     * すべての選択項目の選択を解除します．<br>
     */
    public void clearSelection() {
        // 解除中に選択項目が削除されるため，複製を巡回します．
        for (String name : new ArrayList<String>(selectSet)) {
            // Each name is cleared on its own, so one deselect event fires per previously selected
            // item.
            clearSelection(name);
        }
    }

    /**
     * 入れ子項目に対して，特定の項目を指定して選択解除を行います．<br>
     * 該当項目については選択フラグを解除します.<br>
     * 
     * @param name 選択解除にする項目のNAME
     */
    public void clearSelection(String name) {

        logUty.putlog("clearSelection", "Select clear : " + name);

        // The name leaves selectSet before the flag changes, so the event built in
        // fireItemSelected reports it as not selected.
        selectSet.remove(name);

        // A removed item (null map) or one already flagged false gives false here, and then no
        // event fires.
        boolean result = Item.setSelect(itemMap.get(name), false);

        if (result) {
            // 選択解除をリスナーに通知します．
            fireItemSelected(name);
        }
    }

    /**
     * 項目の選択を返します．
     * 
     * @return 選択されている項目NAME，選択がない場合null
     * @see {@link #setMultiSelect(boolean)}
     */
    public String getSelection() {
        String retString = null;

        Iterator<String> iterator = selectSet.iterator();

        // Returns null when nothing is selected.
        if (iterator.hasNext()) {
            String name = iterator.next();
            retString = name;
        }

        return retString;
    }

    /**
     * すべての選択項目を返します．<br>
     * このメソッドは複数選択モードでなければ，単一選択に相当する動きを返します．
     * 
     * @return 選択項目を示すリスト
     * @see {@link #setMultiSelect(boolean)}
     * @see {@link #getSelection()}
     */
    public List<String> getSelectionList() {
        // A copy, so callers such as removeSelectionItem can remove items while iterating over it.
        List<String> list = new ArrayList<String>(selectSet);

        return list;
    }

    /**
     * 入れ子リストをクリアします．<br>
     */
    public void removeAllItems() {
        SJctrNestedListDataObject nestedList = getManageData();

        // Items are dropped without clearing their KEY_SELECTED flags and without firing select
        // events.
        nestedList.listData().clear();

        itemMap.clear();

        selectSet.clear();

        // ツリー表示用ノードデータ
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            // Logical node data stays registered and is only cleared, so it can be refilled later
            // without being re-added.
            nodeData.clear();
        }
        // 個別に処理を行うためのレポジトリ情報
        getNodePathToNodeDataMap().clear();
    }

    /**
     * 入れ子リスト項目を削除します．<br>
     * もし対象が選択項目だった場合，選択が外れます．<br>
     * 子項目も合わせて削除します．<br>
     * 
     * @param name 検索する項目NAME.
     */
    public void removeItem(String name) {

        if (itemMap.containsKey(name)) {
            // Children are removed first, while this item is still in itemMap. Each recursive call
            // finds this same children list through getItemList and removes its entry, which
            // shrinks the list so that the while loop ends.
            HashMap<String, Object> item = getItem(name);

            ArrayList<HashMap<String, Object>> itemList = Item.getList(item);

            if (itemList != null) {
                // まずは子供を削除します．
                while (itemList.size() > 0) {
                    HashMap<String, Object> childItem = itemList.get(0);
                    removeItem(Item.getName(childItem));
                }
            }

            // The name is dropped from selectSet without changing its flag or firing an event.
            itemMap.remove(name);
            selectSet.remove(name);

            // 個別に処理を行うためのレポジトリを削除
            SJctrNodeData nodeData = getNodePathToNodeDataMap().remove(name);
            if (nodeData != null) {
                nodeData.getNodePathToArgsMap().remove(name);
            }

            // The parent is still in itemMap, so this returns the parent's children list or the
            // top-level list, without creating anything.
            ArrayList<HashMap<String, Object>> nameItemList = getItemList(name);

            int size = nameItemList.size();
            for (int i = 0; i < size; i++) {
                // The search is linear by name, and break is needed because remove shifts the
                // later entries.
                HashMap<String, Object> candidate = nameItemList.get(i);
                if (name.equals(Item.getName(candidate))) {
                    // 該当項目が発見できた．リストから削除します．
                    nameItemList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 選択された項目を内部からすべて削除します．<br>
     * このメソッドは複数の選択を消すことができるので，複数同時選択と一緒に使用します．<br>
     * 
     * @see {@link #removeItem(String)}
     */
    public void removeSelectionItem() {
        // If a selected parent is removed first, its selected children go with it. Their later
        // calls then find nothing in itemMap and do nothing.
        for (String name : getSelectionList()) {
            removeItem(name);
        }
    }

    /**
     * 名前に項目選択リスナーを設定します．<br>
     * 以前の設定があれば，その設定は去ります．<br>
     * 
     * @param name {@link #KEY_NAME}の値
     * @param listener ノードリスナー
     * @return 以前に設定されていたCTRL_SEL_LISTENERの値
     */
    public SJctrItemSelectListener setItemSelectListener(String name, SJctrItemSelectListener listener) {
        // An unknown name gives a null item, so nothing is stored and null is returned.
        HashMap<String, Object> item = getItem(name);

        return Item.setItemSelectListener(item, listener);
    }

    /**
     * GUI表示項目に対応するオブジェクト．
     * 
     * @param name
     * @param obj
     * @return 元のオブジェクト
     */
    public Object setItemObject(String name, Object obj) {
        HashMap<String, Object> item = getItem(name);

        // An unknown name stores nothing and returns null.
        return Item.setObject(item, obj);
    }

    /**
     * 複数選択を許す場合は true です．
     * 
     * @param flg 複数選択を許す場合は true
     */
    public void setMultiSelect(boolean flg) {
        // Turning multi-select off does not reduce selections that already exist.
        multiSelect = flg;
    }

    /**
     * 複数選択などの選択子が取れるなら trueです．
     * 
     * @return 複数選択などの選択子が取れるなら true
     */
    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * 既存の選択をすべて解除し，指定アイテムを選択させます．<br>
     * 引数の項目が存在しなければ，何もせずfalseが返ります．
     * 
     * @param name 表示ツリーごとに決められたKEY_NAMEの名前．
     * @return 項目を取り出せなかったら false
     * @see {@link #addSelection(String)}
     */
    public boolean setSelection(String name) {
        boolean result = false;
        // A name that is already selected returns false and leaves every other selection in place.
        if (!selectSet.contains(name)) {
            // Previous selections are cleared even when the new name turns out not to exist.
            clearSelection();
            result = setSelectionName(name);
        }

        return result;
    }

    /**
     * このメソッドは{@link #setSelection(String)}と同じ動作しますが，選択できない場合は親を遡って選択します．<br>
     * 
     * @param name 表示ツリーごとに決められたKEY_NAMEの名前．<br>
     * @return 指定項目自身を選択できなかった場合 false
     * @see {@link #setSelection(String)}
     * @see {@link #addSelectionToRoot(List)}
     * @see {@link #setMultiSelect(boolean)}
     */
    public boolean setSelectionToRoot(String name) {
        boolean result = false;
        // Same order as setSelection, but falls back to ancestors through setSelectionToRootName.
        if (!selectSet.contains(name)) {
            clearSelection();
            result = setSelectionToRootName(name);
        }

        return result;
    }

    /**
     * 工場メソッド<p>
     * 
     * 生成されたクラス利用メソッドは{@link #KEY_NAME}と{@link #KEY_LABEL}は最低必要なので設定します．<p>
     * 派生クラスは必要に応じてどのようにオブジェクトを作成するか決めるといいかな．
     * 
     * @param name 項目NAME
     * @param label 項目ラベル
     * @return 固定化項目
     * @see {@link #addItem(HashMap)}
     */
    protected HashMap<String, Object> createItem(String name, String label) {
        // Only KEY_NAME and KEY_LABEL are set, so the item reads as disabled, unselected and
        // collapsed until those keys are written.
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put(KEY_NAME, name);
        item.put(KEY_LABEL, label);

        return item;
    }

    /**
     * 工場メソッド<p>
     * 
     * 生成されたクラス利用メソッドは{@link #KEY_LABEL}{@link #KEY_ICON}{@link #KEY_NAME}は最低必要なので設定します．<p>
     * 
     * @param name 項目NAME
     * @param label 項目ラベル
     * @param iconId アイコンID
     * @return アイコン情報固定化項目
     * @see {@link #addItem(HashMap)}
     */
    protected HashMap<String, Object> createItem(String name, String label, int iconId) {
        HashMap<String, Object> item = createItem(name, label);
        // The icon ID is stored as a boxed Integer under KEY_ICON.
        item.put(KEY_ICON, iconId);

        return item;
    }

    /**
     * ノードデータからアイテムを作成します。<br>
     * 
     * @param nodeData ノードデータ
     * @param args ノードデータに必要なパラメータ
     * @return アイテム
     */
    public HashMap<String, Object> createItem(SJctrNodeData nodeData, Object... args) {
        String name = nodeData.getNodePath(args);
        String label = nodeData.createLabel(args);
        int iconID = nodeData.createIconID(args);

        HashMap<String, Object> item;
        // An icon ID of zero or below means no icon, so KEY_ICON is left out entirely.
        if (iconID <= 0) {
            item = createItem(name, label);
        } else {
            item = createItem(name, label, iconID);
        }

        return item;
    }

    @Override
    protected SJctrNestedListDataObject createManageData() {
        // The managed data holds the top-level item list and the selection row list.
        return new SJctrNestedListDataObject();
    }

    /**
     * 選択項目に対するイベント処理を行います．<br>
     * 
     * @param name 選択項目
     */
    protected void fireItemSelected(String name) {
        SJctrItemSelectEvent<String> event = null;

        // The model is marked dirty even when no listener is registered.
        setDirty();

        // The isEnableListener check guards only the per-item listener; model-wide listeners below
        // are called either way.
        if (isEnableListener()) {
            // 個別の操作リスナー．
            HashMap<String, Object> item = getItem(name);

            SJctrItemSelectListener selectListener = Item.getItemSelectListener(item);

            if (selectListener != null) {
                // The selected flag comes from selectSet at firing time, so callers must update
                // selectSet before firing, as setSelectionName and clearSelection do.
                event = new SJctrItemSelectEvent<String>(this, name, selectSet.contains(name));
                selectListener.selectChanged(event);
            }
        }

        for (SJctrEventListener listener : getEventListeners()) {
            if (listener instanceof SJctrItemSelectListener) {
                // The event is built lazily and one instance is shared by all listeners.
                if (event == null) {
                    event = new SJctrItemSelectEvent<String>(this, name, selectSet.contains(name));
                }
                ((SJctrItemSelectListener) listener).selectChanged(event);
            }
        }
    }

    /**
     * 全アイテムのマップを取得します．
     * 
     * @return 管理マップ
     */
    public Map<String, HashMap<String, Object>> getItemMap() {
        // Returns the live map, so outside changes skip the tree lists and the selection handling.
        return itemMap;
    }

    /**
     * 項目NAMEに該当するアイテムを取得します．
     * 
     * @param name アイテムの項目NAME
     * @return KEY_NAMEがnameであるHashMap
     */
    public HashMap<String, Object> getItem(String name) {
        return itemMap.get(name);
    }

    /**
     * 命名された項目を格納する親の子供リストを返します．なければ生成します．<br>
     * 
     * @param name 項目NAME
     * @return nameの項目が属する項目一覧
     */
    private ArrayList<HashMap<String, Object>> getItemList(String name) {
        int endIndex = name.lastIndexOf(DELIMITER);
        ArrayList<HashMap<String, Object>> retList;

        // Only a delimiter after index 0 means there is a parent. Example: "A" + DELIMITER + "B"
        // has endIndex 1 and parent "A", while a name that starts with the delimiter is placed at
        // the top level.
        if (endIndex > 0) {
            // 親があります．
            String parentName = name.substring(0, endIndex);

            // A missing parent is added by name only, with its label taken from its last segment.
            // This can recurse up to the root.
            if (!itemMap.containsKey(parentName)) {
                // 親が存在しない場合は親を登録します．
                addItem(parentName);
            }
            // nameの親を発見する．
            HashMap<String, Object> item = getItem(parentName);

            // 返却用リストの取り出し
            retList = Item.getList(item);

            if (retList == null) {
                // 子供のリストは存在しません．作ります．
                retList = new ArrayList<HashMap<String, Object>>(10);
                // A new children list is stored on the parent, so later siblings share it.
                item.put(KEY_CHILDREN, retList);
            }
        } else {
            // このレベルでの子供まるっと返します．
            retList = getManageData().listData();
        }

        return retList;
    }

    /**
     * 指定アイテムを選択状態とし，選択項目として登録します．<br>
     * 引数の項目が存在しない場合falseとなります．<br>
     * 
     * @param name 表示ツリーごとに決められたKEY_NAMEの名前．
     * @return 項目を取り出せない場合false
     * @see {@link #addSelection(String)}
     * @see {@link #setMultiSelect(boolean)}
     */
    protected boolean setSelectionName(String name) {

        logUty.putlog("setSelectionName", "Select : " + name);
        boolean result;
        HashMap<String, Object> item = getItem(name);

        // This fails when the item is missing or already flagged selected, and in either case
        // selectSet is left unchanged.
        result = Item.setSelect(item, true);

        if (result) {
            // The name is added before firing so that the event reports it as selected.
            selectSet.add(name);
            fireItemSelected(name);
        } else {
            if (item == null) {
                getLogUty().putlog("setSelectionName", "failed:itemName=" + name + " is null");
            } else {
                getLogUty().putlog("setSelectionName", "failed:itemName=" + name + "," + Item.isSelect(item));
            }
        }

        return result;
    }

    /**
     * 指定アイテムを選択状態とし，選択できない場合は上位の親を次々巡回しながら選択を試します．<br>
     * 指定アイテム自身を選択できた場合のみtrueとなります．<br>
     * 
     * @param name 表示ツリーごとに決められたKEY_NAMEの名前．
     * @return 指定アイテム自身を選択できなかった場合 false
     * @see {@link #setMultiSelect(boolean)}
     */
    private boolean setSelectionToRootName(String name) {
        // A name that is already selected returns false without walking up.
        if (selectSet.contains(name)) {
            // すでに選択されています．
            return false;
        }

        String selectName = name;

        int index = name.length();

        boolean result = true;

        // Each failure moves one level up. Example: for "A" + DELIMITER + "B" + DELIMITER + "C"
        // with C missing, it tries "A" + DELIMITER + "B", then "A", and stops once lastIndexOf
        // gives -1.
        while (!setSelectionName(selectName)) {
            // After the first failure the result stays false, even when an ancestor is later
            // selected.
            result = false;
            // 項目が選択できない．
            index = name.lastIndexOf(DELIMITER, index - 1);

            if (index < 0) {
                // 親もないところまで来たら抜けましょう．
                break;
            }
            // 後ろから区切り記号を探します．
            selectName = name.substring(0, index);

            // Stops when an ancestor is already selected, so that it is not deselected or
            // reselected.
            if (selectSet.contains(selectName)) {
                // すでに親が選ばれています．
                break;
            }
        }

        return result;
    }

    /**
     * 入れ子リスト全体の有効無効を設定し，変化があれば通知します．
     * 
     * @param flg true:有効 false:無効
     */
    public void setEnable(boolean flg) {
        SJctrNestedListDataObject nestList = getManageData();

        // Listeners are notified only when the managed state really changes.
        boolean result = setEnable(nestList, flg);

        if (result) {
            fireItemStateChanged();
        }
    }

    /**
     * 入れ子リスト全体の可視状態を設定し，変化があれば通知します．
     * 
     * @param flg true:可視 false:不可視
     */
    public void setVisible(boolean flg) {
        SJctrNestedListDataObject nestList = getManageData();

        // Making the list visible also enables it, because both map to VISIBLE_ACTIVE.
        boolean result = setVisible(nestList, flg);

        if (result) {
            fireItemStateChanged();
        }
    }

    /*
     * SJctrDataObjectModelの動作をオーバーライド.
     */
    @Override
    protected void makeDataObject() {
        // ノード情報を作成して下さい．
        initNode();
    }

    /**
     * ノード情報を作成します．<br>
     * 継承クラス側で実装してください．<br>
     * ここで{@link #addItem(HashMap)}等を実行します．<br>
     * 
     * @see #addItem(HashMap)
     * @see #addItem(String, String)
     */
    protected void initNode() {
    }

    /**
     * ユーザーによる該当ノード使用可否判定．<br>
     * 
     * @param nodeData 判定対象のノードデータ
     * @return 使用可能な場合true
     */
    public boolean chkAdaptiveOpt(SJctrNodeData nodeData) {
        boolean ret = true;
        List<String> opt = nodeData.getNodeAdaptiveOpt();
        // Node data without options is always usable.
        if (opt == null) {
            return ret;
        }

        SJctrUserController uc = getDataController().getOwner();
        SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();

        // Every environment flag is read once before the loop, even if no option needs it.
        boolean svp = ac.getSystemParamContainer().isLocalHost();
        boolean sn = ac.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN);
        boolean norBasic = ac.getSystemParamContainer().isNorBasic();
        boolean hic = ac.getSystemParamContainer().isLaunchHiCommand();
        SJctrDirectLauncher dl = uc.getDirectLauncher();
        boolean otherFuncMenuMode = dl.isOtherFuncMenuMode();

        Iterator<String> ite = opt.iterator();
        // The loop stops at the first option that denies use, and keys it does not recognise are
        // ignored.
        while (ret && ite.hasNext()) {
            String key = ite.next();

            if (key.equals(HIDE_HM)) {
                if (SJctrControllerManager.isHM()) {
                    ret = false;
                }
            } else if (key.equals(HIDE_RAID)) {
                if (SJctrControllerManager.isRAID()) {
                    ret = false;
                }
            } else if (key.equals(NEED_LICENSE_SN)) {
                // NEED_LICENSE_SN denies use only when both the local-host flag and the SN license
                // are missing.
                if (!svp && !sn) {
                    ret = false;
                }
            } else if (key.equals(SECONDARY_WINDOW)) {
                // On the local host, or in other-func-menu mode, SECONDARY_WINDOW allows use.
                // Otherwise use depends on the session being a secondary window.
                if (!svp && !otherFuncMenuMode) {
                    SJbaseUserSessionInterface us = uc.getUserSession();
                    ret = SJctrEnvironmentalUtility.isSecondaryWindows(us);
                }
            } else if (key.equals(HIDE_NOR_BASIC)) {
                // Assigning directly is safe, because the loop continues only while ret is true.
                ret = !(norBasic);
            } else if (key.equals(HIDE_HIC)) {
                ret = !(hic);
            } else if (key.equals(HIDE_NOR_BASIC_SECONDARY_WINDOW)) {
                // Outside Normal Basic mode this option places no limit on use.
                if (norBasic) {
                    if (!svp && !otherFuncMenuMode) {
                        SJbaseUserSessionInterface us = uc.getUserSession();
                        ret = SJctrEnvironmentalUtility.isSecondaryWindows(us);
                    }
                }
            } else if (key.equals(HIDE_OTHER_FUNC_MENU_MODE)) {
                // Denies use whenever other-func-menu mode is on.
                ret = !otherFuncMenuMode;
            }
        }
        return ret;
    }
}
