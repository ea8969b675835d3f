package lanvivan.sn2.rptdt.csv;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import lanvivan.sn2.rptdt.csv.wrapper.SJdtCSVWrapperBase;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;

public class SJdtCSVWrapperManager {

	private static Logger logger = Logger.getLogger(SJdtCSVWrapperManager.class.getName());
	public static String inputDir = null;

	private static Properties validatorProc = null;
	/**
	 * Shared by every caller; registering a second wrapper under the same file name replaces the
	 * first.
	 */
	private static Map<String, SJdtCSVWrapperBase> csvDataMap = new HashMap<String, SJdtCSVWrapperBase>();

	/**
	 * Marks a usedata column that the header row lacks; real indices are 0 or more, so -1 cannot
	 * collide with them.
	 */
	private static int NOTHING_DATA = -1;

	/**
	 * 入力ディレクトリを設定します。
	 *
	 * @param dir 入力ディレクトリ
	 */
	public static void setInputDir(String dir) {
		inputDir = dir;
	}
	/**
	 * 検証用プロパティを設定します。
	 * @param proc 検証用プロパティ
	 */
	public static void setValidatorData(Properties proc) {
		validatorProc = proc;
	}

	/**
	 * 検証用プロパティを取得します。
	 * @param key 検証用プロパティKey
	 * @return  検証用プロパティ値
	 */
	public static String getValidatorValue(String key) {
		// Properties.get returns Object, hence the cast; a key that is absent yields null.
		return (String)validatorProc.get(key);
	}

	/**
	 * CSV解析ラッパーをまとめる
	 * @param csvFileName CSVファイル名
	 * @param csvWrapper CSV解析クラス
	 */
	public static void setCsvWrapper(String csvFileName, SJdtCSVWrapperBase csvWrapper) {
		csvDataMap.put(csvFileName, csvWrapper);
	}
	/**
	 * CSV解析ラッパーを取得
	 * @param csvFileName CSVファイル名
	 * @return CSV解析クラス
	 */
	public static SJdtCSVWrapperBase getCsvWrapper(String csvFileName) {
		return csvDataMap.get(csvFileName);
	}

	/**
	 * 検証用プロパティの「CSVファイル名.usedata」に記載されたカラムだけを取得
	 *
	 * @param csvFileName
	 *            CSVファイル名
	 * @param csvFilePath
	 *            CSVファイルパス
	 * @return CSVデータ
	 * @throws SJdtRPTDTException
	 */
	public static List<String[]> getCsvData_onlyUseData(String csvFileName, String csvFilePath) throws SJdtRPTDTException {
		List<String[]> csvData = new ArrayList<String[]>();

		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			fis = new FileInputStream(csvFilePath);
			isr = new InputStreamReader(fis, "utf-8");
			br = new BufferedReader(isr);

			// 1行目はそのまま格納
			String lineDataFirstLow = br.readLine();
			// A limit of -1 keeps trailing empty fields, so "a,b," becomes three elements: "a",
			// "b" and "".
			String[] csvDataFirstLow = lineDataFirstLow.split(",", -1);
			csvData.add(csvDataFirstLow);

			// 2行目(カラム名)の切り離し
			String lineDataSecondLow = br.readLine();
			// The header row only locates columns and is not added as it is; this method needs at
			// least two lines in the file.
			String[] csvDataSecondLow = lineDataSecondLow.split(",", -1);

			// 使用カラムの位置を特定する
			String useLineData = getValidatorValue(csvFileName + ".usedata");
			// For usedata "id,name" and header "name,x,id", the loop yields useCsvIndex {2, 0}.
			String[] useCsvDataColumn = useLineData.split(",", -1);
			String[] useCsvColumnRecord = new String[useCsvDataColumn.length];
			int[] useCsvIndex = new int[useCsvDataColumn.length];
			for (int useIndex=0; useIndex<useCsvDataColumn.length; useIndex++) {
				useCsvIndex[useIndex] = NOTHING_DATA;
				// An empty string keeps the header record at the usedata length even for an absent
				// column, while data rows leave null in that slot.
				useCsvColumnRecord[useIndex] = "";
				for (int csvIndex=0; csvIndex<csvDataSecondLow.length; csvIndex++) {
					if (useCsvDataColumn[useIndex].equals(csvDataSecondLow[csvIndex])) {
						useCsvIndex[useIndex] = csvIndex;
						useCsvColumnRecord[useIndex] = csvDataSecondLow[csvIndex];
						// With duplicate header names, the first match wins.
						break;
					}
				}
			}
			// The second returned element lists the usedata names in usedata order, with "" for
			// any not found.
			csvData.add(useCsvColumnRecord);

			// 3行目以降
			String lineDataThirdLow = "";
			while ((lineDataThirdLow = br.readLine()) != null) {
				String[] csvDataThirdLow = lineDataThirdLow.split(",", -1);
				// Each projected row has the usedata length whatever its input width; for example,
				// row "1,x,A" with indices {2, 0} becomes {"A", "1"}.
				String[] useCsvData = new String[useCsvDataColumn.length];
				for (int useIndex=0; useIndex<useCsvDataColumn.length; useIndex++) {
					// Both checks guard the lookup: an absent column leaves null in that slot.
					if (useCsvIndex[useIndex] != NOTHING_DATA && useCsvIndex[useIndex] < csvDataThirdLow.length) {
						// A data row shorter than the header leaves null for the missing columns.
						useCsvData[useIndex] = csvDataThirdLow[useCsvIndex[useIndex]];
					}
				}
				csvData.add(useCsvData);
			}
		} catch (FileNotFoundException e) {
			logger.severe("filePath=[" + csvFilePath + "]");
			throw new SJdtRPTDTException(e);
		} catch (UnsupportedEncodingException e) {
			logger.severe("filePath=[" + csvFilePath + "]");
			throw new SJdtRPTDTException(e);
		} catch (IOException e) {
			logger.severe("filePath=[" + csvFilePath + "]");
			throw new SJdtRPTDTException(e);
		} finally {
			// Errors while closing are only logged, so a list built by then is still returned.
			try {
				if (fis != null) {
					fis.close();
				}
				if (isr != null) {
					isr.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				logger.warning(e.getMessage());
			}
		}
		return csvData;
	}

