package lanvivan.sn2.com.utility.Logger;

/**
 * 適用（設定変更の実行）の監査ログ出力情報。<br>
 * 明細（ヘッダ・行）、フッタ、正常終了／エラーの文字列と、サブ明細を持つ（{@link SJcAuditLogSubApplyElemCon} と同じ項目）。
 */
public class SJcAuditLogApplyElemCon extends SJcAuditLogSubApplyElemCon {
}
