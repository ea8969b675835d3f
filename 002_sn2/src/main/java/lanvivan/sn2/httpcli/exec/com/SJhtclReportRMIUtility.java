/*
 * Runs report operations for the HTTP CLI against the model layer's supplier agent: reading the
 * report history, queuing a report creation and deleting reports. Deletion goes through
 * applyReport, which takes a DKC lock built from the session's role resources, calls applyStart
 * with that lock id, and releases the lock in a finally block. For that reason lock and unlock
 * must be used as a pair with the same lock bits and role container. Report creation first checks
 * that the output directory stays under the report base path, then hands the apply list to
 * SJhtclReportApplyTaskManager, which returns a task code. Failures found by these methods are
 * logged and raised as SJcException, while unlock logs and swallows its own.
 */
package lanvivan.sn2.httpcli.exec.com;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.dataimpl.AuditUserInfo;
import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTcreateReportInfo_IN;
import lanvivan.serverux.dataimpl.REPORTdeleteReportInfo_IN;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory_OUT;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcBitSetUty;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.topwindow.report.SJctrGetReportInfo;
import lanvivan.sn2.controller.topwindow.report.com.SJctrReportDef;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

public class SJhtclReportRMIUtility {
	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE =
		SJhtclReportRMIUtility.class.getSimpleName();


	/*
	 * Lock
	 * Direction For RMI (Resource Lock)
	 */
	public static final long RESOURCE_LOCK_ID_INVALID = -1;
	/**
	 * Lock type sent to setDkcLock and releaseDkcLock when the role covers all resource groups; a
	 * null bit set goes with it instead of the lock bits.
	 */
	public static final int LOCKTYPE_SYSTEMLOCK = 0;
	/**
	 * Lock type used when the role covers only some resource groups; the bits built from the
	 * role's resource group flags go with it.
	 */
	public static final int LOCKTYPE_RESOURCELOCK = 1;


	/*****************************************************
	 * ApplyReport
	 *
	 * [Argu]
	 *  ArrayList<Object> applyList
	 *  String taskName
	 *  SJbaseUserSessionInterface session
	 *
	 * [Return]
	 *  Object retObj
	 *
	 * [Function]
	 *  Apply Report
	 *****************************************************/
	private static Object applyReport(
		ArrayList<Object> applyList,
		String taskName,
		SJbaseUserSessionInterface session
	)
	throws SJcException{
		Object retObj = null;

		SJcRoleResourceContainer roleResource = session.getRoleResourceInfo();
		// Without a role container there are no resource groups to lock, so the call stops with
		// the generic 107010 code before any lock is taken.
		if(null == roleResource){
			// The role information does not exist.(Internal Error)
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"applyReport",
				"The role information does not exist. (Internal Error)"
			);
			SJcException sjcEx = new SJcException(
				"205",
				"25",
				"107010"
			);
			throw sjcEx;
		}

		// Acquires the DKC lock.
		boolean[] resourceArray = roleResource.getResourceGroup();
		// The same BitSet is later passed to unlock, so acquiring and releasing name the same
		// resources.
		BitSet lockBit = SJcBitSetUty.booolean2bitset(resourceArray);
		// The lock is taken before the try block, so if lock throws, nothing was acquired and the
		// finally block with unlock is never reached.
		long rscLockId = lock((SJbaseUserSessionInterfaceInternal)session, lockBit);

