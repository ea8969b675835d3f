/*
 * Checks a host-group deletion request that a wizard has gathered in its cache. When every
 * selected port/host group passes, it builds the data for the confirmation screen.
 * constructConfirmData reads the selected SJctrPortHGIndex list, the resource-group list and the
 * port LUN data from the cache, then runs resource-group and LDEV resource-group checks.
 * checkDelHGData then checks that each host group exists and that no path LDEV carries the guard
 * bit. Any failure opens an error dialog listing each failing row and throws. getModelDirect names
 * the six data kinds those cache reads expect, and the three list fields are filled during
 * constructConfirmData before being handed to SJctrDelHGConfirmData.
 */
package lanvivan.sn2.controller.wizard.lunm.delhg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Sub wizard for deleting host groups; its only real work happens in constructConfirmData, which
 * either throws an SJcException carrying an error display or registers an apply action with the
 * confirmation screen.
 */
public class SJctrDelHGSubWizard extends SJctrSubWizard {

	public static final String TITLE = "DELETE_HG";

	/**
	 * Used to look up the related display that the apply action is attached to once all checks
	 * pass.
	 */
	private static final Class<?> CONFIRM_DC = SJctrDelHGConfirmDC.class;	// HG削除画面
	
	/**
	 * Key of the parent screen's table model; both check methods read its selected rows so a
	 * failure can be mapped back to the row the user picked.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	
	// 削除対象Port HostGroup リスト（SJctrDelHGConfirmData に渡します）
	private List<SJctrPortHostGroupTableKey> targetTblKeyList = null;
	/**
	 * Sorted port details for the target ports, with one entry per port even when several host
	 * groups share it.
	 */
	private List<SJmoPortDetail> targetPortDtlList = null;
	/**
	 * Sorted so that constructConfirmData can binary-search it by port.
	 */
	private List<SJmoPortAttributeInfo> targetPortAtrList = null;
	

	/**
	 * Error codes passed as the third SJctrError argument: ERR1 for missing or invalid cache
	 * input, ERR2 when the port is absent from host group info, ERR3 when the host group is not on
	 * the port, ERR4 for a guarded LDEV, ERR5 and SysRSG_HG for the host-group resource-group
	 * checks, and ERR6 for the LDEV resource-group check.
	 */
	public static int DELHG_ERR1 = 107001;
	public static int DELHG_ERR2 = 106501;
	public static int DELHG_ERR3 = 106502;
	public static int DELHG_ERR4 = 108016;
	public static int DELHG_ERR5 = 105297;
	public static int DELHG_ERR6 = 105298;
	public static int DELHG_ERR_SysRSG_HG = 205164;

