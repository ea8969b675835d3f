/*
 * Applies a pool expansion and, when virtual mode is requested, a follow-up edit that switches
 * parity groups to virtual mode, by driving two child apply controllers in turn. setApplyList
 * feeds the pool data to the expansion controller and builds the parity group list; that list is
 * created only there, so it must run before applyStart or getResultDataEx. applyStart sends the
 * expansion and then the parity group edit through the same supplier and lock id, and
 * getResultDataEx merges both error lists and chooses which error to report.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Applies a pool expansion together with the parity group edits it requires.
 */
public class SJctrExpandPoolParentAC extends SJctrApplyController
{
	private SJctrExpandPoolAC exPoolAC = null;
	private SJctrEditCBMAC edPGAC = null;
	/**
	 * Links each cloned parity group to the pool it was collected for, so parity group errors can
	 * be reported per pool.
	 */
	private HashMap<SJmoPgDetail, SJmoPoolDetail> pgFromPoolMap = null;
	/**
	 * Cloned parity groups already flagged for virtual mode; an empty list means no parity group
	 * edit is sent.
	 */
	private List<SJmoPgDetail> pgDetailList = null;

	public SJctrExpandPoolParentAC()
	{
		this.exPoolAC = new SJctrExpandPoolAC();
		this.edPGAC = new SJctrEditCBMAC();
	}

	/**
	 * The total lead time is the expansion time plus the parity group edit time, even if no parity
	 * group edit turns out to be needed.
	 */
	@Override
	public int getLeadTime()
	{
		int iExpandPoolTime = 0;
		int iEditPGsTime = 0;
		int iSumApplyTime = 0;

		iExpandPoolTime = this.exPoolAC.getLeadTime();
		iEditPGsTime = this.edPGAC.getLeadTime();

		iSumApplyTime = iExpandPoolTime + iEditPGsTime;

		return iSumApplyTime;
	}

