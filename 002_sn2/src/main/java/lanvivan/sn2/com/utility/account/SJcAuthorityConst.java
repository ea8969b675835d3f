/*
 * Names bit numbers in the authority map of SJcRoleResourceContainer, so checks can pass a name
 * instead of a raw number. All the values shown lie below 160, the width of the role bitmap
 * string, so getAllAuthBit can render them.
 */
package lanvivan.sn2.com.utility.account;

/**
 * 権限のビット番号（{@link SJcRoleResourceContainer#checkAuthority(int)} に渡す値）。<br>
 * 画面の権限チェック（各 *Authorize クラス）が使う値を名前で引けるようにしたもの。
 * コマンド（SJcmdGetAuthForCGI）はフィールド名で権限を指定する。
 */
public class SJcAuthorityConst {

    /** ALU/SLU のバインド解除 */
    public static final int CAP_ALU_SLU_UNBIND = 31;
    /** ストレージ情報の参照 */
    public static final int CAP_STORAGE_READ = 32;
    /** パーティション側の初期設定 */
    public static final int CAP_SN_INITIALIZE = 33;
    /** リソースグループの作成 */
    public static final int CAP_RESRC_GRP_CREATE = 36;
    /** リソースグループの削除 */
    public static final int CAP_RESRC_GRP_DELETE = 37;
    /** モニタの設定 */
    public static final int CAP_MON_SET = 95;
    /** モニタ（SPM）の設定 */
    public static final int CAP_MON_SPM_SET = 96;
    /** モニタの操作 */
    public static final int CAP_MON_OPERATE = 97;

    private SJcAuthorityConst() {
    }
}
