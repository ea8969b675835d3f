/*
 * Builds iSCSI alternate-path changes and sends them to the server in up to three apply calls, all
 * under the same lock id. The first call creates the iSCSI targets. The second registers remote
 * iSCSI names, and it runs only when some target carries names. The third sends one combined list
 * of host-mode settings and LU path additions. Callers hand over the per-port target and LUN lists
 * through setApplyList before applyStart runs. Two response parsers record the first nonzero
 * top-level error as the representative error and collect per-target errors in a shared map, which
 * setApplyResult turns into the controller's error and detail result list.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJctrCreateAltPathsIscsiAC extends SJctrApplyController implements
		SJmoKeyValueDefine_IF {
	/**
	 * Base seconds, check seconds and per-item seconds used by getLeadTime.
	 */
	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
	private static final double COEFFICIENT = 0.003;
	/**
	 * Stays null until setApplyResult finds at least one per-target error; hasApplyResult reports
	 * from it.
	 */
	List<SJctrError> resultData = null;
	/**
	 * Both lists start empty and are replaced by setApplyList, which stores whatever references it
	 * is given, including null.
	 */
	List<SJmoPortIscsiTargetInfo> portIscsiTargetList = new ArrayList<SJmoPortIscsiTargetInfo>();
	List<SJmoPortLunInfo> portLunList = new ArrayList<SJmoPortLunInfo>();
	/**
	 * Keyed by the port/target index string, so details come out in sorted key order and only the
	 * first error per port/target is kept. Both parsers share this map, so a name error for a
	 * target that already failed target creation is not recorded.
	 */
	private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();
	/**
	 * Holds the first response-level error seen across the target and name applies; later
	 * responses never replace it.
	 */
	private SJctrError representativeError = null;

	/**
	 * <p>
	 * Sets the iSCSI target list and the LUN list to be applied.
	 * </p>
	 * 
	 * @param portIscsiTargetList
	 *            The iSCSI targets per port
	 * @param portLunList
	 *            The LUNs per port
	 */
	public void setApplyList(List<SJmoPortIscsiTargetInfo> portIscsiTargetList,
			List<SJmoPortLunInfo> portLunList) {
		this.portIscsiTargetList = portIscsiTargetList;
		this.portLunList = portLunList;
	}

	/**
	 * <p>
	 * Gets the required time for the process.
	 * </p>
	 * <p>
	 * The logic of process time is as follows:<br>
	 * <br>
	 * process time [sec] = base time [sec] + (list size [the number]) x base
	 * coefficient [sec] + check time [sec]<br>
	 * </p>
	 * 
	 * @return The required time
	 */
	@Override
	public int getLeadTime() {
		// getSetList always returns an empty list, so the size term is 0 and the result is 30 + 0
		// + 5 = 35.
		ArrayList<?> applylist = getSetList();
		// Multiplication binds first; with 1000 items this would be 30 + 3.0 + 5 = 38.0.
		double leadtime = (double) (LUNM_BASE_TIME + applylist.size()
				* COEFFICIENT + CHECK_TIME);
		// Rounds any fraction up, so 35.003 becomes 36 rather than 35.
		leadtime = Math.ceil(leadtime);
		return (int) leadtime;
	}

	/**
	 * <p>
	 * Gets the set list. This controller always returns an empty list.
	 * </p>
	 * 
	 * @return <code>ArrayList</code> An empty list.
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The capacity of 2 is only a hint; nothing is ever added.
		ArrayList<Object> applyList = new ArrayList<Object>(2);
		return applyList;
	}

	/**
	 * <p>
	 * Executes Apply Start.
	 * </p>
	 * 
	 * <p>
	 * The lists set by <code>setApplyList</code> are converted to requests for
	 * the Sever UX, which are then applied.
	 * </p>
	 * 
	 * @param supplier
	 *            <code>SJdsSupplierAgent</code> The data supplier to access the
	 *            Sever UX.
	 * @exception NullPointerException
	 *                When null is set as <code>supplier</code>.
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// Logs before throwing, so a null supplier leaves a trace in the log.
		if (supplier == null) {
			SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
			throw new NullPointerException();
		}
		// Set once any target has remote names; it decides whether the name request is applied at
		// all.
		boolean bIscsiNameExist = false;
		try {
			SJctrLogUty.info(title, "applyStart", "make Apply Data.");
			// create request data
			SanRequest requestIscsiTargetData = supplier
					.newRequest("LUNMcreateiScsiTarget");
			SanRequest requestIscsiNameData = supplier
					.newRequest("LUNMcreateiScsiName");

			SanList reqPortIscsiTargetList = requestIscsiTargetData
					.newList("iScsiPorts");
			SanList reqPortIscsiNameList = requestIscsiNameData
					.newList("iScsiPorts");
			if (portIscsiTargetList == null) {
				SJctrLogUty
						.error("SJctrCreateEditIscsiPortIsnsAC",
								"applyStart", "Parameter is invalid.");
			}
			// Capacities are size hints only: ports times the per-port target maximum, and times
			// the LUN count for paths.
			ArrayList<SetHostMode> setHostModeList = new ArrayList<SetHostMode>(
					portIscsiTargetList.size()
							* SJctrPortUtility.PORT_ISCSITARGET_MAX);
			ArrayList<AddLUPath> addLUPathList = new ArrayList<AddLUPath>(
					portIscsiTargetList.size()
							* SJctrPortUtility.PORT_ISCSITARGET_MAX
							* portLunList.size());
			for (SJmoPortIscsiTargetInfo portIscsiTarget : portIscsiTargetList) {
				List iscsiTargetList = portIscsiTarget.getAlPortIscsiTarget();
				// Only the first target of each port entry is used, so every port entry must hold
				// at least one target. An empty list throws and ends in the generic exception
				// handler.
				SJmoIscsiTargetInfo iscsiTarget = (SJmoIscsiTargetInfo) iscsiTargetList
						.get(0);
				// Each port entry yields one port object holding exactly one target object in the
				// target request.
				SanObject portTargetParam = reqPortIscsiTargetList.addObj();
				portTargetParam.putInt("Id", portIscsiTarget.getSPort());
				SanList iScsiTargetsTarget = portTargetParam
						.newList("iScsiTargets");
				SanObject iscsiTargetsTargetParam = iScsiTargetsTarget.addObj();
				iscsiTargetsTargetParam.putInt("Id",
						iscsiTarget.getSIscsiTarget());
				iscsiTargetsTargetParam.putString("Name",
						iscsiTarget.getStrIscsiTargetName());
				iscsiTargetsTargetParam.putString("Alias",
						iscsiTarget.getStrIscsiTargetAlias());
				iscsiTargetsTargetParam.putInt("UserAuthSwitch",
						iscsiTarget.getiUserAuthentSwitch());
				iscsiTargetsTargetParam.putInt("AuthMode",
						iscsiTarget.getiAuthentMode());
				// One SetHostMode per port entry, built from the same target that was sent in the
				// create request.
				SetHostMode setHostMode = createSetHostMode(portIscsiTarget,
						iscsiTarget);
				setHostModeList.add(setHostMode);
				// Only the first LUN entry is read, and its details are paired with every port's
				// target. For example, 2 ports and 3 LUN details give 6 AddLUPath items.
				if (portLunList.size() != 0) {
					SJmoPortLunInfo portLunInfo = portLunList.get(0);
					List portLunDetailList = portLunInfo.getAlPortLun();
					for (Object lunDetailObj : portLunDetailList) {
						SJmoPortLunDetail lunDetail = (SJmoPortLunDetail) lunDetailObj;
						AddLUPath addLUPath = createAddLUPath(portIscsiTarget,
								iscsiTarget, lunDetail);
						addLUPathList.add(addLUPath);
					}
				}

				// A target with no names adds nothing to the name request.
				if (iscsiTarget.getAlIscsiName().size() == 0) {
					// Iscsi name not exist
				} else {
					// Iscsi name exist
					bIscsiNameExist = true;
					// The name request repeats the port and target ids so the server can match the
					// names to the target created in the first apply.
					SanObject portNameParam = reqPortIscsiNameList.addObj();
					portNameParam.putInt("Id", portIscsiTarget.getSPort());
					SanList iScsiTargetsName = portNameParam
							.newList("iScsiTargets");
					SanObject iscsiTargetsNameParam = iScsiTargetsName
							.addObj();
					iscsiTargetsNameParam.putInt("Id",
							iscsiTarget.getSIscsiTarget());
					SanList iScsiNames = iscsiTargetsNameParam
							.newList("RemoteiScsiNames");
					for (SJmoIscsiName addHostsData : iscsiTarget
							.getAlIscsiName()) {
						SanObject iScsiNamesParam = iScsiNames.addObj();
						iScsiNamesParam.putString("Name",
								addHostsData.getStrIscsiName());
						iScsiNamesParam.putString("NickName",
								addHostsData.getStrIscsiNickName());
					}
				}

			}

			// The target creation is applied on its own first, and its response is parsed before
			// anything else is sent.
			ArrayList<SanRequest> applyITList = new ArrayList<SanRequest>(1);
			applyITList.add(requestIscsiTargetData);
			SJctrLogUty.info(title, "applyStart",
					"Apply Start!! (LUNMcreateiScsiTarget)");
			Object resultITObject = supplier.applyStart(getLockId(),
					applyITList);
			SJctrLogUty.info(title, "applyStart",
					"Apply End!! (LUNMcreateiScsiTarget)");
			// Throws an SJcException if the response is not a SanResponse, which skips every later
			// apply.
			getMapIscsiError(resultITObject);
			SJctrLogUty.info(title, "applyStart",
					"set request(LUNMcreateiScsiTarget)");
			// Without names, the name request is built but never sent.
			if (bIscsiNameExist) {
				// Iscsi name exist
				ArrayList<SanRequest> applyINList = new ArrayList<SanRequest>(1);
				applyINList.add(requestIscsiNameData);
				SJctrLogUty.info(title, "applyStart",
						"Apply Start!! (LUNMcreateiScsiName)");
				Object resultINObject = supplier.applyStart(getLockId(),
						applyINList);
				SJctrLogUty.info(title, "applyStart",
						"Apply End!! (LUNMcreateiScsiName)");
				getMapIscsiNameError(resultINObject);
				SJctrLogUty.info(title, "applyStart",
						"set request(LUNMcreateiScsiName)");
			}
			// All SetHostMode items are placed ahead of all AddLUPath items in the one list sent
			// to the server.
			int applySize = setHostModeList.size() + addLUPathList.size();
			ArrayList<Object> applyList = new ArrayList<Object>(applySize);
			applyList.addAll(setHostModeList);
			if (addLUPathList.size() != 0) {
				applyList.addAll(addLUPathList);
			}
			SJctrLogUty.info(title, "applyStart", "Apply Start!! (HostMode,LUPath)");
			Object resultObject = supplier.applyStart(getLockId(), applyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (HostMode,LUPath)");
			// Combines the final response with the errors collected from the earlier applies.
			setApplyResult(resultObject);

		} catch (SJcException se) {
			// Each handler converts the exception into an SJctrError and stores it with setError
			// rather than rethrowing; the generic case is logged at info level.
			SJctrLogUty.error(title, "applyStart",
					"SJcException occurred. " + se.getMessage());
			SJctrError error = SJctrError.parseError(se);
			setError(error);
		} catch (SanDataException sdEx) {
			SJctrLogUty.error(title, "applyStart",
					"The Key-Value interfaced error occurred. "
							+ sdEx.getMessage());
			SJctrError error = SJctrError.parseError(sdEx);
			setError(error);
		} catch (Exception e){
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}

	/**
	 * <p>
	 * create SetHostMode.
	 * </p>
	 * 
	 * @param portIscsiTarget
	 *            The SJmoPortIscsiTargetInfo
	 * @param iscsiTarget
	 *            The SJmoIscsiTargetInfo
	 * @return The created SetHostMode
	 */
	private SetHostMode createSetHostMode(
			SJmoPortIscsiTargetInfo portIscsiTarget,
			SJmoIscsiTargetInfo iscsiTarget) {
		// The target id is used as the host group id, and the host mode is narrowed to a byte, so
		// values above 127 wrap to negative.
		SetHostMode setHostMode = new SetHostMode();
		setHostMode.setSPort(portIscsiTarget.getSPort());
		setHostMode.setSHostgroupID(iscsiTarget.getSIscsiTarget());
		setHostMode.setByHostMode((byte)iscsiTarget.getIHostMode());
		setHostMode.setBtOption(iscsiTarget.getBtOption());
		return setHostMode;
	}

	/**
	 * <p>
	 * create AddLUPath.
	 * </p>
	 * 
	 * @param portIscsiTarget
	 *            The SJmoPortIscsiTargetInfo
	 * @param iscsiTarget
	 *            The SJmoIscsiTargetInfo
	 * @param lunDetail
	 *            The SJmoPortLunDetail
	 * @return The created AddLUPath
	 */
	private AddLUPath createAddLUPath(SJmoPortIscsiTargetInfo portIscsiTarget,
			SJmoIscsiTargetInfo iscsiTarget, SJmoPortLunDetail lunDetail) {
		// As in the host mode, the target id fills the host group field, and the LUN and LDEV
		// fields come from the LUN detail.
		AddLUPath addLUPath = new AddLUPath();
		addLUPath.setSPort(portIscsiTarget.getSPort());
		addLUPath.setSHostGroup(iscsiTarget.getSIscsiTarget());
		addLUPath.setSLUN(lunDetail.getSLUN());
		addLUPath.setSLDKC(lunDetail.getSLDKC());
		addLUPath.setSCU(lunDetail.getSCU());
		addLUPath.setSLDEV(lunDetail.getSLDEV());
		return addLUPath;
	}

	/**
	 * <p>
	 * Gets detailed map and representative error.
	 * </p>
	 * 
	 * @param resultObject
	 *            Error information to get from the Sever UX
	 */
	private void getMapIscsiError(Object resultObject) throws SanDataException {
		// A non-SanResponse result becomes SJcException 107001, which reaches applyStart's
		// SJcException handler.
		if (!(resultObject instanceof SanResponse)) {
			SJcException error = SJctrIscsiUtility.makeException(107001);
			throw error;
		}
		SanResponse responseData = (SanResponse) resultObject;
		// Element 1 of MessageId decides whether an error exists, so the array must have at least
		// two entries; a zero there means no error.
		if (representativeError == null) {
			SanObject repErrorInfo = responseData.getObj("ErrorInfo");
			int[] errMsgId = repErrorInfo.getIntArray("MessageId");
			if (0 != errMsgId[1]) {
				representativeError = new SJctrIscsiOperationError(errMsgId);
			}
		}
		// check the ports
		SanList iScsiPortList = responseData.getList("iScsiPorts");
		// A missing or empty port list means no per-target errors.
		if (iScsiPortList != null && iScsiPortList.size() != 0) {
			for (SanObject iScsiPort : iScsiPortList) {
				SanList iScsiTargetList = iScsiPort.getList("iScsiTargets");
				for (SanObject iScsiTarget : iScsiTargetList) {
					SanObject errInfo = iScsiTarget.getObj("ErrorInfo");
					int[] errMsgId = errInfo.getIntArray("MessageId");
					// The index is built from the port and target ids narrowed to short, and its
					// string form is the map key.
					if (0 != errMsgId[1]) {
						SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
						index.setSPort((short) iScsiPort.getInt("Id"));
						index.setSIscsiTarget((short) iScsiTarget.getInt("Id"));
						String errorTg = index.toString();
						SJctrLogUty.info(title, "getMapPortError",
								index.toString());
						// The first error for a port/target wins; later ones for the same key are
						// dropped.
						if (!errorMap.containsKey(errorTg)) {
							SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(
									errMsgId, index);
							errorMap.put(errorTg, iscsiError);
						}
					}
				}
			}
		}
	}

	/**
	 * <p>
	 * Gets detailed map and representative error.
	 * </p>
	 * 
	 * @param resultObject
	 *            Error information to get from the Sever UX
	 */
	private void getMapIscsiNameError(Object resultObject)
			throws SanDataException {
		// Same checks as getMapIscsiError, but it reads errors one level deeper, on each remote
		// name.
		if (!(resultObject instanceof SanResponse)) {
			SJcException error = SJctrIscsiUtility.makeException(107001);
			throw error;
		}
		SanResponse responseData = (SanResponse) resultObject;
		if (representativeError == null) {
			SanObject repErrorInfo = responseData.getObj("ErrorInfo");
			int[] errMsgId = repErrorInfo.getIntArray("MessageId");
			if (0 != errMsgId[1]) {
				representativeError = new SJctrIscsiOperationError(errMsgId);
			}
		}
		// check the ports
		SanList iScsiPortList = responseData.getList("iScsiPorts");
		if (iScsiPortList != null && iScsiPortList.size() != 0) {
			for (SanObject iScsiPort : iScsiPortList) {
				SanList iScsiTargetList = iScsiPort.getList("iScsiTargets");
				for (SanObject iScsiTarget : iScsiTargetList) {
					SanList iScsiNameList = iScsiTarget
							.getList("RemoteiScsiNames");
					for (SanObject iScsiNameErr : iScsiNameList) {
						SanObject errInfo = iScsiNameErr.getObj("ErrorInfo");
						int[] errMsgId = errInfo.getIntArray("MessageId");
						// The key holds only port and target, so several failing names under one
						// target collapse into a single entry.
						if (0 != errMsgId[1]) {
							SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
							index.setSPort((short) iScsiPort.getInt("Id"));
							index.setSIscsiTarget((short) iScsiTarget.getInt("Id"));
							String errorTg = index.toString();
							SJctrLogUty.info(title, "getMapPortError",
									index.toString());
							if (!errorMap.containsKey(errorTg)) {
								SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(
										errMsgId, index);
								errorMap.put(errorTg, iscsiError);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Representative error from earlier applies takes precedence; otherwise success code 0 is set
	 * unless the final response yields an error.
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		SJctrLogUty.info(title, "setApplyResult", "start.");
		if (representativeError != null) {
			super.setApplyResult(resultObject);
			setError(representativeError);
		} else {
			setError(SJctrIscsiUtility
					.makeError(0));
			super.setApplyResult(resultObject);
		}
		// Details are copied from the map in key order; when the map is empty, resultData keeps
		// its previous value.
		if (errorMap.size() > 0) {
			resultData = new ArrayList<SJctrError>(errorMap.values());
		}
	}

	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;
		// True only after at least one per-target error was collected.
		if(resultData != null && resultData.size() > 0){
			rtn = true;
		}
		return rtn;
	}

}
