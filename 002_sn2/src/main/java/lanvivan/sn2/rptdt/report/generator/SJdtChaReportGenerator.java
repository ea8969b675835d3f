/*
 * Builds the CHA detail report, which has a three-pane contents frameset, a rendered footer legend
 * and a body that shows the port use of each CHA location. generateContentsBody fills a Velocity
 * context with guidance labels, a DKC1 flag read from MpPcbStatus.csv, and a map of Cha objects.
 * Each Cha in that map holds the package type looked up in PkInfo.csv and the port flags from
 * ChaStatus.csv, plus port totals per module. The body template is then rendered, and the
 * stylesheet and images are copied into the directories that generateReportDir creates.
 * generateContentsFooter renders the legend separately and tags any failure with this report's
 * frameset file name before rethrowing it.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChaStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMpPcbStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;

/**
 * CHA詳細HTMLファイルを生成するためのクラス. 
 *
 */
public class SJdtChaReportGenerator extends SJdtReportGeneratorBase {
  
  /** レポート名 */
  private static final String REPORT_NAME = "Cha"; //$NON-NLS-1$
  
  /** グラフィック・レポートかどうか */
  private static final boolean IS_GRAPHIC_REPORT = true;
  
  /** テーブルにソートが必要かどうか */
  private static final boolean USE_TABLE_SORT = false;
  
  /** レポートの下部に説明をつけるかどうか */
  private static final boolean USE_CONTENTS_FOOTER = true;
  
  /** Menuリンク */
  private static final String MENU_LINK_VIEW_KEY = "Common.menu.Cha"; //$NON-NLS-1$
  
  /** 説明 */
  private static final String EXPLANATION_KEY = "Common.explanation.Cha"; //$NON-NLS-1$
  
  /** VM Liblaryのフルパス */
  private static final String VM_LIBLARY_PATH = "/lanvivan/sn2/rptdt/template/cha/vm/VM_cha_library.vm"; //$NON-NLS-1$
  
  /** CONTENTS BODYのVMのフルパス */
  private static final String CONTENTS_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/cha/vm/contentsBody_Cha.vm"; //$NON-NLS-1$
  
  /** CONTENTS FOOTERのVMのフルパス */
  private static final String CONTENTS_FOOTER_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/cha/vm/contentsFooter_Cha.vm"; //$NON-NLS-1$
  
  /** 出力されるレポートFrameset HTMLファイル名 */
  private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Cha.html"; //$NON-NLS-1$
  
  /** 出力されるメニューFrameset HTMLファイル名 */
  private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Cha.html"; //$NON-NLS-1$
  
  /** 出力されるメニューBODY HTMLファイル名 */
  private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Cha.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツFrameset HTMLファイル名 */
  private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Cha.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツTitle HTMLファイル名 */
  private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Cha.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツFooter HTMLファイル名 */
  private static final String CONTENTS_FOOTER_HTML_FILE_NAME = "contentsFooter_Cha.html"; //$NON-NLS-1$
  
  /** 出力されるコンテンツBody HTMLファイル名 */
  private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Cha.html"; //$NON-NLS-1$
  
  /**
   * LCP FCPの列数
   */
  private static final int lcpFcpColumnSize = 8;
  
  
  /**
   * 出力されるCHA詳細HTMLのレポート名を取得する. 
   * @return CHA詳細HTMLのレポート名
   */
  @Override
  public String getReportName() {
    // REPORT_NAME prefixes every guidance key used here, for example "Cha.dkc" in setFixedStr and
    // "Cha.legend.installed" in generateContentsFooter.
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
    // True here, and generateContentsFooter below is overridden to render the legend file that the
    // footer refers to.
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
    // Used by generateContentsBody, which concatenates it onto OUTPUT_HTML_DIR to form the output
    // path.
    return CONTENTS_BODY_HTML_FILE_NAME;
  }

  /**
   * CHA詳細HTMLのディレクトリを生成する. 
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
   * CHA詳細HTMLのコンテンツFrameHTMLを生成する. 
   * @throws SJdtRPTDTException ファイルの生成に失敗した場合
   */
  @Override
  public void generateContentsFrameset() throws SJdtRPTDTException {
    // Delegates to the base class's three-pane frameset builder instead of the inherited
    // generateContentsFrameset.
    super.generateContentsFrameset3pane();
  }

  
  /**
   * CHA詳細HTMLのコンテンツFooterを生成する. 
   * @throws SJdtRPTDTException ファイルの作成に失敗した場合
   */
  @Override
  public void generateContentsFooter() throws SJdtRPTDTException {
    
    // The footer gets its own context from the manager and puts only the two legend labels into
    // it, so it does not depend on anything that generateContentsBody puts.
    try {
      // VelocityContextオブジェクトを取得する
      VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
      
      // The keys are REPORT_NAME plus ".legend.installed" and ".legend.notInstalled", which differ
      // from the "Cha.notInstalled" key that setFixedStr puts into the body context.
      context.put("installed", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".legend.installed"));
      context.put("notInstalled", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".legend.notInstalled"));
      
