/*
 * Turns the confirmed wizard settings into storage requests, with each controller instance
 * handling one apply type. getACList always creates a type 2 creation controller. It adds
 * SJctrCreateLDEVsBasicFormatAC instances for types 3, 4 and 9 and a type 7 controller only when
 * the matching builder returns non-null. getSetList then switches on iApplyType to call one
 * builder. Every builder casts the shared confirmData to the basic confirm data type and reads its
 * LDEV and parity group lists. Key-value build failures are recorded through setError instead of
 * thrown, and setApplyResult turns per-LDEV errors of a response into resultData for
 * hasApplyResult.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVFormat2;
import lanvivan.serverux.dataimpl.SetLDEVRestore2;
import lanvivan.serverux.dataimpl.SetQuickFormat2;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.datasupplier.SJdsSupplierException;

/*******************************************************************************
 * Apply controller for the basic LDEV creation wizard.
 */
public class SJctrCreateLDEVsBasicAC extends SJctrCreateLDEVsBaseAC implements SJctrCreateLDEVsDef, SJctrCVSMacro {
	/**
	 * Constructor.
	 * @param confirmData - confirmation data
	 */
	public SJctrCreateLDEVsBasicAC (SJctrCreateLDEVsBaseConfirmData confirmData,int iApplyType,SJctrComUtility cvsUty) {
		super(confirmData, iApplyType,cvsUty);
	}

	/**
	 * Builds the list of requests for the current apply type.
	 *
	 * @return list of requests
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Always returns a list and never null; an unknown apply type gives an empty one.
		ArrayList<Object> rtn = new ArrayList<Object>();

		switch(iApplyType) {
			case 2:
				// Type 2 can add several entries: the creation request followed by any SetSSID
				// requests.
				rtn.addAll(getAddCV());
				break;
			case 3:
				SetLDEVFormat2 format = getFromat();
				// Each builder returns null when no LDEV qualifies, so nothing is added for that
				// type.
				if(format != null) {
					rtn.add(format);
				}
				break;
			case 4:
				SetQuickFormat2 qformat = getQFFromat();
				if(qformat != null) {
					rtn.add(qformat);
				}
				break;
			case 7:
				SetLDEVRestore2 restore = createRestore();
				if(restore != null) {
					rtn.add(restore);
				}
				break;
			case 9:
				SanRequest pgformat = createPGFormat();
				if(pgformat != null) {
					rtn.add(pgformat);
				}
				break;
			default:
				break;
		}

		return rtn;
	}

	/**
	 * Builds the LDEV creation request, followed by the SSID settings when needed.
	 * @return list of requests
	 */
	private ArrayList getAddCV() {
		// Raw list because it holds both the SanRequest and SetSSID objects.
		ArrayList rtn = new ArrayList();

		List PGList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getPGDetailList();
		// A single MNTcreateLdevs request carries every LDEV of every parity group, each as one
		// object in its Ldevs list.
		SanRequest request = newRequest("MNTcreateLdevs");
		try {
			SanList ldevs = request.newList("Ldevs");
			for (int i = 0; i < PGList.size(); i++) {
				SJctrPGDetail PGInf = (SJctrPGDetail)PGList.get(i);
				// Only the leading run of free areas whose ids match this group is used; the first
				// mismatch ends the walk for this group.
				List freeList = PGInf.getAllFreeData();

				for (int j = 0; j < freeList.size(); j++) {
					SJctrFreeDetail free = (SJctrFreeDetail)freeList.get(j);
					// Stop at the first free area belonging to another parity group
					if (PGInf.getFB4() != free.getFB4() || PGInf.getPG() != free.getPG()) {
						break;
					}

					List ldevList = free.getAddLDEV();
					long lStartLBA = free.getVDEDVLDEVInf().getLStartLba();

					for (int k = 0; k < ldevList.size(); k++) {
						SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(k);

						// Every LDEV appends its own object to the shared Ldevs list, so entries
						// keep the order of groups, then areas, then LDEVs.
						SanObject ldevParameter  = ldevs.addObj();
						int[] id = new int[]{
                                	ldev.getSLdkc(),
                                	ldev.getSCu(),
                                	ldev.getSLdev(),
						};
						int[] parityGroupId = new int[]{
									PGInf.getFB4(),
									PGInf.getPG(),
						};
						ldevParameter.putIntArray("Id", id);


						if (SJctrOptionMonitorUtility.isExternal(PGInf.getFB4())) {
							// External group: FB4 is stored with an offset of 100
							int[] externalGroupId = new int[]{
									PGInf.getFB4() - 100,
									PGInf.getPG(),
							};
							// With FB4 105 and PG 3 the entry gets ExternalGroupId {5, 3} and no
							// T10pi flag.
							ldevParameter.putIntArray("ExternalGroupId", externalGroupId);
						} else {
							ldevParameter.putIntArray("ParityGroupId", parityGroupId);
							ldevParameter.putBoolean("T10pi", ldev.getBT10pi());

						}


						ldevParameter.putInt("EmulationType", ldev.getIEmulationType());
						// Capacity is the LDEV LBA size, while the position step below uses the
						// total LBA.
						ldevParameter.putLong("Capacity", ldev.getLLDEVLBASize());
						ldevParameter.putLong("Position", lStartLBA);
						ldevParameter.putInt("MpUnitId", ldev.getByCurrentMPBladeID());

						// Positions run back to back inside one area, for example with start 1000
						// and totals 200 and 300 the LDEVs get positions 1000, 1200 and 1500.
						lStartLBA += ldev.getLTotalLBA();
					}
				}

				// LDEVs placed on scattered parity groups
				getScatteredAddCV(ldevs,PGInf);

			}
			// Added only when no SanDataException occurred; SSID requests are still appended below
			// either way.
			rtn.add(request);
		} catch (SanDataException e) {
			// Recorded instead of thrown so the method still returns its list.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(),"getAddCV", "Failed to build MNTcreateLdevs parameter", e);

		}

		// Skipped for HM data; otherwise newssidDetailList must be non-null, since createApplySSID
		// iterates it directly.
		if (!((SJctrCreateLDEVsBasicConfirmData)confirmData).isHM()) {
			((SJctrCreateLDEVsBasicConfirmData) confirmData).createApplySSID(rtn);
		}
		return rtn;
	}

