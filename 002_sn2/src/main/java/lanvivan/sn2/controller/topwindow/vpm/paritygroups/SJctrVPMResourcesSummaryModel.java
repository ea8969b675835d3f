/*
 * Builds the resource summary for the selected CLPR. makeModelDirect queues four read requests:
 * CLPR info, parity groups, LDEVs and resource groups. makeDataObject then collects their results
 * into a fresh SummaryData and builds a resource-group filter from the first resource-group result
 * before calling makeSummary. makeSummary finds the selected CLPR and writes one display string
 * per key into the managed data object. Each helper falls back to "?" (or "?:?") when the CLPR or
 * a list it needs is missing.
 */
package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrVPMResourcesSummaryModel extends SJctrSimpleDataModel {

	/**
	 * Keys under which makeSummary stores its ten display strings in the managed data object.
	 */
	public static final String KEY_NUM_OF_CLPR = "COM_CLPR";
	public static final String KEY_GENERAL = "COM_GENERAL";
	public static final String KEY_GENERAL_PER = "COM_GENERAL_PER";
	public static final String KEY_RESIDENT = "COM_RESIDENT";
	public static final String KEY_RESIDENT_PER = "COM_RESIDENT_PER";
	public static final String KEY_TOTAL_SIZE = "COM_TOTAL_SIZE";
	public static final String KEY_PG_NUM = "COM_PG_NUM";
	public static final String KEY_VVOL_NUM = "COM_VVOL_NUM";
	public static final String KEY_TOTAL_RSC = "COM_TOTAL_RSC";
	public static final String KEY_NUM_OF_RESIDENT = "COM_NUM_OF_RESIDENT";

	/**
	 * 一時データ
	 */
	private class SummaryData {
		// CLPR選択DC
		SJctrClprSelectDC clprSelDC = null;
		// キャパシティ変換クラス
		SJctrCapacityUtility capacityUtil = null;
		// リソースグループユーティリティ
		SJctrResourceGroupUtility resGropUtility = null;
		// 全PG一覧
		List<SJmoPgDetail> allPgList = null;
		// 全LDEV一覧
		List<SJmoLdevDetail> allLdevList = null;
		// CLPR情報
		List<SJmoClprInfo> clprInfoList = null;
	}

	/**
	 * Scratch state for one build, replaced on each makeDataObject call and read by makeSummary
	 * and all its helpers, so none of them may run before makeDataObject fills it.
	 */
	private SummaryData summary;

	@Override
	public void makeDataObject() {

		if (SJctrDataController.isHM()) {
			getComUtility().getVPMUtility();
		}

		// A new SummaryData each time, so nothing from an earlier build carries over; for example,
		// an empty resource-group list must leave resGropUtility null rather than keep an old one.
		this.summary = new SummaryData();

		// --- 取得済みデータ ---
		// CLPR情報
		this.summary.clprInfoList = (List<SJmoClprInfo>) this.getBasicDataList(SJmoGetClprInfo.class);
		// ＤＣ
		this.summary.clprSelDC = (SJctrClprSelectDC) this.getDataController();
		// キャパシティユーティリティ
		this.summary.capacityUtil = this.getComUtility().getCapacityUtility();
		// 全PG一覧
		this.summary.allPgList = (List<SJmoPgDetail>) this.getBasicDataList(SJmoGetPgDetail.class);
		// 全LDEV一覧
		this.summary.allLdevList = (List<SJmoLdevDetail>) this.getBasicDataList(SJmoGetLdevDetail.class);
		// リソースグループユーティリティ
		SJctrUserController userCtrl = this.getDataController().getOwner();
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) this.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		// Only the first resource group result is used; an empty list leaves the utility unset,
		// so the resource counts show "?".
		if (!allRsgList.isEmpty()) {
			this.summary.resGropUtility = new SJctrResourceGroupUtility(userCtrl, allRsgList.get(0));
		}

		// Must come last, because makeSummary reads every SummaryData field set above.
		makeSummary();
	}

	@Override
	protected void makeModelDirect() {

		// No request gets a range, and each gets its own new empty filter list, so the four
		// requests never share one list.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		// 1) CLPR情報取得
		SJmoGetKind_IF kind = new SJmoGetClprInfo();
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// 2) PG取得
		kind = new SJmoGetPgDetail();
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// 3) LDEV取得
		kind = new SJmoGetLdevDetail();
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// 4) リソースグループ取得
		kind = new SJmoGetRSGgetAllRsgs();
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
	}

	protected void makeSummary() {

		// 選択CLPR情報抽出
		SJmoClprInfo clprInfo = new SJmoClprInfo();
		clprInfo.setSClpr((short) this.summary.clprSelDC.getSelectClpr());
		// binarySearch needs clprInfoList sorted by SJmoClprInfo's natural ordering, and the probe
		// carries only the selected CLPR number, so finding a match depends on that ordering. A
		// negative result means no match, and the null then sends each value below to its
		// placeholder.
		int iSearch = Collections.binarySearch(this.summary.clprInfoList, clprInfo);
		if (iSearch >= 0) {
			clprInfo = this.summary.clprInfoList.get(iSearch);
		} else {
			clprInfo = null;
		}

		// -------------------------------------
		// サマリーデータ生成
		// -------------------------------------
		SJctrDataObject summaryData = this.getManageData();

		// 1) CLPR名(ID)
		summaryData.setData(KEY_NUM_OF_CLPR, this.getClprNameId(clprInfo));
		// 2) 汎用
		summaryData.setData(KEY_GENERAL, this.getGeneral(clprInfo));
		// 3) 常駐
		summaryData.setData(KEY_RESIDENT, this.getResident(clprInfo));
		// 4) Total
		summaryData.setData(KEY_TOTAL_SIZE, this.getTotalSize(clprInfo));
		// 5) (汎用%)
		String strGeneralPrm = "?";
		String strResidentPrm = "?";
		if (clprInfo != null) {
			int iPrm = 100;
			// Float division and then ceiling round the general share up, and resident takes the
			// rest, so the two always add to 100; e.g. cache 3 and DCR 1 give 2/3*100 = 66.67, so
			// general is 67 and resident 33.
			int iGeneralPrm = (int) Math
					.ceil((float) (clprInfo.getICacheCapacity() - clprInfo.getIDCRCapacity()) / clprInfo.getICacheCapacity() * 100);
			strGeneralPrm = String.valueOf(iGeneralPrm);
			strResidentPrm = String.valueOf(iPrm - iGeneralPrm);
		}
		// Wrapped in brackets, e.g. "[67%]", or "[?%]" when the CLPR was not found.
		summaryData.setData(KEY_GENERAL_PER, "[" + strGeneralPrm + "%]");
		// 6) (常駐%)
		summaryData.setData(KEY_RESIDENT_PER, "[" + strResidentPrm + "%]");
		// 7) 親パリティグループ数
		summaryData.setData(KEY_PG_NUM, this.getPgNum(clprInfo));
		// 8) VVOL数
		summaryData.setData(KEY_VVOL_NUM, this.getVvolnum(clprInfo));
		// 9) リソース合計数
		summaryData.setData(KEY_TOTAL_RSC, this.getTotalRscNum(clprInfo));
		// 10) 常駐拡張数
		summaryData.setData(KEY_NUM_OF_RESIDENT, this.getResidentExtNum(clprInfo));
	}

	/**
	 * CLPR名(ID)取得
	 */
	private String getClprNameId(SJmoClprInfo clprInfo) {
		String strRet = "?:?";
		if (clprInfo != null) {
			strRet = SJctrVpmUtility.toClprNameIdDisplay(clprInfo);
		}
		return strRet;
	}
	/**
	 * 汎用取得
	 */
	private String getGeneral(SJmoClprInfo clprInfo) {
		String strRet = "?";
		if (clprInfo != null) {
			// General cache is the total cache minus the DCR part; valueOf reads the difference as
			// MB and toUnitString formats it, so cache 1000 with DCR 250 shows 750 MB in display
			// units.
			long lBlockSize = this.summary.capacityUtil.valueOf(clprInfo.getICacheCapacity() - clprInfo.getIDCRCapacity(),
					SJctrCapacityUtility.UNIT.MB);
			strRet = this.summary.capacityUtil.toUnitString(lBlockSize);
		}
		return strRet;
	}
	/**
	 * 常駐取得
	 */
	private String getResident(SJmoClprInfo clprInfo) {
		String strRet = "?";
		if (clprInfo != null) {
			// Resident is the DCR capacity alone, converted the same way as the general part.
			long lBlockSize = this.summary.capacityUtil.valueOf(clprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			strRet = this.summary.capacityUtil.toUnitString(lBlockSize);
		}
		return strRet;
	}
	/**
	 * Total
	 */
	private String getTotalSize(SJmoClprInfo clprInfo) {
		String strRet = "?";
		if (clprInfo != null) {
			// The whole cache capacity, so general plus resident equals this value before
			// formatting.
			long lBlockSize = this.summary.capacityUtil.valueOf(clprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
			strRet = this.summary.capacityUtil.toUnitString(lBlockSize);
		}
		return strRet;
	}
	/**
	 * 親パリティグループ数取得
	 */
	private String getPgNum(SJmoClprInfo clprInfo) {
		String strRet = "?";
		// 選択CLPRから抽出
		if (clprInfo != null && this.summary.resGropUtility != null && this.summary.allPgList != null) {
			List<SJmoPgDetail> exrractPgList = new ArrayList<SJmoPgDetail>(
					this.summary.resGropUtility.extractPg(this.summary.allPgList));
			// 選択CLPR所属のPG抽出
			strRet = String.valueOf(SJctrVpmUtility.getPgList(clprInfo, exrractPgList).size());
		}
		return strRet;
	}
	/**
	 * VVOL数取得
	 */
	private String getVvolnum(SJmoClprInfo clprInfo) {
		String strRet = "?";
		// 選択CLPRから抽出
		if (clprInfo != null && this.summary.resGropUtility != null && this.summary.allLdevList != null) {
			// Narrowed in three steps, first to the resource group's LDEVs, then to VVOLs only,
			// then to those of the selected CLPR, and only the final size is shown.
			List<SJmoLdevDetail> exrractVvolList = new ArrayList<SJmoLdevDetail>(
					this.summary.resGropUtility.extractLdev(this.summary.allLdevList));
			// VVOLのみ抽出
			exrractVvolList = SJctrVpmUtility.getVVolList(exrractVvolList);
			// 選択CLPR所属のVVOL抽出
			strRet = String.valueOf(SJctrVpmUtility.getVVolList(clprInfo, exrractVvolList).size());
		}
		return strRet;
	}
	/**
	 * リソース合計数取得
	 */
	private String getTotalRscNum(SJmoClprInfo clprInfo) {
		// Gives the sum that getPgNum and getVvolnum would show, recomputed here; e.g. 3 parity
		// groups and 5 VVOLs give "8". It needs both the PG and LDEV lists, so if either is null
		// the result stays "?".
		String strRet = "?";
		// 選択CLPRから抽出
		if (clprInfo != null && this.summary.resGropUtility != null
				&& this.summary.allPgList != null && this.summary.allLdevList != null) {
			// リソースグループが所属するPG抽出
			List<SJmoPgDetail> exrractPgList = new ArrayList<SJmoPgDetail>(
					this.summary.resGropUtility.extractPg(this.summary.allPgList));
			// リソースグループが所属するLDEV抽出
			List<SJmoLdevDetail> exrractVvolList = new ArrayList<SJmoLdevDetail>(
					this.summary.resGropUtility.extractLdev(this.summary.allLdevList));
			// VVOLのみ抽出
			exrractVvolList = SJctrVpmUtility.getVVolList(exrractVvolList);

			// 選択CLPR所属のPGとVVOLの合計
			strRet = String.valueOf(SJctrVpmUtility.getPgList(clprInfo, exrractPgList).size()
					+ SJctrVpmUtility.getVVolList(clprInfo, exrractVvolList).size());
		}
		return strRet;
	}
	/**
	 * 常駐拡張数取得
	 */
	private String getResidentExtNum(SJmoClprInfo clprInfo) {
		String strRet = "?";
		if (clprInfo != null) {
			// The CLPR's DCR extent limit, shown as a plain number with no unit conversion.
			strRet = String.valueOf(clprInfo.getIDCRExtentLimit());
		}
		return strRet;
	}

}
