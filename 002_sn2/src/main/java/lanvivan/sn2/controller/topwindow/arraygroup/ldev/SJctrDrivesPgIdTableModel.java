/*
 * Table model that lists the drives of one PG, each paired with its drive box. makeModelDirect
 * requests three data kinds with no range and no filter: drive details, drive box info and
 * scattered PG info. getBasicDataList reads the FB4 and PG selected in the owning
 * SJctrDrivesPgIdDC and widens them to a PG group with getPGSc. It then keeps the drives that are
 * in any PG of that group and pairs each one with the drive box that lists its CDEV and RDEV.
 * initTable defines the five columns that read these pairs.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrDrivesStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveBoxFromDriveBoxInfoColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveKindFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveTypeCodeFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesLocationFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesStatusFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * ドライブのリスト表
 */
public class SJctrDrivesPgIdTableModel extends SJctrTableDataModel {

	//列の一意となるキー。通常名前を付けておきます。
	/**	ドライブボックス	*/
	static public final String KEY_COL_DRIVEBOX = "COM_COL_DRIVEBOX";
	/** ドライブの位置 */
	static public final String KEY_COL_LOCATION 			= "COM_COL_LOCATION";
	/**	ステータス	*/
	static public final String KEY_COL_STATUS 				= "COM_COL_STATUS";
	/**	ドライブタイプ	*/
	static public final String KEY_COL_DRIVETYPECODE 		= "COM_COL_DRIVETYPECODE";
	/**	詳細ドライブタイプ	*/
	static public final String KEY_COL_DETAILDRIVETYPE 		= "COM_COL_DRIVEKIND";

	/** ドライブIDのCDEVの位置 */
	private static final int CDEV = 0;
	/** ドライブIDのRDEVの位置 */
	private static final int RDEV = 1;

    /**
     * スーパークラス{@link SJctrTableDataModel}のcreateModelFilter()をオーバーライドします。<br>
     *
     * @param kindClass モデルの種別<br>
     * @return 上記のモデルに対する条件を生成した結果。
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty list is returned for every kind class, so no search terms are added to any
        // request.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        // デフォルト動作を使用するため、何もしない

        return retList;
	}

	@Override
	protected void makeModelDirect() {
        // The parent's direct requests are kept, and the three requests below are appended to
        // directList after them.
        super.makeModelDirect();

        /*
         * getList<br>
         */
        SJmoGetKind_IF kind = new SJmoGetPdevDetail();
        SJmoGetRange_IF range = null;								// 範囲指定は無し
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();		// 無条件によるフィルタ
        // フィルタは無し
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        directList.add( new SJctrGetDirectWrapper( direct ) );

        /*
         * getList<br>
         */
        SJmoGetKind_IF kind1 = new SJmoGetDriveBoxInfo();
        SJmoGetRange_IF range1 = null;								// 範囲指定は無し
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();		// 無条件によるフィルタ
        // フィルタは無し
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        directList.add( new SJctrGetDirectWrapper( direct1 ) );