	/**
	 * CSVファイルを解析してデータを取得
	 *
	 * @param csvFilePath
	 *            CSVファイルパス
	 * @return CSVデータ
	 * @throws SJdtRPTDTException
	 */
	public static List<String[]> getCsvData(String csvFilePath) throws SJdtRPTDTException {
		List<String[]> csvData = new ArrayList<String[]>();

		// Failures inside getLineList reach the caller as SJdtRPTDTException.
		List<String> lineList = getLineList(csvFilePath, "utf-8");

		String[] lineArray = lineList.toArray(new String[0]);
		for (String line : lineArray) {
			// Every line, the header included, is split the same way, giving one array per line in
			// file order.
			String[] s = line.split(",", -1);
			csvData.add(s);
		}
		return csvData;
	}

	/**
	 * 指定ファイル内の行を読み込む
	 *
	 * @param filePath
	 *            ファイルパス
	 * @param encoding
	 *            エンコーディング
	 * @return 行データ
	 * @throws SJdtRPTDTException
	 */
	public static List<String> getLineList(String filePath, String encoding) throws SJdtRPTDTException {
		List<String> lineList = new ArrayList<String>();

		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			fis = new FileInputStream(filePath);
			isr = new InputStreamReader(fis, encoding);
			br = new BufferedReader(isr);

			String str = null;
			// readLine strips line terminators, so each stored line holds only its text.
			while ((str = br.readLine()) != null) {
				lineList.add(str);
			}
		} catch (FileNotFoundException e) {
			logger.severe("filePath=[" + filePath + "]");
			throw new SJdtRPTDTException(e);
		} catch (UnsupportedEncodingException e) {
			logger.severe("filePath=[" + filePath + "]");
			throw new SJdtRPTDTException(e);
		} catch (IOException e) {
			logger.severe("filePath=[" + filePath + "]");
			throw new SJdtRPTDTException(e);
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (isr != null) {
					isr.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				logger.warning(e.getMessage());
			}
		}
		return lineList;
	}

	/**
	 * カラム名からインデックスを特定
	 *
	 * @param columnArray
	 *            カラム名
	 * @return カラム名とインデックスのマップ
	 */
	public static Map<String, Integer> getCsvColumnMap(String[] columnArray) {
		Map<String, Integer> columnMap = new HashMap<String, Integer>();
		for (int i = 0; i < columnArray.length; i++) {
			// With duplicate names, the later index overwrites the earlier one, so {"a", "b", "a"}
			// maps a to 2.
			columnMap.put(columnArray[i], i);
		}
		return columnMap;
	}
}
