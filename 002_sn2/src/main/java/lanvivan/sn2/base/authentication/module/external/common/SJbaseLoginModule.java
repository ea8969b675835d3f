package lanvivan.sn2.base.authentication.module.external.common;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;

/**
 * 外部認証サーバの種類毎のログインモジュール。
 */
public interface SJbaseLoginModule {

    /**
     * 設定のサーバを順に使ってユーザを認証する。
     * @return 認証結果（ユーザ情報と認証したサーバの設定）
     * @throws SJbaseExAuthenticationException 認証に失敗した場合
     * @throws SJbaseExCommunicationException どのサーバとも通信できない場合
     */
    public SJbaseParamater authenticate() throws SJbaseExAuthenticationException, SJbaseExCommunicationException;
}
