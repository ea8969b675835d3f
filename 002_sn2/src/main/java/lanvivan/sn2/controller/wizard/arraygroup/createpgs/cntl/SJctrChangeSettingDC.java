/*
 * Lets the user change settings on parity groups (PGs) picked earlier in a wizard: the initial PG
 * ID (FB4 and PG numbers), CLPR, encryption, virtualization mode and auto copy-back mode.
 * checkConstructData reads the cached candidate PG info and the selected PGs, works out the value
 * the selected PGs share for each setting, and fills the input models with it. checkEndData checks
 * the input against those values, adds the other members of any scattered PG to the selection, and
 * rejects encryption and virtualization both being on. It then rewrites the cached PG, encryption
 * and scattered lists in place and stores them back. A setting is applied only when its checkbox
 * is selected.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsAutoCopyBackModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsCachePartitionModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsEncryptionModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsInitialParityGroupIdModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditPGsVirtModeModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;

public class SJctrChangeSettingDC extends SJctrDialogDataController {
	private SJctrCreatePGsInitialParityGroupIdModel initialPGId;
	private SJctrCreatePGsCachePartitionModel cachePartition;
	private SJctrCreatePGsEncryptionModel encryption;
	private SJctrEditPGsVirtModeModel virtualization;
	private SJctrCreatePGsAutoCopyBackModel autoCopyBack;
	private SJctrCheckBoxDataModel pgIdCheckBox;
	private SJctrCheckBoxDataModel clprCheckBox;
	private SJctrCheckBoxDataModel encCheckBox;
	private SJctrCheckBoxAreaDataModel vmCheckBox;
	private SJctrCheckBoxDataModel autoCopybaxkCheckBox;
	/**
	 * Each isXxxSame flag is true when every selected PG's representative has the same value for
	 * that setting; isValidInput uses them to reject input that changes nothing.
	 */
	private boolean isEncSame;
	private boolean isVMSame;
	private boolean isCopybackSame;
	private boolean isClprSame;
	private boolean isInitFb4PgIdSame;
	/**
	 * Reference values come from the representative of the first selected PG in
	 * checkConstructData; isValidInput compares the input against them.
	 */
	private int initEncValue;
	private boolean initVMValue;
	private int initCopybackValue;
	private short initClprValue;
	private int initFb4Value;
	private int initPgIdValue;

	/**
	 * @exception SJcException
	 */
	public SJctrChangeSettingDC() throws SJcException {
		super(33595538);
		// The models are registered here, so they exist before either check method reads them.
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("PG", "TSK_DD92");
	}

	/**
	 * Each setting model is paired with a checkbox model. Virtualization uses an area checkbox
	 * model, which is read through isSelectCheckBox rather than isSelect.
	 */
	private void initDataModel() {
		// Initial Parity Group ID
		initialPGId = new SJctrCreatePGsInitialParityGroupIdModel();
		addDataObjectModel("COM_INITIAL_PG_ID", initialPGId);
		// Initial Parity Group ID Checkbox
		pgIdCheckBox = new SJctrCheckBoxDataModel();
		addDataObjectModel("COM_PGID_CHECKBOX", pgIdCheckBox);
		// Cache Partition
		cachePartition = new SJctrCreatePGsCachePartitionModel();
		addDataObjectModel("COM_CACHE_PARTITION", cachePartition);
		// Cache Partition Checkbox
		clprCheckBox = new SJctrCheckBoxDataModel();
		addDataObjectModel("COM_CLPR_CHECKBOX", clprCheckBox);
		// Encryption
		encryption = new SJctrCreatePGsEncryptionModel();
		addDataObjectModel("COM_ENCRYPTION", encryption);
		// Encryption Checkbox
		encCheckBox = new SJctrCheckBoxDataModel();
		addDataObjectModel("COM_ENCRYPTION_CHECKBOX", encCheckBox);
		// Virtalization Mode
		virtualization = new SJctrEditPGsVirtModeModel();
		addDataObjectModel("COM_VIRTUALIZATION", virtualization);
		// Virtalization Mode Checkbox
		vmCheckBox = new SJctrCheckBoxAreaDataModel();
		addDataObjectModel("COM_VIRTUALIZATION_CHECKBOX", vmCheckBox);
		// Auto CopyBack Mode
		autoCopyBack = new SJctrCreatePGsAutoCopyBackModel();
		addDataObjectModel("COM_AUTO_COPYBACK", autoCopyBack);
		// Auto CopyBack Mode Checkbox
		autoCopybaxkCheckBox = new SJctrCheckBoxDataModel();
		addDataObjectModel("COM_AUTO_COPYBACK_CHECKBOX", autoCopybaxkCheckBox);
		// Footer
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public boolean checkEndData() {
		// Bad input throws an exception instead of returning false, so this method only ever
		// returns true.
		if (!isValidInput()) {
			SJctrLogUty.warn(this.getClass().getName(), "checkEndData", "User input is not correct");
			throw SJctrParityGroupUtility.createPgException(205099);
		}
		
		// Only the first entry is used; checkConstructData has already required exactly one. The
		// objects in this list are changed in place and put back at the end.
		List<SJctrParityGroupUtility.CandidatePgInfo> pgInfos = SJctrParityGroupUtility.getModifiableCache(this, "KEY_CANDIDATE_PGINFO");
		SJctrParityGroupUtility.CandidatePgInfo pgInfo = pgInfos.get(0);
		
		List<SJmoPgDetail> selectedPgs = SJctrParityGroupUtility.getModifiableCache(this, "KEY_SELECTED_PGS");

		List<SJmoPgScatteredInfo> scatlist = pgInfo.getScattered();
		// scatMap maps an old scattered member's index key to the key of its new scattered entry.
		// scatIndexMap maps a new entry's key to its position in scatlist. new_ScatList gathers
		// the replacement entries.
		Map<String, String> scatMap = new HashMap<String, String>();
		Map<String, Integer> scatIndexMap = new HashMap<String, Integer>();
		ArrayList<SJmoPgScatteredInfo> new_ScatList = new ArrayList<SJmoPgScatteredInfo>();
		
		// The insertion-ordered set drops duplicates, and its size is the number of PG IDs needed.
		// Every later loop treats a PG as affected only if its index is in this set.
		Set<Integer> pgIndexes = new LinkedHashSet<Integer>();
		for (SJmoPgDetail pg : selectedPgs) {
			pgIndexes.add(pg.getIndex());
		}
		// Search Scattered Parity Group
		for (SJmoPgScatteredInfo pgscat : scatlist) {
			for (SJmoPgDetail selpg : selectedPgs) {
				// Is Scattered PG?
				if ((selpg.getPG() == pgscat.getPG()) && (selpg.getFB4() == pgscat.getFB4())) {
					List<SJmoPgIndex> scatteredPgs = (List<SJmoPgIndex>)pgscat.getAlPgIndex();
					for (SJmoPgIndex memberPg : scatteredPgs) {
						if (!pgIndexes.contains(memberPg.getIndex())) {							
							pgIndexes.add(memberPg.getIndex());
						}
					}
					break;
				}
			}
		}
		
		// Collect PGs that are already in use
		List<SJmoPgDetail> used = new ArrayList<SJmoPgDetail>();
		List<SJmoPgDetail> createdPgs = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		used.addAll(createdPgs);
		for (SJmoPgDetail candidate : pgInfo.getPgs()) {
			if (!pgIndexes.contains(candidate.getIndex())) {
				used.add(candidate);
			}
		}
		
		String outpg = "";
		String outenc = "";
		String outvm = "";
		String outcb = "";
		boolean prtflg = false;
		// Each element is an {FB4, PG} pair, used in order by the pgid counter in the update loop.
		List<int[]> unusedPgIds = new ArrayList<int[]>();
		if (pgIdCheckBox.isSelect() == true) {
			int initFb4 = initialPGId.getInputFb4();
			int initPgid = initialPGId.getInputPgid();
			int maxFb4 = initialPGId.getFb4MaxValue();
			int maxPgid = initialPGId.getPgidMaxValue();
			List<SJmoRscUtilInnerPg> wkInPgList = (List<SJmoRscUtilInnerPg>)getCache(SJctrCreatePGsDC.KEY_CLASS_INNERPG_UTIL);
			SJmoRscUtilInnerPg wkInPg = wkInPgList.get(0);
			// Asks for one free ID per affected PG, starting at the entered FB4-PG and bounded by
			// the model's maximum values.
			unusedPgIds = SJctrParityGroupUtility.findUnusedPg(pgIndexes.size(), initFb4, initPgid, maxFb4, maxPgid, used, wkInPg, pgIndexes);
			// If there are too few free IDs, this throws before anything has been changed, so the
			// cache stays untouched.
			if (unusedPgIds.size() != pgIndexes.size()) {
				SJctrLogUty.warn(this.getClass().getName(), "checkEndData", "PG ID is not enough");
				throw SJctrParityGroupUtility.createPgException(206176);
			}
			outpg = " PG:" + initFb4 + "-" + initPgid;
			prtflg = true;
		}
		
		int inputAutoCopyBackValue = autoCopyBack.getInputAutoCopyBackValue();
		int inputEncryptionValue = encryption.getInputEncryptionValue();		
		int inputVMValue = virtualization.getInputVirtModeValue();
		short inputClpr = cachePartition.getInputClpr();
		
		// Is Encrypt and VM check?
		if ((encCheckBox.isSelect() == true) && (vmCheckBox.isSelectCheckBox() == true)) {
			// both selected, check one time
			if ((inputEncryptionValue == 1) && (inputVMValue == 1)) {
				SJctrLogUty.warn(this.getClass().getName(), "checkEndData", "User input is not correct");
				throw SJctrParityGroupUtility.createPgException(205210);
			}
		} else if ((encCheckBox.isSelect() == true) || (vmCheckBox.isSelectCheckBox() == true)) {
			// PG details and encryption infos are matched by position, so the two lists must stay
			// the same length and order.
			for (int i=0; i<pgInfo.getPgs().size(); i++) {
				SJmoPgDetail pg = pgInfo.getPgs().get(i);
				SJmoPgEncryptionInfo enc = pgInfo.getPgEncs().get(i);
				// Only check selected PG
				if (pgIndexes.contains(pg.getIndex()) == true) {
					if (((encCheckBox.isSelect() == true) && (inputEncryptionValue == 1) && (pg.getBVirtMode() == true))
							|| ((vmCheckBox.isSelectCheckBox() == true) && (inputVMValue == 1) && (enc.getEncrypt() == 1))) {
						SJctrLogUty.warn(this.getClass().getName(), "checkEndData", "User input is not correct");
						throw SJctrParityGroupUtility.createPgException(205210);
					}
				}
			}
		}
		// Update PG
		int pgid = 0;
		for (int i=0; i<pgInfo.getPgs().size(); i++) {
			SJmoPgDetail pg = (SJmoPgDetail)pgInfo.getPgs().get(i);
			SJmoPgEncryptionInfo enc = (SJmoPgEncryptionInfo)pgInfo.getPgEncs().get(i);
			// Selected PG?
			if (pgIndexes.contains(pg.getIndex()) == true) {
				// These settings change the existing objects. They are set before any ID
				// replacement so that the copy made below keeps them.
				if (encCheckBox.isSelect() == true) {
					enc.setEncrypt(inputEncryptionValue);								
				}
				if (vmCheckBox.isSelectCheckBox() == true) {
					boolean bInputVMValue = (inputVMValue == 1);
					pg.setBVirtMode(bInputVMValue);
				}
				if (clprCheckBox.isSelect() == true) {
					pg.setCLPR(inputClpr);
				}
				if (autoCopybaxkCheckBox.isSelect() == true) {
					pg.setCopybackMode(inputAutoCopyBackValue);
				}
				if (pgIdCheckBox.isSelect() == true) {
					// Get Data (FB4-PG)
					int ifb4 = pg.getFB4();
					int ipg  = pg.getPG();
					// Set Copied PG Data (FB4-PG)
					int new_ifb4 = unusedPgIds.get(pgid)[0];
					int new_ipg  = unusedPgIds.get(pgid)[1];
					// Replace PG Data
					SJmoPgDetail newPg = getNewPgDetailData(pg, new_ifb4, new_ipg);
					// Removing and inserting at the same position keeps the PG list lined up with
					// the encryption list.
					pgInfo.getPgs().remove(i);
					pgInfo.getPgs().add(i, newPg);
					// Replace Encryption Data
					enc.setFB4(new_ifb4);
					enc.setPG(new_ipg);
					// The encryption info is given the new ID, then copied into a fresh object
					// that replaces it at the same position.
					SJmoPgEncryptionInfo newEnc = getNewPgEncryptionInfoData(enc);
					pgInfo.getPgEncs().remove(i);
					pgInfo.getPgEncs().add(i, newEnc);
					// Replace Scattered PG				
					if (scatlist.size() > 0) {
						// Search top-pg key
						String topPgIndexKey = scatMap.get(pg.getIndexKey());
						
						if (topPgIndexKey != null) {
							// TopPG is Scattered PG
							for (int j=0; j<new_ScatList.size(); j++) {
								SJmoPgScatteredInfo new_scat = new_ScatList.get(j);
								if (new_scat.getIndexKey() == topPgIndexKey) {
									ArrayList<SJmoPgIndex> new_pgs = (ArrayList<SJmoPgIndex>)new_scat.getAlPgIndex();
									new_pgs.add(newPg);
									break;
								}
							}
						} else {
							// TopPG is not Scattered PG
							for (int j=0; j<scatlist.size(); j++) {
								SJmoPgScatteredInfo scat = pgInfo.getScattered().get(j);
								if ((scat.getFB4() == ifb4) && (scat.getPG() == ipg)) {
									SJmoPgScatteredInfo newScat = getNewPgScatteredInfoData(scat, newPg);
									// Add scat information and MAP
									scatIndexMap.put(newPg.getIndexKey(), j);
									
									// Add pg information and MAP
									ArrayList<SJmoPgIndex> pgs = (ArrayList<SJmoPgIndex>)scat.getAlPgIndex();
									for (int k=0; k<pgs.size(); k++) {
										scatMap.put(pgs.get(k).getIndexKey(), newScat.getIndexKey());
									}
									new_ScatList.add(newScat);
									break;
								}
							}							
						}

					}
				}
				pgid = pgid + 1;
			}
		}
		
		// Update Scattered PG
		if (new_ScatList.size() > 0) {
			for (SJmoPgScatteredInfo new_scatInfo : new_ScatList) {
				int index = scatIndexMap.get(new_scatInfo.getIndexKey());
				scatlist.remove(index);
				scatlist.add(index, new_scatInfo);				
			}
		}
				
		// The changed candidate list goes back under the same key for later wizard steps.
		putCache("KEY_CANDIDATE_PGINFO", pgInfos);
		
		//Log
		if (encCheckBox.isSelect() == true) {
			outenc = " Encryption:" + ((inputEncryptionValue == 1) ? "Enable" : "Disable");			
			prtflg = true;
		}		
		if (vmCheckBox.isSelectCheckBox() == true) {
			outvm = " Virtualization Mode:" + ((inputVMValue == 1) ? "Enable" : "Disable");	
			prtflg = true;
		}		
		if (autoCopybaxkCheckBox.isSelect() == true) {
			// Copy-back is compared with the utility's enabled constant, while encryption and
			// virtualization treat 1 as enabled.
			outcb = " Copy-back-Mode:" + ((inputAutoCopyBackValue == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) ? "Enable" : "Disable");			
			prtflg = true;
		}			
		if (prtflg == true) {
			SJctrLogUty.info(this.getClass().getSimpleName(), "checkEndData", "Change Settings Request" + outpg + outenc + outvm + outcb);
		}
		return true;
	}

	/**
	 * Get NewData for SJmoPgEncryptionInfo
	 * @param  Object SJmoPgEncryptionInfo
	 * @return Object SJmoPgEncryptionInfo
	 */
	private SJmoPgEncryptionInfo getNewPgEncryptionInfoData(SJmoPgEncryptionInfo enc) {
		// Copies only the encrypt flag, FB4 and PG into a fresh object.
		SJmoPgEncryptionInfo newEnc = new SJmoPgEncryptionInfo();
		newEnc.setEncrypt(enc.getEncrypt());
		newEnc.setFB4(enc.getFB4());
		newEnc.setPG(enc.getPG());
		return newEnc;
	}

	/**
	 * Get NewData for SJmoPgDetail
	 * @param  Object SJmoPgDetail , FB4 and PG
	 * @return Object SJmoPgDetail
	 */
	private SJmoPgDetail getNewPgDetailData(SJmoPgDetail pg, int iFB4, int iPG) {
		// The new object gets the given FB4 and PG, and only the attributes listed here are copied
		// from the old PG.
		SJmoPgDetail newPg = new SJmoPgDetail();
		newPg.setFB4(iFB4);		
		newPg.setPG(iPG);
		newPg.setCLPR(pg.getCLPR());
		newPg.setRaidLevel(pg.getRaidLevel());
		newPg.setBVirtMode(pg.getBVirtMode());
		newPg.setBVirtSupport(pg.getBVirtSupport());
		newPg.setCopybackMode(pg.getCopybackMode());
		newPg.setBaseEmulationType(pg.getBaseEmulationType());
		newPg.setDriveType(pg.getDriveType());
		newPg.setHDDrpm(pg.getHDDrpm());
		newPg.setHDDType(pg.getHDDType());
		return newPg;
	}

	/**
	 * Get NewData for SJmoPgScatteredInfo
	 * @param  Object SJmoPgScatteredInfo ,SJmoPgDetail
	 * @return Object SJmoPgScatteredInfo
	 */
	private SJmoPgScatteredInfo getNewPgScatteredInfoData(SJmoPgScatteredInfo scat, SJmoPgDetail newPg) {
		// The new scattered entry takes the new PG's ID and starts with that PG as its only
		// member; checkEndData adds the other members.
		SJmoPgScatteredInfo newInfo = new SJmoPgScatteredInfo();
		newInfo.setFB4(newPg.getFB4());
		newInfo.setPG(newPg.getPG());
		ArrayList<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>();
		pgList.add(newPg);
		newInfo.setAlPgIndex(pgList);
		return newInfo;
	}
	
	/**
	 * First, a checked setting with the value -1 (no choice made) fails. Second, a checked setting
	 * whose value equals the value all selected PGs share also fails. For example, if every
	 * selected PG has encrypt 1 and the user picks 1 again, this returns false.
	 */
	private boolean isValidInput() {
		// Is Pgid Initial Parity GroupID Input check
		boolean pgIdChecked = pgIdCheckBox.isSelect(); 
		int inputFb4Value = initialPGId.getInputFb4();
		int inputPgIdValue = initialPGId.getInputPgid();
		if (pgIdChecked && ((inputFb4Value == -1) || (inputPgIdValue == -1))) {
			return false;
		}		
		
		// Is AutoCopyBack input check
		boolean autoCopybackChecked = autoCopybaxkCheckBox.isSelect();
		int inputAutoCopyBackValue = autoCopyBack.getInputAutoCopyBackValue();
		if (autoCopybackChecked && ((inputAutoCopyBackValue == -1))) {
			return false;
		}			
		
		// Is Encryption input check
		boolean encChecked = encCheckBox.isSelect();
		int inputEncryptionValue = encryption.getInputEncryptionValue();
		if (encChecked && ((inputEncryptionValue == -1))) {
			return false;
		}
		
		// Is VMode input check
		boolean vmChecked = vmCheckBox.isSelectCheckBox();
		int inputVMValue = virtualization.getInputVirtModeValue();
		if (vmChecked && ((inputVMValue == -1))) {
			return false;
		}
		
		// Is CLPR input check
		boolean clprChecked = clprCheckBox.isSelect();
		short inputClprValue = cachePartition.getInputClpr();
		if (clprChecked && (inputClprValue == -1)) {
			return false;
		}
				
		// Is value changed check
		if (pgIdChecked && (isInitFb4PgIdSame && (inputFb4Value == initFb4Value)) && (isInitFb4PgIdSame && (inputPgIdValue == initPgIdValue))) {
			return false;
		}
		
		if (autoCopybackChecked && (isCopybackSame && (inputAutoCopyBackValue == initCopybackValue))) {
			return false;
		}

		if (encChecked && (isEncSame && (inputEncryptionValue == initEncValue))) {
			return false;
		}
		
		// Virtualization is compared as a boolean: an input of 1 means true.
		boolean bInputVMValue = (inputVMValue == 1);
		if (vmChecked && (isVMSame && (bInputVMValue == initVMValue))) {
			return false;
		}

		if (clprChecked && (isClprSame && (inputClprValue == initClprValue))) {
			return false;
		}
	
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// There must be exactly one candidate entry and at least one selected PG; otherwise an
		// internal exception is thrown.
		List<SJctrParityGroupUtility.CandidatePgInfo> pgInfo = SJctrParityGroupUtility.getModifiableCache(this, "KEY_CANDIDATE_PGINFO");
		if (pgInfo == null || pgInfo.size() != 1) {
			SJctrLogUty.warn(this.getClass().getName(), "checkConstructData", "pgInfo is empty");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		
		// Get selected PG list.
		List<SJmoPgDetail> selectedPg = SJctrParityGroupUtility.getModifiableCache(this, "KEY_SELECTED_PGS");
		if (selectedPg == null || selectedPg.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getName(), "checkConstructData", "selectedPg is empty");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		
		List<SJmoClprInfo> clprs = SJctrParityGroupUtility.getCache(this, SJmoGetClprInfo.class);
		// The scattered info is keyed by PG index. The representative of the first selected PG
		// provides the reference value for each setting.
		Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> scatteredPgInfo = SJctrParityGroupUtility.createScatteredPgInfo(pgInfo.get(0), clprs);
		SJctrParityGroupUtility.PgPdevInfo representativePg = scatteredPgInfo.get(selectedPg.get(0).getIndex()).getRepresentativePg();
		initEncValue = representativePg.getEnc().getEncrypt();
		initVMValue = representativePg.getPg().getBVirtMode();
		initCopybackValue = representativePg.getPg().getCopybackMode();
		initClprValue = representativePg.getPg().getCLPR();
		
		// Each flag starts true and is ANDed over every selected PG, so a single different value
		// clears it. isVMActive becomes false if any representative lacks virtualization support.
		isEncSame = true;
		isVMSame = true;
		isCopybackSame = true;
		isClprSame = true;
		boolean isVMActive = true;
		for (SJmoPgDetail pg : selectedPg) {
			SJctrParityGroupUtility.ScatteredPgInfo info = scatteredPgInfo.get(pg.getIndex());
			isEncSame &= (info.getRepresentativePg().getEnc().getEncrypt() == initEncValue);
			isVMSame  &= (info.getRepresentativePg().getPg().getBVirtMode() == initVMValue);
			isCopybackSame &= (info.getRepresentativePg().getPg().getCopybackMode() == initCopybackValue);
			isClprSame &= (info.getRepresentativePg().getPg().getCLPR() == initClprValue);
			if (!info.getRepresentativePg().getPg().getBVirtSupport()) {
				isVMActive = false;
			}
		}
		
		SJcRoleResourceContainer roleResource = getOwner().getAuthorizeContainer().getRoleResourceContainer();
		SJctrLicenseContainer license = getOwner().getAuthorizeContainer().getLisenceContainer();
		
		// Check which enable to edit
		encryption.setEditable(
				roleResource.checkAuthority(46) 
				&& license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION) 
				&& encryption.checkPolicy(this)
		);
		// A shared value is filled in; otherwise the model keeps its own default.
		if (isEncSame) {
			encryption.setInputEncryptionValue(initEncValue);
		}
		encryption.setDirtyAll();
		
		// If any selected PG lacks virtualization support, both the virtualization checkbox and
		// its input are disabled.
		if (!isVMActive) {
			vmCheckBox.setEnableCheckBox(false);
			virtualization.setEnable(false);
		}
		if (isVMSame) {
			virtualization.setInputVirtModeValue(initVMValue);
		}
		vmCheckBox.setDirtyAll();
		virtualization.setDirtyAll();
		
		if (isCopybackSame) {
			autoCopyBack.setInputCopybackValue(initCopybackValue);
			autoCopyBack.setDirtyAll();
		}

		// Both branches reload the CLPR choices, but only a shared CLPR is preselected.
		if (isClprSame) {
			cachePartition.refreshData(clprs);
			cachePartition.setInputClpr(initClprValue);
			cachePartition.setDirtyAll();
		} else {
			cachePartition.refreshData(clprs);
			cachePartition.setDirtyAll();
		}
		
		//Initial Parity Group ID
		//One selected parity group
		isInitFb4PgIdSame = (selectedPg.size() == 1);
		if (isInitFb4PgIdSame) {
			initFb4Value = representativePg.getPg().getFB4();
			initPgIdValue = representativePg.getPg().getPG();
			initialPGId.setInputFb4(initFb4Value);
			initialPGId.setInputPgid(initPgIdValue);
		} else {
			initFb4Value = -1;
			initPgIdValue = -1;
		}
		// The ID model is refreshed after its inputs are set, then marked dirty.
		initialPGId.refreshData();
		initialPGId.setDirtyAll();
	
		return true;
	}
}
