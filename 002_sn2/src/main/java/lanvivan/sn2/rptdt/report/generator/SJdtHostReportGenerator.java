/*
 * Builds the Host table report, with one row per host binding on each port. Most overrides return
 * fixed names, keys and flags. getTableHeaderKeyArray and getTableDataList choose between the
 * standard and HM column layouts with SJdtRPTDTDevice.isHmdev. getTableDataList walks WwnInfo
 * records. Non-iSCSI records are joined to LunPortInfo by port, while iSCSI records are joined to
 * IscsiTargetInfo and IscsiHostInfo by port and target ID. Row arrays are filled through the
 * inherited headerMap and sorted by port location before they are returned.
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
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * Hostレポート生成クラス。
 */
public class SJdtHostReportGenerator extends SJdtTableReportGenerator {

    /** レポート名。 */
    private static final String REPORT_NAME = "Host";
    /** グラフィックレポートかどうか。 */
    private static final boolean IS_GRAPHIC_REPORT = false;
    /** レポートのコンテンツでテーブルソートを利用するかどうか。 */
    private static final boolean USE_TABLE_SORT = true;
    /** レポートのコンテンツでフッターを利用するかどうか。 */
    private static final boolean USE_CONTENTS_FOOTER = false;
    /** テーブルヘッダーのキー配列。 */
    private static final String[] HEADER_KEY_ARRAY
        = {"portLocation", "portInternalWwn", "portSecurity", "hostGroup",
           "hostMode", "hostModeOption", "hostName", "hbaWwn"};
    /**
     * The HM layout adds the type and iSCSI target name columns. It merges host group with iSCSI
     * target alias, and HBA WWN with iSCSI name, into shared columns.
     */
    private static final String[] HM_HEADER_KEY_ARRAY
    	= {"portLocation", "type", "portInternalWwn", "portSecurity",
           "hostGroupIscsiTargetAlias", "iscsiTargetName", "hostMode", "hostModeOption", "hostName", "hbaWwnIscsiName"};
    /** 表の列数。 */
    private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
    /**
     * Both lengths are computed once at class load from the header counts; rows are sized from
     * them, so every index taken from headerMap must fall inside the chosen length.
     */
    private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);
    /** 対応するガイダンス項目のキー。(メニューリンク) */
    private static final String MENU_LINK_VIEW_KEY = "Common.menu.Host";
    /** 対応するガイダンス項目のキー。(表説明文) */
    private static final String EXPLANATION_KEY = "Common.explanation.Host";
    /** 対応するガイダンス項目のキー。(テーブルヘッダーのベースキー) */
    private static final String TABLE_HEADER_BASE_KEY = "Host.table.header";
    /** レポートのフレームセットHTMLファイル名。 */
    private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Host.html";
    /** レポートのメニューフレームセットHTMLファイル名。 */
    private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Host.html";
    /** レポートのメニューボディーHTMLファイル名。 */
    private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Host.html";
    /** レポートのコンテンツフレームセットHTMLファイル名。 */
    private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Host.html";
    /** レポートのコンテンツタイトルHTMLファイル名。 */
    private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Host.html";
    /** レポートのコンテンツボディーHTMLファイル名。 */
    private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Host.html";

    
	/** {@inheritDoc} */
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	/** {@inheritDoc} */
	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	/** {@inheritDoc} */
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

    /** {@inheritDoc} */
	@Override
    public String[] getTableHeaderKeyArray() {
    	// The device type is checked on every call; the row building below checks it again
    	// separately, so both must agree for the columns to line up.
    	if(SJdtRPTDTDevice.isHmdev()) return HM_HEADER_KEY_ARRAY;
        return HEADER_KEY_ARRAY;
    }
    
	/** {@inheritDoc} */
	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	/** {@inheritDoc} */
	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	/** {@inheritDoc} */
	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	/** {@inheritDoc} */
	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isEnableSortKey() {
		// Returns true unconditionally, so sort keys stay enabled for this report whichever layout
		// is used.
		return true;
	}

    /** {@inheritDoc} */
    @Override
    public List<String[]> getTableDataList() {

        // Rows are collected unsorted here and sorted by port just before returning.
        List<String[]> tableDataList = new ArrayList<String[]>();
        // All four wrappers are fetched by file name and cast to their expected types before any
        // row is built.
        SJdtWwnInfoCSVWrapper wwnInfo
            = (SJdtWwnInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("WwnInfo.csv");
        SJdtLunPortInfoCSVWrapper lunPortInfo
            = (SJdtLunPortInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LunPortInfo.csv");
        SJdtIscsiTargetInfoCSVWrapper iscsiTagetInfo
        	= (SJdtIscsiTargetInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("IscsiTargetInfo.csv");
        SJdtIscsiHostInfoCSVWrapper iscsiHostInfo
        	= (SJdtIscsiHostInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("IscsiHostInfo.csv");

        List<String[]> csvDataList = wwnInfo.getCsvDataList();
        for (String[] wwnInfoRecord : csvDataList) {
            // A fresh array is made for each WwnInfo record, so FC rows can be added without
            // copying.
            String[] oneRecord = null;
            // The row length follows the device type, matching the header array returned by
            // getTableHeaderKeyArray.
            if(SJdtRPTDTDevice.isHmdev()) oneRecord = new String[HM_COLUMN_LENGTH];
            else oneRecord = new String[COLUMN_LENGTH];

            // ポートロケーション(Portに対応)
            String port = wwnInfo.getValue(wwnInfoRecord, "Port");
            // headerMap indexes come from the active header array; keys such as "type" and
            // "iscsiTargetName" exist only in HM_HEADER_KEY_ARRAY, so they are written for HM
            // devices only.
            oneRecord[headerMap.get("portLocation")] = port;

            //パッケージタイプ
            String packageType = wwnInfo.getValue(wwnInfoRecord, "Package Type");
            // The package type is shown only in the HM layout, but it is read for every device
            // because it also decides the FC/iSCSI branch below.
            if (SJdtRPTDTDevice.isHmdev()) oneRecord[headerMap.get("type")] = packageType;

            // ホストグループ(Host Groupに対応)
            oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hostGroupIscsiTargetAlias" : "hostGroup")]
                = wwnInfo.getValue(wwnInfoRecord, "Host Group");

            //HostModeを大文字に変換
            String hostMode = wwnInfo.getValue(wwnInfoRecord, "Host Mode");
            // The host mode is upper-cased for display only; the value in the CSV is not changed.
            oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();

            //Host Mode Option
            oneRecord[headerMap.get("hostModeOption")]
            = wwnInfo.getValue(wwnInfoRecord, "Host Mode Option");

            //LunPortInfo取得
            String[] lunPortInfoRecord
            	= lunPortInfo.getMatchedOneRecord(port, "Port");

            //iSCSIかどうかで処理が変わる
            if (!isIscsi(packageType)) { //iSCSI以外
	            // wwnInfoより読み1行追加
	            String wwn = wwnInfo.getValue(wwnInfoRecord, "WWN");
	            // A non-iSCSI WwnInfo record becomes a row only when its WWN is non-empty;
	            // otherwise nothing is added for that record.
	            if (StringUtils.isNotEmpty(wwn)) {
	                oneRecord[headerMap.get("hostName")]
	                    = wwnInfo.getValue(wwnInfoRecord, "Nickname");
	                // The WWN is read again and upper-cased for display.
	                String hbaWwn = wwnInfo.getValue(wwnInfoRecord, "WWN");
	                oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hbaWwnIscsiName" : "hbaWwn")] = hbaWwn.toUpperCase();
	                String securitySwitch
	                    = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
	                // Port security comes from the LunPortInfo record matched by port, not from
	                // WwnInfo.
	                oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
	                String portInternalWwn
	                	= lunPortInfo.getValue(lunPortInfoRecord, "WWN");
	                // Both WWNs are upper-cased, so the displayed values have consistent case
	                // whatever the CSV holds.
	                oneRecord[headerMap.get("portInternalWwn")] = portInternalWwn.toUpperCase();
	                // FC rows in the HM layout show "-" in the iSCSI target name column.
	                if (SJdtRPTDTDevice.isHmdev()) oneRecord[headerMap.get("iscsiTargetName")] = "-";
	                // The row is added as it stands, without cloning, because it is not reused
	                // after this record.
	                tableDataList.add(oneRecord);
	            }
            } else { //iSCSI
            	// For iSCSI ports, the "Host Group#" column of WwnInfo is used as the iSCSI target
            	// ID in both lookups below.
            	String iscsiTargetId = wwnInfo.getValue(wwnInfoRecord, "Host Group#");
            	//IscsiTargetInfoからiSCSI Target IDとPORTにてフィルタリング
            	List<String[]> iscsiTrgetListSpecifidPort
            		= iscsiTagetInfo.getMatchedAllRecord(port, "Port");
            	// This is a two-stage filter: first all records on this port, then only those
            	// whose target ID matches within that subset.
            	List<String[]> iscsiTrgetListSpecifidIscsiId
            		= iscsiTagetInfo.getMatchedAllRecord(iscsiTargetId, "iSCSI Target ID", iscsiTrgetListSpecifidPort);
            	
            	//参照Info位置初期化
            	String[] iscsiTargetInfoRecord = iscsiTagetInfo.getDefaultRecordValue();
            	// If several target records match, only the first is used; if none match, the
            	// wrapper's default record supplies the security and name values.
            	if (iscsiTrgetListSpecifidIscsiId.size() != 0) iscsiTargetInfoRecord = iscsiTrgetListSpecifidIscsiId.get(0); //先頭のレコードを使用

            	String securitySwitch
                    = iscsiTagetInfo.getValue(iscsiTargetInfoRecord, "Security Switch");
                oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
	            // iSCSI rows have no port internal WWN, so "-" is shown.
	            oneRecord[headerMap.get("portInternalWwn")] = "-";
                String iscsiTargetName 
                	= iscsiTagetInfo.getValue(iscsiTargetInfoRecord, "iSCSI Target Name");
                // Security, internal WWN and target name are set once here and are shared by every
                // host row cloned below.
                oneRecord[headerMap.get("iscsiTargetName")] = iscsiTargetName;
                
            	List<String[]> iscsiHostListSpecifidPort
            		= iscsiHostInfo.getMatchedAllRecord(port, "Port");
            	// Hosts are filtered the same way as targets: by port, then by iSCSI target ID
            	// within that result.
            	List<String[]> iscsiHostListSpecifidIscsiId
        			= iscsiHostInfo.getMatchedAllRecord(iscsiTargetId, "iSCSI Target ID", iscsiHostListSpecifidPort);
	            	// This adds one row per matching host with a non-empty iSCSI name; if no host
	            	// matches, the WwnInfo record adds no row at all.
	            	for (String[] iscsiHostInfoRecord : iscsiHostListSpecifidIscsiId) {
		            	String iscsiName = iscsiHostInfo.getValue(iscsiHostInfoRecord, "iSCSI Name");
		            	//IscsiNameが存在すれば追加
		            	if (StringUtils.isNotEmpty(iscsiName)) {
		                	String hostName = iscsiHostInfo.getValue(iscsiHostInfoRecord, "Host Name");
		                	oneRecord[headerMap.get("hostName")] = hostName;
		        	        oneRecord[headerMap.get("hbaWwnIscsiName")] = iscsiName;
		                	// The row is cloned because oneRecord is overwritten for each host;
		                	// without the clone every added row would show the last host's name
		                	// and iSCSI name.
		                	tableDataList.add(oneRecord.clone());
		            	}
	            	}
	            }
        }
        
        Comparator<Object> portLocationOrderByAsc = new Comparator<Object>() {
            // The port column index is looked up once, when the comparator is created, rather than
            // on each comparison.
            private final int portLocationHeaderIndex = headerMap.get("portLocation");
            @Override
            public int compare(Object record0, Object record1) {
                int result = 0;
                String port0 = ((String[]) record0)[portLocationHeaderIndex];
                String port1 = ((String[]) record1)[portLocationHeaderIndex];
                // Ports are compared as plain strings, which is lexicographic and case-sensitive.
                // For example, "CL1-A" sorts before "CL10-A" because '-' comes before '0'.
                result = port0.compareTo(port1);
                return result;
            }
        };
        // Collections.sort is stable, so rows with the same port keep the order in which they were
        // added, including the CSV order of iSCSI hosts.
        Collections.sort(tableDataList, portLocationOrderByAsc);

        return tableDataList;
    }
}
