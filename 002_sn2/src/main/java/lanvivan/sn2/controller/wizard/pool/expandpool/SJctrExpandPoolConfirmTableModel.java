/*
 * Unpaginated table model for the pool volumes chosen to expand a pool, shown on the confirmation
 * screen. getBasicDataList takes the selected volumes from SJctrExpandPoolConfirmDC's cache, sorts
 * them, and sets the open and mainframe flags that the controller later copies into its error
 * table. setModelData ignores the models it is given and loads the pdev, nickname, version,
 * external performance and pool detail lists from the proxy cache as basic data for the columns.
 * The columns appear in the order initTable adds them, and capacity unit conversion is turned off.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCacheModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEnableCapacityExpansionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrExpandPoolDriveTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrExpandPoolConfirmTableModel extends SJctrTableDataModel
{

	public SJctrExpandPoolConfirmTableModel()
	{
		//ページネイトは持たない
		super(false);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initTable()
	{
		// カラムを順次登録していく（※必須）
		// LDEV ID
		addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
		// LDEV名
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		// 容量
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		// ArrayGroup
		addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
		// RAIDLevel
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		// ドライブタイプ
		addColumn(new SJctrExpandPoolDriveTypeFromLdevDetailColumn("COM_COL_DRIVETYPE", true));
		// エミュレーションタイプ
		SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
		// In HM mode the emulation type column is still added, but it is marked as unsupported.
		if (SJctrDataController.isHM())
		{
			emuTypeCulm.setSupportColumn(false);
		}
		addColumn(emuTypeCulm);
		// キャッシュモード
		addColumn(new SJctrCacheModeFromLdevDetailColumn("COM_COL_CACHEMODE"));
		// LDEV属性
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
		// Virtualization Technology ProcessMode
		addColumn(new SJctrVirtualizationModeColumnFromLdevDetail("COM_COL_VIRTUAL_MODE"));

		// 容量拡張をされるプールを示すカラム
		addColumn(new SJctrEnableCapacityExpansionColumnFromPoolDetail("COM_COL_CAPEXP_PG_CHK"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls)
	{
		List<?> mainKeyList = new ArrayList<Object>();
		SJctrExpandPoolConfirmDC expConfDC = (SJctrExpandPoolConfirmDC)this.getDataController();
		// Sorting a copy leaves the order of the cached selection untouched.
		List<?> selectPoolVolDataList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>)expConfDC.getCache("KEY_CLASS_SELECT_POOLVOL"));
		if (null == selectPoolVolDataList || 0 == selectPoolVolDataList.size())
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}
		// ldev_id順にソート
		Collections.sort((List<SJmoLdevDetail>)selectPoolVolDataList);
		mainKeyList = selectPoolVolDataList;

		// フラグをクリアする。
		boolean bMFFlg = false;
		boolean bOpenFlg = false;

		this.getComUtility().getCapacityUtility();

		// The loop stops at the first volume that is either open or mainframe, so at most one flag
		// ends up true; for example, an open volume followed by a mainframe volume sets only
		// bOpenFlg.
		for(int iCnt = 0; iCnt < mainKeyList.size(); iCnt++)
		{
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)mainKeyList.get(iCnt);

			if(SJctrLdevUtility.isOpenVolume(ldevDtl))
			{
				bOpenFlg = true;
				break;
			}

			if(SJctrLdevUtility.isMFVolume(ldevDtl))
			{
				bMFFlg = true;
				break;
			}
		}

		//容量合計の単位表示をする為にフラグをセットする。
		this.setCapacityFlg(true);

		//テーブルに選択したVolumeの種別をセットする。
		this.setMainframeVolumeFlg(bMFFlg);
		// These flags, together with the capacity flag, are what getConfirmWithStatus reads back
		// through hasOpenVolume and hasMainframeVolume.
		this.setOpenVolumeFlg(bOpenFlg);
		return mainKeyList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
	{
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// フィルタがなければ nullでよい
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
	{
		// 取得範囲がなければ nullでよい
		return null;
	}

	/**
	 * 設定を Model へ行う処理
	 *
	 * @param models 各クラスと対応するリスト
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)
	{
		// 渡されたモデルは使わず、空のマップで親の処理を呼ぶ
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();

		// The parent receives an empty map, so none of the fetched models reach the table; all the
		// data comes from the cache reads below.
		super.setModelData(map);

		// pdev一覧取得
		List<SJmoPdevDetail> pdevDtlList = new ArrayList<SJmoPdevDetail>((List<SJmoPdevDetail>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));

		// LDEVニックネーム一覧取得
		List<SJmoLdevNicknameInfo> ldevNameInfList = new ArrayList<SJmoLdevNicknameInfo>((List<SJmoLdevNicknameInfo>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));

		// VERSION情報取得
		List<SJctrPoolTaskVersion> versionList = (List<SJctrPoolTaskVersion>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());

		// 選択したPoolVolumeの仮想Performance情報を取得する。
		List<HashMap<String, Short>> selExtLdevPerformanceList = null;
		List<?> ExtPerforList = this.getDataController().getProxy().getCache("KEY_SEL_POOLVOL_EXT_DRIVE");

		// When the cache has no external performance data, a list holding one empty map takes its
		// place, so this list is never null and always passes the size check below.
		if (null != ExtPerforList)
		{
			selExtLdevPerformanceList = new ArrayList<HashMap<String, Short>>((List<HashMap<String, Short>>)ExtPerforList);
		}
		else
		{
			HashMap<String, Short> SelectExtLdevPerfomance = new HashMap<String, Short>();
			selExtLdevPerformanceList = new ArrayList<HashMap<String, Short>>();
			selExtLdevPerformanceList.add(SelectExtLdevPerfomance);
		}

		List<SJmoPoolDetail> selectPoolDetail = (List<SJmoPoolDetail>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName());

		// A missing or empty list only logs a warning; processing continues and the lists are set
		// as they are, null included.
		if (null == pdevDtlList || 0 == pdevDtlList.size() ||
			null == ldevNameInfList || 0 == ldevNameInfList.size() ||
			null == selExtLdevPerformanceList || 0 == selExtLdevPerformanceList.size() ||
			null == versionList || versionList.isEmpty() ||
			null == selectPoolDetail || selectPoolDetail.isEmpty())
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		}

		// データをセットしてモデル生成
		this.setBasicData(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL, pdevDtlList);
		this.setBasicData(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO, ldevNameInfList);
		this.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
		this.setBasicData(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE, selExtLdevPerformanceList);
		// The pool detail list is taken from the cache without a copy, unlike the pdev and
		// nickname lists.
		this.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, selectPoolDetail);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeCapacityUnitInfo()
	 */
	@Override
	protected void makeCapacityUnitInfo()
	{
		// Cap関係の単位変換処理は実施しない
	}
}
