/*
 * Builds the cache-detail report: the overridden getters supply this report's fixed names, flags
 * and resource keys, and generateReportDir adds the CSS and image output directories that
 * generateContentsBody later writes into. generateContentsBody fills one Velocity context with
 * guidance labels, a DKC1 flag read from MpPcbStatus.csv and per-location cache data summed from
 * CacheInfo.csv. It then renders the body template to an HTML file and copies the stylesheet and
 * the image folder. The context puts must all happen before generateFile, because rendering reads
 * whatever the context holds at that moment.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtCacheInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMpPcbStatusCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;

/**
 * メモリー詳細HTMLファイルを生成するためのクラス. 
 *
 */
public class SJdtCachedetailReportGenerator extends SJdtReportGeneratorBase {

  /** ロガー */
  private static Logger logger = Logger.getLogger(SJdtCachedetailReportGenerator.class.getName());
  
  /** レポート名 */
  private static final String REPORT_NAME = "Cachedetail"; //$NON-NLS-1$
  
  /** グラフィック・レポートかどうか */
  private static final boolean IS_GRAPHIC_REPORT = true;
  
  /** テーブルにソートが必要かどうか */
  private static final boolean USE_TABLE_SORT = false;
  
  /** レポートの下部に説明をつけるかどうか */
  private static final boolean USE_CONTENTS_FOOTER = false;
  
  /** Menuリンク */
  private static final String MENU_LINK_VIEW_KEY = "Common.menu.Cachedetail"; //$NON-NLS-1$
  
  /** 説明 */
  private static final String EXPLANATION_KEY = "Common.explanation.Cachedetail"; //$NON-NLS-1$
  
  /** VM Liblaryのフルパス */
  private static final String VM_LIBLARY_PATH = "/lanvivan/sn2/rptdt/template/cachedetail/vm/VM_cachedetail_library.vm"; //$NON-NLS-1$
  
  /** CONTENTS BODYのVMのフルパス */
  private static final String CONTENTS_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/cachedetail/vm/contentsBody_Cachedetail.vm"; //$NON-NLS-1$
  
  /** 出力されるレポートFrameset HTMLファイル名 */
  private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Cachedetail.html"; //$NON-NLS-1$
  
  /** 出力されるメニューFrameset HTMLファイル名 */
  private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Cachedetail.html"; //$NON-NLS-1$
  
  /** 出力されるメニューBODY HTMLファイル名 */
  private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Cachedetail.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツFrameset HTMLファイル名 */
  private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Cachedetail.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツTitle HTMLファイル名 */
  private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Cachedetail.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツBody HTMLファイル名 */
  private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Cachedetail.html"; //$NON-NLS-1$
  
  /**
   * 出力されるメモリー詳細HTMLのレポート名を取得する. 
   * @return メモリー詳細HTMLのレポート名
   */
  @Override
  public String getReportName() {
    // REPORT_NAME is also the prefix of every guidance key looked up in setFixedStr, so
    // "Cachedetail" plus ".cacheSize" gives the key "Cachedetail.cacheSize"; renaming it changes
    // all of those lookups.
    return REPORT_NAME;
  }
  
  /**
   * グラフィック・レポートかどうかを取得する. 
   * @return 真の場合はグラフィック・レポート
   */
  @Override
  public boolean isGraphicReport() {
    return IS_GRAPHIC_REPORT;
  }
  
  /**
   * テーブルにソートが必要かどうかを取得する. 
   * @return 真の場合はテーブルにソートが必要
   */
  @Override
  public boolean useTableSort() {
    return USE_TABLE_SORT;
  }
  
  /**
   * レポートの下部に説明をつけるかどうかを取得する. 
   * @return 真の場合はレポートの下部に説明をつける
   */
  @Override
  public boolean useContentsFooter() {
    // This class keeps the inherited generateContentsFooter, unlike the CHA generator, which
    // overrides it to render a legend.
    return USE_CONTENTS_FOOTER;
  }

  /**
   * Menuリンクを表す文字列のキーを取得する. 
   * @return Menuリンクを表す文字列のキー
   */
  @Override
  public String getMenuLinkViewKey() {
    return MENU_LINK_VIEW_KEY;
  }

  /**
   * 説明を表す文字列のキーを取得する. 
   * @return 説明を表す文字列のキー
   */
  @Override
  public String getExplanationKey() {
    return EXPLANATION_KEY;
  }

  /**
   * 出力されるレポートFrameset HTMLファイル名を取得する. 
   * @return 出力されるレポートFrameset HTMLファイル名
   */
  @Override
  public String getReportFramesetHtmlFileName() {
    return REPORT_FRAMESET_HTML_FILE_NAME;
  }

  /**
   * 出力されるメニューFrameset HTMLファイル名を取得する. 
   * @return 出力されるメニューFrameset HTMLファイル名
   */
  @Override
  public String getMenuFramesetHtmlFileName() {
    return MENU_FRAMESET_HTML_FILE_NAME;
  }

