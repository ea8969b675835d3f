/*
 * Builds the shared common folder under SJdtReportGeneratorManager.outputDir that the report pages
 * use. generate runs fixed steps in order. It creates the html, css, img and flex/swf directories
 * first, so later copies have a target. It then copies static CSS and images from classpath
 * templates and renders the report and menu title pages from Velocity templates. The Flex
 * table-sort assets and the footer CSS are copied only when some entry in reportInfoList asks for
 * them. Each step catches SJdtRPTDTException, stamps it with a status code and rethrows, so the
 * first failure ends generate and later steps do not run.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.io.File;
import java.util.List;

import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;

/** 
 * 共通ページHTML生成 
 */
public class SJdtCommonReportGenerator {

    /* 共通ページ作成で使用する定数群 */
    // タイトルキー
    private static final String REPORT_TITLE_KEY = "Common.report.title";
    /**
     * Resource key resolved by getGuidanceValue into the menu title text handed to menuTitle.vm.
     */
    private static final String MENU_TITLE_KEY = "Common.menu.title";
    /**
     * Classpath locations of the Velocity templates rendered into reportTitle.html and
     * menuTitle.html.
     */
    private static final String REPORT_TITLE_VM_FILE_PATH = 
    "/lanvivan/sn2/rptdt/template/common/vm/reportTitle.vm";
    private static final String MENU_TITLE_VM_FILE_PATH = 
    "/lanvivan/sn2/rptdt/template/common/vm/menuTitle.vm";
    /**
     * Computed once when this class is initialized, so later changes to outputDir are not seen in
     * these paths. Because "common" is appended directly, outputDir is expected to end with a
     * separator.
     */
    private static final String COMMON_DIR = SJdtReportGeneratorManager.outputDir 
    + "common" + File.separator;
    private static final String COMMON_HTML_DIR = COMMON_DIR + "html" + File.separator;
    private static final String COMMON_CSS_DIR = COMMON_DIR + "css" + File.separator;
    private static final String COMMON_IMG_DIR = COMMON_DIR + "img" + File.separator;
    private static final String COMMON_FLEX_DIR = COMMON_DIR + "flex" + File.separator;
    /**
     * The swf folder nests inside flex: loading_circle3.swf is copied here, while the other Flex
     * files go straight into flex.
     */
    private static final String COMMON_FLEX_SWF_DIR = COMMON_DIR + "flex" + File.separator + "swf" + File.separator;
    
    /**
     * 共通ページファイル群作成
     * @param reportInfoList レポート部品情報リスト
     * @throws SJdtRPTDTException
     */
    public static void generate(List<ReportInfo> reportInfoList) throws SJdtRPTDTException {
        // レポートディレクトリ作成処理
        generateReportDir();
        // デフォルトCSS作成処理
        generateDefaultCss();
        // レポートタイトル作成処理
        generateReportTitle();
        // メニュータイトル作成処理
        generateMenuTitle();
        // メニューボディ作成処理
        generateMenuBody();
        // コンテンツタイトル作成処理
        generateContentsTitle();
        // コンテンツボディ作成処理
        generateContentsBody(reportInfoList);
        // コンテンツフッタ作成処理
        generateContentsFooter(reportInfoList);
    }

    /**
     * レポートディレクトリ作成
     */
    public static void generateReportDir() {
        // Only directories are made here; generate calls this before any copy or render so the
        // destination folders exist.
        SJdtReportGeneratorManager.generateDir(COMMON_HTML_DIR);
        SJdtReportGeneratorManager.generateDir(COMMON_CSS_DIR);
        SJdtReportGeneratorManager.generateDir(COMMON_IMG_DIR);
        SJdtReportGeneratorManager.generateDir(COMMON_FLEX_SWF_DIR);
    }

    /**
     * 以下のCSSファイルを作成する。
     *   ・style.css 
     * 本CSSファイルは各ページでデフォルトで読み込まれるものである。
     * @throws SJdtRPTDTException
     */
    private static void generateDefaultCss() throws SJdtRPTDTException {
        // Copies style.css unchanged from the classpath; a failure is tagged 20520-107013 before
        // being rethrown.
        try {
            /* style.css */
            // ファイル名定義
            String cssFileName = "style.css";
            // 元CSSファイルクラスパス指定
            String originalFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + cssFileName;
            // 出力先CSSファイルパス指定
            String destFilePath = COMMON_CSS_DIR + cssFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
        } catch (SJdtRPTDTException e) {
            // setAllStatus attaches this step's status code so the exception leaving generate
            // shows which step failed.
            e.setAllStatus("20520-107013");
            throw e;
        }
    }

