/*
 * Converts between stored KMS properties and SJkmsConfiguration beans, and copies uploaded
 * certificate files into key stores. getType and getConfiguration read through
 * SJkmsConfigUtyCom.loadProperties and report problems by returning "Nothing" or null.
 * setConfiguration validates a bean list, builds properties with setKmipConfiguration and saves
 * them, then refreshes certificates with setKmipCertificate; it clears the stored properties
 * instead when the first bean is disabled. In both setters the first list entry carries the global
 * settings. Only the server type "kmip" is supported, and write-side failures are thrown as
 * SJkmsConfigUtyException with a message code.
 */
package lanvivan.sn2.kms.util;

import java.security.Key;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyParameterException;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.exception.SJkmsConfigUtyException;
import lanvivan.sn2.kms.exception.SJkmsKeystoreUtyException;
import lanvivan.sn2.kms.kmip.client.util.KmsConfigurationFactory;

public class SJkmsConfigUty {

    // 初期化
    private SJkmsConfigUty() {

    }
    // ログファンクション
    private final static String LOG_FUNCTION = "Kms";
    // ログタイトル
    private final static String LOG_TITLE = "SJkmsConfigUty";

    /*
     * クライアント証明書のアップロードファイルからKeyPairStoreへコピー
     */
    public static void setClientCertFile(String servername, String certfile) throws SJkmsConfigUtyException {
        // ローカルのパラメータ
        String LOG_SUBTYTLE = "setClientCertFile";

        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "start: " + servername + "." + certfile);

