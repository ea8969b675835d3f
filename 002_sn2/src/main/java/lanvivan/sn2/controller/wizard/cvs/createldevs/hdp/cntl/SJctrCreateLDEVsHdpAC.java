/*
 * Builds the command input for adding LDEVs and for setting their tier data, and turns the command
 * output back into per-LDEV error objects. The field iApplyType picks the branch: with 6,
 * getSetList builds an OPEN or MF add-volume input, chosen from the first LDEV's emulation type;
 * with 8, it builds tier data for the LDEVs whose tier level is not -1. getACList chains the
 * actions: type 6, then type 8 only when such LDEVs exist, then an LDEV name action.
 * setApplyResult keeps the error list only when at least one result is nonzero, and getLeadTime
 * estimates the time from the LDEV count.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForAOU2;
import lanvivan.serverux.dataimpl.EXDAddVolumeForAOUMF;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOUMF_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOUMF_OUT;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOU_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOU_OUT;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseLDEVNameAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/**
 * 
 * LDEV拡張（HDP）Action制御クラス。
 * LDEV拡張（HDP）のActionの制御を行う。
 * LDEVの追加を行う。<br>
 * 
 * 拡張（HDP)Action制御クラス
 **/

public class SJctrCreateLDEVsHdpAC extends SJctrCreateLDEVsBaseAC implements SJctrCreateLDEVsDef, SJctrCVSMacro {
	
	/**
	 * The apply type decides what getSetList, getLeadTime and the result handling do; getACList
	 * creates instances of this class with 6 and 8 and a null utility.
	 */
	public SJctrCreateLDEVsHdpAC(SJctrCreateLDEVsBaseConfirmData confirmData, int iApplyType, SJctrComUtility comUty){
		super(confirmData, iApplyType, comUty);
	}
	
