/*
 * Builds and runs the SLU unbind request and turns its response into errors. setApplyData must be
 * called first, loading the ALU-LDEV entries and the per-LDEV port/LUN map from the confirmation
 * data. getSetList then builds one request holding one unbind operation per bound SLU, and
 * getLeadTime sizes the wait from the entry count. After the call, setApplyResult records the
 * top-level error through setRepError and, when the response has detail errors, per-ALU errors in
 * resultData, which hasApplyResult and getResultData expose.
 */
package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Unbind SLU executing class
 *
 */

public class SJctrUnbindSlusAC extends SJctrApplyController {

	/**
	 *Serial number
	 */
	private static final long serialVersionUID = 1418194988686764215L;
	/**
	 * Operation code written into each binding operation that getSetList builds.
	 */
	private static final int UNBIND_ID = 0;
	/**
	 * Position of the error code in a response MessageId array; a zero there is treated as no
	 * error.
	 */
	private static final int ERROR_MSG_INDEX_ERROR_CODE = 1;


	/**
	 * Table on confirmation window in binding / unbinding slu
	 */
	protected List<SJctrUnbindLdevInfo> applyInfo = new ArrayList<SJctrUnbindLdevInfo>();

	/**
	 * portの情報が入ったmap
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> portLunMap = new HashMap<Integer, List<SJmoPortLunDetail>>();

	/**
	 * Error result store
	 */
	List<SJctrError> resultData=null;

	/**
	 * Null until setApplyResult runs, then the per-ALU detail errors.
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * Shares the confirmation data's list and map rather than copying them; must run before
	 * getSetList and getLeadTime.
	 */
	public void setApplyData(SJctrUnbindSlusConfirmData confirmData) {
		applyInfo = confirmData.getUnbindAluLdevsInfo();
		portLunMap = confirmData.getPortLunMap();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);

		SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		// A single request carries every operation, so the returned list always has one element.
		SanRequest sanRequest = supplierAgent.newRequest("VVOLexecBindingOperation");

		try{
			SanList reqBindList = sanRequest.newList("BindingOperations");
			for (SJctrUnbindLdevInfo aluLdev : applyInfo) {
				// One operation per bound SLU of each entry; an entry with no bound SLUs adds
				// nothing.
				for (byte[] slu : aluLdev.getBindSluIdList()) {
					SanObject bindingOperation = reqBindList.addObj();

					// Obtain Port LunDetail of Slu
					SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
					ldevIndex.setLdevIndex(aluLdev.getSLdkc(), aluLdev.getSCu(), aluLdev.getSLdev());
					// The lookup depends only on the entry's LDEV index, so every SLU of one entry
					// gets the same port, host group and LUN, taken from the first detail in the
					// list.
					List<SJmoPortLunDetail> portLunDetailList = portLunMap.get(ldevIndex.getIndex());
					SJmoPortLunDetail unbindPortLunDetai = portLunDetailList.get(0);

					bindingOperation.putInt("Operation", UNBIND_ID);
					bindingOperation.putInt("Port", unbindPortLunDetai.getSPort());
					bindingOperation.putInt("HostGroup", unbindPortLunDetai.getSHostGroup());
					bindingOperation.putInt("Lun", unbindPortLunDetai.getSLUN());
					SanObject aluObj = bindingOperation.newObj("Alu");
					aluObj.putByteArray("Id", aluLdev.getAluId());
					SanObject sluObj = bindingOperation.newObj("Slu");
					sluObj.putByteArray("Id", slu);
				}
			}
		} catch (SanDataException sdEx) {
            SJctrLogUty.error("SJctrUnbindSlusAC", "getSetList", "The error occurred during request parameter generation processing of Key-Value."
                              + sdEx.getMessage());
            // Any failure while writing the request is logged and becomes the generic 107001
            // exception.
            SJctrError err = new SJctrError(30, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
		}
		applyList.add(sanRequest);
		return applyList;
	}