    /**
     * レポートタイトル作成処理
     * @throws SJdtRPTDTException
     */
    private static void generateReportTitle() throws SJdtRPTDTException {
        try {
            /* reportTitle.html file */
            VelocityContext context 
            = SJdtReportGeneratorManager.getVelocityContext();
            // The context key reportTitle must match the variable name used in reportTitle.vm for
            // the guidance text to appear in the rendered page.
            context.put("reportTitle"
            , SJdtReportGeneratorManager.getGuidanceValue(REPORT_TITLE_KEY));
            // 出力先テキストファイルパス指定
            String generateFilePath = COMMON_HTML_DIR + "reportTitle.html";
            // ファイル作成
            SJdtReportGeneratorManager.generateFile(
            context, REPORT_TITLE_VM_FILE_PATH
            , generateFilePath);
    
            /* reportTitle.css file */
            // ファイル名定義
            String cssFileName = "reportTitle.css";
            // 元CSSファイルクラスパス指定
            String originalFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + cssFileName;
            // 出力先CSSファイルパス指定
            String destFilePath = COMMON_CSS_DIR + cssFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
            
            /* header_bg.png */
            String headerImgFileName = "header_bg.png";
            // header_bg.png is copied into the img folder alongside the title CSS; it is not
            // rendered.
            String originalHeaderImgFilePath = 
            "/lanvivan/sn2/rptdt/template/common/img/" + headerImgFileName;
            String destHeaderImgFilePath = COMMON_IMG_DIR + headerImgFileName;
            SJdtReportGeneratorManager.copyFile(originalHeaderImgFilePath
            , destHeaderImgFilePath);
            
        } catch (SJdtRPTDTException e) {
            e.setAllStatus("20520-107013");
            throw e;
        }
    }
    
    /**
     * メニュータイトル作成処理
     * @throws SJdtRPTDTException
     */
    private static void generateMenuTitle() throws SJdtRPTDTException {
        try {
            /* menuTitle.html file */
            VelocityContext context 
            = SJdtReportGeneratorManager.getVelocityContext();
            // Same pattern as the report title: the menu title guidance text is bound under
            // menuTitle for menuTitle.vm.
            context.put("menuTitle"
            , SJdtReportGeneratorManager.getGuidanceValue(MENU_TITLE_KEY));
            // 出力先テキストファイルパス指定
            String generateFilePath = COMMON_HTML_DIR + "menuTitle.html";
            // ファイル作成
            SJdtReportGeneratorManager.generateFile(
            context, MENU_TITLE_VM_FILE_PATH
            , generateFilePath);
    
            /* menuTitle.css file */
            // ファイル名定義
            String cssFileName = "menuTitle.css";
            // 元CSSファイルクラスパス指定
            String originalFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + cssFileName;
            // 出力先CSSファイルパス指定
            String destFilePath = COMMON_CSS_DIR + cssFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
            
        } catch (SJdtRPTDTException e) {
            // Menu title failures carry 20520-107014.
            e.setAllStatus("20520-107014");
            throw e;
        }
    }
    
    /**
     * メニューボディ作成処理
     * @throws SJdtRPTDTException
     */
    private static void generateMenuBody() throws SJdtRPTDTException {
        // The menu body needs only static files here: its CSS plus the graphic and table report
        // icons, all copied unchanged.
        try {
            /* menuBody.css file */
            // ファイル名定義
            String cssFileName = "menuBody.css";
            // 元CSSファイルクラスパス指定
            String originalCssFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + cssFileName;
            // 出力先CSSファイルパス指定
            String destCssFilePath = COMMON_CSS_DIR + cssFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalCssFilePath, destCssFilePath);
            
            // レポートグラフィック画像ファイル名
            String graphicImgFileName = "report_graphic.png";
            // レポートグラフィック画像元ファイルパス
            String originalGraphicImgFilePath = 
            "/lanvivan/sn2/rptdt/template/common/img/" + graphicImgFileName;
            // レポートグラフィック画像出力先ファイルパス
            String destGraphicImgFilePath = COMMON_IMG_DIR + graphicImgFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalGraphicImgFilePath
            , destGraphicImgFilePath);
            
