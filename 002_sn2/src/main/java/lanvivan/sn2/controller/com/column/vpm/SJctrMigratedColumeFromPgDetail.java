/*
 * Table column for parity group rows that shows YES or NO guidance, depending on whether the PG
 * appears in the disk address list of its CLPR. getNeedModelData passes the PG detail through and,
 * on its first call, caches the CLPR info list from the model data in clprList. toDispString uses
 * two binary searches over that cache, first by CLPR number and then by the PG itself.
 * getNeedModelData has to run before toDispString so that clprList is set.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * モデルデータ(クラス : SJmoPgDetail)からのカラム(未使用CLPRリソースで構成される を表す)を作成する。
 *
 */
public class SJctrMigratedColumeFromPgDetail extends SJctrColumn {
	/**
	 * CLPR info list shared by every row. It is set once, to an empty list if the model data has
	 * none, and it must be sorted for the binarySearch by CLPR number.
	 */
	private List<SJmoClprInfo> clprList;

	/**
	 * コンストラクタ。パーツIDを「MIGRATED」に設定する。
	 *
	 * @param ID
	 */
	public SJctrMigratedColumeFromPgDetail(String ID) {
		super(ID);
		setPartsId("MIGRATED");

	}

	/**
	 * 当カラムの内容を作成するに当たって 必要なモデルデータクラスのリストを戻す。
	 *
	 * @return 必要なモデルデータクラスのリスト
	 */
	@SuppressWarnings("unchecked")
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		return alList;
	}

	/*
	 * CLPR情報(getClprInfo)より、CLPRIDが一致する未使用CLPRリソースのパリティグループ(PG)を取得し、PGId(BF,PG)が一致するm_brLdevのPG(BF,PG)が存在するかを取得する。 <br>
	 * 存在する場合は「いいえ」、存在しない場合は「はい」としてテーブルに表示する。 M_BrLdev.PG.BF=getClprInfo.CLPR.myPGs.PG.BF M_BrLdev.PG.PG=getClprInfo.CLPR.myPGs.PG.PG
	 *
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();

		// Any index that is not SJmoPgDetail yields an empty row list and therefore "?".
		if (index instanceof SJmoPgDetail) {
			retList.add((SJmoPgDetail) index);
		}

		// Filled only on the first call; later calls never replace the cached list.
		if (clprList == null) {
			List<SJmoClprInfo> getModelList = (List<SJmoClprInfo>) modelData.get(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
			if (getModelList != null && getModelList.size() != 0) {
				clprList = getModelList;

			} else {
			    // An empty cache makes every CLPR lookup fail, so each row logs a warning and
			    // shows "?".
			    clprList = Collections.emptyList();
		    }
		}

		return retList;
	}

	/**
	 * フィルタタイプを戻す。
	 * @return フィルタタイプ
	 */
	public int getFilterType() {
		return 3;
	}

	/*
	 * カラム値(表示値)を求めるメソッド。 実際にカラムに値を格納する処理はこの処理を基に行われる。 Tableにより、getNeedModelData()で求めたモデルデータを参照して カラム表示値を生成する。 Columnの表示値は基本的にはモデルデータのある1フィールドの値であることが多いが、 このメソッドでは複数個のモデルデータのフィールドの値を参照して独自の表示を行っている。
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	public String toDispString(List<?> dataList) {
		String strRet = "?"; // 未取得時

		if (dataList != null && dataList.size() != 0) {
			Object obj = dataList.get(0);
			if (obj instanceof SJmoPgDetail) {
				SJmoPgDetail pgDtl = (SJmoPgDetail) obj;
				SJmoClprIndex searchClpdeIdk = new SJmoClprIndex();
				searchClpdeIdk.setSClpr(pgDtl.getCLPR());
				// A negative result means the PG's CLPR number is not in clprList.
				int iSearch = Collections.binarySearch(clprList, searchClpdeIdk);
				if (iSearch < 0) {
					SJctrLogUty.warn("SJctrMigratedFromColumePgDetail", "toDispString", 
						"Search failure for PG:" + pgDtl.getIndex() + "CLPR:" + pgDtl.getCLPR());
					return strRet;
				}
				// The PG detail object itself is the search key, unlike the LDEV column, which
				// builds an SJmoDiskAddress; the disk address list must be sorted for
				// binarySearch.
				int iSearchPG = Collections.binarySearch(clprList.get(iSearch).getDiskAddressList(), pgDtl);
				// Found in the CLPR's list gives the NO guidance, and absent gives YES.
				if (iSearchPG >= 0) {
					strRet = this.getTable().getComUtility().getGuidance("NO");
				} else {
					strRet = this.getTable().getComUtility().getGuidance("YES");
				}
			}
		}
		return strRet;
	}
}
