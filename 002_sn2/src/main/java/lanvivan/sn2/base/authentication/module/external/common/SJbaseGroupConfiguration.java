package lanvivan.sn2.base.authentication.module.external.common;

/**
 * 外部認証ユーザのグループを取得するサーバ（LDAP）1台の設定情報。
 */
public interface SJbaseGroupConfiguration {

    /** @return サーバのエラーコード（0:正常、10:設定が不正） */
    public int getServerErrCode();

    /** @param serverErrCode サーバのエラーコード */
    public void setServerErrCode(int serverErrCode);
}
