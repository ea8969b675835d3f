/*
 * Loads one CSV file from the manager's input directory and answers lookups on it by column name.
 * Row 0 is kept as the title row, row 1 as the column-name row, and every later row as data.
 * init(String, boolean) must run first, because it fills the title, columns, column map, data list
 * and key map that every lookup and validate() read. When the file is absent, these are set to
 * empty values, so lookups give "", blank records or empty lists instead of failing. Subclasses
 * supply the CSV name, optional key columns and an init() hook that runs at the end of loading.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * CSVファイルクラスの基底クラスです。 <br/>
 * 以下の機能を実装しています。
 * <li>csv読込処理<br/>
 * csvファイルの検索、全件getもしくは取得行/列指定getを行います。</li>
 * <li>精度判定処理<br/>
 * 対象となるファイルのタイトル・カラムの組み合わせが <br/>
 * 精度定義と一致しているかを判定します。</li>
 *
 */
public abstract class SJdtCSVWrapperBase {

	private static Logger logger = Logger.getLogger(SJdtCSVWrapperBase.class.getName());

	/** タイトル行レコード */
	private String[] csvTitleRecord =null;
	
	/** カラム行レコード */
	private String[] csvColumnRecord =null;

	/** 抽出対象レコードリスト（タイトル行、カラム行を除く） */
	protected List<String[]> csvDataList = null;
	
	/** 抽出対象レコードマップ（一意キー項目設定時のみ有効） */
	protected Map<String,String[]> keyRecordMap = null;
	
	/** ファイル存在フラグ(true:存在する, false:存在しない) */
	protected  boolean fileExist = true;

	/** カラムマップ */
	private Map<String,Integer> csvColumnMap = null;
	
	/** 数値判定用の正規表現 */
	protected static final String NUMBER_REGEX = "^[0-9]+$";

	/** 数値（小数点有り）判定用の正規表現 */
	protected static final String NUMBER_INCLUDED_DOT_REGEX = "^[0-9]+$|^[0-9]+[.]?[0-9]+$";
	
	/** CSVファイル名の表示フォーマット */
	private static final String CSV_FILE_FORMAT = "%-19s";
	
	/** CSV行数の表示フォーマット */
	private static final String CSV_ROWS_FORMAT = "%6s";

	/** 複数キー設定時の区切り文字 */
	protected static final String KEY_VALUE_SEPARATOR = ",";
	
	
	/**
	 * ファイル存在チェック結果を取得します。
	 *
	 * @return ファイル存在フラグ(true:存在する, false:存在しない)
	 */
	public boolean isFileExists(){
		// The flag starts as true, so it reports true until init finds the file missing.
		return fileExist;
	}
	
