/*
 * Variant of the parity group count column that takes the count from SJctrVpmUtility.getPgNum on
 * the CLPR info itself, instead of counting it against the filtered PG list. It inherits
 * getNeedModelData, so diffClprList is filled there and has to be set before getNumber or
 * toDispString runs. The diff handling and the -1 and "?" fallbacks follow the same steps as the
 * parent class.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * CLPR情報(クラス : SJmoClprInfo)からのカラム(パリティグループ数に関するカラム)を作成する。
 */
public class SJctrNumOfParityGroupColumnFromClprInfoEx extends SJctrNumOfParityGroupColumnFromClprInfo implements SJctrClprColumDiffInterface {

	/**
	 * コンストラクタ。パーツIDを「AG」に設定する。
	 * @param ID
	 */
	public SJctrNumOfParityGroupColumnFromClprInfoEx(String ID) {
		// The parts ID "AG" is set by the parent constructor.
		super(ID);
	}

	/**
	 * カラムの数値を戻す。
	 * @param dat dat
	 * @return カラムの数値
	 */
	protected long getNumber(Map<String, Object> dat) {
		long lRet = -1;

		Object objKey = getPrimaryKeyObject(dat);

		if (objKey != null && (objKey instanceof SJmoClprInfo)) {
			SJmoClprInfo clprInfo = (SJmoClprInfo) objKey;
			// With diff data the value is the diff CLPR's count, and -1 when this CLPR has no diff
			// entry.
			if (!diffClprList.isEmpty()) {
				// Binary search needs diffClprList in CLPR index order.
				int iSearch = Collections.binarySearch(diffClprList, clprInfo);
				if (iSearch >= 0) {
					SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
					lRet = SJctrVpmUtility.getPgNum(diffClprInfo);
				}
			} else {
				// Without diff data the CLPR's own getPgNum count is used directly.
				lRet = SJctrVpmUtility.getPgNum(clprInfo);
			}
		}
		return lRet;
	}

	/*
	 * カラム値(表示値)を求めるメソッド。 実際にカラムに値を格納する処理はこの処理を基に行われる。 Tableにより、getNeedModelData()で求めたモデルデータを参照して カラム表示値を生成する。 Columnの表示値は基本的にはモデルデータのある1フィールドの値であることが多いが、 このメソッドでは複数個のモデルデータのフィールドの値を参照して独自の表示を行っている。
	 * CLPR情報(getClprInfo)より、CLPRIDが一致する未使用CLPRリソースのパリティグループ(myPG)を取得し、 パリティグループの数のをcountしたものをテーブルに表示する。
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	public String toDispString(List<?> dataList) {
		String strRet = null; // 未取得時

		if (dataList != null && dataList.size() != 0) {
			Object obj = dataList.get(0);

			if (obj instanceof SJmoClprInfo) {
				SJmoClprInfo clprInfo = (SJmoClprInfo) obj;
				// The current count comes first and is combined with the diff count below when a
				// diff entry exists.
				strRet = String.valueOf(SJctrVpmUtility.getPgNum(clprInfo));

				if (!diffClprList.isEmpty()) {
					int iSearch = Collections.binarySearch(diffClprList, clprInfo);
					if (iSearch >= 0) {
						SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
						String strDiff = String.valueOf(SJctrVpmUtility.getPgNum(diffClprInfo));
						// Example: getPgNum gives 2 now and 4 for the diff CLPR, so the result is
						// toDiffParamDisplay("2", "4").
						strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);
					} else {
						SJctrLogUty.warn("SJctrNumOfParityGroupColumnFromClprInfoEx", "toDispString", 
								"Search failure for CLPR. CLPRID" + clprInfo.getSClpr());
						// Clearing strRet sends a CLPR with no diff entry to the "?" fallback
						// below.
						strRet = null;
					}
				}
			}
		}

		if (strRet == null) {
			strRet = "?";
		}

		return strRet;
	}
}
