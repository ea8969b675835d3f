/*
 * Applies a request to add reserve volumes from two LDEV lists, each turned into one
 * MRCFsetAtrbMain through SJctrReplicationUtility. The apply status bit mask set by the caller
 * decides which lists are sent. getSetList picks the first request; applyStart sends it and stores
 * the per-volume errors, then sends the second list only when both bits are set and the first run
 * had no errors. getLeadTime estimates duration from both list sizes, and callers must set the
 * lists and the status before applyStart.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAddReserveVolumesAC extends SJctrApplyController
{
    private static final long serialVersionUID = -2776107717384291705L;

    // Universal Volume Manager
    protected List<SJmoLdevDetail> applyInfoSI = new ArrayList<SJmoLdevDetail>();
    protected List<SJmoLdevDetail> applyInfoSIMF = new ArrayList<SJmoLdevDetail>();
   
    //Universal Volume Manager(SIまたはSI&MFか)
    protected int ApplyStatus = 0;


    /**
     * Holds the per-volume errors from the last setApplyResult. It is null until a result has been
     * parsed, and entries are appended to it when the second list is skipped.
     */
    protected List<SJctrError> resultData = null;

    public void setApplyDataSI(List<SJmoLdevDetail> listSI) {
    	this.applyInfoSI = listSI;
    }
    public void setApplyDataSIMF(List<SJmoLdevDetail> listSIMF) {
    	this.applyInfoSIMF = listSIMF;
    }
	@Override
	public ArrayList<?> getSetList() {
		MRCFsetAtrbMain applymain = null;
		

		// If bit 0x0001 is set, applyInfoSI is sent with kind 1; if it is clear, applyInfoSIMF is
		// sent with kind 0. For example, status 3 sends the applyInfoSI list here, while status 2
		// sends only the applyInfoSIMF list.
		int ApplyStatus = getApplyStatus();	
		// MRCF+Universal Volume Manager または MRCFのみ
		if( (ApplyStatus & 0x0001) == 0x0001 ){
			applymain = createSetList(applyInfoSI, (short)1);//for Universal Volume Manager
		}
		else{
			applymain = createSetList(applyInfoSIMF, (short)0);//for Universal Volume Manager
		}
    	
    	ArrayList<MRCFsetAtrbMain> applyList = new ArrayList<MRCFsetAtrbMain>(1);
    	applyList.add(applymain);
        return applyList;
	}
	
	@Override
    protected void applyStart(SJdsSupplierAgent supplier)
    {
        // A missing supplier is logged and thrown before the try block, so it reaches the caller
        // instead of being recorded through setError.
        if (null == supplier)
        {
        	SJctrLogUty.info(this.title, "applyStart", "SJdsSupplierAgent is null.");            
            throw new NullPointerException();           
        }
        Object resultObject = null;
        List<Byte> err_UsImport = new ArrayList<Byte>(2);
        int ApplyStatus = getApplyStatus();

        try
        {
        	int delegateErc = 0;
        	// The first request comes from getSetList, so the same bit rule decides which list
        	// goes first.
        	ArrayList<?> setList = getSetList();

            SJctrLogUty.info(this.title, "applyStart", "Apply Start!! (MRCFsetAtrbMain)");
            resultObject = supplier.applyStart(getLockId(), setList);
            SJctrLogUty.info(this.title, "applyStart", "Apply End!! (MRCFsetAtrbMain)");
            // setApplyResult replaces resultData with this run's errors.
            setApplyResult(resultObject);
            
            // Any error entry marks the first run as failed. Only status values with both low bits
            // set, such as 3, get a second run, and with 3 the first run already sent applyInfoSI.
            if(resultData.size() != 0){
            	delegateErc = 107001;
            }
            // SI&MFボリュームの処理
            if( (ApplyStatus & 0x0003) == 0x0003){
            	// SIボリュームの処理が成功（エラーなし）の場合のみ処理
            	// SIボリュームで失敗の場合は、SIMF側はすべて失敗の為
            	if(0 == delegateErc){
            		// The second request is built the same way as in getSetList, but always from
            		// applyInfoSIMF with kind 0.
            		MRCFsetAtrbMain applymain = null;
                	applymain = createSetList(applyInfoSIMF, (short)0);//for Universal Volume Manager
                	ArrayList<MRCFsetAtrbMain> applyList = new ArrayList<MRCFsetAtrbMain>(1);
                	applyList.add(applymain);
                	SJctrLogUty.info(this.title, "applyStart", "Apply Start!! (MRCFsetAtrbMain)");
                	resultObject = supplier.applyStart(getLockId(), applyList);
                	SJctrLogUty.info(this.title, "applyStart", "Apply End!! (MRCFsetAtrbMain)");
                	// This call replaces resultData again. That loses nothing, because reaching
                	// here means the first run left no errors.
                	setApplyResult(resultObject);
                }
            	else{
            		// Each applyInfoSIMF volume gets its own error entry appended to the first
            		// run's errors, so the result names every volume that was not added.
            		for (SJmoLdevDetail selectedVol : applyInfoSIMF){
                		SJctrLReplicaOperationErrorForRsvVol applyResult= new SJctrLReplicaOperationErrorForRsvVol(209, 22, 106150, selectedVol);
                		resultData.add(applyResult);
                	}
            	}
            }
        }
        catch(Exception e)
        {
        	// Exceptions from building or sending the requests are logged and turned into an
        	// SJctrError through setError instead of propagating.
        	SJctrLogUty.info(this.title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError(error);
        }
    }

	/**
	 * リソースから取得したオブジェクトを解析し、必要とするオブジェクトを作成しデータを設定する。
	 *
	 * @param resultObject    setMethodInvoke の解析対象
	 */
	@Override
	protected void setApplyResult(Object resultObject){
		// The parent handling runs first. Then, if the utility's result is not null, index 0
		// supplies the error list and index 1 the overall error.
		super.setApplyResult(resultObject);
		List<Object> result = SJctrReplicationUtility.setApplyResultForRsvVol(resultObject);
		if (null != result)
		{
			this.resultData = (List<SJctrError>)result.get(0);
			setError((SJctrError)result.get(1));
		}
	}

	/**
	 * ApplyDataMain に対して処理が実行されたかをチェックする。
	 * @return ApplyDataMain に設定されたオブジェクトに対して処理を実行する場合に true を返す。<br />それ以外の場合、false。
	 */
	@Override
	public boolean hasApplyResult(){
		boolean ret = false;
		// Returns true only when at least one error entry exists; a null or empty list gives
		// false.
		if (null != this.resultData && 0 < resultData.size())
		{
			ret = true;
		}
		return ret;
	}

	@Override
	protected List<SJctrError> getResultData(){
		return this.resultData;
	}

	@Override
	public int getLeadTime(){
		
		// SI・SIMFそれぞれ、256 LDEV単位（切り上げ）ごとに 5s
		int ldevnumsi = this.applyInfoSI.size();
		ldevnumsi = ldevnumsi + 255;
		int leadTimeSi = (ldevnumsi / 256) * 5;
		
		int ldevnumsimf = this.applyInfoSIMF.size();
		ldevnumsimf = ldevnumsimf + 255;
		int leadTimeSimf = (ldevnumsimf / 256) * 5;
		// Both lists are counted even when the status sends only one of them.
		int leadTime = leadTimeSi + leadTimeSimf;
		return leadTime;		// vary according to lun count
	}

	// SIorSI&MF判別のためのセッター
	public void setApplyStatus( int ApplyStatusFlg){
		// This class only tests the mask against 0x0001 and 0x0003.
		this.ApplyStatus = ApplyStatusFlg;
	}

	public int getApplyStatus(){
		return this.ApplyStatus;
	}

	/**
	 * Delegates to the utility; in this class sKind 1 goes with applyInfoSI and 0 with
	 * applyInfoSIMF.
	 */
	public MRCFsetAtrbMain createSetList(List<SJmoLdevDetail> ldevInfoList, short sKind){

		MRCFsetAtrbMain applymain = null;
		applymain = SJctrReplicationUtility.createAddReserveVolumeApplyDataMain(ldevInfoList,sKind);
		return applymain;
	}

}