      // CONTENTS FOOTERのパス
      String generateFrontFilePath = OUTPUT_HTML_DIR + CONTENTS_FOOTER_HTML_FILE_NAME;
      
      // CONTENTS FOOTERファイルを生成する
      SJdtReportGeneratorManager.generateFile(context, CONTENTS_FOOTER_VM_FILE_PATH, generateFrontFilePath);
    }
    
    catch (SJdtRPTDTException e) {
      // Only SJdtRPTDTException is caught; it is tagged with "Cha.html" and this fixed status code
      // and rethrown unchanged, so callers still see the failure. generateContentsBody does no
      // such tagging.
      e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107106");
      throw e;
    }
  }
  
  /**
   * CHA詳細HTMLのコンテンツBODYを生成する. 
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
    
    // As with the footer, this is plain concatenation, so OUTPUT_HTML_DIR has to end with a
    // separator.
    String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
    
    // CHA詳細HTMLのCONTENTS BODYを生成する
    SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH, generateFilePath);
    
    // CSSファイル名
    final String cssFileName = "contentsBody_Cha.css"; //$NON-NLS-1$
    
    // オリジナルのCSSファイル・パス
    String originalFilePath = "/lanvivan/sn2/rptdt/template/cha/css/" + cssFileName; //$NON-NLS-1$
    
    // CSSファイルの出力先パス
    String destFilePath = OUTPUT_CSS_DIR + cssFileName;
    
    // CSSファイルをコピーする
    SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
    
    // IMGパス
    String originalImgPath = "/cha/img/"; //$NON-NLS-1$
    
    // 該当のディレクトリー下の全てのファイルをコピーする
    SJdtReportGeneratorManager.copyAllFile(this, originalImgPath, OUTPUT_IMG_DIR);
  }

  /**
   * テンプレートで利用される固定文字をVelocityContextに設定する
   * @param context テンプレートに内容を差し込むVelocityContextオブジェクト
   */
  private void setFixedStr(VelocityContext context) {
    // Each context name matches its key suffix, for example context name "cha1pa" gets key
    // "Cha.cha1pa"; the puts write distinct names, so their order has no effect.
    context.put("dkc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".dkc")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("numbersOfPorts", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".numbersOfPorts")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pa", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pa")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pb", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pb")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pc")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pd", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pd")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pe", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pe")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pf", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pf")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pa", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pa")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pb", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pb")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pc", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pc")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pd", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pd")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pe", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pe")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pf", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pf")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pg", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pg")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1ph", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1ph")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pj", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pj")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pk", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pk")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pl", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pl")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha1pm", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha1pm")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pg", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pg")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2ph", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2ph")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pj", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pj")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pk", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pk")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pl", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pl")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("cha2pm", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".cha2pm")); //$NON-NLS-1$ //$NON-NLS-2$
    context.put("notInstalled", SJdtReportGeneratorManager.getGuidanceValue(REPORT_NAME + ".notInstalled")); //$NON-NLS-1$ //$NON-NLS-2$
  }
  
  /**
   * テンプレートで利用される可変文字をVelocityContextに設定する
   * @param context テンプレートに内容を差し込むVelocityContextオブジェクト
   */
  private void setVariableStr(VelocityContext context) {
    
    // Module#1のデータがあるかどうかを判別する. 
    SJdtMpPcbStatusCSVWrapper mpPcbStatus = (SJdtMpPcbStatusCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("MpPcbStatus.csv"); //$NON-NLS-1$
    // This DKC1 flag comes from MpPcbStatus.csv alone; setChaInfo still sums DKC1 ports from
    // ChaStatus.csv regardless of its value.
    boolean useDkc1Flg = mpPcbStatus.existsModule1Data();
    
    // DKC1を利用するかどうかのフラグをVelocityContextに設定する
    context.put("useDkc1Flg", useDkc1Flg); //$NON-NLS-1$
    
    // CHA情報を設定する
    setChaInfo(context);
  }

  /**
   * CHA情報をVelocityContextに設定する. 
   * @param context テンプレートに内容を差し込むVelocityContextオブジェクト
   */
  private void setChaInfo(VelocityContext context) {
    
    // ChaStatusのWrapperを取得する
    SJdtChaStatusCSVWrapper chaStatus = (SJdtChaStatusCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("ChaStatus.csv"); //$NON-NLS-1$
    
    // PkInfoのWrapperを取得する
    SJdtPkInfoCSVWrapper pkInfo = (SJdtPkInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("PkInfo.csv"); //$NON-NLS-1$
    
    // キー：CHAの設定文字列（小文字）、値：Chaオブジェクトのマップを作成する
    Map<String, Cha> chaMap = new HashMap<String, Cha>();
    
    // DKC0に搭載されているChaのポート数の合計
    int dkc0NumberOfPorts = 0;
    
    // DKC1に搭載されているChaのポート数の合計
    int dkc1NumberOfPorts = 0;
    
    // CSVデータのリストを取得する
    List<String[]> csvDataList = chaStatus.getCsvDataList();
    
    // One Cha is built per ChaStatus.csv row, and its port count goes to the DKC0 total only when
    // Module# is exactly "0"; every other value counts toward DKC1.
    for (String[] chaStatusRecord: csvDataList) {
      
      // Each row gets a new Cha, so entries in chaMap never share state.
      Cha cha = new Cha();
      
      // CHA Location列の値
      String chaLocation = chaStatus.getValue(chaStatusRecord, "CHA Location"); //$NON-NLS-1$
      
      // replaceFirst removes only the first hyphen before lowercasing, so "X-1-Y" becomes the key
      // "x1-y"; the template has to use keys in that form.
      String chaLocationLowerCace = chaLocation.replaceFirst("-", "").toLowerCase();
      
      // "CHA LOCATION"の列の値をキーにして、PKInfoのある行の"Package Type"列を取得する
      String packageType = pkInfo.getMatchedOneRecordColumnValue(chaLocation, "CHA Location", "Package Type"); //$NON-NLS-1$ //$NON-NLS-2$
      
      // The PkInfo lookup used for packageType matches on the raw chaLocation, with its hyphen and
      // case intact, not on the map key built above.
      cha.setPackageType(packageType);
      
      // ポート数
      int numberOfPort = 0;
      
      // Port#00からPort#07までの列の搭載有無の配列
      Boolean[] portInstalledArray = new Boolean[8];
      
      // Column names are built as "Port#0" plus i, giving "Port#00" to "Port#07"; lcpFcpColumnSize
      // must not exceed the array length of 8, or index 8 would throw
      // ArrayIndexOutOfBoundsException, and at 10 or more the names would read "Port#010".
      for (int i = 0; i < lcpFcpColumnSize; i++) {
        String lcpFcpColumn = "Port#0" + i;
        
        // Port#列の各値を取得する
        String lcpFcp = chaStatus.getValue(chaStatusRecord, lcpFcpColumn);
        
        // 値が空でない場合
        if (StringUtils.isNotEmpty(lcpFcp)) {
          // ポート数を1加算する
          numberOfPort++;
          
          // Every index up to lcpFcpColumnSize receives true or false, so with the size at 8 the
          // array holds no null when it reaches the template.
          portInstalledArray[i] = true;
        }
        // 値が空の場合
        else {
          portInstalledArray[i] = false;
        }
      }
      
      // The array is stored in the Cha as is; for example, a row whose only non-empty cells are
      // Port#00 and Port#03 gives true at indexes 0 and 3 and a port count of 2.
      cha.setPortInstalledArray(portInstalledArray);
      
      // Module#が"0"かDKC0のケースの場合
      if ("0".equals(chaStatus.getValue(chaStatusRecord, "Module#"))) {
        // DKC0に搭載されているポート数を足しこむ
        dkc0NumberOfPorts += numberOfPort;
      }
      // DKC1のケースの場合
      else {
        // DKC1に搭載されているポート数を足しこむ
        dkc1NumberOfPorts += numberOfPort;
      }
      
      // A second row with the same normalized location replaces the earlier Cha, but its ports
      // have already been added to the module total, so the totals can be larger than the map
      // shows.
      chaMap.put(chaLocationLowerCace, cha);
    }
    
    // The totals are passed as strings; for example, two module "0" rows with 2 and 4 non-empty
    // port cells give valueOfDkc0NumberOfPorts "6".
    context.put("chaMap", chaMap); //$NON-NLS-1$
    context.put("valueOfDkc0NumberOfPorts", String.valueOf(dkc0NumberOfPorts)); //$NON-NLS-1$
    context.put("valueOfDkc1NumberOfPorts", String.valueOf(dkc1NumberOfPorts)); //$NON-NLS-1$
  }
}
