package lanvivan.sn2.base.authentication.inf;

import java.util.HashMap;

/**
 * 認証モジュールのプラグイン（SVP、GUM、HCS シングルサインオン 等）。<br>
 * {@link #authentication(String, String)} が 0 を返した後、各 get メソッドで認証結果を返す。
 */
public interface SJbaseAuthenticationModulePluginInterface {

    /**
     * 認証する。
     * @param szUserName ユーザ名
     * @param szPassword パスワード
     * @return 0:成功、それ以外:失敗（6:不一致、7:対象外のユーザ、8:接続失敗、9:接続先ビジー、11:その他）
     */
    public int authentication(String szUserName, String szPassword);

    /** @return 表示用のユーザ名 */
    public String getUserName();

    /** @return 所属ユーザグループ（無い場合 null） */
    public String[] getGroupID();

    /** @return 認証で得たセッションID（無い場合 null） */
    public String getSessionID();

    /**
     * @param szSystem 認証システムの既定名
     * @return 認証システム名
     */
    public String getAuthSystemName(String szSystem);

    /** @return 認証モジュール固有の情報 */
    public HashMap getAuthObject();

    /** @return ロール（無い場合 null） */
    public String[] getRoleID();

    /** @return リソースグループのマップ */
    public boolean[] getResourceGrpMap();

    /** @return 全リソースグループ割り当ての場合 true */
    public boolean isAllRSG();

    /** @return 権限のマップ */
    public boolean[] getRoleMap();

    /** @return 装置へ渡すパスワード */
    public String getPassword();
}
