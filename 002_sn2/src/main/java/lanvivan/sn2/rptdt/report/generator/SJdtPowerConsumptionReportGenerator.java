/*
 * Builds the power-consumption and temperature table report from CSV data fetched through
 * SJdtCSVWrapperManager. The main table has one row per EnvMonInfo.csv record, with power and
 * cluster temperature columns. When DkuTempInfo.csv exists, the report also produces numbered
 * extra tables from that file, indexed by a counter cnt. Each extra table holds the temperature
 * columns of one DKU, or of one HduInfo.csv row when SJdtRPTDTDevice.isHmdev() is true. Header
 * keys built here must match the keys later looked up in the inherited headerMap, which maps each
 * key to its array index in a record.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtDkuTempInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtEnvMonInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtHduInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtPowerConsumptionReportGenerator extends SJdtTableReportGenerator{

	/** Report Name */
	private static final String REPORT_NAME = "Powerconsumption";

	/** Is a graphic report ? */
	private static final boolean IS_GRAPHIC_REPORT = false;

	/** Use table sort? */
	private static final boolean USE_TABLE_SORT = true;

	/** Use contents footer? */
	private static final boolean USE_CONTENTS_FOOTER = false;

	/** Table header key array */
	private static final String[] HEADER_KEY_ARRAY =
	{
		"dateAndTime",
		"powerConsumptionAverage",
		"powerConsumptionMaximum",
		"powerConsumptionMinimum",
		"tempDkc0Cluster1Average",
		"tempDkc0Cluster1Maximum",
		"tempDkc0Cluster1Minimum",
		"tempDkc0Cluster2Average",
		"tempDkc0Cluster2Maximum",
		"tempDkc0Cluster2Minimum",
		"tempDkc1Cluster1Average",
		"tempDkc1Cluster1Maximum",
		"tempDkc1Cluster1Minimum",
		"tempDkc1Cluster2Average",
		"tempDkc1Cluster2Maximum",
		"tempDkc1Cluster2Minimum",
	};

	/**
	 * Header keys used when isHmdev() is true: the first ten keys of HEADER_KEY_ARRAY, leaving out
	 * the six DKC1 columns.
	 */
	private static final String[] HM_HEADER_KEY_ARRAY =
	{
		"dateAndTime",
		"powerConsumptionAverage",
		"powerConsumptionMaximum",
		"powerConsumptionMinimum",
		"tempDkc0Cluster1Average",
		"tempDkc0Cluster1Maximum",
		"tempDkc0Cluster1Minimum",
		"tempDkc0Cluster2Average",
		"tempDkc0Cluster2Maximum",
		"tempDkc0Cluster2Minimum",
	};

	/**
	 * Twelve two-digit DKU ids indexed by the table counter cnt outside Hmdev mode; its length is
	 * also the table count there, so cnt runs from 0 to 11.
	 */
	private static final String[] DKU_NUMBER =
	{
		"00",
		"01",
		"02",
		"03",
		"04",
		"05",
		"10",
		"11",
		"12",
		"13",
		"14",
		"15"
	};

	/**
	 * Eight HDU digits; each is combined with both CL_NUMBER entries, giving 16 groups of three
	 * temperature columns per DKU table.
	 */
	private static final String[] HDU_NUMBER =
	{
		"0",
		"1",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7"
	};

	/**
	 * Cluster suffixes appended after the DKU/HDU or DB number in both header keys and CSV column
	 * names.
	 */
	private static final String[] CL_NUMBER =
	{
		"1",
		"2"
	};

	/**
	 * Two-digit DB ids indexed by cnt in Hmdev mode, so cnt must stay below 48 or the lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] DB_NUMBER =
	{
		"00",
		"01",
		"02",
		"03",
		"04",
		"05",
		"06",
		"07",
		"08",
		"09",
		"10",
		"11",
		"12",
		"13",
		"14",
		"15",
		"16",
		"17",
		"18",
		"19",
		"20",
		"21",
		"22",
		"23",
		"24",
		"25",
		"26",
		"27",
		"28",
		"29",
		"30",
		"31",
		"32",
		"33",
		"34",
		"35",
		"36",
		"37",
		"38",
		"39",
		"40",
		"41",
		"42",
		"43",
		"44",
		"45",
		"46",
		"47",
	};

	/**
	 * Computed once at class initialisation by the inherited getColumnLengthForKeySort from the 16
	 * main-table keys; it sizes each main-table record outside Hmdev mode.
	 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	/**
	 * Same as COLUMN_LENGTH but from the 10 Hmdev keys; sizes main-table records when isHmdev() is
	 * true.
	 */
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	/** Menu link view message key */
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Powerconsumption";

	/** Explanation message key */
	private static final String EXPLANATION_KEY = "Common.explanation.Powerconsumption";

	/** Table header base key */
	private static final String TABLE_HEADER_BASE_KEY = "Powerconsumption.table.header";

	/** Report frameset HTML file name */
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Powerconsumption.html";

	/** Menu frameset HTML file name */
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Powerconsumption.html";

	/** Menu body HTML file name */
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Powerconsumption.html";

	/** Contents frameset HTML file name */
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Powerconsumption.html";

	/** Contents title HTML file name */
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Powerconsumption.html";

	/** Contents body HTML file name */
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Powerconsumption.html";

	/** String DKUPS*/
	private static final String STR_DKUPS = "DKUPS";

	/** String Temperature Average */
	private static final String TEMP_AVE = "TemperatureAverage";

	/** String Temperature Maximum */
	private static final String TEMP_MAX = "TemperatureMaximum";

	/** String Temperature Minimum */
	private static final String TEMP_MIN = "TemperatureMinimum";

	/** String DBPS */
	private static final String STR_DBPS = "DBPS";

	/** Constant:S Model Number of Table */
	private static final int S_MODEL_TABLE = 8;

	/** Constant:M Model Number of Table */
	private static final int M_MODEL_TABLE = 24;

	/** Constant:H Model Number of Table */
	private static final int H_MODEL_TABLE = 48;

	/** String: MODEL_VER_S */
	private static final String MODEL_VER_S = "S";

	/** String: MODEL_VER_M */
	private static final String MODEL_VER_M = "M";

	/** String: MODEL_VER_H */
	private static final String MODEL_VER_H = "H";

	/**
	 * Builds the header key list for extra table cnt and returns it in a new map with that single
	 * entry. In Hmdev mode the list holds 7 keys: the date plus 2 clusters times 3 statistics.
	 * Otherwise it holds 49 keys: the date plus 8 HDUs times 2 clusters times 3. Example: outside
	 * Hmdev with cnt=6, DKU_NUMBER[6] is "10", so hdu "3" and cl "2" give
	 * "dkups1032TemperatureAverage".
	 */
	@Override
	public HashMap<Integer, List<String>> getTableHeaderKeyArrayMulti(int cnt) {
		HashMap<Integer , List<String>> tableHeaderKeyMap = new HashMap<Integer , List<String>>();
		List<String> setHeaderKey = new ArrayList<String>();
		if(SJdtRPTDTDevice.isHmdev()){
			setHeaderKey.add("dateAndTime");
			for (String cl : CL_NUMBER) {
				// Example: cnt=5 and cl "1" give "dbps051TemperatureAverage".
				// getTableDataListMulti rebuilds this exact key to find the column index, so both
				// formats must change together.
				String setAveValueHm = STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_AVE ;
				String setMaxValueHm = STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_MAX ;
				String setMinValueHm = STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_MIN ;
				setHeaderKey.add(setAveValueHm);
				setHeaderKey.add(setMaxValueHm);
				setHeaderKey.add(setMinValueHm);
			}
		} else {
			setHeaderKey.add("dateAndTime");
			// The HDU loop is outer and the cluster loop is inner, so the key order is hdu0/cl1,
			// hdu0/cl2, hdu1/cl1, and so on, each as average, maximum, minimum.
			for (String hdu : HDU_NUMBER) {
				for (String cl : CL_NUMBER) {
					String setAveValue = STR_DKUPS.toLowerCase() + DKU_NUMBER[cnt] + hdu + cl + TEMP_AVE;
					String setMaxValue = STR_DKUPS.toLowerCase() + DKU_NUMBER[cnt] + hdu + cl + TEMP_MAX;
					String setMinValue = STR_DKUPS.toLowerCase() + DKU_NUMBER[cnt] + hdu + cl + TEMP_MIN;
					setHeaderKey.add(setAveValue);
					setHeaderKey.add(setMaxValue);
					setHeaderKey.add(setMinValue);
				}
			}
		}
		tableHeaderKeyMap.put(cnt , setHeaderKey);
		return tableHeaderKeyMap;
	}

	@Override
	public int numberOfTables() {
		// In Hmdev mode the table count is the number of HduInfo.csv data rows; each row index
		// becomes a cnt passed to the other multi-table methods.
		if(SJdtRPTDTDevice.isHmdev()){
			SJdtHduInfoCSVWrapper hduInfo = (SJdtHduInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("HduInfo.csv");
			return hduInfo.getCsvDataListSize();
		} else {
			// Outside Hmdev mode there is always one table per DKU id, 12 in total.
			return  DKU_NUMBER.length;
		}
	}

	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	@Override
	public String[] getTableHeaderKeyArray() {
		// This choice must agree with the record sizing in getTableDataList, which uses the same
		// isHmdev() test.
		if(SJdtRPTDTDevice.isHmdev()){
			return HM_HEADER_KEY_ARRAY;
		}
		return HEADER_KEY_ARRAY;
	}

	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	@Override
	public boolean isEnableSortKey() {
		return true;
	}

	/**
	 * The extra per-cnt tables are enabled only when DkuTempInfo.csv exists. The check does not
	 * depend on isHmdev(), so both modes read that file for their extra tables.
	 */
	@Override
	public boolean isMultiTable() {
		SJdtDkuTempInfoCSVWrapper dkuTempInfoCsv = (SJdtDkuTempInfoCSVWrapper)SJdtCSVWrapperManager
				.getCsvWrapper("DkuTempInfo.csv");
		if (dkuTempInfoCsv.isFileExists()) {
			return true;
		}
		return false;
	}

	/**
	 * Produces one record per EnvMonInfo.csv row, in the list's order, for the main table. Each
	 * value is stored at the index headerMap gives for its key, so those indices must fall inside
	 * the record length.
	 */
	@Override
	public List<String[]> getTableDataList() {
		List<String[]> tableDataList = new ArrayList<String[]>();
		SJdtEnvMonInfoCSVWrapper envMonInfo = (SJdtEnvMonInfoCSVWrapper)SJdtCSVWrapperManager
				.getCsvWrapper("EnvMonInfo.csv");
		List<String[]> csvDataList = envMonInfo.getCsvDataList();
		for(String[] envMonInfoRecord : csvDataList){
			String[] oneRecord = null;
			// The record size follows the same mode test as getTableHeaderKeyArray, so a Hmdev
			// record has no slots for DKC1 columns.
			if(SJdtRPTDTDevice.isHmdev()){
				oneRecord = new String[HM_COLUMN_LENGTH];
			}else {
				oneRecord = new String[COLUMN_LENGTH];
			}

			// The second argument of getValue is a CSV column name, which differs from the header
			// key used as the index.
			oneRecord[headerMap.get("dateAndTime")] = envMonInfo.getValue(envMonInfoRecord, "Date");
			oneRecord[headerMap.get("powerConsumptionAverage")] = envMonInfo.getValue(
					envMonInfoRecord,
					"Electric power average");
			oneRecord[headerMap.get("powerConsumptionMaximum")] = envMonInfo.getValue(
					envMonInfoRecord,
					"Electric power maximum value");
			oneRecord[headerMap.get("powerConsumptionMinimum")] = envMonInfo.getValue(
					envMonInfoRecord,
					"Electric power minimum value");

			oneRecord[headerMap.get("tempDkc0Cluster1Average")] = envMonInfo.getValue(
					envMonInfoRecord,
					"DKC0 CL1 Temperature average");
			oneRecord[headerMap.get("tempDkc0Cluster1Maximum")] = envMonInfo.getValue(
					envMonInfoRecord,
					"DKC0 CL1 Temperature maximum value");
			oneRecord[headerMap.get("tempDkc0Cluster1Minimum")] = envMonInfo.getValue(
					envMonInfoRecord,
					"DKC0 CL1 Temperature minimum value");

			oneRecord[headerMap.get("tempDkc0Cluster2Average")] = envMonInfo.getValue(
					envMonInfoRecord,
					"DKC0 CL2 Temperature average");
			oneRecord[headerMap.get("tempDkc0Cluster2Maximum")] = envMonInfo.getValue(
					envMonInfoRecord,
					"DKC0 CL2 Temperature maximum value");
			oneRecord[headerMap.get("tempDkc0Cluster2Minimum")] = envMonInfo.getValue(
					envMonInfoRecord,
					"DKC0 CL2 Temperature minimum value");

			// The DKC1 columns are filled only outside Hmdev mode, because HM_HEADER_KEY_ARRAY has
			// no DKC1 keys for headerMap to place.
			if(!SJdtRPTDTDevice.isHmdev()){
				oneRecord[headerMap.get("tempDkc1Cluster1Average")] = envMonInfo.getValue(
						envMonInfoRecord,
						"DKC1 CL1 Temperature average");
				oneRecord[headerMap.get("tempDkc1Cluster1Maximum")] = envMonInfo.getValue(
						envMonInfoRecord,
						"DKC1 CL1 Temperature maximum value");
				oneRecord[headerMap.get("tempDkc1Cluster1Minimum")] = envMonInfo.getValue(
						envMonInfoRecord,
						"DKC1 CL1 Temperature minimum value");

				oneRecord[headerMap.get("tempDkc1Cluster2Average")] = envMonInfo.getValue(
						envMonInfoRecord,
						"DKC1 CL2 Temperature average");
				oneRecord[headerMap.get("tempDkc1Cluster2Maximum")] = envMonInfo.getValue(
						envMonInfoRecord,
						"DKC1 CL2 Temperature maximum value");
				oneRecord[headerMap.get("tempDkc1Cluster2Minimum")] = envMonInfo.getValue(
						envMonInfoRecord,
						"DKC1 CL2 Temperature minimum value");
			}


			tableDataList.add(oneRecord);
		}
		return tableDataList;
	}

	/**
	 * Builds the rows of extra table cnt from every DkuTempInfo.csv record and returns them in a
	 * new map under the single key cnt. tableHeader only sizes each record; the cells themselves
	 * are placed through headerMap using keys rebuilt exactly as in getTableHeaderKeyArrayMulti.
	 */
	@Override
	public HashMap<Integer, List<String[]>> getTableDataListMulti(int cnt, String[] tableHeader) {
		List<String[]> tableDataList = new ArrayList<String[]>();
		HashMap<Integer, List<String[]>> tableDataListMap = new HashMap<Integer, List<String[]>>();
		SJdtDkuTempInfoCSVWrapper dkuTempInfo = (SJdtDkuTempInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("DkuTempInfo.csv");
		List<String[]> csvDataList = dkuTempInfo.getCsvDataList();
		SJdtHduInfoCSVWrapper hduInfo = (SJdtHduInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("HduInfo.csv");
		for(String[] dkuTempInfoRecord : csvDataList){
			if(SJdtRPTDTDevice.isHmdev()){
				// Each record is sized at twice the header length, and only the slots that
				// headerMap returns for the date and temperature keys are filled.
				String[] oneRecord = new String[tableHeader.length * 2];
				oneRecord[headerMap.get("dateAndTime")] = dkuTempInfo.getValue(dkuTempInfoRecord, "Date");
				// The DB type comes from row cnt of HduInfo.csv. Because it decides how the CSV
				// column names are prefixed, it is read once for each record before the cluster
				// loop.
				String dbType = hduInfo.getValue(cnt, "DB Type");
				for (String cl : CL_NUMBER) {
					// For a "DBF2" type the column prefix is the row's DB Location value;
					// otherwise it is "DB" plus the DB id. Example: cnt=3 and cl "1" on a non-DBF2
					// row look up "DB03 DBPS031 Temperature average".
					if (dbType.equals("DBF2")) {
						String getValueAve =
								hduInfo.getValue(cnt, "DB Location")
									+ " " + STR_DBPS
									+ DB_NUMBER[cnt] + cl + " Temperature average";
						String getValueMax =
								hduInfo.getValue(cnt, "DB Location")
									+ " " + STR_DBPS
									+ DB_NUMBER[cnt] + cl + " Temperature maximum value";
						String getValueMin =
								hduInfo.getValue(cnt, "DB Location")
									+ " " + STR_DBPS
									+ DB_NUMBER[cnt] + cl + " Temperature minimum value";
						// The header key keeps the same DB id and cluster as the CSV column name,
						// so the value lands in the column labelled for that cluster.
						oneRecord[headerMap.get(STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_AVE)] = dkuTempInfo
								.getValue(dkuTempInfoRecord, getValueAve);
						oneRecord[headerMap.get(STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_MAX)] = dkuTempInfo
								.getValue(dkuTempInfoRecord, getValueMax);
						oneRecord[headerMap.get(STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_MIN)] = dkuTempInfo
								.getValue(dkuTempInfoRecord, getValueMin);
					} else {
						String getValueAve =
								"DB" + DB_NUMBER[cnt]
									+ " " + STR_DBPS
									+ DB_NUMBER[cnt] + cl + " Temperature average";
						String getValueMax =
								"DB" + DB_NUMBER[cnt]
									+ " " + STR_DBPS
									+ DB_NUMBER[cnt] + cl + " Temperature maximum value";
						String getValueMin =
								"DB" + DB_NUMBER[cnt]
									+ " " + STR_DBPS
									+ DB_NUMBER[cnt] + cl + " Temperature minimum value";
						oneRecord[headerMap.get(STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_AVE)] = dkuTempInfo
								.getValue(dkuTempInfoRecord, getValueAve);
						oneRecord[headerMap.get(STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_MAX)] = dkuTempInfo
								.getValue(dkuTempInfoRecord, getValueMax);
						oneRecord[headerMap.get(STR_DBPS.toLowerCase() + DB_NUMBER[cnt] + cl + TEMP_MIN)] = dkuTempInfo
								.getValue(dkuTempInfoRecord, getValueMin);
					}
				}
				tableDataList.add(oneRecord);
			}else{
				String[] oneRecord = new String[tableHeader.length * 2];
				oneRecord[headerMap.get("dateAndTime")] = dkuTempInfo.getValue(dkuTempInfoRecord, "Date");

				// Example: cnt=7 gives DKU id "11". With hdu "0" and cl "1" the column read is
				// "DKU11 DKUPS1101 Temperature average", stored under the key
				// "dkups1101TemperatureAverage".
				for (String hdu : HDU_NUMBER) {
					for (String cl : CL_NUMBER) {
						String getValueAve =
								"DKU" + DKU_NUMBER[cnt]
									+ " " + STR_DKUPS
									+ DKU_NUMBER[cnt] + hdu + cl + " Temperature average";
						String getValueMax =
								"DKU" + DKU_NUMBER[cnt]
									+ " " + STR_DKUPS
									+ DKU_NUMBER[cnt] + hdu + cl + " Temperature maximum value";
						String getValueMin =
								"DKU" + DKU_NUMBER[cnt]
									+ " " + STR_DKUPS
									+ DKU_NUMBER[cnt] + hdu + cl + " Temperature minimum value";
						oneRecord[headerMap.get(STR_DKUPS.toLowerCase() + DKU_NUMBER[cnt] + hdu + cl + TEMP_AVE)] =
								dkuTempInfo.getValue(dkuTempInfoRecord, getValueAve);
						oneRecord[headerMap.get(STR_DKUPS.toLowerCase() + DKU_NUMBER[cnt] + hdu + cl + TEMP_MAX)] =
								dkuTempInfo.getValue(dkuTempInfoRecord, getValueMax);
						oneRecord[headerMap.get(STR_DKUPS.toLowerCase() + DKU_NUMBER[cnt] + hdu + cl + TEMP_MIN)] =
								dkuTempInfo.getValue(dkuTempInfoRecord, getValueMin);
					}
				}
				tableDataList.add(oneRecord);
			}
		}
		tableDataListMap.put(cnt, tableDataList);
		return tableDataListMap;
	}

	/**
	 * Builds the seven column descriptors for Hmdev extra table cnt. Each is a comma-separated
	 * "label,sort type,alignment" string: the date column first, then average, maximum and minimum
	 * for each cluster. Example: cnt=2 and cl "1" give "TEMP:" followed by that row's DB Location,
	 * then "-DBPS02-1 Average (degrees C),numSort,right".
	 */
	@Override
	public String[] setHduInfo1(int cnt) {
		// Seven slots fit exactly one date entry plus 2 clusters times 3 statistics. Adding a
		// CL_NUMBER entry would overflow this array.
		String[] DataList = new String[7];
		int Tbl_cnt = 0;
		SJdtHduInfoCSVWrapper hduInfo = (SJdtHduInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("HduInfo.csv");
		hduInfo.getValue(cnt, "DB Type");
		// The counter advances after each write, so the entries keep the same order as the header
		// keys built in getTableHeaderKeyArrayMulti.
		DataList[Tbl_cnt] = "Date and Time,charSort,left"; Tbl_cnt++;
		for (String cl : CL_NUMBER) {
			DataList[Tbl_cnt] = "TEMP:" + hduInfo.getValue(cnt, "DB Location")
									+ "-" + STR_DBPS + DB_NUMBER[cnt]
												+ "-" + cl +" Average (degrees C),numSort,right";
			Tbl_cnt++;
			DataList[Tbl_cnt] = "TEMP:" + hduInfo.getValue(cnt, "DB Location")
									+ "-" + STR_DBPS + DB_NUMBER[cnt]
												+ "-" + cl + " Maximum (degrees C),numSort,right";
			Tbl_cnt++;
			DataList[Tbl_cnt] = "TEMP:" + hduInfo.getValue(cnt, "DB Location")
									+ "-" + STR_DBPS + DB_NUMBER[cnt]
												+ "-" + cl + " Minimum (degrees C),numSort,right";
			Tbl_cnt++;

		}
		return DataList;
	}

}