    /**
    * 初期化・CSVファイルの読み込み処理を行います。
    */
	public void init(String csvFileName,boolean squeeze) throws SJdtRPTDTException {

		// CSVファイルPATH
		String csvFilePath = SJdtCSVWrapperManager.inputDir + csvFileName;

		// The path is a plain concatenation with no separator added, so inputDir must already end
		// with one.
		File csvFile = new File(csvFilePath);

		if (csvFile.exists()) {

			List<String[]> csvAllDataList = null;
			// Without squeeze, all rows are always read. With squeeze, a "<csvName>.usedata"
			// validator entry switches to the filtered read, and if that entry is missing the full
			// read is used.
			if (! squeeze) {
				// CSVファイルの読込(CSVの全データ)
				csvAllDataList = SJdtCSVWrapperManager.getCsvData(csvFilePath);
			}else{
				// USE_LINE_DATAがnull以外ならCSVから使用データを絞る
				String USE_LINE_DATA = SJdtCSVWrapperManager.getValidatorValue(getCsvName() + ".usedata");
				if (USE_LINE_DATA == null) {
					// CSVファイルの読込(CSVの全データ)
					csvAllDataList = SJdtCSVWrapperManager.getCsvData(csvFilePath);
				}else{
					// CSVファイルの読込(CSVの使用データ)
					csvAllDataList = SJdtCSVWrapperManager.getCsvData_onlyUseData(getCsvName(),csvFilePath);
				}
			}
	
			// A file that exists but has only 0 or 1 rows lacks the column row that every lookup
			// depends on, so it is logged and rejected.
			if (csvAllDataList.size() < 2) {
				logger.severe("csvFileName=[" + csvFileName + "], rowsLength=[" + csvAllDataList.size() + "]");
				throw new SJdtRPTDTException();
			}

			// タイトル行
			csvTitleRecord = csvAllDataList.get(0);

			// カラム行
			csvColumnRecord = csvAllDataList.get(1);
			
			// カラム行のマップ
			csvColumnMap = SJdtCSVWrapperManager.getCsvColumnMap(csvColumnRecord);

			// 対象CSV行(0行目・1行目を除く)
			csvDataList = csvAllDataList.subList(2, csvAllDataList.size());

			// 一意キー項目を設定している場合のみMap生成
			keyRecordMap = getKeyColumnArray().length > 0 ? getMatchedAllRecordMap(getKeyColumnArray()) : getDefaultMatchedRecordMap(); 

			//  ファイルの存在フラグ
			fileExist = true;

		} else {
			
			// For a missing file the column map is empty, so getColumnIndex returns -1 for every
			// name and getDefaultRecordValue gives a zero-length array.
			csvTitleRecord = new String[] {""};
			csvColumnRecord = new String[] {""};
			csvColumnMap = new HashMap<String,Integer>();
			csvDataList = new ArrayList<String[]>();
			// The key map is still the defaulting kind, so getKeyRecord returns a blank record
			// rather than null.
			keyRecordMap = getDefaultMatchedRecordMap();
			
			//  ファイルの存在フラグ
			fileExist = false;
		}

		// CSVファイルの初期化処理が必要な場合子クラスで実装
		init();
		
		// CSV読込ログ出力
		logger.info("load=[" + String.format(CSV_FILE_FORMAT, csvFileName) + "], " + "rows=[" + String.format(CSV_ROWS_FORMAT, csvDataList.size()) + "], " + SJdtRPTDTUtils.getMemoryInfo());

	}
	
	/**
     * 検証処理を行います。
     * タイトル行・カラム行の精度が想定している精度定義と同一かを判定します。
     */
	public void validate() throws SJdtRPTDTException {

		// The model is appended to the column key only, so each model can have its own column
		// definition while sharing one title definition.
		String model = SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo());
		
		// タイトル行
		validateTitle(getCsvName() + ".title");
		
