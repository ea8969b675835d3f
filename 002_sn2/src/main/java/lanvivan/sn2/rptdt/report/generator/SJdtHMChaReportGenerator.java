/*
 * Builds the HM-device channel adapter report body. generateContentsBody fills the Velocity
 * context with localized labels (setFixedStr), then the model name and per-board port data
 * (setVariableStr, which calls setChaInfo). It then renders the body template to HTML and copies
 * the stylesheet and images. setChaInfo reads the ChaStatus, PkInfo and PECBInfo CSV wrappers and
 * checks four port columns per board. It splits installed ports into controller-chassis and
 * channel-board-box counts by matching the board location against CHBB_EIOM. All context keys must
 * be set before generateFile runs, because the template reads them only at render time.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChaStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPTMInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * HMデバイスのCHAレポート生成クラス。
 */
public class SJdtHMChaReportGenerator extends SJdtChaReportGenerator {

    /** レポート名。 */
    private static final String REPORT_NAME = "Cha";
    /** VMライブラリファイルパス。 */
    private static final String VM_LIBLARY_PATH
     = "/lanvivan/sn2/rptdt/template/cha/vm/VM_HMcha_library.vm";

    /** HTMLジェネレーター用VMファイルパス(コンテンツボディ)。 */
    private static final String CONTENTS_BODY_VM_FILE_PATH
     = "/lanvivan/sn2/rptdt/template/cha/vm/contentsBody_HMCha.vm";

    /** ポート列の数。 */
    private static final int lcpFcpColumnSize = 4;

    /** CHBB+E-IOMコンポーネントロケーション。 */
    private final String[] CHBB_EIOM = {"CHB-1J", "CHB-2J", "CHB-1K", "CHB-2K", "CHB-1L", "CHB-2L", "CHB-1M", "CHB-2M"};

    
	/** {@inheritDoc} */
    @Override
    public void generateContentsBody() throws SJdtRPTDTException {

    	// Every value put into this context below is what the body template can reference, so all
    	// puts must happen before generateFile is called.
    	VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();    	
        // 各種設定
        // テンプレートのライブラリ読み込み指定
        context.put("libraryPath", VM_LIBLARY_PATH);
        //静的文字列のセット
        setFixedStr(context);
        //変数文字列のセット
        setVariableStr(context);

        // HTMLファイル出力
        String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
        // Renders the template with the context filled in above; the output file name comes from
        // getContentsBodyHtmlFileName, which is not defined in this class.
        SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH,
                                                generateFilePath);

