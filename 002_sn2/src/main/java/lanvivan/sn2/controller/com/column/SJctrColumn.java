/*
 * Abstract base for one table column, arranged as a tree of child columns addressed by tab-joined
 * keys, that turns its settings into header metadata, row comparators and row filters. A subclass
 * picks the filter kind through getFilterType and the sort kind through getSortType, and supplies
 * row values through toDispString, getNumber, getObject and similar hooks, several of which throw
 * UnsupportedOperationException until overridden. addColumn and setTable wire the tree,
 * initGuidance sets labels, getHeaderInfo advertises input formats and options, and getFilter
 * checks a request against those same formats before building a predicate. Derived values such as
 * the comparator and filter regexes are cached per instance on first use.
 */
package lanvivan.sn2.controller.com.column;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrCapacityUtility.UNIT;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrFilter;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Cloneable so a configured column tree can be copied; clone replaces the shallow copies of the
 * child map, cell object, link action and option set with independent ones.
 */
public abstract class SJctrColumn implements Cloneable {
    /**
     * Logic codes 0 to 3 are text comparisons handled by createStringFilter; codes 128 to 132 are
     * ordered comparisons handled by the number, unit and object filter builders, so a code from
     * the wrong group makes those builders return null.
     */
    public static final int LOGIC_CONTAINS        =   0;
    public static final int LOGIC_IS              =   1;
    public static final int LOGIC_START_WITH      =   2;
    public static final int LOGIC_END_WITH        =   3;
    public static final int LOGIC_EQUAL           = 128; //0x80
    public static final int LOGIC_GRATER          = 129; //0x81
    public static final int LOGIC_LESS            = 130; //0x82
    public static final int LOGIC_GRATER_EQUAL    = 131; //0x83
    public static final int LOGIC_LESS_EQUAL      = 132; //0x84

    /**
     * Filter types are bit sets: bit 0 marks a text filter and bit 1 a filter chosen from a list,
     * so NUM_DIRECT is 0, STR_DIRECT 1, NUM_SELECT 2 and STR_SELECT 3, while UNIT, DATE, LDEV and
     * TIME use higher bits with bit 0 clear.
     */
    private static final int FILTER_BIT_NUM       =   0x00;
    private static final int FILTER_BIT_STR       =   0x01;
    private static final int FILTER_BIT_SELECT    =   0x02;
    protected static final int FILTER_NUM_DIRECT  = FILTER_BIT_NUM | 0x00;
    protected static final int FILTER_STR_DIRECT  = FILTER_BIT_STR | 0x00;
    protected static final int FILTER_NUM_SELECT  = FILTER_BIT_NUM | FILTER_BIT_SELECT;
    protected static final int FILTER_STR_SELECT  = FILTER_BIT_STR | FILTER_BIT_SELECT;
    protected static final int FILTER_NUM_UNIT    = FILTER_BIT_NUM | 0x04;
    protected static final int FILTER_DATE        = FILTER_BIT_NUM | 0x08;
    protected static final int FILTER_LDEV        = FILTER_BIT_NUM | 0x10;
    protected static final int FILTER_TIME        = FILTER_BIT_NUM | 0x20;
    /**
     * Integer.MIN_VALUE has neither bit 0 nor bit 1 set, so a column reporting it gets no option
     * set in the constructor and falls to the default branch of every filter-type switch.
     */
    protected static final int FILTER_NOTHING     = Integer.MIN_VALUE;

    /**
     * Sort kinds read by createComparator; SORT_STR is also the fallback for any unknown value.
     */
    protected static final int SORT_STR           = 0;
    protected static final int SORT_NUM           = 1;
    protected static final int SORT_MIX           = 2;
    protected static final int SORT_ID            = 3;

    //カラム項目属性
    public static final int ITEM_NOTHING   =  0;		//項目
    /**
     * Any itemInfo other than ITEM_NOTHING makes createCellObject and getString defer to the
     * attached cell object, and getHeaderInfo publishes the value under KEY_ITEMINFO.
     */
    public static final int ITEM_ICON      =  1;		//ステータスアイコン
    public static final int ITEM_LINK      =  2;		//ステータス＋リンク
    public static final int ITEM_ICON_LINK =  3;		//ステータスアイコン＋リンク
    public static final int ITEM_ERR_LINK  =  4;		//エラーアクション
    public static final int ITEM_CHECK     =  8;		//チェックボックス

    /**
     * Joins a parent key and a child key into a path, for example "disk" and "size" become
     * "disk\tsize"; getColumnInfo, getAllKeySet and getHeaderInfo all split or build keys with it.
     */
    public static final String DELIMITER          = "\t";
    
    public final static String COM_LABEL          = "label";    // データのキー
    public final static String KEY_ICON           = "COM_ICON"; // アイコン(ResourceIdのリスト)
    private final static String COM_NAME          = "name";     // 項目のキー(自身のキー)
    private final static String COM_CHILDREN      = "children"; // 項目の子項目のキー
    private final static String KEY_ITEMINFO      = "COM_ITEMATTRI";

    public static final String KEY_TOOLTIP        = "COM_TOOLTIP"; // カラム・ヘッダ上に表示するツールチップ

    public static final String KEY_VISIBLE        = "COM_VISIBLE";
    /**
     * Values written under KEY_VISIBLE in the header map: 0 when getShowColumn is true, 2
     * otherwise.
     */
    private static final int intVisible           = 0;
    private static final int intInvisible         = 2;

    /**
     * Header map keys; getHeaderInfo stores the filter description under exactly one of the first
     * six, chosen by the filter type.
     */
    private static final String COM_FILTER_STD    = "COM_FILTER_STD";
    private static final String COM_FILTER_SEL    = "COM_FILTER_SEL";
    private static final String COM_FILTER_NUM_SEL= "COM_FILTER_NUM_SEL";
    private static final String COM_FILTER_DATE   = "COM_FILTER_DATE";
    private static final String COM_FILTER_LDEV   = "COM_FILTER_LDEV";
    private static final String COM_FILTER_TIME   = "COM_FILTER_TIME";
    private static final String COM_FILTER_NAME   = "COM_FILTER_NAME";

    private static final String COM_FILTER_LOGIC_TYPE   = "COM_FILTER_LOGIC_TYPE";
    private static final String COM_FILTER_FORMAT = "COM_FILTER_FORMAT";
    private static final String COM_FILTER_FORMAT_EQUAL = "COM_FILTER_FORMAT_EQUAL";
    
    /**
     * Keys inside a filter description: the option list for select and unit filters, and the
     * per-field maxima and separators for time filters.
     */
    private static final String COM_FILTER_SEL_VALUE = "COM_FILTER_SEL_VALUE";
    private static final String COM_FILTER_VALUE_MAX = "COM_FILTER_VALUE_MAX";
    private static final String COM_FILTER_VALUE_SEP = "COM_FILTER_VALUE_SEP";

    /**
     * An empty format means "no check": checkInputFormat skips matching for it, and
     * makeRegexFilterAvailableString returns it when no extra strings are allowed.
     */
    protected static final String FORMAT_NOTHING  = "";
    /**
     * One to nineteen digits; nineteen digits can exceed Long.MAX_VALUE, so getInputNumber clamps
     * rather than overflowing.
     */
    protected static final String FORMAT_DEC      = "^\\d{1,19}$";
    /**
     * Used as FORMAT_UNKNOWN.contains(value), which is true for "-", "?", "-?" and also for the
     * empty string.
     */
    protected static final String FORMAT_UNKNOWN  = "-?";
    /**
     * Matches an empty string or one made only of ASCII spaces and ideographic spaces (U+3000).
     */
    protected static final String FORMAT_SPACE    = "^$|^[ \u3000]{1,}$";
    /**
     * Exactly one "-" or "?", or a blank value; getFilter and getFilterInfoStandardEqual prepend
     * it to a numeric format so an equality filter can look for unassigned or empty cells.
     */
    protected static final String FORMAT_DEC_UNKNOWN = "^[-?]{1}$|" + FORMAT_SPACE;
    /**
     * Hex formats; a subclass whose getInputFormat returns one of these gets its numeric input
     * parsed in base 16 by getInputNumber.
     */
    protected static final String FORMAT_HEX1_8   = "^([0-9A-Fa-f]{1,8})$";
    protected static final String FORMAT_HEX1_6   = "^([0-9A-Fa-f]{1,6})$";
    protected static final String FORMAT_HEX1_4   = "^([0-9A-Fa-f]{1,4})$";
    protected static final String FORMAT_HEX1_3   = "^([0-9A-Fa-f]{1,3})$";
    protected static final String FORMAT_HEX1_2   = "^([0-9A-Fa-f]{1,2})$";
    protected static final String FORMAT_HEX8     = "^([0-9A-Fa-f]{8})$";
    protected static final String FORMAT_HEX6     = "^([0-9A-Fa-f]{6})$";
    protected static final String FORMAT_HEX4     = "^([0-9A-Fa-f]{4})$";
    protected static final String FORMAT_HEX3     = "^([0-9A-Fa-f]{3})$";
    protected static final String FORMAT_HEX2     = "^([0-9A-Fa-f]{2})$";
    protected static final String FORMAT_HEX1     = "^([0-9A-Fa-f]{1})$";
    protected static final String FORMAT_HEX      = FORMAT_HEX4;
    private static final Set<String> formatHexSet;
    static {
	Set<String> set = new HashSet<>();
	set.add(FORMAT_HEX1_8);
	set.add(FORMAT_HEX1_6);
	set.add(FORMAT_HEX1_4);
	set.add(FORMAT_HEX1_3);
	set.add(FORMAT_HEX1_2);
	set.add(FORMAT_HEX8);
	set.add(FORMAT_HEX6);
	set.add(FORMAT_HEX4);
	set.add(FORMAT_HEX3);
	set.add(FORMAT_HEX2);
	set.add(FORMAT_HEX1);
	set.add(FORMAT_HEX);
	formatHexSet = Collections.unmodifiableSet(set);
    }

