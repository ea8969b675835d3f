/*
 * Base for factories that turn the external authentication Properties into server settings. A
 * subclass reads the protected properties field, which stays null after the no-argument
 * constructor; the RADIUS subclass returns null in that case.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

/**
 * 外部認証の設定ファイル（Properties）から、サーバの設定情報を作るファクトリの基底クラス。
 */
public abstract class SJbaseConfigurationFactory {

    /** 外部認証の設定 */
    protected Properties properties = null;

    public SJbaseConfigurationFactory() {
    }

    public SJbaseConfigurationFactory(Properties properties) {
        this.properties = properties;
    }

    /**
     * サーバの設定情報を、設定ファイルのサーバ名一覧（auth.server.name）の順に作る。
     * @return 設定情報（設定が無い場合 null）
     */
    public abstract SJbaseConfiguration[] getConfigurations();
}
