package lanvivan.sn2.com.utility.product;

/**
 * Product / Message の定義情報。
 *
 */
public class SJcProductConst {
    //
    // VenderID定義
    //
    /**
     * UNKNOWN ベンダー
     */
    public static final String  UNKNOWN              = "UNKNOWN";

    /**
     * HIE ベンダー
     */
    public static final String  VENDER_HIE           = "HIE";
    /**
     * HIJ ベンダー
     */
    public static final String  VENDER_HIJ           = "HIJ";
    /**
     * HPE ベンダー
     */
    public static final String  VENDER_HPE           = "HPE";
    /**
     * HPJ ベンダー
     */
    public static final String  VENDER_HPJ           = "HPJ";
    /**
     * その他 ベンダー
     */
    public static final String  VENDER_OTHER         = VENDER_HIE;
    /**
     * VenderCodeリスト
     */
    public static final String[][]   CnvVenderList   = {{"00", VENDER_HIE}
                                                       ,{"60", VENDER_HIJ}
                                                       };
    
    //
    // Lang定数
    //
    /**
     * EN 言語
     */
    public static final String  LANG_EN              = "EN";
    /**
     * AUTO 言語
     */
    public static final String  LANG_AUTO            = "AUTO";
    /**
     * その他 言語
     */
    public static final String  LANG_OTHER           = LANG_EN;
    /**
     * VenderIDより変換
     */
    public static final String[][]   CnvLangList     = {{VENDER_HIJ, LANG_AUTO}
                                                       ,{VENDER_HIE, LANG_EN}
                                                       };
    
    //
    // システム情報 定数
    //
    /**
     * システム名
     */
    public static final String PRPKEY_SYSNAME        = "UserSystemName";
    /**
     * 設置場所
     */
    public static final String PRPKEY_LOCATION       = "UserLocation";
    /**
     * 連絡先
     */
    public static final String PRPKEY_CONTACT        = "UserContact";
    /**
     * Configurationファイルバージョン
     */
    public static final String PRPKEY_CONFIGVERSION  = "com.elbelio.lanvivan.config.version";
    /**
     * 構成定義 正式モデル
     */
    public static final String PRPKEY_MODEL          = "com.elbelio.lanvivan.storage.model";
    /**
     * 構成定義 Serial
     */
    public static final String PRPKEY_SERIALNUM      = "com.elbelio.lanvivan.storage.serialnumber";
    /**
     * 起動時刻
     */
    public static final String PRPKEY_STARTUP        = "com.elbelio.lanvivan.process.startup";
    /**
     * Storage バージョン
     */
    public static final String PRPKEY_VERSION        = "com.elbelio.lanvivan.software.version";
    /**
     * Storage アップグレード中 bool
     */
    public static final String PRPKEY_UPGRADING      = "com.elbelio.lanvivan.process.upgrading";
    /**
     * Storage DKCID
     */
    public static final String PRPKEY_DKCID          = "com.elbelio.lanvivan.storage.dkcid";
      
    //
    // マイコンバージョンkey定数
    //
    /**
     * SVP TAG
     */
    public static final String MICROKEY_SVP         = "SVP";
    /**
     * CONFIG TAG
     */
    public static final String MICROKEY_CONFIG      = "CONFIG";
   
    //
    // 画面定数
    //
    /**
     * COMMON 画面
     */
    public static final String SCRREN_COMMON        = "COMMON";

    //
    // 画面IDパーツ
    //
    /**
     * ベンダー
     */
    public static final String PARTS_VENDERNAME     = "VENDERNAME";
    /**
     * 商品
     */
    public static final String PARTS_PRODUCTNAME    = "MACHINETYPENAME";
    /**
     * プロダクト
     */
    public static final String PARTS_APPNAME        = "PRODUCTNAME";

    //
    // その他
    //
    /**
     * パディング
     */
    public static final int    FullSerialDigit      = 10;

}