  /**
   * 出力されるメニューBODY HTMLファイル名を取得する. 
   * @return 出力されるメニューBODY HTMLファイル名
   */
  @Override
  public String getMenuBodyHtmlFileName() {
    return MENU_BODY_HTML_FILE_NAME;
  }

  /**
   * 出力されるコンテンツFrameset HTMLファイル名を取得する. 
   * @return 出力されるコンテンツFrameset HTMLファイル名
   */
  @Override
  public String getContentsFramesetHtmlFileName() {
    return CONTENTS_FRAMESET_HTML_FILE_NAME;
  }

  /**
   * 出力されるコンテンツTitle HTMLファイル名を取得する. 
   * @return 出力されるコンテンツTitle HTMLファイル名
   */
  @Override
  public String getContentsTitleHtmlFileName() {
    return CONTENTS_TITLE_HTML_FILE_NAME;
  }

  /**
   * 出力されるコンテンツBody HTMLファイル名を取得する. 
   * @return 出力されるコンテンツBody HTMLファイル名
   */
  @Override
  public String getContentsBodyHtmlFileName() {
    // generateContentsBody builds its output path through this getter rather than the constant, so
    // a subclass override here also moves the generated body file.
    return CONTENTS_BODY_HTML_FILE_NAME;
  }

  /**
   * メモリー詳細HTMLのディレクトリを生成する. 
   */
  @Override
  public void generateReportDir() {
    
    // SJdtReportGeneratorBase#generateReportDir()を呼び出す
    super.generateReportDir();
    
    // CSSディレクトリを生成する
    SJdtReportGeneratorManager.generateDir(OUTPUT_CSS_DIR);
    
    // IMGディレクトリを生成する
    SJdtReportGeneratorManager.generateDir(OUTPUT_IMG_DIR);
  }

  /**
   * メモリー詳細HTMLのコンテンツBODYを生成する. 
   * @throws SJdtRPTDTException ファイルの作成に失敗した場合
   */
  @Override
  public void generateContentsBody() throws SJdtRPTDTException {
    
    // VelocityContextオブジェクトを取得する
    VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

    // VMライブラリのパスをVelocityContextに設定する
    context.put("libraryPath", VM_LIBLARY_PATH);
    
    // 固定文字をVelocityContextに設定する
    setFixedStr(context);
    
    // 可変文字をVelocityContextに設定する
    setVariableStr(context);
    
    // The path is plain string concatenation, so OUTPUT_HTML_DIR has to end with its own separator
    // or the file name would be glued onto the directory name.
    String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
    
    // メモリー詳細HTMLのCONTENTS BODYを生成する
    SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH, generateFilePath);
    
    // CSSファイル名
    final String cssFileName = "contentsBody_Cachedetail.css"; //$NON-NLS-1$
    
    // オリジナルのCSSファイル・パス
    String originalFilePath = "/lanvivan/sn2/rptdt/template/cachedetail/css/" + cssFileName; //$NON-NLS-1$
    
    // CSSファイルの出力先パス
    String destFilePath = OUTPUT_CSS_DIR + cssFileName;
    
    // CSSファイルをコピーする
    SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
    
    // IMGパス
    String originalImgPath = "/cachedetail/img/"; //$NON-NLS-1$
    
