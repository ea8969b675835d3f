/*
 * Collects the settings for editing external iSCSI target ports and turns the user's choices into
 * confirm data. getModelDirect adds a request for port iSCSI target path info, and
 * checkConstructData reads that list back from the cache under the same kind class. checkPortType
 * accepts only iSCSI ports. checkEndData clones each selected path's target port and overwrites
 * the queue depth, I/O timeout and path watch values whose checkboxes are ticked. It also gathers
 * the path info of each distinct initiator port and caches everything under
 * SJctrEditExtWwnsConfirmData for the confirm step.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrEditExtiSCSITargetDC extends SJctrEditExtWwnsDC {
	private static final int DISP_ID = 0x1102051;
	
	public static int EDITEXTWWNS_PTTYPE_IFIBRE = 0x3215F;
	
	private final String TITLE = SJctrEditExtiSCSITargetSubWizard.TITLE;
	
	/**
	 * Stays empty until checkConstructData succeeds; checkEndData binary-searches it, so its
	 * entries must be in the ascending order their own compareTo defines.
	 */
	private List<SJmoPortIscsiTargetPathInfo> ptItPathList = Collections.emptyList();
	
	public SJctrEditExtiSCSITargetDC() {
		super(DISP_ID);
	}
	
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", TITLE);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		super.checkConstructData();
		// A null result means the data was never loaded and aborts with an exception, while an
		// empty list is accepted and simply yields no confirm path entries later.
		ptItPathList = (List<SJmoPortIscsiTargetPathInfo>) getCache(SJmoGetPortIscsiTargetPathInfo.class);
		if(ptItPathList == null) {
			SJctrError err = new SJctrError( 6, 22, EDITEXTWWNS_NOT_FOUND_MODEL );
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}
	
	@Override
	protected int checkPortType(final SJmoPortDetail portDtl) {
		int errorCode = RESULT_NORMAL;
		// Any port that SJctrPortUtility does not report as iSCSI gets EDITEXTWWNS_PTTYPE_IFIBRE
		// instead of RESULT_NORMAL.
		if(!SJctrPortUtility.isIscsiPort(portDtl)) {
			errorCode = EDITEXTWWNS_PTTYPE_IFIBRE;
		}
		return errorCode;
	}
	
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		// With none of the three checkboxes ticked there is nothing to change, so it returns false
		// before building or caching anything.
		if(!(qdepthModeDataModel.isSelectCheckBox()
				|| iotovDataModel.isSelectCheckBox()
				|| pathBlkWatchDataModel.isSelectCheckBox()
				)) {
			ret = false;
			return ret;
		}
		// 選択されたWWN数＝変更後の件数
		SJmoExdTargetPortInfoMgr exdTargetPortMgr = exdTargetPortMgrList.get(0);
		List<SJmoExdTargetPortInfo> createTargetPortList = new ArrayList<SJmoExdTargetPortInfo>();
		Set<Integer> portSet = new HashSet<Integer>(exdPhysicalPathList.size());
		
		SJmoPortIndex searchPort = new SJmoPortIndex();
		List<SJmoPortIscsiTargetPathInfo> confirmPtItPathList = new ArrayList<SJmoPortIscsiTargetPathInfo>(exdPhysicalPathList.size());
		for(Object selectData:exdPhysicalPathList) {
			SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)selectData;
			int wwnId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
			
			SJmoExdTargetPortInfo targetPort = exdTargetPortMgr.getExdTargetPortInfo(wwnId);
			
			int portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			// portSet makes each initiator port be looked up once: for paths on ports 3, 3 and 5
			// only 3 and 5 are searched, giving at most two confirm entries.
			if(portSet.add(portId)) {
				// The one searchPort key is reused for every lookup and the port id is narrowed to
				// short; a negative index means the port has no path info, and it is left out.
				searchPort.setSPort((short)portId);
				int index = Collections.binarySearch(ptItPathList, searchPort);
				if(index >= 0) {
					SJmoPortIscsiTargetPathInfo ptItPathInfo = ptItPathList.get(index);
					confirmPtItPathList.add(ptItPathInfo);
				}
			}
			SJmoExdTargetPortInfo createTargetPort = null;
			try { //テーブル表示用はクローンでいい
				createTargetPort = (SJmoExdTargetPortInfo)targetPort.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("selectPhysicalPath", "TargetPortInfo clone fail", e, 40000);
				// A failed clone drops only this path's target port; its initiator port may
				// already have been added to the confirm list above.
				continue;
			}
			//キューデプス
			EXDTargetPort_Fiber updatePort = (EXDTargetPort_Fiber)createTargetPort.getRmiExdTargetPortInfo();
			if(qdepthModeDataModel.isSelectCheckBox()) {
				// getQepth parses the text box with Short.valueOf, so non-numeric text throws
				// NumberFormatException here.
				updatePort.setQdepth(qdepthModeDataModel.getQepth());
			}
			//入出力タイムアウト
			if(iotovDataModel.isSelectCheckBox()) {
				updatePort.setIoTov(iotovDataModel.getIoTov());
			}
			//パス切り替え監視時間
			if(pathBlkWatchDataModel.isSelectCheckBox()) {
				updatePort.setPathWatch(pathBlkWatchDataModel.getPathBlkWatch());
			}
			createTargetPortList.add(createTargetPort);
		}
		Collections.sort(confirmPtItPathList); //確認用リストを最後にソートする
		
		// All clones go into one new manager wrapped in a single-element list, so the managers in
		// exdTargetPortMgrList are never modified.
		SJmoExdTargetPortInfoMgr createTargetPortMgr = new SJmoExdTargetPortInfoMgr(createTargetPortList);
		List<SJmoExdTargetPortInfoMgr> createTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
		createTargetPortMgrList.add(createTargetPortMgr);
		
		SJctrEditExtiSCSITargetConfirmData confirmData = new SJctrEditExtiSCSITargetConfirmData();
		confirmData.setExdPhysicalPathInfo(exdPhysicalPathList);
		confirmData.setExdTargetPortInfoMgr(createTargetPortMgrList);
		confirmData.setPortDetail(portDetailList);
		confirmData.setPortiscsiTargetPathList(confirmPtItPathList);
		
		List<SJctrEditExtWwnsConfirmData> confirmDataList = new ArrayList<SJctrEditExtWwnsConfirmData>();
		confirmDataList.add(confirmData);
		// The confirm data goes in as a one-element list keyed by the base confirm-data class,
		// replacing whatever that key held.
		putCache(SJctrEditExtWwnsConfirmData.class, confirmDataList);
		return ret;
	}
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
		// No range and no filter terms are given for this request, which is added to the set the
		// superclass builds.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}
}