    /**
     * Date input as year/month/day hour:minute:second, with six capture groups read in order by
     * getInputDate.
     */
    protected static final String FORMAT_DATE     = "^(\\d{4})\\/(\\d{2})\\/(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})$";
    /**
     * The first group must be the literal "00"; all three groups are read as hex by getInputLdev.
     */
    protected static final String FORMAT_LDEV     = "^(00):([0-9A-Fa-f]{2}):([0-9A-Fa-f]{2})$";
    /**
     * Capacity input: up to nineteen integer digits and an optional one or two decimal places,
     * e.g. "12" or "12.5", but not "12.505".
     */
    protected static final String FORMAT_NUM_UNIT = "^\\d{1,19}(\\.\\d{1,2})?$";

    /**
     * Any run of digits; getMixString and getFilterInfoSelect left-pad each run so text sorts with
     * numbers in numeric order.
     */
    private static final String REGEX_MIX_STR = "\\d+";
    
    private String label;
    /**
     * Insertion-ordered so header children, getAllKeySet and getChildColumn follow the order
     * columns were added; null until the first addColumn.
     */
    private Map<String,SJctrColumn> childColumn;
    private int itemInfo;
    /**
     * Built once by getComparator and reset by clear, so a clone creates a comparator bound to
     * itself.
     */
    private Comparator<HashMap<String, Object>> myComparator;
    
    private final String myKey;
    /**
     * Tab-joined path from the root column to this one; getString reads row values under this
     * path, not under myKey.
     */
    private String myFullpathKey; // 自分の項目IDのフルパス
    private SJctrTableDataModel tableModel;

    /**
     * Option values for select filters, filled by makeSelectFilterData; null for non-select types,
     * which makes isFilterValueData accept any non-null value.
     */
    private Set<String> selectFilterData;

    /**
     * Stored only for FILTER_NUM_UNIT columns; see setUnitSelect.
     */
    private String unitSelect;
    
    /**
     * Guidance lookup keys for the label; initGuidance leaves the label untouched while partsId is
     * null.
     */
    private String screenId = "COMMON";
    private String partsId = null;
    
    private SJctrColumnCellObject cellObj = null;
    private SJctrColumnLinkAction linkAction = null;

    /**
     * Visibility settings: showColumn drives KEY_VISIBLE, showColumnDefault is forced false by
     * getShowColumnDefault when supportColumn is false.
     */
    private boolean showColumn = true;
    private boolean showColumnDefault = true;
    private boolean gettingColumnData = true;
    private boolean gettingHiddenColumnData = true;
    // always visible, always configurable
    private boolean showColumnAlways = false;

    // false: カラムを追加しない
    protected boolean supportColumn = true;

    /**
     * The full path starts equal to the key and is rewritten by addColumn when this column is
     * placed under a parent.
     */
    public SJctrColumn(String key) {
        this.myKey = key;
        myFullpathKey = key;
        label = "";
        unitSelect = "";

        itemInfo = ITEM_NOTHING;

        // getFilterType is called from the constructor, so a subclass override runs before the
        // subclass's own fields are initialised and must return a value that does not depend on
        // them.
        if((getFilterType() & FILTER_BIT_SELECT) == FILTER_BIT_SELECT){
            selectFilterData = new HashSet<String>();
        }else{
            selectFilterData = null;
        }
    }

    /**
     * Attaches a child: the child receives this column's table (ignored while it is null) and a
     * full path of this column's path plus the child key; a null column is ignored.
     */
    public void addColumn(SJctrColumn column){
        if(column != null){
            if(childColumn == null){
                childColumn = new LinkedHashMap<String,SJctrColumn>();
            }

            column.setTable(tableModel);

            String childKey = column.getMyKey();
            String fullPath = getMyFullPathKey() + DELIMITER + childKey;
            column.setFullPathKey(fullPath);

            // A child with the same key replaces the earlier one while keeping its original
            // position in the map.
            childColumn.put(childKey, column);
        }
    }
    
    /**
     * Uses the cell object only when the column has an item attribute and a cell object is set;
     * otherwise the subclass's toDispString formats the data.
     */
    public Object createCellObject(List<?> dataList){
        SJctrColumnCellObject cellObj = getCellObj();
        if((getItemInfo() != ITEM_NOTHING) && (cellObj != null)){
            return cellObj.createCellObject(dataList);
        }
        return toDispString(dataList);
    }
    
    /**
     * Returns null when no link action is attached, so callers must treat null as "no action".
     */
    public List<Object> doLinkAction(Map<String, Object> rowData){
        SJctrColumnLinkAction linkAction = getLinkAction();
        if(linkAction != null){
            List<Object> result = linkAction.doLinkAction(rowData);
            return result;
        }
        return null;
    }

    /**
     * Resolves a path relative to this column, one segment per level: "A\tB" finds child "A" then
     * asks it for "B". Returns null when any segment is missing or this column has no children.
     */
    public SJctrColumn getColumnInfo(String key){

        SJctrColumn column = null;

        if(childColumn != null){
            String searchKey = key;
            String childKey = null;

            int delimiterIndex = key.indexOf(DELIMITER);
            // Index must be above 0, so a key that starts with a tab is looked up whole rather
            // than split.
            if(delimiterIndex > 0){
                searchKey = key.substring(0, delimiterIndex);
                childKey = key.substring(delimiterIndex + 1);
            }

            column = childColumn.get(searchKey);
            if((column != null) && (childKey != null)){
                column = column.getColumnInfo(childKey);
            }
        }

        return column;
    }

    /**
     * Lazily created; the cached comparator keeps the sort kind that was current on first call.
     */
    public Comparator<HashMap<String, Object>> getComparator(){
        if(myComparator == null){
            myComparator = createComparator();
        }
        return myComparator;
    }

    /**
     * Returns this column's key followed by every descendant path relative to its parent, depth
     * first: a column "P" with child "A" (which has child "X") and child "B" yields "P", "P\tA",
     * "P\tA\tX", "P\tB".
     */
    public Set<String> getAllKeySet(){
        Set<String> retSet = new LinkedHashSet<String>();

        String parentKey = getMyKey();
        retSet.add(parentKey);

        if(childColumn != null){
            for(SJctrColumn column : childColumn.values()){
                for(String childKey : column.getAllKeySet()){
                    retSet.add(parentKey + DELIMITER + childKey);
                }
            }
        }

        return retSet;
    }

    /**
     * Builds a row predicate from a request carrying COM_FILTER_LOGIC as an Integer and
     * COM_FILTER_VALUE as a list whose first entry is the typed value and, for unit filters, whose
     * second entry is the unit name. Returns null when the list is empty, when any check fails, or
     * when the logic code does not fit the filter type.
     */
    public SJctrFilter getFilter(SJctrDataObject data){
        int logic = (int)data.getData("COM_FILTER_LOGIC");
        List<String> list = (List<String>)data.getData("COM_FILTER_VALUE");
        if(list.size() == 0){
            return null;
        }
        String value = list.get(0);

        // フィルタ入力チェック

        // 等価フィルタ（＝）の場合、未割当（"?", "-"）と空欄も許容する
        String regex = getInputFormat();

        // For numeric-like types with LOGIC_EQUAL, the format is widened so that "-", "?", blanks
        // and the subclass's available strings pass the format check; other logics keep the strict
        // format.
        switch(getFilterType()){
        case FILTER_NUM_DIRECT:
        case FILTER_NUM_SELECT:
        case FILTER_NUM_UNIT:
        case FILTER_LDEV:
            if(logic == SJctrColumn.LOGIC_EQUAL && ( FORMAT_UNKNOWN.contains(value) || Pattern.matches(FORMAT_SPACE, value))) {
                regex = FORMAT_DEC_UNKNOWN + "|" + regex;
            }
            if (regexFilterAvailableString == null) {
                regexFilterAvailableString = makeRegexFilterAvailableString();
            }
            // Only appended when the value itself matches the available-strings regex, so a value
            // that is neither numeric nor listed still fails the format check.
            if(regexFilterAvailableString != FORMAT_NOTHING && logic == SJctrColumn.LOGIC_EQUAL && Pattern.matches(regexFilterAvailableString, value)) {
                regex = regex + "|" + regexFilterAvailableString;
            }
            break;
        }

        // Checks run in this order: format, time field limits, option membership, unit membership.
        // Each later check may parse the value, so it relies on the format check having passed
        // first.
        if(!checkInputFormat(value, regex)){
            return null;
        }
        
        // フィルタ入力値の上限チェック
        if (!checkFilterValueMax(value, regex)) {
        	return null;
        }
        
        // 選択肢内の値かどうかをチェック
        if(!isFilterValueData(value)){
        	return null;
        }

        // 容量フィルタでは単位の選択肢内の値かどうかをチェック
        if(!isFilterUnitData(list)){
            return null;
        }
        
        SJctrFilter retFilter;
        
        // Numeric types send unknown, blank or available-string equality values to a
        // case-insensitive LOGIC_IS text filter, because those values cannot be parsed as numbers;
        // every other value is parsed and compared numerically.
        switch(getFilterType()){
        case FILTER_TIME:
        case FILTER_NUM_DIRECT:
        case FILTER_NUM_SELECT:
            if(isUseStringFilter(logic, value)){
                String text = getInputValueStringForNUM(list, FORMAT_DEC_UNKNOWN);
                retFilter = createStringFilter(LOGIC_IS, text);
            }else{
                long num = getInputValueNumber(list, getInputFormat());
                retFilter = createNumberFilter(logic, num);
            }
            break;
        case FILTER_NUM_UNIT:
            if(isUseStringFilter(logic, value)){
                String text = getInputValueStringForNUM(list, FORMAT_DEC_UNKNOWN);
                retFilter = createStringFilter(LOGIC_IS, text);
            }else{
                // The logic is passed on so the capacity value can be nudged and rounded for
                // strict and inclusive bounds before the unit filter is built.
                long num = getInputValueDecimal(list, getInputFormat(), logic);
                retFilter = createUnitNumberFilter(logic, num, list);
            }
            break;
        case FILTER_STR_DIRECT:
        case FILTER_STR_SELECT:
        	String text = getInputValueString(list, getInputFormat());
            retFilter = createStringFilter(logic, text);
            break;
        case FILTER_DATE:
            // Dates are compared as epoch milliseconds in the default time zone, matching what
            // getNumber must return for such a column.
            long date = getInputDate(value, getInputFormat());
            retFilter = createNumberFilter(logic, date);
            break;
        case FILTER_LDEV:
            if(isUseStringFilter(logic, value)){
                String ldevStr = getInputValueStringForNUM(list, FORMAT_DEC_UNKNOWN);
                retFilter = createStringFilter(LOGIC_IS, ldevStr);
            }else{
                // LDEV values are compared as objects through createObjectComparator, which the
                // subclass must provide.
                Object obj = getInputLdev(value, getInputFormat());
                retFilter = createObjectFilter(logic, obj);
            }
            break;
        default:
            retFilter = null;
        }

        return retFilter;
    }

