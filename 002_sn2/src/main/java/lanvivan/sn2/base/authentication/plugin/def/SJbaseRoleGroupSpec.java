package lanvivan.sn2.base.authentication.plugin.def;

/**
 * 外部（HCS）のユーザの権限の指定方法：ロールで指定するか、ユーザグループで指定するか。
 */
public enum SJbaseRoleGroupSpec {
    /** ロールで指定 */
    ROLE,
    /** ユーザグループで指定 */
    GROUP
}
