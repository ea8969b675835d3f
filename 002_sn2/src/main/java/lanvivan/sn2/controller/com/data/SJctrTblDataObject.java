/*
 * Typed accessors over a SJctrDataObject map holding a table view's state. It covers the current
 * page, page and row counts, selection count, selected rows and column, the filter, sort,
 * scroll-reset and link flags, the displayed rows and a selection type. Each getter reads through
 * getData with the matching defMap default and stores that default when the entry is missing or of
 * another type. A newly built object therefore reads as zero counts, empty lists, false flags and
 * empty strings.
 */
package lanvivan.sn2.controller.com.data;

import java.util.ArrayList;
import java.util.HashMap;

public class SJctrTblDataObject extends SJctrDataObject {
    /** 現在ページ sn-menu-dataの配列データ */
    public final static String KEY_CURRENT_PAGE = "COM_CURRENT_PAGE";
    /** 最大ページ数 sn-menu-dataの配列データ */
    public final static String KEY_MAX_PAGE = "COM_MAX_PAGE";
    /** 最大数 sn-menu-dataの配列データ */
    public final static String KEY_MAX_ROW = "COM_MAX_ROW";

    /** トップメニュー項目 */
    public final static String KEY_TABLE_MENU = "COM_TABLE_MENU";
    /** 選択行数 */
    public final static String KEY_SEL_COUNT = "COM_SEL_COUNT";
    /** 選択行リスト(ページ単位 値は現在のページでの選択状態) */
    public final static String KEY_SEL_ROW_PAGE = "COM_SEL_ROW_PAGE";
    /** 選択カラム */
    public final static String KEY_SEL_COLUMN = "COM_SEL_COLUMN";
    /** フィルター有効 */
    public final static String KEY_FILTER_ENABLE = "COM_FILTER_ENABLE";
    /** ソートカラム */
    public final static String KEY_SORT_COLUMN = "COM_SORT_COLUMN";
    /** ソート方向. trueなら昇順. */
    public final static String KEY_SORT_ORDER = "COM_SORT_ORDER";
    /** スクロールをトップに自動で戻す処理をする. */
    public final static String KEY_VSCROLL_RESET = "COM_VSCROLL_RESET";
    /** 保持するデータ */
    public final static String KEY_TABLE_DATA = "COM_TABLE_DATA";
    /** フィルター カラムリスト */
    public final static String KEY_COLUMN_LIST = "COM_COLUMN_LIST";
    /** フィルター リスト */
    public final static String KEY_FILTER_LIST = "COM_FILTER_LIST";
    /** フィルター カラムコンポ */
    public final static String KEY_FILTER_COMP = "COM_FILTER_COMP";
    /** キー押下 */
    public final static String KEY_APPLY = "COM_APPLY";
    /** リンク処理実行 */
    public final static String KEY_LINK = "COM_LINK";

    /** 選択タイプ */
    public final static String KEY_SELECT_TYPE = "COM_SELECT_TYPE";

    /** 最大行がすべて */
    public static final Integer MAX_ROW_PAGE_ALL = -1;
    /** デフォルトのソート方向. trueなら昇順. */
    public static final Boolean DEFAULT_SORT_ORDER = Boolean.FALSE;