    /**
     * True only for LOGIC_EQUAL with a value that is "-", "?", "-?", empty, all spaces, or a match
     * for the available-strings regex; builds that regex on first use.
     */
    private boolean isUseStringFilter(int logic, String value) {
    	boolean ret = false;
        if(logic == LOGIC_EQUAL){
            if (regexFilterAvailableString == null) {
                regexFilterAvailableString = makeRegexFilterAvailableString();
            }

            // "-" or "?"
            if(FORMAT_UNKNOWN.contains(value)){
        		ret = true;
        	}
        	// regexFilterAvailableString
        	else if (regexFilterAvailableString != FORMAT_NOTHING && Pattern.matches(regexFilterAvailableString, value)) {
        		ret = true;
        		
        	}
        	// 空欄またはスペースのみ
        	else if(Pattern.matches(FORMAT_SPACE, value)){
        		ret = true;
        	}
        }
        return ret;
	}

	/**
	 * Returns the filter value as text for display: time values are rebuilt with the column's
	 * separators, and unit filters get the unit entry (list index 1) appended, e.g. ["10", u]
	 * gives "10" followed by u, unless it is an equality on an unknown marker.
	 */
	public String getFilterValueString(SJctrDataObject data){
        StringBuilder result = new StringBuilder();
        int logic = (int)data.getData("COM_FILTER_LOGIC");
        List<String> list = (List<String>)data.getData("COM_FILTER_VALUE");
        if(list.size() == 0){
            return "";
        }

        String value = list.get(0);

        if(getFilterType() == FILTER_TIME){
        	value = getFilterValueStringTime(value);
        }
        result.append(value);

        switch(getFilterType()){
        case FILTER_NUM_UNIT:
            if (logic == SJctrColumn.LOGIC_EQUAL && FORMAT_UNKNOWN.contains(value)) {
                break;
            }
            String unitString = list.get(1);
            result.append(unitString);
            break;
        }


        return result.toString();
    }

    /**
     * Re-joins hours, minutes and seconds with the separators from getFilterValueSepList; with the
     * default list "1:2:3" stays "1:2:3". Returns an empty string when the value does not match
     * the time format.
     */
    private String getFilterValueStringTime(String time){
        StringBuilder result = new StringBuilder();

    	String regex = getInputFormat();
		Matcher matcher = Pattern.compile(regex).matcher(time);
		List<String> sepList = getFilterValueSepList();

    	if(matcher.matches()){
    		result.append(matcher.group(1));
    		result.append(sepList.get(0));
    		result.append(matcher.group(2));
    		result.append(sepList.get(1));
    		result.append(matcher.group(3));
    		result.append(sepList.get(2));
    	}
    	
    	return result.toString();
    }

    public String getFilterLogicString(SJctrDataObject data){
        String result = "";
        // Needs a table model set through setTable or addColumn; an unknown logic code yields an
        // empty string.
        SJctrComUtility util = getTable().getComUtility();
        int logic = (int)data.getData("COM_FILTER_LOGIC");
        switch(logic){
        case LOGIC_CONTAINS  :result = util.getGuidance("LOGIC_CONTAINS");break;
        case LOGIC_IS        :result = util.getGuidance("LOGIC_IS");break;
        case LOGIC_START_WITH:result = util.getGuidance("LOGIC_START_WITH");break;
        case LOGIC_END_WITH  :result = util.getGuidance("LOGIC_END_WITH");break;
        case LOGIC_EQUAL       :result = util.getGuidance("LOGIC_EQUAL");break;
        case LOGIC_GRATER      :result = util.getGuidance("LOGIC_GRATER");break;
        case LOGIC_LESS        :result = util.getGuidance("LOGIC_LESS");break;
        case LOGIC_GRATER_EQUAL:result = util.getGuidance("LOGIC_GRATER_EQUAL");break;
        case LOGIC_LESS_EQUAL  :result = util.getGuidance("LOGIC_LESS_EQUAL");break;
        }
        return result;
    }

    /**
     * Default is a free-text filter; subclasses override to select another kind, which also
     * changes the format, header description and filter construction.
     */
    public int getFilterType(){
        return FILTER_STR_DIRECT;
    }

    
    public HashMap<String, Object> getHeaderInfo(Set<String> targetColumn){
        return getHeaderInfo(null, targetColumn);
    }

    /**
     * Builds the header entry for this column and its children, with name being the tab-joined
     * path from the root. Returns null when that path is not in targetColumn, so a column outside
     * the set hides its whole subtree.
     */
    public HashMap<String, Object> getHeaderInfo(Map<String, Object> parent, Set<String> targetColumn){
        String name;
        if(parent == null){
            name = getMyKey();
        }else{
            name = parent.get(COM_NAME) + DELIMITER + getMyKey();
        }

        // Because the check uses the full path, targetColumn must list "P\tA" for a child A of P,
        // as getAllKeySet produces.
        if(!targetColumn.contains(name)){
            return null;
        }
        
        HashMap<String, Object> headerInfo = new HashMap<>();
        headerInfo.put(COM_NAME, name);
        headerInfo.put(COM_LABEL, getLabel());
        
        if (itemInfo != ITEM_NOTHING) {
            headerInfo.put(KEY_ITEMINFO, itemInfo);
        }
        
        int visible = intVisible;
        if(!getShowColumn()){
            visible = intInvisible;
        }
        headerInfo.put(KEY_VISIBLE, visible);

        // Children that return null are skipped, but the COM_CHILDREN list is still added,
        // possibly empty, whenever the column has any children.
        List<SJctrColumn> childColumnList = (childColumn != null) ? new ArrayList<SJctrColumn>(childColumn.values()) : new ArrayList<SJctrColumn>();
        int childNum = childColumnList.size();
        if(childNum > 0){
            ArrayList<HashMap<String, Object>> list
                = new ArrayList<HashMap<String, Object>>(childNum);
            for(SJctrColumn column:childColumnList){
                HashMap<String,Object> childInfo = column.getHeaderInfo(headerInfo, targetColumn);
                if(childInfo != null){
                    list.add(childInfo);
                }
            }
            headerInfo.put(COM_CHILDREN, list);
        }

        String tooltip = getHeaderTooltip();
        if(tooltip != null){
            headerInfo.put(KEY_TOOLTIP, tooltip);
        }


        // Numeric direct and LDEV filters advertise both the strict format and the widened
        // equality format; select filters advertise the option list; time filters advertise field
        // maxima and separators.
        switch(getFilterType()){
        case FILTER_NUM_DIRECT://0
        	headerInfo.put(COM_FILTER_STD, getFilterInfoStandardEqual());
            break;
        case FILTER_STR_DIRECT://1
            headerInfo.put(COM_FILTER_STD, getFilterInfoStandard());
            break;
        case FILTER_STR_SELECT://3
        case FILTER_NUM_SELECT://2
            headerInfo.put(COM_FILTER_SEL, getFilterInfoSelect());
            break;
        case FILTER_NUM_UNIT://4
            headerInfo.put(COM_FILTER_NUM_SEL, getFilterInfoNumUnit());
            break;
        case FILTER_DATE:
            headerInfo.put(COM_FILTER_DATE, getFilterInfoStandard());
            break;
        case FILTER_LDEV:
            headerInfo.put(COM_FILTER_LDEV, getFilterInfoStandardEqual());
            break;
        case FILTER_TIME:
            headerInfo.put(COM_FILTER_TIME, getFilterInfoTime());
            break;
        }

        return headerInfo;
    }
    
    protected String getHeaderTooltip(){
        return null;
    }
    
