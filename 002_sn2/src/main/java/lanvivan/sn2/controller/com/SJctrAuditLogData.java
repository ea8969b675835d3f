package lanvivan.sn2.controller.com;

import java.util.List;

/**
 * 監査ログの明細1行(見出しのキーと画面ID、値)。
 */
public interface SJctrAuditLogData {

	/**
	 * 見出しの部品IDを返す。
	 * @return 部品ID
	 */
	List<String> getKeys();

	/**
	 * 見出しの画面IDを返す(部品IDと同じ順)。
	 * @return 画面ID
	 */
	List<String> getScrIds();

	/**
	 * 値を返す(見出しと同じ順)。
	 * @return 値
	 */
	List<String> getValues();

	/**
	 * 見出し(表示名)のリストを返す。見出しの部品IDの順に並べる。
	 * @return 見出し
	 */
	List<String> getTitles();
}
