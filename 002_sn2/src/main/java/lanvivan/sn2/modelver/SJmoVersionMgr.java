/*
 * Keeps the configuration version information of a storage system, read over RMI through a
 * supplier agent, and turns version changes into difference objects that drive model updates. A
 * status held in SJmoVerCondition and changed through changeStatus lets poller, refresh and
 * refreshAll start work only from the idle status 1. The caller that starts work runs
 * checkVersion, which fetches summary and detail versions into m_VerData_ex and compares them with
 * the committed m_VerData through makeVerDiffList and the make* methods. The difference goes to an
 * SJmoNoticeRenew thread. rsvResult and postProcessNotifyVersion then retry, resume the
 * SJmoVerPoller or commit the staged versions with renewVerData.
 */
package lanvivan.sn2.modelver;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import lanvivan.common.Robj_interface_BASICVer;
import lanvivan.common.Robj_interface_BASICVerLDEV;
import lanvivan.common.Robj_interface_BASICVerLDEVPerCU;
import lanvivan.common.Robj_interface_BASICVerLUPathPerPort;
import lanvivan.common.Robj_interface_BASICVerPort;
import lanvivan.common.Robj_interface_ConfVerID_06_01_00;
import lanvivan.common.Robj_interface_ConfVerID_06_02_00;
import lanvivan.common.Robj_interface_ConfVerID_06_02_01;
import lanvivan.common.Robj_interface_ConfVerID_07_05_00;
import lanvivan.common.Robj_interface_ConfVerID_08_01_00;
import lanvivan.common.Robj_interface_ConfVerID_08_01_02;
import lanvivan.common.Robj_interface_ODGDVerAllLDEV;
import lanvivan.common.Robj_interface_ODGDVerLDEVPerCU;
import lanvivan.common.Robj_interface_POOLVerAllPool;
import lanvivan.common.Robj_interface_POOLVerPool;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_VerLeaf;
import lanvivan.serverux.dataimpl.AOUConfVer;
import lanvivan.serverux.dataimpl.AOUConfVerAllLDEV;
import lanvivan.serverux.dataimpl.AOUConfVerLDEVPerCU;
import lanvivan.serverux.dataimpl.BASICVer;
import lanvivan.serverux.dataimpl.BASICVerAllLDEV;
import lanvivan.serverux.dataimpl.BASICVerAllLUPath;
import lanvivan.serverux.dataimpl.BASICVerAllPG;
import lanvivan.serverux.dataimpl.BASICVerAllPort;
import lanvivan.serverux.dataimpl.BASICVerNormalPG;
import lanvivan.serverux.dataimpl.BASICVerVirtualPG;
import lanvivan.serverux.dataimpl.ConfVerDetailList;
import lanvivan.serverux.dataimpl.ConfVerDetail_IN;
import lanvivan.serverux.dataimpl.ConfVerDetail_OUT;
import lanvivan.serverux.dataimpl.ConfVerSummary;
import lanvivan.serverux.dataimpl.ConfVerSummary_IN;
import lanvivan.serverux.dataimpl.ConfVerSummary_OUT;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.serverux.dataimpl.EXDVer;
import lanvivan.serverux.dataimpl.HAVer;
import lanvivan.serverux.dataimpl.HAVerAllPair;
import lanvivan.serverux.dataimpl.HURVer;
import lanvivan.serverux.dataimpl.HURVerAllJnlg;
import lanvivan.serverux.dataimpl.HURVerAllPair;
import lanvivan.serverux.dataimpl.HURVerECTG;
import lanvivan.serverux.dataimpl.HURVerJnlgPer256Grp;
import lanvivan.serverux.dataimpl.HURVerPairPerCU;
import lanvivan.serverux.dataimpl.HURVerSysOpt;
import lanvivan.serverux.dataimpl.NICKNAMEVer;
import lanvivan.serverux.dataimpl.NICKNAMEVerAllLDEV;
import lanvivan.serverux.dataimpl.NICKNAMEVerAllPool;
import lanvivan.serverux.dataimpl.NICKNAMEVerLDEVPerCU;
import lanvivan.serverux.dataimpl.ODGDVer;
import lanvivan.serverux.dataimpl.POOLVer;
import lanvivan.serverux.dataimpl.RMCPVer;
import lanvivan.serverux.dataimpl.RMCPVerAllPair;
import lanvivan.serverux.dataimpl.SIVer;
import lanvivan.serverux.dataimpl.SIVerAllPair;
import lanvivan.serverux.dataimpl.UUIDVer;
import lanvivan.serverux.dataimpl.UUIDVerAllLDEV;
import lanvivan.serverux.dataimpl.UUIDVerLDEVPerCU;
import lanvivan.serverux.dataimpl.VerBranch;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelver.data.SJmoDiffVerAou;
import lanvivan.sn2.modelver.data.SJmoDiffVerBasic;
import lanvivan.sn2.modelver.data.SJmoDiffVerHA;
import lanvivan.sn2.modelver.data.SJmoDiffVerHur;
import lanvivan.sn2.modelver.data.SJmoDiffVerNickname;
import lanvivan.sn2.modelver.data.SJmoDiffVerOdgd;
import lanvivan.sn2.modelver.data.SJmoDiffVerPool;
import lanvivan.sn2.modelver.data.SJmoDiffVerRmcp;
import lanvivan.sn2.modelver.data.SJmoDiffVerSi;
import lanvivan.sn2.modelver.data.SJmoDiffVerUuid;
import lanvivan.sn2.modelver.data.SJmoDiffVerUvm;
import lanvivan.sn2.modelver.data.SJmoDiffVersion;
import lanvivan.sn2.modelver.data.SJmoVersionData;

public class SJmoVersionMgr implements Robj_interface_ConfVerID_06_01_00, Robj_interface_ConfVerID_06_02_00, Robj_interface_ConfVerID_06_02_01, Robj_interface_ConfVerID_07_05_00, Robj_interface_ConfVerID_08_01_00, Robj_interface_ConfVerID_08_01_02
{

        /**
         * The single shared instance, created on the first getInstance call; every entry point
         * works on this object and on its one status.
         */
        private static SJmoVersionMgr m_VerMgr;

        /**
         * Polling thread. initVersionManager starts it once, refreshes pause it with
         * canselScadule, and later code resumes it with startScadule, or replaces it with a new
         * SJmoVerPoller(true) when the old thread is no longer alive, because a Java Thread cannot
         * be started twice.
         */
        private SJmoVerPoller m_Poller;

        /**
         * Holds the numeric status read by every public entry point. All changes go through
         * changeStatus except the increment by one in checkVersion.
         */
        private SJmoVerCondition m_Condition;

        /**
         * Committed version data that each new fetch is compared against. When its enable flag is
         * false, every make* method reports all versions as changed and checkVersion fetches the
         * full detail list. renewVerData overwrites it part by part, and finish sets it to null.
         */
        private SJmoVersionData m_VerData;

        /**
         * Staging copy that checkVersion fills with the summary and the detail versions just
         * fetched. renewVerData merges its non-null parts into m_VerData and then replaces it with
         * a new empty instance, so parts not fetched in a cycle stay null here.
         */
        private SJmoVersionData m_VerData_ex;

        /**
         * Kind of the request in progress, as set in this class: -1 none, 0 a poll, 1 or 3 a
         * refresh (iRefKind 0 or other), 2 refresh all. A refresh that arrives during a poll
         * overwrites it, and notifyVerDiffbyPoller reads that to give way.
         */
        private int m_iRequest;

        /**
         * Renew thread for the difference handed off most recently; a new one is built for every
         * hand-off, including retries from postProcessNotifyVersion.
         */
        private SJmoNoticeRenew m_NoticeRenew;

        /**
         * Scratch text for messages passed to putLog; it holds only the most recent message.
         */
        private String m_strLog = null;

        /**
         * Model manager, obtained in initVersionManager and used to record model and refresh
         * exceptions, end the update thread and end refreshes. It is null before initialize and
         * after finish.
         */
        private SJmoModelMgr m_MdlMgr = null;

        /**
         * Counter that postProcessNotifyVersion compares with 3 before it retries a poll after an
         * inconsistent configuration. It is reset to 0 at initialization, whenever a poll hands
         * off a difference, and in finish, and it can be changed through setSvpConfRetry.
         */
        private int m_SvpConfRetry = 0; 

        /**
         * Set true at the start of every checkVersion and false when checkVersion decides that no
         * recheck should follow the update; postProcessNotifyVersion reads it to skip its recheck.
         */
        private boolean m_RetryVer = true;

        /**
         * Reset to zero at the start of each refresh and refresh all, and in finish.
         */
        private int m_iRetryCnt = 0;

        /**
         * Version data as it was before the last commit: renewVerData builds it from m_VerData
         * just before merging, and getOldVerData returns it, so callers can compare the states
         * before and after an update.
         */
        private SJmoVersionData m_VerData_bak;

        /**
         * System option from the last refSystemOption call. It is null when the fetch failed or
         * returned nothing, and the static helpers then fall back to their defaults.
         */
        private DKCSystemOptionEx    m_SysOpt = null;

        /**
         * Lock object that guards reads and writes of m_SysOpt, separate from the instance monitor
         * used by the status methods.
         */
        private Object m_SysOptSyncObj = new Object();
        
        /**
         * Private, so instances come only from getInstance. The status starts at 0, which
         * initialize requires before it runs initVersionManager.
         */
        private SJmoVersionMgr()
        {
            this.m_Condition = new SJmoVerCondition();
            this.changeStatus(0);
        }
       
        /**
         * Returns the shared instance, building it on the first call; later calls get the same
         * object whatever its status.
         */
        public static SJmoVersionMgr getInstance()
        {
            if(null == SJmoVersionMgr.m_VerMgr)
                SJmoVersionMgr.m_VerMgr = new SJmoVersionMgr();
            return SJmoVersionMgr.m_VerMgr;
        }
        
        /**
         * Runs setup only while the status is 0, as after construction or finish. Any other
         * status, for example 1 after an earlier successful initialize, returns -1 and leaves all
         * state alone. bModelRead chooses between reloading the saved version data and a full RMI
         * refresh.
         */
        public int initialize(boolean bModelRead)
        {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize", "VersionMgr initialize start.");
            int iRet = 0;
            int iStatus = 0;
          
            iStatus = this.m_Condition.getStatus();
            switch (iStatus)
            {
                case 0:
                    iRet = this.initVersionManager(bModelRead);
                    break;
                default:
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize", "Status Error(" +
                            iStatus + ")");
                    iRet = -1;
                    break;
            }

            SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize", "VersionMgr initialize .");
            return iRet;
        }
       
        /**
         * Entry point for one periodic poll. changeStatus(2) moves the status from 1 to 2 and
         * returns the resulting status. 0 means setup has not finished, so waitVerInit waits; 2
         * means the poll owns the status; 8 means an update is running, and 3 is returned without
         * polling. Any other value returns -1. A return of 0 means a difference was handed to a
         * renew thread.
         */
        public int poller()
        {
            int iRet = 0;
            int iStatus = 0;

            iStatus = this.changeStatus(2);
            switch (iStatus)
            {
                case 0:
                    iRet = this.waitVerInit();
                    break;
                case 2:
                    iRet = this.notifyVerDiffbyPoller();
                    break;
                case 8:
                    iRet = 3;
                    break;
                default:
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "poller", "Status Error(" +
                            iStatus + ")");
                    iRet = -1;
                    break;
            }
       