	/**
	 * Builds the normal format request.
	 * @return format request, or null if no LDEV needs it
	 */
	public SetLDEVFormat2 getFromat() {
		SetLDEVFormat2 rtn = new SetLDEVFormat2();
		// Keeps the key of the last matching LDEV, and that one key sets the instruction for the
		// whole request.
		String selFormat = "";

		ArrayList ApplyLDEVList = new ArrayList();

		List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
		for(int i =0;i < LDEVList.size();i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);

			// The format key of every LDEV must be non-null because equals is called on it.
			if(ldev.getFormatKey().equals("NORMAL_FORMAT") ||
			   ldev.getFormatKey().equals("WRITE_TO_CTRL_BLK")){
				selFormat = ldev.getFormatKey();
				RJiLDEVIndex ApplyLDEV =new RJiLDEVIndex();
				ApplyLDEV.setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
				ApplyLDEVList.add(ApplyLDEV);
			}
		}


		if(ApplyLDEVList.size() > 0){
			// Copies the collected indexes into new RJiLDEVIndex objects in the same order.
			RJiLDEVIndex[] LDEVIndex = new RJiLDEVIndex[ApplyLDEVList.size()];
			for(int i =0; i < ApplyLDEVList.size(); i++){
				RJiLDEVIndex wkLDI = (RJiLDEVIndex)ApplyLDEVList.get(i);
				LDEVIndex[i]= new RJiLDEVIndex();
				LDEVIndex[i].setLDEVIndex(wkLDI.getSLDKC(), wkLDI.getSCU(), wkLDI.getSLDEV());
			}
			rtn.setObjLDEVIndex(LDEVIndex);
			// NORMAL_FORMAT maps to instruction 0 and WRITE_TO_CTRL_BLK to 2.
			if(selFormat.equals("NORMAL_FORMAT"))
				rtn.setIInstruct(0);
			else if(selFormat.equals("WRITE_TO_CTRL_BLK"))
				rtn.setIInstruct(2);

			// Uses the same safety check option as the quick format and restore requests.
			rtn.setSafetyCheckOption(getForciblyInt());

		}else{
			// The null result tells getSetList and getACList to skip this step.
			rtn = null;
		}