		// カラム行
		validateColumn(getCsvName() + ".column" + model);
		
	}

    /**
    * タイトル行の精度を判定します。
    *
    * @param titleKey CSV精度定義のキー
    */
	private void validateTitle(String titleKey) throws SJdtRPTDTException {
		
		// The result is dereferenced, so a title definition must exist for this CSV. Only the
		// first cell of the title row is compared, and the match must be exact.
		String validatorStr = SJdtCSVWrapperManager.getValidatorValue(titleKey);
		
		// タイトル行の1カラム目のみ使う
		String title = csvTitleRecord[0];

		if (!validatorStr.equals(title)) {
			logger.severe("csvName=[" + getCsvName() + "], validatorStr=[" + validatorStr + "], title=[" + title + "]");
			throw new SJdtRPTDTException();
		}
	}

	/**
     * カラム行の精度を判定します。
     *
     * @param columnKey CSV精度定義のキー
     */
	private void validateColumn(String columnKey) throws SJdtRPTDTException {
		
		String line = SJdtCSVWrapperManager.getValidatorValue(columnKey);
				
		// A limit of -1 keeps trailing empty entries, so "A,B," yields three entries, and the last
		// one requires an empty column name to be present.
		String [] validatorStrArray = line.split(",",-1);
		
		// Each defined name only has to appear somewhere in the column row; order and extra
		// columns are ignored. For example, "Port,LDEV" passes against "LDEV,Port,Size" and fails
		// at "LDEV" against "Port,Size".
		for(String validatorStr : validatorStrArray) {
		
			boolean isColumnMatched = false;
		
			// どれでもよいのでマッチするカラムがあれば次に行く。マッチしなかったらエラー
			for(String column : csvColumnRecord) {		
			
				if (validatorStr.equals(column)) {
					isColumnMatched = true;
				}
			}
			
			if(!isColumnMatched) {
				logger.severe("csvName=[" + getCsvName() + "], validatorStr=[" + validatorStr + "]");
				throw new SJdtRPTDTException();
			}
		}
	}

    /**
     * CSV名を取得して返します。CSV名は子クラスで実装
     *
     * @return CSV名
     */
    abstract public String getCsvName();
	
    /**
     * 一意(単一/複数)キーとして使用するカラムを返します。カラム名は子クラスで実装
     *
     * @return 一意キーの設定カラム名
     */

    public String[] getKeyColumnArray(){
    	 // An empty array makes init build an empty defaulting key map. Subclasses that return
    	 // column names get keys built from those columns' values in this order.
    	 return new String[]{};
    }

    /**
     * 初期化処理を行います。初期化処理は子クラスで実装
     */
    public void init(){
   	
    }
    
	/**
     * レコード取得、ダミーレコードを返します。<br>
     * ファイル未存在時・一致レコード未存在・対象カラム未存在を想定
     *
     * @return String[] ダミーレコード
     */
	public String[] getDefaultRecordValue() {
		
		// The blank record has one "" per entry in the column map, so getValue on it returns ""
		// for every known column.
		String[] defaultValue = new String[csvColumnMap.size()];
		Arrays.fill(defaultValue, "");
		return defaultValue;
	}
	
    /**
     * searchStrに対するデータ不存在時のnullを返さないようにするためのデフォルトMap<br>
     *
     * @return Map<String,String[]> 一意キー設定＋ファイル未存在時
     */
	public Map<String,String[]> getDefaultMatchedRecordMap() {

		// Only get is overridden. containsKey still reports only real keys, which the map builders
		// below rely on to keep the first record for each key.
		Map<String,String[]> map = new HashMap<String,String []>(){

			private static final long serialVersionUID = 1L;

			@Override
			public String [] get(Object obj){
				// A missing key produces a new blank record on each call, and that record is not
				// stored in the map.
				String [] oneRecord = super.get(obj);
				if(oneRecord == null){
					oneRecord = getDefaultRecordValue();
				}
				return oneRecord;
			}
		};
		return map;
	}

    /**
     * searchStrに対するデータ不存在時のnullを返さないようにするためのデフォルトMap<br>
     *
     * @return Map<String,List<String[]>> 一意キー設定＋ファイル未存在時
     */
	public Map<String,List<String []>> getDefaultMatchedExistsRecordMap() {

		// A missing key returns a new empty list that is not stored, so adding to that list leaves
		// the map unchanged.
		Map<String,List<String[]>> map = new HashMap<String,List<String []>>(){

			private static final long serialVersionUID = 1L;

			@Override
			public List<String []> get(Object obj){
				List<String []> recordList = super.get(obj);
				if(recordList == null){
					recordList = new ArrayList<String[]>();
				}
				return recordList;
			}
		};
		return map;
	}
	
	/**
     * CSVレコードから指定行・指定カラムの値を取得して返します。<br>
     * 行・カラム番号はCSVのタイトル・カラムを除く番号です。つまり、0から始まります。
     * @param rowIndex 行のインデックス(0始まり)
     * @param columnIndex カラムのインデックス(0始まり)
     * @return レコード値
     */
	private String getValue(int rowIndex, int columnIndex) {
		// No bounds check is made here; a column index past the end of a short row throws
		// ArrayIndexOutOfBoundsException.
		return csvDataList.get(rowIndex)[columnIndex];		
	}
		
	/**
     * CSVレコードから指定行・指定カラムの値を取得して返します。
     * カラム名からカラムのインデックスを取得しています。
     * @param rowIndex 行のインデックス(0始まり)
     * @param columnName カラム名
     * @return レコード値
     */
	public String getValue(int rowIndex, String columnName) {
		int columnIndexNo = getColumnIndex(columnName);
		// An unknown column name gives "" instead of an exception.
		if (columnIndexNo == -1) return "";
		return getValue(rowIndex, columnIndexNo);
	}
	
	/**
     * カラム名からカラムのインデックスを取得して、指定した1行から値を取得して返します。
     * @param record 1行
     * @param targetColumn カラム名
     * @return レコード値
     */
	public String getValue(String[] record, String targetColumn) {
		int columnIndexNo = getColumnIndex(targetColumn);
		// A known column past the end of a short row, such as a blank line, gives "" as well.
		if (columnIndexNo == -1 || columnIndexNo >= record.length) return "";
		return record[columnIndexNo];
	}
	
	/**
     * keyColumnValueを対象にgetTargetColumnの値を取得して返します。
     * @param keyColumnValue カラム値(ex:元データ内の"SCSI LUN"に対する所望の"3"を指定)
     * @param getTargetColumn カラム名(ex:元データ内の1行目にある"LDEV"を指定)
     * @return keyColumnValueに一致したレコードのgetTargetColumnの値
     */
	public String getKeyRecordColumnValue(String keyColumnValue, String getTargetColumn) {
		// getKeyRecord never returns null here, so an unknown key reaches getValue as a blank or
		// zero-length record and yields "".
		String[] keyRecord = getKeyRecord(keyColumnValue);
		return getValue(keyRecord,getTargetColumn);
	}
	
	/**
     * CSVレコードから指定行のレコードを返します。
     * @param rowIndex 行のインデックス(0始まり)
     * @return レコード
     */
	public String[] getRecord(int rowIndex) {
		return csvDataList.get(rowIndex);
	}

	/**
     * CSVレコードから一意キーを指定して該当する1レコードを返します。
     * @param keyColumnValue カラム値
     * @return レコード
     */
	public String[] getKeyRecord(String keyColumnValue) {
		// The key must be built exactly as init built it: the getKeyColumnArray column values
		// joined with KEY_VALUE_SEPARATOR.
		return keyRecordMap.get(keyColumnValue);
	}

	/**
     * CSVレコードからカラムのインデックス番号を取得して返します。
     * @param columnName カラム名
     * @return カラム番号
     */
	public int getColumnIndex(String columnName) {
		Integer integer = csvColumnMap.get(columnName);
		// -1 is the "no such column" signal that getValue and isColumnExist check for.
		if (integer==null) return -1;
		
		return integer;
	}
	
	/**
     * CSVレコードのリストを返します。
     * @return レコードのリスト
     */
	public List<String[]> getCsvDataList() {
		// This is the same list every lookup reads, so changes made through it are seen by all
		// later lookups.
		return csvDataList;
	}

	/**
     * CSVレコードのリストのサイズを返します
     * @return レコードのリストのサイズ
     */
	public int getCsvDataListSize(){
		return csvDataList.size();
	}

	/**
     * 指定カラムの値をキーとしたレコードMapを返します。
     * @param targetColumn カラム名
     * @return レコード
     */
	public Map<String,String[]> getMatchedAllRecordMap(String targetColumn) {

		// 1行 
		String[] record;
		// 比較元値
		String value;
		
		// マップ初期化
		Map<String,String[]> map = getDefaultMatchedRecordMap();

		// Rows with an empty or unknown column are skipped, and the first row for each value wins.
		// For example, values "1", "1", "" give a single entry "1" mapped to the first row.
		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, targetColumn);

			if (StringUtils.isNotEmpty(value) && !map.containsKey(value)) {
				map.put(value, record);
			}
			
		}
		return map;			
	}
	
	/**
     * 複数カラムの値を区切り文字で連結した値をキーとしたレコードMapを返します。
     * @param targetColumnArray カラム名
     * @return レコード
     */
	public Map<String,String[]> getMatchedAllRecordMap(String[] targetColumnArray) {

		// 1行 
		String[] record;
		// 比較元値
		String value;
		
		// マップ初期化
		Map<String,String[]> map = getDefaultMatchedRecordMap();

		for (String[] str : csvDataList) {
			
			record = str;
			
			List<String> valueList = new ArrayList<String>();

			for(int i = 0; i < targetColumnArray.length; i++ ){
				
				value = getValue(record, targetColumnArray[i]);
				
				valueList.add(value);
			}
			
			// The key is made from the values in targetColumnArray order, with KEY_VALUE_SEPARATOR
			// passed as the separator.
			String keyColumnValue = SJdtRPTDTUtils.getAddSeparatorStr(valueList, KEY_VALUE_SEPARATOR);
			
			// As in the single-column form, only the first row for each joined key is kept.
			if (StringUtils.isNotEmpty(keyColumnValue) && !map.containsKey(keyColumnValue)) {
				map.put(keyColumnValue, record);
			}
			
		}
		return map;			
	}

	/**
     * 指定カラムの値ごとにレコードをまとめたMapを返します。
     * @param targetColumn カラム名
     * @return レコードのリストのMap
     */
	public Map<String,List<String[]>> getMatchedSameAllRecordMap(String targetColumn) {

		// 1行 
		String[] record;
		// 比較元値
		String value;
		
		// マップ初期化
		Map<String,List<String[]>> map = getDefaultMatchedExistsRecordMap();

		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, targetColumn);

			// A non-empty value seen for the first time starts a new list. Any other value goes to
			// the else branch.
			if (StringUtils.isNotEmpty(value) && !map.containsKey(value)) {
				
				List<String []> machedList = new ArrayList<String[]>();
				machedList.add(record);
				
				map.put(value, machedList);
			} else {
				// For an empty value, get returns a new unstored list, so rows whose column is
				// empty or unknown are dropped rather than grouped.
				map.get(value).add(record);
			}
			
		}
		return map;			
	}
	
	/**
     * CSVレコード全行の指定カラム値を重複なしでMapのキーに格納して返します。
     * @param searchTargetColumn カラム名
     * @return カラム値をキーとしたMap
     */
	public Map<String,String> getAllRecordColumnValueSetMap(String searchTargetColumn) {
		
		// 1行 
		String[] record;
		// 比較元値
		String value;

		// マップ初期化
		Map<String,String> map = new LinkedHashMap<String,String>();
		
		
		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, searchTargetColumn);

			if (StringUtils.isNotEmpty(value)) {
				// The LinkedHashMap serves as an ordered set: keys keep first-seen order, the null
				// values are unused, and empty values are skipped.
				map.put(value, null);
			}
			
		}
		
		return map;
	}

	/**
     * CSVレコード全行の指定カラム値を重複なしのListで返します。
     * @param searchTargetColumn カラム名
     * @return カラム値のリスト
     */
	public List<String> getAllRecordColumnValueSet(String searchTargetColumn) {
		
		Map<String,String> map = getAllRecordColumnValueSetMap(searchTargetColumn);
				
		return new ArrayList<String>(map.keySet());
	}
	
	/**
     * CSVレコード全行から一致したレコードを取得します。
     * @param searchStr 検索文字列
     * @param targetColumn 対象カラム
     * @return 一致するレコード一覧
     */
	public List<String[]> getMatchedAllRecord(String searchStr, String targetColumn) {

		// 結果
		List<String[]> matchedRecordList = new ArrayList<String[]>();
		
		// 1行 
		String[] record;
		// 比較元値
		String value;

		// The comparison is exact and case-sensitive. A null searchStr throws, and an unknown
		// column gives "", which matches only a searchStr of "".
		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, targetColumn);

			// 一致チェック
			if (searchStr.equals(value)) {
				matchedRecordList.add(record);
			}
		}	
		
		return matchedRecordList;
	}

	/**
     * 事前に取得したレコードから一致したレコードを取得します。
     * @param searchStr 検索文字列
     * @param targetColumn 対象カラム
     * @param recordList 検索対象のレコード一覧
     * @return 一致するレコード一覧
     */
	public List<String[]> getMatchedAllRecord(String searchStr, String targetColumn,List<String []> recordList) {
		
		// 結果
		List<String[]> matchedRecordList = new ArrayList<String[]>();
		
		// A null list gives an empty result instead of an exception.
		if (recordList == null) return matchedRecordList;
		
		for (String[] str : recordList) {
			
			// 比較元値
			String value = getValue(str, targetColumn);
			
			// 一致チェック
			if (searchStr.equals(value)) {
				matchedRecordList.add(str);
			}
		}
		
		return matchedRecordList;
	}
	
	/**
     * CSVレコード全行から前方一致行のみ取得します
     * @param searchStr 検索文字列
     * @param targetColumn 対象カラム
     * @return 一致するレコード一覧
     */
	public List<String[]> getPrefixMatchedAllRecord(String searchStr,String targetColumn) {

		// 結果
		List<String[]> matchedRecordList = new ArrayList<String[]>();
		
		// 1行 
		String[] record;
		// 比較元値
		String value;

		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, targetColumn);

			// 一致チェック
			if (value.startsWith(searchStr)) {
				matchedRecordList.add(record);
			}
		}	
		
		return matchedRecordList;
	}
	
	/**
     * CSVレコード全行の中から一致した複数レコードを取得します。
     * @param searchStrList 検索文字列一覧
     * @param targetColumn 対象カラム
     * @return searchStrList内のどれかに一致するレコード一覧
     */
	public List<String[]> getMatchedAllRecord(String[] searchStrList, String targetColumn) {

		// 結果
		List<String[]> matchedRecordList = new ArrayList<String[]>();
		
		// 1行 
		String[] record;
		// 比較元値
		String value;

		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, targetColumn);

			for (String searchStr : searchStrList) {
				// 一致チェック
				if (searchStr.equals(value)) {
					matchedRecordList.add(record);
					// The break adds each row at most once, even if several search strings equal
					// its value.
					break;
				}
			}
		}	
		
		return matchedRecordList;
	}
	
	/**
     * CSVレコードから一致したレコードを1つ取得します。見つからない場合はダミーレコードを返します。
     * @param searchStr 検索文字列
     * @param searchTargetColumn 対象カラム
     * @return 一致するレコード
     */
	public String[] getMatchedOneRecord(String searchStr, String searchTargetColumn) {
		
		// 結果
		String[] result = getDefaultRecordValue();
		
		// 比較元値
		String value;

		// The first matching row is returned. If no row matches, the result stays a blank record
		// sized to the column map.
		for (String[] str : csvDataList) {
			
			value = getValue(str, searchTargetColumn);

			// 一致チェック
			if (searchStr.equals(value)) {
				
				result = str;
				break;
			}
		}			
		return result;
	}
	
	/**
	 * CSVレコードから一致したレコードを1つ取得します。
	 * 対象ファイルが存在しないときにも判定できるように、見つからない場合はnullを返す。
	 * @param searchStr 検索文字列
	 * @param searchTargetColumn 対象カラム
	 * @return 一致するレコード、見つからない場合はnull
	 */
	public String[] getMatchedExistsOneRecord(String searchStr, String searchTargetColumn) {
		
		// 結果
		String[] result = null;
		
		// 比較元値
		String value;

		// Null is returned when nothing matches, which includes a missing file, since its data
		// list is empty.
		for (String[] str : csvDataList) {
			
			value = getValue(str, searchTargetColumn);

			// 一致チェック
			if (searchStr.equals(value)) {
				
				result = str;
				break;
			}
		}			
		return result;
	}
	
	/**
     * CSVレコード全行から一致したカラム値を取得します。
     * @param searchStr 検索文字列
     * @param searchTargetColumn 対象カラム
     * @param getTargetColumn 取得したいカラム
     * @return 一致するカラム値一覧
     */
	public List<String> getMatchedAllRecordColumnValue(String searchStr, String searchTargetColumn, String getTargetColumn) {

		// 結果
		List<String> result = new ArrayList<String>();
		
		// 1行 
		String[] record;
		// 比較元値
		String value;

		// One value is added per matching row, in file order, with duplicates and "" kept.
		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, searchTargetColumn);

			// 一致チェック
			if (searchStr.equals(value)) {
				result.add(getValue(record, getTargetColumn));
			}
		}			
		return result;
	}

	/**
     * CSVレコードから一致したカラム値を1つだけ取得します。
     * @param searchStr 検索文字列
     * @param searchTargetColumn 対象カラム
     * @param getTargetColumn 取得したいカラム
     * @return 一致するカラム値
     */
	public String getMatchedOneRecordColumnValue(String searchStr, String searchTargetColumn, String getTargetColumn) {
		
		// 結果
		String result = "";
		
		// 1行 
		String[] record;
		// 比較元値
		String value;

		for (String[] str : csvDataList) {
			
			record = str;
			value = getValue(record, searchTargetColumn);

			// 一致チェック
			if (searchStr.equals(value)) {
				// Only the first match counts. The result stays "" if no row matches or if the
				// wanted column is unknown.
				result = getValue(record, getTargetColumn);
				break;
			}
		}			
		return result;
	}

	/**
     * List＜String＞とCSVレコード全行を比較して、集合の重複取り除き、一致したカラム値の集合を取得します。
     * @param set 集合
     * @param searchTargetColumn 対象カラム
     * @param getTargetColumn 取得したいカラム
     * @return 一致するカラム値を重複なし集合で返す
     */
	public List<String> getMatchedAllRecordColumnValueSet(List<String> set, String searchTargetColumn, String ...getTargetColumn) {
		
		// LinkedHashMap
		Map<String,String> map = new LinkedHashMap<String,String>();

		// 1行 
		String[] record;
		// 比較元値
		String value;

		// Every row is scanned once per search value, so the cost is the set size times the row
		// count. The result follows search order, then row order, then getTargetColumn order, with
		// duplicates and empty values removed.
		for (String searchStr : set) {
			for (String[] str : csvDataList) {
				
				record = str;		
				value = getValue(record, searchTargetColumn);

				// 一致チェック
				if (searchStr.equals(value)) {
					
					for(String column : getTargetColumn){
						
						String key = getValue(record, column);
						
						if (StringUtils.isNotEmpty(key)) {
							map.put(key, null); 
						}
					}
				}
			}
		}
		
		return new ArrayList<String>(map.keySet());
	}
	
	/**
     * List＜String＞の各値を一意キーとしてレコードを検索し、重複を取り除いたカラム値の集合を取得します。
     * @param set 集合
     * @param getTargetColumn 取得したいカラム
     * @return 一致するカラム値を重複なし集合で返す
     */
	public List<String> getMatchedAllKeyRecordColumnValueSet(List<String> set, String getTargetColumn) {

		// LinkedHashSet
		Set<String> result = new LinkedHashSet<String>();

		for (String searchStr : set) {
			
			// Each search value is used as a key-map key. An unknown key gives "", which the check
			// below skips.
			String value = getKeyRecordColumnValue(searchStr,getTargetColumn);
			
			if(StringUtils.isNotEmpty(value)){
				
				if (!result.contains(value)) {
					result.add(value);
				}
			}
		}
		
		return new ArrayList<String>(result);
	}

	/**
	 * 1つのカラムが存在しているかを返す。
	 *
	 * @param getTargetColumn カラム名
	 * @return boolean 存在の有無を返す
	 */
	public boolean isColumnExist(String getTargetColumn){
		
		// 返り値
		boolean result = false;
		
		// カラムインデックス
		int columnIndex = getColumnIndex(getTargetColumn);
		
		if(columnIndex != -1){
			result = true;
		}
		
		return result;
	}	
}