    /**
     * Walks the response's BindingOperations and adds one SJctrUnbindOperationError per failed
     * ALU, keyed by that ALU's LDEV index so the confirmation screen can match it to a row.
     */
    private void setDetailError(SanResponse resultObject) throws SanDataException{

        try {
            SanList              unbindList;
            unbindList = resultObject.getList("BindingOperations");
            SanObject            result;
            SanObject            errInfo;
            SanObject            aluInfo;
            SanObject			 aluLdevInfo;
            int [] errMsgId;
            int [] aluLdevId;
            // Keyed by the ALU ID contents so that equal IDs match
            Map<String, SJctrUnbindOperationError> aluErrMap = new HashMap<String, SJctrUnbindOperationError>();

            if(null == unbindList) {
            	SJctrLogUty.info(title, "setDetailError", "unbindList is null.");
            } else {
                for (Object objUnBindInfo : unbindList) {
                    result = (SanObject) objUnBindInfo;
                    errInfo = result.getObj("ErrorInfo");
                    errMsgId = errInfo.getIntArray("MessageId");
                    if(0 == errMsgId[ERROR_MSG_INDEX_ERROR_CODE]) {
                    	//Do nothing.
                    } else {
                    	//ErrorInfo 예외
                        SJctrUnbindLdevInfo unbindLdevInfo = new SJctrUnbindLdevInfo();
                        aluInfo    = result.getObj("Alu");
                        unbindLdevInfo.setAluId(aluInfo.getByteArray("Id"));

                        //Look for unmatched ALU
                        if(null == aluErrMap.get(Arrays.toString(unbindLdevInfo.getAluId()))) {
                        	//Do nothing.
                        } else {
                        	// An ALU already in aluErrMap was reported by an earlier operation, so
                        	// each ALU keeps only its first error.
                        	continue;
                        }

                        aluLdevInfo = aluInfo.getObj("Ldev");
                        aluLdevId   = aluLdevInfo.getIntArray("Id");
                        // The three Id components become the LDEV index that getConfirmWithStatus
                        // binary-searches for; each is narrowed to short.
                        unbindLdevInfo.setLdevIndex((short)aluLdevId[0],
                        		               (short)aluLdevId[1],
                        		               (short)aluLdevId[2]);

                        SJctrUnbindOperationError unbindError = new SJctrUnbindOperationError(errMsgId, unbindLdevInfo);
                        resultData.add(unbindError);

                        // Add unmatched LUs.
                        aluErrMap.put(Arrays.toString(unbindLdevInfo.getAluId()),  unbindError);
                    }
                }
            }
        } catch (SanDataException e) {
            throw e;
        }
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		SJctrError error = new SJctrError(30, 22, 0);
		// resultData is reset on each call, so errors from an earlier result do not carry over;
		// the default error carries code 0.
		resultData = new ArrayList<SJctrError>();

		try {
			// Anything other than a SanResponse is reported as error 107001 with no detail errors.
			if( !(resultObject instanceof SanResponse) ) {
				error.setError(107001);
				setError(error);
			} else {
				setRepError((SanResponse)resultObject, error);

				// The top-level error is always set first; detail errors are read only when the
				// utility reports them.
				if(SJctrCVSUtility.chkSanresponseDetailErr((SanResponse)resultObject)) {
					setDetailError((SanResponse)resultObject);
				}
			}
		} catch (SanDataException sdEx) {
			SJctrLogUty.error(title, "setApplyResult", "The error occurred during generating SJctrError from SanResponse."
					+ sdEx.getMessage());
			// A malformed response replaces the error with one parsed from the exception; detail
			// errors added before the failure stay in resultData.
			error = SJctrError.parseError(sdEx);
			setError(error);
		}
	}

    private void setRepError(SanResponse resultObject, SJctrError error) throws SanDataException{

        try {
            SanObject errInfo = resultObject.getObj("ErrorInfo");
            int [] errMsgId = errInfo.getIntArray("MessageId");

            // A zero code keeps the passed-in default; otherwise the first MessageId value splits
            // by 100, e.g. 3022 gives part 30 and type 22, with the second value as the code.
            if(0 == errMsgId[1]) {
            	//Do nothing.
            } else {
            	//When the information of the error part is written in the ERROR part of SanResponse.

                SJctrUnbindOperationError unbindError = new SJctrUnbindOperationError(errMsgId);
                error = unbindError;
            }
            setError(error);
        } catch (SanDataException e) {
            throw e;
        }
    }

	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;
		// Only detail errors count; a top-level error alone leaves this false.
		if (resultData != null && resultData.size() > 0) {
			rtn = true;
		}
		return  rtn;
	}

	private static final int UNBIND_BASE_TIME = 2;
	private static final int UNBIND_PROCESSESD_NUMBER = 2048;
	/**
	 * Lead time is 2 per started block of 2048 entries: 1 or 2048 entries give 2, 5000 gives 3
	 * blocks and so 6, and an empty list gives 0.
	 */
	@Override
	public int getLeadTime() {
		int readTime = 0;

		int listSize = applyInfo.size();

		if (listSize < UNBIND_PROCESSESD_NUMBER && 0 != applyInfo.size()) {
			readTime = 1;
		} else {
			readTime = listSize / UNBIND_PROCESSESD_NUMBER;
			if (0 != listSize % UNBIND_PROCESSESD_NUMBER) {
				readTime++;
			}
		}

		return readTime * UNBIND_BASE_TIME ;
	}
}