    /**
     * Only keys that have an entry here can be read through getData, because getData dereferences
     * the default it is handed.
     */
    private static final HashMap<String, SJctrDefValue> defMap = new HashMap<>();
    static {
        // The current page is held as a text-box data object. When it is missing, a new one is
        // created with its no-arg constructor and stored.
        defMap.put(KEY_CURRENT_PAGE, new SJctrDefValue(SJctrTextBoxDataObject.class, SJctrTextBoxDataObject.class));
        defMap.put(KEY_MAX_PAGE, new SJctrDefValue(DEFAULT_COUNT));
        defMap.put(KEY_MAX_ROW, new SJctrDefValue(DEFAULT_COUNT));
        // A missing table menu becomes a new SJctrNestedListDataObject, whose own getters then
        // supply its list and visibility defaults.
        defMap.put(KEY_TABLE_MENU, new SJctrDefValue(SJctrNestedListDataObject.class, SJctrNestedListDataObject.class));
        defMap.put(KEY_SEL_COUNT, new SJctrDefValue(DEFAULT_COUNT));
        // Using ArrayList.class as the value gives each table object its own new empty ArrayList.
        // Default lists for KEY_SEL_ROW_PAGE, KEY_TABLE_DATA and KEY_FILTER_LIST are therefore not
        // shared between instances.
        defMap.put(KEY_SEL_ROW_PAGE, new SJctrDefValue(ArrayList.class, ArrayList.class));
        defMap.put(KEY_FILTER_ENABLE, new SJctrDefValue(DEFAULT_BOOL));
        defMap.put(KEY_LINK, new SJctrDefValue(DEFAULT_BOOL));
        defMap.put(KEY_SEL_COLUMN, new SJctrDefValue(DEFAULT_STRING));
        defMap.put(KEY_SORT_COLUMN, new SJctrDefValue(DEFAULT_STRING));
        // DEFAULT_SORT_ORDER is false, so sortOrder() on an unset table returns false, which means
        // descending under the true-means-ascending convention of KEY_SORT_ORDER.
        defMap.put(KEY_SORT_ORDER, new SJctrDefValue(DEFAULT_SORT_ORDER));
        defMap.put(KEY_VSCROLL_RESET, new SJctrDefValue(DEFAULT_BOOL));
        defMap.put(KEY_TABLE_DATA, new SJctrDefValue(ArrayList.class, ArrayList.class));
        defMap.put(KEY_FILTER_LIST, new SJctrDefValue(ArrayList.class, ArrayList.class));
        defMap.put(KEY_SELECT_TYPE, new SJctrDefValue(DEFAULT_COUNT));
    }

    //////////////////////////////////////////////////////// KEY_CURRENT_PAGE
    /**
     * pageセット
     * @param value セット値
     */
    public void currentPage(SJctrTextBoxDataObject value) {
        // Stored as given without validation; a null here later reads back as a new
        // SJctrTextBoxDataObject.
        setData(KEY_CURRENT_PAGE,  value);
    }

