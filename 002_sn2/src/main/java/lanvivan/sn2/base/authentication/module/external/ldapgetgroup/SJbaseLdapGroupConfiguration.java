/*
 * Group server settings with the same fields as an LDAP authentication server. It adds only the
 * SJbaseGroupConfiguration type, whose error code methods come from the inherited
 * SJbaseConfiguration.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;

/**
 * 外部認証ユーザのグループを取得する LDAP サーバ1台の設定情報。<br>
 * 項目は LDAP 認証サーバの設定と同じ（接続先、サービスユーザ、検索ベース、グループ取得の有無）。
 */
public class SJbaseLdapGroupConfiguration extends SJbaseLdapConfiguration implements SJbaseGroupConfiguration {

    private static final long serialVersionUID = 1L;
}
