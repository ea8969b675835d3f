package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

/**
 * 外部認証の設定ファイルから、グループ取得サーバの設定情報を作るファクトリの基底クラス。
 */
public abstract class SJbaseGroupConfigurationFactory {

    /** 外部認証の設定 */
    protected Properties groupProperties = null;

    /**
     * グループ取得サーバの設定情報を作る。
     * @return 設定情報（作れない場合 null）
     */
    public abstract SJbaseGroupConfiguration getGroupConfigurations();
}