    /**
     * pageゲット
     * @return ゲット値
     */
    public SJctrTextBoxDataObject currentPage() {
        // Returns the stored object only when it is a SJctrTextBoxDataObject. Anything else, such
        // as an Integer page number, is logged and replaced by a new SJctrTextBoxDataObject.
        SJctrTextBoxDataObject ret = (SJctrTextBoxDataObject)getData(KEY_CURRENT_PAGE, defMap.get(KEY_CURRENT_PAGE));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_MAX_PAGE
    /**
     * maxPageセット
     * @param value セット値
     */
    public void maxPage(Integer value) {
        setData(KEY_MAX_PAGE,  value);
    }

    /**
     * maxPageゲット
     * @return ゲット値
     */
    public Integer maxPage() {
        // An unset page count reads as 0 (DEFAULT_COUNT), not the -1 of MAX_ROW_PAGE_ALL.
        Integer ret = (Integer)getData(KEY_MAX_PAGE, defMap.get(KEY_MAX_PAGE));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_MAX_ROW
    /**
     * maxRowセット
     * @param value セット値
     */
    public void maxRow(Integer value) {
        setData(KEY_MAX_ROW,  value);
    }

    /**
     * maxRowゲット
     * @return ゲット値
     */
    public Integer maxRow() {
        Integer ret = (Integer)getData(KEY_MAX_ROW, defMap.get(KEY_MAX_ROW));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SEL_COUNT
    /**
     * 選択数
     * @param value セット値
     */
    public void selCount(Integer value) {
        setData(KEY_SEL_COUNT,  value);
    }

    /**
     * 選択数ゲット
     * @return ゲット値
     */
    public Integer selCount() {
        // selCount is stored independently of selRowPage, so setting one doesn't update the other.
        Integer ret = (Integer)getData(KEY_SEL_COUNT, defMap.get(KEY_SEL_COUNT));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SEL_ROW_PAGE
    /**
     * 選択行リストセット
     * @param value セット値
     */
    public void selRowPage(ArrayList<Integer> value) {
        setData(KEY_SEL_ROW_PAGE,  value);
    }

    /**
     * 選択行リストゲット
     * @return ゲット値 選択行indexのリスト
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Integer> selRowPage() {
        // The list holds row indexes for the current page only. The returned list is the stored
        // one, so edits to it persist in this object.
        ArrayList<Integer> ret = (ArrayList<Integer>)getData(KEY_SEL_ROW_PAGE, defMap.get(KEY_SEL_ROW_PAGE));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_FILTER_ENABLE
    /**
     * フィルター有効セット
     * @param value 有効ならtrue
     */
    public void filterEnable(Boolean value) {
        setData(KEY_FILTER_ENABLE,  value);
    }

    /**
     * フィルター有効ゲット
     * @return 有効ならtrue
     */
    public Boolean filterEnable() {
        // Boolean check: a stored String "true" fails it, reads back as false, and overwrites the
        // entry.
        Boolean ret = (Boolean)getData(KEY_FILTER_ENABLE, defMap.get(KEY_FILTER_ENABLE));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SORT_COLUMN
    /**
     * ソートカラムセット
     * @param value カラム名
     */
    public void sortColumn(String value) {
        // The column name is stored as given, with no check that it names a column in tableData.
        setData(KEY_SORT_COLUMN,  value);
    }

    /**
     * ソートカラムゲット
     * @return カラム名
     */
    public String sortColumn() {
        String ret = (String)getData(KEY_SORT_COLUMN, defMap.get(KEY_SORT_COLUMN));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SORT_ORDER
    /**
     * ソート方向セット
     * @param value ソート方向
     */
    public void sortOrder(Boolean value) {
        setData(KEY_SORT_ORDER,  value);
    }

    /**
     * ソート方向ゲット
     * @return ソート方向
     */
    public Boolean sortOrder() {
        Boolean ret = (Boolean)getData(KEY_SORT_ORDER, defMap.get(KEY_SORT_ORDER));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_VSCROLL_RESET
    /**
     * Vスクロール自動リセットセット
     * @param value 有効ならtrue
     */
    public void vScrollReset(Boolean value) {
        setData(KEY_VSCROLL_RESET, value);
    }

    /**
     * Vスクロール自動リセットゲット
     * @return 有効ならtrue
     */
    public Boolean vScrollReset() {
        Boolean ret = (Boolean)getData(KEY_VSCROLL_RESET, defMap.get(KEY_VSCROLL_RESET));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_TABLE_DATA
    /**
     * 表示用データセット
     * @param value リストデータ
     */
    public void tableData(ArrayList<HashMap<String, Object>> value) {
        setData(KEY_TABLE_DATA,  value);
    }

    /**
     * 表示用データゲット
     * @return リストデータ
     */
    @SuppressWarnings("unchecked")
    public ArrayList<HashMap<String, Object>> tableData() {
        // Rows are string-keyed maps. As with the other list getters, a missing entry becomes a
        // new empty ArrayList stored under KEY_TABLE_DATA.
        ArrayList<HashMap<String, Object>> ret = (ArrayList<HashMap<String, Object>>) getData(KEY_TABLE_DATA, defMap.get(KEY_TABLE_DATA));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SEL_COLUMN
    /**
     * 選択カラムセット
     * @param value セット値
     */
    public void selColumn(String value) {
        setData(KEY_SEL_COLUMN,  value);
    }

    /**
     * 選択カラムゲット
     * @return カラムkey
     */
    public String selColumn() {
        // Holds a column key and, like sortColumn, defaults to an empty string.
        String ret = (String)getData(KEY_SEL_COLUMN, defMap.get(KEY_SEL_COLUMN));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_LINK
    /**
     * リンク処理セット
     * @param value セット値
     */
    public void link(Boolean value) {
        setData(KEY_LINK,  value);
    }

    /**
     * リンクゲット
     * @return 有効ならtrue
     */
    public Boolean link() {
        // A missing or non-Boolean link flag reads as false and is stored as false.
        Boolean ret = (Boolean)getData(KEY_LINK, defMap.get(KEY_LINK));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SELECT_TYPE
    /**
     * 選択タイプ
     * @return selectableRow,SelectableCell
     */
    public Integer selectType() {
        // An Integer code that reads as 0, via DEFAULT_COUNT, when unset.
        Integer ret = (Integer)getData(KEY_SELECT_TYPE, defMap.get(KEY_SELECT_TYPE));
        return ret;
    }

    /**
     * 選択タイプセット
     * @param type type selectableRow,SelectableCell
     */
    public void selectType(Integer type) {
        // Stored as given; a null type later reads back as 0, because null fails the Integer
        // check.
        setData(KEY_SELECT_TYPE, type);
    }

}
