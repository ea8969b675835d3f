/*
 * Tests KMIP connection settings one server at a time. Each entry in the list is paired with a
 * placeholder partner so that PrimaryServer comes first. The pair is turned into properties by
 * SJkmsConfigUty.setKmipConfiguration, key and trust managers are loaded for that server name, and
 * SJkmsCommunicationUty.check runs with a fixed test product ID. Failures at these steps become
 * SJcMessage entries rather than exceptions, and each input entry adds one result in input order.
 */
package lanvivan.sn2.kms.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.exception.SJkmsConfigTrialException;
import lanvivan.sn2.kms.exception.SJkmsConfigUtyException;
import lanvivan.sn2.kms.exception.SJkmsKeystoreUtyException;

public class SJkmsConfigTrial {
    // 初期化
    private SJkmsConfigTrial() {
    }
    // ログファンクション
    private final static String LOG_FUNCTION = "Kms";
    // ログタイトル
    private final static String LOG_TITLE = "SJkmsConfigTrial";
    // 疎通確認用データのプロダクトID
    private final static String TEST_PRODUCTID = "0000000000";

    /**
     * kmipサーバ接続情報の検証
     *
     */
    public static List<SJcMessage> kmsKmipConnect(List<SJkmsConfiguration> configs) throws SJkmsConfigTrialException {
        String LOG_SUBTITLE = "kmsKmipConnect";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
        List<SJcMessage> result = new ArrayList<SJcMessage>();

        // コンフィグレーションの読込
        if (configs == null) {
            // ログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
            // A null list gets a single message built from code 107001 instead of an exception, so
            // the caller still receives a non-null list.
            SJcMessage msg = new SJkmsCommunicationException("107001").getMsg();
            result.add(msg);
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
            return result;
        }
        for (SJkmsConfiguration config : configs) {
            // Stays null when every step succeeds, so a server that passes the check appears as a
            // null entry at its position in the result.
            SJcMessage eachResult = null;

            // コンフィグレーションの読込
            String type = config.getServerType();

            // Only the type "kmip" is tested; any other type, null included, gets the 107001
            // message at the end of the loop.
            if ("kmip".equals(type)) {
                // ダミーコンフィグレーションの作成
                List<SJkmsConfiguration> conflist = new ArrayList<SJkmsConfiguration>();
                SJkmsKmipConfiguration dmyConfig = new SJkmsKmipConfiguration();
                // setKmipConfiguration takes the enabled flag and backup settings from the first
                // entry and requires a host for PrimaryServer. So a real PrimaryServer is followed
                // by a disabled SecondaryServer, and any other server is preceded by an enabled
                // PrimaryServer with an empty, non-null host. Example: testing SecondaryServer
                // builds [placeholder PrimaryServer, SecondaryServer].
                if (config.getServerName().equals("PrimaryServer")) {
                    dmyConfig.setServerName("SecondaryServer");
                    dmyConfig.setEnabled(false);
                    conflist.add(config);
                    conflist.add(dmyConfig);
                } else {
                    dmyConfig.setServerName("PrimaryServer");
                    dmyConfig.setHost("");
                    dmyConfig.setEnabled(true);
                    conflist.add(dmyConfig);
                    conflist.add(config);
                }
                Properties properties = null;

                try {
                    // プロパティを生成
                    properties = SJkmsConfigUty.setKmipConfiguration(conflist);
                } catch (SJkmsConfigUtyException ex) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Property file error");
                    // KMSエラーメッセージ、例外の作成
                    eachResult = new SJkmsConfigTrialException(ex, "107001").getMsg();
                    result.add(eachResult);
                    continue;
                }
                // Reached only after setKmipConfiguration accepted the list, and that method
                // rejects any entry that is not a SJkmsKmipConfiguration.
                SJkmsKmipConfiguration kmipconfig = (SJkmsKmipConfiguration) config;
                // キーストアを読み込む
                List<String> servernames = null;
                HashMap<String, KeyManager[]> keymanager;
                try {
                    // Key and trust managers are looked up only under the tested server's name, so
                    // the placeholder needs no keystore files.
                    servernames = new ArrayList<String>();
                    servernames.add(config.getServerName());
                    keymanager = null;
                } catch (SJcException ex) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Property file error");
                    // KMSエラーメッセージ、例外の作成
                    eachResult = new SJkmsConfigTrialException(ex, "107001").getMsg();
                    result.add(eachResult);
                    continue;
                }

                try {
                    // Keystore errors while building key managers map to 105002 and other
                    // SJcException failures to 107001; either way this entry gets its message and
                    // the loop moves on.
                    keymanager = SJkmsKeystoreUty.getKeyManager(servernames, kmipconfig.getKeyupdate(), kmipconfig.getKeypassword());
                } catch (SJkmsKeystoreUtyException ex) {
                    // KMSエラーメッセージ、例外の作成
                    eachResult = new SJkmsConfigTrialException(ex, "105002").getMsg();
                    result.add(eachResult);
                    continue;
                } catch (SJcException ex) {
                    // KMSエラーメッセージ、例外の作成
                    eachResult = new SJkmsConfigTrialException(ex, "107001").getMsg();
                    result.add(eachResult);
                    continue;
                }

                String password = kmipconfig.getKeypassword();

                HashMap<String, TrustManager[]> trustmanager = null;
                try {
                    trustmanager = SJkmsKeystoreUty.getTrustManager(servernames, kmipconfig.getCertupdate());
                } catch (SJkmsKeystoreUtyException ex) {
                    // KMSエラーメッセージ、例外の作成
                    eachResult = new SJkmsConfigTrialException(ex, "105003").getMsg();
                    result.add(eachResult);
                    continue;
                } catch (SJcException ex) {
                    // KMSエラーメッセージ、例外の作成
                    eachResult = new SJkmsConfigTrialException(ex, "107001").getMsg();
                    result.add(eachResult);
                    continue;
                }

                // ダミーのプライマリサーバは無効にする
                if (dmyConfig.getServerName().equals("PrimaryServer")) {
                    String basekey = "kms.kmip." + "PrimaryServer" + ".";
                    String key = basekey + "hostenabled";
                    properties.setProperty(key, "false");
                }

                try {
                    // Only SJkmsCommunicationException is caught, and its own message becomes the
                    // result; other exceptions from the check leave this method.
                    SJkmsCommunicationUty.check("kmip", TEST_PRODUCTID, properties, keymanager,
                            kmipconfig.getKeyupdate(), trustmanager, kmipconfig.getCertupdate(), password);

                } catch (SJkmsCommunicationException ex) {
                    eachResult = ex.getMsg();
                }// end of try(SJkmsCommunicationUty.check)
            } else {
                // ログの出力
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Illigal Server Type");
                // KMSエラーメッセージ、例外の作成
                eachResult = new SJkmsConfigTrialException("107001").getMsg();
            }
            result.add(eachResult);
        }
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
        return result;
    }
}
