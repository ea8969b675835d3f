/*
 * Table column that shows how many parity groups a CLPR has. The count is taken against PG details
 * filtered through an SJctrResourceGroupUtility built from the table owner and the first resource
 * group entry. getNeedModelData passes the CLPR row through and lazily prepares shared state:
 * pgList, the filtered PG details, and diffClprList, read from the model data under
 * KEY_CLASS_DIFF_CLPR_INFO_LIST. When diffClprList is non-empty, rows show the current count
 * together with the diff CLPR's count. toDispString and getNumber both read this state, so
 * getNeedModelData has to run before them. The Ex subclass reuses the same state with a different
 * count.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 *
 * <pre>
 * CLPR情報(クラス : SJmoClprInfo)からのカラム(パリティグループ数に関するカラム)を作成する。
 * </pre>
 *
 */
public class SJctrNumOfParityGroupColumnFromClprInfo extends SJctrColumn implements SJctrClprColumDiffInterface {

	/**
	 * 差分CLPR情報リスト
	 * (あとのSearchのために必ずIndex順序出ないといけない)
	 * ロジックレベルで賄う
	 */
	List<SJmoClprInfo> diffClprList = null;
	/**
	 * PG情報のリスト
	 */
	List<SJmoPgDetail> pgList = null;
	/**
	 * Created together with pgList. While it is null, getNeedModelData retries the setup on each
	 * call.
	 */
	SJctrResourceGroupUtility rsgUtil = null;

	/**
	 * コンストラクタ。パーツIDを「AG」に設定する。
	 *
	 * @param ID
	 */
	public SJctrNumOfParityGroupColumnFromClprInfo(String ID) {
		super(ID);
		setPartsId("AG");
	}

	/**
	 * 当カラムの内容を作成するに当たって 必要なモデルデータクラスのリストを戻す。
	 *
	 * @return 必要なモデルデータクラスのリスト
	 */
	@SuppressWarnings("unchecked")
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		alList.add(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		alList.add(SJctrVpmUtility.KEY_CLASS_ALL_RSG);
		return alList;
	}

	/*
	 * CLPR情報(getClprInfo)より、CLPRIDが一致する未使用CLPRリソースのパリティグループ(myPG)を取得し、 パリティグループの数のをcountしたものをテーブルに表示する。
	 *
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();

		if (index instanceof SJmoClprInfo) {
			retList.add((SJmoClprInfo) index);
		}

		// rsgUtil acts as the done flag for pgList, so both are built in the same step and at most
		// once.
		if (rsgUtil == null) {
			List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) modelData.get(SJctrVpmUtility.KEY_CLASS_ALL_RSG);
			// PGデータを取得する (全台数ベースで行く)
			List<SJmoPgDetail> pgDtlList = (List<SJmoPgDetail>) modelData.get(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);

			// RsgとPGデータが取得できなければ表示しない。
			if (allRsgs != null && !allRsgs.isEmpty() && pgDtlList != null) {
				SJctrUserController uc = getTable().getDataController().getOwner();
				rsgUtil = new SJctrResourceGroupUtility(uc, allRsgs.get(0));
				// extractPg's result is copied into a new ArrayList, so pgList is a list this
				// column holds itself.
				pgList = new ArrayList<SJmoPgDetail>(rsgUtil.extractPg(pgDtlList));
			}
		}

		// Cached once. An empty list means no diff data, and toDispString and getNumber then use
		// the CLPR's own count alone.
		if (diffClprList == null) {
			List<SJmoClprInfo> getModelList = (List<SJmoClprInfo>) modelData.get(KEY_CLASS_DIFF_CLPR_INFO_LIST);
			if (getModelList != null && getModelList.size() != 0) {
				diffClprList = getModelList;
			} else {
				diffClprList = Collections.emptyList();
			}
		}

		return retList;
	}

	/**
	 * フィルタタイプを戻す。
	 * @return フィルタタイプ
	 */
	public int getFilterType() {
		return 0;
	}

	/**
	 * ソートタイプを戻す。
	 * @return ソートタイプ
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	public int getSortType() {
		return 1;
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
			// With diff data the value comes only from the matching diff CLPR; a CLPR absent from
			// the diff list keeps -1.
			if (!diffClprList.isEmpty()) {
				// binarySearch relies on diffClprList being in CLPR index order, as the field
				// comment requires.
				int iSearch = Collections.binarySearch(diffClprList, clprInfo);
				if (iSearch >= 0) {
					SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
					lRet = SJctrVpmUtility.getPgListCnt(diffClprInfo, pgList);
				}
			} else {
				// Without diff data the value is the CLPR's own parity group count over pgList.
				lRet = SJctrVpmUtility.getPgListCnt(clprInfo, pgList);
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
		// null marks "no value yet"; the single check at the end turns every such path into "?".
		String strRet = null; // 未取得時

		if (dataList != null && dataList.size() != 0) {
			Object obj = dataList.get(0);

			if (obj instanceof SJmoClprInfo) {
				SJmoClprInfo clprInfo = (SJmoClprInfo) obj;
				// The current count comes first and is replaced below when diff data exists.
				strRet = String.valueOf(SJctrVpmUtility.getPgListCnt(clprInfo, pgList));

				if (!diffClprList.isEmpty()) {
					int iSearch = Collections.binarySearch(diffClprList, clprInfo);
					if (iSearch >= 0) {
						SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
						String strDiff = String.valueOf(SJctrVpmUtility.getPgListCnt(diffClprInfo, pgList));
						// Example: 3 parity groups now and 5 for the diff CLPR gives
						// toDiffParamDisplay("3", "5").
						strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);
					} else {
						SJctrLogUty.warn("SJctrNumOfParityGroupColumnFromClprInfo", "toDispString", 
								"Search failure for CLPR. CLPRID" + clprInfo.getSClpr());
						// A CLPR missing from the diff list is shown as "?", not as its current
						// count alone.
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
