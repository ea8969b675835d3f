/*
 * Builds the summary rows of the CLPR property dialog, each showing a before and an after value.
 * makeDataModel reads its inputs from the owning SJctrClprPropertyDialogDC's cache: the selected
 * CLPR as "before", a matching changed entry as "after", the PG list with scattered members
 * expanded, and the LDEV list. makeSummary then writes one display string per key, and each getter
 * falls back to "?" when an input it needs is null.
 */
package lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * CLPRプロパティ 概要データモデル
 *
 *
 *
 */
public class SJctrClprPropertyDialogSummaryModel extends SJctrSimpleDataModel {

	/* CLPRの左側（デフォルト：Before）、右側（デフォルト：After） */
	public static final String KEY_CLPR = "COM_CLPR"; //サマリ欄　CLPRのラベル。ex）「CLPR（0）：CLPR 0」
	/**
	 * Each key's inline comment gives a sample label for its row; the value stored under it is the
	 * before/after string built in makeSummary.
	 */
	public static final String KEY_GENERAL = "COM_GENERAL"; //サマリ欄　Generalのラベル。ex）「キャッシュ容量（メモリ）」
	public static final String KEY_RESIDENT = "COM_RESIDENT";//サマリ欄　Residentのラベル。ex）「キャッシュ容量（常駐）」
	public static final String KEY_TOTAL_SIZE = "COM_TOTAL_SIZE";//サマリ欄　Total_sizeのラベル。
	public static final String KEY_PG_NUM = "COM_PG_NUM";//サマリ欄　PG数のラベル。ex）「パリティグループ数」
	public static final String KEY_VVOL_NUM = "COM_VVOL_NUM";//サマリ欄　仮想ボリューム数のラベル。ex）「仮想ボリューム数」
	public static final String KEY_TOTAL_RSC = "COM_TOTAL_RSC";//サマリ欄　全体のPG数+仮想ボリューム数のラベル。ex）「リソース数」
	public static final String KEY_NUM_OF_RESIDENT = "COM_NUM_OF_RESIDENT";//サマリ欄　Residentに加算する領域２のラベル。ex）「キャッシュ容量（常駐拡張領域）」

	/** 変更後のCLPR情報 */
	private SJmoClprInfo afterClprInfo = null;
	/** 変更前のCLPR情報 */
	private SJmoClprInfo beforClprInfo = null;
	/** CLPR情報に付随するPG情報 */
	List<SJmoPgDetail> pgList = null;
	/** CLPR情報に付随するVVOL情報 */
	List<SJmoLdevDetail> ldevList = null;

