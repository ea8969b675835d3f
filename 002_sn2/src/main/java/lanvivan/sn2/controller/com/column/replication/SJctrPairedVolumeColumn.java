/*
 * Declares the paired volume column, whose label is read from guidance under PAIRED_VOLUME; it
 * requests no model kinds, and toDispString returns null for every row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * [ペア先ボリューム]列クラス
 *
 *
 */
public class SJctrPairedVolumeColumn extends SJctrColumn {

	/** ガイダンス取得用キー値(ペア先ボリューム) */
	private final String GUID_PAIRED_VOLUME = "PAIRED_VOLUME";

	/**
	 * コンストラクタ。
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。
	 *
	 * @param key カラムIDに対応する値
	 */
	public SJctrPairedVolumeColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance(GUID_PAIRED_VOLUME));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Collections.emptyList() is immutable, so callers cannot add kinds to the returned list.
		return Collections.emptyList();
	}

	@Override
	public String toDispString(List<?> dataList) {
		return null;
	}
}
