/*
 * Builds and maintains the screen state for creating LDEVs on external-volume parity groups, as
 * one wizard page. getModelDirect queues unfiltered fetches of parity group, VDEV, LDEV, PDEV,
 * encryption and external-volume data. checkConstructData and refleshModelOjbect then turn those
 * cached results into SJctrPGDetail objects through createInitData, validate them, and redraw
 * dependent controls through modelReflash. The user actions add, delete and edit LDEV rows in the
 * COM_TABLE model and keep each PG's own LDEV list in step. Methods share state only through cache
 * keys, chiefly KEY_TARGET_PG_DETAIL (candidate PGs) and KEY_SELECT_FREE_INDEX (chosen free
 * spaces), so the fetch must complete before createInitData runs.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.external.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsAGSelectionDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDmDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsFormatTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsSystemDiskDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType2DataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrBasicSelectFreeDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Declares no fields of its own; every piece of state it reads or writes goes through the
 * inherited cache or the data object models looked up by their string keys, such as COM_TABLE and
 * COM_CAP.
 */
public class SJctrCreateLDEVsExternalDCModel extends SJctrCreateLDEVsBaseDCModel implements SJctrCreateLDEVsDef, SJctrCVSMacro{
	
    /**
     * Only passes the owning dialog controller to the base class, which exposes it as _BaseDC for
     * cache reads, error guidance and dialog calls.
     */
    public SJctrCreateLDEVsExternalDCModel(SJctrCreateLDEVsBaseDC BaseDC){
        super(BaseDC);
    }

