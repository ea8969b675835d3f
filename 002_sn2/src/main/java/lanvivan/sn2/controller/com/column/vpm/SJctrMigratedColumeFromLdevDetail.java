/*
 * Table column for LDEV rows that shows YES or NO guidance, depending on whether the LDEV's parity
 * group location appears in the disk address list of the LDEV's CLPR. getNeedModelData passes the
 * LDEV detail through as the row data. On its first call it also caches the CLPR info list from
 * the model data in clprList. toDispString then finds the CLPR by number and the (FB4, PG) pair by
 * two binary searches in that cache. getNeedModelData has to run before toDispString so that
 * clprList is set.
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
import lanvivan.sn2.model.data.system.SJmoDiskAddress;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * モデルデータ(クラス : SJmoLdevDetail)からのカラム(未使用CLPRリソースで構成される を表す)を作成する。
 *
 */
public class SJctrMigratedColumeFromLdevDetail extends SJctrColumn {
	/**
	 * CLPR info list shared by every row of this column. It is set once, and to an empty list when
	 * the model data has none. Because it is searched with binarySearch, it has to be sorted in
	 * the order that search compares CLPR numbers by.
	 */
	private List<SJmoClprInfo> clprList;

	/**
	 * コンストラクタ。パーツIDを「MIGRATED」に設定する。
	 *
	 * @param ID
	 */
	public SJctrMigratedColumeFromLdevDetail(String ID) {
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
		alList.add(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);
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

		// Only an SJmoLdevDetail index becomes row data; any other type leaves the returned list
		// empty, so toDispString shows "?".
		if (index instanceof SJmoLdevDetail) {
			retList.add((SJmoLdevDetail) index);
		}

		// Only the first call fills the cache. Later calls keep that list even when modelData
		// carries a different CLPR list.
		if (clprList == null) {
			List<SJmoClprInfo> getModelList = (List<SJmoClprInfo>) modelData.get(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
			if (getModelList != null && getModelList.size() != 0) {
				clprList = getModelList;

			} else {
				// With an empty list every later CLPR search fails, so toDispString logs a warning
				// and shows "?" for each row.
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
		//未取得時
		String strRet = "?";

		if (dataList != null && dataList.size() != 0) {
			Object obj = dataList.get(0);
			if (obj instanceof SJmoLdevDetail) {
				SJmoLdevDetail ldevDtl = (SJmoLdevDetail) obj;
				// Search key holding only the LDEV's CLPR number.
				SJmoClprIndex searchClpdeIdk = new SJmoClprIndex();
				searchClpdeIdk.setSClpr(ldevDtl.getSCLPR());
				// binarySearch returns a negative value when no CLPR with this number is in
				// clprList.
				int iSearch = Collections.binarySearch(clprList, searchClpdeIdk);
				if (iSearch < 0) {
					SJctrLogUty.warn("SJctrMigratedFromColumeLdevDetail", "toDispString", "Search failure for LDEV:" + ldevDtl.getIndex() + 
						"CLPR:" + ldevDtl.getSCLPR());
					return strRet;
				}
				// Key for the second search: the LDEV's FB4 and PG values, matched against the
				// found CLPR's disk address list, which must also be sorted for binarySearch.
				SJmoDiskAddress diskAdr = new SJmoDiskAddress();
				diskAdr.setFB4(ldevDtl.getIFB4());
				diskAdr.setPG(ldevDtl.getIPG());
				int iSearchPG = Collections.binarySearch(clprList.get(iSearch).getDiskAddressList(), diskAdr);
				// Example: an LDEV in CLPR 1 whose (FB4, PG) pair is listed under CLPR 1 shows the
				// NO guidance; if the pair is absent it shows YES.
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
