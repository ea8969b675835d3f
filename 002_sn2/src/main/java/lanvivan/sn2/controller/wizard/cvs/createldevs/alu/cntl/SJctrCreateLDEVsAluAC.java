/*
 * Builds one "VVOLcreateAlus" request for a batch of LDEVs taken from the confirm data, then turns
 * the response into one status per LDEV. getACList yields a single command with apply type 10, and
 * getSetList builds that type's request through setApplyData_ALU. After the apply, setApplyResult
 * passes the response to setErrData_ALU. That method sets an overall error and fills resultData by
 * matching the sorted LDEV list against the sorted per-LDEV errors. getLeadTime grows with the
 * batch size in steps of 800 LDEVs.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrAluErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/**
 * An ApplyCommand for creating LDEVs on alu
 */
public class SJctrCreateLDEVsAluAC extends SJctrCreateLDEVsBaseAC implements SJctrCreateLDEVsDef,SJctrCVSMacro {

    /**
     * Constructor.
     *
     * @param confirmData  A confirmData
     * @param iApplyType A ApplyTypeNo.
     * @param comUty      SJctrComUtility class
     */
    public SJctrCreateLDEVsAluAC(SJctrCreateLDEVsBaseConfirmData confirmData, int iApplyType, SJctrComUtility comUty) {
        super(confirmData, iApplyType, comUty);
    }


    /*
    * (non Javadoc)
    * {@inheritDoc}
    */
    @Override
    public ArrayList<?> getSetList() {

        // Only apply type 10 adds a request, so any other type returns an empty list and nothing
        // is sent.
        ArrayList<Object> rtn = new ArrayList<Object>();

        // The creation of Apply data for each applytype.
        switch (iApplyType) {
            case 10:
                rtn.add(setApplyData_ALU());
                break;
            default:
                break;

        }
        return rtn;
    }
    
	/**
	 * The base class handles the result first, and only a SanResponse is checked for per-LDEV
	 * errors; any other result is only logged.
	 */
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		if (resultObject instanceof SanResponse) {
			SanResponse kvResponse = (SanResponse) resultObject;
			setErrData_ALU(kvResponse);
		}
		SJctrLogUty.info(title, "setApplyResult", resultObject.toString());
	}

    private void setErrData_ALU(SanResponse kvResponse) {

		List<SJctrLDEVDetail> ldevDetailList = ((SJctrCreateLDEVsAluConfirmData) confirmData).getLdevDetailList();
		List errList = new ArrayList();

		try {
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
			// Without lower-node errors, an error is set only when the response reports an overall
			// failure. Either way the method returns here before resultData is rebuilt.
			if (!errorInfo.hasLowerNodeError()) {
				// lack of lower node error(Alu:Alus)
				if (!errorInfo.isOverAll()) {
					return;
				}
				SJctrError error = errorInfo.createError();
				setError(error);
				return;
			}

			SJctrError error = errorInfo.createError();
			setError(error);
			// Per-LDEV outcomes are read from the response's "Alus" list, the same name the
			// request list uses.
			SanList kvResultLdevs = kvResponse.getList("Alus");

			errList = SJctrAluErrorInfo.createList(kvResultLdevs,
					SJctrAluErrorInfo.ATTRI_ALU_CREATE);

		} catch (SanDataException ex) {
			// create default error
			SJctrError error = new SJctrError(33, 5, 1049);
			// After a parse failure the method still builds resultData, but errList is empty, so
			// every LDEV gets the default status.
			setError(error);
		}

		// resultData ends with one entry per LDEV, in the LDEV index order sorted below.
		resultData = new ArrayList<>();
		// Both lists are sorted so that the binary search below can find, for each LDEV, an error
		// entry that compares equal to it.
		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
		Collections.sort(errList);
		for (SJctrLDEVDetail ldev : ldevDetailList) {
			SJctrError status = null;

			// If LDEVs A, B and C are sent and only B has an error entry, the results are
			// [default, B's error, default].
			int found = Collections.binarySearch(errList, ldev);
			if (found >= 0) {
				SJctrAluErrorInfo result = (SJctrAluErrorInfo) errList
						.get(found);
				status = result.createError();

			} else {
				// create default status
				status = new SJctrError(30, 5, 0);
			}
			resultData.add(status);
		}

    }

    /*
    * (non Javadoc)
    * {@inheritDoc}
    */
    @Override
    public boolean hasApplyResult() {

        return true;
    }


    /**
     * Create the request data for VVOLcreateAlus API.
     *
     * @return SanRequest
     */
    private SanRequest setApplyData_ALU() {
        SJctrLogUty.info(title, "setApplyData_ALU", "START");

        // Every LDEV goes into this one request, which the method returns even if filling it
        // failed partway.
        SanRequest request = newRequest("VVOLcreateAlus");
        List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsAluConfirmData) confirmData).getLdevDetailList();

        try{

        		SanList ldevs = request.newList("Alus");
                for (int i = 0; i < ApplyList.size(); i++) {
                	SJctrLDEVDetail ldev = ApplyList.get(i);

                	SanObject ldevParameter = ldevs.addObj();
                	// LdevId is sent as a three-int array of the LDKC, CU and LDEV numbers.
                	int[] id = new int[]{ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev()};
                     ldevParameter.putIntArray("LdevId",  id);
                     ldevParameter.putInt("MpUnitId", ldev.getByCurrentMPBladeID());
                     ldevParameter.putInt("Ssid", ldev.getISSID());

                     SanObject clpr = ldevParameter.newObj("Clpr");
                     clpr.putInt("Id", ldev.getSCLPR());

                     SJctrLogUty.info(title, "setApplyData_ALU", "LDEVID=" + ldev.getIndexKey() + ",MpUnitId=" +ldev.getByCurrentMPBladeID()+ ",Ssid=" +ldev.getISSID()+ ",Clpr=" + ldev.getSCLPR());
                }

        } catch (SanDataException e) {
			// create default error
			SJctrError error = new SJctrError(33, 5, 1049);
			// On a data error the error is recorded, but the request built so far is still
			// returned to getSetList.
			setError(error);
        }
        SJctrLogUty.info(title, "setApplyData_ALU", "END");
        return request;
    }

    @Override
    public ArrayList getACList() {

        ArrayList rtn = new ArrayList();
        // The listed command is always apply type 10 with a null utility, whatever this instance's
        // own type is.
        rtn.add(new SJctrCreateLDEVsAluAC(confirmData,10,null));
        return rtn;
    }
    
	/*
	 * (non Javadoc) {@inheritDoc}
	 */
	@Override
	public int getLeadTime() {
	    
	    List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsAluConfirmData) confirmData).getLdevDetailList();
	    int leadTime = 0;
	    // The creation of Apply data for each applytype.
	    switch (iApplyType) {
	        case 10:
	            // Integer division gives 40 for 0 to 799 LDEVs, 80 for 800 to 1599, and 120 for
	            // 1600; any other apply type yields 0.
	            leadTime = (ApplyList.size()/800 +1) * 40;
	            break;
	
	        default:
	            break;
	    }
	    
		return leadTime;
	}
}