            // レポートテーブル画像ファイル名
            String tableImgFileName = "report_table.png";
            // レポートテーブル画像元ファイルパス
            String originalTableImgFilePath = 
            "/lanvivan/sn2/rptdt/template/common/img/" + tableImgFileName;
            // レポートテーブル画像出力先ファイルパス
            String destTableImgFilePath = COMMON_IMG_DIR + tableImgFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalTableImgFilePath
            , destTableImgFilePath);
            
        } catch (SJdtRPTDTException e) {
            // A failure in any of the three copies is reported with the single code 20520-107015.
            e.setAllStatus("20520-107015");
            throw e;
        }
    }
    
    /**
     * コンテンツタイトル作成処理
     * @throws SJdtRPTDTException
     */
    private static void generateContentsTitle() throws SJdtRPTDTException {
        try {
            // コンテンツタイトル表示用CSS
            String fileName = "contentsTitle.css";
            // 元ファイルクラスパス指定
            String originalFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + fileName;
            // 出力先ファイルパス指定
            String destFilePath = COMMON_CSS_DIR + fileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
        } catch (SJdtRPTDTException e) {
            e.setAllStatus("20520-107016");
            throw e;
        }
    }
    
    /**
     * コンテンツボディ生成処理
     * @param reportInfoList レポート部品情報リスト
     * @throws SJdtRPTDTException
     */
    private static void generateContentsBody(List<ReportInfo> reportInfoList) throws SJdtRPTDTException {
        // contentsBody.css is copied whatever the list holds, before the list is read. A null
        // reportInfoList therefore fails only after this copy, when existsUseTableSortReport
        // iterates it.
        try {
            // コンテンツボディ表示用CSS
            String cssContentsBodyFileName = "contentsBody.css";
            // 元CSSファイルクラスパス指定
            String originalCssFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + cssContentsBodyFileName;
            // 出力先CSSファイルパス指定
            String destCssFilePath = COMMON_CSS_DIR + cssContentsBodyFileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalCssFilePath, destCssFilePath);
            
            // ソートの利用有無を判定
            if(existsUseTableSortReport(reportInfoList)) {
                // テーブルソート対象レポートが存在する場合
                // テーブルソートで利用するCSV-Swfファイルコピー
                String readerSwfFileName = "CVSReader.swf";
                // These four files are copied only when at least one entry returns true from
                // getUseTableSort: the reader swf, the install swf, AC_OETags.js and the loading
                // circle. For example, one such entry among many gets all four, while an empty
                // list gets none.
                String originalReaderSwfFilePath = "/lanvivan/sn2/rptdt/template/common/flex/" 
                + readerSwfFileName;
                String destReaderSwfFilePath = COMMON_FLEX_DIR + readerSwfFileName;
                SJdtReportGeneratorManager.copyFile(originalReaderSwfFilePath, destReaderSwfFilePath);
                
                // プラグインインストール用Swf
                String installSwfFileName = "playerProductInstall.swf";
                String originalInstallSwfFilePath = "/lanvivan/sn2/rptdt/template/common/flex/" 
                + installSwfFileName;
                String destInstallSwfFilePath = COMMON_FLEX_DIR + installSwfFileName;
                SJdtReportGeneratorManager.copyFile(originalInstallSwfFilePath, destInstallSwfFilePath);
                
                // Flex表示用JS
                String acFileName = "AC_OETags.js";
                String originalAcFilePath = "/lanvivan/sn2/rptdt/template/common/flex/" 
                + acFileName;
                String destAcFilePath = COMMON_FLEX_DIR + acFileName;
                SJdtReportGeneratorManager.copyFile(originalAcFilePath, destAcFilePath);
                
                // ローディングサークルSwf
                String circleSwfFileName = "loading_circle3.swf";
                // The loading circle comes from the flex/swf template folder and goes to
                // COMMON_FLEX_SWF_DIR, which generateReportDir created.
                String originalCircleSwfFilePath = "/lanvivan/sn2/rptdt/template/common/flex/swf/" 
                + circleSwfFileName;
                String destCircleSwfFilePath = COMMON_FLEX_SWF_DIR + circleSwfFileName;
                SJdtReportGeneratorManager.copyFile(originalCircleSwfFilePath, destCircleSwfFilePath);
            }
            
        } catch (SJdtRPTDTException e) {
            // Failures in the unconditional CSS copy and in any Flex asset copy share code
            // 20520-107017.
            e.setAllStatus("20520-107017");
            throw e;
        }
    }

    /**
     * コンテンツフッタ生成処理
     * @param reportInfoList レポート部品情報リスト
     * @throws SJdtRPTDTException
     */
    private static void generateContentsFooter(List<ReportInfo> reportInfoList) throws SJdtRPTDTException {
        try {
            // Returning inside the try skips the copy when no report uses a footer, so an empty
            // list writes nothing here.
            if(!existsUseContentsFooterReport(reportInfoList)) {
                return;
            }
            // コンテンツフッタ表示用CSS
            String fileName = "contentsFooter.css";
            // 元ファイルクラスパス指定
            String originalFilePath = "/lanvivan/sn2/rptdt/template/common/css/" 
            + fileName;
            // 出力先ファイルパス指定
            String destFilePath = COMMON_CSS_DIR + fileName;
            // ファイルコピー
            SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
        } catch (SJdtRPTDTException e) {
            // Code 20520-107018 marks a failed footer CSS copy.
            e.setAllStatus("20520-107018");
            throw e;
        }
    }

    /**
     * テーブルソートを利用するレポートがリスト内に存在するかを判定する。
     * @param reportInfoList レポート部品情報リスト
     * @return true:テーブルソートを利用するレポートが存在する。
     */
    private static boolean existsUseTableSortReport(List<ReportInfo> reportInfoList) {
        // Scans in list order and stops at the first entry whose getUseTableSort is true; an empty
        // list returns false.
        boolean result = false;
        for(ReportInfo reportInfo : reportInfoList) {
            if(reportInfo.getUseTableSort()) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * コンテンツフッタ利用レポートがリスト内に存在するかを判定する。
     * @param reportInfoList レポート部品情報リスト
     * @return true:コンテンツフッタ利用レポートが存在する。
     */
    private static boolean existsUseContentsFooterReport(List<ReportInfo> reportInfoList) {
        // Same scan as existsUseTableSortReport but on getUseContentsFooter. For example, flags
        // false, true, false stop at the second entry and return true.
        boolean result = false;
        for(ReportInfo reportInfo : reportInfoList) {
            if(reportInfo.getUseContentsFooter()) {
                result = true;
                break;
            }
        }
        return result;
    }
}