    // 入力フォーマットチェック
    public String getInputFormat(){
        // Returns the regex each filter value must match; for time filters the hour width depends
        // on getFilterValueHourMax.
        String inputFormat;
        switch(getFilterType()){
        case FILTER_NUM_DIRECT:
        case FILTER_NUM_SELECT:
            inputFormat = SJctrColumn.FORMAT_DEC;
            break;
        case FILTER_NUM_UNIT:
            inputFormat = SJctrColumn.FORMAT_NUM_UNIT;
            break;
        case FILTER_STR_DIRECT:
        case FILTER_STR_SELECT:
            inputFormat = SJctrColumn.FORMAT_NOTHING;
            break;
        case FILTER_DATE:
            inputFormat = SJctrColumn.FORMAT_DATE;
            break;
        case FILTER_LDEV:
            inputFormat = SJctrColumn.FORMAT_LDEV;
            break;
        case FILTER_TIME:
            inputFormat = makeRegexFilterTime();
            break;
        default:
            inputFormat = SJctrColumn.FORMAT_NOTHING;
        }
        return inputFormat;
    }

    /**
     * Field limits for time filters; only the hour limit can be overridden through
     * getFilterValueHourMax.
     */
    private static final int FILTER_TIME_HOUR_MAX = 23;
    private static final int FILTER_TIME_MINUTE_MAX = 59;
    private static final int FILTER_TIME_SECOND_MAX = 59;

    // HHの上限は HOUR_MAX (指定がない場合は FILTER_TIME_HOUR_MAX=23 ) とする。
    // MMとSSは59で固定とする。
    protected static final String REP_HOUR_MAX = "HOUR_MAX";
    /**
     * HOUR_MAX is replaced by the digit count of the hour limit to set how many hour digits are
     * allowed.
     */
    protected static final String FORMAT_TIME  = "^(\\d{1,HOUR_MAX}):(\\d{1,2}):(\\d{1,2})$";

    private static final String FILTER_TIME_DEFAULT_SEP = ":";
    private static final int FILTER_TIME_DEFAULT_SEP_LIST_SIZE = 3;
    /**
     * Default separators: colon between hours and minutes and between minutes and seconds, nothing
     * after seconds.
     */
    private static final List<String> FILTER_TIME_DEFAULT_SEP_LIST = new ArrayList<String>(FILTER_TIME_DEFAULT_SEP_LIST_SIZE);
    static {
        FILTER_TIME_DEFAULT_SEP_LIST.add(FILTER_TIME_DEFAULT_SEP);
        FILTER_TIME_DEFAULT_SEP_LIST.add(FILTER_TIME_DEFAULT_SEP);
        FILTER_TIME_DEFAULT_SEP_LIST.add("");
    }
    /**
     * 時刻フィルタのHH部分の上限には FILTER_TIME_HOUR_MAX (= 23) を規定します。
     * このメソッドは、getFilterValueHourMax() を使用して、HHの上限値を柔軟に指定できるようにしました。
     */
    private String makeRegexFilterTime(){
        if (regexFilterTime != null)
            return regexFilterTime;
        int max = getFilterValueHourMax();
        if (max < 0)
            max = FILTER_TIME_HOUR_MAX;
        // The limit's digit count sets the hour width: with the default 23 the pattern allows one
        // or two hour digits; with a limit of 999 it allows up to three. A negative limit falls
        // back to 23. The value range itself is enforced later by checkFilterValueMax.
        String strMax = Integer.valueOf(max).toString();
        int dig = strMax.length();
        regexFilterTime = FORMAT_TIME.replace(REP_HOUR_MAX, Integer.valueOf(dig).toString());
        return regexFilterTime;
    }
    private String regexFilterTime = null;

    public String getLabel(){
        return label;
    }

    public String getMyFullPathKey() {
        return myFullpathKey;
    }

    public String getMyKey() {
        return myKey;
    }

