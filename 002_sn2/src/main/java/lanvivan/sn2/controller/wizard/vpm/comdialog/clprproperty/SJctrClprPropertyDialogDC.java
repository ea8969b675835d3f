/*
 * Controller of the CLPR property dialog, which has only a close button. checkStartData requires a
 * non-empty selection in the cache. checkConstructData takes the first selected entry, filters the
 * cached PG and LDEV details down to those in its CLPR, and overwrites the same cache keys with
 * the filtered lists that the PG table reads. makeDataModel hands any cached base CLPR info to
 * both tables before the models are built.
 */
package lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * CLPRプロパティ ダイアログE-Controller
 *
 *
 *
 */
public class SJctrClprPropertyDialogDC extends SJctrDialogDataController {

	/* 表示ID */
	private static final int DISP_ID = 33595496;
	/* このダイアログのガイダンスのID */
	private static final String GUID_TITLE = "CLPR_PROPERTY";
	/* キャッシュ用キー：選択されたCLPR */
	public static final String KEY_SELECT_CLPR_INDEX = "KEY_SELECT_CLPR_INDEX";

	/* キャッシュ用キー：選択されたCLPR */
	public static final String KEY_DETAIL_CLPR_DETAIL = "KEY_DETAIL_CLPR_DETAIL";

	/* キャッシュ用キー：選択されたPG */
	public static final String KEY_DETAIL_PG_DETAIL = "KEY_DETAIL_PG_DETAIL";

	/* キャッシュ用キー：選択されたVVOL */
	public static final String KEY_DETAIL_LDEV_DETAIL = "KEY_DETAIL_LDEV_DETAIL";

	/* キャッシュ用キー：元のCLPR情報 */
	public static final String KEY_GET_BASE_CLPRINFO = "KEY_GET_BASE_CLPRINFO";

	/* 概要データモデル */
	private SJctrClprPropertyDialogSummaryModel clprSummary = null;
	/* PGテーブルデータモデル */
	private SJctrClprPropertyPgTableModel pgTable = null;
	/* 仮想VOLテーブルデータモデル */
	private SJctrClprPropertyVVolTableModel vVolTable = null;




	/**
	 * コンストラクタ
	 *
	 *
	 * @throws SJcException
	 */
	public SJctrClprPropertyDialogDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public boolean checkStartData() {
		// 詳細から詳細表示の対象が選択されたか？
		@SuppressWarnings("unchecked")
		List<SJmoClprIndex> clprIndexList = (List<SJmoClprIndex>)getCache(KEY_SELECT_CLPR_INDEX);
		if (clprIndexList == null || clprIndexList.isEmpty()) {
			SJctrLogUty.warn(SJctrClprPropertyDialogDC.class.getSimpleName(), "checkStartData", "Argument Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		return true;
	}


	@Override
	public boolean checkConstructData() {

		// 選択されたCLPR情報
		SJmoClprInfo clprInfo = (SJmoClprInfo)((List<?>)getCache(KEY_SELECT_CLPR_INDEX)).get(0);

		@SuppressWarnings("unchecked")
		List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>)getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		
		@SuppressWarnings("unchecked")
		List<SJctrPGDetail> pgDetaListl = (List<SJctrPGDetail>)getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetaListl = (List<SJmoLdevDetail>)getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);
		
		// The PG and LDEV lists may be empty but not null, while the CLPR info list must have
		// entries.
		if(clprInfo == null
			|| clprInfoList == null || clprInfoList.isEmpty()
			|| pgDetaListl == null
			|| ldevDetaListl == null){
			SJctrLogUty.warn(SJctrClprPropertyDialogDC.class.getSimpleName(), "checkConstructData", "Argument Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}


		// 選択されたCLPR番号に関連するパリティグループ情報を抽出
		List<SJmoPgDetail> clprPgDtlList = new ArrayList<SJmoPgDetail>();
		List<SJmoLdevDetail> clprVvolDtlList = new ArrayList<SJmoLdevDetail>();
		for(SJctrPGDetail pgDtl : pgDetaListl){
			// Only PGs of the selected CLPR that are flagged isScTopPG are kept. The summary model
			// adds the members of each scattered group itself.
			if(pgDtl.getCLPR() == clprInfo.getSClpr()
				&& pgDtl.isScTopPG()) {

				clprPgDtlList.add(pgDtl);
			}
		}

		for(SJmoLdevDetail ldevDtl : ldevDetaListl){
			if(ldevDtl.getSCLPR() == clprInfo.getSClpr()) {

				clprVvolDtlList.add(ldevDtl);
			}
		}

		// パリティグループリスト情報キャッシュセット
		putCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL, clprPgDtlList);
		// 仮想ボリューム情報キャッシュセット
		putCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL, clprVvolDtlList);

		return true;
	}

	/** モデルの初期化 */
	private void initDataModel() {
		// 概要
		clprSummary = new SJctrClprPropertyDialogSummaryModel();
		addDataObjectModel("COM_SUMMARY", clprSummary);
		// パリティグループ
		pgTable = new SJctrClprPropertyPgTableModel();
		addDataObjectModel("COM_TABLE_PG", pgTable);
		// 仮想ボリューム一覧
		vVolTable = new SJctrClprPropertyVVolTableModel();
		addDataObjectModel("COM_TABLE_VVOL",vVolTable);
		// フッター
		addDataObjectModel("COM_FOOTER",new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

	}

	@Override
	public String getDispName() {
		// The dialog title comes from the guidance text under CLPR_PROPERTY.
		return this.getComUtility().getGuidance(GUID_TITLE)	;
	}


	@Override
	public void makeDataModel() {
		// The base CLPR info is given to the tables before super.makeDataModel, so they already
		// have it when their models are built. When it is absent, the tables get no basic data
		// under KEY_CLASS_CLPR_INFO.
		if(getCache(KEY_GET_BASE_CLPRINFO) != null){
			pgTable.setBasicData(SJctrVpmUtility.KEY_CLASS_CLPR_INFO, getCache(KEY_GET_BASE_CLPRINFO));
			vVolTable.setBasicData(SJctrVpmUtility.KEY_CLASS_CLPR_INFO, getCache(KEY_GET_BASE_CLPRINFO));
		}
		super.makeDataModel();
	}

}
