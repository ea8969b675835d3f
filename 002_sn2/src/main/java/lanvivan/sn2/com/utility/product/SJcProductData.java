package lanvivan.sn2.com.utility.product;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import lanvivan.serverux.data.RmiClassLibVersionSx;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.product.inf.SJcProductInterface;

/**
 * Product / Message の定義部分。
 *
 */
public class  SJcProductData implements SJcProductInterface {

    // ログ定数の設定（クラス毎に措定して下さい。）
    private final String LOG_FUNCTION = "SJcProductData";
    /**
     * The runtime simple class name is used, so log lines from a subclass carry the subclass name.
     */
    private final String LOG_TITLE    = getClass().getSimpleName();

    // メッセージ処理変数
    private String          szMsg;

    //******************************
    // 機能     ：ベンダー名（ローカル）取得
    // 引数     ：なし
    // 戻り値   ：ベンダー名(ローカル)
    // 仕様     ：ガイダンス COMMON[VENDERNAME]取得
    //******************************
    public String getVenderName() {

        final String LOG_SUBTITLE = "getVenderName";

        try {

            // 画面ID
            SJcGuidanceHandleInterface clsGuid = SJcWordUty.getGuidanceInfo("EN");
            // Looks up the VENDERNAME part of the COMMON screen in the English guidance. Any
            // exception on the way ends in the catch, which returns UNKNOWN.
            return clsGuid.getGuidance(SJcProductConst.SCRREN_COMMON,SJcProductConst.PARTS_VENDERNAME);

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getVenderName", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }

    //******************************
    // 機能     ：ベンダーID取得
    // 引数     ：なし
    // 戻り値   ：ベンダーID(HIE / HIJ)、該当なしはHIE
    // 仕様     ：コンフィグファイルからベンダーID文字列を取得、その値から該当のベンダーIDを取得
    //******************************
    public String getVenderID() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getVenderID";

        try {

            // getProperties does not throw for a missing key or an unreadable file; it returns
            // "UNKNOWN" instead.
            String configVer = getProperties(SJcProductConst.PRPKEY_CONFIGVERSION);
            // Takes the characters at indexes 9 and 10. A value shorter than 11 characters, such
            // as "UNKNOWN", makes substring throw StringIndexOutOfBoundsException, and the catch
            // returns VENDER_OTHER.
            String venderIDStr = configVer.substring(9,11);

            // This is the default when no table row matches; VENDER_OTHER equals VENDER_HIE.
            String result = SJcProductConst.VENDER_OTHER;
            for(int i = 0 ; i < SJcProductConst.CnvVenderList.length ; i++) {
                // CnvVenderList maps "00" to HIE and "60" to HIJ. Any other code, for example
                // "12", keeps the HIE default, so this method returns only HIE or HIJ.
                if(SJcProductConst.CnvVenderList[i][0].equals(venderIDStr)) {
                    result = SJcProductConst.CnvVenderList[i][1];
                    break;
                }
            }

            return result;

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getVenderID", szMsg,e);

            return SJcProductConst.VENDER_OTHER;
        }
    }

    //******************************
    // 機能     ：シリアル番号取得
    // 引数     ：なし
    // 戻り値   ：シリアル番号
    // 仕様     ：シリアル番号を先頭0埋めで１０桁に変換
    //******************************
    public String getSerialNumber() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getSerialNumber";

        try {

            // The short serial can be "UNKNOWN" from getProperties when the key or file is
            // missing, and it is then padded like any other value.
            String shortSerialNum = getShortSerialNumber();
            
            int size = shortSerialNum.length();
            // FullSerialDigit is 10, so "12345" gives remain 5 and the result "0000012345".
            int remain = SJcProductConst.FullSerialDigit - size;

            StringBuffer buf = new StringBuffer();
            // A value of 10 or more characters gives remain of zero or less, so it is returned
            // unchanged, not cut.
            if(remain > 0) {
                for(int i = 0 ; i < remain ; i++) {
                    buf.append("0");
                }
            }
            buf.append(shortSerialNum);

            return buf.toString();

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getSerialNumber", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }

    //******************************
    // 機能     ：一部シリアル番号取得
    // 引数     ：なし
    // 戻り値   ：シリアル番号
    // 仕様     ：コンフィグファイルからシリアル番号取得
    //******************************
    public String getShortSerialNumber() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getShortSerialNumber";

        try {
            // Returns the serialnumber property from dkc.properties, or "UNKNOWN" when the key or
            // the file is missing.
            return getProperties(SJcProductConst.PRPKEY_SERIALNUM);
        } catch(Exception e) {
            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getShortSerialNumber", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }

    //******************************
    // 機能     ：商品名取得
    // 引数     ：なし
    // 戻り値   ：商品名
    // 仕様     ：ガイダンス COMMON[MACHINETYPENAME]取得
    //******************************
    public String getProductName() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getProductName";

        try {

            // 画面ID
            SJcGuidanceHandleInterface clsGuid = SJcWordUty.getGuidanceInfo("EN");
            // Reads the MACHINETYPENAME part of the COMMON screen from the English guidance.
            return clsGuid.getGuidance(SJcProductConst.SCRREN_COMMON,SJcProductConst.PARTS_PRODUCTNAME);

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getProductName", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }

    //******************************
    // 機能     ：Managerアプリ名取得
    // 引数     ：なし
    // 戻り値   ：Managerアプリ名
    // 仕様     ：ガイダンス COMMON[PRODUCTNAME]取得
    //******************************
    public String getManagerAppName() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getManagerAppName";

        try {

            // 画面ID
            SJcGuidanceHandleInterface clsGuid = SJcWordUty.getGuidanceInfo("EN");
            // PARTS_APPNAME holds the part name PRODUCTNAME, read from the COMMON screen of the
            // English guidance.
            return clsGuid.getGuidance(SJcProductConst.SCRREN_COMMON,SJcProductConst.PARTS_APPNAME);

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getManagerAppName", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }

    //******************************
    // 機能     ：システム名取得
    // 引数     ：なし
    // 戻り値   ：システム名
    // 仕様     ：ご使用環境情報ファイルから該当パラメータ値を取得
    //******************************
    public String getUserSystemName() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getUserSystemName";

        try {
            
            String szDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT;
            String szFile      = "ProductData.properties";

            // ProductData.properties is loaded again on every call. A missing UserSystemName key
            // gives UNKNOWN, and a failed load ends in the catch.
            Properties prop = SJcFileUty.loadProperties(szDirectory,szFile);
            return prop.getProperty(SJcProductConst.PRPKEY_SYSNAME,SJcProductConst.UNKNOWN);

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getUserSystemName", szMsg,e);

            return SJcProductConst.UNKNOWN;

        }
    }

    //******************************
    // 機能     ：設置場所取得
    // 引数     ：なし
    // 戻り値   ：設置場所
    // 仕様     ：ご使用環境情報ファイルから該当パラメータ値を取得
    //******************************
    public String getUserLocation() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getUserLocation";

        try {
            
            String szDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT;
            String szFile      = "ProductData.properties";

            Properties prop = SJcFileUty.loadProperties(szDirectory,szFile);
            // Same file and fallback as getUserSystemName, read for the UserLocation key.
            return prop.getProperty(SJcProductConst.PRPKEY_LOCATION,SJcProductConst.UNKNOWN);

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getUserLocation", szMsg,e);

            return SJcProductConst.UNKNOWN;

        }
    }

    //******************************
    // 機能     ：連絡先取得
    // 引数     ：なし
    // 戻り値   ：連絡先
    // 仕様     ：ご使用環境情報ファイルから該当パラメータ値を取得
    //******************************
    public String getUserContact() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getUserContact";

        try {
            
            String szDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT;
            String szFile      = "ProductData.properties";

            Properties prop = SJcFileUty.loadProperties(szDirectory,szFile);
            // Same file and fallback, read for the UserContact key.
            return prop.getProperty(SJcProductConst.PRPKEY_CONTACT,SJcProductConst.UNKNOWN);

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getUserContact", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }

    //******************************
    // 機能     ：マイコンバージョンリスト取得
    // 引数     ：なし
    // 戻り値   ：マイコンバージョンリスト
    // 仕様     ：[key]SVP:ソフトウェアバージョン,[key]CONFIG:構成定義バージョン
    //******************************
    public HashMap<String,String> getMicroVersionList() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getMicroVersionList";

        try {

            HashMap<String,String> mpRet = new HashMap<String,String>();

            // Both values come from dkc.properties. A missing key puts "UNKNOWN" in the map rather
            // than leaving the entry out.
            String szSvpVer    = getProperties(SJcProductConst.PRPKEY_VERSION);
            String szConfigVer = getProperties(SJcProductConst.PRPKEY_CONFIGVERSION);
            
            // The keys are "SVP" for the software version and "CONFIG" for the configuration
            // version.
            mpRet.put(SJcProductConst.MICROKEY_SVP,szSvpVer);
            mpRet.put(SJcProductConst.MICROKEY_CONFIG,szConfigVer);
            
            return mpRet;


        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getMicroVersionList", szMsg,e);

            // Unlike the string getters, a failure here returns null, so callers must check for
            // it.
            return null;
        }
    }

    //******************************
    // 機能     ：対応言語リスト取得
    // 引数     ：なし
    // 戻り値   ：対応言語リスト
    // 仕様     ：ベンダーIDに対応する言語、該当なしはEN
    //******************************
    public String getLanguageList() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getLanguageList";

        try {

            // getVenderID returns only HIE or HIJ, so the loop below chooses between its two rows.
            String venderID = getVenderID();
            
            String result = SJcProductConst.LANG_OTHER;
            // CnvLangList maps HIJ to AUTO and HIE to EN; when no row matches, LANG_OTHER is kept,
            // which equals EN.
            for(int i = 0 ; i < SJcProductConst.CnvLangList.length ; i++) {
                if(SJcProductConst.CnvLangList[i][0].equals(venderID)) {
                    result = SJcProductConst.CnvLangList[i][1];
                    break;
                }
            }

            return result;

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getLanguageList", szMsg,e);

            return SJcProductConst.LANG_OTHER;
        }
    }

    //******************************
    // 機能     ：指定KEYプロパティ取得
    // 引数     ：Key ：キー名
    // 戻り値   ：任意パラメータ値
    // 仕様     ：コンフィグファイルから任意指定のパラメータ値を取得
    //******************************
    public String getProperties(String Key) {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getProperties";

        // リソース変数
        InputStream inputStream = null;
        // The file is opened and parsed on every call, so the next call sees any change to
        // dkc.properties.
        try {
            // dkc.properties in the folder above the SN base path (getSnBasePath ends with a separator).
            String dkcPropertiesFilePath = SJcEnvUty.getSnBasePath() + ".." + File.separator + "dkc.properties";

            Properties prop = new Properties();
            inputStream = new FileInputStream(new File(dkcPropertiesFilePath));
            prop.load(inputStream);

            // A key absent from the file gives "UNKNOWN", the same text returned on a read
            // failure, so callers cannot tell the two apart.
            return prop.getProperty(Key, "UNKNOWN");

        } catch (Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getProperties", szMsg,e);

            // Reached when the file is missing or unreadable, or when Properties.load rejects
            // malformed content.
            return SJcProductConst.UNKNOWN;

        } finally {
            // The stream is closed whether loading succeeded or failed. An exception from close is
            // ignored, so it cannot replace the value already being returned.
            try {
                if(inputStream!= null) {
                    inputStream.close();
                }
            } catch(Exception e) {
                // この例外はここで吸収してしまう。
            }
        }
    }

    //******************************
    // 機能     ：copyright情報取得
    // 引数     ：なし
    // 戻り値   ：copyright情報
    // 仕様     ：RmiClassLibVersionSx を参照
    //******************************
    public String getCopylight(){
        
        // ログ定数の設定
        final String LOG_SUBTITLE = "getCopylight";

        try {
            
            String szRet = SJcProductConst.UNKNOWN;
            
            RmiClassLibVersionSx clsRCLV = new RmiClassLibVersionSx();
            
            String szVenderID = getVenderID();
            
            // The HPE vendor selects strCopyrightHP; any other vendor ID, including HIE and HIJ,
            // selects strCopyright.
            if(szVenderID.equals(SJcProductConst.VENDER_HPE)){
                szRet = clsRCLV.strCopyrightHP;
            } else {
                szRet = clsRCLV.strCopyright;
            }

            return szRet;

        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getCopylight", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
        
    }
    
    //******************************
    // 機能     ：構成定義Model取得
    // 引数     ：なし
    // 戻り値   ：モデル名
    // 仕様     ：コンフィグファイルから該当パラメータ値を取得
    //******************************
    private String getFullModel() {

        // ログ定数の設定
        final String LOG_SUBTITLE = "getFullModel";

        try {
            // Reads the storage model property, which is "UNKNOWN" when absent.
            return getProperties(SJcProductConst.PRPKEY_MODEL);
        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getFullModel", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }
    }
    
    //******************************
    // 機能     ：短縮構成定義Model取得
    // 引数     ：なし
    // 戻り値   ：モデル名
    // 仕様     ：PRPKEY_MODELの値の3〜4文字目を取り出す
    //******************************
    public String getModel() {
        
        // ログ定数の設定
        final String LOG_SUBTITLE = "getModel";
        
        try{
            
            String fullModel = getFullModel();
            // substring(2,4) takes the third and fourth characters, so "ABCD12" gives "CD". A
            // model shorter than 4 characters throws and returns UNKNOWN, while the text "UNKNOWN"
            // from a missing property yields "KN".
            return fullModel.substring(2,4);
            
        } catch(Exception e) {

            // ログ出力
            szMsg  = "Exception.";
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getModel", szMsg,e);

            return SJcProductConst.UNKNOWN;
        }

        
    }
}