    @Override
    public ArrayList getInitDataModelList(){
        // The base list comes first, and the capacity and table models are appended after it;
        // their keys must match the literals later passed to getDataObjectModel, or those lookups
        // fail.
        ArrayList array = super.getInitDataModelList();

        // COM_CAP モデル
        SJctrCreateLDEVsDataModel cap = new SJctrCreateLDEVsDataModel();	
        cap.setKey("COM_CAP");
        cap.setDataObjectModel(new SJctrExternalCapModel());
        array.add(cap);
        
        // COM_TABLE モデル
        SJctrCreateLDEVsDataModel table = new SJctrCreateLDEVsDataModel();
        table.setKey("COM_TABLE");
        table.setDataObjectModel(new SJctrExternalTableModel());
        array.add(table);
        
        // Button models are appended last, after the two external-specific models.
        super.addBtnDataModel(array);


        return array;
    }

  

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> directList){
    	//親クラスのgetModelDirectを呼び出す。
    	directList = super.getModelDirect(directList);

    	//SJmoGetPgDetail
	    SJmoGetKind_IF kind = new SJmoGetPgDetail();
	    // A null range and an empty filter list ask for every record of this kind; createInitData
	    // later reads the results from the cache by class key.
	    SJmoGetRange_IF range = null;
	    ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
	    SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));
       
	    //SJmoGetVdevDetail
      	kind = new SJmoGetVdevDetail();
	    range = null;
	    filterList = new ArrayList<SJmoSearchTerm_IF>();
	    direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));
       
	    //SJmoGetLdevDetail
	    kind = new SJmoGetLdevDetail();
	    range = null;
	    filterList = new ArrayList<SJmoSearchTerm_IF>();
	    direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));

	    //SJmoGetPdevDetail
	    kind = new SJmoGetPdevDetail();
	    range = null;
	    filterList = new ArrayList<SJmoSearchTerm_IF>();
	    direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));
       
	    //SJmoGetPgEncryptionInfo
	    kind = new SJmoGetPgEncryptionInfo();
	    range = null;
	    filterList = new ArrayList<SJmoSearchTerm_IF>();
	    direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));

	    //SJmoGetExdVolumeInfoFb4Pg
	    kind = new SJmoGetExdVolumeInfoFb4Pg();
	    range = null;
	    filterList = new ArrayList<SJmoSearchTerm_IF>();
	    direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));

	    //SJmoGetExdVolumeInfoMgr
	    kind = new SJmoGetExdVolumeInfoMgr();
	    range = null;
	    filterList = new ArrayList<SJmoSearchTerm_IF>();
	    direct = new SJmoGetDirect(kind, range, filterList);
	    directList.add(new SJctrGetDirectWrapper(direct));

        return directList;
    }

    
    @Override
    public boolean checkConstructData(){
        // The base result is what gets returned; createInitData as shown always returns true, so
        // the refresh below always runs after it.
        boolean rtn = super.checkConstructData();

        // 取得済み物理データの取り込み
        if(createInitData()){
	        // 作成した上位・ベース層の簡易表データを再設定
	        super.refleshModelOjbect();
	        modelReflash();
        }

        return rtn;
    }
    
    @Override
    public void refleshModelOjbect(){
    	// The cache is rebuilt first because the base refresh and modelReflash both read
    	// KEY_TARGET_PG_DETAIL and KEY_SELECT_FREE_INDEX.
    	createInitData();
        super.refleshModelOjbect();
        // modelReflash calls super.refleshModelOjbect, not this override; calling the override
        // there would re-enter createInitData and recurse without end.
        modelReflash();
        
    }
    /**
     * Rebuilds the candidate PG list from the fetched data and stores it under
     * KEY_TARGET_PG_DETAIL. It takes one of two paths: if array groups were preselected it builds
     * exactly those PGs and runs the full validation in cheackSelectData; otherwise it scans every
     * fetched PG and keeps only those that pass the filters. It returns true on both paths.
     */
    private boolean createInitData(){

        boolean rtn = true;
        // Clearing the three keys first means no selection or PG list from an earlier pass
        // survives if a later step stops early.
        putCache("KEY_SELECT_FREE_INDEX", new ArrayList());
        putCache("KEY_SELECT_PG_INDEX" , new ArrayList());
        putCache("KEY_TARGET_PG_DETAIL", new ArrayList());
        //選択したアレイグループのパリティグループ情報を取得
        List wkPGIndexList    = (List)getCache("KEY_SELECT_ARRAYGROUP_ID");  
        List wkPGDetailList   = (List)getCache(KEY_CLASS_PG_DETAIL);
        List wkPDEVlList      = (List)getCache(KEY_CLASS_PDEV_DETAIL);
        List wkVDEVDetailList = (List)getCache(KEY_CLASS_VDEV_DETAIL);
        List wkLDEVDetailList = (List)getCache(KEY_CLASS_LDEV_DETAIL);
        getCache(KEY_CLASS_PG_ENC);
        List wkLDEVNameList   = (List)getCache(KEY_CLASS_LDEVNICKNAME);
        // This list and the PG, PDEV, VDEV, LDEV and nickname lists above are the fetched results
        // that each SJctrPGDetail is filled from.
        List wkPGExternalInfo = (List)getCache(SJmoGetExdVolumeInfoFb4Pg.class);
        getCache(SJmoGetExdVolumeInfoMgr.class);

        ArrayList<SJctrPGDetail> PGList = new ArrayList<SJctrPGDetail>();

        // A non-empty KEY_SELECT_ARRAYGROUP_ID means the user arrived with specific array groups;
        // each element is cast to SJmoPgIndex.
        if(wkPGIndexList != null && wkPGIndexList.size() > 0){
        	//選択されたアレイグループが有る場合の処理
        	ArrayList<SJctrErrorColumnData> errPGList   = new ArrayList<SJctrErrorColumnData>();
        	for(int i = 0 ; i < wkPGIndexList.size() ; i++){
        		SJmoPgIndex pgIndex = (SJmoPgIndex)wkPGIndexList.get(i);
		    	SJctrPGDetail pgDetail = new SJctrPGDetail(pgIndex.getFB4(), pgIndex.getPG());
		    	//PG取得エラーチェック
		    	SJctrErrorColumnData errColumn = SJctrParityGroupUtility.checkDetailInfo( wkPGDetailList, pgDetail);
		    	if(errColumn != null){
		    		errPGList.add(errColumn);
		    	}
				//PG情報設定
				pgDetail.setBasicDataList( wkPGDetailList, wkVDEVDetailList, wkLDEVDetailList, wkLDEVNameList);
				//物理デバイス設定
				pgDetail.setPDEVList(wkPDEVlList);
				//外部装置情報設定
				pgDetail.setExternalData(wkPGExternalInfo);
				// Reserved-VDEV info is attached to each PG so that later free-space counting can
				// account for reservations.
				pgDetail.setRscVdevInfo(getRscLdevUty().getRsvVdevInfo());
				PGList.add(pgDetail);
        	}
        	if(!errPGList.isEmpty()){
            	//PG取得エラーが存在する場合はエラー出力
            	output_errorList(errPGList);
            }

        	//データの中からFreeデータ以外を削除する
        	getDataUty().removeFreeList(PGList);
        	// DM flags must be set before cheackSelectData, because that method mixes DM and
        	// non-DM PGs into a bitmask.
        	setDmmPG(PGList);
		    cheackSelectData(PGList);
		    
		    // Flattens the free spaces of every PG into one list. For example, two PGs with 3 and
		    // 2 free areas give a list of 5.
		    ArrayList FreeList = new ArrayList();
		    for(int i = 0 ; i < PGList.size(); i++){
		        SJctrPGDetail pg = (SJctrPGDetail)PGList.get(i);
		        for(int j = 0 ; j < pg.getAllFreeData().size(); j++){
		    	    FreeList.add(pg.getAllFreeData().get(j));
		        }
	        }

		    putCache("KEY_SELECT_PG_INDEX" , PGList);
		    chkWarningMsgDefEmu(PGList);
		    // The flattened free list becomes the preselected free space only when no warning was
		    // raised; otherwise KEY_SELECT_FREE_INDEX stays as the empty list set at the start.
		    if(_BaseDC.getWarningMsg() == null){
	            putCache("KEY_SELECT_FREE_INDEX", FreeList);
		    }


        }else{
        	// With no preselection the whole fetched PG list is scanned, so KEY_CLASS_PG_DETAIL
        	// must be cached and non-null on this path.
        	for(int i = 0 ; i < wkPGDetailList.size() ; i++){
	    		SJmoPgDetail wkPGDetail = (SJmoPgDetail)wkPGDetailList.get(i);
	    		String strEmu = getDataUty().getEmulationTypeName(wkPGDetail.getBaseEmulationType());
	    		// A PG is kept only if its base emulation is neither OPEN-L nor OPEN-M, it has no
	    		// ODM setting, and its FB4 number lies in 101..16485 inclusive; for example, FB4
	    		// 100 or 16486 is dropped.
	    		if(!strEmu.equals("OPEN-L") && !strEmu.equals("OPEN-M") && !wkPGDetail.getBOdmSetting() && wkPGDetail.getFB4() >= 101 && wkPGDetail.getFB4() <= 16485){
	        		SJctrPGDetail pgDetail = new SJctrPGDetail(wkPGDetail.getFB4(), wkPGDetail.getPG());
	        		pgDetail.setBasicDataList(wkPGDetailList, wkVDEVDetailList, wkLDEVDetailList, wkLDEVNameList);
	    			//物理デバイス設定
					pgDetail.setPDEVList(wkPDEVlList);
					//外部装置情報設定
					pgDetail.setExternalData(wkPGExternalInfo);
					pgDetail.setRscVdevInfo(getRscLdevUty().getRsvVdevInfo());
					// 取得済み物理データからRSGを構成するPGを取得する
	        		if(SJctrCVSUtility.checkPgOfRSG(pgDetail,getRsgUty())){
	        			PGList.add(pgDetail);
	        		}
        		}
	    	}
        	// This path applies removeRscPGList in addition to removeFreeList, and it does not run
        	// cheackSelectData or preselect any free space.
        	getDataUty().removeFreeList(PGList);
        	getDataUty().removeRscPGList(PGList);
        	setDmmPG(PGList);
        }
       
        //入力DISPのUpdate/Add時処理
		List<?> targeDispIDtList = (List<?>)getCache("KEY_SELECT_DISPID");
		// Only the first SJctrDispID in the cached list is consulted.
		if(targeDispIDtList!=null && targeDispIDtList.size()>0){
			//PGが選択されていない場合はエラー処理
			List<SJctrDispID> selectDispIDList = (List<SJctrDispID>)targeDispIDtList;
			SJctrDispID objDispID = selectDispIDList.get(0);
			int iDispID = objDispID.getIDispID();
			
			// For display IDs 1282 and 1283 an empty PG list is reported as error 105163,
			// whichever branch above produced it.
			if((iDispID==1282 || iDispID == 1283) && PGList.size()==0){
				SJctrCVSUtility.output_Error(30,22, 105163);	
			}	
		}
        //更新処理対象のPGリストを保持する。
        putCache("KEY_TARGET_PG_DETAIL", PGList);
        return rtn;
    }
    // VMGの外部ボリューム情報から、DM属性を持つPGにDM属性を設定する。
    private void setDmmPG(List PgList ){
    	List wkPGMappInfo = (List)getCache(SJmoGetExdVolumeInfoMgr.class);
    	
		SJmoExdVolumeInfoMgr volumeMgr = (SJmoExdVolumeInfoMgr) wkPGMappInfo.get(0);
	    
		List<SJmoExdVolumeInfoOnPathGroup> exdvolOnpathGp = volumeMgr.getAlExdVolumeInfoOnPathGroup();
		
		for (SJmoExdVolumeInfoOnPathGroup path : exdvolOnpathGp) {
			List<SJmoExdVolumeInfo> volumeInfoList = path.getAlExdVolumeInfo();

			for (SJmoExdVolumeInfo volInfo : volumeInfoList) {
				EXDExternalVolume rmiExdVol = volInfo.getRmiExdVolumeInfo();
				DmDataMarg(rmiExdVol,PgList);
			}
		 }
    }
    
    /**
     * Only EXDExternalVolumeEx instances with the DDM attribute count. An SJmoPgIndex key built
     * from the volume's FB4 and PG is searched in PgList; binarySearch requires PgList to be
     * sorted in the order the key compares by, otherwise the index it returns is not reliable.
     */
    private void DmDataMarg(EXDExternalVolume rmiExdVol,List PgList  ){

		if (rmiExdVol instanceof EXDExternalVolumeEx) {
			
			 EXDExternalVolumeEx rmiExdVolEx = (EXDExternalVolumeEx)rmiExdVol;
			 if (rmiExdVolEx.isDDMAttribute()) {
				 SJmoPgIndex wkPg = new SJmoPgIndex();
	    		 wkPg.setFB4(rmiExdVolEx.getIFB4());
				 wkPg.setPG(rmiExdVolEx.getIPG());
				 int Index = Collections.binarySearch(PgList, wkPg);
	    		 // A negative index means no PG with that FB4/PG pair is in the list, so the
	    		 // volume is ignored.
	    		 if(Index >= 0){
	    			 SJctrPGDetail pgDetail = (SJctrPGDetail)PgList.get(Index);
	    		    		pgDetail.setBDmAttri(true);
				 }	 
			 }
		 }
    }
    /**
     * Validates the preselected PGs and reports errors through output_errorList or output_Error.
     * Each check fills its own list of per-PG error columns, and after the loop each non-empty
     * list is reported. For display ID 1282 most lists are collapsed to a single error code rather
     * than one entry per PG.
     */
    private void cheackSelectData(ArrayList PGList){
	    ArrayList<SJctrErrorColumnData> errMinChkList    = new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errOPENLMChkList = new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errLDEVIDChkList = new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errEMUTYPEChkList= new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errRAIDLEVChkList= new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errRSGChkList    = new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errLBAChkList    = new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errODMChkList    = new ArrayList<SJctrErrorColumnData>();
	    ArrayList<SJctrErrorColumnData> errDMChkList     = new ArrayList<SJctrErrorColumnData>();
	    boolean chkEmu = true;
	    boolean chkRaid = true;
	    // The first PG's emulation group and RAID level are the reference values; any later PG
	    // that differs clears chkEmu or chkRaid.
	    int iEmulationTypeGroup = 0;
	    int iRaidLevel = 0;
	    //呼び出し元のDispIDの取得
	    List<?> targeDispIDtList = (List<?>)getCache("KEY_SELECT_DISPID");
	    int iDispID = 0;
		
	    if(targeDispIDtList!=null && targeDispIDtList.size()>0){
			List<SJctrDispID> selectDispIDList = (List<SJctrDispID>)targeDispIDtList;
			SJctrDispID objDispID = selectDispIDList.get(0);
			iDispID = objDispID.getIDispID();
	    }
	    // Bit 0x01 is set if any PG has the DM attribute and bit 0x02 if any PG lacks it. For
	    // example, PGs with flags {true, false} give 0x01|0x02 = 3, which is the mixed case
	    // reported after the loop.
	    int bDmAttri = 0 ;
	    //取得したデータ内のエラーチェック処理
	    for(int i = 0 ; i < PGList.size(); i++){
	        SJctrPGDetail pg = (SJctrPGDetail)PGList.get(i);
	        if(pg.isDmAttri()){
	        	bDmAttri |= 0x01;
	        }else{
	        	bDmAttri |= 0x02;
	        }
      	    //簡易表の選択条件で取得可能なボリューム数を設定
         	int RemNum = getDataUty().getMaxNum(pg.getAllFreeData(),getDataUty().getEmulationTypeName(pg.getBaseEmulationType()));
         	if(RemNum == 0){
         		SJctrError error = new SJctrError(30,22,105166);
	    		SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg,error);
	    		errMinChkList.add(errColumn);
         	}else{
         		chkWarningMsg(pg);
         	}
         	
            // A zero return from removeRscVdevList also goes into errMinChkList, but with code
            // 105313, so both codes can appear in the same per-PG list.
            if(getDataUty().removeRscVdevList(pg.getAllFreeData()) == 0){
	            SJctrError error = new SJctrError(30,22,105313);
	    		SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg,error);
	    		errMinChkList.add(errColumn);
            }

        	String strEmu = getDataUty().getEmulationTypeName(pg.getBaseEmulationType());
        	//OPEN-L OPEN-M の場合の動作
        	if(strEmu.equals("OPEN-L") || strEmu.equals("OPEN-M")){
        		SJctrError error = new SJctrError(30,22,105167);
	    		SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg,error);
	    		errOPENLMChkList.add(errColumn);
        	}
        	if(pg.getBOdmSetting()){
        	    SJctrError error = new SJctrError(30,22,105446);
	    		SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg,error);
	    		errODMChkList.add(errColumn);
        	}

	        //残りのLDEV ID数を取得
         	int iEmuGroup = getDataUty().getEmuTypeGroup(strEmu);
			int iEmu= getDataUty().getEmu(strEmu);
			List<SJmoHUVMVirtualLdev> vldevList = (List<SJmoHUVMVirtualLdev>)getCache(KEY_CLASS_GETHUVMVLDEV);
			// Remaining LDEV IDs are computed for the PG's emulation group and type against the
			// operation's CU/LDEV ID info, reserved LDEVs, RSG data and virtual LDEVs; zero yields
			// error 105168.
			int iRemLDEVID = SJctrCVSUtility.getRemainingLDEVNum(iEmuGroup, cuLdevIdInfoListOpe, iEmu, getRscLdevUty(),
					 getRsgUty(), 0, getDataUty(),vldevList);
	    	//残りのLDEV IDが0の場合 ⇒ エラー
	        if(iRemLDEVID == 0) {
	        	SJctrError error = new SJctrError(30,22,105168);
	    		SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg,error);
	    		errLDEVIDChkList.add(errColumn);
	        }

	    	//パターン : 複数パリティグループでエミュレーションタイプグループが異なる場合 ⇒ エラー
	    	if(i == 0){
	    		iEmulationTypeGroup = iEmuGroup;
	    	}else{
	    		if(iEmulationTypeGroup != iEmuGroup){
	    			chkEmu = false;
	    		}
	    	}
	    	// Every PG is added to this list unconditionally; the list is reported only if chkEmu
	    	// ends false, so a mismatch flags all PGs. For example, groups A, A, B clear chkEmu at
	    	// the third PG and all three PGs get 105164.
	    	SJctrError Emuerror = new SJctrError(30,22,105164);
	    	SJctrErrorColumnData EmuerrColumn = new SJctrErrorColumnData(pg, Emuerror);
	    	errEMUTYPEChkList.add(EmuerrColumn);
	    	//パターン : 複数パリティグループでRAIDレベルが異なる場合
	    	if(i == 0){
	    		iRaidLevel = pg.getRaidLevel();
	    	}else{
	    		if(iRaidLevel != pg.getRaidLevel() ){
	    			chkRaid = false;
	    		}
	    	}
	    	// Same pattern for RAID level: levels 5, 5, 6 clear chkRaid at index 2, and all three
	    	// PGs are then reported with 105165.
	    	SJctrError RAIDerror = new SJctrError(30,22,105165);
	    	SJctrErrorColumnData RAIDerrColumn = new SJctrErrorColumnData(pg, RAIDerror);
	    	errRAIDLEVChkList.add(RAIDerrColumn);	    		
	    	
	    	
	    	
	    }
	    
	    //(パターン5) パリティグループの組み合わせがRSGとしての組み合わせとして不適切な場合
	    errRSGChkList = SJctrCVSUtility.checkRSGPGtoPG(PGList, getRsgUty());
	    
	    // The RSG combination check runs over the whole list at once, not per PG.
	    if(errRSGChkList.size() > 0 ){
	    	if(iDispID==1282){
	    		//エクスクラメーションマークを1つのみ表示させる
	    		SJctrCVSUtility.output_Error(30,22, 105300);
	    	}
	    	else{
	    		output_errorList(errRSGChkList);
	    	} 
	    }
	    // Value 3 means DM and non-DM PGs are selected together; every PG in the list gets error
	    // 205204.
	    if(bDmAttri == 3){
		    for(int i = 0 ; i < PGList.size(); i++){
		    	SJctrPGDetail pg = (SJctrPGDetail)PGList.get(i);
		    	SJctrError error = new SJctrError(30,22,205204);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg, error);
				errDMChkList.add(errColumn);
		    }
		    output_errorList(errDMChkList);
	    }
	    if(errODMChkList.size()>0){
	    	if(iDispID==1282){
	    		//エクスクラメーションマークを1つのみ表示させる
	    		SJctrCVSUtility.output_Error(30,22, 105446);
	    	}
	    	else{
	    		output_errorList(errODMChkList);
	    	} 
	    }
	    if(errMinChkList.size() > 0){
	    	if(iDispID==1282){
	    		//エクスクラメーションマークを1つのみ表示させる
	    		SJctrCVSUtility.output_Error(30,22, 105166);
	    	}
	    	else{
	    		output_errorList(errMinChkList);
	    	} 
	    }
	    if(errOPENLMChkList.size() > 0){
	    	if(iDispID==1282){
	    		//エクスクラメーションマークを1つのみ表示させる
	    		SJctrCVSUtility.output_Error(30,22, 105167);
	    	}
	    	else{
	    		output_errorList(errOPENLMChkList);
	    	} 
	    }
	    if(errLDEVIDChkList.size() > 0){
	    	if(iDispID==1282){
	    		//エクスクラメーションマークを1つのみ表示させる
	    		SJctrCVSUtility.output_Error(30,22, 105168);
	    	}
	    	else{
	    		output_errorList(errLDEVIDChkList);
	    	} 
	    }
	    if(errLBAChkList.size() > 0){
	    	if(iDispID==1282){
	    		//エクスクラメーションマークを1つのみ表示させる
	    		SJctrCVSUtility.output_Error(30,22, 105313);
	    	}
	    	else{
	    		output_errorList(errLBAChkList);
	    	} 
	    }
	    // These two lists are reported in full whatever the display ID, unlike the lists above.
	    if(chkEmu == false){
	    	output_errorList(errEMUTYPEChkList);
	    }
	    if(chkRaid == false){
	    	output_errorList(errRAIDLEVChkList);
	    }
	
    }
	
	/**
	 * Redraws the dependent controls from the cached PG and free-space lists. The order matters:
	 * volume type 2 is refreshed first because the DM, emulation and format steps read its
	 * selection; DM comes before emulation because getTargetPgList reads the DM model; emulation
	 * comes before capacity, and format comes before system disk, for the same reason.
	 */
	public void modelReflash(){
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");
		List PGList   = (List)getCache("KEY_TARGET_PG_DETAIL");
        //テーブルよりデータを取りだして表示
        SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
        List ldevList = table.getAllRowData();
        //ボリュームタイプ2の再設定
        SJctrCreateLDEVsVolumeType2DataModel vol2 = (SJctrCreateLDEVsVolumeType2DataModel)getDataObjectModel("COM_VOLTYPE2");
        vol2.refData(PGList);
        // Once the table holds any LDEV row, every volume-type-2 choice is disabled so it cannot
        // change under existing rows.
        if(ldevList.size()>0){
        	vol2.setAllEnable(false);
        }
        vol2.setDirtyAll();
        //変更されたので、DMも更新
        SJctrCreateLDEVsDmDataModel dm = (SJctrCreateLDEVsDmDataModel)getDataObjectModel("COM_DIRECT_MAPPING");
		// The third argument is true only when volume type 2 is set to COM_OPN_BTN.
		dm.refDataEx(PGList,FreeList,vol2.getSelect().equals("COM_OPN_BTN"));
		dm.setDirtyAll();
		//エミュレーションタイプの再設定
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
        // The emulation choices are built only from PGs whose DM attribute matches the current DM
        // setting.
        emu.refData(getTargetPgList(PGList), vol2.getSelect());
		//アレイグループの再設定
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel)getDataObjectModel("COM_ARYGRP_SEL");
		selAG.refData_External(FreeList);
		//容量の再設定
        SJctrExternalCapModel capModel = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
    	// Capacity limits use the chosen free spaces, the remaining LDEV ID count and the selected
    	// emulation type; refData2 then updates the model from the emulation selection alone.
    	capModel.refData(FreeList, getRemLDEVID(), emu.getSelection());
    	capModel.refData2(emu.getSelection());
        //LDEV名の再設定
		SJctrCreateLDEVsLDEVNameDataModel ldevNameModel = (SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		ldevNameModel.refData();		
		//フォーマットタイプの設定
        SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		// With rows present the format type is locked; with none it is re-enabled and given the
		// external open or external mainframe choice set, based on the volume type 2 selection.
		if(ldevList.size()>0){
			fmtModel.setEnable(false);
		}else{
			fmtModel.setEnable(true);
			if (vol2.getSelect().equals("COM_OPN_BTN")) {
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_OPEN);	
			}else{
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_MF);	
			}
		}
		// The base refresh runs before the system disk step, which reads the format type chosen
		// just above.
		super.refleshModelOjbect();
		
		//システムディスクの設定
		SJctrCreateLDEVsSystemDiskDataModel sysModel = (SJctrCreateLDEVsSystemDiskDataModel)getDataObjectModel("COM_SYSDISK");
		sysModel.refData(fmtModel.getFormatType());
	}

    @Override
    public void createConfirmData(){
    	// The base confirm data is built first; the basic confirm record below is produced only
    	// when the table has rows, and an empty table reports error 105150.
    	super.createConfirmData();
    	//テーブルよりデータを取りだして表示
    	SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
    	List ldevList = table.getAllRowData();
    	if(ldevList.size() > 0){
    		SJctrCreateLDEVsBasicConfirmData data = new SJctrCreateLDEVsBasicConfirmData();
    		// Sorting uses the row objects' natural order, so the confirm screen lists LDEVs in
    		// that order whatever order they were added in.
    		Collections.sort(ldevList);
    		data.setLdevDetailList(ldevList);
    		List PGList = (List)getCache("KEY_TARGET_PG_DETAIL");
    		data.setPGDetailList(PGList);
    		// The reserved-VDEV info is recorded from the same PG list that goes into the confirm
    		// data.
    		setRecVdevInfoList(PGList);
    		List ssidDetailList = (List)_BaseDC.getCache(KEY_CLASS_SSID_DETAIL);
    		data.setOldSsidDetailList(ssidDetailList);
    		// Old SSIDs come from the dialog cache, and new ones from the operation's inherited
    		// ssidDetailListOpe.
    		data.setNewSsidDetailList(ssidDetailListOpe);
    		List<SJctrCreateLDEVsBasicConfirmData> confirmDataList = new ArrayList<SJctrCreateLDEVsBasicConfirmData>();
    		confirmDataList.add(data);
    		// The record is stored in a one-element list before its RSG and virtual storage lists
    		// are filled; those setters act on the same object that was added to the list.
    		putCache(KEY_CLASS_CONFIRMDATA, confirmDataList);
    		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)_BaseDC.getCache(KEY_CLASS_GETRSGDETAIL);
    		data.setAllRsgsList(allRsgsList);
    		List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>)_BaseDC.getCache(KEY_CLASS_GETHUVMVDKC);
    		data.setVDkcList(VDkcList);
    		List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>)_BaseDC.getCache(KEY_CLASS_GETHUVMVLDEV);
    		data.setVLdevList(VLdevList);
    		
    		data.setIsHM(SJctrCreateLDEVsBaseDC.isHM());
    	}else{
    		SJctrCVSUtility.output_Error(30,22, 105150, null);
    	}
    }
		

    /**
     * ボリュームタイプ2
     */
    @Override
    public void changeVolType2Action(){
		//フリースペースの初期化
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList());
        modelReflash();
        setDirtyAll();
    }
    /**
     * ダイレクトマッピング
     */
    @Override
    public void changeDMAction(){
	
	
		//フリースペースの初期化
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList());
		// This reads back the empty list put just above, so capacity and array group controls are
		// rebuilt with no free space.
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");
        List PGList   = (List)getCache("KEY_TARGET_PG_DETAIL");
        //ボリュームタイプ2の取得
        SJctrCreateLDEVsVolumeType2DataModel vol2 = (SJctrCreateLDEVsVolumeType2DataModel)getDataObjectModel("COM_VOLTYPE2");
        
		//エミュレーションタイプの再設定
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		emu.refData(getTargetPgList(PGList), vol2.getSelect());
		//アレイグループの再設定
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel)getDataObjectModel("COM_ARYGRP_SEL");
		selAG.refData_External(FreeList);
		//容量の再設定
        SJctrExternalCapModel capModel = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
    	capModel.refData(FreeList, getRemLDEVID(), emu.getSelection());
    	capModel.refData2(emu.getSelection());
        //LDEV名の再設定
		SJctrCreateLDEVsLDEVNameDataModel ldevNameModel = (SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		ldevNameModel.refData();		
		//フォーマットタイプの設定
        SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
		List ldevList = table.getAllRowData();
		if(ldevList.size()>0){
			fmtModel.setEnable(false);			
		}else{
			fmtModel.setEnable(true);
			if (vol2.getSelect().equals("COM_OPN_BTN")) {
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_OPEN);	
			}else{
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_MF);	
			}
			
		}
		super.refleshModelOjbect();
		//システムディスクの設定
		SJctrCreateLDEVsSystemDiskDataModel sysModel = (SJctrCreateLDEVsSystemDiskDataModel)getDataObjectModel("COM_SYSDISK");
		sysModel.refData(fmtModel.getFormatType());
		setDirtyAll();
	}

    /**
     * エミュレーションタイプ
     */
    @Override
    public void changeEmuTypeAction(){
    	//フリースペースの初期化
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList());
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");
        // The value read here is not used.
        getCache("KEY_TARGET_PG_DETAIL");
        //ボリュームタイプ2の取得
        SJctrCreateLDEVsVolumeType2DataModel vol2 = (SJctrCreateLDEVsVolumeType2DataModel)getDataObjectModel("COM_VOLTYPE2");
        
		//エミュレーションタイプの取得
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		//アレイグループの再設定
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel)getDataObjectModel("COM_ARYGRP_SEL");
		selAG.refData_External(FreeList);
		//容量の再設定
        SJctrExternalCapModel capModel = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
    	capModel.refData(FreeList, getRemLDEVID(), emu.getSelection());
    	capModel.refData2(emu.getSelection());
        //LDEV名の再設定
		SJctrCreateLDEVsLDEVNameDataModel ldevNameModel = (SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		ldevNameModel.refData();		
		//フォーマットタイプの設定
        SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
		List ldevList = table.getAllRowData();
		if(ldevList.size()>0){
			fmtModel.setEnable(false);			
		}else{
			fmtModel.setEnable(true);
			if (vol2.getSelect().equals("COM_OPN_BTN")) {
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_OPEN);	
			}else{
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_MF);	
			}
		}
		super.refleshModelOjbect();
		//システムディスクの設定
		SJctrCreateLDEVsSystemDiskDataModel sysModel = (SJctrCreateLDEVsSystemDiskDataModel)getDataObjectModel("COM_SYSDISK");
		sysModel.refData(fmtModel.getFormatType());
		setDirtyAll();
	}
	
    /**
     * ドライブタイプ/回転数
     */
    @Override
    public void changeDriveTypeAction(){
		//なし    	
    }
	
    /**
     * RAIDレベル
     */
    @Override
    public void changeRAIDLevelAction(){
		//なし
	}

    /**
     * 容量
     */
    @Override
    public void changeCapacityAction(){
		
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");
		getCache("KEY_TARGET_PG_DETAIL");
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		//容量の再設定
		SJctrExternalCapModel cap = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
		cap.refData(FreeList, getRemLDEVID(), emu.getSelection());
        cap.setDirty();

	}
	/**
     * 容量テキスト名
     */
    @Override
    public void changeCapacityListAction(){
		
    	// The capacity data must be refreshed before capTextCreate builds the capacity text from
    	// it.
    	changeCapacityAction();
    	SJctrExternalCapModel capModel = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
    	capModel.capTextCreate();

    }

    /**
     * フォーマットタイプ
     */
    @Override
    public void changeFmtTypeAction(){
		//親クラスのchangeFmtTypeActionを呼び出す。
		super.changeFmtTypeAction();
    	
		
    }

    /**
     * 追加ボタン
     */
    @Override
    public void enterAddAction(){
		
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");
		if(FreeList != null && FreeList.size() > 0 ){
			//エミュレーションタイプの取得
			SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
			String strEmu = emu.getSelection();
			//容量の取得
	        SJctrExternalCapModel cap = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
	        //LDEV名称
	        SJctrCreateLDEVsLDEVNameDataModel ldevName = (SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
	        //フォーマットタイプ
	        SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
	        //テーブル
	        SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
	        //システムディスク設定
	        SJctrCreateLDEVsSystemDiskDataModel sysModel = (SJctrCreateLDEVsSystemDiskDataModel)getDataObjectModel("COM_SYSDISK");
		
			// lMaxLBA holds three values used below: element 0 is the maximum LBA, element 1 the
			// capacity and element 2 the allocated LBA. It must hold at least three elements
			// before the inner loop reads it.
			long [] lMaxLBA = new long[0];
	        SJctrFreeDetail wkfree = (SJctrFreeDetail)FreeList.get(0);
			
			
			
			// Without DM, one capacity from the capacity model applies to every free space, using
			// the RAID level of the first free space's PG. With DM, each free space must have
			// remaining external LBA, otherwise error 105448 is reported.
			if(!super.isDm()){
				cap.chkData();
			    //LDEV容量を取得
	        	lMaxLBA = cap.getCapacity(strEmu, wkfree.getPGDetail().getRaidLevel());
			}else{
				for(int i = 0 ; i < FreeList.size(); i++){
					SJctrFreeDetail free = (SJctrFreeDetail)FreeList.get(i);
					if(free.getRemainingExternalTotalLBA() <= 0){
						SJctrCVSUtility.output_Error(30,22, 105448, null);	
					}
				}
			}
       		
			//パリティグループごとにLDEVが何個作成できるかをカウント
			int iNum = cap.getNum() * FreeList.size();
			//LDEV名のチェック
			ldevName.checkLDEVName(iNum);

			//LDEVリストの作成
			ArrayList<SJctrLDEVDetail> LdevDetailList = super.createLDEVDetailList(iNum,(byte) 1);
			
			// Rows handed to each free space, by integer division. Continuing the example, 6 / 3 =
			// 2, so free space 0 takes rows 0–1, space 1 takes rows 2–3 and space 2 takes rows
			// 4–5.
			int iFreeRemNum = LdevDetailList.size() / FreeList.size() ;
			
			int iLDEVCnt = 0;  //LDEVリストのカウント
			//LDEVデータを作成する
			for(int i = 0 ; i < FreeList.size() ; i++){
				SJctrFreeDetail free = (SJctrFreeDetail)FreeList.get(i);
				if(super.isDm()){
					int iEmuType = getDataUty().getEmu(strEmu);
			    	// With DM the size is recomputed per free space from its remaining external
			    	// LBA; the long is turned into a double through its decimal string before
			    	// being passed as an LBA amount.
			    	lMaxLBA = getDataUty().getCapacity(Double.parseDouble(Long.toString(free.getRemainingExternalTotalLBA())) , "LBA", iEmuType, free.getPGDetail().getRaidLevel(),false,false,false);	
				}
				int iSettingMaxNum = iLDEVCnt + iFreeRemNum;
				for(int j = iLDEVCnt ; j < iSettingMaxNum; j++){
					SJctrLDEVDetail detail = LdevDetailList.get(j);
					detail.setIFB4(free.getFB4());
			    	detail.setIPG(free.getPG());
			    	detail.setIVdev(free.getIVdev());
			    	// The LDEV size stored is element 1 of lMaxLBA divided by 2, with integer
			    	// division.
			    	detail.setLLDEVSize(lMaxLBA[1]/2);
			    	//lMaxLBA[0]:最大LBA, lMaxLBA[1]:容量kb，lMaxLBA[2]:割り当てLBA
			    	detail.setLLDEVLBASize(lMaxLBA[0]);
			    	detail.setLTotalLBA(lMaxLBA[2]);
			    	detail.setIRaidLevel(0);
			    	String strFormatType = "";
			    	// The displayed format name is the CVS guidance text for the selected format
			    	// key; both the key and the text are stored on the row.
			    	strFormatType = _BaseDC.getComUty().getGuidance("CVS",fmtModel.getFormatType());
			    	detail.setFromatKey(fmtModel.getFormatType());
			    	detail.setFormatType(strFormatType);
			    	detail.setbSystemDisk(sysModel.isSelect());
			    	detail.setstrDriveTypeRPM(free.getPGDetail().getStrDriveTypeRPM(_BaseDC.getComUty()));
			    	detail.setbCvsVolume(true);
			    	// DM LDEVs are also marked pool-only.
			    	if(super.isDm()){
			    		detail.setBPoolOnlyLDEV(true);
			    		detail.setBDM(true);
			    	}
			    	// Adding the row to its free space keeps the PG-side data in step with the
			    	// table; enterDeleteAction later undoes this through delLDEVList.
			    	free.addLDEVData(detail);
			    	super.addCVDEV(detail);
			    	
			    	iLDEVCnt++;
				}	
			}
			//既存の情報に追加
			table.addRowData(LdevDetailList,0);
			// Clears any sort column so the table shows rows in stored order.
			table.setSortColumn(null,Boolean.TRUE);
			if(getDataUty().isMainframe(strEmu)){
				table.setMainframeVolumeFlg(true);
			} else {
				table.setMainframeVolumeFlg(false);
			}
	
			//メインフレームに変換する前のデータを保持
			putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
	
			//変換処理
			table.makeDataObject();
			//選択状態の変更
			table.setRowSelectionList(new ArrayList(LdevDetailList));
			
			//初期化処理
			putCache("KEY_SELECT_FREE_INDEX", new ArrayList());
			modelReflash();
			setDirtyAll();
		}else{
			//フリースペースが１つも選択されていない場合はエラー処理
			SJctrCVSUtility.output_Error(30,22, 105149, null);	
		}
	}

    /**
     * フリースペース選択
     */
	@Override
	public void enterSelectFreeSpacesAction(){
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");
		// A missing selection is replaced by an empty list so the dialog always receives a list
		// under SEL_KEY_FREEINDEX.
		if(FreeList == null){
			FreeList = new ArrayList();
		}
		List wkPGList = (List)getCache("KEY_TARGET_PG_DETAIL");
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel)getDataObjectModel("COM_ARYGRP_SEL");
		List PGList   = selAG.getEmuPGList(wkPGList, emu.getSelection());
		PGList = getTargetPgList(PGList); 
		boolean rtn = false;
		
		for(int i = 0 ; i < PGList.size() ; i++ ){
			SJctrPGDetail pg = (SJctrPGDetail)PGList.get(i);
			if(pg.getAllFreeData().size() > 0){
				rtn = true;
			}
			
		}
		if(!rtn){
			SJctrCVSUtility.output_Error(30,22, 205146, null);			
		}

        Map<String, List<?>> map = new HashMap<String, List<?>>();
        map.put("SEL_KEY_FREEINDEX", FreeList);
        map.put("SEL_KEY_PGDETAIL", PGList);


        SJctrRelatedDispDataObject relatedObj = _BaseDC.callCreateDialog(SJctrBasicSelectFreeDC.class, map);
        _BaseDC.callAddUpdateDisp(relatedObj);
	}

    /**
     * 削除
     */
    @Override
    public void enterDeleteAction() {
		
    	SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
		List ldevList = table.getSelectedRowData();
		if(ldevList.size() > 0){
			//対象LDEVのデータの削除処理
			super.deleteLDEV(ldevList);
			//PGデータからの削除処理
			delLDEVList(ldevList);
			table.removeSelectedRowData();
			//テーブルデータが0になったら、元の状態に戻す。
			if(table.getAllRowData().size() == 0) {
				putCache("KEY_ADD_LDEV_DETAIL", new ArrayList());
				table.setMainframeVolumeFlg(false);
				table.makeDataObject();
			}
			//初期化処理
			putCache("KEY_SELECT_FREE_INDEX", new ArrayList());
		}else{
			SJctrCVSUtility.output_Error(30,22, 105150, null);	
		}
		modelReflash();
		setDirtyAll();

    }
    //対象PGのデータからLDEVを削除する。
	private void delLDEVList(List ldevList){
		for(int i = 0 ; i < ldevList.size() ; i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			SJctrPGDetail pg = getTargetPGDetail(ldev);
			if(pg != null){
				pg.delLDEVData(ldev);
			}
		}
	}
	
	/**
	 * Linear search of KEY_TARGET_PG_DETAIL for the first PG whose FB4 and PG both equal the
	 * LDEV's; returns null if there is no match. The cached list must be non-null.
	 */
	private SJctrPGDetail getTargetPGDetail(SJctrLDEVDetail ldev){
    
		SJctrPGDetail rtn = null;
		List PGList   = (List)getCache("KEY_TARGET_PG_DETAIL");
		for(int j = 0 ; j < PGList.size(); j++){
			SJctrPGDetail pg = (SJctrPGDetail)PGList.get(j);
			if(pg.getFB4() == ldev.getIFB4() && pg.getPG() == ldev.getIPG()){
			    rtn = pg;
			    break;
			}
		}
		return rtn;
	}

    /**
     * LDEV設定修正
     */
    @Override
    public void enterChangeLDEVSettingAction(){
	SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
	// Passes the selected rows in table order to the base class's settings dialog.
	List ldevList = table.getSelectedRowDataOrder();

	super.showLDEVSettingDialog(ldevList);
    }

    /**
     * ダイアログ復帰
     */
    @Override
    public void exitDialogAction(Map<String, List<?>> carryMap){
	// The base class handles its own carried data first; this override reacts only when the dialog
	// returned a free-space list.
	super.exitDialogAction(carryMap);
	
	
	List wkFreeList = (List)carryMap.get("SEL_KEY_FREEINDEX");
	if(wkFreeList != null){
		//選択したフリースペースを一旦セットし、メソッド呼び出し
		putCache("KEY_SELECT_FREE_INDEX", wkFreeList);
        // setSelectResouce(true) and setSelectResouce(false) bracket the free-space refresh.
        setSelectResouce(true);
		changeFreeSpace();
		setSelectResouce(false);
		setDirtyAll();

	}
		
	}

	//選択されたフリースペースを変更した場合、連動して変更するデータの取得
	private void changeFreeSpace(){
		//テーブルの取得
		SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
	    SJctrCreateLDEVsVolumeType2DataModel vol2 = (SJctrCreateLDEVsVolumeType2DataModel)getDataObjectModel("COM_VOLTYPE2");
		if(table.getAllRowData().size() > 0){
			//ボリューム2タイプが変更できないようにする
			vol2.setAllEnable(false);		
		}
		List FreeList = (List)getCache("KEY_SELECT_FREE_INDEX");

		//エミュレーションタイプの取得
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataObjectModel("COM_EMUTYPE");
		//アレイグループの再設定
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel)getDataObjectModel("COM_ARYGRP_SEL");
		selAG.refData_External(FreeList);
		//容量の再設定
		SJctrExternalCapModel capModel = (SJctrExternalCapModel)getDataObjectModel("COM_CAP");
		// capTextCreate runs here before refData, which is the reverse of the order in
		// changeCapacityListAction.
		capModel.capTextCreate();
        capModel.refData(FreeList, getRemLDEVID(), emu.getSelection());
        capModel.refData2(emu.getSelection());
		//フォーマットタイプの設定
        SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		if(table.getAllRowData().size() > 0){
			fmtModel.setEnable(false);			
		}else{
			fmtModel.setEnable(true);
			if (vol2.getSelect().equals("COM_OPN_BTN")) {
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_OPEN);	
			}else{
	            fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_EXTERNAL_MF);	
			}
			//システムディスクの設定
			SJctrCreateLDEVsSystemDiskDataModel sysModel = (SJctrCreateLDEVsSystemDiskDataModel)getDataObjectModel("COM_SYSDISK");
			sysModel.refData(fmtModel.getFormatType());
		}
		//LDEV名の設定
		SJctrCreateLDEVsLDEVNameDataModel ldevNameModel = (SJctrCreateLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		ldevNameModel.refData();		
		super.refleshModelOjbect();

	}
	//ユーザによるプロパティ変更処理
    /**
     * 変更LDEV情報の入れ替え(TableModelの更新)
     */
    @Override
    public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList, List<SJctrLDEVDetail> oldLDEVList){
    	
	    SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
	    ArrayList wkLdevList = new ArrayList();
	    
	    if(table != null){
	    	ArrayList NewList = new ArrayList();
	    	
		    // Row positions are captured before removal so that each replacement goes back to its
		    // original index.
		    int [] index = table.getSelectedRows();
		    List ldevList = table.removeSelectedRowData();
		    
		    for(int i = 0 ; i < ldevList.size(); i++){
		    	SJctrLDEVDetail newldev = new SJctrLDEVDetail();
		    	SJctrLDEVDetail oldldev = oldLDEVList.get(i);
		    	// 対象PGのデータを取得します。
		    	SJctrPGDetail pg = getTargetPGDetail(oldldev);
		    	
		    	SJctrLDEVDetail chgldev = (SJctrLDEVDetail)newLDEVList.get(i);
		    	
		    	// テーブルデータを更新します。
		    	newldev.setDetailExData(chgldev);
		    	// PGDetail内のLDEVDetailを取得します。
		    	SJctrLDEVDetail chgldev2 = pg.getTargetLDEV(oldldev);
		    	// The PG's own LDEV object is collected here and updated in the second loop, so
		    	// the PG side matches the table.
		    	wkLdevList.add(chgldev2);
		    	ArrayList ary = new ArrayList();
		    	ary.add(newldev);
		    	table.addRowData(ary, index[i]);
		    	NewList.add(newldev);
		    }
	    	// 変更後の情報をPGDetail内のLDEVDetailへ反映します。
			for(int i = 0 ; i < wkLdevList.size(); i++){
				SJctrLDEVDetail newldev = newLDEVList.get(i);
				SJctrLDEVDetail oldldev = (SJctrLDEVDetail)wkLdevList.get(i);
				oldldev.setDetailExData(newldev);
			}
	    	// Re-selects the replacement rows, since the originals were removed from the table.
	    	table.addRowSelectionList(NewList);
	    }
		table.doRefresh("COM_COL_LDEVID");
	    modelReflash();
	    setDirtyAll();
	}
    
    //SSID変更に伴うLDEV情報の更新
    @Override
    public void setChangeLDEVinSSID(){

    	SJctrExternalTableModel table = (SJctrExternalTableModel)getDataObjectModel("COM_TABLE");
    	if(table != null){
    		ArrayList NewList = new ArrayList();
	    	int [] selectData = table.getSelectedRows();
	    	//すべてを仮選択
	    	table.selectAll();
	    	//一旦削除
	    	List ldevList = table.removeSelectedRowData();
	    	
	    	for(int i = 0 ; i < ldevList.size(); i++){
		    	SJctrLDEVDetail newldev = new SJctrLDEVDetail();
		    	SJctrLDEVDetail oldldev = (SJctrLDEVDetail)ldevList.get(i);
		    	//新しいLDEVを作成し、元のLDEVのデータをコピー
		    	newldev.setDetailExData(oldldev);
		    	//SSIDを設定する
		    	setLDEVinSSID(newldev);
		    	ArrayList ary = new ArrayList();
		    	ary.add(newldev);
		    	table.addRowData(ary, i);
		    	NewList.add(newldev);
	    	}
	    	//元の選択状態を戻す
	    	table.addRowSelectionList(selectData);
	    	
    	}
		table.doRefresh("COM_COL_LDEVID");
	    modelReflash();
	    setDirtyAll();
	}
    /**
     * Keeps only the PGs whose DM attribute equals the DM model's current setting, in input order.
     * For example, with DM on, PGs flagged {true, false, true} yield the first and third.
     */
    public List getTargetPgList(List PgList){
    	ArrayList rtn = new ArrayList();
    	for( int i = 0 ; i < PgList.size(); i++ ){
    		SJctrPGDetail pg = (SJctrPGDetail)PgList.get(i);
    		if(((SJctrCreateLDEVsDmDataModel)getDataObjectModel("COM_DIRECT_MAPPING")).isDM() == pg.isDmAttri()){
    			rtn.add(pg);	
    		}
    	}
    	return rtn;
    }
}