    // 該当のディレクトリー下の全てのファイルをコピーする
    SJdtReportGeneratorManager.copyAllFile(this, originalImgPath, OUTPUT_IMG_DIR);
  }

  /**
   * テンプレートで利用される固定文字をVelocityContextに設定する
   * @param context テンプレートに内容を差し込むVelocityContextオブジェクト
   */
  private void setFixedStr(VelocityContext context) {
    // Each context name equals the key suffix, and each key is REPORT_NAME plus a dot plus that
    // suffix; the order of these puts does not matter because each one writes a distinct context
    // name.
    context.put("dkc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".dkc")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cacheSize", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cacheSize")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("sharedMemorySize", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".sharedMemorySize")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("gb", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".gb")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache2cb", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache2cb")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache2ca", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache2ca")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache1ca", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache1ca")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache1cb", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache1cb")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache2cd", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache2cd")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache2cc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache2cc")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache1cc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache1cc")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cache1cd", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cache1cd")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("notInstalled", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".notInstalled")); //$NON-NLS-1$ //$NON-NLS-2$
  }
  
  /**
   * テンプレートで利用される可変文字をVelocityContextに設定する
   * @param context テンプレートに内容を差し込むVelocityContextオブジェクト
   */
  private void setVariableStr(VelocityContext context) {
    
    // Module#1のデータがあるかどうかを判別する. 
    SJdtMpPcbStatusCSVWrapper mpPcbStatus = (SJdtMpPcbStatusCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("MpPcbStatus.csv"); //$NON-NLS-1$
    // The flag comes from MpPcbStatus.csv and is independent of CacheInfo.csv, so the DKC1 totals
    // below are computed and put into the context whether or not this flag is true.
    boolean useDkc1Flg = mpPcbStatus.existsModule1Data();
    
    // DKC1を利用するかどうかのフラグをVelocityContextに設定する
    context.put("useDkc1Flg", useDkc1Flg); //$NON-NLS-1$
    
    // キャッシュ情報を設定する
    setCacheInfo(context);
  }

  /**
   * キャッシュ情報をVelocityContextに設定する. 
   * @param context テンプレートに内容を差し込むVelocityContextオブジェクト
   */
  private void setCacheInfo(VelocityContext context) {
    
    // CacheInfoのWrapperを取得する
    SJdtCacheInfoCSVWrapper cacheInfo = (SJdtCacheInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("CacheInfo.csv"); //$NON-NLS-1$
    
    // Keys are the lowercased "Cache Location" values, so the template has to look entries up in
    // lower case; a location that appears on two rows keeps only the Pcb of the later row.
    HashMap<String, Pcb> cacheMap = new HashMap<String, Pcb>();
    
    // DKC0に搭載されているキャッシュの合計
    int dkc0CacheSize = 0;

    // DKC0に搭載されている共有メモリーの合計
    int dkc0SharedMemorySize = 0;

    // DKC1に搭載されているキャッシュの合計
    int dkc1CacheSize = 0;

    // DKC1に搭載されている共有メモリーの合計
    int dkc1SharedMemorySize = 0;

    // CSVデータのリストを取得する
    List<String[]> csvDataList = cacheInfo.getCsvDataList();
    
    // Every row is added to exactly one pair of totals: Module# equal to the exact string "0" goes
    // to DKC0, and anything else, including "1", an empty cell or " 0" with a space, goes to DKC1.
    for (String[] cacheInforRecord: csvDataList) {
      
      // Module#列の値（0または1）
      String module = cacheInfo.getValue(cacheInforRecord, "Module#");
      
      // キャッシュ位置
      String cacheLocation = cacheInfo.getValue(cacheInforRecord, "Cache Location");
      
      // Lowercasing makes "Loc-A" and "loc-a" the same map key, so rows that differ only in case
      // overwrite each other in cacheMap.
      String cacheLocationAsLowerCase = cacheLocation.toLowerCase();
      
      // A fresh Pcb is made per row; only the CM DIMM size and cache size are stored in it, while
      // the SM size goes only into the module totals.
      Pcb pcb = new Pcb();
      
      // defaultIfEmpty turns a null or empty cell into "0", so a blank size column counts as zero
      // instead of failing the parse below.
      String cmDimmSizeStr = StringUtils.defaultIfEmpty(cacheInfo.getValue(cacheInforRecord, "CM DIMM Size(GB)"), "0");
      String cacheSizeStr = StringUtils.defaultIfEmpty(cacheInfo.getValue(cacheInforRecord, "Cache Size(GB)"), "0");
      String smSizeStr = StringUtils.defaultIfEmpty(cacheInfo.getValue(cacheInforRecord, "SM Size(GB)"), "0");
      
      // Integer.parseInt accepts only plain integers, so a cell such as "1.5" or " 8" throws
      // NumberFormatException, which is not caught here and leaves generateContentsBody before any
      // file is written.
      int cmDimmSize = Integer.parseInt(cmDimmSizeStr);
      int cacheSize = Integer.parseInt(cacheSizeStr);
      int smSize = Integer.parseInt(smSizeStr);
      
      pcb.setCmDimmSize(cmDimmSize); 
      pcb.setCacheSize(cacheSize);
      // The map entry is replaced on a duplicate location, but the sizes from both rows are still
      // added to the totals below, so the totals can exceed what the map shows.
      cacheMap.put(cacheLocationAsLowerCase, pcb);
      
      // Module#が"0"かDKC0のケースの場合
      if ("0".equals(module)) {
        // DKC0に搭載されているキャッシュを足しこむ
        dkc0CacheSize += cacheSize;
        
        // DKC0に搭載されている共有メモリーを足しこむ
        dkc0SharedMemorySize += smSize;
      }
      // DKC1のケースの場合
      else {
        // DKC1に搭載されているキャッシュを足しこむ
        dkc1CacheSize += cacheSize;
        
        // DKC1に搭載されている共有メモリーを足しこむ
        dkc1SharedMemorySize += smSize;
      }
    }
    
    // Totals are handed to the template as strings; for example, two module "0" rows with cache
    // sizes 64 and 128 and SM sizes 8 and 0 give valueOfDkc0CacheSize "192" and
    // valueOfDkc0SharedMemorySize "8".
    context.put("cacheMap", cacheMap); //$NON-NLS-1$
    context.put("valueOfDkc0CacheSize", String.valueOf(dkc0CacheSize)); //$NON-NLS-1$
    context.put("valueOfDkc0SharedMemorySize", String.valueOf(dkc0SharedMemorySize)); //$NON-NLS-1$
    context.put("valueOfDkc1CacheSize", String.valueOf(dkc1CacheSize)); //$NON-NLS-1$
    context.put("valueOfDkc1SharedMemorySize", String.valueOf(dkc1SharedMemorySize)); //$NON-NLS-1$
  }
}