	@Override
	public SJctrError checkInitParam(Object param) {
		// Accepts any parameter; no error is ever returned here.
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		
		// A null or empty target list, or any element that is not an SJctrPortHGIndex, raises
		// DELHG_ERR1 before anything else is read, which makes the unchecked cast further down
		// hold.
		List<?> targetList = wizard.getCache("SELECTDELHG");	// 削除対象HostGroupリスト

		if(targetList==null) {
			SJctrError err = new SJctrError(10,22,DELHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		if(targetList.size()==0) {
			SJctrError err = new SJctrError(10,22,DELHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		
		for(Object hgObj: targetList ) {
			if(!(hgObj instanceof SJctrPortHGIndex)) {
				SJctrError err = new SJctrError(10,22,DELHG_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// Only the first element of the resource-group cache is used; a missing or empty list
		// raises DELHG_ERR1.
		List rsgDetailList = wizard.getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0){
			SJctrError err = new SJctrError(10,22,DELHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0)); 
		
		// The port LUN list may be empty but not null.
		List portLunList = wizard.getCache(SJmoGetPortLunInfo.class);
		if(portLunList==null) {
			SJctrError err = new SJctrError(10,22,DELHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// hgIndex, ldevIndex and portIndex are reused as probes across iterations; each setter
		// overwrites the previous target's values.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		List<SJctrPortHGIndex> targetPortHGIndexList = (List<SJctrPortHGIndex>)targetList;
		boolean result = true;
		
		
		SJctrDataController parentDC = wizard.getParentDC();
		// 元の画面で表示されているテーブルデータモデルを取得します。
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		SJctrError errInfo = null;

		// 元の画面で選択されている行オブジェクトをキーとして取得します。
		// HostGroup Index からテーブルのキーを探します
		List<Object> selectedRowList = parentTbl.getSelectedRowData();
		// Collects one entry per failure, so a target may add several entries through the LDEV
		// loop. errInfo keeps only the first error, and that error becomes the thrown exception.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(targetPortHGIndexList.size());
		SJmoPortIndex portIndex = new SJmoPortIndex();
		// portKind stays -1 when a port has no attribute entry, so such ports are still checked.
		byte portKind = -1;
		targetPortAtrList = getTargetPortAttribute(targetPortHGIndexList, wizard);
		for(SJctrPortHGIndex ptHgIndex : targetPortHGIndexList ) {
			portKind = -1;
			portIndex.setSPort(ptHgIndex.getPort());
			// Relies on the list being sorted in an order where an SJmoPortIndex compares against
			// its elements; a hit returns the position, and a miss returns a negative value and
			// only logs a warning.
			int search = Collections.binarySearch(this.targetPortAtrList, portIndex);
			if(search>=0) {
				SJmoPortAttributeInfo ptAttrInfo = this.targetPortAtrList.get(search);
				portKind = ptAttrInfo.getByPortKind();
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(),"getBasicDataList","SJmoPortAttributeInfo not found.");
			}
			// Targets skipped here get no resource-group checks in this loop, but checkDelHGData
			// still checks them.
			if(portKind==5) continue; // ポート種別5はチェック対象外
			hgIndex.setSPort(ptHgIndex.getPort());
			hgIndex.setSHostGroup(ptHgIndex.getHostGroup());
			
			// The host-group resource-group check runs first, then the system resource-group
			// check. Each ends this target with continue, so a target gets at most one of ERR5 or
			// SysRSG_HG and then no LDEV check.
			boolean rsgHgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
			if (!rsgHgFlg) {
				result = false;
				SJctrError err = new SJctrError(10,22,DELHG_ERR5);
				if( errInfo == null) errInfo= err;
				// getErrKeyData returns null when no selected row matches; the null key is still
				// added.
				SJctrPortHostGroupTableKey errKey = this.getErrKeyData(selectedRowList,ptHgIndex);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);
				errList.add(errData);
				continue;
			}
			
			boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
			if (sysRsgFlg) {
				result = false;
				SJctrError err = new SJctrError(10,22, DELHG_ERR_SysRSG_HG);
				if( errInfo == null) errInfo= err;
				SJctrPortHostGroupTableKey errKey = this.getErrKeyData(selectedRowList,ptHgIndex);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);
				errList.add(errData);
				continue;
			}
			
			
			// Reuses the port set in portIndex above; a port with no LUN entry has no paths, so no
			// LDEV check is needed.
			int index = Collections.binarySearch(portLunList, portIndex);
			
			if(index<0) continue;
			
			SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunList.get(index);
			ArrayList<SJmoPortLunDetail> pathDtlList = portLunInfo.getAlHostGroupLun(ptHgIndex.getHostGroup());
			
			// There is no break, so each LDEV that fails its resource-group check adds its own
			// error row for the same target.
			for(SJmoPortLunDetail pathDtl : pathDtlList) {
				ldevIndex.setLdevIndex(pathDtl.getSLDKC(),pathDtl.getSCU(),pathDtl.getSLDEV());

				int rsgId = rsgUtil.getRsgId(ldevIndex);
				boolean rsgLdevFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
				if (!rsgLdevFlg) {						
					SJctrLogUty.info(getClass().getSimpleName(), "constructConfirmData", "Extract Impossible Ldev RSG ID = " + rsgId);
					result = false;
					SJctrError err = new SJctrError(10,22, DELHG_ERR6);
						if( errInfo == null) errInfo= err;
						SJctrPortHostGroupTableKey errKey = this.getErrKeyData(selectedRowList,ptHgIndex);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);
						errList.add(errData);
				}
			}
		}
		
		// Errors from all targets are gathered before throwing, so the dialog shows every failing
		// row at once; the exception carries the first error and the dialog reference.
		if(!result) {

			// エラーメッセージを表示する画面を作成します
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class,null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) wizard.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// Throws on failure, and fills targetTblKeyList, which the confirm data reads next; this
		// call must stay before the confirm data is built.
		checkDelHGData(targetPortHGIndexList,wizard);

		targetPortDtlList = this.getTargetPortDtl(targetPortHGIndexList, wizard);
		targetPortAtrList = this.getTargetPortAttribute(targetPortHGIndexList, wizard);
		
		SJctrDelHGConfirmData confirmData = new SJctrDelHGConfirmData();
		confirmData.setPortHGList(this.targetTblKeyList);
		confirmData.setPortDetailList(this.targetPortDtlList);
		confirmData.setPortAttributeList(this.targetPortAtrList);
		confirmData.setAllRsgList(rsgDetailList);
		// 確認画面へ引き渡すためにCache領域に入れる
		List<SJctrDelHGConfirmData> confirmDataList = new ArrayList<SJctrDelHGConfirmData>();
		confirmDataList.add(confirmData);
		// Stored as a one-element list under the confirm data class key so the confirmation screen
		// can find it.
		wizard.putCache(SJctrDelHGConfirmData.class, confirmDataList);	// 削除対象オブジェクトを画面制御データへ渡します
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrDelHGAC ac = new SJctrDelHGAC();
		

		SJctrRelatedDispDataObject wizardWindowRelateDisp =  uc.getRelatedDispData(SJctrWizardWindowDC.class);
		
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		// Reads back the single element just stored so the apply action gets the table key list
		// from the confirm data.
		confirmData = (SJctrDelHGConfirmData)confirmDataList.get(0);
		List portHGTblKeyList = confirmData.getPortHGTblKeyList();
		ac.setApplyList(portHGTblKeyList);

		// Links the apply action to the confirmation display, which the wizard then shows.
		wizard.addConfirmData(ac,related);

	}
	
	/**
	 * Looks up each target port in the port detail cache by binary search and drops ports that are
	 * not found. The HashSet merges ports shared by several host groups; for example, targets
	 * 1A/0, 1A/1 and 2B/0 give two details. The result is then sorted.
	 */
	private List<SJmoPortDetail> getTargetPortDtl(List<SJctrPortHGIndex> portHGIndexList,SJctrWizardWindowDC wizard) {
		ArrayList<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>(portHGIndexList.size());
		
		List portDtlList = wizard.getCache(SJmoGetPortDetail.class);
		Set<SJmoPortDetail> portDtlSet = new HashSet<SJmoPortDetail>(portHGIndexList.size());
		
		for(SJctrPortHGIndex ptHG : portHGIndexList) {
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(ptHG.getPort());
			int index = Collections.binarySearch(portDtlList, portIndex);
			
			if(index<0) continue;
			
			portDtlSet.add((SJmoPortDetail) portDtlList.get(index));
		}
		retList.addAll(portDtlSet);
		Collections.sort(retList);
		return retList;
	}

	/**
	 * Same pattern as getTargetPortDtl, applied to the attribute cache. Sorting the result lets
	 * constructConfirmData binary-search it with an SJmoPortIndex.
	 */
	private List<SJmoPortAttributeInfo> getTargetPortAttribute(List<SJctrPortHGIndex> portHGIndexList,SJctrWizardWindowDC wizard) {
		ArrayList<SJmoPortAttributeInfo> retList = new ArrayList<SJmoPortAttributeInfo>(portHGIndexList.size());
		
		List portAtrList = wizard.getCache(SJmoGetPortAttributeInfo.class);
		Set<SJmoPortAttributeInfo> portDtlSet = new HashSet<SJmoPortAttributeInfo>(portHGIndexList.size());
		
		for(SJctrPortHGIndex ptHG : portHGIndexList) {
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(ptHG.getPort());
			int index = Collections.binarySearch(portAtrList, portIndex);
			
			if(index<0) continue;
			
			portDtlSet.add((SJmoPortAttributeInfo) portAtrList.get(index));		
		}
		retList.addAll(portDtlSet);
		Collections.sort(retList);
		
		return retList;
	}
	
	/**
	 * Runs two passes, and the second runs only if the first found no failure. The first pass
	 * requires the port in the host group cache (ERR2) and the host group on that port (ERR3), and
	 * adds a table key for each match. The second pass reports ERR4 for the first guarded path
	 * LDEV of each target. Failures throw with an error dialog, so the method only returns true.
	 */
	private boolean checkDelHGData(List<SJctrPortHGIndex> portHGIndexList,SJctrWizardWindowDC wizard) {
		boolean result = true;
		SJctrError errInfo = null;
		
		SJctrDataController parentDC = wizard.getParentDC();
        // 元の画面で表示されているテーブルデータモデルを取得します。
        SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		
		// 元の画面で選択されている行オブジェクトをキーとして取得します。
		// HostGroup Index からテーブルのキーを探します
		List<Object> selectedRowList = parentTbl.getSelectedRowData();

		
		// Rebuilt on each call, so keys from an earlier run do not carry over into the confirm
		// data.
		this.targetTblKeyList = new ArrayList<SJctrPortHostGroupTableKey>(portHGIndexList.size());
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(portHGIndexList.size());
		
		// These three cache lists are binary-searched below, so they must be present and sorted by
		// port or LDEV index.
		List portHGList = wizard.getCache(SJmoGetPortHostGroupInfo.class);
		List portLunList = wizard.getCache(SJmoGetPortLunInfo.class);
		List ldevGDList = wizard.getCache(SJmoGetLdevGuardInfo.class);
		
		if(result) {	// portHostGroup のチェック
			for(SJctrPortHGIndex ptHG : portHGIndexList) {
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(ptHG.getPort());
				int index = Collections.binarySearch(portHGList, portIndex);
				
				if(index<0) {
					result = false;
					SJctrError err = new SJctrError(10,22,DELHG_ERR2);
					if( errInfo == null) errInfo= err;
					SJctrPortHostGroupTableKey errKey = this.getErrKeyData(selectedRowList,ptHG);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);
					errList.add(errData);
					continue;
				}
				
				SJmoPortHostGroupInfo portHGInfo = (SJmoPortHostGroupInfo)portHGList.get(index);
				ArrayList<SJmoHostGroupInfo> hgList = portHGInfo.getAlPortHostGroup();
				boolean hgEquip = false;
				for(SJmoHostGroupInfo hgInfo:hgList) {
					if(ptHG.getHostGroup() == hgInfo.getSHostGroup()) {
						hgEquip = true;
						SJctrPortHostGroupTableKey tblKey = new SJctrPortHostGroupTableKey(portHGInfo,hgInfo);
						this.targetTblKeyList.add(tblKey);
						break;
					}
				}
				if(!hgEquip) {
					result = false;
					SJctrError err = new SJctrError(10,22,DELHG_ERR3);
					if( errInfo == null) errInfo= err;
					SJctrPortHostGroupTableKey errKey = this.getErrKeyData(selectedRowList,ptHG);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);
					errList.add(errData);
				}
			}
		}
		if(result) {	// Ldev ガードの状態チェック
			for(SJctrPortHGIndex ptHG : portHGIndexList) {
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(ptHG.getPort());
				int index = Collections.binarySearch(portLunList, portIndex);
				
				if(index<0) continue;
				
				SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunList.get(index);
				ArrayList<SJmoPortLunDetail> pathDtlList = portLunInfo.getAlHostGroupLun(ptHG.getHostGroup());
				
				// An empty path list skips the guard check.
				if(pathDtlList.size()==0) continue;	// パスが未定義の場合はガードチェックの必要なし
				
				for(SJmoPortLunDetail pathDtl : pathDtlList) {
					SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
					ldevIndex.setLdevIndex(pathDtl.getSLDKC(),pathDtl.getSCU(),pathDtl.getSLDEV());
					// An LDEV with no guard entry is treated as not guarded.
					int guardIndex = Collections.binarySearch(ldevGDList, ldevIndex);
					if(guardIndex<0) continue;
					// For example, a status of 0x0C gives 0x0C & 8 == 8 and blocks deletion, while
					// 0x04 gives 0 and allows it.
					SJmoLdevGuardInfo ldevGDInfo = (SJmoLdevGuardInfo)ldevGDList.get(guardIndex);
					// ガード状態のビット 0x08 が立っていれば削除不可
					if((ldevGDInfo.getByLdevGuardStatus() & 8) == 8) {
						result = false;
						SJctrError err = new SJctrError(10,22,DELHG_ERR4);
						if( errInfo == null) errInfo= err;
						SJctrPortHostGroupTableKey errKey = this.getErrKeyData(selectedRowList,ptHG);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);
						errList.add(errData);
						// Stops after the first guarded LDEV, so each target adds at most one ERR4
						// row.
						break;
					}
				}
			}
		}
		if(!result) {

			// エラーメッセージを表示する画面を作成します
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class,null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) wizard.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		// Always true when reached, because every failure throws above.
		return result;
	}
	
	/**
	 * Scans the selected rows in order and builds an SJctrPortHGIndex from each row's port and
	 * host group. It returns the first row whose compareTo result with the target is 0, or null if
	 * none matches. Every selected row must be an SJctrPortHostGroupTableKey, or the cast fails.
	 */
	private SJctrPortHostGroupTableKey getErrKeyData(List selectRowDataList,SJctrPortHGIndex ptHGIndex) {
		SJctrPortHostGroupTableKey retData = null;
		for(Object selectRow : selectRowDataList) {
			SJctrPortHostGroupTableKey tblkey = (SJctrPortHostGroupTableKey)selectRow;
			SJctrPortHGIndex portHg = new SJctrPortHGIndex();
			portHg.setIndex(tblkey.getPortHostGroupInfo().getSPort(),tblkey.getHostGroupInfo().getSHostGroup());

			if (ptHGIndex.compareTo(portHg) == 0) {
				retData = tblkey;
				break;
			}
		}
		return retData;
	}
	

	@Override
	public Class<?>[] getClassList() {
		// An empty array, so no classes are listed.
		Class<?>[] clsList = new Class[]{};
		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		// Returns null rather than a role array.
		return null;
	}
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		// Task name guidance from the "COMMON" group under TITLE.
		return new SJctrGuidance("COMMON",TITLE);
	}
	@Override
	 public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Builds six get-direct requests, each with a null range and an empty filter, one for each
		// cache kind read by the checks above. The resource-group request uses an immutable empty
		// list.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		
		SJmoGetKind_IF kind = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		SJmoGetKind_IF kind1 = new SJmoGetPortDetail();
		SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2,range2,filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3,range3,filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		SJmoGetKind_IF kind4 = new SJmoGetLdevGuardInfo();
		SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4,range4,filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		SJmoGetKind_IF kind5 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range5 = null;
		List<SJmoSearchTerm_IF> filterList5 = Collections.emptyList();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5,range5,filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));
		
		return set;
	}
}