	@Override
	public void makeDataModel() {
		Object dc = getDataController();
		// With any other controller the fields keep their previous values, which start as null, so
		// the rows show "?".
		if(dc instanceof SJctrClprPropertyDialogDC) {

			SJctrClprPropertyDialogDC clprPropDc = (SJctrClprPropertyDialogDC)dc;

			// 選択されたCLPR情報を設定
			beforClprInfo = (SJmoClprInfo)((List<?>)clprPropDc.getCache(SJctrClprPropertyDialogDC.KEY_SELECT_CLPR_INDEX)).get(0);

			// 選択されたCLPR情報に関連する配下リソース情報の作成
			// CLPR情報
			if(null != clprPropDc.getCache(SJctrClprPropertyDialogDC.KEY_DETAIL_CLPR_DETAIL)){
				// 変更後CLPR情報
				@SuppressWarnings("unchecked")
				List<SJmoClprInfo> clprList = (List<SJmoClprInfo>)clprPropDc.getCache(SJctrClprPropertyDialogDC.KEY_DETAIL_CLPR_DETAIL);
				// The changed list must be sorted by SJmoClprInfo's natural order and hold an
				// entry equal to the selected one, because the binarySearch result is used
				// directly as the index.
				afterClprInfo = clprList.get(Collections.binarySearch(clprList, beforClprInfo));
			}else{
				// Without a changed list, before and after are the same object, so each row shows
				// equal values.
				afterClprInfo = beforClprInfo;
			}

			// PG情報
			pgList = new ArrayList<SJmoPgDetail>();
			@SuppressWarnings("unchecked")
			List<SJctrPGDetail> ctrPgList = (List<SJctrPGDetail>)clprPropDc.getCache(SJctrClprPropertyDialogDC.KEY_DETAIL_PG_DETAIL);
			// Every cached PG is added, and a top PG of a scattered group also brings in its
			// getPGScatteredList members, so those members count in the PG totals.
			for(SJctrPGDetail pgIdx : ctrPgList) {
				pgList.add(pgIdx);
				if(pgIdx.isScTopPG())
					pgList.addAll(pgIdx.getPGScatteredList());
			}

			// VVOL情報
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)clprPropDc.getCache(SJctrClprPropertyDialogDC.KEY_DETAIL_LDEV_DETAIL);
			// The local variable shadows the field of the same name, so it is copied into the
			// field here.
			this.ldevList = ldevList;
		}
		makeSummary();
	}

	/**
	 * 概要を構築します
	 */
	public void makeSummary() {

		SJctrDataObject summaryData = getManageData();

		// Clpr名
		summaryData.setData(KEY_CLPR, getClprNameId(beforClprInfo));
		// キャッシュ容量（メモリ）
		summaryData.setData(KEY_GENERAL, getGeneral(afterClprInfo, beforClprInfo));
		// 常駐キャッシュ容量
		summaryData.setData(KEY_RESIDENT, getResident(afterClprInfo, beforClprInfo));
		// Total容量
		summaryData.setData(KEY_TOTAL_SIZE, getTotalSize(afterClprInfo, beforClprInfo));
		// PG数
		summaryData.setData(KEY_PG_NUM, getPgNum(afterClprInfo, beforClprInfo));
		// 仮想VOL数
		summaryData.setData(KEY_VVOL_NUM,getVvolnum(afterClprInfo, beforClprInfo));
		// PG数＋仮想VOL数
		summaryData.setData(KEY_TOTAL_RSC, getTotalRscNum(afterClprInfo, beforClprInfo));
		// 常駐拡張領域
		summaryData.setData(KEY_NUM_OF_RESIDENT, getResidentExtNum(afterClprInfo, beforClprInfo));
	}

	// 以下、各子メソッドは概要の各項目の文字列を返します。
	private String getClprNameId(SJmoClprInfo clprInfo) {
		// The placeholder "?:?" replaces the name and ID display when there is no CLPR info.
		String strRet = "?:?";
		if(clprInfo != null) {
			strRet = SJctrVpmUtility.toClprNameIdDisplay(clprInfo);
		}
		return strRet;
	}
	private String getGeneral(SJmoClprInfo afterClprInfo,
							  SJmoClprInfo beforClprInfo) {

		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null ) {
			// 容量生成クラス
			SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();

			//値出力
			long lBlockSize = capaUtil.valueOf(afterClprInfo.getICacheCapacity() - afterClprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			String strAfter = capaUtil.toUnitString(lBlockSize);
			// (変更前)
			long lBefBlockSize = capaUtil.valueOf(beforClprInfo.getICacheCapacity() - beforClprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			String strBefor = capaUtil.toUnitString(lBefBlockSize);
			// toDiffParamDisplay takes the before value first and the after value second, in every
			// row.
			strRet = SJctrVpmUtility.toDiffParamDisplay(strBefor, strAfter);
		}
		return strRet;
	}
	private String getResident(SJmoClprInfo afterClprInfo, SJmoClprInfo beforClprInfo) {


		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null ) {
			// 容量生成クラス
			SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();

			//値出力
			long lBlockSize = capaUtil.valueOf(afterClprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			String strAfter = capaUtil.toUnitString(lBlockSize);
			// (変更前)
			long lBefBlockSize = capaUtil.valueOf(beforClprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			String strBefor = capaUtil.toUnitString(lBefBlockSize);
			strRet = SJctrVpmUtility.toDiffParamDisplay(strBefor, strAfter);
		}
		return strRet;
	}
	private String getTotalSize(SJmoClprInfo afterClprInfo, SJmoClprInfo beforClprInfo) {

		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null ) {
			// 容量生成クラス
			SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();

			//値出力
			long lBlockSize = capaUtil.valueOf(afterClprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
			String strAfter = capaUtil.toUnitString(lBlockSize);
			// (変更前)
			long lBefBlockSize = capaUtil.valueOf(beforClprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
			String strBefor = capaUtil.toUnitString(lBefBlockSize);
			strRet = SJctrVpmUtility.toDiffParamDisplay(strBefor, strAfter);
		}
		return strRet;
	}
	private String getPgNum(SJmoClprInfo afterClprInfo, SJmoClprInfo beforClprInfo) {

		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null && pgList != null ) {

			// Both counts filter the same expanded pgList, once for each CLPR info, so a PG that
			// moved between CLPRs changes the two counts.
			strRet = SJctrVpmUtility.toDiffParamDisplay(
				SJctrVpmUtility.getPgList(beforClprInfo, pgList).size(),
				SJctrVpmUtility.getPgList(afterClprInfo, pgList).size());
		}
		return strRet;
	}
	private String getVvolnum(SJmoClprInfo afterClprInfo, SJmoClprInfo beforClprInfo) {

		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null && ldevList != null) {

			strRet = SJctrVpmUtility.toDiffParamDisplay(
				SJctrVpmUtility.getVVolList(beforClprInfo, ldevList).size(),
				SJctrVpmUtility.getVVolList(afterClprInfo, ldevList).size());
		}
		return strRet;
	}
	private String getTotalRscNum(SJmoClprInfo afterClprInfo, SJmoClprInfo beforClprInfo) {
		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null && pgList != null && ldevList != null) {

			// Resources are PG count plus VVOL count for each side. For example, 3 PGs and 5 VVOLs
			// before give 8.
			strRet =
				SJctrVpmUtility.toDiffParamDisplay(
					SJctrVpmUtility.getPgList(beforClprInfo, pgList).size() + SJctrVpmUtility.getVVolList(beforClprInfo, ldevList).size()
					, SJctrVpmUtility.getPgList(afterClprInfo, pgList).size() + SJctrVpmUtility.getVVolList(afterClprInfo, ldevList).size());
		}
		return strRet;
	}
	private String getResidentExtNum(SJmoClprInfo afterClprInfo, SJmoClprInfo beforClprInfo) {
		String strRet = "?";
		if(afterClprInfo != null && beforClprInfo != null ) {

			// The extent limit values are shown as they are, without the capacity conversion used
			// in the rows above.
			strRet = SJctrVpmUtility.toDiffParamDisplay(
				beforClprInfo.getIDCRExtentLimit(),
				afterClprInfo.getIDCRExtentLimit());
		}

		return strRet;
	}
}