		return rtn;
	}
	/**
	 * Builds the quick format request.
	 * @return quick format request, or null if no LDEV needs it
	 */
	public SetQuickFormat2 getQFFromat() {
		SetQuickFormat2 rtn = new SetQuickFormat2();
		// The quick format instruction is always 0; only LDEVs keyed QUICK_FORMAT are included.
		rtn.setIInstruct(0);
		ArrayList ApplyLDEVList = new ArrayList();

		List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
		for(int i =0;i < LDEVList.size();i++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);
			if(ldev.getFormatKey().equals("QUICK_FORMAT")){
				RJiLDEVIndex ApplyLDEV =new RJiLDEVIndex();
				ApplyLDEV.setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
				ApplyLDEVList.add(ApplyLDEV);
			}
		}

		if(ApplyLDEVList.size() > 0){
			RJiLDEVIndex[] LDEVIndex = new RJiLDEVIndex[ApplyLDEVList.size()];
			for(int i =0; i < ApplyLDEVList.size(); i++){
				RJiLDEVIndex wkLDI = (RJiLDEVIndex)ApplyLDEVList.get(i);
				LDEVIndex[i]= new RJiLDEVIndex();
				LDEVIndex[i].setLDEVIndex(wkLDI.getSLDKC(), wkLDI.getSCU(), wkLDI.getSLDEV());
			}
			rtn.setObjLDEVIndex(LDEVIndex);

			rtn.setSafetyCheckOption(getForciblyInt());
		}else{
			rtn = null;
		}

		return rtn;
	}

	/**
	 * Builds the parity group format request.
	 * @return request, or null unless every LDEV uses parity group format
	 */
	private SanRequest createPGFormat() {
		SanRequest request = null;

		try{
			List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
			// All or nothing: an empty list, or any LDEV without PG_FORMAT, gives null, so with
			// three LDEVs where one is QUICK_FORMAT no request is built.
			if(LDEVList.size() == 0){
				return null;
			}
			for(int i =0; i < LDEVList.size();i++){
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);
				if(!ldev.getFormatKey().equals("PG_FORMAT")){
					return null;
				}
			}

			// The parity groups come from the result list, not from the list used for creation.
			List PGList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getResultPGDetailList();
			if(PGList.size() == 0){
				return null;
			}

			request = newRequest("MNTstartParityGroupsFormat");
			SanList pglist = request.newList("ParityGroups");

			for(int i =0;i < PGList.size();i++){
				SJctrPGDetail pgDetail = (SJctrPGDetail)PGList.get(i);
				SanObject pg = pglist.addObj();
				int[] pgIndex = new int[]{
						pgDetail.getFB4(),
						pgDetail.getPG()
				};
				pg.putIntArray("Id", pgIndex);
			}

		} catch (SanDataException e) {
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(),"setApplyResult", "Failed to build result list", e);

		} catch (SJdsSupplierException ex) {
			// Supplier exceptions reach the caller unchanged.
			throw ex;
        }

		return request;
	}

	/**
	 * Creates the apply controllers needed for the confirmed settings.
	 *
	 * @return list of apply controllers
	 */
	@Override
	public ArrayList getACList() {
		ArrayList rtn = new ArrayList();
		// The creation controller is always first; the others follow in the order format, quick
		// format, parity group format and restore.
		rtn.add(new SJctrCreateLDEVsBasicAC(confirmData, 2,null));

		// The request built here only decides whether the extra controller is needed.
		SetLDEVFormat2 format = getFromat();
		if(format != null){
			rtn.add(new SJctrCreateLDEVsBasicFormatAC(confirmData,
					3,null));
		}
		SetQuickFormat2 qformat = getQFFromat();
		if(qformat != null){
			rtn.add(new SJctrCreateLDEVsBasicFormatAC(confirmData,
					4,null));
		}
		SanRequest pgformat =  createPGFormat();
		if(pgformat != null){
			rtn.add(new SJctrCreateLDEVsBasicFormatAC(confirmData,
					9,null));
		}
		SetLDEVRestore2 restore = createRestore();
		if(restore != null){
			rtn.add(new SJctrCreateLDEVsBasicAC(confirmData,
					             7,null));
		}
		return rtn;
	}

	/**
	 * Builds the LDEV restore request.
	 * @return SetLDEVRestore2, or null if no LDEV needs it
	 */
	private SetLDEVRestore2 createRestore() {
		SetLDEVRestore2 ResoreList = new SetLDEVRestore2();
		ArrayList rtn = new ArrayList();

		List LDEVList = ((SJctrCreateLDEVsBasicConfirmData)confirmData).getLdevDetailList();
		for(int i =0; i < LDEVList.size() ; i ++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);
			// An LDEV qualifies only with volume flag 3, RAID level 0 and a format key of
			// NOT_FORMAT in any case, so "not_format" also matches.
			if(ldev.getByVolumeFlag() == 3
			&& ldev.getIRaidLevel() == 0
			&& "NOT_FORMAT".equalsIgnoreCase(ldev.getFormatKey())){
				RJiLDEVIndex wkLDEVIndex = new RJiLDEVIndex();
				wkLDEVIndex.setLDEVIndex(
						ldev.getSLdkc(),
						ldev.getSCu(),
						ldev.getSLdev());
				rtn.add(wkLDEVIndex);
			}
		}
		if(rtn.size() == 0){
			ResoreList = null;
		}else{
			// The array keeps the order in which matching LDEVs were found.
			RJiLDEVIndex[] wkLDEVIndex = (RJiLDEVIndex[])rtn.toArray(new RJiLDEVIndex[0]);
			ResoreList.setObjLDEVIndex(wkLDEVIndex);
			// Restore uses instruction 4 with the shared safety check option.
			ResoreList.setIInstruct(4);
			ResoreList.setSafetyCheckOption(getForciblyInt());
		}
		return ResoreList;
	}

	/**
	 * Returns the expected lead time for the current apply type.
	 * @return int lead time
	 */
	@Override
	public int getLeadTime() {
		// Type 2 gets 480, types 3, 4, 7 and 9 get 10, and any other type gets 0.
		int rtn = 0;
		switch(iApplyType) {
			case 2:
				rtn = 480;
				break;
			case 3:
				rtn = 10;
				break;

			case 4:
				rtn = 10;
				break;
			case 9:
				rtn = 10;
				break;
			case 7:
				rtn = 10;
				break;
			default:
				break;
		}
		return rtn;
	}

	/**
	 * Adds the LDEVs of the scattered parity groups to the request list.
	 * @param ldevs		- key-value list of LDEVs
	 * @param PGInf    - parity group detail
	 */
	private void getScatteredAddCV(SanList ldevs,SJctrPGDetail PGInf) {

		// Each scattered group is walked like a group in getAddCV, but its entries always carry
		// ParityGroupId with the scattered group's own ids, never ExternalGroupId or T10pi.
		ArrayList pgScatteredList = PGInf.getPGScatteredList();

		try {
			// Catching SanDataException here lets getAddCV go on with the next group after
			// recording the error.
			for(int i = 0; i < pgScatteredList.size();i++){
				SJctrPGDetail PGDetail = (SJctrPGDetail)pgScatteredList.get(i);

				List freeList = PGDetail.getAllFreeData();
				for (int j = 0; j < freeList.size(); j++) {
					SJctrFreeDetail free = (SJctrFreeDetail)freeList.get(j);
					// Stop at the first free area belonging to another parity group
					if (PGDetail.getFB4() != free.getFB4() || PGDetail.getPG() != free.getPG()) {
						break;
					}

					List ldevList = free.getAddLDEV();
					long lStartLBA = free.getVDEDVLDEVInf().getLStartLba();

					for (int k = 0; k < ldevList.size(); k++) {
						SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(k);

						SanObject ldevParameter  = ldevs.addObj();
						int[] id = new int[]{
                                	ldev.getSLdkc(),
                                	ldev.getSCu(),
                                	ldev.getSLdev(),
						};
						int[] parityGroupId = new int[]{
									PGDetail.getFB4(),
									PGDetail.getPG(),
						};
						ldevParameter.putIntArray("Id", id);
						ldevParameter.putIntArray("ParityGroupId", parityGroupId);

						ldevParameter.putInt("EmulationType", ldev.getIEmulationType());
						ldevParameter.putLong("Capacity", ldev.getLLDEVLBASize());
						ldevParameter.putLong("Position", lStartLBA);
						ldevParameter.putInt("MpUnitId", ldev.getByCurrentMPBladeID());

						// Same back-to-back placement as in getAddCV, counted from each area's own
						// start LBA.
						lStartLBA += ldev.getLTotalLBA();
					}
				}
			}
		} catch (SanDataException e) {
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(),"getScatteredAddCV", "Failed to build MNTcreateLdevs parameter", e);
		}

	}

	/**
	 * Tells whether there is an apply result to show.
	 * @return boolean - true if a result exists
	 */
	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;

		switch(iApplyType) {
		case 2:
			// Only the creation type can report a result, and only when setApplyResult left a
			// non-empty resultData.
			rtn = getResultData() != null && !getResultData().isEmpty();
			break;
		default:
			rtn = false;
			break;
		}
		return rtn;
	}

	/**
	 * Stores the apply result.
	 * @param resultObject - apply result
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

		// Reset on every call so that no statuses carry over from an earlier result; input that is
		// not a SanResponse leaves it empty.
		resultData = new ArrayList<>();
		if (resultObject instanceof SanResponse) {
			try {
				SanResponse kvResponse = (SanResponse)resultObject;

				SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);

				// An error code of 0 means success and leaves resultData empty.
				if (errorInfo.getErrorCode() != 0) {
					// Root node error
					SJctrError error = errorInfo.createError();
					setError(error);

					if (errorInfo.hasLowerNodeError()) {
						// Per-LDEV errors
						SanList kvResultLdevs = kvResponse.getList("Ldevs");
						List<SJctrLDEVDetail> sourceLdevs = confirmData.getLdevDetailList();
						// Per-LDEV statuses are built from the root error's function and module,
						// the confirmed LDEVs and the response's Ldevs list, only when lower node
						// errors exist.
						resultData = SJctrCVSUtility.createStatusList(error.getFunc(), error.getModule(),sourceLdevs, kvResultLdevs);
					}
				}
			} catch (SanDataException ex) {
				// A parse failure replaces any root error already set with this generic error.
				SJctrError error = new SJctrError(33, 5, 1049);
				setError(error);
				SJctrLogUty.error(getClass().getSimpleName(),"setApplyResult", "Failed to build result list", ex);

			}
		}
	}

}
