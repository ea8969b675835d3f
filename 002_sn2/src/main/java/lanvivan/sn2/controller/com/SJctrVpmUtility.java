package lanvivan.sn2.controller.com;

import java.util.List;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprSummary;
import lanvivan.sn2.model.data.system.SJmoDcrCacheInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrVpmUtility extends SJctrStringUtility {
    public SJctrVpmUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_VpmUtility CLPR_CACHE_DIV_UNIT = null;
    public static P5R_VpmUtility CLPR_CACHE_MIN = null;
    public static P5R_VpmUtility CLPR_MAX = null;
    public static P5R_VpmUtility CLPR_RESIDENT_CACHE_DEV_UNIT = null;
    public static P5R_VpmUtility KEY_CLASS_ALL_DKC_INFO = null;
    public static P5R_VpmUtility KEY_CLASS_ALL_RSG = null;
    public static P5R_VpmUtility KEY_CLASS_CLPR_INFO = null;
    public static P5R_VpmUtility KEY_CLASS_CLPR_RSC_UTIL = null;
    public static P5R_VpmUtility KEY_CLASS_CLPR_SUMMARY = null;
    public static P5R_VpmUtility KEY_CLASS_DCR_CACHEINFO = null;
    public static P5R_VpmUtility KEY_CLASS_DCR_INFO = null;
    public static P5R_VpmUtility KEY_CLASS_LDEV_DETAIL = null;
    public static P5R_VpmUtility KEY_CLASS_PDEV_DETAIL = null;
    public static P5R_VpmUtility KEY_CLASS_PG_DETAIL = null;
    public static P5R_VpmUtility KEY_CLASS_PG_SCATTERED_INFO = null;
    public static P5R_VpmUtility KEY_CLASS_VDEV_DETAIL = null;
    public static P5R_VpmUtility checkConnectError(String a0, String a1, String a2) { return null; }
    public static P5R_VpmUtility chkClprLowCacheSize(List a0, List a1) { return null; }
    public static P5R_VpmUtility chkClprName(String a0, SJmoClprInfo a1, List a2) { return null; }
    public static P5R_VpmUtility chkMigClprForDcrCache(SJmoPgDetail a0, List a1, List a2) { return null; }
    public static P5R_VpmUtility chkNumofResidentExts(int a0) { return null; }
    public static P5R_VpmUtility chkResidentCacheSize(int a0, SJmoClprSummary a1) { return null; }
    public static P5R_VpmUtility chkTotalCacheSize(int a0, SJmoClprSummary a1) { return null; }
    public static P5R_VpmUtility createErrorInfo(int a0, int a1) { return null; }
    public static P5R_VpmUtility getPgList(SJmoClprInfo a0, List a1) { return null; }
    public static P5R_VpmUtility getPgListCnt(SJmoClprInfo a0, List a1) { return null; }
    public static P5R_VpmUtility getPgNum(SJmoClprInfo a0) { return null; }
    public static P5R_VpmUtility getSecureDcrSpaceSize(SJmoClprInfo a0) { return null; }
    public static P5R_VpmUtility getSecureDcrSpaceSize(SJmoDcrCacheInfo a0) { return null; }
    public static P5R_VpmUtility getSecureDcrSpaceSizeForResident(SJmoDcrCacheInfo a0) { return null; }
    public static P5R_VpmUtility getVVolList(List a0) { return null; }
    public static P5R_VpmUtility getVVolList(SJmoClprInfo a0, List a1) { return null; }
    public static P5R_VpmUtility getVvolNum(SJmoClprInfo a0) { return null; }
    public static P5R_VpmUtility getWarningMsg(int a0) { return null; }
    public static P5R_VpmUtility makeErrorDialog(int a0) { return null; }
    public static P5R_VpmUtility makeErrorList(List a0, SJmoClprInfo a1, int a2) { return null; }
    public static P5R_VpmUtility makeErrorList(List a0, SJmoPgDetail a1, int a2) { return null; }
    public static P5R_VpmUtility toClprNameIdDisplay(SJmoClprInfo a0) { return null; }
    public static P5R_VpmUtility toCtrPgDetailList(List a0, List a1, List a2, List a3, List a4, List a5) { return null; }
    public static P5R_VpmUtility toDiffParamDisplay(String a0, String a1) { return null; }
    public static P5R_VpmUtility toDiffParamDisplay(int a0, int a1) { return null; }
}
