/*
 * Builds the rows of the LUN table report from the LunInfo CSV records and supplies the fixed
 * names, flags and resource keys the base table generator asks for. getTableDataList keeps only
 * records that have a LUN number and fills one row per record, joining LDEV emulation and capacity
 * from LdevInfo. For iSCSI ports, host mode, security and target data come from IscsiTargetInfo,
 * and the host's iSCSI name from IscsiHostInfo. For other ports, host mode comes from LunInfo, and
 * WWN and security come from LunPortInfo. Both the header key array and the row width switch on
 * SJdtRPTDTDevice.isHmdev(), so the two must agree. Cells are placed through the inherited
 * headerMap, and the finished rows are sorted by port.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * Logical Unitレポートのレポートを生成するクラス
 */
public class SJdtLunReportGenerator extends SJdtTableReportGenerator {

	// レポート名
	private static final String REPORT_NAME = "Lun";
	// グラフやグラフフレームを出力するかを示す(このレポートはグラフを出力しないレポート)
	private static final boolean IS_GRAPHIC_REPORT = false;
	// HTMLソート機能を使うテーブルを含むか否かを定義(このレポートはHTMLテーブルでソート機能を使う)
	private static final boolean USE_TABLE_SORT = true;

	// コンテンツフレームフッターの使用(このレポートでは使用しない)
	private static final boolean USE_CONTENTS_FOOTER = false;

	// テーブルヘッダの内部キー配列
	private static final String[] HEADER_KEY_ARRAY = new String[] {
			// Port
			"portLocation",
			// WWN(Host_HBA WWN)
			"portInternalWwn",
			// Sec.
			"portSecurity",
			// Host Group
			"hostGroup",
			// Host Mode
			"hostMode",
			// Host Mode Opt
			"hostModeOption",
			// LUN(HEX) (DEC)
			"lun",
			// LDEV(HEX) (DEC)
			"ldevId",
			// Emulation
			"emulationType",
			// Capacity
			"capacity" };

	// HMデバイスの場合のテーブルヘッダの内部キー配列
	private static final String[] HM_HEADER_KEY_ARRAY = new String[] {
			// Port
			"portLocation",
			// IQN(Host_HBA iSCSI) WWN(Host_HBA WWN)
			"hbaWwnIscsiName",
			// Sec.
			"portSecurity",
			// Port Alias
			"hostGroupIscsiTargetAlias",
			// Target Iqn
			"iscsiTargetName",
			// Host Mode
			"hostMode",
			// Host Mode Opt
			"hostModeOption",
			// LUN(HEX) (DEC)
			"lun",
			// LDEV(HEX) (DEC)
			"ldevId",
			// Emulation
			"emulationType",
			// Capacity
			"capacity",
			// ALUA
			"asymmetricAccessState" };

	// HTMLテーブル出力に使用する列数(ソートキー用の列を含む)
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
	/**
	 * Kept apart from COLUMN_LENGTH because the HM layout has twelve header keys against ten;
	 * getTableDataList picks between the two widths with the same isHmdev check used here for the
	 * header keys.
	 */
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	// メニューのリンク名
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Lun";
	// リンクをクリックしたときのページ説明文
	private static final String EXPLANATION_KEY = "Common.explanation.Lun";
	// テーブルヘッダ文字用文字列リソースのキー
	private static final String TABLE_HEADER_BASE_KEY = "Lun.table.header";

	// レポートフレームHTMLファイル名
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Lun.html";
	// レポートのメニューフレームセットHTMLファイル名
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Lun.html";
	// レポートのメニューボディHTMLファイル名
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Lun.html";
	// レポートのコンテンツフレームセットHTMLファイル名
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Lun.html";
	// レポートのコンテンツタイトルHTMLファイル名
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Lun.html";
	// レポートのコンテンツボディHTMLファイル名
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Lun.html";

	// ”0x”の16進数値指定を表す文字列
	private static final String ADD_HEX_STR = "0x";