	/**
	 * Returns an empty list because applyStart asks each child controller for its own list.
	 */
	@Override
	public ArrayList<?> getSetList()
	{
		ArrayList applyDataList = new ArrayList();

		return applyDataList;
	}

	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList,
			ArrayList<SJmoPoolVolDetail> poolVolDtlList, HashMap<String, Short> selExtLdevPerformance,
			List<SJmoLdevDetail> poolVolLdevDtlList, boolean bEnableVirtMode,
			List<SJmoPoolVolDetail> allPoolVolDtlList, List<SJmoLdevDetail> allLdevDtlList,
			List<SJmoPgDetail> allPgDtlList)
	{
		this.exPoolAC.setApplyList(poolDtlList,poolVolDtlList, selExtLdevPerformance);

		// Rebuilt on every call, so with virtual mode off the list stays empty and applyStart
		// skips the edit.
		this.pgDetailList = new ArrayList<SJmoPgDetail>();

		if(bEnableVirtMode){

			/*--- Parity groups of the pool and of the added volumes that are not yet in virtual mode ---*/
			this.pgFromPoolMap = new HashMap<SJmoPgDetail, SJmoPoolDetail>();
			// For each pool, the parity groups of its existing pool volumes are joined with those
			// of the added volumes; the added volumes' groups are therefore joined into every
			// pool's set.
			for(SJmoPoolDetail poolDtl : poolDtlList){
				Set<SJmoPgDetail> pgDtlSet = SJctrParityGroupUtility.getPgDtlFromPool(poolDtl,allPoolVolDtlList,allLdevDtlList,allPgDtlList);
				Set<SJmoPgDetail> pgDtlSetFromAddPoolVol = SJctrParityGroupUtility.getPgListFromLdevList(poolVolLdevDtlList, allPgDtlList);
				for(SJmoPgDetail pgDtlFromAddPoolVol : pgDtlSetFromAddPoolVol){
					pgDtlSet.add(pgDtlFromAddPoolVol);
				}
				for(SJmoPgDetail pgDtl : pgDtlSet){

					// Groups already in virtual mode need no edit and are left out.
					if(!pgDtl.getBVirtMode()){

						try {
							// The flag is set on a clone so the cached parity group objects stay
							// unchanged.
							SJmoPgDetail clonePG = (SJmoPgDetail)pgDtl.clone();
							this.pgFromPoolMap.put(clonePG, poolDtl);
							clonePG.setBVirtMode(true);
							this.pgDetailList.add(clonePG);
						} catch (CloneNotSupportedException e) {
							// A group that cannot be cloned is only logged and left out of the
							// edit.
							SJctrLogUty.warn(this.getClass().getSimpleName(),"setApplyList","CloneNotSupportedException",e);
						}
					}
				}
			}
		}
	}

	@Override
	public boolean hasApplyResult()
	{
		return true;
	}

	/**
	 * Combines the results of the pool expansion and of the parity group edits.
	 *
	 * @return error lists of the pool expansion and of the parity group edits
	 */
	@Override
	protected List<List<SJctrError>> getResultDataEx()
	{
		SJctrError exPoolErr = null;
		SJctrError edPgErr = null;
		int iExPoolErrCode = 0;
		int iEdPGErrCode = 0;
		List exPoolErrList = new ArrayList();
		List edPgErrList = new ArrayList();
		List resultErrList = new ArrayList();

		// Only the first error list of the expansion controller is used.
		exPoolErrList = this.exPoolAC.getResultDataEx().get(0);

		// With no collected parity groups the second list stays empty.
		if(pgDetailList.size() != 0){
			/*--- Map parity group errors to the pools they belong to ---*/
			edPgErrList = this.edPGAC.getPoolErrFromPGError(this.edPGAC.getResultData(),this.pgFromPoolMap,this.pgDetailList);
		}

		resultErrList.add(exPoolErrList);
		resultErrList.add(edPgErrList);

		exPoolErr = this.exPoolAC.getError();
		edPgErr = this.edPGAC.getError();

		iExPoolErrCode = exPoolErr.getError();
		iEdPGErrCode = edPgErr.getError();

		// An expansion error takes precedence; a parity group code of -1 counts as no error, like
		// 0, and only when neither reports does the merged list become the apply result.
		if(iExPoolErrCode != 0){
			this.setError(exPoolErr);
		}else if((iEdPGErrCode != -1) && (iEdPGErrCode != 0)){
			this.setError(edPgErr);
		}else{
			super.setApplyResult(resultErrList);
		}

		return resultErrList;
	}

	/**
	 * Applies the pool expansion, then switches the collected parity groups to virtual mode.
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier)
	{
		Object exPoolResultObj = null;
		Object edPGResultObj = null;
		ArrayList exPoolDataList = new ArrayList();
		ArrayList edPGDataList = new ArrayList();
		SJctrError error = null;

		// A missing supplier fails at once, before anything is sent.
		if(supplier == null){
			throw new NullPointerException();
		}

		try{
			exPoolDataList = this.exPoolAC.getSetList();
			// The expansion is sent first and its result is stored in its controller before the
			// parity group edit is built.
			exPoolResultObj = supplier.applyStart(this.getLockId(), exPoolDataList);
			this.exPoolAC.setApplyResult(exPoolResultObj);
			if(this.pgDetailList.size() != 0){
				List<SJctrPGDetail> ctrPgDetailList = new ArrayList<SJctrPGDetail>();
				for(SJmoPgDetail pgDtl : pgDetailList){
					SJctrPGDetail ctrpgDtl = new SJctrPGDetail();
					// Each cloned group is wrapped in the detail type the edit controller expects.
					ctrpgDtl.setPGDetail(pgDtl);
					ctrPgDetailList.add(ctrpgDtl);
				}
				this.edPGAC.setWizardSetData(ctrPgDetailList);
				this.edPGAC.setApplyList(true,false,1);
				edPGDataList = this.edPGAC.getSetList();
				edPGResultObj = supplier.applyStart(this.getLockId(), edPGDataList);
				this.edPGAC.setApplyResult(edPGResultObj);
			}
		}catch(Exception e){
			SJctrLogUty.warn(this.getClass().getSimpleName(),"applyStart","exception",e);
			error = SJctrError.parseError(e);
			this.setError(error);
		}
	}
}
