package lanvivan.sn2.com.utility.Logger;

/**
 * 適用の監査ログ出力情報（明細を複数行で出力する形式）。
 */
public class SJcAuditLogApplyMultiLineElemCon extends SJcAuditLogApplyElemCon {
}
