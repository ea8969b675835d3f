/*
 * Backs the QS LDEV creation wizard page. It registers the capacity, CLPR and table models and
 * keeps a table of virtual volume ID slots built from cached virtual PG info. Each added LDEV is
 * given a free slot: adding marks slots as used and lowers the settable count, and deleting clears
 * them and raises it. After each change, modelReflash pushes the remaining count into the capacity
 * model. createConfirmData sorts the table rows into one confirm data object and caches it for the
 * apply step.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrT10PIRadioDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsClprModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType2DataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl.SJctrCreateLDEVsQsConfirmData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * DC モデルクラス
 *
 */
public class SJctrCreateLDEVsQsDCModel extends SJctrCreateLDEVsBaseDCModel
	implements SJctrCreateLDEVsDef,SJctrCVSMacro
{
	/** 仮想FB4PGの持ち方 */
	private boolean[] _VVolID;
	/** 仮想FB4PGの取れる数 */
	private int _MaxSetSize;

	/**
	 * コンストラクタ
	 *
	 * @param BaseDC        DCクラスの参照
	 */
	public SJctrCreateLDEVsQsDCModel(SJctrCreateLDEVsBaseDC BaseDC)
	{
		super(BaseDC);
	}

	/**
	 * データモデルリスト取得
	 *
	 * @return データモデルリスト
	 */
	@Override
	public ArrayList getInitDataModelList()
	{
		// Adds the capacity, CLPR and table models to the base list, then appends the button
		// models last.
		ArrayList array = super.getInitDataModelList();

		SJctrCreateLDEVsDataModel cap = new SJctrCreateLDEVsDataModel();
		cap.setKey("COM_CAP");
		cap.setDataObjectModel(new SJctrQsCapModel());
		array.add(cap);

		SJctrCreateLDEVsDataModel clpr = new SJctrCreateLDEVsDataModel();
		clpr.setKey( "COM_CLPR" );
		clpr.setDataObjectModel( new SJctrCreateLDEVsClprModel());
		array.add(clpr);

		SJctrCreateLDEVsDataModel table = new SJctrCreateLDEVsDataModel();
		table.setKey( "COM_TABLE" );
		table.setDataObjectModel( new SJctrQsTableModel());
		array.add(table);

		super.addBtnDataModel( array );

		return array;
	}


	/**
	 * データチェック処理
	 *
	 * @return true:正常／false:異常
	 */
	@Override
	public boolean checkStartData()
	{
		boolean rtn = true;

		List<?> targetList = getCache(KEY_CLASS_POOL_INDEX);
		if ( targetList != null && targetList.size() > 0 )
		{ }

		return rtn;
	}
	/**
	 * Wizard の画面 を構築後、コンストラクタの延長で呼ばれる　チェック
	 *
	 * @return データチェックの結果
	 */
	@Override
	public boolean checkConstructData(){
		boolean rtn = super.checkConstructData();

		// The result of the base check is combined with the result of createInitData.
		rtn = createInitData() && rtn;
		// chkData always returns true, so modelReflash always runs here.
		if( chkData() )
		{
			modelReflash();
		}

		return rtn;
	}
	/**
	 * 初期データのモデルを生成する
	 * @return
	 */
	private boolean createInitData()
	{
		boolean rtn = true;

		// 空きの仮想FB4PGリストを作成
		createVVolID();


		return rtn;
	}

	/**
	 * 相関チェック
	 * @return
	 */
	private boolean chkData()
	{
		boolean rtn = true;
		return rtn;
	}


	// データの構築
	@Override
	public void refleshModelOjbect()
	{
		// The slot table is rebuilt from the cache before the models refresh, inside a
		// setSelectResouce(true)/(false) pair.
		setSelectResouce(true);
		createInitData();
		modelReflash();
		setSelectResouce(false);
	}

	/**
	 * オブジェクト更新メソッド
	 */
	public void modelReflash() {
		// This calls the base refresh rather than this class's override. The override would call
		// createInitData and modelReflash again.
		super.refleshModelOjbect();

		getCache(KEY_CLASS_EXDVVOLPG);
		List<?> CLPRList  = getCache(KEY_CLASS_CLPR_INFO);

		SJctrCreateLDEVsVolumeType2DataModel vol2
			= (SJctrCreateLDEVsVolumeType2DataModel)getDataObjectModel("COM_VOLTYPE2");
		// Only the open-system button stays enabled and selected. Once the table holds rows, all
		// volume type buttons are disabled.
		vol2.init();
		vol2.setEnable("COM_OPN_BTN", true);
		vol2.setEnable("COM_MF_BTN", false);
		vol2.setSelect("COM_OPN_BTN");

		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");
		if( table.getAllRowData().size() > 0 )
		{
			vol2.setAllEnable(false);
		}
		vol2.setDirtyAll();

		// OPEN-Vのみ
		SJctrCreateLDEVsEmulationTypeDataModel emu
			= (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		// The emulation list is rebuilt each time with a single OPEN-V entry, matching the fixed
		// emulation type used by the apply step.
		emu.removeAllItems();
		emu.addItem("OPEN-V");
		emu.setSelectedIndex(0);

		emu.setDirtyAll();

		// 容量入力モデルのデータ更新
		SJctrQsCapModel cap
			= (SJctrQsCapModel)getDataObjectModel("COM_CAP");
		// 上限のデータを入れる
		cap.refData(
				getRemVVOLIDSize(),
				getRemLDEVID(),
				emu.getSelection() );
		// エミュレーションタイプは決め打ち
		cap.refData2(
				emu.getSelection() );
		// 初期化
		cap.clearText();
		cap.setDirtyAll();



		SJctrCreateLDEVsLDEVNameDataModel ldevNameModel =
			(SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		ldevNameModel.refData();

		ldevNameModel.setDirtyAll();


		SJctrCreateLDEVsClprModel clpr = (SJctrCreateLDEVsClprModel)getDataObjectModel("COM_CLPR");
		clpr.refData(CLPRList);
		clpr.setDirtyAll();

		// T10PIの更新
		SJctrT10PIRadioDataModel t10pi = getT10PI();
		t10pi.refData();
		t10pi.setDirtyAll();

	}


	/**
	 * 確認画面データを生成する
	 */
	@Override
	public void createConfirmData()
	{
		// Sorting needs the row elements to be mutually comparable. Any setters called after
		// putCache are still seen in the cache, because the same object is stored.
		super.createConfirmData();

		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");
		List ldevList = table.getAllRowData();

		if( ldevList.size() > 0 )
		{
			SJctrCreateLDEVsQsConfirmData data = new SJctrCreateLDEVsQsConfirmData();

			Collections.sort(ldevList);
			data.setLdevDetailList(ldevList);

			List<SJctrCreateLDEVsQsConfirmData> confirmDataList = new ArrayList<SJctrCreateLDEVsQsConfirmData>();
			confirmDataList.add(data);
			putCache(KEY_CLASS_CONFIRMDATA, confirmDataList);

			// RSGリスト
			@SuppressWarnings("unchecked")
			List<SJmoRSGgetAllRsgs> allRsgsList =
				(List<SJmoRSGgetAllRsgs>)_BaseDC.getCache(KEY_CLASS_GETRSGDETAIL);
			data.setAllRsgsList(allRsgsList);
			// 仮想DKC
			@SuppressWarnings("unchecked")
			List<SJmoHUVMVirtualDkc> VDkcList =
				(List<SJmoHUVMVirtualDkc>)_BaseDC.getCache(KEY_CLASS_GETHUVMVDKC);
			data.setVDkcList(VDkcList);
			// 仮想LDEV
			@SuppressWarnings("unchecked")
			List<SJmoHUVMVirtualLdev> VLdevList =
				(List<SJmoHUVMVirtualLdev>)_BaseDC.getCache(KEY_CLASS_GETHUVMVLDEV);
			data.setVLdevList(VLdevList);

			data.setIsHM(_BaseDC.isHM());
		}
		else
		{
			// With an empty table, no confirm data is cached and an error is reported instead.
			SJctrCVSUtility.output_Error(30,
					 			22,
					 			105150,
					 			null);

		}
	}

	/**
	 * 取得対象の登録
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect( Set<SJctrGetDirectWrapper> directList)
	{
		// Both requests below have no range and an empty filter list, so each asks for all virtual
		// PG information and all CLPR information.
		directList = super.getModelDirect( directList );
		// ダイレクト登録
		{
			SJmoGetKind_IF 					kind 		= new SJmoGetExDVirtualPgInfo();
			SJmoGetRange_IF 				range 		= null;
			ArrayList<SJmoSearchTerm_IF>	filterList 	= new ArrayList<SJmoSearchTerm_IF>();

			SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList);
			directList.add( new SJctrGetDirectWrapper(direct) );
		}
		// Clprに対する空き容量
		{
			SJmoGetKind_IF 					kind 		= new SJmoGetClprInfo();
			SJmoGetRange_IF 				range 		= null;
			ArrayList<SJmoSearchTerm_IF>	filterList 	= new ArrayList<SJmoSearchTerm_IF>();

			SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList);
			directList.add( new SJctrGetDirectWrapper(direct) );
		}

		return directList;
	}
	/**
	 * 最大数を利用する
	 */
	@Override
	public void changeCapacityAction()
	{
		// EMUとCAPが必ずそろうようにそれぞれ
		// 取得するようにする
		SJctrCreateLDEVsEmulationTypeDataModel emu
		= (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();

		SJctrQsCapModel cap
			= (SJctrQsCapModel)getDataObjectModel("COM_CAP");
		// The capacity limits are recomputed from the current slot table and the selected
		// emulation. Only this model is marked dirty.
		cap.refData(
				getRemVVOLIDSize(),
				getRemLDEVID(),
				strEmu);
		cap.setDirty();

	}
	@Override
	public void changeCapacityListAction()
	{
		// EMUとCAPが必ずそろうようにそれぞれ
		// 取得するようにする
		SJctrCreateLDEVsEmulationTypeDataModel emu
		= (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();

		SJctrQsCapModel cap
			= (SJctrQsCapModel)getDataObjectModel("COM_CAP");
		cap.refData(
				getRemVVOLIDSize(),
				getRemLDEVID(),
				strEmu);
		cap.setDirty();
	}
	@Override
	public void changeVolumeNumAction()
	{
	}
	/**
	 * The dialog gets the selected rows in selection order, and setChangeLdevData later reinserts
	 * them by position.
	 */
	@Override
	public void enterChangeLDEVSettingAction()
	{
		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");
		@SuppressWarnings("rawtypes")
		List ldevList = table.getSelectedRowDataOrder();

		super.showLDEVSettingDialog(ldevList);
	}

	@Override
	public void enterAddAction()
	{
		// EMUとCAPが必ずそろうようにそれぞれ
		// 取得するようにする
		SJctrCreateLDEVsEmulationTypeDataModel emu
		= (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();

		// 容量
		SJctrQsCapModel cap
			= (SJctrQsCapModel)getDataObjectModel("COM_CAP");
		// LDEV名モデル
		SJctrCreateLDEVsLDEVNameDataModel ldevName
			= (SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		// CLPR
		SJctrCreateLDEVsClprModel clpr = (SJctrCreateLDEVsClprModel)getDataObjectModel("COM_CLPR");
		// T10PI
		SJctrT10PIRadioDataModel t10pi = getT10PI();

		// テーブルモデル
		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");

		// チェック
		cap.chkData();
		// 容量
		long[] lMaxLBA = cap.getCapacity(strEmu, 1);
		// 設定個数
		int iNum = cap.getNum();
		// LDEV名
		ldevName.checkLDEVName(iNum);

		ArrayList<SJctrLDEVDetail> LdevDetailList = super.createLDEVDetailList(iNum, (byte) 2);
		ldevName.getLDEVName();
		ldevName.getLDEVStart();

		// CLPR設定
		int iCLPR = SJctrCVSUtility.i_sCLPR(clpr.getSelection());
		String strCLPR = SJctrCVSUtility.s_sCLPRName(clpr.getSelection());

		// Each search starts at the index equal to the ID just assigned. setVVOLID marks slots
		// only after the loop, so this start point is what stops one slot from being given out
		// twice. That holds when getVVOLID returns the ID that getFB4PGNO was built from, because
		// slot i stores ID i+1.
		int iVVOLID = 0;
		for( int i = 0; i < LdevDetailList.size(); ++i )
		{
			SJctrLDEVDetail detail = LdevDetailList.get(i);

			// 取得した空きFB4PGを入れる
			int[] wkID = getNonUsedVVOLID(iVVOLID);
			detail.setIFB4(wkID[0]);
			detail.setIPG(wkID[1]);
			detail.setIVdev(1);

			// 次の検索のためにVVolIDを構築していく
			iVVOLID = SJctrCVSUtility.getVVOLID(1, detail.getIFB4(),detail.getIPG());

			detail.setSCLPR((short)iCLPR);
			detail.setCLPRName(strCLPR);

			// lMaxLBA carries the LBA size in element 0, twice the LDEV size in element 1, and the
			// total LBA in element 2.
			detail.setLLDEVSize(lMaxLBA[1]/2);
			detail.setLLDEVLBASize(lMaxLBA[0]);
			detail.setLTotalLBA(lMaxLBA[2]);


			detail.setBT10pi(t10pi.isEnable());
			detail.setbCvsVolume(true);

			super.addCVDEV(detail);
		}
		// リストを再構築
		setVVOLID(LdevDetailList, true);

		// データモデル更新
		table.addRowData(LdevDetailList,0);
		table.setSortColumn(null, true);

		// 選択
		table.setRowSelectionList(new ArrayList(LdevDetailList));

		// 残りの個数が変わったので
		modelReflash();
		super.UpdateFooter();
	}

	/**
	 * 削除処理
	 */
	@Override
	public void enterDeleteAction()
	{
		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");
		@SuppressWarnings("rawtypes")
		List ldevList = table.getSelectedRowData();

		if( ldevList.size() > 0 )
		{
			// Freed slots are cleared and _MaxSetSize rises by one per LDEV. The remaining count
			// is then refreshed whether or not anything was selected.
			super.deleteLDEV(ldevList);

			// リストに更新
			setVVOLID(ldevList, false);

			table.removeSelectedRowData();
		}
		else
		{
			SJctrCVSUtility.output_Error(30,
					 			22,
					 			105150,
					 			null);
		}

		// 残りの個数が変わったので
		modelReflash();
		super.UpdateFooter();
	}


	/**
	 * DialogPanel終了時のコール
	 * @param carryMap
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void exitDialogAction( Map<String,List<?>> carryMap )
	{
		super.exitDialogAction(carryMap);
	}
	/**
	 * 選択中のLDEVを変更後のデータに置き換える
	 */
	@Override
	public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList,  List<SJctrLDEVDetail> oldLDEVList)
	{
		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");
		if( table != null )
		{
			// The selected row positions are captured before the rows are removed. Each
			// replacement is then reinserted at the position its original held. This needs
			// newLDEVList to be in the same order as the removed rows and at least as long.
			ArrayList NewList = new ArrayList();
			// 変更されたデータのみを入れ替え
			int[] index = table.getSelectedRows(); // 現在選択されているRows
			List ldevList = table.removeSelectedRowData();

			for( int i = 0; i < ldevList.size(); ++i )
			{
				// Each row is a fresh object filled with setDetailExData from the changed detail,
				// so the dialog's objects are not placed in the table.
				SJctrLDEVDetail newldev = new SJctrLDEVDetail();
				SJctrLDEVDetail chgldev = newLDEVList.get(i);
				newldev.setDetailExData(chgldev);
				ArrayList ary = new ArrayList();
				ary.add(newldev);
				table.addRowData(ary, index[i]);
				NewList.add(newldev);
				table.setSortColumn(null, true);
			}
			table.addRowSelectionList( NewList );
		}
		table.doRefresh("COM_COL_LDEVID");
		// データモデル更新
		modelReflash();
	}
	/**
	 * 対象のSSIDをセットする
	 */
	@Override
	public void setChangeLDEVinSSID()
	{
		SJctrQsTableModel table = (SJctrQsTableModel)getDataObjectModel("COM_TABLE");
		if( table != null )
		{
			ArrayList NewList = new ArrayList();
			// 変更されたデータのみを入れ替え
			int[] selectData = table.getSelectedRows(); // 現在選択されているRows
			// 選択シテからデータを変更するので
			table.selectAll();
			List ldevList = table.removeSelectedRowData();

			for( int i = 0; i < ldevList.size(); ++i )
			{
				SJctrLDEVDetail newldev = new SJctrLDEVDetail();
				SJctrLDEVDetail oldldev = (SJctrLDEVDetail)ldevList.get(i);
				newldev.setDetailExData(oldldev);
				setLDEVinSSID(newldev);
				ArrayList ary = new ArrayList();
				ary.add(newldev);
				table.addRowData(ary, i);
				NewList.add(newldev);
				table.setSortColumn(null, true);
			}
			table.addRowSelectionList( selectData );
		}
		table.doRefresh("COM_COL_LDEVID");
		// データモデル更新
		modelReflash();

		setDirtyAll();
	}
	// 残りのVVOLIDsを取得する
	// 取れるLDEV数だけ設定を行う
	private void createVVolID()
	{
		// The limit is reset on every rebuild. When the cache holds virtual PG info, it is
		// replaced by that info's empty virtual PG count.
		_MaxSetSize = 65280;
		List ExternalPG = getCache(KEY_CLASS_EXDVVOLPG);
		if( ExternalPG != null )
		{
			SJmoExDVirtualPgInfo exdPG = (SJmoExDVirtualPgInfo)ExternalPG.get(0);
			ArrayList<SJmoExDPgInfo> FB4PG_COW = exdPG.getAlVpgForQs();
			// Slot ID n is stored at index n-1, so IDs run from 1 to 65536. Every PG listed by
			// getAlVpgForQs is marked true, and true slots are skipped by getNonUsedVVOLID and not
			// counted by getRemVVOLIDSize.
			_VVolID = new boolean[65536];
			//===========================================
			// FB4PGリストの中で使用できるID一覧
			// チェックするかどうかは、DKC内のLDEVで取れるかどうかなので
			// LDEVのパイロン配置で決まる
			//===========================================
			for( int i = 0; i < FB4PG_COW.size(); i++ )
			{

				SJmoExDPgInfo pgInf = FB4PG_COW.get(i);
				// FB4PG_CLPRに基づきVVOLIDを構築
				int iVolID = SJctrCVSUtility.getVVOLID(1, pgInf.getFB4(),pgInf.getPG()); // FB4PGがいる場合は、生成
				_VVolID[iVolID-1] = true;
			}
			// 作成できるLDEVは最大でも空きFB4PG数
			_MaxSetSize = exdPG.getNumOfEmptyVirtualPg();

		}
	}
	private void setVVOLID( List LDEVList, boolean bType )
	{
		// bType true marks each LDEV's slot as used and decrements _MaxSetSize. false clears the
		// slot and increments it, so an add followed by a delete of the same rows restores both.
		for( int i= 0; i < LDEVList.size(); ++i )
		{
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);
			int iVolID = SJctrCVSUtility.getVVOLID(1, ldev.getIFB4(), ldev.getIPG());
			_VVolID[iVolID-1] = bType;

			if( bType )
			{
				_MaxSetSize--;
			}
			else // falseの場合+1
			{
				_MaxSetSize++;
			}
		}
	}
	private int[] getNonUsedVVOLID( int iVVOLD )
	{
		int[] rtn = new int[2];
		// The scan returns the FB4 and PG numbers of the first false slot at or after the given
		// index. If no free slot is found, the array is returned unfilled, with both entries zero.
		for( int i = iVVOLD; i < _VVolID.length; ++i )
		{
			if( !_VVolID[i] )
			{
				rtn = SJctrCVSUtility.getFB4PGNO(1,i+1);
				break;
			}
		}
		return rtn;
	}
	/**
	 * 取れる仮想VolID数
	 * @return iRtn
	 */
	private int getRemVVOLIDSize()
	{
		int rtn = 0;
		for( int i = 0; i < _VVolID.length; ++i )
		{
			//[O]=使用中　[X]=ID未使用
			if( !_VVolID[i] )
			{
				rtn++;
			}
		}
		// Every false slot is counted, and the count is then capped at _MaxSetSize. For example,
		// with 65536 slots and 100 marked, 65436 are free; if _MaxSetSize is 20, the result is 20.
		if( rtn > _MaxSetSize )
		{
			rtn = _MaxSetSize;
		}

		return rtn;
	}
}
