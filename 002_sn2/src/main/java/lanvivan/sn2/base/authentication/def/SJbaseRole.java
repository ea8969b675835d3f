/*
 * Maps the one role the code refers to by name to its RoleInfo name string, which getName returns.
 */
package lanvivan.sn2.base.authentication.def;

/**
 * ロール名（ロール情報 RoleInfo の名前）のうち、コードが名前で使うもの。
 */
public enum SJbaseRole {

    /** ストレージ管理者（参照のみ）：外部認証ユーザに既定で与えるロール */
    STORAGE_ADMINISTRATOR_VIEW_ONLY("Storage Administrator (View Only)");

    private final String name;

    private SJbaseRole(String name) {
        this.name = name;
    }

    /** @return ロール名 */
    public String getName() {
        return name;
    }
}
