/*
 * Builds the device request that applies a license key operation, then turns the device's reply
 * into this controller's error state. getSetList counts the leading non-null entries of the
 * post-operation key array and clears each one's update and error fields. It then raises the
 * update flag on every entry whose PP ID appears in updatePPInfoList and wraps the result with the
 * count and the decrease flag in a single SetPPKeyDetail. setApplyResult accepts either a
 * PPKretFile or a list whose first element is one, and reports the first error it finds.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SetPPKeyDetail;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;

/**
 * ライセンスキー操作(インストール、削除、有効化、無効化、状態更新)を装置に設定する適用コントローラです。<br>
 * 確認済みの操作後ＰＰキー情報全体を、更新対象のＰＰに更新フラグを立てて装置に送ります。
 * 装置は各ＰＰのライセンスを検査し、受け付けないものはエラーとして返します。
 */
public class SJctrSetLicenseKeyAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** 予期しない結果 */
	private static final int RESULT_UNEXPECTED_DATA = 107001;

	/** 操作後のＰＰキー情報全体 */
	private final PPKget1PPInfo[] allPPInfoArray;

	/** 状態が変わるＰＰ */
	private final List<SJctr1PPInfo> updatePPInfoList;

	/** 機能を減らす操作(削除・無効化)か */
	private final boolean decrease;

	/**
	 * コンストラクタ
	 *
	 * @param allPPInfoArray 操作後のＰＰキー情報全体
	 * @param updatePPInfoList 状態が変わるＰＰ
	 */
	public SJctrSetLicenseKeyAC(PPKget1PPInfo[] allPPInfoArray, List<SJctr1PPInfo> updatePPInfoList) {
		this(allPPInfoArray, updatePPInfoList, false);
	}

	/**
	 * コンストラクタ
	 *
	 * @param allPPInfoArray 操作後のＰＰキー情報全体
	 * @param updatePPInfoList 状態が変わるＰＰ
	 * @param decrease 機能を減らす操作(削除・無効化)の場合true
	 */
	public SJctrSetLicenseKeyAC(PPKget1PPInfo[] allPPInfoArray, List<SJctr1PPInfo> updatePPInfoList, boolean decrease) {
		super();
		this.allPPInfoArray = allPPInfoArray;
		this.updatePPInfoList = updatePPInfoList;
		this.decrease = decrease;
	}

	/**
	 * 設定要求を作ります。
	 */
	@Override
	public ArrayList<?> getSetList() {
		int num = 0;
		// Only the run of non-null entries before the first null is counted. For example, entries
		// 0–2 set, entry 3 null and entry 4 set gives num = 3, so entry 4 is never sent or
		// flagged.
		while (num < allPPInfoArray.length && allPPInfoArray[num] != null) {
			num++;
		}
		// Flags are written into the array returned by clonePPKget1PPInfoArray rather than into
		// allPPInfoArray itself. Entries at or past num keep whatever nUpdate and nErrCode they
		// already had.
		PPKget1PPInfo[] setArray = SJctrPPLicenseUtility.clonePPKget1PPInfoArray(allPPInfoArray);
		for (int index = 0; index < num; index++) {
			// Both fields are reset before matching, so only PPs listed in updatePPInfoList leave
			// with nUpdate = 1 and no stale error code is sent back.
			setArray[index].nUpdate = 0;
			setArray[index].nErrCode = 0;
			for (SJctr1PPInfo update : updatePPInfoList) {
				if (update.getPPID().equals(setArray[index].getPPID())) {
					setArray[index].nUpdate = 1;
					break;
				}
			}
		}
		SetPPKeyDetail set = new SetPPKeyDetail();
		set.nNumOf1PPInfo = num;
		set.ppkget1ppinfo = setArray;
		set.bDecrease = decrease;
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(set);
		return list;
	}

	/**
	 * 設定結果を調べ、エラーがあればエラーを設定します。
	 *
	 * @param resultObject 設定結果(PPKretFile、またはそのリスト)
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		// Clears any earlier error first, so a clean reply leaves the controller in the no-error
		// state.
		setError(new SJctrError(0, 0, 0));
		Object result = resultObject;
		// An empty list is not unwrapped, so it fails the PPKretFile check below and is reported
		// as unexpected data. For a non-empty list, only the first element is looked at.
		if (result instanceof List && !((List<?>) result).isEmpty()) {
			result = ((List<?>) result).get(0);
		}
		if (!(result instanceof PPKretFile)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The result is illegal.");
			setError(4, 22, RESULT_UNEXPECTED_DATA);
			return;
		}
		PPKretFile ret = (PPKretFile) result;
		// A non-zero line-level error code wins over per-PP codes and is reported as-is under
		// category 4, 5.
		if (ret.nErrLineCode != 0) {
			setError(4, 5, ret.nErrLineCode);
			return;
		}
		if (ret.ppkgetdetail != null) {
			// Stops at the first PP with a non-zero error code, so later PP errors in the same
			// reply are not reported. Null entries are skipped.
			for (PPKget1PPInfo ppInfo : ret.ppkgetdetail.getPPKget1PPInfo()) {
				if (ppInfo != null && ppInfo.getErrCode() != 0) {
					setError(4, 5, ppInfo.getErrCode());
					return;
				}
			}
		}
	}
}
