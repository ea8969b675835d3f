/*
 * Backs the confirmation step of the pool-expansion wizard by turning cached wizard data into two
 * tables: one for the selected pool volumes and one for the pool name. The constructor registers
 * both table models under KEY_TABLE and KEY_TABLE_POOLNAME. checkStartData requires a non-empty
 * selected-volume cache before the step starts. getConfirmData gathers the cached lists into one
 * map. getConfirmWithStatus fills and builds both tables, then splits the returned errors between
 * them by each error's assigned table key and sorts each group. Last, it replaces each registered
 * model with an error table model that wraps the built table.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrExpandPoolConfirmDC extends SJctrConfirmDataController
{
	/**
	 * Screen identifier passed to the superclass constructor.
	 */
	public static final int DISP_ID = 17826351;

	// テーブルのキー
	public static final String KEY_TABLE = "COM_TABLE";
	/**
	 * These keys both register the table models and are matched against each error's assigned
	 * table key in getConfirmWithStatus, so the two uses must stay identical.
	 */
	public static final String KEY_TABLE_POOLNAME = "COM_TABLE_POOLNAME";

	public SJctrExpandPoolConfirmDC()
	{
		super(DISP_ID);
		// The models must be registered here because getConfirmWithStatus and the table models
		// look them up by key and cast them to these concrete types.
		initDataModel();
	}

	// モデルを生成し、データモデルオブジェクトに登録する
	private void initDataModel()
	{
		// テーブルモデル
		addDataObjectModel(KEY_TABLE_POOLNAME, new SJctrExpandPoolConfirmPLNameTableModel());
		addDataObjectModel(KEY_TABLE, new SJctrExpandPoolConfirmTableModel());
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData()
	{
		boolean bRetChk = true;
		List<?> selectPoolVolDataList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>)this.getCache("KEY_CLASS_SELECT_POOLVOL"));
		// An empty selection is raised as an exception, so the method never actually returns
		// false; the assignment to false has no effect on the result.
		if (null == selectPoolVolDataList || 0 == selectPoolVolDataList.size())
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "CacheData is null or size 0");
			bRetChk = false;
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}
		return bRetChk;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData()
	{
		// Most entries are keyed by the cache class's getName(), but the selected volumes and the
		// external drive data use plain string keys.
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();

		// プール詳細情報取得
		List<?> confDataPoolDtl = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>)this.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(), confDataPoolDtl);

		// 選択したプールに対するキー情報を追加
		List<?> selectPoolVolDataList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>)this.getCache("KEY_CLASS_SELECT_POOLVOL"));
		mapKey.put("KEY_CLASS_SELECT_POOLVOL", selectPoolVolDataList);

		// pdev一覧取得
		List<?> pdevList = new ArrayList<SJmoPdevDetail>((List<SJmoPdevDetail>)this.getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL.getName(), pdevList);

		// プール名一覧情報取得
		List<?> confDataPoolNameInf = new ArrayList<SJmoPoolNameInfo>((List<SJmoPoolNameInfo>)this.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), confDataPoolNameInf);

		// LDEVニックネーム一覧取得
		List<?> confDataLdevNameInf = new ArrayList<SJmoLdevNicknameInfo>((List<SJmoLdevNicknameInfo>)this.getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO.getName(), confDataLdevNameInf);

		// 選択したPool Volume の仮想 Performance 情報を追加
		List<?> selExtLdevPerformanceList = new ArrayList<HashMap<String, Short>>((List<HashMap<String, Short>>)this.getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));
		mapKey.put("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);

		// VERSION情報取得
		List<?> versionList = this.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);

		return mapKey;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmWithStatus(java.util.List)
	 */
	@Override
	public void getConfirmWithStatus(List<Object> objList)
	{
		SJctrExpandPoolConfirmTableModel exPoolTbl = (SJctrExpandPoolConfirmTableModel)this.getDataObjectModel(KEY_TABLE);
		SJctrExpandPoolConfirmPLNameTableModel exPoolNameTbl = (SJctrExpandPoolConfirmPLNameTableModel)this.getDataObjectModel(KEY_TABLE_POOLNAME);
		List<SJmoPdevDetail> pdevDtlList = new ArrayList<SJmoPdevDetail>((List<SJmoPdevDetail>)this.getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
		List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>)this.getCache("KEY_CLASS_SELECT_POOLVOL"));
		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>)this.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<SJmoPoolNameInfo> poolNameInfList = new ArrayList<SJmoPoolNameInfo>((List<SJmoPoolNameInfo>)this.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		List<SJmoLdevNicknameInfo> ldevNameInfList = new ArrayList<SJmoLdevNicknameInfo>((List<SJmoLdevNicknameInfo>)this.getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
		// This list and the version list below are not copied and may be null; the null checks
		// further down make them optional basic data.
		List<HashMap<String, Short>> selExtLdevPerformanceList = (List<HashMap<String, Short>>)this.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		List<SJctrPoolTaskVersion> versionList = (List<SJctrPoolTaskVersion>)this.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());

		// データをセットしてモデル生成
		exPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL, pdevDtlList);
		exPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, ldevDtlList);
		exPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO, ldevNameInfList);
		if (selExtLdevPerformanceList != null)
		{
			exPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE, selExtLdevPerformanceList);
		}

		if (versionList != null)
		{
			exPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
		}

		exPoolNameTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, poolDtlList);
		exPoolNameTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		// makeDataModel must follow every setBasicData call so that the columns see all the lists.
		exPoolTbl.makeDataModel();
		exPoolNameTbl.makeDataModel();

		List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();
		List<SJctrErrorColumnData> poolErrPLClmList = new ArrayList<SJctrErrorColumnData>();

		// エラーリストを取得。
		List poolErrList = (List)objList.get(0);
		for(int iCnt = 0; iCnt < poolErrList.size(); iCnt++)
		{
			List<SJctrError> errList = new ArrayList<SJctrError>((List<SJctrError>)poolErrList.get(iCnt));
			for(int iListCnt = 0; iListCnt < errList.size(); iListCnt++)
			{
				SJctrPoolError poolVolErr = (SJctrPoolError)errList.get(iListCnt);
				Comparable keyObj = (Comparable)poolVolErr.getkeyData();
				SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolVolErr);

				// An error whose table key matches neither constant is dropped and appears in no
				// table.
				if(poolVolErr.getStrAssignTableKey().equals(KEY_TABLE))
				{
					poolErrClmList.add(errClm);
				}
				else if(poolVolErr.getStrAssignTableKey().equals(KEY_TABLE_POOLNAME))
				{
					poolErrPLClmList.add(errClm);
				}
			}
		}

		// 並び替えを行う。
		Collections.sort(poolErrClmList, new SJctrLdevIndexComparator());
		Collections.sort(poolErrPLClmList, new SJctrPoolIndexComparator());

		// 確認画面のエラーテーブルを初期化する。
		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		SJctrErrorTableModel errPLTblMdl = new SJctrErrorTableModel();

		// The open and mainframe flags come from the volume table's getBasicDataList, which ran
		// during makeDataModel above.
		errTblMdl.setOpenVolumeFlg(exPoolTbl.hasOpenVolume());
		errTblMdl.setMainframeVolumeFlg(exPoolTbl.hasMainframeVolume());
		errTblMdl.setDpVolumeFlg(exPoolTbl.hasDpVolume());

		// Overwrites the models registered in the constructor. From here on, the keys hold the
		// error table models, which receive the original tables through initialize.
		addDataObjectModel(KEY_TABLE, errTblMdl);
		addDataObjectModel(KEY_TABLE_POOLNAME, errPLTblMdl);

		// エラー列をセット
		errTblMdl.initialize(exPoolTbl, poolErrClmList, new SJctrLdevIndexComparator());
		errPLTblMdl.initialize(exPoolNameTbl, poolErrPLClmList, new SJctrPoolIndexComparator());
	}
}