		try{
			retObj =
				SJmoModelMgr.getModelMgr().
					getSupplierMgr().getAgent().applyStart(
						rscLockId,
						applyList
					);
		}
		catch(SJcException sjcEx){
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"applyReport",
				"Failed to Apply.",
				sjcEx
			);
			// An SJcException from the supplier is rethrown as is and keeps its own message code;
			// only other exceptions are replaced by the generic 107010 code.
			throw sjcEx;
		}
		catch(Exception ex){
			// Failed to Apply.(Internal Error)
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"applyReport",
				"Failed to Apply. (Internal Error)",
				ex
			);
			SJcException sjcEx = new SJcException(
				"205",
				"25",
				"107010"
			);
			throw sjcEx;
		}
		finally{
			// UnLock
			unlock(rscLockId, lockBit, roleResource);
		}

		return retObj;
	}



	/*****************************************************
	 * createAuditLogInfo
	 *
	 * [Argument]
	 *  String taskName
	 *  SJbaseUserSessionInterface session
	 *
	 * [Return]
	 *  Robj_interface_AuditUserInfo
	 *
	 * [Function]
	 *  Create Audit information
	 *****************************************************/
	public static Robj_interface_AuditUserInfo createAuditLogInfo(
		String taskName, SJbaseUserSessionInterface 	session)
	{
		// Copies the session's identification ID, global session ID, textual host address and user
		// name, plus the given task name, into a new AuditUserInfo; the session must have an
		// address for getHostAddress to be called.
		AuditUserInfo info = new AuditUserInfo();
		info.setIConnectionID(session.getSessionIdentificationID());
		info.setStrGlblSessionID(session.getSessionID());
		info.setStrIPaddress(session.getAddress().getHostAddress());
		info.setStrTaskName(taskName);
		info.setStrUserName(session.getUserName());
		return info;
	}



	/*****************************************************
	 * lock
	 *
	 * [Argument]
	 *  SJbaseUserSessionInterfaceInternal userSession
	 *  BitSet lockBit
	 *
	 * [Return]
	 *  long rscLockId
	 *
	 * [Function]
	 *  set dkcLock
	 *****************************************************/
	public static long lock(
		SJbaseUserSessionInterfaceInternal 	userSession,
		BitSet 	lockBit)
	throws SJcException
	{
		// The same constant is also passed as the first setDkcLock argument in both branches
		// below.
		long rscLockId = RESOURCE_LOCK_ID_INVALID;
		SJdsSupplierAgent mAgent =
			SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent();

		// The lock type follows checkAllResourceGroup: for example, a role for which it returns
		// true gets a system lock with a null bit set, and any other role gets a resource lock on
		// lockBit; unlock must make the same choice to release the matching kind.
		try{

			String ipAddress = SJcSessionUty.getIPAddress(userSession);
			int iAuthKind = SJcSessionUty.getSsoOption(userSession);

			// A missing IP address is sent to the supplier as an empty string rather than null.
			if(ipAddress == null) {
				ipAddress = "";
			}

			// Apply ResourceLock..
			if(true == userSession.getRoleResourceInfo().checkAllResourceGroup()){
				// System Lock
				rscLockId =
					mAgent.setDkcLock(
					RESOURCE_LOCK_ID_INVALID,
					userSession.getUserName(),
					userSession.getPassword(),
					null,
					LOCKTYPE_SYSTEMLOCK,
					ipAddress,
					iAuthKind
				);
			}
			else{
				// Resource Lock
				rscLockId =
					mAgent.setDkcLock(
					RESOURCE_LOCK_ID_INVALID,
					userSession.getUserName(),
					userSession.getPassword(),
					lockBit,
					LOCKTYPE_RESOURCELOCK,
					ipAddress,
					iAuthKind
				);
			}
		}
		catch(SJcException sjcEx){
			// Failed to lock.
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"lock",
				"Failed to lock.",
				sjcEx
			);
			throw sjcEx;
		}
		catch(Exception ex){
			// Failed to lock.(Internal Error)
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"lock",
				"Failed to lock. (Internal Error)",
				ex
			);
			// Any non-SJcException failure, including unchecked ones from reading the session,
			// becomes an SJcException with the generic 107010 code.
			SJcException sjcEx = new SJcException(
				"205",
				"25",
				"107010"
			);
			throw sjcEx;
		}
		return rscLockId;
	}


	/*****************************************************
	 * unlock
	 *
	 * [Argument]
	 *  long rscLockId
	 *  BitSet lockBit
	 *  SJcRoleResourceContainer roleResource
	 *
	 * [Return]
	 *  void
	 *
	 * [Function]
	 *  release dkcLock
	 *****************************************************/
	public static void unlock(
		long rscLockId,
		BitSet lockBit,
		SJcRoleResourceContainer roleResource
	){
		// Exceptions inside the release step are logged and not rethrown, so a failed release does
		// not replace the apply result or the exception applyReport is already throwing.
		SJdsSupplierAgent mAgent =
			SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent();

		// UnLock
		try{
			// Picks system or resource lock again from the role container, matching the choice
			// lock made; a system lock release passes null instead of the bits.
			if(true == roleResource.checkAllResourceGroup()){
				// ReleaseSystemLock
				mAgent.releaseDkcLock(
					rscLockId,
					null,
					LOCKTYPE_SYSTEMLOCK
				);
			}
			else{
				// ReleaseResourceLock
				mAgent.releaseDkcLock(
					rscLockId,
					lockBit,
					LOCKTYPE_RESOURCELOCK
				);
			}
		}
		catch(Exception ex){
			// Failed to release DKC Lock.
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"unlock",
				"Failed to release DKC Lock.",
				ex
			);
		}
	}


	/*****************************************************
	 * getReportList
	 *
	 * [Argu]
	 *  NONE
	 *
	 * [Return]
	 *  REPORTgetReportHistory
	 *
	 * [Function]
	 *  Get a report of audit history
	 *****************************************************/
	public static REPORTgetReportHistory getReportList()
	throws SJcException
	{
		SJmoModelMgr manager = SJmoModelMgr.getModelMgr();
		SJmoGetAgent getAgent = manager.getDataAgent();

		// Performs DirectionConfiguration.
		ArrayList<SJmoGetDirect> listDirect = new ArrayList<SJmoGetDirect>();
		// One get direction is built with the report info kind, a null range and a null filter
		// list, and is the only entry sent to the data agent.
		SJmoGetKind_IF kind = new SJctrGetReportInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);

		// Performs the Get direction and obtains the list.
		List<List<SJmoThroughRmiData>> getList =
			getAgent.getDataInf(listDirect);

		// Only the first element of the first result list is read, so the data agent must return
		// at least one list holding at least one entry, whose RMI object is the report history
		// output.
		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);

		REPORTgetReportHistory_OUT rptObj =
			(REPORTgetReportHistory_OUT)throughRmi.getObjRmi();
		REPORTgetReportHistory reportHistory = rptObj.getDataObject();

		// A missing history or a missing report array both end in the generic 107010 code, so a
		// returned history always has a non-null report list.
		if(reportHistory == null){
		SJhtclHttpCliUty.getHtclLogger().error(
			LOG_FUNCTION,
			LOG_TITLE,
			"getReportList",
			"The report history does not exist. (Internal Error)"
		);
			SJcException sjcEx = new SJcException(
					"205",
					"25",
					"107010"
			);
			throw sjcEx;
		}

		// get a report of audit list
		REPORTReportInfo[] reportList = reportHistory.getReportList();
		if(reportList == null){
			// The report list does not exist.(Internal Error)
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"getReportList",
				"The report list does not exist. (Internal Error)"
			);
			SJcException sjcEx = new SJcException(
				"205",
				"25",
				"107010"
			);
			throw sjcEx;
		}
		return reportHistory;
	}

	/*****************************************************
	 * createReport
	 *
	 * [Argument]
	 *  String reportName
	 *  SJbaseUserSessionInterface session
	 *  Date date
	 *
	 * [Return]
	 *  String taskCode (exception in the case of an error)
	 *
	 * [Function]
	 *  Create a report
	 *****************************************************/
	public static String createReport(
		String reportName,
		SJbaseUserSessionInterface session,
		Date date
	)
	throws SJcException{
		// get timestamp
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		// The 14-digit yyyyMMddHHmmss stamp, in the JVM default time zone, is both the report's
		// start time and part of its directory name.
		String submittedTime = df.format(date);
		String userName = session.getUserName();

		// output directory
		String reportOutPrefix =
			SJctrReportDef.DEFAULT_REPORT_PATH + submittedTime + "_";
		// The directory is the report base path, the stamp, an underscore and then the caller's
		// report name, so a name holding separators or .. segments can point elsewhere;
		// isInReportDir rejects that with code 107003 before anything is sent.
		String reportOutDir = reportOutPrefix + reportName;
		if(!isInReportDir(reportOutPrefix, reportOutDir)){
			SJhtclHttpCliUty.getHtclLogger().error(
				LOG_FUNCTION,
				LOG_TITLE,
				"createReport",
				"The report name is invalid."
			);
			SJcException sjcEx = new SJcException(
				"205",
				"25",
				"107003"
			);
			throw sjcEx;
		}

		// apply to Supplier
		REPORTcreateReportInfo_IN applyData = new REPORTcreateReportInfo_IN();
		// Exactly one REPORTReportInfo is sent, carrying the default config path and report number
		// 0.
		REPORTReportInfo[] createReport = new REPORTReportInfo[1];
		createReport[0] = new REPORTReportInfo();
		createReport[0].setSzConfigDir(SJctrReportDef.DEFAULT_CONFIG_PATH);

		createReport[0].setOutputDir(reportOutDir);
		createReport[0].setSzReportName(reportName);
		createReport[0].setSzStartTime(submittedTime);
		createReport[0].setSzUserName(userName);
		createReport[0].setIReportNum(0);

		applyData.setObjPGData(createReport);

		ArrayList<Object> applyList = new ArrayList<Object>();
		applyList.add(applyData);

		// report create (Report Print)
		SJhtclReportApplyTaskManager mgr =
			SJhtclReportApplyTaskManager.getReportApplyTaskMgr();
		// Creation goes through the report apply task manager rather than applyReport; its task
		// code is returned unchanged to the caller.
		String taskCode = mgr.execReportApplyTask(applyList, reportName, session, date);
		return taskCode;
	}


	/*****************************************************
	 * removeReport
	 *
	 * [Argument]
	 *  String taskName
	 *  SJbaseUserSessionInterface session
	 *  ArrayList<REPORTReportInfo> delTarget
	 *
	 * [Return]
	 *  void(exception in the case of an error)
	 *
	 * [Function]
	 *  Remove a report
	 *****************************************************/
	public static void removeReport(
		String taskName,
		SJbaseUserSessionInterface session,
		ArrayList<REPORTReportInfo> delTarget
	)
	throws SJcException{
		// apply to Supplier
		REPORTdeleteReportInfo_IN applyData = new REPORTdeleteReportInfo_IN();

		// build the list of reports to delete
		REPORTReportInfo[] deleteReport = new REPORTReportInfo[delTarget.size()];
		// Only each target's output directory is copied into the delete request, so other fields
		// of the given entries are not sent; an empty list yields an empty array that is still
		// applied.
		for(int index = 0; index < delTarget.size(); index++){
			String delDir = delTarget.get(index).getOutputDir();
			deleteReport[index] = new REPORTReportInfo();
			deleteReport[index].setOutputDir(delDir);
		}

		// report delete
		applyData.setDataObject(deleteReport);
		ArrayList<Object> applyList = new ArrayList<Object>();
		applyList.add(applyData);
		// The deletion runs under the DKC lock through applyReport, and its result object is
		// discarded.
		applyReport(applyList, taskName, session);
	}

	/**
	 * Returns true only when outDir, after lexical normalization, lies strictly below the parent
	 * of prefix; Path.startsWith compares whole name elements, so reports2/x is not under reports.
	 * For example, with prefix reports/T_ the base is reports: name a gives reports/T_a and is
	 * accepted; name /../../x gives reports/T_/../../x, which normalizes to x and is rejected;
	 * name /.. normalizes to reports itself and fails the equals check.
	 */
	private static boolean isInReportDir(String prefix, String outDir){
		try{
			Path target = Paths.get(outDir).normalize();
			Path base = Paths.get(prefix).normalize().getParent();
			// When the prefix is a single name with no parent, the target need only be relative,
			// non-empty and not begin with a .. element.
			if(base == null){
				return !target.isAbsolute()
					&& !target.toString().isEmpty()
					&& !target.startsWith("..");
			}
			return target.startsWith(base) && !target.equals(base);
		}catch(InvalidPathException ex){
			return false;
		}
	}
}