            // After a successful hand-off the held model exception is cleared unless its level is
            // 1 or 2, which are kept. Locking the exception object keeps the level check and the
            // deletion together.
            if(0 == iRet && null != this.m_MdlMgr)
            {
                SJdsSupplierMgr SupMgr = this.m_MdlMgr.getSupplierMgr();
                if(null != SupMgr)
                {
                    SJmoException MdlErr = this.m_MdlMgr.getModelException();
                    synchronized(MdlErr)
                    {
                        int iErrLv = SJmoUtility.getModelErrLevel(MdlErr, SupMgr);
                        if((1 != iErrLv) && (2 != iErrLv))
                        {
                            this.m_MdlMgr.delModelException();
                        } 
                    }
                } 
            }
            return (iRet);
        }

        /**
         * Retries the claim of status 2 every 100 ms for at most 200 rounds, about 20 s, then
         * polls. It is synchronized because Object.wait needs the monitor; wait releases the
         * monitor, so synchronized changeStatus calls from other threads can still move the status
         * from 0 to 1 meanwhile. An interrupt or a timeout returns -1.
         */
        private synchronized int waitVerInit()
        {
            int iRet = 0;
            int iRtry = 0;
            int iStatus = 0;

            iRtry = 0;
            while(iRtry < 200)
            {
                iStatus = this.changeStatus(2);
                if(iStatus == 2)
                    break;
                try
                {
                    this.wait(100);
                    iRtry++;
                } 
                catch(Exception exp)
                {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "waitVerInit", "wait failed" + exp.toString());
                    break;
                }
            } 
            if(iStatus == 2)
                iRet = this.notifyVerDiffbyPoller();
            else
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "waitVerInit", "VerStatus not INIT(" +
                        iStatus + ").");
                iRet = -1;
            } 
            return iRet;
        }
       
        /**
         * Tries to move the status from 1 to 4. When a poll or update holds the status (2, 3 from
         * checkVersion's increment, or 8), recieveRefresh waits for idle. When the status is
         * already 4 the refresh runs at once. Any other status, for example 0 before setup or 9
         * during post-processing, records a refresh exception and returns -1.
         */
        public int refresh(int iRefKind)
        {
            int iRet = 0;
            int iStatus = 0;

            iStatus = this.changeStatus(4);
            switch (iStatus)
            {
                case 2:
                case 3:
                case 8:
                    iRet = this.recieveRefresh(iRefKind);
                    break;
                case 4:
                    iRet = this.notifyVerDiffbyRefresh(iRefKind);
                    break;
                default:
                    this.m_MdlMgr.setRefreshException(201, 23, 107003);
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "refresh", "Refresh kind error");
                    iRet = -1;
                    break;
            } 
           
            // Same clearing of the model exception as in poller: levels 1 and 2 keep the
            // exception, all others delete it.
            if(0 == iRet)
            {
                SJdsSupplierMgr SupMgr = this.m_MdlMgr.getSupplierMgr();
                if(null != SupMgr)
                {
                    SJmoException MdlErr = this.m_MdlMgr.getModelException();
                    synchronized(MdlErr)
                    {
                        int iErrLv = SJmoUtility.getModelErrLevel(MdlErr, SupMgr);
                        if((1 != iErrLv) && (2 != iErrLv))
                            this.m_MdlMgr.delModelException();
                    }
                } 
            }

            return (iRet);
        }

        /**
         * Disables the held version data and deletes VERDATA.obj before it tries for status 6.
         * This happens even if that attempt then fails, so the next comparison of any kind reports
         * everything as changed and checkVersion fetches the full detail list.
         */
        public int refreshAll()
        {
            int iRet = 0;
            int iStatus = 0;

            this.m_VerData.setBEnable(false);
            try
            {
                // A failed delete is only logged; the request still goes ahead.
                SJcFileUty.deleteFile("version", "VERDATA.obj");
            } 
            catch(Exception exp)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "refreshAll",
                        "delete Verfile failed");
            } 

            iStatus = this.changeStatus(6);
            switch (iStatus)
            {
                case 2:
                case 3:
                case 8:
                    iRet = this.recieveRefreshAll();
                    break;
                case 6:
                    iRet = this.notifyVerDiffbyAllRefresh();
                    break;
                default:
                    this.m_MdlMgr.setRefreshException(201, 23, 107003);
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "refreshAll", "Refresh kind error.");
                    iRet = -1;
                    break;
            } 
           
            // Here only level 1 keeps the model exception; level 2 is cleared, unlike in poller
            // and refresh.
            if(0 == iRet)
            {
                SJdsSupplierMgr SupMgr = this.m_MdlMgr.getSupplierMgr();
                if(null != SupMgr)
                {
                    SJmoException MdlErr = this.m_MdlMgr.getModelException();
                    synchronized(MdlErr)
                    {
                        int iErrLv = SJmoUtility.getModelErrLevel(MdlErr, SupMgr);
                        if(1 != iErrLv)
                            this.m_MdlMgr.delModelException();
                    }
                } 
            }
            return (iRet);
        }

        /**
         * Callback at the end of a model update. In status 8, which is set just before each renew
         * thread starts, postProcessNotifyVersion decides what follows. In any other status, and
         * when m_iRequest is not 0 (this includes -1), polling is resumed or restarted and a
         * refresh exception recorded. In every such case the status is forced back to 1.
         */
        public void rsvResult(boolean bResult, boolean bStopRst, SJmoException moExp, boolean bUpdateTread, int iUpdReq)
        {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "rsvResult", "Model update End (Reqest:" +
                    iUpdReq + " Result:" + bResult + ")");
            int iStatus = 0;

            iStatus = this.m_Condition.getStatus();
            switch (iStatus)
            {
                case 8:
                    this.postProcessNotifyVersion(bResult, bStopRst, moExp, bUpdateTread, iUpdReq);
                    break;
                default:
                    if(this.m_iRequest != 0)
                    {
                        // startScadule resumes a paused thread that is still alive; a thread that
                        // has ended cannot be restarted, so a new poller is built and started
                        // instead.
                        if(this.m_Poller.isAlive())
                            this.m_Poller.startScadule();
                        else
                        {
                            this.m_Poller = new SJmoVerPoller(true);
                            this.m_Poller.start();
                        } 
                        this.m_MdlMgr.setRefreshException(201, 23, 107003);
                    } 
                    this.changeStatus(1);
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "rsvResult", "Status Error(" +
                            iStatus + ")");
                    break;
            }
        }

        /**
         * Resets all state, then either loads the saved version data (bModelRead) or runs a full
         * RMI refresh. Only when that succeeds is the polling thread started and the status set to
         * 1. On failure it returns -1 with the status left at 0, so initialize may be called
         * again.
         */
        private int initVersionManager(boolean bModelRead)
        {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "initVersionManager", "VersionMgr Initialize start.");
            int iRet = 0;
            int iRetry = 0;
            boolean bFnRet = true;

            this.m_SvpConfRetry = 0;
            // The poller is built now but started only after the version data is ready, further
            // down.
            this.m_Poller = new SJmoVerPoller(false);
            this.m_VerData = new SJmoVersionData();
            this.m_VerData_ex = new SJmoVersionData();
            this.m_VerData_bak = new SJmoVersionData();
            // Status 0 until the poller is confirmed alive; poller() calls that arrive meanwhile
            // go to waitVerInit instead of polling.
            this.changeStatus(0);
            // -1 means no request is in progress; rsvResult treats any value other than 0 as a
            // request that needs polling resumed.
            this.m_iRequest = -1;
            this.m_strLog = new String("");

            this.m_RetryVer = true;
            this.m_iRetryCnt = 0;

            try
            {
                // A failure is only logged, and m_MdlMgr then stays null.
                this.m_MdlMgr = SJmoModelMgr.getModelMgr();
            } 
            catch(SJmoException moExp)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize", "ModelMgr getInstance failed");
            } 

            try
            {
                // Removes the debug dump that outputVersionData writes into the same version
                // directory.
                SJcFileUty.deleteFile("version", "VersionObj.dbg");
            } 
            catch(Exception exp)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize",
                        "delete oldfile failed");
            } 
            // Disabled until a saved copy loads and passes its format check, so a missing or
            // mismatched file leads to a full comparison.
            this.m_VerData.setBEnable(false);

            if(true == bModelRead)
            {
                // inputVersionData replaces m_VerData with the loaded object, or with a new empty
                // instance when loading fails.
                bFnRet = this.inputVersionData();
                if(bFnRet) this.m_VerData.setBEnable(true);
            } 
            else
            {
                try
                {
                    // Without a model read any saved file would be stale, so it is deleted and
                    // request 2 is sent through refreshRMI, which maps it to refresh kind 1, using
                    // the agent from getAgentOnce.
                    SJcFileUty.deleteFile("version", "VERDATA.obj");
                } 
                catch(Exception exp)
                {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize",
                            "delete Verfile failed");
                } 

                SJmoUtility.putLogDetail("SJmoVersionMgr", "initialize", "Refresh All Execute");
                SJdsSupplierAgent supAgt = SJdsSupplierMgr.getSupplierMgr().getAgentOnce();
                bFnRet = this.refreshRMI(2, supAgt);
                if(!bFnRet) iRet = -1;
            } 
            if(0 == iRet)
            {
                if(null != this.m_Poller)
                {
                    // Starts the thread up to five times and checks isAlive after each attempt;
                    // the status becomes 1 only once the thread is alive, otherwise -1 is
                    // returned.
                    for(iRetry = 0; iRetry < 5; iRetry++)
                    {
                        this.m_Poller.start();
                        if(this.m_Poller.isAlive())
                            break;
                    } 
                    if(this.m_Poller.isAlive())
                    {
                        this.changeStatus(1);
                    } 
                    else
                    {
                        this.m_strLog = "initVersionManager:Polling not Start";
                        this.putLog(this.m_strLog);
                        iRet = -1;
                    }
                } 
                else
                {
                    this.m_strLog = "initVersionManager:Polling class is not alive";
                    this.putLog(m_strLog);
                    iRet = -1;
                } 
            } 
            SJmoUtility.putLogDetail("SJmoVersionMgr", "initVersionManager", "VersionMgr Initialize end.");
            return iRet;
        }

        /**
         * Runs one poll once status 2 is held. It marks the request as a poll (0), fetches and
         * compares versions, and hands any difference to a renew thread with status 8. m_iRequest
         * is checked again after checkVersion because a refresh arriving meanwhile sets it to 1, 2
         * or 3; the poll then gives way and returns 1 or 2 without starting a renew thread. Any
         * non-zero result puts the status back to 1.
         */
        private int notifyVerDiffbyPoller()
        {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyPoller",
                        "VersionMgr poller start.");
                int iRet = 0;
                SJmoDiffVersion diffVer = null;
                Boolean bAll = new Boolean(false);
                boolean bAllflg = false;

                this.m_iRequest = 0;      //Polling Request

                diffVer = this.checkVersion(0, bAll);
                if(null != diffVer)
                {
                    if(this.m_iRequest == 0)
                    {
                        this.m_NoticeRenew = new SJmoNoticeRenew(diffVer, 0,
                                bAllflg);
                        // Every hand-off from a poll resets the counter that limits
                        // configuration-inconsistency retries in postProcessNotifyVersion.
                        this.m_SvpConfRetry = 0;
                        this.changeStatus(8);
                        this.m_NoticeRenew.start();
                    } 
                    else
                    {
                        switch (this.m_iRequest)
                        {
                            case 1:
                            case 3:
                                iRet = 1;
                                break;
                            case 2:
                                iRet = 2;
                                break;
                            default:
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyPoller",
                                        "Request Kind Error");
                                iRet = -1;
                                break;
                        }
                    }
                } 
                else
                {
                    // A null difference means the fetch or the comparison failed; the poll ends
                    // with -1, the status returns to 1 and the next poll tries again.
                    iRet = -1;
                }
                if(iRet != 0)
                    this.changeStatus(1);

                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyPoller",
                            "VersionMgr poller end(" + iRet + ").");
                return iRet;
        }

        /**
         * Carries out a refresh while status 4 is held. It reloads the system option, maps
         * iRefKind 0 to request 1 and any other value to 3, pauses polling and hands any
         * difference to a renew thread. If the difference cannot be built, the status returns to 1
         * and polling is resumed or a new poller started.
         */
        private int notifyVerDiffbyRefresh(int iRefKind)
        {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyRefresh",
                        "VersionMgr refresh start(Request:" + iRefKind + ").");
                int iRet = 0;
                SJmoDiffVersion diffVer = null;
                Boolean bAll = new Boolean(false);
                boolean bAllflg = false;

                /* SystemOption */
                this.refSystemOption(true);
                DKCSystemOptionEx sysOpt = this.getSystemOption();

                this.m_iRetryCnt = 0;
                if(iRefKind == 0)
                    this.m_iRequest = 1;  
                else
                    this.m_iRequest = 3;

                // Only request 3 with system option bit 1 set forces this; the held data is then
                // disabled and the comparison reports everything as changed.
                if(true == isRefreshForce(sysOpt, this.m_iRequest))
                    this.m_VerData.setBEnable(false);
           
                // Polling is paused before the check so no poll competes with the refresh. On
                // success it stays paused until postProcessNotifyVersion restarts it when the
                // update ends.
                this.m_Poller.canselScadule();
                diffVer = this.checkVersion(this.m_iRequest, bAll);
                if(null != diffVer)
                {
                    this.m_NoticeRenew = new SJmoNoticeRenew(diffVer, this.m_iRequest, bAllflg);
                    this.changeStatus(8);
                    this.m_NoticeRenew.start();
                } 
                else
                {
                    iRet = -1;
                }
                if(iRet != 0)
                {
                    this.changeStatus(1);
                    if(this.m_Poller.isAlive())
                        this.m_Poller.startScadule();
                    else
                    {
                        this.m_Poller = new SJmoVerPoller(true);
                        this.m_Poller.start();
                    } 
                } 
                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyRefresh",
                        "VersionMgr refresh end(" + iRet + ").");
                return iRet;
        }
       
        /**
         * Carries out a refresh of everything while status 6 is held. It uses request 2, so
         * refreshRMI sends refresh kind 1. It pauses polling and hands the difference to a renew
         * thread, whose flag comes from bAll. On failure the status returns to 1 and polling is
         * resumed or a new poller started.
         */
        private int notifyVerDiffbyAllRefresh()
        {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyAllRefresh",
                        "VersionMgr refreshAll start.");
                int iRet = 0;
                SJmoDiffVersion diffVer = null;
                Boolean bAll = new Boolean(false);
                boolean bAllflg = false;

                /* SystemOption */
                this.refSystemOption(true);

                this.m_iRetryCnt = 0;
                this.m_iRequest = 2; //Refresh
                              
                /* m_Poller stop */
                this.m_Poller.canselScadule();
                diffVer = this.checkVersion(2, bAll);
                if(null != diffVer)
                {
                    bAllflg = bAll.booleanValue();
                    this.m_NoticeRenew = new SJmoNoticeRenew(diffVer, this.m_iRequest, bAllflg);
                    this.changeStatus(8);
                    this.m_NoticeRenew.start();
                } 
                else
                {
                    iRet = -1;
                }
                if(iRet != 0)
                {
                    this.changeStatus(1);
                    /* m_Poller restart */
                    if(this.m_Poller.isAlive())
                        this.m_Poller.startScadule();
                    else
                    {
                        this.m_Poller = new SJmoVerPoller(true);
                        this.m_Poller.start();
                    } 
                } 
                SJmoUtility.putLogDetail("SJmoVersionMgr", "notifyVerDiffbyAllRefresh",
                        "VersionMgr refreshAll end(" + iRet + ").");
                return iRet;
        }

        /**
         * Used when a refresh arrives while a poll or an update holds the status. Setting
         * m_iRequest to 1 first makes a running poll give way instead of starting its own renew
         * thread. The method then retries the move to status 4 every 100 ms for at most 100
         * rounds, about 10 s. A timeout or an interrupt records a refresh exception and returns
         * -1.
         */
        private synchronized int recieveRefresh(int iRefKind)
        {
                int iRet = 0;
                int iStatus = 0;
                int iWait = 0;

                this.m_iRequest = 1;
                iWait = 0;
           
                while(iWait < 100)
                {
                    iStatus = this.changeStatus(4);
                    if(iStatus == 4) break;
                    
                    try
                    {
                        this.wait(100);
                        iWait++;
                    } 
                    catch(Exception e)
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "receiveRefresh", "Wait failed(" +
                                e.toString() + ")");
                        iRet = -1;
                        break;
                    }
                } 

                if(iStatus == 4)
                {
                    // notifyVerDiffbyRefresh sets m_iRequest again from iRefKind, so the value 1
                    // set above only matters while waiting.
                    iRet = this.notifyVerDiffbyRefresh(iRefKind);
                } 
                else
                {
                    this.m_MdlMgr.setRefreshException(201, 23, 107026);
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "recieveRefresh",
                            "VersionMgr,Status error");
                    iRet = -1;
                }
                return iRet;
        }
      
        /**
         * Counterpart of recieveRefresh for refresh all: it sets m_iRequest to 2 so a running poll
         * gives way, then waits up to 100 rounds of 100 ms for status 6.
         */
        private synchronized int recieveRefreshAll()
        {
            int iRet = 0;
            int iStatus = 0;
            int iWait = 0;

            this.m_iRequest = 2;
            iWait = 0;
            while(iWait < 100)
            {
                iStatus = this.changeStatus(6);
                if(iStatus == 6) break;
                      
                try
                {
                    this.wait(100);
                    iWait++;
                } 
                catch(Exception e)
                {
                    this.m_strLog = "recieveRefreshAll:wait failed(" + e.toString() + ")";
                    this.putLog(m_strLog);
                    iRet = -1;
                    break;        
                }
            } 
            if(iStatus == 6)
            {
                // From here the full refresh runs exactly as if refreshAll had claimed status 6
                // directly.
                iRet = this.notifyVerDiffbyAllRefresh();
            } 
            else
            {
                this.m_MdlMgr.setRefreshException(201, 23, 107026);
                SJmoUtility.putLogDetail("SJmoVersionMgr", "recieveRefreshAll",
                        "VersionMgr,Status error");
                iRet = -1;
            }
            return iRet;
        }

        // Handles the end of a model update and decides whether to retry, restart polling or finish
        private void postProcessNotifyVersion(boolean bResult, boolean bStopRst, SJmoException moExp, boolean bUpdateTread, int iUpdReq)
        {
            // bAll is passed on to each new renew thread; bRestartPoller and bRenewCont decide the
            // closing steps at the end of the method.
            Boolean bAll = new Boolean(false);
            boolean bRestartPoller = false; 
            boolean bRenewCont = false;

            SJmoModelMgr modelMgr = SJmoModelMgr.getModelMgr();
            boolean bRetry = false;

            // Status 9 marks post-processing. While it holds, poller, refresh and refreshAll all
            // fall into their default branches and return -1, until this method sets 8 or 1.
            this.changeStatus(9);

            if(bResult == true)
            {
                // Defaults to 1, so a failed read of the configuration check status counts as
                // consistent and the normal path below is taken.
                int iSvpStat = 1;
                try
                {
                    iSvpStat = this.getSvpConfStat();
                } 
                catch(SJmoException cnfExp)
                {
                    String strDetail = "getSvpConfStat failed FuncID=" +
                            cnfExp.getMsg().getFunctionID() + " ModuleID=" +
                            cnfExp.getMsg().getModuleID() + " MsgID=" + cnfExp.getMsg().getMsgID();
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "postProcessNotifyVersion",
                            strDetail);
                } 

                // Inconsistent configuration. For a refresh (iUpdReq not 0) the held data is
                // disabled, polling will restart and a model exception is recorded. For a poll,
                // while the retry counter is below 3, a fresh full check is handed straight to a
                // new renew thread. Otherwise recovery is given up and the cycle just ends.
                if(1 != iSvpStat)
                {
                    if(0 != iUpdReq)
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "postProcessNotifyVersion",
                            "SVP config inconsistent. Req:" + iUpdReq);

                        this.m_VerData.setBEnable(false);
                        bRestartPoller = true;
                        modelMgr.setModelException(201, 23, 108004);
                    } 
                    else if(3 > this.m_SvpConfRetry)
                    {
                        // error detection on request for data polling
                        this.m_VerData.setBEnable(false);
                        // Because the held data was just disabled, checkVersion fetches every
                        // detail ID and the make* methods flag every kind, so the new difference
                        // covers the whole model. checkVersion also raises the status from 9 to 10
                        // before 8 is set.
                        SJmoDiffVersion diffVer = this.checkVersion(0, bAll);
                        if(null != diffVer)
                        {
                            this.m_NoticeRenew = new SJmoNoticeRenew(
                                    diffVer, 0, bAll);
                            this.changeStatus(8);
                            this.m_NoticeRenew.start();
                            bRenewCont = true;
                        } 
                        else
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "postProcessNotifyVersion",
                                "recovery is failed(SJmoDiffVer is not able to make)");
                        } 
                    } 
                    else
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "postProcessNotifyVersion",
                                "give up the recovery.");
                    }
                } 
                else
                { 
                    // Consistent configuration. Unless checkVersion asked for no recheck, versions
                    // are fetched again with request 4 to find changes made during the update.
                    // Otherwise a newly constructed SJmoDiffVersion takes the place of the recheck
                    // result.
                    SJmoDiffVersion diffVer = null;
                    if(true == this.m_RetryVer)
                    {
                        diffVer = this.checkVersion(4, bAll);
                    } 
                    else
                    {
                        diffVer = new SJmoDiffVersion();
                    } 
                    if(null != diffVer)
                    {
                        // Another change was found. A poll retries the update with the new
                        // difference; a refresh gets bResult false and a model exception instead
                        // of a retry.
                        if(true == diffVer.isVersionDiff())
                        {
                            bRetry = true;
                            if(0 != iUpdReq)
                            {
                                bRetry = false;
                                bResult = false;
                                modelMgr.setModelException(201, 23, 107027);
                            } 
                        } 
                        else
                        {
                            // No further change: the update thread is ended with the caller's
                            // exception and the staged versions are committed, so the next
                            // comparison starts from them.
                            this.m_MdlMgr.endThread(moExp, iUpdReq, bStopRst);
                            this.renewVerData();
                        } 
                        // A retry keeps the status at 8, so the next rsvResult comes back to this
                        // method with the retried update's result.
                        if(true == bRetry)
                        {
                            int iReqest = iUpdReq;
                            if(2 == iReqest)
                                iReqest = 1;

                            this.m_NoticeRenew = new SJmoNoticeRenew(
                                    diffVer, iReqest, bAll);
                            this.changeStatus(8);
                            this.m_NoticeRenew.start();
                            bRenewCont = true;
                        } 
                        else
                        {
                            if(iUpdReq != 0)
                                bRestartPoller = true;
                        } 
                    } 
                    else
                    {
                        // The recheck failed to produce a difference. A refresh of everything (2)
                        // also disables the held data, every refresh restarts polling, and the
                        // update thread is ended with a new exception while the result counts as
                        // failed.
                        if(iUpdReq != 0)
                        {
                            if(iUpdReq == 2)
                                this.m_VerData.setBEnable(false);

                            bRestartPoller = true;
                        }

                        this.m_MdlMgr.endThread(new SJmoException(), iUpdReq, bStopRst);
                        bResult = false;
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "postProcessNotifyVersion",
                                "Version information is illigal");
                    } 
                } 
            } 
            else 
            {
                // Failed update. A refresh restarts polling unless the stop flag is set. The
                // update thread is ended if it was running; otherwise a refresh gets a refresh
                // exception.
                if(!bStopRst && (iUpdReq != 0))
                    bRestartPoller = true;
                if(bUpdateTread)
                {
                    this.m_MdlMgr.endThread(moExp, iUpdReq, bStopRst);
                } 
                else if(iUpdReq != 0)
                {
                    this.m_MdlMgr.setRefreshException(201, 23, 107008);
                }
            } 
            
            // When no renew thread was started, this closes the cycle: polling resumed if
            // required, the model exception cleared on success, endRefresh called for refreshes
            // that were not stopped, the request cleared and the status set back to 1.
            if(bRenewCont == false)
            {
                if(bRestartPoller)
                {
                    if(this.m_Poller.isAlive())
                        this.m_Poller.startScadule();
                    else
                    {
                        // bRestartPoller is always true in this branch, so the new poller is built
                        // the same way as after a failed refresh.
                        this.m_Poller = new SJmoVerPoller(bRestartPoller);
                        this.m_Poller.start();
                    } 
                } 
                if(bResult)
                    this.m_MdlMgr.delModelException();
                if(bStopRst == false)
                {
                    if(iUpdReq != 0)
                        this.m_MdlMgr.endRefresh();
                } 

                this.m_iRequest = -1;
                this.changeStatus(1);
            } 
        }

        /**
         * Commits a finished update. m_VerData is first kept in m_VerData_bak through the copy
         * constructor. Then each non-null staged part overwrites its counterpart, so kinds not
         * fetched keep their old value: if only BASIC and POOL were fetched, the held AOU data
         * stays as it was. Finally the data is enabled and the staging object emptied.
         */
        private void renewVerData()
        {
                this.m_VerData_bak = new SJmoVersionData(this.m_VerData);
                if(null != this.m_VerData_ex.getVerSummary()) this.m_VerData.setVerSummary(this.m_VerData_ex.getVerSummary());
                if(null != this.m_VerData_ex.getVerBasic()) this.m_VerData.setVerBasic(this.m_VerData_ex.getVerBasic());
                if(null != this.m_VerData_ex.getVerAou()) this.m_VerData.setVerAou(this.m_VerData_ex.getVerAou());
                if(null != this.m_VerData_ex.getVerPool()) this.m_VerData.setVerPool(this.m_VerData_ex.getVerPool());
                if(null != this.m_VerData_ex.getVerOdgd()) this.m_VerData.setVerOdgd(this.m_VerData_ex.getVerOdgd());
                if(null != this.m_VerData_ex.getVerUvm()) this.m_VerData.setVerUvm(this.m_VerData_ex.getVerUvm());
                if(null != this.m_VerData_ex.getVerUuid()) this.m_VerData.setVerUuid(this.m_VerData_ex.getVerUuid());

                if(null != this.m_VerData_ex.getVerNickname()) this.m_VerData.setVerNickname(this.m_VerData_ex.getVerNickname());
                if(null != this.m_VerData_ex.getVerHur()) this.m_VerData.setVerHur(this.m_VerData_ex.getVerHur());
                if(null != this.m_VerData_ex.getVerSi()) this.m_VerData.setVerSi(this.m_VerData_ex.getVerSi());
                if(null != this.m_VerData_ex.getVerRmcp()) this.m_VerData.setVerRmcp(this.m_VerData_ex.getVerRmcp());
                if(null != this.m_VerData_ex.getVerHA()) this.m_VerData.setVerHA(this.m_VerData_ex.getVerHA());
                this.m_VerData.setBEnable(true);
                this.m_VerData_ex = new SJmoVersionData();
        }
       
        /**
         * Fetches versions and builds a difference for the request kinds used here: 0 by poller, 1
         * or 3 by refresh, 2 by refreshAll and 4 for the recheck after an update. It refreshes the
         * RMI cache, reads the summary, picks the detail IDs to fetch, stages them and compares.
         * It returns null on any failure, and sets m_RetryVer false when no recheck should follow.
         */
        private SJmoDiffVersion checkVersion(int iRequest, Boolean bAll)
        {
                SJmoDiffVersion diffVer = null;
                boolean bRet = true;
                ConfVerSummary verSummary = null;
                ConfVerDetailList verDetailList = null;
                int[] iFuncID = null;

                BitSet bsDifRefFinVer = new BitSet();
                
                this.m_RetryVer = true;

                try
                {
                    SJdsSupplierMgr supMgr = SJdsSupplierMgr.getSupplierMgr();
                    SJdsSupplierAgent supAgnt = supMgr.getAgent();
                    // Without an agent nothing can be fetched, so a model exception is recorded
                    // and null returned.
                    if(null == supAgnt)
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "checkVersion",
                                "Instance none ofSupplier Agent");
                        this.m_MdlMgr.setModelException(201, 23, 107003);
                        return (diffVer);
                    }

                    // Request 3 reads what the server holds without asking it to refresh first;
                    // refreshRMI has no mapping for 3 and would throw.
                    if (3 != iRequest)
                    {
                        bRet = this.refreshRMI(iRequest, supAgnt);
                    }
                    if(false == bRet)
                    {
                        return (diffVer);
                    }
                    verSummary = this.getVerSummary(iRequest, supAgnt);
                    if(null == verSummary)
                    {
                        return (diffVer);
                    }

                    // Logs each summary version under the label the code gives its ID;
                    // checkVerSummary and makeVerDiffList compare these same IDs.
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary BASIC Ver =" + verSummary.getNVer(100728833));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary THIN_PROVISION Ver =" + verSummary.getNVer(369230081));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary RETENTION Ver =" + verSummary.getNVer(100728836));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary UVM Ver =" + verSummary.getNVer(369164288));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary UUID Ver =" + verSummary.getNVer(369164289));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary NICKNAME Ver =" + verSummary.getNVer(100728843));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary CACHE Ver =" + verSummary.getNVer(100728842));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary PPC Ver =" + verSummary.getNVer(369164290));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary REQ_REFRESH Ver =" + verSummary.getNVer(369164291));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary REMOTE_COPY_J Ver = " + verSummary.getNVer(100728840));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary RESOURCE_GROUP Ver = " + verSummary.getNVer(100794369));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary FCOE Ver = " + verSummary.getNVer(100794370));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary LOCAL_COPY Ver = " + verSummary.getNVer(100728837));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary REMOTE_COPY Ver = " + verSummary.getNVer(100728839));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary VIRTUAL_ID Ver = " + verSummary.getNVer(100794625));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary SNAPSHOT_SET Ver = " + verSummary.getNVer(117768193));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary HUVM Ver = " + verSummary.getNVer(134283265));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary HIGH_AVAILABILITY Ver = " + verSummary.getNVer(134283777));
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "checkVersion", "verSummary QUORUM_ID Ver = " + verSummary.getNVer(134283778));

                    // For a recheck, when none of the compared summary versions differs from the
                    // ones staged for the update just finished, a newly constructed
                    // SJmoDiffVersion is returned without fetching any details.
                    if((iRequest == 4) && (checkVerSummary(this.m_VerData_ex.getVerSummary(), verSummary) == false))
                    {
                        diffVer = new SJmoDiffVersion();
                        return ( diffVer );
                    } 

                    // A change of REQ_REFRESH invalidates the held version data
                    if((null != this.m_VerData.getVerSummary()) && (this.m_VerData.getVerSummary().getNVer(369164291) != verSummary.getNVer(369164291)))
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "checkVersion",
                                "REQ_REFRESH Ver Diff old:" + this.m_VerData.getVerSummary().getNVer(369164291) +
                                ", new:" + verSummary.getNVer(369164291));
                        this.m_VerData.setBEnable(false);
                    } 
                    // With enabled held data only changed kinds are fetched, with BASIC and POOL
                    // always included; otherwise the fixed list of eleven detail IDs is fetched so
                    // every kind is rebuilt.
                    if((true == this.m_VerData.isBEnable()) && (null != this.m_VerData.getVerSummary()))
                    {
                        iFuncID = getVerDetailList(this.m_VerData.getVerSummary(), verSummary);
                    }
                    else
                    {
                        iFuncID = new int[]{
                                                    100728833, 
                                                    369230081, 
                                                    100728835, 
                                                    100728836, 
                                                    100728843,
                                                    100728840,
                                                    369164288,
                                                    369164289,
                                                    100728837,
                                                    100728839,
                                                    134283777};
                    }

                    // A null list means the detail fetch failed; nothing is staged and null is
                    // returned.
                    verDetailList = this.getVerDetail(iRequest, iFuncID, supAgnt);
                    if(null != verDetailList)
                    {
                        // The summary and details are staged only after the detail fetch succeeds,
                        // so a failed fetch leaves the staged data of the last cycle as it was.
                        this.m_VerData_ex.setVerSummary(verSummary);
                        setNewVerDetailData(iFuncID, verDetailList);
                        // Every request except the recheck raises the status by one directly
                        // through setStatus, for example 2 to 3 for a poll or 4 to 5 for a
                        // refresh; callers then set 8 when they hand off.
                        if(iRequest != 4)
                            this.m_Condition.setStatus(this.m_Condition.getStatus()+1);
                        diffVer = this.makeVerDiffList();
                        // A refresh of kind 1 that finds no change needs no recheck after the
                        // update; m_RetryVer false makes postProcessNotifyVersion skip it.
                        if(1 == iRequest && false == diffVer.isVersionDiff())
                        {
                            this.m_RetryVer = false;
                            return (diffVer);
                        }

                        // System option bit 3, and for request 3 also bit 1, disables the recheck
                        // as well; see isRetryDataUpdate.
                        if(!isRetryDataUpdate(getSystemOption(), iRequest))
                        {
                            this.m_RetryVer = false;
                            return (diffVer);
                        }
                    }
                    else
                    {
                        return (diffVer);
                    }
                } 
                catch(SJmoException moExp)
                {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "checkVersion", "Internal Error");
                    this.m_MdlMgr.setRefreshException(201, 23, 107003);
                    return (diffVer);
                } 

                return (diffVer);
        }

        /**
         * Builds the detail IDs for an incremental fetch. BASIC and POOL are always listed; the
         * provisioning, retention, UVM, UUID, nickname, remote copy J, local copy, remote copy and
         * high availability IDs are listed only when their summary version changed. Example: if
         * only the nickname version moved from 5 to 6, the result is BASIC, POOL, NICKNAME, length
         * 3.
         */
        private int[] getVerDetailList(ConfVerSummary oldVerSum, ConfVerSummary newVerSum)
        {
            int[] iFuncID = null;
            ArrayList alVerList = new ArrayList();
            int iIndex = 0;
            Iterator iter;

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "BASIC VER OLD:" + oldVerSum.getNVer(100728833) + ",MEW:" + newVerSum.getNVer(100728833));
            alVerList.add(100728833);

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "PROVISION VER OLD:" + oldVerSum.getNVer(369230081) + ",MEW:" + newVerSum.getNVer(369230081));
            if(oldVerSum.getNVer(369230081) != newVerSum.getNVer(369230081))
                alVerList.add(369230081);

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "POOL VER OLD:" + oldVerSum.getNVer(100728835) + ",MEW:" + newVerSum.getNVer(100728835));
            alVerList.add(100728835);

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "RETENTION VER OLD:" + oldVerSum.getNVer(100728836) + ",MEW:" + newVerSum.getNVer(100728836));
            if(oldVerSum.getNVer(100728836) != newVerSum.getNVer(100728836))
            {
                alVerList.add(100728836);
            } 

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "UVM VER OLD:" + oldVerSum.getNVer(369164288) + ",MEW:" + newVerSum.getNVer(369164288));
            if(oldVerSum.getNVer(369164288) != newVerSum.getNVer(369164288))
            {
                alVerList.add(369164288);
            } 

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "UUID VER OLD:" + oldVerSum.getNVer(369164289) + ",MEW:" + newVerSum.getNVer(369164289));
            if(oldVerSum.getNVer(369164289) != newVerSum.getNVer(369164289))
            {
                alVerList.add(369164289);
            } 
            
            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "NICKNAME VER OLD:" + oldVerSum.getNVer(100728843) + ",MEW:" + newVerSum.getNVer(100728843));
            if(oldVerSum.getNVer(100728843) != newVerSum.getNVer(100728843))
            {
                alVerList.add(100728843);
            } 

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "REMOTE_COPY_J VER OLD:" + oldVerSum.getNVer(100728840) + ",NEW:" + newVerSum.getNVer(100728840));
            if(oldVerSum.getNVer(100728840) != newVerSum.getNVer(100728840))
            {
                alVerList.add(100728840);
            }

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "LOCAL_COPY VER OLD:" + oldVerSum.getNVer(100728837) + ",NEW:" + newVerSum.getNVer(100728837));
            if(oldVerSum.getNVer(100728837) != newVerSum.getNVer(100728837))
            {
                alVerList.add(100728837);
            }

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "REMOTE_COPY VER OLD:" + oldVerSum.getNVer(100728839) + ",NEW:" + newVerSum.getNVer(100728839));
            if(oldVerSum.getNVer(100728839) != newVerSum.getNVer(100728839))
            {
                alVerList.add(100728839);
            }
            
            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "HIGH_AVAILABILITY VER OLD:" + oldVerSum.getNVer(134283777) + ",NEW:" + newVerSum.getNVer(134283777));
            if(oldVerSum.getNVer(134283777) != newVerSum.getNVer(134283777))
            {
                alVerList.add(134283777);
            }

            // The boxed Integers are copied into an int array in insertion order, which is the
            // order the detail request uses.
            iFuncID = new int[alVerList.size()];
            iter = alVerList.iterator();
            while(iter.hasNext())
            {
                iFuncID[iIndex] = ((Integer)iter.next()).intValue();
                iIndex++;
            }

            SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetailList", "DetailList Num:" + iFuncID.length);
            return(iFuncID);
        }

        /**
         * Stores each fetched detail object in the staging data under its kind, cast to the
         * concrete type for that ID. IDs without a case are skipped, and kinds not in iFuncID keep
         * whatever the staging data already held.
         */
        private void setNewVerDetailData(int[] iFuncID, ConfVerDetailList verDetailList)
        {
            int iLpCnt = 0;

            for(iLpCnt = 0; iLpCnt < iFuncID.length; iLpCnt++)
            {
                switch (iFuncID[iLpCnt]) {
                    case 100728833:
                        this.m_VerData_ex.setVerBasic((BASICVer)verDetailList.getConfVerDetail(100728833));
                        break;
                    case 100728835:
                        this.m_VerData_ex.setVerPool((POOLVer)verDetailList.getConfVerDetail(100728835));
                        break;
                    case 369230081:
                        this.m_VerData_ex.setVerAou((AOUConfVer)verDetailList.getConfVerDetail(369230081));
                        break;
                    case 100728836:
                        this.m_VerData_ex.setVerOdgd((ODGDVer)verDetailList.getConfVerDetail(100728836));
                        break;
                    case 369164288:
                        this.m_VerData_ex.setVerUvm((EXDVer)verDetailList.getConfVerDetail(369164288));
                        break;
                    case 369164289:
                        this.m_VerData_ex.setVerUuid((UUIDVer)verDetailList.getConfVerDetail(369164289));
                        break;
                    case 100728843:
                        this.m_VerData_ex.setVerNickname((NICKNAMEVer)verDetailList.getConfVerDetail(100728843));
                        break;
                    case 100728840:
                        this.m_VerData_ex.setVerHur((HURVer)verDetailList.getConfVerDetail(100728840));
                        break;
                    case 100728837:
                        this.m_VerData_ex.setVerSi((SIVer)verDetailList.getConfVerDetail(100728837));
                        break;
                    case 100728839:
                        this.m_VerData_ex.setVerRmcp((RMCPVer)verDetailList.getConfVerDetail(100728839));
                        break;
                    case 134283777:
                        this.m_VerData_ex.setVerHA((HAVer)verDetailList.getConfVerDetail(134283777));
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Compares the staged data with the held data and builds the whole difference. Old
         * installed LDEV and pool sets are taken first, then each staged kind is compared by its
         * make* method, and summary-only kinds become flags. Everything hangs on the staged BASIC
         * version: without it the difference is returned with no parts filled in. Any exception
         * returns null.
         */
        private SJmoDiffVersion makeVerDiffList()
        {
            SJmoDiffVersion diffVer = new SJmoDiffVersion();
            BitSet bsOldEqLDEV = null;
            BitSet bsOldPool = null;

            try
            {
                // Old installed sets are read before any comparison so makeEquipDiffCU and
                // makeEquipDiffPool can find LDEVs and pools that were added or removed; they are
                // read whether or not the held data is enabled.
                if(null != this.m_VerData.getVerBasic())
                    bsOldEqLDEV = this.getOldEqLDEV(this.m_VerData.getVerBasic());
            
                if(null != this.m_VerData.getVerPool())
                    bsOldPool = this.getOldEqPool(this.m_VerData.getVerPool());
            
                if(null != this.m_VerData_ex.getVerBasic())
                {
                    diffVer.setDiffVerBasic(this.makeVerBasic(this.m_VerData_ex.getVerBasic()));
                
                    // Optional kinds are compared only when they were fetched in this cycle; a
                    // null AOU or pool result is logged and left unset.
                    if(null != this.m_VerData_ex.getVerAou())
                    {
                        SJmoDiffVerAou diffVerAou = this.makeVerAou(this.m_VerData_ex.getVerAou());
                        if(null != diffVerAou)
                            diffVer.setDiffVerAou(diffVerAou);
                        else
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList", "diffVerAou is null");
                    } 
                    if(null != this.m_VerData_ex.getVerPool())
                    {
                        SJmoDiffVerPool diffVerPool = this.makeVerPool(this.m_VerData_ex.getVerPool());
                        if(null != diffVerPool)
                        {
                            diffVer.setDiffVerPool(diffVerPool);
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                "get Equip Inf(POOL:" +
                                diffVer.getDiffVerPool().getBsEqPool().cardinality() + ")");
                        } 
                        else
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                "diffVerPool is null");
                        } 
                    }   
                 
                    if(null != this.m_VerData_ex.getVerOdgd())
                        diffVer.setDiffVerOdgd(makeVerOdgd(this.m_VerData_ex.getVerOdgd()));
                
                    if(null != this.m_VerData_ex.getVerUvm())
                        diffVer.setDiffVerUvm(makeVerUvm(this.m_VerData_ex.getVerUvm()));
                
                    if(null != this.m_VerData_ex.getVerUuid())
                        diffVer.setDiffVerUuid(makeVerUuid(this.m_VerData_ex.getVerUuid()));
    
                    if(null != this.m_VerData_ex.getVerNickname())
                        diffVer.setDiffVerNickname(this.makeDiffVerNickname(this.m_VerData_ex.getVerNickname()));
                
                    if(null != this.m_VerData_ex.getVerHur())
                        diffVer.setDiffVerHur(this.makeDiffVerHur(this.m_VerData_ex.getVerHur()));
                
                    if(null != this.m_VerData_ex.getVerSi())
                        diffVer.setDiffVerSi(this.makeDiffVerSi(this.m_VerData_ex.getVerSi()));
                
                    if(null != this.m_VerData_ex.getVerRmcp())
                        diffVer.setDiffVerRmcp(this.makeDiffVerRmcp(this.m_VerData_ex.getVerRmcp()));
                
                    if(null != this.m_VerData_ex.getVerHA())
                        diffVer.setDiffVerHA(this.makeDiffVerHA(this.m_VerData_ex.getVerHA()));
                
                    // With enabled old data each summary-only kind becomes a flag when its version
                    // differs; for example a cache version moving from 10 to 11 sets only the
                    // cache flag.
                    if((null != this.m_VerData.getVerSummary()) && (false != this.m_VerData.isBEnable()))
                    {
                        // Cache information
                        if(this.m_VerData.getVerSummary().getNVer(100728842) != 
                                            this.m_VerData_ex.getVerSummary().getNVer(100728842))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                    "CACHE Version Differrence old:" +
                                    this.m_VerData.getVerSummary().getNVer(100728842) + " new:" +
                                                   this.m_VerData_ex.getVerSummary().getNVer(100728842));
                            diffVer.setBDiffVerCache(true);
                        }
                
                        // MP Blade information
                        if(this.m_VerData.getVerSummary().getNVer(369164290) !=
                                    this.m_VerData_ex.getVerSummary().getNVer(369164290))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                    "PPC Version Differrence old:" +
                                             this.m_VerData.getVerSummary().getNVer(369164290) + 
                                         " new:" +
                                             this.m_VerData_ex.getVerSummary().getNVer(369164290));
                            diffVer.setBDiffVerPpc(true);
                        }
                
                        // Resource group
                        if(this.m_VerData.getVerSummary().getNVer(100794369) !=
                                    this.m_VerData_ex.getVerSummary().getNVer(100794369))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                    "RSG Version Differrence old:" +
                                             this.m_VerData.getVerSummary().getNVer(100794369) + 
                                         " new:" +
                                             this.m_VerData_ex.getVerSummary().getNVer(100794369));
                            diffVer.setBDiffVerRsg(true);
                        }
                
                        // FCoE
                        if(this.m_VerData.getVerSummary().getNVer(100794370) !=
                                    this.m_VerData_ex.getVerSummary().getNVer(100794370))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                    "FCOE Version Differrence old:" +
                                             this.m_VerData.getVerSummary().getNVer(100794370) +
                                         " new:" +
                                             this.m_VerData_ex.getVerSummary().getNVer(100794370));
                            diffVer.setBDiffVerFcoe(true);
                        }
                
                        // Virtual IDs
                        if(this.m_VerData.getVerSummary().getNVer(100794625) !=
                             this.m_VerData_ex.getVerSummary().getNVer(100794625))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                    "VIRUALID Version Differrence old:" +
                                             this.m_VerData.getVerSummary().getNVer(100794625) + 
                                         " new:" +
                                             this.m_VerData_ex.getVerSummary().getNVer(100794625));

                            diffVer.setBDiffVerVirIDs(true);
                        }

                        // Snapshot set
                        if(this.m_VerData.getVerSummary().getNVer(117768193) !=
                             this.m_VerData_ex.getVerSummary().getNVer(117768193))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                         "SNAPSHOT_SET Version Differrence old:" +
                                                 this.m_VerData.getVerSummary().getNVer(117768193) + 
                                             " new:" +
                                                 this.m_VerData_ex.getVerSummary().getNVer(117768193));

                            diffVer.setBDiffVerSnapshotSet(true);
                        }

                        // HUVM
                        if(this.m_VerData.getVerSummary().getNVer(134283265) !=
                             this.m_VerData_ex.getVerSummary().getNVer(134283265))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                         "HUVM Version Differrence old:" + this.m_VerData.getVerSummary().getNVer(134283265) + 
                                             " new:" + this.m_VerData_ex.getVerSummary().getNVer(134283265));
                            diffVer.setBDiffVerHuvm(true);
                        }

                        // Quorum ID
                        if(this.m_VerData.getVerSummary().getNVer(134283778) != this.m_VerData_ex.getVerSummary().getNVer(134283778))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                                    "QUORUM_ID Version Differrence old:" + this.m_VerData.getVerSummary().getNVer(134283778) + 
                                    " new:" + this.m_VerData_ex.getVerSummary().getNVer(134283778));
                            diffVer.setBDiffVerQuorum(true);
                        }
                    } 
                    else
                    {
                        // No valid previous version data: treat everything as changed
                        diffVer.setBDiffVerCache(true);
                        diffVer.setBDiffVerPpc(true);
                        diffVer.setBDiffVerRsg(true);
                        diffVer.setBDiffVerFcoe(true);
                        diffVer.setBDiffVerVirIDs(true);
                        diffVer.setBDiffVerSnapshotSet(true);
                        diffVer.setBDiffVerHuvm(true);
                        diffVer.setBDiffVerQuorum(true);
                    }
            
                    // Equipment differences and log output
                    if(null != bsOldEqLDEV) this.makeEquipDiffCU(diffVer, bsOldEqLDEV);
            
                    if(null != bsOldPool) this.makeEquipDiffPool(diffVer, bsOldPool);
      
                    // These counts come from the BASIC part, which makeVerBasic fills with the
                    // installed CU, LDEV, PG and port lists.
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                            "get Equip Inf(CU:" +
                             diffVer.getDiffVerBasic().getBsEqCU().cardinality() + ")");
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList", 
                            "get Equip Inf(LDEV:" +
                             diffVer.getDiffVerBasic().getBsEqLDEV().cardinality() + ")");
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                            "get Equip Inf(PG:" +
                             diffVer.getDiffVerBasic().getAlEqPG().size() + ")");
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                            "get Equip Inf(Port:" +
                             diffVer.getDiffVerBasic().getBsEqPort().cardinality() + ")");
                }
            } 
            catch(Exception exp)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerDiffList",
                            "VerDiffList make Filed" + exp.toString());
                diffVer = null;
            } 

            return (diffVer);
        }

        /**
         * Marks whole CUs in the AOU, ODGD, UUID and nickname parts when any LDEV in them was
         * added or removed. The current installed set from the BASIC part and the old set are
         * compared bit by bit over MAX_EQIP_LDEV_LDKC positions, and a differing LDEV i marks CU i
         * / MAX_LDEV_CU; with 256 LDEVs per CU, LDEV 515 marks CU 2. Any part still null,
         * including HUR, is first created empty.
         */
        private void makeEquipDiffCU(SJmoDiffVersion diffVer, BitSet bsOldEqLDEV)
        {
                int iLpCnt = 0;
                int iModNum = 0;
            
                if(null == diffVer.getDiffVerAou())
                    diffVer.setDiffVerAou(new SJmoDiffVerAou());
                if(null == diffVer.getDiffVerOdgd())
                    diffVer.setDiffVerOdgd(new SJmoDiffVerOdgd());
                if(null == diffVer.getDiffVerUuid())
                    diffVer.setDiffVerUuid(new SJmoDiffVerUuid());
                if(null == diffVer.getDiffVerNickname())
                    diffVer.setDiffVerNickname(new SJmoDiffVerNickname());
                if(null == diffVer.getDiffVerHur())
                    diffVer.setDiffVerHur(new SJmoDiffVerHur());
            
                for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC; iLpCnt++)
                {
                    if(diffVer.getDiffVerBasic().getBsEqLDEV().get(iLpCnt) != bsOldEqLDEV.get(iLpCnt))
                    {
                        diffVer.getDiffVerAou().getBsVerLDEVPerCU().set(iLpCnt/SJmoDataMacro_IF.MAX_LDEV_CU);
                        diffVer.getDiffVerOdgd().getBsVerLDEVPerCU().set(iLpCnt/SJmoDataMacro_IF.MAX_LDEV_CU);
                        diffVer.getDiffVerUuid().getBsVerLDEVPerCU().set(iLpCnt/SJmoDataMacro_IF.MAX_LDEV_CU);
                        diffVer.getDiffVerNickname().getBsVerLDEVPerCU().set(iLpCnt/SJmoDataMacro_IF.MAX_LDEV_CU);
                        iModNum++;
                    }
                }
                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeEquipDiffCU", "LDEV Eqip Mod Num:" + iModNum);
        }
        
        /**
         * Sets the nickname all-pool flag at the first pool position whose installed state differs
         * from the old set, then stops scanning. It reads the pool part of diffVer directly, so
         * makeVerDiffList must have set it first.
         */
        private void makeEquipDiffPool(SJmoDiffVersion diffVer, BitSet bsOldEqPool)
        {
                int iLpCnt = 0;

                if(null == diffVer.getDiffVerNickname())
                    diffVer.setDiffVerNickname(new SJmoDiffVerNickname());
           
                for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.MAX_POOL_LDKC; iLpCnt++)
                {
                    if(diffVer.getDiffVerPool().getBsEqPool().get(iLpCnt) != bsOldEqPool.get(iLpCnt))
                    {
                        diffVer.getDiffVerNickname().setBVerAllPool(true);
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeEquipDiffPool", "Pool Equip Mod");
                        break;
                    }
                }
        }

        /**
         * Builds the BASIC difference and the installed lists of CUs, LDEVs, PGs and ports.
         * Without enabled old data every flag is set. Otherwise the children are compared only
         * when the top version or summary version changed, going down to CU, LDEV, PG or port only
         * where a summary version changed. The tree is read from the staged BASIC, which is the
         * same object makeVerDiffList passes as verBasic. An exception returns the partly filled
         * object.
         */
        private SJmoDiffVerBasic makeVerBasic(BASICVer verBasic)
        {
                int iLpCnt = 0;
                int iLpCnt2 = 0;
                int iChk = 0;

                BASICVerAllLDEV verAllLdev = null;
                Robj_interface_BASICVerLDEVPerCU[] verCu = null;
                Robj_interface_BASICVerLDEV[] verLdev = null;
                BASICVerAllPG verAllPg = null;
                Robj_interface_VerLeaf[] verPg = null;
                Robj_interface_VerLeaf[] verNormalPg = null;
                Robj_interface_VerLeaf[] verVirtualPg = null;
                BASICVerAllPort verAllPort = null;
                Robj_interface_BASICVerPort[] verPort = null;
                BASICVerAllLUPath verAllLu = null;
                Robj_interface_BASICVerLUPathPerPort[] verPortLu = null;

                BASICVerAllLDEV oldVerAllLdev = null;
                Robj_interface_BASICVerLDEVPerCU[] oldVerCu = null;
                Robj_interface_BASICVerLDEV[] oldVerLdev = null;
                BASICVerAllPG oldVerAllPg = null;
                Robj_interface_VerLeaf[] oldVerPg = null;
                Robj_interface_VerLeaf[] oldVerNormalPg = null;
                Robj_interface_VerLeaf[] oldVerVirtualPg = null;
                BASICVerAllPort oldVerAllPort = null;
                Robj_interface_BASICVerPort[] oldVerPort = null;
                BASICVerAllLUPath oldVerAllLu = null;
                Robj_interface_BASICVerLUPathPerPort[] oldVerPortLu = null;

                SJmoDiffVerBasic diffVerBasic = new SJmoDiffVerBasic();

                try
                {
                    // Children are read by fixed position: 0 LDEVs by CU, 1 parity groups, 2
                    // ports, 3 LU paths, and 4 to 9 leaves compared by version only.
                    Robj_interface_VerLeaf[] verLeaf = this.m_VerData_ex.getVerBasic().getObjChildren();
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic", "BASIC Version kind:" + verLeaf.length);
                    // set LDEV/CU list
                    BitSet bsEqLdev = new BitSet(SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
                    BitSet bsEqCu = new BitSet(SJmoDataMacro_IF.CUMAX_LDKC);
                    verAllLdev = (BASICVerAllLDEV)(verLeaf[0]);
                    verCu = (Robj_interface_BASICVerLDEVPerCU[])verAllLdev.getObjChildren();
                    // The installed-LDEV bit index is CU * MAX_LDEV_CU + slot; with 256 per CU, CU
                    // 1 slot 3 gives bit 259. getOldEqLDEV uses the same rule so the two sets line
                    // up.
                    for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++)
                    {
                        if(null != verCu[iLpCnt])
                        {
                            bsEqCu.set(iLpCnt);
                            verLdev = (Robj_interface_BASICVerLDEV[]) verCu[iLpCnt].getObjChildren();
                            for(iLpCnt2=0; iLpCnt2<SJmoDataMacro_IF.MAX_LDEV_CU; iLpCnt2++)
                            {
                                if(null != verLdev[iLpCnt2])
                                {
                                    bsEqLdev.set((iLpCnt*SJmoDataMacro_IF.MAX_LDEV_CU)+iLpCnt2);
                                }
                            }
                        }
                    }
                    // set PG list
                    ArrayList alEqPg = new ArrayList();
                    verAllPg = (BASICVerAllPG)(verLeaf[1]);
                    verPg = verAllPg.getObjChildren();
                    // The PG array has MAX_PGNUM + 1 slots. Normal and virtual PGs are told apart
                    // by their type, and their indexes are listed and then sorted.
                    for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.MAX_PGNUM+1; iLpCnt++)
                    {
                        if(null != verPg[iLpCnt])
                        {
                            if(verPg[iLpCnt] instanceof BASICVerNormalPG)
                            {
                                alEqPg.add(
                                  ((BASICVerNormalPG)verPg[iLpCnt]).getIndex());
                            } 
                            if(verPg[iLpCnt] instanceof BASICVerVirtualPG)
                            {
                                alEqPg.add(
                                  ((BASICVerVirtualPG)verPg[iLpCnt]).getIndex());
                            }
                        }
                    }
                    Collections.sort(alEqPg);
                    // set Port list
                    BitSet bsEqPort = new BitSet(
                            SJmoDataMacro_IF.NUM_MAX_PORT_LDKC+1);
                    verAllPort = (BASICVerAllPort)(verLeaf[2]);
                    verPort = (Robj_interface_BASICVerPort[])verAllPort.getObjChildren();
                    for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.NUM_MAX_PORT_LDKC+1; iLpCnt++)
                    {
                        if(null != verPort[iLpCnt]) 
                            bsEqPort.set(iLpCnt);
                    }

                    // No old BASIC or disabled data: setAllVerDiffEnable marks everything changed
                    // and no per-item comparison is made, but the installed lists below are still
                    // filled.
                    if((null == this.m_VerData.getVerBasic()) || (false == this.m_VerData.isBEnable()))
                    {
                        diffVerBasic.setAllVerDiffEnable(); 
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                             "BasicVer is All Diff(Version Data is false)");
                    } 
                    else
                    {
                        // Both version numbers equal means nothing under BASIC changed, so only
                        // the installed lists are returned.
                        if((this.m_VerData.getVerBasic().getNVer() != verBasic.getNVer()) || 
                            (this.m_VerData.getVerBasic().getNSummaryVer() != verBasic.getNSummaryVer()))
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                "BASIC Version  old:" + this.m_VerData.getVerBasic().getNVer() + " new:" + verBasic.getNVer());
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                "BASIC SummaryVersion old:" +this.m_VerData.getVerBasic().getNSummaryVer() + " new:" + verBasic.getNSummaryVer());

                            diffVerBasic.setBBasicVer(true);
                    
                            Robj_interface_VerLeaf[] oldVerLeaf = 
                                this.m_VerData.getVerBasic().getObjChildren();
                            // Ver AllLDEV
                            if(oldVerLeaf[0].getNVer() != verLeaf[0].getNVer())
                            {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllLDEV Version is Difference old:" + oldVerLeaf[0].getNVer() + ",new" + verLeaf[0].getNVer());
                                diffVerBasic.setBVerAllLdev(true);
                            } 
                            oldVerAllLdev = (BASICVerAllLDEV)(oldVerLeaf[0]);
                            // Ver AllLDEV SummaryVer
                            if(verAllLdev.getNSummaryVer() != oldVerAllLdev.getNSummaryVer())
                            {
                                diffVerBasic.setBVerAllLdev(true);
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllLDEV Summary Version is Difference old:" + oldVerAllLdev.getNSummaryVer() + ",new:" + verAllLdev.getNSummaryVer());

                                oldVerCu = (Robj_interface_BASICVerLDEVPerCU[])oldVerAllLdev.getObjChildren();
                                for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++) 
                                {
                                    iChk = chkVerDiff(oldVerCu[iLpCnt], verCu[iLpCnt]);
                                    switch (iChk)
                                    {
                                        // Same CU version but a different CU summary version means
                                        // only LDEVs below changed; they are compared one by one
                                        // without marking the CU itself.
                                        case NO_VERDIFF:
                                            if(oldVerCu[iLpCnt] != null && 
                                                verCu[iLpCnt] != null && 
                                                oldVerCu[iLpCnt].getNSummaryVer() != verCu[iLpCnt].getNSummaryVer())
                                            {
                                                oldVerLdev = (Robj_interface_BASICVerLDEV[])oldVerCu[iLpCnt].getObjChildren();
                                                verLdev = (Robj_interface_BASICVerLDEV[])verCu[iLpCnt].getObjChildren();
                                                for(iLpCnt2=0; iLpCnt2<SJmoDataMacro_IF.MAX_LDEV_CU; iLpCnt2++) {
                                                    iChk = chkVerDiff(oldVerLdev[iLpCnt2], verLdev[iLpCnt2]);
                                                    if(NO_VERDIFF !=iChk)
                                                    {
                                                        diffVerBasic.getBsVerLDEV().set((SJmoDataMacro_IF.MAX_LDEV_CU*iLpCnt)+iLpCnt2);
                                                    }
                                                }
                                            }
                                            break;
                                        // The CU version changed: the CU is marked, and when its
                                        // summary also changed, the LDEVs whose versions differ
                                        // are marked too.
                                        case CHG_VERDIFF:
                                            diffVerBasic.getBsVerLDEVPerCU().set(iLpCnt);
                                            if(oldVerCu[iLpCnt].getNSummaryVer() != verCu[iLpCnt].getNSummaryVer())
                                            {
                                                oldVerLdev = (Robj_interface_BASICVerLDEV[])oldVerCu[iLpCnt].getObjChildren();
                                                verLdev = (Robj_interface_BASICVerLDEV[])verCu[iLpCnt].getObjChildren();
                                                for(iLpCnt2=0; iLpCnt2<SJmoDataMacro_IF.MAX_LDEV_CU; iLpCnt2++) {
                                                    iChk = chkVerDiff(oldVerLdev[iLpCnt2], verLdev[iLpCnt2]);
                                                    if(NO_VERDIFF !=iChk)
                                                    {
                                                        diffVerBasic.getBsVerLDEV().set((SJmoDataMacro_IF.MAX_LDEV_CU*iLpCnt)+iLpCnt2);
                                                    }
                                                }
                                            }
                                            break;
                                        // A newly present CU: every LDEV it holds counts as
                                        // changed, with the same CU * MAX_LDEV_CU + slot index.
                                        case ADD_VERDIFF:
                                            diffVerBasic.getBsVerLDEVPerCU().set(iLpCnt);
                                            verLdev = (Robj_interface_BASICVerLDEV[])verCu[iLpCnt].getObjChildren();
                                            for(iLpCnt2=0; iLpCnt2<SJmoDataMacro_IF.MAX_LDEV_CU; iLpCnt2++) {
                                                if(null != verLdev[iLpCnt2])
                                                {
                                                    diffVerBasic.getBsVerLDEV().set((SJmoDataMacro_IF.MAX_LDEV_CU*iLpCnt)+iLpCnt2);
                                                }
                                            }
                                            break;
                                        // A CU that disappeared: every LDEV the old data held in
                                        // it counts as changed.
                                        case DEL_VERDIFF:
                                            diffVerBasic.getBsVerLDEVPerCU().set(iLpCnt);
                                            oldVerLdev = (Robj_interface_BASICVerLDEV[])oldVerCu[iLpCnt].getObjChildren();
                                            for(iLpCnt2=0; iLpCnt2<SJmoDataMacro_IF.MAX_LDEV_CU; iLpCnt2++) {
                                                if(null != oldVerLdev[iLpCnt2])
                                                {
                                                    diffVerBasic.getBsVerLDEV().set((SJmoDataMacro_IF.MAX_LDEV_CU*iLpCnt)+iLpCnt2);
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            // Ver AllPG
                            if(oldVerLeaf[1].getNVer() != verLeaf[1].getNVer())
                            {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllPG Version is Differrence old:" + oldVerLeaf[1].getNVer() + ",new:" + verLeaf[1].getNVer()) ;
                                diffVerBasic.setBVerAllPG(true);  
                            } 
                            // Ver AllPG SummaryVer
                            verAllPg = (BASICVerAllPG)(verLeaf[1]);
                            oldVerAllPg = (BASICVerAllPG)(oldVerLeaf[1]);
                            // The PG summary changed, so PGs are matched by their index rather
                            // than by array slot: first normal PGs in slots below 2048, then
                            // virtual PGs from 2048 up to MAX_PGNUM.
                            if(verAllPg.getNSummaryVer() != oldVerAllPg.getNSummaryVer())
                            {
                                diffVerBasic.setBVerAllPG(true);
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                        "BASIC AllPG Summary Version is Difference old:" + oldVerAllPg.getNSummaryVer() + ",new:" + verAllPg.getNSummaryVer());

                                // phase 1: compare NormalPG
                                verNormalPg = verAllPg.getObjChildren();
                                oldVerNormalPg = oldVerAllPg.getObjChildren();

                                ArrayList<Robj_interface_RJiPGIndex> alNewVer = new ArrayList<Robj_interface_RJiPGIndex>();
                                HashMap hNewVer = new HashMap<>();
                                ArrayList<Robj_interface_RJiPGIndex> alOldVer = new ArrayList<Robj_interface_RJiPGIndex>();
                                HashMap hOldVer = new HashMap<>();
                                // Each index is listed and also mapped from its string form to its
                                // leaf, so the versions of a matched pair can be looked up
                                // afterwards.
                                for(iLpCnt=0; iLpCnt<2048; iLpCnt++){
                                    if(null != verNormalPg[iLpCnt])
                                    {
                                        BASICVerNormalPG verOnePG = (BASICVerNormalPG)verNormalPg[iLpCnt];
                                        alNewVer.add(verOnePG.getIndex());
                                        hNewVer.put(verOnePG.getIndex().toString(), verOnePG);
                                    }
                                    if(null != oldVerNormalPg[iLpCnt])
                                    {
                                        BASICVerNormalPG oldVerOnePG= (BASICVerNormalPG)oldVerNormalPg[iLpCnt];
                                        alOldVer.add(oldVerOnePG.getIndex());
                                        hOldVer.put(oldVerOnePG.getIndex().toString(), oldVerOnePG);
                                    }
                                }

                                // Match PGs by index; matched old entries are removed
                                Collections.sort(alOldVer);
                                // Each new PG is looked up in the sorted old list. A version
                                // change lists it in AlVerNormalPG and a summary change in
                                // AlVerLDEVInNormalPG, and the match is removed so that only
                                // deleted PGs remain. Example: old {A, B}, new {B, C}: B is
                                // compared, C is added to both lists, and A is left over and
                                // listed as deleted.
                                for(iLpCnt=0; iLpCnt<alNewVer.size(); iLpCnt++) {
                                    int iSerch = Collections.binarySearch(alOldVer, alNewVer.get(iLpCnt));
                                    if(0 <= iSerch) {
                                        // NVer
                                        if(((BASICVerNormalPG)hNewVer.get(alNewVer.get(iLpCnt).toString())).getNVer() != 
                                              ((BASICVerNormalPG)hOldVer.get(alOldVer.get(iSerch).toString())).getNVer()) {
                                            diffVerBasic.getAlVerNormalPG().add(
                                               alNewVer.get(iLpCnt));
                                        }
                                        // NSummaryVer
                                        if(((BASICVerNormalPG)hNewVer.get(alNewVer.get(iLpCnt).toString())).getNSummaryVer() != 
                                          ((BASICVerNormalPG)hOldVer.get(alOldVer.get(iSerch).toString())).getNSummaryVer()) {
                                            diffVerBasic.getAlVerLDEVInNormalPG().add(alNewVer.get(iLpCnt));
                                        }
                                        // Removing from a sorted list keeps it sorted, so the
                                        // binary searches that follow stay valid.
                                        alOldVer.remove(iSerch);
                                    } else {
                                        // Added PG
                                        diffVerBasic.getAlVerNormalPG().add(alNewVer.get(iLpCnt));
                                        diffVerBasic.getAlVerLDEVInNormalPG().add(alNewVer.get(iLpCnt));
                                    }
                                }
                                // Remaining old entries are deleted PGs
                                for(iLpCnt=0; iLpCnt<alOldVer.size(); iLpCnt++) {
                                    diffVerBasic.getAlVerNormalPG().add(alOldVer.get(iLpCnt));
                                    diffVerBasic.getAlVerLDEVInNormalPG().add(alOldVer.get(iLpCnt));
                                }
                                // Sorting lists added, changed and deleted PGs together in index
                                // order.
                                Collections.sort(diffVerBasic.getAlVerNormalPG());
                                Collections.sort(diffVerBasic.getAlVerLDEVInNormalPG());
                            
                                // phase 2: compare VirtualPG
                                verVirtualPg = verAllPg.getObjChildren();
                                oldVerVirtualPg = oldVerAllPg.getObjChildren();

                                alNewVer = new ArrayList<Robj_interface_RJiPGIndex>();
                                hNewVer.clear();
                                alOldVer = new ArrayList<Robj_interface_RJiPGIndex>();
                                hOldVer.clear();
                                // Virtual PGs live in slots 2048 up to MAX_PGNUM and go through
                                // the same matching as normal PGs, filling the virtual lists.
                                for(iLpCnt=2048; iLpCnt<SJmoDataMacro_IF.MAX_PGNUM+1; iLpCnt++){
                                    if(null != verVirtualPg[iLpCnt])
                                    {
                                        BASICVerVirtualPG verVOnePG = (BASICVerVirtualPG)verVirtualPg[iLpCnt];
                                        alNewVer.add(verVOnePG.getIndex());
                                        hNewVer.put(verVOnePG.getIndex().toString(), verVOnePG);
                                    }
                                    if(null != oldVerVirtualPg[iLpCnt])
                                    {
                                        BASICVerVirtualPG oldVerVOnePG=(BASICVerVirtualPG)oldVerVirtualPg[iLpCnt];
                                        alOldVer.add(oldVerVOnePG.getIndex());
                                        hOldVer.put(oldVerVOnePG.getIndex().toString(), oldVerVOnePG);
                                    }
                                }

                                Collections.sort(alOldVer);
                                for(iLpCnt=0; iLpCnt<alNewVer.size(); iLpCnt++) {
                                    int iSerch = Collections.binarySearch(alOldVer, alNewVer.get(iLpCnt));
                                    if(0 <= iSerch) {
                                        // NVer
                                        if(((BASICVerVirtualPG)hNewVer.get(alNewVer.get(iLpCnt).toString())).getNVer() != 
                                              ((BASICVerVirtualPG)hOldVer.get(alOldVer.get(iSerch).toString())).getNVer()) {
                                            diffVerBasic.getAlVerVirtualPG().add(
                                               alNewVer.get(iLpCnt));
                                        }
                                        // NSummaryVer
                                        if(((BASICVerVirtualPG)hNewVer.get(alNewVer.get(iLpCnt).toString())).getNSummaryVer() != 
                                          ((BASICVerVirtualPG)hOldVer.get(alOldVer.get(iSerch).toString())).getNSummaryVer()) {
                                            diffVerBasic.getAlVerLDEVInVirtualPG().add(alNewVer.get(iLpCnt));
                                        }
                                        alOldVer.remove(iSerch);
                                    } else {
                                        diffVerBasic.getAlVerVirtualPG().add(alNewVer.get(iLpCnt));
                                        diffVerBasic.getAlVerLDEVInVirtualPG().add(alNewVer.get(iLpCnt));
                                    }
                                }
                                for(iLpCnt=0; iLpCnt<alOldVer.size(); iLpCnt++) {
                                    diffVerBasic.getAlVerVirtualPG().add(alOldVer.get(iLpCnt));
                                    diffVerBasic.getAlVerLDEVInVirtualPG().add(alOldVer.get(iLpCnt));
                                }
                                Collections.sort(diffVerBasic.getAlVerVirtualPG());
                                Collections.sort(diffVerBasic.getAlVerLDEVInVirtualPG());
                            } 
                            // Ver AllPort
                            if(oldVerLeaf[2].getNVer() != verLeaf[2].getNVer())
                            {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllPort Version is Differenc old:" + oldVerLeaf[2].getNVer() + ",new:" + verLeaf[2].getNVer());
                                diffVerBasic.setBVerAllPort(true);  
                            } 
                            verAllPort = (BASICVerAllPort)(verLeaf[2]);
                            oldVerAllPort = (BASICVerAllPort)(oldVerLeaf[2]);
                            // Ver AllPort SummaryVer
                            if(verAllPort.getNSummaryVer() != oldVerAllPort.getNSummaryVer())
                            {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllPort Summary Version is Difference old:" + oldVerAllPort.getNSummaryVer() + ",new:" + verAllPort.getNSummaryVer());
                                verPort = (Robj_interface_BASICVerPort[])verAllPort.getObjChildren();
                                oldVerPort = (Robj_interface_BASICVerPort[])oldVerAllPort.getObjChildren();
                                for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.NUM_MAX_PORT_LDKC+1; iLpCnt++) {
                                    iChk = this.chkVerDiff(oldVerPort[iLpCnt], verPort[iLpCnt]);
                                    if(NO_VERDIFF != iChk) {
                                        diffVerBasic.getBsVerPort().set(iLpCnt);
                                    }
                                }
                            } 
                            // Ver AllLUPath/LUSE/CHA/Lisence/DKA/MPPCB/CACHE 
                            if(oldVerLeaf[3].getNVer() != verLeaf[3].getNVer()) 
                            {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllPort LuPath Version is Difference old:" + oldVerLeaf[3].getNVer() + ",new:" + verLeaf[3].getNVer());
                                diffVerBasic.setBVerAllLUPath(true);  
                            } 
                            verAllLu = (BASICVerAllLUPath)(verLeaf[3]);
                            oldVerAllLu = (BASICVerAllLUPath)(oldVerLeaf[3]);
                            // AllLUPath SummaryVer
                            if(verAllLu.getNSummaryVer() != oldVerAllLu.getNSummaryVer())
                            {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllLu Summary Version is Difference old:" + oldVerAllLu.getNSummaryVer() + ",new:" + verAllLu.getNSummaryVer());
                                verPortLu = (Robj_interface_BASICVerLUPathPerPort[])verAllLu.getObjChildren();
                                oldVerPortLu = (Robj_interface_BASICVerLUPathPerPort[])oldVerAllLu.getObjChildren();
                                for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.NUM_MAX_PORT_LDKC+1; iLpCnt++) {
                                    iChk = this.chkVerDiff(oldVerPortLu[iLpCnt], verPortLu[iLpCnt]);
                                    if(NO_VERDIFF != iChk) {
                                        diffVerBasic.getBsVerLUPathPerPort().set(iLpCnt);
                                    }
                                }
                            } 
                            // Children 4 to 9 have no per-item data here; each version change sets
                            // one flag, labelled LUSE, CHA, license, DKA, MPPCB and cache in the
                            // log texts.
                            if(oldVerLeaf[4].getNVer() != verLeaf[4].getNVer())
                            {
                                diffVerBasic.setBVerAllLUSE(true);  
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC AllLuse Version is Difference old:" + oldVerLeaf[4].getNVer() + ",new:" + verLeaf[4].getNVer());
                            } 
                            if(oldVerLeaf[5].getNVer() != verLeaf[5].getNVer()) 
                            {
                                diffVerBasic.setBVerAllCHA(true);  
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC CHA Version is Difference old:" + oldVerLeaf[5].getNVer() + ",new:" + verLeaf[5].getNVer());
                            } 
                            if(oldVerLeaf[6].getNVer() != verLeaf[6].getNVer()) 
                            {
                                diffVerBasic.setBVerAllLisence(true);  
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC License Version is Difference old:" + oldVerLeaf[6].getNVer() + ",new:" + verLeaf[6].getNVer());
                            } 
                            if(oldVerLeaf[7].getNVer() != verLeaf[7].getNVer()) 
                            {
                                diffVerBasic.setBVerAllDKA(true);  
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC DKA Version is Difference old:" + oldVerLeaf[7].getNVer() + ",new:" + verLeaf[7].getNVer()); 
                            } 
                            if(oldVerLeaf[8].getNVer() != verLeaf[8].getNVer()) 
                            {
                                diffVerBasic.setBVerAllMPPCB(true);  
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC MPPCB Version is Difference old:" + oldVerLeaf[8].getNVer() + ",new:" + verLeaf[8].getNVer());
                            } 
                            if(oldVerLeaf[9].getNVer() != verLeaf[9].getNVer()) 
                            {
                                diffVerBasic.setBVerAllCACHE(true);  
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic",
                                    "BASIC CACHE Version is Difference old:" + oldVerLeaf[9].getNVer() + ",new:" + verLeaf[9].getNVer());
                            } 
                        }
                    }
                    // set Device list
                    diffVerBasic.setBsEqCU(bsEqCu);
                    diffVerBasic.setBsEqLDEV(bsEqLdev);
                    diffVerBasic.setAlEqPG(alEqPg);
                    diffVerBasic.setBsEqPort(bsEqPort);
                } 
                catch(Exception exp)
                {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerBasic", "makeBasicVerDiff is Failed:" + exp.getMessage());
                } 

                return (diffVerBasic);
        }
        
        /**
         * Collects the installed LDEVs of an old BASIC tree with the same CU * MAX_LDEV_CU + slot
         * rule as makeVerBasic, so the two sets can be compared bit by bit. On an exception the
         * bits gathered so far are returned.
         */
        private BitSet getOldEqLDEV(Robj_interface_BASICVer oldBasicVer)
        {
            BitSet bsOldEqLDEV = new BitSet(SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
            int iLpCnt = 0;
            int iLpCnt2 = 0;

            try
            {
                Robj_interface_VerLeaf[] verLeaf = oldBasicVer.getObjChildren();
                BASICVerAllLDEV verAllLdev = (BASICVerAllLDEV)(verLeaf[0]);
                Robj_interface_BASICVerLDEVPerCU[] verCu = (Robj_interface_BASICVerLDEVPerCU[])verAllLdev.getObjChildren();
                for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++) {
                    if(null != verCu[iLpCnt]) {
                        Robj_interface_BASICVerLDEV[] verLdev = 
                            (Robj_interface_BASICVerLDEV[])verCu[iLpCnt].getObjChildren();
                        for(iLpCnt2=0; iLpCnt2<SJmoDataMacro_IF.MAX_LDEV_CU; iLpCnt2++) {
                            if(null != verLdev[iLpCnt2]) {
                                bsOldEqLDEV.set((iLpCnt*SJmoDataMacro_IF.MAX_LDEV_CU)+iLpCnt2);
                            }
                        }
                    }
                }
            } catch(Exception exp) {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "getOldEqLDEV", "getOldEqLDEV is Failed:" + exp.toString());
            }
            return (bsOldEqLDEV);
        }
      
        /**
         * Collects installed pools from child 0 of a pool tree; a null child array gives an empty
         * set and an exception returns the bits gathered so far.
         */
        private BitSet getOldEqPool(POOLVer verPoolVer)
        {
            BitSet bsEqPool = new BitSet(SJmoDataMacro_IF.MAX_POOL_LDKC);
            int iLpCnt = 0;
            Robj_interface_POOLVerAllPool[] verAllPool = null;
            Robj_interface_POOLVerPool[] verPool = null;

            try
            {
                verAllPool = (Robj_interface_POOLVerAllPool[])verPoolVer.getObjChildren();
                if(null != verAllPool) {
                    verPool = (Robj_interface_POOLVerPool[])verAllPool[0].getObjChildren();
                    for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.MAX_POOL_LDKC; iLpCnt++)
                    {
                        if(null != verPool[iLpCnt])
                        {
                            bsEqPool.set(iLpCnt);
                        } 
                    }
                }
            } 
            catch(Exception exp)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "getOldEqPool", "getOldEqPool is Failed:" + exp.toString());
            } 
            return (bsEqPool);
        }

        /**
         * AOU difference: all flags are set when old data is missing or disabled. Otherwise a top
         * version change sets the AOU flag, and a summary change also goes into the all-LDEV child
         * and marks each CU whose entry was added, removed or changed.
         */
        private SJmoDiffVerAou makeVerAou(AOUConfVer verAou)
        {
                SJmoDiffVerAou diffVerAou = new SJmoDiffVerAou();
                int iLpCnt = 0;
                int iChk = 0;
                AOUConfVerAllLDEV[] verAllLdev = null;
                AOUConfVerLDEVPerCU[] verCu = null;
                AOUConfVerAllLDEV[] oldVerAllLdev = null;
                AOUConfVerLDEVPerCU[] oldVerCu = null;

                try
                {
                    AOUConfVer oldVerAou = this.m_VerData.getVerAou();
                    if((false == this.m_VerData.isBEnable()) || (null == oldVerAou))
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerAou",
                                "AouVer is All Diff(Version Data is false)");
                        diffVerAou.setAllVerDiffEnable();
                        return (diffVerAou);
                    } 
                    // Ver Aou
                    if(oldVerAou.getNVer() != verAou.getNVer()) {
                        diffVerAou.setBAouVer(true);
                    } 
                    // Ver Aou Summary
                    if(oldVerAou.getNSummaryVer() != verAou.getNSummaryVer()) {
                        diffVerAou.setBAouVer(true);
                        verAllLdev = (AOUConfVerAllLDEV[])(verAou.getObjChildren());
                        oldVerAllLdev = (AOUConfVerAllLDEV[])(oldVerAou.getObjChildren());
                        if(oldVerAllLdev[0].getNVer() != verAllLdev[0].getNVer()) {
                            diffVerAou.setBVerAllLDEV(true);
                        } 
                        if(oldVerAllLdev[0].getNSummaryVer() != verAllLdev[0].getNSummaryVer()) {
                            verCu = (AOUConfVerLDEVPerCU[])(verAllLdev[0].getObjChildren());
                            oldVerCu = (AOUConfVerLDEVPerCU[])(oldVerAllLdev[0].getObjChildren());
                            for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++) {
                                iChk = this.chkVerDiff(oldVerCu[iLpCnt], verCu[iLpCnt]);
                                if(NO_VERDIFF != iChk) {
                                    diffVerAou.getBsVerLDEVPerCU().set(iLpCnt);
                                }
                            }
                        }
                    }
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerAou", "makeAouVerDiff is Failed:" + exp.getMessage());
                }
                return (diffVerAou);
        }

        /**
         * Records the installed pools of the new data first, so the result carries them even when
         * everything is flagged below. Then a top version change sets the pool flag, and a summary
         * change compares the all-pool child and marks each pool that was added, removed or
         * changed.
         */
        private SJmoDiffVerPool makeVerPool(POOLVer verPoolVer)
        {
                SJmoDiffVerPool diffVerPool = new SJmoDiffVerPool();
                BitSet bsEqPool = new BitSet(SJmoDataMacro_IF.MAX_POOL_LDKC);
                int iLpCnt = 0;
                int iChk = 0;
                Robj_interface_POOLVerAllPool[] verAllPool = null;
                Robj_interface_POOLVerPool[] verPool = null;
                Robj_interface_POOLVerAllPool[] oldVerAllPool = null;
                Robj_interface_POOLVerPool[] oldVerPool = null;

                try
                {
                    // set device list
                    verAllPool = (Robj_interface_POOLVerAllPool[])verPoolVer.getObjChildren();
                    if(null != verAllPool) {
                        verPool = (Robj_interface_POOLVerPool[])verAllPool[0].getObjChildren();
                        for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.MAX_POOL_LDKC; iLpCnt++) {
                            if(null != verPool[iLpCnt]) {
                                bsEqPool.set(iLpCnt);
                            }
                        } 
                    }
                    diffVerPool.setBsEqPool(bsEqPool);
                    POOLVer oldPoolVer = this.m_VerData.getVerPool();
                    if((false == this.m_VerData.isBEnable()) ||(null == oldPoolVer))
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerPool",
                             "PoolVer is All Diff(Version Data is false)");
                        diffVerPool.setAllVerDiffEnable();
                        return (diffVerPool);
                    } 
                    // Ver Pool
                    if(oldPoolVer.getNVer() != verPoolVer.getNVer()) {
                        diffVerPool.setBPoolVer(true);
                    } 
                    // Ver Pool Summary
                    if(oldPoolVer.getNSummaryVer() != verPoolVer.getNSummaryVer()) {
                        verAllPool = (Robj_interface_POOLVerAllPool[])verPoolVer.getObjChildren();
                        oldVerAllPool = (Robj_interface_POOLVerAllPool[])oldPoolVer.getObjChildren();
                        if(oldVerAllPool[0].getNVer() != verAllPool[0].getNVer()) {
                            diffVerPool.setBVerAllPool(true);
                        } 
                        if(oldVerAllPool[0].getNSummaryVer() != verAllPool[0].getNSummaryVer()) {
                            diffVerPool.setBVerAllPool(true);
                            verPool = (Robj_interface_POOLVerPool[])verAllPool[0].getObjChildren();
                            oldVerPool = (Robj_interface_POOLVerPool[])oldVerAllPool[0].getObjChildren();
                            for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.MAX_POOL_LDKC; iLpCnt++) {
                                iChk = this.chkVerDiff(oldVerPool[iLpCnt], verPool[iLpCnt]);
                                if(NO_VERDIFF != iChk) {
                                    diffVerPool.getBsVerPool().set(iLpCnt);
                                }
                            }
                        } 
                    } 
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerPool", "makeVerPoolDiff is Failed:" + exp.getMessage());
                }
                return (diffVerPool);
        }

        /**
         * ODGD difference, built like the AOU one: all flags without enabled old data. Otherwise
         * the version or summary version of the top node, then of its all-LDEV child, decide
         * whether CUs are compared one by one with chkVerDiff.
         */
        private SJmoDiffVerOdgd makeVerOdgd(ODGDVer verOdgd)
        {
                SJmoDiffVerOdgd diffVerOdgd = new SJmoDiffVerOdgd();
                int iLpCnt = 0;
                int iChk = 0;
                Robj_interface_ODGDVerAllLDEV verAllLdev = null;
                Robj_interface_ODGDVerLDEVPerCU[] verCu = null;
                Robj_interface_ODGDVerAllLDEV oldVerAllLdev = null;
                Robj_interface_ODGDVerLDEVPerCU[] oldVerCu = null;

                try
                {
                    ODGDVer oldVerOdgd = this.m_VerData.getVerOdgd();
                    if((false == this.m_VerData.isBEnable()) ||
                        null == this.m_VerData.getVerOdgd())
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerOdgd",
                             "OdgdVer is All Diff(Version Data is false)");
                        diffVerOdgd.setAllVerDiffEnable();
                        return (diffVerOdgd);
                    } 
                    if(oldVerOdgd.getNVer() != verOdgd.getNVer()) {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerOdgd",
                            "ODGD AllVer Version is Differrence old:" + oldVerOdgd.getNVer() + ",new:" + verOdgd.getNVer());
                        diffVerOdgd.setBOdgdVer(true);
                    } 
                    if(oldVerOdgd.getNSummaryVer() != verOdgd.getNSummaryVer()) {
                        diffVerOdgd.setBOdgdVer(true);
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerOdgd",
                            "ODGD AllSummaryVer Version is Differrence old:" + oldVerOdgd.getNSummaryVer() + ",new:" + verOdgd.getNSummaryVer());
                        verAllLdev = (Robj_interface_ODGDVerAllLDEV)verOdgd.getObjChildren()[0];
                        oldVerAllLdev = (Robj_interface_ODGDVerAllLDEV)oldVerOdgd.getObjChildren()[0];
                        if(oldVerAllLdev.getNVer() != verAllLdev.getNVer()) {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerOdgd",
                                "ODGD LDEVPerCUVer Version is Differrence old:" + oldVerAllLdev.getNVer() + ",new:" + verAllLdev.getNVer());
                            diffVerOdgd.setBVerAllLDEV(true);
                        }
                        if(oldVerAllLdev.getNSummaryVer() != verAllLdev.getNSummaryVer()) {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerOdgd",
                                "ODGD LDEVPerCUVer Summary Version is Differrence old:" + oldVerAllLdev.getNSummaryVer() + ",new:" + verAllLdev.getNSummaryVer());
                            verCu = (Robj_interface_ODGDVerLDEVPerCU[])verAllLdev.getObjChildren();
                            oldVerCu = (Robj_interface_ODGDVerLDEVPerCU[])oldVerAllLdev.getObjChildren();
                            for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++) {
                                iChk = this.chkVerDiff(oldVerCu[iLpCnt], verCu[iLpCnt]);
                                if(NO_VERDIFF != iChk) {
                                    diffVerOdgd.getBsVerLDEVPerCU().set(iLpCnt);
                                }
                            }
                        }
                    }
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerOdgd", "makeVerOdgdDiff is Failed:" + exp.getMessage());
                }
                return (diffVerOdgd);
        }

        /**
         * UVM difference: all flags without enabled old data. Otherwise a version or summary
         * change sets the main flag; a summary change also compares child 0 (profile flag) and
         * child 1 (all-volume flag) by version.
         */
        private SJmoDiffVerUvm makeVerUvm(EXDVer verExd)
        {
                SJmoDiffVerUvm diffVerUvm = new SJmoDiffVerUvm();

                try {
                    EXDVer oldVerExd = this.m_VerData.getVerUvm();
                    if((null == oldVerExd) ||(false == this.m_VerData.isBEnable()))
                    {
                        diffVerUvm.setAllVerDiffEnable();
                        return (diffVerUvm);
                    }
                 
                    if(oldVerExd.getNVer() != verExd.getNVer()) {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUvm",
                            "UVM AllVer Version is Differrence old:" + oldVerExd.getNVer() + ",new:" + verExd.getNVer());
                        diffVerUvm.setBExdVer(true);
                    }
                    if(oldVerExd.getNSummaryVer() != verExd.getNSummaryVer()) {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUvm",
                            "UVM AllVer Summary Version is Differrence old:" + oldVerExd.getNSummaryVer() + ",new:" + verExd.getNSummaryVer());
                        diffVerUvm.setBExdVer(true);
                        Robj_interface_VerLeaf[] oldVerExdChild = oldVerExd.getObjChildren();
                        Robj_interface_VerLeaf[] verExdChild = verExd.getObjChildren();
                        if(oldVerExdChild[0].getNVer() != verExdChild[0].getNVer()) 
                        {
                            diffVerUvm.setBExdProfileVer(true);
                        }
                        if(oldVerExdChild[1].getNVer() != verExdChild[1].getNVer()) 
                        {
                            diffVerUvm.setBExdAllVolumeVer(true);
                        }
                    }
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUvm",
                        "makeVerUvm Failed:" + exp.toString());
                }
             
                return diffVerUvm;
        }

        /**
         * UUID difference: all flags without enabled old data; otherwise version and summary
         * checks go down to the CU level. Only CHG_VERDIFF marks a CU here, so an added or removed
         * CU entry is not marked; LDEV installation changes are marked separately by
         * makeEquipDiffCU.
         */
        private SJmoDiffVerUuid makeVerUuid(UUIDVer verUuid)
        {
                SJmoDiffVerUuid diffVerUuid = new SJmoDiffVerUuid();
                int iLpCnt = 0;
                int iChk = 0;
                UUIDVerAllLDEV verAllLdev = null;
                UUIDVerLDEVPerCU[] verLdevPerCu = null;
                UUIDVerAllLDEV oldVerAllLdev = null;
                UUIDVerLDEVPerCU[] oldVerLdevPerCu = null;

                try
                {
                    UUIDVer oldVerUuid = this.m_VerData.getVerUuid();
                    if((null == oldVerUuid) || (false == this.m_VerData.isBEnable()))
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUuid",
                            "UuidVer is All Diff(Version Data is false)");
                        diffVerUuid.setAllVerDiffEnable();
                        return (diffVerUuid);
                    }
                    if(verUuid.getNVer() != oldVerUuid.getNVer())
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUuid",
                            "UUID AllVer Version is Differrence old:" + oldVerUuid.getNVer() + ",new:" + verUuid.getNVer());
                        diffVerUuid.setBUuidVer(true);
                    }
                    if(verUuid.getNSummaryVer() != oldVerUuid.getNSummaryVer())
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUuid",
                            "UUID AllVer SummaryVersion is Differrence old:" + oldVerUuid.getNSummaryVer() + ",new:" + verUuid.getNSummaryVer());
                        diffVerUuid.setBUuidVer(true);
                        verAllLdev = (UUIDVerAllLDEV)verUuid.getObjChildren()[0];
                        oldVerAllLdev = (UUIDVerAllLDEV)oldVerUuid.getObjChildren()[0];
                        if(verAllLdev.getNVer() != oldVerAllLdev.getNVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUuid",
                                "UUID AllLdevVer Version is Differrence old:" + oldVerAllLdev.getNVer() + ",new:" + verAllLdev.getNVer());
                            diffVerUuid.setBVerAllLdev(true);
                        }
                        if(verAllLdev.getNSummaryVer() != oldVerAllLdev.getNSummaryVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerUuid",
                                "UUID AllLdevVer Summary Version is Differrence old:" + oldVerAllLdev.getNSummaryVer() + ",new:" + verAllLdev.getNSummaryVer());
                            verLdevPerCu = (UUIDVerLDEVPerCU[])verAllLdev.getObjChildren();
                            oldVerLdevPerCu = (UUIDVerLDEVPerCU[])oldVerAllLdev.getObjChildren();
                            for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++)
                            {
                                iChk = this.chkVerDiff(oldVerLdevPerCu[iLpCnt], verLdevPerCu[iLpCnt]);
                                if(CHG_VERDIFF == iChk)
                                {
                                    diffVerUuid.getBsVerLDEVPerCU().set(iLpCnt);
                                }
                            }
                        }
                    }
                } 
                catch(Exception exp)
                {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "SJmoDiffVerUuid",
                        "makeVerUuidDiff is Failed:" + exp.getMessage());
                } 
                return (diffVerUuid);
        }

        /**
         * Nickname difference: all flags without enabled old data. On a summary change, child 0 is
         * compared down to CUs, marking only changed entries, and a version change of child 1 sets
         * the all-pool flag. An exception returns the partly filled object.
         */
        private SJmoDiffVerNickname makeDiffVerNickname(NICKNAMEVer verNickname)
        {
                SJmoDiffVerNickname diffVerNickname = new SJmoDiffVerNickname();
                int iLpCnt = 0;
                int iChk = 0;
                NICKNAMEVer oldVerNickname = null;
                NICKNAMEVerAllLDEV verAllLdev = null;
                NICKNAMEVerAllLDEV oldVerAllLdev = null;
                NICKNAMEVerLDEVPerCU[] verCu = null;
                NICKNAMEVerLDEVPerCU[] oldVerCu = null;
                NICKNAMEVerAllPool oldVerPool = null;
                NICKNAMEVerAllPool verPool = null;

                Robj_interface_VerLeaf[] verLeaf = null;
                Robj_interface_VerLeaf[] oldVerLeaf = null;

                try {
                    oldVerNickname = this.m_VerData.getVerNickname();
                    if((null == oldVerNickname) || (false == this.m_VerData.isBEnable()))
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeVerNickname",
                            "NicknameVer is All Diff(Version Data is false)");
                        diffVerNickname.setAllVerDiffEnable();
                        return (diffVerNickname);
                    }
                    if(oldVerNickname.getNVer() != verNickname.getNVer())
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerNickname",
                            "NICKNAME AllVer Version is Differrence old:" + oldVerNickname.getNVer() + ",new:" + verNickname.getNVer());
                        diffVerNickname.setBVerNickName(true);
                    }
                    if(oldVerNickname.getNSummaryVer() != verNickname.getNSummaryVer())
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerNickname",
                            "NICKNAME AllVer Summary Version is Differrence old:" + oldVerNickname.getNSummaryVer() + ",new:" + verNickname.getNSummaryVer());
                        diffVerNickname.setBVerNickName(true);
                        oldVerLeaf = oldVerNickname.getObjChildren();
                        verLeaf = verNickname.getObjChildren();

                        // AllLdev
                        oldVerAllLdev = (NICKNAMEVerAllLDEV)oldVerLeaf[0];
                        verAllLdev = (NICKNAMEVerAllLDEV)verLeaf[0];
                        if(oldVerAllLdev.getNVer() != verAllLdev.getNVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerNickname",
                                "NICKNAME AllLdevVer Version is Differrence old:" + oldVerAllLdev.getNVer() + ",new:" + verAllLdev.getNVer());
                            diffVerNickname.setBVerAllLdev(true);
                        }
                        if(oldVerAllLdev.getNSummaryVer() != verAllLdev.getNSummaryVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerNickname",
                                "NICKNAME AllLdevVer Summary Version is Differrence old:" + oldVerAllLdev.getNSummaryVer() + ",new:" + verAllLdev.getNSummaryVer());
                            oldVerCu = (NICKNAMEVerLDEVPerCU[])oldVerAllLdev.getObjChildren();
                            verCu = (NICKNAMEVerLDEVPerCU[])verAllLdev.getObjChildren();
                            for(iLpCnt=0; iLpCnt<SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++)
                            {
                                iChk = this.chkVerDiff(oldVerCu[iLpCnt], verCu[iLpCnt]);
                                if(CHG_VERDIFF == iChk)
                                {
                                    diffVerNickname.getBsVerLDEVPerCU().set(iLpCnt);
                                }
                            }
                        }

                        // AllPool
                        oldVerPool = (NICKNAMEVerAllPool)oldVerLeaf[1];
                        verPool = (NICKNAMEVerAllPool)verLeaf[1];
                        if(oldVerPool.getNVer() != verPool.getNVer())
                        {
                            diffVerNickname.setBVerAllPool(true);
                        }
                    }
                } catch(Exception exp)
                {
                }
                return (diffVerNickname);
        }

        /**
         * HUR difference: all flags without enabled old data. On a summary change, children 1
         * (pairs), 2 (system option) and 3 (ECTG) are compared; child 0 is not read. For pairs a
         * version or summary change marks every CU whose pair version differs, so all CUMAX_LDKC
         * per-CU entries must be present in both trees.
         */
        private SJmoDiffVerHur makeDiffVerHur(HURVer verHur)
        {
                SJmoDiffVerHur diffVerHur = new SJmoDiffVerHur();
                HURVer oldVerHur = null;
                HURVerAllJnlg verJnlg = null;
                HURVerAllJnlg oldVerJnlg = null;
                HURVerJnlgPer256Grp[] ver256Jnlg = null;
                HURVerJnlgPer256Grp[] oldVer256Jnlg = null;
                HURVerAllPair verAllPair = null;
                HURVerAllPair oldVerAllPair = null;
                HURVerPairPerCU[] VerCu = null;
                HURVerPairPerCU[] oldVerCu = null;
                HURVerSysOpt verOpt = null;
                HURVerSysOpt oldVerOpt = null;
                HURVerECTG verEctg = null;
                HURVerECTG oldVerEctg = null;

                try {
                    oldVerHur = this.m_VerData.getVerHur();
                    if((true == this.m_VerData.isBEnable()) && (null != oldVerHur))
                    {
                        if(verHur.getNVer() != oldVerHur.getNVer()) {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "SJmoDiffVerHur",
                                "REMOTE_COPY_J AllVer Version is Differrence old:" + oldVerHur.getNVer() + ",new:" + verHur.getNVer());
                            diffVerHur.setBHurVer(true);
                        }
                        if(verHur.getNSummaryVer() != oldVerHur.getNSummaryVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "SJmoDiffVerHur",
                                "REMOTE_COPY_J AllSummaryVer Version is Differrence old:" + oldVerHur.getNSummaryVer() + ",new:" + verHur.getNSummaryVer());
                            diffVerHur.setBHurVer(true);
                            Robj_interface_VerLeaf[] verLeaf = verHur.getObjChildren();
                            Robj_interface_VerLeaf[] oldVerLeaf = oldVerHur.getObjChildren();

                            // Pair
                            verAllPair = (HURVerAllPair)verLeaf[1];
                            oldVerAllPair = (HURVerAllPair)oldVerLeaf[1];
                            if(this.bDiffVerLeafCheck(verAllPair, oldVerAllPair, 1, 100728840)
                                || this.bDiffVerBranchSummaryVerCheck(verAllPair, oldVerAllPair, 1, 100728840)) {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "SJmoDiffVerHur",
                                    "HURVerAllPair Version is Differrence old:" + oldVerAllPair.getNVer() + ",new:" + verAllPair.getNVer());
                                diffVerHur.setBVerAllPair(true);
                                VerCu = (HURVerPairPerCU[])verAllPair.getObjChildren();
                                oldVerCu = (HURVerPairPerCU[])oldVerAllPair.getObjChildren();
                                for(int iCu=0; iCu<SJmoDataMacro_IF.CUMAX_LDKC; iCu++) {
                                    if(VerCu[iCu].getNVer() != oldVerCu[iCu].getNVer()) {
                                        diffVerHur.getBsVerPairCU().set(iCu);
                                    }
                                }
                            }

                            // Option
                            verOpt = (HURVerSysOpt)verLeaf[2];
                            oldVerOpt = (HURVerSysOpt)oldVerLeaf[2];
                            if(this.bDiffVerLeafCheck(verOpt, oldVerOpt, 2, 100728840)) {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "SJmoDiffVerHur",
                                    "HURVerSysOpt Version is Differrence old:" + oldVerOpt.getNVer() + ",new:" + verOpt.getNVer());
                                diffVerHur.setBVerSysOpt(true);
                            }

                            // ECTG
                            verEctg = (HURVerECTG)verLeaf[3];
                            oldVerEctg = (HURVerECTG)oldVerLeaf[3];
                            if(this.bDiffVerLeafCheck(verEctg, oldVerEctg, 3, 100728840)) {
                                SJmoUtility.putLogDetail("SJmoVersionMgr", "SJmoDiffVerHur",
                                    "HURVerECTG Version is Differrence old:" + oldVerEctg.getNVer() + ",new:" + verEctg.getNVer());
                                diffVerHur.setBVerEXCTG(true);
                            }
                        }
                    } else {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerHur", "HURVer is All Diff(Version Data is false)");
                        diffVerHur.setAllVerDiffEnable();
                    }
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerHur", "makeDiffVerHur is Failed:" + exp.getMessage());
                }
                return (diffVerHur);
        }

        /**
         * Local copy difference: all flags without enabled old data. Only a summary change leads
         * to comparison; a version change without one is only logged. A changed pair-branch
         * summary marks each CU whose pair version differs, and a version-only change on that
         * branch is logged. Children 1 to 3 each set one flag.
         */
        private SJmoDiffVerSi makeDiffVerSi(SIVer verSi)
        {
                SJmoDiffVerSi diffVerSi = new SJmoDiffVerSi();
                int iCuCnt = 0;
                SIVer oldVerSi = null;
                SIVerAllPair verSiAllPair = null;
                SIVerAllPair oldVerSiAllPair = null;
                Robj_interface_VerLeaf[] verSiPairPerCu = null;
                Robj_interface_VerLeaf[] oldVerSiPairPerCu = null;

                try {
                    oldVerSi = this.m_VerData.getVerSi();
                    if((false == m_VerData.isBEnable()) || (null == oldVerSi))
                    {
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerSi",
                            "SIVer is All Diff(Version Data is false)");
                        diffVerSi.setVerAllEnable();
                        return diffVerSi;
                    } else {
                        // Ver SIVer
                        if(verSi.getNSummaryVer() != oldVerSi.getNSummaryVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerSi",
                                "LOCAL_COPY AllSummaryVer Version is Differrence old:" + oldVerSi.getNSummaryVer() + ",new:" + verSi.getNSummaryVer());
                            diffVerSi.setBSIVer(true);

                            Robj_interface_VerLeaf[] verLeaf = verSi.getObjChildren();
                            Robj_interface_VerLeaf[] oldVerLeaf = oldVerSi.getObjChildren();

                            // SIVerAllPair
                            verSiAllPair = (SIVerAllPair) verLeaf[0];
                            oldVerSiAllPair = (SIVerAllPair) oldVerLeaf[0];
                            if(this.bDiffVerBranchSummaryVerCheck(verSiAllPair, oldVerSiAllPair, 0, 100728837)) {
                                diffVerSi.setBSIVerAllPair(true);
                                verSiPairPerCu = verSiAllPair.getObjChildren();
                                oldVerSiPairPerCu = oldVerSiAllPair.getObjChildren();
                                for(iCuCnt = 0; iCuCnt < SJmoDataMacro_IF.CUMAX_LDKC; iCuCnt++) {
                                    if(verSiPairPerCu[iCuCnt].getNVer() != oldVerSiPairPerCu[iCuCnt].getNVer()) {
                                        diffVerSi.getBsSIVerPairPerCU().set(iCuCnt);
                                    }
                                }
                            } else if(this.bDiffVerLeafCheck(verSiAllPair, oldVerSiAllPair, 0, 100728837))
                            {
                                SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "makeDiffVerSi",
                                    "SI AllPair Version illigal.");
                            }

                            diffVerSi.setBLocalReplicationCTGVer(
                                this.bDiffVerLeafCheck(verLeaf[1], oldVerLeaf[1], 1, 100728837));
                            diffVerSi.setBSIVerOpenOption(
                                this.bDiffVerLeafCheck(verLeaf[2], oldVerLeaf[2], 2, 100728837));
                            diffVerSi.setBSIVerMFOption(
                                this.bDiffVerLeafCheck(verLeaf[3], oldVerLeaf[3], 3, 100728837));
                        } else if(verSi.getNVer() != oldVerSi.getNVer()) {
                            SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "makeDiffVerSi",
                                "SIVer Version illigal");
                        }
                    }
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerSi",
                        "makeDiffVerSi is Failed:" + exp.toString());
                }
                return diffVerSi;
        }

        /**
         * Remote copy difference, built like the local copy one: a summary change compares the
         * pair branch per CU and sets the flags of children 1 and 2, while a version change
         * without a summary change is only logged.
         */
        private SJmoDiffVerRmcp makeDiffVerRmcp(RMCPVer verRmcp)
        {
                SJmoDiffVerRmcp diffVerRmcp = new SJmoDiffVerRmcp();
                int iCuCnt = 0;
                RMCPVer oldVerRmcp = null;

                try {
                    oldVerRmcp = this.m_VerData.getVerRmcp();
                    if((false == m_VerData.isBEnable() || oldVerRmcp == null)) {
                        diffVerRmcp.setVerAllEnable();
                        return diffVerRmcp;
                    } else {
                        // Ver RMCPVer
                        if(verRmcp.getNSummaryVer() != oldVerRmcp.getNSummaryVer()) {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerRmcp",
                                "REMOTE_COPY AllSummaryVer Version is Differrence old:" + oldVerRmcp.getNSummaryVer() + ",new:" + verRmcp.getNSummaryVer());
                            diffVerRmcp.setBRMCPVer(true);

                            Robj_interface_VerLeaf[] verLeaf = verRmcp.getObjChildren();
                            Robj_interface_VerLeaf[] oldVerLeaf = oldVerRmcp.getObjChildren();

                            // RMCPVerAllPair
                            RMCPVerAllPair verRmcpAllPair = (RMCPVerAllPair) verLeaf[0];
                            RMCPVerAllPair oldVerRmcpAllPair = (RMCPVerAllPair) oldVerLeaf[0];
                            if(this.bDiffVerBranchSummaryVerCheck(verRmcpAllPair, oldVerRmcpAllPair, 0, 100728839)) {
                                Robj_interface_VerLeaf[] verRmcpPairPerCu = verRmcpAllPair.getObjChildren();
                                Robj_interface_VerLeaf[] oldVerRmcpPairPerCu = oldVerRmcpAllPair.getObjChildren();
                                for(iCuCnt = 0; iCuCnt < SJmoDataMacro_IF.CUMAX_LDKC; iCuCnt++) {
                                    if(verRmcpPairPerCu[iCuCnt].getNVer() != oldVerRmcpPairPerCu[iCuCnt].getNVer()) {
                                        diffVerRmcp.getBsRMCPVerPairPerCU().set(iCuCnt);
                                    }
                                }
                            } else if(this.bDiffVerLeafCheck(verRmcpAllPair, oldVerRmcpAllPair, 0, 100728839)) {
                                SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "makeDiffVerRmcp", "RemoteCopy AllPair Version illigal.");
                            }

                            diffVerRmcp.setBRMCPVerMRCU(this.bDiffVerLeafCheck(verLeaf[1], oldVerLeaf[1], 1, 100728839));
                            diffVerRmcp.setBRMCPVerOption(this.bDiffVerLeafCheck(verLeaf[2], oldVerLeaf[2], 2, 100728839));
                        } else if(verRmcp.getNVer() != oldVerRmcp.getNVer()) {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerRmcp",
                                "RMCPVer Version illigal.");
                        }
                    }
                } catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerRmcp",
                        "makeDiffVerRmcp is Failed:" + exp.toString());
                }
                return (diffVerRmcp);
        }

        /**
         * High availability difference, built like the remote copy one: a summary change compares
         * the pair branch per CU and sets the option flag from child 1, while a version change
         * without a summary change is only logged.
         */
        private SJmoDiffVerHA makeDiffVerHA(HAVer verHA)
        {
                SJmoDiffVerHA diffVerHA = new SJmoDiffVerHA();
                int iCuCnt = 0;
                HAVer oldVerHA = null;

                try {
                    oldVerHA = this.m_VerData.getVerHA();
                    if((false == m_VerData.isBEnable() || oldVerHA == null))
                    {
                        diffVerHA.setVerAllEnable();
                        return diffVerHA;
                    } else {
                        // Ver HAVer
                        if(verHA.getNSummaryVer() != oldVerHA.getNSummaryVer())
                        {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerHA",
                                "HIGH_AVAILABILITY AllSummaryVer Version is Differrence old:" + oldVerHA.getNSummaryVer() + ",new:" + verHA.getNSummaryVer());
                            diffVerHA.setBHAVer(true);

                            Robj_interface_VerLeaf[] verLeaf = verHA.getObjChildren();
                            Robj_interface_VerLeaf[] oldVerLeaf = oldVerHA.getObjChildren();

                            // HAVerAllPair
                            HAVerAllPair verHAAllPair = (HAVerAllPair) verLeaf[0];
                            HAVerAllPair oldVerHAAllPair = (HAVerAllPair) oldVerLeaf[0];
                            if(this.bDiffVerBranchSummaryVerCheck(verHAAllPair, oldVerHAAllPair, 0, 134283777))
                            {
                                Robj_interface_VerLeaf[] verHAPairPerCu = verHAAllPair.getObjChildren();
                                Robj_interface_VerLeaf[] oldVerHAPairPerCu = oldVerHAAllPair.getObjChildren();
                                for(iCuCnt = 0; iCuCnt < SJmoDataMacro_IF.CUMAX_LDKC; iCuCnt++) {
                                    if(verHAPairPerCu[iCuCnt].getNVer() != oldVerHAPairPerCu[iCuCnt].getNVer()) {
                                        diffVerHA.getBsHAVerPairPerCU().set(iCuCnt);
                                    }
                                }
                            } else if(this.bDiffVerLeafCheck(verHAAllPair, oldVerHAAllPair, 0, 134283777)) {
                                SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "makeDiffVerHA", "HighAvailability AllPair Version illigal.");
                            }
                            diffVerHA.setBHAVerOption(this.bDiffVerLeafCheck(verLeaf[1], oldVerLeaf[1], 1, 134283777));
                        } else if(verHA.getNVer() != oldVerHA.getNVer()) {
                            SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerHA", "HAVer Version illigal.");
                        }
                    }
                }
                catch(Exception exp) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "makeDiffVerHA", "makeDiffVerHA is Failed:" + exp.toString());
                }
                return (diffVerHA);
        }

    //
    //  bDiffVerLeafCheck
    //      Compares the versions of two leaves.
    //
    //      return    : true if the versions differ for a known version kind
        protected boolean bDiffVerLeafCheck(Robj_interface_VerLeaf verLeaf, Robj_interface_VerLeaf oldVerLeaf, int iVerLeaf_Index, int iVersionKind)
        {
            boolean bVerLeafDiff = false;
            // Only the four kinds with a case, the IDs the copy and high availability comparisons
            // pass, can give true; any other kind is logged and returns false even when the
            // versions differ, so a new caller needs its own case.
            if(verLeaf.getNVer() != oldVerLeaf.getNVer())
            {
                switch (iVersionKind) {
                    case 100728837:
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "bDiffSiVerLeaf"
                            , "SIVer is Diff: verSiLeaf["+iVerLeaf_Index+"].getNVer()");
                        bVerLeafDiff = true;
                        break;
                    case 100728839:
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "bDiffRmcpVerLeaf"
                            , "RMCPVer is Diff: verRmcpLeaf["+iVerLeaf_Index+"].getNVer()");
                        bVerLeafDiff = true;
                        break;
                    case 100728840:
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "bDiffHURVerLeaf"
                            , "HurVer is Diff: verHurLeaf["+iVerLeaf_Index+"].getNVer()");
                        bVerLeafDiff = true;
                        break;
                    case 134283777:
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "bDiffHAVerLeaf"
                            , "HAVer is Diff: verHALeaf["+iVerLeaf_Index+"].getNVer()");
                        bVerLeafDiff = true;
                        break;
                    default:
                        SJmoUtility.putLogDetail("SJmoVersionMgr", "VersionKind"
                            , "iVersionKind: iVersionKind["+iVersionKind+"]");
                        break;
                }
            }
            return (bVerLeafDiff);
        }

    //
    //  bDiffVerBranchSummaryVerCheck
    //      Compares the summary versions of two branches.
    //
    //      return    : true if the summary versions differ for a known version kind
        protected boolean bDiffVerBranchSummaryVerCheck(VerBranch verBrunch, VerBranch oldVerBranch, int iVerBranchIdx, int iVersionKind)
        {
            boolean bBranchDiff = false;
            // Same rule as bDiffVerLeafCheck but on summary versions: a difference counts only for
            // the four listed kinds, and any other kind is logged and returns false.
            if(verBrunch.getNSummaryVer() != oldVerBranch.getNSummaryVer())
            {
                switch (iVersionKind) {
                    case 100728837:
                        SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "bDiffVerBranchSummaryVerCheck", "SIVer Diff Branch Index = " + iVerBranchIdx);
                        bBranchDiff = true;
                        break;
                    case 100728839:
                        SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "bDiffVerBranchSummaryVerCheck", "RMCPVer Diff Branch Index = " + iVerBranchIdx);
                        bBranchDiff = true;
                        break;
                    case 100728840:
                        SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "bDiffVerBranchSummaryVerCheck", "HURVer Diff Branch Index = " + iVerBranchIdx);
                        bBranchDiff = true;
                        break;
                    case 134283777:
                        SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "bDiffVerBranchSummaryVerCheck", "HAVer Diff Branch Index = " + iVerBranchIdx);
                        bBranchDiff = true;
                        break;
                    default:
                        SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "bDiffVerBranchSummaryVerCheck", "iVersionKind illigal. iVersionKind = " + iVersionKind);
                        break;
                }
            }
            return (bBranchDiff);
        }

        /**
         * Classifies a pair of slots by presence and version only, not by summary version. Both
         * null, or both present with equal versions, gives NO_VERDIFF; both present with different
         * versions gives CHG_VERDIFF; only old present gives DEL_VERDIFF; only new present gives
         * ADD_VERDIFF. Callers check summary versions themselves where needed.
         */
        private int chkVerDiff(Robj_interface_VerLeaf oldVer, Robj_interface_VerLeaf newVer)
        {
            int iRet = SJmoVersionMgr.NO_VERDIFF;

            if(null != oldVer) {
                if(null != newVer) {
                    if(oldVer.getNVer() != newVer.getNVer())
                        iRet = SJmoVersionMgr.CHG_VERDIFF;
                } else 
                    iRet = SJmoVersionMgr.DEL_VERDIFF;
            } else if(null != newVer)
                iRet = SJmoVersionMgr.ADD_VERDIFF;
            return (iRet);
        }

        // Results of chkVerDiff
        private static final int NO_VERDIFF = 0;
        private static final int CHG_VERDIFF = 1;
        private static final int ADD_VERDIFF = 2;
        private static final int DEL_VERDIFF = 3;

        /**
         * Pauses polling and resets state to what it was before initialize, with status 0 so
         * initialize can run again. A new, unstarted poller replaces the old one; m_VerData_bak
         * and m_Condition are kept.
         */
        public void finish()
        {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "finish", "The VersionMgr finish started");
            if(null != this.m_Poller)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "finish", "Polling stop demand");
                this.m_Poller.canselScadule();
                this.m_Poller = null;
            } 
            this.m_Poller = new SJmoVerPoller(false);
            this.changeStatus(0);
            this.m_iRequest = -1;
            this.m_VerData = null;
            this.m_VerData_ex = null;
            this.m_NoticeRenew = null;
            this.m_strLog = null;
            this.m_MdlMgr = null;
            this.m_SvpConfRetry = 0;
            this.m_RetryVer = true;
            this.m_iRetryCnt = 0;

            this.m_SysOpt = null;

            SJmoUtility.putLogDetail("SJmoVersionMgr", "finish", "The VersionMgr finish ended");
        } 

        /**
         * Loads the serialized SJmoVersionData from VERDATA.obj in the version directory and
         * accepts it only if its stored format version equals MODELDATA_VERSION. On a read error
         * or a mismatch, the file is deleted, m_VerData becomes a new instance and false is
         * returned.
         */
        private boolean inputVersionData()
        {
            boolean bRet = true;
            String strFilePath = "version";
            String strFileName = "VersionObj.dbg";
            
            try
            {
                this.m_VerData = (SJmoVersionData)SJcFileUty.loadFile2Class(strFilePath, "VERDATA.obj");
            } 
            catch(Exception e)
            {
                this.m_strLog = "inputVersionData: File Read Error(" + e.toString() + ")";
                this.putLog(this.m_strLog);
                bRet = false;
            } 
            // Version comparison
            if(true == bRet)
            {
                if(this.m_VerData.getSVersion() != SJmoDataMacro_IF.MODELDATA_VERSION)
                {
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "inputVersionData", "VersionData : " + this.m_VerData.getSVersion());
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "inputVersionData", "Model : " + SJmoDataMacro_IF.MODELDATA_VERSION);
                    bRet = false;
                }
            } 

            if(false == bRet)
            {
                try
                {
                    SJcFileUty.deleteFile(strFilePath, "VERDATA.obj");
                } 
                catch(Exception e)
                {
                    SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "inputVersionData", "File Delete Error(" + e.toString() + ")");
                }
                this.m_VerData = new SJmoVersionData();
            } 
            return (bRet);
        }

        /**
         * Writes m_VerData to VersionObj.dbg in the version directory, the file initVersionManager
         * deletes at startup; a write failure is only logged.
         */
        private void outputVersionData()
        {
            String strFilePath = "version";
            String strFileName = "VersionObj.dbg";
            
            try
            {
                SJcFileUty.saveClass2File(strFilePath, strFileName, this.m_VerData);
            } 
            catch(Exception e)
            {
                this.m_strLog = "outputVersionData: File Write Error(" + e.toString() + ")";
                this.putLog(this.m_strLog);
            } 
        }

        private void putLog(String strLog)
        {
            SJmoUtility.putLog(strLog);
        }

        /**
         * Returns the current poller, which finish and the restart paths replace with a new
         * object.
         */
        public SJmoVerPoller getVerPoller()
        {
            return (this.m_Poller);
        }

    //
    // refreshRMI
    //      Requests the RMI server to update its cached configuration information.
    //
        public boolean refreshRMI(int iRequest, SJdsSupplierAgent supAgt) throws SJmoException
        {
            boolean bRet = true;
            int iRefreshRMIKind = -1;

            // Requests 0, 1, 4 and 5 ask the server for refresh kind 0 and request 2 for kind 1;
            // any other kind, including 3, throws before anything is sent.
            switch (iRequest) {
            case 0:
            case 1:
            case 4:
            case 5:
                iRefreshRMIKind = 0;
                break;
            case 2:
                iRefreshRMIKind = 1;
                break;
            default:
                SJmoUtility.putLogDetail("SJmoVersionMgr", "refreshRMI", "Refresh kind is illigal");
                throw SJmoUtility.getException(201, 23, 107003, "SJmoVersionMgr",
                    "refreshRMI");
            }

            try
            {
                // Calls the server method refreshUx with one int argument, the mapped refresh
                // kind, through the agent.
                SJdsMethodInf refMethodInf = new SJdsMethodInf("refreshUx");
                Class[] refArgs = { SJmoDataMacro_IF.INT_CLASS };
                Object[] refParam = { iRefreshRMIKind };
                refMethodInf.setInfo(refArgs, refParam, 0);
                supAgt.getServerInf(refMethodInf, true);
                SJmoUtility.putLogDetail("SJmoVersionMgr", "refreshRMI", "RMI Refresh end");
            } 
            catch(SJdsSupplierException splExp)
            {
                bRet = false;
                SJmoUtility.putLogDetail("SJmoVersionMgr", "refreshRMI", "RMI I/F Error(SJdsSupplierException)");
                // Only request 5 passes a supplier error on, as an SJmoException rebuilt from the
                // function, module and message IDs parsed as integers. Other kinds return false,
                // and refresh kinds also record a refresh exception.
                if(5 == iRequest) {
                    throw SJmoUtility.getException(Integer.parseInt(splExp.getMsg().getFunctionID())
                                                 , Integer.parseInt(splExp.getMsg().getModuleID())
                                                 , Integer.parseInt(splExp.getMsg().getMsgID())
                                                 ,"refreshRMI", "RMI I/F Error(SJdsSupplierException)");
                }
                if(this.isVerRequestOfRefresh(iRequest)) {
                    this.m_MdlMgr.setRefreshException(201, 23, 107009);
                }
            } 
            catch (Exception jvExp)
            {
                bRet = false;
                SJmoUtility.putLogDetail("SJmoVersionMgr", "refreshRMI", "RMI I/F Error");
                if(this.isVerRequestOfRefresh(iRequest)) {
                    this.m_MdlMgr.setRefreshException(201, 23, 107009);
                }
            }
            return (bRet);
        }

    //
    // getVerSummary
    //      Gets the DKC summary version information from the RMI server.
    //
    //      return    : ConfVerSummary, or null on error
        private ConfVerSummary getVerSummary(int iRequest, SJdsSupplierAgent supAgt) throws SJmoException
        {
            ConfVerSummary verSummary = null;
            try {
                ConfVerSummary_IN sumInput = new ConfVerSummary_IN();
                ConfVerSummary_OUT sumOutput = 
                        (ConfVerSummary_OUT)supAgt.getDataInf(sumInput, false);

                // A null result and an exception both give a null summary. The refresh exception
                // is recorded only for refresh requests, as decided by isVerRequestOfRefresh, so a
                // failed poll leaves only a log line.
                if(null != sumOutput)  {
                    verSummary = sumOutput.getDataObject();
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerSummary", "RMIGetSummaryVersion end");
                } else {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerSummary", "RMI I/F Error");
                    if(this.isVerRequestOfRefresh(iRequest)) {
                        this.m_MdlMgr.setRefreshException(201, 23, 107008);
                    }
                }
            } catch (Exception jvExp) {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerSummary", "RMI I/F Error");
                if(this.isVerRequestOfRefresh(iRequest)) {
                    this.m_MdlMgr.setRefreshException(201, 23, 107008);
                }
            }
            return (verSummary);
        }

    //
    // getVerDetail
    //      Gets the detailed version information of the given version IDs from the RMI server.
    //
    //      return    : ConfVerDetailList, or null on error
        private ConfVerDetailList getVerDetail(int iRequest, int[] iFuncID, SJdsSupplierAgent supAgt) throws SJmoException
        {
            ConfVerDetailList verDetailList = null;
            try {
                ConfVerDetail_IN detaInput = new ConfVerDetail_IN(iFuncID);
                SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetail", "RMI GetDetailVersion start");
                ConfVerDetail_OUT dataOutput = (ConfVerDetail_OUT)supAgt.getDataInf(detaInput, false);
                // Same error handling as getVerSummary: null output or an exception gives null,
                // with a refresh exception only for refresh requests.
                if(null != dataOutput)  {
                    verDetailList = dataOutput.getDataObject();
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetail", "RMIGetDetailVersion end");
                } else {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetail", "RMI I/F Error");
                    if(this.isVerRequestOfRefresh(iRequest)) {
                        this.m_MdlMgr.setRefreshException(201, 23, 107008);
                    }
                }
            } catch (Exception jvExp) {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerDetail", "RMI I/F Error");
                SJmoUtility.putLogDetail("SJmoVersionMgr", "getVerSummary", "RMI I/F Error");
                if(this.isVerRequestOfRefresh(iRequest)) {
                    this.m_MdlMgr.setRefreshException(201, 23, 107008);
                }
            }

            return (verDetailList);
        }

        /**
         * Returns the raw status number, read without synchronization.
         */
        public int getVerStatus()
        {
            return (this.m_Condition.getStatus());
        }
 
        // Polling/refresh requests only change the status from the idle state (1); other statuses are set unconditionally
        private synchronized int changeStatus(int iStatus)
        {
            int iChangeStatus = 0;
            int iNowStatus = 0;
            iNowStatus = this.m_Condition.getStatus();
            
            // Returns the status after the attempt, which lets callers tell a claim from a busy
            // state: from 1 a request for 4 returns 4, from 8 it returns 8 unchanged. Being
            // synchronized makes the read and set atomic against the other synchronized methods of
            // this instance.
            switch (iStatus) {
            case 2:
            case 4:
            case 6:
                if (1 == iNowStatus)
                {
                    this.m_Condition.setStatus(iStatus);
                }
                break;
            default:
                this.m_Condition.setStatus(iStatus);
                break;
            }
            
            iChangeStatus = this.m_Condition.getStatus();
            SJmoUtility.putLogDetail("SJmoVersionMgr", "changeStatus" 
                , "VerMgr Status:(Request:" + iStatus  +
                       " Now:" + iNowStatus + " New:" + iChangeStatus + ")");
            return (iChangeStatus);
        } 

        // Requests an information update on the RMI server side
        public void renewRmiServer() throws SJmoException
        {
            SJdsSupplierMgr supMgr = SJdsSupplierMgr.getSupplierMgr();
            try
            {
                SJdsSupplierAgent supAgt = supMgr.getAgent();
                // The agent lock is held while refreshUx is called with 1, the value refreshRMI
                // sends for request 2, and finally releases it even when the call throws. Supplier
                // errors are logged and rethrown.
                supAgt.lock("flex_users"); 
                try
                {
                    SJdsMethodInf methInf = new SJdsMethodInf("refreshUx");
                    Class[] refArgs = { SJmoDataMacro_IF.INT_CLASS };
                    Object[] refParam = { 1 };
                    methInf.setInfo(refArgs, refParam, 0);
                    supAgt.getServerInf(methInf, false);
                } 
                finally
                {
                    supAgt.unlock();
                }
            } 
            catch(SJdsSupplierException supExp)
            {
                SJmoUtility.putLogDetail("SJmoVersionMgr", "renewRmiServer", "function failed");
                throw supExp;
            } 
        }

        /**
         * Returns the retry counter that postProcessNotifyVersion compares with 3.
         */
        public int getSvpConfRetry()
        {
            return (this.m_SvpConfRetry);
        }

        /**
         * Sets the retry counter; postProcessNotifyVersion only retries a poll after an
         * inconsistent configuration while it is below 3.
         */
        public void setSvpConfRetry(int svpConfRetry)
        {
            this.m_SvpConfRetry = svpConfRetry;
        }

    // getSvpConfStat
    //      Gets the DKC configuration check status from the RMI server.
    //
    //      return    : configuration check status (1: consistent)
    //
        public int getSvpConfStat() throws SJmoException
        {
            int iSts;

            SJdsSupplierMgr SupMgr = SJdsSupplierMgr.getSupplierMgr();

            // Reads the DKC configuration check field from status info fetched over RMI;
            // postProcessNotifyVersion treats any value other than 1 as inconsistent.
            DISKgetDKCDKUStatusInfo statInfo = SupMgr.getDkcDkuStatusInfoFromRMI();

            iSts = statInfo.dkc.nDKCConfCheck;

            return(iSts);
        }

    //
    // isVerRequestOfRefresh
    //      Determines whether the request belongs to a refresh, using the current request for version re-checks (4).
    // 
    //      return    : true if it is a refresh request
        private boolean isVerRequestOfRefresh(int iRequest)
        {
            boolean bRet = false;
            // For the recheck kind 4 the answer depends on m_iRequest, the request that started
            // the update: a recheck after refreshAll (2) counts as a refresh, one after a poll (0)
            // does not.
            if (iRequest == 4) {
                if ((m_iRequest == 2) ||
                        (m_iRequest == 1) ||
                        (m_iRequest == 3)) {
                    bRet = true;
                }
            } else {
                if ((iRequest == 2) ||
                        (iRequest == 1) ||
                        (iRequest == 3))
                    bRet = true;
            }

            return (bRet);
        }

    // checkVerSummary
    // Compares the summary versions to decide whether new version information must be acquired.
    // return
    //  true: the version has been updated
    //  false: no update (or invalid parameters)
    private boolean checkVerSummary(ConfVerSummary oldSummary, ConfVerSummary newSummary){
        // Returns true at the first of fifteen summary IDs whose version differs; if only the
        // cache version changed, it returns true at that comparison. A null on either side is
        // logged and returns false, which checkVersion treats as no change during a recheck.
        if(null != oldSummary && null!= newSummary){

        if(oldSummary.getNVer(100728833) != newSummary.getNVer(100728833)) return true;
        if(oldSummary.getNVer(369230081) != newSummary.getNVer(369230081)) return true;
        if(oldSummary.getNVer(100728836) != newSummary.getNVer(100728836)) return true;
        if(oldSummary.getNVer(369164288) != newSummary.getNVer(369164288)) return true;
        if(oldSummary.getNVer(369164289) != newSummary.getNVer(369164289)) return true;
        if(oldSummary.getNVer(100728843) != newSummary.getNVer(100728843)) return true;
        if(oldSummary.getNVer(100728842) != newSummary.getNVer(100728842)) return true;
        if(oldSummary.getNVer(369164290) != newSummary.getNVer(369164290)) return true;
        if(oldSummary.getNVer(369164291) != newSummary.getNVer(369164291)) return true;
        if(oldSummary.getNVer(100794369) != newSummary.getNVer(100794369)) return true;
        if(oldSummary.getNVer(100794370) != newSummary.getNVer(100794370)) return true;
        if(oldSummary.getNVer(100794625) != newSummary.getNVer(100794625)) return true;
        if(oldSummary.getNVer(117768193) != newSummary.getNVer(117768193)) return true;
        if(oldSummary.getNVer(134283265) != newSummary.getNVer(134283265)) return true;
        if(oldSummary.getNVer(134283778) != newSummary.getNVer(134283778)) return true;
        } else {
              SJmoUtility.putLogDetail("SJmoVersionMgr", "checkVerSummary", "Param error");
        }
        return false;
    }

    // getOldVerData
    // Returns the version information held before the last update.
    //
    public SJmoVersionData getOldVerData() {
        // Null until the first commit in renewVerData.
        return this.m_VerData_bak;
    }

    // getVerData
    // Returns version information held by VersionMgr.
    //
    public SJmoVersionData getVerData() {
        // Returns the committed data itself, not a copy; it is null after finish.
        return this.m_VerData;
    }

    /**
     * Returns whether a refresh must discard the held version data.
     *
     * @param sysOptInfo system option information
     * @param iRequest request kind
     * @return true: forced refresh
     */
    public static boolean isRefreshForce(DKCSystemOptionEx sysOptInfo, int iRequest) {

        boolean bRet = false;
        if (sysOptInfo == null) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "isRefreshForce", "sysOptInfo = null");
            return bRet;
        }

        // Only request 3 can force a refresh, and only when bit 1 of the system option bit set is
        // on. Kinds 0, 1, 2 and 4 never force; unknown kinds are logged and do not force.
        switch (iRequest) {
            case 0:
            case 1:
            case 2:
            case 4:
                break;
            case 3:
                if (sysOptInfo.getBitSnSysOpt().get(1)) {
                    bRet = true;
                }
                break;
            default:
                SJmoUtility.putLogDetail("SJmoVersionMgr", "isRefreshForce", "iRequest = " + iRequest);
                break;
        }
        if (bRet) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "isRefreshForce", "Force Refresh");
        }
        return bRet;
    }

    /**
     * Is data polling enabled?
     *
     * @param sysOptInfo system option information
     * @param iModelStatus model status
     * @return true: polling
     */
    public static boolean isDataPolling(DKCSystemOptionEx sysOptInfo, int iModelStatus) {

        // Polling is allowed by default, including for a null option. With option bit 2 set, model
        // statuses 0, 2, 3 and 4 suppress polling, status 1 allows it, and other values are logged
        // and allow it.
        boolean bRet = true;
        if (sysOptInfo == null) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "isDataPolling", "sysOptInfo = null");
            return bRet;
        }
        if (sysOptInfo.getBitSnSysOpt().get(2)) {
            switch (iModelStatus) {
                case 0:
                case 2:
                case 3:
                case 4:
                    bRet = false;
                    break;
                case 1:
                    break;
                default:
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "isDataPolling", "iModelStatus = " + iModelStatus);
                    break;
            }
        }
        if (!bRet) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "isDataPolling", "Data Polling deterrence");
        }
        return bRet;
    }

    /**
     * Re-execute data update?
     *
     * @param sysOptInfo system option information
     * @param iRequest request kind
     * @return true: re-execution
     */
    public static boolean isRetryDataUpdate(DKCSystemOptionEx sysOptInfo, int iRequest) {

        // Retry is the default, including for a null option or an unknown kind. Bit 3 suppresses
        // it for kinds 0, 1, 2 and 4; for kind 3 either bit 1 or bit 3 does. Example: with only
        // bit 1 set, kind 3 gives false and kind 1 gives true.
        boolean bRet = true;
        if (sysOptInfo == null) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "isRetryDataUpdate", "sysOptInfo = null");
            return bRet;
        }

        switch (iRequest) {
            case 0:
            case 1:
            case 2:
            case 4:
                if (sysOptInfo.getBitSnSysOpt().get(3)) {
                    bRet = false;
                }
                break;
            case 3:
                if (sysOptInfo.getBitSnSysOpt().get(1)
                        || sysOptInfo.getBitSnSysOpt().get(3)) {
                    bRet = false;
                }
                break;
            default:
                SJmoUtility.putLogDetail("SJmoVersionMgr", "isRetryDataUpdate", "iRequest = " + iRequest);
                break;
        }
        if (!bRet) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "isRetryDataUpdate", "Retry DataUpdate deterrence");
        }

        return bRet;
    }

    /**
     * Returns the held DKCSystemOptionEx.
     *
     * @return DKCSystemOptionEx
     */
    public DKCSystemOptionEx getSystemOption() {
        // Reads under m_SysOptSyncObj so it never sees the field halfway through a refSystemOption
        // update.
        try {
            synchronized (this.m_SysOptSyncObj) {
                return this.m_SysOpt;
            }
        } catch (Exception e) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "getSystemOption", e.toString());
        }
        return this.m_SysOpt;
    }

    /**
     * Updates the held SystemOption.
     *
     * @param bRefresh
     */
    public void refSystemOption(boolean bRefresh) {
        // Fetches the option inside the lock, passing bRefresh through, and stores it even when
        // null. After an exception the option is set to null, so the static helpers fall back to
        // their defaults.
        try {
            synchronized (this.m_SysOptSyncObj) {
                DKCSystemOptionEx sysOpt =
                    SJdsSupplierMgr.getSupplierMgr().getSystemOptionInfo(bRefresh);
                if (sysOpt == null) {
                    SJmoUtility.putLogDetail("SJmoVersionMgr", "refSystemOption", "sysOpt = null");
                }
                this.m_SysOpt = sysOpt;
            }
        } catch (Exception e) {
            SJmoUtility.putLogDetail("SJmoVersionMgr", "refSystemOption", e.toString());
            // If get fails, SystemOption is treated as none
            this.m_SysOpt = null;
        }
    }

}