        // cssファイル出力
        String cssFileName = "contentsBody_Cha.css";
        // The stylesheet name has no HM prefix, so this body is paired with the same
        // contentsBody_Cha.css name as the non-HM template directory.
        String originalFilePath = "/lanvivan/sn2/rptdt/template/cha/css/" + cssFileName;
        String destFilePath = OUTPUT_CSS_DIR + cssFileName;
        SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);

        // 画像ファイル出力
        SJdtReportGeneratorManager.copyAllFile(this, "/cha/img/", OUTPUT_IMG_DIR);
    }

    /**
     * 文字列をVMにセットする。
     *
     * @param context Velocityコンテキスト
     */
    private void setFixedStr(VelocityContext context) {

        // Each context key matches the suffix of its guidance key ("Cha." + key), so a template
        // reference and its localized text can be found by the same name.
        context.put("dkc", SJdtReportGeneratorManager.getGuidanceValue("Cha.dkc"));

        //ローカライズが必要な文字列をセット
        context.put("numbersOfPorts", SJdtReportGeneratorManager.getGuidanceValue("Cha.numbersOfPorts"));

        context.put("totalNumberOfPorts", 
        		SJdtReportGeneratorManager.getGuidanceValue("Cha.totalNumberOfPorts"));

        context.put("numberOfPortsOnControllerChassis",
        		SJdtReportGeneratorManager.getGuidanceValue("Cha.numberOfPortsOnControllerChassis"));

        context.put("numberOfPortsOnChannelBoardBox",
        		SJdtReportGeneratorManager.getGuidanceValue("Cha.numberOfPortsOnChannelBoardBox"));

        // The board labels run a to h and then j to m; there is no "i" key, so a template asking
        // for cha1i or cha2i gets nothing from this context.
        context.put("cha1a", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1a"));
        context.put("cha1b", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1b"));
        context.put("cha1c", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1c"));
        context.put("cha1d", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1d"));
        context.put("cha1e", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1e"));
        context.put("cha1f", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1f"));
        context.put("cha1g", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1g"));
        context.put("cha1h", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1h"));
        context.put("cha1j", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1j"));
        context.put("cha1k", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1k"));
        context.put("cha1l", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1l"));
        context.put("cha1m", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha1m"));

        context.put("cha2a", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2a"));
        context.put("cha2b", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2b"));
        context.put("cha2c", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2c"));
        context.put("cha2d", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2d"));
        context.put("cha2e", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2e"));
        context.put("cha2f", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2f"));
        context.put("cha2g", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2g"));
        context.put("cha2h", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2h"));
        context.put("cha2j", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2j"));
        context.put("cha2k", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2k"));
        context.put("cha2l", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2l"));
        context.put("cha2m", SJdtReportGeneratorManager.getGuidanceValue("Cha.cha2m"));


        // One combined label is stored for each group of four boards, rather than one label per
        // board as above.
        context.put("chb1a1b1c1d", SJdtReportGeneratorManager.getGuidanceValue("Cha.chb1a1b1c1d"));
        context.put("chb2a2b2c2d", SJdtReportGeneratorManager.getGuidanceValue("Cha.chb2a2b2c2d"));

        context.put("notInstalled", SJdtReportGeneratorManager.getGuidanceValue("Cha.notInstalled"));

    }
    
    /**
     * 動的文字列をVMにセットする。
     *
     * @param context Velocityコンテキスト
     */
    private void setVariableStr(VelocityContext context) {
    	//モデル名
        String model = SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo());
    	// The model is resolved from the device model info on each call and passed to the template
    	// as plain text.
    	context.put("modelInfo", model);
    	
        // チャネルアダプター情報をセット
        setChaInfo(context);
    }

    
    /**
     * チャネルアダプター情報のセット
     * 
     * @param context Velocityコンテキスト
     */
	private void setChaInfo(VelocityContext context) {

        // Each wrapper is fetched by its CSV file name and cast; the cast relies on the manager
        // returning the wrapper type that matches that file.
        SJdtChaStatusCSVWrapper chaStatus
        = (SJdtChaStatusCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("ChaStatus.csv");
        
        SJdtPkInfoCSVWrapper pkInfo
        = (SJdtPkInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PkInfo.csv");

        // CHB・PTMのインストール状態を認識するために必要(VMでの制御用)
        SJdtPTMInfoCSVWrapper ptmInfo
        = (SJdtPTMInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PECBInfo.csv");
        // This flag is only passed to the template, where it decides whether the CHBB port
        // breakdown is shown; it does not affect the counting below.
        boolean chbbFlg
        = ptmInfo.isPTMForChbAll();

        // Keys are normalized board locations; if the status CSV lists the same location twice,
        // the later Cha replaces the earlier one, but both still add to the totals.
        Map<String, Cha> chaMap = new HashMap<String, Cha>();
        //ポート数総計
        int dkc0NumberOfPorts = 0;
        // These totals are summed across all status records and always satisfy dkc0NumberOfPorts
        // == numberOfDkcPorts + numberOfChbbPorts.
        int numberOfDkcPorts  = 0;
        int numberOfChbbPorts = 0;

        List<String[]> csvDataList = chaStatus.getCsvDataList();
        for (String[] chaStatusRecord : csvDataList) {

        	// A new Cha is created for each record so that entries in chaMap never share state.
        	Cha cha = new Cha();
        	// CHBロケーション取得(key)
            String chaLocation = chaStatus.getValue(chaStatusRecord, "CHB Location");
            // Only the first hyphen is removed and all slashes are stripped before lowercasing, so
            // "CHB-1J" becomes the key "chb1j".
            String chaLocationLowerCace
            = chaLocation.replaceFirst("-", "").replaceAll("/", "").toLowerCase();

            //パッケージタイプ
            String packageType
            = pkInfo.getMatchedOneRecordColumnValue(chaLocation, "CHB Location", "Package Type");
            // The package type is taken from the PkInfo record whose "CHB Location" equals this
            // record's location.
            cha.setPackageType(packageType);

            //インストール済ポート数
            int numberOfPort = 0;
            // This starts at zero but is overwritten below as numberOfPort minus numberOfChbbPort.
            int numberOfDkcPort = 0;
            int numberOfChbbPort = 0;

            //ポート位置ごとにポートが存在するか。
            Boolean[] portInstalledArray = new Boolean[lcpFcpColumnSize];
            // Checks the columns "Port#00" to "Port#03"; the "Port#0" prefix only works while
            // lcpFcpColumnSize stays at 10 or less.
            for (int i = 0; i < lcpFcpColumnSize; i++) {

            	//ポート列名
                String lcpFcpColumn = "Port#0" + i;
                // Any non-empty value in a port column counts as an installed port; the value
                // itself is not inspected.
                String lcpFcp = chaStatus.getValue(chaStatusRecord, lcpFcpColumn);

                //ポートインストールの判定
                if (StringUtils.isNotEmpty(lcpFcp)) {
                	numberOfPort++;
                	//CHBB内のポートをカウント
                	if (isChbbEIOM(chaLocation)) {
                		// The location does not change inside this loop, so either every installed
                		// port on this board is counted as CHBB or none is.
                		numberOfChbbPort++;
                	}
                	// The array holds exactly one entry per port column, so the template can read
                	// installed state by position.
                	portInstalledArray[i] = Boolean.TRUE;
                } else {
                	portInstalledArray[i] = Boolean.FALSE;
                }
            }

            //ポートインストール状況を格納
            cha.setPortInstalledArray(portInstalledArray);

            //ポート数総計の計算
            dkc0NumberOfPorts += numberOfPort;
            // Example: CHB-1J with 3 installed ports gives 3 CHBB ports and 0 DKC ports, while
            // CHB-1A with 2 installed ports gives 2 DKC ports and 0 CHBB ports.
            numberOfDkcPort = numberOfPort - numberOfChbbPort;
            numberOfDkcPorts += numberOfDkcPort;
            numberOfChbbPorts += numberOfChbbPort;

            //格納
            chaMap.put(chaLocationLowerCace, cha);
        }

        // Velocity登録
        context.put("chaMap", chaMap);
        //ポート数報告
        context.put("valueOfDkc0NumberOfPorts", String.valueOf(dkc0NumberOfPorts));
        // Totals are stored as strings, so the template prints them as they are.
        context.put("valueOfNumberOfDkcPorts", String.valueOf(numberOfDkcPorts));
        context.put("valueOfNumberOfChbbPorts", String.valueOf(numberOfChbbPorts));
        //CHBB用のポート数内訳を表示するか。
        context.put("chbbFlg", chbbFlg);

	}
	
	/**
     * チャネルボードボックス内のEIOMインストールの判定
     * 
	 * @param chbLocation CHBロケーション
	 * @return true=含まれる、false=含まれない
	 */
	private boolean isChbbEIOM(String chbLocation) {
		
		// Returns false unless an exact, case-sensitive match is found; a lowercased or
		// hyphen-stripped location therefore never counts as CHBB.
		boolean result = false;
				
		// This is a linear scan over eight fixed locations, stopping at the first match.
		for (int i = 0; i < this.CHBB_EIOM.length; i++) {
			if (this.CHBB_EIOM[i].equals(chbLocation)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
}