	/**
	 * 各ApplyTypeに従って生成したデータセットリストを
	 * 返す。
	 * @return データセットリスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The returned list holds at most one input object; any apply type other than 6 or 8 gives
		// an empty list.
		ArrayList<Object> rtn = new ArrayList<Object>();
		switch( iApplyType ) {
		case 6:
			if(isEmuTypeOpen()) {
				rtn.add(setApplyData_AOU());
			}else {
				rtn.add(setApplyData_AOUMF());
			}
			break;
		case 8:
			rtn.add(getTierLevelData());
			break;
		default:
			break;
		}
		return rtn;
	}

	/**
	 *  V-VOL(Emulation Type)判定、コマンド切り分け(OPEN/MF)
	 */
	public boolean isEmuTypeOpen() {
		boolean rtn = false;
		// LDEVリスト情報を抽ドする
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData).getLdevDetailList();
		// Only the first LDEV is checked, so the whole batch follows its emulation type; an empty
		// list returns false, which sends type 6 to the MF input.
		if(ApplyList.size() > 0){
			SJctrLDEVDetail ADDLU = (SJctrLDEVDetail)ApplyList.get(0);
			if(ADDLU.getIEmulationType() == 0x271) {
				rtn = true;
			}
		}
		return rtn;
	}
	
	/**
	 * コマンドのための入力データをセットします。
	 */
	private EXDsetAddVolumeForAOU_IN setApplyData_AOU() {
		
		// LDEVリスト情報を抽ドする
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData).getLdevDetailList();
		EXDsetAddVolumeForAOU_IN input = new EXDsetAddVolumeForAOU_IN();
		
		// One add-volume entry is built per LDEV in list order and appended with setAddVolume; an
		// empty LDEV list yields an input with no volumes.
		for(int i=0; i < ApplyList.size(); i++){
			EXDAddVolumeForAOU2 ADDInfoAOU = new EXDAddVolumeForAOU2();
			SJctrLDEVDetail ADDLU = ApplyList.get(i);
			ADDInfoAOU.setLDEVIndex(ADDLU.getSLdkc(),ADDLU.getSCu(),ADDLU.getSLdev()); 
			ADDInfoAOU.setSSID(ADDLU.getISSID());
			ADDInfoAOU.setLLDEVLBASize(ADDLU.getLLDEVLBASize());
			ADDInfoAOU.setOwnership((short)ADDLU.getByCurrentMPBladeID());
			ADDInfoAOU.setPoolID(ADDLU.getIRelationPoolID());
			ADDInfoAOU.setThreshold(ADDLU.getSRelationThreshold());
			ADDInfoAOU.setSCLPR(ADDLU.getSCLPR());
			ADDInfoAOU.setEmulationType(ADDLU.getIEmulationType());
			// On the OPEN path, tier relocation is always switched on.
			ADDInfoAOU.setRelocateTier(true);
			// Full allocation is enabled only when the FA attribute is exactly 1; every other
			// value turns it off.
			if(ADDLU.getIFaAttri() == 1) {
				ADDInfoAOU.setFullAllocationMode(true);
			}else {
				ADDInfoAOU.setFullAllocationMode(false);
			}
			ADDInfoAOU.setT10pi(ADDLU.getBT10pi());
			// When the DM flag is set, the pool LDEV index is copied from the connected LDEV
			// index, so getCnctLDEVIndex must be non-null for such LDEVs.
			if(ADDLU.getBDM()) {
				ADDInfoAOU.setDDMAttribute(true);
				ADDInfoAOU.setPoolLDEVIndex(ADDLU.getCnctLDEVIndex().getSLdkc(), ADDLU.getCnctLDEVIndex().getSCu(), ADDLU.getCnctLDEVIndex().getSLdev());
			} else {
				ADDInfoAOU.setDDMAttribute(false);
			}
			ADDInfoAOU.setDataSaving(ADDLU.getSDataSaving());
			
			input.setAddVolume(ADDInfoAOU);
		}
		
		return input;
	}
	
	/**
	 * 入力データ(MF)をセットします。
	 */
	private EXDsetAddVolumeForAOUMF_IN setApplyData_AOUMF() {
		
		// LDEVリスト情報を抽ドする
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData).getLdevDetailList();
		EXDsetAddVolumeForAOUMF_IN input = new EXDsetAddVolumeForAOUMF_IN();
		
		for(int i=0; i < ApplyList.size(); i++){
			// The MF entry carries the same address, SSID, size, ownership, pool, threshold, CLPR
			// and emulation fields as the OPEN one, adds the TSE attribute, and sets no
			// relocation, T10PI, DDM or data saving values.
			EXDAddVolumeForAOUMF ADDInfoAOU = new EXDAddVolumeForAOUMF();
			SJctrLDEVDetail ADDLU = ApplyList.get(i);
			ADDInfoAOU.setLDEVIndex(ADDLU.getSLdkc(),ADDLU.getSCu(),ADDLU.getSLdev()); 
			ADDInfoAOU.setSSID(ADDLU.getISSID());
			ADDInfoAOU.setLLDEVLBASize(ADDLU.getLLDEVLBASize());
			ADDInfoAOU.setOwnership((short)ADDLU.getByCurrentMPBladeID());
			ADDInfoAOU.setPoolID(ADDLU.getIRelationPoolID());
			ADDInfoAOU.setThreshold(ADDLU.getSRelationThreshold());
			ADDInfoAOU.setSCLPR(ADDLU.getSCLPR());
			ADDInfoAOU.setEmulationType(ADDLU.getIEmulationType());
			ADDInfoAOU.setTSEAttribute(ADDLU.getbTseVol());
			if(ADDLU.getIFaAttri() == 1) {
				ADDInfoAOU.setFullAllocationMode(true);
			}else {
				ADDInfoAOU.setFullAllocationMode(false);
			}
			input.setAddVolume(ADDInfoAOU);
		}
		
		return input;
	}
	
	/**
	 * Tiered Storage入力データをセットします
	 * @return Tiered Storage入力データ
	 */
	private POOLsetLaneAOUVol_IN getTierLevelData() {
		POOLsetLaneAOUVol_IN rtn = new POOLsetLaneAOUVol_IN();
		
        ArrayList<SJctrLDEVDetail> LDEVList = getTierLevelDataList();
        // The array is sized to the filtered list, so LDEVs with tier level -1 get no entry; the
        // pool ID is narrowed to short.
        POOLsetLaneAOUVolData[] data = new POOLsetLaneAOUVolData[LDEVList.size()];
        for( int i=0; i<LDEVList.size(); i++ ) {
        	SJctrLDEVDetail Detail = (SJctrLDEVDetail)LDEVList.get(i);
        	data[i] = new POOLsetLaneAOUVolData();
        	data[i].setSPoolId((short)Detail.getIRelationPoolID());
        	data[i].setSLDKC(Detail.getSLdkc());
        	data[i].setSCU(Detail.getSCu());
        	data[i].setSLDEV(Detail.getSLdev());
        	data[i].setSTierLevel(Detail.getSTierLevel());
        	data[i].setSNewPageAssignmentTier(Detail.getSNewPageAssgin());
        	data[i].setSRelocationPriority(Detail.getSRelPriority());
        }
        // The array is created as POOLsetLaneAOUVolData[], and Java array covariance lets it be
        // passed as the interface array type.
        rtn.setObjAOUVolData( (Robj_interface_POOLsetLaneAOUVolData[])data );
        return rtn;
	}
	
	/**
	 * Tiered Storageの入力データ生成処理に必要な
	 * Priorityのセットを行ったLDEVリストの取得処理です
	 */
	private ArrayList<SJctrLDEVDetail> getTierLevelDataList(){
		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData).getLdevDetailList();
		for(int i = 0;i < ApplyList.size();i++){
			SJctrLDEVDetail ldev = ApplyList.get(i);
			// A tier level of -1 excludes the LDEV. Both getTierLevelData and the check in
			// getACList rely on this filter.
			if(ldev.getSTierLevel() != -1){
				rtn.add(ldev);
			}
		}
		return rtn;
	}
	

	/**
	 * コンストラクタで設定したApplyTypeに応じた処理結果をセットします。<br>
	 * テーブルがAOU情報の場合はMessageObjectAOUをセットします。<br>
	 * リストの場合はErrorObjectをList形式でセットします。<br>
	 */
	
	@Override
	@SuppressWarnings("unchecked")
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		// Earlier results are discarded; for add-volume output, each volume adds an SJctrError(32,
		// 5, result) in output order, and only the first nonzero result is passed to setError.
		resultData = new ArrayList<>();
		boolean bErrFlg = false;
		if( resultObject instanceof EXDsetAddVolumeForAOU_OUT ) {
			EXDsetAddVolumeForAOU_OUT out = (EXDsetAddVolumeForAOU_OUT)resultObject;
			EXDAddVolume[] addVol = out.getAllAddVolume();
			for( int i=0; i<addVol.length; i++ ) {
				SJctrError result = new SJctrError(32, 5, addVol[i].getResult());
				resultData.add(result);
				if( addVol[i].getResult() != 0 ){
					if(bErrFlg == false){
						setError(result);
						bErrFlg = true;
					}
				}
			}
		}
		if( resultObject instanceof EXDsetAddVolumeForAOUMF_OUT ) {
			EXDsetAddVolumeForAOUMF_OUT out = (EXDsetAddVolumeForAOUMF_OUT)resultObject;
			EXDAddVolume[] addVol = out.getAllAddVolume();
			for( int i=0; i<addVol.length; i++ ) {
				SJctrError result = new SJctrError(32, 5, addVol[i].getResult());
				resultData.add(result);
				if( addVol[i].getResult() != 0 ){
					if(bErrFlg == false){
						setError(result);
						bErrFlg = true;
					}
				}
			}
		}
		
		if( resultObject instanceof POOLsetLaneAOUVol_OUT ) {
			int iJcount = 0;
			// For tier output, one SJctrError(30, 5, 0) is made for each LDEV in the full list. An
			// LDEV with no matching entry in the returned data, such as one with tier level -1,
			// keeps error 0.
			resultData = new ArrayList<>();
			POOLsetLaneAOUVol_OUT result = (POOLsetLaneAOUVol_OUT)resultObject;
			POOLsetLaneAOUVolData[] data = (POOLsetLaneAOUVolData[])result.getObjAOUVolData();
			// データオブジェクト展開(LDEV-IDをキーにする)
			// LDEVリスト情報を取得する
			List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData).getLdevDetailList();
			
			for(int i=0; i < ApplyList.size();i++){
				SJctrLDEVDetail ldev = ApplyList.get(i);
				SJctrError error = new SJctrError(30, 5, 0);
				// The search starts at the last matched index, so matching assumes the output
				// keeps the input order. Example: LDEVs A, B, C with data [A, C]: A matches at 0;
				// B scans from 0 and finds nothing; C matches at 1.
				for(int j = iJcount;j < data.length;j++){
					if(ldev.getSLdkc() == data[j].getSLDKC()
							&& ldev.getSCu() == data[j].getSCU()
							&& ldev.getSLdev() == data[j].getSLDEV()){
						long iError = 0;
						iError = data[j].getLErrorCode();
						// The long error code is narrowed to int before it is stored.
						error.setError((int)iError);
						if((iError) != 0L){
							if(bErrFlg == false){
								setError(error);
								bErrFlg = true;
							}
						}
						iJcount = j;
						break;
					}
				}
				resultData.add(error);
			}
		}
		// When every result was zero, the error list is emptied, so callers see per-LDEV results
		// only after a failure.
		if(bErrFlg == false){
			resultData = new ArrayList<>();
		}
	}
	
	/**
	 * Always returns true, for every apply type.
	 */
	@Override
	public boolean hasApplyResult(){return true;}

	/**
	 * 本Actionに関連するACのリストを返す。この場合、自分を含むリストを返す。
	 * @return 関連するACのリスト
	 */
	@Override
	public  ArrayList  getACList(){
		ArrayList rtn = new ArrayList();
		// The list order is the add action (6), then the tier action (8) only when some LDEV has a
		// tier level, then the LDEV name action.
		rtn.add(new SJctrCreateLDEVsHdpAC(confirmData,
				6, null));
		if(getTierLevelDataList().size() > 0){
			rtn.add(new SJctrCreateLDEVsHdpAC(confirmData,
					8, null));
		}
		SJctrCreateLDEVsBaseLDEVNameAC ldevNameAC = new SJctrCreateLDEVsBaseLDEVNameAC(confirmData);
		rtn.add(ldevNameAC);
		return rtn;
	}
	
	/** 攵Message適用時間を取得する */
	@Override
	public int getLeadTime() {
		// 攵Time
		int leadTime = 0;
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData).getLdevDetailList();
		switch( iApplyType ) {
			case 6:
				//　設定する数が800未満の場合は80s 
				// 800ごとに 80ずつ追加
				leadTime = (ApplyList.size()/800 + 1) * 80;
				break;
			case 8:
				// Both divisions are integer divisions; for example, 2048 tiered LDEVs give 45 +
				// 409 + 2 = 456.
				leadTime = 45  +  getTierLevelDataList().size() / 5 ;
				leadTime = leadTime + getTierLevelDataList().size() / 1024 ;
				break;
			default:
				break;
		}
		return leadTime;
	}
	
}
