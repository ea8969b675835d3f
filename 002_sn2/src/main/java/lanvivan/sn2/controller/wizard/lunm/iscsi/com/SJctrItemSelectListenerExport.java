package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

/**
 * iSCSI 画面(CHAP ユーザ、iSCSI パス)のテーブルエクスポート選択リスナー。
 * <p>
 * 画面の "COM_TABLE" を MAKE_EXPORT で通知する共通のエクスポートリスナーと同じ動作。
 */
public class SJctrItemSelectListenerExport extends lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport {
}
