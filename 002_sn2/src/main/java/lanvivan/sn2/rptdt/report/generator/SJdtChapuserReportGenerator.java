/*
 * Supplies the settings and rows for the ChapUser table report. The overridden getters return
 * fixed constants: the report name, resource keys, output HTML file names and the sort and footer
 * flags, which the SJdtTableReportGenerator base class reads. getTableDataList builds one row from
 * each ChapUserInfo.csv record. It joins that record to the IscsiTargetInfo.csv record found by
 * port and iSCSI target ID. Column positions come from the inherited headerMap, so the keys used
 * in getTableDataList must match the entries of HEADER_KEY_ARRAY.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChapUserInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;

/** 
 * ChapUser情報レポート生成
 */
public class SJdtChapuserReportGenerator extends SJdtTableReportGenerator {
    
    /* 本レポート処理固有の定数 start */
    // レポート名
    private static final String REPORT_NAME = "ChapUser";
    
    // グラフレポート判定
    private static final boolean IS_GRAPHIC_REPORT = false;
    
    // テーブルソートの利用有無
    private static final boolean USE_TABLE_SORT = true;

    // コンテンツフッターの利用有無
    private static final boolean USE_CONTENTS_FOOTER = false;
    
    // テーブルヘッダキー(リソースファイルのキーを設定)
    private static final String[] HEADER_KEY_ARRAY = {
        "portlocation"
        , "userName"
        , "iscsiTargetAlias"
        , "iscsiTargetName"
    };
    
    // カラム数(HEADER_KEY_ARRAYを元に算出)
    private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

    // メニューリンク表示名キー(リソースファイルキー)
    private static final String MENU_LINK_VIEW_KEY = "Common.menu.ChapUser";
    
    // レポート説明文キー
    private static final String EXPLANATION_KEY = "Common.explanation.ChapUser";
    
    // テーブルヘッダ共通部キー
    private static final String TABLE_HEADER_BASE_KEY = "ChapUser.table.header";

    // レポート遷移時最初に表示されるHTMLファイル名
    private static final String REPORT_FRAMESET_HTML_FILE_NAME = "ChapUser.html";
    
    // メニュー画面HTMLファイル名
    private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_ChapUser.html";
    private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_ChapUser.html";

    // コンテンツ画面HTMLファイル名
    private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_ChapUser.html";
    private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_ChapUser.html";
    private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_ChapUser.html";
    /* 本レポート処理固有の定数 end */
    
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

    /**
     * Returns true unconditionally and does not consult USE_TABLE_SORT.
     */
    @Override
    public boolean isEnableSortKey() {
        return true;
    }
    
    /**
     * Both wrappers are fetched by CSV file name and cast to their concrete types, so each name
     * must map to a wrapper of that type or the cast throws ClassCastException.
     */
    @Override
    public List<String[]> getTableDataList() {
        // Rows are collected in the order of ChapUserInfo.csv records, so an empty CSV yields an
        // empty list.
        List<String[]> tableDataList = new ArrayList<String[]>();
        
        // CSVラッパー取得(ChapUserInfo.csv)
        SJdtChapUserInfoCSVWrapper chapUserInfo 
        = (SJdtChapUserInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("ChapUserInfo.csv");
        // CSVラッパー取得(IscsiTargetInfo.csv)
        SJdtIscsiTargetInfoCSVWrapper iscsiTargetInfo 
        = (SJdtIscsiTargetInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("IscsiTargetInfo.csv");
        
        List<String[]> csvDataList = chapUserInfo.getCsvDataList();
        for(String[] chapUserInfoRecord : csvDataList) {
            // 1レコード分のデータ
            String[] oneRecord = new String[COLUMN_LENGTH];
            
            // ポートロケーション情報
            String port = chapUserInfo.getValue(chapUserInfoRecord, "Port");
            // Each value is stored at the index headerMap holds for its header key, not at a fixed
            // position, so the slots of oneRecord follow the keys in HEADER_KEY_ARRAY.
            oneRecord[headerMap.get("portlocation").intValue()] = port;
            
            // ユーザ名
            String userName = chapUserInfo.getValue(chapUserInfoRecord, "User Name");
            // StringUtils.isNotEmpty is false for both null and "", so a record with no User Name
            // is skipped. The port already written into oneRecord is discarded with it.
            if(!StringUtils.isNotEmpty(userName)) {
                continue;
            }
            oneRecord[headerMap.get("userName").intValue()] = userName;
            
            // ターゲットエイリアス、ターゲット名を取得
            String iscsiTargetId = chapUserInfo.getValue(chapUserInfoRecord, "iSCSI Target ID");
            // The target record is looked up by the pair of port and iSCSI Target ID, so the same
            // target ID on different ports can resolve to different targets.
            String[] iscsiTargetInfoRecord = iscsiTargetInfo.getIscsiTargetRecord(port, iscsiTargetId);
            // Alias and name are both read from that single target record.
            oneRecord[headerMap.get("iscsiTargetAlias").intValue()] = 
            iscsiTargetInfo.getValue(iscsiTargetInfoRecord, "iSCSI Target Alias");
            oneRecord[headerMap.get("iscsiTargetName").intValue()] = 
            iscsiTargetInfo.getValue(iscsiTargetInfoRecord, "iSCSI Target Name");
            
            // Only records that passed the user name check are added; for example, three CSV
            // records with one blank User Name give two rows.
            tableDataList.add(oneRecord);
        }
        
        return tableDataList;
    }
}