        /*
         * getSc<br>
         */
        SJmoGetKind_IF kind2 = new SJmoGetPgScatteredInfo();
        SJmoGetRange_IF range2 = null;								// 範囲指定は無し
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();		// 無条件によるフィルタ
        // フィルタは無し
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        directList.add( new SJctrGetDirectWrapper( direct2 ) );

    }

    /**
     * 指定されたクラスの情報リストから自身のデータリストを生成します。
     * @param cls 情報の種別<br>
     * @return 情報リスト
     */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
        // 基本情報を設定
        List<SJmoPdevDetail> pdevDetailList = (List<SJmoPdevDetail>)super.getBasicDataList( SJmoGetPdevDetail.class );
        // Both lists are read from the data fetched for the drive detail and drive box requests
        // added in makeModelDirect.
        List<SJmoDriveBoxInfo> dbInfo = (List<SJmoDriveBoxInfo>)super.getBasicDataList( SJmoGetDriveBoxInfo.class );

        List<SJmoPdevDetail>  target = new ArrayList<SJmoPdevDetail>();

        SJctrDataController dc = getDataController();
        // The cast ties this model to SJctrDrivesPgIdDC. If setParameter has not been called,
        // selectFB4 and selectPG are both 0.
        SJctrDrivesPgIdDC pg = (SJctrDrivesPgIdDC)dc;

        // 選択PG情報を取得します。
        ArrayList<SJmoPgIndex> pgList = getPGSc(pg.selectFB4, pg.selectPG);

		// First pass: keep each drive whose FB4/PG pair matches an entry of the group. A drive is
		// skipped only when FB4 and PG are both -1; if just one of them is -1 it is still
		// compared. The break stops a drive from being added twice when the group lists its PG
		// twice. Example: for the group {(1,2),(1,5)}, a drive at (1,5) is kept and one at (1,3)
		// is dropped.
		for (int i = 0; i < pdevDetailList.size(); i++) {
			SJmoPdevDetail pdev = pdevDetailList.get(i);

			// デフォルトでない場合のみ処理を実施します。
			if (pdev.getFB4() != -1 || pdev.getPG() != -1) {
				for (int j = 0; j < pgList.size(); j++) {
					SJmoPgIndex wkPgIndex = pgList.get(j);

					// PG判定
					if (wkPgIndex.getFB4() == pdev.getFB4() && wkPgIndex.getPG() == pdev.getPG()) {
						target.add(pdev);
						break;
					}
				}
			}
		}

		ArrayList<SJctrDriveInfo> rtn = new ArrayList<SJctrDriveInfo>();
		// Second pass: a drive gets a row only if a drive box lists its pair as index 0 = CDEV and
		// index 1 = RDEV. The labeled break stops at the first matching box, so each drive yields
		// at most one row, and drives found in no box are left out.
		for (SJmoPdevDetail pdev : target) {

			// 選択機器を元に、どのドライブボックスに属しているか判定する。
			loop: for (SJmoDriveBoxInfo db : dbInfo) {

				for (int[] drives : db.getDriveIds()) {

					if (pdev.getCDEV() == drives[0] && pdev.getRDEV() == drives[1]) {

						SJctrDriveInfo driveInfo = new SJctrDriveInfo(pdev, db);

						rtn.add(driveInfo);
						break loop;
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * The given PG is always the first entry. The scattered-info list is then searched for the
	 * first entry that is that PG itself (primary) or that lists it among its PG indexes
	 * (secondary), and that entry's PG index list is appended. If nothing matches, only the given
	 * PG is returned. Example: entry (1,2) lists {(1,3),(1,4)}; a request for (1,4) matches it as
	 * secondary and returns (1,4),(1,3),(1,4).
	 */
	private ArrayList<SJmoPgIndex> getPGSc(int iFB4, int iPG) {

		ArrayList rtn = new ArrayList<>();

		List<SJmoPgScatteredInfo> PgScList = (List<SJmoPgScatteredInfo>)super.getBasicDataList( SJmoGetPgScatteredInfo.class );

		SJmoPgIndex baseIndex = new SJmoPgIndex();
		baseIndex.setFB4(iFB4);
		baseIndex.setPG(iPG);
		rtn.add(baseIndex);

		// PGScの検索を行います。
		boolean bTarget = false;
		for (int i = 0; i < PgScList.size(); i++ ) {
			SJmoPgScatteredInfo pgSc = PgScList.get(i);

			// 該当PGの判定を行います。
			if (iFB4 == pgSc.getFB4() && iPG == pgSc.getPG()) {
				// Primary 側です。
				bTarget = true;
			} else {
				// 自PG情報以外の情報からSecondary 側を検索します。
				ArrayList<SJmoPgIndex> pglist = pgSc.getAlPgIndex();
				for (int j = 0; j < pglist.size(); j++) {
					SJmoPgIndex wkPgSc = pglist.get(j);

					if (iFB4 == wkPgSc.getFB4() && iPG == wkPgSc.getPG()) {
						bTarget = true;
						break;
					}
				}
			}

			if (!bTarget) {
				continue;
			}

			// 該当したので、PG情報を追加して処理を終了します。
			ArrayList<SJmoPgIndex> pglist = pgSc.getAlPgIndex();
			// The matched entry's PG list may include the given PG itself, in which case it
			// appears twice in the returned list.
			for (int j = 0; j < pglist.size(); j++) {
				SJmoPgIndex wkPgSc = pglist.get(j);
				rtn.add(wkPgSc);
			}
			break;
		}

		return rtn;
	}

	@Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is applied to any kind, so each request fetches its full list.
		return null;
	}


    /**
     * テーブルを実装します。
     */
    @Override
    protected void initTable() {
		/*
		 * 列の追加<br>
		 */

		// ドライブボックス
		addColumn(new SJctrDrivesDriveBoxFromDriveBoxInfoColumn(KEY_COL_DRIVEBOX));

		// 位置
		SJctrDrivesLocationFromPdevDetailColumn lo = new SJctrDrivesLocationFromPdevDetailColumn( KEY_COL_LOCATION );
		lo.setItemInfo(1);
		SJctrLdevColumnCellObject ldev = new SJctrLdevColumnCellObject();
		lo.setCellObj(ldev);
		addColumn(lo);

		// ドライブの状態
		SJctrDrivesStatusFromPdevDetailColumn st = new SJctrDrivesStatusFromPdevDetailColumn( KEY_COL_STATUS );
		st.setItemInfo(1);
		SJctrDrivesStatusColumnCellObject ds = new SJctrDrivesStatusColumnCellObject();
		st.setCellObj(ds);
		addColumn(st);

		// ドライブのタイプ
		addColumn(new SJctrDrivesDriveTypeCodeFromPdevDetailColumn(KEY_COL_DRIVETYPECODE));

		// ドライブの種類
		addColumn(new SJctrDrivesDriveKindFromPdevDetailColumn(KEY_COL_DETAILDRIVETYPE));

		// The key must match one of the columns added above; location is made the primary column.
		setPrimaryColumn(KEY_COL_LOCATION);

	}

}