        // Copies the upload into kms\tmp\ under the server name plus ".Kms.keystore", e.g.
        // PrimaryServer.Kms.keystore; parameter errors map to 107001 and other SJcException
        // failures to 105002.
        try {
            SJcFileUty.getUploadFile(certfile, "kms\\tmp\\", servername + ".Kms.keystore");
        } catch (SJcFileUtyParameterException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "error");
            throw new SJkmsConfigUtyException(ex, "107001");
        } catch(SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "unknown error");
            throw new SJkmsConfigUtyException(ex, "105002");
        }
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "end");
    }

    /*
     * サーバ証明書のアップロードファイルからTrustStoreへコピー
     */
    public static void setServerCertFile(String servername, String certfile) throws SJkmsConfigUtyException {
        // ローカルのパラメータ
        String LOG_SUBTYTLE = "setServerCertFile";

        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "start: " + servername + "." + certfile);

        try {
            // Same copy as setClientCertFile, but the target name ends in ".Kms.truststore" and
            // non-parameter failures map to 105003.
            SJcFileUty.getUploadFile(certfile, "kms\\tmp\\", servername + ".Kms.truststore");
        } catch (SJcFileUtyParameterException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "error");
            throw new SJkmsConfigUtyException(ex, "107001");
        } catch(SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "unknown error");
            throw new SJkmsConfigUtyException(ex, "105003");
        }
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "end");
    }

    /**
     * KMSサーバの方式を確認する。
     *
     */
    public static String getType() throws SJkmsConfigUtyException {
        // ローカルのパラメータ
        String LOG_SUBTYTLE = "getType";
        Properties properties = null;
        // Starts as "Nothing" so the log on the null-properties path shows the same value that is
        // returned.
        String ret = "Nothing";
        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "start");
        // コンフィグレーションの読込
        try {
            // Read problems are not thrown. A load exception, a null properties object and a
            // missing kms.server.type key all return "Nothing".
            properties = SJkmsConfigUtyCom.loadProperties();
        } catch(SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Read Property File Error Occured", ex);
            return "Nothing";
        } catch(Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Read Property File Error Occured Ex", ex);
            return "Nothing";
        }
        if (properties == null) {
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "end:" + ret);
            return "Nothing";
        }

        try {
            // KMSサーバ方式の取り出し
            ret = properties.getProperty("kms.server.type");
        } catch(SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Properties load error Occured", ex);
            return "Nothing";
        }catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Properties load error Occured Ex", ex);
            return "Nothing";
        }
        // KMSサーバ方式の確認
        if (ret == null) {
            // エラーログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Properties load error");
            return "Nothing";
        }

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "end: " + ret);
        // The stored value is returned unchecked, so it can be a type other than "kmip".
        return ret;
    }

    /**
     * 指定したKMSサーバ方式のプロパティを読み込んで、JAVABeanのリストにして返す。
     *
     * @param   type サーバ方式
     * @return  プロパティのJAVABean
     */
    public static List<SJkmsConfiguration> getConfiguration(String type) throws SJkmsConfigUtyException {
        // ローカルのパラメータ
        String LOG_SUBTITLE = "getConfiguration";

        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

        // Problems in this method are reported as a null return rather than an exception: an empty
        // type, a load error or a conversion error.
        if ((type == null) || (type.length() == 0)) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error");
            return null;
        }
        SJkmsConfiguration[] confary = null;
        List<SJkmsConfiguration> conflist = null;
        // コンフィグレーションの読込
        Properties properties = null;
        // サーバ方式の変数
        String kmsServerType = null;

        // プロパティの読み出し

        try {
            properties = SJkmsConfigUtyCom.loadProperties();
        } catch(SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Read Property File Error Occured", ex);
            return null;
        } catch(Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Read Property File Error Occured Ex", ex);
            return null;
        }
        if (properties == null) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Read Property File Error");
            return null;
        }

        conflist = new ArrayList<SJkmsConfiguration>();

        // KMIPサーバの生成
        try {
            // Only "kmip" fills confary. For any other type it stays null, the loop below throws
            // NullPointerException, and the catch-all turns that into a null return.
            if ("kmip".equals(type)) {
                confary = KmsConfigurationFactory.getConfigrations(properties);
            }

            // 配列をリストに変換
            for (int i = 0; i < confary.length; i++) {
                // The factory's array is copied into a new ArrayList, so the caller gets a list it
                // can modify.
                conflist.add(confary[i]);
            }
        } catch(SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Convert Properties to Config failed", ex);
            return null;
        }  catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Convert Properties to Config failed Ex", ex);
            return null;
        }
        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");

        // JAVABeanを返す。
        return conflist;
    }

    /**
     * 指定したKMSサーバ方式のJavaBeanからプロパティを更新する。
     *
     * @param   type サーバ方式
     * @param   conflist KMSサーバ用のJAVABean
     */
    public static void setConfiguration(String type, List<SJkmsConfiguration> conflist) throws SJkmsConfigUtyException {
        // ローカルのパラメータ
        String LOG_SUBTITLE = "setConfiguration";
        Properties data = null;
        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

        // A null or empty type or list is rejected with 107001 before anything is read or written.
        if ((type == null) || (type.length() == 0) || (conflist == null) || (conflist.size() == 0)) {
            // ログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
            throw new SJkmsConfigUtyException("107001");
        }

        // サーバ方式の指定より分岐
        if (!type.equals("kmip")) {
            // エラーログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Illigal Server Type");
            throw new SJkmsConfigUtyException("107001");
        }
        // The first entry must be present, because its enabled flag chooses between writing a new
        // configuration and clearing the stored one.
        if (conflist.get(0) == null) {
            // エラーログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Properties is not set");
            throw new SJkmsConfigUtyException("107001");
        }
        boolean flg = conflist.get(0).getEnabled();
        if (flg) {
            // KMIPの場合
            if (type.equals("kmip")) {
                try {
                    data = setKmipConfiguration(conflist);
                } catch(SJkmsConfigUtyException ex) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Create Properties Failed");
                    throw ex;
                }
            }
            // プロパティの更新
            if (data != null) {
                try {
                    // プロパティの保存
                    SJkmsConfigUtyCom.saveProperties(data);
                } catch(SJcException ex) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cannot output property to file");
                    throw new SJkmsConfigUtyException(ex, "107001");
                }
            }
            // 証明書の更新
            if (type.equals("kmip")) {
                try {
                    // Runs only after the properties were saved, so a certificate error thrown
                    // here leaves the new properties already in place.
                    setKmipCertificate(conflist);
                } catch(SJkmsConfigUtyException ex) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Read Certificate Failed");
                    throw ex;
                }

            }
        }else {
            // 無効の場合
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Delete `Properties");
            // A disabled first entry clears the stored properties without touching certificates;
            // the other entries are not examined.
            SJkmsConfigUtyCom.clearProperties();
        }
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
    }

    /**
     * KMIPサーバ方式のJavaBeanからプロパティを作成する。
     *
     * @param   conflist KMIPサーバのJAVABean
     * @return  作成したプロパティ
     */
    public static Properties setKmipConfiguration(List<SJkmsConfiguration> conflist) throws SJkmsConfigUtyException {
        String LOG_SUBTITLE = "setKmipConfiguration";
        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

        // After this check the list has at least one entry, which the server-name joining below
        // relies on.
        if ((conflist == null) || (conflist.size() == 0)) {
            // エラーログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
            throw new SJkmsConfigUtyException("107001");
        }

        Properties ret = null;
        // Only the first entry's flag is read. When it is true, fresh properties are built from
        // the whole list; when false, the stored properties are reloaded and only marked disabled.
        boolean flg = conflist.get(0).getEnabled();
        if (flg) {
            String basekey = "";
            String key = "";
            String ServerName = "";
            // プロパティの新規作成
            ret = new Properties();
            // サーバ有効の設定 kms.server.enabled
            ret.setProperty("kms.server.enabled", String.valueOf(flg));
            // サーバ方式の設定 kms.server.type
            ret.setProperty("kms.server.type", "kmip");
            // バックアップ定義の設定
            ret.setProperty("kms.regularbackup.enabled", String.valueOf(conflist.get(0).getRegularbackupEnabled()));
            // Backup settings come from the first entry only. Properties extends Hashtable, which
            // rejects null values, so these strings and the version below must be non-null; only
            // host and hosttype get defaults.
            ret.setProperty("kms.regularbackup.schedule", conflist.get(0).getRegularbackupSchedule());
            ret.setProperty("kms.regularbackup.userid", conflist.get(0).getRegularbackupUserid());
            ret.setProperty("kms.regularbackup.passwd", conflist.get(0).getRegularbackupPasswd());


            for (SJkmsConfiguration kconf : conflist) {
                // Each entry must be a KMIP bean with a non-empty server name; otherwise the whole
                // build fails with 107001.
                if (!(kconf instanceof SJkmsKmipConfiguration)) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "illigal config parameter");
                    throw new SJkmsConfigUtyException("107001");
                }
                SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration)kconf;
                String servername = conf.getServerName();
                if ((servername == null) || (servername.length() == 0)) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Server Name is null");
                    throw new SJkmsConfigUtyException("107001");
                }
                // サーバ名の設定 kms.server.name
                ServerName = ServerName + servername + ",";

                // Per-server keys share the prefix kms.kmip.<server name>., e.g.
                // kms.kmip.PrimaryServer.port.
                basekey = "kms.kmip." + conf.getServerName() + ".";

                // サーバ有効判定

                key = basekey + "hostenabled";
                ret.setProperty(key, String.valueOf(conf.getEnabled()));

                // ホスト名の設定
                String host = conf.getHost();
                // A null host is an error only for the server named PrimaryServer; other servers
                // get an empty host string below.
                if ((host == null) && (servername.equals("PrimaryServer"))) {
                    // エラーログの出力
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "host is null");
                    throw new SJkmsConfigUtyException("107001");
                }

                key = basekey + "host";
                if (conf.getHost() != null) {
                    ret.setProperty(key, conf.getHost());
                } else {
                    ret.setProperty(key, "");
                }

                key = basekey + "hosttype";
                if (conf.getHosttype() != null) {
                    ret.setProperty(key, conf.getHosttype());
                } else {
                    // A missing host type defaults to "Identifier".
                    ret.setProperty(key, "Identifier");
                }

                // プロトコルバージョンの設定
                key = basekey + "version";
                ret.setProperty(key, conf.getVersion());

                // ポート番号の設定
                key = basekey + "port";
                // Numeric and boolean fields are stored as their String.valueOf text.
                ret.setProperty(key, String.valueOf(conf.getPort()));

                // 認証方式の設定
                key = basekey + "authentication";
                ret.setProperty(key, String.valueOf(conf.getAuth()));

                // リトライ回数の設定
                key = basekey + "retry.times";
                ret.setProperty(key, String.valueOf(conf.getRetryTimes()));

                // リトライ間隔
                key = basekey + "retry.interval";
                ret.setProperty(key, String.valueOf(conf.getRetryInterval()));

                // タイムアウトミリ秒の設定
                key = basekey + "timeout";
                ret.setProperty(key, String.valueOf(conf.getTimeout()));

            }
            // Names were joined with a trailing comma, which the substring drops; PrimaryServer
            // and SecondaryServer give "PrimaryServer,SecondaryServer". The loop ran at least
            // once, so the string is not empty here.
            ret.setProperty("kms.server.name", ServerName.substring(0, ServerName.length() - 1));
        } else {
            //プロパティの取り出し
            ret = SJkmsConfigUtyCom.loadProperties();
            // The reloaded properties may be null; that is logged and null is returned to the
            // caller.
            if(ret == null) {
                // エラーログの出力
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannnot read properties");
            } else {
                // サーバ有効判定
                ret.setProperty("kms.server.enabled", String.valueOf(flg));
            }
        }

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
        return ret;
    }
    /**
     * KMIPサーバ方式の証明書のアップロードファイルからKeystoreへコピー
     * @param   conflist KMIPサーバのJAVABean
     */
    public static void setKmipCertificate(List<SJkmsConfiguration> conflist) throws SJkmsConfigUtyException {
        // ローカルのパラメータ
        String LOG_SUBTITLE = "setKmipCertificate";

        // 標準ロガーを取得
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

        // A null or empty list is rejected before any store is touched.
        if ((conflist == null) || (conflist.size() == 0)) {
            // エラーログの出力
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
            throw new SJkmsConfigUtyException("107001");
        }

        // Entries are handled in order, and the first failure throws. Stores of earlier entries
        // stay updated, while later entries are not processed.
        for (SJkmsConfiguration config : conflist) {
            SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration)config;
            boolean flg = conf.getEnabled();

            if (flg) {
                // With key update set, the client key and certificate chain are read with the
                // entry's key password and written together into the client key store. Keystore
                // errors map to 105002, other SJcException failures to 107001.
                if (conf.getKeyupdate()) {
                    try {
                        Key clientkey = SJkmsKeystoreUty.readClientKey(conf.getServerName(), conf.getKeypassword());
                        Certificate[] clientcert = SJkmsKeystoreUty.readClientCert(conf.getServerName(), conf.getKeypassword());

                        SJkmsKeystoreUty.updateClientKeyStore(conf.getServerName(), clientcert, clientkey);
                    } catch(SJkmsKeystoreUtyException ex) {
                        // エラーログの出力
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cannnot read/update Client Certificate file");
                        throw new SJkmsConfigUtyException(ex, "105002");
                    } catch (SJcException ex) {
                        // エラーログの出力
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error");
                        throw new SJkmsConfigUtyException(ex, "107001");
                    }
                }
                // With certificate update set, the server certificate is read and written into the
                // server store; keystore errors map to 105003.
                if (conf.getCertupdate()) {
                    try {
                        Certificate servercert = SJkmsKeystoreUty.readServerCert(conf.getServerName());

                        SJkmsKeystoreUty.updateServerKeyStore(conf.getServerName(), servercert);
                    } catch(SJkmsKeystoreUtyException ex) {
                        // エラーログの出力
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cannnot read/update Server Certificate file");
                        throw new SJkmsConfigUtyException(ex, "105003");
                    } catch (SJcException ex) {
                        // エラーログの出力
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error");
                        throw new SJkmsConfigUtyException(ex, "107001");
                    }
                }
            } else {
                // Disabled entries are skipped even when their update flags are set.
                STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Server Setting is Disable");
            }
        }
        // ログの出力
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
    }
}
