/*
 * Keeps the LDEV selection state for one resource view: the model's LDEV details and per-CU LDEV
 * ID tables, the reserved LDEVs and VDEVs, and the diff updates. From these it derives a per-LDEV
 * free/reserve/none table, and chkLdevID answers from that table. setModelData has to run first,
 * because it supplies the CU tables that setRenewEmuData clones on every rebuild. setRsvData,
 * delRsvData, clearRsvData and setDiffData then change the reservations and may rebuild the
 * derived table. The rebuild splits LDEVs into blocks of 32, and an emulation group taken from a
 * reserved or diff LDEV turns the block's free IDs into reserved ones.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.com.RJComDef;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.connector.range.SJmoLdevRange;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.inf.SJmoRscMacro_IF;

//LDEV選択領域情報保持クラス
public class SJmoRscUtilLdev extends SJmoRscUtil{

	//LDEV 管理変数
	private ArrayList m_alLdevDetail_MBase = new ArrayList(); 	//LDEV情報
	/**
	 * After setModelData this is the same list object as m_alLdevDetail_MBase; its size()==0 check
	 * there means only the first LDEV list is taken, and clearModelData points it back at MBase.
	 */
	private ArrayList m_alLdevDetail_MCtrl = new ArrayList(); 	//LDEV情報
	/**
	 * Kept sorted by the LDEV details' natural order, because delupdateRsvData finds and inserts
	 * entries with Collections.binarySearch.
	 */
	private ArrayList m_alLdevDetail_Rsv = new ArrayList(); 	//LDEV予約情報
	/**
	 * Grows by each setDiffData entry with a positive add count; it is neither sorted nor cleared
	 * here, so in setRenewEmuData a later entry for the same index wins.
	 */
	private ArrayList m_alLdevDetail_Diff = new ArrayList(); 	//差分更新LDEV予約情報
	/**
	 * Fetched from SJmoModelMgr on first use in getEmuGroup and reused afterwards.
	 */
	private SJmoDataChange dataChg = null;
	/**
	 * Replaced as a whole by setDiffData with the incoming VDEV list, after each VDEV's LDEV list
	 * has been sorted by LBA.
	 */
	private ArrayList m_alVdevDetail_Diff = new ArrayList();
	/**
	 * Sorted by the VDEVs' natural order; each entry's LDEV list must stay in SJmoRscLbaComparator
	 * order for the binary searches in delupdateRsvData.
	 */
	private ArrayList m_alVdevDetail_Rsv = new ArrayList(); 

	/**
	 * Indexed by LDEV index; holds reservations with data mode 3, which bypass m_alLdevDetail_Rsv
	 * and do not trigger a rebuild.
	 */
	private SJmoLdevDetail[] m_ldevInfo_Wizard = new SJmoLdevDetail[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC]; // Wizard設定用LDEV予約情報
	/**
	 * Indexed by LDEV index; filled by setDiffData for entries with a positive modify count and
	 * read only by chkEquipLdevID.
	 */
	private SJmoLdevDetail[] m_ldevInfo_Task = new SJmoLdevDetail[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC]; // 保留情報にないLDEV情報

	//CU&LDEV管理変数
	private SJmoCuLdevIdInfo[] m_cuLdevIdInfo_MBase;	//LDEV情報(CU&LDKC CU:LDKC)
	/**
	 * Per-CU table from setModelData; its array index is the CU number that setRenewEmuData shifts
	 * into the flat LDEV index.
	 */
	private SJmoCuLdevIdInfo[] m_cuLdevIdInfo_MCtrl;	//LDEV情報(CU&LDKC CU:LDKC)
	/**
	 * Flat table indexed by (CU << 8) | LDEV, holding clones of the CU entries whose LDEVID
	 * setRenewEmuData rewrites to 0 none, 1 free or 2 reserve.
	 */
	private SJmoLdevIdInfo[] m_cuLdevIdInfo_Emu;		//LDEV情報（Emulation Typeを無視した状態)

	//個別情報設定
	//モデルデータ設定
	public void setModelData(List lsModelData){

		try{

			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setModelData", "start");

			// Each non-null element is cast to ArrayList; a list is taken whole once one of its
			// elements matches, and break then ends the scan of that list.
			for (int iListCnt = 0 ; iListCnt < lsModelData.size(); iListCnt++ ){
				if (lsModelData.get(iListCnt) != null){
					ArrayList arylstModel = new ArrayList();
					arylstModel = (ArrayList) lsModelData.get(iListCnt);
					for (int iAryListCnt = 0 ; iAryListCnt < arylstModel.size() ; iAryListCnt++){
						if (arylstModel.get(iAryListCnt) != null){
							// Base and control get the same list object, not copies; once the
							// control list is non-empty, later LDEV lists are ignored.
							if ((arylstModel.get(iAryListCnt) instanceof SJmoLdevDetail) && m_alLdevDetail_MCtrl.size() == 0){
								m_alLdevDetail_MBase = arylstModel;
								m_alLdevDetail_MCtrl = arylstModel;
								break;
							}
							if (arylstModel.get(iAryListCnt) instanceof SJmoCuLdevIdInfo){
								int iAryCnt =0;
								// The scan stops at the first null slot, or leaves iAryCnt at the
								// length when every slot is filled.
								if (m_cuLdevIdInfo_MCtrl != null){
									for ( iAryCnt = 0 ; iAryCnt < m_cuLdevIdInfo_MCtrl.length ; iAryCnt++){
										if (m_cuLdevIdInfo_MCtrl[iAryCnt] == null)
										{
											break;
										}
									}
								}
								else {
									// On first use both tables are allocated and iAryCnt is set to
									// the length, so the replacement below always takes place.
									m_cuLdevIdInfo_MBase = new SJmoCuLdevIdInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
									m_cuLdevIdInfo_MCtrl = new SJmoCuLdevIdInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
									iAryCnt = m_cuLdevIdInfo_MCtrl.length;
								}

								// The tables are replaced only when the current one has no null
								// slot, so a table with a gap keeps its contents. The new arrays
								// are sized to the list, and they are two separate arrays that
								// share the element objects.
								if (iAryCnt == m_cuLdevIdInfo_MCtrl.length){
									m_cuLdevIdInfo_MBase = (SJmoCuLdevIdInfo[])arylstModel.toArray(new SJmoCuLdevIdInfo[0] );
									m_cuLdevIdInfo_MCtrl = (SJmoCuLdevIdInfo[])arylstModel.toArray(new SJmoCuLdevIdInfo[0] );
									break;
								}
							}
						}
					}
				}
			}

			// The rebuild reads m_cuLdevIdInfo_MCtrl; if no CU list has been supplied yet it
			// fails, and the failure is rethrown here as the generic error.
			setRenewEmuData();
			
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setModelData", "end");

		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setModelData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "setModelData");
		}
	}


	//予約情報(WIZARD)設定
	public void setRsvData(List lsRsvData){
		
		try{
			// Mode 1 adds new entries and replaces matching ones; any failure inside is logged and
			// rethrown under this method's name.
			if(!delupdateRsvData(lsRsvData,1)){
				throw SJmoUtility.getException(
					201,
					23,
					107021, 
					" "+ "SJmoRscUtilLdev", "setRsvData");
			}
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setRsvData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "setRsvData");
		}
	}

	//予約情報(WIZARD)削除
	public void delRsvData(List lsRsvData){
		
		try{
			// Mode 2 removes matching entries and never adds.
			if(!delupdateRsvData(lsRsvData, 2)){
				throw SJmoUtility.getException(
					201,
					23,
					107021, 
					" "+ "SJmoRscUtilLdev", "delRsvData");
			}
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "delRsvData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "delRsvData");
		}
	}

	//LDEV予約情報,VDEV予約情報削除，更新
	private boolean delupdateRsvData(List lsRsvData,int iexecflag){

		// Runs one pass over a list of ArrayLists holding LDEV and VDEV details, adding when
		// iexecflag is 1 and deleting otherwise (wizard slots are cleared only for 2). It returns
		// true on success and throws on every failure.
		boolean bRet = false;

		try{
			boolean bdatachange = false;
			int iAddIndex = 0;

			for (int iListCnt = 0 ; iListCnt < lsRsvData.size() ; iListCnt++){
				if (lsRsvData.get(iListCnt) != null){
					ArrayList arylstRsv = new ArrayList();
					arylstRsv = (ArrayList) lsRsvData.get(iListCnt);
					for(int iAryListCnt = 0 ; iAryListCnt < arylstRsv.size() ; iAryListCnt++){
						if (arylstRsv.get(iAryListCnt)!=null){

							//LDEV情報設定（WIZARD実行予約）
							if ( arylstRsv.get(iAryListCnt) instanceof SJmoLdevDetail  ){
								// Data mode 3 marks a wizard reservation stored by LDEV index:
								// adding fills only an empty slot and never overwrites, and
								// deleting clears only a filled one. An index outside the array
								// raises an exception that the catch turns into the generic error.
								if ( 3 == ((SJmoLdevDetail)arylstRsv.get(iAryListCnt)).getIDataMode() ){

									int iLdevIndex = ((SJmoLdevDetail)arylstRsv.get(iAryListCnt)).getIndex();

									if ( null != m_ldevInfo_Wizard[iLdevIndex] ){
										if ( iexecflag == 2){
											m_ldevInfo_Wizard[iLdevIndex] = null;
										}
									}
									else{
										if( iexecflag == 1){
											m_ldevInfo_Wizard[iLdevIndex] = (SJmoLdevDetail)arylstRsv.get(iAryListCnt);
										}
									}
								}
								else {

									// A hit replaces the stored entry on add and removes it
									// otherwise; the search is valid only while m_alLdevDetail_Rsv
									// stays sorted.
									int iAryListIndex = Collections.binarySearch(m_alLdevDetail_Rsv, arylstRsv.get(iAryListCnt));
									if (iAryListIndex >= 0){
										if (iexecflag == 1){
											m_alLdevDetail_Rsv.set(iAryListIndex,arylstRsv.get(iAryListCnt));
											bdatachange = true;
										}
										else{
											m_alLdevDetail_Rsv.remove(iAryListIndex);
											bdatachange = true;
										}
									}
									else{
										if (iexecflag == 1){
											// On a miss binarySearch returns -(insertion point) -
											// 1; for example -3 gives insertion point 2, so the
											// list stays sorted.
											iAddIndex = -iAryListIndex -1;
											m_alLdevDetail_Rsv.add(iAddIndex,arylstRsv.get(iAryListCnt));
											bdatachange = true;
										}
									}
								}
							}

							//VDEV予約情報設定
							if(arylstRsv.get(iAryListCnt) instanceof SJmoVdevDetail){
								SJmoVdevDetail vdevTmp = (SJmoVdevDetail)arylstRsv.get(iAryListCnt);
								// The first VDEV is added only when the call adds, and its LDEV
								// list is not merged.
								if(m_alVdevDetail_Rsv.size() == 0){
									if( iexecflag == 1){
										m_alVdevDetail_Rsv.add(vdevTmp);
									}
								}
								else{
									// A VDEV that is not stored yet is inserted at its sorted
									// position on add and ignored on delete. A stored VDEV is
									// never removed; only its LDEV entries are merged below.
									int iVdevChk = Collections.binarySearch(m_alVdevDetail_Rsv, vdevTmp);
									if( iVdevChk < 0){
										if( iexecflag == 1){
											//-1 * n - 1;
											int iSetIndex = -1 * iVdevChk -1;
											m_alVdevDetail_Rsv.add(iSetIndex, vdevTmp);
										}
									}
									else{
										ArrayList alVdevLdev = vdevTmp.getAlVdevLdev();
										ArrayList alRsvVdevLdev = ((SJmoVdevDetail)m_alVdevDetail_Rsv.get(iVdevChk)).getAlVdevLdev();
										for (int iLdev = 0; iLdev < alVdevLdev.size(); iLdev++){
											SJmoVdevLdevInfo vdevLdev = (SJmoVdevLdevInfo)alVdevLdev.get(iLdev);
											// LDEV entries are matched with SJmoRscLbaComparator,
											// so the stored list must already be in that order for
											// the search to hold.
											int iVdevLdevChk = Collections.binarySearch(alRsvVdevLdev, vdevLdev, new SJmoRscLbaComparator());

											if ( iVdevLdevChk >= 0){
												if ( iexecflag == 1){
													alRsvVdevLdev.set( iVdevLdevChk,vdevLdev);
												}
												else{
													alRsvVdevLdev.remove( iVdevLdevChk);
												}
											}
											else{
												if(iexecflag == 1){
													int iSetIndex = -1 * iVdevLdevChk -1;
													alRsvVdevLdev.add(iSetIndex,vdevLdev);
												}
											}
										}
										((SJmoVdevDetail)m_alVdevDetail_Rsv.get(iVdevChk)).setAlVdevLdev(alRsvVdevLdev);
									}
								}
							}
						}
					}
				}
			}

			// Only non-wizard LDEV changes set bdatachange; wizard slots and VDEV changes leave
			// the derived table as it was.
			if(bdatachange){
				setRenewEmuData();
			}
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "delupdateRsvData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "delupdateRsvData");
		}
		// Reached only when no exception was raised, so the result is always true.
		bRet = true;
		return bRet;
	}


	//予約情報クリア
	public void clearRsvData(){
		
		try{
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "clearRsvData", "start");
			// Drops every reservation, wizard slots included, but keeps the diff data and task
			// entries; the rebuild then derives the table from the model and the remaining diff
			// entries.
			m_alLdevDetail_Rsv.clear();
			m_alVdevDetail_Rsv.clear();
			m_ldevInfo_Wizard  = new SJmoLdevDetail[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
			setRenewEmuData();
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "clearRsvData", "end");
			
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "clearRsvData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "clearRsvData");
		}
	}

	//予約データ情報retrun
	public List getRsvData(){

		// Returns two lists: a new list holding the sorted reserved LDEVs followed by the wizard
		// entries in index order, and the reserved VDEV list itself, not a copy.
		List lstlist = new ArrayList();
		ArrayList alLdevDtl = new ArrayList();

		for (int iCnt = 0 ; iCnt < m_alLdevDetail_Rsv.size() ; iCnt++){
			alLdevDtl.add(m_alLdevDetail_Rsv.get(iCnt));
		}
		for (int iCnt = 0; iCnt < m_ldevInfo_Wizard.length; iCnt++){
			if ( null != m_ldevInfo_Wizard[iCnt]){

				alLdevDtl.add(m_ldevInfo_Wizard[iCnt]);
			}
		}
		lstlist.add(alLdevDtl);
		lstlist.add(m_alVdevDetail_Rsv);

		return lstlist;
	}

	//差分更新用データ設定
	public void setDiffData(List lsDiffData ){

		try{
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setDiffData", "start");
			
			boolean bdatachange = false;
			for (int iListCnt = 0 ; iListCnt < lsDiffData.size() ; iListCnt++ ){
				if (lsDiffData.get(iListCnt) != null){
					ArrayList arylstDiff = new ArrayList();
					arylstDiff = (ArrayList) lsDiffData.get(iListCnt);
					for (int iAryListCnt = 0 ; iAryListCnt < arylstDiff.size() ; iAryListCnt++){
						if (arylstDiff.get(iAryListCnt) != null){
							// An entry with a positive add count is appended to the diff list and
							// triggers a rebuild. One with a positive modify count goes into the
							// task array by LDEV index without a rebuild, and an entry with both
							// goes to both places.
							if (arylstDiff.get(iAryListCnt) instanceof SJmoLdevDetail){
								SJmoLdevDetail ldev = (SJmoLdevDetail)arylstDiff.get(iAryListCnt);
								if(ldev.getSAddNum() > 0){
									m_alLdevDetail_Diff.add(ldev);
									bdatachange = true;

								}
								if(ldev.getSModNum() > 0){
									m_ldevInfo_Task[ldev.getIndex()] = ldev;
								}
							}
							// A list holding a VDEV replaces m_alVdevDetail_Diff whole, so each
							// call's VDEV list supersedes the previous one; break ends the scan of
							// that list.
							if (arylstDiff.get(iAryListCnt) instanceof SJmoVdevDetail){
								m_alVdevDetail_Diff = arylstDiff;
								//VDEVのLBA順ソート
								sortVdevLbayStartLba();
								break;
							}
						}
					}
				}
			}

			if(bdatachange){

				setRenewEmuData();
			}
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setDiffData", "end");
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setDiffData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "setDiffData");
		}
	}

	//クラス必要情報取得
	public List getNeccessityCls(){

		// Builds the fetch requests this class needs: LDEV details and CU LDEV ID info with a null
		// range, and VDEV details with no range set; setModelData picks out the first two kinds.
		List lsGetDirect = new ArrayList();

		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetLdevDetail());
		SJmoLdevRange range = null;
		direct.setGetRange(range);
		lsGetDirect.add(direct);

		SJmoGetDirect direct1 = new SJmoGetDirect();
		direct1.setGetKind(new SJmoGetCuLdevIdInfo());
		SJmoLdevRange range1= null;
		direct1.setGetRange(range1);
		lsGetDirect.add(direct1);

		SJmoGetDirect vdevDirect = new SJmoGetDirect();
		vdevDirect.setGetKind(new SJmoGetVdevDetail());
		lsGetDirect.add(vdevDirect);

		return lsGetDirect;
	}


	// LdevEmuID再構築
	private void setRenewEmuData(){

		try{

			// Merges reserved and diff LDEVs into one array by LDEV index; diff entries are
			// applied second, so they override a reservation at the same index.
			SJmoLdevDetail[] aryLdevDetail = new SJmoLdevDetail [SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
			// One slot per block of 32 LDEVs, where -1 means no emulation group has claimed the
			// block; for example LDEV 70 falls in block 70/32 = 2, which covers 64 to 95.
			int[] intArrayBaundary = new int [SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC / 32];
			for (int iLdevCnt = 0 ; iLdevCnt < intArrayBaundary.length ; iLdevCnt++){
				intArrayBaundary[iLdevCnt] = -1;
			}

			/**************LDEV情報状態更新**************/
			//LDEV情報設定（登録・Data変更・削除情報）
			Iterator lstListCnt = m_alLdevDetail_Rsv.iterator();
			while(lstListCnt.hasNext()){
			
				SJmoLdevDetail ldevdetail = new SJmoLdevDetail();
				ldevdetail = (SJmoLdevDetail)lstListCnt.next();
				int iIndex = ldevdetail.getIndex();
				// Entries outside 0..RSC_LDEVID_MAX are logged and skipped instead of stored.
				if (iIndex >= 0 && iIndex <= SJmoRscMacro_IF.RSC_LDEVID_MAX){
					aryLdevDetail[iIndex] = ldevdetail;
				}
				else{
					SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setRenewEmuData", "Ldev Index =" + iIndex);
					continue;
				}
			}

			//LDEV情報設定（差分更新情報）
			Iterator lstListCnt1 = m_alLdevDetail_Diff.iterator();
			while(lstListCnt1.hasNext()){
			
				SJmoLdevDetail ldevdetail = new SJmoLdevDetail();
				ldevdetail = (SJmoLdevDetail)lstListCnt1.next();
				int iIndex = ldevdetail.getIndex();
				if (iIndex >= 0 && iIndex <= SJmoRscMacro_IF.RSC_LDEVID_MAX){
					aryLdevDetail[iIndex] = ldevdetail;
				}
				else{
					SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setRenewEmuData", "Ldev Index =" + iIndex);
					continue;
				}
			}

			/**************LDEV情報よりバウンダリ情報更新**************/
			for (int iLdevCnt = 0 ; iLdevCnt < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC ; iLdevCnt++){
				if( aryLdevDetail[iLdevCnt] != null){
					if(aryLdevDetail[iLdevCnt].getIEmulationType() >= 0){
						int iBoundaryIndex = 0;
						iBoundaryIndex = iLdevCnt/32;
						intArrayBaundary[iBoundaryIndex] = getEmuGroup(aryLdevDetail[iLdevCnt].getIEmulationType());
					}
				}
			}

			/**************CU&LDEV情報よりCU&LDEV EmuID情報更新**************/
			m_cuLdevIdInfo_Emu = new SJmoLdevIdInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
			for (int iCuCnt = 0 ; iCuCnt < m_cuLdevIdInfo_MCtrl.length ; iCuCnt++){
				if (m_cuLdevIdInfo_MCtrl[iCuCnt] != null){
					for (int iCuLdevCnt = 0 ;iCuLdevCnt < m_cuLdevIdInfo_MCtrl[iCuCnt].getLDEVIDInfo().length ; iCuLdevCnt++){
						// The CU goes in the upper bits: CU 3 with LDEV 0x10 gives (3 << 8) | 0x10
						// = 0x310 = 784.
						int iculdevindex = (iCuCnt << 8) | iCuLdevCnt;
						
						if (m_cuLdevIdInfo_MCtrl[iCuCnt].getLDEVIDInfo()[iCuLdevCnt] != null){
							// （UIレベルで）LDEV情報のオーバーライトを考慮しClone
							m_cuLdevIdInfo_Emu[iculdevindex] = (SJmoLdevIdInfo)m_cuLdevIdInfo_MCtrl[iCuCnt].getLDEVIDInfo()[iCuLdevCnt].clone();
						} else {
							SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setRenewEmuData", "CuLdevIdInfo's LdevIdInfo is nothing. iCuCnt:" + iCuCnt + ",iCuLdevCnt:" + iCuLdevCnt);
						}
					}
				}
			}


			/**************LDEV情報＋LDEV Emulation情報によるEmuID状態更新
			 * 	free->reserve->none**************/
			for (int iLdevCntEmu = 0 ; iLdevCntEmu < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC ; iLdevCntEmu++){
				if(m_cuLdevIdInfo_Emu[iLdevCntEmu] != null){
					switch (m_cuLdevIdInfo_Emu[iLdevCntEmu].getLDEVID()){
						// Example: free LDEV 66 with no detail, in block 2 claimed by group 5
						// through LDEV 70, becomes reserve with group 5; if LDEV 66 itself has a
						// detail, it becomes none.
						case 1:
							//フリーはバウンダリ情報がフリーの場合はそのまま。。バウンダリ情報跨ぐ場合はリザーブにする。
							if (aryLdevDetail[iLdevCntEmu] != null){
								//LdevがNONEに変更されたため、フリーから変更
								m_cuLdevIdInfo_Emu[iLdevCntEmu].setLDEVID((byte)0);
							}
							else{
								int iBaundaryCnt = iLdevCntEmu/32;
								if (intArrayBaundary[iBaundaryCnt] == -1){
									m_cuLdevIdInfo_Emu[iLdevCntEmu].setLDEVID((byte)1);
								}
								else {
									m_cuLdevIdInfo_Emu[iLdevCntEmu].setLDEVID( (byte)2);
									m_cuLdevIdInfo_Emu[iLdevCntEmu].setEmulationGroup( (byte)intArrayBaundary[iBaundaryCnt]);
								}
							}
							break;
						// A reserved ID keeps the emulation group it was cloned with.
						case 2:
							//リザーブの場合は、バウンダリ情報更新でチェック。
							if (aryLdevDetail[iLdevCntEmu] != null){
							//Wizard情報がNONEに変更されたため、リザーブから変更
								m_cuLdevIdInfo_Emu[iLdevCntEmu].setLDEVID((byte)0);
							}
							else{
							//リザーブに変更
								m_cuLdevIdInfo_Emu[iLdevCntEmu].setLDEVID((byte)2);
							}
							
							break;
						// Any other LDEVID value, such as 0 or -1, stays as cloned.
						default:
					}//end of switch
				}
			}//end of for
		}
		catch(Exception e){

			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "setRenewEmuData", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "setRenewEmuData");
		}
	}


	//LDEV ID のチェック（SJmoLdevIndex指定）
	public int chkLdevID(SJmoLdevIndex ldevIndex,int iEmuGrp){

		// Returns 0 when the ID can be used for iEmuGrp (free, or reserved for that group), 1 for
		// none, 2 when reserved for another group, and 3 for a null ldevIndex, an ID of -1 or any
		// other value. For example, reserve with group 5 gives 0 for iEmuGrp 5 and 2 for iEmuGrp
		// 4.
		int iRet = 3;

		try{
			if (ldevIndex != null) {
				int iLdevIndex = ldevIndex.getIndex();
				// The range failure and the -1 group failure are thrown inside the try, so the
				// catch below rethrows both with code 107021 instead of 107022.
				if (iLdevIndex >= 0 && iLdevIndex <= SJmoRscMacro_IF.RSC_LDEVID_MAX){

				}
				else {
					throw SJmoUtility.getException(
							201,
							23,
							107022, 
							"SJmoRscUtilLdev", "chkLdevID:ldevIndex");
				}

				//LDEV EmulationGroupのチェック必要な場合はこのしょり
				int iEmuGroup = iEmuGrp;
				if(iEmuGroup == -1){
					throw SJmoUtility.getException(
							201,
							23,
							107022, 
							"SJmoRscUtilLdev", "chkLdevID: iEmuType ");
				}

				// Reads the table built by setRenewEmuData; an index with no CU entry holds null
				// there, and the lookup ends in the generic error.
				int iLdevId = m_cuLdevIdInfo_Emu[iLdevIndex].getLDEVID();

				switch (iLdevId){

					case 0: //None
						iRet = 1;
						break;
					case 1:	//Free
						iRet = 0;
						break;
					case 2://Reserve
						if( m_cuLdevIdInfo_Emu[iLdevIndex].getEmulationGroup() == iEmuGroup){
							iRet = 0;
						}
						else{
							iRet = 2;
						}
						break;
					case -1:
						iRet = 3;
						break;
					default:
						break;
				}
			}
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "chkLdevID no1", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "chkLdevID no1");
		}
		return iRet;
	}

	//LDEV ID のチェック（LDKC,CU,LDEV指定）
	public int chkLdevID(short sLdkc, short sCu, short sLdev,int iEmuGrp){

		try{
			int iRet = 3;

			// Builds the index from LDKC, CU and LDEV and delegates; the initial 3 is always
			// overwritten by the call.
			SJmoLdevIndex idxTmp = new SJmoLdevIndex();
			idxTmp.setLdevIndex(sLdkc, sCu, sLdev);
			iRet = chkLdevID(idxTmp, iEmuGrp);

			return iRet;
		}
		catch(Exception e){
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "chkLdevID no2", "err:"+e.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "chkLdevID no2");
		}
	}
	
	/**
	 * Maps an emulation type number to its group through the type's name. It returns -1 when there
	 * is no model manager or the name is empty or RJComDef.N_A, and the cast to byte keeps only
	 * the low 8 bits of the group.
	 */
	private byte getEmuGroup( int iEmuType){
		
		byte byRet = -1;
		SJmoModelMgr modelMgr = SJmoModelMgr.getModelMgr();
		if(modelMgr == null){
			byRet = -1;
			//Exceptionスロー要否確認
		}
		else
		{
			// Looked up once and reused by later calls.
			if(dataChg == null){
				dataChg = modelMgr.getDataChange();				
			}
		
			String strEmuType = dataChg.getEmulationTypeName(iEmuType);
			
			if( (strEmuType.equals("")) || (strEmuType == RJComDef.N_A) ){
				byRet = -1;
			}
			else
			{
				byRet = (byte)dataChg.getEmuGroup(strEmuType);
			}
		}
		
		return byRet;
	}

	// （モデルからの）モデルデータ取得
	protected List getModelData()
	{
		// Returns the base LDEV list and a one-element list wrapping the base CU table array, both
		// as held here.
		List lsRet = new ArrayList();

		ArrayList alCuLdevID = new ArrayList();

		SJmoUtility.putLogDetail("SJmoRscUtilLdev", "getModelData", "getModelData Start");

		try
		{
			lsRet.add(this.m_alLdevDetail_MBase);
			alCuLdevID.add(this.m_cuLdevIdInfo_MBase);
			lsRet.add(alCuLdevID);
		}
		catch(Exception moExp)
		{
			SJmoUtility.putLogDetail("SJmoRscUtilLdev", "getModelData", "err:"+moExp.toString());
			throw SJmoUtility.getException(
				201,
				23,
				107021, 
				" "+ "SJmoRscUtilLdev", "getModelData");
		}

		SJmoUtility.putLogDetail("SJmoRscUtilLdev", "getModelData", "getModelData End");

		return lsRet;
	}

	// モデルデータクリア
	public void clearModelData()
	{
		SJmoUtility.putLogDetail("SJmoRscUtilLdev", "clearModelData", "clearModelData Start");

		// Points the control references back at the base ones; the derived table is not rebuilt
		// here.
		this.m_alLdevDetail_MCtrl = m_alLdevDetail_MBase;
		this.m_cuLdevIdInfo_MCtrl = m_cuLdevIdInfo_MBase;

		SJmoUtility.putLogDetail("SJmoRscUtilLdev", "clearModelData", "clearModelData End");
	}

	// Vdev配置状況を取得
	public List getRsvVdevInfo()
	{
		List lsRet = new ArrayList();

		// Wraps the diff VDEV list from setDiffData, not the reserved VDEV list.
		lsRet.add( m_alVdevDetail_Diff );

		return lsRet;
	}
	
	//VDEVの配置情報LBAの昇順ソート
	private void sortVdevLbayStartLba(){

		SJmoRscLbaComparator LbaComp = new SJmoRscLbaComparator();

		// Sorts each VDEV's LDEV list in place by LBA with the comparator that delupdateRsvData
		// searches with; VDEVs with a null list are skipped.
		for (int iVdevCnt = 0; iVdevCnt < m_alVdevDetail_Diff.size(); iVdevCnt++){

			SJmoVdevDetail vdev = (SJmoVdevDetail)m_alVdevDetail_Diff.get(iVdevCnt);

			if( null != vdev.getAlVdevLdev()){

				Collections.sort(vdev.getAlVdevLdev(), LbaComp);
				m_alVdevDetail_Diff.set(iVdevCnt,vdev);

				vdev = null;
			}
		}
	}

	//ユーザータスク、Wizard情報をもとにLDEV状態（登録済・登録情報なし）取得。
	public int chkEquipLdevID( SJmoLdevIndex ldevIndex ){

		// Returns 1 when a wizard or task entry exists at the index and 0 otherwise, without
		// looking at the reserved or diff lists. An index outside 0..NUM_MAX_LDEV_LDKC throws
		// 107022, which reaches the caller because this method has no catch.
		int iRtn = 0;

		int iLdevID = ldevIndex.getIndex();

		if( iLdevID >= 0 && iLdevID <= SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC ){

			if( null != m_ldevInfo_Wizard[iLdevID]){
				iRtn = 1;//登録済
			}
			else if ( null != m_ldevInfo_Task[iLdevID]){
				iRtn = 1;//登録済
			}
			else{
				iRtn = 0;//登録情報なし。
			}
		}
		else {
			throw SJmoUtility.getException(
					201,
					23,
					107022, 
					"SJmoRscUtilLdev", "chkEquipLdevID:ldevIndex");
		}

		return iRtn;
	}
	//ユーザータスク、Wizard情報をもとにLDEV状態（登録済・登録情報なし）取得。
	public int chkEquipLdevID(short sLdkc, short sCu, short sLdev){

		// Builds the index from LDKC, CU and LDEV and delegates to the index form.
		SJmoLdevIndex ldevIdx = new SJmoLdevIndex();

		ldevIdx.setLdevIndex(sLdkc,sCu,sLdev);

		return chkEquipLdevID(ldevIdx);
	}
}
