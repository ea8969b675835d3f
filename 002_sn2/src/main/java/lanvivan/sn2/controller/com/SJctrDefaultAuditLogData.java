package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 監査ログの明細1行の既定の実装。キーの順に値を並べる。値の無いキーは空文字になる。
 */
public class SJctrDefaultAuditLogData implements SJctrAuditLogData, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** 見出しの部品ID */
	private List<String> keys = new ArrayList<String>(0);

	/** 見出しの画面ID */
	private List<String> scrIds = new ArrayList<String>(0);

	/** キーごとの値 */
	private final Map<String, String> values = new HashMap<String, String>();

	/** キーごとの見出し(表示名) */
	private final Map<String, String> titles = new HashMap<String, String>();

	/**
	 * 見出しの画面IDと部品IDを設定する。
	 * @param scrIds 画面ID
	 * @param keys 部品ID
	 */
	public void setFullKeys(List<String> scrIds, List<String> keys) {
		setScrID(scrIds);
		setKeys(keys);
	}

	/**
	 * 見出しの部品IDを設定する。
	 * @param keys 部品ID
	 */
	public void setKeys(List<String> keys) {
		// The list is kept as given, not copied, so later changes by the caller show up in getKeys
		// and in the order of getValues and getTitles. Null becomes an empty list so the getters
		// never see null.
		this.keys = keys == null ? new ArrayList<String>(0) : keys;
	}

	/**
	 * 見出しの画面IDを設定する。
	 * @param scrIds 画面ID
	 */
	public void setScrID(List<String> scrIds) {
		this.scrIds = scrIds == null ? new ArrayList<String>(0) : scrIds;
	}

	/**
	 * 値を設定する。
	 * @param key 部品ID
	 * @param value 値(文字列にする。nullは空文字)
	 */
	public void setValue(String key, Object value) {
		// Null becomes "" and anything else its String.valueOf text, so 12 is stored as "12".
		values.put(key, value == null ? "" : String.valueOf(value));
	}

	/**
	 * 見出し(表示名)を設定する。
	 * @param key 部品ID
	 * @param title 見出し
	 */
	public void setTitle(String key, String title) {
		titles.put(key, title);
	}

	/**
	 * 見出し(表示名)を返す。
	 * @param key 部品ID
	 * @return 見出し(無い場合null)
	 */
	public String getTitle(String key) {
		return titles.get(key);
	}

	@Override
	public List<String> getKeys() {
		return keys;
	}

	@Override
	public List<String> getScrIds() {
		return scrIds;
	}

	@Override
	public List<String> getValues() {
		// One entry per key, in keys order. Values set for keys not in keys are left out, and a
		// key listed twice gives its value twice.
		List<String> ret = new ArrayList<String>(keys.size());
		for (String key : keys) {
			String value = values.get(key);
			ret.add(value == null ? "" : value);
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 * 見出しの無いキーは空文字になる。
	 */
	@Override
	public List<String> getTitles() {
		List<String> ret = new ArrayList<String>(keys.size());
		for (String key : keys) {
			String title = titles.get(key);
			ret.add(title == null ? "" : title);
		}
		return ret;
	}
}