	/**
	 * レポートの名前を返す<br>
	 * フレームファイルの名前を構成する
	 */
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	/**
	 * グラフ表示レポートか否かを返す
	 */
	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	/**
	 * HTMLソート機能をもつテーブルを使用するか否かを返す
	 */
	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	/**
	 * コンテンツフレームフッターの使用有無を返す
	 */
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * 各レポートのHTMLテーブルのヘッダを読み込むための内部キーの文字列配列を返す<br>
	 * 帳票やHTML上のデータの順番を決める設定<br>
	 * HMデバイスか否かによって表示するヘッダを切り替える
	 * 
	 * @return テーブルヘッダ内部キーの配列
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		// The HM layout adds iSCSI name, target alias, target name and ALUA columns, so this
		// choice must match the row width chosen in getTableDataList or cells would be indexed
		// outside the row.
		if (SJdtRPTDTDevice.isHmdev()) {
			return HM_HEADER_KEY_ARRAY;
		}
		return HEADER_KEY_ARRAY;
	}

	/**
	 * 各レポートのHTMLリンク名のキーを返す
	 * 
	 * @return Properties内のキー名
	 */
	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	/**
	 * リンクをクリックしたときのコンテンツ表示フレームの説明文のキーを返す
	 * 
	 * @return Properties内のキー名
	 */
	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	/**
	 * 各レポートのHTMLテーブルのヘッダ用のプロパティキーを返す
	 * 
	 * @return テーブルヘッダのプロパティキー名
	 */
	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	/**
	 * レポートのフレームセットHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * レポートのメニューフレームHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * レポートのメニューボディHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	/**
	 * レポートのコンテンツフレームHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * レポートのコンテンツタイトルHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	/**
	 * レポートのコンテンツボディHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/**
	 * このレポートにHTMLソートのキーを持たせるかの可否を返す
	 * 
	 * @return ソートキーを持つか(true)、持たないか(false)の値
	 */
	@Override
	public boolean isEnableSortKey() {

		// Always true for this report, which is why both column lengths above are sized through
		// getColumnLengthForKeySort rather than taken from the bare header count.
		return true;

	}

	/**
	 * テーブルデータ内容を読み込み取得するメソッド<br>
	 * HTML用、帳票用両方のテーブルデータの生成に使用する<br>
	 * 規定の列順にデータを詰めた配列をリストにして返す
	 * 
	 * @return 列データの配列リスト
	 */
	@Override
	public List<String[]> getTableDataList() {
		// CSVデータをもとにテーブルにセットするデータ内容を作成するリスト
		List<String[]> tableDataList = new ArrayList<String[]>();

		// CSVWrapperの内容を読み込む
		SJdtLunInfoCSVWrapper lunInfo = (SJdtLunInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LunInfo.csv");
		// Each wrapper is fetched by its CSV file name, and the cast relies on the manager
		// returning the matching wrapper class; a different type throws ClassCastException.
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LdevInfo.csv");
		SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LunPortInfo.csv");
		SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("WwnInfo.csv");
		SJdtIscsiHostInfoCSVWrapper iscsiHostInfo = (SJdtIscsiHostInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("IscsiHostInfo.csv");
		SJdtIscsiTargetInfoCSVWrapper iscsiTagetInfo = (SJdtIscsiTargetInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("IscsiTargetInfo.csv");

		// LunInfo drives the loop; every other CSV is only consulted for lookups keyed by values
		// taken from the current LunInfo record.
		List<String[]> csvDataList = lunInfo.getCsvDataList();
		// リストからCSVのレコードデータを読み出し処理する
		for (String[] lunInfoRecord : csvDataList) {

			// LUNの設定があるレコードのみ最終的なテーブルデータに反映する
			String lun = lunInfo.getValue(lunInfoRecord, "LUN#");
			// StringUtils.isNotEmpty is false for both null and "", so records without a LUN
			// mapping produce no row at all.
			if (StringUtils.isNotEmpty(lun)) {
				String[] oneRecord = null;
				// The row width is chosen per record with the same device check as
				// getTableHeaderKeyArray, so every cell index from headerMap fits the array.
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord = new String[HM_COLUMN_LENGTH];
				} else {
					oneRecord = new String[COLUMN_LENGTH];
				}


				// *************************************************************
				// 行ごとにヘッダのキーに対応する列へ値をセットする
				// *************************************************************

				// [Port]
				String port = lunInfo.getValue(lunInfoRecord, "Port");
				// portLocation is present in both header arrays, so index 0 of the non-HM array is
				// a valid key in either layout.
				oneRecord[headerMap.get(HEADER_KEY_ARRAY[0])] = port;

				// [Port Alias(Host Group)]
				oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hostGroupIscsiTargetAlias" : "hostGroup")] = lunInfo.getValue(lunInfoRecord,
						"Host Group");

				// [LUN(HEX) (DEC)]
				// 16進数の情報が取得されるので、10進数に変更する
				String currentLun = lunInfo.getValue(lunInfoRecord, "LUN#");
				// The CSV holds the LUN in hex, e.g. "1a" becomes "1A", parses to 26 and is shown
				// as "26 (0x1A)"; a value that is not hex throws NumberFormatException and ends
				// the whole table build.
				String DspLun = String.valueOf(Integer.parseInt(currentLun.toUpperCase(), 16));
				DspLun = DspLun + " " + "(" + SJdtLunReportGenerator.ADD_HEX_STR + currentLun.toUpperCase() + ")";
				oneRecord[headerMap.get(HEADER_KEY_ARRAY[6])] = DspLun;

				// [LDEV(HEX) (DEC)]
				// 16進数の情報が取得されるので、大文字に変更する
				String ldev = lunInfo.getValue(lunInfoRecord, "LDEV#");
				// Only the displayed copy is uppercased; the raw ldev string is what the LdevInfo
				// lookups below use as their key.
				oneRecord[headerMap.get(HEADER_KEY_ARRAY[7])] = ldev.toUpperCase();

				// [Emulation]
				String ldevEmulation = null;
				ldevEmulation = ldevInfo.getKeyRecordColumnValue(ldev, "LDEV Emulation");
				oneRecord[headerMap.get(HEADER_KEY_ARRAY[8])] = ldevEmulation;

				// [Capacity]
				String volumeSize = "";
				volumeSize = ldevInfo.getKeyRecordColumnValue(ldev, "Volume Size(MB)");
				oneRecord[headerMap.get(HEADER_KEY_ARRAY[9])] = volumeSize;

				// [PackageType]
				String packageType = lunInfo.getValue(lunInfoRecord, "Package Type");
				// [ALUA]
				String asymmetricAccessState = lunInfo.getValue(lunInfoRecord,
						"Asymmetric Access State");
				// ALUA has a column only in the HM layout, so the value read above is dropped for
				// other devices.
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord[headerMap.get("asymmetricAccessState")] = asymmetricAccessState;
				}

				// The port's package type decides where host mode, security and the WWN or iSCSI
				// name come from, so each branch must fill the same set of columns itself before
				// adding the row.
				if (isIscsi(packageType)) {
					//iSCSIポートの場合

					// [IQN(Host_HBA iSCSI)]
					String iscsiAlias = lunInfo.getValue(lunInfoRecord, "Host Group");
					// The Host Group value of an iSCSI port serves as the alias used to resolve
					// the target ID, which then keys both iSCSI CSVs.
					String iscsiTargetId = wwnInfo.getHostGroupNumber(port, iscsiAlias);

					// Two-step filter: first all host records on this port, then within that
					// subset those with the resolved target ID.
					List<String[]> iscsiHostListSpecifidPort = iscsiHostInfo.getMatchedAllRecord(port,
							"Port");
					List<String[]> iscsiHostListSpecifidIscsiId = iscsiHostInfo.getMatchedAllRecord(iscsiTargetId,
							"iSCSI Target ID", iscsiHostListSpecifidPort);
					// With no match the wrapper's default record is read instead of failing; with
					// several matches only the first is used.
					String[] iSCSIHostInfoRecord = iscsiHostInfo.getDefaultRecordValue();
					if (0 != iscsiHostListSpecifidIscsiId.size()) {
						// ホストグループ番号にあたるデータが存在すれば
						iSCSIHostInfoRecord = iscsiHostListSpecifidIscsiId.get(0);
					}
					oneRecord[headerMap.get("hbaWwnIscsiName")] = iscsiHostInfo.getValue(iSCSIHostInfoRecord,
							"iSCSI Name");


					// [Host Mode]
					// [Host Mode Opt]
					// [Target Iqn]
					List<String[]> iscsiTrgetListSpecifidPort = iscsiTagetInfo.getMatchedAllRecord(port,
							"Port");
					// Same port-then-target-ID narrowing as for the host records, applied to the
					// target CSV.
					List<String[]> iscsiTrgetListSpecifidIscsiId = iscsiTagetInfo.getMatchedAllRecord(iscsiTargetId,
							"iSCSI Target ID", iscsiTrgetListSpecifidPort);
					String[] iscsiTagetInfoRecord = iscsiTagetInfo.getDefaultRecordValue();
					if (0 != iscsiTrgetListSpecifidIscsiId.size()) {
						// ホストグループ番号にあたるデータが存在すれば
						iscsiTagetInfoRecord = iscsiTrgetListSpecifidIscsiId.get(0);
					}
					String hostMode = iscsiTagetInfo.getValue(iscsiTagetInfoRecord,
							"Host Mode");
					// Uppercased the same way as in the non-iSCSI branch so both kinds of port
					// display host mode alike.
					oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();
					oneRecord[headerMap.get("hostModeOption")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord,
							"Host Mode Option");
					oneRecord[headerMap.get("iscsiTargetName")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord,
							"iSCSI Target Name");
					// [Sec.]
					String securitySwitch = iscsiTagetInfo.getValue(iscsiTagetInfoRecord,
							"Security Switch");
					// portSecurity sits at index 2 in both header arrays, so this key is valid
					// whether or not the device is HM.
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[2])] = getOnOffToDisplayStr(securitySwitch);

					tableDataList.add(oneRecord);
				} else {
					//iSCSI以外のポートの場合

					// [Host Mode]
					String hostMode = lunInfo.getValue(lunInfoRecord, "Host Mode");
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[4])] = hostMode.toUpperCase();

					// [Host Mode Opt]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[5])] = lunInfo.getValue(lunInfoRecord,
							"Host Mode Option");

					// Only the first LunPortInfo record for the port is used; the WWN and security
					// switch both come from it.
					String[] lunPortInfoRecord = lunPortInfo.getMatchedOneRecord(port,
							"Port");
					// [WWN(Host_HBA WWN)]
					String portInternalWwn = lunPortInfo.getValue(lunPortInfoRecord,
							"WWN");
					// The WWN column has a different key in each layout, so the key is picked by
					// device type to land in the right cell.
					oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hbaWwnIscsiName" : "portInternalWwn")] = portInternalWwn.toUpperCase();

					// [Sec.]
					String securitySwitch = lunPortInfo.getValue(lunPortInfoRecord,
							"Security Switch");
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[2])] = getOnOffToDisplayStr(securitySwitch);
					if (SJdtRPTDTDevice.isHmdev()) {
						// The HM layout has a target IQN column that has no source for a non-iSCSI
						// port, so it is filled with "-".
						oneRecord[headerMap.get("iscsiTargetName")] = "-";
					}

					tableDataList.add(oneRecord);
				}

			}

		}

		// ポートの昇順に並び替え
		Comparator<Object> portLocationOrderByAsc = new Comparator<Object>() {
			// The port column index is resolved once when the comparator is created, not on every
			// comparison.
			private final int portLocationHeaderIndex = headerMap.get("portLocation");

			@Override
			public int compare(Object record0, Object record1) {
				int result = 0;
				String port0 = (String) ((String[]) record0)[portLocationHeaderIndex];
				String port1 = (String) ((String[]) record1)[portLocationHeaderIndex];

				// Plain String.compareTo, so ordering is lexicographic, e.g. "10" sorts before
				// "9".
				result = port0.compareTo(port1);

				return result;
			}
		};

		// Collections.sort is stable, so rows sharing a port keep the order their records had in
		// LunInfo.
		Collections.sort(tableDataList, portLocationOrderByAsc);

		return tableDataList;
	}
}
