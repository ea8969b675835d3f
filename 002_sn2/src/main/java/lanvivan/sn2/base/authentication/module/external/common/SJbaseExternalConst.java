package lanvivan.sn2.base.authentication.module.external.common;

/**
 * 外部認証の設定ファイルのキー等の定数。
 */
public interface SJbaseExternalConst {

    /** 認証サーバの種類 */
    public static final String AUTH_SERVER_TYPE = "auth.server.type";
    /** サーバ名の一覧（カンマ区切り） */
    public static final String AUTH_SERVER_NAME = "auth.server.name";
    /** グループの取得 */
    public static final String AUTH_GROUP_MAPPING = "auth.group.mapping";
}
