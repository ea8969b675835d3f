package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.List;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Edit-pools page with the deduplication (FPT) state check of the pools being edited.
 */
public class SJctrEditPoolsDCEx extends SJctrEditPoolsDC {

	/** 重複排除：設定可能（状態を問わない） */
	public static final int FPT_STS_FREE = 0;
	/** 重複排除：全プール有効（無効化のみ可） */
	public static final int FPT_STS_ALL_ENABLE = 1;
	/** 重複排除：全プール無効（有効化のみ可） */
	public static final int FPT_STS_ALL_DISABLE = 2;
	/** 重複排除：設定不可（有効・無効が混在） */
	public static final int FPT_STS_NG = 3;

	public SJctrEditPoolsDCEx() {
		super(DISP_ID);
	}

	/**
	 * 編集対象プールの重複排除状態を調べる。
	 * @return 1:全プール有効 2:全プール無効 3:混在（設定不可）
	 */
	@SuppressWarnings("unchecked")
	public int chkFptAll() {
		// A missing or empty edit list returns 3 (mixed), so the deduplication setting cannot be
		// changed when there are no pools. This method never returns FPT_STS_FREE.
		List<SJmoPoolDetail> editData = (List<SJmoPoolDetail>) getCache(KEY_EDIT_DATA);
		if (editData == null || editData.isEmpty()) {
			return FPT_STS_NG;
		}
		int iEnable = 0;
		for (SJmoPoolDetail pool : editData) {
			if (pool.isPoolDedup()) {
				iEnable++;
			}
		}
		// The empty list has already returned, so "all enabled" and "none enabled" cannot both
		// hold here. For example, 2 of 3 pools enabled falls through to 3.
		if (iEnable == editData.size()) {
			return FPT_STS_ALL_ENABLE;
		}
		if (iEnable == 0) {
			return FPT_STS_ALL_DISABLE;
		}
		return FPT_STS_NG;
	}
}