    /**
     * Default needs only the row index; subclasses that read other model data return more entries.
     */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(index);
        return list;
    }

    /**
     * Model kinds this column needs fetched before it can show values.
     */
    public abstract List<Class<? extends SJmoGetKind_IF>> getNeedModelKind();

    public Collection<SJctrGetDirectWrapper> getNeedModelDirect(){
            Collection<SJctrGetDirectWrapper> list = null;
            return list;
    }
    
    /**
     * Every row map carries its model key under "CTRL_MODEL_KEY"; SORT_ID sorting and object
     * filters read it through getObject.
     */
    public final Object getPrimaryKeyObject(Map<String, Object> dat) {
    	return dat.get("CTRL_MODEL_KEY");
    }

    public int getSortType(){
        return SORT_STR;
    }

    /**
     * Text used by string sorting and text filters: the cell object's text when one applies,
     * otherwise the row value at the full path key, or "" when that entry is absent.
     */
    public String getString(Map<String, Object> dat){
        SJctrColumnCellObject cellObj = getCellObj();
        if((getItemInfo() != ITEM_NOTHING) && (cellObj != null)){
            return cellObj.getString(dat);
        }
        String retValue = (String)dat.get(getMyFullPathKey());
        if (retValue == null) {
            retValue = FORMAT_NOTHING;
        }
        return retValue;
    }

    // 初期化
    // ロケールが切り替わった場合、initGuidanceにより初期化が可能
    public void initGuidance(SJctrComUtility util){
        // Children are labelled first; changing the locale and calling this again relabels the
        // whole subtree.
        if(childColumn != null){
            for(SJctrColumn column:childColumn.values()){
                column.initGuidance(util);
            }
        }

        String screenId = getScreenId();
        String partsId = getPartsId();
        
        if(partsId != null){
            // label(カラムのタイトルを設定する)
            setLabel(util.getGuidance(screenId, partsId));
        }
    }

    /**
     * Adds one option to the select set; ignored for columns whose filter type is not a select
     * type. Duplicate texts collapse in the set.
     */
    public void makeSelectFilterData(String text){
        if(selectFilterData != null){
            selectFilterData.add(text);
        }
    }

    /**
     * フィルタ入力値の上限チェック
     */
    private boolean checkFilterValueMax(String value, String regex){
    	// Only time filters are range-checked here: "24:00:00" fails with the default hour limit
    	// of 23, and "10:60:00" fails on minutes. Other types always pass.
    	boolean ret = true;
    	int hh, mm, ss;
    	switch(getFilterType()){
    	case FILTER_TIME:
    		Matcher matcher = Pattern.compile(regex).matcher(value);
    		if(matcher.matches()){
    			hh = Integer.parseInt(matcher.group(1));
    			mm = Integer.parseInt(matcher.group(2));
    			ss = Integer.parseInt(matcher.group(3));
                int hhMax = getFilterValueHourMax();
                if(hhMax < 0)
                    hhMax = FILTER_TIME_HOUR_MAX;

                if(hh > hhMax){
    				ret = false;
    			}else if(mm > FILTER_TIME_MINUTE_MAX){
    				ret = false;
    			}else if(ss > FILTER_TIME_SECOND_MAX){
    				ret = false;
    			}
    		}else{
    			ret = false;
    		}
    		break;
    	}
        return ret;
    }
    
    /**
     * 選択肢内の値かどうかをチェック
     */
    private boolean isFilterValueData(String value){
    	// Select columns accept only values previously added by makeSelectFilterData, compared
    	// exactly; other columns accept any non-null value.
    	boolean result = true;
    	
        if(selectFilterData != null){
            result = selectFilterData.contains(value);
        }else{
        	result = (value != null)?true:false;
        }
    	
    	return result;
    }

    /**
     * 容量フィルタでの単位の選択肢内の値かどうかをチェック
     */
    private boolean isFilterUnitData(List<String> list) {
        // Only unit filters with at least two entries are checked; UNIT.valueOf throws
        // IllegalArgumentException for a name that is not a constant of that enum.
        boolean result = true;
        if(getFilterType() == FILTER_NUM_UNIT){
            if(list.size() >= 2){
                String unitStr = list.get(1);
                UNIT unit = UNIT.valueOf(unitStr);
                SJctrTableDataModel table = getTable();
                List<UNIT> unitList = table.getUnitList();
                result = unitList.contains(unit);
            }
        }
        return result;
    }

    /**
     * Null is ignored so a missing guidance string never blanks an existing label.
     */
    public final void setLabel(String label){
        if(label != null){
            this.label = label;
        }
    }

    public final void setItemInfo(int info) {
        this.itemInfo = info;
    }

    public int getItemInfo() {
        return this.itemInfo;
    }
    
    /**
     * Propagates the table down the whole subtree; a null table changes nothing.
     */
    public final void setTable(SJctrTableDataModel table){
        if(table != null){
            this.tableModel = table;
            if(childColumn != null){
                for(SJctrColumn column:childColumn.values()){
                    column.setTable(table);
                }
            }
        }
        
    }
    
    public abstract String toDispString(List<?> dataList);
    
    /**
     * Must return how many base units one input unit holds; getInputValueDecimal calls it with 1
     * to get that factor.
     */
    protected long convertUnitToOrigin(long inputNum, String unit) {
        throw new UnsupportedOperationException(getClass().toString());
    }

    /**
     * Builds the row comparator for the column's sort kind; each kind relies on a different hook:
     * getString, getNumber, or getObject with createObjectComparator.
     */
    protected Comparator<HashMap<String, Object>> createComparator(){
        Comparator<HashMap<String, Object>> retComparator;

        switch(getSortType()){
        case SORT_MIX:
            retComparator = new Comparator<HashMap<String, Object>>(){
                @Override
                public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                    return getMixString(o1).compareTo(getMixString(o2));
                }
            };
            break;
        case SORT_NUM:
            retComparator = new Comparator<HashMap<String, Object>>(){
                @Override
                public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                    // The difference is reduced to -1, 0 or 1 before the int cast so large long
                    // differences keep their sign.
                    long result = getNumber(o1) - getNumber(o2);
                    if(result > 0){
                        result = 1;
                    }else if(result < 0){
                        result = -1;
                    }
                    return (int)result;
                }
            };
            break;

        case SORT_ID:
            retComparator = new Comparator<HashMap<String, Object>>(){
                @Override
                public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                    Object obj1 = getObject(o1);
                    Object obj2 = getObject(o2);
                    // A new object comparator is obtained for each comparison.
                    Comparator<Object> comparator = createObjectComparator();
                    return comparator.compare(obj1, obj2);
                }
            };
            break;

        case SORT_STR:
        default:
            retComparator = new Comparator<HashMap<String, Object>>(){
                @Override
                public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                    return getString(o1).compareTo(getString(o2));
                }
            };
        }
        return retComparator;
    }

    /**
     * Must be overridden by columns that sort by SORT_ID or use LDEV filters.
     */
    protected Comparator<Object> createObjectComparator(){
        throw new UnsupportedOperationException(getClass().toString());
    }
    
    /**
     * Only direct, select and time types are parsed; any other filter type yields 0.
     */
    protected long getInputValueNumber(List<String> list, String regex){
        long inputNum;
        switch(getFilterType()){
        case FILTER_NUM_DIRECT:
        case FILTER_NUM_SELECT:
            inputNum = getInputNumber(list.get(0), regex);
            break;
        case FILTER_TIME:
        	inputNum = getInputTime(list.get(0), regex);
        	break;
        default:
            inputNum = 0;
            break;
        }
        return inputNum;
    }
    
    /**
     * Converts a capacity value and unit name into base units as a long, clamped to
     * Long.MAX_VALUE. Returns 0 and logs when the list has fewer than two entries or the value
     * does not match the format.
     */
    protected long getInputValueDecimal(List<String> list, String regex, int logic){
    	long resultValue = 0;
    	
    	if((list == null) || (list.size() < 2)){
    	    getTable().getLogUty().putlog("getInputValueDecimal", "Filter data: " + list, 40000);
    	    return resultValue;
    	}
    	
    	String decimalStr = list.get(0);
    	String unitStr= list.get(1);
    	Matcher matcher = Pattern.compile(regex).matcher(decimalStr);
    	if(matcher.matches()){

    		long baseValue = convertUnitToOrigin(1, unitStr);
    		BigDecimal baseDecimal = new BigDecimal(baseValue);
    		BigDecimal decimal = new BigDecimal(decimalStr);

            // Strict bounds are shifted by the smallest input step (0.01) only for non-base units,
            // where fractions are possible. Example with factor 1024 and input 1.5: LOGIC_GRATER
            // gives 1.51 × 1024 = 1546.24, rounded down to 1546; LOGIC_LESS gives 1.49 × 1024 =
            // 1525.76, rounded up to 1526.
            if(baseValue != 1){
                 
                // < を指定された場合
                if (logic == SJctrColumn.LOGIC_LESS) {
                    // 入力値に対して 0.01 の幅で小さい範囲を参照する
                    BigDecimal ulp = new BigDecimal("0.01");
                    decimal = decimal.subtract(ulp);
                }
                // > を指定された場合
                else if (logic == SJctrColumn.LOGIC_GRATER) {
                    // 入力値に 0.01 を足して、入力値より大きい範囲を参照する
                    BigDecimal ulp = new BigDecimal("0.01");
                    decimal = decimal.add(ulp);
                }
                
            }
    		
    		decimal = decimal.multiply(baseDecimal);
    		
    		BigDecimal max = new BigDecimal(Long.MAX_VALUE);
    		BigDecimal value = max.min(decimal);
    		
    		// < と >= の場合は切り上げ、それ以外は切り捨て
            RoundingMode roundingMode;
            // Rounding away from zero for < and >=, toward zero otherwise; with factor 1024, ">=
            // 1.5" gives exactly 1536, and "= 1.5" also gives 1536.
            if (logic == SJctrColumn.LOGIC_LESS || logic == SJctrColumn.LOGIC_GRATER_EQUAL)
                roundingMode = RoundingMode.UP;
            else
                roundingMode = RoundingMode.DOWN;
    		
    		value = value.setScale(0, roundingMode);
    		resultValue = value.longValue();
    	}else{
    	    getTable().getLogUty().putlog("getInputValueDecimal", "Filter data: " + decimalStr, 30000);
    	}
    	return resultValue;
    }
    
    protected String getInputValueString(List<String> list, String regex){
        return list.get(0);
    }

    /**
     * A blank or all-space value is turned into "" so an equality text filter matches empty cells.
     */
    protected String getInputValueStringForNUM(List<String> list, String regex){
    	String ret = list.get(0);
    	if (Pattern.matches(FORMAT_SPACE, ret)) {
    		ret = FORMAT_NOTHING;    		
    	}
        return ret;
    }

    private static final String UNMAP_STR = "";
    /**
     * Combo keys are the unit constant names, which isFilterUnitData later turns back with
     * UNIT.valueOf; labels come from the capacity utility.
     */
    private SJctrComboBoxDataModel createUnitComboBox(){
        SJctrComboBoxDataModel combo = new SJctrComboBoxDataModel();
        SJctrTableDataModel table = getTable();
        SJctrCapacityUtility util = table.getComUtility().getCapacityUtility();
        for(UNIT unit:table.getUnitList()){
            combo.addItem(unit.toString(),util.getUnitString(unit));
        }
        return combo;
    }

    /**
     * Left-pads each digit run to getZeroPaddingLength characters so plain string order matches
     * numeric order: with the default 10, "disk5-12" becomes "disk0000000005-0000000012". Runs
     * already longer than the length are left as they are.
     */
    protected String getMixString(Map<String, Object> dat){
        StringBuffer buf = new StringBuffer();
        
        String str = getString(dat);

        Pattern pattern = Pattern.compile(REGEX_MIX_STR);
        Matcher matcher = pattern.matcher(str);
        
        int length = getZeroPaddingLength();
        StringBuilder pad = new StringBuilder(length);
        
        // StringBuffer is required here because Matcher.appendReplacement and appendTail take it;
        // the padded digits contain no "$" or "\" that the replacement syntax would treat
        // specially.
        while(matcher.find()){
            pad.delete(0, pad.length());
            
            String group = matcher.group();
            int padNum = length - group.length();
            for(int i=0;i<padNum;i++){
                pad.append('0');
            }
            pad.append(group);
            
            matcher.appendReplacement(buf, pad.toString());
        }
        matcher.appendTail(buf);

        return buf.toString();
    }
    
    /**
     * Must be overridden by columns that sort with SORT_NUM or use numeric, date, time or unit
     * filters.
     */
    protected long getNumber(Map<String, Object> dat){
        throw new UnsupportedOperationException(getClass().toString());
    }

    /**
     * Unit filters compare in the unit the user picked: CYL and PAGE read their own counts, every
     * other unit uses getNumber.
     */
    protected long getFilterUnitNumber(Map<String, Object> dat, UNIT unit) {
        long retValue;
        switch(unit){
        case CYL:
            retValue = getCylinderNumber(dat);
            break;
            
        case PAGE:
            retValue = getPageNumber(dat);
            break;

        default:
            retValue = getNumber(dat);
            break;
        }
        return retValue;
    }
    
    protected long getCylinderNumber(Map<String, Object> dat) {
        throw new UnsupportedOperationException(getClass().toString());
    }

    protected long getPageNumber(Map<String, Object> dat) {
        throw new UnsupportedOperationException(getClass().toString());
    }

    /**
     * Defaults to the row's model key, so SORT_ID and object filters compare model keys unless
     * overridden.
     */
    protected Object getObject(Map<String, Object> dat){
      return getPrimaryKeyObject(dat);
    }
    
    protected final SJctrTableDataModel getTable(){
        return tableModel;
    }

    protected LinkedHashMap<String, String> getUnitList(){
        throw new UnsupportedOperationException(getClass().toString());
    }
    protected String getUnitSelect(){
        return unitSelect;
    }
    /**
     * Pad width used by getMixString and getFilterInfoSelect.
     */
    protected int getZeroPaddingLength() {
        return 10;
    }

    /**
     * Ignored unless the column is a unit filter.
     */
    public void setUnitSelect(String unit){
        if(getFilterType() == FILTER_NUM_UNIT){
        this.unitSelect = unit;
        }
    }

    // 入力フォーマットチェック
    private boolean checkInputFormat(String text, String regex){
        // An empty regex accepts any text.
        boolean result = true;
        if(!regex.equals(SJctrColumn.FORMAT_NOTHING)){
            Matcher matcher = Pattern.compile(regex).matcher(text);
            result = matcher.matches();
        }
        return result;
    }
    
    /**
     * Returns null for text logic codes.
     */
    private SJctrFilter createNumberFilter(int logic, long num){
        SJctrFilter retFilter;
        switch(logic){
        case LOGIC_EQUAL:
            retFilter = new SJctrFilterNumberEqual(num);
            break;
        case LOGIC_GRATER:
            retFilter = new SJctrFilterNumberGrater(num);
            break;
        case LOGIC_LESS:
            retFilter = new SJctrFilterNumberLess(num);
            break;
        case LOGIC_GRATER_EQUAL:
            retFilter = new SJctrFilterNumberGraterEqual(num);
            break;
        case LOGIC_LESS_EQUAL:
            retFilter = new SJctrFilterNumberLessEqual(num);
            break;
        default:
            retFilter = null;
        }
        return retFilter;
        
    }

    /**
     * Returns null and logs when the value or unit entry is missing; also null for text logic
     * codes.
     */
    private SJctrFilter createUnitNumberFilter(int logic, long num, List<String> list){
    	
        SJctrFilter retFilter = null;
    	if((list == null) || (list.size() < 2)){
            getTable().getLogUty().putlog("createUnitNumberFilter", "Filter data: " + list, 40000);
            return retFilter;
    	}
    	
        String filterInput = list.get(0);
        String filterUnit = list.get(1);

        switch(logic){
        case LOGIC_EQUAL:
            retFilter = new SJctrFilterUnitEqual(num,filterInput,filterUnit);
            break;
        case LOGIC_GRATER:
            retFilter = new SJctrFilterUnitGrater(num,filterInput,filterUnit);
            break;
        case LOGIC_LESS:
            retFilter = new SJctrFilterUnitLess(num,filterInput,filterUnit);
            break;
        case LOGIC_GRATER_EQUAL:
            retFilter = new SJctrFilterUnitGraterEqual(num,filterInput,filterUnit);
            break;
        case LOGIC_LESS_EQUAL:
            retFilter = new SJctrFilterUnitLessEqual(num,filterInput,filterUnit);
            break;
        }
        return retFilter;
        
    }

    /**
     * Each filter gets its own comparator from createObjectComparator.
     */
    private SJctrFilter createObjectFilter(int logic, Object obj){
        SJctrFilter retFilter;
        switch(logic){
        case LOGIC_EQUAL:
            retFilter = new SJctrFilterObjectEqual(obj,  createObjectComparator());
            break;
        case LOGIC_GRATER:
            retFilter = new SJctrFilterObjectGrater(obj,  createObjectComparator());
            break;
        case LOGIC_LESS:
            retFilter = new SJctrFilterObjectLess(obj,  createObjectComparator());
            break;
        case LOGIC_GRATER_EQUAL:
            retFilter = new SJctrFilterObjectGraterEqual(obj,  createObjectComparator());
            break;
        case LOGIC_LESS_EQUAL:
            retFilter = new SJctrFilterObjectLessEqual(obj,  createObjectComparator());
            break;
        default:
            retFilter = null;
        }
        return retFilter;
        
    }

    /**
     * Returns null for comparison logic codes.
     */
    private SJctrFilter createStringFilter(int logic, String text){
        SJctrFilter retFilter = null;
        switch(logic){
        case LOGIC_CONTAINS:
            retFilter = new SJctrFilterStringContains(text);
            break;
        case LOGIC_IS:
            retFilter = new SJctrFilterStringIs(text);
            break;
        case LOGIC_START_WITH:
            retFilter = new SJctrFilterStringStartWith(text);
            break;
        case LOGIC_END_WITH:
            retFilter = new SJctrFilterStringEndWith(text);
            break;
        default:
            retFilter = null;
        }
        return retFilter;
    }

    /**
     * Equality on the value returned by getNumber for the row.
     */
    private class SJctrFilterNumberEqual implements SJctrFilter{
        protected final long value;
        public SJctrFilterNumberEqual(long num){
            value = num;
        }
        public boolean include(Map<String,Object> rowData){
            long targetNum = getNumber(rowData);
            return (targetNum == value);
        }
    }
    
    private class SJctrFilterNumberGrater extends SJctrFilterNumber{
        public SJctrFilterNumberGrater(long num){
            super(num);
        }
        public boolean include(Map<String,Object> rowData){
            long targetNum = getNumber(rowData);
            return (targetNum > value);
        }
    }

    private class SJctrFilterNumberLess extends SJctrFilterNumber{
        public SJctrFilterNumberLess(long num){
            super(num);
        }
        public boolean include(Map<String,Object> rowData){
            long targetNum = getNumber(rowData);
            return (targetNum < value);
        }
    }

    private class SJctrFilterNumberGraterEqual extends SJctrFilterNumber{
        public SJctrFilterNumberGraterEqual(long num){
            super(num);
        }
        public boolean include(Map<String,Object> rowData){
            long targetNum = getNumber(rowData);
            return (targetNum >= value);
        }
    }

    private class SJctrFilterNumberLessEqual extends SJctrFilterNumber{
        public SJctrFilterNumberLessEqual(long num){
            super(num);
        }
        public boolean include(Map<String,Object> rowData){
            long targetNum = getNumber(rowData);
            return (targetNum <= value);
        }
    }

    /**
     * Holds the bound for the ordered number filters.
     */
    private abstract class SJctrFilterNumber implements SJctrFilter{
        protected final long value;
        public SJctrFilterNumber(long num){
            value = num;
        }
    }

    /**
     * Equality for capacity filters compares formatted text rather than numbers, so a row matches
     * when its value, shown in the chosen unit, reads the same as the typed value. Negative row
     * values never match.
     */
    private class SJctrFilterUnitEqual
            implements SJctrFilter{
        protected final long numValue;
        protected final String strValue;
        protected final UNIT unit;
        private final SJctrCapacityUtility util;
        public SJctrFilterUnitEqual(long num,String text, String unitStr){
            numValue = num;
            unit = UNIT.valueOf(unitStr);
            util = getTable().getComUtility().getCapacityUtility();
            // BigDecimal normalises the typed text, e.g. "001.5" becomes "1.5", before the decimal
            // places are fixed.
            BigDecimal bd = new BigDecimal(text);
            text = bd.toString();
            // A unit is integral when one of it equals one base unit; such units compare without
            // decimals, all others with exactly two.
            if(isIntegralUnit(unit)){
                strValue = removeDecimalPoint(text);
            }else{
                strValue = addDecimalPoint(text);
            }
        }
        
        private boolean isIntegralUnit(SJctrCapacityUtility.UNIT checkUnit){
            long baseValue = 1;
            return (baseValue == util.valueOf(1, checkUnit));
        }
        
        /**
         * Truncates at the decimal point: "1.50" becomes "1", and text without a point is returned
         * unchanged.
         */
        private String removeDecimalPoint(String text){
            String retStr = text;
            int index = text.indexOf('.');
            if(index >= 0){
                int endIndex = index;
                retStr = text.substring(0, endIndex);
            }
            return retStr;
        }

        /**
         * Forces exactly two decimals by appending zeros and cutting: "2" becomes "2.00", "1.5"
         * becomes "1.50", and "1.234" becomes "1.23".
         */
        private String addDecimalPoint(String text){
            String retStr;
            StringBuilder buf = new StringBuilder(text);
            int index = text.indexOf('.');
            if(index >= 0){
                
            }else{
                buf.append('.');
            }
            buf.append("00");
            
            index = buf.indexOf(".");
            retStr = buf.substring(0, index + 3);
            
            return retStr;
        }
        
        /**
         * Formats the row value in the filter's unit and compares it with the normalised input
         * text.
         */
        protected boolean equalsString(long num){
            String targetString = util.toString(num, unit);
            return targetString.equals(strValue);
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            long targetNum = getFilterUnitNumber(rowData, unit);
            return (targetNum >= 0) && equalsString(targetNum);
        }
    }

    private class SJctrFilterUnitGrater extends SJctrFilterUnitEqual{
        public SJctrFilterUnitGrater(long num,String text, String unitStr){
            super(num, text, unitStr);
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            long targetNum = getFilterUnitNumber(rowData, unit);
            // Strict bounds compare base-unit numbers; numValue was already shifted and rounded by
            // getInputValueDecimal.
            return (targetNum >= 0) && (targetNum > numValue);
        }
    }

    private class SJctrFilterUnitLess extends SJctrFilterUnitEqual{
        public SJctrFilterUnitLess(long num,String text, String unitStr){
            super(num, text, unitStr);
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            long targetNum = getFilterUnitNumber(rowData, unit);
            return (targetNum >= 0) && (targetNum < numValue);
        }
    }

    private class SJctrFilterUnitGraterEqual extends SJctrFilterUnitEqual{
        public SJctrFilterUnitGraterEqual(long num,String text, String unitStr){
            super(num, text, unitStr);
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            long targetNum = getFilterUnitNumber(rowData, unit);
            // Inclusive bounds also accept rows just outside the number bound whose formatted text
            // equals the input, so a value that displays as the typed number is kept even after
            // rounding.
            if(targetNum < 0){
                return false;
            }else if(targetNum >= numValue){
                return true;
            }else{
                return equalsString(targetNum);
            }
        }
    }

    private class SJctrFilterUnitLessEqual extends SJctrFilterUnitEqual{
        public SJctrFilterUnitLessEqual(long num,String text, String unitStr){
            super(num, text, unitStr);
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            long targetNum = getFilterUnitNumber(rowData, unit);
            if(targetNum < 0){
                return false;
            }else if(targetNum <= numValue){
                return true;
            }else{
                return equalsString(targetNum);
            }
        }
    }

    /**
     * Object filters compare the row's getObject value with the parsed input using the subclass
     * comparator.
     */
    private class SJctrFilterObjectEqual extends SJctrFilterObject{
        public SJctrFilterObjectEqual(Object obj, Comparator<Object> comp){
            super(obj, comp);
        }
        public boolean include(Map<String,Object> rowData){
            Object targetObj = getObject(rowData);
            return (comparator.compare(targetObj, value) == 0);
        }
    }
    
    private class SJctrFilterObjectGrater extends SJctrFilterObject{
        public SJctrFilterObjectGrater(Object obj, Comparator<Object> comp){
            super(obj, comp);
        }
        public boolean include(Map<String,Object> rowData){
            Object targetObj = getObject(rowData);
            return (comparator.compare(targetObj, value) > 0);
        }
    }

    private class SJctrFilterObjectLess extends SJctrFilterObject{
        public SJctrFilterObjectLess(Object obj, Comparator<Object> comp){
            super(obj, comp);
        }
        public boolean include(Map<String,Object> rowData){
            Object targetObj = getObject(rowData);
            return (comparator.compare(targetObj, value) < 0);
        }
    }

    private class SJctrFilterObjectGraterEqual extends SJctrFilterObject{
        public SJctrFilterObjectGraterEqual(Object obj, Comparator<Object> comp){
            super(obj, comp);
        }
        public boolean include(Map<String,Object> rowData){
            Object targetObj = getObject(rowData);
            return (comparator.compare(targetObj, value) >= 0);
        }
    }

    private class SJctrFilterObjectLessEqual extends SJctrFilterObject{
        public SJctrFilterObjectLessEqual(Object obj, Comparator<Object> comp){
            super(obj, comp);
        }
        public boolean include(Map<String,Object> rowData){
            Object targetObj = getObject(rowData);
            return (comparator.compare(targetObj, value) <= 0);
        }
    }


    /**
     * Holds the parsed input and the comparator shared by the object filters.
     */
    private abstract class SJctrFilterObject implements SJctrFilter{
        protected final Object value;
        protected final Comparator<Object> comparator;
        public SJctrFilterObject(Object obj, Comparator<Object> comp){
            value = obj;
            comparator = comp;
        }
    }
    
    
    
    /**
     * Both the input and the row text are upper-cased, so the containment test ignores case.
     */
    private class SJctrFilterStringContains extends SJctrFilterString{
        public SJctrFilterStringContains(String text){
            super(text.toUpperCase());
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            String targetString = getString(rowData).toUpperCase();
	    	return targetString.contains(value);
        }
    }
    
    /**
     * Whole-text match, ignoring case.
     */
    private class SJctrFilterStringIs extends SJctrFilterString{
        public SJctrFilterStringIs(String text){
            super(text);
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            String targetString = getString(rowData);
            return targetString.equalsIgnoreCase(value);
        }
    }
    
    private class SJctrFilterStringStartWith extends SJctrFilterString{
        private final int length;
        public SJctrFilterStringStartWith(String text){
            super(text);
            length = text.length();
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            String targetString = getString(rowData);
            // regionMatches returns false when the row text is shorter than the input.
            return targetString.regionMatches(true, 0, value, 0, length);
        }
    }
    
    private class SJctrFilterStringEndWith extends SJctrFilterString{
        private final int length;

        public SJctrFilterStringEndWith(String text){
            super(text);
            length = text.length();
        }

        @Override
        public boolean include(Map<String,Object> rowData){
            String targetString = getString(rowData);
            // When the row text is shorter than the input the start offset is negative, and
            // regionMatches then returns false.
            return targetString.regionMatches(true,
                                             targetString.length() - length,                         
                                             value, 
                                             0, 
                                             length);
        }
    }
    
    private abstract class SJctrFilterString implements SJctrFilter{
        protected final String value;
        
        public SJctrFilterString(String text){
            value = text;
        }
    }

    /**
     * Decimal input is clamped: "99999999999999999999" becomes Long.MAX_VALUE. Hex formats from
     * formatHexSet parse in base 16, so "FF" gives 255. Any other format gives 0.
     */
    private long getInputNumber(String text, String regex){

        long num = 0;

        // contains also recognises a widened format that includes FORMAT_DEC as one alternative.
        if(regex.equals(SJctrColumn.FORMAT_DEC) || regex.contains(SJctrColumn.FORMAT_DEC)){
            // text が Long.MAX_VALUE を超えるとみなしたときは　Long.MAX_VALUE とする
            BigInteger max = new BigInteger(Long.toString(Long.MAX_VALUE));
            BigInteger value = max.min(new BigInteger(text));
            num = value.longValue();
            
        }else if(formatHexSet.contains(regex)){
            num = Long.parseLong(text, 16);
        }
        return num;
    }

    private long getInputTime(String text, String regex){

    	long sec = 0;

    	Matcher matcher = Pattern.compile(regex).matcher(text);
    	// Converts to seconds: "1:02:03" gives (1 × 60 + 2) × 60 + 3 = 3723. A non-matching value
    	// gives 0.
    	if(matcher.matches()){
    		int hh = Integer.parseInt(matcher.group(1));
    		int mm = Integer.parseInt(matcher.group(2));
    		int ss = Integer.parseInt(matcher.group(3));
    		
    		// 秒単位で返す
    		sec = ( hh * 60 + mm ) * 60 + ss;
    	}
    	
    	return sec;
    }
    
    /**
     * Uses the default Calendar, so the result depends on the default time zone; clear sets
     * milliseconds to zero, and the month is stored zero-based. Returns 0 when the text does not
     * match.
     */
    private long getInputDate(String text, String regex){
        
        long date = 0;
        
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if(matcher.lookingAt()){
            int YYYY = Integer.parseInt(matcher.group(1));
            int MM = Integer.parseInt(matcher.group(2));
            int DD = Integer.parseInt(matcher.group(3));
            int hh = Integer.parseInt(matcher.group(4));
            int mm = Integer.parseInt(matcher.group(5));
            int ss = Integer.parseInt(matcher.group(6));

            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Calendar is lenient by default, so a month of 13 rolls into the first month of the
            // next year instead of being rejected.
            calendar.set(YYYY, MM - 1, DD, hh, mm, ss);
            date = calendar.getTimeInMillis();
        }
        
        return date;
    }

    /**
     * Parses each group as hex: "00:1A:2B" sets node 0, 0x1A (26) and 0x2B (43). A non-matching
     * value returns an index object left in its default state.
     */
    private Object getInputLdev(String text, String regex){
        SJmoLdevIndex ldevId = new SJmoLdevIndex();

        Matcher matcher = Pattern.compile(regex).matcher(text);
        if(matcher.lookingAt()){
            short node = Short.parseShort(matcher.group(1), 16);
            short cu = Short.parseShort(matcher.group(2), 16);
            short ldev = Short.parseShort(matcher.group(3), 16);
            ldevId.setLdevIndex(node,cu,ldev);
        }

        return ldevId;
    }


    /**
     * Common part of every filter description: the column's full path and a logic type of 1 for
     * text filters or 0 for numeric ones.
     */
    private SJctrDataObject getFilterInfoCom(){
        SJctrDataObject filterInfo = new SJctrDataObject();
        filterInfo.setData(COM_FILTER_NAME, getMyFullPathKey());
        filterInfo.setData(COM_FILTER_LOGIC_TYPE, getFilterType() & FILTER_BIT_STR);
        return filterInfo;
    }

    /**
     * Unit filters advertise the equality formats plus the unit options from the table's unit
     * list.
     */
    private SJctrDataObject getFilterInfoNumUnit(){
        SJctrDataObject filterInfo = getFilterInfoStandardEqual();
        SJctrComboBoxDataModel combo = createUnitComboBox();
        Object nestedList = combo.getDataObject(null);
        filterInfo.setData(COM_FILTER_SEL_VALUE, nestedList);
        return filterInfo;
    }

    private SJctrDataObject getFilterInfoTime(){
        SJctrDataObject filterInfo = getFilterInfoStandard();
        filterInfo.setData(COM_FILTER_VALUE_MAX, getFilterValueMaxList());
        filterInfo.setData(COM_FILTER_VALUE_SEP, getFilterValueSepList());
        return filterInfo;
    }

    private List<Integer> filterTimeMaxList = null;

    /**
     * Cached after the first call; a negative hour limit falls back to 23, giving [23, 59, 59] by
     * default.
     */
    private List<Integer> getFilterValueMaxList(){
        if(filterTimeMaxList != null)
            return filterTimeMaxList;

        int hhMax = getFilterValueHourMax();
        if(hhMax < 0)
            hhMax = FILTER_TIME_HOUR_MAX;

        filterTimeMaxList = new ArrayList<Integer>();
        filterTimeMaxList.add(hhMax);
        filterTimeMaxList.add(FILTER_TIME_MINUTE_MAX);
        filterTimeMaxList.add(FILTER_TIME_SECOND_MAX);
        return filterTimeMaxList;
    }

    /**
     * 時刻のフィルタを適用する際に指定可能なHH部分の最大値を指定します。デフォルト値は 23 です。
     * @return HH の最大値
     */
    public int getFilterValueHourMax() {
        // Hour limit for time filters; overriding it changes the hour regex width, the range check
        // and the advertised maximum.
        return FILTER_TIME_HOUR_MAX;
    }

    private List<String> filterTimeSepList = null;

    /**
     * Cached after the first call; an override that returns null or a list of other than three
     * entries is replaced by the default separators.
     */
    private List<String> getFilterValueSepList(){
        if(filterTimeSepList != null) {
            return filterTimeSepList;
        }
        filterTimeSepList = getFilterValueSep();
        if(filterTimeSepList == null || filterTimeSepList.size() != FILTER_TIME_DEFAULT_SEP_LIST_SIZE) {
            filterTimeSepList = FILTER_TIME_DEFAULT_SEP_LIST;
        }
        return filterTimeSepList;
    }

    /**
     * HH:MM:SS の '時','分','秒' 間の区切り文字を変更します。
     * デフォルトでは、コロン（":"）を返すように実装されています。
     * @return 3つの区切り文字
     */
    public List<String> getFilterValueSep() {
        return FILTER_TIME_DEFAULT_SEP_LIST;
    }

    /**
     * Builds the select option list sorted so that numbers order numerically, using padded sort
     * keys mapped back to the original texts in hmap.
     */
    private SJctrDataObject getFilterInfoSelect(){
        SJctrDataObject filterInfo = getFilterInfoCom();
        
        if(selectFilterData != null){
            String[] filterData = new String[selectFilterData.size()];
            filterData = selectFilterData.toArray(filterData);
         
            Pattern pattern = Pattern.compile(REGEX_MIX_STR);
            
            int length = getZeroPaddingLength();
            StringBuilder pad = new StringBuilder(length);
            
            HashMap<String,String> hmap = new HashMap<String,String>();
            
            for(int iCnt=0;iCnt<filterData.length;iCnt++){
                Matcher matcher;
                boolean bMatch;
                
                String name = filterData[iCnt];

                matcher = pattern.matcher(name);
                String key = name;

                switch(getSortType()){

                // SORT_MIX pads every digit run, so "a10" sorts after "a9".
                case SORT_MIX:
                    StringBuffer buf = new StringBuffer();
                    buf.delete(0, buf.length());

                    while(matcher.find()){
                        pad.delete(0, pad.length());

                        String group = matcher.group();
                        int padNum = length - group.length();
                        for(int i=0;i<padNum;i++){
                            pad.append('0');
                        }
                        pad.append(group);
                        
                        matcher.appendReplacement(buf, pad.toString());
                    }
                    matcher.appendTail(buf);
                    
                    key = new String(buf);
                    filterData[iCnt] = key;
                    hmap.put(key,name);

                    break;

                default:
                    // Other sort kinds pad only values made entirely of digits; {"10", "9", "A"}
                    // becomes keys "0000000010", "0000000009" and "A", which sort to "9", "10",
                    // "A".
                    bMatch = matcher.matches();
                    
                    if(bMatch){
                        pad.delete(0, pad.length());
                        int padNum = length - name.length();
                        for(int i=0;i<padNum;i++){
                            pad.append('0');
                        }
                        pad.append(name);
                        
                        key = new String(pad);
                        
                        filterData[iCnt] = key;
                    }

                    hmap.put(key,name);

                    break;
                }
            }

            // The array now holds sort keys; each is mapped back to its original text when the
            // combo is filled.
            Arrays.sort(filterData);

            SJctrComboBoxDataModel combo =
                    new SJctrComboBoxDataModel(selectFilterData.size());
            for(String name:filterData){
                combo.addItem(hmap.get(name));
            }
            Object nestedList = combo.getDataObject(null);
            filterInfo.setData(COM_FILTER_SEL_VALUE, nestedList);
        }
        return filterInfo;
    }

    // フィルタ入力フォーマットを返す
    private SJctrDataObject getFilterInfoStandard(){
        // Advertises the strict input format only.
        SJctrDataObject filterInfo = getFilterInfoCom();
        filterInfo.setData(COM_FILTER_FORMAT, getInputFormat());
        return filterInfo;
    }

    private SJctrDataObject getFilterInfoStandardEqual(){
        SJctrDataObject filterInfo = getFilterInfoCom();
        filterInfo.setData(COM_FILTER_FORMAT, getInputFormat());

        // Mirrors the widening getFilter applies for LOGIC_EQUAL: unknown markers or blanks, then
        // the strict format, then any available strings.
        StringBuilder formatEqual = new StringBuilder(SJctrColumn.FORMAT_DEC_UNKNOWN + "|" + getInputFormat());

        if (regexFilterAvailableString == null) {
            regexFilterAvailableString = makeRegexFilterAvailableString();
        }
        if(regexFilterAvailableString != FORMAT_NOTHING) {
        	formatEqual.append("|");
        	formatEqual.append(regexFilterAvailableString);
        }
        
        filterInfo.setData(COM_FILTER_FORMAT_EQUAL, formatEqual.toString());
        return filterInfo;
    }
    
    /**
     * Cached result of makeRegexFilterAvailableString; null means not yet built.
     */
    private String regexFilterAvailableString = null;
    
    /**
     * Extra words a numeric equality filter may accept; the default is none.
     */
    protected List<String> getFilterAvailableStrings() {
    	return Collections.<String>emptyList();
    }
    
    /**
     * Joins the available strings into one case-insensitive whole-value regex, e.g. ["ABC", "XYZ"]
     * gives "^(?i)(ABC|XYZ)$". Entries are inserted as regex text, so any metacharacters in them
     * act as regex syntax.
     */
    private String makeRegexFilterAvailableString() {
    	List<String> lstString = getFilterAvailableStrings();
    	
    	if(lstString == null || lstString.isEmpty()) {
    		return FORMAT_NOTHING;
    	}

    	StringBuilder sbRegex = new StringBuilder();
    	sbRegex.append("^(?i)(");
    	for(int i=0; i<lstString.size() ; i++) {
    		if(i > 0) {
    			sbRegex.append("|");
    		}
    		sbRegex.append(lstString.get(i));
    	}
    	sbRegex.append(")$");
    	
		return sbRegex.toString();
	}

    
    /**
     * Called from addColumn when the column is placed under a parent.
     */
    private void setFullPathKey(String key){
        myFullpathKey = key;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference; the steps below give the copy its own
        // mutable parts.
        SJctrColumn cloneColumn = (SJctrColumn)super.clone();
        // Dropping the shared references first makes addColumn start a fresh child map and forces
        // a new comparator bound to the copy.
        cloneColumn.clear();
        if(selectFilterData != null){
            cloneColumn.selectFilterData = new HashSet<String>(selectFilterData);
        }
        // Each child is cloned recursively and re-added, which also sets its table and full path
        // under the copy.
        if(childColumn != null){
            for(SJctrColumn child:childColumn.values()){
                SJctrColumn cloneChild = (SJctrColumn)child.clone();
                cloneColumn.addColumn(cloneChild);
            }
        }

        // The cloned cell object and link action are re-bound to the copy through the setters.
        SJctrColumnCellObject cellObj = getCellObj();
        if(cellObj != null){
            cloneColumn.setCellObj((SJctrColumnCellObject)cellObj.clone());
        }

        SJctrColumnLinkAction linkAction = getLinkAction();
        if(linkAction != null){
            cloneColumn.setLinkAction((SJctrColumnLinkAction)linkAction.clone());
        }

        return cloneColumn;
    }
    
    /**
     * 子カラムのリストを返す。
     * @return 子カラム(追加順。子カラムが無い場合は空のリスト)
     */
    public List<SJctrColumn> getChildColumn() {
        // Returns a new list each call, so changing it does not alter the column tree.
        return (childColumn != null) ? new ArrayList<SJctrColumn>(childColumn.values()) : new ArrayList<SJctrColumn>();
    }

    /**
     * Resets the fields that clone must not share; subclasses overriding it should call this
     * method too.
     */
    protected void clear() {
        childColumn = null;
        cellObj = null;
        linkAction = null;
        myComparator = null;
    }

    public String getScreenId() {
    	return screenId;
    }
    
    public void setScreenId(String id) {
		screenId = id;
	}

    public String getPartsId() {
		return partsId;
	}

    public void setPartsId(String id) {
		partsId = id;
	}

	public SJctrColumnCellObject getCellObj() {
		return cellObj;
	}

	/**
	 * Binds the cell object back to this column so its callbacks read this column's settings.
	 */
	public void setCellObj(SJctrColumnCellObject cellObj) {
		this.cellObj = cellObj;
		if(this.cellObj != null) {
			this.cellObj.setColumn(this);
		}
	}
	
	public SJctrColumnLinkAction getLinkAction() {
		return linkAction;
	}

	/**
	 * Binds the link action back to this column as setCellObj does.
	 */
	public void setLinkAction(SJctrColumnLinkAction linkAction) {
		this.linkAction = linkAction;
		if(this.linkAction != null) {
			this.linkAction.setColumn(this);
		}
	}

    public boolean getShowColumn(){
        return showColumn;
    }

    /**
     * A column with supportColumn set to false is never shown by default, whatever
     * showColumnDefault holds.
     */
    public boolean getShowColumnDefault(){
        boolean ret = showColumnDefault;
        if (supportColumn == false) {
            ret = false;
        }
        return ret;
    }

    public void setShowColumn(boolean showColumn){
        this.showColumn = showColumn;
    }

    public void setShowColumnDefault(boolean showColumn){
        this.showColumnDefault = showColumn;
    }

    /**
     * Besides the default visibility, the second argument is stored into gettingHiddenColumnData.
     */
    public void setShowColumnDefault(boolean showColumn, boolean gettingColumnData){
        this.showColumnDefault = showColumn;
        this.gettingHiddenColumnData = gettingColumnData;
    }

    public boolean getGettingColumnData(){
        return gettingColumnData;
    }

    public boolean getGettingHiddenColumnData(){
        return gettingHiddenColumnData;
    }

    public void setGettingColumnData(boolean gettingColumnData){
        this.gettingColumnData=gettingColumnData;
    }

    public void setGettingHiddenColumnData(boolean gettingHiddenColumnData){
        this.gettingHiddenColumnData=gettingHiddenColumnData;
    }

    public boolean getShowColumnAlways(){
        return showColumnAlways;
    }

    public void setShowColumnAlways(boolean showColumn){
        showColumnAlways = showColumn;
    }

    public boolean getSupportColumn(){
        return supportColumn;
    }

    /**
     * Also affects getShowColumnDefault, which returns false while this is false.
     */
    public void setSupportColumn(boolean supportColumn){
        this.supportColumn = supportColumn;
    }
    
}
